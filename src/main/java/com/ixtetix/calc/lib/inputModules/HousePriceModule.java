/*
 * Decimal text field for the house value, entered in 万元 and converted through
 * MathUtil.Multiply10000 into a DoubleValue. onCreate seeds the text with "0". validate skips a
 * hidden module and alerts on an invalid amount, and clicks go to KSetFocus.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;
import com.ixtetix.calc.lib.util.MathUtil;

public class HousePriceModule extends BasePlainTextModule<DoubleValue>{

    /**
     * The cap of 100000 is in the entered 万元 unit and goes to setMaxValue together with a decimal
     * count of 6.
     */
    private final double KMaxValue = 100000;
    
    public HousePriceModule(Context context, IModuleMgr calc) {
        super(context, calc);
        setDecimalCount(6);
        setMaxValue(KMaxValue);
    }

    @Override
    public DoubleValue getValue() {
        // Empty text short-circuits to 0.0, so MathUtil.Multiply10000 only sees non-empty text.
        return DoubleValue.valueOf(isTextEmpty() ? 0.0 : MathUtil.Multiply10000(getText()));
     }

    @Override
    public boolean validate() {
        // A hidden module counts as valid, so the amount is checked only while it is shown.
        if (isGone()) {
            return true;
        }

        if (getValue().invalid()) {
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请输入金额！");
            return false;
        }

        return true;
    }

    @Override
    protected String getName() {
        return "房屋价值";
    }

    @Override
    protected String getUnit() {
        return "万元";
    }

    @Override
    public void setListener() {
        setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KSetFocus, this.getClass()));
    }

    @Override
    public void handleResult(Object result) {
    }

    @Override
    public void onCreate() {
        // Seeding "0" means the field is not empty after creation, so until the user edits it,
        // getValue passes "0" through MathUtil.Multiply10000 rather than taking the empty branch.
        setText("0");
    }

}
