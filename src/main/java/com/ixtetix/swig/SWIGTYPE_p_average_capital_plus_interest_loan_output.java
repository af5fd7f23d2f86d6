/*
 * Holds an opaque native address with no field accessors; the static getCPtr maps null to 0, and
 * the instance getCPtr simply calls that static form.
 */
package com.ixtetix.swig;

public class SWIGTYPE_p_average_capital_plus_interest_loan_output {
  private long swigCPtr;

  protected SWIGTYPE_p_average_capital_plus_interest_loan_output(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_average_capital_plus_interest_loan_output() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_average_capital_plus_interest_loan_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long getCPtr() {
    return getCPtr(this);
  }
}
