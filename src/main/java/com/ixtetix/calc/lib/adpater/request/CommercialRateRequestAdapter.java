/*
 * Describes the request that opens LoanCommercialRateWheelPopup under code 10001, which
 * FundRateRequestAdapter also uses, and returns the serializable loan_year_rate entry of the
 * response unchanged.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.popup.LoanCommercialRateWheelPopup;

public class CommercialRateRequestAdapter extends RequestAdapter {

	/**
	 * Loan length in months, fixed at construction; each getRequestParams call sends this same
	 * value under LoanMonths.
	 */
	private int mLoanMonth;

	public CommercialRateRequestAdapter(Class<?> moduleClass, int loanMonth) {
		super(moduleClass);
		mLoanMonth = loanMonth;
	}

	@Override
	public int getRequestCode() {
		return 10001;
	}

	@Override
	public Class<?> getTargetClass() {
		return LoanCommercialRateWheelPopup.class;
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
