/*
 * Checks three popups a ConversationActivity shows, each from a chat opened through RouteUtils
 * after starting the app and logging in. Each test seeds data in the server rule or the local
 * MessageStore first. It then opens the popup through its trigger and follows the popup's click
 * into a started Intent or a sent message.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.custom.HotProblemPopupWindow;
import com.evsatro.msg.ui.custom.MsgGoodsDetailPopup;
import com.evsatro.msg.ui.custom.emoji.GifEmojiPreviewPopupWindow;
import com.evsatro.other.ui.activity.web.HotProblemActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * The popups of a chat: the hot questions a service account offers under its button, the preview
 * of a custom emoji held down (a tap on it sends it), and the goods a quote names shown over it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPopupsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aServiceAccountsHotQuestionsOpenTheirAnswer() {
        // A staff user with role CUSTOMER_SERVICE is added to the store before the chat opens, so
        // the chat with 90009 offers the hot-question button checked next.
        JsonObject staff = new JsonObject();
        staff.addProperty("id", 90009);
        staff.addProperty("nickname", "售前客服");
        staff.addProperty("role", "CUSTOMER_SERVICE");
        staff.addProperty("workIdentity", 1);
        server.store().add("users", staff);
        ConversationActivity chat = chat("90009");
        MsgApp.later(server);
        View button = chat.findViewById(R.id.custom_conversation_btn_view_hot_problem);
        assertEquals(View.VISIBLE, button.getVisibility());

        MsgApp.click(button);
        PopupWindow popup = shadowOf(chat.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof HotProblemPopupWindow && popup.isShowing());
        MsgApp.click(Views.withText(popup.getContentView(), "交易安全吗？"));
        Intent answer = MsgApp.awaitStarted();
        assertEquals(HotProblemActivity.class.getName(), answer.getComponent().getClassName());
        // The answer page gets the question's id and the type MENU as string extras.
        assertEquals("2", answer.getStringExtra("questionId"));
        assertEquals("MENU", answer.getStringExtra("type"));
    }

    @Test
    public void aCustomEmojiHeldDownIsPreviewedAndSentFromThePreview() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // the custom emojis, fetched by the main screen at start
        com.evsatro.base.utils.CustomEmojiDataUtils.getCustomEmojiData(true);
        server.settle();
        ConversationActivity chat = open("10002");
        MsgApp.click(chat.findViewById(io.rong.imkit.R.id.input_panel_emoji_btn));
        // The long click goes to the row holding the "点赞" label, not to the label itself.
        View emoji = Views.rowOf(Views.withText(chat, "点赞"));
        emoji.performLongClick();
        PopupWindow popup = shadowOf(chat.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof GifEmojiPreviewPopupWindow && popup.isShowing());
        assertEquals("点赞", ((TextView) popup.getContentView().findViewById(R.id.tv_gif_emoji_name)).getText().toString());

        MsgApp.click(Views.clickable(Views.withText(popup.getContentView(), "点赞")));
        server.settle();
        // Sending from the preview closes it.
        assertFalse(popup.isShowing());
        Message sent = latest("10002");
        // The emoji is sent as an ImageMessage whose media URL is the emoji's GIF.
        assertTrue(sent.getContent() instanceof ImageMessage);
        assertEquals("https://img.example/emoji/like.gif", ((ImageMessage) sent.getContent()).getMediaUrl().toString());
    }

    @Test
    public void theGoodsAQuoteNamesShowsOverItAndOpensItsDetails() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // The quote's text names the goods between # marks, and its refArray quotes one text
        // message.
        MessageStore.getInstance().publish("10003", Conversation.ConversationType.PRIVATE, "10001", "panzhi:referenceMsg",
                ("{\"content\":{\"text\":\"#G202501020002# 这个还在吗\",\"refArray\":[{\"messageType\":\"RC:TxtMsg\",\"messageUid\":\"none\","
                        + "\"content\":\"看看这个号\"}]}}").getBytes(StandardCharsets.UTF_8));
        ConversationActivity chat = open("10003");
        RecyclerView list = chat.findViewById(io.rong.imkit.R.id.rc_message_list);
        // The last row is the quote; its tv_tip_text holds the clickable goods reference.
        TextView quote = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.tv_tip_text);
        Spanned text = (Spanned) quote.getText();
        // The first ClickableSpan is invoked directly with the quote view, the same call a tap on
        // the goods number makes.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(quote);
        server.settle();
        PopupWindow popup = shadowOf(chat.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof MsgGoodsDetailPopup && popup.isShowing());
        String shown = Views.texts(popup.getContentView());
        // The popup shows the goods number, its title and the ￥680 price.
        assertTrue(shown, shown.contains("#G202501020002") && shown.contains("王牌段位 玛莎拉蒂 套装多") && shown.contains("￥680"));

        // A click on the popup opens the goods details and dismisses the popup.
        MsgApp.click(popup.getContentView());
        Intent details = MsgApp.awaitStarted();
        // the goods details, which the goods route hands to its web page
        assertTrue(details.getStringExtra("h5Url"), details.getStringExtra("h5Url").contains("/G202501020002"));
        assertFalse(popup.isShowing());
    }

    /** User 10001's chat with this account. */
    private ConversationActivity chat(String account) {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        return open(account);
    }

    private ConversationActivity open(String account) {
        // Takes the running application from RuntimeEnvironment, so callers need not keep their
        // own reference.
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, account, (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        return chat;
    }

    private Message latest(String account) {
        // A history limit of one leaves only the newest message of the chat.
        return MsgApp.history(server, Conversation.ConversationType.PRIVATE, account, 1).get(0);
    }
}
