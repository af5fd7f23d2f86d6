/*
 * Formats a playback position as mm:ss, or HH:mm:ss once it reaches an hour. Negative input is
 * clamped to 0, so 3725000 ms gives "01:02:05" and 59999 ms gives "00:59".
 */
package lib.live.mediaplayer.util;

import java.util.Locale;

/**
 * 播放时间显示
 */
public class TimeFormatter {

    /**
     * @param ms 毫秒
     * @return mm:ss, 满一小时为HH:mm:ss
     */
    public static String format(long ms) {
        long s = Math.max(ms, 0) / 1000;
        long h = s / 3600;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
