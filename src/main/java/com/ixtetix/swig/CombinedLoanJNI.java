/*
 * Declares the native calls for a combined loan. Its input holds an accumulation amount and rate,
 * a commercial amount and rate, and two month counts. combined_loan reads an input at the given
 * address and returns an output address, which free_combined_output later releases; the
 * CombinedLoan class wraps both calls. Each _set/_get pair takes a struct address and its proxy.
 */
package com.ixtetix.swig;

public class CombinedLoanJNI {
  public final static native long new_combined_input();
  public final static native void delete_combined_input(long jarg1);
  public final static native void combined_input_accumulation_loan_amount_set(long jarg1, combined_input jarg1_, double jarg2);
  public final static native double combined_input_accumulation_loan_amount_get(long jarg1, combined_input jarg1_);
  public final static native void combined_input_accumulation_annual_rate_set(long jarg1, combined_input jarg1_, double jarg2);
  public final static native double combined_input_accumulation_annual_rate_get(long jarg1, combined_input jarg1_);
  public final static native void combined_input_commercial_loan_amount_set(long jarg1, combined_input jarg1_, double jarg2);
  public final static native double combined_input_commercial_loan_amount_get(long jarg1, combined_input jarg1_);
  public final static native void combined_input_commercial_annual_rate_set(long jarg1, combined_input jarg1_, double jarg2);
  public final static native double combined_input_commercial_annual_rate_get(long jarg1, combined_input jarg1_);
  /**
   * loan_months and instalment_month are ints, while the amounts and rates are doubles.
   */
  public final static native void combined_input_loan_months_set(long jarg1, combined_input jarg1_, int jarg2);
  public final static native int combined_input_loan_months_get(long jarg1, combined_input jarg1_);
  public final static native void combined_input_instalment_month_set(long jarg1, combined_input jarg1_, int jarg2);
  public final static native int combined_input_instalment_month_get(long jarg1, combined_input jarg1_);
  public final static native long new_combined_output();
  public final static native void delete_combined_output(long jarg1);
  public final static native void combined_output_status_code_set(long jarg1, combined_output jarg1_, int jarg2);
  public final static native int combined_output_status_code_get(long jarg1, combined_output jarg1_);
  /**
   * Both result fields are longs that are set and read without a proxy of their own, so Java holds
   * only raw values for them, not typed objects.
   */
  public final static native void combined_output_average_capital_set(long jarg1, combined_output jarg1_, long jarg2);
  public final static native long combined_output_average_capital_get(long jarg1, combined_output jarg1_);
  public final static native void combined_output_average_capital_plus_interest_set(long jarg1, combined_output jarg1_, long jarg2);
  public final static native long combined_output_average_capital_plus_interest_get(long jarg1, combined_output jarg1_);
  public final static native long combined_loan(long jarg1, combined_input jarg1_);
  /**
   * CombinedLoan.free_combined_output uses this release; delete_combined_output is a second
   * release that takes only the address.
   */
  public final static native void free_combined_output(long jarg1, combined_output jarg1_);
}
