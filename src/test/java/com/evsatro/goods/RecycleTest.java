/*
 * Tests the recycle pages against the ServerRule's fake server, logged in as one seller. Each test
 * opens its page by route through GoodsApp and waits with settleUntil until server data has filled
 * the lists. It then checks rows by their text, or taps them and reads the Intent the page started
 * via startedFrom. The form test also reads back the goods and recycle records that the submit
 * left in the store.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.goods.databinding.ActivityRecycleGoodsBinding;
import com.evsatro.goods.databinding.GoodsActivityRecycleAccountBinding;
import com.evsatro.goods.ui.activity.picker.RecycleGamePickerActivity;
import com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerActivity;
import com.evsatro.goods.ui.activity.recycle.RecycleGoodsActivity;
import com.evsatro.goods.ui.activity.recycle.RecycleGoodsResultActivity;
import com.evsatro.goods.ui.activity.recycle.account.RecycleAccountActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recycling: the account recycle page (recent deals, games, the seller's goods it may recycle), the recycle game picker and the recycle form. */
@RunWith(RobolectricTestRunner.class)
public class RecycleTest {

    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    @Test
    public void theRecyclePageShowsDealsGamesAndTheSellersGoodsItMayRecycle() {
        RecycleAccountActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/RecycleAccount"), RecycleAccountActivity.class);
        GoodsActivityRecycleAccountBinding binding = GoodsApp.binding(page);
        // The account assets and the notice marquee fill from separate server answers, so the wait
        // covers both before any check.
        GoodsApp.settleUntil(server, () -> binding.rvAccountAssets.getAdapter().getItemCount() > 0
                && binding.marqueeViewNoticeName.getChildCount() > 0);
        // the recycles whose quote was taken, latest first
        assertEquals("玩**明使用立即回收赚了\n玩**明使用立即回收赚了\n", Views.allText(binding.marqueeViewNoticeName));
        // The amounts line up with the names above, one per recycle; allText ends each text with a
        // newline, as the expected strings show.
        assertEquals("￥920\n￥1850\n", Views.allText(binding.marqueeViewNoticeAmount));
        assertEquals("[王者荣耀, 和平精英, 原神, 英雄联盟, 更多游戏]", Views.rowTexts(binding.rvGames, R.id.tv_item_game_name).toString());
        // only goods with compensation may be recycled
        assertEquals(1, binding.rvAccountAssets.getAdapter().getItemCount());

        // The available-games entry leads to the seller center's H5 page.
        binding.reRecycleAvailableGames.performClick();
        Intent sellerCenter = GoodsApp.startedFrom(page);
        assertTrue(String.valueOf(sellerCenter.getExtras()), sellerCenter.getStringExtra("h5Url").contains("center/sellerGoods"));
    }

    @Test
    public void aGameTappedOnTheRecyclePageGoesToItsMerchantsOrElseToItsRelease() {
        RecycleAccountActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/RecycleAccount"), RecycleAccountActivity.class);
        GoodsActivityRecycleAccountBinding binding = GoodsApp.binding(page);
        GoodsApp.settleUntil(server, () -> binding.rvGames.getChildCount() > 0);
        // 王者荣耀's accounts have recycle merchants' seats: their list (an H5 page)
        Views.tapRow(binding.rvGames, "王者荣耀");
        // Each tap calls the server before a screen starts, hence settle before startedFrom.
        server.settle();
        String merchants = GoodsApp.startedFrom(page).getStringExtra("h5Url");
        assertTrue(merchants, merchants.contains("sell/recycle/contact?gameId=1&"));
        // 和平精英's have none: the account is released for recycling, from its server
        Views.tapRow(binding.rvGames, "和平精英");
        server.settle();
        Intent release = GoodsApp.startedFrom(page);
        assertEquals(ServerRegionPickerActivity.class.getName(), release.getComponent().getClassName());
        // The game entity handed to the server picker is the game tapped, with id 2.
        assertEquals(2, ((GameEntity) release.getSerializableExtra("gameEntity")).getId());
    }

