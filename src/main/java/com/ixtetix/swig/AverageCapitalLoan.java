/*
 * Java entry points for the native average capital loan calculation: running it, releasing its
 * result, and reading one detail row by index.
 */
package com.ixtetix.swig;

public class AverageCapitalLoan {
  /**
   * The result is wrapped with SWIG's ownership flag set to false, so its native memory stays
   * allocated until free_average_capital_loan_output is called. Address 0 becomes null.
   */
  public static average_capital_loan_output average_capital_loan(average_capital_loan_input Npt_input) {
    long cPtr = AverageCapitalLoanJNI.average_capital_loan(average_capital_loan_input.getCPtr(Npt_input), Npt_input);
    return (cPtr == 0) ? null : new average_capital_loan_output(cPtr, false);
  }

  public static void free_average_capital_loan_output(average_capital_loan_output Npt_average_capital_loan_output) {
    AverageCapitalLoanJNI.free_average_capital_loan_output(average_capital_loan_output.getCPtr(Npt_average_capital_loan_output), Npt_average_capital_loan_output);
  }

  /**
   * ix is passed to native code unchanged. A 0 address comes back as null, and the returned row is
   * wrapped without ownership.
   */
  public static average_capital_loan_detail get_acl_detail(int ix, SWIGTYPE_p_p_average_capital_loan_detail arr) {
    long cPtr = AverageCapitalLoanJNI.get_acl_detail(ix, SWIGTYPE_p_p_average_capital_loan_detail.getCPtr(arr));
    return (cPtr == 0) ? null : new average_capital_loan_detail(cPtr, false);
  }

}
