/*
 * Converts between millisecond timestamps, date strings and readable labels with
 * java.text.SimpleDateFormat in the device's default time zone; getCountdown is the one method
 * here that formats in UTC. Most methods build a fresh formatter on each call, but getStringToDate
 * and getDateToString2 each replace the shared static sf field. Relative labels and checks
 * (twoDateDistance, isYeaterday, getTimeAgo, isOutTime) compare against the current system clock.
 * Input units differ: getTimeAgo and isOutTime(long) take seconds, and the other timestamp methods
 * take milliseconds.
 */
package com.obveren.myutils.tool;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public class DateUtil {

    private static Context context;

    /** SimpleDateFormat */
    private static SimpleDateFormat sf = null;
    /** 年-月-日 时:分:秒 显示格式 */
    public static final String DATE_FULL_STR = "yyyy-MM-dd HH:mm:ss";
    /** 最长保留时间 */
    private static final int MAX_LIVE_TIME = 1000 * 60 * 60 * 24;
    /** 一秒钟的毫秒数 */
    private static final int SECOND = 1000;
    /** 一分钟的毫秒数 */
    private static final int MINUTE = 60 * SECOND;
    /** 一小时的毫秒数 */
    private static final int HOUR = 60 * MINUTE;
    /** 一天的毫秒数 */
    private static final long DAY = 24 * HOUR;

    public static final  String DATE_FULL = "yyyy年MM月dd日";

    /**
     * Seconds in one day (86400), used only where the input timestamp is in seconds: getTimeAgo
     * and isOutTime(long).
     */
    private final static long DAY_SCEONDS = 3600 * 24;//一天对应秒数

    /**
     * 按指定格式将字符串解析为毫秒时间戳
     */
    public static  long getStringToDate(String time, String parseString){

        // Builds the formatter from the caller's pattern and stores it in the shared sf field, so
        // the text must match that pattern, e.g. pattern yyyy-MM-dd with text of the same shape; a
        // ParseException is caught and printed, not rethrown.
        sf = new SimpleDateFormat(parseString);
        Date date = null;
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Formats a millisecond timestamp with the full 24-hour date-time pattern, also overwriting
     * the shared sf field.
     */
    public static String getDateToString2(long time){
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(time);
    }

    /**
     * Turns a past millisecond timestamp into a relative Chinese label from the elapsed time up to
     * now, with truncating division at each unit: under 60 s gives 刚刚, then minutes under an hour,
     * hours under a day, days under a week, and whole weeks otherwise. For example 150 minutes ago
     * is 9000000 ms, which is under a day, so 9000000/1000/60/60 = 2 and the result is 2小时前.
     */
    public static String twoDateDistance(long startDate) {

        Date endDate = Calendar.getInstance().getTime();

        String result = null;
        // A startDate of 0 is treated as absent and yields null instead of a label.
        if (startDate == 0 || endDate == null) {
            return result;
        }

        // A start in the future gives a negative difference, which is below 60000 and so reads 刚刚.
        long timeLong = endDate.getTime() - startDate;

        if (timeLong < 60 * 1000) {
            result = "刚刚";
        } else if (timeLong < 60 * 60 * 1000) {
            timeLong = timeLong / 1000 / 60;
            result = timeLong + "分钟前";

        } else if (timeLong < 60 * 60 * 24 * 1000) {
            timeLong = timeLong / 1000 / 60 / 60;
            result = timeLong + "小时前";
        } else if (timeLong < 60 * 60 * 24 * 7 * 1000) {

            timeLong = timeLong / 1000 / 60 / 60 / 24;
            result = timeLong + "天前";


        } else {

            // 7 天及以上按整周算，例如 10 天为 1周前
            timeLong = timeLong / 1000 / 60 / 60 / 24 / 7;
            result = timeLong + "周前";
        }
        return result;
    }

    /**
     * Classifies oldTime against the calendar day of newTime (now when null): -1 if oldTime is at
     * or after that day's midnight, 0 if it is within the 24 hours before that midnight, 1 if
     * earlier. Midnight is found by formatting newTime as yyyy-MM-dd and parsing it back, which
     * drops the time of day.
     */
    public static int isYeaterday(long oldTime, Date newTime) {
        if (newTime == null) {
            newTime = new Date();
        }
        //将下面的 理解成  yyyy-MM-dd 00：00：00 更好理解点
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String todayStr = format.format(newTime);
        Date today = null;
        try {
            today = format.parse(todayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //昨天 86400000=24*60*60*1000 一天
        if ((today.getTime() - oldTime) > 0 && (today.getTime() - oldTime) <= DAY) {
            return 0;
        } else if ((today.getTime() - oldTime) <= 0) { //至少是今天
            return -1;
        } else { //至少是前天
            return 1;
        }
    }

    private static boolean isSameDate(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2
                .get(Calendar.DAY_OF_MONTH);

        return isSameDate;
    }



    /**
     * 格式化时间
     */
    public static String formatTime(String time) {
        // The string must be decimal milliseconds; Long.parseLong throws NumberFormatException on
        // anything else, and the pattern puts two spaces between date and time.
        Long millis = Long.parseLong(time);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date(millis);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 格式化时间
     */
    public static String formatTime2(String time) {
        // Same parsing as formatTime, but the output drops the year and seconds, leaving month-day
        // hour:minute.
        Long millis = Long.parseLong(time);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "MM-dd HH:mm");
        Date curDate = new Date(millis);
        String str = formatter.format(curDate);
        return str;
    }
    /**
     * 格式化时间
     */
    public static String formatTimeNYR(String time) {
        Long millis = Long.parseLong(time);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date curDate = new Date(millis);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 格式化时间
     */
    public static String getCurrentTime() {
        // Formats the current clock as a year-month-day string, with no time of day.
        long now = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date curDate = new Date(now);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 格式化时间
     */
    public static String getCurrentTime(String datet) {
        // This overload ignores the current time and formats the given millisecond string as
        // hour:minute only.
        long millis = Long.parseLong(datet);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "HH:mm");
        Date curDate = new Date(millis);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 格式化时间(**前)，自定义输出的格式
     */
    public static String getTimeAgo(String time) {

        // The input is in seconds, so it is scaled to milliseconds for formatting, and spacTime is
        // the age in seconds.
        long createTime = Long.parseLong(time)*1000;
        long currentTime = System.currentTimeMillis();

        long spacTime = (currentTime - createTime) / 1000;// 单位为秒

        String returnTime;
        // An age from 0 through 86400 s shows HH:mm; strictly between one and two days gets the 昨天
        // prefix; 172800 s or more falls to the full date branch. For example an input 90000 s old
        // passes the second test (86400 < 90000 < 172800) and gives 昨天 plus its hour and minute.
        if (spacTime >= 0 && spacTime <= DAY_SCEONDS) { // 在一天之内
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = new Date(createTime);
            returnTime = sdf.format(date);
        } else if (spacTime < DAY_SCEONDS * 2 && spacTime > DAY_SCEONDS) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = new Date(createTime);
            returnTime = "昨天 " + sdf.format(date);
        } else if (spacTime <= 0) {
            returnTime = "未知";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(createTime);
            returnTime = sdf.format(date);
        }
        return returnTime;
    }

    /**
     *将String类型yyyyMMdd转换成Long
     */
    public static Long stringDataToLong(String data) {
        // Parses yyyyMMdd text to local midnight in milliseconds; unlike getLongTimeForString, a
        // parse failure is rethrown as IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(data);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return date.getTime();
    }

    /**
     * 获取年
     */
    public static String getYear(String data) {
        // The String overloads here and below parse decimal milliseconds first; the Long overloads
        // hand the boxed value to format, which accepts a Number as a millisecond timestamp.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        return simpleDateFormat.format(Long.parseLong(data));
    }
    /**
     * 获取年
     */
    public static String getYear(Long data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String time = simpleDateFormat.format(data);
        return time;
    }
    /**
     * 获取月
     */
    public static String getMonth(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        return simpleDateFormat.format(Long.parseLong(data));
    }

    /**
     * 获取月
     */
    public static String getMonth(Long data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        return simpleDateFormat.format(data);
    }
    /**
     * 格式化时间(月和年)
     */
    public static String getYueNian(String time) {
        // Month before year, separated by a slash.
        Long millis = Long.parseLong(time);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "MM/yyyy");
        Date curDate = new Date(millis);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 获取天
     */
    public static String getDays(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        return simpleDateFormat.format(Long.parseLong(data));
    }
    /**
     * 获取天
     */
    public static String getDays(Long data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        String day = simpleDateFormat.format(data);
        return day;
    }

    /**
     * 获取时
     */
    public static String getHour(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        return simpleDateFormat.format(Long.parseLong(data));
    }
    /**
     * 获取时
     */
    public static String getHour(Long data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String hour = simpleDateFormat.format(data);
        return hour;
    }
    /**
     * 获取分
     */
    public static String getMinute(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm");
        return simpleDateFormat.format(Long.parseLong(data));
    }
    /**
     * 获取分
     */
    public static String getMinute(Long data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm");
        String minute = simpleDateFormat.format(data);
        return minute;
    }
    /**
     * 获取月日
     */
    public static String getyuetian(Long data) {
        // Gives month and day only, with no year or time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        String monthDay = simpleDateFormat.format(data);
        return monthDay;
    }
    /**
     * 获取时分
     */
    public static String getfenmiao(Long data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String hourMinute = simpleDateFormat.format(data);
        return hourMinute;
    }
    /**
     * 获取秒
     */
    public static String getSecond(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss");
        return simpleDateFormat.format(Long.parseLong(data));
    }
    /**
     * 获取秒
     */
    public static String getSecond(Long data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss");
        String second = simpleDateFormat.format(data);
        return second;
    }

    /**
     * 格式化时间：年月日
     */
    public static String formatNewsData(Long time) {
        // Null and 0 both mean no time and give an empty string instead of the epoch date;
        // formatNewsData2 and formatCommentData use the same guard.
        if (time!=null&&time!= 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(new Date(time));
        } else {
            return "";
        }
    }

    /**
     * 格式化时间：年月日 时分
     */
    public static String formatNewsData2(Long time) {
        if (time!=null&&time!= 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(new Date(time));
        } else {
            return "";
        }
    }


    /**
     * 格式化评论时间
     */
    public static String formatCommentData(Long time) {
        if (time!=null&&time!= 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            return sdf.format(new Date(time));
        } else {
            return "";
        }
    }

    /**
     * 获取评论时间 格式 yyyy-MM-dd HH:mm
     */
    public static String getCommentTimer(long time) {
        // No guard here, so 0 formats as the epoch in the local zone.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");

        String sd = sdf.format(new Date(time));// 时间戳转换成时间

        return sd;
    }

    /**
     * 获取时间 格式 yyyy-MM-dd
     */
    public static String getTimer(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");

        String sd = sdf.format(new Date(time));// 时间戳转换成时间

        return sd;
    }


    public static String formatReceiveTime(String times){
        String time = "";
        // Null or empty input gives the empty string; any other text must be decimal milliseconds
        // and is shown as hour:minute.
        if(times==null||times.isEmpty()){
            return time;
        }else{
            Long times2=Long.parseLong(times);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(new Date(times2));
        }
    }

    /**
     * 是否超时
     */
    public static boolean isOutTime(String times){
        // True means timed out: null or empty input counts as timed out, and the result is false
        // only when the millisecond timestamp is at most DAY (86400000 ms) before now; a future
        // timestamp gives a negative difference and so counts as not timed out.
        boolean result=true;//超时
        if(times==null||times.isEmpty()){
            result=true;//超时
        }else{
            //老时间戳
            Long time=Long.parseLong(times);
            //新时间戳
            Long timeNow=System.currentTimeMillis();
            //差值
            if(timeNow-time<=DAY){
                result=false;
            }
            return result;
        }
        return result;
    }
    /**
     * 是否超时
     */
    public static boolean isOutTime(long time){
        boolean result=true;//超时
        // A value of 0 counts as timed out; otherwise the input is in seconds and compared with
        // now in seconds, so 86400 s old is still false and 86401 s old is true.
        if(time==0){
            result=true;//超时
        }else{
            //新时间戳
            Long timeNow=System.currentTimeMillis()/1000;
            //差值
            if(timeNow-time <= (DAY_SCEONDS)){
                result=false;
            }
            return result;
        }
        return result;
    }

    /**
     * 根据选择时间获取long时间
     */
    public static long getLongTimeForString(String inputDate) {
        // date starts as now, so when the yyyyMMdd text fails to parse, the stack trace is printed
        // and the current time is returned rather than throwing.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            date = sdf.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 获取倒计时
     */
    public static String getCountdown(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "mm:ss");
        // UTC keeps a millisecond duration from being shifted by the local offset, so 125000
        // formats as 02:05; only minutes and seconds are shown, so 3725000 (1 h 2 min 5 s) also
        // gives 02:05.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(time);

    }
    /**
     * 获取倒计时  秒显示0
     */
    public static String getMillisecond(long time) {
        // Formats only the seconds field of the value, e.g. 65000 gives 05.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "ss");
        return sdf.format(time);

    }

    /**
     * 获取拍卖时间 格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getAuctionTimer(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        String sd = sdf.format(new Date(time));// 时间戳转换成时间

        return sd;
    }

    /**
     * 直播时间用时间戳来转换
     */
    public static String formatLiveTime(Long l) {
        // Converts milliseconds to a zero-padded hours:minutes:seconds duration by carrying
        // seconds into minutes and minutes into hours: 3725000 ms is 3725 s, then 62 min 5 s, then
        // 1 h 2 min, giving 01:02:05. intValue keeps only 32 bits, so the input must stay below
        // Integer.MAX_VALUE ms; hours are not capped.
        int hour = 0;
        int minute = 0;
        int second = l.intValue() / 1000;
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return getTwoLength(hour) + ":" + getTwoLength(minute) + ":" + getTwoLength(second);
    }

    /**
     * Pads values below 10 with a leading zero, e.g. 5 gives 05; larger values are unchanged.
     */
    private static String getTwoLength(final int data) {
        return data < 10 ? "0" + data : "" + data;
    }

    /**

     * 获得当前日期对应的星期

     */

    public static String getWeekOfDate() {

        String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",

                "星期六" };
        Calendar cal = Calendar.getInstance();
        Date taday = new Date(System.currentTimeMillis());
        cal.setTime(taday);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekDays
        // starting at 星期日.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (w < 0)
            w = 0;

        return weekDays[w];

    }
}
