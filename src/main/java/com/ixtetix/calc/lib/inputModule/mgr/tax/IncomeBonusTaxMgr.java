/*
 * Collects the inputs for a year-end bonus tax calculation. initModules registers salary, annual
 * bonus, city and contribution-scale modules. calcMethod copies their values into one reused
 * IncomeBonusInput, along with the bracket table from the PersonalIncomeTax singleton's tax
 * section: the bracket count, the bracket details converted by SalaryTaxUtil.taxDetailsToItSets,
 * and the starting pay point.
 */
package com.ixtetix.calc.lib.inputModule.mgr.tax;

import com.ixtetix.calc.lib.bean.incomeTax.LocalInsureFundInfo;
import com.ixtetix.calc.lib.bean.persntax.PersonalIncomeTax;
import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.tax.AnnualBonusModule;
import com.ixtetix.calc.lib.inputModules.tax.SalaryModule;
import com.ixtetix.calc.lib.inputModules.tax.SelectCityModule;
import com.ixtetix.calc.lib.inputModules.tax.SocialSecurityScaleModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.calc.lib.util.SalaryTaxUtil;
import com.ixtetix.loancalculator.IncomeBonusInput;
import com.ixtetix.loancalculator.Input;

public class IncomeBonusTaxMgr extends BaseModuleMgr {
	/**
	 * Created once and refilled by each calcMethod call, so every call returns the same instance.
	 */
	private IncomeBonusInput mInput;
	/**
	 * Singleton kept as a reference; its tax section is read again on every calcMethod call rather
	 * than copied here.
	 */
	private PersonalIncomeTax mPersonalIncomeTax;
	public IncomeBonusTaxMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);
		mInput= new IncomeBonusInput();
		mPersonalIncomeTax = PersonalIncomeTax.getInstance();
	}

	@Override
	protected void initModules() {
		addModule(SalaryModule.class);
		getModule(SalaryModule.class).setTvName("税前工资");
		addModule(AnnualBonusModule.class);
		addModule(SelectCityModule.class);
		addModule(SocialSecurityScaleModule.class);
	}

	@Override
	protected Input calcMethod() {
		
		 // The salary and bonus are read from separate modules, so the salary label set in
		 // initModules does not affect the bonus field.
		 mInput.setIncome(getDouble(SalaryModule.class));
		 LocalInsureFundInfo info = (LocalInsureFundInfo) getValue(SocialSecurityScaleModule.class);
		 mInput.setInsureFundInfo(SalaryTaxUtil.localToNative(info));
		 // The count, item sets and start point are all taken from getTaxSection, so they describe
		 // the same bracket table as long as the section does not change during this call.
		 mInput.setTaxSectionCount(mPersonalIncomeTax.getTaxSection().getCount());
		 mInput.setItSets(SalaryTaxUtil.taxDetailsToItSets(mPersonalIncomeTax.getTaxSection().getDetail()));
		 mInput.setStartPayPoint(mPersonalIncomeTax.getTaxSection().getStartPayPoint());
		 mInput.setBonus(getDouble(AnnualBonusModule.class));
		 
		 return mInput;
	}

	@Override
	public String getCalcTitleName() {
		return "年终奖";
	}

}
