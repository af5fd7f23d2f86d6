/*
 * Holds an opaque native address in swigCPtr with no field accessors; the static getCPtr returns 0
 * for null, and the instance form delegates to it.
 */
package com.ixtetix.swig;

public class SWIGTYPE_p_average_capital_loan_output {
  private long swigCPtr;

  protected SWIGTYPE_p_average_capital_loan_output(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_average_capital_loan_output() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_average_capital_loan_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long getCPtr() {
    return getCPtr(this);
  }
}
