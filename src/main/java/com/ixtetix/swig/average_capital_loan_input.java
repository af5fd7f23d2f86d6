/*
 * Java proxy for a native average_capital_loan_input struct. Each of its ten fields has a setter
 * and getter that forward the raw handle and this wrapper to AverageCapitalLoanJNI. The wrapper
 * owns its native memory when made by the public constructor, frees it through delete, and
 * finalize calls delete.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class average_capital_loan_input implements Serializable {
  /**
   * Decides whether delete frees the native struct; it is true only for wrappers built by the
   * public constructor or passed true explicitly.
   */
  protected boolean swigCMemOwn;
  /**
   * Native address of the struct as a long; it is zero after delete, and from then on the
   * accessors pass zero to the native side.
   */
  private long swigCPtr;

  protected average_capital_loan_input(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Same-package code uses this to pass an input by handle; null becomes 0.
   */
  protected static long getCPtr(average_capital_loan_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeated calls do nothing once swigCPtr is zero; the ownership flag is dropped before the
   * native free, so that free runs at most once per wrapper.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AverageCapitalLoanJNI.delete_average_capital_loan_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLoan_amount(double value) {
    AverageCapitalLoanJNI.average_capital_loan_input_loan_amount_set(swigCPtr, this, value);
  }

  public double getLoan_amount() {
    return AverageCapitalLoanJNI.average_capital_loan_input_loan_amount_get(swigCPtr, this);
  }

  public void setLoan_months(int value) {
    AverageCapitalLoanJNI.average_capital_loan_input_loan_months_set(swigCPtr, this, value);
  }

  public int getLoan_months() {
    return AverageCapitalLoanJNI.average_capital_loan_input_loan_months_get(swigCPtr, this);
  }

  public void setAnnual_rate(double value) {
    AverageCapitalLoanJNI.average_capital_loan_input_annual_rate_set(swigCPtr, this, value);
  }

  public double getAnnual_rate() {
    return AverageCapitalLoanJNI.average_capital_loan_input_annual_rate_get(swigCPtr, this);
  }

  public void setUnit_price(double value) {
    AverageCapitalLoanJNI.average_capital_loan_input_unit_price_set(swigCPtr, this, value);
  }

  public double getUnit_price() {
    return AverageCapitalLoanJNI.average_capital_loan_input_unit_price_get(swigCPtr, this);
  }

  public void setHouse_area(double value) {
    AverageCapitalLoanJNI.average_capital_loan_input_house_area_set(swigCPtr, this, value);
  }

  public double getHouse_area() {
    return AverageCapitalLoanJNI.average_capital_loan_input_house_area_get(swigCPtr, this);
  }

  /**
   * calc_method is a boolean flag; which calculation each value selects is decided in native code.
   */
  public void setCalc_method(boolean value) {
    AverageCapitalLoanJNI.average_capital_loan_input_calc_method_set(swigCPtr, this, value);
  }

  public boolean getCalc_method() {
    return AverageCapitalLoanJNI.average_capital_loan_input_calc_method_get(swigCPtr, this);
  }

  public void setIs_first_house(boolean value) {
    AverageCapitalLoanJNI.average_capital_loan_input_is_first_house_set(swigCPtr, this, value);
  }

  public boolean getIs_first_house() {
    return AverageCapitalLoanJNI.average_capital_loan_input_is_first_house_get(swigCPtr, this);
  }

  public void setInstalment_month(int value) {
    AverageCapitalLoanJNI.average_capital_loan_input_instalment_month_set(swigCPtr, this, value);
  }

  public int getInstalment_month() {
    return AverageCapitalLoanJNI.average_capital_loan_input_instalment_month_get(swigCPtr, this);
  }

  public void setFirst_down_payment_rate(double value) {
    AverageCapitalLoanJNI.average_capital_loan_input_first_down_payment_rate_set(swigCPtr, this, value);
  }

  public double getFirst_down_payment_rate() {
    return AverageCapitalLoanJNI.average_capital_loan_input_first_down_payment_rate_get(swigCPtr, this);
  }

  public void setSecond_down_payment_rate(double value) {
    AverageCapitalLoanJNI.average_capital_loan_input_second_down_payment_rate_set(swigCPtr, this, value);
  }

  public double getSecond_down_payment_rate() {
    return AverageCapitalLoanJNI.average_capital_loan_input_second_down_payment_rate_get(swigCPtr, this);
  }

  /**
   * Allocates a new native struct through AverageCapitalLoanJNI and takes ownership, so this
   * wrapper's delete or finalize frees it.
   */
  public average_capital_loan_input() {
    this(AverageCapitalLoanJNI.new_average_capital_loan_input(), true);
  }

}
