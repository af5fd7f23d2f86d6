/*
 * Base for result screens whose pages are CalcResultFragment instances. It sets the result title,
 * saves a bitmap as a quality-100 JPEG under a new timestamped path, formats doubles to two
 * decimals, and starts number animations by walking a view tree.
 */
package com.ixtetix.calc.lib.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetix.calc.lib.CacheCalcUtil;
import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseMultiActivity;
import com.ixtetix.calc.lib.fragment.CalcResultFragment;
import com.ixtetix.calc.lib.views.MoneyTextView;

import lib.self.util.bmp.BmpUtil;
import lib.self.utils.NumberUtil;

public class BaseResultActivity extends BaseMultiActivity<CalcResultFragment> {
    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_name_calc_result);
    }

    /**
     * getResultSaveFile builds its name from the current millisecond, so each save normally
     * creates a new file.
     */
    public void save(Bitmap bmp) {
        BmpUtil.save(bmp, CacheCalcUtil.getResultSaveFile(),
                Bitmap.CompressFormat.JPEG, 100);
    }

    protected String limitDouble2Decimal(double num) {
        return NumberUtil.limitDoubleDecimal(num, 2);
    }

    /**
     * Walks ViewGroups depth first and starts every MoneyTextView it finds; the MoneyTextView test
     * runs first, so a MoneyTextView's children, if any, are not visited, and other leaf views are
     * skipped.
     */
    protected void scheduleAnim(View view) {
        if (view instanceof MoneyTextView) {
            ((MoneyTextView) view).startAnim();
        } else if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                scheduleAnim(parent.getChildAt(i));
            }
        }
    }
}
