// Stand-in for the ByteDance labcv face SDK: its result callbacks the app implements.
package com.bytedance.labcv.bytedcertsdk.callback;

import org.json.JSONObject;

public class SDKCallBack {

    private SDKCallBack() {
    }

    public interface ResultCallback {
        void onResultFinish(int code, String message, JSONObject data);
    }

    public interface StringResultCallback {
        void onResultFinish(String result);
    }
}
