/*
 * Builds an input screen where the chosen bank fills in the rate field, and turns valid inputs
 * into a HuoQiInput. During construction, initData loads the bank-to-rate map, creates a handler
 * and registers it with the base before the modules are added, so each module receives it. A
 * message with what equal to KWhatBankRate and a bank name looks up that bank's rate and writes it
 * into the rate module. calcMethod then reads the amount, rate, and start and end times from their
 * modules.
 */
package com.ixtetix.calc.lib.inputModule.mgr.deposit;

import android.os.Handler;
import android.os.Message;

import com.ixtetix.calc.lib.bean.deposit.BankRateKeeper;
import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.deposit.BankModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositAmountModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositDateModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositRateModule;
import com.ixtetix.calc.lib.inputModules.deposit.DrawMoneyDateModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.loancalculator.HuoQiInput;
import com.ixtetix.loancalculator.Input;

import java.util.HashMap;

import lib.self.LogMgr;

public class CurrentDepositMgr extends BaseModuleMgr {

	private static final int KWhatBankRate = 0x6f;

	private Handler mHandler;

	// Applies the rate of the bank chosen in the bank module to the rate module
	private void initHandler() {
		// Handler() binds to the looper of the thread that builds this manager, so construction
		// must happen on a looper thread such as the main one.
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// The bank name must be a key of the rate map; a missing key gives null, and
				// unboxing that into a double throws.
				if (msg.what == KWhatBankRate && msg.obj instanceof String) {
					String bank = (String) msg.obj;
					double rate = mBankRateKeeper.get(bank);
					((DepositRateModule) getModule(DepositRateModule.class)).setRate(rate);
				}
			}
		};
	}

	private HashMap<String, Double> mBankRateKeeper;

	@Override
	protected void initData() {
		mBankRateKeeper = BankRateKeeper.getInstance().getBankRate();
		// The handler is created before setHandler so that a non-null handler is passed to the
		// base.
		initHandler();
		setHandler(mHandler);
	}

	public CurrentDepositMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);
	}

	@Override
	protected void initModules() {
		addModule(DepositAmountModule.class);
		addModule(DepositDateModule.class);
		addModule(BankModule.class);
		addModule(DepositRateModule.class);
		addModule(DrawMoneyDateModule.class);
	}

	@Override
	protected Input calcMethod() {
		HuoQiInput input = new HuoQiInput();
		input.setPrincipal(getDouble(DepositAmountModule.class));
		LogMgr.i("www", "==getLong start==" + getLong(DepositDateModule.class));
		input.setStartTime(getLong(DepositDateModule.class));
		input.setRate(getDouble(DepositRateModule.class));
		LogMgr.i("www", "==getLong end==" + getLong(DrawMoneyDateModule.class));
		input.setEndTime(getLong(DrawMoneyDateModule.class));
		return input;
	}

	@Override
	public String getCalcTitleName() {
		return "活期存款";
	}

}
