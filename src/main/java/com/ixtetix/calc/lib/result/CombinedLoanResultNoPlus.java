/*
 * Shows only the average-capital part of a combined loan result. The principal and interest come
 * first, then the total interest as the second title, and then content rows for total loan,
 * instalment count, first instalment and per-instalment decline. The rows end with the label note.
 * setOutput stores the output only if it is a CombinedOutput, and setViewsValue reads everything
 * through getAverageCapitalLoanOutput.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.calc.lib.util.StringUtil;
import com.ixtetix.loancalculator.CombinedOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

public class CombinedLoanResultNoPlus extends Result{
	
	private CombinedOutput mCombinedOutput;
	
	public CombinedLoanResultNoPlus(Input input, ViewGroup vg) {
		super(input, vg);
	}

	/**
	 * 显示数据，显示view这部分
	 */
	protected void setViewsValue(){
		
		// Each getter call fetches the average-capital sub-output again. Every money figure is
		// formatted to two decimals.
		addFirstTitleValues(getString(R.string.average_capital_principal_interest), 
				limitDouble2Dcimal(mCombinedOutput.getAverageCapitalLoanOutput().getPrincipalInterest()));
		
		
		addSecondTitleValues(getString(R.string.average_capital_total_interest), 
				limitDouble2Dcimal(mCombinedOutput.getAverageCapitalLoanOutput().getTotalInterest()));
		
		addContentValuesNumber(getString(R.string.average_capital_total_loan), 
				limitDouble2Dcimal(mCombinedOutput.getAverageCapitalLoanOutput().getTotalLoan()), "元");
		
		addContentValuesNumber(getString(R.string.average_capital_amount_of_instalment), 
				StringUtil.toString(Integer.valueOf(mCombinedOutput.getAverageCapitalLoanOutput().getAmountOfInstalment())), "月");
		
		addContentValuesNumber(getString(R.string.average_capital_first_instalment_payment), 
				limitDouble2Dcimal(mCombinedOutput.getAverageCapitalLoanOutput().getFirstInstalmentPayment()), "元");
		
		addContentValuesNumber(getString(R.string.average_capital_first_instalment_decline), 
				limitDouble2Dcimal(mCombinedOutput.getAverageCapitalLoanOutput().getInstalmentDecline()), "元");
		
		addLabelNote();
	}
	
	/**
	 * 内部设置mOutput.
	 * 子类的mOutput 需要强制转型
	 * @param output
	 */
	protected void setOutput(Output output){
		// Other Output types are ignored and leave mCombinedOutput unset, which setViewsValue then
		// depends on.
		if(output instanceof CombinedOutput){
			mCombinedOutput = (CombinedOutput)output;
		}
	}
}
