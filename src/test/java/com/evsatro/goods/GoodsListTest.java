/*
 * Checks the goods list route under Robolectric with the fake server, starting the app before each
 * test. One test only resolves the route: with the fitment flag it leads to the H5 web page whose
 * url carries the game id and the screen condition. The other opens the native list of game 1,
 * reads the titles of its rows and searches by typed words, settling the server after each click,
 * down to a word with no matches.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.goods.databinding.ActivityGoodsListBinding;
import com.evsatro.goods.ui.activity.list.GoodsListActivity;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The goods list of a game: the route goes to the H5 list (decoration pages) or the Buy tab, the
 * native screen behind it lists the game's goods on sale and searches them.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    /**
     * The rule is built directly rather than through GoodsApp.loggedIn, so these tests open the
     * list without a login.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void startApp() {
        // Runs before each test so the app is started before any route is built.
        GoodsApp.start();
    }

    /** The titles the list's rows show. */
    private static List<String> listed(ActivityGoodsListBinding binding) {
        // The recycler sits inside the content view's own content view; rowTexts reads each row's
        // big-image title.
        RecyclerView list = binding.goodsListContentView.getContentView().getProduct_menu_content_view_recycler();
        return Views.rowTexts(list, R.id.item_goods_list_big_img_title);
    }

    @Test
    public void aDecorationPagesListGoesToTheH5List() {
        // navigate returns the intent the route led to, which is checked without a screen being
        // read.
        android.content.Intent intent = GoodsApp.navigate(ARouter.getInstance().build("/goods/GoodsList")
                .withLong("gameId", 4).withBoolean("fitment", true).withString("goodsScreenCondition", "{}"));
        assertEquals(PZH5Activity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("h5Url");
        // The url holds game 4, the path segment 6, and the screen condition "{}" as its data
        // parameter.
        assertTrue(url, url.contains("goodsList/4/6?data={}&"));
    }

    @Test
    public void theNativeListShowsTheGamesGoodsOnSaleAndSearchesThem() {
        GoodsListActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/GoodsList").withLong("gameId", 1), GoodsListActivity.class);
        ActivityGoodsListBinding binding = GoodsApp.binding(page);
        // Waits until both goods on sale for game 1 are listed.
        GoodsApp.settleUntil(server, () -> listed(binding).size() == 2);
        assertEquals(List.of("V8 百皮肤 全英雄 荣耀王者", "星耀段位 限定皮肤20"), listed(binding));

        binding.goodsListInput.setText("百皮肤");
        GoodsApp.click(binding.goodsListBtnTv);
        // The search by "百皮肤" keeps only the one title containing it.
        GoodsApp.settleUntil(server, () -> listed(binding).size() == 1);
        assertEquals(List.of("V8 百皮肤 全英雄 荣耀王者"), listed(binding));

        // a word no goods carry: the empty page tells so
        binding.goodsListInput.setText("无此商品");
        GoodsApp.click(binding.goodsListBtnTv);
        // Only one settle here: an empty result has no row count to wait on, so the notice in the
        // progress view is read right after it.
        server.settle();
        View progress = binding.goodsListContentView.getContentView().findViewById(R.id.goods_menu_content_view_progress);
        assertTrue(Views.allText(progress).contains("暂无搜索结果"));
    }
}
