/*
 * Holds the parameters for a combined loan calculation in a native struct reached through
 * CombinedLoanJNI. The struct has separate amount and annual-rate pairs for the accumulation and
 * commercial parts, plus month counts that both parts share. Each accessor passes the stored
 * native address to a static native getter or setter, so no field value is kept in Java. The
 * public constructor allocates and owns the struct, and delete() or finalize() releases it.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class combined_input implements Serializable {
  /**
   * Cleared by delete() before the native free, so a second delete() or a later finalize() cannot
   * free the struct again.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected combined_input(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(combined_input obj) {
    // Returns 0 for a null wrapper, and also for one whose delete() has already run.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CombinedLoanJNI.delete_combined_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLoan_months(int value) {
    // Both month fields are plain ints passed straight through; the Java side does no range check.
    CombinedLoanJNI.combined_input_loan_months_set(swigCPtr, this, value);
  }

  public int getLoan_months() {
    return CombinedLoanJNI.combined_input_loan_months_get(swigCPtr, this);
  }

  public void setInstalment_month(int value) {
    CombinedLoanJNI.combined_input_instalment_month_set(swigCPtr, this, value);
  }

  public int getInstalment_month() {
    return CombinedLoanJNI.combined_input_instalment_month_get(swigCPtr, this);
  }

  public void setAccumulation_loan_amount(double value) {
    CombinedLoanJNI.combined_input_accumulation_loan_amount_set(swigCPtr, this, value);
  }

  public double getAccumulation_loan_amount() {
    return CombinedLoanJNI.combined_input_accumulation_loan_amount_get(swigCPtr, this);
  }

  public void setAccumulation_annual_rate(double value) {
    CombinedLoanJNI.combined_input_accumulation_annual_rate_set(swigCPtr, this, value);
  }

  public double getAccumulation_annual_rate() {
    return CombinedLoanJNI.combined_input_accumulation_annual_rate_get(swigCPtr, this);
  }

  public void setCommercial_loan_amount(double value) {
    CombinedLoanJNI.combined_input_commercial_loan_amount_set(swigCPtr, this, value);
  }

  public double getCommercial_loan_amount() {
    return CombinedLoanJNI.combined_input_commercial_loan_amount_get(swigCPtr, this);
  }

  public void setCommercial_annual_rate(double value) {
    CombinedLoanJNI.combined_input_commercial_annual_rate_set(swigCPtr, this, value);
  }

  public double getCommercial_annual_rate() {
    return CombinedLoanJNI.combined_input_commercial_annual_rate_get(swigCPtr, this);
  }

  public combined_input() {
    // Passing true makes this wrapper responsible for freeing the struct it just allocated.
    this(CombinedLoanJNI.new_combined_input(), true);
  }

}
