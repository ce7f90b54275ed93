package com.evsatro.main;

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
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.react.utils.ReactHelper;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start the main screens need (the modules' application and the routes), and opening a screen
 * by its route as the app navigates to it.
 */
final class MainApp {

    private MainApp() {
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
        MMKV.initialize(app);
        ReactHelper.init(app);
        return app;
    }

    static <T extends Activity> T open(String path, Class<T> type) {
        return open(ARouter.getInstance().build(path), type);
    }

    /**
     * Navigates from the application and starts the activity the route asked for, closed when the
     * test ends: a main screen left open makes its delayed unread-count call in the next test.
     */
    static <T extends Activity> T open(Postcard route, Class<T> type) {
        route.navigation(RuntimeEnvironment.getApplication());
        return ServerRule.closedAtTheEnd(Robolectric.buildActivity(type, next(type)).setup()).get();
    }

    /** The next activity started (from the application or any screen), waiting for ARouter's pool. */
    static Intent next(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
            sleep(10);
        }
        throw new AssertionError("not started: " + type.getName());
    }

    /**
     * Logs the user of data.json with this phone in, as the login does, with what the app connects
     * to the IM with (the IM started as the msg module's init does at the app's start).
     */
    static void loginWithIm(ServerRule server, String phone) {
        new MsgModuleInit().onInitAhead(RuntimeEnvironment.getApplication());
        String token = server.token(phone);
        PanZhiUtils.saveToken(token);
        JsonObject user = server.store().userOf(token);
        SPUtils.getInstance().put("USER_IM_TOKEN", Store.str(user, "id") + "@im");
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "nickname", "headImage"}) {
            info.add(field, user.get(field));
        }
        SPUtils.getInstance().put("USER_INFO", info.toString());
    }

    /** The screen's data binding. */
    static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static void settleUntil(ServerRule server, BooleanSupplier done) {
        server.settleUntil(done);
    }

    /** Clicks past the one-click-a-second throttle of bound click commands. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
