/*
 * Sets up a screen with a per-month deposit, a deposit date, a deposit circle and a rate, and
 * gives no title. calcMethod returns null, so calculate yields null after validation.
 */
package com.ixtetix.calc.lib.inputModule.mgr.deposit;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.deposit.DepositCircleModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositDateModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositPerMonthModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositRateModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;

public class PartInWholeOutDepositMgr extends BaseModuleMgr
{
	public PartInWholeOutDepositMgr(ICalculatorActivityOpeningMethod cactivity)
	{
		super(cactivity);
	}

	@Override
	protected void initModules()
	{
		// This order fixes display and validation order; the screen starts with a per-month amount
		// instead of a single deposit amount.
		addModule(DepositPerMonthModule.class);
		addModule(DepositDateModule.class);
		addModule(DepositCircleModule.class);
		addModule(DepositRateModule.class);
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
