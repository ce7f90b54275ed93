/*
 * Robolectric tests for the sell-type page, the released-goods result page and the recycle result
 * page, each opened through an ARouter path while a number is logged in. Each test asserts on the
 * intent the page starts next, on the latest toast or on the page's visible text. Three tests
 * share openSellPage, which returns only once the game list shows the game their taps target. The
 * barred-seller test edits the user record in the server store before opening the page, so the
 * restriction is already stored when the page or the tap reads it.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.goods.databinding.ActivityRecycleGoodsResultBinding;
import com.evsatro.goods.databinding.ActivitySellTypeNewBinding;
import com.evsatro.goods.ui.activity.isell.SellTypeActivity;
import com.evsatro.goods.ui.activity.recycle.RecycleGoodsResultActivity;
import com.evsatro.goods.ui.activity.recycle.account.RecycleAccountActivity;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsResultActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Selling: the sell page's ways in (a game to publish in, all games, account recycling), the pages after a release and a recycle asked. */
@RunWith(RobolectricTestRunner.class)
public class SellingTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule and its own
     * logged-in store.
     */
    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    /**
     * The settle condition scans every text under the decor view, so the page returns only after
     * the game rows are bound and tapRow can find them by text.
     */
    private SellTypeActivity openSellPage() {
        SellTypeActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerType"), SellTypeActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(page.getWindow().getDecorView()).contains("王者荣耀"));
        return page;
    }

    @Test
    public void aGameOfTheSellPageOpensItsReleaseFormAndMoreGamesAllGames() {
        SellTypeActivity page = openSellPage();
        RecyclerView games = GoodsApp.<ActivitySellTypeNewBinding>binding(page).rvGames;
        // a drag over the games opens none
        float x = games.getChildAt(0).getX() + 10, y = games.getChildAt(0).getY() + 10;
        // The gesture starts 10 px inside the first row, then moves 30 px down between events
        // stamped 0, 5 and 10 ms, so the list sees a drag rather than a tap.
        games.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        games.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x, y + 30, 0));
        games.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y + 30, 0));
        server.settle();
        // getNextStartedActivity also removes the intent it returns, so a null here means the drag
        // started nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
        // a game with its own publish flow: the H5 release form
        Views.tapRow(games, "王者荣耀");
        server.settle();
        Intent form = GoodsApp.startedFrom(page);
        // The URL is the failure message, so a wrong form shows what was opened; both the release
        // path and publish flow 7 must appear in it.
        assertTrue(form.getStringExtra("h5Url"), form.getStringExtra("h5Url").contains("sell/releaseV2?") && form.getStringExtra("h5Url").contains("publishFlowId=7"));
        GoodsApp.<ActivitySellTypeNewBinding>binding(page).tvMoreGame.performClick();
        // The picker is compared by class-name string rather than by a class reference.
        assertEquals("com.evsatro.goods.ui.activity.picker.GamePickerSelectActivity", GoodsApp.startedFrom(page).getComponent().getClassName());
    }

    @Test
    public void accountRecyclingOfTheSellPageOpensTheRecyclePage() {
        SellTypeActivity page = openSellPage();
        // clickText climbs from the matching text to the nearest ancestor with a click listener,
        // so the tap reaches the entry's own handler.
        Views.clickText(page.getWindow().getDecorView(), "账号回收");
        assertEquals(RecycleAccountActivity.class.getName(), GoodsApp.startedFrom(page).getComponent().getClassName());
    }

    @Test
    public void aSellerBarredFromPublishingIsToldWhy() {
        JsonArray limited = new JsonArray();
        limited.add("GOODS_PUBLISH");
        // The limit is written onto the store's user record with id 10001 before the page opens,
        // so the restriction is present for the later tap.
        server.store().find("users", "id", "10001").add("bizLimited", limited);
        SellTypeActivity page = openSellPage();
        Views.tapRow(GoodsApp.<ActivitySellTypeNewBinding>binding(page).rvGames, "王者荣耀");
        server.settle();
        assertEquals("您近期取消订单过多，暂时无法使用该功能", ShadowToast.getTextOfLatestToast());
        // Besides the toast, nothing may be started: the barred tap must not open the release
        // form.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theReleasedGoodsPageOffersTheGamesService() {
        // The page gets the game id 1, the catalogue id 6 and the goods number through the route's
        // extras.
        Activity page = GoodsApp.open(ARouter.getInstance().build("/goods/ReleaseGoodsResult").withLong("gameId", 1)
                .withLong("goodsCatalogueId", 6).withString("goodsNo", "G202501040004"), ReleaseGoodsResultActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(page.getWindow().getDecorView()).contains("王者荣耀担保客服"));
        assertTrue(Views.allText(page.getWindow().getDecorView()).contains("王者荣耀担保客服"));
    }

    @Test
    public void theRecycleAskedLeadsToItsProgress() {
        RecycleGoodsResultActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/RecycleGoodsResult")
                .withString("goodsNo", "G202501040004"), RecycleGoodsResultActivity.class);
        ActivityRecycleGoodsResultBinding binding = GoodsApp.binding(page);
        // The view model's status command is run directly instead of through a view click. Running
        // it must both start the progress page and finish this one.
        binding.getViewModel().status.execute();
        Intent progress = GoodsApp.startedFrom(page);
        assertTrue(page.isFinishing());
        // The extras are checked as text, so the goods number may sit under any key.
        assertTrue(progress.toString(), String.valueOf(progress.getExtras()).contains("G202501040004"));
    }
}
