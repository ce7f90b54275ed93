/*
 * initUi turns the list-type argument into conversation types and wires the adapter,
 * pull-to-refresh and load-more, and initData registers the IM receive listener and runs the first
 * reload. reload asks for bargain history on the all-chats list only, then calls getNewRongMsgList
 * for those types. The showList and showSkeletonOrNoData results stop the spinners and either fill
 * the adapter or switch the state layout. onDestroyView drops the IM listener and every Messenger
 * subscription.
 */
package com.evsatro.msg.ui.newListMsg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.utils.EnumerationUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.BargainReadUpdateBean;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.FragmentNewMsgsBinding;
import com.evsatro.msg.entity.AListOfBargainingMessagesBean;
import com.evsatro.msg.ui.bargainMsg.DialogBargainingBox;
import com.evsatro.msg.ui.fragment.msgv2.list.MsgListV2Adapter;
import com.evsatro.msg.ui.view.MsgItemOptionsPopup;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * One list of the Messages tab: all chats (with the bargain sessions), private chats (with the
 * smart-service groups) or trade groups, by the argument "msg_list_type" (EnumerationUtils.MSG_LIST).
 * It reloads when a message arrives or the screen comes back; a tap opens the chat or the bargain,
 * a long press offers pin and remove.
 */
public class MsgListThreeFragment extends BaseFragment<FragmentNewMsgsBinding, NewMsgListThreeViewModel> {

    /**
     * Key shared by newInstance, which writes it, and initUi, which reads it back from the
     * arguments.
     */
    private static final String MSG_LIST_TYPE = "msg_list_type";

