/*
 * Reads and writes a native result struct through DingQiJNI that holds a status code, an interest
 * value and a principal_interest value. The wrapper keeps only the native address and an ownership
 * flag, and every accessor forwards to a static native call.
 */
package com.ixtetix.swig;

public class dingqi_output {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected dingqi_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(dingqi_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership check means a wrapper built with cMemoryOwn false only forgets its address
      // and leaves the memory alone.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DingQiJNI.delete_dingqi_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatus_code(int value) {
    DingQiJNI.dingqi_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    // The code is returned exactly as stored, and nothing on the Java side interprets it.
    return DingQiJNI.dingqi_output_status_code_get(swigCPtr, this);
  }

  public void setInterest(double value) {
    DingQiJNI.dingqi_output_interest_set(swigCPtr, this, value);
  }

  public double getInterest() {
    return DingQiJNI.dingqi_output_interest_get(swigCPtr, this);
  }

  public void setPrincipal_interest(double value) {
    DingQiJNI.dingqi_output_principal_interest_set(swigCPtr, this, value);
  }

  public double getPrincipal_interest() {
    return DingQiJNI.dingqi_output_principal_interest_get(swigCPtr, this);
  }

  public dingqi_output() {
    this(DingQiJNI.new_dingqi_output(), true);
  }

}
