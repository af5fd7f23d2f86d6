/*
 * Carries the inputs of a loan calculation with up to three rate changes in a native struct
 * reached through DynamicRateJNI. Besides a method flag, loan amount, loan months and an
 * instalment month, it pairs an original rate and time with first, second and third change rates
 * and times. Every accessor sends the stored address and this wrapper to a static native call, so
 * the values exist only on the native side. The public constructor allocates and owns the struct,
 * and delete() or finalize() frees it.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class dynamic_rate_input implements Serializable {
  protected boolean swigCMemOwn;
  /**
   * Native address passed first to every accessor; delete() sets it to 0, and it stays 0 from then
   * on.
   */
  private long swigCPtr;

  protected dynamic_rate_input(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(dynamic_rate_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Guarding on a non-zero address makes repeated delete() calls harmless, including the one
    // made by finalize().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DynamicRateJNI.delete_dynamic_rate_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Selects the method as a plain boolean; which value picks which calculation is not decided in
   * this class.
   */
  public void setMethod(boolean value) {
    DynamicRateJNI.dynamic_rate_input_method_set(swigCPtr, this, value);
  }

  public boolean getMethod() {
    return DynamicRateJNI.dynamic_rate_input_method_get(swigCPtr, this);
  }

  public void setLoan_amount(double value) {
    DynamicRateJNI.dynamic_rate_input_loan_amount_set(swigCPtr, this, value);
  }

  public double getLoan_amount() {
    return DynamicRateJNI.dynamic_rate_input_loan_amount_get(swigCPtr, this);
  }

  public void setLoan_months(int value) {
    DynamicRateJNI.dynamic_rate_input_loan_months_set(swigCPtr, this, value);
  }

  public int getLoan_months() {
    return DynamicRateJNI.dynamic_rate_input_loan_months_get(swigCPtr, this);
  }

  public void setInstalment_month(int value) {
    DynamicRateJNI.dynamic_rate_input_instalment_month_set(swigCPtr, this, value);
  }

  public int getInstalment_month() {
    return DynamicRateJNI.dynamic_rate_input_instalment_month_get(swigCPtr, this);
  }

  public void setOrignal_rate(double value) {
    DynamicRateJNI.dynamic_rate_input_orignal_rate_set(swigCPtr, this, value);
  }

  public double getOrignal_rate() {
    return DynamicRateJNI.dynamic_rate_input_orignal_rate_get(swigCPtr, this);
  }

  /**
   * Each rate has a matching int time field, and the Java side does not check that the change
   * times are ordered or fall within loan_months.
   */
  public void setOrignal_time(int value) {
    DynamicRateJNI.dynamic_rate_input_orignal_time_set(swigCPtr, this, value);
  }

  public int getOrignal_time() {
    return DynamicRateJNI.dynamic_rate_input_orignal_time_get(swigCPtr, this);
  }

  public void setFirst_change_rate(double value) {
    DynamicRateJNI.dynamic_rate_input_first_change_rate_set(swigCPtr, this, value);
  }

  public double getFirst_change_rate() {
    return DynamicRateJNI.dynamic_rate_input_first_change_rate_get(swigCPtr, this);
  }

  public void setFirst_change_time(int value) {
    DynamicRateJNI.dynamic_rate_input_first_change_time_set(swigCPtr, this, value);
  }

  public int getFirst_change_time() {
    return DynamicRateJNI.dynamic_rate_input_first_change_time_get(swigCPtr, this);
  }

  public void setSecond_change_rate(double value) {
    DynamicRateJNI.dynamic_rate_input_second_change_rate_set(swigCPtr, this, value);
  }

  public double getSecond_change_rate() {
    return DynamicRateJNI.dynamic_rate_input_second_change_rate_get(swigCPtr, this);
  }

  public void setSecond_change_time(int value) {
    DynamicRateJNI.dynamic_rate_input_second_change_time_set(swigCPtr, this, value);
  }

  public int getSecond_change_time() {
    return DynamicRateJNI.dynamic_rate_input_second_change_time_get(swigCPtr, this);
  }

  public void setThird_change_rate(double value) {
    DynamicRateJNI.dynamic_rate_input_third_change_rate_set(swigCPtr, this, value);
  }

  public double getThird_change_rate() {
    return DynamicRateJNI.dynamic_rate_input_third_change_rate_get(swigCPtr, this);
  }

  public void setThird_change_time(int value) {
    DynamicRateJNI.dynamic_rate_input_third_change_time_set(swigCPtr, this, value);
  }

  public int getThird_change_time() {
    return DynamicRateJNI.dynamic_rate_input_third_change_time_get(swigCPtr, this);
  }

  public dynamic_rate_input() {
    // Passing true marks the freshly allocated struct as owned, so this wrapper frees it.
    this(DynamicRateJNI.new_dynamic_rate_input(), true);
  }

}
