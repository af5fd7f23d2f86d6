/*
 * Declares the native entry points for the lingcunzhengqu calculation. An input struct holds
 * months, rate and month_save, and an output struct holds principal_interest, principal, interest
 * and status_code. lingcunzhengqu takes the input's address and returns the output's.
 */
package com.ixtetix.swig;

public class LingCunZhengQuJNI {
  public final static native long new_lingcunzhengqu_input();
  public final static native void delete_lingcunzhengqu_input(long jarg1);
  /**
   * months is an int and rate a double, and this layer applies no range check, so zero or negative
   * values reach native code as given.
   */
  public final static native int lingcunzhengqu_input_months_get(long jarg1, lingcunzhengqu_input jarg1_);
  public final static native void lingcunzhengqu_input_months_set(long jarg1, lingcunzhengqu_input jarg1_, int jarg2);
  public final static native double lingcunzhengqu_input_rate_get(long jarg1, lingcunzhengqu_input jarg1_);
  public final static native void lingcunzhengqu_input_rate_set(long jarg1, lingcunzhengqu_input jarg1_, double jarg2);
  public final static native double lingcunzhengqu_input_month_save_get(long jarg1, lingcunzhengqu_input jarg1_);
  public final static native void lingcunzhengqu_input_month_save_set(long jarg1, lingcunzhengqu_input jarg1_, double jarg2);
  /**
   * The output field accessors are declared before new_lingcunzhengqu_output, which has no effect
   * because native methods are bound by name, not by order.
   */
  public final static native double lingcunzhengqu_output_principal_interest_get(long jarg1, lingcunzhengqu_output jarg1_);
  public final static native void lingcunzhengqu_output_principal_interest_set(long jarg1, lingcunzhengqu_output jarg1_, double jarg2);
  public final static native double lingcunzhengqu_output_principal_get(long jarg1, lingcunzhengqu_output jarg1_);
  public final static native void lingcunzhengqu_output_principal_set(long jarg1, lingcunzhengqu_output jarg1_, double jarg2);
  public final static native double lingcunzhengqu_output_interest_get(long jarg1, lingcunzhengqu_output jarg1_);
  public final static native void lingcunzhengqu_output_interest_set(long jarg1, lingcunzhengqu_output jarg1_, double jarg2);
  public final static native long new_lingcunzhengqu_output();
  public final static native void delete_lingcunzhengqu_output(long jarg1);
  public final static native int lingcunzhengqu_output_status_code_get(long jarg1, lingcunzhengqu_output jarg1_);
  public final static native void lingcunzhengqu_output_status_code_set(long jarg1, lingcunzhengqu_output jarg1_, int jarg2);
  /**
   * Returns an address, and LingCunZhengQu.lingcunzhengqu maps zero to null.
   */
  public final static native long lingcunzhengqu(long jarg1, lingcunzhengqu_input jarg1_);
}
