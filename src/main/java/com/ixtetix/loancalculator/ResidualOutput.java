package com.ixtetix.loancalculator;

import com.ixtetix.swig.residual_output;

/**
 * 
 * 剩余本息模型的输出。
 * 
 */
public class ResidualOutput extends Output{

	/**
	 * Never null after the no-argument or seven-argument constructor. The one-argument form keeps
	 * the passed result, and a null there makes every getter throw NullPointerException.
	 */
	private residual_output mResidualOutput;
	
	public ResidualOutput() {
		mResidualOutput = new residual_output();
	}
	
	public ResidualOutput(residual_output residual_output) {
		mResidualOutput = residual_output;
	}
	
	/**
	 * 
	 * @param paidPrinciple	已还本金(元)
	 * @param paidInterest 已还利息(元)
	 * @param paidAmount 已还本息合计(元)
	 * @param instalmentPay 月供(元)
	 * @param interestLeft 剩余利息(元)
	 * @param principalLeft 剩余本金(元)
	 * @param paymentLeft 剩余本息(元)
	 */
	public ResidualOutput(double paidPrinciple, double paidInterest,
			double paidAmount, double instalmentPay, double interestLeft,
			double principalLeft, double paymentLeft) {
		// All amounts are in 元. Values are stored as given, and no relation between them is
		// checked. By their labels, paidAmount is paidPrincipal plus paidInterest (1,000 + 200 =
		// 1,200), and paymentLeft is principalLeft plus interestLeft.
		mResidualOutput = new residual_output();
		mResidualOutput.setPaid_principal(paidPrinciple);
		mResidualOutput.setPaid_interest(paidInterest);
		mResidualOutput.setPaid_amount(paidAmount);
		mResidualOutput.setInstalment_pay(instalmentPay);
		mResidualOutput.setInterest_left(interestLeft);
		mResidualOutput.setPrincipal_left(principalLeft);
		mResidualOutput.setPayment_left(paymentLeft);
	}
	
	/**
	 * @return 已还本金(元)
	 */
	public double getPaidPrincipal() {
		// Spelled paidPrinciple in the constructor, but both reach the same paid_principal field.
		return mResidualOutput.getPaid_principal();
	}
	
	/**
	 * 
	 * @param paidPrincipal 已还本金(元)
	 */
	public void setPaidPrincipal(double paidPrincipal) {
		mResidualOutput.setPaid_principal(paidPrincipal);
	}
	
	/**
	 * 
	 * @return 已还利息(元)
	 */
	public double getPaidInterest() {
		return mResidualOutput.getPaid_interest();
	}
	
	/**
	 * 
	 * @param paidInterest 已还利息(元)
	 */
	public void setPaidInterest(double paidInterest) {
		mResidualOutput.setPaid_interest(paidInterest);
	}
	
	/**
	 * 
	 * @return 已还本息合计(元)
	 */
	public double getPaidAmount() {
		return mResidualOutput.getPaid_amount();
	}
	
	/**
	 * 
	 * @param paidAmount 已还本息合计(元)
	 */
	public void setPaidAmount(double paidAmount) {
		mResidualOutput.setPaid_amount(paidAmount);
	}
	
	/**
	 * 
	 * @return 月供(元)
	 */
	public double getInstalmentPay() {
		return mResidualOutput.getInstalment_pay();
	}
	
	/**
	 * 
	 * @param instalmentPay 月供(元)
	 */
	public void setInstalmentPay(double instalmentPay) {
		mResidualOutput.setInstalment_pay(instalmentPay);
	}
	
	/**
	 * 
	 * @return 剩余利息(元)
	 */
	public double getInterestLeft() {
		return mResidualOutput.getInterest_left();
	}
	
	/**
	 * 
	 * @param interestLeft 剩余利息(元)
	 */
	public void setInterestLeft(double interestLeft) {
		mResidualOutput.setInterest_left(interestLeft);
	}
	
	/**
	 * 
	 * @return 剩余本金(元)
	 */
	public double getPrincipalLeft() {
		return mResidualOutput.getPrincipal_left();
	}
	
	/**
	 * 
	 * @param principalLeft 剩余本金(元)
	 */
	public void setPrincipalLeft(double principalLeft) {
		mResidualOutput.setPrincipal_left(principalLeft);
	}
	
	/**
	 * 
	 * @return 剩余本息(元)
	 */
	public double getPaymentLeft() {
		return mResidualOutput.getPayment_left();
	}
	
	/**
	 * 
	 * @param paymentLeft 剩余本息(元)
	 */
	public void setPaymentLeft(double paymentLeft) {
		mResidualOutput.setPayment_left(paymentLeft);
	}
}
