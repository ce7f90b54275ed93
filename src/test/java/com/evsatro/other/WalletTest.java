/*
 * Robolectric tests of the wallet pages. Each test first logs in a chosen phone with
 * OtherApp.startAs, then opens a page by its route and drives it. In the assertions, phones
 * 13800000001, 13800000002 and 13800000003 go with store users 10001, 10002 and 10003. The results
 * are checked against the store's payAccounts, payPasswords, users and withdrawals rows, and
 * against toasts and the Intents of the pages started next. startAs has to run before any open,
 * because it reloads the routes that open navigates by. Store rows that a flow depends on are
 * added or changed before the login and the page's first requests.
 */
package com.evsatro.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.other.databinding.ActivityApplyForBinding;
import com.evsatro.other.enity.PayAccountEntity;
import com.evsatro.other.ui.activity.wallet.ApplyForWithdraw.ApplyForWithdrawActivity;
import com.evsatro.other.ui.activity.wallet.addBankCard.AddBankCardActivity;
import com.evsatro.other.ui.activity.wallet.addZfbCard.AddZfbCardActivity;
import com.evsatro.other.ui.activity.wallet.billDetail.BillDetailActivity;
import com.evsatro.other.ui.activity.wallet.check.CheckActivity;
import com.evsatro.other.ui.activity.wallet.myWallet.MyWalletActivity;
import com.evsatro.other.ui.activity.wallet.payPassword.PayPasswordActivity;
import com.evsatro.other.ui.activity.wallet.withDrawResult.WithDrawResultActivity;
import com.evsatro.other.ui.activity.wallet.withdrawalAccount.WithdrawalAccountActivity;
import com.evsatro.other.ui.activity.wallet.withdrawalDetail.WithDrawalDetailActivity;
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.WithdrawalRecordActivity;
import com.evsatro.res.dialog.PasswordDialog;
import com.evsatro.testing.ServerRule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet: withdrawal account, pay password, applying for a withdrawal with its amount rules,
 * the records and their details, and the account's records.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The Alipay account used as a JSON form. Gson turns it into the PayAccountEntity extra for
     * the apply page. With a userId spliced in after its only "{", it also serves as a payAccounts
     * row.
     */
    private static final String ALIPAY = "{\"bindingAccountType\":1,\"alipayAccount\":\"138****0001@alipay\"}";

    /**
     * A plain rule with no login. Each test calls startAs itself, so it can choose which user runs
     * the flow.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anAlipayAccountIsBoundWhenBothEntriesAgree() {
        OtherApp.startAs(server, "13800000002");
        AddZfbCardActivity page = OtherApp.open("/other/AddZfb", AddZfbCardActivity.class);
        // The EditTexts are collected depth-first in layout order: the account entry comes first,
        // then its confirmation.
        List<EditText> inputs = Views.all(page, EditText.class);
        inputs.get(0).setText("seller@alipay");
        inputs.get(1).setText("seller@alipay.cn");
        OtherApp.click(Views.withText(page, "确认添加"));
        // Entries that differ stop the bind with a toast before any request is sent.
        assertEquals("两次输入的账号不一致", ShadowToast.getTextOfLatestToast());

        inputs.get(1).setText("seller@alipay");
        OtherApp.click(Views.withText(page, "确认添加"));
        // The page finishes once the bind answer has been handled.
        OtherApp.settleUntil(server, page::isFinishing);

        JsonObject account = server.store().find("payAccounts", "userId", "10002");
        assertEquals("seller@alipay", account.get("alipayAccount").getAsString());
        // After a successful bind, the account page is started next.
        assertEquals(WithdrawalAccountActivity.class.getName(), OtherApp.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void theAccountIsShownAndUnboundWithThePayPassword() {
        OtherApp.startAs(server, "13800000001");
        WithdrawalAccountActivity page = OtherApp.open("/other/WithdrawAcount", WithdrawalAccountActivity.class);
        server.settle();
        // User 10001's account is shown in the masked form stored for it.
        assertTrue(Views.texts(page).contains("账号:138****0001@alipay"));

        // Unbinding asks for the pay password in a PasswordDialog. After the digits are typed, no
        // button is pressed; the test only waits for the payAccounts row to be gone.
        OtherApp.click(Views.withText(page, "解绑"));
        ((PasswordDialog) ShadowDialog.getLatestDialog()).mPswEditText.setText("123456");
        OtherApp.settleUntil(server, () -> server.store().find("payAccounts", "userId", "10001") == null);

        assertNull(server.store().find("payAccounts", "userId", "10001"));
        assertEquals("已解绑", ShadowToast.getTextOfLatestToast());
        // After unbinding, the wallet page is started next.
        assertEquals(MyWalletActivity.class.getName(), OtherApp.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aFirstPayPasswordIsSetWhenTypedTwiceTheSame() {
        OtherApp.startAs(server, "13800000002");
        PayPasswordActivity page = OtherApp.open("/other/PayPassword", PayPasswordActivity.class);
        // In this mode, index 1 is the new password and index 2 is its confirmation. Index 0 is
        // the SMS code used in the change flow below.
        List<EditText> inputs = Views.all(page, EditText.class);
        inputs.get(1).setText("654321");
        inputs.get(2).setText("654320");
        OtherApp.click(Views.withText(page, "确定"));
        // Passwords that differ stop the request with a toast.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        inputs.get(2).setText("654321");
        OtherApp.click(Views.withText(page, "确定"));
        OtherApp.settleUntil(server, page::isFinishing);

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The server stores PanZhiUtils.getMD5 of the digits, not the digits themselves.
        assertEquals(PanZhiUtils.getMD5("654321"),
                server.store().find("payPasswords", "userId", "10002").get("payPassword").getAsString());
    }

    @Test
    public void aPayPasswordOfFiveDigitsIsNotSet() {
        OtherApp.startAs(server, "13800000002");
        PayPasswordActivity page = OtherApp.open("/other/PayPassword", PayPasswordActivity.class);
        List<EditText> inputs = Views.all(page, EditText.class);
        inputs.get(1).setText("65432");
        inputs.get(2).setText("65432");
        OtherApp.click(Views.withText(page, "确定"));
        // The settle shows that the check happens in the app: no payPasswords row is ever written
        // for 10002.
        server.settle();
        assertEquals("请输入6位数字的密码", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("payPasswords", "userId", "10002"));
    }

    @Test
    public void changingThePayPasswordTakesTheCodeSentToThePhone() {
        OtherApp.startAs(server, "13800000001");
        // With isSettingPassword set to true, the page changes an existing password and asks for
        // the code sent by SMS.
        PayPasswordActivity page = OtherApp.open(ARouter.getInstance().build("/other/PayPassword")
                .withBoolean("isSettingPassword", true), PayPasswordActivity.class);
        List<EditText> inputs = Views.all(page, EditText.class);
        inputs.get(1).setText("111111");
        inputs.get(2).setText("111111");
        OtherApp.click(Views.withText(page, "确定"));
        // Matching passwords are still refused without a code.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        OtherApp.click(Views.withText(page, "获取验证码"));
        server.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        inputs.get(0).setText("000000");
        OtherApp.click(Views.withText(page, "确定"));
        server.settle();
        // The app sends a wrong code, and the rejection comes back from the server after settle.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // smsCodes holds the code last sent to this phone, which is the one requested above.
        inputs.get(0).setText(server.store().smsCodes.get("13800000001"));
        OtherApp.click(Views.withText(page, "确定"));
        OtherApp.settleUntil(server, page::isFinishing);
        assertEquals(PanZhiUtils.getMD5("111111"),
                server.store().find("payPasswords", "userId", "10001").get("payPassword").getAsString());
    }

    @Test
    public void aWithdrawalIsAppliedForWithTheFeeShownAndThePassword() {
        OtherApp.startAs(server, "13800000001");
        ApplyForWithdrawActivity page = applyFor();
        ActivityApplyForBinding views = OtherApp.binding(page);
        // Keys 1, 0 and 0 type 100 into the amount, within the 1000.00 passed by applyFor.
        for (View key : new View[]{views.withdraw1, views.withdraw0, views.withdraw0}) {
            key.performClick();
        }
        views.withdrawSure.performClick();
        server.settle();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String shown = Views.texts(popup.getContentView());
        // For 100 the popup shows a fee of ￥1.00 and ￥99.00 to be received.
        assertTrue(shown, shown.contains("￥100.00") && shown.contains("￥1.00") && shown.contains("￥99.00"));
        GridView keyboard = Views.all(popup.getContentView(), GridView.class).get(0);
        for (int digit : new int[]{1, 2, 3, 4, 5, 6}) {
            // Grid positions 0 to 5 are clicked, one for each of the digits 1 to 6 in turn.
            keyboard.performItemClick(null, digit - 1, digit - 1);
        }
        OtherApp.settleUntil(server, page::isFinishing);

        Intent result = OtherApp.awaitStarted();
        assertEquals(WithDrawResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("100", result.getStringExtra("amount"));
        // The balance goes from 1000.00 to 900.00. The new withdrawal gets id 4 because the store
        // starts with three.
        assertEquals("900.00", server.store().find("users", "id", "10001").get("balance").getAsBigDecimal().setScale(2).toString());
        assertEquals("IN", server.store().find("withdrawals", "id", "4").get("status").getAsString());
    }

    @Test
    public void theKeypadKeepsAnAmountWellFormedAndWithinTheBalance() {
        OtherApp.startAs(server, "13800000001");
        ApplyForWithdrawActivity page = applyFor();
        ActivityApplyForBinding views = OtherApp.binding(page);
        // Keys are pressed with performClick directly, without OtherApp.click's two-second clock
        // advance.
        views.withdraw0.performClick();
        views.withdraw5.performClick();
        // A 5 after a leading 0 is dropped, so the field stays "0".
        assertEquals("0", views.withdrawInput.getText().toString());
        views.withdrawD.performClick();
        views.withdrawD.performClick();
        views.withdraw1.performClick();
        views.withdraw2.performClick();
        views.withdraw3.performClick();
        // The second dot is ignored and the 3 would be a third decimal, so "0.", then 1, 2 and 3
        // give "0.12".
        assertEquals("0.12", views.withdrawInput.getText().toString());
        views.withdrawDelete.performClick();
        views.withdrawDelete.performClick();
        views.withdrawDelete.performClick();
        views.withdrawSure.performClick();
        // Three deletes go "0.12" to "0.1" to "0." to "0", and an amount of 0 is refused.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());

        views.withdrawDelete.performClick();
        for (View key : new View[]{views.withdraw2, views.withdraw0, views.withdraw0, views.withdraw0}) {
            key.performClick();
        }
        // One more delete empties the field, so 2, 0, 0 and 0 give 2000. That is above the 1000.00
        // balance, and the tip shows.
        assertEquals(View.VISIBLE, views.textTips.getVisibility());
        views.withdrawSure.performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        views.withdrawDelete.performClick();
        // Deleting to 200 brings the amount back within the balance and hides the tip.
        assertEquals(View.GONE, views.textTips.getVisibility());
    }

    private ApplyForWithdrawActivity applyFor() {
        // "1000.00" is the balance the page checks amounts against. The account goes in as a
        // Serializable extra.
        return OtherApp.open(ARouter.getInstance().build("/other/ApplyFor").withString("amount", "1000.00")
                .withSerializable("payAccountEntity", new Gson().fromJson(ALIPAY, PayAccountEntity.class)),
                ApplyForWithdrawActivity.class);
    }

    @Test
    public void theResultLeadsToTheRecordsListedByState() {
        OtherApp.startAs(server, "13800000001");
        WithDrawResultActivity result = OtherApp.open(ARouter.getInstance().build("/other/ApplyForrResult")
                .withString("amount", "100"), WithDrawResultActivity.class);
        // The amount "100" is shown formatted as ￥100.00.
        assertTrue(Views.texts(result).contains("￥100.00"));
        OtherApp.click(Views.withText(result, "查看详情"));
        // started sets up the records page the result page opened, after checking its class.
        WithdrawalRecordActivity records = OtherApp.started(OtherApp.awaitStarted(), WithdrawalRecordActivity.class);
        server.settle();

        List<RecyclerView> tabs = Views.all(records, RecyclerView.class);
        assertEquals(4, tabs.size());
        // There is one list per tab. The first tab holds all three withdrawals and each other tab
        // holds one.
        int[] expected = {3, 1, 1, 1};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], tabs.get(i).getAdapter().getItemCount());
        }
    }

    @Test
    public void aWithdrawalsDetailShowsItsStateAndARefusalWhy() {
        OtherApp.startAs(server, "13800000001");
        // These are the expected state texts for withdrawal ids 1, 2 and 3.
        String[] states = {"提现成功", "提现失败", "待审核"};
        for (int id = 1; id <= 3; id++) {
            WithDrawalDetailActivity page = OtherApp.open(ARouter.getInstance().build("/other/WithdrawalDetail")
                    .withInt("id", id), WithDrawalDetailActivity.class);
            server.settle();
            String shown = Views.texts(page);
            // The == ties the refusal reason to id 2 alone: it has to appear for that failed
            // record and must not appear for the others.
            assertTrue(shown, shown.contains(states[id - 1]) && shown.contains("TX20250")
                    && shown.contains("收款账户信息有误") == (id == 2));
        }
    }

    @Test
    public void aWrongPayPasswordWithdrawsNothing() {
        OtherApp.startAs(server, "13800000001");
        ApplyForWithdrawActivity page = applyFor();
        ActivityApplyForBinding views = OtherApp.binding(page);
        // 5 then 0 types 50.
        views.withdraw5.performClick();
        views.withdraw0.performClick();
        views.withdrawSure.performClick();
        server.settle();
        GridView keyboard = Views.all(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                GridView.class).get(0);
        for (int i = 0; i < 6; i++) {
            // The same grid position six times types a password other than the one stored for
            // 10001.
            keyboard.performItemClick(null, 8, 8);
        }
        server.settle();

        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // compareTo ignores scale, so 1000 and 1000.00 count as equal. The balance is unchanged.
        assertEquals(0, server.store().find("users", "id", "10001").get("balance").getAsBigDecimal().compareTo(new java.math.BigDecimal(1000)));
        assertEquals(3, server.store().all("withdrawals").size());
    }

    @Test
    public void theWalletWithdrawsOnlyABalanceToAnAccount() {
        // User 10002 is given a pay password (the MD5 of 123456) and a balance of 0 before login.
        // This lets the flow get past the password check to the account and balance checks.
        server.store().add("payPasswords", JsonParser.parseString("{\"userId\":10002,\"payPassword\":\""
                + PanZhiUtils.getMD5("123456") + "\"}").getAsJsonObject());
        server.store().find("users", "id", "10002").addProperty("balance", 0);
        OtherApp.startAs(server, "13800000002");
        MyWalletActivity page = OtherApp.open("/other/MyWallet", MyWalletActivity.class);
        server.settle();
        OtherApp.click(Views.withText(page, "申请提现"));
        // Without an account, the wallet shows a dialog offering to add one, and its confirm
        // button opens the Alipay page.
        OtherApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null);
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Views.texts(ask).contains("您还未设置提现账户,是否前往?"));
        OtherApp.click(Views.withText(ask, "设置"));
        assertEquals(AddZfbCardActivity.class.getName(), OtherApp.awaitStarted().getComponent().getClassName());

        // The replace gives {"userId":10002,"bindingAccountType":1,...}, so 10002 now has an
        // account.
        server.store().add("payAccounts", JsonParser.parseString(ALIPAY.replace("{", "{\"userId\":10002,")).getAsJsonObject());
        OtherApp.click(Views.withText(page, "申请提现"));
        server.settle();
        // With an account present, the zero balance stops the withdrawal with a toast, and no row
        // for 10002 is written.
        assertEquals("余额为0,不能提现", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("withdrawals").stream().noneMatch(row -> "10002".equals(row.get("userId").getAsString())));
    }

    @Test
    public void theAccountRecordsShowIncomeWithASign() {
        OtherApp.startAs(server, "13800000001");
        CheckActivity page = OtherApp.open("/other/Check", CheckActivity.class);
        server.settle();
        RecyclerView list = Views.all(page, RecyclerView.class).get(0);
        // row binds rows that are off screen as well. Row 1 is an outgoing amount with a minus
        // sign, and row 2 an income with a plus sign and its label.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Views.row(list, 1).contains("-200.00"));
        String income = Views.row(list, 2);
        assertTrue(income, income.contains("+1350.00") && income.contains("出售收入") && income.contains("2025.01.01"));
    }

    @Test
    public void theBillDetailListsItsRows() {
        OtherApp.startAs(server, "13800000001");
        BillDetailActivity page = OtherApp.open("/other/BillDetail", BillDetailActivity.class);
        // No settle is run: the eight rows are present as soon as the activity has been set up.
        assertEquals(8, Views.all(page, RecyclerView.class).get(0).getAdapter().getItemCount());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theWalletShowsTheBalanceAndLeadsToItsPages() {
        OtherApp.startAs(server, "13800000001");
        MyWalletActivity page = OtherApp.open("/other/MyWallet", MyWalletActivity.class);
        server.settle();
        assertTrue(Views.texts(page).contains("1000.00"));

        OtherApp.click(Views.withText(page, "支付密码"));
        server.settle();
        // Each awaitStarted takes the next started Intent, so each navigation is checked before
        // the next click.
        Intent password = OtherApp.awaitStarted();
        assertEquals(PayPasswordActivity.class.getName(), password.getComponent().getClassName());
        // User 10001 already has a pay password, so the page opens in change mode.
        assertTrue(password.getBooleanExtra("isSettingPassword", false));

        OtherApp.click(Views.withText(page, "提现账户"));
        server.settle();
        assertEquals(WithdrawalAccountActivity.class.getName(), OtherApp.awaitStarted().getComponent().getClassName());

        OtherApp.click(Views.withText(page, "账单明细"));
        assertEquals(CheckActivity.class.getName(), OtherApp.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void theWalletWithdrawsTheWholeBalanceWithThePayPassword() {
        OtherApp.startAs(server, "13800000001");
        MyWalletActivity page = OtherApp.open("/other/MyWallet", MyWalletActivity.class);
        server.settle();
        OtherApp.click(Views.withText(page, "申请提现"));
        // the password, then the account are asked for before the password dialog
        OtherApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        ((PasswordDialog) ShadowDialog.getLatestDialog()).mPswEditText.setText("123456");
        // "1000.00" contains "0.00", so the first check alone would pass at once. The second check
        // waits for the old balance to disappear.
        OtherApp.settleUntil(server, () -> Views.texts(page).contains("0.00") && !Views.texts(page).contains("1000.00"));

        JsonObject withdrawal = server.store().all("withdrawals").stream()
                .filter(row -> "10001".equals(row.get("userId").getAsString()) && "IN".equals(row.get("status").getAsString()))
                .reduce((first, second) -> second).get();
        // The whole balance of 1000.00 was withdrawn.
        assertEquals("1000.00", withdrawal.get("amount").getAsString());
        assertEquals("申请成功,预计30分钟到账,如有问题请联系客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPayPasswordTheWalletOffersToSetOne() {
        OtherApp.startAs(server, "13800000002");
        MyWalletActivity page = OtherApp.open("/other/MyWallet", MyWalletActivity.class);
        server.settle();
        OtherApp.click(Views.withText(page, "申请提现"));
        server.settle();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Views.texts(ask.getWindow().getDecorView()).contains("您还未设置支付密码,是否前往?"));
        OtherApp.click(Views.withText(ask.getWindow().getDecorView(), "设置"));
        Intent password = OtherApp.awaitStarted();
        assertEquals(PayPasswordActivity.class.getName(), password.getComponent().getClassName());
        // The default passed here is true, so the assertion holds only if the extra is present and
        // false. This is the first-set mode.
        assertFalse(password.getBooleanExtra("isSettingPassword", true));
    }

    @Test
    public void withoutTheRealNameTheWalletAsksForItFirst() {
        OtherApp.startAs(server, "13800000003");
        MyWalletActivity page = OtherApp.open("/other/MyWallet", MyWalletActivity.class);
        server.settle();
        OtherApp.click(Views.withText(page, "申请提现"));
        // The real-name dialog is shown straight after the click, before any settle.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.evsatro.sign.dialog.RealNameDialog);
        // No withdrawal row exists for 10003.
        assertTrue(server.store().all("withdrawals").stream().noneMatch(row -> "10003".equals(row.get("userId").getAsString())));
    }

    @Test
    public void aBankCardIsBoundInTheRealNamesHolder() {
        OtherApp.startAs(server, "13800000002");
        AddBankCardActivity page = OtherApp.open("/other/AddBank", AddBankCardActivity.class);
        // The holder field shows the real name of user 10002.
        assertTrue(Views.texts(page).contains("李华"));
        List<EditText> inputs = Views.all(page, EditText.class);
        inputs.get(0).setText("6222020200112233445");
        OtherApp.click(Views.withText(page, "确认添加"));
        // A card number with no bank name is refused as incomplete.
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());

        inputs.get(1).setText("中国工商银行");
        OtherApp.click(Views.withText(page, "确认添加"));
        OtherApp.settleUntil(server, page::isFinishing);
        JsonObject account = server.store().find("payAccounts", "userId", "10002");
        // A bank card is stored as type 3. The card number goes in the alipayAccount field, next
        // to bankName.
        assertEquals(3, account.get("bindingAccountType").getAsInt());
        assertEquals("6222020200112233445", account.get("alipayAccount").getAsString());
        assertEquals("中国工商银行", account.get("bankName").getAsString());
        assertEquals(WithdrawalAccountActivity.class.getName(), OtherApp.awaitStarted().getComponent().getClassName());

        AddBankCardActivity again = OtherApp.open("/other/AddBank", AddBankCardActivity.class);
        // From the bank card page, the Alipay entry leads to the Alipay page.
        OtherApp.click(Views.withText(again, "绑定支付宝"));
        assertEquals(AddZfbCardActivity.class.getName(), OtherApp.awaitStarted().getComponent().getClassName());
    }
}
