/*
 * Tests the older login screen, built directly with Robolectric and driven through its view
 * model's observable fields rather than its text views. Setup taps the agreement image once, which
 * ticks it. The first test unticks it, goes through the agreement dialog to send a code, enters
 * the code and logs in. The second test checks the client-side rejections of a short phone and an
 * empty password.
 */
package com.evsatro.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.sign.databinding.ActivityLoginBinding;
import com.evsatro.sign.ui.activity.LoginActivity;
import com.evsatro.sign.ui.activity.LoginViewModel;
import com.evsatro.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The older login page (no route leads to it; it is opened by its class): SMS-code login through
 * its bound form, and the checks its view model makes before sending.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private LoginActivity page;
    private ActivityLoginBinding views;
    private LoginViewModel form;

    @Before
    public void openPage() {
        SignApp.start();
        page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        views = SignApp.binding(page);
        // The bound layout's view model. The tests set mobile and smsCode through these fields
        // instead of the EditTexts.
        form = views.getViewModel();
        SignApp.click(views.loginReadImg);
    }

    @Test
    public void smsCodeLoginStoresTheTokenAndCloses() {
        // unticked, the agreement is asked for first; its 同意 sends the code
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        SignApp.click(views.loginReadImg);
        form.mobile.set("13800000003");
        SignApp.click(views.mobileLoginSendSmsBtn);
        android.app.Dialog agreement = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("不同意", ((android.widget.TextView) agreement.findViewById(com.evsatro.res.R.id.tv_disagree)).getText().toString());
        android.widget.TextView agree = agreement.findViewById(com.evsatro.res.R.id.tv_agree);
        assertEquals("同意", agree.getText().toString());
        SignApp.click(agree);
        server.settle();
        // The send button is disabled only once the code has actually been requested, which shows
        // the send went through after agreeing.
        assertFalse(views.mobileLoginSendSmsBtn.isEnabled());
        form.smsCode.set(server.store().smsCodes.get("13800000003"));

        SignApp.click(views.loginBtn);
        SignApp.settleUntil(server, page::isFinishing);

        assertEquals("13800000003", server.store().userOf(PanZhiUtils.getToken()).get("phone").getAsString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aShortPhoneOrAnEmptyPasswordIsNotSent() {
        // Seven digits, short of a phone number, so the phone check fails before any request.
        form.mobile.set("1380000");
        SignApp.click(views.loginBtn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Switches the form to account and password, where an empty password is the next check to
        // fail.
        SignApp.click(views.loginSwitchAccountLayout);
        form.mobile.set("13800000001");
        // Past the click throttle; otherwise this second login tap within a second does nothing
        // and the earlier toast would still be the latest.
        SignApp.later();
        SignApp.click(views.loginBtn);
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        assertFalse(PanZhiUtils.isLogin());
    }
}
