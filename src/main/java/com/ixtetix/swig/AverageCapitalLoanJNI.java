/*
 * Declares the JNI functions for the average capital loan calculation and for the three native
 * structs it uses: the input, one detail row and the output. Each struct has set/get pairs plus an
 * allocate/release pair. Field accessors take the raw address as a long together with the Java
 * proxy, which SWIG passes so the proxy stays reachable during the call. average_capital_loan,
 * free_average_capital_loan_output and get_acl_detail back the AverageCapitalLoan wrappers.
 */
package com.ixtetix.swig;

public class AverageCapitalLoanJNI {
  /**
   * Returns the output struct's address, or 0; AverageCapitalLoan maps 0 to null.
   */
  public final static native long average_capital_loan(long jarg1, average_capital_loan_input jarg1_);
  /**
   * Input accessors. house_area, unit_price, both down-payment rates, annual_rate and loan_amount
   * are doubles; loan_months and instalment_month are ints; is_first_house and calc_method are
   * booleans.
   */
  public final static native void average_capital_loan_input_house_area_set(long jarg1, average_capital_loan_input jarg1_, double jarg2);
  public final static native double average_capital_loan_input_house_area_get(long jarg1, average_capital_loan_input jarg1_);
  public final static native void average_capital_loan_input_unit_price_set(long jarg1, average_capital_loan_input jarg1_, double jarg2);
  public final static native double average_capital_loan_input_unit_price_get(long jarg1, average_capital_loan_input jarg1_);
  public final static native void average_capital_loan_input_first_down_payment_rate_set(long jarg1, average_capital_loan_input jarg1_, double jarg2);
  public final static native double average_capital_loan_input_first_down_payment_rate_get(long jarg1, average_capital_loan_input jarg1_);
  public final static native void average_capital_loan_input_second_down_payment_rate_set(long jarg1, average_capital_loan_input jarg1_, double jarg2);
  public final static native double average_capital_loan_input_second_down_payment_rate_get(long jarg1, average_capital_loan_input jarg1_);
  public final static native void average_capital_loan_input_annual_rate_set(long jarg1, average_capital_loan_input jarg1_, double jarg2);
  public final static native double average_capital_loan_input_annual_rate_get(long jarg1, average_capital_loan_input jarg1_);
  public final static native void average_capital_loan_input_loan_months_set(long jarg1, average_capital_loan_input jarg1_, int jarg2);
  public final static native int average_capital_loan_input_loan_months_get(long jarg1, average_capital_loan_input jarg1_);
  public final static native void average_capital_loan_input_instalment_month_set(long jarg1, average_capital_loan_input jarg1_, int jarg2);
  public final static native int average_capital_loan_input_instalment_month_get(long jarg1, average_capital_loan_input jarg1_);
  public final static native void average_capital_loan_input_is_first_house_set(long jarg1, average_capital_loan_input jarg1_, boolean jarg2);
  public final static native boolean average_capital_loan_input_is_first_house_get(long jarg1, average_capital_loan_input jarg1_);
  public final static native void average_capital_loan_input_calc_method_set(long jarg1, average_capital_loan_input jarg1_, boolean jarg2);
  public final static native boolean average_capital_loan_input_calc_method_get(long jarg1, average_capital_loan_input jarg1_);
  public final static native void average_capital_loan_input_loan_amount_set(long jarg1, average_capital_loan_input jarg1_, double jarg2);
  public final static native double average_capital_loan_input_loan_amount_get(long jarg1, average_capital_loan_input jarg1_);
  /**
   * Allocates a native input struct and returns its address. Each address should reach
   * delete_average_capital_loan_input exactly once.
   */
  public final static native long new_average_capital_loan_input();
  public final static native void delete_average_capital_loan_input(long jarg1);
  /**
   * Accessors for a single detail row; all four of its fields are doubles.
   */
  public final static native void average_capital_loan_detail_instalment_interest_set(long jarg1, average_capital_loan_detail jarg1_, double jarg2);
  public final static native double average_capital_loan_detail_instalment_interest_get(long jarg1, average_capital_loan_detail jarg1_);
  public final static native void average_capital_loan_detail_instalment_principal_interest_set(long jarg1, average_capital_loan_detail jarg1_, double jarg2);
  public final static native double average_capital_loan_detail_instalment_principal_interest_get(long jarg1, average_capital_loan_detail jarg1_);
  public final static native void average_capital_loan_detail_instalment_principal_set(long jarg1, average_capital_loan_detail jarg1_, double jarg2);
  public final static native double average_capital_loan_detail_instalment_principal_get(long jarg1, average_capital_loan_detail jarg1_);
  public final static native void average_capital_loan_detail_residual_principal_set(long jarg1, average_capital_loan_detail jarg1_, double jarg2);
  public final static native double average_capital_loan_detail_residual_principal_get(long jarg1, average_capital_loan_detail jarg1_);
  /**
   * Allocation and release for a standalone detail row.
   */
  public final static native long new_average_capital_loan_detail();
  public final static native void delete_average_capital_loan_detail(long jarg1);
  /**
   * Output accessors. status_code and amount_of_instalment are ints and calc_method is a boolean;
   * total_loan, total_interest, principal_interest, first_instalment_payment and
   * instalment_decline are doubles.
   */
  public final static native void average_capital_loan_output_status_code_set(long jarg1, average_capital_loan_output jarg1_, int jarg2);
  public final static native int average_capital_loan_output_status_code_get(long jarg1, average_capital_loan_output jarg1_);
  public final static native void average_capital_loan_output_total_loan_set(long jarg1, average_capital_loan_output jarg1_, double jarg2);
  public final static native double average_capital_loan_output_total_loan_get(long jarg1, average_capital_loan_output jarg1_);
  public final static native void average_capital_loan_output_total_interest_set(long jarg1, average_capital_loan_output jarg1_, double jarg2);
  public final static native double average_capital_loan_output_total_interest_get(long jarg1, average_capital_loan_output jarg1_);
  public final static native void average_capital_loan_output_principal_interest_set(long jarg1, average_capital_loan_output jarg1_, double jarg2);
  public final static native double average_capital_loan_output_principal_interest_get(long jarg1, average_capital_loan_output jarg1_);
  public final static native void average_capital_loan_output_amount_of_instalment_set(long jarg1, average_capital_loan_output jarg1_, int jarg2);
  public final static native int average_capital_loan_output_amount_of_instalment_get(long jarg1, average_capital_loan_output jarg1_);
  public final static native void average_capital_loan_output_calc_method_set(long jarg1, average_capital_loan_output jarg1_, boolean jarg2);
  public final static native boolean average_capital_loan_output_calc_method_get(long jarg1, average_capital_loan_output jarg1_);
  public final static native void average_capital_loan_output_first_instalment_payment_set(long jarg1, average_capital_loan_output jarg1_, double jarg2);
  public final static native double average_capital_loan_output_first_instalment_payment_get(long jarg1, average_capital_loan_output jarg1_);
  public final static native void average_capital_loan_output_instalment_decline_set(long jarg1, average_capital_loan_output jarg1_, double jarg2);
  public final static native double average_capital_loan_output_instalment_decline_get(long jarg1, average_capital_loan_output jarg1_);
  /**
   * details is a native pointer field, so it crosses JNI as a plain long address. Setting it
   * replaces only that pointer, not the rows it points to.
   */
  public final static native void average_capital_loan_output_details_set(long jarg1, average_capital_loan_output jarg1_, long jarg2);
  public final static native long average_capital_loan_output_details_get(long jarg1, average_capital_loan_output jarg1_);
  /**
   * Allocation and release for a standalone output struct.
   */
  public final static native long new_average_capital_loan_output();
  public final static native void delete_average_capital_loan_output(long jarg1);
  /**
   * Release call behind AverageCapitalLoan.free_average_capital_loan_output, used for results that
   * average_capital_loan returns and that are wrapped without ownership.
   */
  public final static native void free_average_capital_loan_output(long jarg1, average_capital_loan_output jarg1_);
  /**
   * Takes an index and the address of a detail pointer array, and returns that row's address or 0.
   * Unlike the field accessors, it receives no proxy object.
   */
  public final static native long get_acl_detail(int jarg1, long jarg2);
}
