/*
 * Application entry point that traces its own startup with AppAgent and initialises the app's
 * libraries in a fixed order, but only in the main process. onCreate selects the release URL set.
 * Then, when the current process name equals the package name, it stores the singleton and runs
 * init. The privacy-gated SDKs start only if the stored PRIVACY_POLICY flag is true. init wires up
 * logging, routing, storage, crash and APM monitoring, TLS defaults, HTTP interceptors,
 * notification pages, React Native and APK installing, and moves web resource setup onto a worker
 * thread.
 */
package com.evsatro.pzds;

import android.app.ActivityManager;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.apm.insight.log.VLog;
import com.bytedance.apm.agent.v2.InstructOperationSwitch;
import com.bytedance.apm.agent.v2.instrumentation.AppAgent;
import com.bytedance.apm.insight.ApmInsight;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.http.interceptor.TokenInterceptor;
import com.evsatro.base.notification.NotificationTaskManager;
import com.evsatro.base.router.service.ReactPageBridge;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.file.FileDirUtils;
import com.evsatro.base.webview.utils.WebViewLocalResourceUtil;
import com.evsatro.core.base.AppManager;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.evsatro.core.http.HttpClientUtils;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.thread.PZCommonThreadPools;
import com.evsatro.launch.utils.APMInitUtils;
import com.evsatro.main.ui.activity.main.MainActivity;
import com.evsatro.main.util.ApkInstallerUtils;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.pzds.react.ReactPageRouterImpl;
import com.evsatro.pzds.react.modules.AppReactPackageProvider;
import com.evsatro.react.utils.ReactHelper;
import com.evsatro.sign.utils.BindPhoneLoginHelper;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class PanZhiApplication extends BaseApplication {

    /**
     * Set only in the main process during onCreate, so getInstance returns null before that and in
     * every other process.
     */
    private static PanZhiApplication application;
    public static PanZhiApplication getInstance() {
        return application;
    }
    public PanZhiApplication() {
        // Each startup step is traced with a true call before it and a false call after it.
        InstructOperationSwitch.sPageLoadSwitch = true;
        AppAgent.onTrace("<init>", true);
        AppAgent.onTrace("<init>", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        AppAgent.onTrace("attachBaseContext", true);
        super.attachBaseContext(base);
        AppAgent.onTrace("attachBaseContext", false);
    }

    @Override
    public void onCreate() {
        AppAgent.onTrace("onCreate", true);
        super.onCreate();
        AppAgent.onTrace("onCreate", false);
        // Set before init so every later step, including the crash screen switch, sees the release
        // URL config.
        UrlConstantConfig.CURRENT = UrlConstantConfig.RELEASE;

        //多进程下判断是否需要初始化Sdk
        if(getCurrentProcessName(this).equals(getPackageName())){
            application = this;
            init();

            if (SPUtils.getInstance().getBoolean("PRIVACY_POLICY")) {
                initPrivacySdk();
            }

        }
    }

    private void init() {
        MLog.init(true);
        RxUtils.initRxJavaErrorHandler();
        ARouter.init(application);

        MMKV.initialize(this);
        // Because onCreate sets CURRENT to RELEASE before init runs, enabled(...) gets false here
        // and the custom crash screen stays off.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT) //背景模式
                .enabled(UrlConstantConfig.CURRENT != UrlConstantConfig.RELEASE) //是否启动全局异常捕获
                .showErrorDetails(true) //是否显示错误详细信息
                .showRestartButton(true) //是否显示重启按钮
                .trackActivities(true) //是否跟踪Activity
                .minTimeBetweenCrashesMs(2000) //崩溃的间隔时间(毫秒)
                .errorDrawable(R.mipmap.icon_pzlogo) //错误图标
               .apply();

        //友盟预初始化
        UMConfigure.preInit(this, ConstantsTagUtils.YM_KEY_ID, "panzhi");

        handleSSLHandshake();

        FileDirUtils.initBaseDir(getApplicationContext());
        // Runs after the base directories are set up on the line above. The web resource setup
        // then runs on a pool thread and may finish after init returns.
        initSdkInWorkThread();

        initNotification();
        initMonitorCrash();
        addHttpInterceptors();

        //绑定回调
        BindPhoneLoginHelper.setBindCallbackListener(() -> {
            AppManager.getAppManager().finishActivity(PZH5Activity.class);
            return null;
        });
        ReactHelper.init(this, new AppReactPackageProvider(this));
        ReactPageBridge.INSTANCE.setRouter(new ReactPageRouterImpl());//RN 路由注入

        ApkInstallerUtils.init(this);
    }

    private void addHttpInterceptors() {
        // A raw List handed to HttpClientUtils; here it carries only the TokenInterceptor.
        List interceptors = new ArrayList<>();
        interceptors.add(new TokenInterceptor());
        HttpClientUtils.addInterceptors(interceptors);
    }

    private void initNotification() {
        List<String> containerPuts = new ArrayList<>();
        // Pages are registered by their simple class name.
        containerPuts.add(MainActivity.class.getSimpleName());//主页面
        containerPuts.add(PZH5Activity.class.getSimpleName());
        NotificationTaskManager.getInstance().addNotificationContainerPages(containerPuts);
    }

    private void initSdkInWorkThread() {
        PZCommonThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                initWebViewLocalResource();
            }
        });
    }

    private void initWebViewLocalResource() {
        WebViewLocalResourceUtil.initLocalResources(getApplicationContext());
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes for this pid and returns the first matching name, or null
        // when none matches.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                return processName;
            }
        }
        return processName;
    }

    public static void handleSSLHandshake() {
        // Any error from getInstance or init is swallowed, and the existing default factory stays
        // in place.
        try {
            // 使用系统默认的证书校验与主机名校验
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context fall back to the platform defaults, so
            // certificate and host checks are unchanged.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    /**
     * crash崩溃监控
     */
    private void initMonitorCrash() {
        // APM监控
        registerActivityLifecycleCallbacks(new ActivityAgentLifecycleCallbacks());
        // The callbacks registered above trace each activity's create, start and resume.
        // ApmInsight and VLog below use the application field, which is set before init runs.
        APMInitUtils.init(getApplicationContext());
        // apminsight初始化
        ApmInsight.getInstance().init(application);
        // 初始化VLog 本地日志打印
        VLog.init(application, 20);
    }

}
