package com.ixtetix.app.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.bean.me.MyCenterDetail;
import com.ixtetix.app.fragment.main.MeFragment;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import stubs.server.State;

/**
 * The user-part tests on the start's AppTestBase: a user signed in the way the app does it (the
 * launcher, the guide, an SMS code login), so each screen is then opened on a real session.
 */
public abstract class UserTestBase extends AppTestBase {
    private static int sSeq;

    /** A mobile number no other test used. */
    static synchronized String newMobile() {
        return String.format("1380000%04d", ++sSeq);
    }

    /** Logs a new user in with an SMS code (registering it); the main screen is then on top. */
    State.User loginNew(java.util.function.Consumer<State.User> before) throws Exception {
        String mobile = newMobile();
        LoginActivity login = toLogin();
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(mobile);
        click(login.findViewById(R.id.login_dv_captcha));
        waitUntil(() -> server().lastSmsCode(mobile) != null);
        State.User u = server().state().usersByMobile.get(mobile);
        if (u == null) {
            u = server().state().newUser(mobile);
        }
        // the home popups of a first start were closed before (each test starts on the plain home tab)
        for (Object p : server().state().<java.util.List<Object>>data("popups.json")) {
            u.store.put("popup:" + ((java.util.Map<?, ?>) p).get("id"), Boolean.TRUE);
        }
        before.accept(u);
        ((EditText) login.findViewById(R.id.login_ev_captcha)).setText(server().lastSmsCode(mobile));
        View agree = login.findViewById(R.id.login_code_iv_agree);
        if (!agree.isSelected()) {
            click(agree);
        }
        click(login.findViewById(R.id.login_btn));
        waitFor(MainActivity.class);
        return u;
    }

    State.User loginNew() throws Exception {
        return loginNew(u -> { });
    }

    /** The Me tab of the main screen, once its data (Mycenter/index) is shown. */
    MeFragment meTab() throws Exception {
        MainActivity main = waitFor(MainActivity.class);
        click(main.findViewById(R.id.main_ll_tab_me));
        MeFragment[] me = {null};
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MeFragment && f.getView() != null) {
                    me[0] = (MeFragment) f;
                }
            }
            if (me[0] == null) {
                return false;
            }
            GridView g = me[0].getView().findViewById(R.id.me_page_gv_content);
            return g.getAdapter() != null && g.getAdapter().getCount() > 0;
        });
        return me[0];
    }

    /** Taps the Me tab's grid entry with this title, as a user would. */
    void openMeEntry(String title) throws Exception {
        GridView g = meTab().getView().findViewById(R.id.me_page_gv_content);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            MyCenterDetail d = (MyCenterDetail) g.getAdapter().getItem(i);
            if (title.equals(d.getString(MyCenterDetail.TMyCenterDetail.title))) {
                g.performItemClick(null, i, i);
                step();
                return;
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /** Clicks the view showing this text (or the nearest clickable view around it). */
    void clickText(Activity a, String text) throws Exception {
        clickText(a.getWindow().getDecorView(), text);
    }

    /** The same within one part of the screen (a list, a dialog). */
    void clickText(View root, String text) throws Exception {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + root);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                // a list row: the list hands the tap to its item listener
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                step();
                return;
            }
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Hands a finished screen's result back to the screen that started it for a result, as the system does. */
    void returnResult(Activity from, Activity to) throws Exception {
        waitUntil(from::isFinishing);
        org.robolectric.shadows.ShadowActivity sh = org.robolectric.Shadows.shadowOf(from);
        org.robolectric.Shadows.shadowOf(to).receiveResult(from.getIntent(), sh.getResultCode(), sh.getResultIntent());
        step();
    }

    /** Whether a visible TextView under v shows exactly this text. */
    static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /** The first view of this class on the screen. */
    static <V extends View> V viewOf(View root, Class<V> clz) {
        if (clz.isInstance(root)) {
            return clz.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = viewOf(((ViewGroup) root).getChildAt(i), clz);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    void awaitToast(String text) throws Exception {
        waitUntil(() -> text.equals(lastToast()));
    }

    /** Taps an image-picker slot; the picker answers with one picture file, which is returned. */
    java.io.File picked(Activity step, int slot, String name) throws Exception {
        click(step, slot);
        ImageGridActivity grid = waitFor(ImageGridActivity.class);
        java.io.File f = new java.io.File(app().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        java.util.ArrayList<ImageItem> items = new java.util.ArrayList<>(java.util.List.of(new ImageItem(f.getAbsolutePath())));
        grid.finish();
        org.robolectric.Shadows.shadowOf(step).receiveResult(grid.getIntent(), ImagePicker.RESULT_CODE_ITEMS,
                new android.content.Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        step();
        return f;
    }
}
