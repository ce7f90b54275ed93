package com.evsatro.base.utils;

import android.os.Build;

import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Exposure events (something was shown) and exposure clicks, posted like the click and page-view
 * events of ClickEventTracker and PageViewEventTracker. A time of 0 or less (such as
 * ConstantsTagUtils.BROWSE_DURATION) stands for now.
 */
public class ExposureEventTracker {

    private ExposureEventTracker() {
    }

    /**
     * @param textContent what was shown, also the event's name
     * @param pageUrl     the page it was shown on
     * @param time        when
     * @param trackParams the event's own parameters, or null
     */
    public static void ExposureEvent(String textContent, String pageUrl, long time, Map trackParams) {
        send("exposure", textContent, pageUrl, time, trackParams);
    }

    public static void ExposureClickEvent(String textContent, String pageUrl, long time, Map trackParams) {
        send("exposureClick", textContent, pageUrl, time, trackParams);
    }

    /**
     * An exposure click named after its page.
     */
    public static void ExposureClickEvent(String pageUrl, long time, Map trackParams) {
        send("exposureClick", pageUrl, pageUrl, time, trackParams);
    }

    private static void send(String eventType, String textContent, String pageUrl, long time, Map trackParams) {
        try {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("global_id", MemoryManagerUtils.getInstance().getGlobalId());
            eventData.put("eventType", eventType);
            eventData.put("pageUrl", pageUrl);
            eventData.put("timestamp", time > 0 ? time : System.currentTimeMillis());
            Map<String, Object> targetInfo = new HashMap<>();
            targetInfo.put("textContent", textContent);
            eventData.put("targetInfo", targetInfo);
            Map<String, Object> params = new HashMap<>();
            if (trackParams != null) {
                params.putAll(trackParams);
            }
            params.put("eventName", textContent);
            eventData.put("trackParams", params);
            Map<String, Object> deviceInfo = new HashMap<>();
            deviceInfo.put("deviceModel", Build.MODEL);
            deviceInfo.put("osVersion", Build.VERSION.RELEASE);
            deviceInfo.put("versionCode", VersionUtils.getVersionCode());
            deviceInfo.put("versionName", VersionUtils.getVersionName());
            eventData.put("deviceInfo", deviceInfo);
            eventData.put("userId", PanZhiUtils.getUserId());
            PageViewEventTracker.commonClickHit(eventData);
        } catch (Exception e) {
            // tracking never throws into the screen that reports
        }
    }
}
