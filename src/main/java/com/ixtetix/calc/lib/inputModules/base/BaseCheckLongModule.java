/*
 * Selection module that uses the module_select_long layout and takes all other behaviour from
 * BaseCheckModule.
 */
package com.ixtetix.calc.lib.inputModules.base;

import android.content.Context;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;

public abstract class BaseCheckLongModule extends BaseCheckModule {

    public BaseCheckLongModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }

    @Override
    protected int getViewResId() {
        return R.layout.module_select_long;
    }
}
