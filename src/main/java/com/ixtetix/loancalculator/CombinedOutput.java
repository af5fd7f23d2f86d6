/*
 * Wraps a native combined_output struct holding a status code and two nested results, one per
 * repayment method. It can be built empty or around a struct handed in. The two getters each wrap
 * a nested struct on every call without copying it.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.average_capital_loan_output;
import com.ixtetix.swig.average_capital_plus_interest_loan_output;
import com.ixtetix.swig.combined_output;

public class CombinedOutput extends Output {

	private combined_output mCombinedOutput;

	public CombinedOutput() {
		mCombinedOutput = new combined_output();
	}

	public CombinedOutput(combined_output combined_output) {
		mCombinedOutput = combined_output;
	}

	public int getStatusCode() {
		return mCombinedOutput.getStatus_code();
	}

	public void setStatusCode(int status_code) {
		mCombinedOutput.setStatus_code(status_code);
	}

	public AverageCapitalLoanOutput getAverageCapitalLoanOutput() {
		// The false flag leaves ownership of the nested struct with the combined struct.
		return new AverageCapitalLoanOutput(new average_capital_loan_output(
				mCombinedOutput.getAverage_capital().getCPtr(), false));
	}

	public AverageCapitalPlusInterestLoanOutput getAverageCapitalPlusInterestLoanOutput() {
		return new AverageCapitalPlusInterestLoanOutput(
				new average_capital_plus_interest_loan_output(mCombinedOutput
						.getAverage_capital_plus_interest().getCPtr(), false));
	}

}
