/*
 * Robolectric tests drive the group-chat recycling cards against the ServerRule's fake server:
 * each test seeds the rule's store, publishes card messages as the merchant 10002 through the IM's
 * MessageStore, opens the chat as a logged-in user, taps card buttons and fills the dialogs they
 * open, and then reads back the records the store holds. The helpers group, publish and chat share
 * the rule field and are used in that order, because a card published before the chat opens is
 * drawn when it opens. Every card button is found by climbing from a text on the card to its list
 * row, so a button is never taken from another card.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.dialog.ItemRecycleOrderDialog;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The recycling cards of a group chat: the merchant revises his quote from his bargaining card, and
 * in an item-recycle group he orders the props a user sells him and changes the order from its card.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleCardsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule and store;
     * group() adds to this store and the assertions read from it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs after every test, failed ones too, handing MsgApp.forget both logins and the group ids
     * of these tests, because the IM keeps a conversation's messages across tests.
     */
    @After
    public void forgetTheChats() {
        for (String phone : new String[]{"13800000001", "13800000002"}) {
            MsgApp.forget(server, phone, Conversation.ConversationType.GROUP, "RB20250001", "IR20250001", "IR20250002", "IR20250004");
        }
    }

    @Test
    public void theMerchantRevisesHisQuoteFromHisBargainingCard() {
        // A bargaining group of type 3 whose identities map gives each of the two members its own
        // value; the card is published into it before any chat is opened.
        group("RB20250001", 3, "{\"10001\":\"1\",\"10002\":\"2\"}");
        // the merchant's card, sent from his other device
        publish("RB20250001", "panzhi:recycleBargainingMsg", "{\"content\":{\"goodsNo\":\"G202501040004\",\"goodsTitle\":\"星耀回收号\","
                + "\"transactionPrice\":\"360.00\",\"proxyId\":\"3011\",\"gameId\":\"1\"}}");
        // The single-argument chat() logs in as the merchant, the login the revise button is
        // checked for.
        ConversationActivity chat = chat("RB20250001");
        // rowOf climbs from the goods title to the card's list row, so tv_btn is this card's
        // button.
        TextView button = Views.rowOf(Views.withText(chat, "星耀回收号")).findViewById(R.id.tv_btn);
        assertEquals("商议价格修改", button.getText().toString());
        MsgApp.click(button);
        // The quote dialog the button just opened is the latest dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog shows the card's transactionPrice as given, "360.00", behind a currency sign.
        assertEquals("￥360.00", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        // Confirming with the price field still empty only raises the "enter a price" toast.
        MsgApp.click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_price)).setText("380");
        // The same dialog is confirmed again, now with "380" in the field.
        MsgApp.click(dialog.findViewById(R.id.tv_confirm));
        server.settle();
        // The goods record holds a list of quotes; the first one carries the new price, formatted
        // to two decimals, so "380" is stored as "380.00".
        JsonObject quote = server.store().find("recycles", "goodsNo", "G202501040004").getAsJsonArray("recycleQuoteVOList").get(0).getAsJsonObject();
        assertEquals("380.00", quote.get("latestQuotedPrice").getAsString());
    }

    @Test
    public void theMerchantOrdersPropsInAnItemRecycleGroupAndChangesTheOrderFromItsCard() {
        // A recycle seat for game 3, category 8, held by merchant 10002; the order created below
        // takes this merchant as its buyerId.
        JsonObject seat = new JsonObject();
        seat.addProperty("gameId", 3);
        seat.addProperty("categoryId", 8);
        seat.addProperty("seatName", "原神道具回收");
        seat.addProperty("merchantUserId", 10002);
        server.store().add("recycleSeats", seat);
        // Group type 9 is the item-recycle group, and gameId 3 on the returned group record
        // matches the seat's game.
        group("IR20250001", 9, "{}").addProperty("gameId", 3);
        ConversationActivity chat = chat("IR20250001");
        // The chat's item-recycle entry is tapped, and the test settles the server before looking
        // for the order dialog.
        MsgApp.click(chat.findViewById(R.id.tv_item_recycle));
        server.settle();
        // shown() returns the order dialog itself, so a loading dialog drawn above it is not taken
        // for the form.
        Dialog form = shown(ItemRecycleOrderDialog.class);
        View sheet = form.getWindow().getDecorView();
        // the group's game is chosen; its kinds of props are offered
        assertEquals("原神", ((TextView) sheet.findViewById(R.id.tv_game_name)).getText().toString());
        // Submitting before a kind of prop is picked is refused with the "choose a prop type"
        // toast.
        MsgApp.click(sheet.findViewById(R.id.btn_submit));
        assertEquals("请选择道具类型", ShadowToast.getTextOfLatestToast());
        // The tag row whose text is "道具" is tapped through its tag container.
        MsgApp.click(Views.rowOf(Views.withText(sheet, "道具")).findViewById(R.id.ll_tag_container));
        ((EditText) sheet.findViewById(R.id.et_goods_name)).setText("原石礼包");
        ((EditText) sheet.findViewById(R.id.et_price)).setText("88.567");
        // The price input keeps at most two decimals and cuts the rest off rather than rounding:
        // "88.567" stays "88.56", not "88.57".
        assertEquals("88.56", ((EditText) sheet.findViewById(R.id.et_price)).getText().toString());
        MsgApp.click(sheet.findViewById(R.id.btn_submit));
        server.settle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // A successful create closes the form.
        assertTrue(!form.isShowing());
        // The order is found by its group id; its price keeps the two cut decimals, its sub
        // catalogue is the tapped tag, and its buyer is the seat's merchant 10002.
        JsonObject order = server.store().find("itemRecycleOrders", "groupId", "IR20250001");
        assertEquals("88.56", order.get("price").getAsString());
        assertEquals("道具", order.get("goodsSubCatalogueName").getAsString());
        assertEquals("10002", order.get("buyerId").getAsString());

        // the order's card: its buyer changes the order from it
        publish("IR20250001", "panzhi:itemRecycleOrder", "{\"content\":{}}");
        // The card content is empty, so every order field it shows comes from this map; each value
        // is the stored order's field read as a string.
        HashMap<String, String> expansion = new HashMap<>();
        for (String field : new String[]{"orderNo", "buyerId", "gameId", "gameName", "goodsSubCatalogueId", "goodsSubCatalogueName",
                "goodsTitle", "price", "clickButton"}) {
            expansion.put(field, order.get(field).getAsString());
        }
        // The map is passed to expand for this group conversation; only after that is the chat
        // reopened to draw the card.
        MsgApp.expand(server, Conversation.ConversationType.GROUP, "IR20250001", expansion);
        chat = chat("IR20250001");
        // "已创建回收订单" (recycle order created) is text on the card, and its row holds the action
        // button.
        TextView change = Views.rowOf(Views.withText(chat, "已创建回收订单")).findViewById(R.id.btn_action);
        assertEquals("修改订单", change.getText().toString());
        MsgApp.click(change);
        server.settle();
        // The change button opens the same ItemRecycleOrderDialog, filled from the order.
        sheet = shown(ItemRecycleOrderDialog.class).getWindow().getDecorView();
        EditText price = sheet.findViewById(R.id.et_price);
        // The form is filled with the stored price as it was kept, "88.56".
        assertEquals("88.56", price.getText().toString());
        price.setText("90");
        MsgApp.click(sheet.findViewById(R.id.btn_submit));
        server.settle();
        // The order object read earlier is checked again: "90" comes back as "90.00", and the
        // title typed at creation is unchanged.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("90.00", order.get("price").getAsString());
        assertEquals("原石礼包", order.get("goodsTitle").getAsString());
    }

    @Test
    public void inAnItemRecycleGroupTheSellerRepricesAPackageForTheMerchant() {
        // The goods G202501050006 is put on sale so its packages can be offered again.
        server.store().find("goods", "goodsNo", "G202501050006").addProperty("status", "ON_SALE");
        group("IR20250002", 9, "{}");
        // A buyer-seller link card naming 10002 as buyer and 10001 as seller; the chat below is
        // opened by the seller's login.
        publish("IR20250002", "panzhi:buyerSellerLinkMsg", "{\"content\":{\"goodsNo\":\"G202501050006\",\"goodsTitle\":\"回收点券\","
                + "\"catalogueId\":\"8\",\"gameId\":\"1\",\"buyerId\":\"10002\",\"sellerId\":\"10001\"}}");
        ConversationActivity chat = chat("IR20250002", "13800000001");
        // The card's button opens a list of the goods' packages, and the row showing "库存20" (stock
        // 20) is then tapped.
        MsgApp.click(Views.rowOf(Views.withText(chat, "回收点券")).findViewById(R.id.tv_btn));
        server.settle();
        MsgApp.click(Views.rowOf(Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "库存20")));
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // above the least price that can be asked (the service fee, 10.00 at least)
        ((EditText) form.findViewById(R.id.et_unit_price)).setText("12");
        ((EditText) form.findViewById(R.id.et_num)).setText("10");
        // later is handed the server before the confirm tap.
        MsgApp.later(server);
        MsgApp.click(form.findViewById(R.id.tv_sure));
        server.settle();
        // the price goes the item-recycle way, with the group
        JsonObject offer = server.store().find("sellerOffers", "groupId", "IR20250002");
        assertEquals("101", offer.get("skuId").getAsString());
        assertEquals("12.00", offer.get("latestPrice").getAsString());
        assertEquals("10002", offer.get("buyerId").getAsString());
    }

    /** The props' seller confirms the merchant's order, then its delivery; the merchant confirms the receipt: each from its card. */
    @Test
    public void anItemRecycleOrderIsConfirmedDeliveredAndReceivedFromItsCards() {
        group("IR20250003", 9, "{}");
        // The order starts with the merchant 10002 as buyer and no seller and no stage; the
        // confirmations below fill both.
        JsonObject order = server.store().add("itemRecycleOrders", JsonParser.parseString("{\"orderNo\":\"IR20259999\",\"groupId\":\"IR20250003\","
                + "\"buyerId\":10002,\"clickButton\":\"1\",\"goodsTitle\":\"原石礼包\",\"price\":\"90.00\"}").getAsJsonObject());
        // the seller is paid to a receiving account
        server.store().add("c2cAccounts", JsonParser.parseString("{\"userId\":10001,\"channel\":\"C2C_ALIPAY\"}").getAsJsonObject());
        // Each step holds the login that taps, the card's message name, the button text on the
        // card, and the stage the order must reach; the seller confirms the amount and the
        // delivery, the merchant confirms the receipt.
        String[][] steps = {{"13800000001", "panzhi:itemRecycleOrder", "确认金额", "CONFIRMED"},
                {"13800000001", "panzhi:itemRecycleDropshipping", "确认发货", "DELIVERED"}, {"13800000002", "panzhi:itemRecycleConfirm", "确认收货", "COMPLETE"}};
        for (String[] step : steps) {
            // The login switches before the card is published; publish always sends as 10002
            // whichever user is logged in.
            MsgApp.loginAs(server, step[0]);
            publish("IR20250003", step[1], "{\"content\":{}}");
            HashMap<String, String> expansion = new HashMap<>();
            for (String field : new String[]{"orderNo", "buyerId", "sellerId", "goodsTitle", "price"}) {
                // Only present fields are copied, since sellerId is missing at the first step and
                // is written by that step's confirm.
                if (order.has(field)) {
                    expansion.put(field, order.get(field).getAsString());
                }
            }
            // each card's own button is on
            expansion.put("clickButton", "1");
            MsgApp.expand(server, Conversation.ConversationType.GROUP, "IR20250003", expansion);
            // A fresh chat is opened with the step's login, and the button is found by its own
            // text, e.g. "确认金额" (confirm amount) in the first step.
            MsgApp.click(Views.withText(chat("IR20250003", step[0]), step[2]));
            server.settle();
            // The stage moves CONFIRMED, DELIVERED, COMPLETE, one per step, on the same order
            // object.
            assertEquals(step[3], order.get("stage").getAsString());
        }
        // The seller the confirmations record is 10001, the user given a receiving account above.
        assertEquals("10001", order.get("sellerId").getAsString());
    }

    /** A wait-pay card whose order has not come yet, drawn in a row the list reuses, offers no payment of the row's last order. */
    @Test
    @SuppressWarnings("unchecked")
    public void aReusedRowOffersNoPaymentOfItsLastOrder() {
        group("IR20250004", 9, "{}");
        MsgApp.loginAs(server, "13800000002");
        // This first wait-pay card is given an order through the expansion below; the second one,
        // published afterwards, gets none.
        publish("IR20250004", "panzhi:itemRecycleOrderWaitPay", "{\"content\":{}}");
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("orderNo", "IR20258888");
        expansion.put("buyerId", "10002");
        expansion.put("price", "90.00");
        expansion.put("clickButton", "1");
        MsgApp.expand(server, Conversation.ConversationType.GROUP, "IR20250004", expansion);
        publish("IR20250004", "panzhi:itemRecycleOrderWaitPay", "{\"content\":{}}");
        androidx.recyclerview.widget.RecyclerView list = chat("IR20250004").findViewById(io.rong.imkit.R.id.rc_message_list);
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter =
                (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter();
        // The two wait-pay cards are the last two items, so with, say, 7 items position 5 is the
        // card with the order and 6 the card without.
        int ordered = adapter.getItemCount() - 2;
        // The test creates one holder itself and binds it twice, as the list does when it reuses a
        // row.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(ordered));
        adapter.bindViewHolder(row, ordered);
        TextView pay = row.itemView.findViewById(R.id.btn_action);
        // Bound to the card with the order, the row offers "立即支付" (pay now).
        assertEquals("立即支付", pay.getText().toString());
        adapter.bindViewHolder(row, ordered + 1);
        boolean shown = true;
        // The loop walks from the button up to the row's own view but never checks the row view
        // itself; the button counts as shown only when every view on that path is VISIBLE.
        for (View view = pay; view != row.itemView; view = (View) view.getParent()) {
            shown &= view.getVisibility() == View.VISIBLE;
        }
        assertFalse(shown);
    }

    /** The dialog of this kind that shows last (a loading one may show above it). */
    private static Dialog shown(Class<? extends Dialog> type) {
        // Stays null when no dialog of the type is showing.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Later dialogs overwrite earlier ones, so the match shown last is the one kept.
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }

    /** A group of merchant 10002 and user 10001 of this test alone (the IM keeps its messages across tests), the app started. */
    private JsonObject group(String id, int type, String identities) {
        // The app is started before the store is filled, because every test begins with this call.
        MsgApp.start();
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("name", "回收群" + id);
        group.addProperty("groupType", type);
        // Both users are members and the manager list is empty; the identities argument is parsed
        // as JSON as it stands, "{}" for the item-recycle groups.
        group.add("userIds", JsonParser.parseString("[10001,10002]"));
        group.add("mgrUserIds", new JsonArray());
        group.add("identities", JsonParser.parseString(identities));
        return server.store().add("imGroups", group);
    }

    /** The merchant's group chat, opened as the chat list opens it. */
    private ConversationActivity chat(String groupId) {
        return chat(groupId, "13800000002");
    }

    private ConversationActivity chat(String groupId, String phone) {
        // The app is started and the user logged in before the route, so the chat opens as that
        // user.
        android.app.Application app = MsgApp.start();
        MsgApp.loginAs(server, phone);
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.GROUP, groupId, (Bundle) null);
        // The activity the route launched is awaited and then cast to ConversationActivity.
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        return chat;
    }

    /** A card the merchant's side sends (the chat shows it when it opens next). */
    private void publish(String groupId, String name, String json) {
        // The merchant 10002 is always the sender, and the card JSON goes to the store as UTF-8
        // bytes.
        MessageStore.getInstance().publish("10002", Conversation.ConversationType.GROUP, groupId, name, json.getBytes(StandardCharsets.UTF_8));
        server.settle();
    }
}
