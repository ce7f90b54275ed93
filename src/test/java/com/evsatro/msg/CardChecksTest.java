/*
 * Checks chat cards whose buttons ask the fake server before they open a dialog, a page or a
 * checkout, or before they refuse with a toast. chatWith() starts the app, logs in as 13800000001,
 * publishes one card into the private chat with 10003, can add expansion values, and opens that
 * chat. Tests then find the card's button by its text or id, taking the newest match, and assert
 * on the dialog, the started intent, the toast or the stored records. Some tests change the store
 * between two taps to show that the same card answers differently, such as a seller restriction or
 * an order that already exists.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsatro.base.view.question.OrderQuestionDialog;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.dialog.SupportBargainingDialog;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/** The chat cards whose buttons ask the server before they open what they offer (the user 玩家小明 reads them). */
@RunWith(RobolectricTestRunner.class)
public class CardChecksTest {

    /**
     * Each test method gets a fresh ServerRule, so store edits such as added restrictions stay
     * within one test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** A card from 新手玩家 in 玩家小明's chat with him, open. */
    private ConversationActivity chatWith(String name, String json, Map<String, String> expansion) {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        MessageStore.getInstance().publish("10003", Conversation.ConversationType.PRIVATE, "10001", name, json.getBytes(StandardCharsets.UTF_8));
        // A null expansion leaves the message with no expansion values.
        if (expansion != null) {
            MsgApp.expand(server, Conversation.ConversationType.PRIVATE, "10003", expansion);
        }
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10003", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        return chat;
    }

    /** The last (newest) view of the chat that shows this text. */
    private static TextView last(View root, String text) {
        List<TextView> shown = Views.all(root, TextView.class);
        shown.removeIf(view -> !text.contentEquals(view.getText()));
        return shown.get(shown.size() - 1);
    }

    /**
     * Reads all texts of the most recent dialog's window.
     */
    private static String dialogTexts() {
        return Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void theQuestionnaireCardOpensTheQuestionsAboutItsOrder() {
        ConversationActivity chat = chatWith("panzhi:questionnaire", "{\"content\":{\"questionnaireId\":\"7\",\"orderId\":\"901\"}}", null);
        List<ViewGroup> cards = Views.all(chat, ViewGroup.class);
        // Only the IM kit's rc_content frames are kept. The last is the newest message, and its
        // first child is the card's own view.
        cards.removeIf(frame -> frame.getId() != io.rong.imkit.R.id.rc_content);
        MsgApp.click(cards.get(cards.size() - 1).getChildAt(0));
        MsgApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof OrderQuestionDialog);
        assertTrue(dialogTexts(), dialogTexts().contains("交易服务评价") && dialogTexts().contains("订单编号：PZ2025011000001"));
    }

    @Test
    public void theReceivingAccountIsHandedOutOnlyWhileTheSellerMaySell() {
        ConversationActivity chat = chatWith("panzhi:accountMsg",
                "{\"content\":\"支付宝 pay@pz.example\",\"orderId\":\"901\",\"orderNo\":\"PZ2025011000001\"}", null);
        MsgApp.click(last(chat.getWindow().getDecorView(), "提取收款账号"));
        // The account dialog appears only after the server answers, so the test waits for any
        // dialog.
        MsgApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogTexts(), dialogTexts().contains("支付宝 pay@pz.example"));

