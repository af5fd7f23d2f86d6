/*
 * Company-side config singleton, built on the first getInstance call. Its constructor parses the
 * config response and fills the shared lists through parsePublicAttrs. It then splits the company
 * work-license entries and both salary-bank entries into year/month and million/thousand string
 * lists, and stores the company Unit lists. free only drops the cached instance, so the next
 * getInstance rebuilds everything from the config.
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
public class CompanyConfig extends BaseListConfig {

    private static CompanyConfig mSelf = null;

    /** 公司请求字段 */
    private CompanyConfig() {
        ConfigResponse r = getResponse();
        /** 共有部分 */
        parsePublicAttrs(r);

        // Element 0 holds the year values and element 1 the month values, each as a
        // comma-separated string. With fewer than two entries the constructor throws and no
        // instance is stored.
        ArrayList<Unit> workLicenseComs = r.getWorkLicenseComs();
        String cWorkLicenceYear = workLicenseComs.get(0).getString(
                Unit.TUnit.val);
        String cWorkLicenceMonth = workLicenseComs.get(1).getString(
                Unit.TUnit.val);
        setWorkLicenseYear(Util.objArray2ArrayList(cWorkLicenceYear
                .split(KParseSplit)));
        setWorkLicenseMonth(Util.objArray2ArrayList(cWorkLicenceMonth
                .split(KParseSplit)));

        // Same two-entry layout here: element 0 feeds the million list and element 1 the thousand
        // list.
        ArrayList<Unit> salaryBankPublicComs = r.getSalaryBankPublicComs();
        String cSalaryBankPublicMillion = salaryBankPublicComs.get(0)
                .getString(Unit.TUnit.val);
        String cSalaryBankPublicThousand = salaryBankPublicComs.get(1)
                .getString(Unit.TUnit.val);
        setSalaryBankPublicMillion(Util.objArray2ArrayList(cSalaryBankPublicMillion
                .split(KParseSplit)));
        setSalaryBankPublicThousand(Util.objArray2ArrayList(cSalaryBankPublicThousand
                .split(KParseSplit)));

        ArrayList<Unit> salaryBankPrivateComs = r.getSalaryBankPrivateComs();
        String cSalaryBankPrivateMillion = salaryBankPrivateComs.get(0)
                .getString(Unit.TUnit.val);
        String cSalaryBankPrivateThousand = salaryBankPrivateComs.get(1)
                .getString(Unit.TUnit.val);
        setSalaryBankPrivateMillion(Util
                .objArray2ArrayList(cSalaryBankPrivateMillion
                        .split(KParseSplit)));
        setSalaryBankPrivateThousand(Util
                .objArray2ArrayList(cSalaryBankPrivateThousand
                        .split(KParseSplit)));

        // mProfessions, mIsFunds, mIsSecuritys and mSalaryBankPrivates are never set here, so
        // their getters return null on this instance.
        setUseCompanys(r.getUseCompanyComs());
        setHasLoans(r.getHasLoans());
        setHasDebts(r.getHasDebts());
        setHouseTypesNew(r.getHouseTypesNew());

        setIndustry(r.getIndustry());
        setManageYear(r.getManageYear());
        setManageAddress(r.getManageAddress());
        setType(r.getTypeCompany());
        setShopPlatform(r.getShopPlatform());
    }

    /**
     * Synchronized so that two threads calling it at the same time do not both run the
     * constructor; the whole config parse runs inside the lock.
     */
    public synchronized static CompanyConfig getInstance() {
        if (null == mSelf) {
            mSelf = new CompanyConfig();
        }
        return mSelf;
    }

    @Override
    public void free() {
        // Only the singleton reference is cleared; an instance a caller still holds keeps its
        // lists.
        mSelf = null;
    }

}
