package com.ixtetix.loancalculator;

import com.ixtetix.swig.second_hand_house_trade_tax_output;

/**
 * 二手房交易税Output
 */
public class SecondHandHouseTradeTaxOutput extends Output{
	/**
	 * Never null after the no-argument or seven-argument constructor. The one-argument form keeps
	 * the passed result as it is, and a null there makes each getter throw NullPointerException.
	 */
	private second_hand_house_trade_tax_output mSecondHandHouseTradeTaxOutput;
	
	public SecondHandHouseTradeTaxOutput() {
		mSecondHandHouseTradeTaxOutput = new second_hand_house_trade_tax_output();
	}
	
	public SecondHandHouseTradeTaxOutput(second_hand_house_trade_tax_output second_hand_house_trade_tax_output) {
		mSecondHandHouseTradeTaxOutput = second_hand_house_trade_tax_output;
	}
	
	/**
	 * @param statusCode 状态码
	 * @param deedTax 契税
	 * @param businessTax 营业税
	 * @param constructionTax 城建税
	 * @param educationFee 教育费附加
	 * @param incomeTax 个人所得税
	 * @param stampTax 印花税
	 */
	public SecondHandHouseTradeTaxOutput(int statusCode, 
			double deedTax,
			double businessTax, 
			double constructionTax, 
			double educationFee,
			double incomeTax, 
			double stampTax) {
		// Values are stored as given, and no total is computed. The status code sits beside the
		// amounts and is not checked here.
		mSecondHandHouseTradeTaxOutput = new second_hand_house_trade_tax_output();
		mSecondHandHouseTradeTaxOutput.setStatus_code(statusCode);
		mSecondHandHouseTradeTaxOutput.setDeed_tax(deedTax);
		mSecondHandHouseTradeTaxOutput.setBusiness_tax(businessTax);
		mSecondHandHouseTradeTaxOutput.setConstruction_tax(constructionTax);
		mSecondHandHouseTradeTaxOutput.setEducation_fee(educationFee);
		mSecondHandHouseTradeTaxOutput.setIncome_tax(incomeTax);
		mSecondHandHouseTradeTaxOutput.setStamp_tax(stampTax);
	}

	/**
	 * @return 状态码
	 */
	public int getStatusCode() {
		return mSecondHandHouseTradeTaxOutput.getStatus_code();
	}

	/**
	 * 设置 状态码
	 * @param statusCode
	 */
	public void setStatusCode(int statusCode) {
		mSecondHandHouseTradeTaxOutput.setStatus_code(statusCode);
	}

	/**
	 * @return 契税
	 */
	public double getDeedTax() {
		return mSecondHandHouseTradeTaxOutput.getDeed_tax();
	}

	/**
	 * 设置 契税
	 * @param deedTax
	 */
	public void setDeedTax(double deedTax) {
		mSecondHandHouseTradeTaxOutput.setDeed_tax(deedTax);
	}

	/**
	 * @return 营业税
	 */
	public double getBusinessTax() {
		return mSecondHandHouseTradeTaxOutput.getBusiness_tax();
	}

	/**
	 * 设置 营业税
	 * @param businessTax
	 */
	public void setBusinessTax(double businessTax) {
		mSecondHandHouseTradeTaxOutput.setBusiness_tax(businessTax);
	}

	/**
	 * @return 城建税
	 */
	public double getConstructionTax() {
		return mSecondHandHouseTradeTaxOutput.getConstruction_tax();
	}

	/**
	 * 设置 城建税
	 * @param constructionTax
	 */
	public void setConstructionTax(double constructionTax) {
		mSecondHandHouseTradeTaxOutput.setConstruction_tax(constructionTax);
	}

	/**
	 * @return 教育费附加
	 */
	public double getEducationFee() {
		return mSecondHandHouseTradeTaxOutput.getEducation_fee();
	}

	/**
	 * 设置 教育费附加
	 * @param educationFee
	 */
	public void setEducationFee(double educationFee) {
		mSecondHandHouseTradeTaxOutput.setEducation_fee(educationFee);
	}

	/**
	 * @return 个人所得税
	 */
	public double getIncomeTax() {
		return mSecondHandHouseTradeTaxOutput.getIncome_tax();
	}

	/**
	 * 设置 个人所得税
	 * @param incomeTax
	 */
	public void setIncomeTax(double incomeTax) {
		mSecondHandHouseTradeTaxOutput.setIncome_tax(incomeTax);
	}

	/**
	 * @return 印花税
	 */
	public double getStampTax() {
		// Pairs with specialRate on the input, which is the stamp tax rate.
		return mSecondHandHouseTradeTaxOutput.getStamp_tax();
	}

	/**
	 * 设置 印花税
	 * @param stampTax
	 */
	public void setStampTax(double stampTax) {
		mSecondHandHouseTradeTaxOutput.setStamp_tax(stampTax);
	}
}
