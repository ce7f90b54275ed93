/*
 * Shows one order from the buyer's side. It loads the order through the view model, and each time
 * orderDetailsLoading fires it redraws prices, coupon, compensation, breach penalties, refund
 * details, timestamps and a countdown from viewModel.entity. When loading finishes with the pay
 * area visible, payment channels are fetched. payResult then reorders and preselects them, and
 * when the ALIPAY channel allows credit it builds 3, 6 and 12 instalment options from the
 * displayed total. The chosen channel and instalment count stay in payType and huaBeiTimeLimit and
 * reach the view model only when the pay button is tapped. On return to the screen, the order is
 * reloaded, or after a payment page it waits three seconds and queries the payment result.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.entity.HuaBeiEntity;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ArrayUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityBuyerOrderDetailsBinding;
import com.evsatro.order.entity.OrderFlowVosEntity;
import com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsRootFlowsItemViewModel;
import com.evsatro.order.ui.adapter.DetailInsuranceCoverageAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.res.dialog.adapter.BuaBeiSelectAdapter;
import com.evsatro.res.dialog.adapter.PayTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 买家-订单信息
 */
public class BuyerOrderDetailsActivity extends BaseActivity<ActivityBuyerOrderDetailsBinding, BuyerOrderDetailsViewModel> {

    /**
     * Filled from the "orderNo" extra in initParam. Used for every order reload and payment query,
     * and as the tracked "order_id".
     */
    public String orderNo;
    /**
     * Taken from the "pageFrom" extra. It stays 0 when the extra is absent and is handed to the
     * view model in initData.
     */
    public int pageFrom = 0;
    /**
     * When present, initView opens this URL once in the web page and then clears it, so later
     * reloads of the order do not reopen it.
     */
    public String payUrl;

    /**
     * Set once a payment page may have been shown, either because payUrl was opened or because
     * showPayDialog fired. onResume then polls the payment result instead of reloading the order.
     * Nothing in this class sets it back to false.
     */
    public boolean getPaymentResults = false;

    /**
     * initView cancels and clears any running countdown before it may start a new one, so one
     * timer drives the countdown text at a time. onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;

    private DetailInsuranceCoverageAdapter detailInsuranceCoverageAdapter;

    // 是否只刷新一次
    private boolean showOne = true;
    /**
     * Grid of the three instalment cells. Selected position 0, 1 or 2 maps to huaBeiTimeLimit 3, 6
     * or 12, and setPosStatus(-1) clears the selection when a plain channel is picked.
     */
    private BuaBeiSelectAdapter buaBeiSelectAdapter;
    /**
     * Added to the instalment grid only while null, so the spacing decoration is never stacked
     * twice.
     */
    private GridSpacingItemDecoration decoration;

    /**
     * Shows viewModel.payTypeList. setPosStatus(-1) clears its highlight whenever an instalment
     * option is chosen, keeping channel and instalment choices exclusive.
     */
    private PayTypeAdapter payTypeAdapter;

    /**
     * Holds the delayed payment-result subscriptions started in onResume. It is disposed in
     * onDestroy so the three-second timer cannot query after the screen is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Channel code sent when paying. It is empty until payResult preselects a channel or the user
     * picks one. An instalment pick forces it to "ALIPAY".
     */
    private String payType = "";

    /**
     * Becomes true only when the ALIPAY channel reports getPcredit() as true. huaBeiUI shows the
     * instalment panel only while this holds and a total price is on screen.
     */
    private boolean showHuaBeiUI = false;

    /**
     * Instalment count sent with the payment: 0 for a plain channel, otherwise 3, 6 or 12.
     */
    private int huaBeiTimeLimit = 0;

    @Override
    public void initParam() {
        // Fills orderNo, pageFrom and payUrl from the Intent extras; each keeps its field default
        // when its extra is missing.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buyer_order_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initUi() {
        //关闭页面
        binding.buyerOrderDetailsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        //初始化按钮状态
        viewModel.setCsBtn(binding.buyerOrderDetailsCsBtn);
        // The view model receives the button views directly, so it can change their state when the
        // order loads.
        viewModel.setAfBtn(binding.buyerOrderDetailsAfterSaleBtn);
        viewModel.setPayBtn(binding.buyerOrderDetailsPayBtn);
        viewModel.setCheckTheAccountNumber(binding.tvCheckTheAccountNumber);


        //初始化保险
        //一添加垂直布局管理器
        LinearLayoutManager deliveryAddressLayoutManager = new LinearLayoutManager(mContext);
        deliveryAddressLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.insuranceCoverageRecycler.setLayoutManager(deliveryAddressLayoutManager);
        // The adapter starts with the view model's compensation list. The compensationList
        // observer hands it that list again once it is non-empty.
        detailInsuranceCoverageAdapter = new DetailInsuranceCoverageAdapter(viewModel.compensationEntities, mContext);
        binding.insuranceCoverageRecycler.setAdapter(detailInsuranceCoverageAdapter);


        //初始化支付方式
        deliveryAddressLayoutManager = new LinearLayoutManager(mContext);
        deliveryAddressLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.payTypeRecycler.setLayoutManager(deliveryAddressLayoutManager);
        // The payment and instalment adapters are created only while null. The listeners set later
        // in initUi and huaBeiUI rely on them existing.
        if (payTypeAdapter == null) {
            payTypeAdapter = new PayTypeAdapter();
            binding.payTypeRecycler.setAdapter(payTypeAdapter);
        }

        //初始化花呗
        binding.stagesSelect.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (decoration == null) {
            // Three columns with 8dp spacing, one column for each of the 3, 6 and 12 instalment
            // options.
            decoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(8), false);
            binding.stagesSelect.addItemDecoration(decoration);
        }
        if (buaBeiSelectAdapter == null) {
            buaBeiSelectAdapter = new BuaBeiSelectAdapter(mContext);
            binding.stagesSelect.setAdapter(buaBeiSelectAdapter);
        }

