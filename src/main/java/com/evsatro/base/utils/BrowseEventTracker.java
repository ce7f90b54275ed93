/*
 * Reports page-view events. browseClickEvent builds a map with the time spent on the page, the
 * global id, page URL and title, optional tracking params and device details. commonClickHit then
 * posts that map through the API service using the shared scheduler and error transformers. Both
 * the result and any error are ignored, and an exception thrown while building or sending the body
 * is caught, so reporting exceptions do not reach the caller.
 */
package com.evsatro.base.utils;

import android.os.Build;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BrowseEventTracker {

    public interface OnTrackListener {
        void onTrack(JSONObject Objects);
    }



    public static void browseClickEvent(String pageUrl, String pageTitle,long enter_time, Map trackParams) {
        try {
            Map body=new HashMap();
            // Duration is added only when the clock is past the entry time, so an entry time equal
            // to or later than now sends no duration field. For example, entering at 1000 and
            // reporting at 4000 sends 3000.
            if(System.currentTimeMillis()> enter_time){
                body.put("duration",System.currentTimeMillis()-enter_time);
            }
            body.put("global_id", MemoryManagerUtils.getInstance().getGlobalId());
            body.put("eventType", "pageRefresh");
            body.put("pageUrl", pageUrl);
            body.put("timestamp", System.currentTimeMillis());
            body.put("pageTitle", pageTitle);
            if(trackParams!=null) {
                // The caller's map is nested whole under "trackParams" rather than merged into the
                // top-level body.
                body.put("trackParams", trackParams);
            }
            body.put("deviceInfo", getDeviceInfo());
            commonClickHit(body);
        } catch (Exception e) {
        }
    }


    private static Map getDeviceInfo() {
        Map specificRule=new HashMap();
        // Device and version lookups sit inside the try, so a failure there still returns the
        // fields already filled.
        try {
            specificRule.put("deviceModel", Build.MODEL);
            specificRule.put("osVersion", Build.VERSION.RELEASE);
            specificRule.put("versionCode", VersionUtils.getVersionCode());
            specificRule.put("versionName", VersionUtils.getVersionName());
        } catch (Exception e) {
        }
        return specificRule;
    }


    public static void commonClickHit(Map header){
        RetrofitClient.getInstance().create(BaseApiService.class).CommonClickHit(header)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object response) {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

}
