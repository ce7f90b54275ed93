/*
 * Exercises the native modules the app registers for React Native, without a JavaScript runtime.
 * Modules are looked up by name through ReactHelper's packages, and their methods are called
 * reflectively with bridge-shaped arguments built by map and array. Calls that answer later take a
 * PromiseImpl, and answer runs the main looper until it settles. Each test gets a fresh
 * ReactApplicationContext, and screen resumes an activity on it for modules that need one in
 * front. Results are checked against the server's store, the app's preferences, Robolectric's
 * shadows and the events the context recorded.
 */
package com.evsatro.pzds.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evsatro.base.coupon.LoginCouponManager;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.pay.wx.WXPay;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.main.ui.activity.safeCenter.SafeCenterActivity;
import com.evsatro.pzds.react.modules.*;
import com.evsatro.pzds.react.views.smartrefresh.SmartRefreshView;
import com.evsatro.pzds.react.views.smartrefresh.SmartRefreshViewManager;
import com.evsatro.pzds.wxapi.WXEntryActivity;
import com.evsatro.pzds.wxapi.WXPayEntryActivity;
import com.evsatro.react.utils.ReactHelper;
import com.evsatro.server.Store;
import com.evsatro.sign.ui.activity.login.LoginNewActivity;
import com.evsatro.testing.ServerRule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The React Native native modules and view manager of the app, made by the packages that the
 * start's ReactHelper.init was given (AppReactPackageProvider) and called as JavaScript calls them:
 * by name, JavaScript numbers as doubles, maps and arrays as the bridge hands them, answers through
 * a promise.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeModulesTest {

    /**
     * Gives each test the server's store and its recorded uploads, plus tokens for its users.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ReactApplicationContext react;

    @Before
    public void bridge() {
        // A new context for each test, so no host activity or recorded JS events carry over
        // between tests.
        react = new ReactApplicationContext(app);
    }

    /** The module JavaScript asks for by this name. */
    private NativeModule module(String name) {
        // Packages are asked in ReactHelper's order, and the first one that makes the module is
        // used; module("NativeRouter") gives a NativeRouterModule.
        for (ReactPackage reactPackage : ReactHelper.INSTANCE.getPackages()) {
            NativeModule module = reactPackage.getModule(name, react);
            if (module != null) {
                return module;
            }
        }
        throw new AssertionError("no native module " + name);
    }

    /** Calls the module's method as JavaScript does: by its name, with JavaScript's values. */
    private Object js(String name, String method, Object... args) {
        NativeModule module = module(name);
        // Methods are matched by name and argument count only, and the first public match is
        // called. Arguments are passed as given, so their Java types must fit the parameters.
        for (Method candidate : module.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                try {
                    Object answer = candidate.invoke(module, args);
                    // Idling after the call runs any work the module posted to the main thread
                    // before the result is checked.
                    shadowOf(Looper.getMainLooper()).idle();
                    return answer;
                } catch (ReflectiveOperationException e) {
                    // The reflective wrapper is unwrapped, so the module's own exception becomes
                    // the failure's cause.
                    throw new AssertionError(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        throw new AssertionError("no method " + name + "." + method);
    }

    /** A JavaScript object as the bridge hands it over (numbers as doubles). */
    private static JavaOnlyMap map(Object... keysAndValues) {
        JavaOnlyMap map = new JavaOnlyMap();
        // Arguments alternate key and value. A Double becomes a number and anything else is cast
        // to String, so map("gameId", 3.0, "from", "rn") holds a number and a string.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof Double) {
                map.putDouble((String) keysAndValues[i], (Double) value);
            } else {
                map.putString((String) keysAndValues[i], (String) value);
            }
        }
        return map;
    }

    /** A JavaScript array as the bridge hands it over. */
    private static JavaOnlyArray array(Object... values) {
        JavaOnlyArray array = new JavaOnlyArray();
        for (Object value : values) {
            // Doubles, Booleans and Strings become number, boolean and string entries; array(true,
            // 0.0) is a boolean followed by a number.
            if (value instanceof Double) {
                array.pushDouble((Double) value);
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else {
                array.pushString((String) value);
            }
        }
        return array;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Allows 10 seconds of wall time, after which the test fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Both looper time and real time pass, for timers and for threads outside the main
            // looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static ReadableMap answer(PromiseImpl promise) {
        // A rejection fails the test with the promise's message. A resolved failure, such as
        // success false, still returns its map.
        waitFor(promise::isSettled);
        assertFalse(promise.getMessage(), promise.isRejected());
        return (ReadableMap) promise.getValue();
    }

    /** A screen in front, as when a React page is shown (the app's own one, resumed). */
    private Activity screen() {
        // A plain AppCompatActivity is enough; resuming the context with it makes it the current
        // activity that modules find.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        react.onHostResume(activity);
        return activity;
    }

    private Intent next() {
        Intent[] started = new Intent[1];
        // Each call consumes one queued start intent.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void theAppsPackageMakesEachModuleByTheNameJavaScriptAsksFor() {
        Class<?>[] modules = {NativeRouterModule.class, NativeDeviceModule.class, NativeAppModule.class, NativeHttpModule.class,
                NativeUserConfigModule.class, NativeAliOssModule.class, NativePaymentModule.class, NativeTrackModule.class,
                NativeTDTrackModule.class, NativeUrlConfigModule.class, NativeToastModule.class, NativeStorageModule.class,
                NativeLoadingModule.class, NativePermissionModule.class, NativeHomePageModule.class, NativeFaceVerifyModule.class};
        for (Class<?> type : modules) {
            // The JavaScript name is the class's simple name without Module: NativeRouterModule is
            // asked for as NativeRouter.
            String name = type.getSimpleName().replace("Module", "");
            NativeModule module = module(name);
            assertEquals(type, module.getClass());
            assertEquals(name, module.getName());
        }
        // The module info provider must also list the names, since modules are declared to React
        // Native through it.
        assertTrue(new NativeAppPackage().getReactModuleInfoProvider().getReactModuleInfos().keySet()
                .containsAll(java.util.Arrays.asList("NativeRouter", "NativeFaceVerify")));
    }

    @Test
    public void storageKeepsValuesInTheAppsOwnStoresByName() {
        // An empty store name means the default store, and getString with null reads the same
        // value back.
        js("NativeStorage", "putString", "city", "杭州", "");
        // JavaScript's 7.0 is stored as the int 7 in the store named rn_cache, and getInt gives it
        // back as the double 7.0.
        js("NativeStorage", "putInt", "count", 7.0, "rn_cache");
        js("NativeStorage", "putBoolCommit", "seen", true, "");
        assertEquals("杭州", js("NativeStorage", "getString", "city", null));
        assertEquals(7.0, js("NativeStorage", "getInt", "count", "rn_cache"));
        assertEquals(7, SPUtils.getInstance("rn_cache").getInt("count"));
        assertTrue(SPUtils.getInstance().getBoolean("seen"));

        js("NativeStorage", "remove", "city", "");
        assertEquals(false, js("NativeStorage", "contains", "city", ""));
        // count was stored in rn_cache, so the default store does not contain it.
        assertEquals(false, js("NativeStorage", "contains", "count", ""));
    }

    @Test
    public void routerOpensTheNativePageAskedWithItsTypedParams() {
        // The third map gives parameter types: gameId, declared long, turns 3.0 into the long
        // extra 3, while the undeclared from stays a string.
        js("NativeRouter", "openNativePageWithType", "/main/SafeCenter", map("gameId", 3.0, "from", "rn"), map("gameId", "long"));
        Intent page = next();
        assertEquals(SafeCenterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3L, page.getLongExtra("gameId", 0));
        assertEquals("rn", page.getStringExtra("from"));

        // Without types, the number 2.0 arrives as the int extra 2.
        js("NativeRouter", "openPage", "native", "/main/SafeCenter", map("tab", 2.0));
        assertEquals(2, next().getIntExtra("tab", 0));
    }

    @Test
    public void httpCallsTheServerWithTheAppsClient() {
        PromiseImpl promise = new PromiseImpl();
        // The path is relative to the app's API base, and the reply's status and body come back in
        // the map.
        js("NativeHttp", "getRequest", "app-client/v2/public/short/link", map("shortLink", "abc123"), map(), promise);
        ReadableMap response = answer(promise);
        assertEquals(200.0, response.getDouble("statusCode"), 0);
        assertTrue(response.getString("body"), response.getString("body").contains("/goods/GoodsList?gameId=1"));

        PromiseImpl unknown = new PromiseImpl();
        // An unknown path resolves with success false rather than rejecting, because answer fails
        // on a rejection.
        js("NativeHttp", "postJsonRequest", "app-client/v2/nothing/here", map(), map(), unknown);
        assertFalse(answer(unknown).getBoolean("success"));
    }

    @Test
    public void toastShowsTheText() {
        js("NativeToast", "show", "已复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urlConfigAnswersTheCurrentEnvironment() {
        // The current environment index is returned as a JavaScript number.
        assertEquals(0.0, js("NativeUrlConfig", "getCurrent"));
        // Must equal the pz.api.url system property.
        assertEquals(System.getProperty("pz.api.url"), js("NativeUrlConfig", "getApiUrl"));
        assertEquals(UrlConstantConfig.getShareUrl(), js("NativeUrlConfig", "getShareUrl"));
    }

    @Test
    public void userConfigReadsTheLoggedInUserAndKeepsATokenFromJavaScript() {
        // No token is saved when the test starts.
        assertEquals(false, js("NativeUserConfig", "isLogin"));
        String token = server.token("13800000001");
        js("NativeUserConfig", "saveToken", token);
        assertEquals(token, PanZhiUtils.getToken());
        assertEquals(true, js("NativeUserConfig", "isLogin"));

        String id = Store.str(server.store().find("users", "phone", "13800000001"), "id");
        // User info arrives as a JSON string, and its id and nickname are then read back.
        js("NativeUserConfig", "refreshUserInfo", "{\"id\":\"" + id + "\",\"nickname\":\"小禾\",\"headImage\":\"\"}");
        assertEquals(id, js("NativeUserConfig", "getUserId"));
        assertTrue(((String) js("NativeUserConfig", "getUserInfo")).contains("小禾"));
    }

    @Test
    public void appAnswersItsVersionAndShowsTheUpdateDialog() {
        // The version name and code come from the app's build, and numbers reach JavaScript as
        // doubles.
        ReadableMap info = (ReadableMap) js("NativeApp", "getAppInfo");
        assertEquals("5.2.8", info.getString("versionName"));
        assertEquals(528.0, info.getDouble("versionCode"), 0);
        assertEquals((double) app.getApplicationInfo().targetSdkVersion, js("NativeApp", "getTargetSdkVersion"));

        // The update dialog needs an activity in front.
        screen();
        PromiseImpl promise = new PromiseImpl();
        js("NativeApp", "showUpdateDialog", "{\"versionCode\":530,\"updateDesc\":\"修复了已知问题\",\"forceUpdate\":false}", false, promise);
        // The promise is already resolved once the call and its looper idle return, with the
        // dialog showing.
        assertTrue(promise.isSettled() && !promise.isRejected());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertNotNull(find(update.getWindow().getDecorView(), "修复了已知问题"));

        PromiseImpl broken = new PromiseImpl();
        // Malformed JSON rejects with the code INVALID_JSON.
        js("NativeApp", "showUpdateDialog", "{", false, broken);
        assertEquals("INVALID_JSON", broken.getCode());
    }

    @Test
    public void deviceAnswersItsIdAndSystem() {
        // The Android id is set first so that deviceId has a known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        PromiseImpl promise = new PromiseImpl();
        js("NativeDevice", "getDeviceInfo", promise);
        ReadableMap device = answer(promise);
        assertEquals("a1b2c3d4e5f60718", device.getString("deviceId"));
        // deviceVersion is the SDK level as a double: 35.0 under the emulated SDK 35.
        assertEquals(35.0, device.getDouble("deviceVersion"), 0);
    }

    @Test
    public void loadingShowsOnTheScreenInFrontAndStops() {
        screen();
        // The loading dialog shows on the activity that screen() made current.
        js("NativeLoading", "showLoadingText", "提交中");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNotNull(find(loading.getWindow().getDecorView(), "提交中"));
        js("NativeLoading", "stopLoading");
        // Stopping hides the dialog asynchronously, so the test waits for it.
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void permissionTellsWhetherNotificationsMayShow() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The shadow switches notifications off and on, and the module answers CLOSED or OPENED
        // accordingly.
        shadowOf(notifications).setNotificationsEnabled(false);
        assertEquals("CLOSED", js("NativePermission", "checkNotificationPermission"));
        shadowOf(notifications).setNotificationsEnabled(true);
        assertEquals("OPENED", js("NativePermission", "checkNotificationPermission"));
    }

    @Test
    public void trackSendsAClickToTheServer() {
        // Counts the hits before the call, since the click must add exactly one.
        int before = server.store().all("hits").size();
        js("NativeTrack", "trackClickEvent", "去购买", "Button", "rn://goods/detail", map("goodsNo", "G1"));
        waitFor(() -> server.store().all("hits").size() == before + 1);
    }

    @Test
    public void tdTrackHandsTheEventToTheAnalytics() {
        ShadowLog.clear();
        js("NativeTDTrack", "track", "rn_share", map("channel", "wechat"));
        // The analytics helper logs under the TDHelper tag, and both the event name and its
        // parameter value must appear in the log.
        assertTrue(ShadowLog.getLogsForTag("TDHelper").stream().anyMatch(log -> log.msg.contains("rn_share") && log.msg.contains("wechat")));
    }

    @Test
    public void paymentAnswersWhatAlipayAnswered() {
        PromiseImpl empty = new PromiseImpl();
        // An empty order string is refused in a resolved answer with the code INVALID_PARAM.
        js("NativePayment", "doAliPay", "", empty);
        assertEquals("INVALID_PARAM", answer(empty).getString("code"));

        screen();
        PromiseImpl promise = new PromiseImpl();
        // A well-formed order string is passed on with a screen in front, and its answer reports
        // success false.
        js("NativePayment", "doAliPay", "app_id=2021000000000000&biz_content=%7B%7D&sign=x", promise);
        assertFalse(answer(promise).getBoolean("success"));
    }

    @Test
    public void aliOssUploadsTheFilesToTheStoreTheServerNames() throws Exception {
        // Uploads need a logged-in user's token.
        PanZhiUtils.saveToken(server.token("13800000001"));
        File picture = new File(app.getCacheDir(), "avatar.png");
        // Three bytes, so the stored upload can be recognised by its length.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        PromiseImpl promise = new PromiseImpl();
        // Of the two paths, one does not exist: only the existing file yields a URL, and the call
        // still reports success.
        js("NativeAliOss", "uploadFiles", "avatar", array(picture.getPath(), "/no/such/file.png"), promise);
        ReadableMap result = answer(promise);
        assertTrue(result.getBoolean("success"));
        assertEquals(1, result.getArray("urls").size());
        assertTrue(server.store().uploads.values().stream().anyMatch(bytes -> bytes.length == 3));
    }

    @Test
    public void faceVerifyRunsTheSdkAndRefusesParamsWithoutACertifyId() {
        screen();
        PromiseImpl promise = new PromiseImpl();
        // With a certifyId, the answer reports sdkDone.
        js("NativeFaceVerify", "openAliFace", "{\"certifyId\":\"c-1\"}", promise);
        assertTrue(answer(promise).getBoolean("sdkDone"));

        PromiseImpl wrong = new PromiseImpl();
        // With empty params, the answer's failReason is the parameter error text.
        js("NativeFaceVerify", "openAliFace", "{}", wrong);
        assertEquals("参数错误", answer(wrong).getString("failReason"));
    }

    @Test
    public void homePageAnswersWhetherItsLoginEntryIsOn() {
        // The coupon manager's cache is process-wide, so it is cleared both before and after this
        // test.
        LoginCouponManager.clearCache();
        LoginCouponManager.preload(true);
        // The preload runs asynchronously, so the entry flag is polled through the module until it
        // is true.
        waitFor(() -> (Boolean) js("NativeHomePage", "isHomeFixedEntryEnabled"));
        LoginCouponManager.clearCache();
    }

    @Test
    public void smartRefreshTellsJavaScriptOfARefreshAndFinishesOnItsCommand() throws Exception {
        SmartRefreshViewManager manager = null;
        for (ReactPackage reactPackage : ReactHelper.INSTANCE.getPackages()) {
            // Every package's view managers are searched, and the last SmartRefreshViewManager
            // found is the one used.
            for (NativeModule viewManager : reactPackage.createViewManagers(react)) {
                if (viewManager instanceof SmartRefreshViewManager) {
                    manager = (SmartRefreshViewManager) viewManager;
                }
            }
        }
        Activity activity = screen();
        // createViewInstance is protected, so it is called reflectively, with a themed context on
        // the current activity and surface id 1.
        Method create = SmartRefreshViewManager.class.getDeclaredMethod("createViewInstance", ThemedReactContext.class);
        create.setAccessible(true);
        SmartRefreshView view = (SmartRefreshView) create.invoke(manager, new ThemedReactContext(react, activity, 1));
        view.setId(11);
        // A content child is added at index 0 before the view is put on screen.
        manager.addView(view, new TextView(activity), 0);
        activity.setContentView(view);
        // Idling lays the view out, so that the refresh layout can start a refresh.
        shadowOf(Looper.getMainLooper()).idle();

        // Commands are sent by the integer ids that the manager maps from their names.
        int refresh = manager.getCommandsMap().get("autoRefresh");
        manager.receiveCommand(view, refresh, array(0.0));
        // The refresh must reach JavaScript as an onRefresh event recorded on the context.
        waitFor(() -> names(react).contains("onRefresh"));
        manager.receiveCommand(view, manager.getCommandsMap().get("finishRefresh"), array(true, 0.0));
        // Once the finish has run, the refresh layout returns to its idle state, None.
        waitFor(() -> view.getSrl().getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    private static List<String> names(ReactContext react) {
        List<String> names = new ArrayList<>();
        // Returns the event names in the order the context recorded them.
        for (ReactContext.JsEvent event : react.getJsEvents()) {
            names.add(event.name);
        }
        return names;
    }

    /** WeChat comes back to its entry screen with a login authorized for this code. */
    private static void weChatAuthorizes(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the WeChat SDK's success code.
        resp.errCode = 0;
        resp.code = code;
        // The entry screen handles the answer itself and then finishes.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatsLoginAnswerLogsABoundUserInAndSendsAnUnboundOneToBindAPhone() {
        // The login page is opened through its route, so that it can finish once the login
        // completes.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/sign/Login").navigation();
        Intent login = next();
        assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
        LoginNewActivity page = Robolectric.buildActivity(LoginNewActivity.class, login).setup().get();

        // A code bound to no account leads to the phone-binding screen, and the code is passed on
        // as authCode.
        weChatAuthorizes("someone-new");
        Intent bind = next();
        assertEquals("com.evsatro.sign.ui.activity.BindPhoneLoginActivity", bind.getComponent().getClassName());
        assertEquals("someone-new", bind.getStringExtra("authCode"));

        // the WeChat that user 10003 bound (data.json)
        weChatAuthorizes("newbie");
        // A bound code logs the user in, which closes the login page.
        waitFor(page::isFinishing);
        // The saved token must belong to the user that the server's data binds to this code.
        assertEquals("13800000003", server.store().userOf(PanZhiUtils.getToken()).get("phone").getAsString());
    }

    @Test
    public void weChatPaysAnswerReachesThePayingScreensCallback() {
        // The pay helper is initialised with an app id before any payment.
        WXPay.init(app, "wx-app");
        List<String> results = new ArrayList<>();
        // doPay registers the callback that the entry screen's answer later reaches.
        WXPay.getInstance().doPay("{}", new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onError(int errorCode) {
                results.add("error " + errorCode);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        });
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 must end in onSuccess, which is read as the last result recorded.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertEquals("success", results.get(results.size() - 1));
    }

    private static TextView find(View root, String text) {
        // Searches depth first for a TextView showing exactly this text, and returns null when
        // there is none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
