/*
 * Wraps an average_capital_loan_output swig object so the results of a loan calculation can be
 * read through Java accessors. These are status, total loan, instalment count, first payment,
 * per-instalment decline, total interest and principal plus interest. The per-instalment rows are
 * not copied on construction. getAverageCapitalLoanDetails walks the native detail array on each
 * call, uses the instalment count as its length, and wraps each row in an
 * AverageCapitalLoanDetail.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.AverageCapitalLoan;
import com.ixtetix.swig.SWIGTYPE_p_p_average_capital_loan_detail;
import com.ixtetix.swig.average_capital_loan_detail;
import com.ixtetix.swig.average_capital_loan_output;

import java.util.ArrayList;

public class AverageCapitalLoanOutput extends Output {

	/**
	 * Either created here or the caller's object from the wrapping constructor. All accessors
	 * share it.
	 */
	private average_capital_loan_output mAverageCapitalLoanOutput;

	/**
	 * Null until getAverageCapitalLoanDetails first runs, and replaced by a new list on every
	 * call.
	 */
	private ArrayList<AverageCapitalLoanDetail> mAverageCapitalLoanDetails;

	public AverageCapitalLoanOutput() {
		mAverageCapitalLoanOutput = new average_capital_loan_output();
	}

	public AverageCapitalLoanOutput(
			average_capital_loan_output average_capital_loan_output) {
		mAverageCapitalLoanOutput = average_capital_loan_output;
	}

	/**
	 * Fills the scalar results only. The details array stays as the new swig object has it.
	 */
	public AverageCapitalLoanOutput(boolean calc_method, int status_code,
			double total_loan, int amount_of_instalment,
			double first_instalment_payment, double instalment_decline,
			double total_interest, double principal_interest) {
		mAverageCapitalLoanOutput = new average_capital_loan_output();
		mAverageCapitalLoanOutput.setCalc_method(calc_method);
		mAverageCapitalLoanOutput.setStatus_code(status_code);
		mAverageCapitalLoanOutput.setTotal_loan(total_loan);
		mAverageCapitalLoanOutput.setAmount_of_instalment(amount_of_instalment);
		mAverageCapitalLoanOutput
				.setFirst_instalment_payment(first_instalment_payment);
		mAverageCapitalLoanOutput.setInstalment_decline(instalment_decline);
		mAverageCapitalLoanOutput.setTotal_interest(total_interest);
		mAverageCapitalLoanOutput.setPrincipal_interest(principal_interest);
	}

	public boolean getCalcMethod() {
		return mAverageCapitalLoanOutput.getCalc_method();
	}

	public void setCalcMethod(boolean calc_method) {
		mAverageCapitalLoanOutput.setCalc_method(calc_method);
	}

	public int getStatusCode() {
		return mAverageCapitalLoanOutput.getStatus_code();
	}

	public void setStatusCode(int status_code) {
		mAverageCapitalLoanOutput.setStatus_code(status_code);
	}

	public double getTotalLoan() {
		return mAverageCapitalLoanOutput.getTotal_loan();
	}

	public void setTotalLoan(double total_loan) {
		mAverageCapitalLoanOutput.setTotal_loan(total_loan);
	}

	/**
	 * Also the number of rows that getAverageCapitalLoanDetails reads, so setting it changes how
	 * many rows are fetched.
	 */
	public int getAmountOfInstalment() {
		return mAverageCapitalLoanOutput.getAmount_of_instalment();
	}

	public void setAmountOfInstalment(int amount_of_instalment) {
		mAverageCapitalLoanOutput.setAmount_of_instalment(amount_of_instalment);
	}

	public double getFirstInstalmentPayment() {
		return mAverageCapitalLoanOutput.getFirst_instalment_payment();
	}

	public void setFirstInstalmentPayment(double first_instalment_payment) {
		mAverageCapitalLoanOutput
				.setFirst_instalment_payment(first_instalment_payment);
	}

	public double getInstalmentDecline() {
		return mAverageCapitalLoanOutput.getInstalment_decline();
	}

	public void setInstalmentDecline(double instalment_decline) {
		mAverageCapitalLoanOutput.setInstalment_decline(instalment_decline);
	}

	public double getTotalInterest() {
		return mAverageCapitalLoanOutput.getTotal_interest();
	}

	public void setTotalInterest(double total_interest) {
		mAverageCapitalLoanOutput.setTotal_interest(total_interest);
	}

	public double getPrincipalInterest() {
		return mAverageCapitalLoanOutput.getPrincipal_interest();
	}

	public void setPrincipalInterest(double principal_interest) {
		mAverageCapitalLoanOutput.setPrincipal_interest(principal_interest);
	}

	public ArrayList<AverageCapitalLoanDetail> getAverageCapitalLoanDetails() {
		// A fresh list is built on each call, so lists returned earlier are not updated and the
		// rows are fetched again.
		mAverageCapitalLoanDetails = new ArrayList<AverageCapitalLoanDetail>();
		SWIGTYPE_p_p_average_capital_loan_detail details = mAverageCapitalLoanOutput
				.getDetails();
		// Needs the native array to hold at least getAmount_of_instalment() rows. A count of zero
		// or less yields an empty list. With a count of 3, rows 0, 1 and 2 are fetched.
		for (int i = 0; i < mAverageCapitalLoanOutput
				.getAmount_of_instalment(); i++) {
			average_capital_loan_detail detail = AverageCapitalLoan
					.get_acl_detail(i, details);
			// Each entry wraps the object returned by get_acl_detail without copying its values.
			mAverageCapitalLoanDetails.add(new AverageCapitalLoanDetail(detail));
		}
		return mAverageCapitalLoanDetails;
	}

	/**
	 * Calls getAverageCapitalLoanDetails to print the row count, so each call rebuilds the details
	 * list and replaces the cached field.
	 */
	@Override
	public String toString() {
		return "statusCode=" + getStatusCode() + "totalLoan=" + getTotalLoan()
				+ "amountOfInstalment=" + getAmountOfInstalment()
				+ "firstInstalmentPayment=" + getFirstInstalmentPayment()
				+ "instalmentDecline=" + getInstalmentDecline()
				+ "totalInterest=" + getTotalInterest() + "principalInterest="
				+ getPrincipalInterest() + "=average_capital_loan_details=="
				+ getAverageCapitalLoanDetails().size();
	}
}
