/*
 * Proxy for a native second_hand_house_trade_tax_input struct, reached by address through
 * SecondHandHouseTradeTaxJNI. Callers fill its area, price, two boolean flags, area bound and
 * seven rate fields through setters, and read them back through matching getters. Each setter
 * writes straight into native memory, and no value is kept or checked on the Java side. Memory
 * comes from the public constructor, which allocates and owns the struct, and goes back through
 * delete, which finalize also calls.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class second_hand_house_trade_tax_input implements Serializable {
  /**
   * True when this proxy must free the struct. delete clears it before the free so the free cannot
   * happen twice.
   */
  protected boolean swigCMemOwn;
  /**
   * Native address of the struct, or 0 once deleted. Every accessor passes it, together with this
   * proxy, to the JNI call.
   */
  private long swigCPtr;

  /**
   * Adopts an address allocated elsewhere. With cMemoryOwn false, delete only forgets the address
   * and leaves the memory to its owner.
   */
  protected second_hand_house_trade_tax_input(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Unwraps a proxy to its raw address for JNI calls, mapping null to 0.
   */
  protected static long getCPtr(second_hand_house_trade_tax_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs the native free only for an owned, non-zero pointer. For example, a proxy built with
   * cMemoryOwn false goes straight to zeroing its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SecondHandHouseTradeTaxJNI.delete_second_hand_house_trade_tax_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setHouse_area(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_house_area_set(swigCPtr, this, value);
  }

  public double getHouse_area() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_house_area_get(swigCPtr, this);
  }

  public void setHouse_price(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_house_price_set(swigCPtr, this, value);
  }

  public double getHouse_price() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_house_price_get(swigCPtr, this);
  }

  public void setIs_normal(boolean value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_is_normal_set(swigCPtr, this, value);
  }

  public boolean getIs_normal() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_is_normal_get(swigCPtr, this);
  }

  public void setIs_five_yeah(boolean value) {
	    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_is_five_yeah_set(swigCPtr, this, value);
	  }

    public boolean getIs_five_yeah() {
	    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_is_five_yeah_get(swigCPtr, this);
	  }
  public void setDeed_tax_area_bound(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_deed_tax_area_bound_set(swigCPtr, this, value);
  }

  public double getDeed_tax_area_bound() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_deed_tax_area_bound_get(swigCPtr, this);
  }

  public void setUnder_rate(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_under_rate_set(swigCPtr, this, value);
  }

  public double getUnder_rate() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_under_rate_get(swigCPtr, this);
  }

  public void setAbove_rate(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_above_rate_set(swigCPtr, this, value);
  }

  public double getAbove_rate() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_above_rate_get(swigCPtr, this);
  }

  public void setSpecial_rate(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_special_rate_set(swigCPtr, this, value);
  }

  public double getSpecial_rate() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_special_rate_get(swigCPtr, this);
  }

  public void setBusiness_tax_rate(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_business_tax_rate_set(swigCPtr, this, value);
  }

  public double getBusiness_tax_rate() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_business_tax_rate_get(swigCPtr, this);
  }

  public void setConstruction_tax_rate(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_construction_tax_rate_set(swigCPtr, this, value);
  }

  public double getConstruction_tax_rate() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_construction_tax_rate_get(swigCPtr, this);
  }

  public void setEducation_fee_rate(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_education_fee_rate_set(swigCPtr, this, value);
  }

  public double getEducation_fee_rate() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_education_fee_rate_get(swigCPtr, this);
  }

  public void setIncome_tax_rate(double value) {
    SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_income_tax_rate_set(swigCPtr, this, value);
  }

  public double getIncome_tax_rate() {
    return SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax_input_income_tax_rate_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh struct through JNI and passes true, so this proxy owns the struct and later
   * frees it.
   */
  public second_hand_house_trade_tax_input() {
    this(SecondHandHouseTradeTaxJNI.new_second_hand_house_trade_tax_input(), true);
  }

}
