/*
 * Shows one business scope's coupon list with pull-to-refresh and paging, loading lazily: the
 * first request runs only once the page is both created and visible. The host activity calls
 * updateCouponStatus when the status filter changes; a visible page refetches at once, and a
 * hidden one sets a flag that loadRefresh consumes when it becomes visible. Results arrive through
 * the view model's liveEvent, whose observer shows the list or an empty state and then enables
 * refresh and load-more based on the reported total.
 */
package com.evsatro.other.ui.activity.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.FragmentMyCouponBinding;
import com.evsatro.other.ui.adapter.CouponListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MyCouponFragment extends BaseFragment<FragmentMyCouponBinding, MycouponFragmentViewModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Status filter as a string, 0 until the activity sends another value.
     */
    private String couponsStatus = "0";
    private String scopeBusiness;
    private CouponListAdapter couponListAdapter;
    private boolean isRefresh = false;

    /**
     * The scope goes into the arguments bundle, which the framework keeps across fragment
     * re-creation; initParam reads it back.
     */
    public static MyCouponFragment newInstance(String scopeBusiness) {
        Bundle args = new Bundle();
        args.putString("scopeBusiness", scopeBusiness);
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        if (getArguments() != null) {
            scopeBusiness = getArguments().getString("scopeBusiness");
        }
    }

    public void updateCouponStatus(String couponsStatus) {
        this.couponsStatus = couponsStatus;
        // Paging restarts at page one for the new status, whether the fetch happens now or later
        // through loadRefresh.
        viewModel.page = 1;
        if (isVisibleToUser && isCreated) {
            viewModel.orderList(this.couponsStatus, scopeBusiness);
        } else {
            isRefresh = true;
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks the view as created; load and updateCouponStatus both require this flag before
        // requesting.
        isCreated = true;
        return R.layout.fragment_my_coupon;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        binding.refresh.setOnRefreshListener(this);
        binding.refresh.setOnLoadMoreListener(this);
        // Both gestures stay off until the first result arrives, when refreshUIChange turns them
        // on.
        binding.refresh.setEnableRefresh(false);
        binding.refresh.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        couponListAdapter = new CouponListAdapter(mActivity);
        couponListAdapter.setScopeBusiness(scopeBusiness);
        binding.recycler.setAdapter(couponListAdapter);
        couponListAdapter.setOnCouponItemListener(new CouponListAdapter.ICouponItemListener() {
            @Override
            public void jumpGoodsDetailPage(String goodsId) {
                viewModel.jumpGoodsDetailPage(goodsId);
            }
        });
    }


    @Override
    public void initData() {
        load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility is stored first because load and loadRefresh, called next, both check it.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
        loadRefresh();
    }

    private void load() {
        // hasLoaded stops this first fetch from repeating on later visibility changes; after it,
        // fetches come from refresh, paging or status changes.
        if (isVisibleToUser && !hasLoaded && isCreated) {
            binding.FraProLinea.showContent();
            hasLoaded = true;
            viewModel.orderList(couponsStatus, scopeBusiness);
        }
    }

    private void loadRefresh() {
        // Runs a refresh left pending by a status change that arrived while hidden, scrolling back
        // to the top and restarting at page one.
        if(isRefresh && isVisibleToUser){
            binding.recycler.scrollToPosition(0);
            isRefresh = false;
            viewModel.page =1;
            viewModel.orderList(couponsStatus, scopeBusiness);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        binding.recycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void initViewObservable() {
        viewModel.liveEvent.observe(this, o -> {
            if(couponListAdapter!=null){
                // A null or empty list shows the empty state with its image and message and leaves
                // the adapter's previous list untouched.
                if(viewModel.listBeans == null || viewModel.listBeans.size()==0){
                    binding.FraProLinea.showEmpty (R.mipmap.img_order_empty,"这里没有可用券哦～");
                }else{
                    binding.FraProLinea.showContent();
                    couponListAdapter.setListBeans(viewModel.listBeans);
                }
            }
            refreshUIChange();
        });
    }

    private void refreshUIChange() {
        if (binding.refresh.isRefreshing()) {
            binding.refresh.finishRefresh();
        }if (binding.refresh.isLoading()) {
            binding.refresh.finishLoadMore();
        }
        binding.refresh.setEnableRefresh(true);

        // Load-more stays on only while fewer items are held than the reported total; 20 of 45
        // enables it, 45 of 45 disables it.
        if(viewModel.listBeans.size()<viewModel.total){
            binding.refresh.setEnableLoadMore(true);
        }else{
            binding.refresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page with the current status and scope; the adapter is updated when
        // liveEvent fires.
        viewModel.page ++;
        viewModel.orderList(couponsStatus, scopeBusiness);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page one with the current status and scope.
        viewModel.page=1;
        viewModel.orderList(couponsStatus, scopeBusiness);
    }
}
