/*
 * Wraps a native result struct that combines two nested result addresses with a total income
 * value, all reached through IncomeBonusJNI using the stored address. Nested results come back as
 * fresh wrappers created with ownership false, or null when the address is 0. The class is not
 * Serializable, and finalize does nothing, so an owned struct is released only by delete().
 */
package com.ixtetix.swig;

public class income_bonus_output {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected income_bonus_output(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(income_bonus_output obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				IncomeBonusJNI.delete_income_bonus_output(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Passes only the wrapper's address through getCPtr; a null value becomes 0.
	 */
	public void setIt_output(SWIGTYPE_p_income_tax_output value) {
		IncomeBonusJNI.income_bonus_output_it_output_set(swigCPtr, this,
				SWIGTYPE_p_income_tax_output.getCPtr(value));
	}

	/**
	 * Returns null for address 0; otherwise a new wrapper with ownership false on each call.
	 */
	public SWIGTYPE_p_income_tax_output getIt_output() {
		long cPtr = IncomeBonusJNI.income_bonus_output_it_output_get(swigCPtr,
				this);
		return (cPtr == 0) ? null
				: new SWIGTYPE_p_income_tax_output(cPtr, false);
	}

	public void setYeb_output(SWIGTYPE_p_year_end_bonus_output value) {
		IncomeBonusJNI.income_bonus_output_yeb_output_set(swigCPtr, this,
				SWIGTYPE_p_year_end_bonus_output.getCPtr(value));
	}

	/**
	 * Same rule as getIt_output: null for 0, else a fresh wrapper with ownership false.
	 */
	public SWIGTYPE_p_year_end_bonus_output getYeb_output() {
		long cPtr = IncomeBonusJNI.income_bonus_output_yeb_output_get(swigCPtr,
				this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_year_end_bonus_output(cPtr,
				false);
	}

	public void setTotal_income(double value) {
		IncomeBonusJNI.income_bonus_output_total_income_set(swigCPtr, this,
				value);
	}

	public double getTotal_income() {
		return IncomeBonusJNI
				.income_bonus_output_total_income_get(swigCPtr, this);
	}

	/**
	 * Allocates a new struct and owns it.
	 */
	public income_bonus_output() {
		this(IncomeBonusJNI.new_income_bonus_output(), true);
	}

}
