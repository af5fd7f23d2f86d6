/*
 * Describes the request that opens LoanFundRateWheelPopup under code 10001, the same code the
 * commercial rate request uses, sending the loan length under LoanMonths and returning the
 * serializable loan_year_rate entry unchanged.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.popup.LoanFundRateWheelPopup;

public class FundRateRequestAdapter extends RequestAdapter {

	private int mLoanMonth;

	public FundRateRequestAdapter(Class<?> moduleClass, int loanMonth) {
		super(moduleClass);
		mLoanMonth = loanMonth;
	}

	@Override
	public int getRequestCode() {
		return 10001;
	}

	@Override
	public Class<?> getTargetClass() {
		return LoanFundRateWheelPopup.class;
	}

	@Override
	public Bundle getRequestParams() {
		final Bundle bundle = new Bundle();
		bundle.putInt("LoanMonths", mLoanMonth);
		return bundle;
	}

	@Override
	public Object getResult() {
		return getResponseParams().getSerializable("loan_year_rate");
	}

}
