/*
 * Collects the inputs for a social insurance and housing fund calculation from three registered
 * modules: salary, city and contribution scale. initModules registers them and relabels the salary
 * field. calcMethod reads the salary as a double and the scale module's LocalInsureFundInfo,
 * converts that info with SalaryTaxUtil.localToNative, and writes both into one FwdInsureFundInput
 * that it returns.
 */
package com.ixtetix.calc.lib.inputModule.mgr.tax;

import com.ixtetix.calc.lib.bean.incomeTax.LocalInsureFundInfo;
import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.tax.SalaryModule;
import com.ixtetix.calc.lib.inputModules.tax.SelectCityModule;
import com.ixtetix.calc.lib.inputModules.tax.SocialSecurityScaleModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.calc.lib.util.SalaryTaxUtil;
import com.ixtetix.loancalculator.FwdInsureFundInput;
import com.ixtetix.loancalculator.Input;

import lib.self.LogMgr;

public class FiveInsurancesTaxMgr extends BaseModuleMgr {
	/**
	 * Created once in the constructor and refilled on every calcMethod call, so each call returns
	 * the same object with its fields overwritten.
	 */
	private FwdInsureFundInput mInput;
	
	public FiveInsurancesTaxMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);
		
		mInput = new FwdInsureFundInput();
	}

	@Override
	protected void initModules() {
		addModule(SalaryModule.class);
		// The label is applied right after registration; the other tax managers give the same
		// salary module their own labels.
		getModule(SalaryModule.class).setTvName("月收入(税前)");
		addModule(SelectCityModule.class);
		addModule(SocialSecurityScaleModule.class);
	}

	@Override
	protected Input calcMethod() {
		mInput.setIncome(getDouble(SalaryModule.class));
		// The cast assumes the scale module yields a LocalInsureFundInfo, and the log line below
		// dereferences info before conversion, so a null value fails there.
		LocalInsureFundInfo info = (LocalInsureFundInfo) getValue(SocialSecurityScaleModule.class);
		LogMgr.i("www","===pension min base=="+info.getCityIFItem().getPensionBaseMin());
		mInput.setInsureFundInfo(SalaryTaxUtil.localToNative(info));
		LogMgr.i("www","===mInput.getInsureFundInfo().getPension_min_base()=="+mInput.getInsureFundInfo().getPension_min_base());
		return mInput;
	}
	
	@Override
	public String getCalcTitleName() {
		return "五险一金";
	}


}
