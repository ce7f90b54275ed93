/*
 * Screen where the user picks one coupon for an order. The view model fetches the coupons; this
 * activity splits them into a usable tab and an unusable tab and sends the chosen coupon back to
 * the caller. The calls run in this order: initParam injects the extras, initUi wires views and
 * adapters, initData copies the extras into the view model and starts the load, and liveEvent then
 * triggers dealData and turns pull-to-refresh on. Back, the title-bar back button and the confirm
 * button all finish with RESULT_OK and the current coupon under "data", or null if none is chosen.
 */
package com.evsatro.other.ui.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivitySelectCouponBinding;
import com.evsatro.other.ui.adapter.NotCanUseCouponAdapter;
import com.evsatro.other.ui.adapter.SelectCouponAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券
 */
public class SelectCouponActivity extends BaseActivity<ActivitySelectCouponBinding, SelectCouponViewModel>
        implements OnRefreshListener, OnLoadMoreListener, SelectCouponAdapter.OnItemSelect {


    private SelectCouponAdapter selectCouponAdapter;
    private NotCanUseCouponAdapter notCanUseCouponAdapter;

    /**
     * Rebuilt from viewModel.listBeans on each non-empty load; selectItem matches its position
     * against indices of canUseListBeans.
     */
    List<CouponEntity> canUseListBeans = new ArrayList<>();
    List<CouponEntity> notCanUseListBeans = new ArrayList<>();
    /**
     * Only 0 and 1 change anything in switchTab; the default of 0 shows the usable tab first.
     */
    private int canUse; //0 可用 1不可用
    /**
     * Sent back to the caller; it starts as echoCouponEntity when one was passed in.
     */
    private CouponEntity couponEntity; //选中的优惠卷


    public String goodsNo;  //商品编号

    public String compensationId;  //赔偿编号

    public long gameId;

    public CouponEntity echoCouponEntity;  //回显


    public String addIndemnityPrice;

    public String basicIndemnityPrice;

    public String price;

    @Override
    public void initParam() {
        // Must run before initData, which copies the injected fields into the view model.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_coupon;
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
                //选中事件通知
                Intent intent = new Intent();
                // Same result as the confirm button and the back key, so leaving the screen this
                // way also confirms the current choice.
                intent.putExtra("data", couponEntity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        //刷新
        binding.refresh.setOnRefreshListener(this);
        binding.refresh.setOnLoadMoreListener(this);
        // Refresh stays off until the first load reports back through refreshUIChange; load-more
        // is never turned on here.
        binding.refresh.setEnableRefresh(false);
        binding.refresh.setEnableLoadMore(false);
        binding.refresh1.setOnRefreshListener(this);
        binding.refresh1.setOnLoadMoreListener(this);
        binding.refresh1.setEnableRefresh(false);
        binding.refresh1.setEnableLoadMore(false);
        // Called before the adapters exist; it only touches the tab texts, underlines and
        // containers.
        switchTab();
        //设置 Adapter
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        selectCouponAdapter = new SelectCouponAdapter(mContext);
        binding.recycler.setAdapter(selectCouponAdapter);

        binding.notCanUseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        notCanUseCouponAdapter = new NotCanUseCouponAdapter(mContext);
        binding.notCanUseRecycler.setAdapter(notCanUseCouponAdapter);

        selectCouponAdapter.setOnItemSelect(this);

        binding.btnSure.setOnClickListener(v -> {
            //选中事件通知
            Intent intent = new Intent();
            intent.putExtra("data", couponEntity);
            setResult(Activity.RESULT_OK, intent);
            finish();

        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setContext(mContext);
        viewModel.goodsNo.set(goodsNo);
        viewModel.compensationId.set(compensationId);
        viewModel.basicIndemnityPrice.set(basicIndemnityPrice);
        viewModel.addIndemnityPrice.set(addIndemnityPrice);
        viewModel.price.set(price);
        // Preselects the coupon passed in, so confirming without a tap returns it unchanged.
        if (null != echoCouponEntity) {
            couponEntity = echoCouponEntity;
        }
        viewModel.echoCouponEntity.set(echoCouponEntity);
        viewModel.gameId.set(gameId);
        // Runs after all fields are set, because the request map is built from them.
        viewModel.orderList();
        binding.llCanBeUse.setOnClickListener(v -> {
            canUse = 0;
            switchTab();
        });
        binding.tvNotCanBeUse.setOnClickListener(v -> {
            canUse = 1;
            switchTab();
        });
    }

    /**
     * Styles the active tab darker, shows its underline and shows its list container while hiding
     * the other one.
     */
    private void switchTab() {
        if (canUse == 0) {
            binding.tvCanBeUse.setTextColor(Color.parseColor("#333333"));
            binding.tvNotCanBeUse.setTextColor(Color.parseColor("#666666"));
            binding.line1.setVisibility(View.VISIBLE);
            binding.line2.setVisibility(View.INVISIBLE);
            binding.FraProLinea.setVisibility(View.VISIBLE);
            binding.FraProLinea1.setVisibility(View.GONE);

        } else if (canUse == 1) {
            binding.tvCanBeUse.setTextColor(Color.parseColor("#666666"));
            binding.tvNotCanBeUse.setTextColor(Color.parseColor("#333333"));
            binding.line1.setVisibility(View.INVISIBLE);
            binding.line2.setVisibility(View.VISIBLE);
            binding.FraProLinea.setVisibility(View.GONE);
            binding.FraProLinea1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewObservable() {

        viewModel.liveEvent.observe(this, o -> {
            // An empty result skips dealData, so both tabs keep their previous lists and counts.
            if (viewModel.listBeans != null && viewModel.listBeans.size() != 0) {
                dealData(viewModel.listBeans);
            }
            refreshUIChange();
        });
    }

    /**
     * 分开可用和不可用
     *
     * @param listBeans
     */
    private void dealData(List<CouponEntity> listBeans) {
        if (canUseListBeans != null) {
            canUseListBeans.clear();
        }
        if (notCanUseListBeans != null) {
            notCanUseListBeans.clear();
        }
        // Counts that are shown in the tab titles; they equal the sizes of the two lists.
        int canUseIndex = 0;
        int notCanUseIndex = 0;
        for (CouponEntity couponEntity : listBeans) {
            if (couponEntity.isCanUse()) {
                canUseIndex++;
                canUseListBeans.add(couponEntity);
            } else {
                notCanUseIndex++;
                notCanUseListBeans.add(couponEntity);
            }
        }
        // An empty list shows the empty state and leaves that adapter's data as it was; a list
        // with coupons shows the list again.
        if (CollectionUtil.isNotEmpty(canUseListBeans)) {
            if (selectCouponAdapter != null) {
                selectCouponAdapter.setListBeans(canUseListBeans);
            }
            binding.FraProLinea.showContent();
        } else {
            binding.FraProLinea.showEmpty(R.mipmap.img_order_empty, "这里没有可用券哦～");
        }

        if (CollectionUtil.isNotEmpty(notCanUseListBeans)) {
            if (notCanUseCouponAdapter != null) {
                notCanUseCouponAdapter.setListBeans(notCanUseListBeans);
            }
            binding.FraProLinea1.showContent();
        } else {
            binding.FraProLinea1.showEmpty(R.mipmap.img_order_empty, "这里没有可用券哦～");
        }
        // For example, 3 usable and 2 unusable coupons give "可用券(3)" and "不可用(2)".
        binding.tvCanBeUse.setText("可用券" + "(" + canUseIndex + ")");
        binding.tvNotCanBeUse.setText("不可用" + "(" + notCanUseIndex + ")");

    }


    //刷新使可见
    private void refreshUIChange() {
        // Ends any pull-to-refresh in progress on either tab and turns refresh on for both,
        // whatever the load result was.
        if (binding.refresh.isRefreshing()) {
            binding.refresh.finishRefresh();
        }
        if (binding.refresh1.isRefreshing()) {
            binding.refresh1.finishRefresh();
        }
        binding.refresh.setEnableRefresh(true);
        binding.refresh1.setEnableRefresh(true);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull on either tab reloads the whole list, which is then split again.
        viewModel.orderList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Single choice with toggle: if item 2 is selected, tapping 2 clears it and sets couponEntity
     * to null; tapping 0 instead selects 0 and clears 2.
     */
    @Override
    public void selectItem(int position) {
        //返回data
        for (int i = 0; i < canUseListBeans.size(); i++) {
            if (position == i) {
                if (canUseListBeans.get(i).isSelect()) {
                    canUseListBeans.get(i).setSelect(false);
                    couponEntity = null;
                } else {
                    canUseListBeans.get(i).setSelect(true);
                    couponEntity = canUseListBeans.get(i);
                }
                continue;
            } else {
                canUseListBeans.get(i).setSelect(false);
            }
        }
        // Redraws the adapter with the same list so the tick marks follow the new flags.
        selectCouponAdapter.setListBeans(canUseListBeans);
        // A reload ticks this choice, not the coupon first passed in.
        viewModel.echoCouponEntity.set(couponEntity);
    }


    /**
     * 物理返回
     */
    @Override
    public void onBackPressed() {
        //选中事件通知
        Intent intent = new Intent();
        // The physical back key also returns RESULT_OK with the current choice.
        intent.putExtra("data", couponEntity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
