/*
 * Shows one seller order's details on a screen whose layout is filled by data binding. initParam
 * copies the orderNo extra into the field through ARouter. initData then hands the activity, the
 * context and that number to the view model to load the order. Each value posted on the view
 * model's sellerOrderDetailsLoading triggers initView, which reads the loaded sellerEntity and
 * sets the status text, prices, fee rows, flow list and the cancellation and penalty sections,
 * mostly by toggling view visibility. The title bar's left button just finishes the activity.
 */
package com.evsatro.order.ui.activity.sellerOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivitySellerOrderDetailsBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class SellerOrderDetailsActivity extends BaseActivity<ActivitySellerOrderDetailsBinding, SellerOrderDetailsViewModel> {

    /**
     * 订单号
     */
    public String orderNo;

    @Override
    public void initParam() {
        // Must run before initData reads orderNo; it leaves the field untouched when the extra is
        // absent.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_seller_order_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.sellerOrderDetailsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        //将activity传入ViewModel
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        // The screen isn't filled here; initView runs only when the view model posts on
        // sellerOrderDetailsLoading, which is observed below.
        viewModel.orderDetails(orderNo);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.sellerOrderDetailsLoading.observe(this, aBoolean -> {
            // The posted Boolean is ignored, and every emission redraws the whole screen from the
            // current sellerEntity, so that entity must be set before anything is posted.
            initView();
        });
    }

    /**
     * Reads every value from viewModel.sellerEntity, so it assumes that entity is already loaded;
     * it only sets text and visibility and starts no further loading.
     */
    private void initView() {
        // Cancelled and completed orders show the deal time row, PAY_SUCCESS orders hide it, and
        // any other status shows the placeholder text with the row hidden.
        switch (viewModel.sellerEntity.get().getOrderStatus()) {
            case "CANCEL":
            case "REFUND_CANCEL":
                binding.sellerOrderDetailsOrderStatus.setText("已取消");
                binding.sellerOrderDetailsTransactionTimeLayout.setVisibility(View.VISIBLE);
                binding.sellerOrderDetailsTransactionTime.setText(viewModel.sellerEntity.get().getOrderDealTime());
                break;
            case "PAY_SUCCESS":
                binding.sellerOrderDetailsOrderStatus.setText("交易中");
                binding.sellerOrderDetailsTransactionTimeLayout.setVisibility(View.GONE);
                break;
            case "COMPLETE":
                binding.sellerOrderDetailsOrderStatus.setText("已完成");
                binding.sellerOrderDetailsTransactionTimeLayout.setVisibility(View.VISIBLE);
                binding.sellerOrderDetailsTransactionTime.setText(viewModel.sellerEntity.get().getOrderDealTime());
                break;
            default:
                binding.sellerOrderDetailsOrderStatus.setText("***");
                binding.sellerOrderDetailsTransactionTimeLayout.setVisibility(View.GONE);
                break;
        }
        // Each amount passes through AmountUtils.getAmount before the currency sign is prefixed.
        String goodsPrice = AmountUtils.getAmount(viewModel.sellerEntity.get().getGoodsPrice());
        binding.sellerOrderDetailsGoodsPrice.setText("￥" + goodsPrice);


        //订单类型（挂牌代售、砍价订单、中介订单）
        switch (viewModel.sellerEntity.get().getOrderType()) {
            case "PROXY"://挂牌代售
                binding.sellerOrderDetailsSellPriceLayout.setVisibility(View.VISIBLE);
                String commissionAmount = AmountUtils.getAmount(viewModel.sellerEntity.get().getCommissionFee());
                binding.sellerOrderDetailsSellPrice.setText("￥" + commissionAmount);
                binding.sellerOrderDetailsBuyerAgencyPriceLayout.setVisibility(View.GONE);
                binding.sellerOrderDetailsSellerAgencyPriceLayout.setVisibility(View.GONE);
                viewModel.orderTypeName.set("挂牌代售");
                break;
            case "BARGAIN"://砍价订单
                binding.sellerOrderDetailsBuyerAgencyPriceLayout.setVisibility(View.GONE);
                binding.sellerOrderDetailsSellerAgencyPriceLayout.setVisibility(View.GONE);
                binding.sellerOrderDetailsSellPriceLayout.setVisibility(View.VISIBLE);
                String commissionAmount2 = AmountUtils.getAmount(viewModel.sellerEntity.get().getCommissionFee());
                binding.sellerOrderDetailsSellPrice.setText("￥" + commissionAmount2);
                viewModel.orderTypeName.set("砍价订单");
                break;
            case "AGENCY"://中介订单
                binding.sellerOrderDetailsSellPriceLayout.setVisibility(View.GONE);
                binding.sellerOrderDetailsBuyerAgencyPriceLayout.setVisibility(View.VISIBLE);
                binding.sellerOrderDetailsSellerAgencyPriceLayout.setVisibility(View.VISIBLE);
                String buyerAgencyAmount = AmountUtils.getAmount(viewModel.sellerEntity.get().getBuyerAgencyFee());
                binding.sellerOrderDetailsBuyerAgencyPrice.setText("￥" + buyerAgencyAmount);
                String sellerAgencyAmount = AmountUtils.getAmount(viewModel.sellerEntity.get().getSellerAgencyFee());
                binding.sellerOrderDetailsSellerAgencyPrice.setText("￥" + sellerAgencyAmount);
                viewModel.orderTypeName.set("中介订单");
                break;
        }

        String receivedAmount = AmountUtils.getAmount(viewModel.sellerEntity.get().getReceivedAmount());
        binding.sellerOrderDetailsTotalPrice.setText("￥" + receivedAmount);


        // The flow recycler is hidden when the view model's item list is empty, so no empty list
        // area shows.
        if (viewModel.orderDetailsRootFlowsItemViewModels.size() == 0) {
            binding.sellerOrderDetailsRecycler.setVisibility(View.GONE);
        } else {
            binding.sellerOrderDetailsRecycler.setVisibility(View.VISIBLE);
        }
        // The content layout is revealed only here, after the fields above are filled.
        binding.buyerOrderDetailsContentLayout.setVisibility(View.VISIBLE);

        // These are the same two statuses as the cancelled case above. Other orders keep the
        // bottom bar with its customer service button, while cancelled ones go through the
        // compensation and penalty checks instead.
        if (!viewModel.sellerEntity.get().getOrderStatus().equals("CANCEL")
                && !viewModel.sellerEntity.get().getOrderStatus().equals("REFUND_CANCEL")) {
            binding.sellerOrderDetailsBottomLayout.setVisibility(View.VISIBLE);
            binding.sellerOrderDetailsBottomCustomerServiceBtn.setVisibility(View.VISIBLE);
        } else {
            binding.sellerOrderDetailsBottomCustomerServiceBtn.setVisibility(View.GONE);
            //买家违约，卖家获得赔偿
            if (!TextUtils.isEmpty(viewModel.sellerEntity.get().getPaySellerLiquidatedDamages()) && Double.parseDouble(viewModel.sellerEntity.get().getPaySellerLiquidatedDamages()) > 0) {
                binding.sellerOrderDetailsBuyerCompensationLayout.setVisibility(View.VISIBLE);
                binding.buyerDefaultExplain.setVisibility(View.VISIBLE);
                binding.sellerOrderDetailsBottomLayout.setVisibility(View.GONE);
                binding.bottomShadowImg.setVisibility(View.GONE);
                String sellerAmount = AmountUtils.getAmount(viewModel.sellerEntity.get().getPaySellerLiquidatedDamages());
                binding.sellerOrderDetailsBuyerCompensation.setText("￥" + sellerAmount);
            } else {
                binding.sellerOrderDetailsBottomLayout.setVisibility(View.GONE);
                binding.bottomShadowImg.setVisibility(View.GONE);
            }
            //卖家违约，需向买家支付违约金
            //违约金支付状态 0：未支付 1：已支付 2：逾期未支付
            if (!TextUtils.isEmpty(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamages()) && Double.parseDouble(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamages()) > 0) {
                binding.sellerOrderDetailsPenaltyMoneyLayout.setVisibility(View.VISIBLE);
                // The text is the currency sign, then the amount as returned by
                // AmountUtils.getAmount, then the yuan character.
                String penaltyMoney = "￥" + AmountUtils.getAmount(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamages())+"元";
                binding.sellerOrderDetailsPenaltyMoney.setText(penaltyMoney);
                // Status 1 (paid) shows the paid explanation and hides the bottom bar, 0 (unpaid)
                // shows the bottom bar with its pay button, and 2 (overdue) shows the overtime
                // explanation; any other value changes nothing beyond the penalty amount row.
                if(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamagesPayStatus() == 1){
                    binding.sellerOrderDetailsPenaltyStatus.setText("已支付");
                    binding.sellerDefaultMoneyPaidExplain.setVisibility(View.VISIBLE);
                    binding.sellerPaidMoney.setText(penaltyMoney);
                    binding.sellerOrderDetailsBottomLayout.setVisibility(View.GONE);
                    binding.bottomShadowImg.setVisibility(View.GONE);
                }else if(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamagesPayStatus() == 0){
                    binding.sellerOrderDetailsPenaltyStatus.setText("未支付");
                    binding.sellerOrderDetailsBottomLayout.setVisibility(View.VISIBLE);
                    binding.sellerOrderDetailsBottomPayBtn.setVisibility(View.VISIBLE);
                    binding.sellerDefaultMoneyUnpaidExplain.setVisibility(View.VISIBLE);
                    binding.sellerUnpaidMoney.setText(penaltyMoney);
                }else if(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamagesPayStatus() == 2){
                    binding.sellerOrderDetailsPenaltyStatus.setText("未支付");
                    binding.buyerDefaultExplainOvertime.setVisibility(View.VISIBLE);
                    binding.sellerOrderDetailsBottomLayout.setVisibility(View.GONE);
                    binding.bottomShadowImg.setVisibility(View.GONE);
                }

            } else {
                // With no penalty to pay, the bottom bar and its shadow stay hidden whatever the
                // compensation result.
                binding.sellerOrderDetailsBottomLayout.setVisibility(View.GONE);
                binding.bottomShadowImg.setVisibility(View.GONE);
            }
        }
    }
}
