/*
 * Amount input for a commercial loan, typed in units of ten thousand yuan. The constructor allows
 * six decimal places with a cap of KMaxValue. getValue scales the text into yuan. validate alerts
 * and fails whenever the value is invalid, and a click goes to the calculator's KSetFocus handler.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;
import com.ixtetix.calc.lib.util.MathUtil;

public class CommercialLoanAmountModule extends BasePlainTextModule<DoubleValue> {
	
	
	/**
	 * Cap passed to setMaxValue for the typed ten-thousand-yuan figure.
	 */
	private final double KMaxValue = 100000d;
	
	public CommercialLoanAmountModule(Context context, IModuleMgr calc) {
		super(context, calc);
		
		setDecimalCount(6);
		setMaxValue(KMaxValue);
	}


	@Override
	protected String getName() {
		return "商业贷款金额";
	}

	@Override
	protected String getUnit() {
		return "万元";
	}

	@Override
	public DoubleValue getValue() {
		// Empty text gives 0.0 without parsing, and validate then rejects it through invalid().
		double ret = 0.0;
		
		if (!isTextEmpty()) {
			// Scales ten-thousand-yuan input to yuan, so 80 becomes 800000.0.
			ret = MathUtil.Multiply10000(getText());
		}
		
		return DoubleValue.valueOf(ret);
	}

	@Override
	public boolean validate() {
		// Unlike CarPriceModule there is no visibility check, so this field is validated even
		// while hidden.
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
