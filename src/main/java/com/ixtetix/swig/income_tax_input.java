/*
 * Wraps a native tax input struct with income, a start pay point, a tax section count, a reverse
 * flag and two pointer-typed fields, each accessed through IncomeTaxJNI using the stored address.
 * It has the same fields as income_bonus_input, except that reverse takes the place of bonus.
 * Although it is Serializable, default serialization writes only swigCMemOwn and swigCPtr, because
 * every value lives in native memory. finalize does nothing, so only delete() frees an owned
 * struct.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class income_tax_input implements Serializable{
	private static final long serialVersionUID = 2165167172017230089L;
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected income_tax_input(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Maps null to 0 for passing as a native address.
	 */
	protected static long getCPtr(income_tax_input obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
	}

	/**
	 * Clears ownership before the native free and zeroes the address afterwards, so repeated calls
	 * free at most once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				IncomeTaxJNI.delete_income_tax_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setIncome(double value) {
		IncomeTaxJNI.income_tax_input_income_set(swigCPtr, this, value);
	}

	public double getIncome() {
		return IncomeTaxJNI.income_tax_input_income_get(swigCPtr, this);
	}

	/**
	 * Passes only the wrapper's address; a null value becomes 0.
	 */
	public void setInfo(SWIGTYPE_p_insure_fund_info value) {
		IncomeTaxJNI.income_tax_input_info_set(swigCPtr, this,
				SWIGTYPE_p_insure_fund_info.getCPtr(value));
	}

	/**
	 * Returns null for address 0, otherwise a new wrapper with ownership false.
	 */
	public SWIGTYPE_p_insure_fund_info getInfo() {
		long cPtr = IncomeTaxJNI.income_tax_input_info_get(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_insure_fund_info(cPtr,
				false);
	}

	public void setTax_section_count(int value) {
		IncomeTaxJNI.income_tax_input_tax_section_count_set(swigCPtr, this,
				value);
	}

	public int getTax_section_count() {
		return IncomeTaxJNI.income_tax_input_tax_section_count_get(swigCPtr,
				this);
	}

	/**
	 * Passes the pointer-to-pointer wrapper's address; a null value becomes 0.
	 */
	public void setSet(SWIGTYPE_p_p_it_set value) {
		IncomeTaxJNI.income_tax_input_set_set(swigCPtr, this,
				SWIGTYPE_p_p_it_set.getCPtr(value));
	}

	/**
	 * Returns null for address 0, otherwise a new wrapper with ownership false on each call.
	 */
	public SWIGTYPE_p_p_it_set getSet() {
		long cPtr = IncomeTaxJNI.income_tax_input_set_get(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_p_it_set(cPtr, false);
	}

	public void setStart_pay_point(double value) {
		IncomeTaxJNI.income_tax_input_start_pay_point_set(swigCPtr, this, value);
	}

	public double getStart_pay_point() {
		return IncomeTaxJNI.income_tax_input_start_pay_point_get(swigCPtr, this);
	}

	public void setReverse(boolean value) {
		IncomeTaxJNI.income_tax_input_reverse_set(swigCPtr, this, value);
	}

	public boolean getReverse() {
		return IncomeTaxJNI.income_tax_input_reverse_get(swigCPtr, this);
	}

	/**
	 * Allocates a new struct and owns it.
	 */
	public income_tax_input() {
		this(IncomeTaxJNI.new_income_tax_input(), true);
	}

}
