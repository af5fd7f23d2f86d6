/*
 * Holds the option lists for loan request forms, built from a ConfigResponse. getResponse parses
 * the cached list-config file and falls back to the bundled raw config. parsePublicAttrs then
 * fills the lists shared by both subclasses: it splits comma-separated val strings into string
 * lists and stores Unit lists directly. Each subclass constructor calls getResponse and then
 * parsePublicAttrs, and afterwards sets its own fields through the public setters; any field a
 * subclass never sets stays null.
 */
package lib.hd.bean.config.list;

import java.io.File;
import java.util.ArrayList;

import lib.hd.R;
import lib.hd.bean.BaseSingleton;
import lib.hd.bean.Unit;
import lib.hd.bean.item.MutableFiled;
import lib.hd.network.BaseJsonParser;
import lib.hd.network.response.ConfigResponse;
import lib.hd.utils.BaseCacheUtil;
import lib.self.LogMgr;
import lib.self.util.res.ResLoader;
import lib.self.utils.FileUtil;
import lib.self.utils.Util;

import org.json.JSONException;

/**
 * 请求数据类 说明:公司和个人共有的请求字段 从对应的返回类中统一解析 以json格式为准。
 * 
 * 
 */
public class BaseListConfig extends BaseSingleton {
    /** 个人消费贷 */
    public static final int KPersonalLoan = 1;
    /** 企业经营贷 */
    public static final int KCompanyLoan = 2;
    /** 网络小额贷 */
    public static final int KPettyLoan = 3;

    /** 分割符号 */
    protected static final String KParseSplit = ",";

    /** 公共部分--直接解析整数的部分 */
    private ArrayList<String> mMoneyMillions;
    /**
     * Thousands-part money options, taken from element 1 of the response's money list.
     */
    private ArrayList<String> mMoneyThousands;
    /**
     * Year options split from element 0 of the date-range list.
     */
    private ArrayList<String> mDateRangeYears;
    /**
     * Month options split from element 1 of the date-range list.
     */
    private ArrayList<String> mDateRangeMonths;

    /** 通过unit类解析的部分 */
    private ArrayList<Unit> mMarriages;
    /**
     * Set by both subclasses, from either the company or the personal use-company list.
     */
    private ArrayList<Unit> mUseCompanys;
    /**
     * Filled by parsePublicAttrs through setCarTypesNew and read back through getCarTypes.
     */
    private ArrayList<Unit> mCarTypes;
    /**
     * Only PersonConfig sets this field and mIsFunds and mIsSecuritys below; on CompanyConfig all
     * three stay null.
     */
    private ArrayList<Unit> mProfessions;
    private ArrayList<Unit> mIsFunds;
    private ArrayList<Unit> mIsSecuritys;
    /**
     * Set by both subclasses through setHouseTypesNew and read back through getHouseTypes.
     */
    private ArrayList<Unit> mHouseTypesNew;

    /** 直接解析字符串--int类型的部分 */
    private ArrayList<String> mWorkLicenseYears;
    /**
     * Months come from element 1 of the subclass's work-license list; the years field above comes
     * from element 0.
     */
    private ArrayList<String> mWorkLicenseMonths;
    /**
     * The million and thousand lists are split from elements 0 and 1 of the subclass's public
     * salary-bank list.
     */
    private ArrayList<String> mSalaryBankPublicMillions;
    private ArrayList<String> mSalaryBankPublicThousands;

    /** 通过unit类解析的部分 */
    private ArrayList<Unit> mHasLoans;
    /**
     * Only CompanyConfig sets this field and mHasLoans above.
     */
    private ArrayList<Unit> mHasDebts;
    /**
     * Set from the company type list or the personal type list, depending on the subclass.
     */
    private ArrayList<Unit> mType;

    /** 公司部分--直接解析字符串--int类型的部分 */
    private ArrayList<String> mSalaryBankPrivateMillions;
    /**
     * Only CompanyConfig fills the private million and thousand lists.
     */
    private ArrayList<String> mSalaryBankPrivateThousands;

    /** 通过unit类解析的部分 */
    private ArrayList<Unit> mSalaryBankPrivates;
    /**
     * The industry, manage-address and manage-year lists are set only by CompanyConfig.
     */
    private ArrayList<Unit> mIndustry;
    private ArrayList<Unit> mManageAddress;
    private ArrayList<Unit> mManageYear;

