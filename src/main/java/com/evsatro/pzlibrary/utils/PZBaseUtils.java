/*
 * Exposes string values from the native library pzLibrary through static native methods. The
 * static initializer loads that library when the class is first initialized, so the first call to
 * any of these methods triggers the load.
 */
package com.evsatro.pzlibrary.utils;

public class PZBaseUtils {
    static {
        System.loadLibrary("pzLibrary");
    }

    public static native String getAB();

    public static native String getKey();

    public static native String getAliLogAccessKeySecret();

    public static native String getAliLogAccessKeyId();

    public static native String getAliHttpDnsAccountID();

    public static native String getAliHttpDnsSecretKey();

    public static native String getAliHttpDnsAesSecretKey();

    public static native String getWXAppId();

    public static native String getWXSecret();

    public static native String getDecryptUidSecret();

}
