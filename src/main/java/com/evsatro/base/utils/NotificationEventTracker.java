/*
 * Reports one notification event by wrapping it as {"recalls": [{"event", "eventId"}]} and posting
 * that map through the recall API.
 */
package com.evsatro.base.utils;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationEventTracker {
    public static void stationNotifyEvent(String event,String eventId) {
        // Any exception while building or sending is swallowed, so callers never see a failure.
        try {
            Map<String, Object> recallMap = new HashMap<>();
            List<Map<String, String>> list = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            map.put("event", event);
            map.put("eventId", eventId);
            list.add(map);
            recallMap.put("recalls", list);
            recall(recallMap);
        } catch (Exception e) {
        }
    }
    public static void recall(Map<String,Object> data){
        // Both the result and error handlers are empty, so the request's outcome is dropped.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .recall(data)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
