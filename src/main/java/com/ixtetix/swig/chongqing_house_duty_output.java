/*
 * Wraps one native record of house-duty results so Java code can read and write its fields through
 * ChongqingHouseDutyJNI. The object keeps only a native address and an ownership flag. Each getter
 * and setter forwards that address to a static native accessor, so the values live on the native
 * side and not in Java fields. An instance built with the public constructor owns its record,
 * which delete() or garbage collection through finalize() frees once.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class chongqing_house_duty_output implements Serializable {
	private static final long serialVersionUID = 1301592454675981141L;
/**
 * True only while this wrapper is responsible for freeing the native record; delete() clears it
 * before freeing so the release happens at most once.
 */
protected boolean swigCMemOwn;
  /**
   * Native address of the record, passed as the first argument of every accessor; zero means none
   * or already released.
   */
  private long swigCPtr;

  protected chongqing_house_duty_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(chongqing_house_duty_output obj) {
    // A null wrapper maps to address 0, and so does a wrapper whose delete() has already run.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // Lets the garbage collector release an owned record that was never deleted explicitly;
    // delete() tolerates being called again after an explicit call.
    delete();
  }

  /**
   * Synchronized and idempotent: the first call on an owned wrapper frees the record and zeroes
   * the address, and later calls find zero and do nothing. A non-owning wrapper just drops its
   * address without freeing anything.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ChongqingHouseDutyJNI.delete_chongqing_house_duty_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatus_code(int value) {
    // Passing this alongside the address keeps the wrapper reachable during the native call, so
    // finalize() cannot free the record while the call is still running.
    ChongqingHouseDutyJNI.chongqing_house_duty_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return ChongqingHouseDutyJNI.chongqing_house_duty_output_status_code_get(swigCPtr, this);
  }

  public void setTaxable_area_nd(double value) {
    ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_area_nd_set(swigCPtr, this, value);
  }

  public double getTaxable_area_nd() {
    return ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_area_nd_get(swigCPtr, this);
  }

  public void setTaxable_unit_price_nd(double value) {
    ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_unit_price_nd_set(swigCPtr, this, value);
  }

  public double getTaxable_unit_price_nd() {
    return ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_unit_price_nd_get(swigCPtr, this);
  }

  public void setTaxable_tax_rate_nd(double value) {
    ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_tax_rate_nd_set(swigCPtr, this, value);
  }

  public double getTaxable_tax_rate_nd() {
    return ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_tax_rate_nd_get(swigCPtr, this);
  }

  public void setTotal_taxes_nd(double value) {
    ChongqingHouseDutyJNI.chongqing_house_duty_output_total_taxes_nd_set(swigCPtr, this, value);
  }

  public double getTotal_taxes_nd() {
    return ChongqingHouseDutyJNI.chongqing_house_duty_output_total_taxes_nd_get(swigCPtr, this);
  }

  public void setTaxable_area_deduct(double value) {
    ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_area_deduct_set(swigCPtr, this, value);
  }

  public double getTaxable_area_deduct() {
    return ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_area_deduct_get(swigCPtr, this);
  }

  public void setTaxable_unit_price_deduct(double value) {
    ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_unit_price_deduct_set(swigCPtr, this, value);
  }

  public double getTaxable_unit_price_deduct() {
    return ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_unit_price_deduct_get(swigCPtr, this);
  }

  public void setTaxable_tax_rate_deduct(double value) {
    ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_tax_rate_deduct_set(swigCPtr, this, value);
  }

  public double getTaxable_tax_rate_deduct() {
    return ChongqingHouseDutyJNI.chongqing_house_duty_output_taxable_tax_rate_deduct_get(swigCPtr, this);
  }

  public void setTotal_taxes_deduct(double value) {
    ChongqingHouseDutyJNI.chongqing_house_duty_output_total_taxes_deduct_set(swigCPtr, this, value);
  }

  public double getTotal_taxes_deduct() {
    return ChongqingHouseDutyJNI.chongqing_house_duty_output_total_taxes_deduct_get(swigCPtr, this);
  }

  public chongqing_house_duty_output() {
    // Allocates a fresh native record and passes true so this wrapper takes ownership of it.
    this(ChongqingHouseDutyJNI.new_chongqing_house_duty_output(), true);
  }

}
