package com.evsatro.base.base.mvvm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.base.config.ModuleLifecycleConfig;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.Utils;

/**
 * Application of the modules: registers itself (Utils' context, the activity stack of AppManager)
 * and, once the user has agreed to the privacy policy, starts the modules' inits (initPrivacySdk).
 */
public class BaseApplication extends Application {

    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    /**
     * The privacy-bound start: each module's init, all ahead first, then all low.
     */
    public void initPrivacySdk() {
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        ModuleLifecycleConfig.getInstance().initModuleLow(this);
    }

    /**
     * Makes the application the one the modules read; once, the first time it is given.
     */
    public static synchronized void setApplication(@NonNull Application application) {
        if (sInstance == application) {
            return;
        }
        sInstance = application;
        Utils.init(application);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    public static Application getInstance() {
        return sInstance;
    }
}
