/*
 * Robolectric test of the leaderboard page and the trading-detail page it opens. The board is
 * opened by route and the server is settled. Its view model is then fetched from the activity's
 * own store to read the ranked rows: the first row's game, deal count and week share, and the
 * third row's share. Running the first row's detail command captures an intent, which builds the
 * detail activity. That activity's fragments are then searched by type to count the rows of its
 * all-deals and top-deals lists.
 */
package com.evsatro.main;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.main.databinding.ActivityLeaderBoardBinding;
import com.evsatro.main.ui.activity.leaderboard.LeaderBoardActivity;
import com.evsatro.main.ui.activity.leaderboard.LeaderBoardItemViewModel;
import com.evsatro.main.ui.activity.leaderboard.LeaderBoardViewModel;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.TradingDetailActivity;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.AllTraFragment;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.TopLevelFragment;
import com.evsatro.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Yesterday's deals at /main/LeaderBoard, ranked by the number of deals of each game, and a game's
 * trading details at /main/Tradetail with all its deals and its top ones.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Counts the adapter items of a fragment's data list. A fragment that was not found makes this
     * throw.
     */
    private static int rows(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.rv_data);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theRankingOpensAGamesDealsAllAndTop() {
        // The app is started here, inside the test, rather than in a setup method.
        MainApp.start();
        LeaderBoardActivity board = MainApp.open("/main/LeaderBoard", LeaderBoardActivity.class);
        server.settle();
        // ViewModelProvider on the activity returns the instance the activity already holds, so
        // its rows are the ones on screen.
        LeaderBoardViewModel model = new ViewModelProvider(board).get(LeaderBoardViewModel.class);
        ActivityLeaderBoardBinding binding = MainApp.binding(board);
        assertEquals("5", binding.totalNum.getText().toString());
        assertEquals(3, binding.itemRecycler.getAdapter().getItemCount());
        LeaderBoardItemViewModel first = model.leaderBoardItemViewModels.get(0);
        assertEquals("王者荣耀", first.entity.getGameName());
        assertEquals(Long.valueOf(3), first.entity.getYesterdayTransaction());
        // The first game's week share is 12.5%. The third row shows "- 0.0%", a sign-and-space
        // prefix before the percentage.
        assertEquals("12.5%", first.weekProportion.get());
        assertEquals("- 0.0%", model.leaderBoardItemViewModels.get(2).weekProportion.get());

        first.traDetailClick.execute();
        // The intent the command started is replayed into a newly built detail activity, so the
        // page gets the same extras.
        TradingDetailActivity detail = Robolectric.buildActivity(TradingDetailActivity.class, MainApp.next(TradingDetailActivity.class)).setup().get();
        server.settle();
        Fragment all = null;
        Fragment top = null;
        // The fragments are found by type among those attached, so their order in the fragment
        // manager does not matter.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof AllTraFragment) {
                all = page;
            } else if (page instanceof TopLevelFragment) {
                top = page;
            }
        }
        assertEquals(3, rows(all));
        // All three deals of the game are listed, but only one of them ranks as a top deal.
        assertEquals(1, rows(top));
    }
}
