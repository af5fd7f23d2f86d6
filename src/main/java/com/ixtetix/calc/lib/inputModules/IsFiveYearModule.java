/*
 * Two-way choice for whether the property certificate has been held for five years. The value is
 * true exactly when the left button is checked. onCreate and reset both select the left button,
 * validation always passes, and no listeners are attached.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckShortModule;

public class IsFiveYearModule extends BaseCheckShortModule {

    public IsFiveYearModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }
    
    @Override
    public void reset() {
        // reset returns to the same left-button default that onCreate sets.
        getRbLeft().setChecked(true);
    }
    
    @Override
    public BooleanValue getValue() {
        // The value comes only from the left button, so a right-button selection reads as false.
        return BooleanValue.valueOf(getRbLeft().isChecked());
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void handleResult(Object result) {
    }

    @Override
    protected String getName() {
        return "房产证是否满5年";
    }

    @Override
    public void onCreate() {
        getRbLeft().setChecked(true);
    }

    @Override
    public int getContentRightEdgeOffsetX() {
        return 0;
    }

}
