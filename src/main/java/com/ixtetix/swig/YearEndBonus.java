/*
 * Wraps the native year-end bonus routines: each method unwraps its Java arguments to raw handles,
 * calls YearEndBonusJNI, and rewraps any returned handle, giving null when the native side returns
 * zero.
 */
package com.ixtetix.swig;

public class YearEndBonus {
  public static year_end_bonus_output year_end_bonus(year_end_bonus_input calc_input) {
    long cPtr = YearEndBonusJNI.year_end_bonus(year_end_bonus_input.getCPtr(calc_input), calc_input);
    // The result is wrapped with false as its ownership flag.
    return (cPtr == 0) ? null : new year_end_bonus_output(cPtr, false);
  }

  public static void free_year_end_bonus_input(year_end_bonus_input calc_input) {
    YearEndBonusJNI.free_year_end_bonus_input(year_end_bonus_input.getCPtr(calc_input), calc_input);
  }

  public static SWIGTYPE_p_p_void gnr_input(int size, int num_set, SWIGTYPE_p_p_void input, SWIGTYPE_p_void ptr) {
    long cPtr = YearEndBonusJNI.gnr_input(size, num_set, SWIGTYPE_p_p_void.getCPtr(input), SWIGTYPE_p_void.getCPtr(ptr));
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_void(cPtr, false);
  }

}
