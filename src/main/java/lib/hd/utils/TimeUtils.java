package lib.hd.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lib.self.LogMgr;
import lib.self.utils.RegexUtil;

/**
 * 有关时间的工具类
 */

public class TimeUtils {

    // 时间格式
    public static final String TIME_FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String TIME_FORMAT_MDHM = "MM-dd HH:mm";
    public static final String TIME_FORMAT_HM = "HH:mm";
    public static final String TIME_FORMAT_yMD = "yy-MM-dd";
    public static final String TIME_FORMAT_YMD = "yyyy-MM-dd";
    public static final String TIME_FORMAT_YM = "yyyy-MM";
    public static final String TIME_FORMAT_Y = "yyyy";
    public static final String TIME_FORMAT_M = "MM";
    public static final String TIME_FORMAT_IXTETIX_YMDHMSS = "yyyyMMddHHmmssS";
    public static final String TIME_FORMAT_IXTETIX_YMDHMS = "yyyyMMddHHmmss";
    public static final String TIME_FORMAT_HMS = "HH:mm:ss";
    public static final String TIME_FORMAT_YMD_HM = "yyyy年MM月dd日 HH:mm";
    public static final String TIME_FORMAT_YMD_NO_TAG="yyyyMMdd";

    // 1分钟 = 60
    private static final int ONE_MIUNUTE = 60;
    // 1小时 = 1分钟 * 60
    private static final int ONE_HOUR = ONE_MIUNUTE * 60;
    // 1天= 1小时 * 24
    private static final int ONE_DAY = ONE_HOUR * 24;


    /** 获取当前时间戳(秒) */
    public static int getCurrentTimeStamp() {
        // Valid only while epoch seconds fit in an int, up to 2147483647.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** 获取当前时间 */
    public static String getCurrentTime(String timeFormat) {
        // Locale.CHINA sets only the language; the time zone is the device default.
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }

    /** 时间戳转换成String时间<br>
     * 年： "yyyy-MM-dd HH:mm"<br>
     * 如： 2014-12-23 19:17
     * */
    public static String getStrTime(String timeStamp, String timeFormat) {
        if (!TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(timeFormat)) {
            // The string must hold epoch seconds. Non-numeric text makes Long.valueOf throw
            // NumberFormatException.
            return getStrTime(Long.valueOf(timeStamp), timeFormat);
        } else
            return null;
    }
    public static String getDate(){
        Date date=new Date();
        // Uses the device default locale and time zone, e.g. "2014-12-23".
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String today=simpleDateFormat.format(date);
        return today;
    }
    public static long getDateCurrentTime(String currentDate){
        // Yields the millis of local midnight for a "yyyy-MM-dd" date.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(currentDate);
        } catch (ParseException e) {
            LogMgr.e("TimeUtils",e);
        }
        return date.getTime();
    }

