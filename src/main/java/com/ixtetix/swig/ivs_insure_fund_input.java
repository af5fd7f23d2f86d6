/*
 * Wraps a native input struct holding a cut_income double and a nested insure_fund_info struct.
 * Unlike some sibling wrappers, finalize calls delete(), so an owned struct is also freed when the
 * wrapper is garbage collected.
 */
package com.ixtetix.swig;

public class ivs_insure_fund_input {

	private long swigCPtr;

	protected boolean swigCMemOwn;

	protected ivs_insure_fund_input(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ivs_insure_fund_input obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() {
		// Frees the struct only if this wrapper still owns it; an earlier explicit delete() leaves
		// nothing to do here.
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				InsureFundJNI.delete_ivs_insure_fund_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setCut_income(double value) {
		InsureFundJNI.ivs_insure_fund_input_cut_income_set(swigCPtr, this, value);
	}

	public double getCut_income() {
		return InsureFundJNI.ivs_insure_fund_input_cut_income_get(swigCPtr, this);
	}

	public void setInfo(com.ixtetix.swig.insure_fund_info value) {
		// Passes both the raw pointer and the Java wrapper; a null value gives a 0 pointer.
		InsureFundJNI.ivs_insure_fund_input_info_set(swigCPtr, this, insure_fund_info
				.getCPtr(value), value);
	}

	public com.ixtetix.swig.insure_fund_info getInfo() {
		long cPtr = InsureFundJNI.ivs_insure_fund_input_info_get(swigCPtr, this);
		// A non-owning view into this struct: deleting it frees nothing, and it must not be used
		// after this object is deleted.
		return (cPtr == 0) ? null : new insure_fund_info(cPtr, false);
	}

	public ivs_insure_fund_input() {
		this(InsureFundJNI.new_ivs_insure_fund_input(), true);
	}

}
