/*
 * Sets up a screen of five deposit inputs: type, amount, date, rate and draw-money date. It has no
 * title, and its calcMethod returns null, so calculate gives null whether or not validation
 * passes.
 */
package com.ixtetix.calc.lib.inputModule.mgr.deposit;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.deposit.DepositAmountModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositDateModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositRateModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositTypeModule;
import com.ixtetix.calc.lib.inputModules.deposit.DrawMoneyDateModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;

public class CallDepositMgr extends BaseModuleMgr {
	public CallDepositMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);
	}

	@Override
	protected void initModules()
	{
		// This order is the display order, and validation stops at the first failing module in
		// this order.
		addModule(DepositTypeModule.class);
		addModule(DepositAmountModule.class);
		addModule(DepositDateModule.class);
		addModule(DepositRateModule.class);
		addModule(DrawMoneyDateModule.class);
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
