/*
 * Builds the personal customer option lists once per singleton instance from the person entries of
 * the list config, after parsePublicAttrs fills the shared ones.
 */
package com.ixtetix.lib.bean.config.list;

import lib.self.helper.ArrayUtil;
import com.ixtetix.lib.bean.Unit;
import com.ixtetix.lib.json.response.ListConfigResponse;

import java.util.ArrayList;

/**
 * 个人列表配置
 */
public class PersonConfig extends BaseListConfig{
	private static PersonConfig mSelf=null;
	
	private PersonConfig() {
		
		ListConfigResponse response = getResponse();
		parsePublicAttrs(response);
		//一、设置有区间的值
		//司龄
		ArrayList<Unit> licenses = response.getPersonWorkLicenses();
		String year = licenses.get(0).getString(Unit.TUnit.val);
		String month = licenses.get(1).getString(Unit.TUnit.val);
		setWorkLicenseYear(ArrayUtil.toList(year.split(KParseSplit)));
		setWorkLicenseMonth(ArrayUtil.toList(month.split(KParseSplit)));
		//发薪行(公)
		
		ArrayList<Unit> pubs = response.getPersonSalaryBankPublics();
		String millionPub = pubs.get(0).getString(Unit.TUnit.val);
		String thousandPub = pubs.get(1).getString(Unit.TUnit.val);
		setSalaryBankPublicMillion(ArrayUtil.toList(millionPub.split(KParseSplit)));
		setSalaryBankPublicThousand(ArrayUtil.toList(thousandPub.split(KParseSplit)));
		//二、设置没有区间的值
		setUseCompanys(response.getPersonUseCompanys());
		setCreditCards(response.getPersonCreditCards());
		setProfessions(response.getPersonProfessions());
		setIsFunds(response.getPersonIsFunds());
		setIsSecuritys(response.getPersonIsSecuritys());
		setHouseTypes(response.getPersonHouseTypes());
		setSalaryBankPrivates(response.getPersonSalaryBankPrivates());
	}
	public static synchronized PersonConfig getInstance(){
		if(mSelf == null)
			mSelf = new PersonConfig();
		return mSelf;
	}

	@Override
	public void free() {
		// Only clears the singleton reference; the next getInstance parses the config again.
		mSelf = null;
	}
}
