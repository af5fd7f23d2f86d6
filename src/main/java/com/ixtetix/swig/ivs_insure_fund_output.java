/*
 * Wraps a native output struct with an income double, an int status code and a nested
 * fwd_insure_fund_output struct, all reached through InsureFundJNI. finalize calls delete(), so a
 * struct this wrapper owns is freed by garbage collection even without an explicit delete().
 */
package com.ixtetix.swig;

public class ivs_insure_fund_output {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ivs_insure_fund_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ivs_insure_fund_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and it clears the ownership flag before freeing, so delete() from user code and
   * from finalize cannot free the struct twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        InsureFundJNI.delete_ivs_insure_fund_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIncome(double value) {
	  InsureFundJNI.ivs_insure_fund_output_income_set(swigCPtr, this, value);
  }

  public double getIncome() {
    return InsureFundJNI.ivs_insure_fund_output_income_get(swigCPtr, this);
  }

  public void setStatus_code(int value) {
	  InsureFundJNI.ivs_insure_fund_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return InsureFundJNI.ivs_insure_fund_output_status_code_get(swigCPtr, this);
  }

  public void setFwd_res(fwd_insure_fund_output value) {
	  // The Java wrapper travels with its pointer; null maps to 0.
	  InsureFundJNI.ivs_insure_fund_output_fwd_res_set(swigCPtr, this, fwd_insure_fund_output.getCPtr(value), value);
  }

  public fwd_insure_fund_output getFwd_res() {
    long cPtr = InsureFundJNI.ivs_insure_fund_output_fwd_res_get(swigCPtr, this);
    // Returns null for a 0 pointer; otherwise it returns a non-owning view tied to this struct's
    // lifetime.
    return (cPtr == 0) ? null : new fwd_insure_fund_output(cPtr, false);
  }

  public ivs_insure_fund_output() {
    this(InsureFundJNI.new_ivs_insure_fund_output(), true);
  }

}
