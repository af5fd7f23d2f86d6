/*
 * Whole-number input for a repayment term in months, capped at 360. The arrow is hidden, and
 * tapping the row requests focus. validate first alerts on an invalid IntegerValue, then returns
 * whatever the holder's set-month check decides.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.bean.value.IntegerValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

public class SetPayMonthModule extends BasePlainTextModule<IntegerValue> {

	public SetPayMonthModule(Context context, IModuleMgr calc) {
		super(context, calc);
		// INVISIBLE hides the arrow but keeps its space in the layout.
		setRightArrowVisibility(View.INVISIBLE);
		setEtInteger();
		setMaxValue(KMaxValue);
	}

	@Override
	public IntegerValue getValue() {
		// The raw text is passed on with no empty-text guard.
		return IntegerValue.valueOf(getText());
	}

	@Override
	public boolean validate() {
		// No visibility check, so the term is validated even when the row is hidden.
		if (getValue().invalid()) {
			getCalc().getValidationMethodHolder().showAlertWindow(this,
					"请选择期限！");
			return false;
		} else {
			// The range check is delegated, and its boolean becomes this result. The message gives
			// the range: above the loan term × 12 and below 360 months.
			return getCalc().getValidationMethodHolder()
					.showAlertWindowForSetMonth(this, "还款期限大于贷款期限×12，小于360个月");
		}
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
		return "月";
	}

	@Override
	protected String getName() {
		return "设定还款期限";
	}
	
	/**
	 * Held as a double, but setEtInteger limits entry to whole months.
	 */
	private final double KMaxValue = 360;
}
