/*
 * Builds click-tracking events as nested maps and posts them with commonClickHit through
 * BaseApiService.CommonClickHit. Each builder fills in the global id, the page URL, a timestamp,
 * target info, optional track parameters, device info and the user id. The view-based builder
 * takes element details from the View, while the text-based ones take them from the caller.
 * Exceptions thrown while building or sending are caught and dropped, and the request's errors and
 * results are ignored, so tracking does not interrupt the click handler.
 */
package com.evsatro.base.utils;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @desc: 点击事件追踪配置
 */
public class ClickEventTracker {

    public static void trackClickEvent(View view,String pageUrl, Map xy){
        // Sends the event without an event name, so no eventName is added to xy.
        trackClickEventWithName(null,view,pageUrl,xy);
    }

    /**
     * 监听
     * @param eventName 事件名，非空且有追踪参数时写入追踪参数
     * @param view 被点击的view
     * @param pageUrl 当前页面路径
     * @param xy 追踪参数
     */
    public static void trackClickEventWithName(String eventName,View view,String pageUrl, Map xy){
        // A null view sends nothing.
        if (view == null) return;
        try {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("global_id",MemoryManagerUtils.getInstance().getGlobalId());
            eventData.put("eventType", "click");
            eventData.put("elementType", view.getClass().getSimpleName());
            eventData.put("pageUrl", pageUrl);
            eventData.put("timestamp", System.currentTimeMillis());

            // 目标元素信息
            Map<String, Object> targetInfo = new HashMap<>();
            targetInfo.put("tagName", view.getClass().getSimpleName());
            // className is the simple name of the view's Context class rather than the view's own
            // class.
            targetInfo.put("className", view.getContext().getClass().getSimpleName());
            // Uses the resource entry name when the view has a resource id, otherwise the string "null".
            targetInfo.put("id", getIdName(view));
            targetInfo.put("textContent",view.getContentDescription()!=null?view.getContentDescription().toString():"null"); // view的内容描述
            eventData.put("targetInfo", targetInfo);
            if (xy!=null){
                // Writes eventName into the caller's own xy map, so the caller sees that change
                // after the call.
                if (eventName!=null){
                    xy.put("eventName",eventName);
                }
                eventData.put("trackParams",xy);
            }
            eventData.put("deviceInfo",getDeviceInfo());
            eventData.put("userId", PanZhiUtils.getUserId());
            commonClickHit(eventData);
        }catch (Exception e){

        }
    }

    /**
     * 监听
     * @param textContent 点击的view文本
     * @param elementType 实体类型
     * @param pageUrl 当前页面路径
     * @param timeTamp 当次点击时间戳
     * @param xy 追踪参数
     */
    public static void trackClickEvent(String textContent, String elementType, String pageUrl, long timeTamp, Map xy){
        // Uses the caller-supplied timestamp instead of the current time, and it sends no view id,
        // no content description and no top-level elementType.
        try {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("global_id",MemoryManagerUtils.getInstance().getGlobalId());
            eventData.put("eventType", "click");
            eventData.put("pageUrl", pageUrl);
            eventData.put("timestamp", timeTamp);

            Map<String, Object> targetInfo = new HashMap<>();
            targetInfo.put("textContent",textContent); // 按钮上的文字
            targetInfo.put("elementType", elementType);
            eventData.put("targetInfo", targetInfo);
            if (xy!=null){
                eventData.put("trackParams",xy);
            }

            eventData.put("deviceInfo",getDeviceInfo());
            eventData.put("userId", PanZhiUtils.getUserId());
            commonClickHit(eventData);
        }catch (Exception e){

        }

    }

    /**
     * 监听
     * @param textContent 点击的view文本
     * @param elementType 实体类型
     * @param pageUrl 当前页面路径
     * @param xy 追踪参数
     */
    public static void trackClickEvent(String textContent, String elementType, String pageUrl,Map xy){
        try {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("global_id",MemoryManagerUtils.getInstance().getGlobalId());
            eventData.put("eventType", "click");
            eventData.put("pageUrl", pageUrl);
            eventData.put("timestamp", System.currentTimeMillis());

            Map<String, Object> targetInfo = new HashMap<>();
            targetInfo.put("textContent",textContent); // 按钮上的文字
            targetInfo.put("elementType", elementType);
            eventData.put("targetInfo", targetInfo);
            if (xy!=null){
                eventData.put("trackParams",xy);
            }
            eventData.put("deviceInfo",getDeviceInfo());
            eventData.put("userId", PanZhiUtils.getUserId());
            commonClickHit(eventData);
        }catch (Exception e){

        }

    }

    /**
     * 监听点击
     * @param textContent 当前点击的按钮内容
     * @param elementType 元素类型
     * @param pageUrl 页面路径
     * @param xy 追踪参数
     */
    public static void trackClickEventNew(String textContent, String elementType, String pageUrl,Map xy){
        try {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("global_id",MemoryManagerUtils.getInstance().getGlobalId());
            eventData.put("eventType", "click");
            eventData.put("pageUrl", pageUrl);
            eventData.put("timestamp", System.currentTimeMillis());

            Map<String, Object> targetInfo = new HashMap<>();
            targetInfo.put("textContent",textContent); // 按钮上的文字
            targetInfo.put("elementType", elementType);
            eventData.put("targetInfo", targetInfo);
            // Always sends trackParams, creating an empty map when xy is null.
            if (xy==null){
                xy=new HashMap();
            }
            // Overwrites any eventName already in xy with textContent.
            xy.put("eventName",textContent);
            eventData.put("trackParams",xy);
            eventData.put("deviceInfo",getDeviceInfo());
            eventData.put("userId", PanZhiUtils.getUserId());
            commonClickHit(eventData);
        }catch (Exception e){

        }

    }

    private static String getIdName(View view){
        if (view.getId() == View.NO_ID) return "null";
        try {
            // Resources.getResourceName returns the full "package:type/entry" form.
            return view.getResources().getResourceName(view.getId());
        }catch (Resources.NotFoundException e){
            return "null";
        }
    }

    /**
     * 获取设备信息
     */
    private static Map getDeviceInfo(){
        // A failure partway through returns the map with only the fields filled so far.
        Map<String, Object> deviceInfo = new HashMap<>();
        try {
            deviceInfo.put("deviceModel",Build.MODEL); // 手机型号
            deviceInfo.put("osVersion",Build.VERSION.RELEASE); // Android 版本
            deviceInfo.put("versionCode",VersionUtils.getVersionCode()); // 应用版本号
            deviceInfo.put("versionName",VersionUtils.getVersionName()); // 应用版本名称
        }catch (Exception e){

        }
        return deviceInfo;
    }


    /**
     * 全局埋点
     */
    @SuppressLint("CheckResult")
    public static void commonClickHit(Map params){
        // No lifecycle binding is applied here, so the request continues after the calling screen
        // goes away; both the result and any error are discarded.
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .CommonClickHit(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onError(Throwable throwable) {
                    }
                    @Override
                    public void onResult(Object str) {//发送成功
                    }
                });
    }

    /**
     * Uses org.json's JSONObject, not the fastjson class used elsewhere in these utilities.
     */
    public interface OnTrackListener {
        void onTrack(JSONObject eventProperties);
    }

}
