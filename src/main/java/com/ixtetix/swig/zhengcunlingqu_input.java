/*
 * Java handle to a native input record of principal, months, rate and instalment_months. Each
 * field is read and written by a ZhengCunLingQuJNI call on swigCPtr. The public constructor
 * allocates an owned record; the protected one wraps a given pointer with the given ownership.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class zhengcunlingqu_input implements Serializable {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected zhengcunlingqu_input(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(zhengcunlingqu_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * synchronized stops a finalizer thread and an explicit call from both seeing swigCMemOwn as
   * true and freeing the record twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ZhengCunLingQuJNI.delete_zhengcunlingqu_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPrincipal(double value) {
    ZhengCunLingQuJNI.zhengcunlingqu_input_principal_set(swigCPtr, this, value);
  }

  public double getPrincipal() {
    return ZhengCunLingQuJNI.zhengcunlingqu_input_principal_get(swigCPtr, this);
  }

  /**
   * months and instalment_months are ints; principal and rate are doubles passed through
   * unchanged.
   */
  public void setMonths(int value) {
    ZhengCunLingQuJNI.zhengcunlingqu_input_months_set(swigCPtr, this, value);
  }

  public int getMonths() {
    return ZhengCunLingQuJNI.zhengcunlingqu_input_months_get(swigCPtr, this);
  }

  public void setRate(double value) {
    ZhengCunLingQuJNI.zhengcunlingqu_input_rate_set(swigCPtr, this, value);
  }

  public double getRate() {
    return ZhengCunLingQuJNI.zhengcunlingqu_input_rate_get(swigCPtr, this);
  }

  public void setInstalment_months(int value) {
    ZhengCunLingQuJNI.zhengcunlingqu_input_instalment_months_set(swigCPtr, this, value);
  }

  public int getInstalment_months() {
    return ZhengCunLingQuJNI.zhengcunlingqu_input_instalment_months_get(swigCPtr, this);
  }

  public zhengcunlingqu_input() {
    this(ZhengCunLingQuJNI.new_zhengcunlingqu_input(), true);
  }

}
