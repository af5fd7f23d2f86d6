/*
 * One bank's record keyed by TInstallFixedDeposit: a name, a huoqi rate and per-term rates.
 * BankRateKeeper reads only name and huoqi.
 */
package com.ixtetix.calc.lib.bean.deposit;

import lib.self.bean.EnumsValue;

public class InstallmentFixedDeposit extends EnumsValue<InstallmentFixedDeposit.TInstallFixedDeposit>{
    public static enum TInstallFixedDeposit {
        name, huoqi, three, six, twelve, twenty_four, thirty_six, sixty
    }

    private static final long serialVersionUID = -6439316845423480885L;
}