        //订单详情按钮
        binding.buyerOrderDetailsPayBtn.setOnClickListener(v -> {
            // Taps do nothing until the order has loaded, because the steps below read its goods
            // number and waitPayStatus.
            if(viewModel.entity.get() == null ){
                return;
            }

            // The tracking parameters include only the values that are non-empty: the goods number
            // and the order number.
            Map<String, String> params = new HashMap<>();
            if (viewModel.entity.get() != null && StringUtils.isNotEmpty(viewModel.entity.get().getGoodsNo())) {
                params.put("goodsNo", viewModel.entity.get().getGoodsNo());
            }

            if(StringUtils.isNotEmpty(orderNo)) {
                params.put("order_id", orderNo);
            }

            ClickEventTracker.trackClickEvent(v,"BuyerOrderDetailsActivity", params);

            // The current selection reaches the view model only at tap time, so any change the
            // user made after the page loaded is sent.
            viewModel.payType.set(payType);
            // Next, a waitPayStatus of 1 makes the view model re-check the order status first. Any
            // other value requests payment directly through onlineOrderDetails.
            viewModel.huaBeiTimeLimit.set(huaBeiTimeLimit);
            //判断是否待支付状态
            if (viewModel.entity.get().getWaitPayStatus() == 1) {
                //是 重新查询状态
                viewModel.checkOrderStatus();
            } else {
                //否直接请求支付接口
                viewModel.onlineOrderDetails();
            }

        });