        // Adding a perpetual GOODS_SELL restriction to seller 10002 makes the same button answer
        // with a toast instead of the account.
        JsonArray restrictions = new JsonArray();
        restrictions.add(JsonParser.parseString("{\"restrictionsCode\":\"GOODS_SELL\",\"type\":\"PERPETUAL\"}"));
        server.store().find("users", "id", "10002").add("restrictions", restrictions);
        MsgApp.click(last(chat.getWindow().getDecorView(), "提取收款账号"));
        server.settle();
        assertEquals("当前卖家被限制出售账号，暂时无法进行交易", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPrivatePriceCardGoesToTheCheckoutUntilItIsOrdered() {
        ConversationActivity chat = chatWith("panzhi:fictitiousOrderCreateMsg", "{\"content\":{\"goodsNo\":\"G202501010001\","
                + "\"goodsTitle\":\"V8百皮肤\",\"price\":\"1288.00\",\"modifyPrice\":\"1200.00\",\"finalPrice\":\"1200.00\",\"fictitiousOrderId\":\"F90001\"}}", null);
        List<View> buttons = Views.all(chat, View.class);
        buttons.removeIf(view -> view.getId() != R.id.tv_buy_now);
        View buy = buttons.get(buttons.size() - 1);
        MsgApp.click(buy);
        Intent checkout = MsgApp.awaitStarted();
        // The h5Url extra is printed as the failure message, and the checkout is identified by the
        // fictitiousOrder part of that URL.
        assertTrue(checkout.getStringExtra("h5Url"), checkout.getStringExtra("h5Url").contains("fictitiousOrder"));

        // the checkout's order keeps the private price it was made at
        server.store().find("orders", "orderId", "901").addProperty("fictitiousOrderId", "F90001");
        MsgApp.click(buy);
        server.settle();
        assertEquals("该专属价已下单，请勿重复下单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAfterSaleEvaluationCardOpensTheFormOrTheAnswersGiven() {
        ConversationActivity chat = chatWith("panzhi:orderAfterSaleEvaluation",
                "{\"content\":{\"evalTplId\":\"1\",\"workOrderNo\":\"SH2025011200001\",\"message\":\"请评价本次售后\"}}", null);
        // The first work order has no evaluation in the store yet, so its button opens the
        // evaluation form.
        MsgApp.click(last(chat.getWindow().getDecorView(), "去评价"));
        assertTrue(MsgApp.awaitStarted().getComponent().getClassName().endsWith(".AfterSaleEvaluateActivity"));

        chat = chatWith("panzhi:orderAfterSaleEvaluation",
                "{\"content\":{\"evalTplId\":\"1\",\"workOrderNo\":\"SH2025010900002\",\"message\":\"请评价本次售后\"}}", null);
        MsgApp.click(last(chat.getWindow().getDecorView(), "去评价"));
        // The second work order's button opens the details activity, which shows the answers
        // already given.
        assertTrue(MsgApp.awaitStarted().getComponent().getClassName().endsWith(".AfterSaleEvaluateDetailsActivity"));
    }

    @Test
    public void theSellerHelperSellsBuyWithConfidenceAndPolishesTheGoods() {
        // 王者荣耀 offers fast sell, which goes first: here it offers buy-with-confidence alone
        server.store().find("games", "id", "1").addProperty("enableFastSell", false);
        server.store().find("games", "id", "1").addProperty("enableConfidenceBuy", true);
        ConversationActivity chat = chatWith("panzhi:sellerHelperCardMsg", "{\"content\":{\"sellerHelperCardType\":\"CONFIDENCE_BUY\","
                + "\"goodsNo\":\"G202501040004\",\"gameId\":1,\"goodsTitle\":\"王者荣耀 入门号\"}}", Map.of("showButton", "true", "buttonText", "开通"));
        MsgApp.click(last(chat.getWindow().getDecorView(), "去开通"));
        // The test waits for the dialog to show the ¥10 button, not just for any dialog.
        MsgApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("¥10 立即开通"));
        MsgApp.click(last(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "¥10 立即开通"));
        server.settle();
        JsonObject service = server.store().find("serviceOrders", "goodsNo", "G202501040004");
        assertEquals("CONFIDENCE_BUY", service.get("serviceType").getAsString());
        // Tapping the button creates a CONFIDENCE_BUY service order for the goods that waits for
        // payment.
        assertEquals("WAIT_PAY", service.get("status").getAsString());

        chat = chatWith("panzhi:sellerHelperCardMsg", "{\"content\":{\"sellerHelperCardType\":\"TOP_PRODUCT\",\"goodsNo\":\"G202501040004\","
                + "\"gameId\":1}}", Map.of("showButton", "true", "buttonText", "擦亮"));
        MsgApp.click(last(chat.getWindow().getDecorView(), "擦亮"));
        server.settle();
        // Polishing raises the goods' tempHeatCount to 1.
        assertEquals(1, server.store().find("goods", "goodsNo", "G202501040004").get("tempHeatCount").getAsInt());
    }

    /** The seller helper's 支持砍价 card: the seller switches bargaining on in the goods' bargaining sheet, and it is saved. */
    @Test
    public void theSellerHelperSwitchesBargainingOnForTheGoods() {
        // Bargaining starts switched on for this goods, so the one tap on the switch turns it off
        // and the saved value is false.
        server.store().add("counterOfferConfigs", JsonParser.parseString("{\"goodsNo\":\"G202501040004\",\"bargainSwitch\":true}").getAsJsonObject());
        ConversationActivity chat = chatWith("panzhi:sellerHelperCardMsg", "{\"content\":{\"sellerHelperCardType\":\"SUPPORT_BARGAIN\","
                + "\"goodsNo\":\"G202501040004\",\"gameId\":1}}", Map.of("showButton", "true", "buttonText", "支持砍价"));
        MsgApp.click(last(chat.getWindow().getDecorView(), "支持砍价"));
        MsgApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() instanceof SupportBargainingDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SupportBargainingDialog);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MsgApp.click(sheet.findViewById(R.id.view_item_switch));
        // Only the save button writes the switch to the server, so the assertion follows a settle
        // after it.
        MsgApp.click(sheet.findViewById(R.id.tv_save));
        server.settle();
        assertFalse(server.store().find("counterOfferConfigs", "goodsNo", "G202501040004").get("bargainSwitch").getAsBoolean());
    }
}
