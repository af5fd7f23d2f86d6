package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.popup.LoanDeadlineActivity;

public class LoanMonthRequestAdapter extends RequestAdapter {

	public LoanMonthRequestAdapter(Class<?> moduleClass) {
		super(moduleClass);
	}

	@Override
	public int getRequestCode() {
		return 10005;
	}

	@Override
	public Class<?> getTargetClass() {
		return LoanDeadlineActivity.class;
	}

	@Override
	public Bundle getRequestParams() {
		final Bundle bundle = new Bundle();
		// LoanDeadlineActivity gets KNormalMode here and KCarMode from CarLoanMonthRequestAdapter.
		// The deadline is read back as a string.
		bundle.putInt("LoanDeadLineMode", LoanDeadlineActivity.KNormalMode);
		return bundle;
	}

	@Override
	public Object getResult() {
		return getResponseParams().getString("loan_deadline");
	}

}
