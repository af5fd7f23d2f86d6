/*
 * Wraps a native house-loan result struct holding a status code and two nested struct addresses,
 * forwarding every access through HouseLoanJNI. Nested results are returned as new wrappers
 * created with ownership false, or null when the stored address is 0; finalize calls delete(),
 * which frees an owned struct once.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class house_loan_output implements Serializable{
	private static final long serialVersionUID = -1371035326409574111L;
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected house_loan_output(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(house_loan_output obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				HouseLoanJNI.delete_house_loan_output(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setStatus_code(int value) {
		HouseLoanJNI.house_loan_output_status_code_set(swigCPtr, this, value);
	}

	public int getStatus_code() {
		return HouseLoanJNI.house_loan_output_status_code_get(swigCPtr, this);
	}

	/**
	 * Stores only value's address, taken through getCPtr; a null value stores 0.
	 */
	public void setAverage_capital(SWIGTYPE_p_average_capital_loan_output value) {
		HouseLoanJNI.house_loan_output_average_capital_set(swigCPtr, this,
				SWIGTYPE_p_average_capital_loan_output.getCPtr(value))	;
	}

	/**
	 * Builds a new wrapper on each call, so two calls give distinct Java objects for the same
	 * native address.
	 */
	public SWIGTYPE_p_average_capital_loan_output getAverage_capital() {
		long cPtr = HouseLoanJNI.house_loan_output_average_capital_get(swigCPtr,
				this);
		return (cPtr == 0) ? null
				: new SWIGTYPE_p_average_capital_loan_output(cPtr, false)		;
	}

	public void setAverage_capital_plus_interest(
			SWIGTYPE_p_average_capital_plus_interest_loan_output value) {
		HouseLoanJNI.house_loan_output_average_capital_plus_interest_set(swigCPtr,
				this,
				SWIGTYPE_p_average_capital_plus_interest_loan_output.getCPtr(value))	;
	}

	/**
	 * Same rule as getAverage_capital: null for address 0, otherwise a fresh wrapper with
	 * ownership false.
	 */
	public SWIGTYPE_p_average_capital_plus_interest_loan_output getAverage_capital_plus_interest() {
		long cPtr = HouseLoanJNI.house_loan_output_average_capital_plus_interest_get(
				swigCPtr, this);
		return (cPtr == 0) ? null
				: new SWIGTYPE_p_average_capital_plus_interest_loan_output(cPtr,
						false)	;
	}

	/**
	 * Allocates a new struct and owns it.
	 */
	public house_loan_output() {
		this(HouseLoanJNI.new_house_loan_output(), true);
	}

}
