/*
 * Shows the seller's view of one order, identified by the routed orderNo, and rebuilds the page
 * from the view model whenever its data changes. The flow runs initParam (route injection), then
 * initData (the detail request), and then two observers. One observer redraws the whole page
 * through initView after each loading signal. The other shows the transaction-node section only
 * when nodes exist and the order is in PAY_SUCCESS. initView first hides every optional row, then
 * lets the status switch, the type switch and the fee-collapse rule each re-show only what they
 * need. Click handlers are bound there too, and the goods-fee toggle keeps its state in checkMore.
 */
package com.evsatro.order.ui.activity.sellerOrder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivitySellerOrderDetailsNewBinding;
import com.evsatro.order.entity.SellerOrderDetailsEntity;
import com.evsatro.order.ui.activity.sellerOrder.v2.view.ISellerOrderDetailViewListener;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

//订单-卖家订单详情页
public class SellerOrderDetailsNewActivity extends BaseActivity<ActivitySellerOrderDetailsNewBinding, SellerOrderDetailsViewModel> {
    private boolean isExpand;
    /**
     * Filled by ARouter from the route's extras during initParam, and read by initData to request
     * the order, so it stays null until inject has run.
     */
    @Autowired
    public String orderNo;
    /**
     * State of the goods "more" toggle: false means the fee rows are folded. The first tap on
     * relaMoreGoods flips it to true and expands them.
     */
    boolean checkMore = false;

