/*
 * Java handle to a native output record with get, tax and status_code fields, accessed through
 * YearEndBonusJNI. Unlike the other records here, its pointer-taking constructor is public, so
 * other code can wrap an existing record and choose whether this object frees it. delete frees
 * only an owned record and zeroes swigCPtr, and finalize calls delete.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class year_end_bonus_output implements Serializable {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public year_end_bonus_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(year_end_bonus_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        YearEndBonusJNI.delete_year_end_bonus_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * setGet and getGet are the setter and getter of the field named get.
   */
  public void setGet(double value) {
    YearEndBonusJNI.year_end_bonus_output_get_set(swigCPtr, this, value);
  }

  public double getGet() {
    return YearEndBonusJNI.year_end_bonus_output_get_get(swigCPtr, this);
  }

  public void setTax(double value) {
    YearEndBonusJNI.year_end_bonus_output_tax_set(swigCPtr, this, value);
  }

  public double getTax() {
    return YearEndBonusJNI.year_end_bonus_output_tax_get(swigCPtr, this);
  }

  public void setStatus_code(int value) {
    YearEndBonusJNI.year_end_bonus_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return YearEndBonusJNI.year_end_bonus_output_status_code_get(swigCPtr, this);
  }

  public year_end_bonus_output() {
    this(YearEndBonusJNI.new_year_end_bonus_output(), true);
  }

}
