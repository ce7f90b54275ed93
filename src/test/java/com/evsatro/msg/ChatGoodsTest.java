/*
 * Drives the goods sheet and the message list of the private chat with 10002 under Robolectric,
 * with the server rule answering the app's requests. Each test logs in, opens the chat through
 * open(), and then works either the ConsultGoodsDialog behind the view-goods button or a pull-down
 * drag on the message list. Waits go through MsgApp.settleUntil with a condition, so checks run
 * only once the expected text or row count appears.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.adapter.ConsultGoodsTabFragmentAdapter;
import com.evsatro.msg.ui.dialog.ConsultGoodsDialog;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.R;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * A chat about goods: the goods the user viewed or collected, one sent to the seller as a card;
 * and the older messages of a long chat, loaded by pulling the list down.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGoodsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aViewedGoodsIsSentToTheSellerAsACard() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        ConversationActivity chat = open(app);
        MsgApp.click(chat.findViewById(com.evsatro.msg.R.id.custom_conversation_btn_view_goods));
        ConsultGoodsDialog sheet = (ConsultGoodsDialog) ShadowDialog.getLatestDialog();
        View page = sheet.getWindow().getDecorView();
        MsgApp.settleUntil(server, () -> {
            MsgApp.later(server);
            return Views.texts(page).contains("发送");
        });

        // (?s) lets .* cross newlines, so the goods title must come before its description
        // anywhere in the sheet's texts.
        assertTrue(Views.texts(page).matches("(?s).*玛莎拉蒂.*英雄级武器9把.*"));
        // Clicked with touch events rather than MsgApp.click.
        tap(Views.withText(page, "发送"));
        MsgApp.settleUntil(server, () -> !sheet.isShowing() && Views.texts(chat).contains("#G202501020002"));
        // The sent card in the chat shows the title, then ¥680 on the next line, then the goods
        // number.
        assertTrue(Views.texts(chat).matches("(?s).*王牌段位 玛莎拉蒂 套装多\n¥680.*#G202501020002.*"));
        // The server records the consultation with the goods number and 10002, the other side of
        // this chat.
        assertTrue(server.store().all("userConsults").stream().anyMatch(row -> "G202501020002".equals(row.get("goodsNo").getAsString())
                && "10002".equals(row.get("imUserId").getAsString())));
    }

    /**
     * Inserting a fragment at index 0 while index 0 is shown must move the current item to 1, so
     * the same fragment stays current and stays added.
     */
    @Test
    public void aPageAddedBeforeTheShownOneLeavesItShown() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        ConversationActivity chat = open(app);
        MsgApp.click(chat.findViewById(com.evsatro.msg.R.id.custom_conversation_btn_view_goods));
        ConsultGoodsDialog sheet = (ConsultGoodsDialog) ShadowDialog.getLatestDialog();
        ViewPager2 pages = sheet.findViewById(com.evsatro.msg.R.id.view_pager2);
        server.settle();
        ConsultGoodsTabFragmentAdapter adapter = (ConsultGoodsTabFragmentAdapter) pages.getAdapter();
        // The first page's fragment, kept so the test can check that it survives the insert.
        Fragment viewed = adapter.getDataList().get(0);

        adapter.addData(0, new Fragment());
        MsgApp.later(server);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(viewed.isAdded());
    }

    @Test
    public void pullingTheChatDownLoadsItsOlderMessages() {
        Application app = MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // Publishes 25 text messages numbered 1 to 25. "第1条" is not a substring of "第10条" to
        // "第19条", so it matches only the first message.
        for (int i = 1; i <= 25; i++) {
            MessageStore.getInstance().publish("10002", Conversation.ConversationType.PRIVATE, "10001", "RC:TxtMsg",
                    ("{\"content\":\"第" + i + "条\"}").getBytes(StandardCharsets.UTF_8));
        }
        ConversationActivity chat = open(app);
        RecyclerView list = chat.findViewById(R.id.rc_message_list);
        int shown = list.getAdapter().getItemCount();
        // The first message is not among the rows the chat loaded on opening.
        assertFalse(java.util.stream.IntStream.range(0, shown).anyMatch(row -> Views.row(list, row).contains("第1条")));
        // Both scrolls put the list at its very top: first to position 0, then up by its whole
        // scroll range.
        list.scrollToPosition(0);
        MsgApp.later(server);
        list.scrollBy(0, -list.computeVerticalScrollRange());
        MsgApp.later(server);
        // The drag goes to the list's parent, from y 10 down to y 300, as one down, move and up
        // sequence 100 ms long.
        View layout = (View) list.getParent();
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        for (MotionEvent event : new MotionEvent[]{MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0),
                MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, 300, 0),
                MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, 300, 0)}) {
            layout.dispatchTouchEvent(event);
        }
        MsgApp.settleUntil(server, () -> list.getAdapter().getItemCount() > shown);
        // At least 25 rows, with the first message among them, shows the older messages were
        // loaded.
        assertTrue(list.getAdapter().getItemCount() >= 25);
        assertTrue(java.util.stream.IntStream.range(0, list.getAdapter().getItemCount()).anyMatch(row -> Views.row(list, row).contains("第1条")));
    }

    /** A finger's tap on the view (the sheet's list takes its clicks from touches). */
    private static void tap(View view) {
        // Takes the window coordinates of the view's centre and sends them to the root view, which
        // routes them down like a press and release 50 ms apart.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private ConversationActivity open(Application app) {
        RouteUtils.routeToConversationActivity(app, Conversation.ConversationType.PRIVATE, "10002", (Bundle) null);
        ConversationActivity chat = MsgApp.started(MsgApp.awaitStarted(), ConversationActivity.class);
        server.settle();
        return chat;
    }
}
