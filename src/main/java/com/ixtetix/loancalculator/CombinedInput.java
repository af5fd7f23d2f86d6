/*
 * Holds the inputs of a loan split into a provident fund part and a commercial part, in a native
 * combined_input struct. The two parts share one term and one instalment month, while each has its
 * own amount and annual rate. There is only a no-argument constructor, so every field is filled
 * through setters. getInnerInstance returns the same struct those setters write to.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.combined_input;

public class CombinedInput extends Input {

	private combined_input mCombinedInput;

	public CombinedInput() {
		mCombinedInput = new combined_input();
	}

	@Override
	public combined_input getInnerInstance() {
		return mCombinedInput;
	}

	/**
	 * 贷款期数
	 */
	public int getLoanMonths() {
		return mCombinedInput.getLoan_months();
	}

	/**
	 * Both parts share this value, since there is a single term field rather than one per loan.
	 */
	public void setLoanMonths(int loan_months) {
		mCombinedInput.setLoan_months(loan_months);
	}

	/**
	 * 公积金：还款月份（下标从0起）
	 */
	public int getInstalmentMonth() {
		return mCombinedInput.getInstalment_month();
	}

	public void setInstalmentMonth(int instalment_month) {
		mCombinedInput.setInstalment_month(instalment_month);
	}

	/**
	 * 公积金：贷款金额 单位：万元
	 */
	public double getAccumulationLoanAmount() {
		return mCombinedInput.getAccumulation_loan_amount();
	}

	public void setAccumulationLoanAmount(double accumulation_loan_amount) {
		mCombinedInput.setAccumulation_loan_amount(accumulation_loan_amount);
	}

	/**
	 * 公积金：年利率
	 */
	public double getAccumulationAnnualRate() {
		return mCombinedInput.getAccumulation_annual_rate();
	}

	public void setAccumulationAnnualRate(double accumulation_annual_rate) {
		mCombinedInput.setAccumulation_annual_rate(accumulation_annual_rate);
	}

	/**
	 * 商贷：贷款金额 单位：万元
	 */
	public double getCommercialLoanAmount() {
		return mCombinedInput.getCommercial_loan_amount();
	}

	/**
	 * The amount is stored as given, with no check that either loan amount is positive.
	 */
	public void setCommercialLoanAmount(double commercial_loan_amount) {
		mCombinedInput.setCommercial_loan_amount(commercial_loan_amount);
	}

	/**
	 * 商贷：年利率
	 */
	public double getCommercialAnnualRate() {
		return mCombinedInput.getCommercial_annual_rate();
	}

	public void setCommercialAnnualRate(double commercial_annual_rate) {
		mCombinedInput.setCommercial_annual_rate(commercial_annual_rate);
	}

}
