/*
 * Runs under Robolectric against a per-test server rule and checks how incoming custom message
 * cards are received, drawn and acted on in a private chat. Most tests start the app, log in,
 * publish cards into the local MessageStore, open the sender's ConversationActivity through
 * RouteUtils, and then inspect rows of its rc_message_list. Some tests follow a card's button into
 * another activity or dialog. Those tests then read the records kept in the server rule's store,
 * such as a submitted form, an uploaded image or a disabled card. server.settle() is called after
 * each step that starts work, before the next check reads the screen or the store.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The message cards: each kind the module registers arrives from the other side of a chat and is
 * drawn by its own renderer from the card's JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /**
     * One JSON body is shared by every card in the first test, and it carries many fields at once
     * so each renderer finds the ones it reads. Several expected texts in cards() are built from
     * these values: goodsNo appears as "#G202501010001", "编号:G202501010001" and
     * "商品编号G202501010001", price as "￥1288.00", and orderNo as "O2025". Changing a value here
     * means changing those expectations too.
     */
    private static final String CARD = "{\"content\":{\"title\":\"卡片标题\",\"text\":\"卡片正文\",\"goodsNo\":\"G202501010001\","
            + "\"goodsTitle\":\"V8百皮肤\",\"goodsPrice\":\"1288.00\",\"price\":\"1288.00\",\"orderNo\":\"O2025\","
            + "\"createTime\":\"2025-01-20 10:00:00\",\"content\":\"内容正文\",\"msg\":\"消息正文\"}}";

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own server
     * rule; its store() is what the assertions query once a flow completes.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Cards by their message name, with a text each one's renderer writes (its own words or a field it reads). */
    private static Map<String, String> cards() {
        // Insertion order matters: the first test publishes the cards in this order and then
        // compares row i with the i-th entry. A repeated key would overwrite the earlier entry and
        // shrink the count the test expects from history.
        Map<String, String> cards = new LinkedHashMap<>();
        // Each value only has to be a substring of the row's texts. "卡片正文" is CARD's text field,
        // so the cards that simply show that field all share it.
        cards.put("panzhi:richTextMsg", "卡片正文");
        cards.put("panzhi:consultProductMsg", "立即购买");
        cards.put("panzhi:agency35Msg", "订单创建成功，请确认交易流程");
        cards.put("panzhi:afterSalesNewEvalMsg", "受理完结");
        cards.put("panzhi:taskOrderMsg", "卡片标题");
        cards.put("panzhi:createGroupMsg", "已创建交易群聊");
        cards.put("panzhi:generalGoodsEvaluationMsg", "本次交易体验满意吗？期待您的真实反馈");
        // The expected text is a label followed directly by CARD's goodsNo with nothing between,
        // so any spacing or punctuation the renderer adds there would fail the check.
        cards.put("panzhi:orderUpdatePricePay", "商品编号G202501010001");
        cards.put("panzhi:goodsReceptionGroupMsg", "#G202501010001");
        cards.put("panzhi:sellerInfoGather", "卖家填写并确认个人信息");
        cards.put("panzhi:referenceMsg", "卡片正文");
        cards.put("panzhi:consultLabelMsg", "联系客服");
        cards.put("panzhi:workOrderMsg", "内容正文");
        cards.put("panzhi:compensationMsg", "卖家提交包赔资料");
        cards.put("panzhi:goodsNotForSaleMsg", "已售出");
        cards.put("panzhi:sellerHelperCardMsg", "￥1288.00");
        cards.put("panzhi:userInfoDisclosureMsg", "申请披露");
        cards.put("panzhi:recyclingPayMsg", "【账号回收单成交提醒】");
        cards.put("panzhi:sellerAccountGather", "卖家填写并确认收款信息");
        cards.put("panzhi:exchangeBindMsg", "双方换绑完成。");
        cards.put("panzhi:earnestOrderInfoMsg", "编号:G202501010001");
        cards.put("panzhi:labelOrderMsg", "找回包赔·最低0%全额赔付");
        cards.put("panzhi:consultEvaluateMsg", "您对本次服务满意吗？");
        cards.put("panzhi:buyerSellerLinkMsg", "V8百皮肤");
        cards.put("panzhi:commissionfeeInfoMsg", "商品编号：G202501010001");
        cards.put("panzhi:recyclingBargainingMsg", "V8百皮肤");
        cards.put("panzhi:accountMsg", "复制支付宝账号");
        cards.put("panzhi:createOrderMsg", "专属价");
        cards.put("panzhi:complaintEvaluateMsg", "卡片标题");
        cards.put("panzhi:payOnlineMsg", "立即支付");
        cards.put("panzhi:jumpToCustomerMsg", "卡片正文");
        cards.put("panzhi:bargainRemind", "通常88折更容易成交哦，可省¥0");
        cards.put("panzhi:recycleBargainingMsg", "#G202501010001");
        cards.put("panzhi:joinGroup", "卡片正文");
        cards.put("panzhi:imCardMsg", "卡片正文");
        cards.put("panzhi:bargainMessage", "￥1288.00");
        // This expectation uses "¥" without decimals, while other cards use "￥1288.00". Because
        // the check is contains(), a row showing "¥1288.00" would also pass.
        cards.put("panzhi:recycleGoodsGuideMsg", "¥1288");
        cards.put("panzhi:remitMsg", "财务已打款，交易结束。");
        cards.put("panzhi:linkPriceChangeMsg", "邀您下单");
        cards.put("panzhi:buyerAccountGather", "买家填写并确认收款信息");
        cards.put("panzhi:accountFrom", "卖家填写账号来源信息");
        cards.put("panzhi:groupBanMsg", "消息正文");
        cards.put("panzhi:agencyOrderInfoConfirm", "买卖双方确认订单信息");
        cards.put("panzhi:buyerInfoGather", "买家填写并确认个人信息");
        cards.put("panzhi:contractMsg", "签订合同");
        cards.put("panzhi:consultOrderMsg", "查看订单");
        cards.put("panzhi:afterSalesRecoverInfoMsg", "O2025");
        cards.put("panzhi:systemPromptMsg", "内容正文");
        cards.put("panzhi:orderAfterSaleEvaluation", "售后评价");
        cards.put("panzhi:businessCardMsg", "发起聊天");
        cards.put("panzhi:recyclePriceChangeMsg", "G202501010001");
        cards.put("panzhi:sellerSubmitInfoMsg", "老板您好，G202501010001有买家咨询：");
        cards.put("panzhi:coalitionReminderMsg", "温馨提示");
        cards.put("panzhi:newOfflineBankInfo", "获取账号");
        cards.put("panzhi:sellerReplyQuestionMsg", "卡片正文");
        cards.put("panzhi:labelQuestionsMsg", "卡片标题");
        cards.put("panzhi:priceReductionMsg", "比售价要少¥0");
        cards.put("panzhi:placeOrderMsg", "卡片正文");
        cards.put("panzhi:goodsLabelMsg", "卡片正文");
        cards.put("panzhi:fictitiousOrderCreateMsg", "#G202501010001");
        cards.put("panzhi:afterSalesGroupJoinMsg", "卡片标题");
        cards.put("panzhi:modifyOrderMsg", "卡片标题");
        // cards whose words are their layout's own
        cards.put("panzhi:indemnityUpdateMsg", "更新包赔资料");
        cards.put("panzhi:recycleGuideChangePriceMsg", "商品改价提醒");
        cards.put("panzhi:recyclingAgreeQuoteMsg", "已同意回收报价");
        // drawn from fields this card does not carry: shown, but empty
        for (String silent : new String[]{"panzhi:afterSalesRecoverAnsMsg", "panzhi:hotProblemMsg", "panzhi:itemRecycleConfirm",
                "panzhi:imCardMsgReply", "panzhi:itemRecycleDropshipping", "panzhi:orderEvaluateMsg",
                "panzhi:afterSalesEvaluationMsg", "panzhi:aiViolationMsg", "panzhi:quickShortcutSpacerMsg", "panzhi:itemRecycleOrder",
                "panzhi:assessmentReportMsg", "panzhi:textAndImageMessage", "panzhi:afterSalesRecoverAskMsg",
                "panzhi:questionnaire", "panzhi:itemRecycleOrderWaitPay", "RC:SightMsg", "RC:InfoNtf"}) {
            // An empty expectation always satisfies String.contains. For these names the test only
            // proves that the message arrived, kept its object name and position, and could be
            // bound to a row.
            cards.put(silent, "");
        }
        return cards;
    }

    @Test
    public void everyCardArrivesAndIsDrawnByItsRenderer() {
        // Logs in as the user whose id, 10001, is the receiver in each publish below.
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        Map<String, String> cards = cards();
        // Every card comes from 10002 to 10001 in map order. CARD is encoded as UTF-8 bytes so its
        // Chinese text survives.
        for (String name : cards.keySet()) {
            MessageStore.getInstance().publish("10002", Conversation.ConversationType.PRIVATE, "10001", name,
                    CARD.getBytes(StandardCharsets.UTF_8));
        }
        // The chat is opened only after all cards are stored; the cast picks the overload that
        // takes a Bundle.
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10002", (Bundle) null);
        // awaitStarted gives the Intent that routing started, and started turns it into the
        // running ConversationActivity.
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();

        // the page shows the latest ones; all of them go through the page's adapter, oldest first
        List<Message> history = MsgApp.history(server, Conversation.ConversationType.PRIVATE, "10002", cards.size());
        assertEquals(cards.size(), history.size());
        List<UiMessage> rows = new ArrayList<>();
        // History comes newest first, so walking it backwards puts the oldest message at index 0
        // and lines rows.get(i) up with the i-th map entry. For example, the first published card,
        // panzhi:richTextMsg, is the last element of history and becomes rows[0].
        for (int i = history.size() - 1; i >= 0; i--) {
            rows.add(new UiMessage(history.get(i)));
        }
        // Replacing the adapter's data with all rows makes every card bindable by position, not
        // just the ones the activity loaded itself.
        RecyclerView list = chat.findViewById(io.rong.imkit.R.id.rc_message_list);
        ((MessageListAdapter) list.getAdapter()).setDataCollection(rows);
        // i advances only inside the row call, which keeps the map entry and the row index in
        // step.
        int i = 0;
        for (Map.Entry<String, String> card : cards.entrySet()) {
            // The object-name check comes first, so an ordering mismatch is reported as such
            // instead of as a missing text.
            assertEquals(card.getKey(), rows.get(i).getMessage().getObjectName());
            // Views.row binds the row at this position and returns its texts as one string, which
            // is then searched for the expected value.
            String texts = Views.row(list, i++);
            // The failure message carries the card name and everything the row showed, which is
            // what is needed to update an expectation.
            assertTrue(card.getKey() + ": " + texts, texts.contains(card.getValue()));
        }
    }

    /**
     * Follows two card buttons. The business card's chat button opens a new chat with the id the
     * card carries. A seller-info card's submit button opens its form, which is stored on the
     * first submission and refused on the second.
     */
    @Test
    public void cardButtonsOpenTheChatAndTheFormTheyOffer() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // Published before the chat opens, from the default sender 10002; headImage is present but
        // empty.
        publish("panzhi:businessCardMsg", "{\"content\":{\"id\":\"90101\",\"nickname\":\"王者荣耀担保客服\",\"headImage\":\"\"}}");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10002", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();

        MsgApp.click(Views.withText(chat, "发起聊天"));
        android.content.Intent next = MsgApp.awaitStarted();
        // The next start is another ConversationActivity whose target is the card's id 90101, not
        // the sender 10002.
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("90101", next.getStringExtra(RouteUtils.TARGET_ID));

        // a card that comes while the chat is open
        publish("panzhi:sellerInfoGather", "{\"content\":{\"orderId\":\"O2025\",\"idToken\":\"it-1\",\"sellerId\":\"10001\"}}");
        server.settle();
        // The button is looked up in the chat activity opened earlier, so this also shows that the
        // live card got its own row.
        MsgApp.click(Views.withText(chat, "提交资料"));
        server.settle();
        com.evsatro.msg.ui.activity.gather.SellerInfoGatherActivity form =
                MsgApp.started(MsgApp.awaitStarted(), com.evsatro.msg.ui.activity.gather.SellerInfoGatherActivity.class);
        server.settle();
        java.util.List<android.widget.EditText> inputs = Views.all(form, android.widget.EditText.class);
        // Every input gets the same value, so no field of the form is left empty whatever its
        // layout holds.
        for (android.widget.EditText input : inputs) {
            input.setText("10086");
        }
        MsgApp.click(Views.withText(form, "提交"));
        server.settle();
        // ShadowToast reports the most recent toast, so this reads the form's reply to the submit.
        assertEquals("已提交", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The stored paymentInformation row is looked up by the card's idToken and must carry the
        // card's orderId, which shows both values travelled from the card through the form to the
        // server.
        assertEquals("O2025", server.store().find("paymentInformation", "idToken", "it-1").get("orderId").getAsString());

        // the card's form goes once
        MsgApp.click(Views.withText(chat, "提交资料"));
        server.settle();
        // A second click on the same card is answered with a refusal toast instead of a new form.
        assertEquals("请勿重复提交", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A service account's card without a portrait opens the chat with that account all the same. */
    @Test
    public void aServiceCardWithoutAPortraitOpensItsChat() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // The sender here is 90022, and the content has no headImage key at all, unlike the empty
        // string in the earlier test.
        publish("90022", "panzhi:businessCardMsg", "{\"content\":{\"id\":\"90101\",\"nickname\":\"王者荣耀担保客服\"}}");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "90022", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        MsgApp.click(Views.withText(chat, "发起聊天"));
        assertEquals("90101", MsgApp.awaitStarted().getStringExtra(RouteUtils.TARGET_ID));
        MsgApp.forget(server, "13800000001", Conversation.ConversationType.PRIVATE, "90022");
    }

    /** The seller helper's 去补充 card: the goods' second real-name screenshot is picked, uploaded and kept on the goods, and the card is done. */
    @Test
    public void theSellerHelpersCardTakesTheSecondRealNameScreenshot() throws Exception {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        // Storage and camera permissions are granted up front, so picking an image does not stop
        // at a permission request.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(com.evsatro.res.uitls.PermissionHelper.getStorageAndCameraPermissions(app));
        // Sent by "4" to 10002, the user logged in here. goodsNo names the goods record that is
        // read back at the end.
        MessageStore.getInstance().publish("4", Conversation.ConversationType.PRIVATE, "10002", "panzhi:sellerHelperCardMsg",
                "{\"content\":{\"sellerHelperCardType\":\"FILL_TWICE_REAL_NAME\",\"goodsNo\":\"G202501010001\",\"gameId\":1}}".getBytes(StandardCharsets.UTF_8));
        // The expansion values give the card its "去补充" button and the businessId SH1, under which
        // the server's sellerHelperCards row is read back at the end.
        MsgApp.expand(server, Conversation.ConversationType.PRIVATE, "4", Map.of("showButton", "true", "buttonText", "去补充", "businessId", "SH1"));
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "4", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        MsgApp.click(Views.withText(chat, "去补充"));
        server.settle();
        // The dialog is picked by type among all dialogs shown so far; get() throws if it never
        // appeared.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof com.evsatro.base.dialog.SecondaryRealNameDialog).findFirst().get();
        // the add tile opens the gallery (once in 600 ms of the clock, which the sandbox's tests share), which hands back the screenshot
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        RecyclerView tiles = dialog.findViewById(R.id.rc_add_img);
        // The add tile is created and bound by hand through the adapter, with view type 0 at
        // position 0, instead of waiting for the dialog's list to lay out.
        RecyclerView.ViewHolder add = tiles.getAdapter().createViewHolder(tiles, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) tiles.getAdapter()).bindViewHolder(add, 0);
        MsgApp.click(add.itemView);
        // Writes a 40x30 PNG into the external cache directory; its path becomes the picked item's
        // real path.
        java.io.File shot = new java.io.File(app.getExternalCacheDir(), "real-name.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setRealPath(shot.getPath());
        // The picked item reaches the dialog through the selector's result callback, inside a
        // mutable list holding just that one item.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));

        // The wait is on the dialog closing, not on a fixed number of settle calls, before the
        // store is read.
        MsgApp.click(dialog.findViewById(R.id.tv_provide_information));
        MsgApp.settleUntil(server, () -> !dialog.isShowing());
        server.settle();
        // The goods record's twiceRealNameImages must end with one of the paths in the upload
        // store, so what is kept on the goods is the file that was uploaded.
        String kept = server.store().find("goods", "goodsNo", "G202501010001").get("twiceRealNameImages").getAsString();
        assertTrue(kept, server.store().uploads.keySet().stream().anyMatch(kept::endsWith));
        // The card's state under SH1 now has its button disabled.
        assertTrue(server.store().find("sellerHelperCards", "businessId", "SH1").get("buttonDisabled").getAsBoolean());
        MsgApp.forget(server, "13800000002", Conversation.ConversationType.PRIVATE, "4");
    }

    /**
     * Publishes six cards after the chat is already open, so they arrive live and take rows 0 to 5
     * in publish order. The order is: agreed quote, text-and-image, price label, consult label,
     * indemnity update, price-change guide.
     */
    @Test
    public void cardsAreDrawnInTheChatWithTheirOwnParts() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "90021", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        // Empty content: the fixed-word cards need no fields.
        publish("90021", "panzhi:recyclingAgreeQuoteMsg", "{\"content\":{}}");
        publish("90021", "panzhi:textAndImageMessage", "{\"content\":{\"messageList\":[{\"type\":\"text\",\"text\":\"图文正文\"}]}}");
        // The two labelOrderMsg cards differ by type, PRICE or OTHER, and each carries only the
        // fields its own part reads.
        publish("90021", "panzhi:labelOrderMsg", "{\"content\":{\"type\":\"PRICE\",\"goodsNo\":\"G202501010001\",\"price\":\"128800\"}}");
        publish("90021", "panzhi:labelOrderMsg", "{\"content\":{\"type\":\"OTHER\",\"text\":\"能便宜点吗\",\"consultNum\":12}}");
        publish("90021", "panzhi:indemnityUpdateMsg", "{\"content\":{}}");
        publish("90021", "panzhi:recycleGuideChangePriceMsg", "{\"content\":{}}");
        server.settle();
        // each row as the chat lays it out (the text-and-image card's clip check runs after its layout)
        RecyclerView list = chat.findViewById(io.rong.imkit.R.id.rc_message_list);
        // Both height and width must be positive, which shows the row was measured and not just
        // bound.
        TextView agreed = drawn(list, 0, "已同意回收报价");
        assertTrue(agreed.getHeight() > 0 && agreed.getWidth() > 0);
        // the cards of fixed words take a width in the row too
        assertTrue(drawn(list, 4, "更新包赔资料").getWidth() > 0);
        assertTrue(drawn(list, 5, "商品改价提醒").getWidth() > 0);
        assertTrue(drawn(list, 1, "图文正文").getHeight() > 0);
        // the bot's price card and its consult card each show their own part only
        View price = Views.rowOf(drawn(list, 2, "#G202501010001"));
        assertTrue(price.findViewById(R.id.tv_buy_now).isShown());
        assertFalse(price.findViewById(R.id.tv_place_an_order).isShown());
        View consult = Views.rowOf(drawn(list, 3, "能便宜点吗"));
        assertEquals("立即下单", ((TextView) consult.findViewById(R.id.tv_place_an_order)).getText().toString());
        assertTrue(consult.findViewById(R.id.tv_place_an_order).isShown());
        assertFalse(consult.findViewById(R.id.tv_buy_now).isShown());
        MsgApp.forget(server, "13800000001", Conversation.ConversationType.PRIVATE, "90021");
    }

    /** Two label cards of the seller's goods: each card's form shows its own goods' price. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1024dp") // a tall screen: both cards are on screen
    public void aLabelCardsFormShowsItsOwnGoodsPrice() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        // Both cards go from 90022 to the logged-in 10002 with the same labelId, so only the
        // goodsNo and idToken tell their forms apart.
        MessageStore.getInstance().publish("90022", Conversation.ConversationType.PRIVATE, "10002", "panzhi:goodsLabelMsg",
                "{\"content\":{\"title\":\"百皮肤\",\"goodsNo\":\"G202501010001\",\"idToken\":\"gl-1\",\"labelId\":\"1\",\"text\":\"心理底价是多少？\"}}".getBytes(StandardCharsets.UTF_8));
        MessageStore.getInstance().publish("90022", Conversation.ConversationType.PRIVATE, "10002", "panzhi:goodsLabelMsg",
                "{\"content\":{\"title\":\"玛莎拉蒂\",\"goodsNo\":\"G202501020002\",\"idToken\":\"gl-2\",\"labelId\":\"1\",\"text\":\"可以再便宜吗？\"}}".getBytes(StandardCharsets.UTF_8));
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "90022", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        RecyclerView list = chat.findViewById(io.rong.imkit.R.id.rc_message_list);
        // The commit button is taken from the row of the second card, the one for G202501020002.
        MsgApp.click(Views.rowOf(Views.withText(list, "可以再便宜吗？")).findViewById(R.id.custom_msg_label_commit));
        server.settle();
        View form = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // "￥680" is the price of G202501020002, the second card's goods (ChatGoodsTest shows the
        // same goods at ¥680), so the form did not take the first card's goods.
        assertEquals("￥680", ((TextView) form.findViewById(R.id.tv_price)).getText().toString());
        MsgApp.forget(server, "13800000002", Conversation.ConversationType.PRIVATE, "90022");
    }

    /** A contract card made from no data (it has no body) is drawn without its sign button. */
    @Test
    public void aContractCardWithoutABodyHasNoSignButton() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10001", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        // Built directly from null bytes rather than published, so the card has no body at all.
        Message contract = Message.obtain("10001", Conversation.ConversationType.PRIVATE,
                new com.evsatro.msg.ui.card.ContractMessageContent((byte[]) null));
        contract.setSenderUserId("10001");
        // The sender and the RECEIVE direction make it draw as an incoming card.
        contract.setMessageDirection(Message.MessageDirection.RECEIVE);
        RecyclerView list = chat.findViewById(io.rong.imkit.R.id.rc_message_list);
        ((MessageListAdapter) list.getAdapter()).setDataCollection(new ArrayList<>(List.of(new UiMessage(contract))));
        Views.row(list, 0);
        // Idling the main looper after binding lets posted view work finish before the button's
        // visibility is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // withText finds the button even when it is hidden; isShown is false if the button or any
        // parent is not visible.
        assertFalse(Views.withText(list, "签订合同").isShown());
    }

    /** The view showing this text in the chat's row at this position, scrolled to and laid out. */
    private static TextView drawn(RecyclerView list, int position, String text) {
        // Scrolling brings the row into the layout, and idling the main looper runs the pending
        // layout pass, so size checks see measured views.
        list.scrollToPosition(position);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return Views.withText(list, text);
    }

    private static void publish(String name, String json) {
        // Cards from the default sender 10002.
        publish("10002", name, json);
    }

    private static void publish(String sender, String name, String json) {
        // Every card goes to user 10001 as a private message, with its JSON sent as UTF-8 bytes.
        MessageStore.getInstance().publish(sender, Conversation.ConversationType.PRIVATE, "10001", name,
                json.getBytes(StandardCharsets.UTF_8));
    }
}
