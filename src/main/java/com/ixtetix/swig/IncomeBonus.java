/*
 * Runs the native income bonus calculation, returning null when the result address is zero.
 */
package com.ixtetix.swig;

public class IncomeBonus {
  public static income_bonus_output income_bonus(income_bonus_input input) {
    long cPtr = IncomeBonusJNI.income_bonus(income_bonus_input.getCPtr(input), input);
    return (cPtr == 0) ? null : new income_bonus_output(cPtr, false);
  }

}
