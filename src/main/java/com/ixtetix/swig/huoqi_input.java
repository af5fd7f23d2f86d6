/*
 * Wraps a native input struct of two long time values, a rate and a principal, each read and
 * written through HuoQiJNI using the stored address. The no-argument constructor allocates and
 * owns the struct; delete(), also run from finalize, frees an owned struct once and then zeroes
 * the address.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class huoqi_input implements Serializable{
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected huoqi_input(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Maps null to 0 for passing as a native address.
	 */
	protected static long getCPtr(huoqi_input obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Once the address is 0, further calls do nothing, so the call from finalize after an explicit
	 * delete() frees nothing twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				HuoQiJNI.delete_huoqi_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setStart_time(long value) {
		HuoQiJNI.huoqi_input_start_time_set(swigCPtr, this, value);
	}

	public long getStart_time() {
		return HuoQiJNI.huoqi_input_start_time_get(swigCPtr, this);
	}

	public void setEnd_time(long value) {
		HuoQiJNI.huoqi_input_end_time_set(swigCPtr, this, value);
	}

	public long getEnd_time() {
		return HuoQiJNI.huoqi_input_end_time_get(swigCPtr, this);
	}

	public void setRate(double value) {
		HuoQiJNI.huoqi_input_rate_set(swigCPtr, this, value);
	}

	public double getRate() {
		return HuoQiJNI.huoqi_input_rate_get(swigCPtr, this);
	}

	public void setPrincipal(double value) {
		HuoQiJNI.huoqi_input_principal_set(swigCPtr, this, value);
	}

	public double getPrincipal() {
		return HuoQiJNI.huoqi_input_principal_get(swigCPtr, this);
	}

	public huoqi_input() {
		this(HuoQiJNI.new_huoqi_input(), true);
	}

}
