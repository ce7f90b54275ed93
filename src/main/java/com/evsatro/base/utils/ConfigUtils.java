/*
 * Collects device identifiers and channel data for attribution and activation reports, and decides
 * the official-account switch state from two chained backend calls. config fetches a global config
 * string once, caches it in memory and, when it reads "TRUE", starts getUserInfo, whose answer
 * sets a static flag that is broadcast through Messenger and passed to one registered callback. A
 * boolean flag per request, each behind its own lock, keeps a second call from starting a
 * duplicate request while one is in flight. The report methods build parameter maps from
 * identifiers, stored channel values and the OAID and post them without waiting. The activation
 * device map is also saved as JSON in SPUtils, which isHaveDeviceInformation later checks.
 */
package com.evsatro.base.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.common.AttributionReportResultEntity;
import com.evsatro.base.common.PzWxUrlEntity;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.http.NetworkUtil;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AppUtils;
import com.evsatro.core.utils.DeviceIdUtil;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.PZChannelUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 配置工具类
 */
public class ConfigUtils {
    /**
     * Holds the first non-empty global config response; once set, config reapplies it and never
     * hits the network again. volatile makes the write from the response callback visible to later
     * readers.
     */
    private volatile String memCachedOfficialGlobalConfig;
    /**
     * Lock that makes reading the cache and testing and setting officialConfigLoading a single
     * step, so two concurrent callers cannot both start a request.
     */
    private final Object officialConfigGate = new Object();
    /**
     * True from the start of a config request until its doFinally runs; config calls made in that
     * window return at once and get no direct result.
     */
    private boolean officialConfigLoading;
    /**
     * Same gating scheme as the config lock, applied to the user info request.
     */
    private final Object officialUserInfoGate = new Object();
    private boolean officialUserInfoLoading;
    /**
     * Receives each newly decided switch value, alongside the Messenger broadcast.
     */
    public interface IOfficialAccountSwitchCallback {
        void onSwitchStatus(boolean switchStatus);
    }

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static ConfigUtils instance;
    /**
     * Only one listener is held; a later setter call replaces the earlier one, and null stops
     * callback delivery.
     */
    private IOfficialAccountSwitchCallback officialAccountSwitchCallback;
    public void setOfficialAccountSwitchCallback(IOfficialAccountSwitchCallback callback) {
        this.officialAccountSwitchCallback = callback;
    }
    public static ConfigUtils getInstance(){
        if (null == instance){
            instance = new ConfigUtils();
        }
        return instance;
    }
    /**
     * There are three outcomes: a cached value is applied right away, a request already in flight
     * makes the call return, or a new request is started. An empty response is never cached, so
     * the next call tries again.
     */
    public void config(final Context context){
        if (context == null) {
            return;
        }
        String cached;
        synchronized (officialConfigGate) {
            cached = memCachedOfficialGlobalConfig;
            if (!TextUtils.isEmpty(cached)) {
                // applyOfficialGlobalConfigResult runs while officialConfigGate is held; it may
                // start getUserInfo, which takes only the separate user info lock.
                applyOfficialGlobalConfigResult(context, cached);
                return;
            }
            if (officialConfigLoading) {
                return;
            }
            officialConfigLoading = true;
        }
        // doFinally clears the loading flag whether the request succeeds or fails, so a failed
        // request does not block later config calls.
        RetrofitClient.getInstance().create(BaseApiService.class).config(ConstantsTagUtils.WECHAT_OFFICIAL_GLOBAL_CONFIG)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doFinally(() -> {
                    synchronized (officialConfigGate) {
                        officialConfigLoading = false;
                    }
                }).subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String result) {
                        // An empty response leaves the cache empty and sends no notification.
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        // The cache is written before the result is applied, so any config call
                        // after this point takes the cached path.
                        memCachedOfficialGlobalConfig = result;
                        applyOfficialGlobalConfigResult(context, result);
                    }
                });
    }

    /**
     * Only the exact, case-sensitive string "TRUE" defers to the user info lookup. Any other
     * non-empty value, e.g. "FALSE" or "true", sets the switch to false at once and notifies both
     * the broadcast and the callback.
     */
    private void applyOfficialGlobalConfigResult(Context context, String result) {
        if (TextUtils.isEmpty(result) || context == null) {
            return;
        }
        if ("TRUE".equals(result)){
            getUserInfo(context);
        } else {
            // Writes the static field shared by all instances; the boolean itself is the message,
            // sent under the "main_official_account_switch" token.
            isOfficialAccountSwitch = false;
            Messenger.getDefault().send(isOfficialAccountSwitch, "main_official_account_switch");
            if (officialAccountSwitchCallback != null) {
                officialAccountSwitchCallback.onSwitchStatus(isOfficialAccountSwitch);
            }
        }
    }

    /**
     * Last decided switch value. It starts false and is written only by the config and user info
     * paths.
     */
    private static boolean isOfficialAccountSwitch = false;
    /**
     * Inverts the user's account state: a user who is already an official account gets false,
     * anyone else gets true. A null result leaves the flag unchanged and sends nothing.
     */
    private void getUserInfo(Context context){
        if (context == null) {
            return;
        }
        // Check and set of the loading flag under one lock, as in config; doFinally below releases
        // it on success and on failure.
        synchronized (officialUserInfoGate) {
            if (officialUserInfoLoading) {
                return;
            }
            officialUserInfoLoading = true;
        }
        RetrofitClient.getInstance().create(BaseApiService.class).userInfo()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doFinally(() -> {
                    synchronized (officialUserInfoGate) {
                        officialUserInfoLoading = false;
                    }
                }).subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity result) {
                        if (result != null) {
                            // Example: isOfficialAccount() true broadcasts false; false broadcasts
                            // true.
                            if (result.isOfficialAccount()){
                                isOfficialAccountSwitch = false;
                            } else {
                                isOfficialAccountSwitch = true;
                            }
                            Messenger.getDefault().send(isOfficialAccountSwitch, "main_official_account_switch");
                            if (officialAccountSwitchCallback != null) {
                                officialAccountSwitchCallback.onSwitchStatus(isOfficialAccountSwitch);
                            }
                        }
                    }
                });
    }

    /**
     * 推送点击收集接口 携带推送参数
     */
    public void pushClickHit(String policyId,String policyName){
        // PUSH_HINT is a static guard set before the request is sent. Repeated calls are dropped
        // while the request is in flight and after it succeeds, and onError clears it so a later
        // call can report again.
        if (ConstantsTagUtils.PUSH_HINT){
            return;
        }
        ConstantsTagUtils.PUSH_HINT = true;
        // Both values go in exactly as passed, including null, since HashMap accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("policyId",policyId);
        map.put("policyName",policyName);

        // The map travels as the action payload of the common request wrapper.
        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient
                .getInstance()
                .create(BaseApiService.class)
                .pushClickHit(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    // A successful response is ignored and PUSH_HINT stays set, so no further
                    // click reports are sent.
                    @Override
                    public void onResult(Boolean result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ConstantsTagUtils.PUSH_HINT = false;
                    }
                });
    }

    /**
     * 获取pz微信跳转地址链接
     */
    public void getPzWxUrl(){
        // The request carries an empty action map; only the response is used.
        Map<String, String> map = new HashMap<>();

        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient
                .getInstance()
                .create(BaseApiService.class)
                .getPzWxUrl(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PzWxUrlEntity>() {
                    @Override
                    public void onResult(PzWxUrlEntity result) {
                        // A null response or a blank open link is ignored, so any link stored
                        // earlier in MemoryManagerUtils stays in place.
                        if (result == null || !StringUtils.isNotEmpty(result.getOpenlink()))
                            return;

                        MemoryManagerUtils.getInstance().setPzWxUrl(result.getOpenlink());
                    }

                    // Errors are swallowed; the call is not retried here.
                    @Override
                    public void onError(Throwable ignored) {

                    }
                });
    }

    /***
     * 归因上报
     */
    public void attributionReport(String callbackType) {
        // Passes null for the pull-active code and business map, so both keys are left out of the
        // report.
        attributionReport(callbackType, null, null);
    }
    
    /***
     * 归因注册上报（支持拉活码和业务参数）
     */
    public void attributionReport(String callbackType, String pullActiveCode, Map<String, String> businessMap) {
        // Parameters are collected on the calling thread before the request is built, including
        // the default user agent and device identifiers.
        Map<String, Object> params = getAttributionData(callbackType, pullActiveCode, businessMap);

        RetrofitClient
                .getInstance()
                .create(BaseApiService.class)
                .attributionReport(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AttributionReportResultEntity>() {
                    @Override
                    public void onResult(AttributionReportResultEntity result) {
                        // Only callbackType "1" records the new-user event through PanZhiUtils;
                        // e.g. "0" succeeds without changing local state.
                        if (TextUtils.equals("1", callbackType)) {
                            PanZhiUtils.setReportedNewUserEvent(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ConstantsTagUtils.PUSH_HINT = false;
                    }
                });
    }

    /**
     * Uses the application context from BaseApplication for identifier and user-agent lookups, so
     * these methods need no caller context.
     */
    private static Context getApplicationContext(){
        return BaseApplication.getInstance().getApplicationContext();
    }

    /**
     * 归因上报、注册接口调用之归因上报参数信息
     *
     * @return {androidId, imei, callbackType=1注册, channelSource, deviceType, oaid, ip, ua, userId}
     */
    public Map<String, Object> getAttributionData(String callbackType) {
        // Same map without pullActiveCode or businessMap.
        return getAttributionData(callbackType, null, null);
    }
    
    /**
     * 归因上报、注册接口调用之归因上报参数信息（支持拉活码和业务参数）
     *
     * @param callbackType 回调类型（注册时为1）
     * @param pullActiveCode 拉活码（可选）
     * @param businessMap 业务参数（可选）
     * @return {androidId, imei, callbackType=1注册, channelSource, deviceType, oaid, ip, ua, userId, pullActiveCode, businessMap, firstInstallTime}
     */
    public Map<String, Object> getAttributionData(String callbackType, String pullActiveCode, Map<String, String> businessMap) {
        // Keys always present: androidId, callbackType, channelSource, deviceType, oaid, ip,
        // userId, ua and imei. pullActiveCode, businessMap and firstInstallTime are added only
        // when their conditions below hold.
        Map<String, Object> map = new ArrayMap<>();

        map.put("androidId", DeviceIdUtil.getAndroidId(getApplicationContext()));
        map.put("callbackType", callbackType);
        // The channelSource value is itself a JSON string from getOpenInstallHeader, stored as
        // text inside this map.
        map.put("channelSource", getOpenInstallHeader());
        // A code is added only when it is non-empty, so a blank code is omitted rather than sent
        // empty.
        if (StringUtils.isNotEmpty(pullActiveCode)) {
            map.put("pullActiveCode", pullActiveCode);
        }
        if (businessMap != null) {
            // The business map is nested as one object, not flattened; an empty but non-null map
            // is still sent.
            map.put("businessMap", businessMap);
        }
        map.put("deviceType", "Android"); // 操作系统类型：Android、IOS
        // A null OAID becomes "", so the oaid key always holds a string.
        String oaid = GetOaidObject.getInstance().getOaid() != null ? GetOaidObject.getInstance().getOaid() : "";
        map.put("oaid", oaid);
        map.put("ip", NetworkUtil.getLocalIpAddress());
        map.put("userId", PanZhiUtils.getUserId());
        map.put("ua", WebSettings.getDefaultUserAgent(getApplicationContext()));
        map.put("imei", DeviceIdUtil.getIMEI(getApplicationContext()));
        // 首次安装时间（仅对callbackType=0时生效）
        if (TextUtils.equals(callbackType, "0")) {
            long firstInstallTime = AppUtils.getFirstInstallTime(getApplicationContext());
            if (firstInstallTime > 0) {
                map.put("firstInstallTime", firstInstallTime);
            }
        }
        return map;
    }

    /**
     * Builds a JSON object with exactly one key. A stored non-empty openinstall_pzfrom gives
     * channelCode, e.g. "abc" yields {"channelCode":"abc"}. Otherwise the result is channelSource
     * holding the value from getChannel.
     */
    private String getOpenInstallHeader() {
        String channel = getChannel();
        String pzfrom = SPUtils.getInstance().getString("openinstall_pzfrom");
        JSONObject json = new JSONObject();
        if (StringUtils.isEmpty(pzfrom)) {
            json.put("channelSource", channel);
        } else {
            json.put("channelCode", pzfrom);
        }
        return json.toJSONString();
    }

    private String getChannel() {
        // A stored openinstall_channel takes precedence; an empty value falls back to the channel
        // from PZChannelUtils.
        String channel = SPUtils.getInstance().getString("openinstall_channel", "");
        if (channel.isEmpty()) {
            channel = PZChannelUtils.getChannel();
        }
        return channel;
    }

    /**
     * 获取设备信息-激活
     */
    public static Map<String, String> getDeviceInfoActivation(Context context) {
        // A null context returns null rather than an empty map, so callers must check for it.
        if (context == null) {
            return null;
        }
        Map<String, String> deviceInfo = new HashMap<>();
        // The whole body shares one try block. Any exception stops the filling, returns the keys
        // added so far and skips the SPUtils save at the end.
        try {
            deviceInfo.put("platform", "Android");

            // 设备语言
            deviceInfo.put("device_language", Locale.getDefault().getLanguage());

            // 设备名称
            String deviceName = Settings.Global.getString(
                    context.getContentResolver(),
                    Settings.Global.DEVICE_NAME
            );
            // A null or empty global device name falls back to Build.MODEL.
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = Build.MODEL;
            }
            deviceInfo.put("device_name", deviceName);

            // 制造商
            deviceInfo.put("manufacturer", Build.MANUFACTURER);

            // 品牌
            deviceInfo.put("brand", Build.BRAND);

            // 设备型号
            deviceInfo.put("model", Build.MODEL);

            // 序列号
            String serial;
            // Below Android O the Build.SERIAL field is read. From O, Build.getSerial() throws
            // SecurityException without the needed permission, and that is recorded as
            // "PERMISSION_DENIED" so the rest of the map is still filled.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                serial = Build.SERIAL;
            } else {
                try {
                    serial = Build.getSerial();
                } catch (SecurityException e) {
                    serial = "PERMISSION_DENIED";
                }
            }
            deviceInfo.put("serial", serial);

            // 屏幕分辨率 DPI
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // The value is the pixel size as "widthxheight", e.g. 1080 and 2340 give "1080x2340";
            // no density figure is included.
            String dpi = metrics.widthPixels + "x" + metrics.heightPixels;
            deviceInfo.put("dpi", dpi);

            // 操作系统
            deviceInfo.put("os", "Android");
            deviceInfo.put("os_version", Build.VERSION.RELEASE);

            // 网络运营商
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = "";
            if (telephonyManager != null) {
                networkOperator = telephonyManager.getNetworkOperatorName();
            }
            // A missing TelephonyManager and a blank operator name both end up as "UNKNOWN".
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = "UNKNOWN";
            }
            deviceInfo.put("network_operator", networkOperator);

            // 设备是否模拟器
            boolean isEmulator = EmulatorChecker.isEmulator(context);
            // The boolean is sent as the text "true" or "false".
            deviceInfo.put("simulator", isEmulator + "");

            // IP地址
            deviceInfo.put("ip", NetworkUtil.getLocalIpAddress());

            // UA信息
            deviceInfo.put("ua", WebSettings.getDefaultUserAgent(getApplicationContext()));

            // oaid
            String oaid = GetOaidObject.getInstance().getOaid() != null ? GetOaidObject.getInstance().getOaid() : "";
            deviceInfo.put("oaid", oaid);

            // imei
            deviceInfo.put("imei", DeviceIdUtil.getIMEI(getApplicationContext()));

            // android_id
            deviceInfo.put("android_id", DeviceIdUtil.getAndroidId(getApplicationContext()));

            // Saved under DEVICE_INFORMATION only when every step above succeeded;
            // isHaveDeviceInformation reads this entry.
            SPUtils.getInstance().put(ConstantsTagUtils.DEVICE_INFORMATION, JSONObject.toJSONString(deviceInfo));
        } catch (Exception ignored) {
        }

        return deviceInfo;
    }

    /**
     * 获取设备信息-开始
     */
    public static Map<String, String> getDeviceInfoStart(Context context) {
        // A null context returns null, as in the activation variant.
        if (context == null) {
            return null;
        }
        // Holds only the network and identifier keys of the activation map and is never saved; an
        // exception returns whatever was filled so far.
        Map<String, String> deviceInfo = new HashMap<>();
        try {
            // IP地址
            deviceInfo.put("ip", NetworkUtil.getLocalIpAddress());

            // UA信息
            deviceInfo.put("ua", WebSettings.getDefaultUserAgent(getApplicationContext()));

            // oaid
            String oaid = GetOaidObject.getInstance().getOaid() != null ? GetOaidObject.getInstance().getOaid() : "";
            deviceInfo.put("oaid", oaid);

            // imei
            deviceInfo.put("imei", DeviceIdUtil.getIMEI(getApplicationContext()));

            // android_id
            deviceInfo.put("android_id", DeviceIdUtil.getAndroidId(getApplicationContext()));
        } catch (Exception ignored) {
        }

        return deviceInfo;
    }

    /**
     * True once a non-empty activation map has been saved under DEVICE_INFORMATION.
     */
    public static boolean isHaveDeviceInformation() {
        String deviceInfo = SPUtils.getInstance().getString(ConstantsTagUtils.DEVICE_INFORMATION, "");
        return !StringUtils.isEmpty(deviceInfo);
    }

    private static boolean isEmulators() {
        // Any one match counts as an emulator: a generic or unknown fingerprint, an SDK or
        // emulator model name, a Genymotion manufacturer, a generic brand together with a generic
        // device, or the google_sdk product.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);

    }
}
