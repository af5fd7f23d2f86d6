/*
 * Holds a discount/value pair keyed by TDiscountValueConfig. RateConfig.getRateByDateDiscount
 * matches on the discount entry and returns the value entry.
 */
package com.ixtetix.calc.lib.bean.config;

import lib.self.bean.EnumsValue;

public class DiscountValueConfig extends EnumsValue<DiscountValueConfig.TDiscountValueConfig> {
    private static final long serialVersionUID = 1L;

    public enum TDiscountValueConfig{
        discount,
        value,
    }

}
