package com.evsatro.auction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.Postcard;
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
 * The start the auction and recharge screens need (the modules' application and the routes), a user
 * of the server stand-in logged in, and opening a screen by its route as the app navigates to it.
 */
public final class AuctionApp {

    private AuctionApp() {
    }

    public static Application start(ServerRule server, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        // each test has a new application: the routes are loaded again for it
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not started yet
        }
        ARouter.init(app);
        if (phone != null) {
            PanZhiUtils.saveToken(server.token(phone));
            // as a login does: the user's info is kept for the screens that read it
            UserInfoEntity user = RetrofitClient.getInstance().create(BaseApiService.class).userInfo().blockingFirst().getResult();
            SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(user));
        }
        return app;
    }

    public static <T extends Activity> T open(Postcard route, Class<T> type) {
        route.navigation(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(type, started(type.getName())).setup().get();
    }

    /** The activity the app asked to start next (after the route's interceptors ran). */
    public static Intent started(String className) {
        Intent intent = null;
        long deadline = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("not started: " + className + ", last " + intent);
    }

    /** Lets the server answer and the app handle the answers until the condition holds (calls that start late). */
    public static void settleUntil(ServerRule server, BooleanSupplier done) {
        server.settleUntil(done);
    }

    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** A click as the user makes it, past the one-click-a-second throttle of the last one. */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        if (!view.isEnabled()) {
            throw new AssertionError("disabled: " + view);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view (a dialog's or a screen's) with this text. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
