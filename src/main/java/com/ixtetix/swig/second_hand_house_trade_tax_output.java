/*
 * Exposes a native second_hand_house_trade_tax_output struct, held by address, as an int status
 * code plus six double amounts, each read and written through SecondHandHouseTradeTaxJNI. The Java
 * object stores nothing but the address and an ownership flag, so each getter returns whatever
 * native memory holds at that moment. The public constructor allocates and owns the struct.
 * delete, which finalize also runs, frees it once and then leaves the address at 0.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class second_hand_house_trade_tax_output implements Serializable {
	private static final long serialVersionUID = -4111341499863292127L;
	protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Wraps an existing address without allocating. delete frees it only if cMemoryOwn is true.
   */
  protected second_hand_house_trade_tax_output(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * A null proxy yields address 0.
   */
  protected static long getCPtr(second_hand_house_trade_tax_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a direct call racing the finalizer still frees the struct only once. The
   * first caller clears the owner flag before freeing, and any later caller sees a zero pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SecondHandHouseTradeTaxJNI.delete_second_hand_house_trade_tax_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatus_code(int value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_status_code_get(swigCPtr, this);
  }

  public void setDeed_tax(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_deed_tax_set(swigCPtr, this, value);
  }

  public double getDeed_tax() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_deed_tax_get(swigCPtr, this);
  }

  public void setBusiness_tax(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_business_tax_set(swigCPtr, this, value);
  }

  public double getBusiness_tax() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_business_tax_get(swigCPtr, this);
  }

  public void setConstruction_tax(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_construction_tax_set(swigCPtr, this, value);
  }

  public double getConstruction_tax() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_construction_tax_get(swigCPtr, this);
  }

  public void setEducation_fee(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_education_fee_set(swigCPtr, this, value);
  }

  public double getEducation_fee() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_education_fee_get(swigCPtr, this);
  }

  public void setIncome_tax(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_income_tax_set(swigCPtr, this, value);
  }

  public double getIncome_tax() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_income_tax_get(swigCPtr, this);
  }

  public void setStamp_tax(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_stamp_tax_set(swigCPtr, this, value);
  }

  public double getStamp_tax() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_output_stamp_tax_get(swigCPtr, this);
  }

  /**
   * Passes true so this proxy, not the caller, is responsible for the newly allocated struct.
   */
  public second_hand_house_trade_tax_output() {
    this(SecondHandHouseTradeTaxJNI.new_second_hand_house_trade_tax_output(), true);
  }

}
