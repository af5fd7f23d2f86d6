/*
 * Holds a single deposit_rate value keyed by TDepositRate through the inherited EnumsValue
 * accessors.
 */
package com.ixtetix.calc.lib.bean.deposit;

import lib.self.bean.EnumsValue;

public class DemandDeposit extends EnumsValue<DemandDeposit.TDepositRate> {

    public static enum TDepositRate{
        deposit_rate,
    }

    private static final long serialVersionUID = -2514660676190963944L;

}
