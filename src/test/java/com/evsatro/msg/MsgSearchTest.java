/*
 * Drives the message search pages against messages published into the local IM store for the
 * logged-in user. A word typed into the general search lists the chats that hold it, a chat's row
 * opens the list of its matching messages, and a match opens the chat with that peer. The search
 * page of one kind is opened with its kind, name and word already in the route, and a word that no
 * message holds shows the empty text. The first two tests fill the store through chats(); the
 * third publishes its own message and removes the conversation at its end.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.activity.search.AssignSearchActivity;
import com.evsatro.msg.ui.activity.search.MoreMsgListActivity;
import com.evsatro.msg.ui.activity.search.MsgSearchActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * Searching the messages: a word finds the chats that hold it, a chat's matches are listed, and
 * one opens the chat at that message.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgSearchTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Publishes three messages to user 10001: two from peer 10002 that both hold the searched
     * word, and one from 90001; the counts asserted below follow from this (one chat, two
     * matches).
     */
    private void chats() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        publish("10002", "这个号还能议价吗");
        publish("10002", "议价空间不大了");
        publish("90001", "您好，请问有什么可以帮您");
    }

    @Test
    public void aWordFindsItsChatAndItsMessagesOpenTheChat() {
        chats();
        MsgSearchActivity page = MsgApp.open("/msg/msgSearch", MsgSearchActivity.class);
        Views.all(page, EditText.class).get(0).setText("议价");
        MsgApp.click(page.findViewById(R.id.msg_search_btn_tv));
        server.settle();
        RecyclerView chats = page.findViewById(R.id.msg_search_private_rv);
        // Two matching messages from the same peer still make only one chat row.
        assertEquals(1, chats.getAdapter().getItemCount());
        assertTrue(Views.row(chats, 0), Views.row(chats, 0).contains("诚信卖家"));

        MsgApp.click(chats.findViewHolderForAdapterPosition(0).itemView);
        MoreMsgListActivity matches = MsgApp.started(MsgApp.awaitStarted(), MoreMsgListActivity.class);
        server.settle();
        RecyclerView list = matches.findViewById(R.id.more_msg_list_search_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        MsgApp.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent chat = MsgApp.awaitStarted();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra(RouteUtils.TARGET_ID));
    }

    @Test
    public void theSearchOfOneKindListsItsChatsAndAWordNotSaidFindsNothing() {
        chats();
        // The route carries the kind (1), its shown name and the word; the only published message
        // that holds this word is the one from 90001.
        AssignSearchActivity page = MsgApp.open(ARouter.getInstance().build("/msg/assignSearch").withInt("type", 1)
                .withString("typeName", "客服会话").withString("searchText", "帮您"), AssignSearchActivity.class);
        server.settle();
        RecyclerView chats = page.findViewById(R.id.more_msg_list_search_rv);
        assertEquals(1, chats.getAdapter().getItemCount());
        assertTrue(Views.row(chats, 0), Views.row(chats, 0).contains("客服小盘"));

        EditText input = Views.all(page, EditText.class).get(0);
        input.setText("退款");
        MsgApp.click(page.findViewById(R.id.msg_search_btn_tv));
        server.settle();
        // None of the published messages holds the new word, so the page shows its empty text
        // instead of rows.
        assertTrue(Views.texts(page).contains("没找到，换个词再找找？"));
    }

    @Test
    public void aWordFindsTheChatOfAUserWithoutAHeadImage() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        publish("10003", "头像还没设置");
        // Removes the head image field from the peer's user record on the fake server, so the row
        // has to be built without one.
        server.store().find("users", "id", "10003").remove("headImage");
        MsgSearchActivity page = MsgApp.open("/msg/msgSearch", MsgSearchActivity.class);
        Views.all(page, EditText.class).get(0).setText("头像");
        MsgApp.click(page.findViewById(R.id.msg_search_btn_tv));
        server.settle();
        RecyclerView chats = page.findViewById(R.id.msg_search_private_rv);
        assertTrue(Views.row(chats, 0), Views.row(chats, 0).contains("新手玩家"));
        // Removes this conversation again, because the IM store keeps messages across tests.
        MsgApp.forget(server, "13800000001", Conversation.ConversationType.PRIVATE, "10003");
    }

    /**
     * The text is spliced into the JSON as it is, so it must not hold a quote or a backslash.
     */
    private static void publish(String from, String text) {
        MessageStore.getInstance().publish(from, Conversation.ConversationType.PRIVATE, "10001", "RC:TxtMsg",
                ("{\"content\":\"" + text + "\"}").getBytes(StandardCharsets.UTF_8));
    }
}
