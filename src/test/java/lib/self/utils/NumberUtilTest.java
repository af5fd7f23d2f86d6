/*
 * Checks on fixed inputs how NumberUtil rounds and formats decimals and how MoneyUtil groups
 * digits by thousands.
 */
package lib.self.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The money and rate texts the calculators and order screens show.
 */
public class NumberUtilTest {

    @Test
    public void limitDoubleDecimalRoundsHalfUpAndDropsTrailingZeros() {
        assertEquals("3.14", NumberUtil.limitDoubleDecimal(3.14159, 2));
        // 2.345 and -1.005 are not exact in binary, so these expected values hold only if rounding
        // works on the decimal form of the number. Ties round away from zero.
        assertEquals("2.35", NumberUtil.limitDoubleDecimal(2.345, 2));
        assertEquals("2.5", NumberUtil.limitDoubleDecimal(2.50, 2));
        assertEquals("3", NumberUtil.limitDoubleDecimal(2.999, 2));
        assertEquals("-1.01", NumberUtil.limitDoubleDecimal(-1.005, 2));
        assertEquals("12.5", NumberUtil.limitFloatDecimal(0.125f * 100, 2));
    }

    @Test
    public void formatKeepsExactlyTheGivenDecimals() {
        // format keeps exactly the given number of decimals, trailing zeros included, as in 15.0
        // and 0.10.
        assertEquals("15.0", NumberUtil.format(150000 / 10000.0, 1));
        assertEquals("0.10", NumberUtil.format(0.1, 2));
        // toIntStyle rounds 12.60 up to 13 and returns text that is not a number unchanged.
        assertEquals("13", NumberUtil.toIntStyle("12.60"));
        assertEquals("n/a", NumberUtil.toIntStyle("n/a"));
    }

    @Test
    public void moneyIsGroupedByThousands() {
        assertEquals("1,234,567.5", MoneyUtil.getMoney("1234567.5"));
        assertEquals("-1,000", MoneyUtil.getMoney("-1000"));
        assertEquals("999", MoneyUtil.getMoney("999"));
        // Text that is not a number comes back unchanged.
        assertEquals("默认", MoneyUtil.getMoney("默认"));
    }
}
