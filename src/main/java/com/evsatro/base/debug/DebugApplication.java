package com.evsatro.base.debug;

import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.config.ModuleLifecycleConfig;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;

/**
 * 描述：debug环境下Application
 */
public class DebugApplication extends BaseApplication {

    private static final String TAG = "DebugApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.e("......DebugApplication onCreate.......");
        // The application is registered before the module init calls below, and the ahead modules
        // are started before the low modules.
        BaseApplication.setApplication(this);
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        ModuleLifecycleConfig.getInstance().initModuleLow(this);
        MLog.init(true);
        RxUtils.initRxJavaErrorHandler();
        // Crash handling is turned on only when UrlConstantConfig.CURRENT is not RELEASE. It shows
        // no error details or restart button, and crashes closer than 2000 ms apart are handled
        // together.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(UrlConstantConfig.CURRENT != UrlConstantConfig.RELEASE)
                .showErrorDetails(false)
                .showRestartButton(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .apply();

    }

}
