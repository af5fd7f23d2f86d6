/*
 * Decimal text field for the floor area already owned, in square metres, with a cap of 10000
 * passed to setMaxValue. Empty text becomes 0.0 and any other text goes to DoubleValue.valueOf.
 * validate skips a GONE view and alerts on an invalid value, and clicks go to KSetFocus.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

public class HaveAreaModule extends BasePlainTextModule<DoubleValue>{
    
    private final double KMaxValue = 10000;
    
    public HaveAreaModule(Context context,IModuleMgr calc){
        super(context,calc);
        setMaxValue(KMaxValue);
    }

    @Override
    public DoubleValue getValue() {
        // TextUtils.isEmpty counts both null and "" as empty, so either one yields 0.0 without
        // being parsed.
        return  TextUtils.isEmpty(getText())? DoubleValue.valueOf(0.0) : DoubleValue.valueOf(getText());
    }

    @Override
    public boolean validate() {
        // Only View.GONE skips the check, so an INVISIBLE module is still validated.
        if (getVisibility() == View.GONE) {
            return true;
        }

        if (getValue().invalid()) {
            // The prompt asks for the house area, the same text HouseAreaModule uses.
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请输入房屋面积！");

            return false;
        }

        return true;
    }

    @Override
    protected String getName() {
        return "已有住房面积";
    }

    @Override
    protected String getUnit() {
        return "平米";
    }

    @Override
    public void setListener() {
        setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KSetFocus, this.getClass()));
    }

    @Override
    public void handleResult(Object result) {
    }

}
