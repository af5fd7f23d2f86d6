/*
 * Price input for a car purchase, typed in units of ten thousand yuan. The constructor allows six
 * decimal places and caps the entry at KMaxValue. getValue converts the text into yuan. validate
 * skips a hidden field and otherwise shows an alert when the value is invalid. A click goes to the
 * calculator's KSetFocus handler.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;
import com.ixtetix.calc.lib.util.MathUtil;

/**
 * 购车价格 Module
 */
public class CarPriceModule extends BasePlainTextModule<DoubleValue> {
	/**
	 * Limit given to setMaxValue for the typed figure, which is in ten thousand yuan, so it is not
	 * the yuan amount that getValue returns.
	 */
	private final double KMaxValue = 100000d;
	
	public CarPriceModule(Context context, IModuleMgr calc) {
		super(context, calc);
		
		// Six decimal places on a ten-thousand-yuan figure allow precision down to one hundredth
		// of a yuan.
		setDecimalCount(6);
		setMaxValue(KMaxValue);
	}

	@Override
	protected String getName() {
		return "购车价格";
	}

	@Override
	protected String getUnit() {
		return "万元";
	}

	@Override
	public DoubleValue getValue() {
		// Empty text gives 0.0 and is not parsed; validate then relies on invalid() to reject that
		// value.
		double ret = 0.0;
		
		if (!isTextEmpty()) {
			// The typed figure is scaled by 10000 into yuan: an entry of 12.5 yields 125000.0.
			ret = MathUtil.Multiply10000(getText());
		}
		
		return DoubleValue.valueOf(ret);
	}
	
	@Override
	public boolean validate() {
		// A field set to GONE passes at once, so a hidden price never blocks the calculation.
		if (getVisibility() == View.GONE) {
			return true;
		}
		
		if (getValue().invalid()) {
			getCalc().getValidationMethodHolder().showAlertWindow(this, "请输入金额！");
			return false;
		}
		return true;
	}

	@Override
	public void setListener() {
		setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KSetFocus, getClass()));
	}

	@Override
	public void handleResult(Object result) {
	}
}
