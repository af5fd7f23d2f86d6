/*
 * Personal-loan config built as a lazily created singleton. The constructor loads the response,
 * applies the shared lists through parsePublicAttrs, then fills the person-specific fields. free
 * clears the instance, so the next getInstance reparses the config.
 */
package lib.hd.bean.config.list;

import java.util.ArrayList;

import lib.hd.bean.Unit;
import lib.hd.network.response.NewConfigResponse;
import lib.self.helper.ArrayUtil;

public class NewPersonConfig extends BaseNewListConfig {
    private static NewPersonConfig mSelf = null;

    private NewPersonConfig() {
        NewConfigResponse response = getResponse();

        parsePublicAttrs(response);

        // Work license years come from unit 0 and months from unit 1 of getSalaryBankPrivate;
        // fewer than two units throws.
        ArrayList<Unit> units = response.getSalaryBankPrivate();

        String year = units.get(0).getString(Unit.TUnit.val);
        String month = units.get(1).getString(Unit.TUnit.val);
        setWorkLicenseYear(ArrayUtil.toList(year.split(KParseSplit)));
        setWorkLicenseMonth(ArrayUtil.toList(month.split(KParseSplit)));

        units = response.getUseCompany();

        String monty = units.get(0).getString(Unit.TUnit.val);
        String tmonty = units.get(1).getString(Unit.TUnit.val);
        setSalaryBankPublicMillion(ArrayUtil.toList(monty.split(KParseSplit)));
        setSalaryBankPublicThousand(ArrayUtil.toList(tmonty.split(KParseSplit)));

        // The setters take response lists of different names, e.g. professions from
        // getCreditCardNew; the company-only fields stay null.
        setUseCompanys(response.getManageYear());
        setProfessions(response.getCreditCardNew());
        setIsFunds(response.getPersonal());
        setIsSecuritys(response.getProfession());
        setHouseTypesNew(response.getIsFund());
        setSalaryBankPrivates(response.getManageAddress());
        setType(response.getHouseLeixing());
    }

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized NewPersonConfig getInstance() {
        if (mSelf == null) {
            mSelf = new NewPersonConfig();
        }

        return mSelf;
    }

    @Override
    public void free() {
        mSelf = null;
    }
}
