/*
 * Describes one filter item: a title, a type code, a value and two key and value pairs labelled
 * left and right. The constants tie the pieces together. Each Type_ code from 1 to 14 has a Title_
 * string with the same suffix, and the Key_ strings are the field names used by
 * OrderFilterDataModel.
 */
package com.ixtetix.app.model;

public class OrderFilterModel {
	private String title;// 城市 / 贷款额度
	/**
	 * Expected to be one of the Type_ constants. Because those run from 1 to 14, a model whose
	 * type was never set reads 0 and matches none of them.
	 */
	private int type;
	private String value;

	/**
	 * Keys and values come in left and right pairs. The Key_ constants include start and end
	 * pairs, such as Key_Loan_Start_Money and Key_Loan_End_Money, that fit these two slots.
	 */
	private String leftKey;
	private String rightKey;
	
	private String leftValue;
	private String rightValue;
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLeftKey() {
		return leftKey;
	}

	public void setLeftKey(String leftKey) {
		this.leftKey = leftKey;
	}

	public String getRightKey() {
		return rightKey;
	}

	public void setRightKey(String rightKey) {
		this.rightKey = rightKey;
	}

	public String getLeftValue() {
		return leftValue;
	}

	public void setLeftValue(String leftValue) {
		this.leftValue = leftValue;
	}

	public String getRightValue() {
		return rightValue;
	}

	public void setRightValue(String rightValue) {
		this.rightValue = rightValue;
	}

	// type start
	public static final int Type_City = 1;
	/**
	 * The type codes are consecutive, so a new filter would take the next number, 15, and need a
	 * matching Title_ constant.
	 */
	public static final int Type_Loan_Amount = 2;
	public static final int Type_Loan_Term = 3;
	public static final int Type_Salary_Payment_form = 4;
	public static final int Type_Agge_Range = 5;
	public static final int Type_Loan_Method = 6;
	public static final int Type_Social_Security = 7;
	public static final int Type_fund = 8;
	public static final int Type_Weixin_Loan_Amount = 9;
	public static final int Type_Of_Enterprise = 10;
	public static final int Type_Salary_Bank_Private = 11;
	public static final int Type_Salary_Bank_Public = 12;
	public static final int Type_Business_License = 13;
	public static final int Type_Guarantee = 14;
	// type end

	public static final String Title_City = "城市";
	/**
	 * Each title goes with the Type_ code that has the same suffix; for example, Title_Loan_Amount
	 * goes with Type_Loan_Amount, which is 2.
	 */
	public static final String Title_Loan_Amount = "贷款额度";
	public static final String Title_Loan_Term = "贷款期限";
	public static final String Title_Salary_Payment_form = "工资发放形式";
	public static final String Title_Agge_Range = "年龄区间";
	public static final String Title_Loan_Method = "贷款方式";
	public static final String Title_Social_Security = "社保缴纳要求";
	public static final String Title_fund = "公积金要求";
	public static final String Title_Weixin_Loan_Amount = "微粒贷要求";
	public static final String Title_Of_Enterprise = "企业类型";
	public static final String Title_Salary_Bank_Private = "月对私流水";
	public static final String Title_Salary_Bank_Public = "月对公流水";
	public static final String Title_Business_License = "营业执照要求";
	public static final String Title_Guarantee = "担保方式";
	// key start
	public static final String Key_City = "zone_id";
	/**
	 * Keys do not map one-to-one onto Type_ codes. They follow the data fields, so range types
	 * have a start key and an end key, and some keys, such as Key_Category, Key_Type and
	 * Key_IsPush, have no Type_ code at all.
	 */
	public static final String Key_Category = "category";
	public static final String Key_Type = "type";
	public static final String Key_Loan_Start_Money = "loan_start_money";
	public static final String Key_Loan_End_Money = "loan_end_money";
	public static final String Key_Loan_Start_Month = "loan_start_month";
	public static final String Key_Loan_End_Month = "loan_end_month";
	public static final String Key_Loan_Start_Age = "loan_start_age";
	public static final String Key_Loan_End_Age = "loan_end_age";
	public static final String Key_Salary_Bank_Private_Personal = "salary_bank_private_personal";
	public static final String Key_Is_Security = "is_security";
	public static final String Key_Weixin_Loan_Amount = "weixin_loan_amount";
	public static final String Key_Loan_Classification = "loan_classification";// 贷款类型
	public static final String Key_Is_fund = "is_fund";
	
	public static final String Key_Of_Enterprise = "type_of_enterprise";
	public static final String Key_Salary_Bank_Private_Start = "salary_bank_private_start";
	public static final String Key_Salary_Bank_Private_End = "salary_bank_private_end";
	public static final String Key_Salary_Bank_Public_Start = "salary_bank_public_start";
	public static final String Key_Salary_Bank_Public_End = "salary_bank_public_end";
	public static final String Key_Business_License_Start = "work_license_start";
	public static final String Key_Business_License_End = "work_license_end";
	public static final String Key_Guarantee = "guarantee";
	public static final String Key_IsPush = "is_push";

	// key end
}
