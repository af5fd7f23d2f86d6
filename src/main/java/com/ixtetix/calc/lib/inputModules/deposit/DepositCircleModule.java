/*
 * Select-style row labelled 存款周期 that hides its tip when constructed. It sets no click listener
 * and ignores results; getValue and validate return fixed values.
 */
package com.ixtetix.calc.lib.inputModules.deposit;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BaseSelectShowTextModule;

public class DepositCircleModule extends BaseSelectShowTextModule<DoubleValue> {

    public DepositCircleModule(Context context, IModuleMgr calc) {
        super(context, calc);
        showTip(false);
    }

    @Override
    protected String getName() {
        return "存款周期";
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
