/*
 * Shared base for the personal and company loan configs. getResponse loads a NewConfigResponse
 * from the downloaded list config file, or from the bundled raw resource when the file is missing
 * or fails to read or parse. parsePublicAttrs then copies the lists common to both loan kinds into
 * fields. Each subclass constructor calls getResponse, then parsePublicAttrs, and fills its
 * remaining fields itself. Comma-separated option strings become string lists, other options stay
 * Unit lists, and any field a subclass never sets stays null.
 */
package lib.hd.bean.config.list;

import java.io.File;
import java.util.ArrayList;

import lib.hd.R;
import lib.hd.bean.BaseSingleton;
import lib.hd.bean.Unit;
import lib.hd.bean.item.MutableFiled;
import lib.hd.network.JsonParser;
import lib.hd.network.response.NewConfigResponse;
import lib.hd.utils.BaseCacheUtil;
import lib.self.LogMgr;
import lib.self.helper.ArrayUtil;
import lib.self.utils.FileUtil;
import lib.self.util.res.ResUtil;

import org.json.JSONException;

public class BaseNewListConfig extends BaseSingleton {
    /**
     * Loan kind ids; KCompanyLoan is derived as KPersonalLoan + 1, so it equals 2.
     */
    public static final int KPersonalLoan = 1;
    public static final int KCompanyLoan = KPersonalLoan + 1;

    /**
     * Separator used to split a Unit val into options, e.g. "1,2,5" gives three entries.
     */
    protected static final String KParseSplit = ",";

    /**
     * Filled in parsePublicAttrs from units 0 and 1 of getApplyPub; mMoneyMillions is written
     * through setMoneyTenThousand.
     */
    private ArrayList<String> mMoneyMillions;
    private ArrayList<String> mMoneyThousands;

    /**
     * Set by each subclass constructor from units 0 (years) and 1 (months) of a response list
     * chosen by that subclass.
     */
    private ArrayList<String> mWorkLicenseYears;
    private ArrayList<String> mWorkLicenseMonths;

    /**
     * Always returns a response. A read or parse error of the downloaded file is logged and the
     * bundled resource is read instead.
     */
    protected NewConfigResponse getResponse() {
        // Created before any branch so every path returns a non-null response, even when all
        // parsing fails.
        NewConfigResponse response = new NewConfigResponse();

        // prefer the downloaded config file, fall back to the bundled resource
        File file = new File(BaseCacheUtil.getListConfigFileName());
        // exists() only picks the branch; the file is read again by name through FileUtil.
        if (file.exists()) {
            try {
                JsonParser.parse(FileUtil.readFile(BaseCacheUtil.getListConfigFileName()), response);
            } catch (Exception e) {
                LogMgr.error(TAG, e);
                // A fresh response keeps fields filled before the failure from mixing with the
                // resource data.
                response = new NewConfigResponse();
                try {
                    JsonParser.parse(ResUtil.readRawString(R.raw.new_list_config), response);
                } catch (JSONException e1) {
                    LogMgr.error(TAG, e1);
                }
            }
        } else {
            String d = ResUtil.readRawString(R.raw.new_list_config);
            try {
                JsonParser.parse(d, response);
            } catch (JSONException e) {
                LogMgr.error(TAG, e);
            }
        }

        return response;
    }

    /**
     * Does nothing here; each subclass overrides it to drop its own singleton so the next
     * getInstance reloads the config.
     */
    @Override
    public void free() {
    }

    /**
     * Each list indexed here must hold at least two units, or ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    protected void parsePublicAttrs(NewConfigResponse response) {
        ArrayList<Unit> units = response.getApplyPub();

        // String.split drops trailing empty strings, so "1,2," yields two entries, while an empty
        // val yields one empty entry.
        String monty = units.get(0).getString(Unit.TUnit.val);
        String tmonty = units.get(1).getString(Unit.TUnit.val);
        ArrayList<String> mont = ArrayUtil.toList(monty.split(KParseSplit));
        setMoneyTenThousand(mont);  // 贷款金额(万)
        setMoneyTenThousand(mont);  // 贷款金额(万)

        ArrayList<String> tmont = ArrayUtil.toList(tmonty.split(KParseSplit));
        setMoneyThousands(tmont); // 贷款金额(千)
        setMoneyThousands(tmont); // 贷款金额(千)

        // The type list supplies the date range: years from unit 0 and months from unit 1.
        units = response.getType();
        String year = units.get(0).getString(Unit.TUnit.val);
        String month = units.get(1).getString(Unit.TUnit.val);
        setDateRangeYears(ArrayUtil.toList(year.split(KParseSplit)));
        setDateRangeMonths(ArrayUtil.toList(month.split(KParseSplit)));

        // Each setter from here on is fed by a response getter of a different name, e.g. marriages
        // from getMoney and car types from getMonth. Changing either side alone changes which list
        // a field holds.
        setMarriages(response.getMoney()); // marriages

        setCarTypesNew(response.getMonth()); // car

        setCarPledge(response.getMarriage()); // car
        setHousePledge(response.getCarTypeNew());
        setHouseLeixing(response.getCarPledge());
        setCreditCardNew(response.getHousePledge());

        // mMutableFileds has no setter and is assigned only here, holding the response's list.
        mMutableFileds = response.getFields();
    }

    /**
     * NewCompanyConfig fills this and mManageYear; NewPersonConfig leaves both null unless a
     * caller sets them.
     */
    private ArrayList<Unit> mManageAddress;

