/*
 * Drives each order card's form through the chat it arrives in. openForm starts the app, logs in
 * user 13800000001, publishes a card into the private chat with 10002, opens that chat, taps the
 * newest button with the given text, and returns the activity the tap started. Each test fills the
 * form, checks the toast for missing input, submits, lets the server settle, and reads the row the
 * server store kept under the card's idToken. The confirm test also reads the chat that openForm
 * kept in the chat field, then reopens the page by route to check that its confirm bar is hidden.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.ui.activity.confirm.ConfirmOrderInfoActivity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.activity.gather.AccountFromGatherActivity;
import com.evsatro.msg.ui.activity.gather.BuyerInfoGatherActivity;
import com.evsatro.msg.ui.activity.gather.CancelAccountGatherActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The forms the order cards of a chat open: the buyer's contacts, the seller's account source, the
 * account a cancelled order's money goes back to, and both sides confirming an agency order.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoGatheringTest {

    /**
     * A new rule for each test; store() is what the assertions read back, matched on the idToken
     * each card carries.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theBuyerFillsInTheContactsTheCardAsksFor() {
        // The idToken "b-1" in the card's content is the key the saved row is later found by.
        BuyerInfoGatherActivity form = openForm("panzhi:buyerInfoGather",
                "{\"orderId\":\"902\",\"idToken\":\"b-1\",\"buyerId\":\"10001\"}", "提交资料", BuyerInfoGatherActivity.class);
        List<EditText> inputs = Views.all(form, EditText.class);
        // The first input is filled in ahead of time with the phone the user logged in with, so
        // only the other three start empty.
        assertEquals("13800000001", inputs.get(0).getText().toString());
        // The toast is read right after the click, with no settle, so the missing-fields check is
        // made before anything reaches the server.
        MsgApp.click(Views.withText(form, "提交"));
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        // Indexes follow the order Views.all returns the inputs; input 2 is saved as buyerWx and
        // input 3 as gameAccountBindPhone.
        inputs.get(1).setText("10001");
        inputs.get(2).setText("wx10001");
        inputs.get(3).setText("13900000001");
        MsgApp.click(Views.withText(form, "提交"));
        // The "已提交" toast comes only after the server has answered, so the server settles first.
        server.settle();
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        JsonObject kept = server.store().find("buyerInformation", "idToken", "b-1");
        assertEquals("wx10001", kept.get("buyerWx").getAsString());
        assertEquals("13900000001", kept.get("gameAccountBindPhone").getAsString());
    }

    @Test
    public void theSellerGivesTheAccountAndWhereItCameFrom() {
        AccountFromGatherActivity form = openForm("panzhi:accountFrom",
                "{\"orderId\":\"902\",\"idToken\":\"a-1\",\"sellerId\":\"10001\"}", "提交资料", AccountFromGatherActivity.class);
        Views.all(form, EditText.class).get(0).setText("wzry_10001");
        // The account is filled in but no source is chosen yet, so the source check is the one
        // that fails.
        MsgApp.click(Views.withText(form, "提交"));
        assertEquals("请选择账号来源", ShadowToast.getTextOfLatestToast());
        MsgApp.click(Views.withText(form, "请选择"));
        // The option's parent view is clicked rather than the label itself, inside the dialog that
        // "请选择" opened.
        MsgApp.click((View) Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "他人购买").getParent());
        MsgApp.click(Views.withText(form, "提交"));
        server.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject kept = server.store().find("accountSourceInformation", "idToken", "a-1");
        // Picking "他人购买" is saved as the code "BUY", beside the account typed in.
        assertEquals("BUY", kept.get("accountSource").getAsString());
        assertEquals("wzry_10001", kept.get("sellerGameAccount").getAsString());
    }

    @Test
    public void aCancelledOrdersMoneyGoesBackToTheAccountGiven() {
        CancelAccountGatherActivity form = openForm("panzhi:buyerAccountGather",
                "{\"orderId\":\"902\",\"idToken\":\"c-1\",\"buyerId\":\"10001\"}", "提交资料", CancelAccountGatherActivity.class);
        // Settling first lets the server's reply fill in the account holder's name before it is
        // read.
        server.settle();
        assertEquals("张明", ((TextView) form.findViewById(R.id.buyer_account_name)).getText().toString());
        // While the account type is Alipay, the bank number row stays hidden.
        assertEquals(View.GONE, form.findViewById(R.id.buyer_account_bank_no_layout).getVisibility());
        MsgApp.click((View) Views.withText(form, "支付宝").getParent());
        // Switching the type to bank card in the dialog makes the bank number row appear.
        MsgApp.click((View) Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行卡").getParent());
        assertEquals(View.VISIBLE, form.findViewById(R.id.buyer_account_bank_no_layout).getVisibility());
        List<EditText> inputs = Views.all(form, EditText.class);
        // With a bank card, input 1 takes the card number and input 2 the bank name; only the
        // number is filled here, so "请输入完整" is expected.
        inputs.get(1).setText("6222020000000001");
        MsgApp.click(Views.withText(form, "提交"));
        assertEquals("请输入完整", ShadowToast.getTextOfLatestToast());
        inputs.get(2).setText("工商银行");
        MsgApp.click(Views.withText(form, "提交"));
        server.settle();
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        JsonObject kept = server.store().find("cancelPaymentInformation", "idToken", "c-1");
        // The bank card type is saved as the code "3", and the card number is the collect account.
        assertEquals("3", kept.get("sellerCollectAccountType").getAsString());
        assertEquals("6222020000000001", kept.get("sellerCollectAccount").getAsString());
    }

    @Test
    public void theBuyerConfirmsTheAgencyOrdersInformationOnce() {
        // This card carries only an order number, and its button reads "查看订单".
        ConfirmOrderInfoActivity page = openForm("panzhi:agencyOrderInfoConfirm", "{\"orderNo\":\"PZ2025011000002\"}",
                "查看订单", ConfirmOrderInfoActivity.class);
        server.settle();
        // The order's price of 680 is shown as "￥680".
        assertEquals("￥680", ((TextView) page.findViewById(R.id.confirm_order_info_price)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.buyer_confirm_order_bottom_layout).getVisibility());
        MsgApp.click(Views.withText(page, "确认无误"));
        server.settle();
        assertTrue(page.isFinishing());
        // Confirming closes the page and posts the confirmation sentence into the chat that
        // openForm opened.
        assertTrue(Views.texts(chat).contains("我已确认订单信息准确无误"));

        // The page is opened again by its route, not through the card; once confirmed, its bottom
        // bar is hidden, so the order can be confirmed only once.
        ConfirmOrderInfoActivity again = MsgApp.open(ARouter.getInstance().build("/msg/ConfirmOrderInfo")
                .withString("orderNo", "PZ2025011000002"), ConfirmOrderInfoActivity.class);
        server.settle();
        assertEquals(View.GONE, again.findViewById(R.id.buyer_confirm_order_bottom_layout).getVisibility());
    }

    /**
     * Set by every openForm call, so a test reads the chat of its own card.
     */
    private ConversationActivity chat;

    /** The card comes from the seller into the user's chat, and its button opens the form. */
    private <T extends Activity> T openForm(String card, String content, String button, Class<T> form) {
        // Each call restarts the routes and logs in again before the card is published.
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // The card's content is wrapped under a "content" key and sent as UTF-8 bytes, with the
        // card's type name as the message kind.
        MessageStore.getInstance().publish("10002", Conversation.ConversationType.PRIVATE, "10001", card,
                ("{\"content\":" + content + "}").getBytes(StandardCharsets.UTF_8));
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10002", (Bundle) null);
        // awaitStarted waits up to five seconds for an intent; started throws AssertionError if
        // the chat screen did not start.
        chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        // the newest card's button (the chat's older cards may show the same word)
        List<android.widget.TextView> buttons = Views.all(chat, android.widget.TextView.class).stream()
                .filter(view -> button.contentEquals(view.getText())).collect(java.util.stream.Collectors.toList());
        // The last match is the newest card's button.
        MsgApp.click(buttons.get(buttons.size() - 1));
        server.settle();
        // The form the tap started; started checks its class against the one the caller asked for.
        T opened = MsgApp.started(MsgApp.awaitStarted(), form);
        server.settle();
        return opened;
    }
}
