/*
 * Java handle to a native input record reached through YearEndBonusJNI by swigCPtr. It holds
 * income, bonus, start_pay_point, tax_section_count and a pointer-typed set field. The no-argument
 * constructor allocates an owned record; delete frees it only when owned, and finalize calls
 * delete.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class year_end_bonus_input implements Serializable {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected year_end_bonus_input(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null object instead of throwing.
   */
  protected static long getCPtr(year_end_bonus_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        YearEndBonusJNI.delete_year_end_bonus_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIncome(double value) {
    YearEndBonusJNI.year_end_bonus_input_income_set(swigCPtr, this, value);
  }

  public double getIncome() {
    return YearEndBonusJNI.year_end_bonus_input_income_get(swigCPtr, this);
  }

  public void setBonus(double value) {
    YearEndBonusJNI.year_end_bonus_input_bonus_set(swigCPtr, this, value);
  }

  public double getBonus() {
    return YearEndBonusJNI.year_end_bonus_input_bonus_get(swigCPtr, this);
  }

  public void setStart_pay_point(double value) {
    YearEndBonusJNI.year_end_bonus_input_start_pay_point_set(swigCPtr, this, value);
  }

  public double getStart_pay_point() {
    return YearEndBonusJNI.year_end_bonus_input_start_pay_point_get(swigCPtr, this);
  }

  public void setTax_section_count(int value) {
    YearEndBonusJNI.year_end_bonus_input_tax_section_count_set(swigCPtr, this, value);
  }

  public int getTax_section_count() {
    return YearEndBonusJNI.year_end_bonus_input_tax_section_count_get(swigCPtr, this);
  }

  public void setSet(SWIGTYPE_p_p_it_set value) {
    // Stores the raw pointer that getCPtr takes from the passed wrapper.
    YearEndBonusJNI.year_end_bonus_input_set_set(swigCPtr, this, SWIGTYPE_p_p_it_set.getCPtr(value));
  }

  public SWIGTYPE_p_p_it_set getSet() {
    // A zero pointer comes back as null. Otherwise a new wrapper is built around the pointer with
    // false as its ownership argument, unlike this class's owning constructor.
    long cPtr = YearEndBonusJNI.year_end_bonus_input_set_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_it_set(cPtr, false);
  }

  public year_end_bonus_input() {
    this(YearEndBonusJNI.new_year_end_bonus_input(), true);
  }

}
