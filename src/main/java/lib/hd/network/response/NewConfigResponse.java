/*
 * Holds the option lists of a configuration response. There are twenty-eight lists of Unit entries
 * and one list of MutableFiled entries, each in its own field with a plain getter and setter. The
 * nested enum gives each field a constant spelled as the snake_case key noted above that field, so
 * code can name a section without a raw string. No method reads across fields or checks them. Each
 * list is null until its setter runs, and the getter hands back the same reference that was
 * stored.
 */
package lib.hd.network.response;

import java.util.ArrayList;

import lib.hd.bean.Unit;
import lib.hd.bean.item.MutableFiled;

/**
 * Extends BaseResponse with String as its type argument and adds only the per-section lists, with
 * no logic of its own.
 */
public class NewConfigResponse extends BaseResponse<String> {
    /**
     * apply_pub
     */
    private ArrayList<Unit> applyPub;
    /**
     * type
     */
    private ArrayList<Unit> type;
    /**
     * money
     */
    private ArrayList<Unit> money;
    /**
     * month
     */
    private ArrayList<Unit> month;
    /**
     * marriage
     */
    private ArrayList<Unit> marriage;
    /**
     * car_type_new
     */
    private ArrayList<Unit> carTypeNew;
    /**
     * car_pledge
     */
    private ArrayList<Unit> carPledge;
    /**
     * house_pledge
     */
    private ArrayList<Unit> housePledge;
    /**
     * house_leixing
     */
    private ArrayList<Unit> houseLeixing;
    /**
     * credit_card_new
     */
    private ArrayList<Unit> creditCardNew;
    /**
     * personal
     */
    private ArrayList<Unit> personal;
    /**
     * profession
     */
    private ArrayList<Unit> profession;
    /**
     * is_fund
     */
    private ArrayList<Unit> isFund;
    /**
     * is_security
     */
    private ArrayList<Unit> isSecurity;
    /**
     * house_type_new
     */
    private ArrayList<Unit> houseTypeNew;
    /**
     * company
     */
    private ArrayList<Unit> company;
    /**
     * has_loan
     */
    private ArrayList<Unit> hasLoan;
    /**
     * has_debt
     */
    private ArrayList<Unit> hasDebt;
    /**
     * company_house_type
     */
    private ArrayList<Unit> companyHouseType;
    /**
     * industry
     */
    private ArrayList<Unit> industry;
    /**
     * manage_year
     */
    private ArrayList<Unit> manageYear;
    /**
     * manage_address
     */
    private ArrayList<Unit> manageAddress;
    /**
     * use_company
     */
    private ArrayList<Unit> useCompany;
    /**
     * salary_bank_private
     */
    private ArrayList<Unit> salaryBankPrivate;
    /**
     * salary_bank_public
     */
    private ArrayList<Unit> salaryBankPublic;
    /**
     * work_license
     */
    private ArrayList<Unit> workLicense;
    /**
     * not_must
     */
    private ArrayList<Unit> notMust;
    /**
     * field
     */
    private ArrayList<MutableFiled> fields;
    /**
     * options
     */
    private ArrayList<Unit> options;

    /**
     * Its twenty-nine constants follow the fields one for one and in the same order, each spelled
     * like its field's key, so apply_pub pairs with applyPub. A section added only as a field has
     * no constant here until one is added.
     */
    public enum TNewConfigResponse {
        apply_pub,//申请人
        type,//申请类型
        /**
         * Has no note like its neighbours, but its field is still a list of Unit entries, not a
         * single number.
         */
        money,
        month,//贷款期限
        marriage,//婚姻状况
        car_type_new,//车辆类型
        car_pledge,//车辆状况
        house_pledge,//房产状况
        house_leixing,//房屋类型
        credit_card_new,//信用卡
        personal,
        profession,
        is_fund,//是否缴纳公积金
        is_security,//是否缴纳社保

        house_type_new,//房产类型
        company,
        has_loan,//有无在贷房贷
        has_debt,//有无在贷车贷
        company_house_type,
        industry,//公司性质
        manage_year,//工作年限
        manage_address,
        use_company,
        salary_bank_private,//代发银行
        salary_bank_public,
        work_license,//执照性质

        not_must,//非必填的选项
        /**
         * Pairs with the list named fields, which is the only section whose entries are
         * MutableFiled rather than Unit.
         */
        field,
        /**
         * Pairs with the options list, which holds Unit entries even though it sits next to field
         * at the end.
         */
        options;
    }

    /**
     * Returns the stored list itself, so the caller's edits change this response too. It is null
     * if setFields has not been called.
     */
    public ArrayList<MutableFiled> getFields() {
        return fields;
    }

    /**
     * Keeps the given reference, not a copy, so later edits to the caller's list also show here.
     * Passing null leaves this section empty to every getter call.
     */
    public void setFields(ArrayList<MutableFiled> fields) {
        this.fields = fields;
    }

    /**
     * This getter and every one below return their field directly, with no copying and no default,
     * so each may return null.
     */
    public ArrayList<Unit> getHouseLeixing() {
        return houseLeixing;
    }

    /**
     * Like every setter here, it replaces the whole list reference and does no merging with what
     * was stored before.
     */
    public void setHouseLeixing(ArrayList<Unit> houseLeixing) {
        this.houseLeixing = houseLeixing;
    }

