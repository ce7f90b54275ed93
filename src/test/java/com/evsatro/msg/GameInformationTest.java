/*
 * Opens the article page on one kind's tab, waits for the list of the page the pager shows to
 * fill, then switches to the all tab and opens the first article's detail. The shown helper finds
 * that list, because the pager holds a list for more than one page and only the visible list holds
 * the rows under test. The detail is checked on screen for its body, its game's goods and the
 * other article of its kind, and in the store for its view count.
 */
package com.evsatro.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.ui.activity.gameInformation.GameInformationManagerActivity;
import com.evsatro.msg.ui.activity.gameInformation.informationDetail.InformationDetailActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The games' articles: listed by kind (all first, a kind's own tab), and one read with its game's
 * goods on sale and the other articles of its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class GameInformationTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theArticlesAreListedByKindAndOneIsReadWithItsGamesGoodsAndItsKin() {
        MsgApp.start();
        GameInformationManagerActivity page = MsgApp.open(ARouter.getInstance().build("/msg/GameInformation")
                .withString("articleTypeId", "2"), GameInformationManagerActivity.class);
        server.settle();
        ViewPager pager = page.findViewById(R.id.game_information_list_pager);
        // The articleTypeId extra picks the tab, so kind 2 opens on pager item 2.
        assertEquals(2, pager.getCurrentItem());
        MsgApp.settleUntil(server, () -> shown(page).getChildCount() == 1);
        String texts = Views.texts(shown(page));
        assertTrue(texts, texts.contains("新版本地图更新") && !texts.contains("铭文搭配入门"));

        MsgApp.click(Views.withText(page, "全部"));
        MsgApp.settleUntil(server, () -> shown(page).getChildCount() == 3);
        // The (?s) flag lets the dot cross line breaks, so the pattern checks that the three
        // titles appear in this order anywhere in the texts.
        assertTrue(Views.texts(shown(page)).matches("(?s).*新赛季上分英雄推荐.*新版本地图更新.*铭文搭配入门.*"));

        MsgApp.click(Views.rowOf(Views.withText(shown(page), "新赛季上分英雄推荐")));
        InformationDetailActivity detail = MsgApp.started(MsgApp.awaitStarted(), InformationDetailActivity.class);
        server.settle();
        String shown = Views.texts(detail);
        assertTrue(shown, shown.contains("新赛季上分英雄推荐") && shown.contains("打野位优先选择节奏型英雄。")
                && shown.contains("V8 百皮肤 全英雄 荣耀王者") && shown.contains("铭文搭配入门") && !shown.contains("新版本地图更新"));
        // The count for article 1 is read from the server's store after the detail loads, so the
        // check is that the read was recorded on the server and not just shown.
        assertEquals(121, server.store().get("gameArticles", "1", "资讯").get("viewNumber").getAsInt());
    }

    /** The list of the page the pager shows. */
    private static RecyclerView shown(GameInformationManagerActivity page) {
        ViewPager pager = page.findViewById(R.id.game_information_list_pager);
        for (RecyclerView list : Views.all(pager, RecyclerView.class)) {
            // The first list whose rect is visible on screen is returned, and the lists of pages
            // kept off screen return false and are skipped.
            if (list.getGlobalVisibleRect(new android.graphics.Rect())) {
                return list;
            }
        }
        throw new AssertionError("no page shown");
    }
}
