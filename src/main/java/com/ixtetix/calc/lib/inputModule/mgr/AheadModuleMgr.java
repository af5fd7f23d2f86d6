/*
 * Gathers the inputs for the prepayment calculator. initModules registers the input modules by
 * class, and calcMethod reads each module's value through the base-class getters, using those same
 * classes as keys, then copies the values into one AheadInput. That AheadInput is created once per
 * manager and refilled on every calcMethod call. Each call therefore returns the same object and
 * overwrites the values an earlier caller received.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.AheadPayMethodModule;
import com.ixtetix.calc.lib.inputModules.AheadPayTimeModule;
import com.ixtetix.calc.lib.inputModules.CommercialAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.FirstPayTimeModule;
import com.ixtetix.calc.lib.inputModules.FundAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.LoanAmoutModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.inputModules.LoanTypeModule;
import com.ixtetix.calc.lib.inputModules.PartPayAmountModule;
import com.ixtetix.calc.lib.inputModules.ProcessModeModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.loancalculator.AheadInput;
import com.ixtetix.loancalculator.Input;

public class AheadModuleMgr extends BaseModuleMgr {
	
	/**
	 * Shared across calls; calcMethod changes this instance and returns it.
	 */
	AheadInput input = new AheadInput();
	
	public AheadModuleMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);
	}
	
	@Override
	protected void initModules() {
		addModule(LoanAmoutModule.class);
		addModule(LoanMonthsModule.class);
		addModule(LoanTypeModule.class);
		addModule(FundAnnualRateModule.class);
		addModule(CommercialAnnualRateModule.class);
		addModule(FirstPayTimeModule.class);
		addModule(AheadPayTimeModule.class);
		addModule(AheadPayMethodModule.class);
		addModule(PartPayAmountModule.class);
		addModule(ProcessModeModule.class);
	}
	
	@Override
	protected Input calcMethod() {
		input.setAheadPayAmount(getDouble(PartPayAmountModule.class));
		input.setAheadTime(getInteger(AheadPayTimeModule.class));
	
		{
			// True selects the commercial rate and false the fund rate. For example, with
			// commercial 4.9, fund 3.25 and a true flag, annualRate becomes 4.9 and the fund
			// module's value is ignored.
			final boolean rateType = getBoolean(LoanTypeModule.class);
			if(rateType){
				input.setAnnualRate(getDouble(CommercialAnnualRateModule.class));
			}else{
				input.setAnnualRate(getDouble(FundAnnualRateModule.class));
			}
		}
		
		input.setFirstTime(getInteger(FirstPayTimeModule.class));
		input.setLoanAmount(getDouble(LoanAmoutModule.class));
		input.setLoanMonths(getInteger(LoanMonthsModule.class));
		
		// ProcessModeModule feeds setPayMethod and AheadPayMethodModule feeds setPayOff, so
		// swapping these two classes would silently swap the meaning of the flags.
		input.setPayMethod(getBoolean(ProcessModeModule.class));
		
		input.setPayOff(getBoolean(AheadPayMethodModule.class));
		
		return input;
	}
	
	@Override
	public String getCalcTitleName() {
		return "提前还款";
	}
}