        //默认支付未选中任何时候按钮为花呗状态
        binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_grey);
        // Picking a plain channel clears the instalment cell, greys the instalment radio and
        // resets huaBeiTimeLimit to 0, so the request cannot carry both a channel and an
        // instalment count.
        if (payTypeAdapter != null) {
            payTypeAdapter.setListener(position -> {
                //清空花呗笔数
                buaBeiSelectAdapter.setPosStatus(-1);
                //清空花呗选择按钮
                binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_grey);
                //选择支付方式
                payType = viewModel.payTypeList.get(position).getPayChannel();
                //清空花呗笔数默认值
                huaBeiTimeLimit = 0;
            });
        }
    }


    @Override
    public void initData() {
        //初始化ViewModel
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        // The loaded order is drawn when orderDetailsLoading fires, through the observer in
        // initViewObservable.
        viewModel.orderDetails(orderNo);
        viewModel.setPageFrom(pageFrom);

    }

    @Override
    public void initViewObservable() {

        // Every loaded order, including reloads from onResume and the countdown, redraws the whole
        // screen through initView.
        viewModel.uc.orderDetailsLoading.observe(this, event -> {
            initView();
        });

        viewModel.uc.showPayDialog.observe(this, aBoolean -> {
            // The next onResume polls the payment result instead of reloading the order.
            getPaymentResults = true;
        });

        viewModel.uc.orderDetailsLoadingFinish.observe(this, event -> {
            // Payment channels are requested for the order's game only when the pay area is
            // visible. Their arrival is handled by the payResult observer.
            if (viewModel.payVisibility.get() == View.VISIBLE) {
                viewModel.getPayType(viewModel.entity.get().getGameId());
            }
        });


        viewModel.uc.compensationList.observe(this, event -> {
            // A null or empty list leaves the adapter's current rows as they are.
            if (viewModel.compensationEntities != null && viewModel.compensationEntities.size() > 0) {
                detailInsuranceCoverageAdapter.setEntities(viewModel.compensationEntities);
            }
        });

        viewModel.uc.flowRecordVOSList.observe(this, event -> {
            // Each flow record becomes a row view model that is given the list size and its own
            // index, for example index 2 of 4.
            List<OrderFlowVosEntity> orderFlowVosEntities = (List<OrderFlowVosEntity>) event;
            if (orderFlowVosEntities != null && orderFlowVosEntities.size() > 0) {
                // Cleared first so that a reload replaces the steps instead of appending to them.
                viewModel.orderDetailsRootFlowsItemViewModels.clear();
                for (int i = 0; i < orderFlowVosEntities.size(); i++) {

                    OrderFlowVosEntity orderFlowVosEntity = orderFlowVosEntities.get(i);
                    BuyerOrderDetailsRootFlowsItemViewModel orderDetailsRootFlowsItemViewModel = new BuyerOrderDetailsRootFlowsItemViewModel(viewModel, orderFlowVosEntity, orderFlowVosEntities.size(), i);
                    viewModel.orderDetailsRootFlowsItemViewModels.add(orderDetailsRootFlowsItemViewModel);

                }
                binding.buyerOrderDetailsRecycler.setVisibility(View.VISIBLE);
            } else {
                // With no flow records, the whole flow list is hidden.
                binding.buyerOrderDetailsRecycler.setVisibility(View.GONE);
            }
        });

        viewModel.uc.payResult.observe(this, event -> {
            // With a null or empty channel list, the whole payment section is hidden.
            if (viewModel.payTypeList != null && viewModel.payTypeList.size() > 0) {
                binding.linearPay.setVisibility(View.VISIBLE);

                // If several entries share a channel code, the loop keeps the last one.
                PayTypeEntity alipayPay = null;
                PayTypeEntity merchantPay = null;
                //选择支付方式
                for (int i = 0; i < viewModel.payTypeList.size(); i++) {
                    //找到支付宝支付方式
                    if (viewModel.payTypeList.get(i).getPayChannel().equals("ALIPAY")) {
                        alipayPay = viewModel.payTypeList.get(i);

                    }
                    //找到平台代扣
                    if (viewModel.payTypeList.get(i).getPayChannel().equals("MERCHANT")) {
                        merchantPay = viewModel.payTypeList.get(i);

                    }
                }
                //平台代扣存在的话，总是展示第一位置，否则支付宝在第一位置
                if (merchantPay != null) {
                    //将目标元素移动到列表的第一个位置
                    ArrayUtils.moveElementToFront(viewModel.payTypeList, merchantPay);
                } else if (alipayPay != null) {
                    //将目标元素移动到列表的第一个位置
                    ArrayUtils.moveElementToFront(viewModel.payTypeList, alipayPay);
                }
                // The adapter is given the list only after it has been reordered, so the moved
                // channel shows as the first row.
                if (payTypeAdapter != null) {
                    payTypeAdapter.setData(viewModel.payTypeList);
                }

                // Preselection. When the order has a previous payWay that matches a channel, that
                // row is highlighted and payType is set to it. Otherwise payType falls back to the
                // first channel without highlighting it. For example, payWay "ALIPAY" with
                // channels [MERCHANT, ALIPAY] sets payType to MERCHANT at i=0, then to ALIPAY at
                // i=1 with row 1 highlighted.
                for (int i = 0; i < viewModel.payTypeList.size(); i++) {
                    //默认选择商品上一次支付支付方式
                    if (viewModel.entity.get() != null && !TextUtils.isEmpty(viewModel.entity.get().getPayWay())) {
                        if (viewModel.entity.get().getPayWay().equals(viewModel.payTypeList.get(i).getPayChannel())) {
                            if (payTypeAdapter != null) {
                                payTypeAdapter.setPosStatus(i);
                                payType = viewModel.payTypeList.get(i).getPayChannel();
                            }
                        } else if (i == 0) {
                            //默认选择第一个支付方式
                            payType = viewModel.payTypeList.get(0).getPayChannel();
                        }
                    } else {
                        //默认选择第一个支付方式
                        payType = viewModel.payTypeList.get(0).getPayChannel();
                    }

                    //判断支付方式中支付宝是否支持花呗
                    if (viewModel.payTypeList.get(i).getPayChannel().equals("ALIPAY")) {
                        // A null getPcredit() counts as no credit. huaBeiUI reads the total price
                        // text drawn by initView, so the panel is built only if that text is
                        // already set.
                        if (viewModel.payTypeList.get(i).getPcredit() != null && viewModel.payTypeList.get(i).getPcredit()) {
                            showHuaBeiUI = true;
                            huaBeiUI();
                        }
                    }
                }

            } else {
                binding.linearPay.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 花呗UI
     */
    private void huaBeiUI() {
        // Works from the displayed total, not from the entity. The "￥" prefix that initView adds
        // is stripped before the number is parsed.
        if (showHuaBeiUI && !TextUtils.isEmpty(binding.buyerOrderDetailsTotalPrice.getText().toString())) {
            String price;
            if (binding.buyerOrderDetailsTotalPrice.getText().toString().contains("￥")) {
                price = binding.buyerOrderDetailsTotalPrice.getText().toString().replace("￥", "");
            } else {
                price = binding.buyerOrderDetailsTotalPrice.getText().toString();
            }
            binding.huaBeiRelative.setVisibility(View.VISIBLE);

            List<HuaBeiEntity> huaBeiEntities = new ArrayList<>();


            //先转化单位为分
            long priceFen = Math.round(Double.parseDouble(price) * 100);

            HuaBeiEntity entity3 = new HuaBeiEntity();

            // divide(divisor, 1) uses BigDecimal.ROUND_DOWN and keeps the dividend's scale of 0,
            // so each share is whole fen cut down. For example, 10000 / 3 gives 3333.
            BigDecimal price3Principal = BigDecimal.valueOf(priceFen).divide(new BigDecimal(3), 1);
            // The fee for 3 instalments is 2.3% of the total, rounded half-even to whole fen. For
            // example, 10000 × 0.023 gives 230.
            long totalPremium3 = BigDecimal.valueOf(priceFen).multiply(new BigDecimal("0.023")).setScale(0, RoundingMode.HALF_EVEN).longValue();
            // The per-instalment fee is also truncated. For example, 230 / 3 gives 76, so price3
            // is 3333 + 76 = 3409.
            BigDecimal price3Premium = BigDecimal.valueOf(totalPremium3).divide(new BigDecimal(3), 1);

            BigDecimal price3 = price3Principal.add(price3Premium);

            entity3.setTimeCount(3);
            // Values stay in fen and are turned into text through double. For example, 3409 is
            // stored as "3409.0".
            entity3.setPrice(price3.doubleValue() + "");
            entity3.setPremium(price3Premium.doubleValue() + "");
            huaBeiEntities.add(entity3);


            HuaBeiEntity entity6 = new HuaBeiEntity();

            BigDecimal price6Principal = BigDecimal.valueOf(priceFen).divide(new BigDecimal(6), 1);
            // For 6 instalments the fee is 4.5%. For example, 10000 gives a share of 1666 and a
            // fee of 450, which is 75 per instalment, for a total of 1741.
            long totalPremium6 = BigDecimal.valueOf(priceFen).multiply(new BigDecimal("0.045")).setScale(0, RoundingMode.HALF_EVEN).longValue();
            BigDecimal price6Premium = BigDecimal.valueOf(totalPremium6).divide(new BigDecimal(6), 1);

            BigDecimal price6 = price6Principal.add(price6Premium);

            entity6.setTimeCount(6);
            entity6.setPrice(price6.doubleValue() + "");
            entity6.setPremium(price6Premium.doubleValue() + "");

            huaBeiEntities.add(entity6);

            HuaBeiEntity entity12 = new HuaBeiEntity();

            BigDecimal price12Principal = BigDecimal.valueOf(priceFen).divide(new BigDecimal(12), 1);
            // For 12 instalments the fee is 7.5%. For example, 10000 gives a share of 833 and a
            // fee of 750, which is 62 per instalment, for a total of 895.
            long totalPremium12 = BigDecimal.valueOf(priceFen).multiply(new BigDecimal("0.075")).setScale(0, RoundingMode.HALF_EVEN).longValue();
            BigDecimal price12Premium = BigDecimal.valueOf(totalPremium12).divide(new BigDecimal(12), 1);

            BigDecimal price12 = price12Principal.add(price12Premium);

            entity12.setTimeCount(12);
            entity12.setPrice(price12.doubleValue() + "");
            entity12.setPremium(price12Premium.doubleValue() + "");

            huaBeiEntities.add(entity12);

            buaBeiSelectAdapter.setDatas(huaBeiEntities);

        } else {
            // Without credit support or without a drawn total, the instalment panel is hidden.
            binding.huaBeiRelative.setVisibility(View.GONE);
        }

        // The listeners below are registered on every call, even when the panel is hidden. Tapping
        // the title selects ALIPAY with the first cell, which is 3 instalments.
        binding.relaTitleHuaBei.setOnClickListener(v -> {
            binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_red);
            //清空支付方式按钮
            if (payTypeAdapter != null) {
                payTypeAdapter.setPosStatus(-1);
            }

            //选择花呗第一个
            if (buaBeiSelectAdapter != null) {
                buaBeiSelectAdapter.setPosStatus(0);
            }

            payType = "ALIPAY";


            huaBeiTimeLimit = 3;

        });

        // Same effect as tapping the panel title: ALIPAY is selected, the channel highlight is
        // cleared and 3 instalments are chosen.
        binding.huaBeiSelectImg.setOnClickListener(v -> {
            binding.huaBeiSelectImg.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_red);

            //清空支付方式按钮
            if (payTypeAdapter != null) {
                payTypeAdapter.setPosStatus(-1);
            }

            //默认选择花呗3期
            if (buaBeiSelectAdapter != null) {
                buaBeiSelectAdapter.setPosStatus(0);
            }
            payType = "ALIPAY";
            huaBeiTimeLimit = 3;

        });

        if (buaBeiSelectAdapter != null) {
            // Positions other than 0, 1 and 2 leave huaBeiTimeLimit at its previous value,
            // although payType is still set to ALIPAY.
            buaBeiSelectAdapter.setListener(position -> {

                binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_red);
                payTypeAdapter.setPosStatus(-1);
                payType = "ALIPAY";

                if (position == 0) {
                    huaBeiTimeLimit = 3;
                } else if (position == 1) {
                    huaBeiTimeLimit = 6;
                } else if (position == 2) {
                    huaBeiTimeLimit = 12;
                }
            });
        }
    }

    /**
     * 数据UI
     */
    private void initView() {

        //停止之前的倒计时
        if (countDownTimer != null) {
            //设置定时器停止
            countDownTimer.cancel();
            countDownTimer = null;
        }


        // A payUrl from the extras opens the web payment page only on the first draw, then is
        // cleared. getPaymentResults makes the next onResume poll the result.
        if (!TextUtils.isEmpty(payUrl)) {
            getPaymentResults = true;
            ARouter.getInstance()
                    .build("/other/Web")
                    .withString("title", "支付")
                    .withString("url", payUrl)
                    .withBoolean("close", true)
                    .navigation();
            payUrl = "";
        }

        //砍价模块
        if (viewModel.entity.get().getOrderType().equals("BARGAIN")) {

            // Bargain orders show the bargain block and draw the original goods price struck
            // through.
            binding.buyerOrderDetailsBargainLinear.setVisibility(View.VISIBLE);

            //画划线
            binding.buyerOrderDetailsTopGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.buyerOrderDetailsTopGoodsPrice.getPaint().setAntiAlias(true);

        }
        //包赔权益
        if (viewModel.entity.get().getCompensationId() > 0) {
            // This block is only ever made visible here, never hidden, so it stays shown on
            // reloads once it has appeared.
            binding.insuranceCoverageLinear.setVisibility(View.VISIBLE);
        }

        // 展示折扣
        if (!TextUtils.isEmpty(viewModel.entity.get().getCouponsCode())) {
            // The coupon row appears only for orders that carry a coupon code.
            binding.couponRela.setVisibility(View.VISIBLE);
            binding.couponName.setText(viewModel.entity.get().getCouponsName());

            // The amount shown is the sum of both deductions, and only when both are present. For
            // example, "5" and "3" display as "-￥" followed by AmountUtils' format of 8.
            if (!TextUtils.isEmpty(viewModel.entity.get().getCouponsDeductionAmount()) && !TextUtils.isEmpty(viewModel.entity.get().getCouponsDeductionPriceAmount())) {
                BigDecimal deductionAmount = new BigDecimal(viewModel.entity.get().getCouponsDeductionAmount());
                BigDecimal deductionPriceAmount = new BigDecimal(viewModel.entity.get().getCouponsDeductionPriceAmount());
                BigDecimal totalAmount = deductionAmount.add(deductionPriceAmount);

                binding.couponPrice.setText("-￥" + AmountUtils.getAmount(totalAmount.toString()));
            }

            //如果订单状态为退款取消，且有退款金额
            String orderStatus = viewModel.entity.get().getOrderStatus();
            // Only reached for orders with a coupon. The REFUND_CANCEL case of the switch below
            // sets the same refund and time views again, so its values are the ones left on
            // screen.
            if (orderStatus.equals("REFUND_CANCEL")) {
                if (!TextUtils.isEmpty(viewModel.entity.get().getRefundFee())) {
                    binding.buyerOrderDetailsDrawBackLayout.setVisibility(View.VISIBLE);
                    binding.buyerOrderDetailsBreachOfContract.setVisibility(View.GONE);
                    String refundFeeText = AmountUtils.getAmount(viewModel.entity.get().getRefundFee());
                    binding.buyerOrderDetailsDrawBack.setText("￥" + refundFeeText);

                    String refundTimeText = viewModel.entity.get().getRefundTime();
                    binding.buyerOrderDetailsDealTimeText.setText("退款时间：");

                    if (!StringUtils.isEmpty(refundTimeText)) {
                        // Times are normalised by parsing them to epoch milliseconds and
                        // formatting them back as yyyy-MM-dd HH:mm.
                        binding.buyerOrderDetailsDealTime.setText(DateUtils.stampToDate(DateUtils.dateToStamp(refundTimeText) + "", "yyyy-MM-dd HH:mm"));
                    } else {
                        binding.buyerOrderDetailsDealTime.setText("-");
                    }
                }
            }
        }


        //商品价格
        String tranPrice = AmountUtils.getAmount(viewModel.entity.get().getTransactionPrice());
        String goodsPriceText = "￥" + tranPrice;
        // The goods price is the transaction price, formatted by AmountUtils and prefixed with
        // "￥".
        binding.buyerOrderDetailsGoodsPrice.setText(goodsPriceText);


        // The seller's sale-price row is always hidden on the buyer's screen.
        binding.sellerOrderDetailsSellPriceLayout.setVisibility(View.GONE);


        //赔付金额
        String popenseText = AmountUtils.getAmount(viewModel.entity.get().getBuyerAgencyFee());
        // Both agency fees are formatted here. They are used only for AGENCY orders that are not
        // REFUND_CANCEL, further below.
        String remitText = AmountUtils.getAmount(viewModel.entity.get().getSellerAgencyFee());
        String compensationReceivableText = AmountUtils.getAmount(viewModel.entity.get().getCompensationReceivableAmount());
        //包赔类型
        String compensationName = viewModel.entity.get().getCompensationName();
        // Both compensation rows are hidden when either the type or the name is empty. Otherwise
        // only their texts are filled; their visibility is not changed here.
        if (StringUtils.isEmpty(viewModel.entity.get().getType()) || StringUtils.isEmpty(compensationName)) {
            //这里隐藏
            binding.buyerOrderDetailsCompensationPriceLayout.setVisibility(View.GONE);
            binding.buyerOrderDetailsCompensationTypeLayout.setVisibility(View.GONE);
        } else {
            //显示增值服务 和 赔付零钱
            binding.buyerOrderDetailsCompensationPrice.setText("￥" + compensationReceivableText);
            binding.buyerOrderDetailsCompensationType.setText(compensationName);
        }


        // The creation time is left as it was when the order has none.
        if (!TextUtils.isEmpty(viewModel.entity.get().getCreateTime())) {
            //创建时间
            String createtTime = DateUtils.stampToDate(DateUtils.dateToStamp(viewModel.entity.get().getCreateTime()) + "", "yyyy-MM-dd HH:mm");
            binding.createTime.setText(createtTime);
        }

        String status = viewModel.entity.get().getOrderStatus();
        // Each status decides which of the deal-time, countdown and end-time rows appear and what
        // they are labelled. Any status not listed hides all three rows.
        switch (status) {
            case "COMPLETE":
                //成交时间
                binding.buyerOrderDetailsDealTimeLayout.setVisibility(View.VISIBLE);

                // Inside this case the check always holds. The countdown row is reused to show the
                // deal (enter) time, with the same text as the deal-time row.
                if (viewModel.entity.get().getOrderStatus().equals("COMPLETE")) {
                    binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.VISIBLE);
                    binding.buyerOrderDetailsOrderCountDownText.setText("成交时间： ");
                    String orderCountDownTimeText = viewModel.entity.get().getEnterTime();
                    if (!StringUtils.isEmpty(orderCountDownTimeText)) {
                        orderCountDownTimeText = DateUtils.stampToDate(DateUtils.dateToStamp(orderCountDownTimeText) + "", "yyyy-MM-dd HH:mm");
                    } else {
                        orderCountDownTimeText = "-";
                    }
                    binding.buyerOrderDetailsOrderCountDown.setText(orderCountDownTimeText);
                    binding.buyerOrderDetailsDealTime.setText(orderCountDownTimeText);
                } else {
                    binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.GONE);
                }


                //支付时间
                binding.buyerOrderDetailsEndTimeLayout.setVisibility(View.VISIBLE);
                binding.buyerOrderDetailsEndTimeText.setText("支付时间：");

                String payTimeText = viewModel.entity.get().getPayTime();
                if (!StringUtils.isEmpty(payTimeText)) {
                    payTimeText = DateUtils.stampToDate(DateUtils.dateToStamp(payTimeText) + "", "yyyy-MM-dd HH:mm");
                    binding.buyerOrderDetailsEndTime.setText(payTimeText);
                } else {
                    binding.buyerOrderDetailsEndTime.setText("-");
                }

                // The tip depends on status. COMPLETE says the compensation benefit is available
                // now; PAY_SUCCESS and WAIT_PAY say it applies after the deal completes.
                binding.buyerOrderDetailsCompensationTypeTip.setText("可享受包赔权益");

                break;
            case "PAY_SUCCESS":


                if (viewModel.entity.get().getOrderType().equals("BARGAIN")) {
                    // The deposit is shown only when the earnest fee parses above 0. Its layout
                    // appears only when getBargainConfig() is false, but the texts are filled
                    // either way.
                    if (!TextUtils.isEmpty(viewModel.entity.get().getEarnestFee()) && Double.parseDouble(viewModel.entity.get().getEarnestFee()) > 0) {

                        if (!PanZhiUtils.getBargainConfig()) {
                            //非上架类型砍价商品
                            binding.buyerOrderDetailsBargainDepositLayout.setVisibility(View.VISIBLE);
                        }

                        binding.buyerOrderDetailsBargainDeposit.setText("￥" + AmountUtils.getAmount(viewModel.entity.get().getEarnestFee()));

                        // On a paid bargain order, the penalty field shows the earnest fee amount.
                        binding.buyerOrderDetailsPenaltyContract.setText("￥" + AmountUtils.getAmount(viewModel.entity.get().getEarnestFee()));
                        binding.buyerOrderDetailsBargainStatus.setText(viewModel.entity.get().getEarnestFeeStatusName());


                    }
                }

                //成交时间
                binding.buyerOrderDetailsDealTimeLayout.setVisibility(View.GONE);
                // With status PAY_SUCCESS this condition is false, so the branch hides the
                // countdown row.
                if (viewModel.entity.get().getOrderStatus().equals("COMPLETE")) {
                    binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.VISIBLE);
                    binding.buyerOrderDetailsOrderCountDownText.setText("成交时间： ");
                    String orderCountDownTimeText = viewModel.entity.get().getEnterTime();
                    if (!StringUtils.isEmpty("")) {
                        orderCountDownTimeText = DateUtils.stampToDate(DateUtils.dateToStamp(orderCountDownTimeText) + "", "yyyy-MM-dd HH:mm");
                    } else {
                        orderCountDownTimeText = "-";
                    }
                    binding.buyerOrderDetailsOrderCountDown.setText(orderCountDownTimeText);
                } else {
                    binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.GONE);
                }

                //支付时间
                binding.buyerOrderDetailsEndTimeLayout.setVisibility(View.VISIBLE);
                binding.buyerOrderDetailsEndTimeText.setText("支付时间：");

                // The pay time shows "-" when the order has none.
                String payTimeTextSpPaySuccess = viewModel.entity.get().getPayTime();
                if (!StringUtils.isEmpty(payTimeTextSpPaySuccess)) {
                    payTimeTextSpPaySuccess = DateUtils.stampToDate(DateUtils.dateToStamp(payTimeTextSpPaySuccess) + "", "yyyy-MM-dd HH:mm");
                    binding.buyerOrderDetailsEndTime.setText(payTimeTextSpPaySuccess);
                } else {
                    binding.buyerOrderDetailsEndTime.setText("-");
                }

                binding.buyerOrderDetailsCompensationTypeTip.setText("成交后可享受包赔权益");


                break;
            case "WAIT_PAY":
                //成交时间
                binding.buyerOrderDetailsDealTimeLayout.setVisibility(View.GONE);
                //支付时间
                binding.buyerOrderDetailsEndTimeLayout.setVisibility(View.GONE);
                //订单倒计时， 等待支付时间
                int waitPayStatus = viewModel.entity.get().getWaitPayStatus();
                // waitPayStatus 1 counts down to the payment deadline. 2 counts down to the end of
                // the cancel freeze for non-bargain orders. 4 counts down to the payment deadline
                // for ONLINE channels. Any other value hides the countdown.
                if (waitPayStatus == 1) {
                    //显示时间
                    binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.VISIBLE);
                    binding.buyerOrderDetailsOrderCountDownText.setText("剩余支付时间： ");
                    String orderCountDownTimeText = viewModel.entity.get().getPayEndTime();
                    if (!StringUtils.isEmpty(orderCountDownTimeText)) {
                        long orderCountDownTimeStamp = DateUtils.dateToStamp(orderCountDownTimeText);
                        long time = orderCountDownTimeStamp - System.currentTimeMillis();
                        // A deadline already in the past shows "00:00" and starts no timer, so
                        // onFinish's reload does not happen in that case.
                        if (System.currentTimeMillis() > orderCountDownTimeStamp) {
                            //已经失效了
                            binding.buyerOrderDetailsOrderCountDown.setText("00:00");
                        } else {
                            //开始倒计时
                            setCountDownTimerText(time, false);
                        }
                    } else {
                        //关闭订单倒计时
                        binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.GONE);
                    }

                } else if (waitPayStatus == 2) {

                    // Bargain orders skip this row, so the countdown layout keeps whatever
                    // visibility it already had.
                    if (!viewModel.entity.get().getOrderType().equals("BARGAIN")) {
                        //显示时间
                        binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.VISIBLE);
                        binding.buyerOrderDetailsOrderCountDownText.setText("取消冻结时间： ");
                        String orderCountDownTimeInfo = viewModel.entity.get().getRestrictCancelEndTime();


                        // Logs the raw cancel-freeze end time before it is parsed.
                        MLog.e(orderCountDownTimeInfo);
                        if (!StringUtils.isEmpty(orderCountDownTimeInfo)) {
                            long orderCountDownTimeStamp = DateUtils.dateToStamp(orderCountDownTimeInfo);
                            // With fre set to true, the cancel-freeze countdown always shows
                            // hours, even when they are 00.
                            if (System.currentTimeMillis() > orderCountDownTimeStamp) {
                                //已经失效了
                                binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.GONE);
                            } else {
                                //开始倒计时
                                setCountDownTimerText(orderCountDownTimeStamp - System.currentTimeMillis(), true);
                            }
                        } else {
                            //关闭订单倒计时
                            binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.GONE);
                        }
                    }


                } else if (waitPayStatus == 4) {
                    // Only ONLINE pay channels show a countdown. For other channels the row's
                    // visibility is left unchanged.
                    if (viewModel.entity.get().getPayChannels().equals("ONLINE")) {
                        //显示时间
                        binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.VISIBLE);

                        if (viewModel.entity.get().getOrderType().equals("BARGAIN")) {//代表是属于购易享 此处展示不一样的提示文案

                            //购易享挂上展示此内容
                            if (!PanZhiUtils.getBargainConfig()) {
                                // The bargain explanation text is shown only when
                                // getBargainConfig() is false.
                                binding.bargainNoPayExplain.setVisibility(View.VISIBLE);
                            } else {
                                binding.bargainNoPayExplain.setVisibility(View.GONE);
                            }

                            binding.buyerOrderDetailsOrderCountDownText.setText("剩余支付时间： ");

                        } else {
                            binding.buyerOrderDetailsOrderCountDownText.setText("等待剩余时间： ");
                        }


                        String orderCountDownTimeText = viewModel.entity.get().getPayEndTime();
                        if (!StringUtils.isEmpty(orderCountDownTimeText)) {
                            long orderCountDownTimeStamp = DateUtils.dateToStamp(orderCountDownTimeText);
                            // As with status 1, a past deadline shows "00:00" and no timer is
                            // started.
                            if (System.currentTimeMillis() > orderCountDownTimeStamp) {
                                //已经失效了
                                binding.buyerOrderDetailsOrderCountDown.setText("00:00");
                            } else {
                                //开始倒计时
                                setCountDownTimerText(orderCountDownTimeStamp - System.currentTimeMillis(), false);
                            }
                        } else {
                            //关闭订单倒计时
                            binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // Any other waitPayStatus hides the countdown row.
                    binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.GONE);
                }


                binding.buyerOrderDetailsCompensationTypeTip.setText("成交后可享受包赔权益");

                break;
            case "REFUND_CANCEL":
            case "CANCEL":
                // REFUND_CANCEL and CANCEL share this branch. Only the time rows at the end of the
                // case tell them apart.
                if (viewModel.entity.get().getOrderType().equals("BARGAIN")) {//代表是属于购易享 此处展示不一样的提示文案
                    //如果是购易享


                    //保证金不为0则展示UI
                    if (!TextUtils.isEmpty(viewModel.entity.get().getEarnestFee()) && Double.parseDouble(viewModel.entity.get().getEarnestFee()) > 0) {
                        // The deposit layout appears only when getBargainConfig() is false. The
                        // deposit text and the earnest-fee status are filled in either way.
                        if (!PanZhiUtils.getBargainConfig()) {
                            //保证金
                            binding.buyerOrderDetailsBargainDepositLayout.setVisibility(View.VISIBLE);
                        }


                        binding.buyerOrderDetailsBargainDeposit.setText("￥" + AmountUtils.getAmount(viewModel.entity.get().getEarnestFee()));
                        binding.buyerOrderDetailsBargainStatus.setText(viewModel.entity.get().getEarnestFeeStatusName());
                    }
                }

                //违约
                if (viewModel.entity.get().getOrderType().equals("BARGAIN")) {//代表是属于购易享 此处展示不一样的提示文案

                    //违约金不为0则展示UI
                    if (!TextUtils.isEmpty(viewModel.entity.get().getPaySellerLiquidatedDamages()) && Double.parseDouble(viewModel.entity.get().getPaySellerLiquidatedDamages()) != 0) {
                        if (!PanZhiUtils.getBargainConfig()) {
                            //违约金
                            binding.buyerOrderDetailsBargainPenaltyContractLayout.setVisibility(View.VISIBLE);

                        }

                        // The bargain penalty is shown as negative. defaultExplain and
                        // defaultMoney are filled here, but their layout is made visible only by
                        // the breach branches below.
                        binding.buyerOrderDetailsPenaltyContract.setText("￥-" + AmountUtils.getAmount(viewModel.entity.get().getPaySellerLiquidatedDamages()));


                        binding.defaultExplain.setText("您取消交易违约,已扣除违约金");
                        //展示违约金 包赔
                        binding.defaultMoney.setText("￥" + AmountUtils.getAmount(viewModel.entity.get().getPaySellerLiquidatedDamages()) + "元");

                    }


                }
                //买家违约
                if (!TextUtils.isEmpty(viewModel.entity.get().getPaySellerLiquidatedDamages()) && (!viewModel.entity.get().getOrderType().equals("BARGAIN")) && Double.parseDouble(viewModel.entity.get().getPaySellerLiquidatedDamages()) != 0) {

                    // A buyer breach on a non-bargain order shows the penalty as deducted,
                    // together with the refund amount.
                    binding.defaultExplainLayout.setVisibility(View.VISIBLE);
                    binding.defaultOrCompensationMoneyLayout.setVisibility(View.VISIBLE);
                    binding.defaultTitle.setText("违约金：");
                    binding.defaultExplain.setText("您取消交易违约,已扣除违约金");
                    //展示违约金 包赔
                    binding.defaultMoney.setText("￥" + AmountUtils.getAmount(viewModel.entity.get().getPaySellerLiquidatedDamages()) + "元");
                    binding.defaultOrCompensationMoney.setText("￥-" + AmountUtils.getAmount(viewModel.entity.get().getPaySellerLiquidatedDamages()));


                    //退款金额
                    binding.buyerOrderDetailsDrawBackLayout.setVisibility(View.VISIBLE);
                    binding.buyerOrderDetailsBreachOfContract.setVisibility(View.GONE);

                    String refundFeeText = AmountUtils.getAmount(viewModel.entity.get().getRefundFee());
                    binding.buyerOrderDetailsDrawBack.setText("￥" + refundFeeText);
                }

                //卖家违约
                if (!TextUtils.isEmpty(viewModel.entity.get().getPayBuyerLiquidatedDamages()) && Double.parseDouble(viewModel.entity.get().getPayBuyerLiquidatedDamages()) != 0) {
                    // A seller breach runs after the buyer breach. When both amounts are non-zero,
                    // it overwrites the title, amount and explanation set above.
                    binding.defaultExplainLayout.setVisibility(View.VISIBLE);
                    binding.defaultOrCompensationMoneyLayout.setVisibility(View.VISIBLE);
                    binding.defaultTitle.setText("卖方违约赔付：");
                    binding.defaultOrCompensationMoney.setText("￥" + AmountUtils.getAmount(viewModel.entity.get().getPayBuyerLiquidatedDamages()));
                    // Pay status 1 means the compensation can be seen in the wallet, and 0 means
                    // the seller has yet to pay. Any other value leaves the explanation text as it
                    // was.
                    if (viewModel.entity.get().getPayBuyerLiquidatedDamagesPayStatus() == 1) {
                        binding.defaultExplain.setText("卖家取消交易违约，可前往钱包查看违约金赔付");
                    } else if (viewModel.entity.get().getPayBuyerLiquidatedDamagesPayStatus() == 0) {
                        binding.defaultExplain.setText("卖家取消交易违约，待卖家支付违约金");
                    }

                    //退款金额
                    binding.buyerOrderDetailsDrawBackLayout.setVisibility(View.VISIBLE);
                    binding.buyerOrderDetailsBreachOfContract.setVisibility(View.GONE);

                    String refundFeeText = AmountUtils.getAmount(viewModel.entity.get().getRefundFee());
                    binding.buyerOrderDetailsDrawBack.setText("￥" + refundFeeText);
                }


                //退款状态
                if (!TextUtils.isEmpty(viewModel.entity.get().getRefundStatus())) {
                    // Refund status "0" means in progress and "1" means succeeded. Any other
                    // non-empty value shows the view with its previous text.
                    binding.refundStatus.setVisibility(View.VISIBLE);
                    if (viewModel.entity.get().getRefundStatus().equals("0")) {
                        binding.refundStatus.setText("退款中");
                    } else if (viewModel.entity.get().getRefundStatus().equals("1")) {
                        binding.refundStatus.setText("退款成功");
                    }
                }

                // Cancelled orders have no countdown, and the end-time row is always shown for
                // them.
                binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.GONE);
                //支付时间
                binding.buyerOrderDetailsEndTimeLayout.setVisibility(View.VISIBLE);

                //退款取消
                if (viewModel.entity.get().getOrderStatus().equals("REFUND_CANCEL")) {
                    // liquidatedDamages takes priority over paySellerLiquidatedDamages because it
                    // is assigned second. When both are empty, only "￥" is shown.
                    String drawBack = AmountUtils.getAmount(viewModel.entity.get().getRefundFee());

                    String liquidatedText = "";
                    //违约金，优先使用 liquidatedDamages
                    if (!TextUtils.isEmpty(viewModel.entity.get().getPaySellerLiquidatedDamages())) {
                        liquidatedText = AmountUtils.getAmount(viewModel.entity.get().getPaySellerLiquidatedDamages());
                    }

                    if (!TextUtils.isEmpty(viewModel.entity.get().getLiquidatedDamages())) {
                        liquidatedText = AmountUtils.getAmount(viewModel.entity.get().getLiquidatedDamages());
                    }

                    binding.buyerOrderDetailsDrawBack.setText("￥" + drawBack);
                    binding.buyerOrderDetailsLiquidated.setText("￥" + liquidatedText);

                    binding.buyerOrderDetailsEndTimeText.setText("支付时间：");
                    //支付时间
                    payTimeTextSpPaySuccess = viewModel.entity.get().getPayTime();
                    if (!StringUtils.isEmpty(payTimeTextSpPaySuccess)) {
                        payTimeTextSpPaySuccess = DateUtils.stampToDate(DateUtils.dateToStamp(payTimeTextSpPaySuccess) + "", "yyyy-MM-dd HH:mm");
                        binding.buyerOrderDetailsEndTime.setText(payTimeTextSpPaySuccess);
                    } else {
                        binding.buyerOrderDetailsEndTime.setText("-");
                    }

                    // For REFUND_CANCEL, the deal-time row is relabelled to show the refund time.
                    binding.buyerOrderDetailsDealTimeLayout.setVisibility(View.VISIBLE);
                    String dealTimeText = viewModel.entity.get().getRefundTime();
                    binding.buyerOrderDetailsDealTimeText.setText("退款时间：");
                    if (!StringUtils.isEmpty(dealTimeText)) {
                        binding.buyerOrderDetailsDealTime.setText(DateUtils.stampToDate(DateUtils.dateToStamp(dealTimeText) + "", "yyyy-MM-dd HH:mm"));
                    } else {
                        binding.buyerOrderDetailsDealTime.setText("-");
                    }

                } else {
                    // For a plain CANCEL, the end-time row is relabelled to show the cancel time
                    // instead of the pay time.
                    binding.buyerOrderDetailsDealTimeLayout.setVisibility(View.GONE);
                    binding.buyerOrderDetailsEndTimeText.setText("取消时间：");
                    //取消时间
                    String dealTimeText = viewModel.entity.get().getCancelTime();
                    if (!StringUtils.isEmpty(dealTimeText)) {
                        binding.buyerOrderDetailsEndTime.setText(DateUtils.stampToDate(DateUtils.dateToStamp(dealTimeText) + "", "yyyy-MM-dd HH:mm"));
                    } else {
                        binding.buyerOrderDetailsEndTime.setText("-");
                    }
                }
                break;
            default:
                // Unknown statuses hide all three time rows.
                binding.buyerOrderDetailsDealTimeLayout.setVisibility(View.GONE);
                binding.buyerOrderDetailsOrderCountDownLayout.setVisibility(View.GONE);
                binding.buyerOrderDetailsEndTimeLayout.setVisibility(View.GONE);
                break;
        }


        // Agency fee rows appear only for AGENCY orders that have not been refund-cancelled.
        if (viewModel.entity.get().getOrderType().equals("AGENCY")) {
            if (viewModel.entity.get().getOrderStatus().equals("REFUND_CANCEL")) {
                binding.buyerOrderDetailsBuyerAgencyPriceLayout.setVisibility(View.GONE);
                binding.buyerOrderDetailsSellerAgencyPriceLayout.setVisibility(View.GONE);
            } else {
                binding.buyerOrderDetailsBuyerAgencyPriceLayout.setVisibility(View.VISIBLE);
                binding.buyerOrderDetailsSellerAgencyPriceLayout.setVisibility(View.VISIBLE);

                binding.buyerOrderDetailsBuyerAgencyPrice.setText("￥" + popenseText);
                binding.buyerOrderDetailsSellerAgencyPrice.setText("￥" + remitText);
            }


        } else {
            binding.buyerOrderDetailsBuyerAgencyPriceLayout.setVisibility(View.GONE);
            binding.buyerOrderDetailsSellerAgencyPriceLayout.setVisibility(View.GONE);
        }

        // The total is drawn last. huaBeiUI later parses this text after removing "￥", so it must
        // stay "￥" followed by a parseable number.
        String total = AmountUtils.getAmount(viewModel.entity.get().getTotalFee());
        //总金额
        binding.buyerOrderDetailsTotalPrice.setText("￥" + total);

        // The content is revealed only after every field has been filled.
        binding.buyerOrderDetailsContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Counts down l milliseconds in one-second ticks. When fre is false and hours are zero, only
     * minutes and seconds are shown. When the countdown ends, the order is reloaded, with a
     * refresh dialog first when waitPayStatus is 1.
     */
    private void setCountDownTimerText(long l, boolean fre) {
        //Millis的单位是毫秒，countDownInterval的单位也是毫秒
        countDownTimer = new CountDownTimer(l, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are taken modulo 24, so 25 hours left shows as 01. For example, 3,725,000
                // ms gives hour 1, minutes 62 % 60 = 2, and seconds 3725 % 60 = 5, so "01:02:05".
                int hour = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int second = (int) (millisUntilFinished / 1000) % 60;

                String h, m, s, time;
                h = hour + "";
                m = minutes + "";
                s = second + "";

                //处理时间的显示格式
                if (hour < 10) {
                    h = "0" + hour;
                }
                if (minutes < 10) {
                    m = "0" + minutes;
                }
                if (second < 10) {
                    s = "0" + second;
                }

                time = h + ":" + m + ":" + s;

                //特殊处理
                if (!fre) {
                    // For example, 125,000 ms shows "02:05" when fre is false and "00:02:05" when
                    // it is true.
                    if (h.equals("00")) {//小时为0的化，只显示分和秒
                        time = m + ":" + s;
                    }
                }

                binding.buyerOrderDetailsOrderCountDown.setText(time);
            }

            @Override
            public void onFinish() {

                //如果是未支付超时,那就是真的超时了，重新查询订单状态，然后根据订单状态提示相应的状态
                int waitPayStatusfilter = viewModel.entity.get().getWaitPayStatus();

                // A payment timeout asks through a dialog before reloading. Every other status
                // reloads the order straight away.
                if (waitPayStatusfilter == 1) {
                    //支付超时，提示刷新订单
                    new SingleButtonDialogBuilder(mContext)
                            .cancelable(false)
                            .message("订单支付超时，请刷新订单！")
                            .sureText("刷新订单")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The loader stays up until the reloaded order arrives.
                                    Loading.showLoading(mContext);
                                    viewModel.orderDetails(orderNo);
                                }
                            }).build().show();
                } else if (waitPayStatusfilter == 2) {
                    viewModel.orderDetails(orderNo);
                } else if (waitPayStatusfilter == 4) {
                    viewModel.orderDetails(orderNo);
                } else {
                    viewModel.orderDetails(orderNo);
                }
            }
        };

        // The timer is started only after countDownTimer is assigned, so initView or onDestroy can
        // cancel it.
        countDownTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation is skipped, because initData has already requested the
        // order.
        if (showOne) {
            showOne = false;
            return;
        }
        // Paid or completed orders are neither reloaded nor polled when the user returns.
        if (viewModel.entity.get() != null && viewModel.entity.get().getOrderStatus() != null) {
            if (viewModel.entity.get().getOrderStatus().equals("PAY_SUCCESS") || viewModel.entity.get().getOrderStatus().equals("COMPLETE")) {
                MLog.e("支付状态" + viewModel.entity.get().getOrderStatus());
                return;
            }
        }
        try {
            // After a payment page, a loader is shown for three seconds before the payment result
            // is queried.
            if (getPaymentResults) {
                Loading.showPayLoading(this, "支付结果获取中...", false);
                //延迟三秒
                Observable<Long> observable = Observable.timer(3, TimeUnit.SECONDS);
                // Observable.timer emits on RxJava's computation scheduler, so the query and the
                // loader change are posted to the UI thread. The loader also stops on error or
                // completion.
                compositeDisposable.add(observable.subscribe(aLong -> runOnUiThread(() -> {
                    Loading.stopLoading();
                    viewModel.queryPay(orderNo);
                }), throwable -> Loading.stopLoading(), () -> Loading.stopLoading()));
            } else {
                // Without a payment to check, the order is reloaded so its status is current, but
                // only when an order number is present.
                if (!StringUtils.isEmpty(orderNo)) {
                    viewModel.orderDetails(orderNo);
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending payment-result timer so it cannot query after the activity is
        // destroyed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

        // Cancels the countdown so its onFinish cannot reload the order or show a dialog on a
        // destroyed activity.
        if (countDownTimer != null) {
            //设置定时器停止
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
