/*
 * Fills a result view from an AverageCapitalLoanOutput: two title values, four numeric rows with
 * unit suffixes, a note label, and an extra label when the output's calc-method flag is set.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.calc.lib.util.StringUtil;
import com.ixtetix.loancalculator.AverageCapitalLoanOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

public class AverageCapitalLoanResult extends Result{
	private AverageCapitalLoanOutput mOutput;
	public AverageCapitalLoanResult(Input input, ViewGroup fillViewRoot) {
		super(input, fillViewRoot);
	}
	@Override
	protected void setOutput(Output output) {
		// Other Output types leave mOutput null, and setViewsValue would then fail on its first
		// dereference.
		if(output instanceof AverageCapitalLoanOutput){
			mOutput = (AverageCapitalLoanOutput)output;
		}
	}
	@Override
	protected void setViewsValue() {
		addFirstTitleValues(getString(R.string.average_capital_loan_principal_interest), 
				limitDouble2Dcimal(mOutput.getPrincipalInterest()));
		addSecondTitleValues(getString(R.string.average_capital_loan_total_interest),
				limitDouble2Dcimal(mOutput.getTotalInterest()));
		addContentValuesNumber(getString(R.string.average_capital_loan_total_loan),
				limitDouble2Dcimal(mOutput.getTotalLoan()), "元");
		// The instalment count goes through StringUtil.toString rather than limitDouble2Dcimal and
		// carries the 月 suffix instead of 元.
		addContentValuesNumber(getString(R.string.average_capital_loan_amount_of_instalment),
				StringUtil.toString(mOutput.getAmountOfInstalment()), "月");
		addContentValuesNumber(getString(R.string.average_capital_loan_first_instalment_payment),
				limitDouble2Dcimal(mOutput.getFirstInstalmentPayment()), "元");
		addContentValuesNumber(getString(R.string.average_capital_loan_instalment_decline),
				limitDouble2Dcimal(mOutput.getInstalmentDecline()), "元");
		// The note label is always added; house_loan_label follows it only when getCalcMethod
		// returns true.
		addLabelNote();
		if(mOutput.getCalcMethod()){
			addLabelContent(getString(R.string.house_loan_label));
		}
	}
}
