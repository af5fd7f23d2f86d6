/*
 * Declares the native calls for the Chongqing house duty: one input struct, one output struct, and
 * chongqing_house_duty, which reads an input at the given address and returns an output address.
 * Every field is reached through a _set/_get pair that takes the struct's address plus its Java
 * proxy, which keeps the proxy reachable during the call. This file has no free_ method, so inputs
 * and outputs are released only through the delete_ methods, which take the bare address.
 */
package com.ixtetix.swig;

public class ChongqingHouseDutyJNI {
  public final static native long new_chongqing_house_duty_input();
  /**
   * Takes the input address and its proxy. The ChongqingHouseDuty wrapper turns a zero return into
   * null.
   */
  public final static native long chongqing_house_duty(long jarg1, chongqing_house_duty_input jarg1_);
  /**
   * Takes only the raw address, with no proxy parameter to keep the Java object reachable.
   */
  public final static native void delete_chongqing_house_duty_input(long jarg1);
  /**
   * Input prices and areas are doubles, and the Java side passes them through without any change
   * or range check.
   */
  public final static native void chongqing_house_duty_input_house_price_set(long jarg1, chongqing_house_duty_input jarg1_, double jarg2);
  public final static native double chongqing_house_duty_input_house_price_get(long jarg1, chongqing_house_duty_input jarg1_);
  public final static native void chongqing_house_duty_input_house_free_area_set(long jarg1, chongqing_house_duty_input jarg1_, double jarg2);
  public final static native double chongqing_house_duty_input_house_free_area_get(long jarg1, chongqing_house_duty_input jarg1_);
  public final static native void chongqing_house_duty_input_apartment_free_area_set(long jarg1, chongqing_house_duty_input jarg1_, double jarg2);
  public final static native double chongqing_house_duty_input_apartment_free_area_get(long jarg1, chongqing_house_duty_input jarg1_);
  public final static native void chongqing_house_duty_input_house_area_set(long jarg1, chongqing_house_duty_input jarg1_, double jarg2);
  public final static native double chongqing_house_duty_input_house_area_get(long jarg1, chongqing_house_duty_input jarg1_);
  /**
   * The only boolean input; every other input field here is a double.
   */
  public final static native void chongqing_house_duty_input_is_house_new_set(long jarg1, chongqing_house_duty_input jarg1_, boolean jarg2);
  public final static native boolean chongqing_house_duty_input_is_house_new_get(long jarg1, chongqing_house_duty_input jarg1_);
  /**
   * Four rate fields, less2, less3, less4 and more4, sit side by side. Each is set and read
   * separately, and none is checked on the Java side.
   */
  public final static native void chongqing_house_duty_input_less2_rate_set(long jarg1, chongqing_house_duty_input jarg1_, double jarg2);
  public final static native double chongqing_house_duty_input_less2_rate_get(long jarg1, chongqing_house_duty_input jarg1_);
  public final static native void chongqing_house_duty_input_less3_rate_set(long jarg1, chongqing_house_duty_input jarg1_, double jarg2);
  public final static native double chongqing_house_duty_input_less3_rate_get(long jarg1, chongqing_house_duty_input jarg1_);
  public final static native void chongqing_house_duty_input_less4_rate_set(long jarg1, chongqing_house_duty_input jarg1_, double jarg2);
  public final static native double chongqing_house_duty_input_less4_rate_get(long jarg1, chongqing_house_duty_input jarg1_);
  public final static native void chongqing_house_duty_input_more4_rate_set(long jarg1, chongqing_house_duty_input jarg1_, double jarg2);
  public final static native double chongqing_house_duty_input_more4_rate_get(long jarg1, chongqing_house_duty_input jarg1_);
  public final static native void chongqing_house_duty_input_average_price_set(long jarg1, chongqing_house_duty_input jarg1_, double jarg2);
  public final static native double chongqing_house_duty_input_average_price_get(long jarg1, chongqing_house_duty_input jarg1_);
  /**
   * Allocates an output directly, apart from the one whose address chongqing_house_duty returns.
   */
  public final static native long new_chongqing_house_duty_output();
  public final static native void delete_chongqing_house_duty_output(long jarg1);
  /**
   * status_code is the only int in the output; the rest are doubles.
   */
  public final static native void chongqing_house_duty_output_status_code_set(long jarg1, chongqing_house_duty_output jarg1_, int jarg2);
  public final static native int chongqing_house_duty_output_status_code_get(long jarg1, chongqing_house_duty_output jarg1_);
  /**
   * The output carries two parallel sets of four values: tax rate, area, unit price and total
   * taxes. One set has the suffix _nd and the other _deduct, and each set is read through its own
   * getters.
   */
  public final static native void chongqing_house_duty_output_taxable_tax_rate_nd_set(long jarg1, chongqing_house_duty_output jarg1_, double jarg2);
  public final static native double chongqing_house_duty_output_taxable_tax_rate_nd_get(long jarg1, chongqing_house_duty_output jarg1_);
  public final static native void chongqing_house_duty_output_taxable_area_nd_set(long jarg1, chongqing_house_duty_output jarg1_, double jarg2);
  public final static native double chongqing_house_duty_output_taxable_area_nd_get(long jarg1, chongqing_house_duty_output jarg1_);
  public final static native void chongqing_house_duty_output_taxable_unit_price_nd_set(long jarg1, chongqing_house_duty_output jarg1_, double jarg2);
  public final static native double chongqing_house_duty_output_taxable_unit_price_nd_get(long jarg1, chongqing_house_duty_output jarg1_);
  public final static native void chongqing_house_duty_output_total_taxes_nd_set(long jarg1, chongqing_house_duty_output jarg1_, double jarg2);
  public final static native double chongqing_house_duty_output_total_taxes_nd_get(long jarg1, chongqing_house_duty_output jarg1_);
  /**
   * Start of the _deduct set, which matches the _nd fields above one for one.
   */
  public final static native void chongqing_house_duty_output_taxable_tax_rate_deduct_set(long jarg1, chongqing_house_duty_output jarg1_, double jarg2);
  public final static native double chongqing_house_duty_output_taxable_tax_rate_deduct_get(long jarg1, chongqing_house_duty_output jarg1_);
  public final static native void chongqing_house_duty_output_taxable_area_deduct_set(long jarg1, chongqing_house_duty_output jarg1_, double jarg2);
  public final static native double chongqing_house_duty_output_taxable_area_deduct_get(long jarg1, chongqing_house_duty_output jarg1_);
  public final static native void chongqing_house_duty_output_taxable_unit_price_deduct_set(long jarg1, chongqing_house_duty_output jarg1_, double jarg2);
  public final static native double chongqing_house_duty_output_taxable_unit_price_deduct_get(long jarg1, chongqing_house_duty_output jarg1_);
  public final static native void chongqing_house_duty_output_total_taxes_deduct_set(long jarg1, chongqing_house_duty_output jarg1_, double jarg2);
  public final static native double chongqing_house_duty_output_total_taxes_deduct_get(long jarg1, chongqing_house_duty_output jarg1_);
}
