/*
 * Opens the recovery centre by route and checks its pager, the view models behind each tab, and
 * their paging. The tabs are fragments of a view pager: a tab loads its first page only when it is
 * first shown, so each test selects the tab and settles the server rule before reading its view
 * model. The paging tests grow a table with copies of its first row, scroll the tab's list to its
 * end to ask for the next page, and count the rows that arrive.
 */
package com.evsatro.main;

import static org.junit.Assert.assertEquals;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsatro.main.databinding.ActivityRecoverCenterBinding;
import com.evsatro.main.ui.activity.recovery.RecoverCenterActivity;
import com.evsatro.main.ui.activity.recovery.RecoryCenterViewModel;
import com.evsatro.main.ui.activity.recovery.fragment.FindCaseFragment;
import com.evsatro.main.ui.activity.recovery.fragment.FindCaseViewModel;
import com.evsatro.main.ui.activity.recovery.fragment.LitigationDocumentFragment;
import com.evsatro.main.ui.activity.recovery.fragment.LitigationDocumentViewModel;
import com.evsatro.main.ui.activity.recovery.fragment.LiveRetrievalFragment;
import com.evsatro.main.ui.activity.recovery.fragment.LiveRetrievalViewModel;
import com.evsatro.main.ui.activity.recovery.fragment.PayForCaseFragment;
import com.evsatro.main.ui.activity.recovery.fragment.PayForCaseViewModel;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The recovery centre at /main/RecoveryCenter: its counts and its four tabs (live recovery, while
 * the server has it on, recovered cases, compensations and lawsuits), each loaded from the server
 * when it is first shown.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryCenterTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static <F extends Fragment> F page(RecoverCenterActivity center, Class<F> type) {
        // Unlike the main-screen helper, visibility is ignored: a pager page that is not current
        // still counts, as long as it has been added.
        List<Fragment> shown = center.getSupportFragmentManager().getFragments();
        for (Fragment fragment : shown) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName() + " in " + shown);
    }

    /** Adds this many copies of the table's first row, each with an id of its own. */
    private void addRows(String table, int count) {
        // The table must already have a row, since get(0) on an empty list throws.
        JsonObject first = server.store().all(table).get(0);
        for (int i = 0; i < count; i++) {
            // A deep copy keeps each new row apart from the first row and from the other copies.
            JsonObject row = first.deepCopy();
            row.remove("id");
            server.store().add(table, row);
        }
    }

    /** The centre opened on this tab, its first page loaded. */
    private RecoverCenterActivity openOn(int tab) {
        // There is no @Before in this class, so each test starts the application itself before
        // opening the centre.
        MainApp.start();
        RecoverCenterActivity center = MainApp.open("/main/RecoveryCenter", RecoverCenterActivity.class);
        server.settle();
        // The first settle lets the centre build its pager; the tab is selected only after that,
        // and the second settle loads it.
        MainApp.<ActivityRecoverCenterBinding>binding(center).recoverPager.setCurrentItem(tab);
        server.settle();
        return center;
    }

    /** Scrolls the tab's list up, then down to its end, as a finger does to have the next page. */
    private static void scrollToTheEnd(Fragment tab) {
        // The tab's root view must be a NestedScrollView, or the cast fails.
        NestedScrollView scroll = (NestedScrollView) tab.requireView();
        // Scrolling to the top first makes the next scroll a real change even when the list is
        // already at its end.
        scroll.scrollTo(0, 0);
        // The end is the content's measured height minus the view's height; for example, content
        // 2000 tall in a view 800 tall scrolls to 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getHeight());
    }

    @Test
    public void theFourTabsShowTheirCases() {
        MainApp.start();
        RecoverCenterActivity center = MainApp.open("/main/RecoveryCenter", RecoverCenterActivity.class);
        server.settle();
        RecoryCenterViewModel model = new ViewModelProvider(center).get(RecoryCenterViewModel.class);
        // The case count comes formatted with a unit, as "1.2万".
        assertEquals("1.2万", model.caseLoadNum.get());
        ActivityRecoverCenterBinding binding = MainApp.binding(center);
        // Live recovery is on in the served config, so the pager has all four pages.
        assertEquals(4, binding.recoverPager.getAdapter().getCount());

        LiveRetrievalViewModel live = new ViewModelProvider(page(center, LiveRetrievalFragment.class)).get(LiveRetrievalViewModel.class);
        assertEquals("追回直播间", live.liveListEntities1.get().getModelName());
        assertEquals("看动态", live.liveListEntities2.get().getButtonName());

        // Each tab is selected and then settled, because its list is fetched only when it is first
        // shown.
        binding.recoverPager.setCurrentItem(1);
        server.settle();
        FindCaseViewModel found = new ViewModelProvider(page(center, FindCaseFragment.class)).get(FindCaseViewModel.class);
        assertEquals("ZH2024001", found.findCaseItemViewModels.get(0).entity.get().getCaseNumber());

        binding.recoverPager.setCurrentItem(2);
        server.settle();
        PayForCaseViewModel paid = new ViewModelProvider(page(center, PayForCaseFragment.class)).get(PayForCaseViewModel.class);
        assertEquals("2024-10-20", paid.payForCaseItemViewModels.get(0).compensateTime.get());
        // The first compensation carries two sentence images.
        assertEquals(2, paid.payForCaseItemViewModels.get(0).sentenceImageList.size());

        binding.recoverPager.setCurrentItem(3);
        server.settle();
        LitigationDocumentViewModel lawsuits = new ViewModelProvider(page(center, LitigationDocumentFragment.class)).get(LitigationDocumentViewModel.class);
        assertEquals(2, lawsuits.litigationDftItemViewModels.size());
    }

    @Test
    public void withoutLiveRecoveryThreeTabsRemain() {
        // Setting retrieveLiveStatus to DISABLED drops the live recovery page.
        server.store().config().addProperty("retrieveLiveStatus", "DISABLED");
        MainApp.start();
        RecoverCenterActivity center = MainApp.open("/main/RecoveryCenter", RecoverCenterActivity.class);
        server.settle();
        ActivityRecoverCenterBinding binding = MainApp.binding(center);
        assertEquals(3, binding.recoverPager.getAdapter().getCount());
        // Without the live page the recovered cases are the first page, so they load without
        // selecting a tab.
        FindCaseViewModel found = new ViewModelProvider(page(center, FindCaseFragment.class)).get(FindCaseViewModel.class);
        assertEquals(2, found.findCaseItemViewModels.size());
    }

    @Test
    public void theEndReachedAgainWhileAPageLoadsLoadsTheNextPageOnce() {
        addRows("recoveryCases", 23);
        FindCaseFragment tab = page(openOn(1), FindCaseFragment.class);
        FindCaseViewModel found = new ViewModelProvider(tab).get(FindCaseViewModel.class);
        scrollToTheEnd(tab);
        // The second scroll comes while the next page is still loading and must not ask for it
        // again.
        scrollToTheEnd(tab);
        server.settle();
        assertEquals(2, found.page);
        // Page 2 with 20 rows is two pages of ten; a duplicate request would have gone on to page
        // 3 or doubled rows.
        assertEquals(20, found.findCaseItemViewModels.size());
    }

    @Test
    public void aPageOfCompensationsThatFailedIsAskedForAgain() {
        addRows("compensationCases", 15);
        PayForCaseFragment tab = page(openOn(2), PayForCaseFragment.class);
        PayForCaseViewModel paid = new ViewModelProvider(tab).get(PayForCaseViewModel.class);
        JsonArray rows = server.store().table("compensationCases");
        // a row the server can't read: its next page fails
        rows.add("?");
        scrollToTheEnd(tab);
        server.settle();
        // The bad row is removed before the second scroll, so the page asked for again succeeds.
        rows.remove(rows.size() - 1);
        scrollToTheEnd(tab);
        server.settle();
        // 17 rows arrive, so the failed page was fetched again instead of being skipped.
        assertEquals(17, paid.payForCaseItemViewModels.size());
    }

    @Test
    public void theEndOfTheLawsuitsReachedAgainWhileAPageLoadsLoadsTheNextPageOnce() {
        addRows("lawsuits", 23);
        LitigationDocumentFragment tab = page(openOn(3), LitigationDocumentFragment.class);
        LitigationDocumentViewModel lawsuits = new ViewModelProvider(tab).get(LitigationDocumentViewModel.class);
        scrollToTheEnd(tab);
        scrollToTheEnd(tab);
        server.settle();
        // 20 rows are two pages of ten, the second asked for once despite two scrolls.
        assertEquals(20, lawsuits.litigationDftItemViewModels.size());
    }
}
