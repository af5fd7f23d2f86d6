package com.ixtetix.swig;

import java.io.Serializable;

public class ahead_input implements Serializable {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected ahead_input(long cPtr,
			boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ahead_input obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize()
	{
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				AheadJNI.delete_ahead_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setPay_method(boolean value) {
		AheadJNI.ahead_input_pay_method_set(swigCPtr, this, value);
	}

	public boolean getPay_method() {
		return AheadJNI.ahead_input_pay_method_get(swigCPtr, this);
	}

	public void setLoan_amount(double value) {
		AheadJNI.ahead_input_loan_amount_set(swigCPtr, this, value);
	}

	public double getLoan_amount() {
		return AheadJNI.ahead_input_loan_amount_get(swigCPtr, this);
	}

	public void setLoan_months(int value) {
		AheadJNI.ahead_input_loan_months_set(swigCPtr, this, value);
	}

	public int getLoan_months() {
		return AheadJNI.ahead_input_loan_months_get(swigCPtr, this);
	}

	public void setAnnual_rate(double value) {
		AheadJNI.ahead_input_annual_rate_set(swigCPtr, this, value);
	}

	public double getAnnual_rate() {
		return AheadJNI.ahead_input_annual_rate_get(swigCPtr, this);
	}

	public void setFirst_time(int value) {
		AheadJNI.ahead_input_first_time_set(swigCPtr, this, value);
	}

	public int getFirst_time() {
		return AheadJNI.ahead_input_first_time_get(swigCPtr, this);
	}

	public void setAhead_time(int value) {
		AheadJNI.ahead_input_ahead_time_set(swigCPtr, this, value);
	}

	public int getAhead_time() {
		return AheadJNI.ahead_input_ahead_time_get(swigCPtr, this);
	}

	public void setIs_pay_off(boolean value) {
		AheadJNI.ahead_input_is_pay_off_set(swigCPtr, this, value);
	}

	public boolean getIs_pay_off() {
		return AheadJNI.ahead_input_is_pay_off_get(swigCPtr, this);
	}

	public void setAhead_pay_amount(double value) {
		AheadJNI.ahead_input_ahead_pay_amount_set(swigCPtr, this, value);
	}

	public double getAhead_pay_amount() {
		return AheadJNI.ahead_input_ahead_pay_amount_get(swigCPtr, this);
	}

	public ahead_input() {
		this(AheadJNI.new_ahead_input(), true);
	}

}
