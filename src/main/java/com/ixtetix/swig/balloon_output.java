/*
 * Holds balloon-loan results in a native struct. These are a status code, total payment and
 * interest, a new rate, principal and interest figures for the first and last periods, and a first
 * remaining balance. Each getter reads the native value through BalloonJNI on every call, so
 * nothing is cached on the Java side.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class balloon_output implements Serializable {
	private static final long serialVersionUID = -716006117605295847L;
	private long swigCPtr;
	
	protected boolean swigCMemOwn;
	
	/**
	 * Wraps an existing address; with cMemoryOwn false, the struct outlives this object and is
	 * left for its owner to free.
	 */
	protected balloon_output(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Returns 0 for null, so callers can pass a missing output as a null address.
	 */
	protected static long getCPtr(balloon_output obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	@Override
	protected void finalize() {
		delete();
	}
	
	/**
	 * Example: an object wrapped with cMemoryOwn false only has its address zeroed here;
	 * BalloonJNI.delete_balloon_output runs only for owned structs.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				BalloonJNI.delete_balloon_output(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public void setStatus_code(int value) {
		BalloonJNI.balloon_output_status_code_set(swigCPtr, this, value);
	}
	
	public int getStatus_code() {
		return BalloonJNI.balloon_output_status_code_get(swigCPtr, this);
	}
	
	public void setTotal_payment(double value) {
		BalloonJNI.balloon_output_total_payment_set(swigCPtr, this, value);
	}
	
	public double getTotal_payment() {
		return BalloonJNI.balloon_output_total_payment_get(swigCPtr, this);
	}
	
	public void setTotal_interest(double value) {
		BalloonJNI.balloon_output_total_interest_set(swigCPtr, this, value);
	}
	
	public double getTotal_interest() {
		return BalloonJNI.balloon_output_total_interest_get(swigCPtr, this);
	}
	
	public void setNew_rate(double value) {
		BalloonJNI.balloon_output_new_rate_set(swigCPtr, this, value);
	}
	
	public double getNew_rate() {
		return BalloonJNI.balloon_output_new_rate_get(swigCPtr, this);
	}
	
	public void setFirst_principal(double value) {
		BalloonJNI.balloon_output_first_principal_set(swigCPtr, this, value);
	}
	
	public double getFirst_principal() {
		return BalloonJNI.balloon_output_first_principal_get(swigCPtr, this);
	}
	
	public void setFirst_interest(double value) {
		BalloonJNI.balloon_output_first_interest_set(swigCPtr, this, value);
	}
	
	public double getFirst_interest() {
		return BalloonJNI.balloon_output_first_interest_get(swigCPtr, this);
	}
	
	public void setFirst_remain(double value) {
		BalloonJNI.balloon_output_first_remain_set(swigCPtr, this, value);
	}
	
	public double getFirst_remain() {
		return BalloonJNI.balloon_output_first_remain_get(swigCPtr, this);
	}
	
	public void setLast_principal(double value) {
		BalloonJNI.balloon_output_last_principal_set(swigCPtr, this, value);
	}
	
	public double getLast_principal() {
		return BalloonJNI.balloon_output_last_principal_get(swigCPtr, this);
	}
	
	public void setLast_interest(double value) {
		BalloonJNI.balloon_output_last_interest_set(swigCPtr, this, value);
	}
	
	public double getLast_interest() {
		return BalloonJNI.balloon_output_last_interest_get(swigCPtr, this);
	}
	
	public balloon_output() {
		// Allocates and owns a fresh output struct; if delete is never called, garbage collection
		// frees it through finalize.
		this(BalloonJNI.new_balloon_output(), true);
	}
	
}