    /**
     * These four lists are filled by parsePublicAttrs for both subclasses.
     */
    private ArrayList<Unit> mCarPledge;
    private ArrayList<Unit> mHousePledge;
    private ArrayList<Unit> mHouseLeixing;
    private ArrayList<Unit> mCreditCardNew;

    /** 公司部分--电商平台 */
    private ArrayList<Unit> mShopPlatform;

    /** 可变内容的情况 */
    private ArrayList<MutableFiled> mMutableFileds;

    /**
     * Parses the cached list config file. It falls back to the bundled raw list_config when the
     * file is missing, cannot be read or parsed, or the parse reports failure. Errors are logged.
     */
    protected ConfigResponse getResponse() {
        // Each branch below hands r to the parser; the catch branch swaps in a fresh object first.
        ConfigResponse r = new ConfigResponse();
        // Whether the cache file exists picks the path: if present it is tried first, if absent
        // the bundled raw config is used straight away.
        File file = new File(BaseCacheUtil.getListConfigFileName());
        if (file.exists()) {
            try {
                String fileChars = FileUtil.readFilePath(BaseCacheUtil
                        .getListConfigFileName());
                // A JSONException here goes to the outer catch, which reads the raw fallback.
                BaseJsonParser.parseNewConfigResponse(fileChars, r);
                if (!r.isSucceed()) { // 缓存文件解析失败，改为读取默认的配置文件
                    fileChars = ResLoader.getRawContent(R.raw.list_config);
                    try {
                        // The raw fallback is parsed into the same r; a JSONException from this
                        // parse is only logged.
                        BaseJsonParser.parseNewConfigResponse(fileChars, r);
                    } catch (JSONException e1) {
                        LogMgr.e(TAG, e1);
                    }
                }
            } catch (Exception e) {
                // Reached on a read error, on a JSONException from the cache parse, or on any
                // non-JSON exception from the retry above.
                LogMgr.e(TAG, e);
                // A fresh response keeps values left by the failed parse out of the fallback
                // result.
                r = new ConfigResponse();
                try {
                    BaseJsonParser.parseNewConfigResponse(ResLoader.getRawContent(R.raw.list_config), r);
                } catch (JSONException e1) {
                    LogMgr.e(TAG, e1);
                }
            }
        } else {
            // With no cache file, the bundled config is the only source.
            String fileChars = ResLoader.getRawContent(R.raw.list_config);
            try {
                BaseJsonParser.parseNewConfigResponse(fileChars, r);
            } catch (JSONException e1) {
                LogMgr.e(TAG, e1);
            }
        }
        // If the raw parse also fails, the failure is only logged and r is still returned.
        return r;
    }

    /**
     * Nothing to release here; both subclasses override this to drop their cached instance.
     */
    @Override
    public void free() {

    }

    /**
     * 个人和公司共有的属性，继承后需要调用的解析
     * 
     * @param r
     */
    protected void parsePublicAttrs(ConfigResponse r) {
        // The money list needs at least two entries, or get throws IndexOutOfBoundsException.
        // Element 0 feeds the millions list and element 1 feeds the thousands list.
        ArrayList<Unit> moneys = r.getMoneys();
        String moneyMillion = moneys.get(0).getString(Unit.TUnit.val);
        String moneyThousand = moneys.get(1).getString(Unit.TUnit.val);
        // Each val is a comma-separated string. For example, "10,20,50" splits into
        // {"10","20","50"}, which becomes a three-item list. split drops trailing empty strings,
        // so "10,20," gives two items, while "" gives a single empty item.
        ArrayList<String> moneyMillions = Util.objArray2ArrayList(moneyMillion
                .split(KParseSplit));
        // Despite its name, setMoneyTenThousand writes mMoneyMillions, which getMoneyMillions
        // returns.
        setMoneyTenThousand(moneyMillions);
        ArrayList<String> moneyThousands = Util.objArray2ArrayList(moneyThousand
                .split(KParseSplit));
        setMoneyThousands(moneyThousands);

        // Same two-entry layout as the money list: element 0 holds years and element 1 holds
        // months.
        ArrayList<Unit> dateRanges = r.getDateRanges();
        String dateRangeYear = dateRanges.get(0).getString(Unit.TUnit.val);
        String dateRangeMonth = dateRanges.get(1).getString(Unit.TUnit.val);
        setDateRangeYears(Util.objArray2ArrayList(dateRangeYear
                .split(KParseSplit)));
        setDateRangeMonths(Util.objArray2ArrayList(dateRangeMonth
                .split(KParseSplit)));

        // The setters store these Unit lists as the response returns them, without copying.
        setMarriages(r.getMarriages());
        setCarTypesNew(r.getCarTypesNew());
        setCarPledge(r.getCarPledge());
        setHousePledge(r.getHousePledge());
        setHouseLeixing(r.getHouseLeixing());
        setCreditCardNew(r.getCreditCardNew());
        // This field has no setter, so this is its only write.
        mMutableFileds = r.getMutableFileds();
    }

