/*
 * EnumsValue keyed by the id, mianpei, en_f and value constants.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class InsuranceValue extends EnumsValue<InsuranceValue.TInsuranceValue> {
    public enum TInsuranceValue {
        id, mianpei, en_f, value
    }
}
