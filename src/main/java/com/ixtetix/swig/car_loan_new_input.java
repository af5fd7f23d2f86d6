/*
 * Java-side handle for a native car loan input struct that combines loan terms with a pointer to
 * an insurance input. Fields are read and written one CarLoanJNI call at a time. delete, also
 * called from finalize, frees the struct only when this handle owns it.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class car_loan_new_input implements Serializable {
	/**
	 * No custom serialization methods exist, so the stream carries only swigCPtr and swigCMemOwn
	 * and none of the field values.
	 */
	private static final long serialVersionUID = -6107040350196144628L;
	private long swigCPtr;
	protected boolean swigCMemOwn;

	/**
	 * Protected, so only the package and subclasses can wrap an existing address.
	 */
	protected car_loan_new_input(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(car_loan_new_input obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CarLoanJNI.delete_car_loan_new_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setCar_full_input(SWIGTYPE_p_car_full_input value) {
		CarLoanJNI.car_loan_new_input_car_full_input_set(swigCPtr, this, SWIGTYPE_p_car_full_input.getCPtr(value));
	}

	/// <summary>
	/// 商业险输入
	/// </summary>
	public SWIGTYPE_p_car_full_input getCar_full_input() {
		long cPtr = CarLoanJNI.car_loan_new_input_car_full_input_get(swigCPtr, this);
		// A zero address becomes null. Otherwise the pointer wrapper is built with ownership
		// false, so it is not marked as owning the nested struct.
		return (cPtr == 0) ? null : new SWIGTYPE_p_car_full_input(cPtr, false);
	}

	public void setFirst_pay_rate(double value) {
		CarLoanJNI.car_loan_new_input_first_pay_rate_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 首付比例，传入首付比例，例如传入0.1表示10%
	/// </summary>
	public double getFirst_pay_rate() {
		return CarLoanJNI.car_loan_new_input_first_pay_rate_get(swigCPtr, this);
	}

	public void setLoan_month(int value) {
		CarLoanJNI.car_loan_new_input_loan_month_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 贷款期限，传入月份数
	/// </summary>
	public int getLoan_month() {
		return CarLoanJNI.car_loan_new_input_loan_month_get(swigCPtr, this);
	}

	public void setAnnual_rate(double value) {
		CarLoanJNI.car_loan_new_input_annual_rate_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 贷款年利率，例如传入0.06表示6%
	/// </summary>
	public double getAnnual_rate() {
		return CarLoanJNI.car_loan_new_input_annual_rate_get(swigCPtr, this);
	}

	public car_loan_new_input() {
		this(CarLoanJNI.new_car_loan_new_input(), true);
	}

}
