/*
 * Commercial loan rate picker; a click goes to the calculator's KGetCommercialAnnualRate handler.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.ChoseRateModule;

public class CommercialLoanRateModule extends ChoseRateModule {

	public CommercialLoanRateModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}

	@Override
	protected String getName() {
		return "商业贷款利率";
	}

	@Override
	public void setListener() {
		// Shares its method id with CommercialAnnualRateModule, so both modules open the same rate
		// handler.
		setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KGetCommercialAnnualRate, getClass()));
	}

	@Override
	public void onCreate() {
		
	}
}
