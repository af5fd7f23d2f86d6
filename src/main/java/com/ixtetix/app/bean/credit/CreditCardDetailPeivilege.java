/*
 * Declares the single key, description, that parameterizes EnumsValue for a card privilege.
 */
package com.ixtetix.app.bean.credit;

import lib.self.bean.EnumsValue;

public class CreditCardDetailPeivilege extends EnumsValue<CreditCardDetailPeivilege.TCreditCardDetailPeivilege> {

    public static enum TCreditCardDetailPeivilege {
        description;
    }
}
