/*
 * Collects a variable-rate loan's inputs from six registered modules into one DynamicRateInput.
 * initModules registers each module by class, and calcMethod reads each one back by that same
 * class. Every class that calcMethod reads is registered there. The input field is created once
 * and refilled on each call.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.bean.value.ThreeRates;
import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.CommercialAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.FirstPayTimeModule;
import com.ixtetix.calc.lib.inputModules.LoanAmoutModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.inputModules.PayMethodModule;
import com.ixtetix.calc.lib.inputModules.ThreeRatesModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.loancalculator.DynamicRateInput;
import com.ixtetix.loancalculator.Input;

public class DynamicRateModuleMgr extends BaseModuleMgr
{
	/**
	 * This one instance is returned by every calcMethod call, so a caller holding an earlier
	 * result sees it overwritten.
	 */
	DynamicRateInput input = new DynamicRateInput();

	public DynamicRateModuleMgr(ICalculatorActivityOpeningMethod cactivity)
	{
		super(cactivity);
	}

	@Override
	protected void initModules()
	{
		// 添加每个模块,显示的布局即根据这里的内容显示
		addModule(PayMethodModule.class);
		addModule(LoanAmoutModule.class);
		addModule(LoanMonthsModule.class);
		addModule(CommercialAnnualRateModule.class);
		addModule(FirstPayTimeModule.class);
		addModule(ThreeRatesModule.class);
	}

	@Override
	protected  Input calcMethod()
	{
		ThreeRates rates = ((ThreeRatesModule) getModule(ThreeRatesModule.class)).getValue();
		
		// These are reset because the instance is reused: after a call with three rates, a later
		// call with two would otherwise keep the old third rate and time.
		input.setThirdChangeRate(0.0);
		input.setSecondChangeRate(0.0);
		input.setSecondChangeTime(0);
		input.setThirdChangeTime(0);
		
		// The cases fall through on purpose. Size 3 sets index 2 as the third change, then index 1
		// as the second, then index 0 as the first. Size 2 starts at index 1 and leaves the third
		// at the zero set above. Any other size sets no change fields here.
		switch (rates.getSize())
		{
			case 3:
			{
				input.setThirdChangeRate(rates.getRate(2));
				input.setThirdChangeTime(rates.getDate(2));
			}
			case 2:
			{
				input.setSecondChangeRate(rates.getRate(1));
				input.setSecondChangeTime(rates.getDate(1));
			}
			case 1:
			{
				input.setFirstChangeRate(rates.getRate(0));
				input.setFirstChangeTime(rates.getDate(0));
				
				break;
			}
		}
		
		// Fixed at 1 rather than read from any module.
		input.setInstalmentMonth(1);
		input.setLoanAmount(getDouble(LoanAmoutModule.class));
		input.setLoanMonths(getInteger(LoanMonthsModule.class));
		
		input.setMethod(getBoolean(PayMethodModule.class));
		input.setOrignalRate(getDouble(CommercialAnnualRateModule.class));
		input.setOrignalTime(getInteger(FirstPayTimeModule.class));
		
		return input;
	}

	@Override
	public String getCalcTitleName()
	{
		return "利率变动";
	}
}
