/*
 * Displays the deduction variant of a Chongqing house-duty result. The total taxes appear as the
 * first title, followed by the taxable area in 平米, the unit price in 元, and the tax rate as a
 * percent with two decimals, then the label note. setOutput keeps the output only when it is a
 * ChongqingHouseDutyOutput, and setViewsValue reads from that field.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.calc.lib.util.PercentUtil;
import com.ixtetix.loancalculator.ChongqingHouseDutyOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

public class ChongQingHouseDutyResultTaxDeduct extends Result{
	
	private ChongqingHouseDutyOutput mOutput;

	public ChongQingHouseDutyResultTaxDeduct(Input input, ViewGroup vg) {
		super(input, vg);
	}
	
	@Override
	protected void setOutput(Output output) {
		// Other Output types are ignored and mOutput stays unset, so setViewsValue depends on a
		// ChongqingHouseDutyOutput having arrived here first.
		if (output instanceof ChongqingHouseDutyOutput) {
			mOutput =  (ChongqingHouseDutyOutput)output;
		}
	}

	@Override
	protected void setViewsValue() {
		
		addFirstTitleValues(getString(R.string.chongqing_house_duty_total_taxes_deduct), 
				limitDouble2Dcimal(mOutput.getTotalTaxesDeduct()));
		
		addContentValuesNumber(getString(R.string.chongqing_house_duty_taxable_area_deduct), 
				limitDouble2Dcimal(mOutput.getTaxableAreaDeduct()), "平米");
		
		addContentValuesNumber(getString(R.string.chongqing_house_duty_taxable_unit_price_deduct), 
				limitDouble2Dcimal(mOutput.getTaxableUnitPriceDeduct()), "元");
		
		addContentValues(getString(R.string.chongqing_house_duty_taxable_tax_rate_deduct), 
				PercentUtil.toPercentStyle((float)mOutput.getTaxableTaxRateDeduct(), 2));
		
		addLabelNote();
		
	}

}
