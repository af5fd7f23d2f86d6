/*
 * Checks text against fixed patterns for phone numbers, email addresses and number formats. Each
 * check trims the text first and treats null as no match.
 */
package lib.self.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtil {

    /** 11 digits starting with 1, e.g. 13812345678 */
    private static final Pattern KPhone = Pattern.compile("^1\\d{10}$");
    private static final Pattern KEmail = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern KInteger = Pattern.compile("^-?\\d+$");
    private static final Pattern KDecimal = Pattern.compile("^-?\\d+(\\.\\d+)?$");
    /**
     * Unlike KInteger, no minus sign is allowed.
     */
    private static final Pattern KNumber = Pattern.compile("^\\d+$");

    public static boolean isPhone(String text) {
        return matches(KPhone, text);
    }

    public static boolean checkMobile(String text) {
        return isPhone(text);
    }

    public static boolean isEmail(String text) {
        return matches(KEmail, text);
    }

    public static boolean checkEmail(String text) {
        return isEmail(text);
    }

    /** Optionally signed whole number: "12", "-3". */
    public static boolean isInteger(String text) {
        return matches(KInteger, text);
    }

    /** Optionally signed number, with or without a fraction part: "1.5", "-0.25", "3". */
    public static boolean isDecimal(String text) {
        return matches(KDecimal, text);
    }

    /** Digits only, e.g. a timestamp. */
    public static boolean isNumber(String text) {
        return matches(KNumber, text);
    }

    /** Non-empty and at most 200 characters. */
    public static boolean below200Chars(String text) {
        // Goes through TextUtil.isEmpty, so whitespace-only text and the text "null" fail; the
        // length counts the untrimmed text.
        return !TextUtil.isEmpty(text) && text.length() <= 200;
    }

    private static boolean matches(Pattern p, String text) {
        // Trimming lets " 12 " pass isInteger, and the anchors require the whole trimmed text to
        // match.
        return text != null && p.matcher(text.trim()).matches();
    }
}
