/*
 * Collects the inputs for a loan that combines a fund part and a commercial part over one shared
 * term. initModules registers the term module plus an amount and a rate module for each part.
 * calcMethod copies their values into a CombinedInput held as a field and returns that same object
 * on every call.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.CommercialLoanAmountModule;
import com.ixtetix.calc.lib.inputModules.CommercialLoanRateModule;
import com.ixtetix.calc.lib.inputModules.FundLoanAmountModule;
import com.ixtetix.calc.lib.inputModules.FundLoanRateModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.loancalculator.CombinedInput;
import com.ixtetix.loancalculator.Input;

public class CombinedLoanModuleMgr extends BaseModuleMgr {
	
	CombinedInput input = new CombinedInput();
	
	public CombinedLoanModuleMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);
	}
	
	@Override
	protected void initModules() {
		addModule(LoanMonthsModule.class);
		addModule(FundLoanAmountModule.class);
		addModule(FundLoanRateModule.class);
		addModule(CommercialLoanAmountModule.class);
		addModule(CommercialLoanRateModule.class);
	}
	
	@Override
	protected Input calcMethod() {
		input.setLoanMonths(getInteger(LoanMonthsModule.class));
		input.setInstalmentMonth(1);
		// Fund module values go to the accumulation setters and commercial module values go to the
		// commercial setters; mixing the classes up would swap the two parts of the loan.
		input.setAccumulationAnnualRate(getDouble(FundLoanRateModule.class));
		input.setAccumulationLoanAmount(getDouble(FundLoanAmountModule.class));
		input.setCommercialAnnualRate(getDouble(CommercialLoanRateModule.class));
		input.setCommercialLoanAmount(getDouble(CommercialLoanAmountModule.class));
		return input;
	}
	
	@Override
	public String getCalcTitleName() {
		return "组合贷款";
	}
}