    public ArrayList<Unit> getIsSecurity() {
        return isSecurity;
    }

    public void setIsSecurity(ArrayList<Unit> isSecurity) {
        this.isSecurity = isSecurity;
    }

    public ArrayList<Unit> getApplyPub() {
        return applyPub;
    }

    public void setApplyPub(ArrayList<Unit> applyPub) {
        this.applyPub = applyPub;
    }

    public ArrayList<Unit> getType() {
        return type;
    }

    public void setType(ArrayList<Unit> type) {
        this.type = type;
    }

    /**
     * Returns the money section as a list of Unit choices, not as an amount.
     */
    public ArrayList<Unit> getMoney() {
        return money;
    }

    public void setMoney(ArrayList<Unit> money) {
        this.money = money;
    }

    public ArrayList<Unit> getMonth() {
        return month;
    }

    public void setMonth(ArrayList<Unit> month) {
        this.month = month;
    }

    public ArrayList<Unit> getMarriage() {
        return marriage;
    }

    public void setMarriage(ArrayList<Unit> marriage) {
        this.marriage = marriage;
    }

    public ArrayList<Unit> getCarTypeNew() {
        return carTypeNew;
    }

    public void setCarTypeNew(ArrayList<Unit> carTypeNew) {
        this.carTypeNew = carTypeNew;
    }

    public ArrayList<Unit> getCarPledge() {
        return carPledge;
    }

    public void setCarPledge(ArrayList<Unit> carPledge) {
        this.carPledge = carPledge;
    }

    public ArrayList<Unit> getHousePledge() {
        return housePledge;
    }

    public void setHousePledge(ArrayList<Unit> housePledge) {
        this.housePledge = housePledge;
    }

    public ArrayList<Unit> getCreditCardNew() {
        return creditCardNew;
    }

    public void setCreditCardNew(ArrayList<Unit> creditCardNew) {
        this.creditCardNew = creditCardNew;
    }

    public ArrayList<Unit> getPersonal() {
        return personal;
    }

    public void setPersonal(ArrayList<Unit> personal) {
        this.personal = personal;
    }

    public ArrayList<Unit> getProfession() {
        return profession;
    }

    public void setProfession(ArrayList<Unit> profession) {
        this.profession = profession;
    }

    public ArrayList<Unit> getIsFund() {
        return isFund;
    }

    public void setIsFund(ArrayList<Unit> isFund) {
        this.isFund = isFund;
    }

    public ArrayList<Unit> getHouseTypeNew() {
        return houseTypeNew;
    }

    public void setHouseTypeNew(ArrayList<Unit> houseTypeNew) {
        this.houseTypeNew = houseTypeNew;
    }

    public ArrayList<Unit> getCompany() {
        return company;
    }

    public void setCompany(ArrayList<Unit> company) {
        this.company = company;
    }

    public ArrayList<Unit> getHasLoan() {
        return hasLoan;
    }

    public void setHasLoan(ArrayList<Unit> hasLoan) {
        this.hasLoan = hasLoan;
    }

    public ArrayList<Unit> getHasDebt() {
        return hasDebt;
    }

    public void setHasDebt(ArrayList<Unit> hasDebt) {
        this.hasDebt = hasDebt;
    }

    public ArrayList<Unit> getCompanyHouseType() {
        return companyHouseType;
    }

    public void setCompanyHouseType(ArrayList<Unit> companyHouseType) {
        this.companyHouseType = companyHouseType;
    }

    public ArrayList<Unit> getIndustry() {
        return industry;
    }

    public void setIndustry(ArrayList<Unit> industry) {
        this.industry = industry;
    }

    public ArrayList<Unit> getManageYear() {
        return manageYear;
    }

    public void setManageYear(ArrayList<Unit> manageYear) {
        this.manageYear = manageYear;
    }

    public ArrayList<Unit> getManageAddress() {
        return manageAddress;
    }

    public void setManageAddress(ArrayList<Unit> manageAddress) {
        this.manageAddress = manageAddress;
    }

    public ArrayList<Unit> getUseCompany() {
        return useCompany;
    }

    public void setUseCompany(ArrayList<Unit> useCompany) {
        this.useCompany = useCompany;
    }

    public ArrayList<Unit> getSalaryBankPrivate() {
        return salaryBankPrivate;
    }

    public void setSalaryBankPrivate(ArrayList<Unit> salaryBankPrivate) {
        this.salaryBankPrivate = salaryBankPrivate;
    }

    public ArrayList<Unit> getSalaryBankPublic() {
        return salaryBankPublic;
    }

    public void setSalaryBankPublic(ArrayList<Unit> salaryBankPublic) {
        this.salaryBankPublic = salaryBankPublic;
    }

    public ArrayList<Unit> getWorkLicense() {
        return workLicense;
    }

    public void setWorkLicense(ArrayList<Unit> workLicense) {
        this.workLicense = workLicense;
    }

    /**
     * The not_must section is another list of Unit entries, read and written the same way as the
     * required sections.
     */
    public ArrayList<Unit> getNotMust() {
        return notMust;
    }

    public void setNotMust(ArrayList<Unit> notMust) {
        this.notMust = notMust;
    }

    /**
     * Returns the list paired with the last enum constant, options, typed Unit and not
     * MutableFiled.
     */
    public ArrayList<Unit> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<Unit> options) {
        this.options = options;
    }
}
