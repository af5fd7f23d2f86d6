/*
 * Selection module that uses the module_select_short layout and labels its two options 是 and 否
 * (yes and no) through the left and right name hooks.
 */
package com.ixtetix.calc.lib.inputModules.base;

import android.content.Context;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;

public abstract class BaseCheckShortModule extends BaseCheckModule {

    public BaseCheckShortModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }

    @Override
    protected String getLeftName() {
        return "是";
    }

    @Override
    protected String getRightName() {
        return "否";
    }

    @Override
    protected int getViewResId() {
        return R.layout.module_select_short;
    }
}
