/*
 * Builds the company customer option lists once per singleton instance by parsing the list config
 * and reading its company entries.
 */
package com.ixtetix.lib.bean.config.list;

import lib.self.helper.ArrayUtil;
import com.ixtetix.lib.bean.Unit;
import com.ixtetix.lib.json.response.ListConfigResponse;

import java.util.ArrayList;

/**
 * 企业列表配置
 */
public class CompanyConfig extends BaseListConfig{
	private static CompanyConfig mSelf = null;
	
	/**
	 * parsePublicAttrs fills the shared lists first, then the company lists follow; each range
	 * list needs at least two entries, index 0 feeding the year or million list and index 1 the
	 * month or thousand list, or get throws.
	 */
	private CompanyConfig() {
		ListConfigResponse response = getResponse();
		parsePublicAttrs(response);
		ArrayList<Unit> licenses = response.getCompanyWorkLicenses();
		String year = licenses.get(0).getString(Unit.TUnit.val);
		String month = licenses.get(1).getString(Unit.TUnit.val);
		setWorkLicenseYear(ArrayUtil.toList(year.split(KParseSplit)));
		setWorkLicenseMonth(ArrayUtil.toList(month.split(KParseSplit)));
		//发薪行(公)
		ArrayList<Unit> pubs = response.getCompanySalaryBankPublics();
		String millionPub = pubs.get(0).getString(Unit.TUnit.val);
		String thousandPub = pubs.get(1).getString(Unit.TUnit.val);
		setSalaryBankPublicMillion(ArrayUtil.toList(millionPub.split(KParseSplit)));
		setSalaryBankPublicThousand(ArrayUtil.toList(thousandPub.split(KParseSplit)));
		//发薪行(私)
		ArrayList<Unit> pris = response.getCompanySalaryBankPrivates();
		String millionPri = pris.get(0).getString(Unit.TUnit.val);
		String thousandPri = pris.get(1).getString(Unit.TUnit.val);
		setSalaryBankPrivateMillion(ArrayUtil.toList(millionPri.split(KParseSplit)));
		setSalaryBankPrivateThousand(ArrayUtil.toList(thousandPri.split(KParseSplit)));
		
		// Credit card, profession, fund, security and private salary bank Unit lists are not set
		// here and stay null.
		setUseCompanys(response.getCompanyUseCompanys());
		setHasLoans(response.getCompanyHasLoans());
		setHasDebts(response.getCompanyHasDebts());
		setHouseTypes(response.getCompanyHouseTypes());
		setIndustry(response.getCompanyIndustry());
	}
	public static synchronized CompanyConfig getInstance(){
		if(mSelf == null)
			mSelf = new CompanyConfig();
		return mSelf;
	}

	/**
	 * Drops only the singleton reference; the next getInstance reads and parses the config again,
	 * while holders of the old instance keep its lists.
	 */
	@Override
	public void free() {
		mSelf = null;
	}
}
