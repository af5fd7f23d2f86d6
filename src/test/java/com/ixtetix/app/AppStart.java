package com.ixtetix.app;

import android.app.Activity;
import android.view.View;

import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.NewTipActivity;
import com.ixtetix.app.activity.user.LoginActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (./start): runs the app from its launcher against the server stand-in as
 * its host does, and shows each screen it reaches: NewTipActivity on a first run, then (its last
 * page's button) LoginActivity, or MainActivity for a logged-in user. For each: the texts it shows
 * and a PNG of it (target/start/*.png). Not part of the test run (the pom excludes it).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + server().baseUrl());
        launch();
        Activity a = waitFor(Activity.class, 20000, NewTipActivity.class, LoginActivity.class, MainActivity.class);
        show(a);
        if (a instanceof NewTipActivity) {
            View now = lastPageButton((NewTipActivity) a);
            click(now);
            show(waitFor(Activity.class, 20000, LoginActivity.class, MainActivity.class));
        }
    }

    private Activity waitFor(Class<Activity> any, long ms, Class<?>... screens) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
            Activity t = top();
            for (Class<?> c : screens) {
                if (c.isInstance(t) && !t.isFinishing()) {
                    return t;
                }
            }
        }
        throw new AssertionError("no next screen; on top: " + top() + "; server log: " + server().log());
    }

    /** The button on the guide's last page (it shows once the pager reaches that page). */
    private View lastPageButton(NewTipActivity a) throws Exception {
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.activity_viewpager);
        vp.setCurrentItem(vp.getAdapter().getCount() - 1, false);
        step();
        View v = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            View b = f.getView() == null ? null : f.getView().findViewById(R.id.new_tip_now);
            if (b != null && b.getVisibility() == View.VISIBLE) {
                v = b;
            }
        }
        return v;
    }

    private void show(Activity a) throws Exception {
        File png = png(a, a.getClass().getSimpleName());
        System.out.println("== screen: " + a.getClass().getName());
        for (String t : texts(a)) {
            System.out.println("   " + t);
        }
        System.out.println("   PNG: " + png.getAbsolutePath());
    }
}
