/*
 * Runs the native house loan calculation, mapping a zero address to null, and releases its output
 * through free_house_loan_output.
 */
package com.ixtetix.swig;

public class HouseLoan {
  public static house_loan_output house_loan(house_loan_input input) {
    long cPtr = HouseLoanJNI.house_loan(house_loan_input.getCPtr(input), input);
    return (cPtr == 0) ? null : new house_loan_output(cPtr, false);
  }

  public static void free_house_loan_output(house_loan_output output) {
    HouseLoanJNI.free_house_loan_output(house_loan_output.getCPtr(output), output);
  }

}
