package lib.self.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化
 */
public class NumberUtil {

    /**
     * Rounds half up to exactly count decimals: format(15, 1) is "15.0", format(2.345, 2) is "2.35".
     */
    public static String format(double value, int count) {
        return round(value, count).toPlainString();
    }

    /**
     * Rounds half up to at most count decimals, dropping trailing zeros: 3.14159 gives "3.14",
     * 2.50 gives "2.5" and 3.0 gives "3".
     */
    public static String limitDoubleDecimal(double value, int count) {
        BigDecimal d = round(value, count).stripTrailingZeros();
        if (d.scale() < 0) {
            d = d.setScale(0);
        }
        return d.toPlainString();
    }

    public static String limitFloatDecimal(float value, int count) {
        // Through the float's shortest decimal text, so 0.1f stays 0.1 instead of 0.100000001.
        return limitDoubleDecimal(Double.parseDouble(Float.toString(value)), count);
    }

    /**
     * Same rule as limitDoubleDecimal.
     */
    public static String limitValue(double value, int count) {
        return limitDoubleDecimal(value, count);
    }

    /**
     * A whole-number text of a decimal: "12.60" gives "13"; text that is no number comes back as it is.
     */
    public static String toIntStyle(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return text;
        }
    }

    private static BigDecimal round(double value, int count) {
        // valueOf goes through Double.toString, so 2.345 rounds as written, not as its binary value.
        return BigDecimal.valueOf(value).setScale(count, RoundingMode.HALF_UP);
    }
}
