/*
 * Stores a picked month as an int in the year * 100 + zero-based month form, with 0 meaning none.
 * handleResult saves it, shows it as the last text and hides the tip; reset undoes all three.
 */
package com.ixtetix.calc.lib.inputModules.base;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.IntegerValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;

public abstract class ChoseDateModule extends
		BaseSelectShowTextModule<IntegerValue> {

	private int mDate = 0;
	
	public ChoseDateModule(Context context, IModuleMgr calc) {
		super(context, calc);
		setDate(mDate);
	}

	protected void setDateText(String s) {
		setLastText(s);
	}

	/**
	 * A month part of 0 shows as 1月, and 11 shows as 12月.
	 */
	protected void setDateText(int date) {
		int year = date / 100;
		int month = date % 100 + 1;
		setLastText(year + "年" + month + "月");
	}

	protected int getDate() {
		return mDate;
	}

	protected void setDate(int date) {
		this.mDate = date;
	}

	@Override
	public IntegerValue getValue() {
		return IntegerValue.valueOf(getDate());
	}
	
	@Override
	public void reset() {
		super.reset();
		// The date is zeroed directly, not through setDate.
		mDate = 0;
	}
	
	@Override
	public void handleResult(Object result) {
		setDate((Integer)result);
		setDateText((Integer)result);
		showTip(false);
	}
}
