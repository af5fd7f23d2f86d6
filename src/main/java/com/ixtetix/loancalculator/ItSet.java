/*
 * Wraps one native it_set tax bracket entry of four doubles, with each accessor going straight to
 * the struct. IncomeTaxInput collects a list of these and passes each one's native pointer to
 * gnr_input.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.it_set;

import java.io.Serializable;

public class ItSet implements Serializable {
	private static final long serialVersionUID = -7575208566779605198L;

	private it_set itSet;

	/**
	 * Returns the live struct, so setters called after setItSets still modify the struct whose
	 * pointer was taken.
	 */
	public it_set getInnerInstance() {
		return itSet;
	}

	public ItSet() {
		itSet = new it_set();
	}

	public ItSet(double taxAmountPayable, double taxRate,
			double quickCalcDeduction, double afterTax) {
		itSet = new it_set();
		itSet.setTax_amount_payable(taxAmountPayable);
		itSet.setTax_rate(taxRate);
		itSet.setQuick_calc_deduction(quickCalcDeduction);
		itSet.setAfter_tax(afterTax);
	}

	public double getTaxAmountPayable() {
		return itSet.getTax_amount_payable();
	}

	public void setTaxAmountPayable(double taxAmountPayable) {
		itSet.setTax_amount_payable(taxAmountPayable);
	}

	public double getTaxRate() {
		return itSet.getTax_rate();
	}

	public void setTaxRate(double taxRate) {
		itSet.setTax_rate(taxRate);
	}

	public double getQuickCalcDeduction() {
		return itSet.getQuick_calc_deduction();
	}

	public void setQuickCalcDeduction(double quickCalcDeduction) {
		itSet.setQuick_calc_deduction(quickCalcDeduction);
	}

	public double getAfterTax() {
		return itSet.getAfter_tax();
	}

	public void setAfterTax(double afterTax) {
		itSet.setAfter_tax(afterTax);
	}

	@Override
	public String toString() {
		return "==taxAmountPayable==" + getTaxAmountPayable() + "==taxRate=="
				+ getTaxRate() + "==quickCalcDeduction=="
				+ getQuickCalcDeduction() + "===afterTax=" + getAfterTax();
	}

}
