package com.ixtetix.loancalculator;

import com.ixtetix.swig.average_capital_loan_output;
import com.ixtetix.swig.average_capital_plus_interest_loan_output;
import com.ixtetix.swig.house_loan_output;

/**
 * Reads a native house_loan_output, which holds a status code and two nested results, the
 * average_capital result and the average_capital_plus_interest result.
 */
public class HouseLoanOutput extends Output {

	private house_loan_output mHouseLoanOutput;

	public HouseLoanOutput() {
		mHouseLoanOutput = new house_loan_output();
	}

	public HouseLoanOutput(house_loan_output houseLoanOutput) {
		mHouseLoanOutput = houseLoanOutput;
	}

	public int getStatusCode() {
		return mHouseLoanOutput.getStatus_code();
	}

	public void setStatusCode(int statusCode) {
		mHouseLoanOutput.setStatus_code(statusCode);
	}

	/**
	 * Builds a new proxy on each call from the nested struct's native address with ownership
	 * false, so the proxy never frees that memory and stays valid only while the enclosing struct
	 * lives.
	 */
	public AverageCapitalLoanOutput getAverageCapitalLoanOutput() {
		average_capital_loan_output averageCapitalLoanOutput = new average_capital_loan_output(
				mHouseLoanOutput.getAverage_capital().getCPtr(), false);
		return new AverageCapitalLoanOutput(averageCapitalLoanOutput);
	}

	public AverageCapitalPlusInterestLoanOutput getAverageCapitalPlusInterestLoanOutput() {
		average_capital_plus_interest_loan_output averageCapitalLoanOutput = new average_capital_plus_interest_loan_output(
				mHouseLoanOutput.getAverage_capital_plus_interest().getCPtr(),
				false);
		return new AverageCapitalPlusInterestLoanOutput(
				averageCapitalLoanOutput);
	}

}
