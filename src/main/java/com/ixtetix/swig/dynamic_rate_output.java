/*
 * Gives Java read and write access to the native dynamic-rate result through DynamicRateJNI. The
 * result holds a status code, total interest, total payment and one monthly payment for the
 * original period and for each of three change periods. All values stay in the native struct, and
 * the wrapper keeps only its address and an ownership flag.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class dynamic_rate_output implements Serializable {
  /**
   * Set false by delete() before freeing, so ownership is given up exactly once.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected dynamic_rate_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(dynamic_rate_output obj) {
    // Hands other wrappers the raw address to pass into native calls, with 0 for null.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DynamicRateJNI.delete_dynamic_rate_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatus_code(int value) {
    DynamicRateJNI.dynamic_rate_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return DynamicRateJNI.dynamic_rate_output_status_code_get(swigCPtr, this);
  }

  public void setTotal_interest(double value) {
    DynamicRateJNI.dynamic_rate_output_total_interest_set(swigCPtr, this, value);
  }

  public double getTotal_interest() {
    return DynamicRateJNI.dynamic_rate_output_total_interest_get(swigCPtr, this);
  }

  public void setTotal_payment(double value) {
    DynamicRateJNI.dynamic_rate_output_total_payment_set(swigCPtr, this, value);
  }

  public double getTotal_payment() {
    return DynamicRateJNI.dynamic_rate_output_total_payment_get(swigCPtr, this);
  }

  public void setOrigal_month_pay(double value) {
    // The four month_pay fields are independent doubles, and nothing on the Java side checks them
    // against total_payment.
    DynamicRateJNI.dynamic_rate_output_origal_month_pay_set(swigCPtr, this, value);
  }

  public double getOrigal_month_pay() {
    return DynamicRateJNI.dynamic_rate_output_origal_month_pay_get(swigCPtr, this);
  }

  public void setFirst_change_month_pay(double value) {
    DynamicRateJNI.dynamic_rate_output_first_change_month_pay_set(swigCPtr, this, value);
  }

  public double getFirst_change_month_pay() {
    return DynamicRateJNI.dynamic_rate_output_first_change_month_pay_get(swigCPtr, this);
  }

  public void setSecond_change_month_pay(double value) {
    DynamicRateJNI.dynamic_rate_output_second_change_month_pay_set(swigCPtr, this, value);
  }

  public double getSecond_change_month_pay() {
    return DynamicRateJNI.dynamic_rate_output_second_change_month_pay_get(swigCPtr, this);
  }

  public void setThird_change_month_pay(double value) {
    DynamicRateJNI.dynamic_rate_output_third_change_month_pay_set(swigCPtr, this, value);
  }

  public double getThird_change_month_pay() {
    return DynamicRateJNI.dynamic_rate_output_third_change_month_pay_get(swigCPtr, this);
  }

  public dynamic_rate_output() {
    this(DynamicRateJNI.new_dynamic_rate_output(), true);
  }

}
