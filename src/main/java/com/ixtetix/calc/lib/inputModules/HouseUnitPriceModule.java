/*
 * Decimal text field for the price per square metre in 元, with a cap of 200000. Empty text gives
 * 0.0. validate skips a hidden module and asks for a unit price when the value is invalid, and
 * clicks go to KSetFocus.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

public class HouseUnitPriceModule extends BasePlainTextModule<DoubleValue>{
    /**
     * The cap is in 元 per square metre and goes to setMaxValue in the constructor.
     */
    private final double KMaxValue = 200000;
    
    public HouseUnitPriceModule(Context context,IModuleMgr calc){
        super(context,calc);
        setMaxValue(KMaxValue);
    }
    
    @Override
    public DoubleValue getValue() {
        // Unlike the 万元 modules, the text is wrapped as it stands with no MathUtil.Multiply10000
        // step, matching the 元/平米 unit.
        return (!isTextEmpty())?DoubleValue.valueOf(getText()):DoubleValue.valueOf(0.0);
    }

    @Override
    public boolean validate() {
        // A hidden module counts as valid, so the price is checked only while it is shown.
        if (isGone()) {
            return true;
        }

        if (getValue().invalid()) {
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请输入单价金额！");
            return false;
        }

        return true;
    }

    @Override
    protected String getName() {
        return "平米单价";
    }

    @Override
    protected String getUnit() {
        return "元/平米";
    }

    @Override
    public void setListener() {
        setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KSetFocus, this.getClass()));
    }

    @Override
    public void handleResult(Object result) {
    }


}
