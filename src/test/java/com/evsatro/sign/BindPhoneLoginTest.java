/*
 * Drives the bind-phone screen end to end. Setup registers a bind callback that sets a flag, then
 * opens the route with an auth code. The test sends an SMS code and reads it back from the
 * server's store, then submits. It checks the server's user record for the token, the toast, the
 * flag and that the page closed.
 */
package com.evsatro.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.sign.databinding.ActivityBindPhoneLoginBinding;
import com.evsatro.sign.ui.activity.BindPhoneLoginActivity;
import com.evsatro.sign.utils.BindPhoneLoginHelper;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding a phone to the WeChat a login came with (/sign/BindPhone): the SMS code logs the phone's
 * account in through the auth server, which binds the WeChat; then the bind callback runs.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneLoginTest {

    @Rule
    public ServerRule server = new ServerRule();

    private BindPhoneLoginActivity page;
    private ActivityBindPhoneLoginBinding views;
    /**
     * A one-element array so the lambda registered in openPage can change it. It stays false
     * unless the helper's bind callback runs.
     */
    private final boolean[] calledBack = {false};

    @Before
    public void openPage() {
        SignApp.start();
        // Registered before the page opens, so the callback is already in place when the page's
        // login path reaches it. The lambda returns null because the listener's method has a
        // return value.
        BindPhoneLoginHelper.setBindCallbackListener(() -> {
            calledBack[0] = true;
            return null;
        });
        // Built as a Postcard rather than a plain path so the auth code and an empty invite code
        // travel as extras. SignApp.open waits up to 5 s for the routed start and builds that
        // activity.
        page = SignApp.open(ARouter.getInstance().build("/sign/BindPhone")
                .withString("authCode", "code-1").withString("inviteCode", ""), BindPhoneLoginActivity.class);
        views = SignApp.binding(page);
    }

    private void enterPhoneAndCode(String phone) {
        views.etPhone.setText(phone);
        SignApp.click(views.mobileLoginSendSmsBtn);
        server.settle();
        // Reads the code the server recorded for this phone. This only works after the settle
        // above, which lets the send request reach the server.
        views.etCode.setText(server.store().smsCodes.get(phone));
    }

    @Test
    public void theCodeLogsThePhoneInWithTheWeChatBound() {
        enterPhoneAndCode("13800000002");

        SignApp.click(views.loginBtn);
        // Settles repeatedly, for at most 10 s, until the page is finishing. The login answer may
        // be followed by further calls before the page finishes.
        SignApp.settleUntil(server, page::isFinishing);

        // The saved token leads back to the server's user record, which holds both the phone and
        // the binding flag that this login set.
        JsonObject user = server.store().userOf(PanZhiUtils.getToken());
        assertEquals("13800000002", user.get("phone").getAsString());
        assertTrue(user.get("isBindWx").getAsBoolean());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(calledBack[0]);
        assertTrue(page.isFinishing());
    }
}
