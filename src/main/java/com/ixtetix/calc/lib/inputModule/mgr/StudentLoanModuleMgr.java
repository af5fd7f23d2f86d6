/*
 * Reads only loan amount, term and annual rate from three registered modules and fills the rest of
 * a HouseLoanInput with fixed values. The rate comes from the same commercial-rate module that the
 * house-loan managers use.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.CommercialAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.LoanAmoutModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.loancalculator.HouseLoanInput;
import com.ixtetix.loancalculator.Input;

public class StudentLoanModuleMgr extends BaseModuleMgr
{
	/**
	 * A single instance, refilled and returned by every calcMethod call.
	 */
	HouseLoanInput input = new HouseLoanInput();

	public StudentLoanModuleMgr(ICalculatorActivityOpeningMethod cactivity)
	{
		super(cactivity);
	}

	@Override
	protected void initModules()
	{
		// 添加每个模块,显示的布局即根据这里的内容显示
		addModule(LoanAmoutModule.class);
		addModule(LoanMonthsModule.class);
		addModule(CommercialAnnualRateModule.class);
	}
	
	@Override
	protected  Input calcMethod()
	{
		// The calculation method, unit price, area, first-house flag and both down-payment rates
		// are literals here. They are never read from modules or from the constants config, unlike
		// in the house-loan managers.
		input.setCalcMethod(false);
		input.setLoanAmount(getDouble(LoanAmoutModule.class));
		input.setLoanMonths(getInteger(LoanMonthsModule.class));
		input.setAnnualRate(getDouble(CommercialAnnualRateModule.class));

		input.setInstalmentMonth(1);

		input.setUnitPrice(0.0);
		input.setHouseArea(0.0);
		input.setFirstHouse(true);
		
		input.setFirstDownPaymentRate(0.3);
		input.setSecondDownPaymentRate(0.6);
		
		return input;
	}

	@Override
	public String getCalcTitleName()
	{
		return "助学贷款";
	}
}
