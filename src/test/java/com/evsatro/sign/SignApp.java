package com.evsatro.sign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.core.base.AppManager;
import com.evsatro.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start the sign screens need (the modules' application and the routes), and opening a screen
 * by its route as the app navigates to it.
 */
final class SignApp {

    private SignApp() {
    }

    /**
     * What the app's start (PanZhiApplication) does for these screens: the
     * modules' application and the routes. A start has no screens open (the activity stack
     * outlives each test's application, and route interceptors read its top).
     */
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.getAppManager().finishAllActivity();
        BaseApplication.setApplication(app);
        ARouter.init(app);
        return app;
    }

    /** Navigates to the route from the application and starts the activity it asked for. */
    static <T extends Activity> T open(String path, Class<T> type) {
        return open(ARouter.getInstance().build(path), type);
    }

    static <T extends Activity> T open(Postcard route, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        route.navigation(app);
        // the interceptors run on ARouter's pool; the start comes back through the main looper
        Intent intent = null;
        long deadline = System.currentTimeMillis() + 5_000;
        while (intent == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                sleep();
            }
        }
        return started(intent, type);
    }

    /** What the activity started for a result through a route (after the interceptors ran). */
    static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<?> type) {
        long deadline = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null && type.getName().equals(started.intent.getComponent().getClassName())) {
                return started;
            }
            sleep();
        }
        throw new AssertionError("not started for a result: " + type.getName());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static <T extends Activity> T started(Intent intent, Class<T> type) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getName() + ", but " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The data binding of a screen's layout. */
    static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Lets the server answer and the app handle the answers until the condition holds (a chain of
     * calls whose next one starts late, as the first use of a service does, may outlast one settle).
     */
    static void settleUntil(ServerRule server, BooleanSupplier done) {
        server.settleUntil(done);
    }

    /** Past the one-click-a-second throttle of bound click commands. */
    static void later() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    static void click(View view) {
        if (!view.isEnabled()) {
            throw new AssertionError("disabled: " + view);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }
}
