package com.evsatro.other;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start the other module's screens need (the modules' application and the routes), a user of
 * the server stand-in logged in, and opening a screen by its route as the app navigates to it.
 */
final class OtherApp {

    private OtherApp() {
    }

    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        // each test has a new application: the routes are loaded again for it
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not started yet
        }
        ARouter.init(app);
        return app;
    }

    /** Starts the app with the user of data.json with this phone logged in. */
    static Application startAs(ServerRule server, String phone) {
        Application app = start();
        PanZhiUtils.saveToken(server.token(phone));
        // as a login does: the user's info is kept for the screens that read it
        UserInfoEntity user = RetrofitClient.getInstance().create(BaseApiService.class).userInfo()
                .blockingFirst().getResult();
        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(user));
        return app;
    }

    /** The server stand-in that starts the app with the user of data.json with this phone logged in before each test. */
    static ServerRule loggedIn(String phone) {
        return ServerRule.startingWith(server -> startAs(server, phone));
    }

    /** Navigates to the route from the application and starts the activity it asked for. */
    static <T extends Activity> T open(String path, Class<T> type) {
        return open(ARouter.getInstance().build(path), type);
    }

    static <T extends Activity> T open(com.alibaba.android.arouter.facade.Postcard postcard, Class<T> type) {
        postcard.navigation(RuntimeEnvironment.getApplication());
        return started(awaitStarted(), type);
    }

    /**
     * The activity the app asks to start next: routes pass the interceptors on ARouter's own
     * threads first, so the start comes a little later on the main looper.
     */
    static Intent awaitStarted() {
        long deadline = System.currentTimeMillis() + 5_000;
        Intent intent;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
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
    static void later() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    /**
     * A finger pulls the view down from its top and lets go (pull-to-refresh); then the answers are
     * taken and the screen drawn until it shows what was awaited.
     */
    static void pull(ServerRule server, View view, BooleanSupplier shown) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 600; y += 60) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 700, android.view.MotionEvent.ACTION_UP, x, 600, 0));
        server.settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown.getAsBoolean();
        });
    }

    static void click(View view) {
        later();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
