/*
 * Wraps a native tongzhi_input struct by address, exposing int start and end times and a double
 * rate and principal through TongZhiJNI get/set pairs. Unlike the other proxies here, it does not
 * implement Serializable. The public constructor allocates and owns the struct, and delete or
 * finalize frees it once.
 */
package com.ixtetix.swig;

public class tongzhi_input {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected tongzhi_input(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(tongzhi_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only an owned, non-zero pointer and then zeroes it, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TongZhiJNI.delete_tongzhi_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStart_time(int value) {
    TongZhiJNI.tongzhi_input_start_time_set(swigCPtr, this, value);
  }

  public int getStart_time() {
    return TongZhiJNI.tongzhi_input_start_time_get(swigCPtr, this);
  }

  public void setEnd_time(int value) {
    TongZhiJNI.tongzhi_input_end_time_set(swigCPtr, this, value);
  }

  public int getEnd_time() {
    return TongZhiJNI.tongzhi_input_end_time_get(swigCPtr, this);
  }

  public void setRate(double value) {
    TongZhiJNI.tongzhi_input_rate_set(swigCPtr, this, value);
  }

  public double getRate() {
    return TongZhiJNI.tongzhi_input_rate_get(swigCPtr, this);
  }

  public void setPrincipal(double value) {
    TongZhiJNI.tongzhi_input_principal_set(swigCPtr, this, value);
  }

  public double getPrincipal() {
    return TongZhiJNI.tongzhi_input_principal_get(swigCPtr, this);
  }

  public tongzhi_input() {
    this(TongZhiJNI.new_tongzhi_input(), true);
  }

}
