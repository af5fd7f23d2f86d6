/*
 * Declares the native functions for the zhengcunlingqu calculation: the calculation itself, new
 * and delete for its input and output structs, and one set and get pair per field. The structs
 * live in native memory and are named by long handles. Each accessor also receives the wrapper
 * object that holds the handle.
 */
package com.ixtetix.swig;

public class ZhengCunLingQuJNI {
  /**
   * Returns the result struct as a raw handle; ZhengCunLingQu maps zero to null and wraps any
   * other value without taking ownership.
   */
  public final static native long zhengcunlingqu(long jarg1, zhengcunlingqu_input jarg1_);
  public final static native long new_zhengcunlingqu_input();
  public final static native void delete_zhengcunlingqu_input(long jarg1);
  public final static native void zhengcunlingqu_input_principal_set(long jarg1, zhengcunlingqu_input jarg1_, double jarg2);
  public final static native double zhengcunlingqu_input_principal_get(long jarg1, zhengcunlingqu_input jarg1_);
  public final static native void zhengcunlingqu_input_months_set(long jarg1, zhengcunlingqu_input jarg1_, int jarg2);
  public final static native int zhengcunlingqu_input_months_get(long jarg1, zhengcunlingqu_input jarg1_);
  public final static native void zhengcunlingqu_input_rate_set(long jarg1, zhengcunlingqu_input jarg1_, double jarg2);
  public final static native double zhengcunlingqu_input_rate_get(long jarg1, zhengcunlingqu_input jarg1_);
  public final static native void zhengcunlingqu_input_instalment_months_set(long jarg1, zhengcunlingqu_input jarg1_, int jarg2);
  public final static native int zhengcunlingqu_input_instalment_months_get(long jarg1, zhengcunlingqu_input jarg1_);
  /**
   * Output structs can also be allocated from Java, not only returned by the calculation; a handle
   * from new_zhengcunlingqu_output is released through delete_zhengcunlingqu_output.
   */
  public final static native long new_zhengcunlingqu_output();
  public final static native void delete_zhengcunlingqu_output(long jarg1);
  public final static native void zhengcunlingqu_output_status_code_set(long jarg1, zhengcunlingqu_output jarg1_, int jarg2);
  public final static native int zhengcunlingqu_output_status_code_get(long jarg1, zhengcunlingqu_output jarg1_);
  /**
   * The output field instalment_get keeps the _set and _get suffix pattern, which gives its reader
   * the name instalment_get_get.
   */
  public final static native void zhengcunlingqu_output_instalment_get_set(long jarg1, zhengcunlingqu_output jarg1_, double jarg2);
  public final static native double zhengcunlingqu_output_instalment_get_get(long jarg1, zhengcunlingqu_output jarg1_);
  public final static native void zhengcunlingqu_output_interest_set(long jarg1, zhengcunlingqu_output jarg1_, double jarg2);
  public final static native double zhengcunlingqu_output_interest_get(long jarg1, zhengcunlingqu_output jarg1_);
  public final static native void zhengcunlingqu_output_principal_interest_set(long jarg1, zhengcunlingqu_output jarg1_, double jarg2);
  public final static native double zhengcunlingqu_output_principal_interest_get(long jarg1, zhengcunlingqu_output jarg1_);
}
