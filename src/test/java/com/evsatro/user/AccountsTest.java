/*
 * Robolectric tests that drive the user module's settings screens against the backend that
 * ServerRule provides, logging in by phone number and opening pages by route. The helpers
 * receivingAccounts and cancellation open the settings route, tap an entry by its label and take
 * the activity that UserApp.next reports, so each test works on a live page. Dialogs are reached
 * through the one shown most recently. Between UI steps the test reads or edits the server's store
 * to set up cases such as a zero balance or a recent phone change.
 */
package com.evsatro.user;

import static com.evsatro.user.SettingsTest.fields;
import static com.evsatro.user.SettingsTest.text;
import static com.evsatro.user.UserCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.testing.ServerRule;
import com.evsatro.user.ui.activity.cancellation.CancellationActivity;
import com.evsatro.user.ui.activity.setting.SettingActivity;
import com.evsatro.user.ui.activity.tradeReceiving.TradeReceivingAccountsActivity;
import com.evsatro.user.ui.dialog.SignOutNumberDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The receiving accounts (a bank card bound and unbound, the Alipay account changed, unbound and
 * bound again), account cancellation with what keeps it from going through and its confirmation,
 * the dialog that copies the service account, and the module's init at start.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own ServerRule;
     * its store is what the pages load from and what the assertions read back.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        // Runs before every test; theStartRunsTheUserModulesInit makes no call of its own and only
        // checks the log lines this start leaves.
        UserApp.start();
    }

    /**
     * Looked up on each call rather than kept, because a tap can replace one dialog with another
     * (the unbind entry opens a confirmation), and every lookup must reach the one now on top;
     * with no dialog shown yet, getLatestDialog gives null and this throws.
     */
    private View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the entry showing this text (its view, or the row that holds it). */
    static void tap(View root, String label) {
        // Of the two statically imported text helpers, the call with a String label resolves to
        // the one that returns the matching View.
        View view = text(root, label);
        // Climbs from the matched view to the first ancestor that has a click listener, so a label
        // inside a clickable row taps the row; if no ancestor has one, the climb reaches the
        // window root, whose parent is not a View, and the cast throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        UserApp.click(view);
    }

    /**
     * Reaches the receiving-accounts page the way a user does, through the settings entry, and
     * returns it only once the Alipay row's tv_status reads shown, so callers start from a loaded
     * page.
     */
    private TradeReceivingAccountsActivity receivingAccounts(String shown) {
        SettingActivity settings = UserApp.open("/user/Setting", SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "交易收款账户");
        TradeReceivingAccountsActivity page = UserApp.next(server, TradeReceivingAccountsActivity.class);
        UserApp.settleUntil(server, () -> shown.equals(text(page.getWindow().getDecorView(), R.id.tv_status)));
        return page;
    }

    @Test
    public void aBankCardIsBoundWithItsNumberAndUnbound() {
        UserApp.logIn(server, "13800000001");
        TradeReceivingAccountsActivity page = receivingAccounts("去授权");
        View root = page.getWindow().getDecorView();
        // The helper only waited for the Alipay row, so the bank-card row is checked separately.
        assertEquals("去授权", text(root, R.id.tv_bank_card_status));

        UserApp.click(page, R.id.cl_bank_card_authorization);
        assertEquals("张明", text(dialog(), R.id.tv_bank_card_payee_name));
        // An eight-digit number is refused inside the dialog: the error line is visible right
        // after the click, checked without settling the server.
        fields(dialog()).get(0).setText("6222 0212");
        UserApp.click(dialog().findViewById(R.id.dialog_bank_card_submit_btn));
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tv_bank_card_error).getVisibility());
        // A nineteen-digit number passes, and the row then shows the payee with the last four
        // digits; with the spaces dropped, 6222021234567890123 ends in 0123.
        fields(dialog()).get(0).setText("6222 0212 3456 7890 123");
        UserApp.click(dialog().findViewById(R.id.dialog_bank_card_submit_btn));
        UserApp.settleUntil(server, () -> "张明(0123)".equals(text(root, R.id.tv_bank_card_status)));

        UserApp.click(page, R.id.cl_bank_card_authorization);
        // The unbind entry opens a second, confirming dialog, so dialog() is looked up again for
        // the confirm tap.
        tap(dialog(), "解绑注销");
        tap(dialog(), "确认解绑");
        UserApp.settleUntil(server, () -> "去授权".equals(text(root, R.id.tv_bank_card_status)));
        assertEquals("银行卡已解绑", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAlipayAccountIsChangedUnboundAndBoundAgainOrAuthorizedInAlipay() {
        UserApp.logIn(server, "13800000002");
        // User 13800000002 starts with an Alipay account bound, and its row shows that account.
        TradeReceivingAccountsActivity page = receivingAccounts("lihua@example.com");
        View root = page.getWindow().getDecorView();

        UserApp.click(page, R.id.cl_authorization);
        tap(dialog(), "更换支付宝");
        // The change dialog shows the real name masked except for its last character.
        assertEquals("*华", text(dialog(), R.id.tv_real_name));
        fields(dialog()).get(0).setText("13912345678");
        UserApp.click(dialog().findViewById(R.id.tv_submit));
        UserApp.settleUntil(server, () -> "13912345678".equals(text(root, R.id.tv_status)));

        UserApp.click(page, R.id.cl_authorization);
        tap(dialog(), "解绑注销");
        tap(dialog(), "确认解绑");
        UserApp.settleUntil(server, () -> "去授权".equals(text(root, R.id.tv_status)));

        // authorizing asks for the Alipay app
        UserApp.click(page, R.id.cl_authorization);
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
        assertEquals("https://www.alipay.com/download", UserApp.nextIntent(server).getDataString());
        // With no Alipay package installed, the tap only toasts and sends a view intent to the
        // download page; registering a PackageInfo under Alipay's package name on the shadow
        // package manager is what lets the next tap go on.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        // the Alipay account bound before is bound again
        UserApp.click(page, R.id.cl_authorization);
        UserApp.settleUntil(server, () -> "13912345678".equals(text(root, R.id.tv_status)));
        assertEquals("已检测到您历史绑定信息，已为您重新绑定成功！", ShadowToast.getTextOfLatestToast());

        // a first authorization goes on in Alipay, and coming back asks for its result
        UserApp.logIn(server, "13800000001");
        TradeReceivingAccountsActivity first = receivingAccounts("去授权");
        UserApp.click(first, R.id.cl_authorization);
        Intent toAlipay = UserApp.nextIntent(server);
        // The order id is read from the c2cApplies record the tap created for user id 10001, and
        // the alipays deep link must end with it.
        String order = server.store().find("c2cApplies", "userId", "10001").get("uniopenOrderId").getAsString();
        assertTrue(toAlipay.getDataString().startsWith("alipays://") && toAlipay.getDataString().endsWith(order));
        // Pausing and then resuming the page stands for leaving to Alipay and coming back; the
        // resume is what brings up the dialog asking to query the result.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(first);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(first);
        assertTrue(text(dialog(), "请点击【查询】按钮，获取当前授权的结果") != null);
    }

    private CancellationActivity cancellation() {
        SettingActivity settings = UserApp.open("/user/Setting", SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "账号注销");
        CancellationActivity page = UserApp.next(server, CancellationActivity.class);
        // Unlike receivingAccounts, this settles once and does not wait for a condition, since the
        // cancellation checks are read from toasts and dialogs after taps.
        server.settle();
        return page;
    }

    @Test
    public void anAccountWhosePhoneChangedInTheLastThreeDaysIsNotCancelled() {
        UserApp.logIn(server, "13800000003");
        // Stamping phoneChangedAt with the current time puts the phone change inside the last
        // three days, so the settings entry refuses with a toast instead of opening the page.
        server.store().find("users", "phone", "13800000003").addProperty("phoneChangedAt", System.currentTimeMillis());
        SettingActivity settings = UserApp.open("/user/Setting", SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "账号注销");
        server.settle();
        assertEquals("账号不安全,暂时无法注销", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void anAccountIsCancelledAfterTheAgreementAndTheSmsCode() {
        UserApp.logIn(server, "13800000003");
        CancellationActivity page = cancellation();
        // Cancelling before the agreement is ticked only toasts.
        UserApp.click(page, R.id.tv_cancel_immediately);
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast());
        UserApp.click(page, R.id.iv_do_you_agree);
        UserApp.click(page, R.id.tv_cancel_immediately);
        // This user's confirmation dialog hides the ID card line, so the SMS code alone completes
        // it.
        assertEquals(View.GONE, dialog().findViewById(R.id.ll_identity_card).getVisibility());

        UserApp.click(dialog().findViewById(R.id.get_code));
        server.settle();
        // Field index 1 receives the code that the server store recorded for this phone when
        // get_code was tapped.
        fields(dialog()).get(1).setText(server.store().smsCodes.get("13800000003"));
        UserApp.click(dialog().findViewById(R.id.dialog_di_info_btn));
        server.settle();
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("users", "phone", "13800000003"));
        assertFalse(PanZhiUtils.isLogin());
    }

    @Test
    public void aBalanceKeepsTheAccountAndARealNameIsConfirmedWithItsIdCard() {
        UserApp.logIn(server, "13800000001");
        CancellationActivity page = cancellation();
        UserApp.click(page, R.id.iv_do_you_agree);
        UserApp.click(page, R.id.tv_cancel_immediately);
        // With a balance left, the dialog lists what blocks cancellation as numbered lines, each
        // ending in a newline.
        assertEquals("1、钱包余额未提现\n", text(dialog(), R.id.tv_content));

        // Zeroing the balance in the store removes the block, and a new cancellation page is
        // opened so the check runs again.
        server.store().find("users", "phone", "13800000001").addProperty("balance", 0);
        CancellationActivity again = cancellation();
        UserApp.click(again, R.id.iv_do_you_agree);
        UserApp.click(again, R.id.tv_cancel_immediately);
        View confirm = dialog();
        // This user's dialog shows the ID card line, so a third field is filled besides the code.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_identity_card).getVisibility());
        UserApp.click(confirm.findViewById(R.id.get_code));
        server.settle();
        fields(confirm).get(1).setText(server.store().smsCodes.get("13800000001"));
        // Five characters are refused in the dialog itself: card_tips is visible right after the
        // click, checked without settling the server.
        fields(confirm).get(2).setText("01123");
        UserApp.click(confirm.findViewById(R.id.dialog_di_info_btn));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.card_tips).getVisibility());
        // Six characters pass the dialog's own check, but the server rejects a wrong value with a
        // toast.
        fields(confirm).get(2).setText("999999");
        UserApp.click(confirm.findViewById(R.id.dialog_di_info_btn));
        server.settle();
        assertEquals("身份证号不正确", ShadowToast.getTextOfLatestToast());
        // The right six characters let the request through, and the user record is gone from the
        // store.
        fields(confirm).get(2).setText("011234");
        UserApp.click(confirm.findViewById(R.id.dialog_di_info_btn));
        server.settle();
        assertNull(server.store().find("users", "phone", "13800000001"));
    }

    @Test
    public void theServiceAccountIsCopied() {
        // The dialog is built on the settings activity and shown directly, with no user logged in.
        SignOutNumberDialog dialog = new SignOutNumberDialog(UserApp.open("/user/Setting", SettingActivity.class));
        dialog.show();
        UserApp.click(dialog.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("account@service.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theStartRunsTheUserModulesInit() {
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "用户模块初始化 -- onInitAhead".equals(log.msg)));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "用户模块初始化 -- onInitLow".equals(log.msg)));
    }
}
