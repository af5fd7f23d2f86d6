/*
 * Declares the key enum that parameterizes EnumsValue for one credit card list item.
 */
package com.ixtetix.app.bean.credit;

import lib.self.bean.EnumsValue;

public class CreditCardListData extends EnumsValue<CreditCardListData.TCreditCardListData> {

    public enum TCreditCardListData {
        card_id, card_img, card_name, card_describe, apply_count, apply_text;
    }
}
