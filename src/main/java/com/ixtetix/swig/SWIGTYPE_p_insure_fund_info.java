/*
 * Holds an opaque native address behind a public constructor, so any class can wrap a handle;
 * getCPtr returns 0 for null.
 */
package com.ixtetix.swig;

public class SWIGTYPE_p_insure_fund_info {
  private long swigCPtr;

  public SWIGTYPE_p_insure_fund_info(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_insure_fund_info() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_insure_fund_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
