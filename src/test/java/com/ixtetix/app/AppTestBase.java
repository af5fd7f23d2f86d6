package com.ixtetix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.NewTipActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.utils.SingletonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lib.self.ex.fragment.list.ListFragmentEx;
import stubs.server.StandInServer;

/**
 * Runs the app as its host does, for the tests and the start command: the server stand-in on a
 * loopback port (one per JVM; app.host points the app at it), the manifest's launcher activity,
 * and each activity the app starts brought up in turn (created, resumed; the one it covers paused,
 * and stopped unless the new one is translucent), with the main looper idled while the network threads do real work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class AppTestBase {
    private static StandInServer sServer;

    /** The activities started so far, oldest first, with their controllers. */
    protected final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    protected static synchronized StandInServer server() {
        if (sServer == null) {
            sServer = new StandInServer();
            try {
                System.setProperty("app.host", sServer.start());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Another test base may have pointed app.host at a server of its own; the app reads the
        // setting when each test's application starts.
        System.setProperty("app.host", sServer.baseUrl());
        return sServer;
    }

    @Before
    public void startServer() {
        server();
        // The app keeps its preference singletons in statics; a new test has a new application.
        SingletonUtil.freeAll();
        // The app's hosts are static: point them at this server now, not only when a splash's
        // background start gets to it (a test that ran its own server may have moved them).
        UrlUtil.setDebugMode(false);
    }

    /** The customer with this order id that the stand-in holds for its owner. */
    @SuppressWarnings("unchecked")
    protected static java.util.Map<String, Object> customer(stubs.server.State.User owner, String oid) {
        for (java.util.Map<String, Object> c : (List<java.util.Map<String, Object>>) owner.store.get("customers")) {
            if (oid.equals(c.get("oid"))) {
                return c;
            }
        }
        throw new AssertionError("no customer " + oid);
    }

    /** A first start up to the login screen (launcher, the guide's last page). */
    protected LoginActivity toLogin() throws Exception {
        launch();
        NewTipActivity tip = waitFor(NewTipActivity.class);
        ViewPager vp = tip.findViewById(R.id.activity_viewpager);
        vp.setCurrentItem(vp.getAdapter().getCount() - 1, false);
        step();
        for (Fragment f : tip.getSupportFragmentManager().getFragments()) {
            View b = f.getView() == null ? null : f.getView().findViewById(R.id.new_tip_now);
            if (b != null && b.getVisibility() == View.VISIBLE) {
                click(b);
                break;
            }
        }
        return waitFor(LoginActivity.class);
    }

    /**
     * Signs this mobile in as a user does on a first start (launcher, the guide's last page, an SMS
     * code login) and returns the main screen.
     */
    protected MainActivity login(String mobile) throws Exception {
        loginWithCode(toLogin(), mobile);
        return waitFor(MainActivity.class);
    }

    /** Asks for a code, reads it from the stand-in, ticks the agreement and logs in. */
    protected void loginWithCode(LoginActivity login, String mobile) throws Exception {
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(mobile);
        click(login.findViewById(R.id.login_dv_captcha));
        waitUntil(() -> server().lastSmsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.login_ev_captcha)).setText(server().lastSmsCode(mobile));
        View agree = login.findViewById(R.id.login_code_iv_agree);
        if (!agree.isSelected()) {
            click(agree);
        }
        click(login.findViewById(R.id.login_btn));
    }

    @After
    public void closeScreens() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app itself
            }
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The permissions the manifest asks for. */
    protected static String[] manifestPermissions() throws PackageManager.NameNotFoundException {
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
        return info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
    }

    /**
     * Launches the manifest's launcher activity; when it asks for permissions, grants them as a
     * user who allows them would and hands it the answer.
     */
    @SuppressWarnings("unchecked")
    protected Activity launch() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> clz = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity a = bringUp(clz, launcher);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        if (req != null) {
            shadowOf(app()).grantPermissions(req.requestedPermissions);
            int[] granted = new int[req.requestedPermissions.length];
            a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
        }
        return a;
    }

    /**
     * Creates, starts and resumes the activity; the one below it is paused, and stopped unless the
     * new one is translucent (a dialog activity leaves the screen below visible).
     */
    protected <A extends Activity> A bringUp(Class<A> clz, Intent intent) {
        ActivityController<? extends Activity> below = null;
        if (!stack.isEmpty()) {
            below = stack.get(stack.size() - 1);
            if (below.get().isFinishing() || below.get().isDestroyed()) {
                below = null;
            } else {
                below.pause();
            }
        }
        ActivityController<A> c = Robolectric.buildActivity(clz, intent).setup();
        stack.add(c);
        TypedArray t = c.get().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = t.getBoolean(0, false);
        t.recycle();
        if (below != null && !translucent) {
            below.stop();
        }
        return c.get();
    }

    /** The activity on top (the last one brought up that has not finished). */
    protected Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the app until an activity of this class is on top: idles the main looper, waits for
     * the network threads, and brings up each activity the app starts. Fails after timeoutMs.
     */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A waitFor(Class<A> clz, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            step();
            Activity t = top();
            if (clz.isInstance(t) && !t.isFinishing()) {
                return (A) t;
            }
        }
        throw new AssertionError("no " + clz.getSimpleName() + " came up; on top: "
                + (top() == null ? null : top().getClass().getSimpleName()) + "; server log: " + server().log());
    }

    protected <A extends Activity> A waitFor(Class<A> clz) throws Exception {
        return waitFor(clz, 15000);
    }

    /** Runs the app until cond holds (or fails after 10 s). */
    protected void waitUntil(BooleanSupplier cond) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; server log: " + server().log());
            }
            step();
        }
    }

    /** One round: main looper idled, a started activity brought up, a short real wait. */
    @SuppressWarnings("unchecked")
    protected void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null) {
            ComponentName cn = next.getComponent();
            if (cn != null) {
                Class<?> clz = Class.forName(cn.getClassName());
                if (Activity.class.isAssignableFrom(clz)) {
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        for (ActivityController<? extends Activity> c : stack) {
                            if (!c.get().isDestroyed()) {
                                c.get().finish();
                            }
                        }
                    }
                    bringUp((Class<? extends Activity>) clz, next);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(15);
    }

    /** Clicks a view as a user would, then lets the app run. */
    protected void click(View v) throws Exception {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list fragment of this class under the activity (nested ones too), once its first page is in. */
    protected <F extends ListFragmentEx<?>> F loadedList(FragmentActivity a, Class<F> clz) throws Exception {
        Object[] found = new Object[1];
        waitUntil(() -> (found[0] = addedFragment(a.getSupportFragmentManager().getFragments(), clz)) != null
                && clz.cast(found[0]).getData() != null && !clz.cast(found[0]).getData().isEmpty());
        return clz.cast(found[0]);
    }

    /** The first added fragment of this class, its own child fragments searched before its next sibling. */
    protected static Fragment addedFragment(List<Fragment> fs, Class<?> clz) {
        for (Fragment f : fs) {
            if (clz.isInstance(f) && f.isAdded()) {
                return f;
            }
            Fragment in = f.isAdded() ? addedFragment(f.getChildFragmentManager().getFragments(), clz) : null;
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    /** The last shown GlobalDialog still showing, which must carry the text. */
    protected Dialog assertDialog(String text) throws Exception {
        Dialog[] d = new Dialog[1];
        waitUntil(() -> (d[0] = shownGlobalDialog()) != null
                && String.valueOf(((TextView) d[0].findViewById(R.id.global_dialog_tv_content)).getText()).contains(text));
        return d[0];
    }

    protected static Dialog shownGlobalDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(R.id.global_dialog_tv_content) != null) {
                return d;
            }
        }
        return null;
    }

    /** Taps the dialog's right (confirm) button; a screen it starts is left for step() or nextStarted(). */
    protected void confirm(Dialog d) throws Exception {
        click(d.findViewById(R.id.global_dialog_tv_right));
    }

    /** The screen the app just started (taken off the queue, not brought up). */
    protected static String nextStarted() {
        Intent it = shadowOf(app()).getNextStartedActivity();
        return it == null ? null : it.getComponent().getClassName();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Draws the screen as the device would (under NATIVE graphics) to target/start/NAME.png and
     * returns the file.
     */
    protected File png(Activity a, String name) throws Exception {
        step();
        View decor = a.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** The texts the screen shows, top to bottom (visible TextViews with text). */
    protected static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
