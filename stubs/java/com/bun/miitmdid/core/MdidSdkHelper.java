// Stand-in for the MIIT MSA OAID SDK: no vendor identifier service here, so the certificate is refused and the listener hears that no ids are supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** What InitSdk returns: the device has no identifier service. */
    private static final int DEVICE_NOT_SUPPORTED = -1;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String certPem) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    /** Answers at once with no supplier, as a device without the service does. */
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(null);
        }
        return DEVICE_NOT_SUPPORTED;
    }
}
