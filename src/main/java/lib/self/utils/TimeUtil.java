package lib.self.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间转换
 */
public class TimeUtil {

    /**
     * Millis of a date text in the given pattern, local time; 0 when it doesn't parse.
     */
    public static long dateToStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
