/*
 * Wraps a native result struct with an int status code and three doubles, principal, interest and
 * principal_interest, read and written through LingCunZhengQuJNI. The values are whatever native
 * code stores; Java does not compute or check any relation between them. A struct this wrapper
 * owns is freed by delete() or by finalize.
 */
package com.ixtetix.swig;

public class lingcunzhengqu_output {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected lingcunzhengqu_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to 0 for passing to native calls.
   */
  protected static long getCPtr(lingcunzhengqu_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
protected void finalize() {
    delete();
  }

  /**
   * Synchronized, with ownership cleared before the free, so finalize and an explicit call cannot
   * both release the struct.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LingCunZhengQuJNI.delete_lingcunzhengqu_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatus_code(int value) {
    LingCunZhengQuJNI.lingcunzhengqu_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return LingCunZhengQuJNI.lingcunzhengqu_output_status_code_get(swigCPtr, this);
  }

  public void setPrincipal(double value) {
    LingCunZhengQuJNI.lingcunzhengqu_output_principal_set(swigCPtr, this, value);
  }

  public double getPrincipal() {
    return LingCunZhengQuJNI.lingcunzhengqu_output_principal_get(swigCPtr, this);
  }

  public void setInterest(double value) {
    LingCunZhengQuJNI.lingcunzhengqu_output_interest_set(swigCPtr, this, value);
  }

  public double getInterest() {
    return LingCunZhengQuJNI.lingcunzhengqu_output_interest_get(swigCPtr, this);
  }

  /**
   * Stored independently of principal and interest; setting it does not change them, and setting
   * them does not update it.
   */
  public void setPrincipal_interest(double value) {
    LingCunZhengQuJNI.lingcunzhengqu_output_principal_interest_set(swigCPtr, this, value);
  }

  public double getPrincipal_interest() {
    return LingCunZhengQuJNI.lingcunzhengqu_output_principal_interest_get(swigCPtr, this);
  }

  public lingcunzhengqu_output() {
    this(LingCunZhengQuJNI.new_lingcunzhengqu_output(), true);
  }

}
