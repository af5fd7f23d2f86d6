/*
 * Wraps a native struct with four double fields read and written through IncomeTaxJNI using the
 * stored pointer. It frees the struct only through an explicit delete(), and only if the wrapper
 * owns it.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class it_set implements Serializable {
	
	private static final long serialVersionUID = 4789830951806673162L;
	
  /**
   * Native address; it is 0 after delete(), and accessors pass it to native code without checking.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Protected, so only this package or subclasses can wrap an existing pointer and choose its
   * ownership.
   */
  protected it_set(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(it_set obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings("deprecation")
  @Override
protected void finalize() {
  }

  /**
   * Clears ownership before the native free and always zeroes the pointer, so calling it twice is
   * harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IncomeTaxJNI.delete_it_set(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTax_amount_payable(double value) {
    IncomeTaxJNI.it_set_tax_amount_payable_set(swigCPtr, this, value);
  }

  public double getTax_amount_payable() {
    return IncomeTaxJNI.it_set_tax_amount_payable_get(swigCPtr, this);
  }

  public void setTax_rate(double value) {
    IncomeTaxJNI.it_set_tax_rate_set(swigCPtr, this, value);
  }

  public double getTax_rate() {
    return IncomeTaxJNI.it_set_tax_rate_get(swigCPtr, this);
  }

  public void setQuick_calc_deduction(double value) {
    IncomeTaxJNI.it_set_quick_calc_deduction_set(swigCPtr, this, value);
  }

  public double getQuick_calc_deduction() {
    return IncomeTaxJNI.it_set_quick_calc_deduction_get(swigCPtr, this);
  }

  public void setAfter_tax(double value) {
    IncomeTaxJNI.it_set_after_tax_set(swigCPtr, this, value);
  }

  public double getAfter_tax() {
    return IncomeTaxJNI.it_set_after_tax_get(swigCPtr, this);
  }

  /**
   * Allocates and owns a new struct.
   */
  public it_set() {
    this(IncomeTaxJNI.new_it_set(), true);
  }

}
