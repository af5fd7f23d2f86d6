/*
 * Declares the single key, record_id, that parameterizes EnumsValue.
 */
package com.ixtetix.app.bean.credit;

import lib.self.bean.EnumsValue;

public class CreditCardRecord extends EnumsValue<CreditCardRecord.TCreditCardRecord> {

    public enum TCreditCardRecord {
        record_id;
    }
}
