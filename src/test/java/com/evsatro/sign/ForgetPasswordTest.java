/*
 * Exercises the reset-password screen opened by its route. One test sends a code, fills matching
 * passwords and saves. It then checks the server's user for the new token, the hashed password,
 * the result code handed back and that the page closes. The other test shows that mismatched or
 * rule-breaking passwords are stopped on the client: nothing is logged in and the page stays.
 */
package com.evsatro.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.sign.databinding.ActivityForgetPasswordBinding;
import com.evsatro.sign.ui.activity.ForgetPasswordActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The forgotten-password page at /sign/ForgetPassword: an SMS code, a new password twice, and the
 * user is logged in with it; the password rules are checked before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ForgetPasswordActivity page;
    private ActivityForgetPasswordBinding views;

    @Before
    public void openPage() {
        SignApp.start();
        page = SignApp.open("/sign/ForgetPassword", ForgetPasswordActivity.class);
        views = SignApp.binding(page);
    }

    @Test
    public void aNewPasswordIsSavedAndLogsTheUserIn() {
        views.etPhone.setText("13800000002");
        SignApp.click(views.forgetPasswordSendSmsBtn);
        server.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The send button is disabled once the code has gone out, so a second click here would
        // fail SignApp.click.
        assertFalse(views.forgetPasswordSendSmsBtn.isEnabled());
        views.etCode.setText(server.store().smsCodes.get("13800000002"));
        views.etPassword.setText("Seller!888");
        views.etPasswordAgain.setText("Seller!888");

        SignApp.click(views.tvSave);
        SignApp.settleUntil(server, page::isFinishing);

        assertEquals("13800000002", server.store().userOf(PanZhiUtils.getToken()).get("phone").getAsString());
        // The server keeps the MD5 of the password, not the text. The expected value is therefore
        // hashed with the app's own helper.
        assertEquals(PanZhiUtils.getMD5("Seller!888"),
                server.store().find("users", "phone", "13800000002").get("password").getAsString());
        // 20000 is the result that the login page answers by finishing (see LoginNewActivityTest),
        // so a completed reset also closes login.
        assertEquals(20000, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void passwordsThatDifferOrBreakTheRulesAreNotSent() {
        views.etPhone.setText("13800000002");
        // Any code does here: the mismatch check runs before anything is sent, so the server never
        // sees this code.
        views.etCode.setText("123456");
        views.etPassword.setText("Seller!888");
        views.etPasswordAgain.setText("Seller!889");
        SignApp.click(views.tvSave);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // The two entries match now but do not meet the password rules that the first test's
        // password meets. This failure shows as the hint's colour, not as a toast.
        views.etPassword.setText("seller8888");
        views.etPasswordAgain.setText("seller8888");
        // Moves the clock past the bound click throttle. Without it this second tap, within the
        // same second, would be dropped and the old toast would remain.
        SignApp.later();
        SignApp.click(views.tvSave);

        // The red hint is the only visible sign of the rule failure. The last two checks confirm
        // nothing was sent and the page stayed open.
        assertEquals(page.getColor(R.color.colorE60F0F), views.tvHint.getCurrentTextColor());
        assertFalse(PanZhiUtils.isLogin());
        assertFalse(page.isFinishing());
    }
}
