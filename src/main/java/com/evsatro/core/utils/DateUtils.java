package com.evsatro.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and time helpers in the device's time zone. The server writes times as
 * "yyyy-MM-dd HH:mm:ss"; stamps are epoch milliseconds.
 */
public final class DateUtils {

    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE = "yyyy-MM-dd";

    private static final String[] LENIENT_FORMATS = {FORMAT_DATE_TIME, "yyyy-MM-dd HH:mm", FORMAT_DATE};

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtils() {
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        return format;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to a stamp; 0 when the text is empty or in another form.
     */
    public static long dateToStamp(String time) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return format(FORMAT_DATE_TIME).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Like dateToStamp, and also takes "yyyy-MM-dd HH:mm" and "yyyy-MM-dd".
     */
    public static long dateTostamp(String time) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        for (String pattern : LENIENT_FORMATS) {
            try {
                return format(pattern).parse(time.trim()).getTime();
            } catch (ParseException ignored) {
                // next form
            }
        }
        return 0;
    }

    public static long dateTostampNew(String time) {
        return dateTostamp(time);
    }

    /**
     * A stamp given as text ("1700000000000") to "yyyy-MM-dd HH:mm:ss"; "" when it is not a number.
     */
    public static String stampToDate(String stamp) {
        return stampToDate(stamp, FORMAT_DATE_TIME);
    }

    public static String stampToDate(String stamp, String pattern) {
        try {
            return format(pattern).format(new Date(Long.parseLong(stamp.trim())));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static Date stringToDate(String time, String pattern) {
        try {
            return format(pattern).parse(time);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    public static String dateToString(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /**
     * The device clock corrected by the offset to the server that the launch screen stores as
     * "timeDifference" (device minus server).
     */
    public static long getServerCurrentTimeMillis() {
        long difference;
        try {
            difference = Long.parseLong(String.valueOf(Utils.getTempData("timeDifference", 0)));
        } catch (NumberFormatException e) {
            difference = 0;
        }
        return System.currentTimeMillis() - difference;
    }

    public static String currentDateToYearMonthDay() {
        return format(FORMAT_DATE).format(new Date());
    }

    public static String getTodayDate() {
        return currentDateToYearMonthDay();
    }

    /**
     * A key that changes once a day: today's "yyyy-MM-dd".
     */
    public static String getDays() {
        return currentDateToYearMonthDay();
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getYyyymmdd(long stamp) {
        return format(FORMAT_DATE).format(new Date(stamp));
    }

    /**
     * Yesterday as "yyyy-MM-dd".
     */
    public static String getLastDayCommon() {
        return format(FORMAT_DATE).format(new Date(startOfDay(System.currentTimeMillis()) - DAY));
    }

    /**
     * Yesterday as "MM月dd日".
     */
    public static String getLastDay() {
        return format("MM月dd日").format(new Date(startOfDay(System.currentTimeMillis()) - DAY));
    }

    /**
     * "yyyy-MM-dd" to its weekday, "星期一" to "星期日"; "" when the date does not parse.
     */
    public static String getDayofWeek(String date) {
        Date parsed = stringToDate(date, FORMAT_DATE);
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return names[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static long getTodayStartTime() {
        return startOfDay(System.currentTimeMillis());
    }

    private static long startOfDay(long stamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isToday(long stamp) {
        return areOnSameDay(stamp, System.currentTimeMillis());
    }

    public static boolean areOnSameDay(long first, long second) {
        return startOfDay(first) == startOfDay(second);
    }

    /**
     * Calendar days from the first "yyyy-MM-dd HH:mm:ss" to the second (negative when the second
     * is earlier), whatever the hours: 23:59 to 00:01 next day is 1. 0 when either does not parse.
     */
    public static long calcIntervalDays(String first, String second) {
        long from = dateTostamp(first);
        long to = dateTostamp(second);
        if (from == 0 || to == 0) {
            return 0;
        }
        return Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY);
    }

    /**
     * True when the date "yyyy-MM-dd" first is not before second.
     */
    public static boolean compareDate(String first, String second) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE, Locale.CHINA);
        return !format.parse(first).before(format.parse(second));
    }

    /**
     * Compares a time of day "HH:mm" (or "HH:mm:ss") with the server clock: 2 while it is still
     * ahead, 1 once it is reached or passed, 0 when it does not parse.
     */
    public static int compareTime(String timeOfDay) {
        long deadline = dateTostamp(getYyyymmdd(getServerCurrentTimeMillis()) + " " + timeOfDay);
        if (deadline == 0) {
            return 0;
        }
        return deadline > getServerCurrentTimeMillis() ? 2 : 1;
    }

    /**
     * From 22:00 to midnight by the given server stamp.
     */
    public static boolean isNightTime(long serverTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(serverTime);
        return calendar.get(Calendar.HOUR_OF_DAY) >= 22;
    }

    /**
     * True once 72 hours have passed since the app was first installed.
     */
    public static boolean isMoreThan72Hours() {
        long installed = AppUtils.getFirstInstallTime(Utils.getContext());
        return System.currentTimeMillis() - installed > 72 * HOUR;
    }

    /**
     * How long ago a stamp lies: "刚刚" under a minute, then minutes, hours, days ("3天前"), and
     * the date "yyyy-MM-dd" from 30 days on.
     */
    public static String getTimeDescription(long stamp) {
        long diff = System.currentTimeMillis() - stamp;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return getYyyymmdd(stamp);
    }

    /**
     * An elapsed time within a day as "刚刚", "5分钟前" or "3小时前" (the caller appends "发布").
     */
    public static String formatRelativeTime(long diff) {
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        return diff / HOUR + "小时前";
    }

    /**
     * A duration as hours and minutes, "2小时5分钟"; under an hour only minutes, at least 1.
     */
    public static String formatTimeDiff(long diff) {
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return Math.max(minutes, 1) + "分钟";
    }
}
