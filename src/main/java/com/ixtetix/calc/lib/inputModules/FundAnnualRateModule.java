/*
 * Rate-picker module labelled as the loan rate. It adds only its label and binds clicks to the
 * calculator's KGetFundAnnualRate handler, and it inherits value and validation from
 * ChoseRateModule.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.ChoseRateModule;

public class FundAnnualRateModule extends ChoseRateModule {

    public FundAnnualRateModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }

    @Override
    protected String getName() {
        return "贷款利率";
    }

    /**
     * This is an empty override that does not call super.onCreate.
     */
    @Override
    public void onCreate() {
    }

    @Override
    public void setListener() {
        setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KGetFundAnnualRate, this.getClass()));
    }

}