    /** 时间戳转换成String时间<br>
     * 年： "yyyy-MM-dd HH:mm"<br>
     * 如： 2014-12-23 19:17
     * */
    public static String getStrTime(long timeStamp, String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.CHINA);
        // Input is in epoch seconds. For example, 1419333420 with "yyyy-MM-dd HH:mm" in a UTC+8
        // zone gives "2014-12-23 19:17".
        return sdf.format(new Date(1000 * timeStamp));
    }

    /** 得到（当前时间+毫秒值）的一个时间<br>
     * 年： "yyyy-MM-dd HH:mm"<br>
     * 如： 2014-12-23 19:17
     */
    public static String getTime(long timeStamp, String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.CHINA);
        // The offset is in milliseconds, e.g. 3600000 gives the time one hour from now.
        return sdf.format(new Date(System.currentTimeMillis() + timeStamp));
    }

    /**
     * 通过字符串的时间返回秒数的字符串
     * @param time 时间
     * @return 秒数的字符串, 解析失败时为 null
     * @param timeFormat 格式如下
     *
     * <li> HH:mm </li>
     * <li> MM-dd HH:mm </li>
     * <li> yy-MM-dd </li>
     * <li> yyyy-MM-dd </li>
     * <li> yyyy-MM-dd HH:mm </li>
     *
     */
    public static String getTime(String time, String timeFormat) {
        SimpleDateFormat sdr = new SimpleDateFormat(timeFormat, Locale.CHINA);
        String times = null;
        try {
            Date date = sdr.parse(time);
            long millis = date.getTime();
            // Converts the millisecond value to whole seconds: 1419333420000 becomes "1419333420".
            times = String.valueOf(millis / 1000);
        } catch (Exception e) {
            LogMgr.e("TimeUtils",e);
        }
        return times;
    }

    /**
     * 自定义的时间规则
     *
     * <li> 7天前.显示全日期 </li>
     * <li> 1~7天.显示.X天前 </li>
     * <li> X小时前  </li>
     * <li> X分钟前  </li>
     * <li> 刚刚 </li>
     *
     * @param timestampStr 时间戳
     * @return 返回的时间
     */
    public static final String getIxtetixTimeRule(String timestampStr) {
        // Empty or non-number input gives null instead of throwing.
        if(!TextUtils.isEmpty(timestampStr) && RegexUtil.isNumber(timestampStr))
            return getIxtetixTimeRule(Long.parseLong(timestampStr));
        return null;
    }

    /**
     * 自定义的时间规则
     *
     * <li> 7天前.显示全日期 </li>
     * <li> 1~7天.显示.X天前 </li>
     * <li> X小时前  </li>
     * <li> X分钟前  </li>
     * <li> 刚刚 </li>
     *
     * @param timestamp 时间戳
     * @return 返回的时间
     */
    public static final String getIxtetixTimeRule(long timestamp) {
        // Dates seven or more days away use the "yy-MM-dd" format.
        return getIxtetixTimeRule(timestamp, TIME_FORMAT_yMD);
    }

    /**
     * 自定义的时间规则
     *
     * <li> 7天前.显示全日期 </li>
     * <li> 1~7天.显示.X天前 </li>
     * <li> X小时前  </li>
     * <li> X分钟前  </li>
     * <li> 刚刚 </li>
     *
     * @param timestamp 时间戳
     * @return 返回的时间
     */
    public static final String getIxtetixTimeRule(long timestamp, String timeFormat) {
        String time = null;
        long day = 0;
        long hour = 0;
        long min = 0;
        try {
            long cur_time = System.currentTimeMillis() / 1000; // 当前系统时间(秒)
            // The absolute difference is used, so future timestamps also read as "X天前" and so on.
            long diff = Math.abs(timestamp - cur_time);
            // day and hour each count the whole difference. 90000 s gives day 1, shown as "1天前";
            // 7200 s gives day 0 and hour 2, shown as "2小时前".
            day = diff / (24 * 60 * 60);
            hour = diff / (60 * 60);
            min = diff / 60 - day * 24 * 60 - hour * 60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (day >= 7) { //显示 2014-12-02
            time = getStrTime(timestamp, timeFormat);
        } else {
            if (day >= 1) {
                time = day + "天前";
            } else if (hour >= 1) {
                time = hour + "小时前";
            } else if (min > 1) {
                time = min + "分钟前";
            } else {
                time = "刚刚";
            }
        }
        return time;
    }
    /**
     * 获取时间的小时
     */
    public static int getHourOfDay(long time) {
        // Expects milliseconds, read in the device default time zone.
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取秒数的 时,分,秒
     * @param timestamp 时间戳
     * @return 时分秒
     */
    public static final int[] getHourMinuteSecond(int timestamp) {
        if(timestamp > 0) {
            // Hours are not capped at 24: 3725 gives {1, 2, 5} and 90000 gives {25, 0, 0}. Zero or
            // negative input gives null.
            int hour = timestamp / ONE_HOUR;
            int minute = (timestamp % ONE_HOUR) / ONE_MIUNUTE;
            int second = (timestamp % ONE_HOUR) % ONE_MIUNUTE;
            return new int[] {hour, minute, second};
        } else
            return null;
    }

    /**
     * 获取秒数的 时,分,秒
     * @param timestamp 时间戳
     * @return 时分秒
     */
    public static final long[] getHourMinuteSecond(long timestamp) {
        if(timestamp > 0) {
            // Same split as the int version, but large inputs do not overflow an int.
            long hour = (timestamp /  (long)ONE_HOUR);
            long minute = ((timestamp % ONE_HOUR) / ONE_MIUNUTE);
            long second = ((timestamp % ONE_HOUR) % ONE_MIUNUTE);
            return new long[] {hour, minute, second};
        } else
            return null;
    }

    /**
     * 获取秒数的 天,时,分,秒
     * @param timestamp 时间戳
     * @return 天 时 分 秒
     */
    public static final long[] getDayHourMinuteSecond(long timestamp) {
        if (timestamp > 0) {
            // 90061 gives {1, 1, 1, 1}. Minutes and seconds use the remainder within the hour,
            // which equals the remainder within the day because a day is a whole number of hours.
            long day = timestamp / ONE_DAY;
            long hour = (timestamp % ONE_DAY) / ONE_HOUR;
            long minute = ((timestamp % ONE_HOUR) / ONE_MIUNUTE);
            long second = ((timestamp % ONE_HOUR) % ONE_MIUNUTE);
            return new long[]{day,hour,minute,second};
        } else
            return null;
    }


    /**
     * 解析购买列表和出售列表的时间
     * @param timestamp 时间戳
     * @return 返回 "hour" 和 "minute"
     */
    public static final Map<String, Long> getBuyOrSellListTime(long timestamp) {
        if(timestamp > 0) {
            Map<String, Long> times = new HashMap<String, Long>();
            // Seconds are dropped: 3725 gives hour 1 and minute 2.
            long hour = (timestamp / (long)ONE_HOUR);
            long minute = ((timestamp % ONE_HOUR) / ONE_MIUNUTE);
            times.put("hour", hour);
            times.put("minute", minute);
            return times;
        } else
            return null;
    }

    /**
     * 倒数时间
     * @param time 时间
     * @return 格式化的字符串
     */
    public static final String getFormatTime(long[] time) {
        // Expects four elements as built by getDayHourMinuteSecond, which returns null for zero or
        // less, so callers must check for null first. Leading zero units are dropped but inner
        // ones are kept: {0, 1, 0, 5} gives "1时0分5秒".
        String mTimeString;
        if (time[0] > 0) {
            //t[0]是天，t[1]是 时，t[2]是 分，t[3]是 秒
            mTimeString = time[0] + "天" + time[1] + "时" + time[2] + "分" + time[3] + "秒";
        } else if (time[1] > 0) {
            //t[1]是 时，t[2]是 分，t[3]是 秒
            mTimeString = time[1] + "时" + time[2] + "分" + time[3] + "秒";
        } else if (time[2] > 0) {
            //t[2]是 分，t[3]是 秒
            mTimeString = time[2] + "分" + time[3] + "秒";
        } else {
            //t[3]是 秒
            mTimeString = time[3] + "秒";
        }
        return mTimeString;
    }

    /**
     * 倒数时间
     *
     * @param time 时间
     * @return 03:20:21 (格式化的字符串)
     */
    public static final String getFormatHMS(long[] time) {
        // Expects {hour, minute, second}. Each part is padded to two digits, and values of zero or
        // less print as "00": {3, 20, 21} gives "03:20:21". Hours of 100 or more keep every digit.
        String mTimeHour;
        String mTimeMinute;
        String mTimeSecond;

        if (time[0] >= 10) {
            //t[0]是 时，t[1]是 分，t[2]是 秒
            mTimeHour = time[0] + ":";
        } else if (time[0] <= 0) {
            mTimeHour = "00:";
        } else {
            mTimeHour = "0" + time[0] + ":";
        }

        if (time[1] >= 10) {
            //t[0]是 时，t[1]是 分，t[2]是 秒
            mTimeMinute = time[1] + ":";
        } else if (time[1] <= 0) {
            mTimeMinute = "00:";
        } else {
            mTimeMinute = "0" + time[1] + ":";
        }

        if (time[2] >= 10) {
            //t[0]是 时，t[1]是 分，t[2]是 秒
            mTimeSecond = time[2] + "";
        } else if (time[2] <= 0) {
            mTimeSecond = "00";
        } else {
            mTimeSecond = "0" + time[2];
        }

        return (mTimeHour + mTimeMinute + mTimeSecond);
    }
}
