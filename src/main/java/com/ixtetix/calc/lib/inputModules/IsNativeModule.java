/*
 * Two-way choice for whether the user is a local resident, read as true when the left button is
 * checked. Each button gets its own check listener from the calculator, KIsNative for the left and
 * KIsNotNative for the right. onCreate selects the left button and validation always passes.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnCheckLsn;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckShortModule;

public class IsNativeModule extends BaseCheckShortModule {

    public IsNativeModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }

    @Override
    protected String getName() {
        return "是否为本市居民";
    }

    @Override
    public void reset() {
    }

    @Override
    public BooleanValue getValue() {
        return BooleanValue.valueOf(getRbLeft().isChecked());
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void setListener() {
        // The two buttons are bound to separate method ids, so the handler reached depends on
        // which button's checked state changed.
        getRbLeft().setOnCheckedChangeListener(getCalc().getOnCheckListenerInstance(OnCheckLsn.TMethodId.KIsNative, this.getClass()));
        getRbRight().setOnCheckedChangeListener(getCalc().getOnCheckListenerInstance(OnCheckLsn.TMethodId.KIsNotNative, this.getClass()));
    }

    @Override
    public void handleResult(Object result) {
    }

    @Override
    public void onCreate() {
        // setChecked only notifies a listener if one is already attached, so whether this reaches
        // the KIsNative handler depends on whether setListener ran first.
        getRbLeft().setChecked(true);
    }

    @Override
    public int getContentRightEdgeOffsetX() {
        return 0;
    }

}
