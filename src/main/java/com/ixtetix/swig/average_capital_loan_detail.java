/*
 * Java proxy for one native average_capital_loan_detail struct, holding four double fields read
 * and written through AverageCapitalLoanJNI. It owns its native memory only when built by the
 * public constructor or given true. delete frees owned memory once, and finalize also calls
 * delete.
 */
package com.ixtetix.swig;

public class average_capital_loan_detail {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Wraps an existing handle; with cMemoryOwn false, this wrapper never frees it.
   */
  protected average_capital_loan_detail(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(average_capital_loan_detail obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before the native delete and zeroing swigCPtr afterwards makes repeated
   * calls do nothing; for an unowned wrapper only the handle is dropped.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AverageCapitalLoanJNI.delete_average_capital_loan_detail(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setInstalment_principal(double value) {
    AverageCapitalLoanJNI.average_capital_loan_detail_instalment_principal_set(swigCPtr, this, value);
  }

  public double getInstalment_principal() {
    return AverageCapitalLoanJNI.average_capital_loan_detail_instalment_principal_get(swigCPtr, this);
  }

  public void setInstalment_interest(double value) {
    AverageCapitalLoanJNI.average_capital_loan_detail_instalment_interest_set(swigCPtr, this, value);
  }

  public double getInstalment_interest() {
    return AverageCapitalLoanJNI.average_capital_loan_detail_instalment_interest_get(swigCPtr, this);
  }

  public void setInstalment_principal_interest(double value) {
    AverageCapitalLoanJNI.average_capital_loan_detail_instalment_principal_interest_set(swigCPtr, this, value);
  }

  public double getInstalment_principal_interest() {
    return AverageCapitalLoanJNI.average_capital_loan_detail_instalment_principal_interest_get(swigCPtr, this);
  }

  public void setResidual_principal(double value) {
    AverageCapitalLoanJNI.average_capital_loan_detail_residual_principal_set(swigCPtr, this, value);
  }

  public double getResidual_principal() {
    return AverageCapitalLoanJNI.average_capital_loan_detail_residual_principal_get(swigCPtr, this);
  }

  public average_capital_loan_detail() {
    this(AverageCapitalLoanJNI.new_average_capital_loan_detail(), true);
  }

}
