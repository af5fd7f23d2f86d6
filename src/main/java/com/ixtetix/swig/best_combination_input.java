/*
 * Wraps a native struct of savings inputs, all reached through static BestCombinationJNI calls. It
 * holds four rate values named rate1, rate2, rate3 and rate5, plus an amount and a number of
 * years. The object allocates and owns its struct when built with the public constructor, and
 * releases it once through delete or finalization.
 */
package com.ixtetix.swig;

public class best_combination_input {
	/**
	 * True when delete must free the struct; wrappers over borrowed addresses keep it false.
	 */
	protected boolean swigCMemOwn;
	
	/** 构造时使用，记录指针 */
	private long swigCPtr;
	
	protected best_combination_input(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	protected static long getCPtr(best_combination_input obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	// 对象被垃圾回收时释放指针
	@Override
	protected void finalize() {
		// Takes the same path as an explicit delete, so a struct that was already freed is not
		// freed again when the object is collected.
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				// Reached only for owned structs; afterwards the address is set to 0 whatever the
				// ownership.
				BestCombinationJNI.delete_best_combination_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public void setRate1(double value) {
		BestCombinationJNI.best_combination_input_rate1_set(swigCPtr, this, value);
	}
	
	public double getRate1() {
		return BestCombinationJNI.best_combination_input_rate1_get(swigCPtr, this);
	}
	
	public void setRate2(double value) {
		BestCombinationJNI.best_combination_input_rate2_set(swigCPtr, this, value);
	}
	
	public double getRate2() {
		return BestCombinationJNI.best_combination_input_rate2_get(swigCPtr, this);
	}
	
	public void setRate3(double value) {
		BestCombinationJNI.best_combination_input_rate3_set(swigCPtr, this, value);
	}
	
	public double getRate3() {
		return BestCombinationJNI.best_combination_input_rate3_get(swigCPtr, this);
	}
	
	public void setRate5(double value) {
		BestCombinationJNI.best_combination_input_rate5_set(swigCPtr, this, value);
	}
	
	public double getRate5() {
		return BestCombinationJNI.best_combination_input_rate5_get(swigCPtr, this);
	}
	
	public void setSave_amount(double value) {
		BestCombinationJNI.best_combination_input_save_amount_set(swigCPtr, this, value);
	}
	
	public double getSave_amount() {
		return BestCombinationJNI.best_combination_input_save_amount_get(swigCPtr, this);
	}
	
	public void setSave_year(int value) {
		BestCombinationJNI.best_combination_input_save_year_set(swigCPtr, this, value);
	}
	
	public int getSave_year() {
		return BestCombinationJNI.best_combination_input_save_year_get(swigCPtr, this);
	}
	
	/** JNI封装的指针的构造方法 */
	public best_combination_input() {
		this(BestCombinationJNI.new_best_combination_input(), true);
	}
	
}