    public ArrayList<Unit> getManageAddress() {
        return mManageAddress;
    }

    public void setManageAddress(ArrayList<Unit> manageAddress) {
        mManageAddress = manageAddress;
    }

    private ArrayList<Unit> mManageYear;

    public ArrayList<Unit> getManageYear() {
        return mManageYear;
    }

    public void setManageYear(ArrayList<Unit> manageYear) {
        mManageYear = manageYear;
    }

    /**
     * This field and the house type, house pledge and car pledge lists below are filled in
     * parsePublicAttrs for both subclasses.
     */
    private ArrayList<Unit> mCreditCardNew;

    public ArrayList<Unit> getCreditCardNew() {
        return mCreditCardNew;
    }

    public void setCreditCardNew(ArrayList<Unit> creditCardNew) {
        mCreditCardNew = creditCardNew;
    }

    private ArrayList<Unit> mHouseLeixing;

    public ArrayList<Unit> getHouseLeixing() {
        return mHouseLeixing;
    }

    public void setHouseLeixing(ArrayList<Unit> HouseLeixing) {
        mHouseLeixing = HouseLeixing;
    }

    private ArrayList<Unit> mHousePledge;

    public ArrayList<Unit> getHousePledge() {
        return mHousePledge;
    }

    public void setHousePledge(ArrayList<Unit> HousePledge) {
        mHousePledge = HousePledge;
    }

    private ArrayList<Unit> mCarPledge;

    public ArrayList<Unit> getCarPledge() {
        return mCarPledge;
    }

    public void setCarPledge(ArrayList<Unit> carPledge) {
        mCarPledge = carPledge;
    }

    /**
     * Returns the list written by setWorkLicenseYear, filled in each subclass constructor.
     */
    public ArrayList<String> getWorkLicenseYear() {
        return mWorkLicenseYears;
    }


    /**
     * Written by each subclass constructor after parsePublicAttrs, from getIsSecurity for
     * companies and getHouseLeixing for persons.
     */
    private ArrayList<Unit> mType;

    public ArrayList<Unit> getType() {
        return mType;
    }

    public void setType(ArrayList<Unit> type) {
        mType = type;
    }

    public void setWorkLicenseYear(ArrayList<String> v) {
        mWorkLicenseYears = v;
    }

    public ArrayList<String> getWorkLicenseMonth() {
        return mWorkLicenseMonths;
    }

    public void setWorkLicenseMonth(ArrayList<String> v) {
        mWorkLicenseMonths = v;
    }

    /**
     * Filled from getNotMust in NewCompanyConfig and from getUseCompany in NewPersonConfig, with
     * unit 0 feeding the Million list and unit 1 the Thousand list.
     */
    private ArrayList<String> mSalaryBankPublicMillions;
    private ArrayList<String> mSalaryBankPublicThousands;

    public ArrayList<String> getSalaryBankPublicMillion() {
        return mSalaryBankPublicMillions;
    }

    public void setSalaryBankPublicMillion(ArrayList<String> v) {
        mSalaryBankPublicMillions = v;
    }

    public ArrayList<String> getSalaryBankPublicThousand() {
        return mSalaryBankPublicThousands;
    }

    public void setSalaryBankPublicThousand(ArrayList<String> v) {
        mSalaryBankPublicThousands = v;
    }

    /**
     * Filled only by NewCompanyConfig, from units 0 and 1 of getWorkLicense; NewPersonConfig
     * leaves them null unless a caller sets them.
     */
    private ArrayList<String> mSalaryBankPrivateMillions;
    private ArrayList<String> mSalaryBankPrivateThousands;

    public ArrayList<String> getSalaryBankPrivateMillion() {
        return mSalaryBankPrivateMillions;
    }

    public void setSalaryBankPrivateMillion(ArrayList<String> v) {
        mSalaryBankPrivateMillions = v;
    }

