/*
 * Holds one instalment's figures, namely interest, principal, their combined amount and the
 * residual principal, by forwarding every getter and setter to a single wrapped swig-package
 * detail object, which is the class's only state. An instance can start empty, wrap an existing
 * native detail, or be built from four values written into a fresh native object.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.average_capital_plus_interest_loan_detail;

import java.io.Serializable;

public class AverageCapitalPlusInterestLoanDetail implements Serializable {
    /**
     * Backing object for all accessors; the class keeps no copy of its values, so reads always
     * reflect the native object's current contents.
     */
    private average_capital_plus_interest_loan_detail mAverageCapitalPlusInterestLoanDetail;

    public AverageCapitalPlusInterestLoanDetail() {
        mAverageCapitalPlusInterestLoanDetail = new average_capital_plus_interest_loan_detail();
    }

    /**
     * Adopts the given object by reference rather than copying it, so changes made through these
     * setters and changes made elsewhere to the same object are seen on both sides; the output
     * class uses this to wrap each entry it reads.
     */
    public AverageCapitalPlusInterestLoanDetail(average_capital_plus_interest_loan_detail detail) {
        mAverageCapitalPlusInterestLoanDetail = detail;
    }

    /**
     * Creates a fresh native object and sets the four fields in turn; the values are stored as
     * given, with no range or consistency checks.
     */
    public AverageCapitalPlusInterestLoanDetail(double instalment_interest,
                                                double instalment_principal,
                                                double instalment_principal_interest,
                                                double residual_principal) {
        mAverageCapitalPlusInterestLoanDetail = new average_capital_plus_interest_loan_detail();
        mAverageCapitalPlusInterestLoanDetail.setInstalment_interest(instalment_interest);
        mAverageCapitalPlusInterestLoanDetail.setInstalment_principal(instalment_principal);
        mAverageCapitalPlusInterestLoanDetail.setInstalment_principal_interest(instalment_principal_interest);
        mAverageCapitalPlusInterestLoanDetail.setResidual_principal(residual_principal);
    }

    public double getInstalmentInterest() { return mAverageCapitalPlusInterestLoanDetail.getInstalment_interest(); }

    public void setInstalmentInterest(double instalment_interest) { mAverageCapitalPlusInterestLoanDetail.setInstalment_interest(instalment_interest); }

    public double getInstalmentPrincipal() { return mAverageCapitalPlusInterestLoanDetail.getInstalment_principal(); }

    public void setInstalmentPrincipal(double instalment_principal) { mAverageCapitalPlusInterestLoanDetail.setInstalment_principal(instalment_principal); }

    public double getInstalmentPrincipal_interest() { return mAverageCapitalPlusInterestLoanDetail.getInstalment_principal_interest(); }

    public void setInstalmentPrincipal_interest(double instalment_principal_interest) { mAverageCapitalPlusInterestLoanDetail.setInstalment_principal_interest(instalment_principal_interest); }

    public double getResidualPrincipal() { return mAverageCapitalPlusInterestLoanDetail.getResidual_principal(); }

    public void setResidualPrincipal(double residual_principal) { mAverageCapitalPlusInterestLoanDetail.setResidual_principal(residual_principal); }
}
