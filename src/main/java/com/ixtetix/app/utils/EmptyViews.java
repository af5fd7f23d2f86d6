package com.ixtetix.app.utils;

/**
 * Helpers of the older screens: weekday names and the text of a push repeat cycle.
 */
public class EmptyViews {

    /** 周一..周日: the repeat day rows; row i is day digit i + 1. */
    public static final String[] DAY_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * A cycle of ascending day digits ("135") as text: 每天 / 工作日 / 周末 for the presets, the
     * day names otherwise ("周一 周三 周五"), 永不 when empty.
     */
    public static String formatDays(String days) {
        if (days == null || days.isEmpty()) {
            return "永不";
        }
        if ("1234567".equals(days)) {
            return "每天";
        }
        if ("12345".equals(days)) {
            return "工作日";
        }
        if ("67".equals(days)) {
            return "周末";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < days.length(); i++) {
            int d = days.charAt(i) - '1';
            if (d >= 0 && d < DAY_NAMES.length) {
                if (b.length() > 0) {
                    b.append(' ');
                }
                b.append(DAY_NAMES[d]);
            }
        }
        return b.toString();
    }
}