    public ArrayList<String> getSalaryBankPrivateThousand() {
        return mSalaryBankPrivateThousands;
    }

    public void setSalaryBankPrivateThousand(ArrayList<String> v) {
        mSalaryBankPrivateThousands = v;
    }

    // 贷款金额
    public ArrayList<String> getMoneyMillions() {
        return mMoneyMillions;
    }

    /**
     * Writes mMoneyMillions, which getMoneyMillions returns.
     */
    public void setMoneyTenThousand(ArrayList<String> v) {
        mMoneyMillions = v;
    }

    public ArrayList<String> getMoneyThousands() {
        return mMoneyThousands;
    }

    public void setMoneyThousands(ArrayList<String> v) {
        mMoneyThousands = v;
    }

    private ArrayList<String> mDateRangeYears;
    private ArrayList<String> mDateRangeMonths;

    public ArrayList<String> getDateRangeYears() {
        return mDateRangeYears;
    }

    public void setDateRangeYears(ArrayList<String> v) {
        mDateRangeYears = v;
    }

    public ArrayList<String> getDateRangeMonths() {
        return mDateRangeMonths;
    }

    public void setDateRangeMonths(ArrayList<String> v) {
        mDateRangeMonths = v;
    }

    private ArrayList<MutableFiled> mMutableFileds;

    public ArrayList<MutableFiled> getMutableFileds() {
        return mMutableFileds;
    }

    /**
     * Both subclasses fill this, companies from getSalaryBankPublic and persons from
     * getManageYear.
     */
    private ArrayList<Unit> mUseCompanys;

    public ArrayList<Unit> getUseCompanys() {
        return mUseCompanys;
    }

    public void setUseCompanys(ArrayList<Unit> v) {
        mUseCompanys = v;
    }

    private ArrayList<Unit> mMarriages;

    public ArrayList<Unit> getMarriages() {
        return mMarriages;
    }

    public void setMarriages(ArrayList<Unit> v) {
        mMarriages = v;
    }

    private ArrayList<Unit> mCarTypes;

    public ArrayList<Unit> getCarTypes() {
        return mCarTypes;
    }

    public void setCarTypesNew(ArrayList<Unit> v) {
        mCarTypes = v;
    }

    /**
     * Filled only by NewPersonConfig, like mIsFunds, mIsSecuritys and mSalaryBankPrivates;
     * NewCompanyConfig leaves them null.
     */
    private ArrayList<Unit> mProfessions;

    public ArrayList<Unit> getProfessions() {
        return mProfessions;
    }

    public void setProfessions(ArrayList<Unit> v) {
        mProfessions = v;
    }

    private ArrayList<Unit> mIsFunds;

    public ArrayList<Unit> getIsFunds() {
        return mIsFunds;
    }

    public void setIsFunds(ArrayList<Unit> v) {
        mIsFunds = v;
    }

    private ArrayList<Unit> mIsSecuritys;

    public ArrayList<Unit> getIsSecuritys() {
        return mIsSecuritys;
    }

    public void setIsSecuritys(ArrayList<Unit> v) {
        mIsSecuritys = v;
    }

    /**
     * Both subclasses fill this from getIsFund; it is read through getHouseTypes.
     */
    private ArrayList<Unit> mHouseTypesNew;

    public ArrayList<Unit> getHouseTypes() {
        return mHouseTypesNew;
    }

    public void setHouseTypesNew(ArrayList<Unit> v) {
        mHouseTypesNew = v;
    }

    private ArrayList<Unit> mSalaryBankPrivates;

    public ArrayList<Unit> getSalaryBankPrivates() {
        return mSalaryBankPrivates;
    }

    public void setSalaryBankPrivates(ArrayList<Unit> v) {
        mSalaryBankPrivates = v;
    }

    /**
     * Filled only by NewCompanyConfig, like mHasDebts and mIndustry; NewPersonConfig leaves them
     * null.
     */
    private ArrayList<Unit> mHasLoans;

    public ArrayList<Unit> getHasLoans() {
        return mHasLoans;
    }

    public void setHasLoans(ArrayList<Unit> v) {
        mHasLoans = v;
    }

    private ArrayList<Unit> mHasDebts;

    public ArrayList<Unit> getHasDebts() {
        return mHasDebts;
    }

    public void setHasDebts(ArrayList<Unit> v) {
        mHasDebts = v;
    }

    private ArrayList<Unit> mIndustry;

    public ArrayList<Unit> getIndustry() {
        return mIndustry;
    }

    public void setIndustry(ArrayList<Unit> v) {
        mIndustry = v;
    }
}
