/*
 * Declares native entry points for the balloon calculation. They create, read, write and release
 * an input record with seven fields and an output record with nine, and they run balloon on an
 * input address to get an output address. Every accessor takes the record's address and its Java
 * wrapper, and values cross as double, int or boolean. Balloon.balloon is the Java caller of the
 * last method.
 */
package com.ixtetix.swig;

/**
 * Each native method binds to a C function named from the package, class and method. Renaming any
 * of them, or calling one before its library is loaded, ends in UnsatisfiedLinkError.
 */
public class BalloonJNI {
  public final static native long new_balloon_input();
  public final static native void delete_balloon_input(long jarg1);
  /**
   * As with the other records, jarg1 is the address, jarg1_ is the wrapper, kept reachable for the
   * length of the call, and jarg2 is the value.
   */
  public final static native void balloon_input_loan_amount_set(long jarg1, balloon_input jarg1_, double jarg2);
  public final static native double balloon_input_loan_amount_get(long jarg1, balloon_input jarg1_);
  public final static native void balloon_input_annual_rate_set(long jarg1, balloon_input jarg1_, double jarg2);
  public final static native double balloon_input_annual_rate_get(long jarg1, balloon_input jarg1_);
  public final static native void balloon_input_loan_months_set(long jarg1, balloon_input jarg1_, int jarg2);
  public final static native int balloon_input_loan_months_get(long jarg1, balloon_input jarg1_);
  public final static native void balloon_input_instalment_month_set(long jarg1, balloon_input jarg1_, int jarg2);
  public final static native int balloon_input_instalment_month_get(long jarg1, balloon_input jarg1_);
  public final static native void balloon_input_method_set(long jarg1, balloon_input jarg1_, boolean jarg2);
  public final static native boolean balloon_input_method_get(long jarg1, balloon_input jarg1_);
  public final static native void balloon_input_rate_change_set(long jarg1, balloon_input jarg1_, double jarg2);
  public final static native double balloon_input_rate_change_get(long jarg1, balloon_input jarg1_);
  /**
   * calc_months is a third int month field, next to loan_months and instalment_month. All three
   * are set independently, and the Java side does nothing to keep them consistent.
   */
  public final static native void balloon_input_calc_months_set(long jarg1, balloon_input jarg1_, int jarg2);
  public final static native int balloon_input_calc_months_get(long jarg1, balloon_input jarg1_);
  /**
   * Returns the address of a new output record. The caller must release it later with
   * delete_balloon_output.
   */
  public final static native long new_balloon_output();
  public final static native void delete_balloon_output(long jarg1);
  /**
   * status_code is an int on the output record, read and written like the other fields through the
   * output's address and wrapper.
   */
  public final static native void balloon_output_status_code_set(long jarg1, balloon_output jarg1_, int jarg2);
  public final static native int balloon_output_status_code_get(long jarg1, balloon_output jarg1_);
  public final static native void balloon_output_total_interest_set(long jarg1, balloon_output jarg1_, double jarg2);
  public final static native double balloon_output_total_interest_get(long jarg1, balloon_output jarg1_);
  public final static native void balloon_output_total_payment_set(long jarg1, balloon_output jarg1_, double jarg2);
  public final static native double balloon_output_total_payment_get(long jarg1, balloon_output jarg1_);
  public final static native void balloon_output_first_interest_set(long jarg1, balloon_output jarg1_, double jarg2);
  public final static native double balloon_output_first_interest_get(long jarg1, balloon_output jarg1_);
  public final static native void balloon_output_first_principal_set(long jarg1, balloon_output jarg1_, double jarg2);
  public final static native double balloon_output_first_principal_get(long jarg1, balloon_output jarg1_);
  public final static native void balloon_output_first_remain_set(long jarg1, balloon_output jarg1_, double jarg2);
  public final static native double balloon_output_first_remain_get(long jarg1, balloon_output jarg1_);
  /**
   * The output carries new_rate as a double, separate from the input's annual_rate and
   * rate_change. How it is derived lies wholly in native code.
   */
  public final static native void balloon_output_new_rate_set(long jarg1, balloon_output jarg1_, double jarg2);
  public final static native double balloon_output_new_rate_get(long jarg1, balloon_output jarg1_);
  public final static native void balloon_output_last_interest_set(long jarg1, balloon_output jarg1_, double jarg2);
  public final static native double balloon_output_last_interest_get(long jarg1, balloon_output jarg1_);
  public final static native void balloon_output_last_principal_set(long jarg1, balloon_output jarg1_, double jarg2);
  public final static native double balloon_output_last_principal_get(long jarg1, balloon_output jarg1_);
  /**
   * Balloon.balloon passes getCPtr of the input along with the input itself, and maps a returned 0
   * to null.
   */
  public final static native long balloon(long jarg1, balloon_input jarg1_);
}
