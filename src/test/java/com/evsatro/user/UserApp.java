package com.evsatro.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.testing.ServerRule;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start the user screens need (the modules' application and the routes), and opening a screen
 * by its route as the app navigates to it.
 */
final class UserApp {

    private UserApp() {
    }

    /**
     * The application's start (PanZhiApplication) once the user has agreed to the privacy policy,
     * as on the launch page: the modules' inits run.
     */
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().put("PRIVACY_POLICY", true);
        ((BaseApplication) app).initPrivacySdk();
        // the gallery's guard against double taps keeps the time of a tap in an earlier test's clock
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        return app;
    }

    /** Navigates to the route from the application and starts the activity it asked for. */
    static <T extends Activity> T open(String path, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).navigation(app);
        // the interceptors run on ARouter's pool; the start comes back through the main looper
        Intent intent = null;
        long deadline = System.currentTimeMillis() + 5_000;
        while (intent == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
            Thread.yield();
        }
        return started(intent, type);
    }

    /** Logged in as the user of data.json with this phone: the login token and the profile the app keeps. */
    static void logIn(ServerRule server, String phone) {
        PanZhiUtils.saveToken(server.token(phone));
        SPUtils.getInstance().put("USER_INFO", server.store().find("users", "phone", phone).toString());
    }

    /** The activity the app starts next (routes pass the interceptors on another thread first). */
    static <T extends Activity> T next(ServerRule server, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        settleUntil(server, () -> shadowOf(app).peekNextStartedActivity() != null);
        return started(shadowOf(app).getNextStartedActivity(), type);
    }

    /** What the app starts next, not started here (another module's screen, another app). */
    static Intent nextIntent(ServerRule server) {
        Application app = RuntimeEnvironment.getApplication();
        settleUntil(server, () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    static String nextName(ServerRule server) {
        Intent intent = nextIntent(server);
        return intent == null ? null : intent.getComponent().getClassName();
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

    /**
     * The picture the user picks in the gallery the app opened (its screen, a library's, is not
     * driven here): a file of that name handed to the app's result listener.
     */
    static void pickPicture(ServerRule server, String name) {
        String picker = nextName(server);
        if (!picker.endsWith("PictureSelectorSupporterActivity")) {
            throw new AssertionError("no gallery opened, but " + picker);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            Files.write(file.toPath(), name.getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        server.settle();
    }
}
