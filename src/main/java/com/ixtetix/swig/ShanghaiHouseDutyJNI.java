/*
 * Declares the native entry points for a house duty calculation. The input record holds eight
 * doubles (areas, prices and tax rates), one boolean is_native and one int num_people. The output
 * record holds four doubles (total taxes and the taxable area, unit price and rate) plus an int
 * status_code. Both records are reached through long handles. A caller fills an input, passes it
 * to shanghai_house_duty and reads the result through the output getters. The ShanghaiHouseDuty
 * wrapper makes that call and maps a 0 handle to null.
 */
package com.ixtetix.swig;

public class ShanghaiHouseDutyJNI {
  /**
   * Returns the long handle of a native input record; every input accessor below takes this handle
   * as jarg1.
   */
  public final static native long new_shanghai_house_duty_input();
  /**
   * Unlike the accessors, it takes only the raw handle and not the wrapper.
   */
  public final static native void delete_shanghai_house_duty_input(long jarg1);
  /**
   * Every accessor takes the handle and also its Java wrapper; as a call argument, the wrapper
   * stays reachable during the native call.
   */
  public final static native void shanghai_house_duty_input_new_house_area_set(long jarg1, shanghai_house_duty_input jarg1_, double jarg2);
  public final static native double shanghai_house_duty_input_new_house_area_get(long jarg1, shanghai_house_duty_input jarg1_);
  /**
   * is_native is the only boolean input; it crosses as a Java boolean.
   */
  public final static native void shanghai_house_duty_input_is_native_set(long jarg1, shanghai_house_duty_input jarg1_, boolean jarg2);
  public final static native boolean shanghai_house_duty_input_is_native_get(long jarg1, shanghai_house_duty_input jarg1_);
  public final static native void shanghai_house_duty_input_average_free_area_set(long jarg1, shanghai_house_duty_input jarg1_, double jarg2);
  public final static native double shanghai_house_duty_input_average_free_area_get(long jarg1, shanghai_house_duty_input jarg1_);
  /**
   * bigger_tax_rate, smaller_tax_rate and real_total_tax_rate are three separate double rate
   * inputs; the output reports its own taxable_tax_rate.
   */
  public final static native void shanghai_house_duty_input_bigger_tax_rate_set(long jarg1, shanghai_house_duty_input jarg1_, double jarg2);
  public final static native double shanghai_house_duty_input_bigger_tax_rate_get(long jarg1, shanghai_house_duty_input jarg1_);
  public final static native void shanghai_house_duty_input_smaller_tax_rate_set(long jarg1, shanghai_house_duty_input jarg1_, double jarg2);
  public final static native double shanghai_house_duty_input_smaller_tax_rate_get(long jarg1, shanghai_house_duty_input jarg1_);
  public final static native void shanghai_house_duty_input_new_house_price_set(long jarg1, shanghai_house_duty_input jarg1_, double jarg2);
  public final static native double shanghai_house_duty_input_new_house_price_get(long jarg1, shanghai_house_duty_input jarg1_);
  /**
   * num_people is the only int input, so it holds whole counts only.
   */
  public final static native void shanghai_house_duty_input_num_people_set(long jarg1, shanghai_house_duty_input jarg1_, int jarg2);
  public final static native int shanghai_house_duty_input_num_people_get(long jarg1, shanghai_house_duty_input jarg1_);
  /**
   * owned_area, new_house_area and average_free_area are three separate double area inputs; the
   * output reports a taxable_area of its own.
   */
  public final static native void shanghai_house_duty_input_owned_area_set(long jarg1, shanghai_house_duty_input jarg1_, double jarg2);
  public final static native double shanghai_house_duty_input_owned_area_get(long jarg1, shanghai_house_duty_input jarg1_);
  public final static native void shanghai_house_duty_input_real_total_tax_rate_set(long jarg1, shanghai_house_duty_input jarg1_, double jarg2);
  public final static native double shanghai_house_duty_input_real_total_tax_rate_get(long jarg1, shanghai_house_duty_input jarg1_);
  public final static native void shanghai_house_duty_input_average_price_set(long jarg1, shanghai_house_duty_input jarg1_, double jarg2);
  public final static native double shanghai_house_duty_input_average_price_get(long jarg1, shanghai_house_duty_input jarg1_);
  /**
   * Returns the long handle of a native output record, used as jarg1 by the output accessors
   * below.
   */
  public final static native long new_shanghai_house_duty_output();
  public final static native void delete_shanghai_house_duty_output(long jarg1);
  public final static native void shanghai_house_duty_output_total_taxes_set(long jarg1, shanghai_house_duty_output jarg1_, double jarg2);
  public final static native double shanghai_house_duty_output_total_taxes_get(long jarg1, shanghai_house_duty_output jarg1_);
  public final static native void shanghai_house_duty_output_taxable_area_set(long jarg1, shanghai_house_duty_output jarg1_, double jarg2);
  public final static native double shanghai_house_duty_output_taxable_area_get(long jarg1, shanghai_house_duty_output jarg1_);
  public final static native void shanghai_house_duty_output_taxable_unit_price_set(long jarg1, shanghai_house_duty_output jarg1_, double jarg2);
  public final static native double shanghai_house_duty_output_taxable_unit_price_get(long jarg1, shanghai_house_duty_output jarg1_);
  public final static native void shanghai_house_duty_output_taxable_tax_rate_set(long jarg1, shanghai_house_duty_output jarg1_, double jarg2);
  public final static native double shanghai_house_duty_output_taxable_tax_rate_get(long jarg1, shanghai_house_duty_output jarg1_);
  /**
   * status_code is a plain int; the ShanghaiHouseDuty wrapper never reads it and only tests the
   * handle for 0.
   */
  public final static native void shanghai_house_duty_output_status_code_set(long jarg1, shanghai_house_duty_output jarg1_, int jarg2);
  public final static native int shanghai_house_duty_output_status_code_get(long jarg1, shanghai_house_duty_output jarg1_);
  /**
   * Returns an output handle or 0; the ShanghaiHouseDuty wrapper turns a 0 into null.
   */
  public final static native long shanghai_house_duty(long jarg1, shanghai_house_duty_input jarg1_);
}
