/*
 * Declares the two keys, stages_num and rate, that parameterize EnumsValue.
 */
package com.ixtetix.app.bean.credit;

import lib.self.bean.EnumsValue;

public class CreditCardDetailRate extends EnumsValue<CreditCardDetailRate.TCreditCardDetailRate> {

    public enum TCreditCardDetailRate {
        stages_num, rate;
    }
}
