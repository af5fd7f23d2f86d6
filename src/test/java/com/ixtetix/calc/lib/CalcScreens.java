package com.ixtetix.calc.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.fragment.calc.tools.CalcClassifyMgrTools;
import com.ixtetix.calc.lib.activity.CalcResultActivity;
import com.ixtetix.calc.lib.activity.MultiCalcActivity;
import com.ixtetix.calc.lib.bean.CalcClassify;
import com.ixtetix.calc.lib.bean.Calculator;
import com.ixtetix.calc.lib.bean.RateWheelResult;
import com.ixtetix.calc.lib.fragment.CalcFragment;
import com.ixtetix.calc.lib.fragment.CalcResultFragment;
import com.ixtetix.calc.lib.util.ConfigUtil;
import com.ixtetix.calc.lib.views.MoneyTextView;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Drives a calculator tile as the tools list opens it: inputs, pickers, 计算, result pages. */
final class CalcScreens {
    final MultiCalcActivity activity;

    private CalcScreens(MultiCalcActivity activity) {
        this.activity = activity;
    }

    /** The tile of the tools list with this name, opened as ToolsAdapter opens it. */
    static CalcScreens open(String tileName) {
        Calculator calc = null;
        for (CalcClassify c : CalcClassifyMgrTools.getInstance().getClassifies()) {
            for (Calculator k : c.getCalculators()) {
                if (calc == null && k.getName().equals(tileName)) calc = k;
            }
        }
        Intent intent = new Intent().putExtra("MultiCalcParam", calc);
        CalcScreens s = new CalcScreens(Robolectric.buildActivity(MultiCalcActivity.class, intent).setup().get());
        idle();
        return s;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings the page of the given manager class on screen (as its tab does) and returns it. */
    CalcFragment page(Class<?> mgr) {
        Calculator calc = (Calculator) activity.getIntent().getSerializableExtra("MultiCalcParam");
        for (int i = 0; i < calc.getSubCalcs().size(); i++) {
            if (mgr.equals(calc.getSubCalcs().get(i).getClz())) {
                find(activity.getWindow().getDecorView(), ViewPager.class).setCurrentItem(i, false);
                idle();
            }
        }
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalcFragment && mgr.equals(f.getArguments().getSerializable("CalcName"))) {
                return (CalcFragment) f;
            }
        }
        throw new AssertionError("no page " + mgr.getSimpleName());
    }

    static <T extends View> T find(View root, Class<T> clz) {
        if (clz.isInstance(root)) return clz.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), clz);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Types into the edit field of an input module. */
    void type(CalcFragment page, Class<? extends View> module, String text) {
        find(find(page.getView(), module), EditText.class).setText(text);
    }

    /** Taps a module that opens a picker and answers the picker with key=value. */
    void pick(CalcFragment page, Class<? extends View> module, String key, Serializable value) {
        pick(find(page.getView(), module), key, value);
    }

    /** Taps a view that opens a picker and answers the picker with key=value. */
    void pick(View view, String key, Serializable value) {
        view.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(key, value));
        idle();
    }

    /** Term in years, as LoanDeadlineActivity answers. */
    void years(CalcFragment page, Class<? extends View> module, int years) {
        pick(page, module, "loan_deadline", String.valueOf(years));
    }

    /** The benchmark rate of 2015-10-24 for the term, as the rate wheel answers by default. */
    void rate(CalcFragment page, Class<? extends View> module, boolean fund, int months) {
        pick(page, module, "loan_year_rate", new RateWheelResult(fund ? ConfigUtil.getInstance().getRateConfigFunds()
                : ConfigUtil.getInstance().getRateConfigAnnuals(), months, "2015年10月24日", "基准利率", ""));
    }

    /** Taps 计算; returns the result screen, or null when validation stopped it. */
    CalcResultActivity calculate(CalcFragment page) {
        shadowOf(activity).clearNextStartedActivities();
        page.getView().findViewById(R.id.calc_btn_get_now).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) return null;
        CalcResultActivity r = Robolectric.buildActivity(CalcResultActivity.class, next).setup().get();
        idle();
        return r;
    }

    /** Every figure and label the result page of the given Result class shows once its tab is picked and the figures have run up. */
    static List<String> figures(CalcResultActivity result, Class<?> resultClz) {
        ViewPager pager = find(result.getWindow().getDecorView(), ViewPager.class);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            if (resultClz.equals(f.getArguments().getSerializable("calc_result_name"))) {
                pager.setCurrentItem(i, false);
                idle();
                startPending(f.getView());
                runUp();
                List<String> out = new ArrayList<>();
                collect(f.getView(), out);
                return out;
            }
        }
        throw new AssertionError("no result page " + resultClz.getSimpleName());
    }

    /**
     * On a device the first page's figures start once the pager has laid it out (the activity's
     * posted start runs after the first frame); Robolectric runs that post before layout, so the
     * figures still waiting are started here as that post does.
     */
    private static void startPending(View v) {
        if (v instanceof MoneyTextView) {
            if (((MoneyTextView) v).isUseAnim()) ((MoneyTextView) v).startAnim();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) startPending(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The figures run up on a timer thread against the main looper's clock: let both move on. */
    private static void runUp() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** The visible texts under root. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The TextView under root showing this text. */
    static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
