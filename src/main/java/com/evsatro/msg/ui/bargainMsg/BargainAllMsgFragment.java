/*
 * Hosts four bargain-message list fragments behind a four-item title row, and switches between
 * them by hiding the current one and showing or adding the chosen one in the fLayout container.
 * initView builds the title adapter and the fragment list once, reusing fragments found by tag.
 * Tab clicks, Messenger events, onResume and switchToBuyerTab all move the shared currentFragment
 * through the same hide/add/show transaction. Messengers are registered before initView in initUi,
 * so events that arrive early can still force setup through initViewIfNeeded.
 */
package com.evsatro.msg.ui.bargainMsg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.FragmentBargainAllMsgBinding;
import com.evsatro.msg.ui.view.BargainMessageSortPopWindow;

import io.rong.imkit.picture.decoration.GridSpacingItemDecorationTow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BR;

/**
 * 功能 : 砍价im
 */
/**
 * 总消息fragment
 */
public class BargainAllMsgFragment extends BaseFragment<FragmentBargainAllMsgBinding, BargainAllMsgViewMode> {

    /**
     * The child shown in fLayout. Each switch hides it first, so only the newly chosen one is left
     * shown. It is null until initView restores or shows one.
     */
    private Fragment currentFragment;
    /**
     * Built once in initView. Index i pairs with FRAGMENT_TAGS[i] and with the title at the same
     * position.
     */
    private List<Fragment> fragments;
    /**
     * Non-null only while the sort popup is open. Both the toggle in
     * showBargainMessageSortPopWindow and the dismiss listener reset it to null.
     */
    private BargainMessageSortPopWindow bargainMessageSortPopWindow;
    /** 当前选中的排序名称 */
    private String selectedSortName = "全部";
    /** 标记Messenger消息订阅是否已注册 */
    private boolean messengersRegistered = false;

    // 用于生成每个 Fragment 唯一的 tag
    private static final String[] FRAGMENT_TAGS = {
        "BargainList_0", "BargainList_1", "BargainList_2", "BargainList_3"
    };

    public static BargainAllMsgFragment newInstance() {
        Bundle args = new Bundle();
        BargainAllMsgFragment fragment = new BargainAllMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setting isCreated here lets a later initView call pass its guard. A visibility hint that
        // arrives earlier is kept in isVisibleToUser and acted on when initUi runs.
        isCreated = true;
        return R.layout.fragment_bargain_all_msg;
    }

    /**
     * Assigned in initView, so it is null until the view has loaded.
     */
    private BargainAllMsgTitleAdapter mAdapter;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initUi() {
        super.initUi();
        // 先注册Messenger消息，确保能收到异步回调
        registerMessengers();
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before calling initView so that its guard sees the new value. Once hasLoaded is
        // set, repeat calls do nothing.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        initView();
    }

    /**
     * 注册Messenger消息监听
     */
    private void registerMessengers() {
        // 避免重复注册
        if (messengersRegistered) {
            return;
        }
        messengersRegistered = true;

        // Switches back to the first tab when another tab is showing. It does nothing if the
        // fragments could not be built.
        Messenger.getDefault().register(this, "main_home_msg_bargain", Integer.class, index -> {
            // view 可能尚未初始化，这里兜底触发一次初始化
            initViewIfNeeded();
            if (null == fragments) {
                return;
            }
            if (currentFragment != fragments.get(0)) {
                mAdapter.setSelected(0);
                showFragment(fragments);
            }
        });

        // Switches to the tab at index 2, then re-sends the same price so the list fragment there
        // can handle it once it is created.
        Messenger.getDefault().register(this, "open_seller_bargain_dialog", String.class, priceAmount -> {
            // view 可能尚未初始化，这里兜底触发一次初始化
            initViewIfNeeded();
            if (null == fragments || fragments.size() <= 2) {
                return;
            }
            Fragment sellTab = fragments.get(2);
            // When this tab is already current, the event is left for the fragment that is
            // showing. This early return also stops the re-sent event below if it reaches this
            // handler again, so it does not loop.
            if (currentFragment != null && currentFragment == sellTab) {
                return;
            }
            // 切换到「卖家」tab
            mAdapter.setSelected(2);
            // 先执行挂起的 FragmentTransaction
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // Flushing pending transactions first makes isAdded() below reflect earlier commits,
            // so the same fragment is not added twice under one tag.
            fragmentManager.executePendingTransactions();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = sellTab;
            if (!currentFragment.isAdded()) {
                transaction.add(binding.fLayout.getId(), currentFragment, FRAGMENT_TAGS[2]);
            }
            transaction.show(currentFragment);
            // A state-loss commit lets the switch go ahead even after the activity has saved its
            // state, but then this change may be lost on restore.
            transaction.commitAllowingStateLoss();

            // 延迟 500ms 再发一次事件，等切换后的 Fragment 创建好后再响应
            if (binding != null) {
                binding.fLayout.postDelayed(() -> Messenger.getDefault().send(priceAmount, "open_seller_bargain_dialog"), 500);
            }
        });
    }

