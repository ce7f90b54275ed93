// Stand-in for the ByteDance labcv face SDK: the credentials are taken, but no liveness check can run here, so every face check fails.
package com.bytedance.labcv.bytedcertsdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.model.CertConfigV2;

public class BytedFaceLiveManager {

    /** Result code of every face check: the check cannot run. */
    private static final int CODE_UNAVAILABLE = -1;

    private static final BytedFaceLiveManager INSTANCE = new BytedFaceLiveManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BytedFaceLiveManager() {
    }

    public static BytedFaceLiveManager getInstance() {
        return INSTANCE;
    }

    /** Keeping the credentials cannot fail: the callback hears a non-empty result on the main thread. */
    public void setSignAccessKeySecretAccessKey(Context context, String sessionToken, String accessKeyId,
                                                String secretAccessKey, SDKCallBack.StringResultCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onResultFinish("success"));
        }
    }

    /** The callback hears the failure on the main thread. */
    public void startFaceCert(Context context, CertConfigV2 config, String bytedToken, String clientConfig,
                              SDKCallBack.ResultCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onResultFinish(CODE_UNAVAILABLE, "人脸识别在此设备上不可用", null));
        }
    }
}
