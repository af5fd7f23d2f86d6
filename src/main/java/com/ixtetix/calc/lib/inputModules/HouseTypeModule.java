/*
 * Two-way choice between an ordinary residence (left button) and a non-ordinary one (right
 * button). The value is true exactly when the left button is checked. Both onCreate and reset
 * select the left button, validate always passes, and no listeners are attached.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckLongModule;

public class HouseTypeModule extends BaseCheckLongModule {

    @Override
    protected String getName() {
        return "房屋性质";
    }

    @Override
    protected String getLeftName() {
        return "普通住宅";
    }

    @Override
    protected String getRightName() {
        return "非普通住宅";
    }
    
    @Override
    public void reset() {
        // reset restores the same default that onCreate sets, so the value returns to true.
        getRbLeft().setChecked(true);
    }

    @Override
    public BooleanValue getValue() {
        // true means 普通住宅 and false means 非普通住宅.
        return BooleanValue.valueOf(getRbLeft().isChecked());
    }

    @Override
    public boolean validate() {
        // Validation has nothing to reject because the value is read from whichever button is
        // checked.
        return true;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void handleResult(Object result) {
    }

    public HouseTypeModule(Context context, IModuleMgr calc) {
        super(context, calc);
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
