/*
 * Extends the IM kit's conversation list with a loading placeholder, a custom empty view and
 * shared bookkeeping of conversation targets. onCreateView shows the loading layout. subscribeUi
 * then loads conversations and switches to content on the first list or on the empty-list signal.
 * Each new list goes to the adapter, and its group and private target ids are recorded in
 * MsgModuleInit. An optional listener hears of every list change and every refresh event, and a
 * long press offers only a remove option.
 */
package com.evsatro.msg.ui.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class PZConversationListFragment extends ConversationListFragment {
    private ProgressLinearLayout progressLinearLayout;
    private OnRefreshStateChangedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on the parent's root view being a ProgressLinearLayout; the cast throws
        // otherwise.
        progressLinearLayout = (ProgressLinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        // The loading layout stays up until one of the observers in subscribeUi calls showContent.
        progressLinearLayout.showLoading(R.layout.view_loading_msg_list);
        return progressLinearLayout;
    }

    @Override
    protected ConversationListAdapter onResolveAdapter() {
        // Assigns the parent's mAdapter field, which the observers and onItemLongClick read.
        mAdapter = new ConversationListAdapter();
        // Shown by the adapter while it holds no conversations.
        mAdapter.setEmptyView(R.layout.custom_msg_list_empty_view);
        return mAdapter;

    }

    @Override
    protected void subscribeUi() {
        // Replaces the parent's subscription entirely, so the viewmodel is fetched here, and every
        // observer the list needs must be registered in this method.
        mConversationListViewModel =
                new ViewModelProvider(this).get(ConversationListViewModel.class);
        //加载会话
        mConversationListViewModel.getConversationList(true, false);
        //会话列表的数据监听
        mConversationListViewModel
                .getConversationListLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        list -> {
                            //设置到adapter中进行显示
                            mAdapter.setDataCollection(list);

                            // Group ids are added once each. Private targets get status -1 only
                            // when absent, so a reload never overwrites a status already stored.
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    Conversation mCore = list.get(i).mCore;
                                    String targetId = list.get(i).mCore.getTargetId();
                                    if (Conversation.ConversationType.GROUP.equals(mCore.getConversationType())) {
                                        if (!MsgModuleInit.getGroupIds().contains(targetId)) {
                                            MsgModuleInit.setGroupIds(targetId);
                                        }
                                    } else if (Conversation.ConversationType.PRIVATE.equals(mCore.getConversationType())) {
                                        if (!MsgModuleInit.getStatusMap().containsKey(targetId)) {
                                            MsgModuleInit.setStatusMap(targetId,-1);
                                        }
                                    }
                                }
                            }

                            // Checking first means later list updates do not switch a view that
                            // already shows its content.
                            if (!progressLinearLayout.isContentCurrentState()) {
                                progressLinearLayout.showContent();
                            }

                            if(listener!=null){
                                listener.conversationListChanged();
                            }
                        });

        //会话列表为空时的数据监听
        mConversationListViewModel
                .getmConversationListNullLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        s -> {
                            //列表为空时也切换到内容页面
                            if (!progressLinearLayout.isContentCurrentState()) {
                                // An empty result must also leave the loading state; otherwise the
                                // placeholder would stay up.
                                progressLinearLayout.showContent();
                            }
                        });
        // 监听Refresh的状态
        mConversationListViewModel
                .getRefreshEventLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        event -> {
                            // Each finish event ends the matching spinner on mRefreshLayout;
                            // events in other states only reach the listener.
                            if (event.state.equals(RefreshState.LoadFinish)) {
                                mRefreshLayout.finishLoadMore();
                            } else if (event.state.equals(RefreshState.RefreshFinish)) {
                                mRefreshLayout.finishRefresh();
                            }

                            // Fires for every refresh event, whatever its state.
                            if(listener!=null){
                                listener.refreshStateChanged();
                            }
                        });
    }

    public void setListener(OnRefreshStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view, ViewHolder viewHolder, int position) {
        // A negative position does nothing.
        if (position < 0)
            return;
        // Asks AppManager to finish the activity named ConversationActivity before the parent
        // handles the tap on the conversation.
        AppManager.getAppManager().finishActivity("ConversationActivity");
        super.onItemClick(view, viewHolder, position);
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
        if (position < 0) return false;
        BaseUiConversation mCurrentConversation = mAdapter.getItem(position);
        ConversationListBehaviorListener mConversationListBehaviorListener =
                RongConfigCenter.conversationListConfig().getListener();
        // A globally configured behavior listener can take over the long press; if it returns
        // true, the dialog is skipped.
        if (mConversationListBehaviorListener != null
                && mConversationListBehaviorListener.onConversationLongClick(
                view.getContext(), view, mCurrentConversation)) {
            return true;
        }
        List<String> items = new ArrayList<>();
        // There is one option, so which is always 0, but the title check keeps the handler correct
        // if more items are added.
        String remove = view.getContext().getResources().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_remove);
        items.add(remove);
        OptionsPopupDialog.newInstance(
                view.getContext(), items.toArray(new String[items.size()]))
                .setOptionsPopupDialogListener(
                        which -> {
                            String title = items.get(which);
                            if (title.equals(remove)) {
                                // The null callback means the outcome of the removal is not
                                // handled here.
                                IMCenter.getInstance().removeConversation(
                                        mCurrentConversation.mCore.getConversationType(),
                                        mCurrentConversation.mCore.getTargetId(), null);
                            }
                        })
                .show();
        // The long press is always consumed, so no click follows it.
        return true;
    }

    public interface OnRefreshStateChangedListener {
        void refreshStateChanged();

        void conversationListChanged();
    }
}
