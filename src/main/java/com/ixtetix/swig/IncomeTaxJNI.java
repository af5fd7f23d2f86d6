/*
 * Declares the native entry points for the income tax calculation over three structs addressed by
 * longs: it_set rows, an income_tax_input and an income_tax_output. A caller builds an input with
 * new_income_tax_input and the field setters, then passes its address to income_tax. It reads
 * status_code and the numeric fields of the returned output, and can release both structs through
 * free_income_tax_input and free_income_tax_output.
 */
package com.ixtetix.swig;

public class IncomeTaxJNI {
  /**
   * An it_set holds four doubles: tax_rate, quick_calc_deduction, tax_amount_payable and
   * after_tax, each with its own accessor pair.
   */
  public final static native long new_it_set();
  public final static native void delete_it_set(long jarg1);
  /**
   * Each field accessor takes the struct address plus its Java wrapper. Passing the wrapper keeps
   * it reachable for the length of the native call, so the object backing that address stays alive
   * while the accessor runs.
   */
  public final static native double it_set_tax_rate_get(long jarg1, it_set jarg1_);
  public final static native void it_set_tax_rate_set(long jarg1, it_set jarg1_, double jarg2);
  public final static native double it_set_quick_calc_deduction_get(long jarg1, it_set jarg1_);
  public final static native void it_set_quick_calc_deduction_set(long jarg1, it_set jarg1_, double jarg2);
  public final static native double it_set_tax_amount_payable_get(long jarg1, it_set jarg1_);
  public final static native void it_set_tax_amount_payable_set(long jarg1, it_set jarg1_, double jarg2);
  public final static native double it_set_after_tax_get(long jarg1, it_set jarg1_);
  public final static native void it_set_after_tax_set(long jarg1, it_set jarg1_, double jarg2);
  public final static native long new_income_tax_output();
  public final static native void delete_income_tax_output(long jarg1);
  /**
   * status_code comes back as a raw int next to the double results in the same struct.
   */
  public final static native int income_tax_output_status_code_get(long jarg1, income_tax_output jarg1_);
  public final static native void income_tax_output_status_code_set(long jarg1, income_tax_output jarg1_, int jarg2);
  /**
   * if_output is exchanged as a bare address, so its setter accepts only a long and no wrapper
   * object.
   */
  public final static native long income_tax_output_if_output_get(long jarg1, income_tax_output jarg1_);
  public final static native void income_tax_output_if_output_set(long jarg1, income_tax_output jarg1_, long jarg2);
  public final static native double income_tax_output_tax_get(long jarg1, income_tax_output jarg1_);
  public final static native void income_tax_output_tax_set(long jarg1, income_tax_output jarg1_, double jarg2);
  public final static native double income_tax_output_pay_tax_income_get(long jarg1, income_tax_output jarg1_);
  public final static native void income_tax_output_pay_tax_income_set(long jarg1, income_tax_output jarg1_, double jarg2);
  /**
   * The field really is named get, which is why its accessors end in get_get and get_set.
   */
  public final static native double income_tax_output_get_get(long jarg1, income_tax_output jarg1_);
  public final static native void income_tax_output_get_set(long jarg1, income_tax_output jarg1_, double jarg2);
  public final static native double income_tax_output_total_pay_dw_get(long jarg1, income_tax_output jarg1_);
  public final static native void income_tax_output_total_pay_dw_set(long jarg1, income_tax_output jarg1_, double jarg2);
  public final static native long new_income_tax_input();
  public final static native void delete_income_tax_input(long jarg1);
  public final static native double income_tax_input_income_get(long jarg1, income_tax_input jarg1_);
  public final static native void income_tax_input_income_set(long jarg1, income_tax_input jarg1_, double jarg2);
  public final static native int income_tax_input_tax_section_count_get(long jarg1, income_tax_input jarg1_);
  public final static native void income_tax_input_tax_section_count_set(long jarg1, income_tax_input jarg1_, int jarg2);
  public final static native double income_tax_input_start_pay_point_get(long jarg1, income_tax_input jarg1_);
  public final static native void income_tax_input_start_pay_point_set(long jarg1, income_tax_input jarg1_, double jarg2);
  /**
   * set and info travel as bare long addresses with no wrapper object, unlike the scalar fields.
   */
  public final static native long income_tax_input_set_get(long jarg1, income_tax_input jarg1_);
  public final static native void income_tax_input_set_set(long jarg1, income_tax_input jarg1_, long jarg2);
  /**
   * reverse is the only boolean field in these structs and maps directly to a Java boolean at the
   * native boundary.
   */
  public final static native boolean income_tax_input_reverse_get(long jarg1, income_tax_input jarg1_);
  public final static native void income_tax_input_reverse_set(long jarg1, income_tax_input jarg1_, boolean jarg2);
  public final static native long income_tax_input_info_get(long jarg1, income_tax_input jarg1_);
  public final static native void income_tax_input_info_set(long jarg1, income_tax_input jarg1_, long jarg2);
  /**
   * Returns the output's address, and IncomeTax.income_tax maps a zero result to null.
   */
  public final static native long income_tax(long jarg1, income_tax_input jarg1_);
  /**
   * The free_ entries take the address and its wrapper, giving callers a release path separate
   * from delete_income_tax_input and delete_income_tax_output.
   */
  public final static native void free_income_tax_input(long jarg1, income_tax_input jarg1_);
  public final static native void free_income_tax_output(long jarg1, income_tax_output jarg1_);
}
