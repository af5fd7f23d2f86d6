/*
 * Java handle to a native output record holding status_code, interest and principal_interest. Each
 * getter and setter passes swigCPtr to a TongZhiJNI call. The public constructor allocates a
 * record this object owns; delete frees it, and finalize calls delete.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class tongzhi_output implements Serializable {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected tongzhi_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(tongzhi_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clears ownership before the native free and then zeroes the pointer, so repeated delete
    // calls, including the one from finalize, free the record at most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TongZhiJNI.delete_tongzhi_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatus_code(int value) {
    TongZhiJNI.tongzhi_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return TongZhiJNI.tongzhi_output_status_code_get(swigCPtr, this);
  }

  public void setInterest(double value) {
    TongZhiJNI.tongzhi_output_interest_set(swigCPtr, this, value);
  }

  public double getInterest() {
    return TongZhiJNI.tongzhi_output_interest_get(swigCPtr, this);
  }

  public void setPrincipal_interest(double value) {
    TongZhiJNI.tongzhi_output_principal_interest_set(swigCPtr, this, value);
  }

  public double getPrincipal_interest() {
    return TongZhiJNI.tongzhi_output_principal_interest_get(swigCPtr, this);
  }

  public tongzhi_output() {
    this(TongZhiJNI.new_tongzhi_output(), true);
  }

}
