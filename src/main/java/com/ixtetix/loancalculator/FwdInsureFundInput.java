/*
 * Holds the inputs to a forward insurance-fund calculation, an income and an insure_fund_info,
 * inside a native fwd_insure_fund_input that getInnerInstance hands to the calculating code.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.fwd_insure_fund_input;
import com.ixtetix.swig.insure_fund_info;

public class FwdInsureFundInput extends Input {

	private static final long serialVersionUID = 410469797384198588L;

	private fwd_insure_fund_input fwdInsureFundInput = new fwd_insure_fund_input();

	@Override
	public fwd_insure_fund_input getInnerInstance() {
		return fwdInsureFundInput;
	}

	public FwdInsureFundInput() {
		
	}

	/**
	 * A null insureFundInfo throws NullPointerException after the income has already been stored.
	 */
	public FwdInsureFundInput(double income, InsureFundInfo insureFundInfo) {
		fwdInsureFundInput.setIncome(income);
		fwdInsureFundInput.setInfo(insureFundInfo.getInnnerInstance());
	}

	public double getIncome() {
		return fwdInsureFundInput.getIncome();
	}

	public void setIncome(double income) {
		fwdInsureFundInput.setIncome(income);
	}

	/**
	 * Returns the native struct, not the InsureFundInfo wrapper that was passed in.
	 */
	public insure_fund_info getInsureFundInfo() {
		return fwdInsureFundInput.getInfo();
	}

	public void setInsureFundInfo(InsureFundInfo insureFundInfo) {
		fwdInsureFundInput.setInfo(insureFundInfo.getInnnerInstance());
	}

}
