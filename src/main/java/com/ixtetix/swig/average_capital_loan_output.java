/*
 * Java proxy for a native average_capital_loan_output struct. It holds scalar result fields and a
 * details field that points to average_capital_loan_detail records. Unlike the other proxies here,
 * its handle constructor and getCPtr are public, so code outside the package can wrap or unwrap
 * raw handles. Ownership follows the same rule: delete frees the struct only when the wrapper owns
 * it, and finalize calls delete.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class average_capital_loan_output implements Serializable {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Public, so any caller can wrap a handle; pass true only for a handle this wrapper should free,
   * since delete will then release it.
   */
  public average_capital_loan_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(average_capital_loan_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs the native free at most once: the flag is cleared first and the handle zeroed afterwards,
   * so later calls and finalize see zero and stop.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AverageCapitalLoanJNI.delete_average_capital_loan_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCalc_method(boolean value) {
    AverageCapitalLoanJNI.average_capital_loan_output_calc_method_set(swigCPtr, this, value);
  }

  public boolean getCalc_method() {
    return AverageCapitalLoanJNI.average_capital_loan_output_calc_method_get(swigCPtr, this);
  }

  public void setStatus_code(int value) {
    AverageCapitalLoanJNI.average_capital_loan_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return AverageCapitalLoanJNI.average_capital_loan_output_status_code_get(swigCPtr, this);
  }

  public void setTotal_loan(double value) {
    AverageCapitalLoanJNI.average_capital_loan_output_total_loan_set(swigCPtr, this, value);
  }

  public double getTotal_loan() {
    return AverageCapitalLoanJNI.average_capital_loan_output_total_loan_get(swigCPtr, this);
  }

  /**
   * amount_of_instalment is an int, unlike the double money fields around it.
   */
  public void setAmount_of_instalment(int value) {
    AverageCapitalLoanJNI.average_capital_loan_output_amount_of_instalment_set(swigCPtr, this, value);
  }

  public int getAmount_of_instalment() {
    return AverageCapitalLoanJNI.average_capital_loan_output_amount_of_instalment_get(swigCPtr, this);
  }

  public void setFirst_instalment_payment(double value) {
    AverageCapitalLoanJNI.average_capital_loan_output_first_instalment_payment_set(swigCPtr, this, value);
  }

  public double getFirst_instalment_payment() {
    return AverageCapitalLoanJNI.average_capital_loan_output_first_instalment_payment_get(swigCPtr, this);
  }

  public void setInstalment_decline(double value) {
    AverageCapitalLoanJNI.average_capital_loan_output_instalment_decline_set(swigCPtr, this, value);
  }

  public double getInstalment_decline() {
    return AverageCapitalLoanJNI.average_capital_loan_output_instalment_decline_get(swigCPtr, this);
  }

  public void setTotal_interest(double value) {
    AverageCapitalLoanJNI.average_capital_loan_output_total_interest_set(swigCPtr, this, value);
  }

  public double getTotal_interest() {
    return AverageCapitalLoanJNI.average_capital_loan_output_total_interest_get(swigCPtr, this);
  }

  public void setPrincipal_interest(double value) {
    AverageCapitalLoanJNI.average_capital_loan_output_principal_interest_set(swigCPtr, this, value);
  }

  public double getPrincipal_interest() {
    return AverageCapitalLoanJNI.average_capital_loan_output_principal_interest_get(swigCPtr, this);
  }

  /**
   * Passes only the raw pointer held by the wrapper, with null becoming 0.
   */
  public void setDetails(SWIGTYPE_p_p_average_capital_loan_detail value) {
    AverageCapitalLoanJNI.average_capital_loan_output_details_set(swigCPtr, this, SWIGTYPE_p_p_average_capital_loan_detail.getCPtr(value));
  }

  /**
   * A zero handle gives null; any other value is wrapped with false as its ownership flag.
   */
  public SWIGTYPE_p_p_average_capital_loan_detail getDetails() {
    long cPtr = AverageCapitalLoanJNI.average_capital_loan_output_details_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_average_capital_loan_detail(cPtr, false);
  }

  public average_capital_loan_output() {
    this(AverageCapitalLoanJNI.new_average_capital_loan_output(), true);
  }

}
