/*
 * Editable amount row in yuan, with no right arrow and an upper bound of 100,000,000. Its value is
 * parsed from the typed text, and validation raises an alert when that value is invalid.
 */
package com.ixtetix.calc.lib.inputModules.deposit;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

public class DepositAmountModule extends BasePlainTextModule<DoubleValue> {

    /**
     * 10000 * 10000 = 100,000,000 is computed in int, which it fits, and then widened to double.
     */
    private final double KMaxValue = 10000 * 10000;

    public DepositAmountModule(Context context, IModuleMgr calc) {
        super(context, calc);
        setContentEditable(true);
        setRightArrowVisibility(View.INVISIBLE);
        setMaxValue(KMaxValue);
    }

    @Override
    protected String getUnit() {
        return "元";
    }

    @Override
    protected String getName() {
        return "存款金额";
    }

    @Override
    public DoubleValue getValue() {
        return DoubleValue.valueOf(getText());
    }

    @Override
    public boolean validate() {
        // Runs even when the row is hidden, because there is no isGone check here.
        if (getValue().invalid()) {
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请输入金额！");
            return false;
        }
        return true;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void handleResult(Object obj) {

    }
}
