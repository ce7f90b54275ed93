/*
 * Shows one order to its buyer and lets them pay, pick a refund account or view what they bought.
 * ARouter fills the route fields in initParam. initUi builds the lists and may open a pending
 * payment. initData asks the view model to load the order, and the LiveData observers in
 * initViewObservable react when the view model publishes. initView redraws the whole screen from
 * viewModel.entity: it hides every status section first, then shows the ones that fit the order
 * status and order type. The chosen pay channel and Hua Bei term are kept in fields until the pay
 * button copies them into the view model, and onResume either polls the payment result or reloads
 * the order.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.Aes;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.OpenFileUtil;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.entity.HuaBeiEntity;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.http.DownLoadManager;
import com.evsatro.core.http.download.ProgressCallBack;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ArrayUtils;
import com.evsatro.core.utils.CharSequenceUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RegexUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityBuyerOrderDetailsNewBinding;
import com.evsatro.order.entity.SellerOrderDetailsEntity;
import com.evsatro.order.ui.activity.sellerOrder.v2.factory.SellerOrderDetailStatusViewFactory;
import com.evsatro.order.ui.activity.sellerOrder.v2.view.ISellerOrderDetailViewListener;
import com.evsatro.order.ui.activity.sellerOrder.v2.view.SellerOrderDetailTradingView;
import com.evsatro.order.ui.adapter.DetailInsuranceCoverageAdapter;
import com.evsatro.order.ui.dialog.TransactionSnapshotDialog;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.adapter.BuaBeiSelectAdapter;
import com.evsatro.res.dialog.adapter.PayTypeAdapter;
import com.evsatro.res.extension.TextViewExtKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class BuyerOrderDetailsNewActivity extends BaseActivity<ActivityBuyerOrderDetailsNewBinding, BuyerOrderDetailsViewModel> {

    /**
     * Order number from the route. It is used for the first load in initData, for the reload when
     * the countdown finishes and in onResume, and for queryPay after a payment.
     */
    @Autowired(name = "orderNo")
    public String orderNo;
    /**
     * Starts at 0 and is handed to the view model in initData, after orderDetails has been
     * started.
     */
    @Autowired(name = "pageFrom")
    public int pageFrom = 0;
    /**
     * Chooses how initUi opens a pending payment. 3 opens the in-app web route, 1 opens an
     * external browser, 2 opens a WeChat mini program, and any other value opens nothing.
     */
    @Autowired(name = "jumpType")
    public int jumpType;
    /**
     * Payment link that the jumpType 3 and jumpType 1 branches open; both branches skip an empty
     * link.
     */
    @Autowired(name = "payUrl")
    public String payUrl;
    //微信小程序原始Id
    @Autowired(name = "miniProgramOrgId")
    public String miniProgramOrgId;
    //微信小程序路径
    @Autowired(name = "miniProgramPath")
    public String miniProgramPath;

    /**
     * Set to true whenever a payment page is opened, from initUi or the showPayDialog observer.
     * onResume then waits for a payment result instead of plainly reloading. This class only ever
     * sets it to true.
     */
    public boolean getPaymentResults = false;
    /**
     * True until the first onResume, which only clears it, so the load that initData started is
     * not repeated.
     */
    private boolean showOne = true;
    private DetailInsuranceCoverageAdapter detailInsuranceCoverageAdapter;

    /**
     * Holds the 3-second payment-result timers that onResume starts, so that onDestroy can dispose
     * of any still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Pay channel code copied into viewModel.payType when pay is tapped. It is set from the
     * default or tapped entry in the pay list, or to "ALIPAY" when a Hua Bei plan is chosen, and
     * stays empty until payResult has fired.
     */
    private String payType = "";

    /**
     * Becomes true once any ALIPAY entry in the pay list has pcredit true. huaBeiUI shows the
     * installment block only while it is true, and nothing sets it back to false.
     */
    private boolean showHuaBeiUI = false;
    /**
     * Installment count sent with the payment: 3, 6 or 12 while a Hua Bei plan is chosen, and 0
     * after an ordinary pay type is tapped.
     */
    private int huaBeiTimeLimit = 0;

    /**
     * Replaced each time setCountDownTimerText runs; the old timer is cancelled first, and
     * onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer; // 倒计时

    @Override
    public void initParam() {
        // Until this inject runs, every @Autowired field above keeps its default: null, or 0 for
        // the ints.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buyer_order_details_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.buyerOrderDetailsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // The coverage adapter starts with the view model's compensation list; the
        // compensationList observer gives it the entries again once they arrive.
        LinearLayoutManager insuranceCoverageLinearLayoutManager = new LinearLayoutManager(mContext);
        insuranceCoverageLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.layoutBuyerOrderDetailsCommonLayout.insuranceCoverageRecycler.setLayoutManager(insuranceCoverageLinearLayoutManager);
        detailInsuranceCoverageAdapter = new DetailInsuranceCoverageAdapter(viewModel.compensationEntities, mContext);
        binding.layoutBuyerOrderDetailsCommonLayout.insuranceCoverageRecycler.setAdapter(detailInsuranceCoverageAdapter);

        LinearLayoutManager payTypeLinearLayoutManager = new LinearLayoutManager(mContext);
        payTypeLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.payTypeRecycler.setLayoutManager(payTypeLinearLayoutManager);
        // The null checks create each adapter and the grid spacing decoration only once, so
        // running initUi again does not add a second decoration to the grid.
        if (payTypeAdapter == null) {
            payTypeAdapter = new PayTypeAdapter();
            binding.payTypeRecycler.setAdapter(payTypeAdapter);
        }


        // Three columns hold the three installment plans (3, 6 and 12 terms) that huaBeiUI builds.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.stagesSelect.setLayoutManager(gridLayoutManager);

        if (decoration == null) {
            decoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(8), false);
            binding.stagesSelect.addItemDecoration(decoration);
        }

        if (buaBeiSelectAdapter == null) {
            buaBeiSelectAdapter = new BuaBeiSelectAdapter(mContext);
            binding.stagesSelect.setAdapter(buaBeiSelectAdapter);
        }


        // Opens a payment that was passed in by the route and marks getPaymentResults, so the next
        // onResume polls for the result.
        if (jumpType == 3) {
            if (!TextUtils.isEmpty(payUrl)) {
                getPaymentResults = true;
                ARouter.getInstance().build("/other/Web")
                        .withString("title", "支付")
                        .withString("url", payUrl)
                        .withBoolean("close", true)
                        .navigation();
                // Clearing the link means a later run of this block finds it empty and does not
                // open the payment page again. The mini-program branch keeps its fields.
                payUrl = "";
            }
        } else if (jumpType == 1) {
            if (!TextUtils.isEmpty(payUrl)) {
                getPaymentResults = true;
                OutLinkUtils.jumpGhToBrowser(mContext, payUrl);
                payUrl = "";
            }
        }else if (jumpType == 2){
            if(StringUtils.isNotEmpty(miniProgramOrgId) && StringUtils.isNotEmpty(miniProgramPath)){
                getPaymentResults = true;
                PanZhiUtils.JumpWxPayProgram(mActivity,miniProgramOrgId,miniProgramPath);
            }
        }
    }

    @Override
    public void initData() {
        // Hands the view model the activity and context and starts loading the order. The loaded
        // order comes back through orderDetailsLoading, which calls initView.
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        //加载详情信息
        viewModel.orderDetails(orderNo);
        viewModel.setPageFrom(pageFrom);
    }

    @Override
    public void initViewObservable() {

        // Switches the cancel card to the "refund in progress" state: the same title and icon that
        // commitCollectionUI uses for refundStatus "0". It also hides the form's tips and message
        // and the back-to-goods button.
        viewModel.uc.commitMes.observe(this, unused -> {

                    binding.keepPayingLinear.setVisibility(View.VISIBLE);

                    binding.bottomLinearCancel.setVisibility(View.GONE);
                    binding.layoutBuyerOrderDetailsCancelTopCardLayout.commitCollectionLinear.setVisibility(View.VISIBLE);
                    binding.payStatus.setText("退款中");
                    binding.imgOrderTime.setBackgroundResource(R.mipmap.order_time);

                    binding.layoutBuyerOrderDetailsCancelTopCardLayout.commitIngLinear.setVisibility(View.VISIBLE);
                    binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvCommitTips.setVisibility(View.GONE);
                    binding.layoutBuyerOrderDetailsCancelTopCardLayout.commitMessage.setVisibility(View.GONE);

                }
        );
        //详情数据展示
        viewModel.uc.orderDetailsLoading.observe(this, unused -> initView());
        //资料展示
        viewModel.uc.gameAccountEntityObservableFieldLoading.observe(this, unused -> {
            // zmView reads get() on this field, so it runs only when the field object exists.
            if (viewModel.gameAccountEntityObservableField != null) {
                zmView();
            }
        });
        //拉起支付
        viewModel.uc.showPayDialog.observe(this, unused -> {
            getPaymentResults = true;
        });

        viewModel.uc.orderDetailsLoadingFinish.observe(this, unused -> {
        });

        // The security section is shown only for a non-empty list; an empty or null list leaves
        // both the adapter and the section as they were.
        viewModel.uc.compensationList.observe(this, unused -> {
            if (viewModel.compensationEntities != null && viewModel.compensationEntities.size() > 0) {
                detailInsuranceCoverageAdapter.setEntities(viewModel.compensationEntities);
                binding.layoutBuyerOrderDetailsCommonReportLayout.relaSecurity.setVisibility(View.VISIBLE);
            }
        });

        viewModel.mutableGroup.observe(this, groupId -> {
            // An empty group id leaves the user with a hint to join from the message list.
            if (!TextUtils.isEmpty(groupId)) {
                Loading.stopLoading();
                RouteUtils.routeToConversationActivity(mContext , Conversation.ConversationType.GROUP , groupId, null);
            } else {
                Toaster.show("请您前往消息列表进入群聊进行交易流程!");
            }
        });

        // The node timeline appears only for a PAY_SUCCESS order with at least one node; otherwise
        // it is hidden. The trading view gets a detail entity that carries only the IM group id. A
        // new listener is added every time this LiveData emits. Only onJoinChatGroup does
        // anything: it calls queryGroupId, whose answer reaches the mutableGroup observer above.
        viewModel._mSellOrderDetailNodesLiveData.observe(this, orderDetailNodeDtos -> {
            if (viewModel._mSellOrderDetailNodesLiveData.getValue() != null
                    && viewModel._mSellOrderDetailNodesLiveData.getValue().size() > 0
                    && viewModel.entity.get().getOrderStatus().equals("PAY_SUCCESS")) {
                binding.layoutBuyerOrderDetailsTransactionLayout.transactionNodesLinear.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsTransactionLayout.tradingView.setOrderFlowData(viewModel._mSellOrderDetailNodesLiveData.getValue());

                SellerOrderDetailsEntity sellerOrderDetails = new SellerOrderDetailsEntity();
                sellerOrderDetails.setImGroupId(viewModel.entity.get().getImGroupId());
                binding.layoutBuyerOrderDetailsTransactionLayout.tradingView.setOrderDetailData(sellerOrderDetails);
                binding.layoutBuyerOrderDetailsTransactionLayout.tradingView.addViewListener(new ISellerOrderDetailViewListener() {
                    @Override
                    public void onContactCustomerService(String s) {
                    }

                    @Override
                    public void onJoinChatGroup(String s) {
                        viewModel.queryGroupId();
                    }

                    @Override
                    public void getActorUrl(String s) {
                    }

                    @Override
                    public void getCooperationPlatforms() {
                    }

                    @Override
                    public void onPayLiquidatedDamages(String s) {
                    }

                    @Override
                    public void submitAccountOrSignContract(String orderId, String contactName, String contactPhone, int payeeType, String payeeName, String payeeAccount) {
                    }
                });
            } else {
                binding.layoutBuyerOrderDetailsTransactionLayout.transactionNodesLinear.setVisibility(View.GONE);
            }
        });

//支付方式
        viewModel.uc.payResult.observe(this, unused -> {
            // Runs when the pay-type list is published. An empty or null list hides the whole pay
            // section.
            if (viewModel.payTypeList != null && viewModel.payTypeList.size() > 0) {
                binding.linearPay.setVisibility(View.VISIBLE);
                PayTypeEntity merchant = null;
                PayTypeEntity alipay = null;
                for (int i = 0; i < viewModel.payTypeList.size(); i++) {
                    if (viewModel.payTypeList.get(i).getPayChannel().equals("ALIPAY")) {
                        alipay = viewModel.payTypeList.get(i);
                    } else if (viewModel.payTypeList.get(i).getPayChannel().equals("MERCHANT")) {
                        merchant = viewModel.payTypeList.get(i);
                    }
                }

                // The list is reordered in place: a MERCHANT entry goes first if one exists,
                // otherwise an ALIPAY entry. This happens before the adapter gets the list, so
                // adapter positions match list indexes below.
                if (merchant != null) {
                    ArrayUtils.moveElementToFront(viewModel.payTypeList, merchant);
                } else if (alipay != null) {
                    ArrayUtils.moveElementToFront(viewModel.payTypeList, alipay);
                }

                if (payTypeAdapter != null) {
                    payTypeAdapter.setData(viewModel.payTypeList);
                }

                // Picks the channel that was stored on the order. Before a match, each
                // non-matching entry sets payType to the first entry; a match selects that row and
                // locks the choice. For example, with [MERCHANT, ALIPAY] and payWay "ALIPAY",
                // index 0 sets MERCHANT and index 1 selects row 1 and sets ALIPAY. With no stored
                // payWay the first entry is used.
                boolean matchedPayWay = false;
                for (int i = 0; i < viewModel.payTypeList.size(); i++) {
                    if (viewModel.entity.get() != null && !TextUtils.isEmpty(viewModel.entity.get().getPayWay())) {
                        if (viewModel.entity.get().getPayWay().equals(viewModel.payTypeList.get(i).getPayChannel())) {
                            if (payTypeAdapter != null) {
                                payTypeAdapter.setPosStatus(i);
                                payType = viewModel.payTypeList.get(i).getPayChannel();
                                matchedPayWay = true;
                            }
                        } else if (!matchedPayWay) {
                            payType = viewModel.payTypeList.get(0).getPayChannel();
                        }
                    } else {
                        payType = viewModel.payTypeList.get(0).getPayChannel();
                    }

                    // An ALIPAY entry that allows installments turns on the Hua Bei block.
                    // huaBeiUI reads the amount already shown in actualPayment by initView.
                    if (viewModel.payTypeList.get(i).getPayChannel().equals("ALIPAY")) {
                        if (viewModel.payTypeList.get(i).getPcredit() != null && viewModel.payTypeList.get(i).getPcredit()) {
                            showHuaBeiUI = true;
                            huaBeiUI();
                        }
                    }
                }

                if (payTypeAdapter != null) {
                    // Tapping an ordinary pay type undoes any Hua Bei choice. It clears the plan
                    // selection, greys the radio, sets the term to 0 and hides the plan grid. Any
                    // exception in this handler is swallowed.
                    payTypeAdapter.setListener(position -> {
                        try {
                            buaBeiSelectAdapter.setPosStatus(-1);
                            binding.huaBeiSelectImg.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_grey);
                            payType = viewModel.payTypeList.get(position).getPayChannel();
                            huaBeiTimeLimit = 0;
                            isCheckHuaBei = false;
                            binding.stagesSelect.setVisibility(View.GONE);
                        } catch (Exception ignored) {

                        }
                    });
                }
            } else {
                binding.linearPay.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Decrypts the bought account name and secret with Aes.decrypt, shows them, and wires the copy
     * buttons. Each button copies whatever text its field shows at the moment of the tap.
     */
    private void zmView() {
        String gameId = Aes.decrypt(viewModel.gameAccountEntityObservableField.get().getGameAccount());
        String gameSecret = Aes.decrypt(viewModel.gameAccountEntityObservableField.get().getGameSecret());
        binding.layoutBuyerOrderDetailsCompleteZmLayout.account.setText(gameId);
        binding.layoutBuyerOrderDetailsCompleteZmLayout.password.setText(gameSecret);
        binding.layoutBuyerOrderDetailsCompleteZmLayout.copyAccount.setVisibility(View.VISIBLE);
        binding.layoutBuyerOrderDetailsCompleteZmLayout.copyPassword.setVisibility(View.VISIBLE);
        binding.layoutBuyerOrderDetailsCompleteZmLayout.copyAccount.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, binding.layoutBuyerOrderDetailsCompleteZmLayout.account.getText().toString()));
            Toaster.showShort("已复制");
        });
        binding.layoutBuyerOrderDetailsCompleteZmLayout.copyPassword.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, binding.layoutBuyerOrderDetailsCompleteZmLayout.password.getText().toString()));
            Toaster.showShort("已复制");
        });
    }

    /**
     * Redraws the screen from viewModel.entity. It fills the common fields, resets every
     * status-dependent view to hidden, then shows the sections for the order status and order
     * type, and finally binds all click handlers. It runs on each orderDetailsLoading event, so it
     * must leave no state from an earlier order status behind.
     */
    private void initView() {
        binding.pageRela.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(viewModel.entity.get().getGoodsImage())
                .error(R.drawable.img_load_error)
                .transform(new CenterCrop(),
                        new RoundedCorners(ConvertUtils.dp2px(8)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.layoutBuyerOrderDetailsCommonLayout.buyerOrderDetailsGoodsImgCom);

        binding.layoutBuyerOrderDetailsCommonLayout.buyerOrderDetailsTitle.setText(viewModel.entity.get().getGoodsTitle());
        if (StringUtils.isNotEmpty(viewModel.entity.get().getGoodsSimpleMessage())) {
            // Dashes in the short description become separators; for example "a-b" is shown as "a
            // | b".
            binding.layoutBuyerOrderDetailsCommonLayout.buyerOrderDetailsSimpleMessage.setText(viewModel.entity.get().getGoodsSimpleMessage().replace("-", " | "));
        }
        binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_grey);

        // The huaBeiUI plans are computed from the text that actualPayment ends up showing.
        binding.layoutBuyerOrderDetailsCommonLayout.buyerOrderDetailsGoodsPrice.setText(AmountUtils.getAmount(viewModel.entity.get().getTransactionPrice()));
        binding.layoutBuyerOrderDetailsCommonLayout.serviceTotal.setText(AmountUtils.getAmount(viewModel.entity.get().getCompensationReceivableAmount()));

        //实付款
        binding.layoutBuyerOrderDetailsCommonLayout.actualPayment.setText(AmountUtils.getAmount(viewModel.entity.get().getTotalFee()));
        //待付款
        binding.layoutBuyerOrderDetailsCommonLayout.needPayment.setText(AmountUtils.getAmount(viewModel.entity.get().getTotalFee()));
        //订单编号
        binding.layoutBuyerOrderDetailsCommonLayout1.orderNumber.setText(viewModel.entity.get().getOrderNo());
        //订单类型
        binding.layoutBuyerOrderDetailsCommonLayout1.orderType.setText(viewModel.entity.get().getOrderTypeName());
        //创建时间
        String creatTime = DateUtils.stampToDate(DateUtils.dateToStamp(viewModel.entity.get().getCreateTime()) + "", "yyyy-MM-dd HH:mm");
        // Each time is parsed to milliseconds and formatted back as yyyy-MM-dd HH:mm, so seconds
        // are dropped. The pay, cancel and refund times below use the same round trip.
        binding.layoutBuyerOrderDetailsCommonLayout1.orderCreateTime.setText(creatTime);
        //支付时间
        String payTime = DateUtils.stampToDate(DateUtils.dateToStamp(viewModel.entity.get().getPayTime()) + "", "yyyy-MM-dd HH:mm");
        binding.layoutBuyerOrderDetailsCommonLayout1.orderPayTime.setText(payTime);
        //取消时间
        String cancelTime = DateUtils.stampToDate(DateUtils.dateToStamp(viewModel.entity.get().getCancelTime()) + "", "yyyy-MM-dd HH:mm");
        binding.layoutBuyerOrderDetailsCommonLayout1.cancelTime.setText(cancelTime);
        //退款时间
        String refundTime = DateUtils.stampToDate(DateUtils.dateToStamp(viewModel.entity.get().getRefundTime()) + "", "yyyy-MM-dd HH:mm");
        binding.layoutBuyerOrderDetailsCommonLayout1.refundTime.setText(refundTime);

        // haveCouponRela records whether the order has a coupon, so the more-goods toggle knows
        // whether to show the coupon row again.
        if (!TextUtils.isEmpty(viewModel.entity.get().getCouponsCode())) {
            haveCouponRela = true;
            binding.layoutBuyerOrderDetailsCommonLayout.couponRela.setVisibility(View.VISIBLE);
            binding.layoutBuyerOrderDetailsCommonLayout.needPayRela.setVisibility(View.VISIBLE);
            binding.layoutBuyerOrderDetailsCommonLayout.couponName.setText(viewModel.entity.get().getCouponsName() + "-");
            if (!TextUtils.isEmpty(viewModel.entity.get().getCouponsDeductionAmount())
                    && !TextUtils.isEmpty(viewModel.entity.get().getCouponsDeductionPriceAmount())) {

                BigDecimal couponsDeductionAmount = new BigDecimal(viewModel.entity.get().getCouponsDeductionAmount());
                BigDecimal couponsDeductionPriceAmount = new BigDecimal(viewModel.entity.get().getCouponsDeductionPriceAmount());

                // The shown discount is the sum of both deduction amounts; for example "10" and
                // "5.5" give 15.5. The price is left unset unless both amounts are present.
                BigDecimal totalAmount = couponsDeductionAmount.add(couponsDeductionPriceAmount);

                binding.layoutBuyerOrderDetailsCommonLayout.couponPrice.setText(AmountUtils.getAmount(totalAmount.toString()));
            }
        } else {
            haveCouponRela = false;
        }


        // The merchant discount row is hidden only when AmountUtils.getAmount returns exactly "0".
        String merchantAmount = AmountUtils.getAmount(viewModel.entity.get().getMerchantDiscountAmount());
        binding.layoutBuyerOrderDetailsCommonLayout.rlMerchantAmount.setVisibility(TextUtils.equals(merchantAmount, "0")
                ? View.GONE : View.VISIBLE);
        binding.layoutBuyerOrderDetailsCommonLayout.tvMerchantAmount.setAmountText("-¥" + merchantAmount, ConvertUtils.sp2px(10), 0, false);

        // Every status-dependent section starts hidden, so reloading an order whose status has
        // changed does not keep views from the earlier render.
        binding.layoutBuyerOrderDetailsCommonLayout.actualPayRela.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout.needPayRela.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout.refundPayRela.setVisibility(View.GONE);

        binding.bottomLinear.setVisibility(View.GONE);
        binding.bottomLinearCancel.setVisibility(View.GONE);
        binding.bottomLinearWaitPay.setVisibility(View.GONE);
        binding.bottomLinear.setVisibility(View.GONE);
        binding.keepPayingLinear.setVisibility(View.GONE);
        binding.countdownLinear.setVisibility(View.GONE);

        binding.layoutBuyerOrderDetailsCommonLayout1.orderPayTimeRela.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout1.cancelTimeRela.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout1.refundTimeRela.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsTransactionLayout.transactionNodesLinear.setVisibility(View.GONE);

        binding.layoutBuyerOrderDetailsCompleteZmLayout.zmNodesLinear.setVisibility(View.GONE);
        binding.bottomLinearComplete.setVisibility(View.GONE);

        binding.layoutBuyerOrderDetailsCommonReportLayout.linearReport.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout.buyerOrderDetailsBargainLinear.setVisibility(View.GONE);
        binding.layoutBuyerOrderDetailsCommonLayout.line.setVisibility(View.GONE);

        // Each case re-shows the views for one status. A status that no case names keeps the
        // hidden reset state.
        switch (viewModel.entity.get().getOrderStatus()) {
            case "WAIT_PAY":
                //待支付
                binding.bottomLinear.setVisibility(View.VISIBLE);
                binding.bottomLinearWaitPay.setVisibility(View.VISIBLE);
                //继续支付
                binding.keepPayingLinear.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout.actualPayRela.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout.needPayRela.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout.refundPayRela.setVisibility(View.GONE);
                //待支付背景色
                binding.imgOrderTime.setBackgroundResource(R.mipmap.order_time);
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setVisibility(View.VISIBLE);

                binding.buyerOrderDetailsBar.setTitle("待支付");
                // When the pay channel is empty or not "ONLINE", the buyer gets the
                // customer-service button instead of the pay button, and no countdown is shown.
                if (!StringUtils.isNotEmpty(viewModel.entity.get().getPayChannels())
                        || !viewModel.entity.get().getPayChannels().equals("ONLINE")) {
                    binding.tvCcService.setVisibility(View.VISIBLE);
                    binding.tvPay.setVisibility(View.GONE);
                    binding.countdownLinear.setVisibility(View.GONE);
                } else {
                    binding.tvCcService.setVisibility(View.GONE);

                    String payEndTime = viewModel.entity.get().getPayEndTime();

                    if (StringUtils.isEmpty(payEndTime)) {
                        binding.countdownLinear.setVisibility(View.GONE);
                        binding.buyerOrderDetailsOrderCountDown.setVisibility(View.GONE);
                    } else {
                        // If the deadline has passed, the countdown text is set to "00:00" but its
                        // container stays hidden from the reset. Otherwise a timer runs for the
                        // remaining milliseconds.
                        long endTimestamp = DateUtils.dateToStamp(payEndTime);
                        if (System.currentTimeMillis() > endTimestamp) {
                            binding.buyerOrderDetailsOrderCountDown.setText("00:00");
                        } else {
                            binding.countdownLinear.setVisibility(View.VISIBLE);
                            setCountDownTimerText(endTimestamp - System.currentTimeMillis(), false);
                        }
                    }

                    // Pay types are requested only for an online order that is still waiting for
                    // payment, so only then can the pay list and the Hua Bei block appear.
                    viewModel.getPayType(viewModel.entity.get().getGameId());
                }

                break;
            // A paid order shows the amount actually paid, hides the pay list, and keeps order
            // details folded behind tvMore.
            case "PAY_SUCCESS":
                //已付款
                binding.buyerOrderDetailsBar.setTitle("交易中");
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout.actualPayRela.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setVisibility(View.VISIBLE);
                binding.linearPay.setVisibility(View.GONE);
                break;
            // A finished order shows the bought account block, the report area and the more-goods
            // toggle.
            case "COMPLETE":
                binding.buyerOrderDetailsBar.setTitle("已购买");
                //已完成
                binding.layoutBuyerOrderDetailsCommonLayout.actualPayRela.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout.needPayRela.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout.refundPayRela.setVisibility(View.GONE);
                //隐藏订单详情中的更多收起
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCompleteZmLayout.zmNodesLinear.setVisibility(View.VISIBLE);
                binding.bottomLinear.setVisibility(View.VISIBLE);
                binding.bottomLinearComplete.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setVisibility(View.VISIBLE);
                binding.linearPay.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonReportLayout.linearReport.setVisibility(View.VISIBLE);

                // The report area stays visible only if at least one of the three document links
                // is present.
                if (StringUtils.isNotEmpty(viewModel.entity.get().getCompensationPdfUrl())
                        || StringUtils.isNotEmpty(viewModel.entity.get().getFiloinkPreservationUrl())
                        || StringUtils.isNotEmpty(viewModel.entity.get().getFiloinkConfirmationUrl())) {
                    binding.layoutBuyerOrderDetailsCommonReportLayout.linearReport.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutBuyerOrderDetailsCommonReportLayout.linearReport.setVisibility(View.GONE);
                }

                // The evidence-report placeholder shows only when both Filoink links are empty.
                // Each document row is shown only when its own link exists.
                if (StringUtils.isEmpty(viewModel.entity.get().getFiloinkPreservationUrl())
                        && StringUtils.isEmpty(viewModel.entity.get().getFiloinkConfirmationUrl())) {
                    binding.layoutBuyerOrderDetailsCommonReportLayout.evidencePreservationReportLinear.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutBuyerOrderDetailsCommonReportLayout.evidencePreservationReportLinear.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(viewModel.entity.get().getFiloinkPreservationUrl())) {

                    binding.layoutBuyerOrderDetailsCommonReportLayout.preservationRela.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isNotEmpty(viewModel.entity.get().getFiloinkConfirmationUrl())) {
                    binding.layoutBuyerOrderDetailsCommonReportLayout.confirmationLetterRela.setVisibility(View.VISIBLE);
                }

                binding.layoutBuyerOrderDetailsCommonLayout.relaMoreGoods.setVisibility(View.VISIBLE);

                // The resell button is hidden when the order type is empty or "AGENCY".
                if (TextUtils.isEmpty(viewModel.entity.get().getOrderType())
                        || "AGENCY".equals(viewModel.entity.get().getOrderType())) {
                    binding.tvSold.setVisibility(View.GONE);
                } else {
                    binding.tvSold.setVisibility(View.VISIBLE);
                }

                break;
            // A cancelled order shows an actual payment of "0" in red, and commitCollectionUI
            // decides whether the refund-account card appears.
            case "CANCEL":
//              取消，金额是0
                binding.buyerOrderDetailsBar.setTitle("已取消");
                binding.bottomLinear.setVisibility(View.VISIBLE);
                // The back-to-goods bar is shown only for a non-empty, non-AGENCY order type;
                // commitCollectionUI may hide it again.
                if (!TextUtils.isEmpty(viewModel.entity.get().getOrderType())
                        && !"AGENCY".equals(viewModel.entity.get().getOrderType())) {
                    binding.bottomLinearCancel.setVisibility(View.VISIBLE);
                }

                binding.bottomLinearWaitPay.setVisibility(View.GONE);

                binding.layoutBuyerOrderDetailsCommonLayout.actualPayRela.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout.needPayRela.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout.refundPayRela.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout1.cancelTimeRela.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout.actualPayment.setText("0");
                binding.linearPay.setVisibility(View.GONE);
                //已取消订单文字修改红色
                binding.layoutBuyerOrderDetailsCommonLayout.actualPayment.setTextColor(Color.parseColor("#E60F0F"));
                //提交收款账号
                commitCollectionUI();
                break;
            // A refunded order shows the refund amount row, the cancel time, and the refund time
            // when one exists.
            case "REFUND_CANCEL":
                //退款，根据状态1成功2失败展示
                binding.layoutBuyerOrderDetailsCommonLayout.actualPayRela.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout.needPayRela.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout.refundPayRela.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(viewModel.entity.get().getRefundTime())) {
                    binding.layoutBuyerOrderDetailsCommonLayout1.refundTimeRela.setVisibility(View.VISIBLE);
                }
                binding.layoutBuyerOrderDetailsCommonLayout1.cancelTimeRela.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.VISIBLE);
                binding.bottomLinear.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(viewModel.entity.get().getOrderType())
                        && !"AGENCY".equals(viewModel.entity.get().getOrderType())) {
                    binding.bottomLinearCancel.setVisibility(View.VISIBLE);
                }
                binding.linearPay.setVisibility(View.GONE);
                binding.buyerOrderDetailsBar.setTitle("已退款");
                // Resets the colour to #333333 because the same TextView is painted red when a
                // CANCEL order is drawn.
                binding.layoutBuyerOrderDetailsCommonLayout.actualPayment.setTextColor(Color.parseColor("#333333"));
                binding.layoutBuyerOrderDetailsCommonLayout.line.setVisibility(View.VISIBLE);

                commitCollectionUI();
                break;
        }
        // The refund amount depends on the order type. BARGAIN and PROXY compute it with
        // calculateFinalPrice, and BARGAIN also shows the listed goods price struck through; any
        // other type shows refundFee.
        switch (viewModel.entity.get().getOrderType()) {
            case "BARGAIN":
                binding.layoutBuyerOrderDetailsCommonLayout.buyerOrderDetailsBargainLinear.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout.buyerOrderDetailsTopGoodsPrice.setText(AmountUtils.getAmount(viewModel.entity.get().getGoodsPrice()));
                binding.layoutBuyerOrderDetailsCommonLayout.buyerOrderDetailsTopGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.layoutBuyerOrderDetailsCommonLayout.buyerOrderDetailsTopGoodsPrice.getPaint().setAntiAlias(true);
                // For example, transaction "100", compensation "5" and damages "20" give 85, which
                // is formatted by AmountUtils.
                BigDecimal bargainBigPrice = calculateFinalPrice(
                        viewModel.entity.get().getTransactionPrice(),
                        viewModel.entity.get().getCompensationFee(),
                        viewModel.entity.get().getPaySellerLiquidatedDamages());
                binding.layoutBuyerOrderDetailsCommonLayout.refundPayment.setText(AmountUtils.getAmount(bargainBigPrice.toString()));
                break;
            case "PROXY":
                BigDecimal DaiGouBigPrice = calculateFinalPrice(
                        viewModel.entity.get().getTransactionPrice(),
                        viewModel.entity.get().getCompensationFee(),
                        viewModel.entity.get().getPaySellerLiquidatedDamages());
                binding.layoutBuyerOrderDetailsCommonLayout.refundPayment.setText(AmountUtils.getAmount(DaiGouBigPrice.toString()));
                break;
            default:
                // 普通订单直接展示退款金额
                binding.layoutBuyerOrderDetailsCommonLayout.refundPayment.setText(AmountUtils.getAmount(viewModel.entity.get().getRefundFee()));
                break;
        }
        // relaMoreGoods is made visible in the COMPLETE branch. While it shows, the service and
        // coupon rows start collapsed behind it.
        if (binding.layoutBuyerOrderDetailsCommonLayout.relaMoreGoods.getVisibility() == View.VISIBLE) {
            //如果有更多商品，则商品信息隐藏
            binding.layoutBuyerOrderDetailsCommonLayout.relaServe.setVisibility(View.GONE);
            if (binding.layoutBuyerOrderDetailsCommonLayout.couponRela.getVisibility() == View.VISIBLE) {
                binding.layoutBuyerOrderDetailsCommonLayout.couponRela.setVisibility(View.GONE);
            }
        }

        // Copies the order number as it is shown, not the orderNo field.
        binding.layoutBuyerOrderDetailsCommonLayout1.orderNumber.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, binding.layoutBuyerOrderDetailsCommonLayout1.orderNumber.getText().toString()));
            Toaster.showShort("已复制");
        });

        // The current fold state is read from foldLinear's visibility, and the label and arrow
        // icon are swapped to match.
        binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setOnClickListener(view -> {
            if (binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.getVisibility() == View.GONE) {
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.VISIBLE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setText("收起");
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_fold_grey_good_more_pop);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setCompoundDrawables(null, null, rightDrawable, null);
            } else {
                binding.layoutBuyerOrderDetailsCommonLayout1.foldLinear.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setText("查看更多");
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_unfold_grey_good_more_pop);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                binding.layoutBuyerOrderDetailsCommonLayout1.tvMore.setCompoundDrawables(null, null, rightDrawable, null);
            }
        });

        // checkMore holds the expanded state. Collapsing always hides the coupon row, and
        // expanding shows it again only if the order has a coupon.
        binding.layoutBuyerOrderDetailsCommonLayout.relaMoreGoods.setOnClickListener(view -> {
            checkMore = !checkMore;
            if (checkMore) {
                binding.layoutBuyerOrderDetailsCommonLayout.tvMoreGoods.setText("收起");
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_fold_grey_good_more_pop);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                binding.layoutBuyerOrderDetailsCommonLayout.tvMoreGoods.setCompoundDrawables(null, null, rightDrawable, null);
                //展示商品信息
                binding.layoutBuyerOrderDetailsCommonLayout.relaServe.setVisibility(View.VISIBLE);
                if (haveCouponRela) {
                    binding.layoutBuyerOrderDetailsCommonLayout.couponRela.setVisibility(View.VISIBLE);
                }
            } else {
                binding.layoutBuyerOrderDetailsCommonLayout.tvMoreGoods.setText("查看更多");
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_unfold_grey_good_more_pop);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                binding.layoutBuyerOrderDetailsCommonLayout.tvMoreGoods.setCompoundDrawables(null, null, rightDrawable, null);
                //隐藏商品信息
                binding.layoutBuyerOrderDetailsCommonLayout.relaServe.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCommonLayout.couponRela.setVisibility(View.GONE);
            }
        });

        binding.tvCcService.setOnClickListener(view -> viewModel.csByOrderNo());

        binding.tvCsCommit.setOnClickListener(view -> viewModel.csByOrderNo());

        binding.tvCancelOrder.setOnClickListener(view -> viewModel.cancelOrder());

        // Records a click event with the goods number and order id, copies the chosen channel and
        // term into the view model, then asks the view model to continue the payment.
        binding.tvPay.setOnClickListener(view -> {
            if (viewModel.entity.get() == null){
                return;
            }

            // A key is added only when its value is non-empty, so the map may reach the tracker
            // with no entries.
            Map<String , String> primaryLinkId = new HashMap<>();
            if (viewModel.entity.get() != null  && StringUtils.isNotEmpty(viewModel.entity.get().getGoodsNo())){
                primaryLinkId.put("goodsNo" , viewModel.entity.get().getGoodsNo());
            }

            if (StringUtils.isNotEmpty(orderNo)){
                primaryLinkId.put("order_id" , orderNo);
            }

            ClickEventTracker.trackClickEvent(view , "BuyerOrderDetailsNewActivity" , primaryLinkId);

            // These two values must be set before checkOrderStatus or onlineOrderDetails runs,
            // because the view model reads them there.
            viewModel.payType.set(payType);
            viewModel.huaBeiTimeLimit.set(huaBeiTimeLimit);
            // waitPayStatus 为 1 时先校验订单状态
            if (viewModel.entity.get().getWaitPayStatus() == 1) {
                viewModel.checkOrderStatus();
            } else {
                viewModel.onlineOrderDetails();
            }
        });

        // The label is the toggle state. "查看帐密" requests the credentials through workOrderBacklog,
        // and zmView fills them in later. The other label masks both fields with asterisks. The
        // label is switched only after the action, and hiding also hides the copy buttons.
        binding.layoutBuyerOrderDetailsCompleteZmLayout.tvLookZm.setOnClickListener(view -> {
            if (binding.layoutBuyerOrderDetailsCompleteZmLayout.tvLookZm.getText().toString().equals("查看帐密")) {
                viewModel.workOrderBacklog(viewModel.entity.get().getOrderId());
            } else {
                binding.layoutBuyerOrderDetailsCompleteZmLayout.account.setText("******");
                binding.layoutBuyerOrderDetailsCompleteZmLayout.password.setText("******");
            }
            //这个改变状态
            if (binding.layoutBuyerOrderDetailsCompleteZmLayout.tvLookZm.getText().toString().equals("查看帐密")) {
                binding.layoutBuyerOrderDetailsCompleteZmLayout.tvLookZm.setText("隐藏帐密");
            } else if (binding.layoutBuyerOrderDetailsCompleteZmLayout.tvLookZm.getText().toString().equals("隐藏帐密")) {
                binding.layoutBuyerOrderDetailsCompleteZmLayout.tvLookZm.setText("查看帐密");
                binding.layoutBuyerOrderDetailsCompleteZmLayout.copyAccount.setVisibility(View.GONE);
                binding.layoutBuyerOrderDetailsCompleteZmLayout.copyPassword.setVisibility(View.GONE);
            }
        });
        //售后
        binding.tvAfterSales.setOnClickListener(view -> {
            ClickEventTracker.trackClickEvent("申请售后" , "TextView" , "BuyerOrderDetailsNewActivity" ,null);
            viewModel.questionList();
        });

        binding.tvSold.setOnClickListener(view -> viewModel.getGoodsInfo());

        binding.layoutBuyerOrderDetailsCommonReportLayout.lookIndemnity.setOnClickListener(view -> {
            downLoadFile(viewModel.entity.get().getCompensationPdfUrl());
        });

        binding.layoutBuyerOrderDetailsCommonReportLayout.lookDataPreservation.setOnClickListener(view -> {
            if (StringUtils.isNotEmpty(viewModel.entity.get().getFiloinkPreservationUrl())){
                downLoadFile(viewModel.entity.get().getFiloinkPreservationUrl());
            }
        });
        binding.layoutBuyerOrderDetailsCommonReportLayout.lookConfirmationLetter.setOnClickListener(view -> {
            if (StringUtils.isNotEmpty(viewModel.entity.get().getFiloinkConfirmationUrl())){
                downLoadFile(viewModel.entity.get().getFiloinkConfirmationUrl());
            }
        });
        binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvJoinGroupCommit.setOnClickListener(view -> viewModel.queryGroupId());

        binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvPaymentAlipay.setOnClickListener(view -> performSelectPaymentMethod(BuyerOrderDetailsNewActivity.PAYMENT_ALIPAY));
        binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvPaymentBankcard.setOnClickListener(view -> performSelectPaymentMethod(BuyerOrderDetailsNewActivity.PAYMENT_BANKCARD));

        // Checks the refund-account form before submitting. An empty name or account stops with a
        // toast, and the account field's current hint doubles as its error text.
        binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvCommitAccount.setOnClickListener(view -> {
            String collectionName = binding.layoutBuyerOrderDetailsCancelTopCardLayout.etCollectionName.getText().toString();
            if (StringUtils.isEmpty(collectionName)) {
                Toaster.show("请输入收款人姓名");
                return;
            }
            String collectionAccount = binding.layoutBuyerOrderDetailsCancelTopCardLayout.etCollectionAccount.getText().toString();
            if (StringUtils.isEmpty(collectionAccount)) {
                Toaster.show(binding.layoutBuyerOrderDetailsCancelTopCardLayout.etCollectionAccount.getHint());
                return;
            }
            // An Alipay account must be an exact mobile number or an email address. A bank card
            // number must pass RegexUtils.isBankCard.
            if (selectedPaymentType == BuyerOrderDetailsNewActivity.PAYMENT_ALIPAY) {
                if (!RegexUtils.isMobileExact(collectionAccount) && !RegexUtils.isEmail(collectionAccount)) {
                    Toaster.showShort("请填写正确的支付宝账户");
                    return;
                }
            } else {
                if (!RegexUtils.isBankCard(collectionAccount)) {
                    Toaster.showShort("请填写正确的银行卡卡号");
                    return;
                }
            }
            // Sends the name, the account and the selected type code, PAYMENT_ALIPAY or
            // PAYMENT_BANKCARD, to the view model.
            viewModel.refundAccount(collectionName, collectionAccount, selectedPaymentType);
        });

        // Opens the goods detail for this order's game and goods number, then calls backHome.
        binding.bottomLinearCancel.setOnClickListener(view -> {
            ARouter.getInstance().build("/goods/GoodsDetails")
                    .withLong("gameId", viewModel.entity.get().getGameId())
                    .withString("goodsNo", viewModel.entity.get().getGoodsNo())
                    .withString("click_location", "买家订单详情")
                    .navigation();
            AppManager.getAppManager().backHome();
        });

        // The snapshot dialog opens only once the view model holds node data; before that, the tap
        // does nothing.
        binding.layoutBuyerOrderDetailsCompleteZmLayout.linearLookNode.setOnClickListener(view -> {
            if (viewModel.sellerOrderDetailNodeEntity != null) {
                new TransactionSnapshotDialog(viewModel.getContext(), viewModel.sellerOrderDetailNodeEntity).show();
            }
        });

        // The goods detail page, with its bottom buttons turned off, opens only for COMPLETE or
        // PAY_SUCCESS orders.
        binding.layoutBuyerOrderDetailsCommonLayout.relaGoodsMessage.setOnClickListener(view -> {
            if (StringUtils.isNotEmpty(viewModel.entity.get().getOrderStatus())
                    && (viewModel.entity.get().getOrderStatus().equals("COMPLETE") || viewModel.entity.get().getOrderStatus().equals("PAY_SUCCESS"))) {
                ARouter.getInstance().build("/goods/GoodsDetails")
                        .withLong("gameId", viewModel.entity.get().getGameId())
                        .withString("goodsNo", viewModel.entity.get().getGoodsNo())
                        .withBoolean("isShowBottomBtn", false)
                        .withString("click_location", "买家订单详情")
                        .navigation();
            }
        });
    }

    private void addOrderStatusView() {
        // 动态创建不同的状态视图
        SellerOrderDetailTradingView statusView = (SellerOrderDetailTradingView) SellerOrderDetailStatusViewFactory.INSTANCE.createStatusView(mContext, 8);
    }

    /**
     * Type codes sent to refundAccount. They also choose the account label, the hint, the keyboard
     * and the validation rule.
     */
    private static final int PAYMENT_ALIPAY = 1;     // 支付宝
    private static final int PAYMENT_BANKCARD = 3;   // 银行卡
    /**
     * Starts as Alipay, and commitCollectionUI sets it back to Alipay whenever it shows the form.
     */
    private int selectedPaymentType = PAYMENT_ALIPAY; // 记录当前选中类型
     /**
      * Expanded state of the more-goods toggle; false means collapsed.
      */
     boolean checkMore = false;
    //提交收款账号:
    private void commitCollectionUI() {
        // Draws the refund-account card for cancelled and refunded orders, and does nothing when
        // templateVersion is empty. For TRANSFER orders with template "3.5", refundStatus chooses
        // the state: empty shows the form, "0" means in progress, "1" means success, "2" means
        // failed and shows the form again. Orders with other pay channels only show the success
        // state when refundStatus is "1".
        if (StringUtils.isNotEmpty(viewModel.entity.get().getTemplateVersion())) {
            if (StringUtils.isNotEmpty(viewModel.entity.get().getPayChannels()) &&
                    viewModel.entity.get().getPayChannels().equals("TRANSFER")) {
                // Any other template version draws no card for TRANSFER orders.
                if (viewModel.entity.get().getTemplateVersion().equals("3.5")) {
                    binding.keepPayingLinear.setVisibility(View.VISIBLE);

                    binding.bottomLinearCancel.setVisibility(View.GONE);
                    binding.layoutBuyerOrderDetailsCancelTopCardLayout.commitCollectionLinear.setVisibility(View.VISIBLE);
                    // The empty check runs first, so the equals calls below are made only on a
                    // non-empty status.
                    if (StringUtils.isEmpty(viewModel.entity.get().getRefundStatus())) {
                        binding.payStatus.setText("提交信息");
                        binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvCommitTips.setVisibility(View.VISIBLE);
                        binding.layoutBuyerOrderDetailsCancelTopCardLayout.commitMessage.setVisibility(View.VISIBLE);
                        binding.imgOrderTime.setBackgroundResource(R.mipmap.order_time);
                        CharSequence sequence = CharSequenceUtils.tintFirstTarget("*收款渠道", "*",
                                ContextCompat.getColor(this, R.color.colorE60F0F));
                        binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvPaymentMethod.setText(sequence);
                        performSelectPaymentMethod(PAYMENT_ALIPAY);
                    } else if (viewModel.entity.get().getRefundStatus().equals("0")) {
                        binding.payStatus.setText("退款中");
                        binding.layoutBuyerOrderDetailsCancelTopCardLayout.commitIngLinear.setVisibility(View.VISIBLE);
                        binding.imgOrderTime.setBackgroundResource(R.mipmap.order_time);
                    } else if (viewModel.entity.get().getRefundStatus().equals("1")) {
                        binding.payStatus.setText("退款成功");
                        binding.imgOrderTime.setBackgroundResource(R.drawable.order_icon_order_status_succeed);
                        binding.layoutBuyerOrderDetailsCancelTopCardLayout.commitSucceedLinear.setVisibility(View.VISIBLE);
                        binding.bottomLinearCancelCommit.setVisibility(View.VISIBLE);
                        binding.tvCsCommit.setVisibility(View.VISIBLE);
                    } else if (viewModel.entity.get().getRefundStatus().equals("2")) {
                        binding.payStatus.setText("退款失败");
                        binding.imgOrderTime.setBackgroundResource(R.drawable.order_icon_order_status_failed);
                        binding.layoutBuyerOrderDetailsCancelTopCardLayout.commitMessage.setVisibility(View.VISIBLE);
                        binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvCommitTips.setVisibility(View.VISIBLE);
                        // A failed refund shows the form again with a reason in orange and Alipay
                        // preselected, so the buyer can submit a different account.
                        binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvCancelTips.setText("退款失败原因：与付款账户不一致，请重新提供付款时使用的账户！");
                        binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvCancelTips.setTextColor(this.mContext.getResources().getColor(R.color.colorFA9600));
                        //展示收款渠道，默认选中支付宝
                        CharSequence sequence = CharSequenceUtils.tintFirstTarget("*收款渠道", "*",
                                ContextCompat.getColor(this, R.color.colorE60F0F));
                        binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvPaymentMethod.setText(sequence);
                        performSelectPaymentMethod(PAYMENT_ALIPAY);
                    }
                }
            } else {
                if (StringUtils.isNotEmpty(viewModel.entity.get().getRefundStatus()) && viewModel.entity.get().getRefundStatus().equals("1")) {
                    binding.keepPayingLinear.setVisibility(View.VISIBLE);
                    binding.payStatus.setText("退款成功");
                    binding.imgOrderTime.setBackgroundResource(R.drawable.order_icon_order_status_succeed);
                }
            }
        }
    }

    /**
     * Stores the type, then marks and bolds the chosen tab and sets the label and hint to match.
     * Any value other than PAYMENT_ALIPAY is treated as a bank card.
     */
    private void performSelectPaymentMethod(int type) {
        this.selectedPaymentType = type;
        TextView tvAlipay = binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvPaymentAlipay;
        TextView tvBankCard = binding.layoutBuyerOrderDetailsCancelTopCardLayout.tvPaymentBankcard;
        TextView tvAccountLabel = binding.layoutBuyerOrderDetailsCancelTopCardLayout.zfbAccount;
        EditText etCollectionAccount = binding.layoutBuyerOrderDetailsCancelTopCardLayout.etCollectionAccount;

        if (type == PAYMENT_ALIPAY) {
            tvAlipay.setSelected(true);
            tvBankCard.setSelected(false);

            TextViewExtKt.setTextBold(tvAlipay);
            TextViewExtKt.setTextNormal(tvBankCard);

            tvAccountLabel.setText("支付宝账户");
            etCollectionAccount.setHint("请填写支付宝账户");
            // Alipay accounts may be a phone number or an email address, so they need text input;
            // card numbers get the numeric keyboard.
            etCollectionAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        } else { // PAYMENT_BANKCARD
            tvAlipay.setSelected(false);
            tvBankCard.setSelected(true);

            TextViewExtKt.setTextNormal(tvAlipay);
            TextViewExtKt.setTextBold(tvBankCard);

            tvAccountLabel.setText("银行卡卡号");
            etCollectionAccount.setHint("请填写银行卡卡号");
            etCollectionAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    private PayTypeAdapter payTypeAdapter;
    private BuaBeiSelectAdapter buaBeiSelectAdapter;
    private GridSpacingItemDecoration decoration;
    /**
     * True while a Hua Bei plan is chosen; huaBeiUI shows the plan grid only then.
     */
    private boolean isCheckHuaBei = false;

    /**
     * Builds the 3-, 6- and 12-term Hua Bei plans from the shown payable amount, and hides the
     * block when Hua Bei is off or no amount is shown. It also rebinds the Hua Bei click handlers
     * each time it runs, including when those handlers call it again.
     */
    private void huaBeiUI() {
        if (showHuaBeiUI && !TextUtils.isEmpty(binding.layoutBuyerOrderDetailsCommonLayout.actualPayment.getText().toString())) {
            binding.huaBeiRelative.setVisibility(View.VISIBLE);
            String price = "";
            // Strips the currency sign so that only the number is left to parse.
            if (binding.layoutBuyerOrderDetailsCommonLayout.actualPayment.getText().toString().contains("¥")) {
                price = binding.layoutBuyerOrderDetailsCommonLayout.actualPayment.getText().toString().replace("¥", "");
            } else {
                price = binding.layoutBuyerOrderDetailsCommonLayout.actualPayment.getText().toString();
            }

            List<HuaBeiEntity> huaBeis = new ArrayList<>();

            // The amount is read back from the displayed text, so this must run after initView has
            // filled actualPayment. It converts yuan to whole cents by rounding, e.g. "100.00"
            // gives 10000. Text that does not parse as a number after "¥" is removed throws
            // NumberFormatException.
            double amountInYuan = Double.parseDouble(price);
            long amountInCents = Math.round(amountInYuan * 100);

            HuaBeiEntity huaBeiTime3Count = new HuaBeiEntity();
            // Amounts are whole cents: both the base and the fee share are divided with ROUND_DOWN
            // at scale 0. For 10000 cents: 10000/3=3333, plus round(230)/3=76, gives 3409. For 6
            // terms the fee rate is 0.045, giving 1666+75=1741, and for 12 terms it is 0.075,
            // giving 833+62=895. Each value is stored as a double string, such as "3409.0".
            BigDecimal basePrice3Count = BigDecimal.valueOf(amountInCents).divide(new BigDecimal(3), BigDecimal.ROUND_DOWN);
            BigDecimal premium3Count = BigDecimal.valueOf(BigDecimal.valueOf(amountInCents).multiply(new BigDecimal("0.023")).setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue()).divide(new BigDecimal(3), BigDecimal.ROUND_DOWN);
            BigDecimal totalPrice3Count = basePrice3Count.add(premium3Count);

            huaBeiTime3Count.setTimeCount(3);
            huaBeiTime3Count.setPrice(totalPrice3Count.doubleValue() + "");
            huaBeiTime3Count.setPremium(premium3Count.doubleValue() + "");
            huaBeis.add(huaBeiTime3Count);

            HuaBeiEntity huaBeiTime6Count = new HuaBeiEntity();
            BigDecimal basePrice6Count = BigDecimal.valueOf(amountInCents).divide(new BigDecimal(6), BigDecimal.ROUND_DOWN);
            BigDecimal premium6Count = BigDecimal.valueOf(BigDecimal.valueOf(amountInCents).multiply(new BigDecimal("0.045")).setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue()).divide(new BigDecimal(6), BigDecimal.ROUND_DOWN);
            BigDecimal totalPrice6Count = basePrice6Count.add(premium6Count);

            huaBeiTime6Count.setTimeCount(6);
            huaBeiTime6Count.setPrice(totalPrice6Count.doubleValue() + "");
            huaBeiTime6Count.setPremium(premium6Count.doubleValue() + "");
            huaBeis.add(huaBeiTime6Count);

            HuaBeiEntity huaBeiTime12Count = new HuaBeiEntity();
            BigDecimal basePrice12Count = BigDecimal.valueOf(amountInCents).divide(new BigDecimal(12), BigDecimal.ROUND_DOWN);
            BigDecimal premium12Count = BigDecimal.valueOf(BigDecimal.valueOf(amountInCents).multiply(new BigDecimal("0.075")).setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue()).divide(new BigDecimal(12), BigDecimal.ROUND_DOWN);
            BigDecimal totalPrice12Count = basePrice12Count.add(premium12Count);

            huaBeiTime12Count.setTimeCount(12);
            huaBeiTime12Count.setPrice(totalPrice12Count.doubleValue() + "");
            huaBeiTime12Count.setPremium(premium12Count.doubleValue() + "");
            huaBeis.add(huaBeiTime12Count);

            // The plan grid appears only after the buyer has chosen Hua Bei; otherwise only its
            // header row shows.
            if (isCheckHuaBei){
                binding.stagesSelect.setVisibility(View.VISIBLE);
            } else {
                binding.stagesSelect.setVisibility(View.GONE);
            }

            buaBeiSelectAdapter.setDatas(huaBeis);

        } else {
            binding.huaBeiRelative.setVisibility(View.GONE);
        }

        // Choosing Hua Bei by its title or its radio clears the pay-type selection, selects the
        // first plan (3 terms) and forces channel ALIPAY. It then calls huaBeiUI again so the grid
        // becomes visible.
        binding.relaTitleHuaBei.setOnClickListener(view -> {
            binding.huaBeiSelectImg.setBackgroundResource(R.mipmap.icon_radio_red);

            if (payTypeAdapter != null) {
                payTypeAdapter.setPosStatus(-1);
            }

            if (buaBeiSelectAdapter != null) {
                buaBeiSelectAdapter.setPosStatus(0);
            }
            payType = "ALIPAY";
            huaBeiTimeLimit = 3;

            isCheckHuaBei = true;
            huaBeiUI();
        });

        binding.huaBeiSelectImg.setOnClickListener(view -> {
            binding.huaBeiSelectImg.setBackgroundResource(com.evsatro.res.R.mipmap.icon_radio_red);

            if (payTypeAdapter != null) {
                payTypeAdapter.setPosStatus(-1);
            }
            if (buaBeiSelectAdapter != null) {
                buaBeiSelectAdapter.setPosStatus(0);
            }
            payType = "ALIPAY";
            huaBeiTimeLimit = 3;

            isCheckHuaBei = true;
            huaBeiUI();
        });

        if (buaBeiSelectAdapter != null) {

            // Plan positions 0, 1 and 2 map to 3, 6 and 12 terms; any other position keeps the
            // previous term.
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
     * 设置倒计时文字
     */
    private void setCountDownTimerText(long surplusTime, boolean isHoursFormat) {
        // 重新加载详情时先停止旧的倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second for the remaining time. When it finishes, it hides the countdown
        // and reloads the order so the screen shows the new status.
        countDownTimer = new CountDownTimer(surplusTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours wrap at 24. For example, 3,725,000 ms gives 1 hour, 2 minutes and 5
                // seconds, shown as "01时:02分:05秒".
                int hour = (int) (millisUntilFinished / 3600000 % 24);
                int minute = (int) (millisUntilFinished / 60000 % 60);
                int second = (int) (millisUntilFinished / 1000) % 60;

                String hourString = "" + hour;
                String miniString = "" + minute;
                String secondString = "" + second;

                if (hour < 10) {
                    hourString = "0" + hour;
                }
                if (minute < 10) {
                    miniString = "0" + minute;
                }

                if (second < 10) {
                    secondString = "0" + second;
                }

                String timeText = hourString + "时:" + miniString + "分:" + secondString + "秒";

                // Without the hours format, a zero hour is dropped, so 125,000 ms shows as
                // "02分:05秒". This activity always passes false.
                if (!isHoursFormat) {
                    if (hourString.equals("00")) {
                        timeText = miniString + "分:" + secondString + "秒";
                    }
                }


                binding.buyerOrderDetailsOrderCountDown.setText(timeText);
            }

            @Override
            public void onFinish() {
                binding.countdownLinear.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(orderNo)){
                    //加载详情信息
                    viewModel.orderDetails(orderNo);
                }
            }
        }.start();
    }

    /**
     * Opens a proof document from the app's "prove" folder. If the file is missing, it downloads
     * it first, and if the download fails it opens the link in a browser. The file name comes from
     * the order number and the link, so each document is downloaded once per device.
     */
    private void downLoadFile(String url) {

        String path = viewModel.getContext().getExternalFilesDir("prove").getAbsolutePath();

        String fileName = PanZhiUtils.extractFileName(viewModel.entity.get().getOrderNo(),url);

        File destFile = new File(path + "/" + fileName);

        // A file already on disk is opened directly, with no download.
        if (destFile.exists()) {

            OpenFileUtil.openFile(viewModel.getContext(), fileName, Uri.parse(destFile.getPath()),url);

        } else {
            Toaster.showShort("开始下载，请稍后");

            DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(path, fileName) {
                @Override
                public void onSuccess(ResponseBody model) {
                    OpenFileUtil.openFile(mContext, fileName, Uri.parse(destFile.getPath()),url);
                }

                @Override
                public void progress(long progress, long total) {
                }

                @Override
                public void onError(Throwable e) {
                    OutLinkUtils.jumpToBrowser(mContext, url);
                }
            });
        }
    }


    /**
     * 计算最终价格：transactionPrice + compensationFee - paySellerLiquidatedDamages
     *
     * @param transactionPrice 成交价格（字符串）
     * @param compensationFee 赔付费用（字符串）
     * @param paySellerLiquidatedDamages 支付卖家违约金（字符串）
     * @return 计算后的最终价格（BigDecimal）
     */
    public static BigDecimal calculateFinalPrice(String transactionPrice,
                                                 String compensationFee,
                                                 String paySellerLiquidatedDamages) {
        // 转换字符串为BigDecimal，处理可能的异常
        BigDecimal transaction = parseToBigDecimal(transactionPrice);
        // Any missing or unparsable value counts as zero; for example "100", null and "abc" give
        // 100.
        BigDecimal compensation = parseToBigDecimal(compensationFee);
        BigDecimal liquidatedDamages = parseToBigDecimal(paySellerLiquidatedDamages);

        // 计算最终结果：transactionPrice + compensationFee - paySellerLiquidatedDamages
        return transaction.add(compensation).subtract(liquidatedDamages);
    }

    /**
     * 将字符串转换为BigDecimal，处理异常情况
     */
    private static BigDecimal parseToBigDecimal(String value) {
        // Surrounding spaces are trimmed before parsing, so " 12.5 " gives 12.5. Null, blank or
        // non-numeric text gives zero instead of throwing.
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }

        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Set by initView from the coupon code, and read by the more-goods toggle.
     */
    private boolean haveCouponRela = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because initData has already started the load. Later resumes
        // act only while the order is not yet PAY_SUCCESS or COMPLETE, or is still unknown.
        if (showOne) {
            showOne = false;
        } else {
            if (viewModel.entity.get() == null || viewModel.entity.get().getOrderStatus() == null ||
                    (!viewModel.entity.get().getOrderStatus().equals("PAY_SUCCESS") && !viewModel.entity.get().getOrderStatus().equals("COMPLETE"))) {
                try {
                    if (getPaymentResults) {
                        Loading.showPayLoading(this, "支付结果获取中...", false);
                        // After a payment page was opened, this waits 3 seconds behind a loading
                        // dialog, then queries the payment result on the UI thread. An error or
                        // completion only closes the dialog.
                        Observable<Long> observable = Observable.timer(3, TimeUnit.SECONDS);
                        compositeDisposable.add(observable.subscribe(aLong -> {
                            runOnUiThread(() -> {
                                Loading.stopLoading();
                                viewModel.queryPay(orderNo);
                            });
                        }, throwable -> {
                            Loading.stopLoading();
                        }, () -> {
                            Loading.stopLoading();
                        }));
                    } else {
                        // With no payment pending, the details are simply reloaded, unless orderNo
                        // is empty.
                        if (!StringUtils.isEmpty(orderNo)){
                            //加载详情信息
                            viewModel.orderDetails(orderNo);
                        }
                    }
                } catch (Exception ignored) {

                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending payment-result timers and stops the countdown, so neither one
        // touches the views after the activity is destroyed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
