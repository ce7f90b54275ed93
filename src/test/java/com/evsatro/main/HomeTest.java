/*
 * Robolectric tests of the home fragment, the recommended goods fragment and the home tab adapter,
 * with MainApp started before each test. host puts a fragment into a blank activity and settles
 * the server before its view is read. touch dispatches a press to the root view and holds it for a
 * given time: 50 ms for a tap, 1000 ms for a long press. The tests check counts and texts bound
 * from the store and the intent each click starts. One test removes a store row before the page
 * loads, and another saves a token so a feedback request is made as a user.
 */
package com.evsatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.YesterdayGameEntity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.main.entity.HomeGoodsListEntity;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.TradingDetailActivity;
import com.evsatro.main.ui.activity.search.SearchActivity;
import com.evsatro.main.ui.adapter.HomeRecommendedGoodsAdapter;
import com.evsatro.main.ui.adapter.HomeTabFragmentAdapter;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.main.ui.fragment.home.HomeNewFragment;
import com.evsatro.main.ui.fragment.home.recommened.RecommendedGoodsFragment;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The home page at /main/Home (banners, entries, hot games, exclusive goods, the trade count, the
 * brand area) and the recommended goods list (a card opens its page, a long press reports a goods
 * of no interest), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * No number is logged in here. Only the feedback test saves a user's token.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        MainApp.start();
    }

    /**
     * commitNow attaches the fragment synchronously, so requireView is valid once the server has
     * answered the fragment's first requests.
     */
    private View host(Fragment page) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        server.settle();
        return page.requireView();
    }

    /** A finger on the middle of the view for this long (the lists take their item clicks from touches). */
    private static void touch(View view, long millis) {
        // Coordinates are taken in window space and the events go to the root view, so the press
        // lands on the item's centre wherever it is nested.
        int[] where = new int[2];
        view.getLocationInWindow(where);
        float x = where[0] + view.getWidth() / 2f;
        float y = where[1] + view.getHeight() / 2f;
        // Event times come from uptimeMillis and idleFor advances the same clock. A 1000 ms hold
        // therefore outlasts the long-press timeout, while 50 ms stays a tap.
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theHomePageShowsItsBlocksFromTheServerAndSearches() {
        Fragment page = (Fragment) ARouter.getInstance().build("/main/Home").navigation();
        assertTrue(page instanceof HomeNewFragment);
        View root = host(page);
        // The settle waits for the exclusive goods block, which the assertions below read. The
        // other blocks are checked at the same moment.
        MainApp.settleUntil(server, () -> ((ViewGroup) root.findViewById(R.id.ll_exclusive_goods)).getChildCount() > 0);

        assertEquals(View.GONE, root.findViewById(R.id.banner_view_skeleton).getVisibility());
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rv_actions)).getAdapter().getItemCount());
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.ll_exclusive_goods)).getChildCount());
        assertEquals("127w+", ((TextView) root.findViewById(R.id.tv_total_order_num)).getText().toString());

        MainApp.click(root.findViewById(R.id.tv_search_games));
        Intent search = MainApp.next(SearchActivity.class);
        assertTrue(search.getBooleanExtra("isFromHomeSearch", false));
    }

    @Test
    public void yesterdaysDealsOfTwoGamesOpenTheGameShownAfterTheTurns() {
        // Removing index 2 leaves two games in yesterday's deals table, so the rotation has only
        // one turn to take.
        server.store().table("yesterdayDealGames").remove(2);
        View root = host((Fragment) ARouter.getInstance().build("/main/Home").navigation());
        TextView orders = root.findViewById(R.id.tv_game_order_num);
        MainApp.settleUntil(server, () -> orders.getText().length() > 0);
        // every 5 s the next game: the second one, then none is left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        MainApp.click(root.findViewById(R.id.cl_yesterday_trade_game));
        // The extra key "enity" is used as it stands.
        YesterdayGameEntity game = (YesterdayGameEntity) MainApp.next(TradingDetailActivity.class).getSerializableExtra("enity");
        assertEquals(2, game.getGameId());
    }

    @Test
    public void theRecommendedGoodsOfAGameShowTheirWordsAndCountsAndOpenTheirDetails() {
        View root = host(RecommendedGoodsFragment.newInstance(0, 1));
        RecyclerView list = root.findViewById(R.id.rv_games);
        HomeRecommendedGoodsAdapter adapter = (HomeRecommendedGoodsAdapter) list.getAdapter();
        // Waiting for three items and settling once more lets any request triggered by the loaded
        // list finish before the assertions.
        MainApp.settleUntil(server, () -> adapter.getItemCount() == 3);
        server.settle();
        // the game's two goods on sale and the no-more footer
        assertEquals(3, adapter.getItemCount());
        // The footer is marked by view type -100 rather than by holding a goods.
        assertEquals(-100, adapter.getItem(2).getViewType());
        // The two goods may come in either order, so the test finds the position of G202501010001
        // and reads that goods.
        int at = "G202501010001".equals(adapter.getItem(0).getGameEntity().getGoodsNo()) ? 0 : 1;
        HomeGoodsListEntity goods = adapter.getItem(at).getGameEntity();
        assertEquals("皮肤112 英雄全 | 安卓QQ区 可二次实名", goods.getSubTitleDesc());
        assertEquals(120, goods.getSeenNum());

        touch(list.findViewHolderForAdapterPosition(at).itemView, 50);
        // an account's details are its H5 page
        assertTrue(MainApp.next(PZH5Activity.class).getStringExtra("h5Url").contains("/G202501010001?"));
    }

    @Test
    public void aGoodsOfNoInterestIsReportedAndLeavesTheList() {
        // The token makes the feedback request go out as this user.
        PanZhiUtils.saveToken(server.token("13800000001"));
        View root = host(RecommendedGoodsFragment.newInstance(0, 1));
        RecyclerView list = root.findViewById(R.id.rv_games);
        HomeRecommendedGoodsAdapter adapter = (HomeRecommendedGoodsAdapter) list.getAdapter();
        MainApp.settleUntil(server, () -> adapter.getItemCount() == 3);
        // The goods number is kept before the long press, because the row leaves the adapter
        // afterwards.
        String goodsNo = adapter.getItem(0).getGameEntity().getGoodsNo();

        touch(list.findViewHolderForAdapterPosition(0).itemView, 1_000);
        // The long press shows a popup window, and its not-interested entry is tapped from the
        // application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_not_interest).performClick();
        server.settle();

        assertEquals("已收到您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(2, adapter.getItemCount());
        JsonObject feedback = server.store().find("goodsFeedbacks", "goodsNo", goodsNo);
        // The store records the feedback against the goods number with type HATE_THIS_GOODS.
        assertEquals("HATE_THIS_GOODS", Store.str(feedback, "type"));
    }

    @Test
    public void aTabInsertedBeforeTheShownOneLeavesThatOneShown() {
        // The pager's item and lifecycle are checked on a bare ViewPager2 with a plain host
        // fragment, without the home page.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        activity.setContentView(pager);
        Fragment home = new Fragment();
        // The host fragment is added by tag and has no view. The adapter only needs a fragment to
        // hang its children on.
        activity.getSupportFragmentManager().beginTransaction().add(home, "home").commitNow();
        HomeTabFragmentAdapter tabs = new HomeTabFragmentAdapter(home);
        Fragment shown = new Fragment(android.R.layout.simple_list_item_1);
        tabs.setDataList(new ArrayList<>(Collections.singletonList(shown)));
        pager.setAdapter(tabs);
        // Idling lets the pager attach and resume the single tab before the insert.
        shadowOf(Looper.getMainLooper()).idle();

        tabs.addData(0, new Fragment(android.R.layout.simple_list_item_1));
        shadowOf(Looper.getMainLooper()).idle();
        // Inserting at 0 pushes the shown tab to position 1, and the current item must follow it
        // there. The shown fragment must also stay resumed.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shown.isResumed());
    }
}
