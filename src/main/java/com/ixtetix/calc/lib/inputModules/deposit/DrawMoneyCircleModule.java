/*
 * Select-style row labelled 支取周期 that hides its tip when constructed. It sets no click listener,
 * ignores results and leaves onCreate empty; getValue and validate return fixed values.
 */
package com.ixtetix.calc.lib.inputModules.deposit;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BaseSelectShowTextModule;

public class DrawMoneyCircleModule extends BaseSelectShowTextModule<DoubleValue> {

    public DrawMoneyCircleModule(Context context, IModuleMgr calc) {
        super(context, calc);
        showTip(false);
    }

    @Override
    protected String getName() {
        return "支取周期";
    }

    @Override
    public DoubleValue getValue() {
        return null;
    }

    @Override
    public boolean validate() {
        return false;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void handleResult(Object obj) {

    }

    @Override
    public void onCreate() {

    }
}
