/*
 * Decimal text field for the housing-fund loan amount, entered in 万元. getValue passes the text
 * through MathUtil.Multiply10000 and wraps the result as a DoubleValue, with empty text giving
 * 0.0. validate skips a hidden module and otherwise alerts on an invalid value, and clicks go to
 * KSetFocus.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;
import com.ixtetix.calc.lib.util.MathUtil;

public class FundLoanAmountModule extends BasePlainTextModule<DoubleValue>{

    /**
     * The cap of 100000 is in the entered 万元 unit, and the constructor passes it to setMaxValue
     * along with a decimal count of 6.
     */
    private final double KMaxValue = 100000;
    
    public FundLoanAmountModule(Context context, IModuleMgr calc) {
        super(context, calc);
        setDecimalCount(6);
        setMaxValue(KMaxValue);
    }

    @Override
    public DoubleValue getValue() {
        // The empty case yields 0.0 before MathUtil is reached, so the conversion only ever sees
        // non-empty text.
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
    public void setListener() {
        setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KSetFocus, this.getClass()));
    }

    /**
     * This is left empty because this module makes no use of a result.
     */
    @Override
    public void handleResult(Object result) {
    }

    @Override
    protected String getUnit() {
        return "万元";
    }

    @Override
    protected String getName() {
        return "公积金贷款金额";
    }
}
