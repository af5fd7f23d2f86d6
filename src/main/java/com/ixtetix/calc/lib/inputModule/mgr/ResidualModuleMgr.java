/*
 * Gathers loan amount, term, annual rate and two integer time values from five registered modules
 * into one reused ResidualInput. Each class that calcMethod reads is also registered in
 * initModules.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.CheckPayTimeModule;
import com.ixtetix.calc.lib.inputModules.CommercialAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.FirstPayTimeModule;
import com.ixtetix.calc.lib.inputModules.LoanAmoutModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.ResidualInput;

public class ResidualModuleMgr extends BaseModuleMgr
{
	/**
	 * This single instance is refilled and returned by every calcMethod call, so earlier results
	 * are overwritten.
	 */
	ResidualInput input = new ResidualInput();

	public ResidualModuleMgr(ICalculatorActivityOpeningMethod cactivity)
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
		addModule(FirstPayTimeModule.class);
		addModule(CheckPayTimeModule.class);
	}

	@Override
	protected  Input calcMethod()
	{
		input.setAnnualRate(getDouble(CommercialAnnualRateModule.class));
		input.setCheckPayTime(getInteger(CheckPayTimeModule.class));
		input.setFirstPayTime(getInteger(FirstPayTimeModule.class));
		
		// Fixed at 1 instead of being read from a module.
		input.setInstalmentMonth(1);
		
		input.setLoanAmount(getDouble(LoanAmoutModule.class));
		input.setLoanMonths(getInteger(LoanMonthsModule.class));
		
		return input;
	}

	@Override
	public String getCalcTitleName()
	{
		return "剩余还款";
	}
}
