/*
 * Company-loan config built as a lazily created singleton. The constructor loads the response,
 * applies the shared lists through parsePublicAttrs, then fills the company-specific fields from
 * further response lists. free clears the static instance, so the next getInstance reads and
 * parses the config again.
 */
package lib.hd.bean.config.list;

import java.util.ArrayList;

import lib.hd.bean.Unit;
import lib.hd.network.response.NewConfigResponse;
import lib.self.helper.ArrayUtil;

public class NewCompanyConfig extends BaseNewListConfig {

    private static NewCompanyConfig mSelf = null;

    private NewCompanyConfig() {
        NewConfigResponse response = getResponse();
        parsePublicAttrs(response);

        ArrayList<Unit> units = response.getOptions();

        // Work license years come from unit 0 of getOptions and months from unit 1; fewer than two
        // units throws.
        String year = units.get(0).getString(Unit.TUnit.val);
        String month = units.get(1).getString(Unit.TUnit.val);
        setWorkLicenseYear(ArrayUtil.toList(year.split(KParseSplit)));
        setWorkLicenseMonth(ArrayUtil.toList(month.split(KParseSplit)));

        units = response.getNotMust();

        String monty = units.get(0).getString(Unit.TUnit.val);
        String tmonty = units.get(1).getString(Unit.TUnit.val);
        setSalaryBankPublicMillion(ArrayUtil.toList(monty.split(KParseSplit)));
        setSalaryBankPublicThousand(ArrayUtil.toList(tmonty.split(KParseSplit)));

        units = response.getWorkLicense();

        monty = units.get(0).getString(Unit.TUnit.val);
        tmonty = units.get(1).getString(Unit.TUnit.val);
        setSalaryBankPrivateMillion(ArrayUtil.toList(monty.split(KParseSplit)));
        setSalaryBankPrivateThousand(ArrayUtil.toList(tmonty.split(KParseSplit)));

        // Each setter takes a response list of a different name, e.g. use companies from
        // getSalaryBankPublic; this pairing decides what each getter returns.
        setUseCompanys(response.getSalaryBankPublic());
        setHasLoans(response.getHouseTypeNew());
        setHasDebts(response.getCompany());
        setHouseTypesNew(response.getIsFund());
        setIndustry(response.getHasDebt());

        setManageYear(response.getCompanyHouseType());
        setManageAddress(response.getIndustry());
        setType(response.getIsSecurity());
    }

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized NewCompanyConfig getInstance() {
        if (mSelf == null) {
            mSelf = new NewCompanyConfig();
        }

        return mSelf;
    }

    @Override
    public void free() {
        mSelf = null;
    }
}
