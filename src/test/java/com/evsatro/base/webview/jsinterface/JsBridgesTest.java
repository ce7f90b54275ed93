/*
 * Calls the two JavaScript bridge objects directly, in the way an H5 page would, and checks the
 * preferences, callbacks and activity starts they lead to. PZJsInterfaceObject is checked for
 * key/value storage, for handing out the user token only after one is saved, and for its
 * order-detail jump. AuthJsInterfaceObject is checked for passing cached login tokens to its
 * callback and back out through page params, and for taking a WeChat authorization header and an
 * invitation code.
 */
package com.evsatro.base.webview.jsinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.base.common.AuthTokenInfoEntity;
import com.evsatro.base.utils.AuthTokenHelper;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.Utils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bridges the H5 pages call (window.android, window.androidAuth), called as a page calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgesTest {

    /**
     * The Robolectric application; both bridges are built on it and its shadow records activities
     * started through the router.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Preferences behind the bridges and PanZhiUtils need Utils initialised first.
        Utils.init(app);
    }

    @Test
    public void aPageKeepsItsStorageAndGetsTheUsersTokenOnlyWhenLoggedIn() {
        PZJsInterfaceObject android = new PZJsInterfaceObject(app);

        android.saveSpStorage("h5_last_tab", "buy");
        assertEquals("buy", android.getSpStorage("h5_last_tab"));
        android.deleteSpStorage("h5_last_tab");
        // After deletion the key reads as an empty string, not null, which is what the page
        // receives.
        assertEquals("", android.getSpStorage("h5_last_tab"));

        // Before any token is saved the bridge returns an empty string; after saveToken it returns
        // that exact token.
        assertEquals("", android.getAndroidUserToken());
        PanZhiUtils.saveToken("token-of-10001");
        assertEquals("token-of-10001", android.getAndroidUserToken());
    }

    @Test
    public void theLoginPageHandsOverItsTokensAndTheWechatAuthorization() {
        // The phone in this stored user is what getPageParams later reports, next to the cached
        // tokens.
        SPUtils.getInstance().put("USER_INFO", "{\"id\":10001,\"phone\":\"13800000001\"}");
        AuthJsInterfaceObject androidAuth = new AuthJsInterfaceObject(app);
        AtomicReference<AuthTokenInfoEntity> tokens = new AtomicReference<>();
        AtomicReference<String> invitation = new AtomicReference<>();
        // Only getUserToken and loginWithWechat record anything; both write the invitation code
        // into the same reference, so the later call replaces the earlier value.
        androidAuth.setJsInterfaceCallback(new AuthJsInterfaceObject.AuthJsInterfaceCallback() {
            @Override public void closePage(boolean isCloseDirectly) { }
            @Override public void onPageBack() { }
            @Override public void getUserToken(AuthTokenInfoEntity entity, String invitationCode) {
                tokens.set(entity);
                invitation.set(invitationCode);
            }
            @Override public void resetPwdSucceed() { }
            @Override public void loginWithWechat(String invitationCode) {
                invitation.set(invitationCode);
            }
            @Override public void openNewWebView(String url) { }
        });

        // The JSON uses the server's snake_case token names; the callback receives them as an
        // AuthTokenInfoEntity together with the invitation code "INV7".
        androidAuth.cacheLoginInfo("{\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\",\"id_token\":\"id-1\","
                + "\"expires_in\":7200,\"scope\":\"openid\",\"token_type\":\"Bearer\"}", "INV7");
        assertEquals("at-1", tokens.get().getAccessToken());
        assertEquals("INV7", invitation.get());
        // The page params come back as a JSON string holding the stored phone and the tokens just
        // cached, with expires_in 7200 read back as the long expiresIn.
        JSONObject pageParams = JSONObject.parseObject(androidAuth.getPageParams(2));
        assertEquals("13800000001", pageParams.getString("phone"));
        assertEquals("at-1", pageParams.getString("accessToken"));
        assertEquals("rt-1", pageParams.getString("refreshToken"));
        assertEquals(7200L, (long) pageParams.getLong("expiresIn"));

        // One JSON argument carries both values: the authorization goes to AuthTokenHelper and the
        // invitation code goes to the callback.
        androidAuth.loginWithWechat("{\"invitationCode\":\"INV8\",\"authorization\":\"Basic cGFnZQ==\"}");
        assertEquals("Basic cGFnZQ==", AuthTokenHelper.getAuthorization());
        assertEquals("INV8", invitation.get());
    }

    @Test
    public void theOrderDetailJumpWithoutAnOrderOpensTheBuyersOrders() throws InterruptedException {
        // Router jumps need the application registered on BaseApplication.
        BaseApplication.setApplication(app);
        // ARouter is process-wide, so a router left initialised by an earlier test is torn down
        // first; destroy throws InitException when it was never started.
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not started yet
        }
        ARouter.init(app);

        // Called with no order, so the jump is expected to open the buyer's order list page
        // instead.
        new PZJsInterfaceObject(app).jumpOrderDetail();
        // the route's interceptors run off the main thread
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String h5Url = shadowOf(app).getNextStartedActivity().getStringExtra("h5Url");
        // The URL itself is the failure message, so a wrong route shows where it pointed.
        assertTrue(h5Url, h5Url.contains("center/buyerOrder"));
    }
}
