/*
 * Holds day1_rate and day7_rate values keyed by TDayRate through the inherited EnumsValue
 * accessors.
 */
package com.ixtetix.calc.lib.bean.deposit;

import lib.self.bean.EnumsValue;

public class CallDeposit extends EnumsValue<CallDeposit.TDayRate> {

    public static enum TDayRate{
        day1_rate,
        day7_rate
    }

    private static final long serialVersionUID = -2895469087390497627L;

}
