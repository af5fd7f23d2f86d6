/*
 * Holds the inputs of a loan whose annual rate changes over time, in a native dynamic_rate_input
 * struct. Besides method, amount, term and instalment month, it keeps an original rate and three
 * later rates, each paired with the month it takes effect. The twelve-argument constructor sets
 * every field, while the no-argument one leaves them to the setters. Each accessor goes straight
 * to the struct, and getInnerInstance returns that same struct.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.dynamic_rate_input;

public class DynamicRateInput extends Input {

	private static final long serialVersionUID = -5100041355006164394L;
	/**
	 * This is the single backing struct that every accessor reads or writes. Both constructors
	 * create it, so it is never null.
	 */
	private dynamic_rate_input mDynamicRateInput;

	public DynamicRateInput() {
		mDynamicRateInput = new dynamic_rate_input();
	}

	/**
	 * Rates and their times are passed as pairs in order: original, then first, second and third
	 * change. Nothing checks that the times increase or fall within loan_months.
	 */
	public DynamicRateInput(boolean method, double loan_amount,
			int loan_months, int instalment_month, double orignal_rate,
			int orignal_time, double first_change_rate, int first_change_time,
			double second_change_rate, int second_change_time,
			double third_change_rate, int third_change_time) {
		mDynamicRateInput = new dynamic_rate_input();
		mDynamicRateInput.setMethod(method);
		mDynamicRateInput.setLoan_amount(loan_amount);
		// Term and instalment month are stored independently, and nothing here keeps the month
		// inside the term.
		mDynamicRateInput.setLoan_months(loan_months);
		mDynamicRateInput.setInstalment_month(instalment_month);
		mDynamicRateInput.setOrignal_rate(orignal_rate);
		mDynamicRateInput.setOrignal_time(orignal_time);
		mDynamicRateInput.setFirst_change_rate(first_change_rate);
		mDynamicRateInput.setFirst_change_time(first_change_time);
		mDynamicRateInput.setSecond_change_rate(second_change_rate);
		mDynamicRateInput.setSecond_change_time(second_change_time);
		mDynamicRateInput.setThird_change_rate(third_change_rate);
		mDynamicRateInput.setThird_change_time(third_change_time);
	}

	/**
	 * 方式：true-等额本金；false-等额本息（与 PayMethodModule 一致）
	 */
	public boolean isMethod() {
		return mDynamicRateInput.getMethod();
	}

	/**
	 * A single boolean selects between the two repayment methods, so no third option can be
	 * expressed.
	 */
	public void setMethod(boolean method) {
		mDynamicRateInput.setMethod(method);
	}

	/**
	 * 贷款金额 单位：万元
	 */
	public double getLoanAmount() {
		return mDynamicRateInput.getLoan_amount();
	}

	public void setLoanAmount(double loan_amount) {
		mDynamicRateInput.setLoan_amount(loan_amount);
	}

	/**
	 * 贷款期数
	 */
	public int getLoanMonths() {
		return mDynamicRateInput.getLoan_months();
	}

	public void setLoanMonths(int loan_months) {
		mDynamicRateInput.setLoan_months(loan_months);
	}

	/**
	 * 还款月份（下标从0起）
	 */
	public int getInstalmentMonth() {
		return mDynamicRateInput.getInstalment_month();
	}

	public void setInstalmentMonth(int instalment_month) {
		mDynamicRateInput.setInstalment_month(instalment_month);
	}

	/**
	 * 原始年利率
	 */
	public double getOrignalRate() {
		return mDynamicRateInput.getOrignal_rate();
	}

	public void setOrignalRate(double orignal_rate) {
		mDynamicRateInput.setOrignal_rate(orignal_rate);
	}

	/**
	 * 利率更改时间1 在目标贷款开始时间后多少个月，0表示从开始时变化
	 */
	public long getOrignalTime() {
		// The four time getters return long while their setters take int, so a value set here
		// reads back widened to long. Callers that need an int must narrow it explicitly.
		return mDynamicRateInput.getOrignal_time();
	}

	public void setOrignalTime(int orignal_time) {
		mDynamicRateInput.setOrignal_time(orignal_time);
	}

	/**
	 * 第一次变化利率
	 */
	public double getFirstChangeRate() {
		return mDynamicRateInput.getFirst_change_rate();
	}

	public void setFirstChangeRate(double first_change_rate) {
		mDynamicRateInput.setFirst_change_rate(first_change_rate);
	}

	/**
	 * 利率更改时间2 在目标贷款开始时间后多少个月
	 */
	public long getFirstChangeTime() {
		return mDynamicRateInput.getFirst_change_time();
	}

	public void setFirstChangeTime(int first_change_time) {
		mDynamicRateInput.setFirst_change_time(first_change_time);
	}

	/**
	 * 第二次变化利率
	 */
	public double getSecondChangeRate() {
		return mDynamicRateInput.getSecond_change_rate();
	}

	public void setSecondChangeRate(double second_change_rate) {
		mDynamicRateInput.setSecond_change_rate(second_change_rate);
	}

	/**
	 * 利率更改时间3 在目标贷款开始时间后多少个月
	 */
	public long getSecondChangeTime() {
		return mDynamicRateInput.getSecond_change_time();
	}

	public void setSecondChangeTime(int second_change_time) {
		mDynamicRateInput.setSecond_change_time(second_change_time);
	}

	/**
	 * 第三次变化利率
	 */
	public double getThirdChangeRate() {
		return mDynamicRateInput.getThird_change_rate();
	}

	public void setThirdChangeRate(double third_change_rate) {
		mDynamicRateInput.setThird_change_rate(third_change_rate);
	}

	/**
	 * 利率更改时间4 在目标贷款开始时间后多少个月
	 */
	public long getThirdChangeTime() {
		return mDynamicRateInput.getThird_change_time();
	}

	public void setThirdChangeTime(int third_change_time) {
		mDynamicRateInput.setThird_change_time(third_change_time);
	}

	@Override
	public dynamic_rate_input getInnerInstance() {
		// Returns the live struct rather than a copy, so later setter calls change what holders of
		// it see.
		return mDynamicRateInput;
	}

}
