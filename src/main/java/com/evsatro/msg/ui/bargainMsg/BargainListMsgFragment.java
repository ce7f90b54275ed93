/*
 * Drives one bargain message list through BargainListMsgViewModel. initUi passes the tab's type
 * and wires the MsgListV2Adapter and the refresh layout, initData requests the newest data, and
 * initViewObservable turns LiveData into adapter updates and empty or content states. The
 * isRefreshing flag ties a refresh request to the next showList delivery. Messenger events delete
 * rows, box entries or red dots, and all of them are unregistered in onDestroyView. Opening a
 * bargain with unread messages clears its count in the adapter and the view model and broadcasts
 * "remove_read_msg" before navigating.
 */
package com.evsatro.msg.ui.bargainMsg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.BargainReadUpdateBean;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.FragmentBargainListMsgBinding;
import com.evsatro.msg.entity.AListOfBargainingMessagesBean;
import com.evsatro.msg.ui.fragment.msgv2.list.MsgListV2Adapter;
import com.evsatro.msg.ui.newListMsg.DeleteTheBoxSessionBean;
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean;
import com.evsatro.msg.ui.view.MsgItemOptionsPopup;

/**
 * One list of the bargain tab, by the argument "msg_type" (0 all, 2 started by me, 1 received, 3
 * no longer valid, whose sort filter comes from the sort popup). Sessions are grouped by goods; a
 * tap opens the bargain centre, or the box of a goods' sessions; a long press offers pin and
 * remove.
 */
public class BargainListMsgFragment extends BaseFragment<FragmentBargainListMsgBinding, BargainListMsgViewModel> {

    /**
     * Bundle key written by newInstance and read in initUi.
     */
    private static final String MSG_TYPE = "msg_type";

    private MsgListV2Adapter mAdapter;
    /**
     * True from a refresh request until the next showList delivery, which passes it to setData and
     * then clears it.
     */
    private boolean isRefreshing;

