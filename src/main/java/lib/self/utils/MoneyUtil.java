package lib.self.utils;

/**
 * 金额格式化
 */
public class MoneyUtil {

    /**
     * Groups the whole part of a number text by thousands and keeps the rest as written:
     * "1234567.5" gives "1,234,567.5", "-1000" gives "-1,000". Other text comes back unchanged.
     */
    public static String getMoney(String text) {
        if (text == null || !RegexUtil.isDecimal(text)) {
            return text;
        }
        String s = text.trim();
        String sign = "";
        if (s.startsWith("-")) {
            sign = "-";
            s = s.substring(1);
        }
        int dot = s.indexOf('.');
        String whole = dot < 0 ? s : s.substring(0, dot);
        String rest = dot < 0 ? "" : s.substring(dot);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(whole.charAt(i));
        }
        return sign + sb + rest;
    }
}
