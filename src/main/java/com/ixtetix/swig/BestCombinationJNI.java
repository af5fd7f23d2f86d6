/*
 * Declares native entry points for the best-combination calculation: create, access and release an
 * input record and an output record, and turn an input address into an output address. The input
 * has six fields: a double save_amount, an int save_year and four double rates. The output has two
 * int fields and two fields passed as raw addresses. BestCombination.best_combination is the Java
 * caller of best_combination.
 */
package com.ixtetix.swig;

/**
 * Binding to native code depends on the package, class and method names. Changing any of them, or
 * calling before the library is loaded, throws UnsatisfiedLinkError.
 */
public class BestCombinationJNI {
  public final static native long new_best_combination_input();
  public final static native void delete_best_combination_input(long jarg1);
  public final static native void best_combination_input_save_amount_set(long jarg1, best_combination_input jarg1_, double jarg2);
  public final static native double best_combination_input_save_amount_get(long jarg1, best_combination_input jarg1_);
  public final static native void best_combination_input_save_year_set(long jarg1, best_combination_input jarg1_, int jarg2);
  public final static native int best_combination_input_save_year_get(long jarg1, best_combination_input jarg1_);
  public final static native void best_combination_input_rate1_set(long jarg1, best_combination_input jarg1_, double jarg2);
  public final static native double best_combination_input_rate1_get(long jarg1, best_combination_input jarg1_);
  public final static native void best_combination_input_rate2_set(long jarg1, best_combination_input jarg1_, double jarg2);
  public final static native double best_combination_input_rate2_get(long jarg1, best_combination_input jarg1_);
  public final static native void best_combination_input_rate3_set(long jarg1, best_combination_input jarg1_, double jarg2);
  public final static native double best_combination_input_rate3_get(long jarg1, best_combination_input jarg1_);
  /**
   * The four rate fields are rate1, rate2, rate3 and rate5; there is no rate4 accessor.
   */
  public final static native void best_combination_input_rate5_set(long jarg1, best_combination_input jarg1_, double jarg2);
  public final static native double best_combination_input_rate5_get(long jarg1, best_combination_input jarg1_);
  public final static native long new_best_combination_output();
  public final static native void delete_best_combination_output(long jarg1);
  /**
   * interest_principal crosses as a raw long address, not as a Java array. Reading what it points
   * at needs further native access, and the garbage collector does not manage it.
   */
  public final static native void best_combination_output_interest_principal_set(long jarg1, best_combination_output jarg1_, long jarg2);
  public final static native long best_combination_output_interest_principal_get(long jarg1, best_combination_output jarg1_);
  public final static native void best_combination_output_status_code_set(long jarg1, best_combination_output jarg1_, int jarg2);
  public final static native int best_combination_output_status_code_get(long jarg1, best_combination_output jarg1_);
  /**
   * section_count is a plain int field, set and read like the others.
   */
  public final static native void best_combination_output_section_count_set(long jarg1, best_combination_output jarg1_, int jarg2);
  public final static native int best_combination_output_section_count_get(long jarg1, best_combination_output jarg1_);
  /**
   * years is also a raw address, handled the same way as interest_principal.
   */
  public final static native void best_combination_output_years_set(long jarg1, best_combination_output jarg1_, long jarg2);
  public final static native long best_combination_output_years_get(long jarg1, best_combination_output jarg1_);
  public final static native long best_combination(long jarg1, best_combination_input jarg1_);
}