    /**
     * 兜底：确保view初始化（只触发一次）
     */
    private void initViewIfNeeded() {
        // Forces isVisibleToUser so that initView's visibility check passes. initView still
        // returns early if the layout is not created, which leaves fragments null for callers to
        // check.
        if (!hasLoaded) {
            isVisibleToUser = true;
            initView();
        }
    }

    private void initView() {
        // Runs at most once per instance, because hasLoaded is set right after this guard.
        if (!isVisibleToUser || hasLoaded || !isCreated) {
            return;
        }
        hasLoaded = true;
        // Four titles. The adapter shows the filter arrow on the last one, and a click on it opens
        // the sort popup.
        List<String> titles = List.of("默认", "发起", "收到", "失效");

        mAdapter = new BargainAllMsgTitleAdapter();
        // A span count of 4 puts all titles in one row.
        binding.rvTitle.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvTitle.setAdapter(mAdapter);

        mAdapter.setData(titles);

        binding.rvTitle.addItemDecoration(new GridSpacingItemDecorationTow(4, ConvertUtils.dp2px(8.0F), 0, false));

        // 初始化Fragments - 使用 FragmentManager 查找已存在的 fragment
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Tab i gets msgTypes[i]. For example, tab 1 creates a list of type 2 and tab 2 creates a
        // list of type 1.
        int[] msgTypes = new int[]{0, 2, 1, 3}; // {默认, 发起, 收到, 失效}
        List<Fragment> fragmentList = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            // Reusing a fragment the activity's FragmentManager already holds under the same tag
            // keeps a restored instance instead of adding a second copy.
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAGS[i]);
            if (fragment == null) {
                fragment = BargainListMsgFragment.newInstance(msgTypes[i]);
            }
            fragmentList.add(fragment);
        }

        this.fragments = fragmentList;

        // 恢复已可见的Fragment，没有则显示第一个
        boolean hasVisible = false;
        // After recreation, a restored child may already be showing. Selecting its title keeps the
        // row in sync: for example, a visible BargainList_2 selects title 2.
        if (currentFragment == null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded() && !fragment.isHidden()) {
                    currentFragment = fragment;
                    hasVisible = true;
                    mAdapter.setSelected(i);
                    break;
                }
            }
        }
        // The click handler captures fragmentManager and titles from this call.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (getActivity() == null || binding == null) {
                return;
            }
            HashMap<String, Object> param = new HashMap<>();
            // The last tab is tracked with a fixed event name. The other tabs are tracked through
            // the clicked view.
            if(position == 3){
                ClickEventTracker.trackClickEventNew("砍价im-失效商品列表", "TextView", "BargainAllMsgFragment", param);
            }else{
                ClickEventTracker.trackClickEvent(view , "BargainAllMsgFragment", param);
            }

            // 先执行挂起的 FragmentTransaction
            fragmentManager.executePendingTransactions();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }

            // Position is used as both the list index and the tag index. This holds because
            // titles, fragments and FRAGMENT_TAGS each have four entries.
            currentFragment = fragments.get(position);
            if (!currentFragment.isAdded()) {
                transaction.add(binding.fLayout.getId(), currentFragment, FRAGMENT_TAGS[position]);
            }
            transaction.show(currentFragment);
            transaction.commitAllowingStateLoss();

            // Clicking the last tab (position 3) switches to it and also toggles the sort popup.
            // Clicking it again while the popup is open closes it.
            if (position == titles.size() - 1) {
                showBargainMessageSortPopWindow();
            }
        });

        // No restored child is visible, so fall back to the first tab.
        if (!hasVisible) {
            showFragment(fragments);
        }
    }


    /**
     * Toggles the sort popup anchored on the title row. A chosen sort is saved in
     * selectedSortName, which preselects it next time, and is passed to the current list fragment.
     */
    public void showBargainMessageSortPopWindow() {
        if (binding == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (bargainMessageSortPopWindow != null && bargainMessageSortPopWindow.isShowing()) {
            // A second call while the popup is open closes it and returns without reopening it.
            bargainMessageSortPopWindow.dismiss();
            bargainMessageSortPopWindow = null;
            return;
        }

        bargainMessageSortPopWindow = new BargainMessageSortPopWindow(getActivity(), selectedSortName);

        // 以标题栏为锚点弹出
        bargainMessageSortPopWindow.showOnAnchor(binding.rvTitle, 2, 0, 0, 0);

        bargainMessageSortPopWindow.setOnItemSelected((sortName, sortType) -> {
            selectedSortName = sortName;
            // The sort applies to whichever fragment is current when the choice is made.
            if (currentFragment instanceof BargainListMsgFragment) {
                ((BargainListMsgFragment) currentFragment).onMsgSortSelected(sortName, sortType);
            }
            return null;
        });

        bargainMessageSortPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Turns the arrow back down and clears the field, so the next call opens a fresh
                // popup.
                mAdapter.setExpand(false);
                bargainMessageSortPopWindow = null;
            }
        });

        // Turns the last title's arrow up. The adapter shows it pointing up only while that title
        // is selected.
        mAdapter.setExpand(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One-shot flag. It is cleared before switching so that later resumes do not jump again.
        if (MemoryManagerUtils.getInstance().isNeedJumpToBargainTab()) {
            try {
                MemoryManagerUtils.getInstance().setNeedJumpToBargainTab(false);
                // currentFragment is only set after fragments exists, so a non-null
                // currentFragment also means fragments is built.
                if (currentFragment != null && currentFragment != fragments.get(0)) {
                    mAdapter.setSelected(0);
                    showFragment(fragments);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 切换到「买家」tab（index=1），并滚动列表到顶部。
     */
    public void switchToBuyerTab(String priceAmount) {
        // Forces setup so the switch works even if this page has not been shown yet.
        initViewIfNeeded();
        if (getActivity() == null || fragments == null || fragments.size() <= 1) {
            return;
        }

        Fragment buyerTab = fragments.get(1);

        // Both branches end with buyerTab visible, and it is then scrolled to the top.
        if (currentFragment != null && currentFragment == buyerTab) {
            // 已经是买家tab，直接滚动到顶部
        } else {
            // 切换到「买家」tab
            mAdapter.setSelected(1);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // Flushing first keeps isAdded() accurate, so the buyer list is not added twice under
            // tag BargainList_1.
            fragmentManager.executePendingTransactions();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = buyerTab;
            if (!currentFragment.isAdded()) {
                transaction.add(binding.fLayout.getId(), currentFragment, FRAGMENT_TAGS[1]);
            }
            transaction.show(currentFragment);
            transaction.commitAllowingStateLoss();
        }

        // 滚动列表到顶部
        if (buyerTab instanceof BargainListMsgFragment) {
            ((BargainListMsgFragment) buyerTab).scrollToTop();
        }
    }

    /**
     * Always shows index 0 of the given list and does not change the title selection itself, so
     * callers call setSelected(0) first.
     */
    private void showFragment(List<Fragment> fragments) {
        if (getActivity() == null) {
            return;
        }

        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // 先执行挂起的 FragmentTransaction
            fragmentManager.executePendingTransactions();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = fragments.get(0);
            if (!currentFragment.isAdded()) {
                transaction.add(binding.fLayout.getId(), currentFragment, FRAGMENT_TAGS[0]);
            }
            transaction.show(currentFragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Exceptions from the transaction are logged, not rethrown.
            MLog.e(e.getMessage());
        }
    }
}
