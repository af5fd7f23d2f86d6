/*
 * Presents the results of an average-capital-plus-interest calculation: a boolean method flag, a
 * status code, the total loan, the number of instalments, a per-instalment payment, total interest
 * and principal plus interest. Each of these is forwarded to a wrapped swig-package output object.
 * The class also turns the native array of per-instalment details into a Java list of
 * AverageCapitalPlusInterestLoanDetail wrappers, using the stored instalment count as the list's
 * length.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.AverageCapitalPlusInterestLoan;
import com.ixtetix.swig.SWIGTYPE_p_p_average_capital_plus_interest_loan_detail;
import com.ixtetix.swig.average_capital_plus_interest_loan_detail;
import com.ixtetix.swig.average_capital_plus_interest_loan_output;

import java.util.ArrayList;

public class AverageCapitalPlusInterestLoanOutput extends Output {

    private average_capital_plus_interest_loan_output mAverageCapitalPlusInterestLoanOutput;

    /**
     * Holds the list most recently built by getAverageCapitalPlusInterestLoanDetails; it is
     * replaced on every call and is null until the first call.
     */
    private ArrayList<AverageCapitalPlusInterestLoanDetail> mAverageCapitalPlusInterestLoanDetails;

    public AverageCapitalPlusInterestLoanOutput() {
        mAverageCapitalPlusInterestLoanOutput = new average_capital_plus_interest_loan_output();
    }

    /**
     * Wraps an existing native output by reference, and its details array is later read through
     * this same object.
     */
    public AverageCapitalPlusInterestLoanOutput(average_capital_plus_interest_loan_output output) {
        mAverageCapitalPlusInterestLoanOutput = output;
    }

    public AverageCapitalPlusInterestLoanOutput(boolean calc_method,
                                                int status_code,
                                                double total_loan,
                                                int amount_of_instalment,
                                                double instalment_payment,
                                                double total_interest,
                                                double principal_interest) {
        mAverageCapitalPlusInterestLoanOutput = new average_capital_plus_interest_loan_output();
        mAverageCapitalPlusInterestLoanOutput.setCalc_method(calc_method);
        mAverageCapitalPlusInterestLoanOutput.setStatus_code(status_code);
        mAverageCapitalPlusInterestLoanOutput.setTotal_loan(total_loan);
        mAverageCapitalPlusInterestLoanOutput.setAmount_of_instalment(amount_of_instalment);
        mAverageCapitalPlusInterestLoanOutput.setInstalment_payment(instalment_payment);
        mAverageCapitalPlusInterestLoanOutput.setTotal_interest(total_interest);
        mAverageCapitalPlusInterestLoanOutput.setPrincipal_interest(principal_interest);
    }

    public boolean getCalcMethod() { return mAverageCapitalPlusInterestLoanOutput.getCalc_method(); }

    public void setCalcMethod(boolean calc_method) { mAverageCapitalPlusInterestLoanOutput.setCalc_method(calc_method); }

    public int getStatusCode() { return mAverageCapitalPlusInterestLoanOutput.getStatus_code(); }

    public void setStatusCode(int status_code) { mAverageCapitalPlusInterestLoanOutput.setStatus_code(status_code); }

    public double getTotalLoan() { return mAverageCapitalPlusInterestLoanOutput.getTotal_loan(); }

    public void setTotalLoan(double total_loan) { mAverageCapitalPlusInterestLoanOutput.setTotal_loan(total_loan); }

    public int getAmountOfInstalment() { return mAverageCapitalPlusInterestLoanOutput.getAmount_of_instalment(); }

    public void setAmountOfInstalment(int amount_of_instalment) { mAverageCapitalPlusInterestLoanOutput.setAmount_of_instalment(amount_of_instalment); }

    public double getInstalmentPayment() { return mAverageCapitalPlusInterestLoanOutput.getInstalment_payment(); }

    public void setInstalmentPayment(double instalment_payment) { mAverageCapitalPlusInterestLoanOutput.setInstalment_payment(instalment_payment); }

    public double getTotalInterest() { return mAverageCapitalPlusInterestLoanOutput.getTotal_interest(); }

    public void setTotalInterest(double total_interest) { mAverageCapitalPlusInterestLoanOutput.setTotal_interest(total_interest); }

    public double getPrincipalInterest() { return mAverageCapitalPlusInterestLoanOutput.getPrincipal_interest(); }

    public void setPrincipalInterest(double principal_interest) { mAverageCapitalPlusInterestLoanOutput.setPrincipal_interest(principal_interest); }

    /**
     * Builds a new list on every call, so a list returned earlier is not altered by later calls,
     * although its elements still share the native detail objects.
     */
    public ArrayList<AverageCapitalPlusInterestLoanDetail> getAverageCapitalPlusInterestLoanDetails() {
        mAverageCapitalPlusInterestLoanDetails = new ArrayList<>();

        // Fetches the native handle to the detail array once; each entry is then looked up through
        // the static get_acpil_detail helper rather than indexed in Java.
        SWIGTYPE_p_p_average_capital_plus_interest_loan_detail details = mAverageCapitalPlusInterestLoanOutput.getDetails();

        // The bound comes from amount_of_instalment and is re-read on each iteration; a count of 3
        // fetches indices 0, 1 and 2, and a count of 0 or less yields an empty list.
        for (int i = 0; i < mAverageCapitalPlusInterestLoanOutput.getAmount_of_instalment(); ++i) {
            average_capital_plus_interest_loan_detail detail = AverageCapitalPlusInterestLoan.get_acpil_detail(i, details);
            // Each entry is wrapped by reference, not copied, so a setter called on a returned
            // detail changes the native data.
            mAverageCapitalPlusInterestLoanDetails.add(new AverageCapitalPlusInterestLoanDetail(detail));
        }

        return mAverageCapitalPlusInterestLoanDetails;
    }

}
