/*
 * Carries a String payload from BaseResponse plus one list of MutableFiled and many lists of Unit
 * options, each held in its own field behind a plain getter and setter. Every field starts null,
 * since the class declares no constructor and no initialisers. Each getter hands back the stored
 * list itself, and each setter keeps the caller's list, so changes on either side show through.
 * The personal-side (Pers) and company-side (Coms) lists are separate fields that never affect
 * each other.
 */
package lib.hd.network.response;

import java.util.ArrayList;

import lib.hd.bean.Unit;
import lib.hd.bean.item.MutableFiled;

/**
 * 获取配置
 */

public class ConfigResponse extends BaseResponse<String> {

    /**
     * Enum ordinals follow declaration order, so apply_pub is 0, type is 1 and options is 29.
     * Inserting a constant shifts the ordinals of every later one.
     */
    public enum TNewConfigResponse {
        apply_pub,
        type,
        money,
        month,
        marriage,
        car_type_new,
        car_pledge,
        house_pledge,
        house_leixing,
        credit_card_new,
        personal,
        profession,
        is_fund,
        is_security,
        house_type_new,
        company,
        has_loan,
        has_debt,
        company_house_type,
        industry,
        manage_year,
        manage_address,
        shop_platform,
        use_company,
        salary_bank_private,
        salary_bank_public,
        work_license,
        not_must,
        field,
        options
    }

    /**
     * Returns the stored list itself, or null if setMutableFileds has not been called yet. The
     * field it reads is declared just below the setter.
     */
    public ArrayList<MutableFiled> getMutableFileds() {
        return mMutableFileds;
    }

    /**
     * Keeps the caller's list by reference rather than as a copy, so later edits to that list show
     * up here. A null argument is stored as given.
     */
    public void setMutableFileds(ArrayList<MutableFiled> MutableFileds) {
        this.mMutableFileds = MutableFileds;
    }

    /**
     * The only list typed MutableFiled; every other list in this class holds Unit items.
     */
    private ArrayList<MutableFiled> mMutableFileds;

    /** 申请人类型-个人 */
    public ArrayList<Unit> getTypePersonal() {
        // Stays null until setTypePersonal runs. Setting it leaves mTypeCompany untouched.
        return mTypePersonal;
    }

    public void setTypePersonal(ArrayList<Unit> typePersonal) {
        this.mTypePersonal = typePersonal;
    }

    /** 申请人类型-公司 */
    public ArrayList<Unit> getTypeCompany() {
        // Independent of mTypePersonal; the two share storage only if a caller passes the same
        // list to both setters.
        return mTypeCompany;
    }

    public void setTypeCompany(ArrayList<Unit> typeCompany) {
        this.mTypeCompany = typeCompany;
    }

    /** 金额 */
    public ArrayList<Unit> getMoneys() {
        // Returns the live list, so sorting or clearing it in a caller changes what later calls to
        // getMoneys return.
        return mMoneys;
    }

    public void setMoneys(ArrayList<Unit> moneys) {
        this.mMoneys = moneys;
    }

    /** 期限 */
    public ArrayList<Unit> getDateRanges() {
        return mDateRanges;
    }

    public void setDateRanges(ArrayList<Unit> dateRanges) {
        // Replaces the reference outright; the previous list is neither cleared nor merged.
        this.mDateRanges = dateRanges;
    }

    /** 婚姻 */
    public ArrayList<Unit> getMarriages() {
        return mMarriages;
    }

    public void setMarriages(ArrayList<Unit> marriages) {
        this.mMarriages = marriages;
    }

    /** 车辆类型 */
    public ArrayList<Unit> getCarTypesNew() {
        return mCarTypesNew;
    }

    public void setCarTypesNew(ArrayList<Unit> carTypesNew) {
        this.mCarTypesNew = carTypesNew;
    }

    /** 车抵押 */
    public ArrayList<Unit> getCarPledge() {
        return mCarPledge;
    }

    public void setCarPledge(ArrayList<Unit> carPledge) {
        this.mCarPledge = carPledge;
    }

    /** 房抵押 */
    public ArrayList<Unit> getHousePledge() {
        return mHousePledge;
    }

    public void setHousePledge(ArrayList<Unit> housePledge) {
        this.mHousePledge = housePledge;
    }

