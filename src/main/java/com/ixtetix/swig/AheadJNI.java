/*
 * Declares the JNI entry points for the ahead calculation. There is one call that runs it, a
 * set/get pair for each field of ahead_input and ahead_output, and an allocate/release pair for
 * each struct. Every accessor takes the struct's raw address as a long plus the Java proxy object.
 * SWIG passes the proxy so it stays reachable during the native call.
 */
package com.ixtetix.swig;

public class AheadJNI {
  /**
   * Returns the address of the result struct, or 0; Ahead.ahead turns 0 into null.
   */
  public final static native long ahead(long jarg1, ahead_input jarg1_);
  /**
   * Input fields all follow one pattern: _set writes the third argument into the struct at jarg1,
   * and _get reads it back. pay_method and is_pay_off are booleans; loan_months, first_time and
   * ahead_time are ints; the rest are doubles.
   */
  public final static native void ahead_input_pay_method_set(long jarg1, ahead_input jarg1_, boolean jarg2);
  public final static native boolean ahead_input_pay_method_get(long jarg1, ahead_input jarg1_);
  public final static native void ahead_input_loan_amount_set(long jarg1, ahead_input jarg1_, double jarg2);
  public final static native double ahead_input_loan_amount_get(long jarg1, ahead_input jarg1_);
  public final static native void ahead_input_annual_rate_set(long jarg1, ahead_input jarg1_, double jarg2);
  public final static native double ahead_input_annual_rate_get(long jarg1, ahead_input jarg1_);
  public final static native void ahead_input_loan_months_set(long jarg1, ahead_input jarg1_, int jarg2);
  public final static native int ahead_input_loan_months_get(long jarg1, ahead_input jarg1_);
  public final static native void ahead_input_first_time_set(long jarg1, ahead_input jarg1_, int jarg2);
  public final static native int ahead_input_first_time_get(long jarg1, ahead_input jarg1_);
  public final static native void ahead_input_ahead_time_set(long jarg1, ahead_input jarg1_, int jarg2);
  public final static native int ahead_input_ahead_time_get(long jarg1, ahead_input jarg1_);
  public final static native void ahead_input_ahead_pay_amount_set(long jarg1, ahead_input jarg1_, double jarg2);
  public final static native double ahead_input_ahead_pay_amount_get(long jarg1, ahead_input jarg1_);
  public final static native void ahead_input_is_pay_off_set(long jarg1, ahead_input jarg1_, boolean jarg2);
  public final static native boolean ahead_input_is_pay_off_get(long jarg1, ahead_input jarg1_);
  /**
   * Allocates a native ahead_input and returns its address. Pair each such address with exactly
   * one delete_ahead_input call.
   */
  public final static native long new_ahead_input();
  public final static native void delete_ahead_input(long jarg1);
  /**
   * Output fields use the same set/get pattern. status_code, new_last_time and original_last_time
   * are ints; every other output field is a double.
   */
  public final static native void ahead_output_status_code_set(long jarg1, ahead_output jarg1_, int jarg2);
  public final static native int ahead_output_status_code_get(long jarg1, ahead_output jarg1_);
  public final static native void ahead_output_original_month_pay_set(long jarg1, ahead_output jarg1_, double jarg2);
  public final static native double ahead_output_original_month_pay_get(long jarg1, ahead_output jarg1_);
  public final static native void ahead_output_pay_once_amount_set(long jarg1, ahead_output jarg1_, double jarg2);
  public final static native double ahead_output_pay_once_amount_get(long jarg1, ahead_output jarg1_);
  public final static native void ahead_output_paid_amount_set(long jarg1, ahead_output jarg1_, double jarg2);
  public final static native double ahead_output_paid_amount_get(long jarg1, ahead_output jarg1_);
  public final static native void ahead_output_paid_interest_set(long jarg1, ahead_output jarg1_, double jarg2);
  public final static native double ahead_output_paid_interest_get(long jarg1, ahead_output jarg1_);
  public final static native void ahead_output_save_interest_set(long jarg1, ahead_output jarg1_, double jarg2);
  public final static native double ahead_output_save_interest_get(long jarg1, ahead_output jarg1_);
  public final static native void ahead_output_next_month_amount_set(long jarg1, ahead_output jarg1_, double jarg2);
  public final static native double ahead_output_next_month_amount_get(long jarg1, ahead_output jarg1_);
  public final static native void ahead_output_new_last_time_set(long jarg1, ahead_output jarg1_, int jarg2);
  public final static native int ahead_output_new_last_time_get(long jarg1, ahead_output jarg1_);
  public final static native void ahead_output_original_last_time_set(long jarg1, ahead_output jarg1_, int jarg2);
  public final static native int ahead_output_original_last_time_get(long jarg1, ahead_output jarg1_);
  /**
   * Allocation and release for ahead_output, with the same one-release-per-address rule as the
   * input pair.
   */
  public final static native long new_ahead_output();
  public final static native void delete_ahead_output(long jarg1);
}
