/*
 * Wraps native savings results: a status code, a section count and two raw arrays, an int array of
 * years and a double array of amounts. Each array is returned as an opaque pointer wrapper. Those
 * wrappers never own the arrays, so dropping one never frees the memory it points to.
 */
package com.ixtetix.swig;

public class best_combination_output {
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
	protected best_combination_output(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	protected static long getCPtr(best_combination_output obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	// 对象被垃圾回收时释放指针
	@Override
	protected void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				BestCombinationJNI.delete_best_combination_output(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public void setStatus_code(int value) {
		BestCombinationJNI.best_combination_output_status_code_set(swigCPtr, this, value);
	}
	
	public int getStatus_code() {
		return BestCombinationJNI.best_combination_output_status_code_get(swigCPtr, this);
	}
	
	public void setSection_count(int value) {
		BestCombinationJNI.best_combination_output_section_count_set(swigCPtr, this, value);
	}
	
	public int getSection_count() {
		return BestCombinationJNI.best_combination_output_section_count_get(swigCPtr, this);
	}
	
	public void setYears(SWIGTYPE_p_int value) {
		BestCombinationJNI.best_combination_output_years_set(swigCPtr, this, SWIGTYPE_p_int.getCPtr(value));
	}
	
	public SWIGTYPE_p_int getYears() {
		long cPtr = BestCombinationJNI.best_combination_output_years_get(swigCPtr, this);
		// A 0 address yields null; otherwise the wrapper is built with ownership false, so it
		// never frees the int array.
		return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
	}
	
	public void setInterest_principal(SWIGTYPE_p_double value) {
		// Writes the raw address held by value; this object does not track the double array's
		// lifetime.
		BestCombinationJNI.best_combination_output_interest_principal_set(swigCPtr, this, SWIGTYPE_p_double.getCPtr(value));
	}
	
	public SWIGTYPE_p_double getInterest_principal() {
		long cPtr = BestCombinationJNI.best_combination_output_interest_principal_get(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_double(cPtr, false);
	}
	
	/** JNI封装的指针的构造方法 */
	public best_combination_output() {
		// Allocates and owns a fresh output struct.
		this(BestCombinationJNI.new_best_combination_output(), true);
	}
	
}