    /** 房类型 */
    public ArrayList<Unit> getHouseLeixing() {
        return mHouseLeixing;
    }

    public void setHouseLeixing(ArrayList<Unit> houseLeixing) {
        this.mHouseLeixing = houseLeixing;
    }

    /** 有信用卡情况 */
    public ArrayList<Unit> getCreditCardNew() {
        return mCreditCardNew;
    }

    public void setCreditCardNew(ArrayList<Unit> creditCardNew) {
        this.mCreditCardNew = creditCardNew;
    }

    /** 职业 */
    public ArrayList<Unit> getProfessions() {
        return mProfessions;
    }

    public void setProfessions(ArrayList<Unit> professions) {
        this.mProfessions = professions;
    }

    /** 是否有基金 */
    public ArrayList<Unit> getIsFunds() {
        return mIsFunds;
    }

    public void setIsFunds(ArrayList<Unit> isFunds) {
        // Stores the list exactly as passed, so an empty list and null stay distinct for callers
        // that test either one.
        this.mIsFunds = isFunds;
    }

    /** 是否有理财 */
    public ArrayList<Unit> getIsSecuritys() {
        return mIsSecuritys;
    }

    public void setIsSecuritys(ArrayList<Unit> isSecuritys) {
        this.mIsSecuritys = isSecuritys;
    }

    /** 购房大类 */
    public ArrayList<Unit> getHouseTypesNew() {
        return mHouseTypesNew;
    }

    public void setHouseTypesNew(ArrayList<Unit> houseTypesNew) {
        this.mHouseTypesNew = houseTypesNew;
    }

    /** 有无贷款 */
    public ArrayList<Unit> getHasLoans() {
        return mHasLoans;
    }

    public void setHasLoans(ArrayList<Unit> hasLoans) {
        this.mHasLoans = hasLoans;
    }

    /** 有无逾期 */
    public ArrayList<Unit> getHasDebts() {
        return mHasDebts;
    }

    public void setHasDebts(ArrayList<Unit> hasDebts) {
        this.mHasDebts = hasDebts;
    }

    /** 公司房产 */
    public ArrayList<Unit> getCompanyHouseTypes() {
        return mCompanyHouseTypes;
    }

    public void setCompanyHouseTypes(ArrayList<Unit> companyHouseTypes) {
        this.mCompanyHouseTypes = companyHouseTypes;
    }

    /** 行业信息 */
    public ArrayList<Unit> getIndustry() {
        return mIndustry;
    }

    public void setIndustry(ArrayList<Unit> industrys) {
        // Writes to mIndustry, whose getter and setter names are both singular like the field.
        this.mIndustry = industrys;
    }

    /** 经营年份 */
    public ArrayList<Unit> getManageYear() {
        return mManageYear;
    }

    public void setManageYear(ArrayList<Unit> manageYear) {
        this.mManageYear = manageYear;
    }

    /** 经营地址 */
    public ArrayList<Unit> getManageAddress() {
        return mManageAddress;
    }

    public void setManageAddress(ArrayList<Unit> manageAddress) {
        this.mManageAddress = manageAddress;
    }

    /** 经营平台 */
    public ArrayList<Unit> getShopPlatform() {
        return mShopPlatform;
    }

    public void setShopPlatform(ArrayList<Unit> shopPlatform) {
        this.mShopPlatform = shopPlatform;
    }

    /** 使用对公 =个人 */
    public ArrayList<Unit> getUseCompanyPers() {
        return mUseCompanyPers;
    }

    public void setUseCompanyPers(ArrayList<Unit> useCompanyPers) {
        // This Pers setter fills only the personal-side field; setUseCompanyComs fills a separate
        // field of the same element type.
        this.mUseCompanyPers = useCompanyPers;
    }

    /** 工资代发银行 =个人 */
    public ArrayList<Unit> getSalaryBankPrivatePers() {
        return mSalaryBankPrivatePers;
    }

    public void setSalaryBankPrivatePers(ArrayList<Unit> salaryBankPrivatePers) {
        this.mSalaryBankPrivatePers = salaryBankPrivatePers;
    }

    /** 公积金类型 =个人 */
    public ArrayList<Unit> getSalaryBankPublicPers() {
        return mSalaryBankPublicPers;
    }

    public void setSalaryBankPublicPers(ArrayList<Unit> salaryBankPublicPers) {
        this.mSalaryBankPublicPers = salaryBankPublicPers;
    }

