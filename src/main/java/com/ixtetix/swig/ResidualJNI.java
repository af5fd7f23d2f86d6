/*
 * Declares the native entry points for a residual calculation. The input record, residual_input,
 * has one double loan amount, four int month or time fields and one double annual rate. The output
 * record, residual_output, has seven double fields. Each record lives in native memory and is
 * reached from Java through a long handle. A caller creates an input, fills it with the setters,
 * passes it to residual, and reads the returned output handle through the getters.
 */
package com.ixtetix.swig;

public class ResidualJNI {
  /**
   * Returns the long handle of a native residual_input; every residual_input accessor below takes
   * this handle as its jarg1 argument.
   */
  public final static native long new_residual_input();
  /**
   * Takes only the raw handle; unlike the accessors, it is not passed the Java wrapper object.
   */
  public final static native void delete_residual_input(long jarg1);
  /**
   * Each accessor takes the raw handle and also the Java residual_input that carries it; passing
   * the object as an argument keeps it reachable while the native call runs.
   */
  public final static native void residual_input_loan_amount_set(long jarg1, residual_input jarg1_, double jarg2);
  public final static native double residual_input_loan_amount_get(long jarg1, residual_input jarg1_);
  /**
   * The four int fields cross as Java ints, so they can hold only whole values.
   */
  public final static native void residual_input_first_pay_time_set(long jarg1, residual_input jarg1_, int jarg2);
  public final static native int residual_input_first_pay_time_get(long jarg1, residual_input jarg1_);
  public final static native void residual_input_instalment_month_set(long jarg1, residual_input jarg1_, int jarg2);
  public final static native int residual_input_instalment_month_get(long jarg1, residual_input jarg1_);
  public final static native void residual_input_check_pay_time_set(long jarg1, residual_input jarg1_, int jarg2);
  public final static native int residual_input_check_pay_time_get(long jarg1, residual_input jarg1_);
  public final static native void residual_input_loan_months_set(long jarg1, residual_input jarg1_, int jarg2);
  public final static native int residual_input_loan_months_get(long jarg1, residual_input jarg1_);
  public final static native void residual_input_annual_rate_set(long jarg1, residual_input jarg1_, double jarg2);
  public final static native double residual_input_annual_rate_get(long jarg1, residual_input jarg1_);
  /**
   * Uses the same handle pattern as residual_input, for the output record; each of its seven
   * fields is a double.
   */
  public final static native long new_residual_output();
  public final static native void delete_residual_output(long jarg1);
  public final static native void residual_output_instalment_pay_set(long jarg1, residual_output jarg1_, double jarg2);
  public final static native double residual_output_instalment_pay_get(long jarg1, residual_output jarg1_);
  public final static native void residual_output_paid_interest_set(long jarg1, residual_output jarg1_, double jarg2);
  public final static native double residual_output_paid_interest_get(long jarg1, residual_output jarg1_);
  public final static native void residual_output_interest_left_set(long jarg1, residual_output jarg1_, double jarg2);
  public final static native double residual_output_interest_left_get(long jarg1, residual_output jarg1_);
  public final static native void residual_output_paid_principal_set(long jarg1, residual_output jarg1_, double jarg2);
  public final static native double residual_output_paid_principal_get(long jarg1, residual_output jarg1_);
  public final static native void residual_output_principal_left_set(long jarg1, residual_output jarg1_, double jarg2);
  public final static native double residual_output_principal_left_get(long jarg1, residual_output jarg1_);
  public final static native void residual_output_paid_amount_set(long jarg1, residual_output jarg1_, double jarg2);
  public final static native double residual_output_paid_amount_get(long jarg1, residual_output jarg1_);
  public final static native void residual_output_payment_left_set(long jarg1, residual_output jarg1_, double jarg2);
  public final static native double residual_output_payment_left_get(long jarg1, residual_output jarg1_);
  /**
   * Takes an input handle with its wrapper and returns a long handle. The wrappers for the other
   * calculations in this package map a returned 0 to null.
   */
  public final static native long residual(long jarg1, residual_input jarg1_);
}
