/*
 * Holds an opaque native address; both the constructors and getCPtr are protected, limiting
 * creation and unwrapping to package or subclass code, and null unwraps to 0.
 */
package com.ixtetix.swig;

public class SWIGTYPE_p_p_average_capital_plus_interest_loan_detail {
  private long swigCPtr;

  protected SWIGTYPE_p_p_average_capital_plus_interest_loan_detail(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_average_capital_plus_interest_loan_detail() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p_average_capital_plus_interest_loan_detail obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
