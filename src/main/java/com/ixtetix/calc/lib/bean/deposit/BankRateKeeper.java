/*
 * Process-wide cache of each bank's huoqi rate. On the first getInstance call, the private
 * constructor reads the InstallmentFixedDeposit list from DepositConfigInfo once, maps each name
 * to its huoqi value, and records the names in list order. Later changes to that source are not
 * picked up, and both getters return the live collections.
 */
package com.ixtetix.calc.lib.bean.deposit;

import java.util.ArrayList;
import java.util.HashMap;

public class BankRateKeeper {
    private static BankRateKeeper sBankRateKeeper = null;

    private HashMap<String, Double> mBankRate;

    private ArrayList<String> mBanks;

    private BankRateKeeper() {
        mBankRate = new HashMap<String, Double>();
        mBanks = new ArrayList<String>();

        ArrayList<InstallmentFixedDeposit> ifds = DepositConfigInfo.getInstance().getInstallmentFixedDeposits();
        for (InstallmentFixedDeposit ifd : ifds) {
            String bank = ifd.getString(InstallmentFixedDeposit.TInstallFixedDeposit.name);
            Double rate = ifd.getDouble(InstallmentFixedDeposit.TInstallFixedDeposit.huoqi);
            // A repeated bank name overwrites the earlier rate in the map but still appears twice
            // in the bank list.
            mBankRate.put(bank, rate);

            mBanks.add(bank);
        }
    }

    public static synchronized BankRateKeeper getInstance() {
        if (sBankRateKeeper == null) {
            synchronized (BankRateKeeper.class) {
                sBankRateKeeper = new BankRateKeeper();
            }
        }
        return sBankRateKeeper;
    }


    public ArrayList<String> getBanks() {
        return mBanks;
    }

    public HashMap<String, Double> getBankRate() {
        return mBankRate;
    }



}
