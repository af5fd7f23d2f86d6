/*
 * Holds an income value and an embedded insure_fund_info record in a native struct accessed
 * through InsureFundJNI. Getters and setters forward the stored address to static native calls.
 * The info field moves between Java and native code as a pointer wrapper.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class fwd_insure_fund_input implements Serializable {
	private static final long serialVersionUID = 7806178101430675146L;
protected boolean swigCMemOwn;
  private long swigCPtr;

  protected fwd_insure_fund_input(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(fwd_insure_fund_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        InsureFundJNI.delete_fwd_insure_fund_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIncome(double value) {
    InsureFundJNI.fwd_insure_fund_input_income_set(swigCPtr, this, value);
  }

  public double getIncome() {
    return InsureFundJNI.fwd_insure_fund_input_income_get(swigCPtr, this);
  }

  public void setInfo(insure_fund_info value) {
    // The wrapper value is passed along with its address so it stays reachable while the native
    // call runs.
    InsureFundJNI.fwd_insure_fund_input_info_set(swigCPtr, this, insure_fund_info.getCPtr(value), value);
  }

  public insure_fund_info getInfo() {
    long cPtr = InsureFundJNI.fwd_insure_fund_input_info_get(swigCPtr, this);
    // The returned insure_fund_info does not own its address, so deleting it leaves this struct's
    // memory alone; an address of 0 yields null.
    return (cPtr == 0) ? null : new insure_fund_info(cPtr, false);
  }

  public fwd_insure_fund_input() {
    // The new struct is owned by this wrapper and is freed only when delete() runs.
    this(InsureFundJNI.new_fwd_insure_fund_input(), true);
  }

}
