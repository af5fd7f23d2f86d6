/*
 * Wraps a native result struct holding a status code, an interest value and a
 * principal-plus-interest value, all accessed through HuoQiJNI using the stored address. It is not
 * Serializable; finalize calls delete(), which frees an owned struct once and zeroes the address.
 */
package com.ixtetix.swig;

public class huoqi_output {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected huoqi_output(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Maps null to 0 for passing as a native address.
	 */
	protected static long getCPtr(huoqi_output obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Clears ownership before the native free, so the struct is freed at most once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				HuoQiJNI.delete_huoqi_output(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setStatus_code(int value) {
		HuoQiJNI.huoqi_output_status_code_set(swigCPtr, this, value);
	}

	public int getStatus_code() {
		return HuoQiJNI.huoqi_output_status_code_get(swigCPtr, this);
	}

	public void setInterest(double value) {
		HuoQiJNI.huoqi_output_interest_set(swigCPtr, this, value);
	}

	public double getInterest() {
		return HuoQiJNI.huoqi_output_interest_get(swigCPtr, this);
	}

	public void setPrincipal_interest(double value) {
		HuoQiJNI.huoqi_output_principal_interest_set(swigCPtr, this, value);
	}

	public double getPrincipal_interest() {
		return HuoQiJNI.huoqi_output_principal_interest_get(swigCPtr, this);
	}

	/**
	 * Allocates a new struct and owns it.
	 */
	public huoqi_output() {
		this(HuoQiJNI.new_huoqi_output(), true);
	}

}
