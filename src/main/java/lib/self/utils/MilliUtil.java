package lib.self.utils;

/**
 * 毫秒换算
 */
public class MilliUtil {

    /** Whole seconds in millis, rounded to the nearest: 2600 ms gives 3. */
    public static long second(long millis) {
        return Math.round(millis / 1000.0);
    }

    /** Seconds to millis. */
    public static long toMilliSecond(long seconds) {
        return seconds * 1000L;
    }

    /** Days to millis. */
    public static long day(int days) {
        return days * 24L * 60 * 60 * 1000;
    }
}
