/*
 * Wraps a native residual_input struct by its address and exposes each of its six fields through a
 * get/set pair that forwards to ResidualJNI with the stored pointer. The public constructor
 * allocates the struct and owns it, so delete or finalization frees it once. Instances from the
 * protected constructor free it only if they are told they own it.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class residual_input implements Serializable {
  protected boolean swigCMemOwn;
  private long swigCPtr;  
  protected residual_input(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null proxy, so a missing object reaches native code as address 0.
   */
  protected static long getCPtr(residual_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the struct only when this proxy owns it, clearing the flag first, then zeroes the
   * pointer so any later call, including the one from finalize, does nothing. Being synchronized
   * keeps two callers from freeing it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ResidualJNI.delete_residual_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLoan_amount(double value) {
    ResidualJNI.residual_input_loan_amount_set(swigCPtr, this, value);
  }

  public double getLoan_amount() {
    return ResidualJNI.residual_input_loan_amount_get(swigCPtr, this);
  }

  public void setLoan_months(int value) {
    ResidualJNI.residual_input_loan_months_set(swigCPtr, this, value);
  }

  public int getLoan_months() {
    return ResidualJNI.residual_input_loan_months_get(swigCPtr, this);
  }

  public void setInstalment_month(int value) {
    ResidualJNI.residual_input_instalment_month_set(swigCPtr, this, value);
  }

  public int getInstalment_month() {
    return ResidualJNI.residual_input_instalment_month_get(swigCPtr, this);
  }

  public void setAnnual_rate(double value) {
    ResidualJNI.residual_input_annual_rate_set(swigCPtr, this, value);
  }

  public double getAnnual_rate() {
    return ResidualJNI.residual_input_annual_rate_get(swigCPtr, this);
  }

  public void setFirst_pay_time(int value) {
    ResidualJNI.residual_input_first_pay_time_set(swigCPtr, this, value);
  }

  public int getFirst_pay_time() {
    return ResidualJNI.residual_input_first_pay_time_get(swigCPtr, this);
  }

  public void setCheck_pay_time(int value) {
    ResidualJNI.residual_input_check_pay_time_set(swigCPtr, this, value);
  }

  public int getCheck_pay_time() {
    return ResidualJNI.residual_input_check_pay_time_get(swigCPtr, this);
  }

  public residual_input() {
    this(ResidualJNI.new_residual_input(), true);
  }

}
