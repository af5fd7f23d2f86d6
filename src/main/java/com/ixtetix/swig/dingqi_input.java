/*
 * Holds a rate, a month count and a principal in a native struct accessed through DingQiJNI,
 * forwarding every get and set to a static native call by the stored address.
 */
package com.ixtetix.swig;

public class dingqi_input {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected dingqi_input(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(dingqi_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero address means the struct was never attached or was already released, and in that case
    // delete() does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DingQiJNI.delete_dingqi_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setRate(double value) {
    DingQiJNI.dingqi_input_rate_set(swigCPtr, this, value);
  }

  public double getRate() {
    return DingQiJNI.dingqi_input_rate_get(swigCPtr, this);
  }

  public void setMonths(int value) {
    DingQiJNI.dingqi_input_months_set(swigCPtr, this, value);
  }

  public int getMonths() {
    return DingQiJNI.dingqi_input_months_get(swigCPtr, this);
  }

  public void setPrincipal(double value) {
    DingQiJNI.dingqi_input_principal_set(swigCPtr, this, value);
  }

  public double getPrincipal() {
    return DingQiJNI.dingqi_input_principal_get(swigCPtr, this);
  }

  public dingqi_input() {
    // Allocates and owns a new native struct, which finalize() or delete() later frees exactly
    // once.
    this(DingQiJNI.new_dingqi_input(), true);
  }

}
