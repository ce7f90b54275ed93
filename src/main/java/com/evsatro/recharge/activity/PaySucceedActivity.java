/*
 * Shows the screen after a recharge payment succeeds. It asks the view model to load that order's
 * details and picks the follow-up buttons and tip text from the order's service type. initParam
 * fills orderNo through ARouter injection, and initUi reads it to start the fetch, so injection
 * has to happen before initUi. When the view model signals through orderDetailsLoading, the
 * observer reads the loaded entity and rebuilds which buttons and button rows are visible.
 */
package com.evsatro.recharge.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.recharge.BR;
import com.evsatro.recharge.R;
import com.evsatro.recharge.databinding.ActivityPaySucceedBinding;
import com.evsatro.recharge.viewModel.PaySucceedViewModel;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class PaySucceedActivity extends BaseActivity<ActivityPaySucceedBinding, PaySucceedViewModel> {

    /**
     * Filled from the "orderNo" intent extra. If it is empty, initUi makes no detail request, and
     * the detail buttons pass it along as is.
     */
    public String orderNo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay_succeed;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);

        // The detail request is only made when an order number was passed in.
        if (StringUtils.isNotEmpty(orderNo)) {
            viewModel.orderNo.set(orderNo);
            viewModel.rechargeDetail();
        }
        binding.resultSuccessBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // tvOrderDetail and tvGetCar do the same thing: open the recharge detail page for this
        // order, then record a click and a page-view from the success page to the detail page.
        binding.tvOrderDetail.setOnClickListener(view -> {
            ARouter.getInstance().build("/Recharge/RechargeDetail")
                    .withString("orderNo", orderNo)
                    .navigation();

            ClickEventTracker.trackClickEvent(view, "PaySucceedActivity", null);
            PageViewEventTracker.trackPageViewEvent("/Recharge/RechargeSucceed", "/Recharge/RechargeDetail");

        });
        binding.tvGetCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/Recharge/RechargeDetail")
                        .withString("orderNo", orderNo)
                        .navigation();

                ClickEventTracker.trackClickEvent(view, "PaySucceedActivity", null);
                PageViewEventTracker.trackPageViewEvent("/Recharge/RechargeSucceed", "/Recharge/RechargeDetail");
            }
        });
        // "Buy again" records tracking first, then opens the top-up center and finishes this
        // screen, so going back does not return to the success page.
        binding.tvBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickEventTracker.trackClickEvent(view, "PaySucceedActivity", null);
                PageViewEventTracker.trackPageViewEvent("/Recharge/RechargeSucceed", "/Recharge/TopUpCenter");
                ARouter.getInstance().build("/Recharge/TopUpCenter")
                        .navigation();
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initViewObservable() {
        //获取订单详情
        viewModel.uc.orderDetailsLoading.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object integer) {
                // Signals that arrive before the entity holds data are ignored, and the button
                // state stays as it was.
                if (viewModel.entity == null || viewModel.entity.get() == null)
                    return;
                // All four buttons are hidden first, so only the ones chosen for the service type
                // end up visible. A blank or unlisted type leaves every button hidden.
                binding.tvOrderDetail.setVisibility(View.GONE);
                binding.tvCustomerService.setVisibility(View.GONE);
                binding.tvBuyAgain.setVisibility(View.GONE);
                binding.tvGetCar.setVisibility(View.GONE);

                if (StringUtils.isNotEmpty(viewModel.entity.get().getServiceType())) {
                    switch (viewModel.entity.get().getServiceType()) {
                        // SN_CARD shows "get card code" plus "buy again", RECHARGE shows "view
                        // order detail" plus "buy again", and PROXY shows order detail plus
                        // customer service.
                        case "SN_CARD":
                            binding.tvGetCar.setText("获取充值卡密");
                            binding.tvGetCar.setContentDescription("获取充值卡密");
                            binding.tvTips.setText("您已支付成功，请前往订单详情提取卡密");
                            binding.tvBuyAgain.setVisibility(View.VISIBLE);
                            binding.tvGetCar.setVisibility(View.VISIBLE);
                            break;
                        case "PROXY":
                            binding.tvTips.setText("您已支付成功，请联系客服完成充值");
                            binding.tvOrderDetail.setContentDescription("查看订单详情");
                            binding.tvOrderDetail.setVisibility(View.VISIBLE);
                            binding.tvCustomerService.setVisibility(View.VISIBLE);
                            break;
                        case "RECHARGE":
                            binding.tvGetCar.setText("查看订单详情");
                            binding.tvGetCar.setContentDescription("查看订单详情");
                            binding.tvTips.setText("您已支付成功，预计1分钟内到账");
                            binding.tvBuyAgain.setVisibility(View.VISIBLE);
                            binding.tvGetCar.setVisibility(View.VISIBLE);
                            break;
                    }

                    // A button row is shown only when both of its buttons are visible. llBtn1
                    // matches SN_CARD and RECHARGE, and llBtn2 matches PROXY. Rows are never
                    // hidden here, so a row shown earlier stays visible if a later signal carries
                    // another type.
                    if (binding.tvBuyAgain.getVisibility() == View.VISIBLE && binding.tvGetCar.getVisibility() == View.VISIBLE) {
                        binding.llBtn1.setVisibility(View.VISIBLE);
                    }
                    if (binding.tvOrderDetail.getVisibility() == View.VISIBLE && binding.tvCustomerService.getVisibility() == View.VISIBLE) {
                        binding.llBtn2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
