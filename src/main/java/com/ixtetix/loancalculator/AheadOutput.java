/*
 * Wraps an ahead_output swig object so the result of a calculation can be read, or built, through
 * Java-style accessors. Each getter and setter forwards to one field of the single wrapped object.
 * The object can be created fresh, wrapped from an existing result, or filled from nine values at
 * once.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.ahead_output;

public class AheadOutput extends Output {
	/**
	 * Shared by all accessors. With the wrapping constructor it is the caller's own object, so
	 * setters here change that object too.
	 */
	private ahead_output mAheadOutput;

	public AheadOutput() {
		mAheadOutput = new ahead_output();
	}

	/**
	 * Stores the given reference as is. A null argument makes every accessor throw
	 * NullPointerException.
	 */
	public AheadOutput(ahead_output output) {
		mAheadOutput = output;
	}

	/**
	 * Sets every field in parameter order. Each int and double is passed straight through with no
	 * checks.
	 */
	public AheadOutput(int status_code, double original_month_pay,
			int original_last_time, double paid_amount, double paid_interest,
			double pay_once_amount, double next_month_amount,
			double save_interest, int new_last_time) {
		mAheadOutput = new ahead_output();
		mAheadOutput.setStatus_code(status_code);
		mAheadOutput.setOriginal_month_pay(original_month_pay);
		mAheadOutput.setOriginal_last_time(original_last_time);
		mAheadOutput.setPaid_amount(paid_amount);
		mAheadOutput.setPaid_interest(paid_interest);
		mAheadOutput.setPay_once_amount(pay_once_amount);
		mAheadOutput.setNext_month_amount(next_month_amount);
		mAheadOutput.setSave_interest(save_interest);
		mAheadOutput.setNew_last_time(new_last_time);
	}

	/**
	 * Returns the status exactly as stored in the wrapped object; this wrapper does not interpret
	 * it.
	 */
	public int getStatusCode() {
		return mAheadOutput.getStatus_code();
	}

	public void setStatusCode(int statusCode) {
		mAheadOutput.setStatus_code(statusCode);
	}

	public double getOriginalMonthPay() {
		return mAheadOutput.getOriginal_month_pay();
	}

	public void setOriginalMonthPay(double originalMonthPay) {
		mAheadOutput.setOriginal_month_pay(originalMonthPay);
	}

	public int getOriginalLastTime() {
		return mAheadOutput.getOriginal_last_time();
	}

	public void setOriginalLastTime(int originalLastTime) {
		mAheadOutput.setOriginal_last_time(originalLastTime);
	}

	public double getPaidAmount() {
		return mAheadOutput.getPaid_amount();
	}

	public void setPaidAmount(double paidAmount) {
		mAheadOutput.setPaid_amount(paidAmount);
	}

	public double getPaidInterest() {
		return mAheadOutput.getPaid_interest();
	}

	public void setPaidInterest(double paidInterest) {
		mAheadOutput.setPaid_interest(paidInterest);
	}

	public double getPayOnceAmount() {
		return mAheadOutput.getPay_once_amount();
	}

	public void setPayOnceAmount(double payOnceAmount) {
		mAheadOutput.setPay_once_amount(payOnceAmount);
	}

	public double getNextMonthAmount() {
		return mAheadOutput.getNext_month_amount();
	}

	public void setNextMonthAmount(double nextMonthAmount) {
		mAheadOutput.setNext_month_amount(nextMonthAmount);
	}

	public double getSaveInterest() {
		return mAheadOutput.getSave_interest();
	}

	public void setSaveInterest(double saveInterest) {
		mAheadOutput.setSave_interest(saveInterest);
	}

	public int getNewLastTime() {
		return mAheadOutput.getNew_last_time();
	}

	public void setNewLastTime(int newLastTime) {
		mAheadOutput.setNew_last_time(newLastTime);
	}

}
