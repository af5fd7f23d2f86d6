/*
 * Java entry points for the native average capital plus interest loan calculation, following the
 * same shape as AverageCapitalLoan: run it, release the result, and read one detail row by index.
 */
package com.ixtetix.swig;

public class AverageCapitalPlusInterestLoan {
  /**
   * The result wrapper does not own its native memory, so it must be released through
   * free_average_capital_plus_interest_loan_output. Address 0 comes back as null.
   */
  public static average_capital_plus_interest_loan_output average_capital_plus_interest_loan(average_capital_plus_interest_loan_input Npt_input) {
    long cPtr = AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan(average_capital_plus_interest_loan_input.getCPtr(Npt_input), Npt_input);
    return (cPtr == 0) ? null : new average_capital_plus_interest_loan_output(cPtr, false);
  }

  /**
   * Release each result once. The wrapper still holds the address afterwards and must not be used
   * again.
   */
  public static void free_average_capital_plus_interest_loan_output(average_capital_plus_interest_loan_output Npt_average_capital_plus_interest_loan_output) {
    AverageCapitalPlusInterestLoanJNI.free_average_capital_plus_interest_loan_output(average_capital_plus_interest_loan_output.getCPtr(Npt_average_capital_plus_interest_loan_output), Npt_average_capital_plus_interest_loan_output);
  }

  /**
   * ix reaches native code unchanged. A 0 address becomes null, and the returned row is wrapped
   * without ownership, so it must not be released on its own.
   */
  public static average_capital_plus_interest_loan_detail get_acpil_detail(int ix, SWIGTYPE_p_p_average_capital_plus_interest_loan_detail arr) {
    long cPtr = AverageCapitalPlusInterestLoanJNI.get_acpil_detail(ix, SWIGTYPE_p_p_average_capital_plus_interest_loan_detail.getCPtr(arr));
    return (cPtr == 0) ? null : new average_capital_plus_interest_loan_detail(cPtr, false);
  }

}
