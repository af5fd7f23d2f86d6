/*
 * An editable amount field for the year-end bonus, labelled in "元". Its value is parsed locally
 * from the text rather than through DoubleValue's string parser. validate() reads that value and,
 * when it is invalid, asks the calculator's validation holder to show an alert on this module.
 */
package com.ixtetix.calc.lib.inputModules.tax;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

public class AnnualBonusModule extends BasePlainTextModule<DoubleValue> {
	
	/**
	 * Upper bound passed to the base class through setMaxValue in the constructor.
	 */
	private final double KMaxValue = 100000000;

	public AnnualBonusModule(Context context, IModuleMgr calc) {
		super(context, calc);
		setContentEditable(true);
		setRightArrowVisibility(View.INVISIBLE);
		setMaxValue(KMaxValue);
	}

	@Override
	protected String getUnit() {
		return "元";
	}

	@Override
	protected String getName() {
		return "年终奖金";
	}

	@Override
	public boolean validate() {
		if(getValue().invalid()) {
			getCalc().getValidationMethodHolder().showAlertWindow(this, "请输入金额！");
			return false;
		}
		return true;
	}

	/**
	 * No click listener is set, unlike the other amount fields, which register a KSetFocus
	 * handler.
	 */
	@Override
	public void setListener() {
		// nothing to do
	}

	@Override
	public void handleResult(Object result) {
		// nothing to do
	}

	@Override
	public DoubleValue getValue() {
		// Empty text becomes 0 here rather than an error. Non-numeric text is treated
		// the same way.
		double d = 0;
		if(!isTextEmpty()) {
			try {
				// Double.parseDouble also accepts forms such as "1e3" (giving 1000.0) and
				// surrounding whitespace.
				d = Double.parseDouble(getText());
			} catch (NumberFormatException e) {
				d = 0;
			}
		}
		return DoubleValue.valueOf(d);
	}

}
