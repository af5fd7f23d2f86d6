/*
 * Collects the inputs for a house loan calculation in a native house_loan_input: amount, term in
 * months, annual rate, unit price, area, two flags, an instalment month and two down-payment
 * rates. The Java class holds nothing else; each accessor forwards to the struct, and
 * getInnerInstance returns it for the native calculation.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.house_loan_input;

public class HouseLoanInput extends Input {

	private house_loan_input mHouseLoanInput;

	public HouseLoanInput() {
		mHouseLoanInput = new house_loan_input();
	}

	/**
	 * Stores all ten values in the order given; the calculation method is a boolean, so only two
	 * methods can be chosen.
	 */
	public HouseLoanInput(double loanAmount, int loanMonths, double annualRate,
			double unitPrice, double houseArea, boolean calcMethod,
			boolean isFirstHouse, int instalmentMonth,
			double firstDownPaymentRate, double secondDownPaymentRate) {
		// Without a new struct here every setter below would throw NullPointerException, since the
		// field starts null.
		mHouseLoanInput = new house_loan_input();
		mHouseLoanInput.setLoan_amount(loanAmount);
		mHouseLoanInput.setLoan_months(loanMonths);
		mHouseLoanInput.setAnnual_rate(annualRate);
		mHouseLoanInput.setUnit_price(unitPrice);
		mHouseLoanInput.setHouse_area(houseArea);
		mHouseLoanInput.setCalc_method(calcMethod);
		mHouseLoanInput.setIs_first_house(isFirstHouse);
		mHouseLoanInput.setInstalment_month(instalmentMonth);
		mHouseLoanInput.setFirst_down_payment_rate(firstDownPaymentRate);
		mHouseLoanInput.setSecond_down_payment_rate(secondDownPaymentRate);
	}

	public double getLoanAmount() {
		return mHouseLoanInput.getLoan_amount();
	}

	public void setLoanAmount(double loanAmount) {
		mHouseLoanInput.setLoan_amount(loanAmount);
	}

	public int getLoanMonths() {
		return mHouseLoanInput.getLoan_months();
	}

	public void setLoanMonths(int loanMonths) {
		mHouseLoanInput.setLoan_months(loanMonths);
	}

	public double getAnnualRate() {
		return mHouseLoanInput.getAnnual_rate();
	}

	public void setAnnualRate(double annualRate) {
		mHouseLoanInput.setAnnual_rate(annualRate);
	}

	public double getUnitPrice() {
		return mHouseLoanInput.getUnit_price();
	}

	public void setUnitPrice(double unitPrice) {
		mHouseLoanInput.setUnit_price(unitPrice);
	}

	public double getHouseArea() {
		return mHouseLoanInput.getHouse_area();
	}

	public void setHouseArea(double houseArea) {
		mHouseLoanInput.setHouse_area(houseArea);
	}

	/**
	 * The boolean getters use the is prefix where the struct uses get, so getIs_first_house
	 * appears as isFirstHouse, and its setter is setFirstHouse.
	 */
	public boolean isCalcMethod() {
		return mHouseLoanInput.getCalc_method();
	}

	public void setCalcMethod(boolean calcMethod) {
		mHouseLoanInput.setCalc_method(calcMethod);
	}

	public boolean isFirstHouse() {
		return mHouseLoanInput.getIs_first_house();
	}

	public void setFirstHouse(boolean isFirstHouse) {
		mHouseLoanInput.setIs_first_house(isFirstHouse);
	}

	public int getInstalmentMonth() {
		return mHouseLoanInput.getInstalment_month();
	}

	public void setInstalmentMonth(int instalmentMonth) {
		mHouseLoanInput.setInstalment_month(instalmentMonth);
	}

	public double getFirstDownPaymentRate() {
		return mHouseLoanInput.getFirst_down_payment_rate();
	}

	public void setFirstDownPaymentRate(double firstDownPaymentRate) {
		mHouseLoanInput.setFirst_down_payment_rate(firstDownPaymentRate);
	}

	public double getSecondDownPaymentRate() {
		return mHouseLoanInput.getSecond_down_payment_rate();
	}

	public void setSecondDownPaymentRate(double secondDownPaymentRate) {
		mHouseLoanInput.setSecond_down_payment_rate(secondDownPaymentRate);
	}

	/**
	 * Returns the live struct, not a copy, so anything written to it later shows up in the getters
	 * here.
	 */
	@Override
	public house_loan_input getInnerInstance() {
		return mHouseLoanInput;
	}

}
