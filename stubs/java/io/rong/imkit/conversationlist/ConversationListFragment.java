// Stand-in for the IM kit's ConversationListFragment: the user's conversations from the layout
// rc_conversationlist_fragment, pull down to refresh, pull up for more; a tap opens the conversation, a long
// press offers to remove it from the list.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;

public class ConversationListFragment extends Fragment implements BaseAdapter.OnItemClickListener {
    protected ConversationListAdapter mAdapter;
    protected ConversationListViewModel mConversationListViewModel;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mList;
    private final List<View> headerViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_conversationlist_fragment, container, false);
        mRefreshLayout = view.findViewById(R.id.rc_refresh);
        mList = view.findViewById(R.id.rc_conversation_list);
        mAdapter = onResolveAdapter();
        mAdapter.setItemClickListener(this);
        for (View header : headerViews) mAdapter.addHeaderView(header);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeUi();
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(layout -> mConversationListViewModel.getConversationList(false, true));
            mRefreshLayout.setOnLoadMoreListener(layout -> mConversationListViewModel.getConversationList(true, true));
        }
    }

    /** A view shown above the conversations (kept until the list exists). */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (mAdapter != null) mAdapter.addHeaderView(view);
    }

    protected ConversationListAdapter onResolveAdapter() {
        return new ConversationListAdapter();
    }

    protected void subscribeUi() {
        mConversationListViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        mConversationListViewModel.getConversationList(false, false);
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), list -> mAdapter.setDataCollection(list));
        mConversationListViewModel.getRefreshEventLiveData().observe(getViewLifecycleOwner(), event -> {
            if (mRefreshLayout == null) return;
            if (event.state == RefreshState.LoadFinish) mRefreshLayout.finishLoadMore();
            else mRefreshLayout.finishRefresh();
        });
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        BaseUiConversation item = mAdapter.getItem(position);
        if (item == null) return;
        RouteUtils.routeToConversationActivity(view.getContext(), item.mCore.getConversationType(), item.mCore.getTargetId());
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        BaseUiConversation item = mAdapter.getItem(position);
        if (item == null) return false;
        // The long-press dialog offers only a remove option here, so the listener ignores which
        // option was picked. The kit's dialog also offers to pin or unpin the conversation.
        String remove = view.getContext().getString(R.string.rc_conversation_list_dialog_remove);
        OptionsPopupDialog.newInstance(view.getContext(), new String[]{remove})
                .setOptionsPopupDialogListener(which -> IMCenter.getInstance().removeConversation(
                        item.mCore.getConversationType(), item.mCore.getTargetId(), null))
                .show();
        return true;
    }
}
