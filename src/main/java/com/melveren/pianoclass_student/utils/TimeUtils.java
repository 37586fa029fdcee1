/*
 * Static date and time helpers. Most String inputs are Unix timestamps in seconds, turned into
 * milliseconds by appending "000" before Long.valueOf, so non-numeric text throws
 * NumberFormatException. Each call builds its own SimpleDateFormat. Formatting uses the device's
 * default zone, except parseServerTime, which reads in GMT+8. The class also formats minute counts
 * and durations and shifts HH:mm times between zones.
 */
package com.melveren.pianoclass_student.utils;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * @param timeStamp 时间戳字符串，精确到秒
     * @param format    转其他时间格式
     * @return 转换后的时间
     */
    public static String timeStamp2Date(String timeStamp, String format) {
        // Null, empty and the literal text "null" all give "". An empty or null format falls back
        // to a year-month-day pattern.
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) return "";
        if (format == null || format.isEmpty()) format = "yyyy年MM月dd号";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The text append multiplies by 1000: "90" becomes 90000 ms, which is 90 seconds after the
        // epoch.
        return sdf.format(new Date(Long.valueOf(timeStamp + "000")));
    }

    public static String time2Date(String times, String format) {
        if (times == null || times.isEmpty() || times.equals("null")) return "";
        if (format == null || format.isEmpty()) format = "yyyy/MM/dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // 时间戳转换成时间
        return sdf.format(new Date(Long.valueOf(times + "000")));      // 时间戳转换成时间
    }

    /**
     * Unlike the two-argument overload there is no null or empty guard, so null becomes "null000"
     * and throws NumberFormatException.
     */
    public static String time2Date(String times) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        // 时间戳转换成时间
        return sdf.format(new Date(Long.valueOf(times + "000")));      // 时间戳转换成时间
    }

    public static String formatTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(new Date(Long.valueOf(time + "000")));
    }

    /**
     * Values above 60 become hours, rounded to one decimal: 120 gives "2h", 90 gives "1.5h" and
     * 100 gives "1.7h". Values of 60 or less, including exactly 60, come back as the bare number
     * with no unit.
     */
    public static String formatM2H(int s) {
        float time = s;
        if (s > 60) {
            if (s % 60 != 0) {
                return new DecimalFormat("0.0").format(time / 60) + "h";
            } else {
                return s / 60 + "h";
            }
        } else {
            return "" + s;
        }
    }

    //yyyy-MM-dd HH:mm:ss
    //yyyyMMddHHmmssSSSS
    public static String timeFormat(long time, String formatStr) {
        // Locale.CHINA affects only localized names such as month or weekday text; the time zone
        // is still the device default.
        DateFormat format = new SimpleDateFormat(formatStr, Locale.CHINA);
        return format.format(new Date(time));
    }
    public static String timeFormat(Date time, String formatStr) {
        DateFormat format = new SimpleDateFormat(formatStr, Locale.CHINA);
        return format.format(time);
    }

    //yyyy-MM-dd
    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }
    public static String formatPhotoDate(Date time) {
        return timeFormat(time, "yyyy-MM-dd");
    }
    //MM-dd
    public static String formatMessageDate(long time) {
        return timeFormat(time, "MM-dd");
    }

    //yyyy-MM-dd HH:mm:ss
    public static String formatMessageTime(long time) {
        return timeFormat(time, "yyyy-MM-dd HH:mm:ss");
    }

    //yyyyMMddHHmmssSSSS
    public static String formatNotificationDate(long time) {
        // Four S letters pad the milliseconds to four digits, so 5 ms prints as 0005.
        return timeFormat(time, "yyyyMMddHHmmssSSSS");
    }

    public static String formatNotificationDate2(long time) {
        return timeFormat(time, "yyyyMMddHHmmssSSSS");
    }

    //MM月dd HH:mm
    public static String formatWorkDate(long time) {
        return timeFormat(time, "MM月dd HH:mm");
    }

    //MM-dd HH:mm
    public static String formatCreateDate(long time) {
        return timeFormat(time, "MM-dd HH:mm");
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            return formatPhotoDate(file.lastModified());
        }
        // A missing file gives fixed epoch-date text instead of its last-modified date.
        return "1970-01-01";
    }


    public static String timeStamp() {
        // Whole seconds since the epoch; the milliseconds are truncated by integer division.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    public static String formatExerciseTime(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(Long.valueOf(timeStamp + "000")));
    }

    // 固定返回东八区
    public static String getTimeZone() {
        Math.abs(TimeZone.getTimeZone("GMT").getRawOffset());
        String timezone = "GMT+8";/*东八区为：GMT+8*/
        return timezone;
    }

    //转换时区的方法
    public static String dateTransformBetweenTimeZone(String date, TimeZone srcTimeZone, TimeZone desTimeZone) {
        // Only HH:mm is parsed, so any day part is lost. Parsing and formatting both use the
        // device zone, so the result is the input shifted by desOffset minus srcOffset and wrapped
        // to 24 hours: "10:00" from GMT+8 to GMT+0 gives "02:00". Raw offsets ignore daylight
        // saving, and text that does not parse gives "".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            //转换思想：将源时区的时间化作标准时区的时间，再由标准时间转向目标时区。
            Date srcTime = sdf.parse(date);
            //1.首先，获得两个时区各自与UTC的差值
            int srcOffset = srcTimeZone.getRawOffset();
            int desOffset = desTimeZone.getRawOffset();
            //2.计算差值，时间转换
            Long desTimeMillis = srcTime.getTime() - srcOffset + desOffset;
            Date desTime = new Date(desTimeMillis);
            return getTime(desTime, sdf);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getTime(Date date, DateFormat simpleDateFormat) {
        return simpleDateFormat.format(date);
    }
    /**
     * Splits milliseconds into days, hours, minutes and seconds and drops leading zero units. For
     * example, 90,061,000 ms prints "01天01小时01分钟01秒", while 61,000 ms prints "01分钟01秒". Once a
     * larger unit is shown, every smaller unit is shown too, even when it is zero.
     */
    public static String getActiveTime(long timelong) {
        //一天的毫秒数
        long daylong = 24 * 3600 * 1000;
//小时
        long undayhour = timelong % daylong / (3600 * 1000);
//分钟
        long undaymin = timelong % daylong % (3600 * 1000) / (60 * 1000);
//秒
        long undaysecond = timelong % daylong % (3600 * 1000) % (60 * 1000) / 1000;
        long days = timelong / daylong;
        String res;
        if (days > 0) {
            res = String.format("%02d天%02d小时%02d分钟%02d秒", days, undayhour, undaymin, undaysecond);
        } else if (undayhour > 0) {
            res = String.format("%02d小时%02d分钟%02d秒", undayhour, undaymin, undaysecond);
        } else if (undaymin > 0) {
            res = String.format("%02d分钟%02d秒", undaymin, undaysecond);
        } else {
            res = String.format("%02d秒", undaysecond);
        }
        return res;
    }

    public static Date parseServerTime(String serverTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        // Server text is read as GMT+8 whatever the device zone. A parse failure, including null
        // input, returns null.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = format.parse(serverTime);
        } catch (Exception e) {
            // 解析失败时返回 null
        }
        return date;
    }
    public static String format00(int endhour) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Pads to at least two digits: 7 gives "07", while 123 stays "123".
        return decimalFormat.format(endhour);
    }
    public static String getNowTime() {
        // The current time, formatted in the device's default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
