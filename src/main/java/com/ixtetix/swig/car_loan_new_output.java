/*
 * Java-side handle for a native car loan result struct: integer money amounts plus a pointer to an
 * insurance output. Each value is read or written by one CarLoanJNI call on swigCPtr. delete, also
 * run by finalize, frees the struct only when this handle owns it and then zeroes the address.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class car_loan_new_output implements Serializable {
	/**
	 * Default serialization covers only the address and the ownership flag, not the amounts.
	 */
	private static final long serialVersionUID = 2762803917298215308L;
	private long swigCPtr;
	protected boolean swigCMemOwn;

	/**
	 * Wraps an existing address without allocating; only package code and subclasses can call it.
	 */
	protected car_loan_new_output(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Protected here, so only the package and subclasses can obtain the raw address.
	 */
	protected static long getCPtr(car_loan_new_output obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CarLoanJNI.delete_car_loan_new_output(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setCar_full_output(SWIGTYPE_p_car_full_output value) {
		CarLoanJNI.car_loan_new_output_car_full_output_set(swigCPtr, this, SWIGTYPE_p_car_full_output.getCPtr(value));
	}

	public SWIGTYPE_p_car_full_output getCar_full_output() {
		long cPtr = CarLoanJNI.car_loan_new_output_car_full_output_get(swigCPtr, this);
		// Returns null for address 0. Otherwise the nested output pointer is wrapped with
		// ownership false.
		return (cPtr == 0) ? null : new SWIGTYPE_p_car_full_output(cPtr, false);
	}

	/**
	 * Each setter overwrites one stored amount. The other amounts are not recomputed here, so the
	 * totals may no longer match.
	 */
	public void setLoan_amount(int value) {
		CarLoanJNI.car_loan_new_output_loan_amount_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 贷款总金额，单位：元，四舍五入
	/// </summary>
	public int getLoan_amount() {
		return CarLoanJNI.car_loan_new_output_loan_amount_get(swigCPtr, this);
	}

	public void setFirst_pay_amount(int value) {
		CarLoanJNI.car_loan_new_output_first_pay_amount_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 首付总金额，单位：元，四舍五入
	/// </summary>
	public int getFirst_pay_amount() {
		return CarLoanJNI.car_loan_new_output_first_pay_amount_get(swigCPtr, this);
	}

	public void setMonthly_payment(int value) {
		CarLoanJNI.car_loan_new_output_monthly_payment_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 月供金额，单位：元，四舍五入
	/// </summary>
	public int getMonthly_payment() {
		return CarLoanJNI.car_loan_new_output_monthly_payment_get(swigCPtr, this);
	}

	public void setFirst_month_total_payment(int value) {
		CarLoanJNI.car_loan_new_output_first_month_total_payment_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 首月供总金额，单位：元，四舍五入
	/// </summary>
	public int getFirst_month_total_payment() {
		return CarLoanJNI.car_loan_new_output_first_month_total_payment_get(swigCPtr, this);
	}

	public void setTotal_payment(int value) {
		CarLoanJNI.car_loan_new_output_total_payment_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 贷款总本息，单位：元，四舍五入
	/// </summary>
	public int getTotal_payment() {
		return CarLoanJNI.car_loan_new_output_total_payment_get(swigCPtr, this);
	}

	public void setMore_payment(int value) {
		CarLoanJNI.car_loan_new_output_more_payment_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 多还金额，单位：元，四舍五入
	/// </summary>
	public int getMore_payment() {
		return CarLoanJNI.car_loan_new_output_more_payment_get(swigCPtr, this);
	}

	/**
	 * Allocates a new native struct owned by this handle.
	 */
	public car_loan_new_output() {
		this(CarLoanJNI.new_car_loan_new_output(), true);
	}

}
