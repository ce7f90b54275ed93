/*
 * Opens the notice pages of the Messages tab by their routes against the fake server and settles
 * the server before reading their views. Opening a system notice starts its detail page, which
 * must set the notice's read flag in the server's store. The same detail page shows HTML content
 * in its web view and hides its text view. A row of the news list starts an article screen that
 * carries a RichTextEntity, and the deals list shows orders with their goods.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evsatro.msg.ui.activity.newsBulletin.NewsBulletionActivity;
import com.evsatro.msg.ui.activity.systemMessage.MessageDetailsActivity;
import com.evsatro.msg.ui.activity.systemMessage.SystemMessageActivity;
import com.evsatro.msg.ui.activity.transactionNews.TransactionNewsActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The notices of the Messages tab: the user's system notices (opening one reads it), the news and
 * the list of recent deals.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aSystemNoticeIsListedAndOpeningItReadsIt() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        SystemMessageActivity page = MsgApp.open("/msg/systemMessage", SystemMessageActivity.class);
        server.settle();
        String texts = Views.texts(page);
        assertTrue(texts, texts.contains("平台公告：春节期间交易时间调整") && texts.contains("您的商品已上架"));

        MsgApp.click(Views.rowOf(Views.withText(page, "平台公告：春节期间交易时间调整")));
        server.settle();
        MessageDetailsActivity detail = MsgApp.started(MsgApp.awaitStarted(), MessageDetailsActivity.class);
        server.settle();
        assertTrue(Views.texts(detail).contains("春节期间客服工作时间为9:00-18:00。"));
        // The read flag of notice 1 is checked in the server's store, so it is set on the server
        // and not only on screen.
        assertTrue(server.store().get("sysMessages", "1", "消息").get("read").getAsBoolean());
    }

    @Test
    public void aNoticeOfMarkupOverSeveralLinesShowsAsAPage() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        // Replaces the content of notice 1 with two HTML paragraphs on two lines before the list
        // loads, so the detail page gets markup.
        server.store().get("sysMessages", "1", "消息").addProperty("content", "<p>春节期间客服工作时间为9:00-18:00。</p>\n<p>祝您新春快乐！</p>");
        SystemMessageActivity page = MsgApp.open("/msg/systemMessage", SystemMessageActivity.class);
        server.settle();
        MsgApp.click(Views.rowOf(Views.withText(page, "平台公告：春节期间交易时间调整")));
        server.settle();
        MessageDetailsActivity detail = MsgApp.started(MsgApp.awaitStarted(), MessageDetailsActivity.class);
        server.settle();
        // Markup content goes to the web view, and the plain text view is hidden.
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.tbs_web).getVisibility());
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.tv_content).getVisibility());
    }

    @Test
    public void theNewsOpenAsArticlesAndTheDealsListTheGoodsSold() {
        MsgApp.start();
        MsgApp.loginAs(server, "13800000001");
        NewsBulletionActivity news = MsgApp.open("/msg/newsMessage", NewsBulletionActivity.class);
        MsgApp.later(server);
        MsgApp.settleUntil(server, () -> Views.texts(news).contains("账号交易安全提示"));
        // (?s) lets the dot cross line breaks; the pattern also requires the first title to come
        // before the second.
        assertTrue(Views.texts(news).matches("(?s).*春节期间交易时间调整.*账号交易安全提示.*"));
        MsgApp.click(Views.rowOf(Views.withText(news, "春节期间交易时间调整")));
        android.content.Intent article = MsgApp.awaitStarted();
        assertEquals("春节期间交易时间调整", ((com.evsatro.base.common.RichTextEntity) article.getSerializableExtra("entity")).getTitle());

        TransactionNewsActivity deals = MsgApp.open("/msg/transationNews", TransactionNewsActivity.class);
        MsgApp.later(server);
        // Waits until an order number is shown, then checks a goods name from the same list.
        MsgApp.settleUntil(server, () -> Views.texts(deals).contains("G202412300005"));
        assertTrue(Views.texts(deals).contains("英雄级武器9把"));
    }
}
