/*
 * Gives Java access to a native shanghai_house_duty_output struct by address: an int status code
 * and four doubles for taxable area, taxable unit price, taxable rate and total taxes. Each is
 * read and written through ShanghaiHouseDutyJNI. The public constructor allocates and owns the
 * struct, and delete, which finalize also calls, frees it at most once.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class shanghai_house_duty_output implements Serializable {
	private static final long serialVersionUID = 5463475887540812267L;
	protected boolean swigCMemOwn;
  private long swigCPtr;

  protected shanghai_house_duty_output(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Maps null to 0, so a missing proxy reaches JNI as a zero address.
   */
  protected static long getCPtr(shanghai_house_duty_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the owner flag before the native free and zeroes the pointer after it, so a repeated
   * call changes nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ShanghaiHouseDutyJNI.delete_shanghai_house_duty_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatus_code(int value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_output_status_code_get(swigCPtr, this);
  }

  public void setTaxable_area(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_output_taxable_area_set(swigCPtr, this, value);
  }

  public double getTaxable_area() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_output_taxable_area_get(swigCPtr, this);
  }

  public void setTaxable_unit_price(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_output_taxable_unit_price_set(swigCPtr, this, value);
  }

  public double getTaxable_unit_price() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_output_taxable_unit_price_get(swigCPtr, this);
  }

  public void setTaxable_tax_rate(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_output_taxable_tax_rate_set(swigCPtr, this, value);
  }

  public double getTaxable_tax_rate() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_output_taxable_tax_rate_get(swigCPtr, this);
  }

  public void setTotal_taxes(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_output_total_taxes_set(swigCPtr, this, value);
  }

  public double getTotal_taxes() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_output_total_taxes_get(swigCPtr, this);
  }

  /**
   * Passing true marks this proxy as the one that frees the new struct.
   */
  public shanghai_house_duty_output() {
    this(ShanghaiHouseDutyJNI.new_shanghai_house_duty_output(), true);
  }

}
