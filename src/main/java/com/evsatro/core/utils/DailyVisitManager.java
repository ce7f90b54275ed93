/*
 * Tracks, per module key, whether a call is the first of the current calendar day, keeping the
 * last visit in the private preferences file "daily_visit". Each check reads the stored value and
 * compares it with today in the default time zone. When the day differs, it records today and
 * returns true, so the check itself marks the visit.
 */
package com.evsatro.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DailyVisitManager {

    private static final String PREFS_NAME = "daily_visit";
    private static final String KEY_LAST_VISIT_TIMESTAMP = "last_visit_timestamp_";

    /**
     * 检查指定模块当天是否第一次交互
     * @param context 上下文
     * @param moduleKey 模块标识（用于区分不同模块）
     * @return 如果是当天第一次交互返回true，否则返回false
     */
    public static boolean isFirstVisitToday(Context context, String moduleKey) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key yields 0, the epoch, so the first call for a module returns true.
        long lastVisitTimestamp = prefs.getLong(KEY_LAST_VISIT_TIMESTAMP + moduleKey, 0);

        // 获取当前时间的日历实例
        Calendar currentCal = Calendar.getInstance();
        // 获取上次交互时间的日历实例
        Calendar lastVisitCal = Calendar.getInstance();
        // Year must match too, since Jan 1 of 2023 and of 2024 share DAY_OF_YEAR 1.
        lastVisitCal.setTimeInMillis(lastVisitTimestamp);

        // 比较年和年中日
        boolean isSameDay = (currentCal.get(Calendar.YEAR) == lastVisitCal.get(Calendar.YEAR))
                && (currentCal.get(Calendar.DAY_OF_YEAR) == lastVisitCal.get(Calendar.DAY_OF_YEAR));

        // 如果不是当天，更新最后交互时间
        if (!isSameDay) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_LAST_VISIT_TIMESTAMP + moduleKey, System.currentTimeMillis());
            editor.apply();
        }

        return !isSameDay;
    }

    /**
     * 基于日期字符串比较的版本
     */
    public static boolean isFirstVisitTodayByDate(Context context, String moduleKey) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String lastVisitDate = prefs.getString(KEY_LAST_VISIT_TIMESTAMP + moduleKey, "");

        String currentDate = getCurrentDate();
        // An absent value is "", which never equals a yyyy-MM-dd date, so the first call returns
        // true.
        boolean isFirstVisit = !lastVisitDate.equals(currentDate);

        if (isFirstVisit) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_LAST_VISIT_TIMESTAMP + moduleKey, currentDate);
            editor.apply();
        }

        return isFirstVisit;
    }

    /**
     * 获取当前日期字符串（格式：yyyy-MM-dd）
     */
    private static String getCurrentDate() {
        // Only year, month and day are formatted, so all times on one local date yield equal
        // strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }
}
