/*
 * Declares the key enum that parameterizes EnumsValue for a monthly credit card summary.
 */
package com.ixtetix.app.bean.credit;

import lib.self.bean.EnumsValue;

public class MyCreditCard extends EnumsValue<MyCreditCard.TMyCreditCard> {

    public enum TMyCreditCard {
        date, each_month_card_total, each_month_adopt_total, each_month_income, each_month_coin, bank_list;
    }
}
