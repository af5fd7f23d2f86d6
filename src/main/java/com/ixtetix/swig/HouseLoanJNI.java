/*
 * Declares the native calls for a house loan. The input holds area, unit price, two down payment
 * rates, a first-house flag, loan and instalment months, loan amount, annual rate and a
 * calc_method flag. house_loan turns an input address into an output address. The output holds a
 * status code and two long fields; free_house_loan_output releases it, and HouseLoan wraps both
 * calls. Every _set/_get pair takes the struct address and its proxy.
 */
package com.ixtetix.swig;

public class HouseLoanJNI {
  public final static native long new_house_loan_input();
  public final static native void delete_house_loan_input(long jarg1);
  public final static native void house_loan_input_house_area_set(long jarg1, house_loan_input jarg1_, double jarg2);
  public final static native double house_loan_input_house_area_get(long jarg1, house_loan_input jarg1_);
  public final static native void house_loan_input_unit_price_set(long jarg1, house_loan_input jarg1_, double jarg2);
  public final static native double house_loan_input_unit_price_get(long jarg1, house_loan_input jarg1_);
  /**
   * There are two down payment rates, and is_first_house is a separate boolean; both rates are
   * stored whatever the flag holds.
   */
  public final static native void house_loan_input_first_down_payment_rate_set(long jarg1, house_loan_input jarg1_, double jarg2);
  public final static native double house_loan_input_first_down_payment_rate_get(long jarg1, house_loan_input jarg1_);
  public final static native void house_loan_input_second_down_payment_rate_set(long jarg1, house_loan_input jarg1_, double jarg2);
  public final static native double house_loan_input_second_down_payment_rate_get(long jarg1, house_loan_input jarg1_);
  public final static native void house_loan_input_is_first_house_set(long jarg1, house_loan_input jarg1_, boolean jarg2);
  public final static native boolean house_loan_input_is_first_house_get(long jarg1, house_loan_input jarg1_);
  public final static native void house_loan_input_loan_months_set(long jarg1, house_loan_input jarg1_, int jarg2);
  public final static native int house_loan_input_loan_months_get(long jarg1, house_loan_input jarg1_);
  public final static native void house_loan_input_instalment_month_set(long jarg1, house_loan_input jarg1_, int jarg2);
  public final static native int house_loan_input_instalment_month_get(long jarg1, house_loan_input jarg1_);
  /**
   * loan_amount is an input field of its own, apart from house_area and unit_price. The Java side
   * sets each field on its own and checks none against another.
   */
  public final static native void house_loan_input_loan_amount_set(long jarg1, house_loan_input jarg1_, double jarg2);
  public final static native double house_loan_input_loan_amount_get(long jarg1, house_loan_input jarg1_);
  public final static native void house_loan_input_annual_rate_set(long jarg1, house_loan_input jarg1_, double jarg2);
  public final static native double house_loan_input_annual_rate_get(long jarg1, house_loan_input jarg1_);
  /**
   * calc_method is a boolean, one of the two flags in this input.
   */
  public final static native void house_loan_input_calc_method_set(long jarg1, house_loan_input jarg1_, boolean jarg2);
  public final static native boolean house_loan_input_calc_method_get(long jarg1, house_loan_input jarg1_);
  public final static native long new_house_loan_output();
  public final static native void delete_house_loan_output(long jarg1);
  public final static native void house_loan_output_status_code_set(long jarg1, house_loan_output jarg1_, int jarg2);
  public final static native int house_loan_output_status_code_get(long jarg1, house_loan_output jarg1_);
  /**
   * average_capital and average_capital_plus_interest are longs with no proxy of their own, so
   * Java reads them only as raw values.
   */
  public final static native void house_loan_output_average_capital_set(long jarg1, house_loan_output jarg1_, long jarg2);
  public final static native long house_loan_output_average_capital_get(long jarg1, house_loan_output jarg1_);
  public final static native void house_loan_output_average_capital_plus_interest_set(long jarg1, house_loan_output jarg1_, long jarg2);
  public final static native long house_loan_output_average_capital_plus_interest_get(long jarg1, house_loan_output jarg1_);
  /**
   * HouseLoan maps a 0 return to null.
   */
  public final static native long house_loan(long jarg1, house_loan_input jarg1_);
  public final static native void free_house_loan_output(long jarg1, house_loan_output jarg1_);
}
