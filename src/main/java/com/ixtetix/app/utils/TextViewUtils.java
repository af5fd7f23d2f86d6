/*
 * Parses a number string once, then writes it to text views either scaled with a unit or, when it
 * cannot be read, as the raw string.
 */
package com.ixtetix.app.utils;

import android.widget.TextView;

import lib.self.utils.NumberUtil;

/**
 * Amounts and terms of the old order screens: money in 元 (万元 from ten thousand up), plain
 * numbers without decimals, terms in 个月 (年 for whole years).
 */
public class TextViewUtils {

    /**
     * Any unparseable value, null included (trim throws and the exception is caught), becomes -1,
     * so callers treat every negative as raw text.
     */
    private static double num(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String plain(double v) {
        return NumberUtil.limitDoubleDecimal(v, 2);
    }

    public static void setNum(TextView tv, String value) {
        double v = num(value);
        tv.setText(v < 0 ? value : plain(v));
    }

    public static void setMoney(TextView tv, String value) {
        double v = num(value);
        // 25000 becomes plain(2.5) + "万元", 800 becomes plain(800) + "元", and "abc" is shown as it
        // is.
        tv.setText(v < 0 ? value : v >= 10000 ? plain(v / 10000) + "万元" : plain(v) + "元");
    }

    public static void setMoneyWithUnit(TextView numTv, TextView unitTv, String value) {
        double v = num(value);
        if (v >= 10000) {
            numTv.setText(plain(v / 10000));
            unitTv.setText("万元");
        } else {
            // An unreadable value still shows raw here, but the unit is always set to 元.
            numTv.setText(v < 0 ? value : plain(v));
            unitTv.setText("元");
        }
    }

    public static void setMonthWithUnit(TextView numTv, TextView unitTv, String value) {
        double v = num(value);
        // Only whole years switch to 年: 24 gives plain(2) and 年, 18 stays 18 个月, and 0 fails the
        // first test and shows 0 个月.
        if (v >= 12 && v % 12 == 0) {
            numTv.setText(plain(v / 12));
            unitTv.setText("年");
        } else {
            numTv.setText(v < 0 ? value : plain(v));
            unitTv.setText("个月");
        }
    }
}
