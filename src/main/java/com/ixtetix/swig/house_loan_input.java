/*
 * Wraps a native house-loan input struct through a raw address, forwarding each getter and setter
 * with that address to a static HouseLoanJNI accessor, so the values live only in native memory.
 * The no-argument constructor allocates an owned struct, and the protected constructor adopts an
 * existing address with the given ownership. delete() frees an owned struct once, and finalize
 * calls it, so an owned struct not yet released is freed when the wrapper is collected.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class house_loan_input implements Serializable {
  /**
   * When true, delete() frees the struct; when false, the address is only borrowed.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Wraps a struct obtained elsewhere without copying it; the ownership flag decides whether
   * delete() frees it.
   */
  protected house_loan_input(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to 0, so an absent object is passed as address 0.
   */
  protected static long getCPtr(house_loan_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Calling delete() here does nothing extra after an explicit delete(), because by then the
   * address is already 0.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing and zeroes the address afterwards, so repeated calls,
   * including the one from finalize, free the struct at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HouseLoanJNI.delete_house_loan_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLoan_amount(double value) {
    HouseLoanJNI.house_loan_input_loan_amount_set(swigCPtr, this, value);
  }

  public double getLoan_amount() {
    return HouseLoanJNI.house_loan_input_loan_amount_get(swigCPtr, this);
  }

  public void setLoan_months(int value) {
    HouseLoanJNI.house_loan_input_loan_months_set(swigCPtr, this, value);
  }

  public int getLoan_months() {
    return HouseLoanJNI.house_loan_input_loan_months_get(swigCPtr, this);
  }

  public void setAnnual_rate(double value) {
    HouseLoanJNI.house_loan_input_annual_rate_set(swigCPtr, this, value);
  }

  public double getAnnual_rate() {
    return HouseLoanJNI.house_loan_input_annual_rate_get(swigCPtr, this);
  }

  public void setUnit_price(double value) {
    HouseLoanJNI.house_loan_input_unit_price_set(swigCPtr, this, value);
  }

  public double getUnit_price() {
    return HouseLoanJNI.house_loan_input_unit_price_get(swigCPtr, this);
  }

  public void setHouse_area(double value) {
    HouseLoanJNI.house_loan_input_house_area_set(swigCPtr, this, value);
  }

  public double getHouse_area() {
    return HouseLoanJNI.house_loan_input_house_area_get(swigCPtr, this);
  }

  public void setCalc_method(boolean value) {
    HouseLoanJNI.house_loan_input_calc_method_set(swigCPtr, this, value);
  }

  public boolean getCalc_method() {
    return HouseLoanJNI.house_loan_input_calc_method_get(swigCPtr, this);
  }

  public void setIs_first_house(boolean value) {
    HouseLoanJNI.house_loan_input_is_first_house_set(swigCPtr, this, value);
  }

  public boolean getIs_first_house() {
    return HouseLoanJNI.house_loan_input_is_first_house_get(swigCPtr, this);
  }

  public void setInstalment_month(int value) {
    HouseLoanJNI.house_loan_input_instalment_month_set(swigCPtr, this, value);
  }

  public int getInstalment_month() {
    return HouseLoanJNI.house_loan_input_instalment_month_get(swigCPtr, this);
  }

  public void setFirst_down_payment_rate(double value) {
    HouseLoanJNI.house_loan_input_first_down_payment_rate_set(swigCPtr, this, value);
  }

  public double getFirst_down_payment_rate() {
    return HouseLoanJNI.house_loan_input_first_down_payment_rate_get(swigCPtr, this);
  }

  public void setSecond_down_payment_rate(double value) {
    HouseLoanJNI.house_loan_input_second_down_payment_rate_set(swigCPtr, this, value);
  }

  public double getSecond_down_payment_rate() {
    return HouseLoanJNI.house_loan_input_second_down_payment_rate_get(swigCPtr, this);
  }

  /**
   * Allocates a new struct and owns it.
   */
  public house_loan_input() {
    this(HouseLoanJNI.new_house_loan_input(), true);
  }

}
