/*
 * Checks search end to end against the fake server: text typed into the field is searched only
 * after the main looper runs its delayed work and the server replies settle. The first test picks
 * a result, expects the game-center page with the game's ids, then reopens search to find the pick
 * kept in the history and tapping it again. The second test searches a word with no game and
 * expects the empty layout. The third test scopes search to game 3 and expects the picked word
 * saved in preferences for the game's page and the screen to finish.
 */
package com.evsatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.goods.ui.activity.center.GameCenterActivity;
import com.evsatro.main.databinding.ActivitySearchBinding;
import com.evsatro.main.databinding.ActivitySearchGameListBinding;
import com.evsatro.main.ui.activity.search.SearchActivity;
import com.evsatro.main.ui.activity.search.SearchGameListActivity;
import com.evsatro.main.ui.adapter.SearchGameAdapter;
import com.evsatro.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Search at /main/Search: typing finds games on the server, a result opens the game's page and
 * stays in the history; search within one game at /main/SearchList, whose result the game's page
 * searches for.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        // Runs before each test so every test starts from a freshly started app.
        MainApp.start();
    }

    /** Types into the search field and lets the delayed search run. */
    private void type(TextView input, String text) {
        input.setText(text);
        // The search is posted with a delay, so the main looper's clock is moved on one second
        // first; only then is there a request for the server replies to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.settle();
    }

    /** A game with its own page opens that page (a game without goes to its goods list). */
    private static void assertOpensTheGameCenterOf(long gameId) {
        Intent center = MainApp.next(GameCenterActivity.class);
        // Reading with a default of 0 makes a missing extra fail against any real game id.
        assertEquals(gameId, center.getLongExtra("gameId", 0));
        // Both the game id and the bound page id must be passed along for the game-center page to
        // be the one expected.
        assertEquals("page-3", center.getStringExtra("bindPageId"));
    }

    @Test
    public void aGameFoundOpensItsGoodsAndIsKeptInTheHistory() {
        SearchActivity search = MainApp.open(ARouter.getInstance().build("/main/Search").withBoolean("isFromHomeSearch", true), SearchActivity.class);
        // Lets the screen's own first loads finish, so the typed search is not mixed with them.
        server.settle();
        ActivitySearchBinding binding = MainApp.binding(search);
        type(binding.searchInput, "原神");

        SearchGameAdapter results = (SearchGameAdapter) binding.searchGameRecycler.getAdapter();
        assertEquals(1, results.getItemCount());
        GameEntity found = results.getmData().get(0);
        assertEquals("原神", found.getName());
        // Calls the item handler directly with position 0 instead of tapping a row, so the test
        // depends only on the adapter's data.
        search.onItemClick(found, 0);
        server.settle();
        assertOpensTheGameCenterOf(3);

        // Opened again without the home-search flag; the history must still show the one game
        // picked above.
        SearchActivity again = MainApp.open("/main/Search", SearchActivity.class);
        ActivitySearchBinding history = MainApp.binding(again);
        // The history label holds one child view per kept entry, so one search leaves exactly one
        // child.
        assertEquals(1, history.searchHistoryLabel.getChildCount());
        assertEquals("原神", ((TextView) history.searchHistoryLabel.getChildAt(0)).getText().toString());
        // A history entry behaves like a result and goes straight to the same game page.
        MainApp.click(history.searchHistoryLabel.getChildAt(0));
        server.settle();
        assertOpensTheGameCenterOf(3);
    }

    @Test
    public void aWordOfNoGameShowsTheEmptyResult() {
        SearchActivity search = MainApp.open("/main/Search", SearchActivity.class);
        server.settle();
        ActivitySearchBinding binding = MainApp.binding(search);
        type(binding.searchInput, "不存在的游戏");
        assertEquals(0, binding.searchGameRecycler.getAdapter().getItemCount());
        // With no results the empty-result layout must be filled with at least one child.
        assertTrue(binding.searchSearchLayout.getChildCount() > 0);
    }

    @Test
    public void searchWithinAGameFindsItsGoodsByTheirWordsForTheGamesPage() {
        // The game id is passed as a long extra and limits the search to that game's goods.
        SearchGameListActivity search = MainApp.open(ARouter.getInstance().build("/main/SearchList").withLong("gameId", 3), SearchGameListActivity.class);
        server.settle();
        ActivitySearchGameListBinding binding = MainApp.binding(search);
        type(binding.searchInput, "胡桃");

        SearchGameAdapter results = (SearchGameAdapter) binding.searchGameRecycler.getAdapter();
        assertEquals(1, results.getItemCount());
        assertEquals("胡桃", results.getmData().get(0).getName());
        search.onItemClick(results.getmData().get(0), 0);
        server.settle();
        // The pick is stored as a JSON object under the key "searchKey", so the game's page can
        // read the word after this screen closes.
        assertEquals("{\"searchKey\":\"胡桃\"}", SPUtils.getInstance().getString("searchKey"));
        assertTrue(MemoryManagerUtils.getInstance().isFitment());
        // Finishing returns to the game's page instead of opening a new one.
        assertTrue(search.isFinishing());
    }
}
