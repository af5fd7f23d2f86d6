/*
 * Runs the native combined loan calculation, returning null for a zero address, and releases the
 * result through free_combined_output.
 */
package com.ixtetix.swig;

public class CombinedLoan {
  public static combined_output combined_loan(combined_input input) {
    long cPtr = CombinedLoanJNI.combined_loan(combined_input.getCPtr(input), input);
    return (cPtr == 0) ? null : new combined_output(cPtr, false);
  }

  public static void free_combined_output(combined_output output) {
    CombinedLoanJNI.free_combined_output(combined_output.getCPtr(output), output);
  }

}
