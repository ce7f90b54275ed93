/*
 * Robolectric tests of the auth centre and the real-name pages that log in a user by phone and
 * read the screen through view ids or the page's view binding. Pages are started by class through
 * open, and the pages they lead to are picked up with UserApp.next or matched by class name with
 * nextName. The real-name error flow runs through submit, which taps commit and then the confirm
 * button of the dialog that follows. The ID card dialog is shown on a bare FragmentActivity so
 * that its listener can be checked directly.
 */
package com.evsatro.user;

import static com.evsatro.user.SettingsTest.fields;
import static com.evsatro.user.SettingsTest.text;
import static com.evsatro.user.UserCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evsatro.testing.ServerRule;
import com.evsatro.user.databinding.ActivityAuthCenterBinding;
import com.evsatro.user.ui.activity.auth.AuthCenterActivity;
import com.evsatro.user.ui.activity.auth.compensation.CompensationSubmitActivity;
import com.evsatro.user.ui.activity.auth.compensation.UpdateCompensationActivity;
import com.evsatro.user.ui.activity.auth.ocr.OcrResultActivity;
import com.evsatro.user.ui.activity.auth.realname.RealNameActivity;
import com.evsatro.user.ui.activity.auth.realname.RealNameErrorActivity;
import com.evsatro.user.ui.dialog.OCRDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The auth centre (its route goes to the React Native page; the native page opens by its class)
 * with each certification's state, the real-name error page, the real-person result page and the
 * confirmation of the ID card's name and number.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthCentreTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        UserApp.start();
    }

    private <T extends Activity> T open(Class<T> type) {
        // Builds an explicit Intent for the class and hands it to UserApp.started, so no route is
        // resolved.
        return UserApp.started(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    private AuthCenterActivity authCentre() {
        AuthCenterActivity page = open(AuthCenterActivity.class);
        // The real-name status text stays empty until the server's answer is shown, so a non-empty
        // value marks a loaded page.
        UserApp.settleUntil(server, () -> !text(page.getWindow().getDecorView(), R.id.tv_real_name_authentication_status).isEmpty());
        return page;
    }

    @Test
    public void theAuthCentreShowsTheCertificationsAndOpensTheCompensationForm() {
        UserApp.logIn(server, "13800000001");
        AuthCenterActivity page = authCentre();
        ActivityAuthCenterBinding binding = UserApp.binding(page);
        assertEquals("已认证", binding.tvRealNameAuthenticationStatus.getText().toString());
        assertEquals("张明", binding.tvRealNameSuccessName.getText().toString());
        assertEquals("已认证", binding.authCenterFaceBtn.getText().toString());
        // User 13800000001 holds both the real-name and the real-person certification, so the
        // compensation button invites certification and leads to the submit form.
        assertEquals("立即认证", binding.authCenterCompensateBtn.getText().toString());

        UserApp.click(binding.authCenterCompensateBtn);
        assertNotNull(UserApp.next(server, CompensationSubmitActivity.class));
    }

    @Test
    public void compensationWaitsForTheRealPersonCheckAndAnOutdatedOneIsUpdated() {
        // User 13800000003 has no real-person certification, so the compensation button only
        // toasts and the update row stays hidden.
        UserApp.logIn(server, "13800000003");
        ActivityAuthCenterBinding newbie = UserApp.binding(authCentre());
        assertEquals("未认证", newbie.tvRealNameAuthenticationStatus.getText().toString());
        assertEquals("请先实人认证", newbie.authCenterCompensateBtn.getText().toString());
        assertEquals(View.GONE, newbie.updateAuthLl.getVisibility());
        UserApp.click(newbie.authCenterCompensateBtn);
        assertEquals("请先完成实人认证", ShadowToast.getTextOfLatestToast());

        // Logging in as another user within the same test and reopening the centre shows
        // 13800000002, whose compensation is outdated and leads to the update form.
        UserApp.logIn(server, "13800000002");
        ActivityAuthCenterBinding seller = UserApp.binding(authCentre());
        assertEquals("去更新", seller.authCenterCompensateBtn.getText().toString());
        UserApp.click(seller.authCenterCompensateBtn);
        assertNotNull(UserApp.next(server, UpdateCompensationActivity.class));
    }

    @Test
    public void aRealNameThatDoesNotMatchEndsOnTheErrorPageWhichLeadsBackOrToCustomerService() {
        UserApp.logIn(server, "13800000003");
        RealNameActivity form = open(RealNameActivity.class);
        List<EditText> fields = fields(form);
        fields.get(0).setText("王新");
        fields.get(1).setText("110101200001011231");
        RealNameErrorActivity error = submit(form);
        // The error page shows the reason returned for a name and number that do not match.
        assertEquals("姓名与身份证号不匹配，请核对后重试", text(error.getWindow().getDecorView(), R.id.real_name_error_msg));

        UserApp.click(error, R.id.real_name_error_cs);
        // nextName is checked only by the suffix of the started activity's class name.
        assertTrue(UserApp.nextName(server).endsWith("ConversationActivity"));
        // The re-enter button closes only the error page and leaves the form open for another try.
        UserApp.click(error, R.id.real_name_error_input);
        assertTrue(error.isFinishing());
        assertFalse(form.isFinishing());

        UserApp.later();
        RealNameErrorActivity again = submit(form);
        // The back button closes the error page and the form behind it.
        UserApp.click(again, R.id.real_name_error_back);
        assertTrue(again.isFinishing());
        assertTrue(form.isFinishing());
    }

    private RealNameErrorActivity submit(RealNameActivity form) {
        // Commit opens a confirmation dialog whose button sends the form; the error page is the
        // activity started next.
        UserApp.click(form, R.id.btn_commit);
        UserApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_real_name_btn));
        return UserApp.next(server, RealNameErrorActivity.class);
    }

    @Test
    public void theRealPersonResultPageTellsWhyAndClosesTheCheckOrLetsItBeTriedAgain() {
        UserApp.logIn(server, "13800000001");
        // The failure reason is passed as the errorMsg extra and shown as the page's message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OcrResultActivity.class).putExtra("errorMsg", "人脸验证未通过");
        OcrResultActivity retry = UserApp.started(intent, OcrResultActivity.class);
        View root = retry.getWindow().getDecorView();
        assertEquals("人脸验证未通过", text(root, R.id.real_name_error_msg));
        assertEquals("返回实人认证", text(root, R.id.real_name_error_back));
        // The retry button is found by its label and closes the page with RESULT_CANCELED.
        UserApp.click(text(root, "重新上传"));
        assertTrue(retry.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(retry).getResultCode());

        OcrResultActivity back = UserApp.started(intent, OcrResultActivity.class);
        UserApp.click(back, R.id.real_name_error_back);
        // the real-person page that opened it for a result closes too
        assertEquals(20000, shadowOf(back).getResultCode());
    }

    @Test
    public void theIdCardConfirmationNeedsTheAgreementAndHandsOnWhatItShows() {
        // OCRDialog is built from an activity, and a plain FragmentActivity is enough to host it
        // here.
        Activity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        // as the real-person page shows it after a first upload with a receiving Alipay bound: the number stays
        new OCRDialog(host).setName("张明").setIdNum("110101199001011234", false)
                .setOnIdCardDialogListener((name, number) -> {
                    // The listener receives the name and number shown, recorded here in that
                    // order.
                    confirmed.add(name);
                    confirmed.add(number);
                }).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passing false to setIdNum leaves the number field unfocusable, so it cannot be edited.
        assertFalse(dialog.findViewById(R.id.dialog_di_info_no).isFocusable());
        UserApp.click(dialog.findViewById(R.id.dialog_di_info_btn));
        // Confirming before read_img is ticked only toasts and keeps the dialog open.
        assertEquals("请先阅读并勾选实人认证服务授权协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        UserApp.click(dialog.findViewById(R.id.tv_agreement));
        // Tapping the agreement text opens the agreement page, matched by class name.
        assertTrue(UserApp.nextName(server).endsWith("RichTextActivity"));
        UserApp.click(dialog.findViewById(R.id.read_img));
        UserApp.click(dialog.findViewById(R.id.dialog_di_info_btn));
        // Once ticked, confirming hands on the name and number exactly as set and closes the
        // dialog.
        assertEquals(List.of("张明", "110101199001011234"), confirmed);
        assertFalse(dialog.isShowing());
    }
}
