/*
 * A selection row for social insurance and housing fund rates. Its value is the shared
 * LocalInsureFundInfo instance itself, so the other tax modules that update that instance also
 * change what this module returns. A click requests the KGetScale handler; handleResult ignores
 * any result.
 */
package com.ixtetix.calc.lib.inputModules.tax;

import android.content.Context;

import com.ixtetix.calc.lib.bean.incomeTax.LocalInsureFundInfo;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BaseSelectShowTextModule;

/**
 * 社保及公积金
 */
public class SocialSecurityScaleModule extends
		BaseSelectShowTextModule<LocalInsureFundInfo> {

	public SocialSecurityScaleModule(Context context, IModuleMgr calc) {
		super(context, calc);
		showTip(false);
	}

	@Override
	protected String getName() {
		return "社保及公积金比例";
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void setListener() {
		setOnClickListener(getCalc().getOnModuleClickLsnInstance(
				OnModuleClickLsn.TMethodId.KGetScale, getClass()));
	}

	@Override
	public void handleResult(Object result) {
	}

	@Override
	public void onCreate() {

	}

	@Override
	public LocalInsureFundInfo getValue() {
		return LocalInsureFundInfo.getInstance();
	}

	@Override
	public void reset() {
		showTip(false);
		// Resetting this module clears the shared singleton, which the salary, city and method
		// modules also write to.
		LocalInsureFundInfo.reset();
	}

}
