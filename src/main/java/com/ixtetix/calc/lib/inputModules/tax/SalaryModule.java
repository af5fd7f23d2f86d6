/*
 * An editable pre-tax wage field, capped at 2000000, that keeps the shared LocalInsureFundInfo
 * singleton in step with what is typed. After each edit whose text parses as a float, the
 * singleton is partially reset and given the new salary, so contribution figures derived from it
 * follow this field. A click fetches the calculator's KSetFocus handler. validate() shows an alert
 * through the validation holder when getValue() is invalid.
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
 * 税前工资
 * 
 */
public class SalaryModule extends BasePlainTextModule<DoubleValue> {
	
	private final double KMaxValue = 2000000;

	public SalaryModule(Context context, IModuleMgr calc) {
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
				// Text that fails to parse, such as an empty field, leaves the previously stored
				// salary in place.
				if (isFloat (salary)) {
					// Done before setSalary so the partial reset cannot clear the salary just
					// entered.
					LocalInsureFundInfo.resetPart();
					// Stored as a float, although getValue() parses the same text into a
					// DoubleValue.
					LocalInsureFundInfo.getInstance().setSalary(
							Float.parseFloat(salary));
				}
			}
		});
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
		return DoubleValue.valueOf(getText());
	}
	
	/**
	 * 是否是数字
	 */
    private boolean isFloat(String str) {
        // Any exception means "not a number", so a null string returns false instead of throwing.
        try {
        	Float.parseFloat(str);
        	return true;
        } catch (Exception e) {
        	return false;
        }
    }
}
