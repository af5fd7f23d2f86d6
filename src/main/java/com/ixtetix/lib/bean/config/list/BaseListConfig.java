/*
 * Holds the option lists that list screens read, parsed from one list config document taken from a
 * file at the config path or, failing that, from the bundled raw resource. A subclass constructor
 * calls getResponse, then parsePublicAttrs for the shared money, date range, marriage and car type
 * lists, then fills its own fields through the setters. Range options arrive as two entries whose
 * val holds a comma-separated list, and each is split into a string list; plain options are stored
 * as the Unit lists from the response. Fields a subclass never sets stay null.
 */
package com.ixtetix.lib.bean.config.list;

import com.ex.lib.Logger;
import lib.self.utils.FileUtil;
import lib.self.helper.ArrayUtil;
import lib.self.util.res.ResUtil;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.bean.Unit;
import com.ixtetix.lib.bean.config.BaseConfig;
import com.ixtetix.lib.json.JsonParser;
import com.ixtetix.lib.json.response.ListConfigResponse;
import com.ixtetix.lib.storage.ConfigPaths;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;

public abstract class BaseListConfig extends BaseConfig {
	
	/**
	 * Separator for range values; String.split drops trailing empty pieces, so "1,2," yields ["1",
	 * "2"], while an empty string yields one empty item.
	 */
	protected static final String KParseSplit = ",";
	
	/**司龄*/
	private ArrayList<String> mWorkLicenseYears;
	private ArrayList<String> mWorkLicenseMonths;
	/**发薪行(公)*/
	private ArrayList<String> mSalaryBankPublicMillions;
	private ArrayList<String> mSalaryBankPublicThousands;
	/**发薪行(私)*/
	private ArrayList<String> mSalaryBankPrivateMillions;
	private ArrayList<String> mSalaryBankPrivateThousands;
	/**
	 * 金额
	 * 数据结果：万,千
	 */
	private ArrayList<String> mMoneyMillions;
	private ArrayList<String> mMoneyThousands;
	/**时间段*/
	private ArrayList<String> mDateRangeYears;
	private ArrayList<String> mDateRangeMonths;
	//单位性质
	private ArrayList<Unit> mUseCompanys;
	//婚姻状况
	private ArrayList<Unit> mMarriages;
	//车辆类型
	private ArrayList<Unit> mCarTypes;
	//信用卡
	private ArrayList<Unit> mCreditCards;
	//职业身份
	private ArrayList<Unit> mProfessions;
	//基金
	private ArrayList<Unit> mIsFunds;
	//证券
	private ArrayList<Unit> mIsSecuritys;
	//房产信息
	private ArrayList<Unit> mHouseTypes;
	//发薪行（私）
	private ArrayList<Unit> mSalaryBankPrivates;
	//往期贷款经验
	private ArrayList<Unit> mHasLoans;
	//往期贷款逾期情况
	private ArrayList<Unit> mHasDebts;
	//所属行业
	private ArrayList<Unit> mIndustry;
	
	/**
	 * Customer kind codes; the company value is one more than the personal one, so they are 1 and
	 * 2.
	 */
	public static final int KPersonalLoan = 1;//个人客户
	public static final int KCompanyLoan = KPersonalLoan + 1;//企业客户
	
	/**
	 * Each call reads and parses the source again, since nothing is cached here; parse exceptions
	 * are only logged, and a response is still returned.
	 */
	protected ListConfigResponse getResponse() {
		ListConfigResponse response = new ListConfigResponse();
		String rawContent;
		File fileCurrent = new File(ConfigPaths.getListConfigFileName());
		// When the file exists, read or parse errors are logged and the raw resource is read
		// instead. The raw resource is also read when the file is absent.
		if (fileCurrent.exists()) {
			try {
				rawContent = FileUtil.readFile(ConfigPaths.getListConfigFileName());
				JsonParser.parse(rawContent, response);
			} catch (Exception e) {
				Logger.error(TAG, e);
				// A fresh response drops any fields the failed file parse may already have filled
				// before the raw resource is parsed into it.
				response = new ListConfigResponse();
				try {
					JsonParser.parse(ResUtil.readRawString(AppConstants.raw.list_config), response);
				} catch (JSONException e1) {
					Logger.error(TAG, e1);
				}
			}
		} else {
			String listConfigRawContent = ResUtil.readRawString(AppConstants.raw.list_config);
			try {
				JsonParser.parse(listConfigRawContent, response);
			} catch (JSONException e1) {
				Logger.error(TAG, e1);

			}

		}
		return response;
	}
	
