/*
 * Throttles repeated clicks by comparing the current time with the last accepted click. Both
 * overloads share lastClickTime, so an accepted click through either one starts the interval for
 * both.
 */
package com.evsatro.base.utils;

/**
 * 功能:防快速点击工具类
 *
 */

public class ButtonClickUtils {


    private static long lastClickTime;
    private static long interval = 1200;

    /**
     * 传点击间隔
     *
     * @param interval
     */
    public static void setInterval(long interval) {
        ButtonClickUtils.interval = interval;
    }


    /**
     * 判断两次点击的间隔，如果小于设定间隔，则认为是多次无效点击
     *
     * @return
     */
    public static boolean isFastClick() {
        // A rejected click does not update lastClickTime, so the window runs from the last
        // accepted click. With 1200 ms, clicks at 0, 1000 and 1300 are accepted, rejected and
        // accepted.
        if (System.currentTimeMillis() - lastClickTime < interval) {
            return true;
        } else {
            lastClickTime = System.currentTimeMillis();
            return false;
        }
    }

    private static int lastButtonId;

    /**
     * 判断同一按钮两次点击的间隔，如果小于设定间隔，则认为是多次无效点击
     *
     * @param buttonId
     * @return
     */
    public static boolean isFastClick(int buttonId) {
        // A click on a different button id is always accepted and becomes the tracked button.
        if (lastButtonId == buttonId && System.currentTimeMillis() - lastClickTime < interval) {
            return true;
        } else {
            lastClickTime = System.currentTimeMillis();
            lastButtonId = buttonId;
            return false;
        }
    }
}
