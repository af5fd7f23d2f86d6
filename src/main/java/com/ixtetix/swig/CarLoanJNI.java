/*
 * Declares the native entry points for the car loan calculation, each a static method whose long
 * arguments and results are addresses of native structs. A caller allocates an input with
 * new_car_loan_new_input, fills it through the _set methods, passes it to car_loan_new, and reads
 * the returned output through the _get methods. Where a method takes both a long and a proxy
 * object, the proxy travels with its own address, so it stays reachable for the length of the
 * native call.
 */
package com.ixtetix.swig;

public class CarLoanJNI {
  public final static native long new_car_loan_new_input();
  /**
   * Takes the input's address and returns the output's address as a long; the wrappers in this
   * package treat 0 as no result.
   */
  public final static native long car_loan_new(long jarg1, car_loan_new_input jarg2);
  /**
   * The input has two release calls: this one takes the proxy as well, while
   * delete_car_loan_new_input takes only the address.
   */
  public final static native void free_car_loan_new_input(long jarg1, car_loan_new_input jarg1_);
  public final static native void delete_car_loan_new_input(long jarg1);
  public final static native void car_loan_new_input_loan_month_set(long jarg1, car_loan_new_input jarg1_, int jarg2);
  public final static native int car_loan_new_input_loan_month_get(long jarg1, car_loan_new_input jarg1_);
  public final static native void car_loan_new_input_annual_rate_set(long jarg1, car_loan_new_input jarg1_, double jarg2);
  public final static native double car_loan_new_input_annual_rate_get(long jarg1, car_loan_new_input jarg1_);
  public final static native void car_loan_new_input_first_pay_rate_set(long jarg1, car_loan_new_input jarg1_, double jarg2);
  public final static native double car_loan_new_input_first_pay_rate_get(long jarg1, car_loan_new_input jarg1_);
  /**
   * The nested car_full_input is passed as a bare long with no proxy, so only the raw value
   * crosses the boundary.
   */
  public final static native void car_loan_new_input_car_full_input_set(long jarg1, car_loan_new_input jarg1_, long jarg2);
  public final static native long car_loan_new_input_car_full_input_get(long jarg1, car_loan_new_input jarg1_);
  public final static native long new_car_loan_new_output();
  public final static native void free_car_loan_new_output(long jarg1, car_loan_new_output jarg1_);
  public final static native void delete_car_loan_new_output(long jarg1);
  /**
   * Every output amount is an int, so Java can read only whole numbers from them.
   */
  public final static native void car_loan_new_output_first_pay_amount_set(long jarg1, car_loan_new_output jarg1_, int jarg2);
  public final static native int car_loan_new_output_first_pay_amount_get(long jarg1, car_loan_new_output jarg1_);
  public final static native void car_loan_new_output_loan_amount_set(long jarg1, car_loan_new_output jarg1_, int jarg2);
  public final static native int car_loan_new_output_loan_amount_get(long jarg1, car_loan_new_output jarg1_);
  public final static native void car_loan_new_output_more_payment_set(long jarg1, car_loan_new_output jarg1_, int jarg2);
  public final static native int car_loan_new_output_more_payment_get(long jarg1, car_loan_new_output jarg1_);
  public final static native void car_loan_new_output_first_month_total_payment_set(long jarg1, car_loan_new_output jarg1_, int jarg2);
  public final static native int car_loan_new_output_first_month_total_payment_get(long jarg1, car_loan_new_output jarg1_);
  public final static native void car_loan_new_output_total_payment_set(long jarg1, car_loan_new_output jarg1_, int jarg2);
  public final static native int car_loan_new_output_total_payment_get(long jarg1, car_loan_new_output jarg1_);
  public final static native void car_loan_new_output_monthly_payment_set(long jarg1, car_loan_new_output jarg1_, int jarg2);
  public final static native int car_loan_new_output_monthly_payment_get(long jarg1, car_loan_new_output jarg1_);
  public final static native void car_loan_new_output_car_full_output_set(long jarg1, car_loan_new_output jarg1_, long jarg2);
  public final static native long car_loan_new_output_car_full_output_get(long jarg1, car_loan_new_output jarg1_);
}
