/*
 * Drives LoginCouponManager end to end: preload fetches the scene configs, takeForLoggedIn reads
 * the one for a scene, and onLoginSuccess posts a grant whose outcome comes back through the
 * static grant callback. The callback is static state shared with any later test, so it is cleared
 * at the end. The grant token comes from the login entity, and a second login with the same token
 * ends in a failure.
 */
package com.evsatro.base.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evsatro.base.common.UserLoginInfoEntity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.testing.ServerRule;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Login coupons: the scenes and their configs come from the server at start; a login from an
 * enabled scene grants its coupons once with the grant token the login handed out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginCouponsTest {

    @org.junit.Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aLoginFromAnEnabledSceneGrantsItsCouponsOnce() {
        Utils.init(RuntimeEnvironment.getApplication());
        LoginCouponManager.clearCache();
        LoginCouponManager.preload(true);
        // Preload answers asynchronously, so the server is settled up to 50 rounds until the scene
        // reports enabled, rather than relying on one round being enough.
        for (int i = 0; i < 50 && !LoginCouponManager.isSceneEnabled(LoginCouponManager.SCENE_HOME_FIXED_ENTRY); i++) {
            server.settle();
        }
        LoginCouponClientConfigVO config = LoginCouponManager.takeForLoggedIn(LoginCouponManager.SCENE_HOME_FIXED_ENTRY);
        assertNotNull(config);
        assertEquals("登录有礼", config.getActivityName());

        List<String> results = new ArrayList<>();
        LoginCouponManager.setGrantCallback(new LoginCouponManager.GrantCallback() {
            @Override
            public void onGrantSuccess(String sceneCode, LoginCouponClientConfigVO granted) {
                results.add("granted " + sceneCode);
            }

            @Override
            public void onGrantFailed(String sceneCode, String message) {
                results.add("failed " + sceneCode);
            }
        });
        // The grant needs a logged-in user token and a "gt" token issued for user 10001, parsed
        // into the login entity the way a login response would be.
        PanZhiUtils.saveToken(server.token("13800000001"));
        String grantToken = server.store().issue("gt", server.store().find("users", "id", "10001"));
        UserLoginInfoEntity login = new Gson().fromJson("{\"grantToken\":\"" + grantToken + "\"}", UserLoginInfoEntity.class);

        LoginCouponManager.onLoginSuccess(LoginCouponManager.SCENE_HOME_FIXED_ENTRY, login);
        server.settle();
        // Dismissing the grant dialog between the two logins lets the second login post again, so
        // its failure shows that the token grants only once.
        LoginCouponManager.onGrantDialogDismissed();
        LoginCouponManager.onLoginSuccess(LoginCouponManager.SCENE_HOME_FIXED_ENTRY, login);
        server.settle();
        LoginCouponManager.setGrantCallback(null);

        assertEquals(List.of("granted HOME_FIXED_ENTRY", "failed HOME_FIXED_ENTRY"), results);
        // The granted coupon is checked in the store as well as through the callback, so the grant
        // reached the server and did not only report success.
        assertTrue(server.store().find("coupons", "couponsCode", "L10001-101") != null);
    }
}
