/*
 * Shows the group conversation list behind a loading placeholder and switches to content once the
 * view model delivers a list or a null-list signal. subscribeUi gets
 * GroupConversationListViewModel and asks it for the list. On each delivery it feeds the adapter,
 * then registers group and private target ids that MsgModuleInit does not hold yet, giving private
 * ones status -1. The optional OnRefreshStateChangedListener hears every list delivery and refresh
 * event. A long press offers one remove option unless a configured behaviour listener consumes it.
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
public class PZGroupConversationListFragment extends GroupConversationListFragment {

    /**
     * Root view from the superclass; the cast throws ClassCastException unless that root is a
     * ProgressLinearLayout, and the observers need it set before they fire.
     */
    private ProgressLinearLayout progressLinearLayout;
    /**
     * Null until setListener is called; every call site checks for null first.
     */
    private OnRefreshStateChangedListener listener ;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        progressLinearLayout = (ProgressLinearLayout) super.onCreateView(inflater,container,savedInstanceState);
        // The view starts in the loading state; only the two observers below switch it to content.
        progressLinearLayout.showLoading(R.layout.view_loading_msg_list);

        return progressLinearLayout;
    }

    @Override
    protected ConversationListAdapter onResolveAdapter() {
        mAdapter = new ConversationListAdapter();
        //添加空布局
        mAdapter.setEmptyView(R.layout.custom_msg_list_empty_view);
        return mAdapter;
    }

    @Override
    protected void subscribeUi() {
        mConversationListViewModel =
                new ViewModelProvider(this).get(GroupConversationListViewModel.class);
        mConversationListViewModel.getConversationList(true,false);
        // Observers are bound to the view lifecycle owner, so they stop once the fragment's view
        // is destroyed.
        mConversationListViewModel
                .getConversationListLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        conversationList -> {
                            // The adapter receives the list first, even a null or empty one; the
                            // id bookkeeping below skips those.
                            mAdapter.setDataCollection(conversationList);
                            //记录会话的群组id和私聊对象id

                            if(conversationList != null && conversationList.size() > 0){
                                // Example: a list with group G1 and private P1 adds G1 to the
                                // group ids and puts P1 with -1 into the status map; other
                                // conversation types are skipped.
                                for (int i = 0; i < conversationList.size(); i++) {
                                    Conversation mCore = conversationList.get(i).mCore;
                                    String targetId = conversationList.get(i).mCore.getTargetId();
                                    if (Conversation.ConversationType.GROUP.equals(mCore.getConversationType())) {
                                        if(!MsgModuleInit.getGroupIds().contains(targetId)){
                                            MsgModuleInit.setGroupIds(targetId);
                                        }
                                    } else if (Conversation.ConversationType.PRIVATE.equals(mCore.getConversationType())) {
                                        if(!MsgModuleInit.getStatusMap().containsKey(targetId)){
                                            // Only absent ids get -1, so a later delivery never
                                            // resets a status already stored.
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

        // The null-list signal only ends loading; the adapter keeps whatever it showed.
        mConversationListViewModel.getmConversationListNullLiveData().observe(getViewLifecycleOwner(),
                s -> {
                    if(!progressLinearLayout.isContentCurrentState()){
                        progressLinearLayout.showContent();
                    }
                });


        mConversationListViewModel.getRefreshEventLiveData().observe(getViewLifecycleOwner(),
                event -> {
                    // Only LoadFinish and RefreshFinish stop the load-more or refresh animation;
                    // other states leave mRefreshLayout untouched.
                    if (event.state.equals(RefreshState.LoadFinish)) {
                        mRefreshLayout.finishLoadMore();
                    } else if (event.state.equals(RefreshState.RefreshFinish)) {
                        mRefreshLayout.finishRefresh();
                    }

                    // The listener is told of every refresh event, not only the two finishing
                    // ones.
                    if(listener != null ){
                        listener.refreshStateChanged();
                    }
                });
    }


    public void setListener(OnRefreshStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view, ViewHolder viewHolder, int position) {
        // Only positions above zero close ConversationActivity; position 0 and negative positions
        // skip it, and every click still goes to super.
        if(position > 0 ){
            AppManager.getAppManager().finishActivity("ConversationActivity");
        }
        super.onItemClick(view, viewHolder, position);
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
        // A negative position returns false, leaving the press unconsumed.
        if (position < 0) {
            return false;
        }
        BaseUiConversation uiConversation = mAdapter.getItem(position);
        ConversationListBehaviorListener conversationListBehaviorListener =
                RongConfigCenter.conversationListConfig().getListener();

        // If a configured behaviour listener returns true it has handled the press, and no dialog
        // appears.
        if (conversationListBehaviorListener != null
                && conversationListBehaviorListener.onConversationLongClick(
                view.getContext(), view, uiConversation)) {
            return true;
        }
        // The dialog holds one entry, the remove text, so the callback ignores which.
        List<String> list = new ArrayList<>();
        list.add(view.getContext().getResources().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_remove));
        String[] items = list.toArray(new String[list.size()]);
        OptionsPopupDialog.newInstance(view.getContext(), items)
                .setOptionsPopupDialogListener(
                        new OptionsPopupDialog.OnOptionsItemClickedListener() {
                            @Override
                            public void onOptionsItemClicked(int which) {
                                // Removal uses the conversation captured at press time; this
                                // method itself does not touch the adapter.
                                IMCenter.getInstance()
                                        .removeConversation(
                                                uiConversation.mCore.getConversationType(),
                                                uiConversation.mCore.getTargetId(),
                                                null);
                            }
                        })
                .show();
        return true;
    }


}
