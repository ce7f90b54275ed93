/*
 * Builds page-view analytics events as untyped maps and sends them through commonClickHit. Both
 * entry points collect the event fields, attach the map from getDeviceInfo and hand the result to
 * commonClickHit. That method subscribes to the CommonClickHit API call and ignores both its
 * result and any error.
 */
package com.evsatro.base.utils;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PageViewEventTracker {
    /**
     * 页面浏览埋点
     * @param fromPath 来源路由路径
     * @param toPath 目标路由路径
     */
    public static void trackPageViewEvent(String fromPath, String toPath) {
        // Any exception while building the map is caught and dropped, so a failing lookup such as
        // the global id skips the event silently instead of reaching the caller.
        try {
            // 构建事件数据
            Map eventData = new HashMap();
            eventData.put("eventType", "pageView");  // 事件类型：页面浏览
            eventData.put("fromPath", fromPath);       // 来源页面路径
            eventData.put("toPath", toPath);           // 目标页面路径
            eventData.put("timestamp", System.currentTimeMillis());  // 操作时间戳
            eventData.put("global_id", MemoryManagerUtils.getInstance().getGlobalId());
            eventData.put("deviceInfo", getDeviceInfo());
            // 上报点击数据
            commonClickHit(eventData);

        }catch (Exception e){

        }
    }

    public static void trackPageViewEventNew(String textContent, String elementType, String pageUrl, Map trackParams) {
        try {
            Map eventData = new HashMap();
            eventData.put("global_id", MemoryManagerUtils.getInstance().getGlobalId());
            eventData.put("eventType", "pageView");
            eventData.put("pageUrl", pageUrl);
            eventData.put("timestamp", System.currentTimeMillis());
            Map targetInfo = new HashMap();
            targetInfo.put("textContent", textContent);
            targetInfo.put("elementType", elementType);
            eventData.put("targetInfo", targetInfo);

            // A null trackParams is replaced with a fresh map; a non-null one is the caller's own
            // map and gets its eventName entry overwritten with textContent, which the caller sees
            // afterwards.
            if (trackParams == null){
                trackParams = new HashMap();
            }
            trackParams.put("eventName", textContent);

            eventData.put("trackParams", trackParams);
            eventData.put("deviceInfo", getDeviceInfo());
            // getUserId yields an empty string when no user info is stored, so events from
            // logged-out sessions carry userId "".
            eventData.put("userId", PanZhiUtils.getUserId());

            commonClickHit(eventData);
        } catch (Exception e) {

        }
    }




    private static Map getDeviceInfo(){
        Map deviceInfo = new HashMap();
        // Entries are added one at a time, so if a version lookup throws, the model and OS version
        // already put stay in the returned map; the method never returns null.
        try {
            // 设备基础信息
            deviceInfo.put("deviceModel", android.os.Build.MODEL);
            deviceInfo.put("osVersion", android.os.Build.VERSION.RELEASE);
            // APP 版本信息
            deviceInfo.put("versionCode", VersionUtils.getVersionCode());
            deviceInfo.put("versionName", VersionUtils.getVersionName());

        }catch (Exception e){

        }
        return deviceInfo;
    }



    public interface OnTrackListener {
        void onTrack(JSONObject eventData);
    }

    /**
     * 上报点击埋点数据
     * @param eventData 事件数据
     */
    public static void commonClickHit(Map eventData) {
        // The call is subscribed once with empty onResult and onError, so the response and any
        // failure are discarded and callers get no signal of success.
        RetrofitClient.getInstance().create(BaseApiService.class).CommonClickHit(eventData)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }
}
