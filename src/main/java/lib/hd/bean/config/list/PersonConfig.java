/*
 * Personal-loan config singleton, built on the first getInstance call. The constructor runs
 * getResponse and parsePublicAttrs, then splits the personal work-license and public salary-bank
 * entries into year/month and million/thousand lists, and stores the personal Unit lists. The
 * private million/thousand lists and the company-only lists stay null. free clears only the
 * singleton reference, so the next getInstance parses the config again.
 */
package lib.hd.bean.config.list;

import java.util.ArrayList;

import lib.hd.bean.Unit;
import lib.hd.network.response.ConfigResponse;
import lib.self.utils.Util;

/**
 * 请求数据类
 * 说明:公司和个人共有的请求字段 从对应的返回类中统一解析 以json格式为准。
 * 
 * 
 */
public class PersonConfig extends BaseListConfig {

    private static PersonConfig mSelf = null;

    /** 个人消费贷请求字段 */
    private PersonConfig() {
        ConfigResponse r = getResponse();
        /** 共有部分 */
        parsePublicAttrs(r);

        /** 个人部分 -- 只有个人使用的变量 */
        // 参保情况--工作年限
        ArrayList<Unit> workLicensePers = r.getWorkLicensePers();
        // Element 0 gives the years and element 1 the months. If the list has fewer than two
        // entries, the constructor throws and no instance is stored.
        String pWorkLicenceYear = workLicensePers.get(0).getString(
                Unit.TUnit.val);
        String pWorkLicenceMonth = workLicensePers.get(1).getString(
                Unit.TUnit.val);
        setWorkLicenseYear(Util.objArray2ArrayList(pWorkLicenceYear
                .split(KParseSplit)));
        setWorkLicenseMonth(Util.objArray2ArrayList(pWorkLicenceMonth
                .split(KParseSplit)));

        // 个人情况--公积金个人--单位月缴额.
        ArrayList<Unit> salaryBankPublicPers = r.getSalaryBankPublicPers();
        String pSalaryBankPublicMillion = salaryBankPublicPers.get(0)
                .getString(Unit.TUnit.val);
        String pSalaryBankPublicThousand = salaryBankPublicPers.get(1)
                .getString(Unit.TUnit.val);
        setSalaryBankPublicMillion(Util.objArray2ArrayList(pSalaryBankPublicMillion
                .split(KParseSplit)));
        setSalaryBankPublicThousand(Util.objArray2ArrayList(pSalaryBankPublicThousand
                .split(KParseSplit)));

        // The personal variants of the use-company, private salary-bank and type lists are picked
        // here, where CompanyConfig picks the company ones.
        setUseCompanys(r.getUseCompanyPers());
        setProfessions(r.getProfessions());
        setIsFunds(r.getIsFunds());
        setIsSecuritys(r.getIsSecuritys());
        setHouseTypesNew(r.getHouseTypesNew());
        setSalaryBankPrivates(r.getSalaryBankPrivatePers());

        setType(r.getTypePersonal());
    }

    public synchronized static PersonConfig getInstance() {
        if (null == mSelf) {
            mSelf = new PersonConfig();
        }
        return mSelf;
    }

    @Override
    public void free() {
        mSelf = null;
    }

}
