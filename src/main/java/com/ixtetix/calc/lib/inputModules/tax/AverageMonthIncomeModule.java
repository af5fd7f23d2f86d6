/*
 * An editable pre-tax monthly income field that also feeds the shared LocalInsureFundInfo
 * singleton as the user types. Each text change that parses as a float partially resets that
 * singleton and stores the new salary, so later contribution figures follow the typed amount. A
 * click asks the calculator for its KSetFocus handler. validate() alerts through the validation
 * holder when getValue() reports an invalid DoubleValue.
 */
package com.ixtetix.calc.lib.inputModules.tax;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixtetix.calc.lib.bean.incomeTax.LocalInsureFundInfo;
import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

/**
 * 月收入（税前）
 * 
 */
public class AverageMonthIncomeModule extends
		BasePlainTextModule<DoubleValue> {

	private final double KMaxValue = 1000000;

	public AverageMonthIncomeModule(Context context, IModuleMgr calc) {
		super(context, calc);
		setContentEditable(true);
		setRightArrowVisibility(View.INVISIBLE);
		setMaxValue(KMaxValue);
		setEditTextChangeWather(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				String salary = s.toString();
				if (isFloat(salary)) {
					// The partial reset comes first, so whatever it clears cannot wipe the salary
					// set on the next line.
					LocalInsureFundInfo.resetPart();
					LocalInsureFundInfo.getInstance().setSalary(Float.parseFloat(salary));
				}
			}
		});
	}
	
	/**
	 * 是否是数字
	 */
    private boolean isFloat(String str) {
        // Any exception counts as not a number, including the NullPointerException a null string
        // would raise.
        try {
        	Float.parseFloat(str);
        	return true;
        } catch (Exception e) {
        	return false;
        }
    }

	@Override
	protected String getUnit() {
		return "元";
	}

	@Override
	protected String getName() {
		return "月收入(税前)";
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
		// Conversion of the raw text, blank input included, is left to DoubleValue.valueOf.
		return DoubleValue.valueOf(getText());
	}
}
