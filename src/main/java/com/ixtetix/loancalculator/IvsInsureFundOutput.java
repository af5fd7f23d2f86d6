/*
 * Wraps the native ivs_insure_fund_output record, which holds the derived income, a status code
 * and the nested forward-mode result. LoanCalculator uses the one-argument constructor to wrap
 * what InsureFund.inverse_insure_fund returns, while the other two constructors build a fresh
 * record. Every accessor reads or writes the wrapped record directly.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.fwd_insure_fund_output;
import com.ixtetix.swig.ivs_insure_fund_output;

/**
 * 逆向模式计算五险一金Output
 */
public class IvsInsureFundOutput extends Output {

	private static final long serialVersionUID = 3419129947435687917L;

	private ivs_insure_fund_output ivsInsureFundOutput;
	
	public IvsInsureFundOutput() {
		this.ivsInsureFundOutput = new ivs_insure_fund_output();
	}
	
	public IvsInsureFundOutput(ivs_insure_fund_output ivsInsureFundOutput) {
		// Keeps the passed record itself, not a copy of its values. A null argument is only
		// noticed when an accessor is first called.
		this.ivsInsureFundOutput = ivsInsureFundOutput;
	}
	
	/**
	 * 构造逆向模式计算五险一金结果
	 * @param income 推算出来的税前/税后工资
	 * @param statusCode 状态码
	 * @param fwdInsureFundOutput 顺向模式计算五险一金结果
	 */
	public IvsInsureFundOutput(double income, int statusCode, FwdInsureFundOutput fwdInsureFundOutput) {
		this.ivsInsureFundOutput = new ivs_insure_fund_output();
		this.ivsInsureFundOutput.setIncome(income);
		this.ivsInsureFundOutput.setStatus_code(statusCode);
		// Stores the record returned by fwdInsureFundOutput.getInnerInstance(). A null argument
		// throws NullPointerException after income and status are already set.
		this.ivsInsureFundOutput.setFwd_res(fwdInsureFundOutput.getInnerInstance());
	}
	
	/**
	 * @return 推算出来的税前/税后工资
	 */
	public double getIncome() {
		return this.ivsInsureFundOutput.getIncome();
	}
	
	/**
	 * 设置推算出来的税前/税后工资
	 * @param income
	 */
	public void setIncome(double income) {
		this.ivsInsureFundOutput.setIncome(income);
	}
	
	/**
	 * @return 状态码
	 */
	public int getStatusCode() {
		return this.ivsInsureFundOutput.getStatus_code();
	}
	
	/**
	 * 设置状态码
	 * @param statusCode
	 */
	public void setStatusCode(int statusCode) {
		this.ivsInsureFundOutput.setStatus_code(statusCode);
	}
	
	/**
	 * @return 顺向模式计算五险一金结果
	 */
	public fwd_insure_fund_output getFwdInsureFundOutput() {
		return this.ivsInsureFundOutput.getFwd_res();
	}
	
	/**
	 * 设置顺向模式计算五险一金结果
	 * @param fwdInsureFundOutput
	 */
	public void setFwdInsureFundOutput(FwdInsureFundOutput fwdInsureFundOutput) {
		this.ivsInsureFundOutput.setFwd_res(fwdInsureFundOutput.getInnerInstance());
	}
	
}
