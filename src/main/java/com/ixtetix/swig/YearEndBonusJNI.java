/*
 * Declares the native side of the year-end bonus bindings: the year_end_bonus calculation, a
 * release call for its input, new and delete pairs for the input and output structs, a get and set
 * pair per struct field, and gnr_input. Structs are addressed by raw long handles, so every
 * accessor needs a handle that a new_ call produced and that no delete has yet released.
 */
package com.ixtetix.swig;

public class YearEndBonusJNI {
  /**
   * Returns the output as a raw handle; YearEndBonus turns zero into null.
   */
  public final static native long year_end_bonus(long jarg1, year_end_bonus_input jarg1_);
  public final static native void free_year_end_bonus_input(long jarg1, year_end_bonus_input jarg1_);
  public final static native long new_year_end_bonus_input();
  public final static native void delete_year_end_bonus_input(long jarg1);
  public final static native void year_end_bonus_input_income_set(long jarg1, year_end_bonus_input jarg1_, double jarg2);
  public final static native double year_end_bonus_input_income_get(long jarg1, year_end_bonus_input jarg1_);
  public final static native void year_end_bonus_input_bonus_set(long jarg1, year_end_bonus_input jarg1_, double jarg2);
  public final static native double year_end_bonus_input_bonus_get(long jarg1, year_end_bonus_input jarg1_);
  public final static native void year_end_bonus_input_start_pay_point_set(long jarg1, year_end_bonus_input jarg1_, double jarg2);
  public final static native double year_end_bonus_input_start_pay_point_get(long jarg1, year_end_bonus_input jarg1_);
  public final static native void year_end_bonus_input_tax_section_count_set(long jarg1, year_end_bonus_input jarg1_, int jarg2);
  public final static native int year_end_bonus_input_tax_section_count_get(long jarg1, year_end_bonus_input jarg1_);
  /**
   * The set field is carried as a raw long handle, not as a Java wrapper object.
   */
  public final static native void year_end_bonus_input_set_set(long jarg1, year_end_bonus_input jarg1_, long jarg2);
  public final static native long year_end_bonus_input_set_get(long jarg1, year_end_bonus_input jarg1_);
  public final static native long new_year_end_bonus_output();
  public final static native void delete_year_end_bonus_output(long jarg1);
  /**
   * The output field named get follows the field_set and field_get naming, which yields the
   * doubled names get_set and get_get.
   */
  public final static native void year_end_bonus_output_get_set(long jarg1, year_end_bonus_output jarg1_, double jarg2);
  public final static native double year_end_bonus_output_get_get(long jarg1, year_end_bonus_output jarg1_);
  public final static native void year_end_bonus_output_tax_set(long jarg1, year_end_bonus_output jarg1_, double jarg2);
  public final static native double year_end_bonus_output_tax_get(long jarg1, year_end_bonus_output jarg1_);
  public final static native void year_end_bonus_output_status_code_set(long jarg1, year_end_bonus_output jarg1_, int jarg2);
  public final static native int year_end_bonus_output_status_code_get(long jarg1, year_end_bonus_output jarg1_);
  /**
   * Takes two ints and two raw handles; YearEndBonus.gnr_input unwraps its pointer wrappers into
   * these and wraps the returned handle.
   */
  public final static native long gnr_input(int jarg1, int jarg2, long jarg3, long jarg4);
}
