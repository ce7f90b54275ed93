/*
 * Shows the coupons that one game can use for an exposure, lets the user pick at most one, and
 * submits it. initParam injects the launch extras, and initData passes gameId and goodsNo to the
 * view model and starts the first load. Each liveEvent from the view model redraws either the list
 * or the empty state. The chosen coupon lives in couponEntity. The confirm button copies its code
 * into the view model and calls useExposure, and pull-to-refresh clears the choice before
 * reloading.
 */
package com.evsatro.other.ui.activity.coupon;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivitySelectExposureCouponBinding;
import com.evsatro.other.ui.adapter.SelectExposureCouponAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SelectExposureCouponActivity extends BaseActivity<ActivitySelectExposureCouponBinding, SelectExposureCouponViewModel> implements OnRefreshListener, OnLoadMoreListener, SelectExposureCouponAdapter.OnItemSelect {

    /**
     * The injector class assigns these three fields directly, so they cannot be private.
     */
    public long gameId;
    public String goodsNo;
    public String couponsCode;
    private SelectExposureCouponAdapter selectExposureCouponAdapter;
    /**
     * Holds the coupon currently selected, or null when none is; selectItem keeps it in step with
     * the isSelect flags on the items.
     */
    private CouponEntity couponEntity;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_exposure_coupon;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.refresh.setOnRefreshListener(this);
        binding.refresh.setOnLoadMoreListener(this);
        // Both gestures start disabled. refreshUIChange turns pull-to-refresh on once the first
        // load result arrives, and nothing in this class turns load-more on.
        binding.refresh.setEnableRefresh(false);
        binding.refresh.setEnableLoadMore(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        selectExposureCouponAdapter = new SelectExposureCouponAdapter(mContext);
        binding.recycler.setAdapter(selectExposureCouponAdapter);
        selectExposureCouponAdapter.setOnItemSelect(this);
        binding.btnSure.setOnClickListener(v -> {
            // With nothing selected, the click does nothing.
            if (couponEntity != null) {
                viewModel.couponsCode.set(couponEntity.getCouponsCode());
                viewModel.useExposure();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // These must be set before exposureList runs, because that call reads gameId from the view
        // model to build its request.
        viewModel.gameId.set(gameId);
        viewModel.goodsNo.set(goodsNo);
        viewModel.setContext(mContext);
        viewModel.exposureList();
    }

    @Override
    public void initViewObservable() {
        viewModel.liveEvent.observe(this, o -> {
            if (selectExposureCouponAdapter != null) {
                // The event fires on both success and failure. An empty or failed load shows the
                // empty state instead of the list; a load with coupons shows the list again.
                if (viewModel.listBeans != null && viewModel.listBeans.size() != 0) {
                    selectExposureCouponAdapter.setListBeans(viewModel.listBeans);
                    binding.FraProLinea.showContent();
                } else {
                    binding.FraProLinea.showEmpty(R.mipmap.img_order_empty, "\u8fd9\u91cc\u6ca1\u6709\u53ef\u7528\u5238\u54e6\uff5e");
                }
            }
            refreshUIChange();
        });
    }

    /**
     * Stops a pull-to-refresh that is in progress and enables the gesture that initUi left
     * disabled.
     */
    private void refreshUIChange() {
        if (binding.refresh.isRefreshing())
            binding.refresh.finishRefresh();
        binding.refresh.setEnableRefresh(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A reload replaces every CouponEntity, so an old selection would point at a stale object;
        // it is cleared before the request.
        couponEntity = null;
        viewModel.exposureList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void selectItem(int position) {
        for (int i = 0; i < viewModel.listBeans.size(); i++) {
            if (position == i) {
                if (viewModel.listBeans.get(i).isSelect()) {
                    viewModel.listBeans.get(i).setSelect(false);
                    couponEntity = null;
                } else {
                    viewModel.listBeans.get(i).setSelect(true);
                    couponEntity = viewModel.listBeans.get(i);
                }
            } else {
                viewModel.listBeans.get(i).setSelect(false);
            }
        }
        selectExposureCouponAdapter.setListBeans(viewModel.listBeans);
    }
}
