/*
 * Presents a native income_bonus_output record, which holds an income tax result, a year-end bonus
 * result and a total income. The two nested results are kept as native pointers, so each getter
 * builds new wrappers on every call: a SWIG struct over that pointer with the ownership flag
 * false, then the matching loancalculator class around it.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.SWIGTYPE_p_income_tax_output;
import com.ixtetix.swig.SWIGTYPE_p_year_end_bonus_output;
import com.ixtetix.swig.income_bonus_output;
import com.ixtetix.swig.income_tax_output;
import com.ixtetix.swig.year_end_bonus_output;

public class IncomeBonusOutput extends Output {

	private static final long serialVersionUID = 2995187703665675766L;

	private income_bonus_output incomeBonusOutput;

	public IncomeBonusOutput() {
		incomeBonusOutput = new income_bonus_output();
	}

	/**
	 * Wraps an existing record by reference; no copy is made.
	 */
	public IncomeBonusOutput(income_bonus_output incomeBonusOutput) {
		this.incomeBonusOutput = incomeBonusOutput;
	}

	public IncomeTaxOutput getIncomeTaxOutput() {
		return new IncomeTaxOutput(new income_tax_output(
				SWIGTYPE_p_income_tax_output.getCPtr(incomeBonusOutput
						.getIt_output()), false));
	}

	public YearEndBonusOutput getYearEndBonusOutput() {
		return new YearEndBonusOutput(new year_end_bonus_output(
				SWIGTYPE_p_year_end_bonus_output.getCPtr(incomeBonusOutput
						.getYeb_output()), false));
	}

	public double getTotalIncome() {
		return incomeBonusOutput.getTotal_income();
	}

	@Override
	public String toString() {
		// Goes through both getters, so each call creates fresh wrapper objects.
		return "==income_tax_output==" + getIncomeTaxOutput()
				+ "==year_end_bonus_output==" + getYearEndBonusOutput()
				+ "==total_income==" + getTotalIncome();
	}

}