    @Test
    public void theRecycleGamePickerListsTheRecycledGamesAndFindsOne() {
        // The extras isBack and jumpType 2 set the picker's mode; the checks below show that mode:
        // a game tap opens its merchants page, and back finishes the page.
        RecycleGamePickerActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/recycleGamePicker")
                .withBoolean("isBack", true).withInt("jumpType", 2), RecycleGamePickerActivity.class);
        RecyclerView games = page.findViewById(R.id.custom_game_picker_recycler);
        GoodsApp.settleUntil(server, () -> games.getAdapter().getItemCount() > 0);
        assertEquals("[王者荣耀, 和平精英]", Views.rowTexts(games, R.id.item_picker_game_name).toString());

        ((EditText) page.findViewById(R.id.custom_game_picker_search_input)).setText("和平");
        // The search filters the shown list at once, with no server wait, down to the one name
        // containing 和平.
        page.findViewById(R.id.custom_game_picker_search_btn).performClick();
        assertEquals("[和平精英]", Views.rowTexts(games, R.id.item_picker_game_name).toString());
        Views.row(games, "和平精英").findViewById(R.id.item_picker_game_layout).performClick();
        // the game's recycle merchants: an H5 page
        String merchants = GoodsApp.startedFrom(page).getStringExtra("h5Url");
        assertTrue(merchants, merchants.contains("sell/recycle/contact?gameId=2&"));

        page.findViewById(R.id.custom_game_picker_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anAccountIsPutUpForRecyclingAtTheLowestRecyclePriceOrMore() {
        GameEntity game = new GameEntity();
        game.setId(1);
        game.setName("王者荣耀");
        // as the server picker hands on the server chosen
        RecycleGoodsActivity form = GoodsApp.open(ARouter.getInstance().build("/goods/RecycleGoods").withSerializable("gameEntity", game)
                .withInt("goodsCatalogueId", 6).withString("gameServerId", "11_").withString("gameServerName", "安卓QQ区_")
                .withString("submitServer", "{\"区服\":\"11\"}"), RecycleGoodsActivity.class);
        RecyclerView base = form.findViewById(R.id.recycle_goods_base_info_rv);
        RecyclerView account = form.findViewById(R.id.recycle_goods_account_info_rv);
        GoodsApp.settleUntil(server, () -> account.getAdapter().getItemCount() > 0);
        // 30 is under the recycle floor, so the commit below is refused with a toast naming 50.0;
        // 300 then passes.
        Views.type(base, "商品价格", "30");
        Views.type(account, "游戏账号", "wzry-001");
        Views.type(account, "游戏密码", "pw123456");
        Views.type(form.findViewById(R.id.recycle_goods_safeguard_info_rv), "联系电话", "13800000001");
        ActivityRecycleGoodsBinding binding = DataBindingUtil.findBinding(base);
        // The commit command is run on the view model directly rather than through a button.
        binding.getViewModel().commit.execute();
        assertEquals("根据回收规则，商品价格需大于50.0元", ShadowToast.getTextOfLatestToast());

        Views.type(base, "商品价格", "300");
        binding.getViewModel().commit.execute();
        // The confirm dialog's right button sends the goods. The server then issues a goods
        // number, read from the result Intent to look up both records.
        GoodsApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_two_right_button));
        server.settle();
        Intent result = GoodsApp.startedFrom(form);
        assertEquals(RecycleGoodsResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(form.isFinishing());
        JsonObject goods = server.store().find("goods", "goodsNo", result.getStringExtra("goodsNo"));
        assertEquals("wzry-001", goods.get("gameAccount").getAsString());
        // The server id 11, handed in through submitServer as JSON, is stored as single1; the
        // price keeps two decimals, 300.00, and the recycle starts as 报价中.
        assertEquals("11", goods.get("single1").getAsString());
        JsonObject recycle = server.store().find("recycles", "goodsNo", result.getStringExtra("goodsNo"));
        assertEquals("300.00", recycle.get("price").getAsString());
        assertEquals("报价中", recycle.get("statusName").getAsString());
    }
}
