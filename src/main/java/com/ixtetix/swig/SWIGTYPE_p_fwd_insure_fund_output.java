/*
 * Holds an opaque native address behind a public constructor, so any class can wrap a handle;
 * getCPtr returns 0 for null.
 */
package com.ixtetix.swig;

public class SWIGTYPE_p_fwd_insure_fund_output {
  private long swigCPtr;

  public SWIGTYPE_p_fwd_insure_fund_output(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_fwd_insure_fund_output() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_fwd_insure_fund_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
