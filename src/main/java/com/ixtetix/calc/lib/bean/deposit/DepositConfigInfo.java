/*
 * Lazy singleton: the first getInstance call parses the bundled deposit config and, from its
 * installment_fixed_deposits entry, a list of installment fixed deposits. A missing entry and a
 * null parse both leave an empty list, so getInstallmentFixedDeposits never returns null.
 */
package com.ixtetix.calc.lib.bean.deposit;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.parser.DepositConfigParser;

import java.util.ArrayList;

/**
 * The deposit configuration bundled as res/raw/deposit_config, parsed once on first use.
 */
public class DepositConfigInfo {
    private static DepositConfigInfo sInstance = null;

    private DepositConfig mConfig;
    private ArrayList<InstallmentFixedDeposit> mInstallmentFixedDeposits;

    private DepositConfigInfo() {
        // The entry is read as an Object and parsed again from its toString text.
        mConfig = DepositConfigParser.parseDepositConfig(R.raw.deposit_config);
        Object ifds = mConfig.getObject(DepositConfig.TDepositConfig.installment_fixed_deposits);
        mInstallmentFixedDeposits = ifds == null ? null
                : DepositConfigParser.parseInstallmentFixedDeposit(ifds.toString());
        if (mInstallmentFixedDeposits == null) {
            mInstallmentFixedDeposits = new ArrayList<InstallmentFixedDeposit>();
        }
    }

    /**
     * synchronized stops two threads from each parsing the file on first use.
     */
    public static synchronized DepositConfigInfo getInstance() {
        if (sInstance == null) {
            sInstance = new DepositConfigInfo();
        }
        return sInstance;
    }

    public ArrayList<InstallmentFixedDeposit> getInstallmentFixedDeposits() {
        return mInstallmentFixedDeposits;
    }
}
