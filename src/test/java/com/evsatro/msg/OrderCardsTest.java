/*
 * Runs the order cards of a chat end to end against the fake server, with the app logged in as the
 * buyer or as the seller of the same goods. Each test opens a chat through chat(), which logs in
 * and routes the way the chat list does. It then publishes a custom card with publish(), so the
 * card arrives while the chat is open and renders last. Buttons are found from a card's title
 * through button() and containing(), and dialogs through the latest shadow dialog. Results are
 * read from the server's store (seller offers, orders, labels) or from the checkout URL that
 * checkout() takes from the next started intent, and the After method drops the conversations
 * these peers left in the IM store.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The order-placing cards of a chat: the seller reprices the goods of a card for its buyer (the
 * goods itself or one of its packages), and the buyer orders from the card at the seller's price.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCardsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void forgetTheChats() {
        // Clears, for each account, the peers it chatted with in these tests; any new peer a test
        // uses has to be added here.
        MsgApp.forget(server, "13800000002", Conversation.ConversationType.PRIVATE, "90011", "90012", "90016");
        MsgApp.forget(server, "13800000001", Conversation.ConversationType.PRIVATE, "90011", "90012", "90013", "90014", "90015", "90103");
    }

    @Test
    public void theSellerRepricesTheGoodsForTheBuyerWhoOrdersAtThatPrice() {
        // A card for goods sold at 680.00 between buyer 10001 and seller 10002; the same text is
        // published on both sides of the chat.
        String card = "{\"content\":{\"goodsNo\":\"G202501020002\",\"goodsTitle\":\"玛莎拉蒂号\",\"transactionPrice\":\"680.00\","
                + "\"catalogueId\":\"6\",\"gameId\":\"2\",\"buyerId\":\"10001\",\"sellerId\":\"10002\"}}";
        // Logged in as the seller, so the card's button reprices instead of buying.
        ConversationActivity chat = chat("13800000002", "90011");
        publish("90011", "10002", "panzhi:buyerSellerLinkMsg", card);
        MsgApp.click(button(chat, "玛莎拉蒂号", "修改价格"));
        server.settle();
        // Once the server has answered, the reprice sheet is the newest dialog.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText price = sheet.findViewById(R.id.et_price);
        // within 35% of ¥680 either way; the fee of the price band comes off
        price.setText("1000");
        // 1000 lies outside the allowed band, so the tip shows the band's bounds instead of an
        // estimate.
        assertEquals("请输入443到917之间的数字", ((TextView) sheet.findViewById(R.id.tv_error_tips)).getText().toString());
        price.setText("650");
        // At 650 the band's fee is 2.00, so the estimate is 650 − 2.00 = 648.00.
        assertEquals("代售费用：￥2.00", ((TextView) sheet.findViewById(R.id.tv_proxy_price)).getText().toString());
        assertEquals("预估到手：￥648.00", ((TextView) sheet.findViewById(R.id.tv_final_price)).getText().toString());
        MsgApp.click(sheet.findViewById(R.id.tv_confirm));
        server.settle();
        // The offer is stored under the buyer, and it is the price that buyer then orders at.
        assertEquals("650.00", server.store().find("sellerOffers", "buyerId", "10001").get("latestPrice").getAsString());

        // the buyer orders from the card at the seller's price
        chat = chat("13800000001", "90011");
        // The same card is published again, now in the buyer's chat, where its button buys.
        publish("90011", "10001", "panzhi:buyerSellerLinkMsg", card);
        MsgApp.click(button(chat, "玛莎拉蒂号", "立即购买"));
        server.settle();
        // the checkout (a web page) gets the goods at the seller's price
        JSONObject order = JSONObject.parseObject(Uri.parse(checkout()).getQueryParameter("urlData"));
        assertEquals("G202501020002", order.getString("goodsNo"));
        assertEquals("650.00", order.getString("price"));
        assertEquals("buyerSellerLink", order.getString("type"));
    }

    @Test
    public void theSellerRepricesOnePackageForTheBuyerWhoOrdersSomeOfIt() {
        // Marks the goods as on sale in the server's store before the card is used.
        server.store().find("goods", "goodsNo", "G202501050006").addProperty("status", "ON_SALE");
        // This card names a package (skuName) and swaps the roles: 10001 sells and 10002 buys.
        String card = "{\"content\":{\"goodsNo\":\"G202501050006\",\"goodsTitle\":\"点券礼包\",\"transactionPrice\":\"6.00\","
                + "\"catalogueId\":\"8\",\"gameId\":\"1\",\"buyerId\":\"10002\",\"sellerId\":\"10001\",\"skuName\":\"60点券\"}}";
        ConversationActivity chat = chat("13800000001", "90012");
        publish("90012", "10001", "panzhi:buyerSellerLinkMsg", card);
        MsgApp.click(button(chat, "点券礼包", "修改价格"));
        server.settle();
        // the goods has two packages: the seller picks one and gives its price and number
        Dialog packages = ShadowDialog.getLatestDialog();
        // Picking a package opens the price form as a second dialog over the package list, so the
        // latest dialog is read again.
        MsgApp.click(Views.rowOf(containing(packages.getWindow().getDecorView(), "300点券")));
        Dialog formDialog = ShadowDialog.getLatestDialog();
        View form = formDialog.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_unit_price)).setText("25");
        EditText num = form.findViewById(R.id.et_num);
        num.setText("6");
        // 6 is more than the package has in stock, so the count error is shown.
        assertEquals("库存不足，请先修改库存", ((TextView) form.findViewById(R.id.tv_num_input_error)).getText().toString());
        num.setText("2");
        MsgApp.later(server);
        // The total is unit price × count: 25 × 2 = 50.
        assertEquals("¥50", ((TextView) form.findViewById(R.id.tv_total_amount)).getText().toString());
        MsgApp.click(form.findViewById(R.id.tv_sure));
        server.settle();
        assertEquals("价格修改成功，仅对当前用户生效", ShadowToast.getTextOfLatestToast());
        // A successful reprice closes both the form and the package list under it.
        assertTrue(!formDialog.isShowing() && !packages.isShowing());
        JsonObject offer = server.store().find("sellerOffers", "buyerId", "10002");
        // 102 is the id of the package picked above; latestPrice holds the unit price and amount
        // the total of 50.
        assertEquals("102", offer.get("skuId").getAsString());
        assertEquals("25.00", offer.get("latestPrice").getAsString());
        assertEquals("50", offer.get("amount").getAsString());

        // the buyer picks that package and a number of it, and orders at the seller's price
        chat = chat("13800000002", "90012");
        // The buyer's chat gets the same card.
        publish("90012", "10002", "panzhi:buyerSellerLinkMsg", card);
        MsgApp.click(button(chat, "点券礼包", "立即购买"));
        server.settle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The buyer's sheet lists the packages with their rate; this row is the package repriced
        // above.
        MsgApp.click(Views.rowOf(containing(sheet, "300点券|1元=10点券")));
        // Two taps on add raise the count to 3, the goodsNum the checkout URL must carry.
        MsgApp.click(sheet.findViewById(R.id.tv_add));
        MsgApp.click(sheet.findViewById(R.id.tv_add));
        assertEquals("立即购买￥90.00", ((TextView) sheet.findViewById(R.id.tv_buy)).getText().toString());
        MsgApp.click(sheet.findViewById(R.id.tv_buy));
        server.settle();
        String checkout = checkout();
        // The checkout goes to the simple checkout with the package's id and count, and marks the
        // source as a deal between buyer and seller.
        assertTrue(checkout, checkout.contains("buy/checkoutSimple?goodsNo=G202501050006&goodsCatalogueId=8&gameId=1&skuId=102&goodsNum=3&"));
        assertTrue(checkout, checkout.contains("&businessSource=BUYER_SELLER&"));
    }

    /** A unit price changed just before the seller confirms counts in the amount at once. */
    @Test
    public void theSellersLastUnitPriceMakesThePackagesAmount() {
        // Marks the goods as on sale, as in the package test above.
        server.store().find("goods", "goodsNo", "G202501050006").addProperty("status", "ON_SALE");
        ConversationActivity chat = chat("13800000001", "90012");
        // This card names no package, so the seller still picks one from the list.
        publish("90012", "10001", "panzhi:buyerSellerLinkMsg", "{\"content\":{\"goodsNo\":\"G202501050006\",\"goodsTitle\":\"点券礼包\","
                + "\"transactionPrice\":\"6.00\",\"catalogueId\":\"8\",\"gameId\":\"1\",\"buyerId\":\"10002\",\"sellerId\":\"10001\"}}");
        MsgApp.click(button(chat, "点券礼包", "修改价格"));
        server.settle();
        MsgApp.click(Views.rowOf(containing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "300点券")));
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_unit_price)).setText("25");
        ((EditText) form.findViewById(R.id.et_num)).setText("2");
        // At this point the amount has been worked out as 25 × 2 = 50.
        MsgApp.later(server);
        ((EditText) form.findViewById(R.id.et_unit_price)).setText("30");
        // Confirming after the change to 30 must store 30 × 2 = 60, not the earlier 50.
        MsgApp.click(form.findViewById(R.id.tv_sure));
        server.settle();
        JsonObject offer = server.store().find("sellerOffers", "buyerId", "10002");
        assertEquals("30.00", offer.get("latestPrice").getAsString());
        assertEquals("60", offer.get("amount").getAsString());
    }

    @Test
    public void theBuyerSendsACancelledOrderIntoTheChat() {
        // Cancels the order in the server's store before the chat lists the orders that can be
        // sent.
        JsonObject cancelled = server.store().find("orders", "orderNo", "PZ2025011000001");
        cancelled.addProperty("orderStatus", "CANCEL");
        cancelled.addProperty("orderStatusName", "已取消");
        ConversationActivity chat = chat("13800000001", "90013");
        // The view-order button opens the dialog of orders the user can send into the chat.
        MsgApp.click(chat.findViewById(R.id.custom_conversation_btn_view_order));
        server.settle();
        // the cancelled orders of accounts (not the cancelled one of props)
        Dialog orders = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.dialog_send_order_recycler);
        // Only the cancelled account order is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        String row = Views.row(list, 0);
        assertTrue(row, row.contains("V8 百皮肤 全英雄 荣耀王者") && row.contains("已取消") && row.contains("￥1288"));
        // Sends that order through the send button of its own row.
        MsgApp.click(Views.rowOf(Views.withText(orders.getWindow().getDecorView(), "V8 百皮肤 全英雄 荣耀王者"))
                .findViewById(R.id.item_send_order_send));
        server.settle();
        assertTrue(!orders.isShowing());
        // the order goes as a card the chat shows
        java.util.List<io.rong.imlib.model.Message> last = MsgApp.history(server, Conversation.ConversationType.PRIVATE, "90013", 1);
        assertEquals("panzhi:consultOrderMsg", last.get(0).getObjectName());
        // The encoded content of the card carries the order number.
        assertTrue(new String(last.get(0).getContent().encode(), StandardCharsets.UTF_8).contains("PZ2025011000001"));
        // The chat also renders the card, with its view-order text.
        assertTrue(Views.texts(chat).contains("查看订单"));
    }

    @Test
    public void theBuyerOfAnAgencyOrderBuysItsCompensation() {
        // The card's permission field names user 10001, the account logged in here.
        ConversationActivity chat = chat("13800000001", "90014");
        publish("90014", "10001", "panzhi:agency35Msg", "{\"content\":{\"type\":\"BUYER_COMPENSATION\",\"orderNo\":\"PZ2025011000001\","
                + "\"gameId\":1,\"goodsPrice\":1288.0,\"handAmount\":0,\"buyerAgencyFee\":20.0,\"compensationFee\":0,\"permission\":\"10001\"}}");
        MsgApp.click(Views.withText(chat, "选购包赔"));
        server.settle();
        Dialog choose = ShadowDialog.getLatestDialog();
        View sheet = choose.getWindow().getDecorView();
        // the first basic cover is chosen: 5% of the price
        assertEquals("￥ 64.4", ((TextView) sheet.findViewById(R.id.tv_basic_compensation_fee_value)).getText().toString());
        // Total to pay: 1288 + 64.4 for the cover + the card's buyer agency fee of 20.0 = 1372.4.
        assertEquals("￥ 1372.4", ((TextView) sheet.findViewById(R.id.tv_wait_pay_amount)).getText().toString());
        MsgApp.click(Views.rowOf(Views.withText(sheet, "实名包赔")));
        TextView total = sheet.findViewById(R.id.tv_wait_pay_amount);
        // Picking the added cover raises the total by 20 to 1392.4, but only after the server
        // answers, so the test waits for it.
        MsgApp.settleUntil(server, () -> "￥ 1392.4".contentEquals(total.getText()));
        assertEquals("￥ 1392.4", total.getText().toString());
        MsgApp.click(sheet.findViewById(R.id.btn_confirm));
        server.settle();
        // the terms of the purchase are agreed to first
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Views.texts(notice).contains("购买须知"));
        // The purchase is placed only once the terms are agreed to.
        MsgApp.click(notice.findViewById(R.id.btn_agree));
        server.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!choose.isShowing());
        JsonObject order = server.store().find("orders", "orderNo", "PZ2025011000001");
        // The basic cover is stored as id 1, and the list of added covers holds 11.
        assertEquals("1", order.get("compensationId").getAsString());
        assertEquals("[11]", order.get("valueAddCompensationIds").toString());
    }

    /** The buyer asks a goods' label question in a chat, then orders from the label's card at the seller's answer. */
    @Test
    public void theBuyerAsksALabelQuestionThenOrdersAtTheSellersAnswer() {
        ConversationActivity chat = chat("13800000001", "90103");
        publish("90103", "10001", "panzhi:labelQuestionsMsg", "{\"content\":{\"goodsNo\":\"G202501010001\",\"gameId\":1,"
                + "\"goodsProblems\":[{\"questionId\":\"1\",\"title\":\"心理底价是多少？\"}]}}");
        // The card shows each question's title after a "· " prefix.
        MsgApp.click(Views.withText(chat, "· 心理底价是多少？"));
        MsgApp.later(server);
        JsonObject label = server.store().find("consultLabels", "id", "1");
        // Clicking the question counts it on the server, where the label's consultNum reads 13
        // afterwards.
        assertEquals(13, label.get("consultNum").getAsInt());

        // the seller answered it
        label.addProperty("value", "1200.00");
        // The label card is published after the answer is stored, so ordering from it reads the
        // answer.
        publish("90103", "10001", "panzhi:labelOrderMsg", "{\"content\":{\"goodsNo\":\"G202501010001\",\"labelId\":\"1\",\"title\":\"V8标签价\","
                + "\"price\":\"1288.00\",\"value\":\"1200.00\"}}");
        MsgApp.click(Views.rowOf(Views.withText(chat, "V8标签价")).findViewById(R.id.tv_buy_now));
        server.settle();
        JSONObject order = JSONObject.parseObject(Uri.parse(checkout()).getQueryParameter("urlData"));
        // The price is the seller's answer of 1200.00, not the card's 1288.00.
        assertEquals("1200.00", order.getString("price"));
        assertEquals("labelOrder", order.getString("type"));
    }

    /** The buyer orders from the seller's reprice card at the price the seller gave him. */
    @Test
    public void theBuyerOrdersFromTheRepriceCardAtTheSellersPrice() {
        // A stored offer of 640.00 for this buyer and goods stands in the store as the seller's
        // reprice.
        server.store().add("sellerOffers", com.google.gson.JsonParser.parseString(
                "{\"goodsNo\":\"G202501020002\",\"buyerId\":\"10001\",\"latestPrice\":\"640.00\"}").getAsJsonObject());
        ConversationActivity chat = chat("13800000001", "90015");
        publish("90015", "10001", "panzhi:orderUpdatePricePay", "{\"content\":{\"goodsNo\":\"G202501020002\",\"goodsTitle\":\"玛莎拉蒂改价\","
                + "\"modifyPrice\":\"640.00\",\"buyerId\":\"10001\"}}");
        // The card's own update button starts the checkout.
        MsgApp.click(Views.rowOf(Views.withText(chat, "玛莎拉蒂改价")).findViewById(R.id.custom_msg_update_btn));
        server.settle();
        JSONObject order = JSONObject.parseObject(Uri.parse(checkout()).getQueryParameter("urlData"));
        assertEquals("640.00", order.getString("price"));
        assertEquals("orderUpdatePricePay", order.getString("type"));
    }

    /** The seller confirms an agency order from its card, once its terms are agreed to. */
    @Test
    public void theSellerConfirmsAnAgencyOrder() {
        ConversationActivity chat = chat("13800000002", "90016");
        // A SELLER_CONFIRM card for order 0002, whose permission field names 10002, the seller
        // logged in here.
        publish("90016", "10002", "panzhi:agency35Msg", "{\"content\":{\"type\":\"SELLER_CONFIRM\",\"orderNo\":\"PZ2025011000002\","
                + "\"gameId\":2,\"goodsPrice\":680.0,\"handAmount\":660.0,\"buyerAgencyFee\":0,\"compensationFee\":0,\"permission\":\"10002\"}}");
        MsgApp.click(Views.withText(chat, "确认订单"));
        server.settle();
        // Confirming shows the terms first, and agreeing to them sends the confirmation.
        MsgApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        server.settle();
        assertEquals("确认订单成功", ShadowToast.getTextOfLatestToast());
        // The server stamps the order with a time of the seller's confirmation.
        assertTrue(server.store().find("orders", "orderNo", "PZ2025011000002").has("sellerConfirmTime"));
    }

    /** Of two order cards on screen, each one's button acts for its own card: the unpaid one's opens its order. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp") // a tablet's size: both cards are on screen
    public void eachOrderCardsButtonActsForItsOwnOrder() {
        ConversationActivity chat = chat("13800000001", "90013");
        // Two cards in one chat: the completed one first, the unpaid one last.
        publish("90013", "10001", "panzhi:consultOrderMsg", "{\"content\":{\"orderNo\":\"PZ2025011000002\",\"orderStatus\":\"COMPLETE\","
                + "\"orderStatusName\":\"已完成\",\"goodsTitle\":\"已完成的号\",\"goodsCatalogueId\":\"6\",\"transactionPrice\":\"680.00\"}}");
        publish("90013", "10001", "panzhi:consultOrderMsg", "{\"content\":{\"orderNo\":\"PZ2025011000001\",\"orderStatus\":\"WAIT_PAY\","
                + "\"orderStatusName\":\"待支付\",\"goodsTitle\":\"待支付的号\",\"goodsCatalogueId\":\"6\",\"transactionPrice\":\"1288.00\"}}");
        // The button is clicked on the unpaid card; the intent it starts must carry that card's
        // order number, not the completed card's.
        MsgApp.click(Views.rowOf(Views.withText(chat, "待支付的号")).findViewById(R.id.custom_msg_after_sales_btn));
        Intent next = MsgApp.awaitStarted();
        assertTrue(String.valueOf(next), next != null && String.valueOf(next.getExtras()).contains("PZ2025011000001"));
    }

    /** The web page the app opens next (the checkout is one). */
    private static String checkout() {
        // Requires the next started screen to be the web page, and returns its URL extra.
        Intent next = MsgApp.awaitStarted();
        assertEquals(PZH5Activity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("h5Url");
    }

    /** The user's chat with a service account of no other test (the IM keeps its messages across tests), opened as the chat list opens it. */
    private ConversationActivity chat(String phone, String peer) {
        // Starts the app and logs in as the given account before routing; the chat is taken from
        // the next started intent, and the server is settled so its first loads finish.
        android.app.Application app = MsgApp.start();
        MsgApp.loginAs(server, phone);
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, peer, (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        return chat;
    }

    /** A card that comes while the chat is open (so it shows at its end, whatever earlier tests left there). */
    private void publish(String from, String to, String name, String json) {
        // Settles the server after publishing, so the card has rendered before the test looks for
        // it.
        MessageStore.getInstance().publish(from, Conversation.ConversationType.PRIVATE, to, name, json.getBytes(StandardCharsets.UTF_8));
        server.settle();
    }

    /** The button of the newest card that shows this title. */
    private static TextView button(ConversationActivity chat, String title, String text) {
        // The loop keeps the last matching row, not the first, so with several cards of one title
        // the later one in view order wins; a title that is not on screen leaves row null, and the
        // next line throws.
        View row = null;
        for (TextView view : Views.all(chat, TextView.class)) {
            if (title.contentEquals(view.getText())) {
                row = Views.rowOf(view);
            }
        }
        TextView button = row.findViewById(R.id.tv_btn);
        // The button's text shows which side the card is on: repricing for the seller, buying for
        // the buyer.
        assertEquals(text, button.getText().toString());
        return button;
    }

    private static TextView containing(View root, String text) {
        // Matches by substring and returns the first such view, so the text must pick out a single
        // view on screen.
        for (TextView view : Views.all(root, TextView.class)) {
            if (view.getText().toString().contains(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }
}
