/*
 * Shows one page of the buyer order list, fed by BuyerOrderViewModel and driven by a
 * pull-to-refresh layout. Loading is lazy: the first request runs only once the fragment is both
 * created and visible, as tracked by the inherited isCreated, isVisibleToUser and hasLoaded flags.
 * Messenger listeners registered when the view is inflated let other screens flag a reload, push a
 * search to this tab's index, or remove a deleted order; onDestroy unregisters them. The page
 * number lives in the view model: refresh resets it to 1, load more increments it, and a failed
 * later page steps it back.
 */
package com.evsatro.order.ui.fragment.buyerOrder;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentBuyerOrderBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyerOrderFragment extends BaseFragment<FragmentBuyerOrderBinding, BuyerOrderViewModel>
        implements OnRefreshListener, OnLoadMoreListener {

    /**
     * orderStatus is copied into viewModel.status in initUi. index identifies this tab when
     * matching search messages. onlyMe is forwarded to the view model before list requests.
     */
    private String orderStatus;
    private int index;
    private boolean onlyMe;
    /**
     * Set by the list switch message and consumed by loadRefresh, which clears it once the
     * fragment is visible.
     */
    private boolean isRefresh = false;

    public static BuyerOrderFragment newInstance(String orderStatus, int index, boolean onlyMe) {
        Bundle args = new Bundle();
        args.putString("orderStatus", orderStatus);
        args.putInt("index", index);
        args.putBoolean("onlyMe", onlyMe);
        BuyerOrderFragment fragment = new BuyerOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        if (getArguments() != null) {
            orderStatus = getArguments().getString("orderStatus");
            index = getArguments().getInt("index");
            onlyMe = getArguments().getBoolean("onlyMe", false);
        }
    }

    /**
     * Lets a parent reload with a new catalogue type and onlyMe flag. It resets to the first page
     * and scrolls to the top before requesting.
     */
    public void refresh(String type, boolean onlyMe) {
        this.onlyMe = onlyMe;
        viewModel.onlyMe = onlyMe;
        viewModel.goodsCatalogueId.set(type + "");
        viewModel.page = 1;
        binding.fragmentSellerOrderRecycler.scrollToPosition(0);
        viewModel.orderList();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isCreated is one of the three conditions load() checks before the first request.
        isCreated = true;
        registerMessenger();
        return R.layout.fragment_buyer_order;
    }

    @Override
    public void onDestroy() {
        // These keys must match the ones registered in registerMessenger.
        Messenger.getDefault().unregister(this, "main_buyer_order_list_switch");
        Messenger.getDefault().unregister(this, "main_buyer_order_search");
        Messenger.getDefault().unregister(this, "main_delete_buyer_order");
        super.onDestroy();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        viewModel.status.set(orderStatus);
        binding.fragmentBuyerOrderRefresh.setOnRefreshListener(this);
        binding.fragmentBuyerOrderRefresh.setOnLoadMoreListener(this);
        // Both gestures stay off until the first response arrives. refreshUIChange then enables
        // refresh, and enables load more only while items remain.
        binding.fragmentBuyerOrderRefresh.setEnableRefresh(false);
        binding.fragmentBuyerOrderRefresh.setEnableLoadMore(false);
        binding.fragmentSellerOrderRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                // Adds an 8dp gap above every item.
                outRect.top = ConvertUtils.dp2px(8);
            }
        });
    }

    @Override
    public void initData() {
        // onlyMe is set before load so that the first request already uses it.
        viewModel.onlyMe = onlyMe;
        load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility is stored before load and loadRefresh because both check it. The first time
        // the fragment becomes visible, the initial load runs; later visibility changes consume
        // any pending refresh flag.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
        loadRefresh();
    }

    private void load() {
        // If the visibility hint arrives before creation, the check fails and initData retries it
        // later. hasLoaded ensures the initial request and loading view happen only once.
        if (isVisibleToUser && !hasLoaded && isCreated) {
            binding.fragmentBuyerOrderProgress.showLoading();
            hasLoaded = true;
            viewModel.orderList();
        }
    }

    private void loadRefresh() {
        // This is called from both setUserVisibleHint and onResume. Clearing isRefresh before
        // requesting means each flag causes exactly one reload of page 1.
        if (isRefresh && isVisibleToUser) {
            binding.fragmentSellerOrderRecycler.scrollToPosition(0);
            isRefresh = false;
            viewModel.page = 1;
            viewModel.orderList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If this page fails, contentUIChange decrements page again, so the next load more asks
        // for the same page.
        viewModel.page++;
        viewModel.orderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.page = 1;
        viewModel.orderList();
    }

    @Override
    public void initViewObservable() {
        // The event carries an error message, which is empty on success. The refresh state is
        // updated before the content view.
        viewModel.uc.finishLoadingData.observe(this, o -> {
            refreshUIChange();
            contentUIChange((String) o);
        });
        // A refreshPage request from the view model scrolls to the top and reloads page 1.
        viewModel.uc.refreshPage.observe(this, o -> {
            binding.fragmentSellerOrderRecycler.scrollToPosition(0);
            onRefresh(binding.fragmentBuyerOrderRefresh);
        });
    }

    public void registerMessenger() {
        Messenger.getDefault().register(this, "main_buyer_order_list_switch", Boolean.class,
                isRefresh -> this.isRefresh = isRefresh);
        Messenger.getDefault().register(this, "main_buyer_order_search", JSONObject.class, jsonObject -> {
            // The keyboard is hidden in every tab, whether or not the index matches.
            ScreenUtils.hiddenKeyBoard(mActivity);
            try {
                // The payload needs searchCount and index. A missing key throws JSONException,
                // which is logged, and nothing refreshes. Only the tab whose index matches applies
                // the search; for example, a message for index 2 is ignored by tab 0.
                String searchCount = jsonObject.getString("searchCount");
                int orderIndex = jsonObject.getInt("index");
                if (index == orderIndex) {
                    viewModel.searchTextCount.set(searchCount);
                    onRefresh(binding.fragmentBuyerOrderRefresh);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        Messenger.getDefault().register(this, "main_delete_buyer_order", String.class, orderNo -> {
            //从列表中移除已删除的订单
            if (!StringUtils.isEmpty(orderNo)) {
                // With no list there is nothing to remove.
                if (viewModel.goodsManageFragmentItemViewModels == null) {
                    return;
                }

                // The removal runs on the UI thread when an activity exists. isAdded and the
                // binding check skip it if the fragment has gone by the time it runs.
                Runnable runnable = () -> {
                    if (isAdded() && binding != null) {
                        try {
                            for (int i = 0; i < viewModel.goodsManageFragmentItemViewModels.size(); i++) {

                                Object itemViewModel = viewModel.goodsManageFragmentItemViewModels.get(i);
                                // Rows of other item types, and rows without an entity, are
                                // skipped.
                                if (itemViewModel instanceof BuyerOrderItemViewModel) {
                                    BuyerOrderItemViewModel sellerOrderItemViewModel = (BuyerOrderItemViewModel) itemViewModel;
                                    if (sellerOrderItemViewModel.entity.get() == null)
                                        continue;
                                    if (StringUtils.equals(sellerOrderItemViewModel.entity.get().getOrderNo(), orderNo)) {
                                        // Only the first matching order is removed, and the loop
                                        // breaks at once, so shifting indexes after the removal
                                        // cannot cause a miss. The empty view appears when no
                                        // orders remain.
                                        viewModel.goodsManageFragmentItemViewModels.remove(i);
                                        if (viewModel.getOrderItemCount() == 0) {
                                            binding.fragmentBuyerOrderProgress.showEmpty(R.mipmap.img_order_empty, "这里还没有订单，快去首页看看吧");
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                if (mActivity != null) {
                    mActivity.runOnUiThread(runnable);
                } else {
                    runnable.run();
                }
            }
        });
    }


    /**
     * Whichever spinner is running is stopped, then the loaded count is compared with the server
     * total.
     */
    private void refreshUIChange() {
        if (binding.fragmentBuyerOrderRefresh.isRefreshing())
            binding.fragmentBuyerOrderRefresh.finishRefresh();
        if (binding.fragmentBuyerOrderRefresh.isLoading())
            binding.fragmentBuyerOrderRefresh.finishLoadMore();
        binding.fragmentBuyerOrderRefresh.setEnableRefresh(true);
        // For example, 20 loaded out of 35 keeps load more enabled. 35 out of 35 disables it and
        // shows the no-more row.
        if (viewModel.getOrderItemCount() < viewModel.total.intValue()) {
            binding.fragmentBuyerOrderRefresh.setEnableLoadMore(true);
            viewModel.setShowNoMore(false);
        } else {
            binding.fragmentBuyerOrderRefresh.setEnableLoadMore(false);
            viewModel.setShowNoMore(true);
        }
    }

    private void contentUIChange(String errorMessage) {
        // An empty message means success, which shows the list or the empty view depending on the
        // order count.
        if (StringUtils.isEmpty(errorMessage)) {
            if (viewModel.getOrderItemCount() > 0)
                binding.fragmentBuyerOrderProgress.showContent();
            else
                binding.fragmentBuyerOrderProgress.showEmpty(R.mipmap.img_order_empty, "这里还没有订单，快去首页看看吧");
        } else {
            // A failure on page 1 replaces the list with an error view whose 刷新 button reloads. On
            // a later page, page-- undoes onLoadMore's increment; for example, if page 3 fails,
            // page goes back to 2.
            if (viewModel.page == 1)
                binding.fragmentBuyerOrderProgress.showError(errorMessage, "刷新", v -> {
                    binding.fragmentBuyerOrderProgress.showLoading();
                    viewModel.orderList();
                });
            else viewModel.page--;
        }
    }

}
