/*
 * Bean for one set of automatic order filter criteria. Each criterion is either a min_/max_ int
 * pair or a single int code, plus a city and card details held as nested beans. Field names equal
 * the Key_ string values in AutoOrderFilterModel; for example, Key_Min_Age is "min_age". That
 * makes the Key_ constants name these fields. Both nested beans implement Serializable, so they
 * can be serialized along with this model.
 */
package com.ixtetix.app.model;

import java.io.Serializable;

import lib.hd.model.BaseModel;

public class AutoOrderFilterDataModel extends BaseModel<AutoOrderFilterDataModel> {

    /**
     * City as an id and a display value; see ZoneIdBean.
     */
    private ZoneIdBean city_id;
    private int share_type;
    /**
     * Lower and upper loan amount bounds, named by Key_Min_Loan_Scope and Key_Max_Loan_Scope.
     */
    private int min_loan_scope;
    private int max_loan_scope;
    /**
     * Age range, named by Key_Min_Age and Key_Max_Age.
     */
    private int min_age;
    private int max_age;
    /**
     * Declared max before min, unlike the other pairs; named by Key_Max_Time and Key_Min_Time.
     */
    private int max_time;
    private int min_time;
    /**
     * Single-value codes named by Key_Payroll, Key_Loan_method, Key_Security and Key_Fund.
     */
    private int payroll;
    private int loan_method;
    private int security;
    private int fund;
    /**
     * No Key_ constant names this field.
     */
    private int order_num;
    /**
     * The only long field; the string c_time in CardInfoModel is separate.
     */
    private long card_time;
    /**
     * Named by Key_Order_Switch, which has no Type_ or Title_ partner.
     */
    private int order_switch;
    private int enterprise_type;

    /**
     * Named by Key_Max_Inexpand, whose value is still spelled max_inexpend.
     */
    private int max_inexpend;

    private int min_inexpend;

    /**
     * Outgoing flow range, named by Key_Max_Outexpend and Key_Min_Outexpend.
     */
    private int max_outexpend;

    private int min_outexpend;

    /**
     * Business time range, named by Key_Min_Business_Time and Key_Max_Business_Time.
     */
    private int min_business_time;

    private int max_business_time;

    private int guarantee_way;//担保方式

    private int weixin_loan_amount;//微粒贷要求

    /**
     * Nested card details; null until set.
     */
    private CardInfoModel card_info;

    public ZoneIdBean getCity_id() {
        return city_id;
    }

    public void setCity_id(ZoneIdBean city_id) {
        this.city_id = city_id;
    }

    /**
     * Accessors store and return values unchanged, with no range or min-not-above-max check.
     */
    public int getShare_type() {
        return share_type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public int getMin_loan_scope() {
        return min_loan_scope;
    }

    public void setMin_loan_scope(int min_loan_scope) {
        this.min_loan_scope = min_loan_scope;
    }

    public int getMax_loan_scope() {
        return max_loan_scope;
    }

    public void setMax_loan_scope(int max_loan_scope) {
        this.max_loan_scope = max_loan_scope;
    }

    public int getMin_age() {
        return min_age;
    }

    public void setMin_age(int min_age) {
        this.min_age = min_age;
    }

    public int getMax_age() {
        return max_age;
    }

    public void setMax_age(int max_age) {
        this.max_age = max_age;
    }

    public int getMax_time() {
        return max_time;
    }

    public void setMax_time(int max_time) {
        this.max_time = max_time;
    }

    public int getMin_time() {
        return min_time;
    }

    public void setMin_time(int min_time) {
        this.min_time = min_time;
    }

    public int getPayroll() {
        return payroll;
    }

    public void setPayroll(int payroll) {
        this.payroll = payroll;
    }

    public int getLoan_method() {
        return loan_method;
    }

    public void setLoan_method(int loan_method) {
        this.loan_method = loan_method;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public int getFund() {
        return fund;
    }

    public void setFund(int fund) {
        this.fund = fund;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    /**
     * Returns long, so callers reading it as int would truncate large values.
     */
    public long getCard_time() {
        return card_time;
    }

    public void setCard_time(long card_time) {
        this.card_time = card_time;
    }

    public int getOrder_switch() {
        return order_switch;
    }

    public void setOrder_switch(int order_switch) {
        this.order_switch = order_switch;
    }

    public int getEnterprise_type() {
        return enterprise_type;
    }

    public void setEnterprise_type(int enterprise_type) {
        this.enterprise_type = enterprise_type;
    }

    public int getMax_inexpend() {
        return max_inexpend;
    }

    public void setMax_inexpend(int max_inexpend) {
        this.max_inexpend = max_inexpend;
    }

    public int getMin_inexpend() {
        return min_inexpend;
    }

    public void setMin_inexpend(int min_inexpend) {
        this.min_inexpend = min_inexpend;
    }

    public int getMax_outexpend() {
        return max_outexpend;
    }

    public void setMax_outexpend(int max_outexpend) {
        this.max_outexpend = max_outexpend;
    }

    public int getMin_outexpend() {
        return min_outexpend;
    }

    public void setMin_outexpend(int min_outexpend) {
        this.min_outexpend = min_outexpend;
    }

    public int getMin_business_time() {
        return min_business_time;
    }

    public void setMin_business_time(int min_business_time) {
        this.min_business_time = min_business_time;
    }

    public int getMax_business_time() {
        return max_business_time;
    }

    public void setMax_business_time(int max_business_time) {
        this.max_business_time = max_business_time;
    }

    public int getGuarantee_way() {
        return guarantee_way;
    }

    public void setGuarantee_way(int guarantee_way) {
        this.guarantee_way = guarantee_way;
    }

    public int getWeixin_loan_amount() {
        return weixin_loan_amount;
    }

    public void setWeixin_loan_amount(int weixin_loan_amount) {
        this.weixin_loan_amount = weixin_loan_amount;
    }

    public CardInfoModel getCard_info() {
        return card_info;
    }

    public void setCard_info(CardInfoModel card_info) {
        this.card_info = card_info;
    }

    /**
     * Id and display text as strings; the model's city_id uses this type.
     */
    public static class ZoneIdBean implements Serializable{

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

    /**
     * Card details kept entirely as strings, including c_time, unlike the outer long card_time.
     */
    public static class CardInfoModel implements Serializable{

        private String city_name;
        private String card_type;
        private String zone_id;
        private String c_time;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }
    }
}
