/*
 * Feeds the repayment-method comparison. Only the amount, term and rate come from modules;
 * calcMethod fills every other field of the reused HouseLoanInput with fixed values.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.CommercialAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.LoanAmoutModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.loancalculator.HouseLoanInput;
import com.ixtetix.loancalculator.Input;

public class CompareModuleMgr extends BaseModuleMgr {
	
	HouseLoanInput input = new HouseLoanInput();
	
	public CompareModuleMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);
	}
	
	@Override
	protected void initModules() {
		
		addModule(LoanAmoutModule.class);
		addModule(LoanMonthsModule.class);
		addModule(CommercialAnnualRateModule.class);
	}
	
	@Override
	protected Input calcMethod() {
		// The calculation method is fixed at false here, because no module for it is registered.
		input.setCalcMethod(false);
		input.setLoanAmount(getDouble(LoanAmoutModule.class));
		input.setLoanMonths(getInteger(LoanMonthsModule.class));
		input.setAnnualRate(getDouble(CommercialAnnualRateModule.class));
		
		// 初始值
		input.setInstalmentMonth(1);
		input.setUnitPrice(0.00);
		input.setHouseArea(0.00);
		input.setFirstHouse(true);
		// Both down-payment rates are hard-coded here, whereas the equal-principal and
		// equal-instalment managers read theirs from the constants config.
		input.setFirstDownPaymentRate(0.3);
		input.setSecondDownPaymentRate(0.6);
		return input;
	}
	
	@Override
	public String getCalcTitleName() {
		return "还款方式比较";
	}
}
