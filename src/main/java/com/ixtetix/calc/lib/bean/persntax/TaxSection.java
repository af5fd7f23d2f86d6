/*
 * Groups the income-tax threshold with the list of TaxDetail rows that make up the bracket table.
 */
package com.ixtetix.calc.lib.bean.persntax;

import java.io.Serializable;
import java.util.ArrayList;

public class TaxSection implements Serializable {

	private static final long serialVersionUID = -2209555732350697059L;
	/**
	 * 明细总行数
	 */
	private int count;
	/**
	 * 起征点(单位:元)
	 */
	private int start_pay_point;
	/**
	 * 个人所得税税率详情
	 */
	private ArrayList<TaxDetail> detail;

	public TaxSection() {
		super();
	}

	/**
	 * The count is stored apart from the list and never checked against detail.size(), so whoever
	 * builds the object must keep the two consistent.
	 */
	public TaxSection(int count, int startPayPoint, ArrayList<TaxDetail> detail) {
		super();
		this.count = count;
		this.start_pay_point = startPayPoint;
		this.detail = detail;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getStartPayPoint() {
		return start_pay_point;
	}

	public void setStartPayPoint(int startPayPoint) {
		this.start_pay_point = startPayPoint;
	}

	/**
	 * Returns the stored list itself, so changes made through it affect this section.
	 */
	public ArrayList<TaxDetail> getDetail() {
		return detail;
	}

	public void setDetail(ArrayList<TaxDetail> detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		return "TaxSection [count=" + count + ", startPayPoint=" + start_pay_point + ", detail=" + detail + "]";
	}

}
