/*
 * Covers the Messages tab (MessageActivity at /msg/message) together with the conversation page:
 * sending and receiving, the rows each side sees, unread badges, the bargain box, read-all, pin
 * and delete. Tests switch sides by logging in again on the same server rule and reopening the
 * tab, and they publish incoming messages straight into MessageStore. The private helpers find the
 * tab's rc_chat_lists list, locate a row by its text, scroll it into view and drive its long-press
 * popup menu. Row positions are looked up afresh after every change because pins and deletes
 * reorder the list.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.ui.activity.MessageActivity;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import io.rong.imkit.R;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The Messages tab and the conversation page over the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    /**
     * A new rule per test, holding the users, calls and bargainSessions the tests read.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void twoUsersExchangeAMessageAndEachSeesItInTheListAndTheConversation() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // The sender opens the private chat with 10002, whose name 诚信卖家 is then expected in the
        // sender's tab row.
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10002", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        EditText input = chat.findViewById(R.id.edit_btn);
        input.setText("你好，这个号还在吗");
        MsgApp.click(chat.findViewById(R.id.input_panel_send_btn));
        server.settle();
        assertTrue(Views.texts(chat).contains("你好，这个号还在吗"));
        // A successful send clears the input field.
        assertEquals("", input.getText().toString());

        MessageActivity tab = MsgApp.open("/msg/message", MessageActivity.class);
        server.settle();
        // The tab holds more than one RecyclerView, so the chat list is picked by its id
        // rc_chat_lists.
        RecyclerView all = Views.all(tab, RecyclerView.class).stream()
                .filter(list -> list.getId() == com.evsatro.msg.R.id.rc_chat_lists).findFirst().get();
        // Row 0 is the chat just written, showing the peer's name and the last text.
        String row = Views.row(all, 0);
        assertTrue(row, row.contains("诚信卖家") && row.contains("你好，这个号还在吗"));

        // Logging in as 13800000002 on the same server and reopening the tab shows the message
        // from the receiving side, under the sender's name 玩家小明.
        MsgApp.loginAs(server, "13800000002");
        tab = MsgApp.open("/msg/message", MessageActivity.class);
        server.settle();
        all = Views.all(tab, RecyclerView.class).stream()
                .filter(list -> list.getId() == com.evsatro.msg.R.id.rc_chat_lists).findFirst().get();
        row = Views.row(all, 0);
        assertTrue(row, row.contains("玩家小明") && row.contains("你好，这个号还在吗"));

        // Tapping the row opens the conversation, which must load the received text.
        MsgApp.click(all.findViewHolderForAdapterPosition(0).itemView);
        ConversationActivity reply = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        assertTrue(Views.texts(reply).contains("你好，这个号还在吗"));
    }

    /** A first text to customer service asks for its automatic replies (the main screen behind the chat hands the IM's sends to it). */
    @Test
    public void aFirstTextToCustomerServiceAsksForItsAutomaticReplies() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000003");
        MsgApp.open("/main/Main", com.evsatro.main.ui.activity.main.MainActivity.class);
        server.settle();
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "90001", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        ((EditText) chat.findViewById(R.id.edit_btn)).setText("账号被找回了怎么办");
        MsgApp.click(chat.findViewById(R.id.input_panel_send_btn));
        server.settle();
        // Both auto-reply endpoints must appear in the store's call log; the whole log is the
        // failure message.
        assertTrue(server.store().calls.toString(), server.store().calls.containsAll(Arrays.asList(
                "POST /api/app-client/v2/user/csAuto/send", "POST /api/app-client/v2/user/csWorkAuto/send")));
    }

    /** A member's text in a trade group reaches the other members the server lists, who find the group under 交易群. */
    @Test
    public void aGroupsTextReachesEveryMemberAndTheGroupIsInTheirTradeGroups() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.GROUP, "TG20250001", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        ((EditText) chat.findViewById(R.id.edit_btn)).setText("今晚八点上号交接");
        MsgApp.click(chat.findViewById(R.id.input_panel_send_btn));
        server.settle();

        MsgApp.loginAs(server, "13800000001");
        MessageActivity tab = MsgApp.open("/msg/message", MessageActivity.class);
        // The tab's header binding is taken from the fragment in message_container to reach its
        // pager.
        com.evsatro.msg.databinding.FragmentNewMsgBinding head = androidx.databinding.DataBindingUtil.getBinding(
                tab.getSupportFragmentManager().findFragmentById(com.evsatro.msg.R.id.message_container).getView());
        // Clicking 交易群 switches the pager; the group list is the rc_chat_lists inside the current
        // page's fragment.
        MsgApp.click(Views.rowOf(Views.withText(tab, "交易群")));
        RecyclerView groups = ((com.evsatro.base.view.PageAdapter) head.fragmentNewMsgPager.getAdapter())
                .getItem(head.fragmentNewMsgPager.getCurrentItem()).requireView().findViewById(com.evsatro.msg.R.id.rc_chat_lists);
        // The group list fills after the page switch, so the row is polled for until it shows.
        MsgApp.settleUntil(server, () -> position(groups, "今晚八点上号交接") >= 0);
        assertTrue(position(groups, "今晚八点上号交接") >= 0);
        MsgApp.click(shown(groups, "今晚八点上号交接"));
        ConversationActivity read = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        assertTrue(Views.texts(read).contains("今晚八点上号交接"));
    }

    @Test
    public void theTabCountsWhatIsUnreadBoxesAGoodsBargainsClearsPinsAndRemoves() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        // Two texts from 10003 to 10002 give that chat an unread count of 2.
        for (String text : new String[]{"在吗", "还能便宜点吗"}) {
            MessageStore.getInstance().publish("10003", Conversation.ConversationType.PRIVATE, "10002", "RC:TxtMsg",
                    ("{\"content\":\"" + text + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        MessageActivity tab = MsgApp.open("/msg/message", MessageActivity.class);
        RecyclerView all = chats(tab);
        // Waits until both the chat row (sender 新手玩家) and the bargain box row ([2条出价]) are listed.
        MsgApp.settleUntil(server, () -> position(all, "新手玩家") >= 0 && position(all, "[2条出价]") >= 0);
        // one unread system notice; the chat's two messages; the goods' two bargain sessions (1 + 1 unread) in one box
        assertEquals("1", ((android.widget.TextView) tab.findViewById(com.evsatro.msg.R.id.tv_system_msg_count)).getText().toString());
        String chat = Views.row(all, position(all, "新手玩家"));
        // Rows are split into lines so the badge must be exactly "2", not merely a line that
        // contains a 2.
        assertTrue(chat, chat.contains("还能便宜点吗") && Arrays.asList(chat.split("\n")).contains("2"));
        assertTrue(Arrays.asList(Views.row(all, position(all, "[2条出价]")).split("\n")).contains("2"));

        // Tapping the box row shows a DialogBargainingBox among the dialogs on screen.
        MsgApp.click(shown(all, "[2条出价]"));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof com.evsatro.msg.ui.bargainMsg.DialogBargainingBox));

        // all read: the chats, the notices and the bargain sessions
        com.evsatro.msg.databinding.FragmentNewMsgBinding head = androidx.databinding.DataBindingUtil.getBinding(
                tab.getSupportFragmentManager().findFragmentById(com.evsatro.msg.R.id.message_container).getView());
        // The notice entry opens SystemMessageActivity; the count is still read after it.
        MsgApp.click(head.llNewNotice);
        assertEquals(com.evsatro.msg.ui.activity.systemMessage.SystemMessageActivity.class.getName(),
                MsgApp.awaitStarted().getComponent().getClassName());
        // The clean button marks everything read: the system count becomes GONE, every bargain
        // session's unread drops to 0 and the chat's 2 badge goes away.
        MsgApp.click(head.ivClean);
        MsgApp.settleUntil(server, () -> head.tvSystemMsgCount.getVisibility() != android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, head.tvSystemMsgCount.getVisibility());
        assertTrue(server.store().all("bargainSessions").stream().allMatch(session -> session.get("unread").getAsInt() == 0));
        MsgApp.settleUntil(server, () -> !Arrays.asList(Views.row(all, position(all, "新手玩家")).split("\n")).contains("2"));
        assertFalse(Views.row(all, position(all, "新手玩家")), Arrays.asList(Views.row(all, position(all, "新手玩家")).split("\n")).contains("2"));
        assertFalse(Arrays.asList(Views.row(all, position(all, "[2条出价]")).split("\n")).contains("2"));

        // pinned: the list reloads it on top, and its menu offers to unpin it
        shown(all, "新手玩家").performLongClick();
        MsgApp.click(Views.withText(menu(), "置顶会话"));
        MsgApp.settleUntil(server, () -> position(all, "新手玩家") == 0);
        shown(all, "新手玩家").performLongClick();
        // The 取消置顶 lookup only checks that the label exists; the popup is then dismissed without
        // unpinning.
        Views.withText(menu(), "取消置顶");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // Removing the chat drops its row; removing the box must mark every bargain session in the
        // store as removed.
        remove(all, "新手玩家");
        MsgApp.settleUntil(server, () -> position(all, "新手玩家") < 0);
        assertEquals(-1, position(all, "新手玩家"));
        remove(all, "[2条出价]");
        MsgApp.settleUntil(server, () -> position(all, "[2条出价]") < 0);
        assertTrue(server.store().all("bargainSessions").stream().allMatch(session -> session.has("removed")));
    }

    private static RecyclerView chats(MessageActivity tab) {
        return Views.all(tab, RecyclerView.class).stream()
                .filter(list -> list.getId() == com.evsatro.msg.R.id.rc_chat_lists).findFirst().get();
    }

    /**
     * Returns the first row whose text contains the given text, or -1; positions change after pins
     * and removes, so callers look them up again.
     */
    private static int position(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Views.row(list, i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The row that shows this text, scrolled to and laid out. */
    private View shown(RecyclerView list, String text) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the list is
        // scrolled first and the position recomputed while settling, as the list may reorder
        // meanwhile.
        list.scrollToPosition(position(list, text));
        MsgApp.settleUntil(server, () -> list.findViewHolderForAdapterPosition(position(list, text)) != null);
        return list.findViewHolderForAdapterPosition(position(list, text)).itemView;
    }

    /** A long press on the row, then 删除 in its menu. */
    private void remove(RecyclerView list, String text) {
        shown(list, text).performLongClick();
        // 删除 is found by text in the popup that the long press just opened.
        MsgApp.click(Views.withText(menu(), "删除"));
    }

    private static View menu() {
        // The latest popup window is the one the last long press opened, so its content view holds
        // that row's menu.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
