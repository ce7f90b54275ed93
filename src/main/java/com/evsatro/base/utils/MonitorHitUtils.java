/*
 * Sends monitoring requests and keeps two things in shared preferences: a click tally and a JSON
 * list of clicked events. clickBurialPoint adds one to the tally under "BURIAL_POINT", appends the
 * event under "BURIAL_POINT_COUNT_DATA", then checks the threshold of six.
 */
package com.evsatro.base.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;

public class MonitorHitUtils {

    public static void newMonitorHit() {

    }

public static void monitorHit(CommonRequest commonRequest) {

    // The request goes through the shared scheduler and exception transformers, and its result is
    // ignored.
    RetrofitClient.getInstance().create(BaseApiService.class)
            .monitorHit(commonRequest)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(new ApiDisposableObserver() {
                @Override
                public void onResult(Object result) {
                }
            });
}

    public static int getClickCount() {
        int clickCount = SPUtils.getInstance().getInt("BURIAL_POINT", 0);
        return clickCount;
    }

    public static void saveBurialPointCount(int clickCount) {
        int preClickcount=getClickCount();
        // Adds to the stored total instead of replacing it: a stored 4 plus 1 writes 5.
        SPUtils.getInstance().put("BURIAL_POINT", (preClickcount + clickCount));
        return;
    }


    public static void clickBurialPoint(Context mContext,String event,String eventId) {
        MonitorHitUtils.saveBurialPointCount(1);

        MonitorHitUtils.saveBurialPointEvenData(event,eventId);

        MonitorHitUtils.judgeBurialPointCount();

    }

    public static boolean judgeBurialPointCount(){
        // A count of 5 gives false; 6 or more gives true.
        if (MonitorHitUtils.getClickCount() >= 6) {
            return true;
        }
        return false;

    }
    //事件事件id
    public static void saveBurialPointEvenData(String event,String eventId){
        //首先取出原先的数组，再将新数据放进去

        JSONArray newJSONArray = new JSONArray();
        JSONArray recallArray = new JSONArray();

        // Read-modify-write: the stored array is loaded, one {event, eventId} object is added at
        // its end, and the whole array is written back. A null parse result starts a new array.
        if (getBurialPointEvenData() != null) {
            recallArray = getBurialPointEvenData();
        }
        JSONObject object = new JSONObject();
        object.put("event", event);
        object.put("eventId", eventId);
        newJSONArray.add(object);

        recallArray.addAll(newJSONArray);

        SPUtils.getInstance().put("BURIAL_POINT_COUNT_DATA", JSON.toJSONString(recallArray));


    }
    public static JSONArray getBurialPointEvenData() {
        String recallData = SPUtils.getInstance().getString("BURIAL_POINT_COUNT_DATA", "");
        return JSON.parseArray(recallData);
    }

}
