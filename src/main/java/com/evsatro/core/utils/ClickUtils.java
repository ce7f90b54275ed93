/*
 * Reports true for any call within 500 ms of the last accepted call, using one timestamp shared by
 * all callers; rejected calls leave the timestamp unchanged.
 */
package com.evsatro.core.utils;

/**
 * @description 避免点击两次
 */
public class ClickUtils {
    private static long lastClickTime;
    public static boolean isFastClick() {
        synchronized (ClickUtils.class) {
            long currentTime = System.currentTimeMillis();
            long timeD = currentTime - lastClickTime;
            if (timeD < 500) {
                return true;
            }
            lastClickTime = currentTime;
            return false;
        }
    }
}
