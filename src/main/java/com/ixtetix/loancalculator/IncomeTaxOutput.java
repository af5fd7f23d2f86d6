/*
 * Wraps a native income_tax_output struct holding a status code, a nested insurance and fund
 * breakdown, the taxable income, total_pay_dw, the tax and get. Scalar accessors go straight to
 * the struct; the breakdown is stored as a native pointer, so its getter builds a wrapper each
 * call and its setter stores the pointer of the object given.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.SWIGTYPE_p_fwd_insure_fund_output;
import com.ixtetix.swig.fwd_insure_fund_output;
import com.ixtetix.swig.income_tax_output;

public class IncomeTaxOutput extends Output {
	private static final long serialVersionUID = -535176154166539676L;

	private income_tax_output incomeTaxOutput;

	public IncomeTaxOutput() {
		incomeTaxOutput = new income_tax_output();
	}

	/**
	 * Wraps an existing struct by reference, as IncomeBonusOutput.getIncomeTaxOutput does with a
	 * non-owning view of its nested result.
	 */
	public IncomeTaxOutput(income_tax_output incomeTaxOutput) {
		this.incomeTaxOutput = incomeTaxOutput;
	}

	/**
	 * Fills every field of a fresh struct; the breakdown is attached by its native pointer with
	 * ownership flag true, as in setFwdInsureFundOutput.
	 */
	public IncomeTaxOutput(int statusCode,
			fwd_insure_fund_output fwdInsureFundOutput, double payTaxIncome,
			double totalPayDw, double tax, double get) {
		incomeTaxOutput = new income_tax_output();
		incomeTaxOutput.setStatus_code(statusCode);
		incomeTaxOutput
				.setIf_output(new SWIGTYPE_p_fwd_insure_fund_output(
						fwd_insure_fund_output.getCPtr(fwdInsureFundOutput),
						true));
		incomeTaxOutput.setPay_tax_income(payTaxIncome);
		incomeTaxOutput.setTotal_pay_dw(totalPayDw);
		incomeTaxOutput.setTax(tax);
		incomeTaxOutput.setGet(get);
	}

	/**
	 * 状态码
	 * 
	 * @return
	 */
	public int getStatusCode() {
		return incomeTaxOutput.getStatus_code();
	}

	/**
	 * 状态码
	 * 
	 * @param statusCode
	 */
	public void setStatusCode(int statusCode) {
		incomeTaxOutput.setStatus_code(statusCode);
	}

	/**
	 * 所有保险、公积金缴费情况明细
	 * 
	 * @return
	 */
	public fwd_insure_fund_output getFwdInsureFundOutput() {
		// Each call creates a new wrapper with ownership false around the same native pointer, so
		// two calls give distinct Java objects over one struct.
		return new fwd_insure_fund_output(
				SWIGTYPE_p_fwd_insure_fund_output.getCPtr(incomeTaxOutput
						.getIf_output()), false);
	}

	/**
	 * 所有保险、公积金缴费情况明细
	 * 
	 * @param fwdInsureFundOutput
	 */
	public void setFwdInsureFundOutput(
			fwd_insure_fund_output fwdInsureFundOutput) {
		incomeTaxOutput
				.setIf_output(new SWIGTYPE_p_fwd_insure_fund_output(
						fwd_insure_fund_output.getCPtr(fwdInsureFundOutput),
						true));
	}

	/**
	 * 真实纳税收入
	 * 
	 * @return
	 */
	public double getPayTaxIncome() {
		return incomeTaxOutput.getPay_tax_income();
	}

	/**
	 * 真实纳税收入
	 * 
	 * @param payTaxIncome
	 */
	public void setPayTaxIncome(double payTaxIncome) {
		incomeTaxOutput.setPay_tax_income(payTaxIncome);
	}

	public double getTotalPayDw() {
		return incomeTaxOutput.getTotal_pay_dw();
	}

	public void setTotalPayDw(double totalPayDw) {
		incomeTaxOutput.setTotal_pay_dw(totalPayDw);
	}

	/**
	 * 应扣税额
	 * 
	 * @return
	 */
	public double getTax() {
		return incomeTaxOutput.getTax();
	}

	/**
	 * 应扣税额
	 * 
	 * @param tax
	 */
	public void setTax(double tax) {
		incomeTaxOutput.setTax(tax);
	}

	public double getGet() {
		return incomeTaxOutput.getGet();
	}

	public void setGet(double get) {
		incomeTaxOutput.setGet(get);
	}

	@Override
	public String toString() {
		// The raw breakdown is wrapped in FwdInsureFundOutput here so its text comes from that
		// class's toString.
		return "==statusCode=" + getStatusCode() + "==fwd_insure_fund_output=="
				+ new FwdInsureFundOutput(getFwdInsureFundOutput())
				+ "==payTaxIncome==" + getPayTaxIncome() + "==totalPayDw="
				+ getTotalPayDw() + "==tax=" + getTax() + "==get==" + getGet();
	}

}
