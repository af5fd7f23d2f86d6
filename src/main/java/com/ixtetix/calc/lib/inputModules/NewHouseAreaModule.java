/*
 * Input row for a house area in square metres. The typed text becomes a DoubleValue, capped at
 * 10000 by the base class. validate() shows an alert through the calculator's validation holder
 * when that value reports invalid. Tapping the row asks the calculator for its set-focus listener.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

public class NewHouseAreaModule extends BasePlainTextModule<DoubleValue>{

	public NewHouseAreaModule(Context context, IModuleMgr calc) {
		super(context, calc);
		setMaxValue(KMaxValue);
	}

	@Override
	public DoubleValue getValue() {
		// Empty text short-circuits to 0.0 instead of being handed to the string parser.
		if (isTextEmpty()) return DoubleValue.valueOf(0.0);
		else return DoubleValue.valueOf((getText()));
	}

	@Override
	public boolean validate() {
		
		// A hidden row passes without checking its value, so a gone module never blocks
		// validation.
		if (isGone()) return true;
		
		if (getValue().invalid()) {
			getCalc().getValidationMethodHolder().showAlertWindow(this,
					"请输入房屋面积！");
			return false;
		}

		return true;
	}

	@Override
	public void setListener() {
		setOnClickListener(getCalc().getOnModuleClickLsnInstance(
				OnModuleClickLsn.TMethodId.KSetFocus, this.getClass()));
	}

	@Override
	public void handleResult(Object result) {

	}

	@Override
	protected String getUnit() {
		return "平米";
	}

	@Override
	protected String getName() {
		return "新购房面积";
	}
	
	/**
	 * Field initialisers run after super(...) and before the rest of the constructor, so
	 * setMaxValue already sees 10000.0.
	 */
	private final double KMaxValue = 10000.0d;
}
