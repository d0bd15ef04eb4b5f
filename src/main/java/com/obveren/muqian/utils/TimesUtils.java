/*
 * Static helpers that turn numeric timestamp strings into display text with SimpleDateFormat,
 * using the default time zone and locale. formatTime and getTimeFromMS take milliseconds;
 * getTimeAgo, getTimeFrom11 and getTimeForNoHour take seconds and multiply by 1000. Each parses
 * with Long.parseLong, so null or non-numeric input throws NumberFormatException. Each call builds
 * its own formatter.
 */
package com.obveren.muqian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimesUtils {
    /**
     * millisText is in milliseconds. A non-numeric string throws NumberFormatException.
     */
    public static String formatTime(String millisText) {
        Long millis = Long.parseLong(millisText);
        // The pattern has two spaces between the date and the time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date date = new Date(millis);
        String times = sdf.format(date);
        return times;
    }

    /**
     * Today's date in the default time zone, for example "2000-01-31".
     */
    public static String getCurrentTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        String times = sdf.format(date);
        return times;
    }

    /**
     * times is in seconds. Past differences up to 86400 s show the clock time, 86401 to 172799 s
     * show "昨天 " plus the clock time, and 172800 s or more show the full date. Example: 90000 s
     * ago (25 hours) takes the second branch.
     */
    public static String getTimeAgo(String times) {
        String returnTime;
        long nowTime = System.currentTimeMillis(); //当前时间毫秒数
        long beforeTime = Long.parseLong(times) * 1000;  //传入时间毫秒数
        // Integer division truncates, so a gap of 1999 ms counts as 1 second.
        long diffTime = (nowTime - beforeTime) / 1000;  //相差的秒数
        // From 0 up to and including 86400 seconds only the clock time is shown.
        if (diffTime >= 0 && diffTime <= 3600 * 24 * 1) {
            //24小时以内，显示14:55
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = new Date(beforeTime);
            returnTime = sdf.format(date);
        } else if (diffTime < 3600 * 24 * 2 && diffTime > 3600 * 24 * 1) {
            //相差一天以上两天以内 显示昨天 14:23
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = new Date(beforeTime);
            returnTime = "昨天 " + sdf.format(date);
        } else if (diffTime <= 0) {
            returnTime = "未知";
        } else {
            // 显示 时间  年月日  14:21
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(beforeTime);
            returnTime = sdf.format(date);
        }
        return returnTime;
    }

    public static String getTimeFromMS(String millisText) {
        Long millis = Long.parseLong(millisText);
        // Only the minute and second fields are printed, so durations of an hour or more wrap:
        // 3725000 ms (1 h 2 min 5 s) prints "02:05". In zones whose offset is not a whole number
        // of hours, the minutes shift as well.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        Date date = new Date(millis);
        String times = sdf.format(date);
        return times;
    }

    /**
     * secondsText is in seconds here and is multiplied by 1000 before formatting, unlike formatTime.
     */
    public static String getTimeFrom11(String secondsText) {
        Long seconds = Long.parseLong(secondsText);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date date = new Date(seconds * 1000);
        String times = sdf.format(date);
        return times;
    }

    /**
     * Same seconds-based input as getTimeFrom11, but only the date part is printed.
     */
    public static String getTimeForNoHour(String secondsText) {
        Long seconds = Long.parseLong(secondsText);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(seconds * 1000);
        String times = sdf.format(date);
        return times;
    }


}
