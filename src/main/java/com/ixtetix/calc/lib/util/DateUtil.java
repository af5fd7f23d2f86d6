package com.ixtetix.calc.lib.util;

import java.util.Calendar;

/**
 * Dates kept as a plain long yyyyMMdd with a 1-based month, e.g. 20150321.
 */
public class DateUtil {

    /**
     * Today as yyyyMMdd.
     */
    public static long getCurrLongDate() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Splits yyyyMMdd into its year, month (1-12) and day.
     */
    public static Date parseNoUnitsDate(long date) {
        return new Date((int) (date / 10000), (int) (date / 100 % 100), (int) (date % 100));
    }

    public static class Date {
        private int mYear;
        private int mMonth;
        private int mDay;

        public Date(int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
        }

        public int getYear() {
            return mYear;
        }

        public int getMonth() {
            return mMonth;
        }

        public int getDay() {
            return mDay;
        }
    }
}