    /********************************************************************************************************
     * get---set
     ********************************************************************************************************/
    public ArrayList<Unit> getManageAddress() {
        // Stays null unless CompanyConfig's constructor sets it.
        return mManageAddress;
    }

    public void setManageAddress(ArrayList<Unit> manageAddress) {
        this.mManageAddress = manageAddress;
    }

    public ArrayList<Unit> getManageYear() {
        return mManageYear;
    }

    public void setManageYear(ArrayList<Unit> manageYear) {
        this.mManageYear = manageYear;
    }

    public ArrayList<Unit> getCreditCardNew() {
        return mCreditCardNew;
    }

    public void setCreditCardNew(ArrayList<Unit> creditCardNew) {
        this.mCreditCardNew = creditCardNew;
    }

    public ArrayList<Unit> getHouseLeixing() {
        return mHouseLeixing;
    }

    public void setHouseLeixing(ArrayList<Unit> homeLeixing) {
        this.mHouseLeixing = homeLeixing;
    }

    public ArrayList<Unit> getHousePledge() {
        return mHousePledge;
    }

    public void setHousePledge(ArrayList<Unit> homePledge) {
        this.mHousePledge = homePledge;
    }

    public ArrayList<Unit> getCarPledge() {
        return mCarPledge;
    }

    public void setCarPledge(ArrayList<Unit> carPledge) {
        this.mCarPledge = carPledge;
    }

    /**
     * Holds the years split from element 0 of the subclass's work-license list.
     */
    public ArrayList<String> getWorkLicenseYear() {
        return mWorkLicenseYears;
    }

    public ArrayList<Unit> getType() {
        return mType;
    }

    public void setType(ArrayList<Unit> type) {
        this.mType = type;
    }

    public void setWorkLicenseYear(ArrayList<String> workLicenceYears) {
        this.mWorkLicenseYears = workLicenceYears;
    }

    public ArrayList<String> getWorkLicenseMonth() {
        return mWorkLicenseMonths;
    }

    public void setWorkLicenseMonth(ArrayList<String> workLincenseMonths) {
        this.mWorkLicenseMonths = workLincenseMonths;
    }

    public ArrayList<String> getSalaryBankPublicMillion() {
        return mSalaryBankPublicMillions;
    }

    public void setSalaryBankPublicMillion(
            ArrayList<String> salaryBankPublicMillion) {
        this.mSalaryBankPublicMillions = salaryBankPublicMillion;
    }

    public ArrayList<String> getSalaryBankPublicThousand() {
        return mSalaryBankPublicThousands;
    }

    public void setSalaryBankPublicThousand(
            ArrayList<String> salaryBankPublicThousand) {
        this.mSalaryBankPublicThousands = salaryBankPublicThousand;
    }

    public ArrayList<String> getSalaryBankPrivateMillion() {
        return mSalaryBankPrivateMillions;
    }

    public void setSalaryBankPrivateMillion(
            ArrayList<String> salaryBankPrivateMillion) {
        this.mSalaryBankPrivateMillions = salaryBankPrivateMillion;
    }

    public ArrayList<String> getSalaryBankPrivateThousand() {
        return mSalaryBankPrivateThousands;
    }

    public void setSalaryBankPrivateThousand(
            ArrayList<String> salaryBankPrivateThousand) {
        this.mSalaryBankPrivateThousands = salaryBankPrivateThousand;
    }

