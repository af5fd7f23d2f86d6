/*
 * Builds the native income_bonus_input for an income and bonus calculation: income, insurance-fund
 * info, a tax section count, a list of ItSet entries, a start pay point and a bonus. Scalars go
 * straight into the struct, while the info and the list are passed as native pointers. The list is
 * turned into one native pointer by repeated YearEndBonus.gnr_input calls, and the Java list
 * itself is kept in itSets for getItSets.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.SWIGTYPE_p_insure_fund_info;
import com.ixtetix.swig.SWIGTYPE_p_p_it_set;
import com.ixtetix.swig.SWIGTYPE_p_p_void;
import com.ixtetix.swig.SWIGTYPE_p_void;
import com.ixtetix.swig.YearEndBonus;
import com.ixtetix.swig.income_bonus_input;
import com.ixtetix.swig.insure_fund_info;
import com.ixtetix.swig.it_set;

import java.util.ArrayList;

public class IncomeBonusInput extends Input {

	private static final long serialVersionUID = -8053274882362886520L;
	
	private income_bonus_input incomeBonusInput;
	
	@Override
	public income_bonus_input getInnerInstance() {
		return incomeBonusInput;
	}

	/**
	 * Holds the last list passed to setItSets. The list-taking constructor below also assigns it;
	 * otherwise it stays null until setItSets is called.
	 */
	private ArrayList<ItSet> itSets;

	public IncomeBonusInput() {
		incomeBonusInput = new income_bonus_input();
	}

	/**
	 * Adopts the struct as it is and leaves itSets null, so getItSets and toString report null
	 * even if the struct already holds a set.
	 */
	public IncomeBonusInput(income_bonus_input incomeBonusInput) {
		this.incomeBonusInput = incomeBonusInput;
	}

	public IncomeBonusInput(double income, InsureFundInfo insureFundInfo,
			int taxSectionCount, ArrayList<ItSet> itSets, double startPayPoint,
			double bonus) {
		incomeBonusInput = new income_bonus_input();
		
		incomeBonusInput.setIncome(income);
		// Passes the address of the info's native struct, wrapped in a SWIGTYPE_p_insure_fund_info
		// handle, as the info pointer.
		incomeBonusInput.setInfo(new SWIGTYPE_p_insure_fund_info(insure_fund_info.getCPtr(insureFundInfo.getInnnerInstance()), true));
		incomeBonusInput.setTax_section_count(taxSectionCount);
		// Starts at 0 and feeds each gnr_input result into the next call; with two entries,
		// gnr_input(2, 0, 0, p0) returns a, then gnr_input(2, 1, a, p1) returns b, and b becomes
		// the set. An empty list skips the loop and stores 0, and a null list throws
		// NullPointerException after income and info are set.
		long SWIGTYPE_p_p_it_set_value = 0;
		for (int i = 0; i < itSets.size(); i++) {
			SWIGTYPE_p_p_void gnr_input = YearEndBonus.gnr_input(
					itSets.size(), i, new SWIGTYPE_p_p_void(
							SWIGTYPE_p_p_it_set_value, true),
							new SWIGTYPE_p_void(it_set.getCPtr(itSets.get(i).getInnerInstance()),
									true));
			SWIGTYPE_p_p_it_set_value = SWIGTYPE_p_p_void.getCPtr(gnr_input);
		}
		incomeBonusInput.setSet(new SWIGTYPE_p_p_it_set(SWIGTYPE_p_p_it_set_value, true));
		incomeBonusInput.setStart_pay_point(startPayPoint);
		incomeBonusInput.setBonus(bonus);
		this.itSets = itSets;
	}

	public void setIncome(double income) {
		incomeBonusInput.setIncome(income);
	}

	public double getIncome() {
		return incomeBonusInput.getIncome();
	}

	/**
	 * Returns a new non-owning proxy over the stored pointer on each call, so it must not outlive
	 * the info struct it points to.
	 */
	public insure_fund_info getInsureFundInfo() {
		return new insure_fund_info(
				SWIGTYPE_p_insure_fund_info.getCPtr(incomeBonusInput.getInfo()), false);
	}

	public void setInsureFundInfo(InsureFundInfo insureFundInfo) {
		incomeBonusInput.setInfo(new SWIGTYPE_p_insure_fund_info(insure_fund_info.getCPtr(insureFundInfo.getInnnerInstance()), true));
	}

	public void setTaxSectionCount(int taxSectionCount) {
		incomeBonusInput.setTax_section_count(taxSectionCount);
	}

	public int getTaxSectionCount() {
		return incomeBonusInput.getTax_section_count();
	}

	/**
	 * Repeats the constructor's conversion, starting again from 0, so the native set is replaced
	 * rather than appended to.
	 */
	public void setItSets(ArrayList<ItSet> itSets) {
		long SWIGTYPE_p_p_it_set_value = 0;
		for (int i = 0; i < itSets.size(); i++) {
			SWIGTYPE_p_p_void gnr_input = YearEndBonus.gnr_input(
					itSets.size(), i, new SWIGTYPE_p_p_void(
							SWIGTYPE_p_p_it_set_value, true),
					new SWIGTYPE_p_void(it_set.getCPtr(itSets.get(i).getInnerInstance()), true));
			SWIGTYPE_p_p_it_set_value = SWIGTYPE_p_p_void.getCPtr(gnr_input);
		}
		incomeBonusInput.setSet(new SWIGTYPE_p_p_it_set(SWIGTYPE_p_p_it_set_value, true));
		this.itSets = itSets;
	}

	public ArrayList<ItSet> getItSets() {
		return this.itSets;
	}

	public void setStartPayPoint(double startPayPoint) {
		incomeBonusInput.setStart_pay_point(startPayPoint);
	}

	public double getStartPayPoint() {
		return incomeBonusInput.getStart_pay_point();
	}

	public void setBonus(double bonus) {
		incomeBonusInput.setBonus(bonus);
	}

	public double getBonus() {
		return incomeBonusInput.getBonus();
	}

	@Override
	public String toString() {
		return "==income==" + getIncome() + "==insure_fund_info=="
				+ getInsureFundInfo() + "==tax_section_count=="
				+ getTaxSectionCount() + "==it_set==" + getItSets()
				+ "==start_pay_point==" + getStartPayPoint() + "==bonus=="
				+ getBonus();
	}
}
