/*
 * Collects a household head-count as a whole-number text field with a cap of 100. getValue turns
 * empty text into 0, validate raises an alert when the value reports itself invalid, and clicks go
 * to the calculator's KSetFocus handler.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.IntegerValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

public class FamilyMemberModule extends BasePlainTextModule<IntegerValue>{
    
    /**
     * The cap is handed to setMaxValue in the constructor.
     */
    private final double KMaxValue = 100;
    
    public FamilyMemberModule(Context context,IModuleMgr calc){
        super(context,calc);
        setEtInteger();
        setMaxValue(KMaxValue);
    }

    @Override
    public IntegerValue getValue() {
        // Empty text short-circuits to 0, so IntegerValue.valueOf only receives non-empty text.
        return isTextEmpty() ? IntegerValue.valueOf(0) :IntegerValue.valueOf(getText());
    }

    @Override
    public boolean validate() {
        // A GONE module passes without checking its value, so a field the current form hides can't
        // block validation.
        if(isGone()){
            return true;
        }
        // The alert asks the user to enter the number of people, and returning false fails
        // validation for this module.
        if(getValue().invalid()){
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请输入人数！");
            return false;
        }
        return true;
    }

    @Override
    protected String getName() {
        return "家庭总人口数";
    }

    @Override
    protected String getUnit() {
        return "人";
    }

    @Override
    public void setListener() {
        setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KSetFocus, this.getClass()));
    }

    @Override
    public void handleResult(Object result) {
    }

}
