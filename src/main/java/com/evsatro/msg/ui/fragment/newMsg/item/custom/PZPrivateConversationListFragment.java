/*
 * Shows the private conversation list behind a loading placeholder, switching to content when
 * PrivateConversationListViewModel delivers a list or a null-list signal. subscribeUi creates that
 * view model, requests the list and observes three streams: the list, the null signal and refresh
 * events. Each list goes to the adapter, after which GROUP and PRIVATE target ids missing from
 * MsgModuleInit are added, private ones with status -1. The optional listener is called after each
 * list and each refresh event, and a long press shows a single remove option unless a configured
 * behaviour listener takes it.
 */
package com.evsatro.msg.ui.fragment.newMsg.item.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evsatro.core.base.AppManager;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgModuleInit;
import com.evsatro.res.progressview.ProgressLinearLayout;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表
 */
public class PZPrivateConversationListFragment extends PrivateConversationListFragment {
    /**
     * Superclass root cast to ProgressLinearLayout; the observers use it to leave the loading
     * state, so onCreateView must have set it first.
     */
    private ProgressLinearLayout progressLinearLayout;
    /**
     * Optional callback, null until setListener; each use is guarded.
     */
    private OnRefreshStateChangedListener listener ;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        progressLinearLayout = (ProgressLinearLayout) super.onCreateView(inflater,container,savedInstanceState);
        // Loading stays visible until a list or the null-list signal arrives.
        progressLinearLayout.showLoading(R.layout.view_loading_msg_list);

        return progressLinearLayout;
    }

    @Override
    protected ConversationListAdapter onResolveAdapter() {
        // Fills the inherited mAdapter, shared with the observer and the long-press handler.
        mAdapter = new ConversationListAdapter();
        //添加空布局
        mAdapter.setEmptyView(R.layout.custom_msg_list_empty_view);
        return mAdapter;
    }

    @Override
    protected void subscribeUi() {
        // ViewModelProvider(this) scopes the view model to this fragment instance.
        mConversationListViewModel =
                new ViewModelProvider(this).get(PrivateConversationListViewModel.class);
        mConversationListViewModel.getConversationList(true,false);
        mConversationListViewModel
                .getConversationListLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        conversationList -> {
                            // The adapter is updated before the bookkeeping, so even a null list
                            // reaches it.
                            mAdapter.setDataCollection(conversationList);
                            //记录会话的群组id和私聊对象id

                            if(conversationList != null && conversationList.size() > 0){
                                // Each item is checked by type: GROUP adds its id to the group
                                // ids, PRIVATE adds it to the status map, anything else is
                                // ignored.
                                for (int i = 0; i < conversationList.size(); i++) {
                                    Conversation mCore = conversationList.get(i).mCore;
                                    String targetId = conversationList.get(i).mCore.getTargetId();
                                    if (Conversation.ConversationType.GROUP.equals(mCore.getConversationType())) {
                                        if(!MsgModuleInit.getGroupIds().contains(targetId)){
                                            MsgModuleInit.setGroupIds(targetId);
                                        }
                                    } else if (Conversation.ConversationType.PRIVATE.equals(mCore.getConversationType())) {
                                        if(!MsgModuleInit.getStatusMap().containsKey(targetId)){
                                            // -1 is written only for ids not yet in the map,
                                            // keeping any status set earlier.
                                            MsgModuleInit.setStatusMap(targetId,-1);
                                        }
                                    }
                                }
                            }

                            if(!progressLinearLayout.isContentCurrentState()){
                                progressLinearLayout.showContent();
                            }

                            if(listener != null ){
                                listener.conversationListChanged();
                            }

                        });

        // Ends loading when the view model reports no list, without changing the adapter.
        mConversationListViewModel.getmConversationListNullLiveData().observe(getViewLifecycleOwner(),
                s -> {
                    if(!progressLinearLayout.isContentCurrentState()){
                        progressLinearLayout.showContent();
                    }
                });


        mConversationListViewModel.getRefreshEventLiveData().observe(getViewLifecycleOwner(),
                event -> {
                    // LoadFinish ends load-more and RefreshFinish ends pull-to-refresh; other
                    // states change nothing on mRefreshLayout.
                    if (event.state.equals(RefreshState.LoadFinish)) {
                        mRefreshLayout.finishLoadMore();
                    } else if (event.state.equals(RefreshState.RefreshFinish)) {
                        mRefreshLayout.finishRefresh();
                    }

                        // Called for every refresh event, whatever its state.
                        if(listener != null ){
                        listener.refreshStateChanged();
                    }
                });

    }


    /**
     * Replaces any earlier listener; null turns callbacks off.
     */
    public void setListener(OnRefreshStateChangedListener listener) {
        this.listener = listener;
    }

    //点击事件
    @Override
    public void onItemClick(View view, ViewHolder viewHolder, int position) {
        // A click on any item closes ConversationActivity. The click is always passed on
        // to super.
        if(position >= 0 ){
            // Negative positions skip the close.
            AppManager.getAppManager().finishActivity("ConversationActivity");
        }
        super.onItemClick(view, viewHolder, position);
    }


    //长按事件
    @Override
    public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
        // Negative positions return false so the press is not consumed.
        if (position < 0) {
            return false;
        }
        // Captured for the dialog callback, which runs later when an option is picked.
        BaseUiConversation uiConversation = mAdapter.getItem(position);
        ConversationListBehaviorListener conversationListBehaviorListener =
                RongConfigCenter.conversationListConfig().getListener();

        // A behaviour listener returning true takes over the press and suppresses the dialog.
        if (conversationListBehaviorListener != null
                && conversationListBehaviorListener.onConversationLongClick(
                view.getContext(), view, uiConversation)) {
            return true;
        }
        // One option only, the remove text, so which is not checked in the callback.
        List<String> list = new ArrayList<>();
        list.add(view.getContext().getResources().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_remove));
        String[] items = list.toArray(new String[list.size()]);
        OptionsPopupDialog.newInstance(view.getContext(), items)
                .setOptionsPopupDialogListener(
                        new OptionsPopupDialog.OnOptionsItemClickedListener() {
                            @Override
                            public void onOptionsItemClicked(int which) {
                                // Removes by the captured conversation's type and target id; the
                                // adapter is not changed in this method.
                                IMCenter.getInstance()
                                        .removeConversation(
                                                uiConversation.mCore.getConversationType(),
                                                uiConversation.mCore.getTargetId(),
                                                null);
                            }
                        })
                .show();
        // The press counts as consumed once the dialog is shown.
        return true;
    }
}
