/*
 * An editable pre-tax wage field, labelled in "元" and capped at 100000000 through setMaxValue.
 * Unlike SalaryModule, it watches no text changes, so typing here does not touch
 * LocalInsureFundInfo. A click asks the calculator for its KSetFocus handler. validate() raises an
 * alert through the validation holder when getValue() is invalid.
 */
package com.ixtetix.calc.lib.inputModules.tax;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

/**
 * 税前工资
 * 
 */
public class PreTaxIncomeModule extends BasePlainTextModule<DoubleValue> {
	
	private final double KMaxValue = 100000000;

	public PreTaxIncomeModule(Context context, IModuleMgr calc) {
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
		return "税前工资";
	}

	@Override
	public boolean validate() {
		if(getValue().invalid()) {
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

	@Override
	public DoubleValue getValue() {
		// Parsing of the raw text, blank included, is left to DoubleValue.valueOf.
		return DoubleValue.valueOf(getText());
	}
}
