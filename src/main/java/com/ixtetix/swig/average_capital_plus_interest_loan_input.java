/*
 * Carries the inputs of a loan calculation in a native struct: amount, term in months, annual
 * rate, unit price, house area, two down-payment rates, an instalment month and two boolean
 * switches. Every getter and setter forwards the struct's address and this to a matching
 * AverageCapitalPlusInterestLoanJNI call. Values are therefore stored only natively, and the Java
 * object keeps no copies of them. getCPtr lets other classes in the package take the address to
 * pass to native code.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class average_capital_plus_interest_loan_input implements Serializable {
	/**
	 * Address of the native struct; delete sets it to 0, after which the accessors would pass 0 to
	 * native code.
	 */
	private long swigCPtr;
	
	protected boolean swigCMemOwn;
	
	protected average_capital_plus_interest_loan_input(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Returns 0 for a null object, so a missing input reaches native code as a null address
	 * instead of throwing here.
	 */
	protected static long getCPtr(average_capital_plus_interest_loan_input obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	@Override
	protected void finalize() {
		delete();
	}
	
	/**
	 * Synchronized so that concurrent delete calls, or a delete racing the finalizer, cannot free
	 * the same struct twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// The flag is cleared before the native free so that no later call treats this
				// object as the owner of released memory.
				swigCMemOwn = false;
				AverageCapitalPlusInterestLoanJNI.delete_average_capital_plus_interest_loan_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public void setLoan_amount(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_loan_amount_set(swigCPtr, this, value);
	}
	
	public double getLoan_amount() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_loan_amount_get(swigCPtr, this);
	}
	
	/**
	 * loan_months is an int, unlike the amount and rate doubles; no field gets a range check on
	 * the Java side.
	 */
	public void setLoan_months(int value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_loan_months_set(swigCPtr, this, value);
	}
	
	public int getLoan_months() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_loan_months_get(swigCPtr, this);
	}
	
	public void setAnnual_rate(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_annual_rate_set(swigCPtr, this, value);
	}
	
	public double getAnnual_rate() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_annual_rate_get(swigCPtr, this);
	}
	
	public void setUnit_price(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_unit_price_set(swigCPtr, this, value);
	}
	
	public double getUnit_price() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_unit_price_get(swigCPtr, this);
	}
	
	public void setHouse_area(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_house_area_set(swigCPtr, this, value);
	}
	
	public double getHouse_area() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_house_area_get(swigCPtr, this);
	}
	
	public void setCalc_method(boolean value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_calc_method_set(swigCPtr, this, value);
	}
	
	public boolean getCalc_method() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_calc_method_get(swigCPtr, this);
	}
	
	public void setIs_first_house(boolean value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_is_first_house_set(swigCPtr, this, value);
	}
	
	public boolean getIs_first_house() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_is_first_house_get(swigCPtr, this);
	}
	
	public void setInstalment_month(int value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_instalment_month_set(swigCPtr, this, value);
	}
	
	public int getInstalment_month() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_instalment_month_get(swigCPtr, this);
	}
	
	public void setFirst_down_payment_rate(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_first_down_payment_rate_set(swigCPtr, this, value);
	}
	
	public double getFirst_down_payment_rate() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_first_down_payment_rate_get(swigCPtr, this);
	}
	
	public void setSecond_down_payment_rate(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_second_down_payment_rate_set(swigCPtr, this, value);
	}
	
	public double getSecond_down_payment_rate() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_input_second_down_payment_rate_get(swigCPtr, this);
	}
	
	/**
	 * Allocates a fresh struct natively and takes ownership of it, so delete or garbage collection
	 * will free it.
	 */
	public average_capital_plus_interest_loan_input() {
		this(AverageCapitalPlusInterestLoanJNI.new_average_capital_plus_interest_loan_input(), true);
	}
	
}
