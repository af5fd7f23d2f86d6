/*
 * Holds one row of the income-tax table, with amounts as whole ints and the rate as a float, read
 * and written through plain accessors.
 */
package com.ixtetix.calc.lib.bean.persntax;

import java.io.Serializable;

public class TaxDetail implements Serializable {

	private static final long serialVersionUID = -2207580132000716392L;
	/**
	 * 个人所得税应纳税额(单位:元)
	 */
	private int tax_amount_payable;
	/**
	 * 实际税率
	 */
	private float tax_rate;
	/**
	 * 速算扣除数(单位:元)
	 */
	private int quick_calc_deduction;
	/**
	 * 税后收入(单位:元)
	 */
	private int after_tax;

	public TaxDetail() {
		super();
	}

	/**
	 * No field is derived from another here; the payable amount, deduction and after-tax income
	 * are stored exactly as passed, and any fraction of a yuan cannot be held in these int fields.
	 */
	public TaxDetail(int taxAmountPayable, float taxRate, int quickCalcDeduction, int afterTax) {
		super();
		this.tax_amount_payable = taxAmountPayable;
		this.tax_rate = taxRate;
		this.quick_calc_deduction = quickCalcDeduction;
		this.after_tax = afterTax;
	}

	public int getTaxAmountPayable() {
		return tax_amount_payable;
	}

	public void setTaxAmountPayable(int taxAmountPayable) {
		this.tax_amount_payable = taxAmountPayable;
	}

	/**
	 * Returns the rate as stored; this class never recomputes it from the payable amount or the
	 * after-tax income.
	 */
	public float getTaxRate() {
		return tax_rate;
	}

	public void setTaxRate(float taxRate) {
		this.tax_rate = taxRate;
	}

	public int getQuickCalcDeduction() {
		return quick_calc_deduction;
	}

	public void setQuickCalcDeduction(int quickCalcDeduction) {
		this.quick_calc_deduction = quickCalcDeduction;
	}

	public int getAfterTax() {
		return after_tax;
	}

	public void setAfterTax(int afterTax) {
		this.after_tax = afterTax;
	}

	@Override
	public String toString() {
		return "TaxDetail [taxAmountPayable=" + tax_amount_payable + ", taxRate=" + tax_rate + ", quickCalcDeduction=" + quick_calc_deduction
				+ ", afterTax=" + after_tax + "]";
	}

}
