/*
 * Sets up a screen of two inputs, a deposit amount and a deposit circle, with no title; calcMethod
 * returns null, so calculate yields null even when both modules pass validation.
 */
package com.ixtetix.calc.lib.inputModule.mgr.deposit;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.deposit.DepositAmountModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositCircleModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;

public class BestDepositMgr extends BaseModuleMgr
{
	public BestDepositMgr(ICalculatorActivityOpeningMethod cactivity)
	{
		super(cactivity);
	}

	@Override
	protected void initModules()
	{
		addModule(DepositAmountModule.class);
		addModule(DepositCircleModule.class);
	}

	@Override
	protected Object calcMethod() {
		return null;
	}

	@Override
	public String getCalcTitleName() {

		return null;
	}

}
