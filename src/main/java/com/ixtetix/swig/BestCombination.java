/*
 * Runs the native best-combination calculation on an input and wraps the output address, returning
 * null when the address is zero.
 */
package com.ixtetix.swig;

public class BestCombination {
  public static best_combination_output best_combination(best_combination_input calc_input) {
    long cPtr = BestCombinationJNI.best_combination(best_combination_input.getCPtr(calc_input), calc_input);
    return (cPtr == 0) ? null : new best_combination_output(cPtr, false);
  }

}
