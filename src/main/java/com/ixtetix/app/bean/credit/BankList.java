/*
 * Declares the key enum that parameterizes EnumsValue for a bank entry.
 */
package com.ixtetix.app.bean.credit;

import lib.self.bean.EnumsValue;

public class BankList extends EnumsValue<BankList.TBankList> {

    public static enum TBankList {
        bank_name, card_sum;
    }
}
