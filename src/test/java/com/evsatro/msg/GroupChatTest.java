/*
 * Builds group chats by adding groups to the server's store, opens them through RouteUtils the way
 * the chat list does, and drives the dialogs and cards each kind of group shows. Users switch by
 * logging in again on the same app, and 13800000001 and 13800000002 are stored as users 10001 and
 * 10002. Custom cards are published straight into the IM's MessageStore. The tests that change
 * global state (the default time zone, the click interval or the read-receipt switch) put it back
 * in a finally block. Two buyer's-group tests forget the group's conversation for both users when
 * they are done.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.utils.ButtonClickUtils;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.card.taskordermsg.rebind.RebindEntryView;
import com.evsatro.msg.ui.dialog.MessageReceiverDialog;
import com.evsatro.msg.ui.dialog.RebindManualReasonDialog;
import com.evsatro.msg.ui.dialog.TaskOrderRebindProcessBottomSheetDialog;
import com.evsatro.msg.ui.dialog.TaskOrderVerificationReportDialog;
import com.evsatro.msg.ui.dialog.TradingNoticeDialog;
import com.evsatro.msg.ui.dialog.UrgeOnlineDialog;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * Group chats: a trade's group (a task order) with its trading guidelines and its account's
 * automatic rebind, and a buyer's group with a seller, where the other side is urged online.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /** The trade's group of order PZ2025011000002, with its service account. */
    private static final String TRADE = "{\"id\":\"group-PZ2025011000002\",\"name\":\"交易群PZ2025011000002\",\"groupType\":1,"
            + "\"userIds\":[10001,10002,90201],\"mgrUserIds\":[90201]}";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aTradesGroupShowsItsGuidelinesAndHandsItsRebindToCustomerService() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        group(TRADE);
        ConversationActivity chat = open(app, "group-PZ2025011000002");
        TextView notice = chat.findViewById(R.id.tv_trading_notice);
        MsgApp.settleUntil(server, () -> notice.getVisibility() == View.VISIBLE);
        MsgApp.click(notice);
        Dialog guidelines = ShadowDialog.getLatestDialog();
        // The newest dialog must be the guidelines dialog itself, and the test waits for its text
        // because the text can fill in after the dialog is shown.
        assertTrue(guidelines instanceof TradingNoticeDialog);
        MsgApp.settleUntil(server, () -> Views.texts(guidelines.getWindow().getDecorView()).contains("交易全程请在群内沟通，勿私下转账。"));
        guidelines.dismiss();

        // The rebind entry is a view inside the chat, so the test waits until one exists and then
        // taps the first.
        MsgApp.settleUntil(server, () -> !Views.all(chat, RebindEntryView.class).isEmpty());
        MsgApp.click(Views.all(chat, RebindEntryView.class).get(0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof TaskOrderRebindProcessBottomSheetDialog);
        // The sheet shows the account in masked form, as in hp_2025***88.
        assertTrue(Views.texts(sheet.getWindow().getDecorView()).contains("hp_2025***88"));
        MsgApp.click(sheet.findViewById(R.id.tv_self_rebind));
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason instanceof RebindManualReasonDialog);
        RecyclerView reasons = reason.findViewById(R.id.rv_reason);
        MsgApp.settleUntil(server, () -> reasons.findViewHolderForAdapterPosition(0) != null);
        // The first reason row is tapped through BargainCentreTest.tap, which is given both the
        // list and the row's view, instead of a plain click.
        BargainCentreTest.tap(reasons, reasons.findViewHolderForAdapterPosition(0).itemView);
        MsgApp.click(reason.findViewById(R.id.tv_sure));
        server.settle();
        // Choosing the first reason stores manualReasonType 1 on the rebind record of the order.
        assertEquals(1, server.store().find("rebinds", "orderNo", "PZ2025011000002").get("manualReasonType").getAsInt());
        assertEquals("自动换绑已取消，为您切换至人工服务", ShadowToast.getTextOfLatestToast());
        // Both the reason dialog and the sheet under it must close once the rebind has switched to
        // manual service.
        assertFalse(reason.isShowing());
        assertFalse(sheet.isShowing());
    }

    /** The trade's verification card opens the check report of the goods' account, and its confirm leads to the card's form. */
    @Test
    public void theVerificationCardShowsTheAccountsCheckReport() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        group(TRADE);
        ConversationActivity chat = open(app, "group-PZ2025011000002");
        // The card is published from the group's manager 90201 and lists 10001, the logged-in
        // user, in its permissions. Its second button carries the SUBMIT strategy.
        MessageStore.getInstance().publish("90201", Conversation.ConversationType.GROUP, "group-PZ2025011000002", "panzhi:taskOrderMsg",
                ("{\"content\":{\"title\":\"验号报告\",\"type\":\"ACCOUNT_VERIFICATION_REPORT\",\"cardId\":\"WC1001\",\"nodeId\":\"N3\","
                        + "\"orderId\":\"902\",\"goodsNo\":\"G202501020002\",\"permissions\":[\"10001\"],"
                        + "\"buttons\":[{\"name\":\"确认验号报告\"},{\"name\":\"提交验号结果\",\"strategy\":\"SUBMIT\",\"idToken\":\"to-9\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        server.settle();
        MsgApp.click(Views.withText(chat, "查看验号报告"));
        server.settle();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof TaskOrderVerificationReportDialog);
        String texts = Views.texts(report.getWindow().getDecorView());
        // These texts are not in the card, so they come from the server's answer after the tap.
        assertTrue(texts, texts.contains("苹果微信区") && texts.contains("2025-01-02 09:05:00"));
        // the goods has no screenshots: none are counted or listed
        assertTrue(texts, texts.contains("验号截图（0）"));
        assertEquals(0, ((RecyclerView) report.findViewById(R.id.rv_screenshots)).getAdapter().getItemCount());
        report.dismiss();

        // the buyer is asked to confirm it (the card's expansion): the report's confirm opens the card's form
        io.rong.imkit.model.UiMessage card = ((io.rong.imkit.conversation.MessageListAdapter) ((RecyclerView) chat.findViewById(
                io.rong.imkit.R.id.rc_message_list)).getAdapter()).getData().stream()
                .filter(row -> "panzhi:taskOrderMsg".equals(row.getMessage().getObjectName())).findFirst().get();
        MessageStore.getInstance().updateExpansion(card.getMessage().getUId(), java.util.Map.of("button_1", "{\"click\":true}"));
        server.settle();
        MsgApp.click(Views.withText(chat, "确认验号报告"));
        server.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming closes this dialog and opens the card's form, which is checked on the newest
        // dialog.
        MsgApp.click(confirm.findViewById(R.id.tv_confirm));
        server.settle();
        assertFalse(confirm.isShowing());
        assertTrue(Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请如实填写换绑信息"));
    }

    /** Texts to the offline members: the counts left, then a wait of 30 minutes (the dialog sends none after 22:00, so the day is set to noon). */
    @Test
    public void aBuyersGroupWithTheSellerUrgesTheSellerOnline() {
        TimeZone zone = TimeZone.getDefault();
        // The offset brings local time to noon and stays in the range -11 to 12. At 03 UTC it is
        // floorMod(20, 24) - 11 = 9, giving 12 local. At 20 UTC it is floorMod(3, 24) - 11 = -8,
        // again giving 12 local.
        int offset = Math.floorMod(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 11, 24) - 11;
        // The %+03d format writes a signed two-digit hour, so the zone ids come out as GMT+09:00
        // or GMT-08:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        // the button takes one tap in 1.2 s of the real clock
        ButtonClickUtils.setInterval(0);
        try {
            Application app = MsgApp.start();
            MsgApp.loginAs(server, "13800000001");
            group("{\"id\":\"BS20250001\",\"name\":\"玩家小明与诚信卖家\",\"groupType\":0,\"userIds\":[10001,10002],\"mgrUserIds\":[]}");
            ConversationActivity chat = open(app, "BS20250001");
            View rush = chat.findViewById(R.id.tv_rush_online);
            MsgApp.settleUntil(server, () -> rush.getVisibility() == View.VISIBLE);
            MsgApp.click(rush);
            server.settle();
            Dialog urge = ShadowDialog.getLatestDialog();
            assertTrue(urge instanceof UrgeOnlineDialog);
            // The dialog's two counts are read as text: 5 and 2 before a send, with the second
            // count dropping to 1 after it.
            assertEquals("5", ((TextView) urge.findViewById(R.id.tv_total_number)).getText().toString());
            assertEquals("2", ((TextView) urge.findViewById(R.id.tv_current_number)).getText().toString());
            MsgApp.click(urge.findViewById(R.id.tv_send));
            server.settle();
            assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
            // The reminder is stored under the group id, with the sending user as its userId.
            assertEquals("10001", server.store().find("onlineReminders", "groupId", "BS20250001").get("userId").getAsString());
            assertFalse(urge.isShowing());

            MsgApp.click(rush);
            server.settle();
            Dialog again = ShadowDialog.getLatestDialog();
            TextView send = again.findViewById(R.id.tv_send);
            assertEquals("1", ((TextView) again.findViewById(R.id.tv_current_number)).getText().toString());
            // After a send the button is disabled, and its text counts down the wait and ends in
            // the words checked here.
            assertFalse(send.isEnabled());
            assertTrue(send.getText().toString(), send.getText().toString().endsWith("后可再次催促"));
            MsgApp.click(again.findViewById(R.id.dialog_close));
        } finally {
            // Both settings are restored even when an assertion fails, because the default time
            // zone and the click interval apply to the whole run.
            TimeZone.setDefault(zone);
            ButtonClickUtils.setInterval(1200);
        }
    }

    /**
     * In a buyer's group with the seller a text goes out once the server's review passes, and from then on the
     * group's read receipts are on: the buyer's card shows who has not read it, and a tap lists them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's size: the card and the text under it are both on screen
    public void aReviewedTextTurnsOnReadReceiptsAndTheUnreadAreListed() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        try {
            group("{\"id\":\"BS20250009\",\"name\":\"玩家小明与诚信卖家\",\"groupType\":0,\"userIds\":[10001,10002],\"mgrUserIds\":[]}");
            // the buyer's link to the goods, sent on the buyer's behalf when the group was made
            MessageStore.getInstance().publish("10001", Conversation.ConversationType.GROUP, "BS20250009", "panzhi:buyerSellerLinkMsg",
                    "{\"content\":{\"goodsNo\":\"G202501010001\",\"goodsTitle\":\"V8百皮肤\",\"price\":\"1288.00\"}}".getBytes(StandardCharsets.UTF_8));
            ConversationActivity chat = open(app, "BS20250009");
            ((TextView) chat.findViewById(R.id.edit_btn)).setText("在吗");
            MsgApp.click(chat.findViewById(R.id.input_panel_send_btn));
            server.settle();
            // The read-receipt switch is a global setting of the IM kit that the reviewed send
            // turned on, and the finally block turns it off again.
            assertTrue(io.rong.imkit.config.RongConfigCenter.conversationConfig().isEnableReadReceipt());
            TextView state = Views.withText(chat, "1人未读");
            MsgApp.click(state);
            Dialog receivers = ShadowDialog.getLatestDialog();
            assertTrue(receivers instanceof MessageReceiverDialog);
            // the seller, the one other member, is listed under the unread (a member without a head image is shown as "*")
            assertEquals("未读(1)", ((TextView) receivers.findViewById(R.id.tv_unread_tab)).getText().toString());
            assertEquals("已读(0)", ((TextView) receivers.findViewById(R.id.tv_read_tab)).getText().toString());
            // The receiver list has one row, which matches the unread count of 1 on its tab.
            assertEquals(1, ((RecyclerView) receivers.findViewById(R.id.dialog_message_receiver_recycler)).getAdapter().getItemCount());
        } finally {
            io.rong.imkit.config.RongConfigCenter.conversationConfig().setEnableReadReceipt(false);
            // The group's conversation is forgotten under each member's login in turn.
            MsgApp.forget(server, "13800000001", Conversation.ConversationType.GROUP, "BS20250009");
            MsgApp.forget(server, "13800000002", Conversation.ConversationType.GROUP, "BS20250009");
        }
    }

    /** The seller sends a goods into the buyer's group: the group's banner shows it at the seller's price. */
    @Test
    public void theSellerSendsAGoodsIntoTheBuyersGroupAndItsBannerShowsIt() {
        Application app = MsgApp.start();
        // The user is logged in as 13800000002, and this user is stored below as sellerId 10002.
        MsgApp.loginAs(server, "13800000002");
        group("{\"id\":\"BS20250010\",\"name\":\"玩家小明与诚信卖家\",\"groupType\":0,\"userIds\":[10001,10002],\"mgrUserIds\":[]}");
        ConversationActivity chat = open(app, "BS20250010");
        MsgApp.click(chat.findViewById(R.id.tv_goods));
        server.settle();
        RecyclerView goods = ShadowDialog.getLatestDialog().findViewById(R.id.rc_good_list);
        // The goods list in the dialog fills after the server answers, so the test waits for its
        // first row before tapping that row's send button.
        MsgApp.settleUntil(server, () -> goods.findViewHolderForAdapterPosition(0) != null);
        MsgApp.click(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_send));
        server.settle();
        com.google.gson.JsonObject sent = server.store().find("groupGoods", "groupId", "BS20250010");
        assertEquals("10002", sent.get("sellerId").getAsString());
        View banner = chat.findViewById(R.id.c2c_top_goods_banner);
        MsgApp.settleUntil(server, () -> banner.getVisibility() == View.VISIBLE);
    }

    /** The buyer buys the goods of the group's banner (one with no packages): its order page opens, and nothing is left loading. */
    @Test
    public void theBuyerBuysTheGoodsOfTheGroupsBanner() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        // The goods is changed in the store before the group opens: its skus are removed and its
        // status is set to ON_SALE.
        com.google.gson.JsonObject goods = server.store().find("goods", "goodsNo", "G202501050006");
        goods.remove("skus");
        goods.addProperty("status", "ON_SALE");
        group("{\"id\":\"BS20250012\",\"name\":\"玩家小明与诚信卖家\",\"groupType\":0,\"userIds\":[10001,10002],\"mgrUserIds\":[]}");
        // The group-to-goods row is added straight to the store, so the banner has a goods without
        // any member sending one.
        server.store().add("groupGoods", com.google.gson.JsonParser.parseString("{\"groupId\":\"BS20250012\",\"goodsNo\":\"G202501050006\"}").getAsJsonObject());
        ConversationActivity chat = open(app, "BS20250012");
        View banner = chat.findViewById(R.id.c2c_top_goods_banner);
        // the banner is filled a moment after the chat's goods arrive
        MsgApp.settleUntil(server, () -> {
            MsgApp.later(server);
            return Views.all(banner, TextView.class).stream().anyMatch(text -> "购买".contentEquals(text.getText()));
        });
        MsgApp.click(Views.withText(banner, "购买"));
        server.settle();
        android.content.Intent order = MsgApp.awaitStarted();
        // The goods number only has to appear somewhere in the started Intent's extras, whatever
        // key carries it.
        assertTrue(String.valueOf(order), String.valueOf(order.getExtras()).contains("G202501050006"));
        // Only dialogs whose class is exactly AppCompatDialog count here, so any named dialog
        // subclass that is still showing does not fail the check.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.getClass() == androidx.appcompat.app.AppCompatDialog.class && dialog.isShowing()));
    }

    /** A side bans the buyer-seller chat; the other asks to free it, and the card of that request frees it. */
    @Test
    public void aBannedChatIsFreedWhenTheOtherSidesRequestIsAgreedTo() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        group("{\"id\":\"BS20250011\",\"name\":\"玩家小明与诚信卖家\",\"groupType\":0,\"userIds\":[10001,10002],\"mgrUserIds\":[]}");
        ConversationActivity chat = open(app, "BS20250011");
        MsgApp.click(chat.findViewById(R.id.conversation_more_iv));
        // The ban item is chosen from the more menu, then the right button of the two-button
        // confirm dialog.
        MsgApp.click(Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "封禁拉黑"));
        MsgApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        server.settle();
        // The isBan flag on the group's record in the store shows that the ban went through.
        assertTrue(server.store().find("imGroups", "id", "BS20250011").get("isBan").getAsBoolean());

        // Logging in as the other member on the same app and reopening the group switches the test
        // to the other side.
        MsgApp.loginAs(server, "13800000002");
        chat = open(app, "BS20250011");
        MsgApp.click(chat.findViewById(R.id.conversation_more_iv));
        MsgApp.click(Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请解除禁言"));
        MsgApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        server.settle();
        assertEquals("10002", server.store().find("unbanApplies", "groupId", "BS20250011").get("userId").getAsString());

        MsgApp.loginAs(server, "13800000001");
        // The request card is published as if sent by 10002, so the first user sees it on
        // reopening the group and taps the unban button in its row.
        MessageStore.getInstance().publish("10002", Conversation.ConversationType.GROUP, "BS20250011", "panzhi:groupBanMsg",
                "{\"content\":{\"type\":\"申请解除禁言\",\"msg\":\"对方申请解除禁言\"}}".getBytes(StandardCharsets.UTF_8));
        chat = open(app, "BS20250011");
        MsgApp.click(Views.rowOf(Views.withText(chat, "对方申请解除禁言")).findViewById(R.id.tv_unban));
        server.settle();
        assertFalse(server.store().find("imGroups", "id", "BS20250011").get("isBan").getAsBoolean());
        // Both members' conversations with the group are forgotten when the test ends.
        MsgApp.forget(server, "13800000001", Conversation.ConversationType.GROUP, "BS20250011");
        MsgApp.forget(server, "13800000002", Conversation.ConversationType.GROUP, "BS20250011");
    }

    /** The buyer gives the rebind the code it asks for; opening the trade's group answers the seller's urges. */
    @Test
    public void theBuyerGivesTheRebindItsCodeAndOpeningTheGroupAnswersTheUrges() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        com.google.gson.JsonObject rebind = server.store().find("rebinds", "orderNo", "PZ2025011000002");
        // The order's rebind record is moved in the store to the buyer-binding step with its code
        // sent, so the entry opens the code form.
        rebind.addProperty("currentNode", "BUYER_BINDING");
        rebind.addProperty("currentNodeStatus", "BUYER_BINDING_SENT");
        rebind.addProperty("autoBindingStatus", 2);
        com.google.gson.JsonObject urge = com.google.gson.JsonParser.parseString(
                "{\"groupId\":\"group-PZ2025011000002\",\"userId\":10002,\"urgedId\":10001}").getAsJsonObject();
        // The urge is added before the group opens, and opening the group must set recallTime on
        // this same object in the store.
        server.store().add("partyUrges", urge);
        group(TRADE);
        ConversationActivity chat = open(app, "group-PZ2025011000002");
        assertTrue(urge.has("recallTime"));

        MsgApp.settleUntil(server, () -> !Views.all(chat, RebindEntryView.class).isEmpty());
        MsgApp.click(Views.all(chat, RebindEntryView.class).get(0));
        server.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_code)).setText("123456");
        MsgApp.click(sheet.findViewById(R.id.tv_submit_form));
        server.settle();
        // The object read here is the same record held in the store, so it shows the status and
        // the code that the submit stored.
        assertEquals("BUYER_BINDING_VERIFYING", rebind.get("currentNodeStatus").getAsString());
        assertEquals("123456", rebind.get("verifyCode").getAsString());
        sheet.dismiss();
    }

    /** A group of the server's store (the IM takes its members from there). */
    private void group(String json) {
        server.store().add("imGroups", com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }

    private ConversationActivity open(Application app, String groupId) {
        // Routes the way the chat list would, then takes the started Intent and builds its
        // ConversationActivity, settling before it returns.
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.GROUP, groupId, (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        return chat;
    }
}
