/*
 * Two-option choice between a first and a second home purchase. getValue is true while the left
 * option, the first home, is checked, and both onCreate and reset select that option.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckLongModule;

public class BuyHouseTypeModule extends BaseCheckLongModule {

	public BuyHouseTypeModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}

	@Override
	protected String getName() {
		return "购房性质";
	}

	@Override
	protected String getLeftName() {
		return "一套房";
	}

	@Override
	protected String getRightName() {
		return "二套房";
	}
	
	@Override
	public void reset() {
		// Restores the same first-home default that onCreate sets, unlike the modules whose reset
		// leaves the choice as it is.
		getRbLeft().setChecked(true);
	}

	@Override
	public BooleanValue getValue() {
		return BooleanValue.valueOf(getRbLeft().isChecked());
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void setListener() {
	}

	@Override
	public void handleResult(Object result) {
	}

	@Override
	public void onCreate() {
		getRbLeft().setChecked(true);
	}
	
	@Override
	public int getContentRightEdgeOffsetX() {
		return 0;
	}
}
