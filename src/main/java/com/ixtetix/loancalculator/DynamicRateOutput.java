/*
 * Exposes the results of a changing-rate loan calculation held in a native dynamic_rate_output
 * struct. The class keeps no values of its own: every getter and setter reads or writes the struct
 * in mDynamicRateOutput, so that struct is the one store of the status code, the two totals and
 * the four monthly payments. A caller starts from an empty struct, adopts one built elsewhere, or
 * fills all seven fields at once.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.dynamic_rate_output;

public class DynamicRateOutput extends Output {

	private static final long serialVersionUID = -8028243880783273574L;

	/**
	 * The only state; each constructor sets it and nothing reassigns it, so every accessor acts on
	 * the same struct for the life of the object.
	 */
	private dynamic_rate_output mDynamicRateOutput;

	public DynamicRateOutput() {
		mDynamicRateOutput = new dynamic_rate_output();
	}

	/**
	 * Keeps the given reference instead of copying it, so setters here and any other holder of
	 * that struct see each other's changes; a null argument makes every accessor throw
	 * NullPointerException.
	 */
	public DynamicRateOutput(dynamic_rate_output dynamicRateOutput) {
		mDynamicRateOutput = dynamicRateOutput;
	}

	public DynamicRateOutput(int statusCode, double total_interest,
			double total_payment, double origal_month_pay,
			double first_change_month_pay,
			double second_change_month_pay, double third_change_month_pay) {
		mDynamicRateOutput = new dynamic_rate_output();
		mDynamicRateOutput.setStatus_code(statusCode);
		mDynamicRateOutput.setTotal_interest(total_interest);
		mDynamicRateOutput.setTotal_payment(total_payment);
		mDynamicRateOutput.setOrigal_month_pay(origal_month_pay);
		mDynamicRateOutput.setFirst_change_month_pay(first_change_month_pay);
		mDynamicRateOutput.setSecond_change_month_pay(second_change_month_pay);
		mDynamicRateOutput.setThird_change_month_pay(third_change_month_pay);
	}

	public int getStatusCode() {
		return mDynamicRateOutput.getStatus_code();
	}

	public void setStatusCode(int statusCode) {
		mDynamicRateOutput.setStatus_code(statusCode);
	}

	public double getTotalInterest() {
		return mDynamicRateOutput.getTotal_interest();
	}

	public void setTotalInterest(double total_interest) {
		mDynamicRateOutput.setTotal_interest(total_interest);
	}

	public double getTotalPayment() {
		return mDynamicRateOutput.getTotal_payment();
	}

	public void setTotalPayment(double total_payment) {
		mDynamicRateOutput.setTotal_payment(total_payment);
	}

	public double getOrigalMonthPay() {
		return mDynamicRateOutput.getOrigal_month_pay();
	}

	public void setOrigalMonthPay(double origal_month_pay) {
		mDynamicRateOutput.setOrigal_month_pay(origal_month_pay);
	}

	public double getFirstChangeMonthPay() {
		return mDynamicRateOutput.getFirst_change_month_pay();
	}

	public void setFirstChangeMonthPay(double first_change_month_pay) {
		mDynamicRateOutput.setFirst_change_month_pay(first_change_month_pay);
	}

	public double getSecondChangeMonthPay() {
		return mDynamicRateOutput.getSecond_change_month_pay();
	}

	public void setSecondChangeMonthPay(double second_change_month_pay) {
		mDynamicRateOutput.setSecond_change_month_pay(second_change_month_pay);
	}

	public double getThirdChangeMonthPay() {
		return mDynamicRateOutput.getThird_change_month_pay();
	}

	public void setThirdChangeMonthPay(double third_change_month_pay) {
		mDynamicRateOutput.setThird_change_month_pay(third_change_month_pay);
	}

}
