/*
 * Gives the ahead_input swig object a Java-style interface for building and reading the input of a
 * calculation. Each accessor reads or writes one field of the wrapped object. getInnerInstance
 * hands that same object to callers that need the native type.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.ahead_input;

public class AheadInput extends Input {
	/**
	 * Created in each constructor and never replaced, so all accessors share one underlying
	 * object.
	 */
	private ahead_input mAheadInput;

	public AheadInput() {
		mAheadInput = new ahead_input();
	}

	/**
	 * Fills all eight fields in one step. The no-argument constructor leaves them as a new
	 * ahead_input has them.
	 */
	public AheadInput(boolean pay_method, double loan_amount, int loan_months,
			double annual_rate, int first_time, int ahead_time,
			boolean is_pay_off, double ahead_pay_amount) {
		mAheadInput = new ahead_input();
		mAheadInput.setPay_method(pay_method);
		mAheadInput.setLoan_amount(loan_amount);
		mAheadInput.setLoan_months(loan_months);
		mAheadInput.setAnnual_rate(annual_rate);
		mAheadInput.setFirst_time(first_time);
		mAheadInput.setAhead_time(ahead_time);
		mAheadInput.setIs_pay_off(is_pay_off);
		mAheadInput.setAhead_pay_amount(ahead_pay_amount);
	}

	public boolean isPayMethod() {
		return mAheadInput.getPay_method();
	}

	public void setPayMethod(boolean payMethod) {
		mAheadInput.setPay_method(payMethod);
	}

	public double getLoanAmount() {
		return mAheadInput.getLoan_amount();
	}

	public void setLoanAmount(double loanAmount) {
		mAheadInput.setLoan_amount(loanAmount);
	}

	public int getLoanMonths() {
		return mAheadInput.getLoan_months();
	}

	public void setLoanMonths(int loanMonths) {
		mAheadInput.setLoan_months(loanMonths);
	}

	public double getAnnualRate() {
		return mAheadInput.getAnnual_rate();
	}

	public void setAnnualRate(double annualRate) {
		mAheadInput.setAnnual_rate(annualRate);
	}

	/**
	 * Declared long, although setFirstTime accepts only int values; the same holds for
	 * getAheadTime.
	 */
	public long getFirstTime() {
		return mAheadInput.getFirst_time();
	}

	public void setFirstTime(int firstTime) {
		mAheadInput.setFirst_time(firstTime);
	}

	public long getAheadTime() {
		return mAheadInput.getAhead_time();
	}

	public void setAheadTime(int aheadTime) {
		mAheadInput.setAhead_time(aheadTime);
	}

	public boolean isPayOff() {
		return mAheadInput.getIs_pay_off();
	}

	public void setPayOff(boolean isPayOff) {
		mAheadInput.setIs_pay_off(isPayOff);
	}

	public double getAheadPayAmount() {
		return mAheadInput.getAhead_pay_amount();
	}

	public void setAheadPayAmount(double aheadPayAmount) {
		mAheadInput.setAhead_pay_amount(aheadPayAmount);
	}

	/**
	 * Returns the live wrapped object, not a copy, so changes made through it show in this
	 * wrapper's getters.
	 */
	@Override
	public ahead_input getInnerInstance() {
		return mAheadInput;
	}

}
