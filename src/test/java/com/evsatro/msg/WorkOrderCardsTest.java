/*
 * Robolectric tests of the cards the trade's service account 90002 sends into a user's private
 * chat: work-order cards built by card(), and task-order, ticket, question, label and bank cards
 * published directly. Each test opens the chat through chatWith with a login, taps a card's
 * button, drives the dialog that opens (first a submit the form must refuse, then a valid one),
 * and checks the record the ServerRule's store holds under the button's idToken or the order id.
 * card() ends in "]}}", so tests cut its last two characters to splice extra content such as
 * formField. The reply-picture tests drive the picture list with the helpers pick, tap and tiles,
 * which work through real touches and the picture selector's result callback.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The work-order cards of a trade chat: a card's button opens the form or the account dialog its
 * type asks for, and what is filled in goes to the server once.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderCardsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own rule and store.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aCardsButtonOpensItsFormAndSubmitsItOnce() {
        // The first login maps to user 10001 in chatWith, the only id in this card's permissions.
        ConversationActivity chat = chatWith("13800000001",
                card("REBIND_INFO", "WC1001", "902", "10001", "{\"name\":\"填写换绑信息\",\"strategy\":\"SUBMIT\",\"idToken\":\"wo-1\"}"));
        MsgApp.click(Views.withText(chat, "填写换绑信息"));
        server.settle();
        // The form the button opened, after settling, is the latest dialog.
        Dialog form = ShadowDialog.getLatestDialog();
        View root = form.getWindow().getDecorView();
        assertTrue(Views.texts(root).contains("请如实填写换绑信息"));

        // every field is needed
        List<EditText> inputs = Views.all(root, EditText.class);
        // The rebind form asks for two typed values, the game account and the new phone; the
        // unbound choice is not an EditText.
        assertEquals(2, inputs.size());
        inputs.get(0).setText("wzry_10086");
        MsgApp.click(root.findViewById(R.id.dialog_work_order_v3_submit));
        // With only the account filled, the submit names the missing phone field and sends
        // nothing.
        assertEquals("换绑手机号不能为空", ShadowToast.getTextOfLatestToast());
        inputs.get(1).setText("13900000000");
        // Tapping "已解绑" (unbound) is what the form later sends as its third value, "YES".
        MsgApp.click(Views.withText(root, "已解绑"));
        MsgApp.click(root.findViewById(R.id.dialog_work_order_v3_submit));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The record is found by the button's idToken, and it carries the card's id and the user
        // the card permits.
        JsonObject sent = server.store().find("workOrderCardSubmits", "idToken", "wo-1");
        assertEquals("WC1001", sent.get("cardId").getAsString());
        assertEquals("10001", sent.get("userId").getAsString());
        // the account goes encrypted, the other values as given
        String account = sent.getAsJsonArray("formDataActionList").get(0).getAsJsonObject().get("value").getAsString();
        // Only inequality is checked, so the test holds for any encoding of the account that
        // differs from the text typed.
        assertNotEquals("wzry_10086", account);
        assertEquals("13900000000", sent.getAsJsonArray("formDataActionList").get(1).getAsJsonObject().get("value").getAsString());
        assertEquals("YES", sent.getAsJsonArray("formDataActionList").get(2).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void theSellerChecksTheAccountItIsPaidTo() {
        // The second login maps to user 10002, who is the seller named in this card's permissions.
        ConversationActivity chat = chatWith("13800000002",
                card("SELLER_COLLECTION_ACCOUNT_NUMBER", "WC1002", "902", "10002", "{\"name\":\"校验收款账户\",\"strategy\":\"SUBMIT\",\"idToken\":\"wo-2\"}"));
        MsgApp.click(Views.withText(chat, "校验收款账户"));
        server.settle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the account is paid to the seller's own name
        EditText name = root.findViewById(R.id.dialog_seller_account_gather_account_name);
        // The name field arrives already filled with the seller's own name.
        assertEquals("李华", name.getText().toString());
        ((EditText) root.findViewById(R.id.dialog_seller_account_gather_account)).setText("lihua@alipay.com");
        ((EditText) root.findViewById(R.id.dialog_seller_account_gather_account_sure)).setText("lihua@alipay.cn");
        MsgApp.click(root.findViewById(R.id.dialog_seller_account_gather_submit));
        // The two account fields differ, so the submit is refused with "账号不一致" (accounts differ)
        // before anything reaches the server.
        assertEquals("账号不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.dialog_seller_account_gather_account_sure)).setText("lihua@alipay.com");
        MsgApp.click(root.findViewById(R.id.dialog_seller_account_gather_submit));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The stored account is the confirmed one, and paymentType "1" is the method the form
        // uses.
        JsonObject sent = server.store().find("sellerPaymentAccounts", "idToken", "wo-2");
        assertEquals("lihua@alipay.com", sent.get("paymentAccount").getAsString());
        assertEquals("1", sent.get("paymentType").getAsString());
        assertEquals("10002", sent.get("userId").getAsString());
    }

    @Test
    public void theBuyerOfACancelledOrderGivesTheAccountItsMoneyGoesBackTo() {
        // A cancel-reason field with two options, each a display name paired with a value.
        String reasons = ",\"formField\":[{\"name\":\"取消原因\",\"options\":[{\"name\":\"不想买了\",\"value\":\"R1\"},{\"name\":\"卖家缺货\",\"value\":\"R2\"}]}]";
        String card = card("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT", "WC1003", "904", "10001", "{\"name\":\"填写退款账户\",\"strategy\":\"SUBMIT\",\"idToken\":\"wo-3\"}");
        // card() ends with "]}}"; dropping the last two characters leaves "]" so the formField
        // joins the content object after the buttons, and the closing "}}" is put back.
        ConversationActivity chat = chatWith("13800000001", card.substring(0, card.length() - 2) + reasons + "}}");
        MsgApp.click(Views.withText(chat, "填写退款账户"));
        server.settle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // it goes back the way it was paid
        assertEquals("支付宝", ((android.widget.TextView) root.findViewById(R.id.tv_payment_methods_tip)).getText().toString());
        ((EditText) root.findViewById(R.id.et_payment_account)).setText("zm@alipay.com");
        ((EditText) root.findViewById(R.id.et_payment_account_number_tip)).setText("zm@alipay.com");
        ((EditText) root.findViewById(R.id.et_payer_s_name)).setText("张明");
        MsgApp.click(root.findViewById(R.id.tv_confirm_the_refund));
        // All three account fields are filled, but without a reason the submit only raises
        // "请选择取消原因" (choose a cancel reason).
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // The second option is picked by its name; the record stores its value, so "卖家缺货" becomes
        // cancelReasonId "R2".
        MsgApp.click(Views.withText(root, "卖家缺货"));
        MsgApp.click(root.findViewById(R.id.tv_confirm_the_refund));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.store().find("buyerRefundAccounts", "idToken", "wo-3");
        assertEquals("zm@alipay.com", sent.get("paymentAccount").getAsString());
        assertEquals("R2", sent.get("cancelReasonId").getAsString());
        // paymentType "1" matches the method shown on the form, "支付宝".
        assertEquals("1", sent.get("paymentType").getAsString());
    }

    @Test
    public void theAgencyOrdersCardsSendTheirFormsWithTheOrder() {
        // Each row holds the card type, the button text, the resource name of that dialog's submit
        // button, and the store table it writes to.
        String[][] cards = {
                {"SELLER_COLLECTION_ACCOUNT_NUMBER_AGENCY", "提供收款账户", "dialog_account_submit", "agencySellerAccounts"},
                {"SELLER_SUPPLEMENT_COMPENSATION_AGENCY", "补充合同", "dialog_contract_submit", "agencyContracts"},
                {"BUYER_CONFIRM_ORDER_COMPLETE_AGENCY", "确认放款", "dialog_lenders_submit", "agencyBuyerConfirms"}};
        // No cards at first: each card arrives while the chat is open, so it is drawn at the end
        // of the list.
        ConversationActivity chat = chatWith("13800000001");
        for (String[] card : cards) {
            // each comes while the chat is open
            String json = card(card[0], "WC20", "906", "10001", "{\"name\":\"" + card[1] + "\",\"strategy\":\"SUBMIT\"}");
            // One required TEXT field, "备注" (remark), spliced into the content as in the refund
            // test.
            publish("10001", json.substring(0, json.length() - 2) + ",\"formField\":[{\"name\":\"备注\",\"dataType\":\"TEXT\"}]}}");
            server.settle();
            MsgApp.click(Views.withText(chat, card[1]));
            View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Each agency dialog has its own submit id, so the id is looked up from its resource
            // name at run time.
            View submit = root.findViewById(chat.getResources().getIdentifier(card[2], "id", chat.getPackageName()));
            MsgApp.click(submit);
            // The card type is passed as the assertion message, so a failure names the card; an
            // empty remark is refused.
            assertEquals(card[0], "备注不能为空", ShadowToast.getTextOfLatestToast());
            Views.all(root, EditText.class).get(0).setText(card[1] + "已完成");
            MsgApp.click(submit);
            server.settle();
            assertEquals(card[0], "操作成功", ShadowToast.getTextOfLatestToast());
            // All three cards share order 906, and each is checked in its own table, so an earlier
            // loop pass cannot satisfy a later one.
            JsonObject sent = server.store().find(card[3], "orderId", "906");
            assertEquals(card[1] + "已完成", sent.getAsJsonArray("formField").get(0).getAsJsonObject().get("value").getAsString());
        }
    }

    /** A contract card whose form asks for nothing is sent at once. */
    @Test
    public void aContractCardWithoutFieldsIsSent() {
        // A contract card with no formField at all.
        ConversationActivity chat = chatWith("13800000001",
                card("SELLER_SUPPLEMENT_COMPENSATION_AGENCY", "WC21", "906", "10001", "{\"name\":\"补充合同\",\"strategy\":\"SUBMIT\"}"));
        MsgApp.click(Views.withText(chat, "补充合同"));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MsgApp.click(root.findViewById(R.id.dialog_contract_submit));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // With no fields, the first submit goes through and stores an empty formField array.
        assertEquals(0, server.store().find("agencyContracts", "orderId", "906").getAsJsonArray("formField").size());
    }

    /** A lending card whose form asks for nothing is confirmed at once. */
    @Test
    public void aLendingCardWithoutFieldsIsConfirmed() {
        ConversationActivity chat = chatWith("13800000001",
                card("BUYER_CONFIRM_ORDER_COMPLETE_AGENCY", "WC22", "906", "10001", "{\"name\":\"确认放款\",\"strategy\":\"SUBMIT\"}"));
        MsgApp.click(Views.withText(chat, "确认放款"));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MsgApp.click(root.findViewById(R.id.dialog_lenders_submit));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Same as the contract card: the submit goes through at once and stores an empty
        // formField.
        assertEquals(0, server.store().find("agencyBuyerConfirms", "orderId", "906").getAsJsonArray("formField").size());
    }

    @Test
    public void anAccountThatFailedIsGivenAgainOnEachKindOfCard() {
        // type, order, the endpoint's table
        String[][] cards = {
                {"SELLER_COLLECTION_ACCOUNT_ERROR", "905", "accountCorrections"},
                {"SELLER_COLLECTION_ACCOUNT_ERROR_AGENCY", "905", "buyerRefundAccounts"},
                {"BUYER_COLLECTION_ACCOUNT_ERROR", "904", "accountCorrections"},
                {"BUYER_COLLECTION_ACCOUNT_ERROR_AGENCY", "904", "buyerRefundAccounts"},
                {"CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT_AGENCY", "904", "buyerRefundAccounts"}};
        // Cards are published one after another into this open chat, so each is found by a text
        // unique to its pass.
        ConversationActivity chat = chatWith("13800000001");
        for (int i = 0; i < cards.length; i++) {
            String[] card = cards[i];
            // The pass index makes the button text and idToken unique, e.g. pass 2 gives "重新填写2"
            // and "wo-32", so withText cannot land on an earlier card.
            publish("10001", card(card[0], "WC30" + i, card[1], "10001", "{\"name\":\"重新填写" + i + "\",\"strategy\":\"SUBMIT\",\"idToken\":\"wo-3" + i + "\"}"));
            server.settle();
            MsgApp.click(Views.withText(chat, "重新填写" + i));
            server.settle();
            View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Some types open the refund form and others the seller account form; the refund form
            // is recognised by its confirm button, and the field ids are taken from whichever form
            // opened.
            boolean refundForm = root.findViewById(R.id.tv_confirm_the_refund) != null;
            EditText account = root.findViewById(refundForm ? R.id.et_payment_account : R.id.dialog_seller_account_gather_account);
            EditText again = root.findViewById(refundForm ? R.id.et_payment_account_number_tip : R.id.dialog_seller_account_gather_account_sure);
            EditText name = root.findViewById(refundForm ? R.id.et_payer_s_name : R.id.dialog_seller_account_gather_account_name);
            View submit = root.findViewById(refundForm ? R.id.tv_confirm_the_refund : R.id.dialog_seller_account_gather_submit);
            account.setText("zm" + i + "@alipay.com");
            // A confirm entry that differs from the account is refused in both forms, and both
            // toasts end with "不一致" (differ).
            again.setText("zm" + i + "@alipay.cn");
            name.setText("张明");
            MsgApp.click(submit);
            assertTrue(card[0], ShadowToast.getTextOfLatestToast().endsWith("不一致"));
            again.setText("zm" + i + "@alipay.com");
            MsgApp.click(submit);
            server.settle();
            assertEquals(card[0], "操作成功", ShadowToast.getTextOfLatestToast());
            JsonObject sent = server.store().find(card[2], "idToken", "wo-3" + i);
            assertEquals(card[0], "zm" + i + "@alipay.com", sent.get("paymentAccount").getAsString());
            // Each record keeps the card's order, 905 for the seller types and 904 for the buyer
            // types.
            assertEquals(card[0], card[1], sent.get("orderId").getAsString());
        }
    }

    @Test
    public void theSellerSendsTheCompensationPapersTheCardAsksFor() {
        String json = card("SELLER_SUPPLEMENT_COMPENSATION", "WC1004", "905", "10001", "{\"name\":\"补充包赔资料\",\"strategy\":\"SUBMIT\",\"idToken\":\"wo-4\"}");
        ConversationActivity chat = chatWith("13800000001", json.substring(0, json.length() - 2)
                + ",\"formField\":[{\"name\":\"身份证号\",\"dataType\":\"TEXT\"},{\"name\":\"游戏账号\",\"dataType\":\"TEXT\",\"fieldType\":\"ACCOUNT\"}]}}");
        MsgApp.click(Views.withText(chat, "补充包赔资料"));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<EditText> inputs = Views.all(root, EditText.class);
        inputs.get(0).setText("110101199001011234");
        MsgApp.click(root.findViewById(R.id.dialog_work_order_v3_submit));
        // The toast names the first empty field, here the second one.
        assertEquals("游戏账号不能为空", ShadowToast.getTextOfLatestToast());
        inputs.get(1).setText("wzry_10086");
        MsgApp.click(root.findViewById(R.id.dialog_work_order_v3_submit));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.store().find("compensationSupplements", "idToken", "wo-4");
        assertEquals("110101199001011234", sent.getAsJsonArray("formDataActionList").get(0).getAsJsonObject().get("value").getAsString());
        // The plain field is stored as typed and the ACCOUNT field is not, the same rule as the
        // rebind form's account.
        assertNotEquals("wzry_10086", sent.getAsJsonArray("formDataActionList").get(1).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void theTaskOrderCardExplainsSignsAndSubmitsItsForm() {
        ConversationActivity chat = chatWith("13800000001");
        // A task-order card with two buttons: a BOTTOM_DRAWER button that shows its popUpWriter
        // text in a sheet, and a SUBMIT button that opens the form.
        MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, "10001", "panzhi:taskOrderMsg",
                ("{\"content\":{\"title\":\"买家验号\",\"type\":\"BUYER_CHECK_NUMBER\",\"cardId\":\"WC1001\",\"nodeId\":\"N3\",\"orderId\":\"902\","
                        + "\"permissions\":[\"10001\"],\"buttons\":[{\"name\":\"验号说明\",\"strategy\":\"BOTTOM_DRAWER\",\"popUpTitle\":\"验号须知\","
                        + "\"popUpWriter\":\"请登录游戏核对账号信息\"},{\"name\":\"提交验号结果\",\"strategy\":\"SUBMIT\",\"idToken\":\"to-1\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        server.settle();
        MsgApp.click(Views.withText(chat, "验号说明"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows the button's popUpWriter text.
        assertTrue(Views.texts(sheet.getWindow().getDecorView()).contains("请登录游戏核对账号信息"));
        // The sheet is dismissed before the other button is tapped.
        sheet.dismiss();

        MsgApp.click(Views.withText(chat, "提交验号结果"));
        server.settle();
        Dialog form = ShadowDialog.getLatestDialog();
        View root = form.getWindow().getDecorView();
        // the statement the submit signs
        MsgApp.click(root.findViewById(R.id.tv_sign_statement));
        server.settle();
        // The signed statement opens in its own dialog above the form, which stays reachable
        // through root.
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(Views.texts(statement.getWindow().getDecorView()).contains("签约授权声明"));
        statement.dismiss();

        // This form asks for the same two typed values as the rebind work-order card.
        List<EditText> inputs = Views.all(root, EditText.class);
        inputs.get(0).setText("wzry_10086");
        MsgApp.click(root.findViewById(R.id.tv_submit));
        assertEquals("换绑手机号不能为空", ShadowToast.getTextOfLatestToast());
        inputs.get(1).setText("13900000000");
        // Here the unbound choice is tapped through its list row, not through its text view.
        MsgApp.click(Views.rowOf(Views.withText(root, "已解绑")));
        MsgApp.click(root.findViewById(R.id.tv_submit));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.store().find("workOrderCardSubmits", "idToken", "to-1");
        // The task card's type is stored with the submit, and the chosen option is sent as "YES".
        assertEquals("BUYER_CHECK_NUMBER", sent.get("type").getAsString());
        assertEquals("YES", sent.getAsJsonArray("formDataActionList").get(2).getAsJsonObject().get("value").getAsString());
    }

    /** The seller's answers on task order cards: the trade goes on past a risk, the order reviewed, the buyer's cancel agreed. */
    @Test
    public void theSellerAnswersTheTaskOrderCards() {
        ConversationActivity chat = chatWith("13800000001");
        // Each row is a card type and the text of its agreeing button; the same text is also used
        // as the card's title.
        String[][] cards = {{"REPEAT_TRANSACTIONS", "继续交易"}, {"REVIEW_ORDER", "已审单"}, {"BUYER_REQUESTS_CANCEL_ORDER", "同意取消"}};
        for (String[] card : cards) {
            // Every card also has a "拒绝" (reject) button with its own idToken, so each store check
            // below proves the agreeing button was the one sent.
            MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, "10001", "panzhi:taskOrderMsg",
                    ("{\"content\":{\"title\":\"" + card[1] + "\",\"type\":\"" + card[0] + "\",\"cardId\":\"WC40\",\"nodeId\":\"N5\",\"orderId\":\"905\","
                            + "\"permissions\":[\"10001\"],\"buttons\":[{\"name\":\"拒绝\",\"strategy\":\"NEXT_CARD\",\"idToken\":\"to-" + card[0] + "-0\"},"
                            + "{\"name\":\"" + card[1] + "\",\"strategy\":\"NEXT_CARD\",\"idToken\":\"to-" + card[0] + "\"}]}}").getBytes(StandardCharsets.UTF_8));
            server.settle();
            TextView button = null;
            for (TextView shown : Views.all(chat, TextView.class)) {
                // The title shows the same text as the button; only the button is expected to
                // carry a tag, and the last match is kept.
                if (card[1].contentEquals(shown.getText()) && shown.getTag() != null) {
                    button = shown;
                }
            }
            MsgApp.click(button);
        }
        // the cancel is confirmed first
        MsgApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        server.settle();
        // The continue-trade record is keyed by orderId and the review record by id; both hold
        // order 905, and the cancel appears as the order's status CANCEL.
        assertEquals("905", server.store().find("continueTransactions", "idToken", "to-REPEAT_TRANSACTIONS").get("orderId").getAsString());
        assertEquals("905", server.store().find("reviewedOrders", "idToken", "to-REVIEW_ORDER").get("id").getAsString());
        assertEquals("CANCEL", server.store().find("orders", "orderId", "905").get("orderStatus").getAsString());
    }

    /** An order of the older cash flow: the seller's account form comes filled with the account he gave last. */
    @Test
    public void theSellersAccountFormOfTheOlderCashFlowComesFilledIn() {
        JsonObject given = new JsonObject();
        given.addProperty("userId", "10001");
        given.addProperty("paymentType", "1");
        given.addProperty("paymentAccount", "zm@alipay.com");
        given.addProperty("realName", "张明");
        // An account the seller 10001 gave earlier, which the form below must be filled from.
        server.store().add("sellerPaymentAccounts", given);
        ConversationActivity chat = chatWith("13800000001");
        MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, "10001", "panzhi:taskOrderMsg",
                ("{\"content\":{\"title\":\"卖家收款\",\"type\":\"SELLER_COLLECTION_ACCOUNT_NUMBER_GENERAL\",\"cardId\":\"WC1006\",\"nodeId\":\"N6\","
                        + "\"orderId\":\"905\",\"permissions\":[\"10001\"],\"buttons\":[{\"name\":\"填写收款账户\",\"strategy\":\"SUBMIT\",\"idToken\":\"to-6\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        server.settle();
        MsgApp.click(Views.withText(chat, "填写收款账户"));
        server.settle();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Every input's text is joined with commas, so the check passes wherever in the form the
        // account and the name land.
        String filled = "";
        for (EditText input : Views.all(form, EditText.class)) {
            filled += input.getText() + ",";
        }
        assertTrue(filled, filled.contains("zm@alipay.com") && filled.contains("张明"));
        // Submitted without edits, the filled form is accepted as it is.
        MsgApp.click(form.findViewById(R.id.tv_submit));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("WC1006", server.store().find("workOrderCardSubmits", "idToken", "to-6").get("cardId").getAsString());
    }

    @Test
    public void aTicketCardsFormGoesToTheGroupOnce() {
        ConversationActivity chat = chatWith("13800000001");
        // A ticket card: its permissions are a single string, its one button is buttonVO, and the
        // button carries a warning and one required field.
        MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, "10001", "panzhi:imCardMsg",
                ("{\"content\":{\"text\":\"请补充账号资料\",\"permissions\":\"10001\",\"cardId\":\"TK1\",\"buttonVO\":{\"name\":\"提交资料\","
                        + "\"warning\":\"资料仅客服可见\",\"idToken\":\"tk-1\",\"submitList\":[{\"name\":\"游戏区服\",\"dataType\":\"TEXT\"}]}}}")
                        .getBytes(StandardCharsets.UTF_8));
        server.settle();
        // The button is reached through the card's row by tv_btn.
        MsgApp.click(Views.rowOf(Views.withText(chat, "请补充账号资料")).findViewById(R.id.tv_btn));
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The button's warning, "资料仅客服可见", shows in the form.
        assertTrue(Views.texts(form).contains("资料仅客服可见"));
        MsgApp.click(form.findViewById(R.id.tv_submit));
        assertEquals("游戏区服不能为空", ShadowToast.getTextOfLatestToast());
        Views.all(form, EditText.class).get(0).setText("微信区");
        MsgApp.click(form.findViewById(R.id.tv_submit));
        server.settle();
        JsonObject sent = server.store().find("groupFormSubmits", "idToken", "tk-1");
        // The group id stored with the form is 90002, the chat's target id.
        assertEquals("90002", sent.get("groupId").getAsString());
        assertEquals("微信区", sent.getAsJsonArray("submitList").get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void theSellerAnswersABuyersQuestionAboutTheGoods() {
        ConversationActivity chat = chatWith("13800000002");
        // A question card for the seller 10002, carrying the buyer's question and the answerId the
        // store keys on.
        MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, "10002", "panzhi:sellerSubmitInfoMsg",
                ("{\"content\":{\"title\":\"V8百皮肤\",\"price\":\"1288.00\",\"goodsNo\":\"G202501010001\",\"gameId\":1,\"answerId\":7001,"
                        + "\"status\":1,\"question\":\"账号可以换绑手机吗？\"}}").getBytes(StandardCharsets.UTF_8));
        server.settle();
        MsgApp.click(Views.withText(chat, "提交信息"));
        server.settle();
        View form = null;
        // Several dialogs may be showing, so the reply dialog is picked by its type, and the last
        // one found is kept.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof com.evsatro.msg.ui.dialog.ReplyBuyerInquiriesDialog) {
                form = shown.getWindow().getDecorView();
            }
        }
        assertTrue(Views.texts(form).contains("账号可以换绑手机吗？"));
        MsgApp.click(form.findViewById(R.id.tv_submit));
        // With no text and no picture, the submit is refused with the toast asking for a reply
        // text or a picture.
        assertEquals("回复内容为空，请填写内容或上传图片", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_question_answer)).setText("可以，成交后协助换绑");
        MsgApp.click(form.findViewById(R.id.tv_submit));
        // A valid submit first asks for confirmation, and "确定" (OK) in that dialog sends it.
        MsgApp.click(Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        server.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject question = server.store().find("buyerQuestions", "answerId", "7001");
        assertEquals("可以，成交后协助换绑", question.get("answer").getAsString());
        // The stored answer has textAuditStatus 1.
        assertEquals(1, question.get("textAuditStatus").getAsInt());
    }

    /** The add tile gives way to the 20th picture of a reply, and comes back when one is deleted. */
    @Test
    public void theAnswersPicturesGoUpToTwentyAndTheAddTileComesBack() {
        ConversationActivity chat = chatWith("13800000002");
        // Storage and camera permissions are granted so that tapping the add tile goes on to the
        // gallery.
        shadowOf(chat.getApplication()).grantPermissions(PermissionHelper.getStorageAndCameraPermissions(chat));
        MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, "10002", "panzhi:sellerSubmitInfoMsg",
                ("{\"content\":{\"title\":\"V8百皮肤\",\"goodsNo\":\"G202501010001\",\"answerId\":7001,"
                        + "\"status\":1,\"question\":\"账号可以换绑手机吗？\"}}").getBytes(StandardCharsets.UTF_8));
        server.settle();
        MsgApp.click(Views.withText(chat, "提交信息"));
        server.settle();
        RecyclerView pictures = ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof com.evsatro.msg.ui.dialog.ReplyBuyerInquiriesDialog).findFirst().get().findViewById(R.id.rv_pictures);
        // the count of tiles the list is told of, by the adapter's notices
        RecyclerView.Adapter<?> adapter = pictures.getAdapter();
        // A one-element array lets the anonymous observer change the count; it starts at the
        // adapter's count before any picture is picked.
        int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change resets the count to the adapter's size, while inserts and removals
                // adjust it by their ranges.
                told[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        // One picture gives two tiles, the picture and the add tile (the preview test counts the
        // same two); 19 more make 20 pictures.
        pick(pictures, 1);
        pick(pictures, 19);
        // The notices add up to 20 tiles for 20 pictures, so the add tile's place went to the 20th
        // picture and no add tile shows.
        assertEquals(20, told[0]);
        assertEquals(0, tiles(pictures, R.id.iv_item_add));

        // Deleting the first picture leaves 19 pictures, and the add tile returns, keeping the
        // count at 20.
        tap(pictures.getChildAt(0).findViewById(R.id.view_item_delete));
        // Posted layout work runs before the tiles are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, told[0]);
        assertEquals(1, tiles(pictures, R.id.iv_item_add));
    }

    /** The add tile of a reply with one picture leaves when the pictures are only previewed, and comes back after. */
    @Test
    public void theAddTileLeavesAndComesBackWithThePreview() {
        ConversationActivity chat = chatWith("13800000002");
        shadowOf(chat.getApplication()).grantPermissions(PermissionHelper.getStorageAndCameraPermissions(chat));
        MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, "10002", "panzhi:sellerSubmitInfoMsg",
                ("{\"content\":{\"title\":\"V8百皮肤\",\"goodsNo\":\"G202501010001\",\"answerId\":7001,"
                        + "\"status\":1,\"question\":\"账号可以换绑手机吗？\"}}").getBytes(StandardCharsets.UTF_8));
        server.settle();
        MsgApp.click(Views.withText(chat, "提交信息"));
        server.settle();
        RecyclerView pictures = ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof com.evsatro.msg.ui.dialog.ReplyBuyerInquiriesDialog).findFirst().get().findViewById(R.id.rv_pictures);
        // After one picture the adapter holds two tiles, picture and add, and the counter starts
        // from that.
        pick(pictures, 1);
        com.evsatro.msg.ui.adapter.ReplyBuyerInquiriesPicturesAdapter adapter =
                (com.evsatro.msg.ui.adapter.ReplyBuyerInquiriesPicturesAdapter) pictures.getAdapter();
        // the count of tiles the list is told of, by the adapter's notices
        int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        // Preview mode removes the add tile, so the count drops from 2 to 1, and leaving it puts
        // the tile back.
        adapter.setPreviewMode(true);
        assertEquals(1, told[0]);
        adapter.setPreviewMode(false);
        assertEquals(2, told[0]);
        // The add tile only shows after the main looper has run the pending layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tiles(pictures, R.id.iv_item_add));
    }

    /** Taps the add tile (the last one) and picks this many pictures in the gallery it opens. */
    private static void pick(RecyclerView pictures, int count) {
        // The selector library keeps the time of the last click in a static field; setting it to 0
        // lets picks made right after each other register as taps.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        // The add tile is always the last child of the list.
        tap(pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.iv_item_add));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LocalMedia media = new LocalMedia();
            // Paths differ by the current child count and the index, so no two picked pictures
            // share a path.
            media.setRealPath("/sdcard/DCIM/answer" + pictures.getChildCount() + "-" + i + ".png");
            picked.add(media);
        }
        // The selector's result listener is called directly with the list, as when the gallery
        // returns; idling then runs the updates the adapter posts.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int tiles(RecyclerView pictures, int id) {
        int shown = 0;
        for (int i = 0; i < pictures.getChildCount(); i++) {
            // Every child is expected to contain a view with this id; a tile counts only when that
            // view is actually on screen.
            shown += pictures.getChildAt(i).findViewById(id).isShown() ? 1 : 0;
        }
        return shown;
    }

    /** A finger's tap on the view (the picture list takes its clicks from touches). */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view, in window coordinates: its top-left corner plus half its width
        // and height.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP are sent 50 ms apart through the root view, so touch listeners see one
        // complete tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Asked again, the seller keeps his last answer to the question, which passed review. */
    @Test
    public void theSellerKeepsHisLastAnswerToABuyersQuestion() {
        // The chat is with 90017, not 90002, so chatWith cannot be used; the app starts and the
        // seller logs in directly.
        android.app.Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        // the seller's chat with the question account 90017 (of no other test)
        MessageStore.getInstance().publish("90017", Conversation.ConversationType.PRIVATE, "10002", "panzhi:sellerSubmitInfoMsg",
                ("{\"content\":{\"title\":\"V8百皮肤\",\"goodsNo\":\"G202501010001\",\"answerId\":7001,\"status\":1,\"scene\":2,"
                        + "\"question\":\"账号可以换绑手机吗？\",\"answer\":\"可以，成交后协助换绑\"}}").getBytes(StandardCharsets.UTF_8));
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "90017", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        // tv_not_update keeps the earlier answer.
        MsgApp.click(chat.findViewById(R.id.tv_not_update));
        server.settle();
        JsonObject question = server.store().find("buyerQuestions", "answerId", "7001");
        assertEquals("可以，成交后协助换绑", question.get("answer").getAsString());
        // The stored answer stays as it was, and textAuditStatus becomes 3.
        assertEquals(3, question.get("textAuditStatus").getAsInt());
        // This conversation is forgotten at the end, because the IM keeps its messages across
        // tests.
        MsgApp.forget(server, "13800000002", Conversation.ConversationType.PRIVATE, "90017");
    }

    @Test
    public void theSellerAnswersAGoodsLabelQuestionByPickingAnOption() {
        ConversationActivity chat = chatWith("13800000002");
        MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, "10002", "panzhi:goodsLabelMsg",
                ("{\"content\":{\"title\":\"V8百皮肤\",\"price\":\"1288.00\",\"goodsNo\":\"G202501010001\",\"idToken\":\"gl-1\",\"labelId\":\"2\","
                        + "\"text\":\"买家问：是否可以二次实名？\"}}").getBytes(StandardCharsets.UTF_8));
        server.settle();
        // The commit button is reached from the question text through its row.
        MsgApp.click(Views.rowOf(Views.withText(chat, "买家问：是否可以二次实名？")).findViewById(R.id.custom_msg_label_commit));
        server.settle();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MsgApp.click(form.findViewById(R.id.dialog_goods_label_select_btn));
        // Submitting with no label chosen only raises "请选择一个标签" (choose a label).
        assertEquals("请选择一个标签", ShadowToast.getTextOfLatestToast());
        MsgApp.click(Views.withText(form, "不可以"));
        MsgApp.click(form.findViewById(R.id.dialog_goods_label_select_btn));
        server.settle();
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // The chosen option is stored as the value of the label whose id is the card's labelId, 2.
        assertEquals("不可以", server.store().find("consultLabels", "id", "2").get("value").getAsString());
    }

    @Test
    public void theOfflineBankCardShowsTheAccountToPayToAndCopiesIt() {
        ConversationActivity chat = chatWith("13800000001");
        MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, "10001", "panzhi:newOfflineBankInfo",
                ("{\"content\":{\"title\":\"线下转账\",\"desc\":\"请向以下账户转账\",\"paymentAmount\":\"1288.00\","
                        + "\"accountName\":\"示例科技有限公司\",\"accountNo\":\"6222020200001234\"}}").getBytes(StandardCharsets.UTF_8));
        server.settle();
        // "获取账号" (get account) opens a sheet drawn from the card's fields.
        MsgApp.click(Views.withText(chat, "获取账号"));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = Views.texts(sheet);
        // The amount shows behind a "¥" sign, next to the account name and the account number.
        assertTrue(shown, shown.contains("¥1288.00") && shown.contains("示例科技有限公司") && shown.contains("6222020200001234"));
        MsgApp.click(sheet.findViewById(R.id.iv_copy_account_no));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the account number alone on the clipboard.
        assertEquals("6222020200001234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTaskOrderFieldOfManyOptionsIsFilledFromItsFullList() {
        ConversationActivity chat = chatWith("13800000001");
        // A task-order field whose options the form loads after the button is tapped, which is why
        // the test settles before reading the dialog.
        MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, "10001", "panzhi:taskOrderMsg",
                ("{\"content\":{\"title\":\"登录平台\",\"type\":\"ACCOUNT_PLATFORMS\",\"cardId\":\"WC1005\",\"nodeId\":\"N4\",\"orderId\":\"902\","
                        + "\"permissions\":[\"10001\"],\"buttons\":[{\"name\":\"选择登录平台\",\"strategy\":\"SUBMIT\",\"idToken\":\"to-2\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        server.settle();
        MsgApp.click(Views.withText(chat, "选择登录平台"));
        server.settle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // nine cells show: eight options and the way to all twelve
        View more = null;
        // Only a visible "更多" (more) cell counts, and its row is what gets the tap.
        for (TextView cell : Views.all(root, TextView.class)) {
            if ("更多".contentEquals(cell.getText()) && cell.isShown()) {
                more = Views.rowOf(cell);
            }
        }
        MsgApp.click(more);
        View all = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // "全选" (select all) is tapped through the nearest view that has a click listener.
        MsgApp.click(Views.clickable(Views.withText(all, "全选")));
        MsgApp.click(all.findViewById(R.id.tv_confirm));
        MsgApp.click(root.findViewById(R.id.tv_submit));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        String value = server.store().find("workOrderCardSubmits", "idToken", "to-2")
                .getAsJsonArray("formDataActionList").get(0).getAsJsonObject().get("value").getAsString();
        // The submitted value joins every option with commas, so selecting all gives 12 parts.
        assertEquals(12, value.split(",").length);
    }

    /** The user's chat with the trade's service account 90002 (of no other test: the IM keeps its messages across tests), opened as the chat list opens it, and these cards from it. */
    private ConversationActivity chatWith(String phone, String... cards) {
        // The app starts and the user logs in before the route, so the chat opens as that user.
        android.app.Application app = MsgApp.start();
        MsgApp.loginAs(server, phone);
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "90002", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        // they come while the chat is open, so they show at its end whatever earlier tests left unread
        String userId = "13800000001".equals(phone) ? "10001" : "10002";
        for (String json : cards) {
            publish(userId, json);
        }
        // Settling here makes cards published in chatWith drawn before the caller looks for them.
        server.settle();
        return chat;
    }

    private static void publish(String userId, String json) {
        // The service account 90002 is always the sender, and each card goes to the user's private
        // conversation as a workOrderMsg.
        MessageStore.getInstance().publish("90002", Conversation.ConversationType.PRIVATE, userId, "panzhi:workOrderMsg",
                json.getBytes(StandardCharsets.UTF_8));
    }

    private static String card(String type, String cardId, String orderId, String permissions, String... buttons) {
        // The title and nodeId never change; permissions are one string and the buttons are joined
        // with commas, so with no buttons the output ends in "\"buttons\":[]}}", and the last two
        // characters are always the "}}" that close content and root.
        return "{\"content\":{\"title\":\"交易进度\",\"type\":\"" + type + "\",\"cardId\":\"" + cardId + "\",\"nodeId\":\"N3\",\"orderId\":\""
                + orderId + "\",\"permissions\":\"" + permissions + "\",\"buttons\":[" + String.join(",", buttons) + "]}}";
    }
}
