// Stand-in for Alipay ZIM face verification: no face verification service here, so there is no device info and every verification ends in a system error.
package com.alipay.face.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ZIMFacade {

    /** Result code of every verification: the service cannot run. */
    private static final int CODE_SYSTEM_ERROR = 1001;

    public interface ZIMFacadeCallback<T> {
        boolean response(T response);
    }

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    /** Empty: there is no device information for the verification service. */
    public static String getMetaInfos(Context context) {
        return "";
    }

    /** The callback hears the system error on the main thread. */
    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams,
                       ZIMFacadeCallback<ZIMResponse> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.response(new ZIMResponse(CODE_SYSTEM_ERROR)));
    }
}
