/*
 * Formats a fraction as percent text. The value is multiplied by 100, limited to keepCount
 * decimals by NumberUtil, and followed by the percent_symbol string. The one-argument form keeps
 * one decimal.
 */
package com.ixtetix.calc.lib.util;

import com.ixtetix.calc.lib.R;

import lib.self.util.res.ResLoader;
import lib.self.utils.NumberUtil;

public class PercentUtil {

    private static final int KMultiplier = 100;
    private static final int KDefaultKeepCount = 1;

    public static String toPercentStyle(final float value) {
        return toPercentStyle(value, KDefaultKeepCount);
    }

    public static String toPercentStyle(final float value, final int keepCount) {
        // The float overload multiplies in float precision, so 0.0435f times 100 may not be
        // exactly 4.35 before formatting.
        return NumberUtil.limitFloatDecimal(value * KMultiplier, keepCount)
                + ResLoader.getString(R.string.percent_symbol);
    }

    public static String toPercentStyle(final double value, final int keepCount) {
        return NumberUtil.limitDoubleDecimal(value * KMultiplier, keepCount)
                + ResLoader.getString(R.string.percent_symbol);
    }
}
