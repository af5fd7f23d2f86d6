/*
 * Sets up a screen with deposit amount, date, circle, rate and a draw-money circle, and gives no
 * title. calcMethod returns null, so calculate yields null even after every module passes
 * validation.
 */
package com.ixtetix.calc.lib.inputModule.mgr.deposit;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.deposit.DepositAmountModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositCircleModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositDateModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositRateModule;
import com.ixtetix.calc.lib.inputModules.deposit.DrawMoneyCircleModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;

public class WholeInPartOutDepositMgr extends BaseModuleMgr
{
	public WholeInPartOutDepositMgr(ICalculatorActivityOpeningMethod cactivity)
	{
		super(cactivity);
	}

	@Override
	protected void initModules()
	{
		addModule(DepositAmountModule.class);
		addModule(DepositDateModule.class);
		addModule(DepositCircleModule.class);
		addModule(DepositRateModule.class);
		// This screen ends with a draw-money circle rather than a draw-money date and adds no bank
		// module.
		addModule(DrawMoneyCircleModule.class);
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
