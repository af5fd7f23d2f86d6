/*
 * Exposes the result of a loan calculation stored in a native struct: a status code, totals for
 * loan and interest, an instalment count, a payment amount, a combined principal-interest figure
 * and a pointer to an array of detail rows. Scalar fields pass straight through
 * AverageCapitalPlusInterestLoanJNI calls. The details field is handed out as an opaque pointer
 * wrapper that never owns its memory. Unlike the sibling classes, this one makes the
 * address-taking constructor and getCPtr public, so code outside the package can wrap an existing
 * native output.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class average_capital_plus_interest_loan_output implements Serializable {
	private long swigCPtr;
	
	protected boolean swigCMemOwn;
	
	/**
	 * cMemoryOwn decides lifetime: true lets delete free the struct, while false leaves freeing to
	 * whoever allocated it.
	 */
	public average_capital_plus_interest_loan_output(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(average_capital_plus_interest_loan_output obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	@Override
	protected void finalize() {
		delete();
	}
	/**
	 * Calling this again after the first run is harmless, since the address is already 0.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				AverageCapitalPlusInterestLoanJNI.delete_average_capital_plus_interest_loan_output(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public void setCalc_method(boolean value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_calc_method_set(swigCPtr, this, value);
	}
	
	public boolean getCalc_method() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_calc_method_get(swigCPtr, this);
	}
	
	public void setStatus_code(int value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_status_code_set(swigCPtr, this, value);
	}
	
	public int getStatus_code() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_status_code_get(swigCPtr, this);
	}
	
	public void setTotal_loan(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_total_loan_set(swigCPtr, this, value);
	}
	
	public double getTotal_loan() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_total_loan_get(swigCPtr, this);
	}
	
	public void setAmount_of_instalment(int value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_amount_of_instalment_set(swigCPtr, this, value);
	}
	
	public int getAmount_of_instalment() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_amount_of_instalment_get(swigCPtr, this);
	}
	
	public void setInstalment_payment(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_instalment_payment_set(swigCPtr, this, value);
	}
	
	public double getInstalment_payment() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_instalment_payment_get(swigCPtr, this);
	}
	
	public void setTotal_interest(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_total_interest_set(swigCPtr, this, value);
	}
	
	public double getTotal_interest() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_total_interest_get(swigCPtr, this);
	}
	
	public void setPrincipal_interest(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_principal_interest_set(swigCPtr, this, value);
	}
	
	public double getPrincipal_interest() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_principal_interest_get(swigCPtr, this);
	}
	
	public void setDetails(SWIGTYPE_p_p_average_capital_plus_interest_loan_detail value) {
		// Stores the raw address held by value into the struct; this object takes no ownership of
		// that array.
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_details_set(swigCPtr, this, SWIGTYPE_p_p_average_capital_plus_interest_loan_detail.getCPtr(value));
	}
	
	public SWIGTYPE_p_p_average_capital_plus_interest_loan_detail getDetails() {
		long cPtr = AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_output_details_get(swigCPtr, this);
		// A 0 address becomes null; otherwise the wrapper is built with ownership false, so
		// dropping or deleting that wrapper never frees the array.
		return (cPtr == 0) ? null : new SWIGTYPE_p_p_average_capital_plus_interest_loan_detail(cPtr, false);
	}
	
	/**
	 * Allocates and owns a fresh output struct, which delete or the finalizer frees.
	 */
	public average_capital_plus_interest_loan_output() {
		this(AverageCapitalPlusInterestLoanJNI.new_average_capital_plus_interest_loan_output(), true);
	}
	
}
