package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.dialog.BargainBuyerInitiationDialog;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The bargain cards of a chat: the reminder starts a bargain at the suggested offer, the offer card
 * leads to the goods.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainCardsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theReminderStartsABargainAndTheOfferCardOpensTheGoods() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        publish("panzhi:bargainRemind", "{\"content\":{\"msg\":\"这个号可以砍价哦\",\"goodsNo\":\"G202501030003\",\"gameId\":3,"
                + "\"discount\":88,\"originalPrice\":\"2399.00\",\"businessId\":\"b-1\"}}");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10001", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();

        // the offer is the dialog's suggestion, 88% of ¥2399
        MsgApp.click(Views.withText(chat, "立即砍价"));
        server.settle();
        Dialog initiation = ShadowDialog.getLatestDialog();
        assertTrue(initiation instanceof BargainBuyerInitiationDialog);
        MsgApp.click(initiation.findViewById(R.id.tv_haggle_now));
        server.settle();
        JsonObject bargain = server.store().all("bargains").stream()
                .filter(b -> "G202501030003".equals(b.get("goodsNo").getAsString())).findFirst().get();
        assertEquals(10002, bargain.get("buyerId").getAsLong());
        assertEquals("2112.00", bargain.get("buyerPrice").getAsString());
        JsonObject session = server.store().find("bargainSessions", "bargainId", bargain.get("id").getAsString());
        assertEquals(10001, session.get("userId").getAsLong());

        // an offer card that comes while the chat is open
        publish("panzhi:bargainMessage", "{\"content\":{\"title\":\"钻石段位\",\"desc\":\"可议价\",\"price\":\"2399.00\","
                + "\"poster\":\"\",\"goodsNo\":\"G202501030003\",\"gameId\":\"3\"}}");
        server.settle();
        MsgApp.click(Views.withText(chat, "去砍价"));
        server.settle();
        android.content.Intent next = MsgApp.awaitStarted();
        assertTrue(String.valueOf(next), next != null && String.valueOf(next.getExtras()).contains("G202501030003"));
    }

    private static void publish(String name, String json) {
        MessageStore.getInstance().publish("10001", Conversation.ConversationType.PRIVATE, "10002", name,
                json.getBytes(StandardCharsets.UTF_8));
    }
}
