/*
 * Decides when a guide popup may show, using two preference values: a never-show flag and the last
 * close time in milliseconds, stored as a string. onGuideClosed starts a three-day wait,
 * setNeverShowAgain hides the popup for good, and resetGuideState restores both defaults. The
 * other methods read the same keys to report status.
 */
package com.evsatro.base.utils;

import com.evsatro.core.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 引导管理工具类
 */
public class GuideManager {

    private static final String KEY_LAST_CLOSE_TIME = "guide_last_close_time";
    private static final String KEY_NEVER_SHOW_AGAIN = "guide_never_show_again";
    private static final int SHOW_INTERVAL_DAYS = 3;

    /**
     * 检查是否应该显示引导弹窗
     * @return true表示应该显示，false表示不应该显示
     */
    public boolean shouldShowGuide() {
        // 检查是否设置了永久不显示
        String neverShowAgain = SPUtils.getInstance().getString(KEY_NEVER_SHOW_AGAIN, "false");
        if (neverShowAgain.equals("true")) {
            return false;
        }

        // 检查上次关闭时间
        String lastCloseTimeStr = SPUtils.getInstance().getString(KEY_LAST_CLOSE_TIME, "0");
        // A stored value that is not a decimal long makes parseLong throw. "0" marks that the
        // popup was never closed.
        long lastCloseTime = Long.parseLong(lastCloseTimeStr);
        
        // 如果从未关闭过，应该显示
        if (lastCloseTime == 0) {
            return true;
        }

        // 计算距离上次关闭的天数
        long currentTime = System.currentTimeMillis();
        // toDays rounds down, so a close 2.9 days ago counts as 2 and the popup stays hidden until
        // 3 full days have passed.
        long daysSinceClose = TimeUnit.MILLISECONDS.toDays(currentTime - lastCloseTime);
        
        // 如果已满3天，应该显示
        return daysSinceClose >= SHOW_INTERVAL_DAYS;
    }

    /**
     * 记录引导弹窗被关闭的时间
     */
    public void onGuideClosed() {
        long currentTime = System.currentTimeMillis();
        SPUtils.getInstance().put(KEY_LAST_CLOSE_TIME, String.valueOf(currentTime));
    }

    /**
     * 设置永久不再显示
     */
    public void setNeverShowAgain() {
        SPUtils.getInstance().put(KEY_NEVER_SHOW_AGAIN, "true");
    }

    /**
     * 重置引导状态
     */
    public void resetGuideState() {
        SPUtils.getInstance().put(KEY_LAST_CLOSE_TIME, "0");
        SPUtils.getInstance().put(KEY_NEVER_SHOW_AGAIN, "false");
    }

    /**
     * 获取距离下次显示还需要的天数
     * @return 剩余天数，如果可以显示则返回0
     */
    public long getDaysUntilNextShow() {
        String lastCloseTimeStr = SPUtils.getInstance().getString(KEY_LAST_CLOSE_TIME, "0");
        long lastCloseTime = Long.parseLong(lastCloseTimeStr);
        
        if (lastCloseTime == 0) {
            return 0;
        }

        long currentTime = System.currentTimeMillis();
        long daysSinceClose = TimeUnit.MILLISECONDS.toDays(currentTime - lastCloseTime);
        
        // Ignores the never-show flag. For a close 1.5 days ago, toDays gives 1 and 3 - 1 = 2;
        // after 5 days, 3 - 5 is clamped to 0.
        return Math.max(0, SHOW_INTERVAL_DAYS - daysSinceClose);
    }

    /**
     * 获取上次关闭时间的格式化字符串
     * @return 格式化的时间字符串，如果从未关闭过返回"从未关闭"
     */
    public String getLastCloseTimeFormatted() {
        String lastCloseTimeStr = SPUtils.getInstance().getString(KEY_LAST_CLOSE_TIME, "0");
        long lastCloseTime = Long.parseLong(lastCloseTimeStr);
        
        if (lastCloseTime == 0) {
            return "从未关闭";
        }

        // Uses the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(lastCloseTime));
    }
}
