/*
 * Builds a commercial house-loan input from seven registered modules and two down-payment rates in
 * the shared constants config. Every module class that calcMethod reads is registered in
 * initModules. calcMethod refills and returns the single HouseLoanInput field each time, so
 * callers keeping an earlier result see it overwritten.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.bean.config.ConstantsConfig;
import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.BuyHouseTypeModule;
import com.ixtetix.calc.lib.inputModules.CalcMethodModule;
import com.ixtetix.calc.lib.inputModules.CommercialAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.HouseAreaModule;
import com.ixtetix.calc.lib.inputModules.HouseUnitPriceModule;
import com.ixtetix.calc.lib.inputModules.LoanAmoutModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.calc.lib.util.ConfigUtil;
import com.ixtetix.loancalculator.HouseLoanInput;
import com.ixtetix.loancalculator.Input;

public class HouseLoanModuleMgr extends BaseModuleMgr
{
	HouseLoanInput input = new HouseLoanInput();

	public HouseLoanModuleMgr(ICalculatorActivityOpeningMethod cactivity)
	{
		super(cactivity);
	}
	
	/**
	 * Declared public, wider than the protected calcMethod in the sibling managers. An override
	 * may widen access but not narrow it.
	 */
	@Override
	public  Input calcMethod() {
		
		input.setCalcMethod(getBoolean(CalcMethodModule.class));
		input.setLoanAmount(getDouble(LoanAmoutModule.class));
		input.setLoanMonths(getInteger(LoanMonthsModule.class));
		input.setAnnualRate(getDouble(CommercialAnnualRateModule.class));

		// Fixed at 1, never taken from a module.
		input.setInstalmentMonth(1);

		input.setUnitPrice(getDouble(HouseUnitPriceModule.class));
		input.setHouseArea(getDouble(HouseAreaModule.class));
		input.setFirstHouse(getBoolean(BuyHouseTypeModule.class));
  
		// Only the two down-payment rates come from config. Unit price, area and the first-house
		// flag come from the user modules read above.
		ConstantsConfig cc = ConfigUtil.getInstance().getConstansConfig();
		
		input.setFirstDownPaymentRate(cc.getDouble(ConstantsConfig.TConstantsConfig.first_down_payment_rate));
		input.setSecondDownPaymentRate(cc.getDouble(ConstantsConfig.TConstantsConfig.second_down_payment_rate));
		
		return input;
	}
	
	@Override
	protected void initModules()
	{
		// 添加每个模块,显示的布局即根据这里的内容显示
		addModule(CalcMethodModule.class);
		addModule(LoanAmoutModule.class);
		addModule(HouseUnitPriceModule.class);
		addModule(HouseAreaModule.class);
		addModule(BuyHouseTypeModule.class);
		addModule(LoanMonthsModule.class);
		addModule(CommercialAnnualRateModule.class);
	}
	
	@Override
	public String getCalcTitleName()
	{
		return "商业贷款";
	}
}
