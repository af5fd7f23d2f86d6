/*
 * Holds one row of a loan schedule in native memory: four doubles for the instalment's interest,
 * its principal, their combined amount and the principal still owed. Each of these is read or
 * written through a static AverageCapitalPlusInterestLoanJNI call. The object keeps the struct's
 * address and an ownership flag. The public constructor allocates and owns the struct, and delete
 * or the finalizer frees an owned struct once.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class average_capital_plus_interest_loan_detail implements Serializable {
	private long swigCPtr;
	
	/**
	 * Set only when this object must free the struct; when it is false, delete just forgets the
	 * address.
	 */
	protected boolean swigCMemOwn;
	
	protected average_capital_plus_interest_loan_detail(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	
	}
	
	protected static long getCPtr(average_capital_plus_interest_loan_detail obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	@Override
	protected void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		// Example: new detail() owns its struct, so the first delete frees it and zeroes the
		// address; a second call sees 0 and does nothing.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				AverageCapitalPlusInterestLoanJNI.delete_average_capital_plus_interest_loan_detail(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public void setInstalment_interest(double value) {
		// this is passed so the object stays reachable during the native call and cannot be
		// finalized partway through it.
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_detail_instalment_interest_set(swigCPtr, this, value);
	}
	
	public double getInstalment_interest() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_detail_instalment_interest_get(swigCPtr, this);
	}
	
	public void setInstalment_principal(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_detail_instalment_principal_set(swigCPtr, this, value);
	}
	
	public double getInstalment_principal() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_detail_instalment_principal_get(swigCPtr, this);
	}
	
	public void setInstalment_principal_interest(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_detail_instalment_principal_interest_set(swigCPtr, this, value);
	}
	
	public double getInstalment_principal_interest() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_detail_instalment_principal_interest_get(swigCPtr, this);
	}
	
	public void setResidual_principal(double value) {
		AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_detail_residual_principal_set(swigCPtr, this, value);
	}
	
	public double getResidual_principal() {
		return AverageCapitalPlusInterestLoanJNI.average_capital_plus_interest_loan_detail_residual_principal_get(swigCPtr, this);
	}
	
	public average_capital_plus_interest_loan_detail() {
		this(AverageCapitalPlusInterestLoanJNI.new_average_capital_plus_interest_loan_detail(), true);
	}
	
}
