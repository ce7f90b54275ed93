package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.goods.databinding.ActivityGamePickerBinding;
import com.evsatro.goods.ui.activity.center.GameCenterActivity;
import com.evsatro.goods.ui.activity.picker.GamePickerActivity;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game picker (to a game's goods or decorated page, or its recycling) and a game's decorated page. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    /**
     * Sets only the id and name, which is all the picker's click is given here.
     */
    private static GameEntity game(long id, String name) {
        GameEntity game = new GameEntity();
        game.setId(id);
        game.setName(name);
        return game;
    }

    @Test
    public void aPickedGameOpensItsDecoratedPageOrItsGoods() {
        GamePickerActivity picker = GoodsApp.open(ARouter.getInstance().build("/goods/gamePicker").withInt("jumpType", 0), GamePickerActivity.class);
        ActivityGamePickerBinding binding = GoodsApp.binding(picker);
        // Lets the picker's game list load before an item is clicked.
        server.settle();
        binding.gamePickerView.clickItem(game(3, "原神"));
        server.settle();
        Intent center = GoodsApp.startedFrom(picker);
        assertEquals(GameCenterActivity.class.getName(), center.getComponent().getClassName());
        // The id of the page bound to game 3 is passed on as bindPageId.
        assertEquals("page-3", center.getStringExtra("bindPageId"));

        binding.gamePickerView.clickItem(game(1, "王者荣耀"));
        server.settle();
        Intent goods = GoodsApp.startedFrom(picker);
        // The goods list may be native, with gameId among the extras, or an H5 page with it in the
        // URL; either passes.
        assertTrue(goods.toString(), goods.getExtras().toString().contains("gameId=1") || String.valueOf(goods.getStringExtra("h5Url")).contains("gameId=1"));
    }

    @Test
    public void theDecoratedPageShowsItsModulesAndOpensWhatTheyLinkTo() {
        GameCenterActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/GameCenter").withLong("gameId", 3)
                .withString("bindPageId", "page-3"), GameCenterActivity.class);
        // The modules come from the server, so the test waits until the zone title is shown.
        GoodsApp.settleUntil(server, () -> Views.allText(page.getWindow().getDecorView()).contains("原神专区"));
        String text = Views.allText(page.getWindow().getDecorView());
        // The title is followed by its first entry on the next line of the view text.
        assertTrue(text, text.contains("原神专区\n满命角色号\n"));

        Views.clickText(page.getWindow().getDecorView(), "满命角色号");
        Intent details = GoodsApp.startedFrom(page);
        // The entry links to goods G202501030003, and the details intent carries that number.
        assertTrue(String.valueOf(details.getExtras()), String.valueOf(details.getExtras()).contains("G202501030003"));
    }
}