    /**
     * Supplies the layout that the base class inflates into the typed binding used throughout.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_seller_order_details_new;
    }

    /**
     * Names the data-binding variable that receives the view model, so layout expressions can read
     * it.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // This call is the only thing in the activity that sets orderNo. It has to happen before
        // initData passes orderNo to the detail request.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        // Only the left button is handled, and it closes the page.
        binding.sellerOrderDetailsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The activity and context are handed to the view model before the request is started
        // below.
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.orderDetails(orderNo);
    }

    @Override
    public void initViewObservable() {
        // The emitted value is ignored: each signal simply redraws the page from whatever
        // sellerEntity currently holds.
        viewModel.uc.sellerOrderDetailsLoading.observe(this, load -> {
            initView();
        });
        // The observer shows and fills the node section whenever the list holds entries and the
        // status is "PAY_SUCCESS". Otherwise it hides the section. A non-empty list also requires
        // sellerEntity to be set, because its status is read here.
        viewModel._mSellOrderDetailNodesLiveData.observe(this, orderDetailNodeEntities -> {
            if (viewModel._mSellOrderDetailNodesLiveData.getValue() != null && viewModel._mSellOrderDetailNodesLiveData.getValue().size() > 0 && viewModel.sellerEntity.get().getOrderStatus().equals("PAY_SUCCESS")) {
                binding.layoutBuyerOrderDetailsTransactionLayout.transactionNodesLinear.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsTransactionLayout.tradingView.setOrderFlowData(viewModel._mSellOrderDetailNodesLiveData.getValue());
                // The trading view receives a new entity that carries only the IM group id and
                // customer-service id copied from the loaded order, not the full order.
                SellerOrderDetailsEntity sellerOrderDetailsEntity = new SellerOrderDetailsEntity();
                sellerOrderDetailsEntity.setImGroupId(viewModel.sellerEntity.get().getImGroupId());
                sellerOrderDetailsEntity.setImCustomerService(viewModel.sellerEntity.get().getImCustomerService());
                binding.layoutBuyerOrderDetailsTransactionLayout.tradingView.setOrderDetailData(sellerOrderDetailsEntity);
                // Joining the chat group from inside the trading view calls viewModel.joinGroup,
                // the same action as the tvCcService button near the end of initView.
                binding.layoutBuyerOrderDetailsTransactionLayout.tradingView.addViewListener(new ISellerOrderDetailViewListener() {
                    @Override
                    public void getActorUrl(String orderId) {

                    }

                    @Override
                    public void getCooperationPlatforms() {

                    }

                    @Override
                    public void onContactCustomerService(String customerServiceId) {

                    }

                    @Override
                    public void onJoinChatGroup(String groupId) {
                        viewModel.joinGroup();
                    }

                    @Override
                    public void onPayLiquidatedDamages(String orderNumber) {

                    }

                    @Override
                    public void submitAccountOrSignContract(String orderId, String contactName, String contactPhone, int payeeType, String payeeName, String payeeAccount) {

                    }
                });
            } else {
                binding.layoutBuyerOrderDetailsTransactionLayout.transactionNodesLinear.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Rebuilds every part of the page from sellerEntity. It can run many times, once per loading
     * signal, so each run starts by resetting visibility and then sets rows per status and type.
     */
    private void initView() {
        // With no entity the page is left as it was, and only a toast is shown, so nothing below
        // can read a null order.
        if (viewModel.sellerEntity.get() != null) {
            binding.pageRela.setVisibility(View.VISIBLE);
        } else {
            Toaster.show("数据异常");
            return;
        }

        // CenterCrop runs before RoundedCorners, so the 8dp corners are cut on the already-cropped
        // frame. A failed load shows the error drawable.
        Glide.with(mContext).load(viewModel.sellerEntity.get().getGoodsImage())
                .error(R.drawable.img_load_error)
                .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8f)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsGoodsImgCom);
        binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsTitle.setText(viewModel.sellerEntity.get().getGoodsTitle());
        if (StringUtils.isNotEmpty(viewModel.sellerEntity.get().getGoodsSimpleMessage())) {
            // Dashes become separators, so "A-B-C" is shown as "A | B | C". An empty or null
            // message leaves the view's current text untouched.
            binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsSimpleMessage.setText(viewModel.sellerEntity.get().getGoodsSimpleMessage().replace("-", " | "));
        }
        binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsGoodsPrice.setText(AmountUtils.getAmount(viewModel.sellerEntity.get().getGoodsPrice()));
        binding.tvCcService.setText(viewModel.imServiceBtnName.get());
        binding.layoutBuyerOrderDetailsCommonLayout1.orderNumber.setText(viewModel.sellerEntity.get().getOrderNo());
        // Each time string is parsed to a timestamp, appended to "" to turn it into a String, and
        // reformatted as "yyyy-MM-dd HH:mm". The four time rows use the same pattern.
        String createTime = DateUtils.stampToDate(DateUtils.dateToStamp(viewModel.sellerEntity.get().getCreateTime()) + "", "yyyy-MM-dd HH:mm");
        binding.layoutBuyerOrderDetailsCommonLayout1.orderCreateTime.setText(createTime);
        String cancelTime = DateUtils.stampToDate(DateUtils.dateToStamp(viewModel.sellerEntity.get().getCancelTime()) + "", "yyyy-MM-dd HH:mm");
        binding.layoutBuyerOrderDetailsCommonLayout1.cancelTime.setText(cancelTime);
        String refundTime = DateUtils.stampToDate(DateUtils.dateToStamp(viewModel.sellerEntity.get().getRefundTime()) + "", "yyyy-MM-dd HH:mm");
        binding.layoutBuyerOrderDetailsCommonLayout1.refundTime.setText(refundTime);
        String orderDealTime = DateUtils.stampToDate(DateUtils.dateToStamp(viewModel.sellerEntity.get().getOrderDealTime()) + "", "yyyy-MM-dd HH:mm");
        binding.layoutBuyerOrderDetailsCommonLayout1.dealTime.setText(orderDealTime);
        binding.layoutSellerOrderDetailsCommonLayout.amountInHandValue.setText(AmountUtils.getAmount(viewModel.sellerEntity.get().getReceivedAmount()));
        binding.layoutSellerOrderDetailsCommonLayout.buyerPayAgencyFeeValue.setText(AmountUtils.getAmount(viewModel.sellerEntity.get().getBuyerAgencyFee()));
        binding.layoutSellerOrderDetailsCommonLayout.sellerPayAgencyFeeValue.setText(AmountUtils.getAmount(viewModel.sellerEntity.get().getSellerAgencyFee()));
        String merchantTxt = AmountUtils.getAmount(viewModel.sellerEntity.get().getMerchantDiscountAmount());
        // The merchant-discount row is hidden only when the formatted amount is exactly the text
        // "0". Any other string keeps it visible.
        binding.layoutSellerOrderDetailsCommonLayout.rlMerchantAmount.setVisibility(TextUtils.equals(merchantTxt, "0") ? View.GONE : View.VISIBLE);
        binding.layoutSellerOrderDetailsCommonLayout.tvMerchantAmount.setText(merchantTxt);
        // Reset block: every optional row is hidden here, so that the status and type branches
        // below start from the same baseline on every redraw. Without it, rows shown by an earlier
        // status would linger.
        binding.bottomLinear.setVisibility(View.GONE);
        binding.bottomLinearCcService.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout1.orderPayTimeRela.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout1.cancelTimeRela.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout1.refundTimeRela.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout1.dealTimeRela.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsTransactionLayout.transactionNodesLinear.setVisibility(View.GONE);
        binding.layoutSellerOrderDetailsCommonLayout.amountInHandRela.setVisibility(View.GONE);
        binding.layoutSellerOrderDetailsCommonLayout.sellerPayAgencyFeeRela.setVisibility(View.GONE);
        binding.layoutSellerOrderDetailsCommonLayout.buyerPayAgencyFeeRela.setVisibility(View.GONE);
        binding.layoutSellerOrderDetailsCommonLayout.dividingLine.setVisibility(View.GONE);
        binding.layoutSellerOrderDetailsReceivePaymentLayout.linearReceive.setVisibility(View.GONE);
        binding.cancelExplainRela.setVisibility(View.GONE);
        binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsBuyerCompensationRela.setVisibility(View.GONE);
        binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsPenaltyMoneyRela.setVisibility(View.GONE);
        binding.layoutSellerOrderDetailsCommonLayout.actualPayRela.setVisibility(View.GONE);
        binding.statusLinear.setVisibility(View.GONE);
        // Java's string switch throws NullPointerException on a null status, so the order status
        // must be present. Statuses other than the three cases leave every row from the reset
        // block hidden.
        switch (viewModel.sellerEntity.get().getOrderStatus()) {
            case "COMPLETE":
                binding.statusLinear.setVisibility(View.VISIBLE);
                binding.imgStatus.setBackgroundResource(R.drawable.order_icon_order_status_succeed);
                binding.tvStatus.setText("交易成功");
                binding.sellerOrderDetailsBar.setTitle("已出售");
                // tvMore and foldLinear are each set twice in this branch. The last writes win, so
                // a completed order ends with the folded details open and the "more" button
                // hidden.
                binding.layoutBuyerOrderDetailsCommonLayout1.dealTimeRela.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setVisibility(View.VISIBLE);
                binding.bottomLinear.setVisibility(View.VISIBLE);
                binding.bottomLinearCcService.setVisibility(View.VISIBLE);
                binding.layoutSellerOrderDetailsCommonLayout.amountInHandRela.setVisibility(View.VISIBLE);
                binding.layoutSellerOrderDetailsCommonLayout.dividingLine.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.VISIBLE);
                // relaMoreGoods is made visible only in this branch, and that triggers the
                // fee-collapse rule after the type switch.
                binding.layoutSellerOrderDetailsCommonLayout.relaMoreGoods.setVisibility(View.VISIBLE);
                break;
            // Both cancel statuses share one layout. The status icon, texts and title are the same
            // for both.
            case "CANCEL":
            case "REFUND_CANCEL":

                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.VISIBLE);
                binding.statusLinear.setVisibility(View.VISIBLE);
                binding.imgStatus.setBackgroundResource(R.drawable.order_icon_order_status_failed);
                binding.tvStatus.setText("交易取消");
                binding.sellerOrderDetailsBar.setTitle("已取消");
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setVisibility(View.GONE);

                //显示取消时间
                binding.layoutBuyerOrderDetailsCommonLayout1.cancelTimeRela.setVisibility(View.VISIBLE);
                //买家违约,赔付给卖家
                if (!TextUtils.isEmpty(viewModel.sellerEntity.get().getPaySellerLiquidatedDamages()) && Double.parseDouble(viewModel.sellerEntity.get().getPaySellerLiquidatedDamages()) > 0) {
                    binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsBuyerCompensationRela.setVisibility(View.VISIBLE);
                    binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsBuyerCompensation.setText(AmountUtils.getAmount(viewModel.sellerEntity.get().getPaySellerLiquidatedDamages()));
                    binding.tvCancelExplain.setText("买家取消交易违约,可前往钱包查看违约赔付");
                    // When only the buyer owes compensation, the seller-penalty widgets stay
                    // hidden. The bottom bar then offers the wallet link bound to tvLookIndemnity
                    // below.
                    binding.tvSellerPayLiquidatedDamages.setVisibility(View.GONE);
                    binding.tvCancelExplain1.setVisibility(View.GONE);
                    binding.payLiquidatedDamages.setVisibility(View.GONE);
                    binding.cancelExplainRela.setVisibility(View.VISIBLE);
                    binding.bottomLinear.setVisibility(View.VISIBLE);
                    binding.bottomLinearLookIndemnity.setVisibility(View.VISIBLE);
                } else {
                    binding.cancelExplainRela.setVisibility(View.GONE);
                }
                // This runs after the compensation check, so it decides cancelExplainRela last.
                // When there is no penalty, the else keeps the row only if the compensation branch
                // showed it.
                if (!TextUtils.isEmpty(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamages()) && Double.parseDouble(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamages()) > 0) {
                    binding.cancelExplainRela.setVisibility(View.VISIBLE);
                    binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsPenaltyMoneyRela.setVisibility(View.VISIBLE);
                    binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsPenaltyMoney.setText(AmountUtils.getAmount(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamages()));

                    //支付状态--0:未支付 1:已支付 2:逾期未支付
                    if (viewModel.sellerEntity.get().getPayBuyerLiquidatedDamagesPayStatus() == 0) {
                        binding.tvCancelExplain.setText("您取消交易违约,请前往缴纳违约费用");
                        binding.tvSellerPayLiquidatedDamages.setVisibility(View.VISIBLE);
                        binding.tvSellerPayLiquidatedDamages.setText(AmountUtils.getAmount(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamages()));
                        binding.tvCancelExplain1.setVisibility(View.VISIBLE);
                        binding.payLiquidatedDamages.setVisibility(View.VISIBLE);
                    } else if (viewModel.sellerEntity.get().getPayBuyerLiquidatedDamagesPayStatus() == 1) {
                        binding.tvCancelExplain.setText("您取消交易违约,违约金已支付");
                        binding.tvSellerPayLiquidatedDamages.setVisibility(View.VISIBLE);
                        binding.tvSellerPayLiquidatedDamages.setText(AmountUtils.getAmount(viewModel.sellerEntity.get().getPayBuyerLiquidatedDamages()));
                        binding.tvCancelExplain1.setVisibility(View.GONE);
                        binding.payLiquidatedDamages.setVisibility(View.GONE);
                    } else if (viewModel.sellerEntity.get().getPayBuyerLiquidatedDamagesPayStatus() == 2) {
                        // For the overdue case the amount, the extra line and the pay button are
                        // all hidden, so only the explanation remains.
                        binding.tvCancelExplain.setText("您取消交易违约,且在客服要求时间内未缴纳违约费用,相应处罚详见客服会话");
                        binding.tvSellerPayLiquidatedDamages.setVisibility(View.GONE);
                        binding.tvCancelExplain1.setVisibility(View.GONE);
                        binding.payLiquidatedDamages.setVisibility(View.GONE);
                    }
                } else {
                    binding.cancelExplainRela.setVisibility(binding.layoutSellerOrderDetailsCommonLayout.sellerOrderDetailsBuyerCompensationRela.getVisibility());
                }
                break;
            case "PAY_SUCCESS":
                // The icon is set even though statusLinear is hidden just below, so it is not
                // visible for this status.
                binding.imgStatus.setBackgroundResource(R.drawable.order_icon_order_status_succeed);

                binding.sellerOrderDetailsBar.setTitle("交易中");
                binding.statusLinear.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setVisibility(View.VISIBLE);
                binding.layoutSellerOrderDetailsCommonLayout.amountInHandRela.setVisibility(View.VISIBLE);
                // The nodes may have loaded before the details. The reset block hid the section,
                // so it is re-shown here when a list is already present. When nodes arrive later,
                // the node observer shows the section instead.
                if (viewModel._mSellOrderDetailNodesLiveData.getValue() != null && viewModel._mSellOrderDetailNodesLiveData.getValue().size() > 0) {
                    binding.layoutBuyerOrderDetailsTransactionLayout.transactionNodesLinear.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Must run before orderType is filled near the end of initView, because that text is read
        // back from viewModel.orderTypeName. A null order type throws, as with the status switch.
        switch (viewModel.sellerEntity.get().getOrderType()) {
            case "AGENCY":
                viewModel.orderTypeName.set("中介订单");
                // These fee rows may be hidden again just below, when the goods "more" toggle is
                // visible.
                binding.layoutSellerOrderDetailsCommonLayout.sellerPayAgencyFeeRela.setVisibility(View.VISIBLE);
                binding.layoutSellerOrderDetailsCommonLayout.buyerPayAgencyFeeRela.setVisibility(View.VISIBLE);
                break;
            case "PROXY":
                // The actual-payment row shows the commission fee only for PAY_SUCCESS or
                // COMPLETE. Under other statuses it stays hidden from the reset block.
                if (viewModel.sellerEntity.get().getOrderStatus().equals("PAY_SUCCESS") ||
                        viewModel.sellerEntity.get().getOrderStatus().equals("COMPLETE")) {
                    binding.layoutSellerOrderDetailsCommonLayout.actualPayRela.setVisibility(View.VISIBLE);
                    binding.layoutSellerOrderDetailsCommonLayout.actualPayment.setText(AmountUtils.getAmount(viewModel.sellerEntity.get().getCommissionFee()));

                }
                viewModel.orderTypeName.set("挂牌代售");
                break;
            case "BARGAIN":
                viewModel.orderTypeName.set("砍价订单");
                if (viewModel.sellerEntity.get().getOrderStatus().equals("PAY_SUCCESS") ||
                        viewModel.sellerEntity.get().getOrderStatus().equals("COMPLETE")) {
                    binding.layoutSellerOrderDetailsCommonLayout.actualPayRela.setVisibility(View.VISIBLE);
                    binding.layoutSellerOrderDetailsCommonLayout.actualPayment.setText(AmountUtils.getAmount(viewModel.sellerEntity.get().getCommissionFee()));
                }
                break;
            case "orderType":
                viewModel.orderTypeName.set("拍卖");
                break;
            default:
                break;
        }
        // When the goods toggle is shown (a completed order), the fee rows and the price row start
        // folded, whatever the type switch set. The relaMoreGoods click handler below then reveals
        // them.
        if (binding.layoutSellerOrderDetailsCommonLayout.relaMoreGoods.getVisibility() == View.VISIBLE) {
            binding.layoutSellerOrderDetailsCommonLayout.sellerPayAgencyFeeRela.setVisibility(View.GONE);
            binding.layoutSellerOrderDetailsCommonLayout.buyerPayAgencyFeeRela.setVisibility(View.GONE);
            binding.layoutSellerOrderDetailsCommonLayout.dividingLine.setVisibility(View.GONE);
            binding.layoutSellerOrderDetailsCommonLayout.relaPrice.setVisibility(View.GONE);
        }


        // Listeners are set again on every redraw. setOnClickListener replaces the previous
        // listener, so each view keeps just one.
        binding.tvLookIndemnity.setOnClickListener(v -> {
            //跳钱包
            RoutingUni.getInstance().openWallet(mContext);
        });
        // Opens the view model's cashier dialog for this order's number, so the seller can pay the
        // liquidated damages.
        binding.payLiquidatedDamages.setOnClickListener(v -> {
            viewModel.showCashierDeskDialog(viewModel.sellerEntity.get().getOrderNo());
        });
        binding.layoutBuyerOrderDetailsCommonLayout1.orderType.setText(viewModel.orderTypeName.get());
        // This toggle keys off foldLinear's current visibility rather than a flag. If foldLinear
        // is GONE, it opens the section, sets the label to "收起" and shows the fold icon; otherwise
        // it closes the section.
        binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setOnClickListener(v -> {
            if (binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.getVisibility() == View.GONE) {
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setText("收起");
                final Drawable fold = getResources().getDrawable(R.mipmap.icon_fold_grey_good_more_pop);
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set to its minimum size first. Without them the icon would not appear.
                fold.setBounds(0, 0, fold.getMinimumWidth(), fold.getMinimumHeight());
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setCompoundDrawables(null, null, fold, null);
            } else {
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setText("查看更多");
                final Drawable unfold = getResources().getDrawable(R.mipmap.icon_unfold_grey_good_more_pop);
                unfold.setBounds(0, 0, unfold.getMinimumWidth(), unfold.getMinimumHeight());
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setCompoundDrawables(null, null, unfold, null);
            }
        });

        // Unlike tvMore, this toggle keeps its state in checkMore. Expanding shows both fee rows,
        // the divider and the price row, and collapsing hides the same four views.
        binding.layoutSellerOrderDetailsCommonLayout.relaMoreGoods.setOnClickListener(v -> {
            checkMore = !checkMore;
            if (checkMore) {
                binding.layoutSellerOrderDetailsCommonLayout.tvMoreGoods.setText("收起");
                final Drawable fold = getResources().getDrawable(R.mipmap.icon_fold_grey_good_more_pop);
                fold.setBounds(0, 0, fold.getMinimumWidth(), fold.getMinimumHeight());
                binding.layoutSellerOrderDetailsCommonLayout.tvMoreGoods.setCompoundDrawables(null, null, fold, null);
                binding.layoutSellerOrderDetailsCommonLayout.sellerPayAgencyFeeRela.setVisibility(View.VISIBLE);
                binding.layoutSellerOrderDetailsCommonLayout.buyerPayAgencyFeeRela.setVisibility(View.VISIBLE);
                binding.layoutSellerOrderDetailsCommonLayout.dividingLine.setVisibility(View.VISIBLE);
                binding.layoutSellerOrderDetailsCommonLayout.relaPrice.setVisibility(View.VISIBLE);

            } else {
                binding.layoutSellerOrderDetailsCommonLayout.tvMoreGoods.setText("查看更多");
                final Drawable unfold = getResources().getDrawable(R.mipmap.icon_unfold_grey_good_more_pop);
                unfold.setBounds(0, 0, unfold.getMinimumWidth(), unfold.getMinimumHeight());
                binding.layoutSellerOrderDetailsCommonLayout.tvMoreGoods.setCompoundDrawables(null, null, unfold, null);
                binding.layoutSellerOrderDetailsCommonLayout.sellerPayAgencyFeeRela.setVisibility(View.GONE);
                binding.layoutSellerOrderDetailsCommonLayout.buyerPayAgencyFeeRela.setVisibility(View.GONE);
                binding.layoutSellerOrderDetailsCommonLayout.dividingLine.setVisibility(View.GONE);
                binding.layoutSellerOrderDetailsCommonLayout.relaPrice.setVisibility(View.GONE);
            }
        });
        // Tapping the order number copies its displayed text to the clipboard as plain text with
        // no label, then confirms with a short toast.
        binding.layoutBuyerOrderDetailsCommonLayout1.orderNumber.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, binding.layoutBuyerOrderDetailsCommonLayout1.orderNumber.getText().toString()));
            Toaster.showShort("已复制");
        });
        // The button label came from imServiceBtnName earlier in initView. Tapping it runs the
        // same joinGroup call as the trading view's chat-group callback.
        binding.tvCcService.setOnClickListener(v -> {
            viewModel.joinGroup();
        });
    }

}
