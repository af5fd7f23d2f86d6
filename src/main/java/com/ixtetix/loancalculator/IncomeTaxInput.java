/*
 * Holds the inputs of an income tax calculation in a native income_tax_input struct, which the
 * scalar and insure fund accessors read or write directly. The bracket list arrives as Java ItSet
 * objects and is turned into a native pointer-to-pointer value by chained calls to
 * YearEndBonus.gnr_input, both in the full constructor and in setItSets; the Java list is kept
 * alongside for getItSets.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.SWIGTYPE_p_insure_fund_info;
import com.ixtetix.swig.SWIGTYPE_p_p_it_set;
import com.ixtetix.swig.SWIGTYPE_p_p_void;
import com.ixtetix.swig.SWIGTYPE_p_void;
import com.ixtetix.swig.YearEndBonus;
import com.ixtetix.swig.income_tax_input;
import com.ixtetix.swig.insure_fund_info;
import com.ixtetix.swig.it_set;

import java.util.ArrayList;

public class IncomeTaxInput extends Input {

	private static final long serialVersionUID = 4286383624279782382L;

	private income_tax_input incomeTaxInput;

	private ArrayList<ItSet> itSets;

	/**
	 * Returns the native struct itself, narrowing the generic T of Input to income_tax_input.
	 */
	@Override
	public income_tax_input getInnerInstance() {
		return incomeTaxInput;
	}

	/**
	 * Builds an empty struct without any bracket list; itSets stays null, so getItSets returns
	 * null and toString prints null until setItSets runs.
	 */
	public IncomeTaxInput() {
		incomeTaxInput = new income_tax_input();
	}

	public IncomeTaxInput(double income,
			InsureFundInfo insureFundInfo,
			int taxSectionCount,
			ArrayList<ItSet> itSets,
			double startPayPoint,
			boolean reverse) {
		incomeTaxInput = new income_tax_input();
		incomeTaxInput.setIncome(income);
		incomeTaxInput.setInfo(new SWIGTYPE_p_insure_fund_info(
				insure_fund_info.getCPtr(insureFundInfo.getInnnerInstance()),
				true));
		incomeTaxInput.setTax_section_count(taxSectionCount);
		// Calls gnr_input once per bracket, passing the list size, the index, the pointer returned
		// by the previous call (0 before the first) and the native pointer of the i-th ItSet; only
		// the last returned pointer is kept. With three brackets the calls run for i = 0, 1, 2 and
		// the third result is stored. An empty list skips the loop and stores a set pointer of 0.
		long cPtr = 0;
		for (int i = 0; i < itSets.size(); i++) {
			cPtr = SWIGTYPE_p_p_void.getCPtr(YearEndBonus.gnr_input(
					itSets.size(),
					i,
					new SWIGTYPE_p_p_void(cPtr, true),
					new SWIGTYPE_p_void(it_set.getCPtr(itSets.get(i)
							.getInnerInstance()), true)));
		}

		incomeTaxInput.setSet(new SWIGTYPE_p_p_it_set(cPtr, true));

		incomeTaxInput.setStart_pay_point(startPayPoint);
		incomeTaxInput.setReverse(reverse);
		this.itSets = itSets;
	}

	public void setIncome(double income) {
		incomeTaxInput.setIncome(income);
	}

	public double getIncome() {
		return incomeTaxInput.getIncome();
	}

	/**
	 * 保险公积金数据
	 * 
	 * @return
	 */
	public insure_fund_info getInsureFundInfo() {
		// Returns the raw SWIG type, not InsureFundInfo, as a new non-owning wrapper over the info
		// pointer on each call.
		return new insure_fund_info(SWIGTYPE_p_insure_fund_info
				.getCPtr(incomeTaxInput.getInfo()), false);
	}

	/**
	 * 保险公积金数据
	 * 
	 * @param insureFundInfo
	 */
	public void setInsureFundInfo(InsureFundInfo insureFundInfo) {
		incomeTaxInput
				.setInfo(new SWIGTYPE_p_insure_fund_info(
						insure_fund_info
								.getCPtr(insureFundInfo.getInnnerInstance()),
						true));
	}

	/**
	 * 纳税人所在地税区层数
	 * 
	 * @param taxSectionCount
	 */
	public void setTaxSectionCount(int taxSectionCount) {
		incomeTaxInput.setTax_section_count(taxSectionCount);
	}

	/**
	 * 纳税人所在地税区层数
	 * 
	 * @return
	 */
	public int getTaxSectionCount() {
		return incomeTaxInput.getTax_section_count();
	}

	/**
	 * 税起扣点
	 * 
	 * @param startPayPoint
	 */
	public void setStartPayPoint(double startPayPoint) {
		incomeTaxInput.setStart_pay_point(startPayPoint);
	}

	/**
	 * 税起扣点
	 * 
	 * @return
	 */
	public double getStartPayPoint() {
		return incomeTaxInput.getStart_pay_point();
	}

	public void setReverse(boolean reverse) {
		incomeTaxInput.setReverse(reverse);
	}

	public boolean getReverse() {
		return incomeTaxInput.getReverse();
	}

	/**
	 * 将各项税率分段组装为原生数组后写入
	 * 
	 * @param itSets
	 */
	public void setItSets(ArrayList<ItSet> itSets) {
		// Same chaining as the constructor; the list reference is stored as given, so adding or
		// removing ItSets later changes getItSets but not the native set until this runs again.
		long cPtr = 0;
		for (int i = 0; i < itSets.size(); i++) {
			cPtr = SWIGTYPE_p_p_void.getCPtr(YearEndBonus.gnr_input(
					itSets.size(),
					i,
					new SWIGTYPE_p_p_void(cPtr, true),
					new SWIGTYPE_p_void(it_set.getCPtr(itSets.get(i)
							.getInnerInstance()), true)));
		}

		incomeTaxInput.setSet(new SWIGTYPE_p_p_it_set(cPtr, true));
		this.itSets = itSets;
	}

	public ArrayList<ItSet> getItSets() {
		return itSets;
	}

	@Override
	public String toString() {
		return "==income==" + getIncome() + "==insure_fund_info=="
				+ getInsureFundInfo() + "==taxSectionCount=="
				+ getTaxSectionCount() + "==ArrayList<ItSet>=="
				+ getItSets() + "==startPayPoint==" + getStartPayPoint()
				+ "==reverse===" + getReverse();
	}

}
