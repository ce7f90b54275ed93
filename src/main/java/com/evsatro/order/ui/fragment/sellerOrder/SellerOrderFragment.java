/*
 * Shows one tab of a paged seller order list, filtered by goods status and query type and wrapped
 * in a refresh layout that supports pull-to-refresh and load-more. Arguments saved by newInstance
 * are read back in initParam, pushed into the view model in initUi and initData, and the first
 * orderList request is held back until the fragment is both created and visible. Each response
 * arrives through finishLoadingData, which closes any running refresh or load-more and picks the
 * content, empty or error view. Messenger events can either mark the list for a reload on the next
 * resume or start a search reload on the tab whose index matches.
 */
package com.evsatro.order.ui.fragment.sellerOrder;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentSellerOrderBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卖家订单
 */
public class SellerOrderFragment extends BaseFragment<FragmentSellerOrderBinding, SellerOrderViewModel> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Set by the switch message and consumed, then cleared, in onResume.
     */
    private boolean isRefresh = false;
    private String goodsStatus;
    /**
     * Identifies this tab, so a search message is applied only to the tab whose index matches.
     */
    private int index;
    private int queryType;
    private boolean onlyMe;

    public static SellerOrderFragment newInstance(String goodsStatus, int index, int queryType, boolean onlyMe) {
        Bundle args = new Bundle();
        args.putString("goodsStatus", goodsStatus);
        args.putInt("index", index);
        args.putInt("queryType", queryType);
        args.putBoolean("onlyMe", onlyMe);
        SellerOrderFragment fragment = new SellerOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        if (getArguments() != null) {
            goodsStatus = getArguments().getString("goodsStatus");
            index = getArguments().getInt("index");
            queryType = getArguments().getInt("queryType");
            onlyMe = getArguments().getBoolean("onlyMe", false);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the view as created so load() can run, and registers the messenger handlers before
        // any message can target this fragment.
        isCreated = true;
        registerMessenger();
        return R.layout.fragment_seller_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        viewModel.status.set(goodsStatus);
        viewModel.queryType.set(queryType);
        binding.fragmentSellerOrderRefresh.setOnRefreshListener(this);
        binding.fragmentSellerOrderRefresh.setOnLoadMoreListener(this);
        // Refresh and load-more stay disabled until the first response arrives; refreshUIChange
        // turns them on.
        binding.fragmentSellerOrderRefresh.setEnableRefresh(false);
        binding.fragmentSellerOrderRefresh.setEnableLoadMore(false);
        binding.fragmentSellerOrderRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item, including the first, gets an 8dp gap above it.
                rect.top = ConvertUtils.dp2px(8.0F);
            }
        });
    }

    @Override
    public void initData() {
        viewModel.onlyMe = onlyMe;
        load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, but load() only requests data the first time the
        // fragment is both visible and created.
        load();
    }

    public void refresh(String goodsCatalogueId,boolean isOnlyMe) {
        this.onlyMe = isOnlyMe;
        viewModel.onlyMe = isOnlyMe;
        // String concatenation turns a null id into the text "null" rather than passing null.
        viewModel.goodsCatalogueId.set(""+goodsCatalogueId);//商品名分类
        // The page is reset and the list scrolled to the top so the new filter starts from the
        // first page.
        viewModel.page = 1;
        binding.fragmentSellerOrderRecycler.scrollToPosition(0);
        viewModel.orderList();
    }

    private void load() {
        // hasLoaded is set before the request, so a later visibility change does not fire a second
        // initial load.
        if (isVisibleToUser && !hasLoaded && isCreated) {
            binding.fragmentSellerOrderProgress.showLoading();
            hasLoaded = true;
            viewModel.orderList();
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.finishLoadingData.observe(this, o -> {
            refreshUIChange();//页面刷新或加载 状态变更
            contentUIChange((String) o);//内容变更
        });
        viewModel.uc.refresh.observe(this, o -> {
            binding.fragmentSellerOrderRecycler.scrollToPosition(0);
            binding.fragmentSellerOrderRefresh.autoRefresh(100);
        });
    }

    private void refreshUIChange() {
        if (binding.fragmentSellerOrderRefresh.isRefreshing()) {
            binding.fragmentSellerOrderRefresh.finishRefresh();
        }
        if (binding.fragmentSellerOrderRefresh.isLoading()) {
            binding.fragmentSellerOrderRefresh.finishLoadMore();
        }
        binding.fragmentSellerOrderRefresh.setEnableRefresh(true);
        // Load-more stays on only while fewer items are loaded than the server total: 20 of 45
        // enables it, and 45 of 45 disables it.
        if (viewModel.goodsManageFragmentItemViewModels.size() < viewModel.total.intValue()) {
            binding.fragmentSellerOrderRefresh.setEnableLoadMore(true);
        } else {
            binding.fragmentSellerOrderRefresh.setEnableLoadMore(false);
        }
    }

    /**
     * 当前内容view的相应改变
     *
     * @param message 错误信息，为空表示加载成功
     */
    private void contentUIChange(String message) {
        if (StringUtils.isEmpty(message)) {
            if (viewModel.goodsManageFragmentItemViewModels.size() > 0) {
                binding.fragmentSellerOrderProgress.showContent();
            } else {
                binding.fragmentSellerOrderProgress.showEmpty(R.mipmap.img_order_empty,"这里还没有订单，快去首页看看吧");
            }
        } else {
            // A failure on the first page replaces the list with an error view that has a retry
            // button, which reloads the same page.
            if (viewModel.page.intValue() == 1) {
                binding.fragmentSellerOrderProgress.showError(message, "刷新", view -> {
                    binding.fragmentSellerOrderProgress.showLoading();
                    viewModel.orderList();
                });
            } else {
                // A failed later page is rolled back, so the next load-more asks for it again: if
                // page 3 fails, page returns to 2 and the next onLoadMore requests 3.
                viewModel.page--;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1.
        viewModel.page = 1;
        viewModel.orderList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request, and contentUIChange undoes this if the
        // request fails.
        viewModel.page++;
        viewModel.orderList();
    }

    public void registerMessenger() {
        //此界面开关
        Messenger.getDefault().register(this, "main_seller_order_list_switch", Boolean.class, aBoolean -> isRefresh = aBoolean);
        //搜索消息通知刷新
        Messenger.getDefault().register(this, "main_sell_order_search", JSONObject.class, jsonObject -> {
            ScreenUtils.hiddenKeyBoard(mActivity);
            try {
                // A missing key throws JSONException, which is caught below, so no refresh
                // happens.
                String searchCount = jsonObject.getString("searchCount");
                int index = jsonObject.getInt("index");
                int queryType = jsonObject.getInt("queryType");
                MLog.e("queryType====" + queryType);
                // queryType is applied before the index check, so it reaches every tab that
                // receives the message.
                viewModel.queryType.set(queryType);
                if (this.index == index) {
                    viewModel.searchTextCount.set(searchCount);
                    onRefresh(binding.fragmentSellerOrderRefresh);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab that is not visible keeps the flag and reloads only when it is resumed while
        // visible.
        if (isRefresh && isVisibleToUser) {
            binding.fragmentSellerOrderRefresh.autoRefresh(100);
            binding.fragmentSellerOrderRecycler.scrollToPosition(0);
            isRefresh = false;
            viewModel.page = 1;
            viewModel.orderList();
        }
    }

    @Override
    public void onDestroy() {
        // Both message tokens are released, so the messenger stops calling into a destroyed
        // fragment.
        Messenger.getDefault().unregister(this, "main_seller_order_list_switch");
        Messenger.getDefault().unregister(this, "main_sell_order_search");
        super.onDestroy();
    }
}
