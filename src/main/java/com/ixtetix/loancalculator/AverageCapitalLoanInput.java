/*
 * Collects the parameters of a loan calculation in an average_capital_loan_input swig object: loan
 * amount and term, annual rate, unit price and area, two flags, instalment month and two
 * down-payment rates. Each accessor forwards to one field of that object. getInstance and
 * getInnerInstance both return the object, so callers can pass it on in its native type.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.average_capital_loan_input;

public class AverageCapitalLoanInput extends Input {

	/**
	 * The one object behind all accessors. It is created in each constructor and never reassigned.
	 */
	private average_capital_loan_input mAverageCapitalLoanInput;

	public AverageCapitalLoanInput() {
		mAverageCapitalLoanInput = new average_capital_loan_input();
	}

	/**
	 * Sets all ten fields in parameter order. Values are not range-checked here, so a zero term or
	 * a negative rate reaches the wrapped object as given.
	 */
	public AverageCapitalLoanInput(double loan_amount, int loan_months,
			double annual_rate, double unit_price, double house_area,
			boolean calc_method, boolean is_first_house, int instalment_month,
			double first_down_payment_rate, double second_down_payment_rate) {
		mAverageCapitalLoanInput = new average_capital_loan_input();
		mAverageCapitalLoanInput.setLoan_amount(loan_amount);
		mAverageCapitalLoanInput.setLoan_months(loan_months);
		mAverageCapitalLoanInput.setAnnual_rate(annual_rate);
		mAverageCapitalLoanInput.setUnit_price(unit_price);
		mAverageCapitalLoanInput.setHouse_area(house_area);
		mAverageCapitalLoanInput.setCalc_method(calc_method);
		mAverageCapitalLoanInput.setIs_first_house(is_first_house);
		mAverageCapitalLoanInput.setInstalment_month(instalment_month);
		mAverageCapitalLoanInput
				.setFirst_down_payment_rate(first_down_payment_rate);
		mAverageCapitalLoanInput
				.setSecond_down_payment_rate(second_down_payment_rate);
	}

	/**
	 * Returns the same object as getInnerInstance. The reference is live, so changes made through
	 * it show in this wrapper.
	 */
	public average_capital_loan_input getInstance() {
		return mAverageCapitalLoanInput;
	}

	public double getLoanAmount() {
		return mAverageCapitalLoanInput.getLoan_amount();
	}

	public void setLoanAmount(double loan_amount) {
		mAverageCapitalLoanInput.setLoan_amount(loan_amount);
	}

	public int getLoanMonths() {
		return mAverageCapitalLoanInput.getLoan_months();
	}

	public void setLoanMonths(int loan_months) {
		mAverageCapitalLoanInput.setLoan_months(loan_months);
	}

	public double getAnnualRate() {
		return mAverageCapitalLoanInput.getAnnual_rate();
	}

	public void setAnnualRate(double annual_rate) {
		mAverageCapitalLoanInput.setAnnual_rate(annual_rate);
	}

	public double getUnitPrice() {
		return mAverageCapitalLoanInput.getUnit_price();
	}

	public void setUnitPrice(double unit_price) {
		mAverageCapitalLoanInput.setUnit_price(unit_price);
	}

	public double getHouseArea() {
		return mAverageCapitalLoanInput.getHouse_area();
	}

	public void setHouseArea(double house_area) {
		mAverageCapitalLoanInput.setHouse_area(house_area);
	}

	public boolean isCalcMethod() {
		return mAverageCapitalLoanInput.getCalc_method();
	}

	public void setCalcMethod(boolean calc_method) {
		mAverageCapitalLoanInput.setCalc_method(calc_method);
	}

	public boolean isFirstHouse() {
		return mAverageCapitalLoanInput.getIs_first_house();
	}

	public void setFirstHouse(boolean is_first_house) {
		mAverageCapitalLoanInput.setIs_first_house(is_first_house);
	}

	public int getInstalmentMonth() {
		return mAverageCapitalLoanInput.getInstalment_month();
	}

	public void setInstalmentMonth(int instalment_month) {
		mAverageCapitalLoanInput.setInstalment_month(instalment_month);
	}

	public double getFirstDownPaymentRate() {
		return mAverageCapitalLoanInput.getFirst_down_payment_rate();
	}

	public void setFirstDownPaymentRate(double first_down_payment_rate) {
		mAverageCapitalLoanInput
				.setFirst_down_payment_rate(first_down_payment_rate);
	}

	public double getSecondDownPaymentRate() {
		return mAverageCapitalLoanInput.getSecond_down_payment_rate();
	}

	public void setSecondDownPaymentRate(double second_down_payment_rate) {
		mAverageCapitalLoanInput
				.setSecond_down_payment_rate(second_down_payment_rate);
	}

	/**
	 * Builds a debug string of all ten fields, each with its label and no separator between pairs.
	 */
	@Override
	public String toString() {
		return "loanAmount=" + getLoanAmount() + "loanMonths="
				+ getLoanMonths() + "annualRate=" + getAnnualRate()
				+ "unitPrice=" + getUnitPrice() + "houseArea=" + getHouseArea()
				+ "calcMethod=" + isCalcMethod() + "isFirstHouse="
				+ isFirstHouse() + "instalmentMonth=" + getInstalmentMonth()
				+ "firstDownPaymentRate=" + getFirstDownPaymentRate()
				+ "secondDownPaymentRate=" + getSecondDownPaymentRate();
	}

	/**
	 * Overrides Input's accessor with the concrete swig type, so callers need no cast.
	 */
	@Override
	public average_capital_loan_input getInnerInstance() {
		return mAverageCapitalLoanInput;
	}
}
