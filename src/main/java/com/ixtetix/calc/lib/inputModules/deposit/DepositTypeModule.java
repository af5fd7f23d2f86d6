/*
 * Two-option check row between one-day and seven-day notice deposits. onCreate and reset both
 * select the left, one-day option; getContentRightEdgeOffsetX reports 0.
 */
package com.ixtetix.calc.lib.inputModules.deposit;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckLongModule;

public class DepositTypeModule extends BaseCheckLongModule {

    public DepositTypeModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }

    @Override
    protected String getLeftName() {
        return "一天通知存款";
    }

    @Override
    protected String getRightName() {
        return "七天通知存款";
    }

    @Override
    public BooleanValue getValue() {
        return null;
    }

    @Override
    protected String getName() {
        return "储蓄类型";
    }

    @Override
    public boolean validate() {
        return false;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void handleResult(Object obj) {

    }

    @Override
    public void onCreate() {
        getRbLeft().setChecked(true);
    }

    @Override
    public void reset() {
        // The base reset is not called here; only the left option is checked again.
        getRbLeft().setChecked(true);
    }

    @Override
    public int getContentRightEdgeOffsetX() {
        return 0;
    }
}
