/*
 * Builds a year-month label from an index. For example, index 201911 becomes "201912", which is
 * split after four digits into "2019年12月". It throws if index + 1 has fewer than four digits.
 */
package com.ixtetix.calc.lib.util;

public class TimeUtil {
  public static final String KYearStr = "年";
  public static final String KMonthStr = "月";
  public static final int KYearIndex = 4;

  /**
   * 根据角标获取时间
   */
  public static String getTime(int index) {
    String yearMonth = String.valueOf(index + 1);
    return yearMonth.substring(0, KYearIndex) + KYearStr
        + yearMonth.substring(KYearIndex) + KMonthStr;
  }
}
