package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.ui.activity.newsBulletin.NewsBulletionActivity;
import com.evsatro.msg.ui.activity.transactionNews.TransactionNewsActivity;
import com.evsatro.testing.ServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Conversation;

/**
 * The message pages of their own routes: the message tab with its shortcut icons above the chats,
 * and the news list.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgListsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<FragmentActivity> host;

    @Test
    public void theMessageTabListsTheChatsUnderItsShortcuts() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000002");
        MessageStore.getInstance().publish("10003", Conversation.ConversationType.PRIVATE, "10002", "RC:TxtMsg",
                "{\"content\":\"还能便宜点吗\"}".getBytes(StandardCharsets.UTF_8));
        View tab = hosted("/msg/Msg");
        RecyclerView chats = Views.all(tab, RecyclerView.class).get(0);
        MsgApp.settleUntil(server, () -> chats.getChildCount() > 1 && Views.texts(chats).contains("新手玩家"));
        String texts = Views.texts(chats);
        assertTrue(texts, texts.contains("还能便宜点吗"));

        MsgApp.click(tab.findViewById(R.id.fragment_msg_news_notice_icon));
        assertEquals(NewsBulletionActivity.class.getName(), MsgApp.awaitStarted().getComponent().getClassName());
        MsgApp.click(tab.findViewById(R.id.fragment_msg_deal_message_icon));
        assertEquals(TransactionNewsActivity.class.getName(), MsgApp.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void theNewsListOpensAnArticle() {
        MsgApp.start();
        View news = hosted("/msg/News_Announcement");
        MsgApp.later(server);
        MsgApp.settleUntil(server, () -> Views.texts(news).contains("账号交易安全提示"));
        assertTrue(Views.texts(news).matches("(?s).*春节期间交易时间调整.*账号交易安全提示.*"));
        MsgApp.click(Views.rowOf(Views.withText(news, "账号交易安全提示")));
        server.settle();
        android.content.Intent article = MsgApp.awaitStarted();
        assertEquals("账号交易安全提示", ((com.evsatro.base.common.RichTextEntity) article.getSerializableExtra("entity")).getTitle());
    }

    /**
     * Closes the screen that held the page: a list left open goes on reloading on the IM's events of later tests, and
     * refreshes the users' info without the parts they have in groups, which the group chats' cards read.
     */
    @After
    public void closeTheHost() {
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    /** The fragment of a route, shown as the screen that holds it shows it. */
    private View hosted(String route) {
        Fragment page = (Fragment) ARouter.getInstance().build(route).navigation();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.requireView();
    }
}
