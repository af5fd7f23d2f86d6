/*
 * Input row for a total price typed in 万元. getValue passes the text through
 * MathUtil.Multiply10000, and validate alerts when the result reports invalid. A row that is GONE
 * skips the check, and tapping the row requests focus through the calculator.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;
import com.ixtetix.calc.lib.util.MathUtil;

public class NewHousePriceModule extends BasePlainTextModule<DoubleValue> {

	public NewHousePriceModule(Context context, IModuleMgr calc) {
		super(context, calc);
		// Six decimals in 万元 reach 0.000001 × 10000 = 0.01 yuan.
		setDecimalCount(6);
		setMaxValue(KMaxValue);
	}

	@Override
	public DoubleValue getValue() {
		double r = 0;
		// Empty text keeps r at 0 and never reaches Multiply10000.
		if (!isTextEmpty()) {
		r = MathUtil.Multiply10000(getText());
		}
		return DoubleValue.valueOf(r);
	}

	@Override
	public boolean validate() {
		
		// Only GONE is exempt, so an INVISIBLE row is still validated.
		if (getVisibility() == View.GONE) {
			return true;
		}
		
		if (getValue().invalid()) {
			getCalc().getValidationMethodHolder().showAlertWindow(this,
					"请输入金额！");
			return false;
		} else {
			return true;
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
		return "万元";
	}

	@Override
	protected String getName() {
		return "新购房总价值";
	}
	
	private final double KMaxValue = 100000;

}
