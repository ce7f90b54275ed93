/*
 * Drives the bargain centre page of one session, logging in as the seller (13800000002) or the
 * buyer (13800000001) against a single fake server per test. Switching login within a test keeps
 * the store, so a counter-offer or refusal made as the seller is what the buyer's page loads next.
 * open() builds the page through ARouter and waits until its message list holds more than one row.
 * tapNewest() walks the rows from the newest down to find a visible button, and tap() sends the
 * touch through the RecyclerView so the list's own listener handles it. The assertions then read
 * the stored bargains, sessions and messages, and the dialogs that were shown.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.ui.activity.bargaincenter.BargainCenterActivity;
import com.evsatro.msg.ui.dialog.BargainAgreeBuyerOfferDialog;
import com.evsatro.msg.ui.dialog.BargainBuyerCounterOfferDialog;
import com.evsatro.msg.ui.dialog.BargainBuyerInitiationDialog;
import com.evsatro.msg.ui.dialog.BargainBuyerPhrasesDialog;
import com.evsatro.msg.ui.dialog.BargainGoodsPriceChangedDialog;
import com.evsatro.msg.ui.dialog.BargainSellerCounterOfferDialog;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bargain centre of one session: the goods and the messages, the seller agreeing to or
 * countering the buyer's offer, and the buyer offering again.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainCentreTest {

    /**
     * Each test method gets its own ServerRule, so stored changes never carry from one test to the
     * next.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theSellerAgreesToTheBuyersOffer() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        // Session 2 is the one whose bargain is 105, as the store lookup below shows.
        BargainCenterActivity centre = open("2");
        assertTrue(Views.texts(centre).contains("V8 百皮肤 全英雄 荣耀王者"));
        // The message rows are read as one joined string, so the contains checks match text from
        // any row.
        String messages = messages(centre);
        assertTrue(messages, messages.contains("诚心要，1000出") && messages.contains("¥1000.00"));
        TextView action = centre.findViewById(R.id.tv_action);
        assertEquals("同意出价", action.getText().toString());

        MsgApp.click(action);
        server.settle();
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree instanceof BargainAgreeBuyerOfferDialog);
        // The dialog shows the offer as whole yuan, while the message row shows ¥1000.00.
        assertEquals("¥1000", ((TextView) agree.findViewById(R.id.tv_buyer_bid_amount)).getText().toString());
        MsgApp.click(agree.findViewById(R.id.tv_agree));
        server.settle();
        JsonObject bargain = server.store().find("bargains", "id", "105");
        assertEquals("SUCCESS", bargain.get("status").getAsString());
        assertEquals("1000.00", bargain.get("bargainPrice").getAsString());
        assertFalse(agree.isShowing());
        // Once the bargain succeeds the bottom action area is hidden, so the seller has nothing
        // left to answer.
        assertEquals(View.GONE, centre.findViewById(R.id.cl_bottom_area).getVisibility());
    }

    @Test
    public void theSellerCountersAndTheBuyerOffersAgain() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        BargainCenterActivity centre = open("1");
        // Session 1 holds bargain 101, whose counter-offer button is found on the newest row that
        // shows one.
        tapNewest(centre, R.id.tv_item_counter_offer);
        server.settle();
        Dialog counter = ShadowDialog.getLatestDialog();
        assertTrue(counter instanceof BargainSellerCounterOfferDialog);
        ((EditText) counter.findViewById(R.id.et_price)).setText("1200");
        // The sure button becomes enabled only after the typed price has been handled, so the test
        // waits for that before it taps.
        MsgApp.settleUntil(server, () -> counter.findViewById(R.id.tv_sure).isEnabled());
        MsgApp.click(counter.findViewById(R.id.tv_sure));
        server.settle();
        // The counter-offer is stored with two decimals, 1200.00 for the typed 1200.
        assertEquals("1200.00", server.store().find("bargains", "id", "101").get("sellerPrice").getAsString());
        assertFalse(counter.isShowing());

        MsgApp.loginAs(server, "13800000001");
        // Opening the page again as the buyer builds a new activity, which loads what the seller
        // just stored.
        centre = open("1");
        assertTrue(messages(centre).contains("¥1200.00"));
        assertEquals("立即购买", ((TextView) centre.findViewById(R.id.tv_action)).getText().toString());
        // buying at the seller's price leads to the bargain's checkout
        MsgApp.click(centre.findViewById(R.id.tv_action));
        server.settle();
        android.content.Intent checkout = MsgApp.awaitStarted();
        // The started intent's extras carry the goods number, which is how the test knows the buy
        // leads to this bargain's checkout.
        assertTrue(String.valueOf(checkout), String.valueOf(checkout.getExtras()).contains("G202501010001"));
        // The buyer's bid is tapped on the page still held in centre, after the checkout was
        // started from it.
        tapNewest(centre, R.id.tv_item_bid);
        server.settle();
        Dialog bid = ShadowDialog.getLatestDialog();
        assertTrue(bid instanceof BargainBuyerCounterOfferDialog);
        ((EditText) bid.findViewById(R.id.et_price)).setText("1150");
        MsgApp.click(bid.findViewById(R.id.tv_sure));
        server.settle();
        JsonObject bargain = server.store().find("bargains", "id", "101");
        assertEquals("1150.00", bargain.get("buyerPrice").getAsString());
        // After the buyer offers again, the bargain waits on the seller, and the page's action
        // turns to a disabled waiting text.
        assertEquals("WAITING_FOR_SELLER_RESPONSE", bargain.get("substatus").getAsString());
        TextView action = centre.findViewById(R.id.tv_action);
        MsgApp.settleUntil(server, () -> "请等待卖家回复".contentEquals(action.getText()));
        assertFalse(action.isEnabled());
    }

    @Test
    public void theSellerRefusesThenTheBuyerBargainsAgainAndSaysAPhrase() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        BargainCenterActivity centre = open("1");
        tapNewest(centre, R.id.tv_item_reject);
        server.settle();
        // Refusing sets the whole bargain to FAILED, not just the last offer.
        assertEquals("FAILED", server.store().find("bargains", "id", "101").get("status").getAsString());
        // the first refusal of the day offers the automatic refusal of low offers
        assertTrue(Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已拒绝买家本次出价(¥1100.00)"));
        // The dialog is dismissed so that the next getLatestDialog call finds the dialog opened
        // next.
        ShadowDialog.getLatestDialog().dismiss();

        MsgApp.loginAs(server, "13800000001");
        centre = open("1");
        TextView action = centre.findViewById(R.id.tv_action);
        assertEquals("重新出价", action.getText().toString());
        MsgApp.click(action);
        server.settle();
        Dialog initiation = ShadowDialog.getLatestDialog();
        assertTrue(initiation instanceof BargainBuyerInitiationDialog);
        // offered at 88% of ¥1288 as the dialog suggests: a new bargain in the same session
        MsgApp.click(initiation.findViewById(R.id.tv_haggle_now));
        server.settle();
        JsonObject session = server.store().find("bargainSessions", "id", "1");
        // The session's bargainId points to the bargain made by this new offer, so the old refused
        // bargain is not read here.
        JsonObject bargain = server.store().find("bargains", "id", session.get("bargainId").getAsString());
        assertEquals("1134.00", bargain.get("buyerPrice").getAsString());
        assertEquals("IN_PROGRESS", bargain.get("status").getAsString());
        MsgApp.settleUntil(server, () -> "请等待卖家回复".contentEquals(action.getText()));

        MsgApp.click(centre.findViewById(R.id.tv_choose_phrases));
        server.settle();
        Dialog phrases = ShadowDialog.getLatestDialog();
        assertTrue(phrases instanceof BargainBuyerPhrasesDialog);
        RecyclerView list = phrases.findViewById(R.id.rv_phrase);
        // Rows are bound only after layout, so the test waits for the first phrase's view holder
        // before tapping it.
        MsgApp.settleUntil(server, () -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list, list.findViewHolderForAdapterPosition(0).itemView);
        server.settle();
        assertFalse(phrases.isShowing());
        // The chosen phrase is stored as a bargain message from the buyer, 10001.
        assertTrue(server.store().all("bargainMessages").stream()
                .anyMatch(m -> "诚心想要，价格还能再商量吗？".equals(m.get("body").getAsString()) && m.get("fromUserId").getAsLong() == 10001));
    }

    @Test
    public void aChangedGoodsPriceIsToldAndStopsTheOffers() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        // The goods price is changed in the store before the page loads, so the page finds that
        // the bargain no longer matches the goods.
        server.store().find("goods", "goodsNo", "G202501010001").addProperty("price", "1250.00");
        BargainCenterActivity centre = open("2");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof BargainGoodsPriceChangedDialog);
        MsgApp.click(notice.findViewById(R.id.tv_sure));
        // Tapping sure closes the notice at once, without a server round trip.
        assertFalse(notice.isShowing());
        // an answer to the offer made at the old price is refused as changed, and told again
        MsgApp.click(centre.findViewById(R.id.tv_action));
        server.settle();
        MsgApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        server.settle();
        // Agreeing is refused while the price differs, so bargain 105 stays IN_PROGRESS and the
        // notice opens again.
        assertEquals("IN_PROGRESS", server.store().find("bargains", "id", "105").get("status").getAsString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof BargainGoodsPriceChangedDialog);
    }

    /** The tip after a refusal lets the seller agree to the refused offer after all, in a new bargain of the session. */
    @Test
    public void theSellerWinsBackARefusedOffer() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        BargainCenterActivity centre = open("1");
        tapNewest(centre, R.id.tv_item_reject);
        server.settle();
        ShadowDialog.getLatestDialog().dismiss();
        // the tip comes with the session's messages (the IM tells an open page of new ones)
        centre = open("1");
        TextView tip = Views.withText(centre, "已拒绝买家¥1100.00的出价，后悔了？挽回买家");
        ((android.text.Spanned) tip.getText()).getSpans(0, tip.length(), android.text.style.ClickableSpan.class)[0].onClick(tip);
        server.settle();
        Dialog retrieve = ShadowDialog.getLatestDialog();
        assertTrue(retrieve instanceof BargainSellerCounterOfferDialog);
        // The counter-offer dialog opens prefilled with the refused 1100.00 as a whole number.
        assertEquals("1100", ((EditText) retrieve.findViewById(R.id.et_price)).getText().toString());
        MsgApp.settleUntil(server, () -> retrieve.findViewById(R.id.tv_sure).isEnabled());
        MsgApp.click(retrieve.findViewById(R.id.tv_sure));
        server.settle();
        JsonObject session = server.store().find("bargainSessions", "id", "1");
        JsonObject bargain = server.store().find("bargains", "id", session.get("bargainId").getAsString());
        assertEquals("SUCCESS", bargain.get("status").getAsString());
        // The bargain read here is the session's current one, created when the refused offer was
        // won back.
        assertEquals("1100.00", bargain.get("bargainPrice").getAsString());
        assertFalse(retrieve.isShowing());
    }

    /** An offline bargain's buyer takes the seller's counter-offer and is led to customer service, who places the order. */
    @Test
    public void theBuyerOfAnOfflineBargainTakesTheCounterOffer() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // Bargain 101 is edited in place to become an offline bargain (bargainOrderType 1) whose
        // seller countered at 1200.00 and which now waits on the buyer.
        JsonObject bargain = server.store().find("bargains", "id", "101");
        bargain.addProperty("bargainOrderType", 1);
        bargain.addProperty("sellerPrice", "1200.00");
        bargain.addProperty("bargainPrice", "1200.00");
        bargain.addProperty("substatus", "WAITING_FOR_BUYER_RESPONSE");
        // A counter-offer card message from the seller, 10002, is added to session 1 so that the
        // page shows a buy button for it. Its ex field holds the card's own JSON as a string.
        JsonObject counter = new JsonObject();
        counter.addProperty("sessionId", 1);
        counter.addProperty("fromUserId", 10002);
        counter.addProperty("type", "COUNTER_OFFER_CARD");
        counter.addProperty("body", "卖家还价");
        counter.addProperty("ex", "{\"type\":\"COUNTER_OFFER_CARD\",\"title\":\"卖家还价\",\"price\":\"1200.00\",\"content\":\"卖家还价\"}");
        counter.addProperty("createTime", "2025-01-12 11:00:00");
        server.store().add("bargainMessages", counter);
        BargainCenterActivity centre = open("1");
        // The newest row showing a buy button is the counter-offer card added above.
        tapNewest(centre, R.id.tv_item_buy);
        server.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation text shows the counter-offer as whole yuan.
        assertTrue(Views.texts(confirm.getWindow().getDecorView()).contains("确认以¥1200价格购买吗？"));
        MsgApp.click(confirm.findViewById(R.id.custom_two_right_button));
        server.settle();
        assertEquals("SUCCESS", bargain.get("status").getAsString());
        assertEquals("1200.00", bargain.get("bargainPrice").getAsString());
        android.content.Intent chat = MsgApp.awaitStarted();
        // Other started intents are skipped until one targets ConversationActivity. The loop also
        // ends on null, and the following line then throws.
        while (chat != null && !chat.getComponent().getClassName().endsWith("ConversationActivity")) {
            chat = MsgApp.awaitStarted();
        }
        // The chat opened is with 90001, the customer service account that places the order for an
        // offline bargain.
        assertEquals("90001", chat.getStringExtra(io.rong.imkit.utils.RouteUtils.TARGET_ID));
    }

    @Test
    public void theSellersRuleLinkExplainsTheFlashSale() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        BargainCenterActivity centre = open("1");
        TextView rule = centre.findViewById(R.id.tv_rule_content);
        ((android.text.Spanned) rule.getText()).getSpans(0, rule.length(), android.text.style.ClickableSpan.class)[0].onClick(rule);
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro instanceof com.evsatro.msg.ui.dialog.FlashSaleIntroDialog);
        assertTrue(Views.texts(intro.getWindow().getDecorView()).contains("若买家5小时未支付，此价格将作为限时秒杀开放给其他用户购买"));
        // The button in the introduction closes the dialog.
        MsgApp.click(intro.findViewById(R.id.btn_go_setting));
        assertFalse(intro.isShowing());
    }

    /** A tap on a view of a list's row, which the list takes (its item click listener). */
    static void tap(RecyclerView list, View view) {
        // The row view's centre is taken in screen coordinates and then shifted by the list's own
        // screen position, so the events arrive in the list's coordinates. Dispatching to the list
        // rather than the view lets the list's item touch handling see the tap.
        int[] at = new int[2];
        int[] listAt = new int[2];
        list.getLocationOnScreen(listAt);
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            event.offsetLocation(-listAt[0], -listAt[1]);
            list.dispatchTouchEvent(event);
        }
        // Idling the main looper runs the click work that the up event posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Concatenates the text of every adapter position through Views.row, giving one string for
     * contains checks.
     */
    private static String messages(BargainCenterActivity centre) {
        RecyclerView messages = centre.findViewById(R.id.rv_msg);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < messages.getAdapter().getItemCount(); i++) {
            texts.append(Views.row(messages, i));
        }
        return texts.toString();
    }

    /**
     * The page is reached through the /msg/bargainCenter route with the session id and the one
     * goods number that every test uses.
     */
    private BargainCenterActivity open(String sessionId) {
        BargainCenterActivity centre = MsgApp.open(ARouter.getInstance().build("/msg/bargainCenter")
                .withString("sessionId", sessionId).withString("goodsNo", "G202501010001"), BargainCenterActivity.class);
        RecyclerView messages = centre.findViewById(R.id.rv_msg);
        // More than one row means the session's messages have loaded, not just a first placeholder
        // row.
        MsgApp.settleUntil(server, () -> messages.getAdapter().getItemCount() > 1);
        MsgApp.later(server);
        return centre;
    }

    /** A tap on the button with this id of the newest message that shows it (the list takes the taps of its rows' buttons). */
    private void tapNewest(BargainCenterActivity centre, int id) {
        RecyclerView messages = centre.findViewById(R.id.rv_msg);
        // Starting at the last position finds the newest row. Each position is scrolled to so that
        // its view holder gets laid out.
        for (int position = messages.getAdapter().getItemCount() - 1; position >= 0; position--) {
            messages.scrollToPosition(position);
            // A final copy of the loop index for the lambda, which cannot capture position itself.
            int shown = position;
            MsgApp.settleUntil(server, () -> messages.findViewHolderForAdapterPosition(shown) != null);
            View button = messages.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
            // isShown also checks that every parent is visible, so a button in a hidden part of
            // the row is passed over.
            if (button != null && button.isShown()) {
                tap(messages, button);
                return;
            }
        }
        // The message names the button by its resource entry name when no row shows it.
        throw new AssertionError("no message shows " + centre.getResources().getResourceEntryName(id));
    }
}
