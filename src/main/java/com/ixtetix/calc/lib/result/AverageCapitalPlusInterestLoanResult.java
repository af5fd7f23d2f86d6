/*
 * Fills a result view from an AverageCapitalPlusInterestLoanOutput: two title values, three
 * numeric rows, a note label, and a conditional label. Labels are loaded with ResLoader.getString
 * instead of the inherited getString.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.calc.lib.util.StringUtil;
import com.ixtetix.loancalculator.AverageCapitalPlusInterestLoanOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

import lib.self.util.res.ResLoader;

public class AverageCapitalPlusInterestLoanResult extends Result{
	private AverageCapitalPlusInterestLoanOutput mOutput;
	public AverageCapitalPlusInterestLoanResult(Input input, ViewGroup fillViewRoot) {
		super(input, fillViewRoot);
	}
	@Override
	protected void setOutput(Output output) {
		// Other Output types leave mOutput null, so setViewsValue needs the matching output type
		// to have been set first.
		if(output instanceof AverageCapitalPlusInterestLoanOutput){
			mOutput = (AverageCapitalPlusInterestLoanOutput)output;
		}
	}

	@Override
	protected void setViewsValue() {
		addFirstTitleValues(ResLoader.getString(R.string.average_capital_plus_interest_loan_principal_interest), limitDouble2Dcimal(mOutput.getPrincipalInterest()));
		addSecondTitleValues(ResLoader.getString(R.string.average_capital_plus_interest_loan_total_interest), limitDouble2Dcimal(mOutput.getTotalInterest()));
		addContentValuesNumber(ResLoader.getString(R.string.average_capital_plus_interest_loan_total_loan), limitDouble2Dcimal(mOutput.getTotalLoan()), "元");
		// The instalment count uses StringUtil.toString and the 月 suffix, while money rows use
		// limitDouble2Dcimal and 元.
		addContentValuesNumber(ResLoader.getString(R.string.average_capital_plus_interest_loan_amount_of_instalment), StringUtil.toString(mOutput.getAmountOfInstalment()), "月");
		addContentValuesNumber(ResLoader.getString(R.string.average_capital_plus_interest_loan_instalment_payment), limitDouble2Dcimal(mOutput.getInstalmentPayment()), "元");
		// The note is always added; house_loan_label is appended only when getCalcMethod returns
		// true.
		addLabelNote();
		if(mOutput.getCalcMethod()){
			addLabelContent(ResLoader.getString(R.string.house_loan_label));
		}
	}
}
