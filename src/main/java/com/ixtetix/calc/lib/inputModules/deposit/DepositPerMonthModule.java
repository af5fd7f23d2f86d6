/*
 * Amount-per-month row in yuan. Unlike DepositAmountModule it sets no editability or maximum in
 * its constructor, and its getValue and validate return fixed values while its listener and result
 * hooks are empty.
 */
package com.ixtetix.calc.lib.inputModules.deposit;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

public class DepositPerMonthModule extends BasePlainTextModule<DoubleValue> {

    public DepositPerMonthModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }

    @Override
    protected String getUnit() {
        return "元";
    }

    @Override
    protected String getName() {
        return "每月存入金额";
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
}