    /** 经营证件 =个人 */
    public ArrayList<Unit> getWorkLicensePers() {
        return mWorkLicensePers;
    }

    public void setWorkLicensePers(ArrayList<Unit> workLicensePers) {
        this.mWorkLicensePers = workLicensePers;
    }

    /** 使用对公 =对公 */
    public ArrayList<Unit> getUseCompanyComs() {
        return mUseCompanyComs;
    }

    public void setUseCompanyComs(ArrayList<Unit> useCompanyComs) {
        // The Coms counterpart of setUseCompanyPers; changing one list never changes the other.
        this.mUseCompanyComs = useCompanyComs;
    }

    /** 工资代发银行 =对公 */
    public ArrayList<Unit> getSalaryBankPrivateComs() {
        return mSalaryBankPrivateComs;
    }

    public void setSalaryBankPrivateComs(ArrayList<Unit> salaryBankPrivateComs) {
        this.mSalaryBankPrivateComs = salaryBankPrivateComs;
    }

    /** 公积金类型 =对公 */
    public ArrayList<Unit> getSalaryBankPublicComs() {
        return mSalaryBankPublicComs;
    }

    public void setSalaryBankPublicComs(ArrayList<Unit> salaryBankPublicComs) {
        this.mSalaryBankPublicComs = salaryBankPublicComs;
    }

    /** 经营证件 =对公 */
    public ArrayList<Unit> getWorkLicenseComs() {
        return mWorkLicenseComs;
    }

    public void setWorkLicenseComs(ArrayList<Unit> workLicenseComs) {
        // Every list here is a plain field, with no checks or links between them, so any
        // consistency across them is left to the code that calls these setters.
        this.mWorkLicenseComs = workLicenseComs;
    }

    // -------------------------------字段-------------------------------

    /** 申请人类型 */
    private ArrayList<Unit> mTypePersonal;
    /** 申请人类型 */
    private ArrayList<Unit> mTypeCompany;
    /** 金额 */
    private ArrayList<Unit> mMoneys;
    /** 期限 */
    private ArrayList<Unit> mDateRanges;
    /** 婚姻 */
    private ArrayList<Unit> mMarriages;
    /** 车辆类型 */
    private ArrayList<Unit> mCarTypesNew;
    /** 车抵押 */
    private ArrayList<Unit> mCarPledge;
    /** 房抵押 */
    private ArrayList<Unit> mHousePledge;
    /** 房类型 */
    private ArrayList<Unit> mHouseLeixing;
    /** 有信用卡情况 */
    private ArrayList<Unit> mCreditCardNew;
    /** 职业 */
    private ArrayList<Unit> mProfessions;
    /** 是否有基金 */
    private ArrayList<Unit> mIsFunds;
    /** 是否有理财 */
    private ArrayList<Unit> mIsSecuritys;
    /** 购房大类型 */
    private ArrayList<Unit> mHouseTypesNew;
    /** 有无贷款 */
    private ArrayList<Unit> mHasLoans;
    /** 有无逾期 */
    private ArrayList<Unit> mHasDebts;
    /** 公司房产 */
    private ArrayList<Unit> mCompanyHouseTypes;
    /** 行业信息 */
    private ArrayList<Unit> mIndustry;
    /** 经营年份 */
    private ArrayList<Unit> mManageYear;
    /** 经营地址 */
    private ArrayList<Unit> mManageAddress;
    /** 经营平台 */
    private ArrayList<Unit> mShopPlatform;
    /** 使用对公 =个人 */
    private ArrayList<Unit> mUseCompanyPers;
    /** 工资代发银行 =个人 */
    private ArrayList<Unit> mSalaryBankPrivatePers;
    /** 公积金类型 =个人 */
    private ArrayList<Unit> mSalaryBankPublicPers;
    /** 经营证件 =个人 */
    private ArrayList<Unit> mWorkLicensePers;
    /** 使用对公 =对公 */
    private ArrayList<Unit> mUseCompanyComs;
    /** 工资代发银行 =对公 */
    private ArrayList<Unit> mSalaryBankPrivateComs;
    /** 公积金类型 =对公 */
    private ArrayList<Unit> mSalaryBankPublicComs;
    /** 经营证件 =对公 */
    private ArrayList<Unit> mWorkLicenseComs;

}
