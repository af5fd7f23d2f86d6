/*
 * Declares the native entry points behind the income bonus calculation. Each struct lives in
 * native memory and is addressed by a long: constructors return a fresh address, delete_ methods
 * take one back, and paired _get/_set methods read or write one field. A caller fills an
 * income_bonus_input through its setters and passes its address to income_bonus. It then reads
 * total_income, it_output and yeb_output from the returned income_bonus_output in the same way.
 */
package com.ixtetix.swig;

public class IncomeBonusJNI {
  public final static native long new_income_bonus_output();
  public final static native void delete_income_bonus_output(long jarg1);
  /**
   * Every field accessor takes the struct address as jarg1 and its Java wrapper as jarg1_, and
   * setters add the new value as jarg2. Passing the wrapper keeps that object reachable while
   * native code works on its memory.
   */
  public final static native double income_bonus_output_total_income_get(long jarg1, income_bonus_output jarg1_);
  public final static native void income_bonus_output_total_income_set(long jarg1, income_bonus_output jarg1_, double jarg2);
  /**
   * it_output and yeb_output are exchanged as bare addresses, so their setters take only a long
   * and no wrapper object.
   */
  public final static native long income_bonus_output_it_output_get(long jarg1, income_bonus_output jarg1_);
  public final static native void income_bonus_output_it_output_set(long jarg1, income_bonus_output jarg1_, long jarg2);
  public final static native long income_bonus_output_yeb_output_get(long jarg1, income_bonus_output jarg1_);
  public final static native void income_bonus_output_yeb_output_set(long jarg1, income_bonus_output jarg1_, long jarg2);
  public final static native long new_income_bonus_input();
  public final static native void delete_income_bonus_input(long jarg1);
  public final static native double income_bonus_input_income_get(long jarg1, income_bonus_input jarg1_);
  public final static native void income_bonus_input_income_set(long jarg1, income_bonus_input jarg1_, double jarg2);
  public final static native int income_bonus_input_tax_section_count_get(long jarg1, income_bonus_input jarg1_);
  public final static native void income_bonus_input_tax_section_count_set(long jarg1, income_bonus_input jarg1_, int jarg2);
  public final static native double income_bonus_input_bonus_get(long jarg1, income_bonus_input jarg1_);
  public final static native void income_bonus_input_bonus_set(long jarg1, income_bonus_input jarg1_, double jarg2);
  public final static native double income_bonus_input_start_pay_point_get(long jarg1, income_bonus_input jarg1_);
  public final static native void income_bonus_input_start_pay_point_set(long jarg1, income_bonus_input jarg1_, double jarg2);
  /**
   * set and info are likewise bare longs, unlike the scalar fields around them.
   */
  public final static native long income_bonus_input_set_get(long jarg1, income_bonus_input jarg1_);
  public final static native void income_bonus_input_set_set(long jarg1, income_bonus_input jarg1_, long jarg2);
  public final static native long income_bonus_input_info_get(long jarg1, income_bonus_input jarg1_);
  public final static native void income_bonus_input_info_set(long jarg1, income_bonus_input jarg1_, long jarg2);
  /**
   * Returns the address of the output rather than a wrapper, and zero means no output was
   * produced.
   */
  public final static native long income_bonus(long jarg1, income_bonus_input jarg1_);
}
