/*
 * Annual rate picker labelled as the loan rate; a click goes to the calculator's
 * KGetCommercialAnnualRate handler.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.ChoseRateModule;

public class CommercialAnnualRateModule extends ChoseRateModule {

	public CommercialAnnualRateModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}

	@Override
	protected String getName() {
		return "贷款利率";
	}

	@Override
	public void setListener() {
		// Uses the same method id as CommercialLoanRateModule, so both rate pickers open the same
		// handler.
		setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KGetCommercialAnnualRate, getClass()));
	}

	@Override
	public void onCreate() {
		
	}
}
