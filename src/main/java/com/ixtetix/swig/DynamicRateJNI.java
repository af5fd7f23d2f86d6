/*
 * Declares the native calls for the dynamic rate calculation. The input holds the loan amount,
 * month counts, an original time and rate, three change times each with its own rate, and a method
 * flag. dynamic_rate takes an input address and returns an output address. That output gives a
 * monthly payment for the original period and for each change, plus total interest and total
 * payment. Every field uses a _set/_get pair that passes the struct address with its proxy.
 */
package com.ixtetix.swig;

public class DynamicRateJNI {
  public final static native long new_dynamic_rate_input();
  /**
   * Takes the input address with its proxy; DynamicRate maps a 0 result to null.
   */
  public final static native long dynamic_rate(long jarg1, dynamic_rate_input jarg1_);
  /**
   * Releases by bare address; unlike the calculation call, it takes no proxy.
   */
  public final static native void delete_dynamic_rate_input(long jarg1);
  public final static native void dynamic_rate_input_loan_amount_set(long jarg1, dynamic_rate_input jarg1_, double jarg2);
  public final static native double dynamic_rate_input_loan_amount_get(long jarg1, dynamic_rate_input jarg1_);
  public final static native void dynamic_rate_input_loan_months_set(long jarg1, dynamic_rate_input jarg1_, int jarg2);
  public final static native int dynamic_rate_input_loan_months_get(long jarg1, dynamic_rate_input jarg1_);
  public final static native void dynamic_rate_input_instalment_month_set(long jarg1, dynamic_rate_input jarg1_, int jarg2);
  public final static native int dynamic_rate_input_instalment_month_get(long jarg1, dynamic_rate_input jarg1_);
  /**
   * The native symbol names are built from these method names, so orignal_time and orignal_rate
   * must stay exactly as written.
   */
  public final static native void dynamic_rate_input_orignal_time_set(long jarg1, dynamic_rate_input jarg1_, int jarg2);
  public final static native int dynamic_rate_input_orignal_time_get(long jarg1, dynamic_rate_input jarg1_);
  public final static native void dynamic_rate_input_orignal_rate_set(long jarg1, dynamic_rate_input jarg1_, double jarg2);
  public final static native double dynamic_rate_input_orignal_rate_get(long jarg1, dynamic_rate_input jarg1_);
  /**
   * Each change is a time held as an int and a rate held as a double. The first, second and third
   * pairs are independent fields, and nothing on the Java side checks their order.
   */
  public final static native void dynamic_rate_input_first_change_time_set(long jarg1, dynamic_rate_input jarg1_, int jarg2);
  public final static native int dynamic_rate_input_first_change_time_get(long jarg1, dynamic_rate_input jarg1_);
  public final static native void dynamic_rate_input_first_change_rate_set(long jarg1, dynamic_rate_input jarg1_, double jarg2);
  public final static native double dynamic_rate_input_first_change_rate_get(long jarg1, dynamic_rate_input jarg1_);
  public final static native void dynamic_rate_input_second_change_time_set(long jarg1, dynamic_rate_input jarg1_, int jarg2);
  public final static native int dynamic_rate_input_second_change_time_get(long jarg1, dynamic_rate_input jarg1_);
  public final static native void dynamic_rate_input_second_change_rate_set(long jarg1, dynamic_rate_input jarg1_, double jarg2);
  public final static native double dynamic_rate_input_second_change_rate_get(long jarg1, dynamic_rate_input jarg1_);
  public final static native void dynamic_rate_input_third_change_time_set(long jarg1, dynamic_rate_input jarg1_, int jarg2);
  public final static native int dynamic_rate_input_third_change_time_get(long jarg1, dynamic_rate_input jarg1_);
  public final static native void dynamic_rate_input_third_change_rate_set(long jarg1, dynamic_rate_input jarg1_, double jarg2);
  public final static native double dynamic_rate_input_third_change_rate_get(long jarg1, dynamic_rate_input jarg1_);
  /**
   * method is set as a Java boolean, the only non-numeric input.
   */
  public final static native void dynamic_rate_input_method_set(long jarg1, dynamic_rate_input jarg1_, boolean jarg2);
  public final static native boolean dynamic_rate_input_method_get(long jarg1, dynamic_rate_input jarg1_);
  public final static native long new_dynamic_rate_output();
  public final static native void delete_dynamic_rate_output(long jarg1);
  /**
   * status_code is an int; every other output field is a double.
   */
  public final static native void dynamic_rate_output_status_code_set(long jarg1, dynamic_rate_output jarg1_, int jarg2);
  public final static native int dynamic_rate_output_status_code_get(long jarg1, dynamic_rate_output jarg1_);
  /**
   * There is one monthly payment per rate period: origal_month_pay, then one each for the first,
   * second and third change, matching the input pairs.
   */
  public final static native void dynamic_rate_output_origal_month_pay_set(long jarg1, dynamic_rate_output jarg1_, double jarg2);
  public final static native double dynamic_rate_output_origal_month_pay_get(long jarg1, dynamic_rate_output jarg1_);
  public final static native void dynamic_rate_output_first_change_month_pay_set(long jarg1, dynamic_rate_output jarg1_, double jarg2);
  public final static native double dynamic_rate_output_first_change_month_pay_get(long jarg1, dynamic_rate_output jarg1_);
  public final static native void dynamic_rate_output_second_change_month_pay_set(long jarg1, dynamic_rate_output jarg1_, double jarg2);
  public final static native double dynamic_rate_output_second_change_month_pay_get(long jarg1, dynamic_rate_output jarg1_);
  public final static native void dynamic_rate_output_third_change_month_pay_set(long jarg1, dynamic_rate_output jarg1_, double jarg2);
  public final static native double dynamic_rate_output_third_change_month_pay_get(long jarg1, dynamic_rate_output jarg1_);
  /**
   * total_interest and total_payment follow the per-period payments and are read separately.
   */
  public final static native void dynamic_rate_output_total_interest_set(long jarg1, dynamic_rate_output jarg1_, double jarg2);
  public final static native double dynamic_rate_output_total_interest_get(long jarg1, dynamic_rate_output jarg1_);
  public final static native void dynamic_rate_output_total_payment_set(long jarg1, dynamic_rate_output jarg1_, double jarg2);
  public final static native double dynamic_rate_output_total_payment_get(long jarg1, dynamic_rate_output jarg1_);
}
