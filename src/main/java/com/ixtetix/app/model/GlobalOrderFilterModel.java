/*
 * Groups seven lists of ValueModel options side by side, each behind a getter and setter that
 * store and return the list itself without copying. It implements Serializable, so writing it out
 * also writes each list and every ValueModel inside. Those elements must be serializable as well,
 * or writing fails with NotSerializableException.
 */
package com.ixtetix.app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GlobalOrderFilterModel implements Serializable
{

    /**
     * All seven fields start null, so a list that was never set reads as null rather than empty;
     * check before looping.
     */
    private ArrayList<ValueModel> salary_bank_private_personal;
    private ArrayList<ValueModel> loan_classification;
    private ArrayList<ValueModel> is_security;
    private ArrayList<ValueModel> weixin_loan_amount;
    private ArrayList<ValueModel> type_of_enterprise;
    private ArrayList<ValueModel> guarantee;
    private ArrayList<ValueModel> is_fund;

    /**
     * Returns the live list, so adding or removing elements through it changes this object's
     * contents too.
     */
    public ArrayList<ValueModel> getSalary_bank_private_personal() {
        return salary_bank_private_personal;
    }

    public void setSalary_bank_private_personal(ArrayList<ValueModel> salary_bank_private_personal) {
        this.salary_bank_private_personal = salary_bank_private_personal;
    }

    public ArrayList<ValueModel> getLoan_classification() {
        return loan_classification;
    }

    public void setLoan_classification(ArrayList<ValueModel> loan_classification) {
        this.loan_classification = loan_classification;
    }

    public ArrayList<ValueModel> getIs_security() {
        return is_security;
    }

    public void setIs_security(ArrayList<ValueModel> is_security) {
        this.is_security = is_security;
    }

    public ArrayList<ValueModel> getWeixin_loan_amount() {
        return weixin_loan_amount;
    }

    public void setWeixin_loan_amount(ArrayList<ValueModel> weixin_loan_amount) {
        this.weixin_loan_amount = weixin_loan_amount;
    }

    public ArrayList<ValueModel> getType_of_enterprise() {
        return type_of_enterprise;
    }

    public void setType_of_enterprise(ArrayList<ValueModel> type_of_enterprise) {
        this.type_of_enterprise = type_of_enterprise;
    }

    public ArrayList<ValueModel> getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(ArrayList<ValueModel> guarantee) {
        this.guarantee = guarantee;
    }

    public ArrayList<ValueModel> getIs_fund() {
        return is_fund;
    }

    public void setIs_fund(ArrayList<ValueModel> is_fund) {
        this.is_fund = is_fund;
    }


}
