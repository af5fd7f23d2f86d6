/*
 * Mirrors AverageCapitalLoanModuleMgr but fills an AverageCapitalPlusInterestLoanInput. It
 * registers the same seven modules, and calcMethod copies their values, keyed by module class,
 * into one input object held as a field. The instalment month is fixed at 1. The first and second
 * down-payment rates come from the ConfigUtil singleton's constants config at the moment of each
 * call.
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
import com.ixtetix.loancalculator.AverageCapitalPlusInterestLoanInput;
import com.ixtetix.loancalculator.Input;

public class AverageCapitalPlusInterestLoanModuleMgr extends BaseModuleMgr {
	
	/**
	 * Created once per manager; every calcMethod call overwrites its fields and returns this same
	 * object.
	 */
	AverageCapitalPlusInterestLoanInput input = new AverageCapitalPlusInterestLoanInput();
	
	public AverageCapitalPlusInterestLoanModuleMgr(
			ICalculatorActivityOpeningMethod cactivity) {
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
		
		// Fetched on each call, so the two rates always follow the config current at the time of
		// the calculation.
		ConstantsConfig cc = ConfigUtil.getInstance().getConstansConfig();
	    input.setFirstDownPaymentRate(
	            cc.getDouble(ConstantsConfig.TConstantsConfig.first_down_payment_rate));
	    input.setSecondDownPaymentRate(
	            cc.getDouble(ConstantsConfig.TConstantsConfig.second_down_payment_rate));
	    
		return input;
	}
	 
	@Override
	public String getCalcTitleName() {
		return "等额本息贷款";
	}
}
