/*
 * Wraps a native input struct of an int months count, a rate and a month_save amount, each
 * accessed through LingCunZhengQuJNI. A struct this wrapper owns is freed either by delete() or by
 * finalize when the wrapper is collected.
 */
package com.ixtetix.swig;

public class lingcunzhengqu_input {

  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  
  protected lingcunzhengqu_input(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(lingcunzhengqu_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native free and the pointer is zeroed, so repeated calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LingCunZhengQuJNI.delete_lingcunzhengqu_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * months is the only int field here; rate and month_save are doubles, and none is range-checked
   * in Java.
   */
  public void setMonths(int value) {
    LingCunZhengQuJNI.lingcunzhengqu_input_months_set(swigCPtr, this, value);
  }

  public int getMonths() {
    return LingCunZhengQuJNI.lingcunzhengqu_input_months_get(swigCPtr, this);
  }

  public void setRate(double value) {
    LingCunZhengQuJNI.lingcunzhengqu_input_rate_set(swigCPtr, this, value);
  }

  public double getRate() {
    return LingCunZhengQuJNI.lingcunzhengqu_input_rate_get(swigCPtr, this);
  }

  public void setMonth_save(double value) {
    LingCunZhengQuJNI.lingcunzhengqu_input_month_save_set(swigCPtr, this, value);
  }

  public double getMonth_save() {
    return LingCunZhengQuJNI.lingcunzhengqu_input_month_save_get(swigCPtr, this);
  }

  /**
   * Allocates and owns a fresh struct.
   */
  public lingcunzhengqu_input() {
    this(LingCunZhengQuJNI.new_lingcunzhengqu_input(), true);
  }

}
