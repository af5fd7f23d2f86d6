/*
 * Renders the results of the remaining-repayment calculation as a list. The amount still to pay is
 * the main title and the amount already paid is the second title. Below them come five amount
 * rows, each marked "元", and then a note label.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;
import com.ixtetix.loancalculator.ResidualOutput;

public class ResidualResult extends Result {

	/**
	 * Stays null unless setOutput receives a ResidualOutput; setViewsValue reads it without a
	 * check.
	 */
	private ResidualOutput mOutput;

	public ResidualResult(Input input,ViewGroup contentView) {
		super(input, contentView);
	}

	@Override
	protected void setOutput(Output output) {
		if(output instanceof ResidualOutput){
			this.mOutput = (ResidualOutput) output;
		}
	}

	@Override
	protected void setViewsValue() {
		// Each amount passes through limitDouble2Dcimal before display.
		addFirstTitleValues(getString(R.string.residual_payment_left), limitDouble2Dcimal(mOutput.getPaymentLeft()));
		addSecondTitleValues(getString(R.string.residual_paid_amount), limitDouble2Dcimal(mOutput.getPaidAmount()));
		
		addContentValuesNumber(getString(R.string.residual_paid_principal), limitDouble2Dcimal(mOutput.getPaidPrincipal()), "元");
		addContentValuesNumber(getString(R.string.residual_instalment_pay), limitDouble2Dcimal(mOutput.getInstalmentPay()), "元");
		addContentValuesNumber(getString(R.string.residual_paid_interest), limitDouble2Dcimal(mOutput.getPaidInterest()), "元");
		addContentValuesNumber(getString(R.string.residual_interest_left), limitDouble2Dcimal(mOutput.getInterestLeft()), "元");
		addContentValuesNumber(getString(R.string.residual_principal_left), limitDouble2Dcimal(mOutput.getPrincipalLeft()), "元");
		
		// The note is added after all the value rows, so it shows last.
		addLabelNote();

	}
}
