/*
 * Editable decimal text field for the loan amount, entered in 万元. The right arrow is hidden, the
 * decimal count is 6 and the cap is 100000. getValue converts non-empty text through
 * MathUtil.Multiply10000, and empty text gives 0.0. validate skips a hidden module and alerts on
 * an invalid amount.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;
import com.ixtetix.calc.lib.util.MathUtil;

public class LoanAmoutModule extends BasePlainTextModule<DoubleValue> {

    private final double KMaxValue = 100000;
    
    public LoanAmoutModule(Context context,IModuleMgr calc){
        super(context,calc);
        // The constructor makes the content editable and sets the arrow to View.INVISIBLE, which
        // still keeps the arrow's space in the layout, unlike GONE.
        setContentEditable(true);
        setRightArrowVisibility(View.INVISIBLE);
        setDecimalCount(6);
        setMaxValue(KMaxValue);
    }
    
    @Override
    public DoubleValue getValue() {
        // The empty case yields 0.0 directly, so MathUtil.Multiply10000 never receives empty text.
        return DoubleValue.valueOf(isTextEmpty()? 0.0:MathUtil.Multiply10000(getText()));
    }

    @Override
    public void setListener() {
        setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KSetFocus, this.getClass()));
    }

    @Override
    public void handleResult(Object result) {
    }

    @Override
    public boolean validate() {
        // A hidden module counts as valid, so the amount is checked only while it is shown.
        if (isGone()) {
            return true;
        }

        if (getValue().invalid()) {
            getCalc().getValidationMethodHolder().showAlertWindow(this,"请输入金额！");

            return false;
        }

        return true;
    }

    @Override
    protected String getName() {
        return "贷款金额";
    }

    @Override
    protected String getUnit() {
        return "万元";
    }

}
