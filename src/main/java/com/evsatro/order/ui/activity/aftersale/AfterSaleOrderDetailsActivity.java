/*
 * Shows the details of one after-sale work order, identified by the "workOrderNo" extra. initData
 * asks the view model to fetch the order. initViewObservable reacts to two events:
 * orderDetailFinish triggers dataDeal, which reads the view model's stored entity and fills in the
 * price, the times and the process timeline; compensationList pushes coverage entries into their
 * adapter. Both adapters are created in initUi, and dataDeal and the observers use them. The
 * expand button toggles a flag that the process adapter uses to show either a short or a full
 * timeline.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityAfterSaleOrderDetailBinding;
import com.evsatro.order.ui.adapter.AfterSaleProcessAdapter;
import com.evsatro.order.ui.adapter.DetailInsuranceCoverageAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

/**
 * 售后的订单详情
 */
public class AfterSaleOrderDetailsActivity extends BaseActivity<ActivityAfterSaleOrderDetailBinding, AfterSaleOrderDetailsViewModel> {
    /**
     * Starts with the view model's compensationEntities and has its contents replaced through
     * setEntities each time compensationList fires with a non-empty list.
     */
    private DetailInsuranceCoverageAdapter detailInsuranceCoverageAdapter;
    private AfterSaleProcessAdapter afterSaleProcessAdapter;
    /**
     * Whether the process timeline is fully shown. It starts collapsed, changes only when the
     * expand button is clicked, and is handed to afterSaleProcessAdapter after every change.
     */
    private boolean isExpand = false;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale_order_detail;
    }
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public void initData() {
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        // Loads the after-sale details for the "workOrderNo" extra the screen was opened with; the
        // result comes back through uc.orderDetailFinish and uc.compensationList.
        viewModel.afterSaleDetails(getIntent().getStringExtra("workOrderNo"));
    }
    @Override
    public void initUi() {
        binding.afterSaleOrderDetailsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        //投保的保障项
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.insuranceCoverageRecycler.setLayoutManager(manager);
        // The adapter gets viewModel.compensationEntities as it is at this moment, which may still
        // be null; later data only arrives through setEntities.
        detailInsuranceCoverageAdapter = new DetailInsuranceCoverageAdapter(viewModel.compensationEntities, mContext);
        binding.insuranceCoverageRecycler.setAdapter(detailInsuranceCoverageAdapter);
        //售后进度
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.afterSaleRecycler.setLayoutManager(manager1);
        afterSaleProcessAdapter = new AfterSaleProcessAdapter(mContext);
        binding.afterSaleRecycler.setAdapter(afterSaleProcessAdapter);
        // Each click flips isExpand, swaps the label and the arrow icon together, and then passes
        // the new state to the adapter so the list is bound again.
        binding.afterSaleDetailsScheduleExpand.setOnClickListener(v -> {
            if (isExpand) {//变成折叠态
                isExpand = false;
                binding.afterSaleDetailsScheduleExpand.setText("点击展开");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_collapse_expand);
                // setCompoundDrawables draws nothing without bounds; sizing to the drawable's
                // minimum width and height keeps its natural size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.afterSaleDetailsScheduleExpand.setCompoundDrawables(null, null, drawable, null);
            } else {//变成展开态
                isExpand = true;
                binding.afterSaleDetailsScheduleExpand.setText("点击收起");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_collapse_collapse);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.afterSaleDetailsScheduleExpand.setCompoundDrawables(null, null, drawable, null);
            }
            afterSaleProcessAdapter.setExpand(isExpand);
        });
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //详情请求
        viewModel.uc.orderDetailFinish.observe(this, o -> dataDeal());
        // Only a non-null, non-empty list is passed on, so an empty result leaves whatever the
        // adapter already shows.
        viewModel.uc.compensationList.observe(this, o -> {
            if (viewModel.compensationEntities != null && viewModel.compensationEntities.size() > 0) {
                detailInsuranceCoverageAdapter.setEntities(viewModel.compensationEntities);
            }
        });
    }
    /**
     * Called after onResult has stored the entity and only then fired orderDetailFinish, so
     * afterSaleOrderDetailsEntity.get() holds the latest response here.
     */
    private void dataDeal() {
        //售价数据处理
        String afterSaleOrderPrice = viewModel.afterSaleOrderDetailsEntity.get().getTransactionPrice();
        String amount = AmountUtils.getAmount(afterSaleOrderPrice);
        binding.buyerOrderDetailsGoodsPrice.setText("￥"+amount);
        // The coverage section is only ever made visible here, so when compensationId is 0 or less
        // it keeps the visibility set in the layout.
        if (viewModel.afterSaleOrderDetailsEntity.get().getCompensationId() > 0) {
            binding.insuranceCoverageLinear.setVisibility(View.VISIBLE);
        }

        String createTime = viewModel.afterSaleOrderDetailsEntity.get().getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            // The time is parsed to a stamp and formatted again as "yyyy-MM-dd HH:mm", so the
            // display is to the minute and seconds are dropped. This step is skipped for an empty
            // value, leaving the view's text as it was.
            long stamp = DateUtils.dateToStamp(viewModel.afterSaleOrderDetailsEntity.get().getCreateTime());
            String timeText = DateUtils.stampToDate(stamp + "", "yyyy-MM-dd HH:mm");
            binding.createTime.setText(timeText);
        }
        String orderDealTime = viewModel.afterSaleOrderDetailsEntity.get().getOrderDealTime();
        if (!StringUtils.isEmpty(orderDealTime)) {//确认收货时间
            long dateToStamp = DateUtils.dateToStamp(orderDealTime);
            String timeText = DateUtils.stampToDate(dateToStamp + "", "yyyy-MM-dd HH:mm");
            binding.buyerOrderDetailsEndTime.setText(timeText);
        }
        //售后的进度
        if (viewModel.afterSalesProcessList.get() != null && viewModel.afterSalesProcessList.get().size() > 0) {
            binding.afterSaleRecycler.setVisibility(View.VISIBLE);
            afterSaleProcessAdapter.setData(viewModel.afterSalesProcessList.get());
            // The expand button appears only when there are more than three entries: 4 entries
            // show it, 3 hide it.
            if (viewModel.afterSalesProcessList.get().size() > 3) {
                binding.afterSaleDetailsScheduleExpand.setVisibility(View.VISIBLE);
            } else {
                binding.afterSaleDetailsScheduleExpand.setVisibility(View.GONE);
            }
        }
    }
}
