/*
 * Holds one filter criterion: a type code, a title, and either one value or a left and right
 * key-value pair. The Type_, Title_ and Key_ constants share name suffixes, such as
 * Type_Loan_Amount, Title_Loan_Amount and Key_Min_Loan_Scope. Key_ values match
 * AutoOrderFilterDataModel field names, so a left and right key pair can name a min and max field
 * there.
 */
package com.ixtetix.app.model;

public class AutoOrderFilterModel {
    /**
     * Codes cover every value from 1 to 15 once, declared out of numeric order; the next unused
     * code is 16.
     */
    public static final int Type_City = 1;
    public static final int Type_Loan_Amount = 2;//贷款额度
    public static final int Type_Salary_Payment_form = 4;//工资发放形式
    public static final int Type_Social_Security = 7;//社保缴纳要求
    public static final int Type_fund = 8;//公积金要求
    public static final int Type_Share_Type = 15;//贷款类型
    public static final int Type_Weixin_Loan_Amount = 9;//微粒贷要求
    public static final int Type_Loan_Method = 6;//贷款方式

    public static final int Type_Loan_Term = 3;//贷款期限
    public static final int Type_Enterprise_Type = 10;//企业类型
    public static final int Type_Inexpend = 11;//月对私流水
    public static final int Type_Outexpend = 12;//月对公流水
    public static final int Type_Business_License = 13;//营业执照要求
    public static final int Type_Agge_Range = 5;//年龄区间
    public static final int Type_GuaranteeWay = 14;//担保方式

    private String title;
    /**
     * Expected to be one of the Type_ codes, though any int is accepted.
     */
    private int type;
    private String value;

    /**
     * Key names for the two ends of a range; the Key_ constants come in min and max pairs that fit
     * here.
     */
    private String leftKey;
    private String rightKey;

    private String leftValue;
    private String rightValue;

    /**
     * Title strings pair with Type_ codes by name suffix; Title_City goes with Type_City, which is
     * 1.
     */
    public static final String Title_City = "城市";
    public static final String Title_Share_Type = "贷款类型";
    public static final String Title_Loan_Amount = "贷款额度";
    public static final String Title_Loan_Term = "贷款期限";
    public static final String Title_Social_Security = "社保缴纳要求";
    public static final String Title_fund = "公积金要求";
    public static final String Title_Weixin_Loan_Amount = "微粒贷要求";
    public static final String Title_Loan_Method = "贷款方式";

    public static final String Title_Enterprise_Type = "企业类型";//企业类型
    public static final String Title_Inexpend = "月对私流水";//月对私流水
    public static final String Title_Outexpend = "月对公流水";//月对公流水
    public static final String Title_Business_License = "营业执照要求";//营业执照要求
    public static final String Title_GuaranteeWay = "担保方式";//担保方式

    public static final String Title_Agge_Range = "年龄区间";
    public static final String Title_Salary_Payment_form = "工资发放形式";

    /**
     * Each Key_ value equals a field name in AutoOrderFilterDataModel.
     */
    public static final String Key_City = "city_id";

    public static final String Key_Max_Loan_Scope = "max_loan_scope";
    public static final String Key_Min_Loan_Scope = "min_loan_scope";

    public static final String Key_Min_Time = "min_time";
    public static final String Key_Max_Time = "max_time";

    public static final String Key_Enterprise_Type = "enterprise_type";//企业类型
    /**
     * The constant name is spelled Inexpand, but its value matches the max_inexpend field.
     */
    public static final String Key_Max_Inexpand = "max_inexpend";//月对私流水
    public static final String Key_Min_Inexpend = "min_inexpend";//月对私流水
    public static final String Key_Max_Outexpend = "max_outexpend";//月对公流水
    public static final String Key_Min_Outexpend = "min_outexpend";//月对公流水

    public static final String Key_Min_Business_Time = "min_business_time";
    public static final String Key_Max_Business_Time = "max_business_time";
    public static final String Key_GuaranteeWay = "guarantee_way";//担保方式

    public static final String Key_Min_Age = "min_age";
    public static final String Key_Max_Age = "max_age";

    public static final String Key_Payroll = "payroll";
    public static final String Key_Loan_method = "loan_method";

    public static final String Key_Security = "security";
    public static final String Key_Fund = "fund";

    public static final String Key_Share_Type = "share_type";
    public static final String Key_Weixin_Loan_Amount = "weixin_loan_amount";

    /**
     * The only Key_ constant with no matching Type_ or Title_ constant.
     */
    public static final String Key_Order_Switch = "order_switch";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is stored with no check against the Type_ codes.
     */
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

}
