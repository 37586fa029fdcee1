/*
 * Holds one calendar day with its week label, week index, year, month and a millisecond timestamp;
 * instances sort by the timestamp.
 */
package com.melveren.adapter.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeekDay implements Comparable<WeekDay> {

    //星期
    public String week;
    //日期
    public int day;
    //第几个星期
    public int weekI;
    //年
    public int year;
    //月
    public int month;

    public long time;

    public String getWeek() {
        return week;
    }

    public String getDay() {
        // Returns the timestamp formatted as year-month-day, not the numeric day field.
        return formatPhotoDate(time);
    }

    @Override
    public int compareTo(WeekDay weekDay) {
        return Long.compare(this.time, weekDay.time);
    }

    public String formatPhotoDate(long time) {
        return this.timeFormat(time,"yyyy-MM-dd");

    }
    public String timeFormat(long time,String format) {
        // A new formatter is built on each call and uses the default time zone.
        SimpleDateFormat format1 =new SimpleDateFormat(format, Locale.CHINA);

        return format1.format(new Date(time));
    }


}
