/*
 * Holds a set of order filter values, one field per filter. Ranges are split into start and end
 * ints, and the city is held as a ZoneIdBean. The field names equal the Key_ strings in
 * OrderFilterModel; for example loan_start_money matches Key_Loan_Start_Money, so the two classes
 * line up by name. Setters store any int without checks, so keeping a start value at or below its
 * end value is left to callers. An unset int field reads 0.
 */
package com.ixtetix.app.model;

import java.io.Serializable;

import lib.hd.model.BaseModel;

public class OrderFilterDataModel extends BaseModel<OrderFilterDataModel> {
	/**
	 * Matches Key_Category. Category and type are plain ints, and no range is enforced for them
	 * here.
	 */
	private int category;
	private int type;
	/**
	 * Named zone_id to match Key_City, the key that goes with the city filter. Unlike the other
	 * filters it is an object, not an int, and it stays null until set.
	 */
	private ZoneIdBean zone_id;

	/**
	 * Start half of the pair with loan_end_money. A range such as 10 to 50 is stored as
	 * loan_start_money 10 and loan_end_money 50.
	 */
	private int loan_start_money;// 贷款额度
	private int loan_end_money;
	private int loan_start_month;// 贷款期限
	private int loan_end_month;
	private int loan_start_age;// 年龄范围
	private int loan_end_age;

	/**
	 * A single value rather than a start and end pair, unlike salary_bank_private_start and
	 * salary_bank_private_end below. Each of these three has its own key in OrderFilterModel.
	 */
	private int salary_bank_private_personal;// 月对私流水
	private int is_security;// 社保要求
	private int weixin_loan_amount;// 微粒贷要求
	private int loan_classification;// 贷款类型

	private int type_of_enterprise;// 企业类型
	private int salary_bank_private_start;// 月对私流水开始
	private int salary_bank_private_end;// 月对私流水结束
	private int salary_bank_public_start;// 月对公流水开始
	private int salary_bank_public_end;// 月对公流水结束
	private int work_license_start;// 营业执照开始
	private int work_license_end;// 营业执照结束
	private int guarantee;// 担保方式
	private int is_fund;// 公积金要求
	/**
	 * Matches Key_IsPush. Like the other flags it is an int that reads 0 until it is set.
	 */
	private int is_push;// 是否推送

	/**
	 * Pairs a string id with a string val. Both are null until set, and nothing here ties one to
	 * the other.
	 */
	public static class ZoneIdBean implements Serializable {
		private String id;
		private String val;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getVal() {
			return val;
		}

		public void setVal(String val) {
			this.val = val;
		}
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ZoneIdBean getZone_id() {
		return zone_id;
	}

	public void setZone_id(ZoneIdBean zone_id) {
		this.zone_id = zone_id;
	}

	/**
	 * Returns the stored amount unchanged; no unit conversion happens here.
	 */
	public int getLoan_start_money() {
		return loan_start_money;
	}

	public void setLoan_start_money(int loan_start_money) {
		this.loan_start_money = loan_start_money;
	}

	public int getLoan_end_money() {
		return loan_end_money;
	}

	public void setLoan_end_money(int loan_end_money) {
		this.loan_end_money = loan_end_money;
	}

	public int getLoan_start_month() {
		return loan_start_month;
	}

	public void setLoan_start_month(int loan_start_month) {
		this.loan_start_month = loan_start_month;
	}

	public int getLoan_end_month() {
		return loan_end_month;
	}

	public void setLoan_end_month(int loan_end_month) {
		this.loan_end_month = loan_end_month;
	}

	public int getLoan_start_age() {
		return loan_start_age;
	}

	public void setLoan_start_age(int loan_start_age) {
		this.loan_start_age = loan_start_age;
	}

	public int getLoan_end_age() {
		return loan_end_age;
	}

	public void setLoan_end_age(int loan_end_age) {
		this.loan_end_age = loan_end_age;
	}

	public int getSalary_bank_private_personal() {
		return salary_bank_private_personal;
	}

	public void setSalary_bank_private_personal(int salary_bank_private_personal) {
		this.salary_bank_private_personal = salary_bank_private_personal;
	}

	public int getIs_security() {
		return is_security;
	}

	public void setIs_security(int is_security) {
		this.is_security = is_security;
	}

	public int getWeixin_loan_amount() {
		return weixin_loan_amount;
	}

	public void setWeixin_loan_amount(int weixin_loan_amount) {
		this.weixin_loan_amount = weixin_loan_amount;
	}

	public int getLoan_classification() {
		return loan_classification;
	}

	public void setLoan_classification(int loan_classification) {
		this.loan_classification = loan_classification;
	}

	public int getType_of_enterprise() {
		return type_of_enterprise;
	}

	public void setType_of_enterprise(int type_of_enterprise) {
		this.type_of_enterprise = type_of_enterprise;
	}

	public int getSalary_bank_private_start() {
		return salary_bank_private_start;
	}

	public void setSalary_bank_private_start(int salary_bank_private_start) {
		this.salary_bank_private_start = salary_bank_private_start;
	}

	public int getSalary_bank_private_end() {
		return salary_bank_private_end;
	}

	public void setSalary_bank_private_end(int salary_bank_private_end) {
		this.salary_bank_private_end = salary_bank_private_end;
	}

	public int getSalary_bank_public_start() {
		return salary_bank_public_start;
	}

	public void setSalary_bank_public_start(int salary_bank_public_start) {
		this.salary_bank_public_start = salary_bank_public_start;
	}

	public int getSalary_bank_public_end() {
		return salary_bank_public_end;
	}

	public void setSalary_bank_public_end(int salary_bank_public_end) {
		this.salary_bank_public_end = salary_bank_public_end;
	}

	public int getWork_license_start() {
		return work_license_start;
	}

	public void setWork_license_start(int work_license_start) {
		this.work_license_start = work_license_start;
	}

	public int getWork_license_end() {
		return work_license_end;
	}

	public void setWork_license_end(int work_license_end) {
		this.work_license_end = work_license_end;
	}

	public int getGuarantee() {
		return guarantee;
	}

	public void setGuarantee(int guarantee) {
		this.guarantee = guarantee;
	}

	public int getIs_fund() {
		return is_fund;
	}

	public void setIs_fund(int is_fund) {
		this.is_fund = is_fund;
	}

	public int getIs_push() {
		return is_push;
	}

	public void setIs_push(int is_push) {
		this.is_push = is_push;
	}
}
