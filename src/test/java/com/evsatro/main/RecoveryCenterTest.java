package com.evsatro.main;

import static org.junit.Assert.assertEquals;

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
        List<Fragment> shown = center.getSupportFragmentManager().getFragments();
        for (Fragment fragment : shown) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName() + " in " + shown);
    }

    @Test
    public void theFourTabsShowTheirCases() {
        MainApp.start();
        RecoverCenterActivity center = MainApp.open("/main/RecoveryCenter", RecoverCenterActivity.class);
        server.settle();
        RecoryCenterViewModel model = new ViewModelProvider(center).get(RecoryCenterViewModel.class);
        assertEquals("1.2万", model.caseLoadNum.get());
        ActivityRecoverCenterBinding binding = MainApp.binding(center);
        assertEquals(4, binding.recoverPager.getAdapter().getCount());

        LiveRetrievalViewModel live = new ViewModelProvider(page(center, LiveRetrievalFragment.class)).get(LiveRetrievalViewModel.class);
        assertEquals("追回直播间", live.liveListEntities1.get().getModelName());
        assertEquals("看动态", live.liveListEntities2.get().getButtonName());

        binding.recoverPager.setCurrentItem(1);
        server.settle();
        FindCaseViewModel found = new ViewModelProvider(page(center, FindCaseFragment.class)).get(FindCaseViewModel.class);
        assertEquals("ZH2024001", found.findCaseItemViewModels.get(0).entity.get().getCaseNumber());

        binding.recoverPager.setCurrentItem(2);
        server.settle();
        PayForCaseViewModel paid = new ViewModelProvider(page(center, PayForCaseFragment.class)).get(PayForCaseViewModel.class);
        assertEquals("2024-10-20", paid.payForCaseItemViewModels.get(0).compensateTime.get());
        assertEquals(2, paid.payForCaseItemViewModels.get(0).sentenceImageList.size());

        binding.recoverPager.setCurrentItem(3);
        server.settle();
        LitigationDocumentViewModel lawsuits = new ViewModelProvider(page(center, LitigationDocumentFragment.class)).get(LitigationDocumentViewModel.class);
        assertEquals(2, lawsuits.litigationDftItemViewModels.size());
    }

    @Test
    public void withoutLiveRecoveryThreeTabsRemain() {
        server.store().config().addProperty("retrieveLiveStatus", "DISABLED");
        MainApp.start();
        RecoverCenterActivity center = MainApp.open("/main/RecoveryCenter", RecoverCenterActivity.class);
        server.settle();
        ActivityRecoverCenterBinding binding = MainApp.binding(center);
        assertEquals(3, binding.recoverPager.getAdapter().getCount());
        FindCaseViewModel found = new ViewModelProvider(page(center, FindCaseFragment.class)).get(FindCaseViewModel.class);
        assertEquals(2, found.findCaseItemViewModels.size());
    }
}
