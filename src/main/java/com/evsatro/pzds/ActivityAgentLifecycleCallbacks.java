/*
 * Feeds activity lifecycle events into the APM library's ActivityAgent trace calls. The
 * application registers this class when its monitoring starts. Each traced callback sends a begin
 * (true) and an immediate end (false) for the same method name, keyed by the activity's local
 * class name. So only the moment of each event is recorded, not the work done inside it.
 */
package com.evsatro.pzds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

public class ActivityAgentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks{
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityAgent.onTrace(activity.getLocalClassName(), "onCreate", true);
        ActivityAgent.onTrace(activity.getLocalClassName(), "onCreate", false);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityAgent.onTrace(activity.getLocalClassName(), "onStart", true);
        ActivityAgent.onTrace(activity.getLocalClassName(), "onStart", false);

    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityAgent.onTrace(activity.getLocalClassName(), "onResume", true);
        ActivityAgent.onTrace(activity.getLocalClassName(), "onResume", false);
        // On resume, a trace for onWindowFocusChanged is also begun; only the begin flag is sent
        // here.
        ActivityAgent.onTrace(activity.getLocalClassName(), "onWindowFocusChanged", true);

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
