/*
 * Static helpers that turn millisecond or second timestamps held in strings into display text with
 * SimpleDateFormat; each one that takes an argument parses it with Long.parseLong, so null or
 * non-numeric input throws NumberFormatException.
 */
package com.obveren.muqian.views.activitys.video;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimesUtils {
    /**
     * 将毫秒转成分秒
     * @param timeMS
     * @return
     */
    public static String getTimeFromMS(String timeMS) {
        Long time=Long.parseLong(timeMS);
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // UTC keeps the epoch at 00:00, so the value reads as a duration: "83000" gives "01:23";
        // minutes stay within 00-59, so 3,723,000 ms gives "02:03".
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date curDate = new Date(time);
        String   timeStr= formatter.format(curDate);
        return timeStr;

    }

    /**
     * 将毫秒转成时分秒
     * @param timeMS
     * @return
     */
    public static String formatTime(String timeMS) {
        Long time=Long.parseLong(timeMS);
        // Unlike getTimeFromMS this uses the device default time zone and prints a full date, with
        // two spaces between date and time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date(time);
        String   timeStr= formatter.format(curDate);
        return timeStr;
    }

    public static String getTimeAgo(String time){
        long createTime=Long.parseLong(time);
        long curTime=System.currentTimeMillis();
        // The argument is in seconds, so it is scaled by 1000 against the clock and spacTime is
        // the age in seconds. Ages 0 to 86400 give HH:mm; above 86400 and below 172800, e.g.
        // 90000, give "昨天 " plus HH:mm; negative ages, for future times, give "未知", as 0 was taken
        // by the first branch; 172800 and above give yyyy-MM-dd HH:mm.
        long spacTime=(curTime-(createTime*1000))/1000;
        String returnTime;
            if (spacTime >= 0 && spacTime <= 86400) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                Date date = new Date(createTime * 1000);
                returnTime = format.format(date);
            } else if (spacTime < 172800 && spacTime > 86400) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                Date date = new Date(createTime * 1000);
                returnTime = "昨天 " + format.format(date);
            } else if (spacTime <= 0) {
                returnTime = "未知";
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date(createTime * 1000);
                returnTime = format.format(date);
            }


        return returnTime;
    }

    public static String getCurrentTime() {
        long time=System.currentTimeMillis();
        // Today's date in the device default time zone, with no time part.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(time);//获取当前时间
        String   timeStr= formatter.format(curDate);
        return timeStr;
    }


}
