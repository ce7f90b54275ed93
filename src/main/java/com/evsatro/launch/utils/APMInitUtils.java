/*
 * Reads the APM app id and token from manifest meta-data and records the channel. It builds a
 * crash monitor only when both id and token are non-empty. The monitor is built with autoStart
 * off, so crash capture begins only when startMonitorCrash or startApmInsight runs.
 * startApmInsight starts that monitor and then the ApmInsight performance SDK with the same id and
 * token. init must run before either start method, because they read the static fields it sets.
 */
package com.evsatro.launch.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.apm.insight.ExitType;
import com.apm.insight.MonitorCrash;
import com.bytedance.apm.insight.ApmInsight;
import com.bytedance.apm.insight.ApmInsightInitConfig;
import com.bytedance.apm.insight.IDynamicParams;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.PZChannelUtils;
import com.evsatro.core.utils.VersionUtils;

public class APMInitUtils {
    /**
     * Stays null when init skipped the SDK. startMonitorCrash checks for that.
     */
    private static MonitorCrash sMonitorCrash;
    private static final String META_AID = "com.evsatro.launch.APM_AID";
    private static final String META_TOKEN = "com.evsatro.launch.APM_TOKEN";
    /**
     * Set by init and read again by startApmInsight; they stay null until init runs.
     */
    public static String sAid;
    public static String sToken;
    public static String sChannel;

    public static MonitorCrash getsMonitorCrash() {
        return sMonitorCrash;
    }

    /**
     * Replaces the stored monitor. Later start calls start whichever instance is stored here.
     */
    public static void setsMonitorCrash(MonitorCrash monitorCrash) {
        sMonitorCrash = monitorCrash;
    }

    public static void init(Context context) {
        sAid = getManifestMetaString(context, META_AID);
        sToken = getManifestMetaString(context, META_TOKEN);
        sChannel = PZChannelUtils.getChannel();
        // 只有 AID 与 Token 都不为空时才启用 APM
        if (!TextUtils.isEmpty(sAid) && !TextUtils.isEmpty(sToken)) {
            initSdk(context);
        }
    }

    /**
     * Returns "" when meta-data is absent, the key is missing, or any exception occurs.
     * String.valueOf turns numeric manifest values, which Android stores as numbers, into their
     * digit strings.
     */
    private static String getManifestMetaString(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = appInfo != null ? appInfo.metaData : null;
            if (meta == null) return "";
            Object value = meta.get(key);
            if (value == null) return "";
            return String.valueOf(value);
        } catch (Exception ignored) { }
        return "";
    }

    private static void initSdk(Context context) {

        // The user id is fetched from PanZhiUtils each time the SDK asks for it, and the device id
        // is left null. autoStart(false) means building does not begin capture.
        sMonitorCrash = MonitorCrash.init(context,
                MonitorCrash.Config.app(sAid).token(sToken)
                        .versionCode(VersionUtils.getVersionCode())
                        .versionName(VersionUtils.getVersionName())
                        .channel(sChannel)
                        .dynamicParams(new MonitorCrash.Config.IDynamicParams() {
                            @Override
                            public String getUserId() {
                                return PanZhiUtils.getUserId();
                            }

                            @Override
                            public String getDid() {
                                return null;
                            }
                        })
                        .exitType(ExitType.EXCEPTION)
                        //收集调用SDK接口日志
                        .enableApmPlusLog(true)
                        .crashProtect(true)
                        .enableOptimizer(true)
                        .autoStart(false)
                        .debugMode(false)
                        .build());

    }

    /**
     * Does nothing when initSdk never ran, for example when the id or token was empty.
     */
    public static void startMonitorCrash(){
        if (sMonitorCrash!=null) {
            sMonitorCrash.start();
        }
    }

    /**
     * Starts crash monitoring first, then ApmInsight with the fixed monitor switches below. The
     * channel is read again from PZChannelUtils rather than from sChannel.
     */
    public static void startApmInsight() {
        startMonitorCrash();
        ApmInsightInitConfig.Builder builder = ApmInsightInitConfig.builder();
        builder.aid(sAid);
        builder.token(sToken);
        builder.blockDetect(true);//卡顿信息监控
        builder.seriousBlockDetect(true);//卡顿信息监控
        builder.fpsMonitor(true);//FPS信息监控
        builder.memoryMonitor(true);//内存信息监控
        builder.cpuMonitor(true);//CPU信息监控
        builder.enableHybridMonitor(false);//hybrid
        builder.batteryMonitor(false);//电池使用信息监控
        builder.diskMonitor(false);//磁盘使用信息监控
        builder.trafficMonitor(false);//流量使用信息监控
        builder.operateMonitor(true);//自定义操作和性能链路
        builder.startMonitor(true);//启动监控
        builder.pageMonitor(false);//页面性能监控
        builder.netMonitor(true);//网络请求
        builder.debugMode(false);
        builder.channel(PZChannelUtils.getChannel());
        builder.enableLogRecovery(true); //日志补偿开关
        builder.enableAPMPlusLocalLog(true);//日志开关
        builder.setDynamicParams(new IDynamicParams() {
            @Override
            public String getUserId() {
                return PanZhiUtils.getUserId();
            }

            @Override
            public String getUserUniqueID() {
                return null;
            }

            @Override
            public String getDid() {
                return null;
            }

            @Override
            public String getSsid() {
                return null;
            }

            @Override
            public String getAbSdkVersion() {
                return null;
            }
        });
        ApmInsight.getInstance().start(builder.build());
    }

}
