/*
 * Wraps native balloon-loan inputs: loan amount, term, instalment month, a boolean method switch,
 * annual rate, a rate change and calc_months. Each accessor forwards the struct's address and this
 * to a static BalloonJNI call. When the object owns its struct, it frees it through BalloonJNI.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class balloon_input implements Serializable {
	/**
	 * A fixed stream version id for Java serialization. Serialization covers only the address and
	 * ownership fields, not the struct's field values.
	 */
	private static final long serialVersionUID = -1286493815783406587L;
	private long swigCPtr;
	
	protected boolean swigCMemOwn;
	
	protected balloon_input(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	protected static long getCPtr(balloon_input obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	@Override
	protected void finalize() {
		delete();
	}
	
	/**
	 * Frees the struct at most once. The owner flag is cleared before BalloonJNI releases it, and
	 * the address is zeroed whether or not this object owned it.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				BalloonJNI.delete_balloon_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public void setLoan_amount(double value) {
		BalloonJNI.balloon_input_loan_amount_set(swigCPtr, this, value);
	}
	
	public double getLoan_amount() {
		return BalloonJNI.balloon_input_loan_amount_get(swigCPtr, this);
	}
	
	public void setLoan_months(int value) {
		BalloonJNI.balloon_input_loan_months_set(swigCPtr, this, value);
	}
	
	public int getLoan_months() {
		return BalloonJNI.balloon_input_loan_months_get(swigCPtr, this);
	}
	
	public void setInstalment_month(int value) {
		BalloonJNI.balloon_input_instalment_month_set(swigCPtr, this, value);
	}
	
	public int getInstalment_month() {
		return BalloonJNI.balloon_input_instalment_month_get(swigCPtr, this);
	}
	
	public void setMethod(boolean value) {
		BalloonJNI.balloon_input_method_set(swigCPtr, this, value);
	}
	
	public boolean getMethod() {
		return BalloonJNI.balloon_input_method_get(swigCPtr, this);
	}
	
	public void setAnnual_rate(double value) {
		BalloonJNI.balloon_input_annual_rate_set(swigCPtr, this, value);
	}
	
	public double getAnnual_rate() {
		return BalloonJNI.balloon_input_annual_rate_get(swigCPtr, this);
	}
	
	public void setRate_change(double value) {
		BalloonJNI.balloon_input_rate_change_set(swigCPtr, this, value);
	}
	
	public double getRate_change() {
		return BalloonJNI.balloon_input_rate_change_get(swigCPtr, this);
	}
	
	public void setCalc_months(int value) {
		BalloonJNI.balloon_input_calc_months_set(swigCPtr, this, value);
	}
	
	public int getCalc_months() {
		return BalloonJNI.balloon_input_calc_months_get(swigCPtr, this);
	}
	
	/**
	 * Allocates a new input struct natively and owns it.
	 */
	public balloon_input() {
		this(BalloonJNI.new_balloon_input(), true);
	}
	
}