	/**
	 * Expects the money list and the date range list to each hold at least two entries, index 0
	 * feeding the ten-thousands or years list and index 1 the thousands or months list; for
	 * example a val of "1,5,10" becomes ["1", "5", "10"].
	 */
	protected void parsePublicAttrs(ListConfigResponse response){
		//金额
		ArrayList<Unit> ms = response.getMoneys();
		String sms = ms.get(0).getString(Unit.TUnit.val);
		String sqs = ms.get(1).getString(Unit.TUnit.val);
		ArrayList<String> a = ArrayUtil.toList(sms.split(KParseSplit));
		setMoneyTenThousand(a);
		setMoneyTenThousand(a);
		ArrayList<String> b = ArrayUtil.toList(sqs.split(KParseSplit));
		setMoneyThousands(b);
		setMoneyThousands(b);
		//时间段
		ArrayList<Unit> drs = response.getDateRanges();
		String years = drs.get(0).getString(Unit.TUnit.val);
		String months = drs.get(1).getString(Unit.TUnit.val);
		setDateRangeYears(ArrayUtil.toList(years.split(KParseSplit)));
		setDateRangeMonths(ArrayUtil.toList(months.split(KParseSplit)));
		//婚姻状况
		setMarriages(response.getMarriages());
		//车辆类型
		setCarTypes(response.getCarTypes());
	}
	
	/**
	 * Getters return the stored list itself, so callers share it and can change it; each is null
	 * until a subclass or caller sets it.
	 */
	public ArrayList<String> getWorkLicenseYear() {
		return mWorkLicenseYears;
	}

	/**
	 * Setters keep the passed list by reference, without copying it.
	 */
	public void setWorkLicenseYear(ArrayList<String> workLicenseYears) {
		this.mWorkLicenseYears = workLicenseYears;
	}

	public ArrayList<String> getWorkLicenseMonth() {
		return mWorkLicenseMonths;
	}

	public void setWorkLicenseMonth(ArrayList<String> workLicenseMonths) {
		this.mWorkLicenseMonths = workLicenseMonths;
	}

	public ArrayList<String> getSalaryBankPublicMillion() {
		return mSalaryBankPublicMillions;
	}
	public void setSalaryBankPublicMillion(
			ArrayList<String> salaryBankPublicMillions) {
		this.mSalaryBankPublicMillions = salaryBankPublicMillions;
	}
	public ArrayList<String> getSalaryBankPublicThousand() {
		return mSalaryBankPublicThousands;
	}
	public void setSalaryBankPublicThousand(
			ArrayList<String> salaryBankPublicThousands) {
		this.mSalaryBankPublicThousands = salaryBankPublicThousands;
	}
	public ArrayList<String> getSalaryBankPrivateMillion() {
		return mSalaryBankPrivateMillions;
	}
	public void setSalaryBankPrivateMillion(
			ArrayList<String> salaryBankPrivateMillions) {
		this.mSalaryBankPrivateMillions = salaryBankPrivateMillions;
	}
	public ArrayList<String> getSalaryBankPrivateThousand() {
		return mSalaryBankPrivateThousands;
	}
	public void setSalaryBankPrivateThousand(
			ArrayList<String> salaryBankPrivateThousands) {
		this.mSalaryBankPrivateThousands = salaryBankPrivateThousands;
	}

	public ArrayList<String> getMoneyMillions() {
		return mMoneyMillions;
	}
	/**
	 * Fills the list returned by getMoneyMillions, which parsePublicAttrs takes from the first
	 * money entry.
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
	public void setCarTypes(ArrayList<Unit> carTypes) {
		this.mCarTypes = carTypes;
	}
	public ArrayList<Unit> getCreditCards() {
		return mCreditCards;
	}
	public void setCreditCards(ArrayList<Unit> creditCards) {
		this.mCreditCards = creditCards;
	}
	public ArrayList<Unit> getProfessions() {
		return mProfessions;
	}
	public void setProfessions(ArrayList<Unit> professions) {
		this.mProfessions = professions;
	}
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
	public ArrayList<Unit> getHouseTypes() {
		return mHouseTypes;
	}
	public void setHouseTypes(ArrayList<Unit> houseTypes) {
		this.mHouseTypes = houseTypes;
	}
	public ArrayList<Unit> getSalaryBankPrivates() {
		return mSalaryBankPrivates;
	}
	public void setSalaryBankPrivates(ArrayList<Unit> salaryBankPrivates) {
		this.mSalaryBankPrivates = salaryBankPrivates;
	}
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
	
	/**
	 * Only CompanyConfig sets this list, so it stays null in a PersonConfig.
	 */
	public ArrayList<Unit> getIndustry() {
		return mIndustry;
	}
	public void setIndustry(ArrayList<Unit> mIndustry) {
		this.mIndustry = mIndustry;
	}
	/**
	 * On collection, empties only the two work license lists and the two public salary bank lists;
	 * the other lists are left as they are.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		clearList(mWorkLicenseYears);
		clearList(mWorkLicenseMonths);
		clearList(mSalaryBankPublicMillions);
		clearList(mSalaryBankPublicThousands);
	}
	/**
	 * Skips null lists, because fields a subclass never set are still null.
	 */
	private void clearList(ArrayList<?> al){
		if(al!=null)
			al.clear();
	}
	
}
