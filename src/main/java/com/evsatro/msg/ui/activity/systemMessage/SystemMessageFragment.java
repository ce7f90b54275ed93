/*
 * Shows one paged list of system notices backed by FragmentSystemMessageViewModel, and the
 * fragment drives the view model's page counter. Pull-to-refresh resets the counter to 1 and
 * load-more increments it; both then call getSystemMessage with the stored type. The view model
 * answers through three LiveData. contentType carries a status string, where empty means success.
 * mData carries the rows. readMsgLiveData carries the id of a notice marked read, which the
 * fragment copies onto the adapter's entities.
 */
package com.evsatro.msg.ui.activity.systemMessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.router.RouterActivityPath;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.FragmentSystemMessageBinding;
import com.evsatro.msg.entity.SystemMessageNewEntity;
import com.evsatro.msg.ui.adapter.SystemMessageItemAdapter;

/**
 * Paged system notices of one sysMsgType (argument "sysMsgType", empty for all), newest first. A
 * tap marks the notice read and opens its details.
 */
public class SystemMessageFragment extends BaseFragment<FragmentSystemMessageBinding, FragmentSystemMessageViewModel> {

    /**
     * Bundle key written by newInstance and read in initData.
     */
    public static final String SYS_MSG_TYPE = "sysMsgType";

    private SystemMessageItemAdapter adapter;
    /**
     * Empty by default, so a missing argument or key still gives the view model a non-null type.
     */
    private String sysMsgType = "";

    public static SystemMessageFragment newInstance(String sysMsgType) {
        SystemMessageFragment fragment = new SystemMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SYS_MSG_TYPE, sysMsgType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_system_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Covers a fragment created without newInstance or given a null type; either case keeps
        // the empty default.
        if (getArguments() != null && getArguments().getString(SYS_MSG_TYPE) != null) {
            sysMsgType = getArguments().getString(SYS_MSG_TYPE);
        }
        adapter = new SystemMessageItemAdapter();
        binding.itemRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.itemRecycler.setAdapter(adapter);

        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            // The page is set on the view model before the request because getSystemMessage takes
            // only the type.
            viewModel.page = 1;
            viewModel.getSystemMessage(sysMsgType);
        });
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page: page 2 after the first load, then 3.
            viewModel.page++;
            viewModel.getSystemMessage(sysMsgType);
        });
        adapter.setOnItemClickListener((entity, pos) -> {
            // Only unread notices send a read request. The row changes later, when readMsgLiveData
            // sends the id back.
            if (!entity.isRead()) {
                viewModel.readMsg(entity.getId());
            }
            // Opens the details whether or not a read request was sent, passing the notice id as
            // the int extra "id".
            ARouter.getInstance().build(RouterActivityPath.Msg.PAGER_OTHER_SYSTEM_MESSAGE)
                    .withInt("id", entity.getId())
                    .navigation();
        });
        // The loading state covers the first request until the contentType observer switches it to
        // content, empty or error.
        binding.linea.showLoading();
        viewModel.page = 1;
        viewModel.getSystemMessage(sysMsgType);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, s -> {
            // Both spinners stop on every result, whichever gesture started the request.
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            // A null or empty string means the page loaded. Anything else is either the no-data
            // marker or an error text.
            if (!TextUtils.isEmpty((String) s)) {
                if (s.equals("暂无相关数据")) {
                    // Shows the empty view only when no page count is known (totalPages 0) or the
                    // page is within range. For example, with totalPages 3, a page-4 load-more
                    // keeps the current rows instead of blanking them.
                    if (viewModel.totalPages == 0 || viewModel.page <= viewModel.totalPages) {
                        binding.linea.showEmpty(R.mipmap.img_order_empty, "暂无相关数据");
                    }
                } else {
                    // The error text becomes the message, and its retry button reloads from page
                    // 1.
                    binding.linea.showError((String) s, "刷新", view -> {
                        viewModel.page = 1;
                        viewModel.getSystemMessage(sysMsgType);
                    });
                }
            } else {
                binding.linea.showContent();
                // Load-more stays on only while pages remain: page 2 of 3 allows it, page 3 of 3
                // turns it off.
                binding.rcRefresh.setEnableLoadMore(viewModel.page < viewModel.totalPages);
            }
        });
        viewModel.mData.observe(this, entities -> {
            // A null list is ignored, so the adapter keeps its rows.
            if (entities != null) adapter.setData(entities);
        });
        viewModel.readMsgLiveData.observe(this, id -> {
            for (SystemMessageNewEntity entity : adapter.getData()) {
                // Updates the adapter's own entity objects, so a later tap on that row sends no
                // further read request.
                if (entity.getId() == id) {
                    entity.setRead(true);
                }
            }
        });
    }
}