    /**
     * Created in initUi, so it is null until then; onResume checks for that before reloading.
     */
    public MsgListV2Adapter mAdapter;
    /**
     * Null when no arguments were set; null matches no constant, so it gets all types and no
     * bargain history.
     */
    private String msgListType;
    /**
     * Set once in initUi and passed unchanged to every load and load-more call, so it must be set
     * before initData's first reload.
     */
    private Conversation.ConversationType[] conversationTypes;
    /**
     * True only between a pull-to-refresh and the next list from showList, which passes it to
     * setData and then clears it.
     */
    private boolean isRefreshing;

    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            // Reloads only when left reaches 0, so a burst of ten offline messages causes one
            // reload at the end rather than ten.
            if (left == 0) {
                reload();
            }
            return false;
        }
    };

    public static MsgListThreeFragment newInstance(String type) {
        MsgListThreeFragment fragment = new MsgListThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MSG_LIST_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_new_msgs;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        msgListType = getArguments() != null ? getArguments().getString(MSG_LIST_TYPE) : null;
        if (EnumerationUtils.MSG_LIST.PRIVATE_CHAT.getValue().equals(msgListType)) {
            conversationTypes = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
        } else if (EnumerationUtils.MSG_LIST.GROUP_CHATS.getValue().equals(msgListType)) {
            conversationTypes = new Conversation.ConversationType[]{Conversation.ConversationType.GROUP};
        } else {
            // ALL_CHATS, null and any unknown value land here; PRIVATE_CHAT differs only in
            // listing PRIVATE first.
            conversationTypes = new Conversation.ConversationType[]{Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE};
        }

        mAdapter = new MsgListV2Adapter();
        binding.rcChatLists.setItemAnimator(null);
        binding.rcChatLists.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rcChatLists.setAdapter(mAdapter);
        mAdapter.setOnItemInteractionListener(new MsgListV2Adapter.OnItemInteractionListener() {
            @Override
            public void onItemClick(int position, @NonNull NewMsgListThreeBean item) {
                handleItemClick(item);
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
                if (isEmpty) {
                    binding.clBg.showEmpty(R.mipmap.pic_message_list_empty, "啥也没有要你何用！");
                } else {
                    binding.clBg.showContent();
                }
            }
        });

        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            isRefreshing = true;
            reload();
        });
        // Load-more asks only for more IM conversations; bargain history is fetched by reload
        // alone.
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> viewModel.getLastRongMsgList(conversationTypes));
        // The loading view stays until showSkeletonOrNoData or the adapter's onDataEmpty switches
        // the state layout.
        binding.clBg.showLoading(R.layout.view_loading_msg_list);
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the removal in onDestroyView; without that removal, every new view would add
        // another listener.
        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener);
        reload();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.showList.observe(this, list -> {
            // Both spinners are stopped because either a refresh or a load-more may have started
            // this result.
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            mAdapter.setData(list, isRefreshing);
            isRefreshing = false;
        });
        viewModel.showSkeletonOrNoData.observe(this, state -> {
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            // State 1 shows the empty picture and state 2 the content; null or any other number
            // leaves the current state, e.g. the loading view.
            if (state != null && state == 1) {
                binding.clBg.showEmpty(R.mipmap.pic_message_list_empty, "啥也没有要你何用！");
            } else if (state != null && state == 2) {
                binding.clBg.showContent();
            }
        });
        // All three subscriptions are keyed to this fragment, so the single unregister in
        // onDestroyView removes them together.
        Messenger.getDefault().register(this, "remove_bargain_msg", NewMsgListThreeBean.class, item -> {
            if (item != null) mAdapter.delItem(item);
        });
        Messenger.getDefault().register(this, "remove_bargain_box_msg", DeleteTheBoxSessionBean.class, bean -> {
            if (bean != null) mAdapter.delBoxItem(bean.getGoodsNo(), bean.getSessionId());
        });
        // The Boolean payload is ignored; any message clears the bargain red dots.
        Messenger.getDefault().register(this, "clear_bargain_msg_red_dot", Boolean.class, b -> mAdapter.delMsgRedDot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty adapter is left alone, so resuming before anything has loaded adds no second
        // request to the one initData started.
        if (mAdapter != null && !mAdapter.getData().isEmpty()) {
            reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveListener);
        Messenger.getDefault().unregister(this);
    }

    private void reload() {
        // Bargain history comes only for ALL_CHATS; the IM request below runs for every list type.
        if (EnumerationUtils.MSG_LIST.ALL_CHATS.getValue().equals(msgListType)) {
            viewModel.getNewHistoryBargain();
        }
        viewModel.getNewRongMsgList(conversationTypes);
    }

    private void handleItemClick(NewMsgListThreeBean item) {
        // Bargain rows take precedence: one bargain opens directly, several open the box dialog,
        // and the return keeps the chat from opening too.
        if (item.getmHistoryBargainList() != null && !item.getmHistoryBargainList().isEmpty()) {
            if (item.getmHistoryBargainList().size() == 1) {
                openBargain(item.getmHistoryBargainList().get(0));
            } else {
                new DialogBargainingBox(requireContext(), item).show();
            }
            return;
        }
        Conversation conversation = item.getConversation();
        // A row with no conversation, or with one that is neither private nor group, does nothing.
        if (conversation == null) return;
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            RongIM.getInstance().startPrivateChat(mContext, item.getTargetId(), conversation.getConversationTitle());
        } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            RongIM.getInstance().startGroupChat(mContext, item.getTargetId(), conversation.getConversationTitle());
        }
    }

    private void openBargain(AListOfBargainingMessagesBean bargain) {
        // The red dot is cleared and remove_read_msg is broadcast only when something is unread;
        // navigation happens either way.
        if (bargain.getUnreadMessageCount() > 0) {
            mAdapter.delBargainMsgRedDot(bargain.getSessionId());
            Messenger.getDefault().send(new BargainReadUpdateBean(bargain.getSessionId(), bargain.getGoodsNo()), "remove_read_msg");
        }
        RouterActivityNavigation.navigateBargainCenterPage(bargain.getSessionId(), bargain.getGoodsNo());
    }

    private void showOptions(NewMsgListThreeBean item, View anchorView) {
        MsgItemOptionsPopup popup = new MsgItemOptionsPopup(mContext, item, true);
        popup.setConversationOptionListener(new MsgItemOptionsPopup.IConversationOptionListener() {
            @Override
            public void onHideConversation(NewMsgListThreeBean curConversationItem) {
                popup.dismiss();
                // Uses the captured item, not curConversationItem. Bargain rows are removed
                // through the view model by target id and never reach the IM removal below.
                if (item.getmHistoryBargainList() != null && !item.getmHistoryBargainList().isEmpty()) {
                    viewModel.setBargainMsgRemove(item.getTargetId(), item);
                    return;
                }
                Conversation conversation = item.getConversation();
                if (conversation == null) return;
                // The IM removal gets no callback, and the row is dropped from the list at once
                // without waiting for its result.
                IMCenter.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), null);
                viewModel.delItemMsg(item);
            }

            @Override
            public void onPinConversation(NewMsgListThreeBean curConversationItem, boolean isCurrentlyPinned) {
                popup.dismiss();
                Conversation conversation = item.getConversation();
                if (conversation == null) return;
                // Toggles the pinned state; the list reloads only on success, and an error leaves
                // it as it was.
                IMCenter.getInstance().setConversationToTop(conversation.getConversationType(), conversation.getTargetId(),
                        !isCurrentlyPinned, false, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                reload();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
            }
        });
        // Dismissal by any path resets the adapter's long-pressed position to -1.
        popup.setOnDismissListener(() -> mAdapter.setItemLongPressedPosition(-1));
        popup.show(anchorView);
    }
}
