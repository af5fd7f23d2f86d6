/*
 * Wraps a native struct of insurance and fund parameters. Every value is a double read or written
 * through a paired InsureFundJNI call using the stored pointer, so nothing is cached on the Java
 * side and each getter reflects the struct's current contents. The fields form families by suffix:
 * base, min_base, max_base, gr and dw. Most families cover the pension, medical, unemployment,
 * injury, fertility, major_medical and fund categories. The gr family covers only pension,
 * medical, unemployment, major_medical and fund. Memory is released only through delete(), and
 * toString hands this wrapper to a separate InsureFundInfo class for formatting.
 */
package com.ixtetix.swig;

import com.ixtetix.loancalculator.InsureFundInfo;

public class insure_fund_info {

	/**
	 * Native address of the struct; 0 after delete() or for an empty wrapper. Every accessor
	 * passes it unchecked, so calls after delete() reach native code with 0.
	 */
	private long swigCPtr;
	/**
	 * Decides whether delete() frees the struct. Wrappers built with false, such as the one
	 * returned by ivs_insure_fund_input.getInfo, only view memory owned elsewhere.
	 */
	protected boolean swigCMemOwn;

	/**
	 * Public, so code outside the package can wrap a pointer it obtained. The caller chooses
	 * ownership, and wrapping the same owned pointer twice would let two delete() calls each free
	 * it.
	 */
	public insure_fund_info(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Public and null-tolerant: a null wrapper maps to 0, which ivs_insure_fund_input.setInfo
	 * passes to native code as its pointer argument.
	 */
	public static long getCPtr(insure_fund_info obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	// Native memory is released only through an explicit delete().
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() {
	}

	/**
	 * The ownership flag is cleared before the native call, and the pointer is zeroed even for a
	 * non-owning wrapper. A repeated call therefore does nothing, and a view can be detached
	 * without touching memory that another object owns.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				InsureFundJNI.delete_insure_fund_info(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Start of the base family. Each setter writes one field and its getter reads the same field
	 * back, with no range check on the Java side; for example, setPension_base(5000.0) followed by
	 * getPension_base() returns whatever the native field then holds.
	 */
	public void setPension_base(double value) {
		InsureFundJNI.insure_fund_info_pension_base_set(swigCPtr, this, value);
	}

	public double getPension_base() {
		return InsureFundJNI.insure_fund_info_pension_base_get(swigCPtr, this);
	}

	public void setMedical_base(double value) {
		InsureFundJNI.insure_fund_info_medical_base_set(swigCPtr, this, value);
	}

	public double getMedical_base() {
		return InsureFundJNI.insure_fund_info_medical_base_get(swigCPtr, this);
	}

	public void setUnemployment_base(double value) {
		InsureFundJNI.insure_fund_info_unemployment_base_set(swigCPtr, this, value);
	}

	public double getUnemployment_base() {
		return InsureFundJNI.insure_fund_info_unemployment_base_get(swigCPtr, this);
	}

	public void setInjury_base(double value) {
		InsureFundJNI.insure_fund_info_injury_base_set(swigCPtr, this, value);
	}

	public double getInjury_base() {
		return InsureFundJNI.insure_fund_info_injury_base_get(swigCPtr, this);
	}

	public void setFertility_base(double value) {
		InsureFundJNI.insure_fund_info_fertility_base_set(swigCPtr, this, value);
	}

	public double getFertility_base() {
		return InsureFundJNI.insure_fund_info_fertility_base_get(swigCPtr, this);
	}

	public void setMajor_medical_base(double value) {
		InsureFundJNI.insure_fund_info_major_medical_base_set(swigCPtr, this, value);
	}

	public double getMajor_medical_base() {
		return InsureFundJNI.insure_fund_info_major_medical_base_get(swigCPtr, this);
	}

	public void setFund_base(double value) {
		InsureFundJNI.insure_fund_info_fund_base_set(swigCPtr, this, value);
	}

	public double getFund_base() {
		return InsureFundJNI.insure_fund_info_fund_base_get(swigCPtr, this);
	}

	/**
	 * Start of the min_base family, one field per category in the same order as the base family.
	 */
	public void setPension_min_base(double value) {
		InsureFundJNI.insure_fund_info_pension_min_base_set(swigCPtr, this, value);
	}

	public double getPension_min_base() {
		return InsureFundJNI.insure_fund_info_pension_min_base_get(swigCPtr, this);
	}

	public void setMedical_min_base(double value) {
		InsureFundJNI.insure_fund_info_medical_min_base_set(swigCPtr, this, value);
	}

	public double getMedical_min_base() {
		return InsureFundJNI.insure_fund_info_medical_min_base_get(swigCPtr, this);
	}

	public void setUnemployment_min_base(double value) {
		InsureFundJNI.insure_fund_info_unemployment_min_base_set(swigCPtr, this, value);
	}

	public double getUnemployment_min_base() {
		return InsureFundJNI.insure_fund_info_unemployment_min_base_get(swigCPtr, this);
	}

	public void setInjury_min_base(double value) {
		InsureFundJNI.insure_fund_info_injury_min_base_set(swigCPtr, this, value);
	}

	public double getInjury_min_base() {
		return InsureFundJNI.insure_fund_info_injury_min_base_get(swigCPtr, this);
	}

	public void setFertility_min_base(double value) {
		InsureFundJNI.insure_fund_info_fertility_min_base_set(swigCPtr, this, value);
	}

	public double getFertility_min_base() {
		return InsureFundJNI.insure_fund_info_fertility_min_base_get(swigCPtr, this);
	}

	public void setMajor_medical_min_base(double value) {
		InsureFundJNI.insure_fund_info_major_medical_min_base_set(swigCPtr, this, value);
	}

	public double getMajor_medical_min_base() {
		return InsureFundJNI.insure_fund_info_major_medical_min_base_get(swigCPtr, this);
	}

	public void setFund_min_base(double value) {
		InsureFundJNI.insure_fund_info_fund_min_base_set(swigCPtr, this, value);
	}

	public double getFund_min_base() {
		return InsureFundJNI.insure_fund_info_fund_min_base_get(swigCPtr, this);
	}

	/**
	 * Start of the max_base family. Java does not compare it with the matching min_base value, so
	 * any ordering between the two is left to the native code.
	 */
	public void setPension_max_base(double value) {
		InsureFundJNI.insure_fund_info_pension_max_base_set(swigCPtr, this, value);
	}

	public double getPension_max_base() {
		return InsureFundJNI.insure_fund_info_pension_max_base_get(swigCPtr, this);
	}

	public void setMedical_max_base(double value) {
		InsureFundJNI.insure_fund_info_medical_max_base_set(swigCPtr, this, value);
	}

	public double getMedical_max_base() {
		return InsureFundJNI.insure_fund_info_medical_max_base_get(swigCPtr, this);
	}

	public void setUnemployment_max_base(double value) {
		InsureFundJNI.insure_fund_info_unemployment_max_base_set(swigCPtr, this, value);
	}

	public double getUnemployment_max_base() {
		return InsureFundJNI.insure_fund_info_unemployment_max_base_get(swigCPtr, this);
	}

	public void setInjury_max_base(double value) {
		InsureFundJNI.insure_fund_info_injury_max_base_set(swigCPtr, this, value);
	}

	public double getInjury_max_base() {
		return InsureFundJNI.insure_fund_info_injury_max_base_get(swigCPtr, this);
	}

	public void setFertility_max_base(double value) {
		InsureFundJNI.insure_fund_info_fertility_max_base_set(swigCPtr, this, value);
	}

	public double getFertility_max_base() {
		return InsureFundJNI.insure_fund_info_fertility_max_base_get(swigCPtr, this);
	}

	public void setMajor_medical_max_base(double value) {
		InsureFundJNI.insure_fund_info_major_medical_max_base_set(swigCPtr, this, value);
	}

	public double getMajor_medical_max_base() {
		return InsureFundJNI.insure_fund_info_major_medical_max_base_get(swigCPtr, this);
	}

	public void setFund_max_base(double value) {
		InsureFundJNI.insure_fund_info_fund_max_base_set(swigCPtr, this, value);
	}

	public double getFund_max_base() {
		return InsureFundJNI.insure_fund_info_fund_max_base_get(swigCPtr, this);
	}

	/**
	 * Start of the gr family, which has setters and getters for only five categories: injury and
	 * fertility have no gr field here.
	 */
	public void setPension_gr(double value) {
		InsureFundJNI.insure_fund_info_pension_gr_set(swigCPtr, this, value);
	}

	public double getPension_gr() {
		return InsureFundJNI.insure_fund_info_pension_gr_get(swigCPtr, this);
	}

	public void setMedical_gr(double value) {
		InsureFundJNI.insure_fund_info_medical_gr_set(swigCPtr, this, value);
	}

	public double getMedical_gr() {
		return InsureFundJNI.insure_fund_info_medical_gr_get(swigCPtr, this);
	}

	public void setUnemployment_gr(double value) {
		InsureFundJNI.insure_fund_info_unemployment_gr_set(swigCPtr, this, value);
	}

	public double getUnemployment_gr() {
		return InsureFundJNI.insure_fund_info_unemployment_gr_get(swigCPtr, this);
	}

	public void setMajor_medical_gr(double value) {
		InsureFundJNI.insure_fund_info_major_medical_gr_set(swigCPtr, this, value);
	}

	public double getMajor_medical_gr() {
		return InsureFundJNI.insure_fund_info_major_medical_gr_get(swigCPtr, this);
	}

	public void setFund_gr(double value) {
		InsureFundJNI.insure_fund_info_fund_gr_set(swigCPtr, this, value);
	}

	public double getFund_gr() {
		return InsureFundJNI.insure_fund_info_fund_gr_get(swigCPtr, this);
	}

	/**
	 * Start of the dw family. Unlike gr, it covers all seven categories, including injury and
	 * fertility.
	 */
	public void setPension_dw(double value) {
		InsureFundJNI.insure_fund_info_pension_dw_set(swigCPtr, this, value);
	}

	public double getPension_dw() {
		return InsureFundJNI.insure_fund_info_pension_dw_get(swigCPtr, this);
	}

	public void setMedical_dw(double value) {
		InsureFundJNI.insure_fund_info_medical_dw_set(swigCPtr, this, value);
	}

	public double getMedical_dw() {
		return InsureFundJNI.insure_fund_info_medical_dw_get(swigCPtr, this);
	}

	public void setUnemployment_dw(double value) {
		InsureFundJNI.insure_fund_info_unemployment_dw_set(swigCPtr, this, value);
	}

	public double getUnemployment_dw() {
		return InsureFundJNI.insure_fund_info_unemployment_dw_get(swigCPtr, this);
	}

	public void setMajor_medical_dw(double value) {
		InsureFundJNI.insure_fund_info_major_medical_dw_set(swigCPtr, this, value);
	}

	public double getMajor_medical_dw() {
		return InsureFundJNI.insure_fund_info_major_medical_dw_get(swigCPtr, this);
	}

	public void setInjury_dw(double value) {
		InsureFundJNI.insure_fund_info_injury_dw_set(swigCPtr, this, value);
	}

	public double getInjury_dw() {
		return InsureFundJNI.insure_fund_info_injury_dw_get(swigCPtr, this);
	}

	public void setFertility_dw(double value) {
		InsureFundJNI.insure_fund_info_fertility_dw_set(swigCPtr, this, value);
	}

	public double getFertility_dw() {
		return InsureFundJNI.insure_fund_info_fertility_dw_get(swigCPtr, this);
	}

	public void setFund_dw(double value) {
		InsureFundJNI.insure_fund_info_fund_dw_set(swigCPtr, this, value);
	}

	public double getFund_dw() {
		return InsureFundJNI.insure_fund_info_fund_dw_get(swigCPtr, this);
	}

	/**
	 * Allocates a fresh native struct through InsureFundJNI and takes ownership, so delete() on
	 * this instance frees it.
	 */
	public insure_fund_info() {
		this(InsureFundJNI.new_insure_fund_info(), true);
	}

	@Override
	public String toString() {

		// Builds a new InsureFundInfo from this wrapper on each call and returns its text, so the
		// output depends on the struct's contents when toString runs.
		return new InsureFundInfo(this).toString();
	}

}
