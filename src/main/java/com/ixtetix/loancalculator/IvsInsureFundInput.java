/*
 * Holds the inputs of the inverse insure-fund calculation in one native ivs_insure_fund_input
 * record. LoanCalculator.getLoanResult passes getInnerInstance() to
 * InsureFund.inverse_insure_fund, and every accessor reads or writes that record directly.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.insure_fund_info;
import com.ixtetix.swig.ivs_insure_fund_input;

/**
 * 逆向模式计算五险一金Input
 */
public class IvsInsureFundInput extends Input {

	private static final long serialVersionUID = -4658601840940122072L;
	
	/**
	 * Created with the object and never replaced, so a setter called later changes the record that
	 * getInnerInstance has already handed out.
	 */
	private ivs_insure_fund_input ivsInsureFundInput = new ivs_insure_fund_input();
	
	@Override
	public ivs_insure_fund_input getInnerInstance() {
		return ivsInsureFundInput;
	}
	
	public IvsInsureFundInput() {}
	
	/**
	 * 构造逆向模式计算五险一金Input
	 * @param cutIncom 扣完五险一金后的月收入(税后/税前收入)
	 * @param insureFundInfo 计算五险一金所需的基本信息
	 */
	public IvsInsureFundInput(double cutIncom, InsureFundInfo insureFundInfo) {
		this.ivsInsureFundInput.setCut_income(cutIncom);
		// A null insureFundInfo throws NullPointerException here, after the income has already
		// been set.
		this.ivsInsureFundInput.setInfo(insureFundInfo.getInnnerInstance());
	}
	
	/**
	 * @return 扣完五险一金后的月收入(税后/税前收入)
	 */
	public double getCutIncome() {
		return ivsInsureFundInput.getCut_income();
	}
	
	/**
	 * 设置扣完五险一金后的月收入(税后/税前收入)
	 * @param cutIncome
	 */
	public void setCutIncome(double cutIncome) {
		this.ivsInsureFundInput.setCut_income(cutIncome);
	}
	
	/**
	 * @return 计算五险一金所需的基本信息
	 */
	public insure_fund_info getInsureFundInfo() {
		// Returns the native insure_fund_info, not the InsureFundInfo wrapper that the setter
		// takes.
		return this.ivsInsureFundInput.getInfo();
	}
	
	/**
	 * 设置计算五险一金所需的基本信息
	 * @param insureFundInfo
	 */
	public void setInsureFundInfo(InsureFundInfo insureFundInfo) {
		this.ivsInsureFundInput.setInfo(insureFundInfo.getInnnerInstance());
	}
}
