/*
 * Exposes a native combined-loan result through CombinedLoanJNI: a status code and two nested
 * results, average_capital and average_capital_plus_interest, each handed over as an opaque
 * pointer wrapper. Setters pass the nested wrapper's address into the native struct. Getters build
 * a new non-owning wrapper around the address the native side returns, or return null when that
 * address is zero. An instance from the public constructor owns the outer struct and frees it in
 * delete().
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class combined_output implements Serializable {
	private static final long serialVersionUID = 4437451433082643906L;
protected boolean swigCMemOwn;
  private long swigCPtr;

  protected combined_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(combined_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CombinedLoanJNI.delete_combined_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatus_code(int value) {
    CombinedLoanJNI.combined_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return CombinedLoanJNI.combined_output_status_code_get(swigCPtr, this);
  }

  public void setAverage_capital(SWIGTYPE_p_average_capital_loan_output value) {
    // Only the address of value is handed to native code; this object keeps no reference to the
    // Java wrapper itself.
    CombinedLoanJNI.combined_output_average_capital_set(swigCPtr, this, SWIGTYPE_p_average_capital_loan_output.getCPtr(value));
  }

  public SWIGTYPE_p_average_capital_loan_output getAverage_capital() {
    long cPtr = CombinedLoanJNI.combined_output_average_capital_get(swigCPtr, this);
    // Each call creates a fresh wrapper with ownership false, so deleting or collecting that
    // wrapper never frees the nested memory; an address of 0 becomes null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_average_capital_loan_output(cPtr, false);
  }

  public void setAverage_capital_plus_interest(SWIGTYPE_p_average_capital_plus_interest_loan_output value) {
    CombinedLoanJNI.combined_output_average_capital_plus_interest_set(swigCPtr, this, SWIGTYPE_p_average_capital_plus_interest_loan_output.getCPtr(value));
  }

  public SWIGTYPE_p_average_capital_plus_interest_loan_output getAverage_capital_plus_interest() {
    long cPtr = CombinedLoanJNI.combined_output_average_capital_plus_interest_get(swigCPtr, this);
    // Follows the same rule as the other nested getter: it returns a non-owning wrapper, or null
    // for a zero address.
    return (cPtr == 0) ? null : new SWIGTYPE_p_average_capital_plus_interest_loan_output(cPtr, false);
  }

  public combined_output() {
    this(CombinedLoanJNI.new_combined_output(), true);
  }

}
