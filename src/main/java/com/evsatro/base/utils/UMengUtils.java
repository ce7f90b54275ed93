package com.evsatro.base.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng statistics of the pages.
 */
public class UMengUtils {

    private UMengUtils() {
    }

    /**
     * Counts the event eventId of a page, with its name and value.
     */
    public static void pageStatistics(Context context, String pageName, String eventId, String eventName, String eventValue) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageName);
        params.put("name", eventName);
        params.put("value", eventValue);
        MobclickAgent.onEventObject(context, eventId, params);
    }
}