    public ArrayList<String> getMoneyMillions() {
        return mMoneyMillions;
    }

    /**
     * Writes mMoneyMillions, which getMoneyMillions returns.
     */
    public void setMoneyTenThousand(ArrayList<String> moneyMillions) {
        this.mMoneyMillions = moneyMillions;
    }

    public ArrayList<String> getMoneyThousands() {
        return mMoneyThousands;
    }

    public void setMoneyThousands(ArrayList<String> moneyThousands) {
        this.mMoneyThousands = moneyThousands;
    }

    public ArrayList<String> getDateRangeYears() {
        return mDateRangeYears;
    }

    public void setDateRangeYears(ArrayList<String> dateRangeYears) {
        this.mDateRangeYears = dateRangeYears;
    }

    public ArrayList<String> getDateRangeMonths() {
        return mDateRangeMonths;
    }

    public void setDateRangeMonths(ArrayList<String> dateRangeMonths) {
        this.mDateRangeMonths = dateRangeMonths;
    }

    public ArrayList<Unit> getUseCompanys() {
        return mUseCompanys;
    }

    public void setUseCompanys(ArrayList<Unit> useCompanys) {
        this.mUseCompanys = useCompanys;
    }

    public ArrayList<Unit> getMarriages() {
        return mMarriages;
    }

    public void setMarriages(ArrayList<Unit> marriages) {
        this.mMarriages = marriages;
    }

    public ArrayList<Unit> getCarTypes() {
        return mCarTypes;
    }

    /**
     * Writes mCarTypes, which getCarTypes returns; its caller here is parsePublicAttrs.
     */
    public void setCarTypesNew(ArrayList<Unit> houseTypes) {
        this.mCarTypes = houseTypes;
    }

    public ArrayList<Unit> getProfessions() {
        return mProfessions;
    }

    public void setProfessions(ArrayList<Unit> professions) {
        this.mProfessions = professions;
    }

    /**
     * Returns null on CompanyConfig, which never sets this field.
     */
    public ArrayList<Unit> getIsFunds() {
        return mIsFunds;
    }

    public void setIsFunds(ArrayList<Unit> isFunds) {
        this.mIsFunds = isFunds;
    }

    public ArrayList<Unit> getIsSecuritys() {
        return mIsSecuritys;
    }

    public void setIsSecuritys(ArrayList<Unit> isSecuritys) {
        this.mIsSecuritys = isSecuritys;
    }

    /**
     * Returns mHouseTypesNew, which is written through setHouseTypesNew.
     */
    public ArrayList<Unit> getHouseTypes() {
        return mHouseTypesNew;
    }

    public void setHouseTypesNew(ArrayList<Unit> houseTypes) {
        this.mHouseTypesNew = houseTypes;
    }

    /**
     * Only PersonConfig sets this, from the personal private salary-bank list.
     */
    public ArrayList<Unit> getSalaryBankPrivates() {
        return mSalaryBankPrivates;
    }

    public void setSalaryBankPrivates(ArrayList<Unit> salaryBankPrivates) {
        this.mSalaryBankPrivates = salaryBankPrivates;
    }

    /**
     * Only CompanyConfig sets the loan and debt lists.
     */
    public ArrayList<Unit> getHasLoans() {
        return mHasLoans;
    }

    public void setHasLoans(ArrayList<Unit> hasLoans) {
        this.mHasLoans = hasLoans;
    }

    public ArrayList<Unit> getHasDebts() {
        return mHasDebts;
    }

    public void setHasDebts(ArrayList<Unit> hasDebts) {
        this.mHasDebts = hasDebts;
    }

    public ArrayList<Unit> getIndustry() {
        return mIndustry;
    }

    public void setIndustry(ArrayList<Unit> industry) {
        this.mIndustry = industry;
    }

    /**
     * Set only by CompanyConfig.
     */
    public ArrayList<Unit> getShopPlatform() {
        return mShopPlatform;
    }

    public void setShopPlatform(ArrayList<Unit> shopPlatform) {
        this.mShopPlatform = shopPlatform;
    }

    /**
     * Returns the list assigned in parsePublicAttrs, or null if that has not run.
     */
    public ArrayList<MutableFiled> getMutableFileds() {
        return mMutableFileds;
    }
}
