package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.ui.activity.MessageActivity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.R;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

/**
 * The Messages tab and the conversation page over the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void twoUsersExchangeAMessageAndEachSeesItInTheListAndTheConversation() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10002", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        EditText input = chat.findViewById(R.id.edit_btn);
        input.setText("你好，这个号还在吗");
        MsgApp.click(chat.findViewById(R.id.input_panel_send_btn));
        server.settle();
        assertTrue(Views.texts(chat).contains("你好，这个号还在吗"));
        assertEquals("", input.getText().toString());

        MessageActivity tab = MsgApp.open("/msg/message", MessageActivity.class);
        server.settle();
        RecyclerView all = Views.all(tab, RecyclerView.class).stream()
                .filter(list -> list.getId() == com.evsatro.msg.R.id.rc_chat_lists).findFirst().get();
        String row = Views.row(all, 0);
        assertTrue(row, row.contains("诚信卖家") && row.contains("你好，这个号还在吗"));

        MsgApp.loginAs(server, "13800000002");
        tab = MsgApp.open("/msg/message", MessageActivity.class);
        server.settle();
        all = Views.all(tab, RecyclerView.class).stream()
                .filter(list -> list.getId() == com.evsatro.msg.R.id.rc_chat_lists).findFirst().get();
        row = Views.row(all, 0);
        assertTrue(row, row.contains("玩家小明") && row.contains("你好，这个号还在吗"));

        MsgApp.click(all.findViewHolderForAdapterPosition(0).itemView);
        ConversationActivity reply = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        assertTrue(Views.texts(reply).contains("你好，这个号还在吗"));
    }
}
