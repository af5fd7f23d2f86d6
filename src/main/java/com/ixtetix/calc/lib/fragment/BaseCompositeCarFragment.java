/*
 * Base for fragments that hide the title bar, start every MoneyTextView animation in a view tree,
 * format doubles to two decimals and show short centered toasts; click handling is left empty for
 * subclasses to override.
 */
package com.ixtetix.calc.lib.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixtetix.calc.lib.views.MoneyTextView;

import lib.self.AppEx;
import lib.self.LogMgr;
import lib.self.utils.NumberUtil;

public abstract class BaseCompositeCarFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    /**
     * 保留两位小数
     *
     * @param val
     * @return
     */
    protected String limitDouble2Decimal(double val) {
        return NumberUtil.limitDoubleDecimal(val, 2);
    }

    /**
     * Recurses depth-first through ViewGroups and starts each MoneyTextView it reaches; other leaf
     * views are skipped, and each visit is logged.
     */
    protected void scheduleAnim(View view) {
        if (view instanceof MoneyTextView) {
            ((MoneyTextView) view).startAnim();
            LogMgr.i("=======", "=======anim text======" + ((MoneyTextView) view).getAnimText() + "======use anim====" + ((MoneyTextView) view).isUseAnim());
        }
        else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            LogMgr.i("=======", "=======viewGroup.getChildCount()======" + vg.getChildCount());
            for(int i=0; i<vg.getChildCount(); i++) {
                scheduleAnim(vg.getChildAt(i));
            }
        }
    }

    protected void showToastCenter(String text) {
        Toast toast = Toast.makeText(AppEx.ct(), text, Toast.LENGTH_SHORT);
        // Centers the toast on screen with no offset; the int overload does the same with a string
        // resource.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void showToastCenter(int resId) {
        Toast toast = Toast.makeText(AppEx.ct(), resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onClick(View v) {

    }
}
