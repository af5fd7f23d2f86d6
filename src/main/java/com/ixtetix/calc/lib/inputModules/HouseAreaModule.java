/*
 * Decimal text field for the area of the house itself, in square metres, with a cap of 10000.
 * Exactly empty text gives 0.0, and validation alerts on an invalid value unless the view is GONE.
 * Clicks go to KSetFocus.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

public class HouseAreaModule extends BasePlainTextModule<DoubleValue>{
    
    private final double KMaxValue = 10000;
    
    public HouseAreaModule(Context context,IModuleMgr calc){
        super(context,calc);
        setMaxValue(KMaxValue);
    }

    @Override
    public DoubleValue getValue() {
        // Only the exact empty string maps to 0.0, so text such as " " is handed to
        // DoubleValue.valueOf.
        return  getText().equals("")?DoubleValue.valueOf(0.0):DoubleValue.valueOf(getText());
    }

    @Override
    public boolean validate() {
        // Only View.GONE skips the check, so an INVISIBLE module is still validated.
        if (getVisibility() == View.GONE) {
            return true;
        }

        if (getValue().invalid()) {
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请输入房屋面积！");

            return false;
        }

        return true;
    }

    @Override
    protected String getName() {
        return "房屋面积";
    }

    @Override
    protected String getUnit() {
        return "平米";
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

}
