/*
 * Pairs a date with a month_rate, both keyed by TDepositAndWithdrawable through the inherited
 * EnumsValue accessors.
 */
package com.ixtetix.calc.lib.bean.deposit;

import lib.self.bean.EnumsValue;

public class DepositAndWithdrawal extends EnumsValue<DepositAndWithdrawal.TDepositAndWithdrawable> {

    public static enum TDepositAndWithdrawable {
        date, month_rate
    }

    private static final long serialVersionUID = -4839190966988083462L;

}
