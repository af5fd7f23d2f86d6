/*
 * Displays the taxes on a second-hand house sale. The six tax parts from
 * SecondHandHouseTradeTaxOutput are added into one total, which is shown as the title. Each part
 * then follows as its own row marked "元", and after them come a general note and a label specific
 * to this calculator.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;
import com.ixtetix.loancalculator.SecondHandHouseTradeTaxOutput;

public class SecondHandHouseTradeTaxResult extends Result{

	private SecondHandHouseTradeTaxOutput mOutput;

	public SecondHandHouseTradeTaxResult(Input input, ViewGroup contentView) {
		super(input, contentView);
	}

	@Override
	protected void setOutput(Output output) {
		// Output of any other type is ignored, leaving mOutput null for setViewsValue.
		if(output instanceof SecondHandHouseTradeTaxOutput){
			this.mOutput = (SecondHandHouseTradeTaxOutput) output;
		}
	}

	@Override
	protected void setViewsValue() {
		// The total adds the unrounded parts and is only then passed to limitDouble2Dcimal, so it
		// can differ slightly from the sum of the rounded rows below.
		double sumVal = mOutput.getDeedTax()+mOutput.getBusinessTax()+mOutput.getConstructionTax()+mOutput.getEducationFee()+mOutput.getIncomeTax()+mOutput.getStampTax();
		
		addFirstTitleValues(getString(R.string.second_hand_hous_trade_tax_sum), limitDouble2Dcimal(sumVal));
		addContentValuesNumber(getString(R.string.second_hand_hous_trade_tax_deed_tax), limitDouble2Dcimal(mOutput.getDeedTax()), "元");
		addContentValuesNumber(getString(R.string.second_hand_hous_trade_tax_business_tax), limitDouble2Dcimal(mOutput.getBusinessTax()), "元");
		addContentValuesNumber(getString(R.string.second_hand_hous_trade_tax_construction_tax), limitDouble2Dcimal(mOutput.getConstructionTax()), "元");
		addContentValuesNumber(getString(R.string.second_hand_hous_trade_tax_education_fee), limitDouble2Dcimal(mOutput.getEducationFee()), "元");
		addContentValuesNumber(getString(R.string.second_hand_hous_trade_tax_income_tax), limitDouble2Dcimal(mOutput.getIncomeTax()), "元");
		addContentValuesNumber(getString(R.string.second_hand_hous_trade_tax_stamp_tax), limitDouble2Dcimal(mOutput.getStampTax()), "元");

		// The general note comes before the text specific to this tax, so both follow the value
		// rows in that order.
		addLabelNote();
		addLabelContent(getString(R.string.second_hand_hous_trade_tax_label));
	}

}
