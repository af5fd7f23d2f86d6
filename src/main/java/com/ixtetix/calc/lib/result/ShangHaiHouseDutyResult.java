/*
 * Displays a Shanghai house duty result. The total tax is the title, followed by rows for taxable
 * area in "平米", taxable unit price in "元", and the taxable rate formatted as a percentage. A note
 * label is added at the end.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.calc.lib.util.PercentUtil;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;
import com.ixtetix.loancalculator.ShanghaiHouseDutyOutput;

public class ShangHaiHouseDutyResult extends Result{
	
	/**
	 * Set only when setOutput gets a ShanghaiHouseDutyOutput; otherwise it stays null.
	 */
	private ShanghaiHouseDutyOutput mOuput;

	public ShangHaiHouseDutyResult(Input input, ViewGroup contentView) {
		super(input, contentView);
	}

	@Override
	protected void setOutput(Output output) {
		if(output instanceof ShanghaiHouseDutyOutput){
			this.mOuput = (ShanghaiHouseDutyOutput) output;
		}
	}

	@Override
	protected void setViewsValue() {
		addFirstTitleValues(getString(R.string.shanghai_house_duty_total_taxes), limitDouble2Dcimal(mOuput.getTotalTaxes()));
		addContentValuesNumber(getString(R.string.shanghai_house_duty_taxable_area), limitDouble2Dcimal(mOuput.getTaxableArea()),"平米");
		addContentValuesNumber(getString(R.string.shanghai_house_duty_taxable_unit_price), limitDouble2Dcimal(mOuput.getTaxableUnitPrice()),"元");
		// The rate is cast from double to float before PercentUtil formats it with the argument 2,
		// so it keeps only float precision.
		addContentValues(getString(R.string.shanghai_house_duty_taxable_tax_rate), PercentUtil.toPercentStyle((float)mOuput.getTaxableTaxRate(), 2));
		addLabelNote();
		
	}
}
