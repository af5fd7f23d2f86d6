/*
 * Multiplies a decimal string by 10000 in BigDecimal; for example, "4.35" gives 43500.0, and only
 * the product is converted to double.
 */
package com.ixtetix.calc.lib.util;

import java.math.BigDecimal;

public class MathUtil {
    public static double Multiply10000(String value) {
        BigDecimal v = new BigDecimal(value);
        BigDecimal p = new BigDecimal("10000");
        return v.multiply(p).doubleValue();
    }
}
