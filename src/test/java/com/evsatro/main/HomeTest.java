package com.evsatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.main.entity.HomeGoodsListEntity;
import com.evsatro.main.ui.activity.search.SearchActivity;
import com.evsatro.main.ui.adapter.HomeRecommendedGoodsAdapter;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.main.ui.fragment.home.HomeNewFragment;
import com.evsatro.main.ui.fragment.home.recommened.RecommendedGoodsFragment;
import com.evsatro.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page at /main/Home (banners, entries, hot games, exclusive goods, the trade count, the
 * brand area) and the recommended goods list, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        MainApp.start();
    }

    private View host(Fragment page) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        server.settle();
        return page.requireView();
    }

    @Test
    public void theHomePageShowsItsBlocksFromTheServerAndSearches() {
        Fragment page = (Fragment) ARouter.getInstance().build("/main/Home").navigation();
        assertTrue(page instanceof HomeNewFragment);
        View root = host(page);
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
    public void theRecommendedGoodsOfAGameShowTheirWordsAndCountsAndOpenTheirDetails() {
        View root = host(RecommendedGoodsFragment.newInstance(0, 1));
        RecyclerView list = root.findViewById(R.id.rv_games);
        HomeRecommendedGoodsAdapter adapter = (HomeRecommendedGoodsAdapter) list.getAdapter();
        MainApp.settleUntil(server, () -> adapter.getItemCount() == 3);
        server.settle();
        // the game's two goods on sale and the no-more footer
        assertEquals(3, adapter.getItemCount());
        assertEquals(-100, adapter.getItem(2).getViewType());
        int at = "G202501010001".equals(adapter.getItem(0).getGameEntity().getGoodsNo()) ? 0 : 1;
        HomeGoodsListEntity goods = adapter.getItem(at).getGameEntity();
        assertEquals("皮肤112 英雄全 | 安卓QQ区 可二次实名", goods.getSubTitleDesc());
        assertEquals(120, goods.getSeenNum());

        View card = list.findViewHolderForAdapterPosition(at).itemView;
        int[] where = new int[2];
        card.getLocationInWindow(where);
        long now = SystemClock.uptimeMillis();
        float x = where[0] + card.getWidth() / 2f;
        float y = where[1] + card.getHeight() / 2f;
        // the list takes its item clicks from touches
        card.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        card.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // an account's details are its H5 page
        assertTrue(MainApp.next(PZH5Activity.class).getStringExtra("h5Url").contains("/G202501010001?"));
    }
}
