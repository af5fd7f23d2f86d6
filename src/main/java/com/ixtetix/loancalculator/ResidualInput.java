package com.ixtetix.loancalculator;

import com.ixtetix.swig.residual_input;

/**
 * 
 * 剩余本息模型的输入。
 * 
 */
public class ResidualInput extends Input {

	/**
	 * Created with the field, so an object from the no-argument constructor can be filled by
	 * setters and passed to getLoanResult.
	 */
	private residual_input mResidualInput = new residual_input();
	
	public ResidualInput() {}
	
	/**
	 * 
	 * @param loanAmount 贷款额(万元)
	 * @param loanMonths 贷款期限(月)
	 * @param instalmentMonth 已还月数
	 * @param annualRate	年利率%
	 * @param firstPayTime	首次还款的日期
	 * @param checkPayTime	查询还款的日期
	 */
	public ResidualInput(double loanAmount, int loanMonths, int instalmentMonth,
			double annualRate, int firstPayTime, int checkPayTime) {
		// loanAmount is in 万元, while ResidualOutput reports 元, so loanAmount 50 means 500,000 元.
		// annualRate is a percentage, so 4.9 means 4.9% a year. No range check is made here, and
		// instalmentMonth is not compared with loanMonths.
		mResidualInput.setLoan_amount(loanAmount);
		mResidualInput.setLoan_months(loanMonths);
		mResidualInput.setInstalment_month(instalmentMonth);
		mResidualInput.setAnnual_rate(annualRate);
		mResidualInput.setFirst_pay_time(firstPayTime);
		mResidualInput.setCheck_pay_time(checkPayTime);
	}
	
	/**
	 * @return loanAmount	贷款额(万元)
	 */
	public double getLoanAmount() {
		return mResidualInput.getLoan_amount();
	}
	
	/**
	 * 
	 * @param loanAmount 贷款额(万元)
	 */
	public void setLoanAmount(double loanAmount) {
		mResidualInput.setLoan_amount(loanAmount);
	}
	
	/**
	 * @return 贷款期限(月)
	 */
	public int getLoanMonths() {
		return mResidualInput.getLoan_months();
	}
	
	/**
	 * 
	 * @param loanMonths 贷款期限(月)
	 */
	public void setLoanMonths(int loanMonths) {
		mResidualInput.setLoan_months(loanMonths);
	}
	
	/**
	 * @return 已还月数
	 */
	public int getInstalmentMonth() {
		return mResidualInput.getInstalment_month();
	}
	
	/**
	 * 
	 * @param instalmentMonth 已还月数
	 */
	public void setInstalmentMonth(int instalmentMonth) {
		mResidualInput.setInstalment_month(instalmentMonth);
	}
	
	/**
	 * @return 年利率%
	 */
	public double getAnnualRate() {
		return mResidualInput.getAnnual_rate();
	}
	
	/**
	 * 
	 * @param annualRate 年利率%
	 */
	public void setAnnualRate(double annualRate) {
		mResidualInput.setAnnual_rate(annualRate);
	}
	
	/**
	 * @return 首次还款的日期
	 */
	public long getFirstPayTime() {
		return mResidualInput.getFirst_pay_time();
	}
	
	/**
	 * 
	 * @param firstPayTime 首次还款的日期
	 */
	public void setFirstPayTime(int firstPayTime) {
		mResidualInput.setFirst_pay_time(firstPayTime);
	}
	
	/**
	 * @return	查询还款的日期
	 */
	public long getCheckPayTime() {
		return mResidualInput.getCheck_pay_time();
	}
	
	/**
	 * 
	 * @param checkPayTime 查询还款的日期
	 */
	public void setCheckPayTime(int checkPayTime) {
		mResidualInput.setCheck_pay_time(checkPayTime);
	}
	
	@Override
	public residual_input getInnerInstance() {
		return mResidualInput;
	}

}
