package com.evsatro.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.utils.ButtonClickUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start the goods screens need (the modules' application and the routes), a user of the
 * server stand-in logged in, and opening a screen by its route or class as the app does.
 */
final class GoodsApp {

    private GoodsApp() {
    }

    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        // a start has no screens open (the activities of earlier tests belong to their own runs)
        AppManager.getActivityStack().clear();
        // the guard against double taps keeps the time of a tap in an earlier test's clock
        ReflectionHelpers.setStaticField(ButtonClickUtils.class, "lastClickTime", 0L);
        // each test has a new application: the routes are loaded again for it
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not started yet
        }
        ARouter.init(app);
        return app;
    }

    /** After a test: its screens leave the stack, so later tests' starts don't finish them. */
    static void stop() {
        AppManager.getActivityStack().clear();
    }

    /** Starts the app with the user of data.json with this phone logged in. */
    static Application startAs(ServerRule server, String phone) {
        Application app = start();
        PanZhiUtils.saveToken(server.token(phone));
        UserInfoEntity user = RetrofitClient.getInstance().create(BaseApiService.class).userInfo()
                .blockingFirst().getResult();
        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(user));
        return app;
    }

    /**
     * The server stand-in that starts the app with the user of data.json with this phone logged in
     * before each test (its screens leave the stack after it, as ServerRule closes them).
     */
    static ServerRule loggedIn(String phone) {
        return ServerRule.startingWith(server -> startAs(server, phone));
    }

    /** Navigates as the app does (through the interceptors) and returns the intent it starts. */
    static Intent navigate(Postcard postcard) {
        postcard.navigation(RuntimeEnvironment.getApplication());
        return awaitStarted();
    }

    /** The native screen behind a route, past the interceptors. */
    static <T extends Activity> T open(Postcard postcard, Class<T> type) {
        return started(navigate(postcard.greenChannel()), type);
    }

    /** The activity the app asks to start next (routes pass the interceptors on ARouter's threads). */
    static Intent awaitStarted() {
        long deadline = System.currentTimeMillis() + 5_000;
        Intent intent;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                sleep();
            }
        } while (intent == null && System.currentTimeMillis() < deadline);
        return intent;
    }

    /** What an activity starts next, itself or through the application. */
    static Intent startedFrom(Activity activity) {
        long deadline = System.currentTimeMillis() + 5_000;
        Intent intent;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (intent == null) {
                sleep();
            }
        } while (intent == null && System.currentTimeMillis() < deadline);
        return intent;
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

    /** Lets the server answer and the app handle the answers until the condition holds. */
    static void settleUntil(ServerRule server, BooleanSupplier done) {
        server.settleUntil(done);
    }

    /** Past the one-click-a-second throttle of bound click commands. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
