/*
 * Typed front end for the native insurance fund calls. insure_fund maps a fwd_insure_fund_input to
 * a fwd_insure_fund_output, and inverse_insure_fund maps an ivs_insure_fund_input to an
 * ivs_insure_fund_output; each passes the input's address down and wraps the returned address.
 */
package com.ixtetix.swig;

public class InsureFund {
  public static fwd_insure_fund_output insure_fund(fwd_insure_fund_input input) {
    long cPtr = InsureFundJNI.insure_fund(fwd_insure_fund_input.getCPtr(input), input);
    // Zero becomes null, so callers must check before use; the inverse call below behaves the same
    // way.
    return (cPtr == 0) ? null : new fwd_insure_fund_output(cPtr, false);
  }

  public static ivs_insure_fund_output inverse_insure_fund(ivs_insure_fund_input input) {
    long cPtr = InsureFundJNI.inverse_insure_fund(ivs_insure_fund_input.getCPtr(input), input);
    return (cPtr == 0) ? null : new ivs_insure_fund_output(cPtr, false);
  }

  public static void free_fwd_insure_fund_input(fwd_insure_fund_input input) {
    InsureFundJNI.free_fwd_insure_fund_input(fwd_insure_fund_input.getCPtr(input), input);
  }

  public static void free_ivs_insure_fund_input(ivs_insure_fund_input input) {
    InsureFundJNI.free_ivs_insure_fund_input(ivs_insure_fund_input.getCPtr(input), input);
  }

}
