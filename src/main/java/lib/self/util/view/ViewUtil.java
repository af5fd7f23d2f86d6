/*
 * Static view helpers: visibility switches that ignore null and skip no-op calls, a length cap for
 * edit fields, blank spacer rows for list views sized in dp or px, and a reflective change of a
 * ViewPager's page-scroll duration. Spacer views are built on the context from AppEx.ct().
 */
package lib.self.util.view;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.Scroller;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import lib.self.AppEx;
import lib.self.util.autoFit.FitDpUtil;

/**
 * View工具
 */
public class ViewUtil {

    public static void showView(View v) {
        // Checking the current state first skips setVisibility when nothing would change.
        if (v != null && v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View v) {
        if (v != null && v.getVisibility() != View.INVISIBLE) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    public static void goneView(View v) {
        if (v != null && v.getVisibility() != View.GONE) {
            v.setVisibility(View.GONE);
        }
    }

    public static void setBackground(View v, Drawable d) {
        // Unlike the visibility helpers, v must not be null here.
        v.setBackground(d);
    }

    /**
     * Caps the length of the text the field takes; the field's other filters stay.
     */
    public static void limitInputCount(EditText et, int count) {
        InputFilter[] old = et.getFilters();
        java.util.List<InputFilter> filters = new java.util.ArrayList<>();
        for (InputFilter f : old) {
            // Existing LengthFilters are dropped so repeated calls replace the cap instead of
            // stacking several.
            if (!(f instanceof InputFilter.LengthFilter)) {
                filters.add(f);
            }
        }
        // Appended last, after the kept filters.
        filters.add(new InputFilter.LengthFilter(count));
        et.setFilters(filters.toArray(new InputFilter[0]));
    }

    /**
     * An empty list item dp tall, full width.
     */
    public static View inflateSpaceViewByDp(int dp) {
        return inflateSpaceViewByPx(FitDpUtil.dpToPx(dp, AppEx.ct()));
    }

    public static View inflateSpaceViewByPx(int px) {
        View v = new View(AppEx.ct());
        // AbsListView params, so the spacer is sized as a list or grid row: full width and px
        // tall.
        v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, px));
        return v;
    }

    /**
     * Makes page changes of the pager take duration ms, by giving it a scroller with a fixed
     * duration. Left unchanged when the pager's scroller can't be reached.
     */
    public static void setViewPagerScrollDuration(ViewPager vp, final int duration) {
        try {
            // Reflection on the pager's private scroller field; any failure along the way lands in
            // the catch.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reuses the pager's own static interpolator, so only the timing changes, not the
            // easing curve.
            Scroller scroller = new Scroller(vp.getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int d) {
                    // The duration the pager asks for, d, is ignored; every scroll takes the fixed
                    // duration.
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    // The four-argument form would use Scroller's default duration, so it is
                    // routed to the fixed one too.
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            };
            field.set(vp, scroller);
        } catch (Exception e) {
            // the pager keeps its own scroller
        }
    }
}
