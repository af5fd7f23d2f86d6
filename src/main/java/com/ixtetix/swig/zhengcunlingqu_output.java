/*
 * Java handle to a native output record with status_code, instalment_get, interest and
 * principal_interest, accessed through ZhengCunLingQuJNI by swigCPtr. An instance made with the
 * no-argument constructor owns its record. delete frees an owned record once and then zeroes the
 * pointer, and finalize runs delete when the object is collected.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class zhengcunlingqu_output implements Serializable {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected zhengcunlingqu_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null object instead of throwing.
   */
  protected static long getCPtr(zhengcunlingqu_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ZhengCunLingQuJNI.delete_zhengcunlingqu_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatus_code(int value) {
    ZhengCunLingQuJNI.zhengcunlingqu_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return ZhengCunLingQuJNI.zhengcunlingqu_output_status_code_get(swigCPtr, this);
  }

  /**
   * instalment_get is a field name; setInstalment_get and getInstalment_get are its setter and
   * getter.
   */
  public void setInstalment_get(double value) {
    ZhengCunLingQuJNI.zhengcunlingqu_output_instalment_get_set(swigCPtr, this, value);
  }

  public double getInstalment_get() {
    return ZhengCunLingQuJNI.zhengcunlingqu_output_instalment_get_get(swigCPtr, this);
  }

  public void setInterest(double value) {
    ZhengCunLingQuJNI.zhengcunlingqu_output_interest_set(swigCPtr, this, value);
  }

  public double getInterest() {
    return ZhengCunLingQuJNI.zhengcunlingqu_output_interest_get(swigCPtr, this);
  }

  public void setPrincipal_interest(double value) {
    ZhengCunLingQuJNI.zhengcunlingqu_output_principal_interest_set(swigCPtr, this, value);
  }

  public double getPrincipal_interest() {
    return ZhengCunLingQuJNI.zhengcunlingqu_output_principal_interest_get(swigCPtr, this);
  }

  public zhengcunlingqu_output() {
    this(ZhengCunLingQuJNI.new_zhengcunlingqu_output(), true);
  }

}
