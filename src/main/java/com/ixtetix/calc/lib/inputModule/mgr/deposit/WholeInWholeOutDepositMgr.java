/*
 * Sets up a screen with deposit amount, deposit circle, bank and rate, and gives no title;
 * calcMethod returns null, so calculate yields null after validation.
 */
package com.ixtetix.calc.lib.inputModule.mgr.deposit;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.deposit.BankModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositAmountModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositCircleModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositRateModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;

public class WholeInWholeOutDepositMgr extends BaseModuleMgr
{
	public WholeInWholeOutDepositMgr(ICalculatorActivityOpeningMethod cactivity)
	{
		super(cactivity);
	}

	@Override
	protected void initModules()
	{
		addModule(DepositAmountModule.class);
		addModule(DepositCircleModule.class);
		// This manager neither overrides initData nor sets a handler, so the modules added here
		// receive none from it.
		addModule(BankModule.class);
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
