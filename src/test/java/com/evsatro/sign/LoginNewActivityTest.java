/*
 * Drives the routed login screen through real view ids, with the server answering every request.
 * Setup opens the route and ticks the agreement, so each test starts out agreed. Tests switch
 * between the password and SMS-code tabs, type through the type helper, then settle until the page
 * finishes or a dialog appears. Results are checked on the server through the saved token, in
 * shared preferences, and by whether the page closes.
 */
package com.evsatro.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.res.dialog.CouponDialog;
import com.evsatro.sign.ui.activity.ForgetPasswordActivity;
import com.evsatro.sign.ui.activity.login.LoginNewActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login page at /sign/Login: password and SMS-code login against the server, what a wrong
 * password and an empty field get, one-key login falling back to this page, the forgotten-password
 * page it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private LoginNewActivity page;

    @Before
    public void openLoginPage() {
        SignApp.start();
        page = SignApp.open("/sign/Login", LoginNewActivity.class);
        // Ticks the agreement so login and code sending are not held up by the agreement dialog.
        // The third-party login test unticks it again.
        SignApp.click(page, R.id.iv_agreement_check_status);
    }

    /**
     * Looks views up by id; this screen is not read through a data binding in these tests.
     */
    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginStoresTheTokenAndTheUserAndCloses() {
        // Switches to the account and password tab. The SMS test types a code without switching,
        // so the page opens on the code tab.
        SignApp.click(page, R.id.fl_login_account_type);
        type(R.id.et_phone, "13800000001");
        type(R.id.et_pwd, "pz123456");

        SignApp.click(page, R.id.tv_login);
        SignApp.settleUntil(server, page::isFinishing);

        assertEquals("13800000001", server.store().userOf(PanZhiUtils.getToken()).get("phone").getAsString());
        // After login the user's profile is cached under USER_INFO. The stored string carries the
        // nickname from the server's data for this phone.
        assertTrue(SPUtils.getInstance().getString("USER_INFO").contains("玩家小明"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void smsCodeLoginRegistersANewPhoneWithTheCodeSentAndShowsItsGift() {
        type(R.id.et_phone, "13900000009");
        SignApp.click(page, R.id.tv_send_code);
        server.settle();
        String code = server.store().smsCodes.get("13900000009");
        assertNotNull(code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After a send, the button turns into a countdown label that begins with the retry text
        // and an opening parenthesis.
        assertTrue(((TextView) page.findViewById(R.id.tv_send_code)).getText().toString().startsWith("重新获取("));

        type(R.id.et_code, code);
        SignApp.click(page, R.id.tv_login);
        // a new user gets the new-user coupons, and the page shows the gift before it closes
        SignApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
        JsonObject user = server.store().userOf(PanZhiUtils.getToken());
        assertEquals("13900000009", user.get("phone").getAsString());
        // The server builds a new user's coupon code from the user's id. For example, id 42 gives
        // N42-101, so the expected code is assembled from the stored id.
        assertEquals("N" + user.get("id").getAsString() + "-101", server.store().find("coupons", "userId", user.get("id").getAsString()).get("couponsCode").getAsString());
        // The page waits while the gift dialog shows. Closing the dialog is what finishes the
        // page.
        assertFalse(page.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(com.evsatro.res.R.id.dialog_close_img).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWrongPasswordIsToldAndAnEmptyFieldKeepsLoginOff() {
        SignApp.click(page, R.id.fl_login_account_type);
        type(R.id.et_phone, "13800000001");
        // With the password still empty, the login button stays disabled, which SignApp.click
        // would reject with an AssertionError.
        assertFalse(page.findViewById(R.id.tv_login).isEnabled());

        type(R.id.et_pwd, "wrong-password");
        SignApp.click(page, R.id.tv_login);
        server.settle();

        // A wrong password gets the server's refusal as a toast. No token is saved and the page
        // stays open.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(PanZhiUtils.isLogin());
        assertFalse(page.isFinishing());

        // Clearing the phone and moving to the code tab shows that the phone check also runs
        // before a code is sent.
        type(R.id.et_phone, "");
        SignApp.click(page, R.id.fl_login_code_type);
        SignApp.click(page, R.id.tv_send_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatTappedBeforeAgreeingLeavesPasswordLoginWorking() {
        // Unticks the agreement set in setup, so the third-party tap below asks for agreement
        // first. Declining that dialog must leave the password form usable.
        SignApp.click(page, R.id.iv_agreement_check_status);
        SignApp.click(page, R.id.fl_login_account_type);
        SignApp.click(page, R.id.iv_wx_login);
        ShadowDialog.getLatestDialog().findViewById(com.evsatro.res.R.id.tv_disagree).performClick();
        // Ticks it again so the password login below can proceed.
        SignApp.click(page, R.id.iv_agreement_check_status);
        type(R.id.et_phone, "13800000001");
        type(R.id.et_pwd, "pz123456");

        SignApp.click(page, R.id.tv_login);
        SignApp.settleUntil(server, page::isFinishing);

        assertEquals("13800000001", server.store().userOf(PanZhiUtils.getToken()).get("phone").getAsString());
    }

    @Test
    public void oneKeyLoginUnavailableLeavesThisPageToLogIn() {
        SignApp.click(page, R.id.tv_one_key_login);
        // One-key login is not available here. The page shows its timeout toast and stays open as
        // the way to log in.
        server.settle();

        assertEquals("一键登录请求超时，建议您使用其他登录方式", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertFalse(PanZhiUtils.isLogin());
    }

    @Test
    public void theForgottenPasswordPageOpensForAResultThatClosesLoginWhenTheResetIsDone() {
        SignApp.click(page, R.id.tv_recover_pwd);
        ShadowActivity.IntentForResult forget = SignApp.startedForResult(page, ForgetPasswordActivity.class);
        // 10000 is the request code the login page starts the reset page with.
        assertEquals(10000, forget.requestCode);

        // Handing back result 20000, which the reset page sets after a successful reset, must
        // finish the login page.
        shadowOf(page).receiveResult(forget.intent, 20000, null);
        assertTrue(page.isFinishing());
    }
}
