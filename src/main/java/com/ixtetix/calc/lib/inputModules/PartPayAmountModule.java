/*
 * Input row for a partial repayment amount in 万元. The text goes through MathUtil.Multiply10000,
 * and validate alerts only while the row is visible.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;
import com.ixtetix.calc.lib.util.MathUtil;

public class PartPayAmountModule extends BasePlainTextModule<DoubleValue> {

	public PartPayAmountModule(Context context, IModuleMgr calc) {
		super(context, calc);
		setDecimalCount(6);
		setMaxValue(KMaxValue);
	}

	@Override
	public DoubleValue getValue() {
		// No empty-text guard here, so the raw text always goes to Multiply10000.
		return DoubleValue.valueOf(MathUtil.Multiply10000(getText()));
	}

	@Override
	public boolean validate() {
		// Both GONE and INVISIBLE pass without checking the value.
		if (getVisibility() == View.VISIBLE) { // 可视时
			if (getValue().invalid()) {
				getCalc().getValidationMethodHolder().showAlertWindow(this,
						"请输入金额！");
				return false;
			}
		}
		return true;
	}

	/**
	 * No click listener is registered, so tapping the row does not request focus through the
	 * calculator.
	 */
	@Override
	public void setListener() {
	}

	@Override
	public void handleResult(Object result) {

	}

	@Override
	protected String getUnit() {
		return "万元";
	}

	@Override
	protected String getName() {
		return "部分还款金额";
	}

	private final double KMaxValue = 100000;
}
