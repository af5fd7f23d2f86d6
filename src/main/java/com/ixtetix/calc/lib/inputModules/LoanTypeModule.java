/*
 * Two-way choice between a commercial loan (left button, value true) and a housing-fund loan
 * (right button, value false). Each button gets its own check listener, KShowCommercialRate for
 * the left and KShowFundRate for the right. Both onCreate and reset select the commercial option,
 * and validation always passes.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnCheckLsn;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckLongModule;

public class LoanTypeModule extends BaseCheckLongModule {

    @Override
    protected String getName() {
        return "贷款类型";
    }

    @Override
    protected String getLeftName() {
        return "商业贷款";
    }

    @Override
    protected String getRightName() {
        return "公积金贷款";
    }

    @Override
    public void reset() {
        // reset goes back to the commercial-loan default that onCreate sets.
        getRbLeft().setChecked(true);
    }

    @Override
    public BooleanValue getValue() {
        // true means 商业贷款 and false means 公积金贷款.
        return BooleanValue.valueOf(getRbLeft().isChecked());
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void setListener() {
        // The buttons are bound to separate method ids, so the handler reached depends on which
        // button's checked state changed.
        getRbLeft().setOnCheckedChangeListener(getCalc().getOnCheckListenerInstance(OnCheckLsn.TMethodId.KShowCommercialRate, this.getClass()));
        getRbRight().setOnCheckedChangeListener(getCalc().getOnCheckListenerInstance(OnCheckLsn.TMethodId.KShowFundRate, this.getClass()));
    }

    @Override
    public void handleResult(Object result) {
    }

    @Override
    public void onCreate() {
        // setChecked only notifies a listener if one is already attached, so whether this reaches
        // the KShowCommercialRate handler depends on whether setListener ran first.
        getRbLeft().setChecked(true);
    }

    @Override
    public int getContentRightEdgeOffsetX() {
        return 0;
    }

    public LoanTypeModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }

}
