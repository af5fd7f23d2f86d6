/*
 * Wraps a native input struct with income, bonus, a start pay point, a tax section count and two
 * pointer-typed fields, all accessed through IncomeBonusJNI using the stored address.
 * Pointer-typed setters pass only an address taken with getCPtr, and getters return null for 0 or
 * otherwise a new wrapper created with ownership false. finalize does nothing, so an owned struct
 * is released only by delete().
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class income_bonus_input implements Serializable{
	private static final long serialVersionUID = 3593321353845641941L;
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected income_bonus_input(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Maps null to 0 for passing as a native address.
	 */
	protected static long getCPtr( income_bonus_input obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
	}

	/**
	 * Frees only an owned struct, then zeroes the address, so later calls do nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				IncomeBonusJNI.delete_income_bonus_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setIncome(double value) {
		IncomeBonusJNI.income_bonus_input_income_set(swigCPtr, this, value);
	}

	public double getIncome() {
		return IncomeBonusJNI.income_bonus_input_income_get(swigCPtr, this);
	}

	/**
	 * Passes only the wrapper's address; a null value becomes 0.
	 */
	public void setInfo( SWIGTYPE_p_insure_fund_info value) {
		IncomeBonusJNI.income_bonus_input_info_set(swigCPtr, this, SWIGTYPE_p_insure_fund_info.getCPtr(value));
	}

	/**
	 * Returns null for address 0, otherwise a fresh wrapper with ownership false on each call.
	 */
	public SWIGTYPE_p_insure_fund_info getInfo() {
		long cPtr = IncomeBonusJNI.income_bonus_input_info_get(swigCPtr, this );
		return (cPtr == 0) ? null : new SWIGTYPE_p_insure_fund_info(cPtr, false );
	}

	public void setTax_section_count(int value) {
		IncomeBonusJNI.income_bonus_input_tax_section_count_set(swigCPtr, this, value);
	}

	public int getTax_section_count() {
		return IncomeBonusJNI.income_bonus_input_tax_section_count_get(swigCPtr, this);
	}

	/**
	 * The wrapped type is a pointer to a pointer; like the other pointer-typed fields, only its
	 * address is handed over, and null becomes 0.
	 */
	public void setSet( SWIGTYPE_p_p_it_set value) {
		IncomeBonusJNI.income_bonus_input_set_set(swigCPtr, this, SWIGTYPE_p_p_it_set.getCPtr(value));
	}

	/**
	 * Returns null for address 0, otherwise a new wrapper with ownership false.
	 */
	public SWIGTYPE_p_p_it_set getSet() {
		long cPtr = IncomeBonusJNI.income_bonus_input_set_get(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_p_it_set(cPtr, false);
	}

	public void setStart_pay_point(double value) {
		IncomeBonusJNI.income_bonus_input_start_pay_point_set(swigCPtr, this, value);
	}

	public double getStart_pay_point() {
		return IncomeBonusJNI.income_bonus_input_start_pay_point_get(swigCPtr, this);
	}

	public void setBonus(double value) {
		IncomeBonusJNI.income_bonus_input_bonus_set(swigCPtr, this, value);
	}

	public double getBonus() {
		return IncomeBonusJNI.income_bonus_input_bonus_get(swigCPtr, this);
	}

	/**
	 * Allocates a new struct and owns it.
	 */
	public income_bonus_input() {
		this(IncomeBonusJNI.new_income_bonus_input(), true);
	}

}
