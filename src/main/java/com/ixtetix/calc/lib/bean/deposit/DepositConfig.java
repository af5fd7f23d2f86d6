/*
 * Top-level deposit record keyed by TDepositConfig: a version plus entries for demand, call,
 * installment fixed and deposit-and-withdrawal data.
 */
package com.ixtetix.calc.lib.bean.deposit;

import lib.self.bean.EnumsValue;

public class DepositConfig  extends EnumsValue<DepositConfig.TDepositConfig>{

    public static enum TDepositConfig {
        version,
        demand_deposit,
        call_deposit,
        installment_fixed_deposits,
        deposit_and_withdrawal
    }

    private static final long serialVersionUID = 5455579571627945163L;

}
