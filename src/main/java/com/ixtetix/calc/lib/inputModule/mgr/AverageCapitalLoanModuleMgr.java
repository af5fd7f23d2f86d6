/*
 * Collects the inputs for the equal-principal loan. The modules registered in initModules supply
 * the amount, term, rate, unit price, area, method flag and first-house flag, and calcMethod
 * copies them into one AverageCapitalLoanInput kept as a field. The two down-payment rates are not
 * user inputs; they are read from the constants config of the ConfigUtil singleton on every call.
 * A config that has been replaced since the last call is therefore used by the next calculation.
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
import com.ixtetix.loancalculator.AverageCapitalLoanInput;
import com.ixtetix.loancalculator.Input;

public class AverageCapitalLoanModuleMgr extends BaseModuleMgr {
	
	/**
	 * Reused: every calcMethod call changes this same instance and returns it.
	 */
	AverageCapitalLoanInput input = new AverageCapitalLoanInput();
	
	public AverageCapitalLoanModuleMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);
	}
	
	@Override
	protected void initModules() {
		addModule(CalcMethodModule.class);
		addModule(LoanAmoutModule.class);
		addModule(HouseUnitPriceModule.class);
		addModule(HouseAreaModule.class);
		addModule(BuyHouseTypeModule.class);
		addModule(LoanMonthsModule.class);
		addModule(CommercialAnnualRateModule.class);
	}
	
	@Override
    protected Input calcMethod() {
	    input.setLoanAmount(getDouble(LoanAmoutModule.class));
	    input.setLoanMonths(getInteger(LoanMonthsModule.class));
	    input.setAnnualRate(getDouble(CommercialAnnualRateModule.class));
	    input.setUnitPrice(getDouble(HouseUnitPriceModule.class));
	    input.setHouseArea(getDouble(HouseAreaModule.class));
	    input.setCalcMethod(getBoolean(CalcMethodModule.class));
	    input.setFirstHouse(getBoolean(BuyHouseTypeModule.class));
	    
	    // 默认值
	    input.setInstalmentMonth(1);
	    
	    // The config is looked up on each call rather than cached in a field, which keeps both
	    // rates in step with the current config.
	    ConstantsConfig cc = ConfigUtil.getInstance().getConstansConfig();
	    input.setFirstDownPaymentRate(
	            cc.getDouble(ConstantsConfig.TConstantsConfig.first_down_payment_rate));
	    input.setSecondDownPaymentRate(
	            cc.getDouble(ConstantsConfig.TConstantsConfig.second_down_payment_rate));
	    
	    return input;
    }
	
	@Override
	public String getCalcTitleName() {
		return "等额本金贷款";
	}
}