    public static BargainListMsgFragment newInstance(int msgType) {
        BargainListMsgFragment fragment = new BargainListMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MSG_TYPE, msgType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bargain_list_msg;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        // Without arguments the type falls back to 0.
        viewModel.setSearchType(getArguments() != null ? getArguments().getInt(MSG_TYPE) : 0);
        mAdapter = new MsgListV2Adapter(true);
        // Without an item animator, in-place row updates such as clearing a red dot do not flash.
        binding.rvMsgList.setItemAnimator(null);
        binding.rvMsgList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvMsgList.setAdapter(mAdapter);
        mAdapter.setOnItemInteractionListener(new MsgListV2Adapter.OnItemInteractionListener() {
            @Override
            public void onItemClick(int position, @NonNull NewMsgListThreeBean item) {
                // A group with no bargains does nothing. One bargain opens directly; more than one
                // are listed in a DialogBargainingBox.
                if (item.getmHistoryBargainList() == null || item.getmHistoryBargainList().isEmpty()) return;
                if (item.getmHistoryBargainList().size() == 1) {
                    openBargain(item.getmHistoryBargainList().get(0));
                } else {
                    new DialogBargainingBox(requireContext(), item).show();
                }
            }

            @Override
            public void onBargainGroupMsgClick(@NonNull AListOfBargainingMessagesBean bargainMsgItem) {
                openBargain(bargainMsgItem);
            }

            @Override
            public boolean onItemLongPress(@NonNull NewMsgListThreeBean item, @NonNull View anchorView) {
                showOptions(item, anchorView);
                return true;
            }

            @Override
            public void onDataEmpty(boolean isEmpty) {
                // Emptiness reported by the adapter drives the same empty view that
                // showSkeletonOrNoData uses.
                if (isEmpty) {
                    binding.llRoot.showEmpty(R.mipmap.pic_message_list_empty, "暂无砍价消息");
                } else {
                    binding.llRoot.showContent();
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The flag is set before the request, so the showList that answers it reaches setData
            // as a refresh.
            isRefreshing = true;
            viewModel.getNewHistoryBargain();
        });
        // Load-more leaves isRefreshing false, so its result reaches setData with false.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getLastHistoryBargain());
        // A list-shaped loading layout stays up until showSkeletonOrNoData or the adapter's
        // onDataEmpty switches the state.
        binding.llRoot.showLoading(R.layout.view_loading_msg_list);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getNewHistoryBargain();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Stops both spinners on every delivery, since either gesture may have caused it. It then
        // resets the flag so that later lists are not treated as refreshes.
        viewModel.showList.observe(this, list -> {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            mAdapter.setData(list, isRefreshing);
            isRefreshing = false;
        });
        viewModel.showSkeletonOrNoData.observe(this, state -> {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Null-safe checks on the Integer: 1 shows the empty view and 2 shows the content. Any
            // other value only stops the spinners.
            if (state != null && state == 1) {
                binding.llRoot.showEmpty(R.mipmap.pic_message_list_empty, "暂无砍价消息");
            } else if (state != null && state == 2) {
                binding.llRoot.showContent();
            }
        });
        viewModel.bargainMsgTopResult.observe(this, result -> {
            // The result's message is shown either way. Only success reloads the list, so the new
            // pin order appears.
            Toaster.showShort(result.message);
            if (result.success) {
                viewModel.getNewHistoryBargain();
            }
        });
        // Registered against this fragment, so unregister(this) in onDestroyView removes all three
        // receivers.
        Messenger.getDefault().register(this, "remove_bargain_msg", NewMsgListThreeBean.class, item -> {
            if (item != null) mAdapter.delItem(item);
        });
        Messenger.getDefault().register(this, "remove_bargain_box_msg", DeleteTheBoxSessionBean.class, bean -> {
            if (bean != null) mAdapter.delBoxItem(bean.getGoodsNo(), bean.getSessionId());
        });
        Messenger.getDefault().register(this, "clear_bargain_msg_red_dot", Boolean.class, b -> mAdapter.delMsgRedDot());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, events arriving after the view is gone would reach the adapter and binding
        // of a destroyed view.
        Messenger.getDefault().unregister(this);
    }

    /**
     * The sort popup of the invalid tab: sortType filters it, and the list loads again.
     */
    public void onMsgSortSelected(String sortName, int sortType) {
        // The filter is set before the reload, so the reload already uses it.
        viewModel.setFilter(sortType);
        isRefreshing = true;
        viewModel.getNewHistoryBargain();
    }

    public void scrollToTop() {
        // Guarded because a host may call this while the fragment has no view.
        if (binding != null) {
            binding.rvMsgList.scrollToPosition(0);
        }
    }

    private void openBargain(AListOfBargainingMessagesBean bargain) {
        // Read-state updates happen only for sessions with unread messages; navigation happens
        // either way.
        if (bargain.getUnreadMessageCount() > 0) {
            mAdapter.delBargainMsgRedDot(bargain.getSessionId());
            viewModel.updateBargainMsgUnreadCountBySessionId(bargain.getSessionId(), 0);
            // Sent under "remove_read_msg" with the session id and goods number, for any receiver
            // registered elsewhere.
            Messenger.getDefault().send(new BargainReadUpdateBean(bargain.getSessionId(), bargain.getGoodsNo()), "remove_read_msg");
        }
        RouterActivityNavigation.navigateBargainCenterPage(bargain.getSessionId(), bargain.getGoodsNo());
    }

    private void showOptions(NewMsgListThreeBean item, View anchorView) {
        MsgItemOptionsPopup popup = new MsgItemOptionsPopup(mContext, item, false);
        popup.setConversationOptionListener(new MsgItemOptionsPopup.IConversationOptionListener() {
            @Override
            public void onHideConversation(NewMsgListThreeBean curConversationItem) {
                popup.dismiss();
                // Uses the long-pressed item captured by this method, not the curConversationItem
                // argument.
                viewModel.setBargainMsgRemove(item.getTargetId(), item);
            }

            @Override
            public void onPinConversation(NewMsgListThreeBean curConversationItem, boolean isCurrentlyPinned) {
                popup.dismiss();
                // Toggles the pin: a pinned session is unpinned and an unpinned one is pinned.
                // bargainMsgTopResult then reports the outcome.
                viewModel.setBargainMsgTop(item.getTargetId(), !isCurrentlyPinned);
            }
        });
        // Resets the long-pressed position to -1 however the popup closes, whether through an
        // option or an outside tap.
        popup.setOnDismissListener(() -> mAdapter.setItemLongPressedPosition(-1));
        popup.show(anchorView);
    }
}
