/*
 * Describes the request that opens LoanDeadlineActivity in car mode under code 10008, where the
 * normal-mode request uses 10005; getResult returns the loan_deadline entry as is, and
 * Bundle.getString gives null when that key is absent.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.popup.LoanDeadlineActivity;

public class CarLoanMonthRequestAdapter extends RequestAdapter {

	public CarLoanMonthRequestAdapter(Class<?> moduleClass) {
		super(moduleClass);
	}

	@Override
	public int getRequestCode() {
		return 10008;
	}

	@Override
	public Class<?> getTargetClass() {
		return LoanDeadlineActivity.class;
	}

	@Override
	public Bundle getRequestParams() {
		final Bundle bundle = new Bundle();
		// LoanDeadlineActivity gets KCarMode here and KNormalMode from LoanMonthRequestAdapter.
		// The deadline comes back as a string.
		bundle.putInt("LoanDeadLineMode", LoanDeadlineActivity.KCarMode);
		return bundle;
	}

	@Override
	public Object getResult() {
		return getResponseParams().getString("loan_deadline");
	}

}
