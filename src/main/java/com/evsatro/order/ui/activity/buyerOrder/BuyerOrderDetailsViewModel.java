/*
 * Drives the buyer's order detail screen. orderDetails loads the order into the bound fields, then
 * requests the card/FAQ data and, when the order has an IM group id, the detail node list. Taps
 * arrive as BindingCommands or public methods: customer-service chat, account lookup, after-sale,
 * cancel, buy again and refund account upload. Each sends one Retrofit request and reports back
 * through ObservableFields, MutableLiveData or the SingleLiveEvents in uc. Paying takes two steps:
 * getPayType fills payTypeList and fires uc.payResult, then checkOrderStatus leads to
 * onlineOrderDetails and onLinePay, which routes on the returned payUrlType. Many handlers read
 * the cached entity and the orderNo field set by orderDetails, so that call must come first.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.OpenFileUtil;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.http.DownLoadManager;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.download.ProgressCallBack;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.AddCompensationEntity;
import com.evsatro.order.entity.GameAccountEntity;
import com.evsatro.order.entity.OrderCardDetailEntity;
import com.evsatro.order.entity.OrderDetailsEntity;
import com.evsatro.order.entity.OrderFlowVosEntity;
import com.evsatro.order.entity.SellerOrderDetailNodeEntity;
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo;
import com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsRootFlowsItemViewModel;
import com.evsatro.res.bean.ApplyForAfterQuestionEntity;
import com.evsatro.res.bean.ApplyV2Entity;
import com.evsatro.res.dialog.ApplyforAfterDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.NumPasswordDialog;
import com.evsatro.res.dialog.PayCashierDeskDialog;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.ResponseBody;

public class BuyerOrderDetailsViewModel extends BaseViewModel {

    public boolean loadingPayType = false;
    /**
     * Game id of the loaded order, copied from each successful orderDetails response; 0 until the
     * first response arrives.
     */
    private int gameId = 0;
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    //订单号
    private String orderNo;
    /**
     * Merged node list built by getSellOrderDetailNodes. The entity's nodeInfo entries come first,
     * followed by the nodes whose names are not already among them. A null response publishes an
     * empty list.
     */
    public MutableLiveData<List<SellerOrderDetailNodeItemInfo>> _mSellOrderDetailNodesLiveData = new MutableLiveData();
    /**
     * Last non-null response of getSellOrderDetailNodes; a null response leaves the previously
     * stored entity in place rather than clearing it.
     */
    public SellerOrderDetailNodeEntity sellerOrderDetailNodeEntity;

    public BuyerOrderDetailsViewModel(Application application) {
        super(application);
    }


    /**
     * Loads the buyer order by number and spreads the result over the screen state. It fills
     * entity, gameId, the compensation total and rows, and the display image URL, then requests
     * the card info and, when an IM group id is present, the node list. uc.orderDetailsLoading
     * fires last. queryPay also falls back to this method when payment is not confirmed.
     */
    public void orderDetails(String orderNo) {
        // Empties the previous rows before reloading, so a reload whose order has no positive
        // compensation id keeps an empty list rather than stale rows; on the first call the list
        // is still null.
        if (compensationEntities != null) {
            compensationEntities.clear();
        }
        // Stored before the request, so the payment and cancel paths use this number even if the
        // response fails.
        this.orderNo = orderNo;
        // The spinner is only shown while the activity exists and is not finishing, since it needs
        // a live context.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Loading.showLoading(getContext());
        }
        Map<String, Object> map = new HashMap();
        map.put("orderNo", orderNo);
        // Requests in this class share one chain: tied to the lifecycle provider, run through the
        // shared scheduler transformer, with errors mapped by exceptionTransformer before
        // ApiDisposableObserver sees them.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .newBuyerOrderDetails(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderDetailsEntity>() {
                    @Override
                    public void onResult(OrderDetailsEntity entity) {

                        // The spinner is closed on any response, including a null entity that ends
                        // the handler early and leaves all fields unchanged.
                        Loading.stopLoading();
                        if (entity == null) {
                            return;
                        }
                        // Qualified with the outer class because the callback parameter named
                        // entity shadows the field.
                        BuyerOrderDetailsViewModel.this.entity.set(entity);
                        gameId = entity.getGameId();
                        // The receivable compensation amount is passed through
                        // AmountUtils.getAmount and prefixed with a yen sign for display.
                        insuranceCoverageTotalPrice.set("￥" + AmountUtils.getAmount(entity.getCompensationReceivableAmount()));

                        // A positive compensation id means the order carries compensation. The
                        // server's list is used when it has entries; otherwise a one-row list is
                        // built from the single name and amount, and it stays empty if either is
                        // blank. uc.compensationList fires in both cases.
                        if (entity.getCompensationId() > 0) {
                            if (entity.getAddCompensationList() != null && entity.getAddCompensationList().size() > 0) {
                                compensationEntities = entity.getAddCompensationList();
                            } else {
                                compensationEntities = new ArrayList<>();
                                AddCompensationEntity compensationEntity = new AddCompensationEntity();
                                if (!TextUtils.isEmpty(entity.getCompensationName()) && !TextUtils.isEmpty(entity.getCompensationReceivableAmount())) {
                                    compensationEntity.setName(entity.getCompensationName());
                                    compensationEntity.setCompensationFee(entity.getCompensationReceivableAmount());
                                    compensationEntities.add(compensationEntity);
                                }
                            }
                            uc.compensationList.call();
                        }

                        // Strips any query string before display, e.g. "a.png?w=1" becomes
                        // "a.png". The index > 0 check leaves a URL beginning with "?" unchanged,
                        // and an empty URL skips the step.
                        String url = entity.getGoodsImage();
                        if (!StringUtils.isEmpty(url)) {
                            int index = url.indexOf("?");
                            if (index > 0) {
                                url = url.substring(0, index);
                            }
                        }
                        // URLs accepted by PanZhiUtils.isPZOssUrl get a fixed style query appended
                        // to the cleaned URL, e.g. "a.png" becomes
                        // "a.png?x-oss-process=style/square".
                        if (PanZhiUtils.isPZOssUrl(url)) {
                            url += "?x-oss-process=style/square";
                        }
                        goodsImage.set(url);
                        Loading.stopLoading();
                        // Card info is requested with the method argument, which is the same
                        // number just stored in orderNo.
                        getConfigCards(orderNo);

                        // The node request needs the IM group id of the order just stored, so it
                        // can only start after entity.set above.
                        if (StringUtils.isNotEmpty(BuyerOrderDetailsViewModel.this.entity.get().getImGroupId())) {
                            getSellOrderDetailNodes(BuyerOrderDetailsViewModel.this.entity.get().getImGroupId());
                        }


                        // Fired after every field above is set, so observers see the complete
                        // order.
                        uc.orderDetailsLoading.call();


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();

                    }
                });
    }

    /**
     * Fetches the order's flow records and hands the list to the screen as the value of
     * uc.flowRecordVOSList. Errors go to the default ApiDisposableObserver handling because
     * onError is not overridden.
     */
    private void workOrderV3Flow(String orderNo) {
        RetrofitClient.getInstance().create(OrderApiService.class)
                .workOrderV3Flow(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<OrderFlowVosEntity>>() {


                    @Override
                    public void onResult(List<OrderFlowVosEntity> list) {
                        uc.flowRecordVOSList.setValue(list);


                    }
                });

    }

    /**
     * Loads the card details for the order. A non-null result shows the FAQ entry and stores the
     * card; a null result hides it. Errors are swallowed, so faqIsShow keeps its previous value,
     * which is false initially.
     */
    private void getConfigCards(String orderNo) {
        RetrofitClient.getInstance().create(OrderApiService.class)
                .getConfigCards(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderCardDetailEntity>() {
                    @Override
                    public void onResult(OrderCardDetailEntity entity) {
                        if (entity != null) {
                            faqIsShow.set(true);
                            orderCardDetailEntity.set(entity);
                        }else{
                            faqIsShow.set(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }

    /**
     * 界面发生变化通知
     */
    public class UIChangeObservable {
        /**
         * Fired at the end of a successful orderDetails.
         */
        public SingleLiveEvent orderDetailsLoading = new SingleLiveEvent<Boolean>();
        /**
         * Fired by orderDetails after compensationEntities has been rebuilt for an order with
         * compensation.
         */
        public SingleLiveEvent compensationList = new SingleLiveEvent<Boolean>();
        /**
         * Carries the flow record list from workOrderV3Flow as its value.
         */
        public SingleLiveEvent flowRecordVOSList = new SingleLiveEvent<List<OrderFlowVosEntity>>();
        /**
         * Fired at the end of setBottomButton, after visibility and weights are applied.
         */
        public SingleLiveEvent orderDetailsLoadingFinish = new SingleLiveEvent<Boolean>();
        /**
         * Fired by onLinePay just before the web payment page opens.
         */
        public SingleLiveEvent showPayDialog = new SingleLiveEvent<Boolean>();
        /**
         * Fired by getPayType after payTypeList is refilled, even when no channels came back. Also
         * fired by queryPay when the payment is confirmed.
         */
        public SingleLiveEvent payResult = new SingleLiveEvent<Boolean>();
        /**
         * Fired by workOrderBacklog after gameAccountEntityObservableField is set.
         */
        public SingleLiveEvent gameAccountEntityObservableFieldLoading = new SingleLiveEvent<Boolean>();
        /**
         * Fired after refundAccount gets a successful response.
         */
        public SingleLiveEvent commitMes = new SingleLiveEvent<Boolean>();

    }


    /**
     * Cached order. Many handlers read it directly, so they must run after orderDetails has stored
     * a response.
     */
    public ObservableField<OrderDetailsEntity> entity = new ObservableField<>();
    /**
     * Display URL derived in orderDetails, with its query stripped and the style query added when
     * applicable.
     */
    public ObservableField<String> goodsImage = new ObservableField<>();

    /**
     * Account button handed in by the screen; setBottomButton sets its layout weight.
     */
    private TextView ctBtn;

    /**
     * The button views are handed in by the screen so setBottomButton can change their weights.
     * That method casts their params to LinearLayout.LayoutParams, so the views must sit in a
     * LinearLayout and be set before it runs.
     */
    public void setAfBtn(TextView textView) {
        afBtn = textView;
    }

    public void setCsBtn(TextView textView) {
        csBtn = textView;
    }

    public void setPayBtn(TextView textView) {
        payBtn = textView;
    }

    /**
     * 设置账号按钮
     */
    public void setCheckTheAccountNumber(TextView textView) {
        ctBtn = textView;
    }

    private TextView afBtn;
    private TextView csBtn;
    private TextView payBtn;


    /**
     * Item view models for a flow list, shown through the item binding below.
     */
    public ObservableList<BuyerOrderDetailsRootFlowsItemViewModel> orderDetailsRootFlowsItemViewModels = new ObservableArrayList<>();

    /**
     * Binds each item to R.layout.item_buyer_order_flows_root through the BR.viewModel variable.
     */
    public ItemBinding<BuyerOrderDetailsRootFlowsItemViewModel> orderDetailsRootFlowsItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_buyer_order_flows_root);

    /**
     * FAQ entry visibility; false until getConfigCards returns a non-null card.
     */
    public ObservableField<Boolean> faqIsShow = new ObservableField<>(false);

    /**
     * Card returned by getConfigCards; lookFaq reads its faq id as the page URL.
     */
    public ObservableField<OrderCardDetailEntity> orderCardDetailEntity = new ObservableField<>();
    /**
     * Yen-prefixed compensation total set in orderDetails.
     */
    public ObservableField<String> insuranceCoverageTotalPrice = new ObservableField<>();
    /**
     * Compensation rows. Null until orderDetails sees a positive compensation id, after which it
     * may be the server's own list object.
     */
    public List<AddCompensationEntity> compensationEntities;

    /**
     * Payment channels from getPayType, cleared at the start of each request and refilled on
     * success. onlineOrderDetails looks up the chosen channel's financeAccountId here.
     */
    public List<PayTypeEntity> payTypeList = new ArrayList<>();
    /**
     * Channel chosen by the screen, compared with each PayTypeEntity's payChannel. The value
     * "MERCHANT" routes through the numeric password dialog before paying.
     */
    public ObservableField<String> payType = new ObservableField<>();
    /**
     * Installment count that onlineOrderDetails passes to onLinePay as periodNum; the default 0
     * means no periodNum is sent.
     */
    public ObservableField<Integer> huaBeiTimeLimit = new ObservableField<>(0);



    /**
     * Chooses which bottom buttons show and how wide they are, from orderStatus and, for unpaid
     * orders, waitPayStatus. Does nothing until an order with a status is loaded. Visibility goes
     * into the ObservableFields and weights into the views' LinearLayout params.
     * uc.orderDetailsLoadingFinish fires at the end.
     */
    private void setBottomButton() {
        if (entity.get() == null || entity.get().getOrderStatus() == null) return;
        // The account button starts hidden; only the COMPLETE branch shows it again.
        checkTheAccountNumberVisibility.set(View.GONE);

        // csParams is changed by several branches but applied once at the end, so each branch only
        // picks a weight.
        LinearLayout.LayoutParams csParams = (LinearLayout.LayoutParams) csBtn.getLayoutParams();

        // A completed order shows the bar, the guarantee PDF button when a PDF URL exists, and the
        // account button. The account button takes weight 4 beside the PDF button, or 7 without
        // it.
        if (entity.get().getOrderStatus().equals("COMPLETE")) {
            // 完成
            layoutVisibility.set(View.VISIBLE);

            LinearLayout.LayoutParams afParams = (LinearLayout.LayoutParams) afBtn.getLayoutParams();
            if (StringUtils.isEmpty(entity.get().getCompensationPdfUrl())) {
                // 无pdf
                pdfVisibility.set(View.GONE);
            } else {
                // 有查看保障
                pdfVisibility.set(View.VISIBLE);
            }
            if (entity.get() != null && StringUtils.isNotEmpty(entity.get().getOrderStatus()) && entity.get().getOrderStatus().equals("COMPLETE")) {
                //显示查询账号
                checkTheAccountNumberVisibility.set(View.VISIBLE);
                LinearLayout.LayoutParams checkTheAccountNumberParams = (LinearLayout.LayoutParams) ctBtn.getLayoutParams();
                if (StringUtils.isNotEmpty(entity.get().getCompensationPdfUrl())) {
                    checkTheAccountNumberParams.weight = 4F;
                } else {
                    checkTheAccountNumberParams.weight = 7F;
                }
                ctBtn.setLayoutParams(checkTheAccountNumberParams);
            } else {
                checkTheAccountNumberVisibility.set(View.GONE);
            }
            // The after-sale button appears only when the goods catalogue id equals 6. Its weight
            // is 6 when a PDF URL exists and 7 otherwise.
            if (entity.get().getGoodsCatalogueId() == 6) {
                afterSaleVisibility.set(View.VISIBLE);
                if (StringUtils.isNotEmpty(entity.get().getCompensationPdfUrl())) {
                    afParams.weight = 6F;
                } else {
                    afParams.weight = 7F;
                }
            } else {
                afterSaleVisibility.set(View.GONE);
            }
            // Cancel, pay and customer-service buttons are hidden for completed orders.
            cancelVisibility.set(View.GONE);
            payVisibility.set(View.GONE);
            csVisibility.set(View.GONE);

        } else if (entity.get().getOrderStatus().equals("WAIT_PAY")) {
            // 待支付
            layoutVisibility.set(View.VISIBLE);
            pdfVisibility.set(View.GONE);
            payVisibility.set(View.GONE);
            // Unpaid orders branch on waitPayStatus. 1 shows pay and cancel; 2 and 4 show cancel
            // plus either customer service (channel "TRANSFER") or pay; 3 shows cancel and
            // customer service. Any other value hides the whole bar.
            int i = entity.get().getWaitPayStatus();
            if (i == 1) {
                payVisibility.set(View.VISIBLE);
                cancelVisibility.set(View.VISIBLE);
                csVisibility.set(View.GONE);
                csParams.weight = 7F;
            } else if (i == 2) {
                cancelVisibility.set(View.VISIBLE);

                // An empty payChannels is treated as "TRANSFER", so a null channel shows the
                // customer-service button instead of pay. E.g. "ALIPAY" shows the pay button at
                // weight 7.
                String payChannels = entity.get().getPayChannels();
                if (StringUtils.isEmpty(payChannels)) {
                    payChannels = "TRANSFER";
                }
                if (payChannels.equals("TRANSFER")) {
                    payVisibility.set(View.GONE);
                    csVisibility.set(View.VISIBLE);
                    csParams.weight = 7F;
                } else {
                    payVisibility.set(View.VISIBLE);
                    csVisibility.set(View.GONE);
                    LinearLayout.LayoutParams payParams = (LinearLayout.LayoutParams) payBtn.getLayoutParams();
                    payParams.weight = 7F;
                    payBtn.setLayoutParams(payParams);
                }
            } else if (i == 3) {
                payVisibility.set(View.GONE);
                cancelVisibility.set(View.VISIBLE);
                csVisibility.set(View.VISIBLE);

            } else if (i == 4) {
                cancelVisibility.set(View.VISIBLE);
                String payChannels = entity.get().getPayChannels();
                if (StringUtils.isEmpty(payChannels)) {
                    payChannels = "TRANSFER";
                }
                if (payChannels.equals("TRANSFER")) {
                    payVisibility.set(View.GONE);
                    csVisibility.set(View.VISIBLE);
                    // Customer service takes weight 14 when cancel is hidden and 7 when it shares
                    // the row with cancel.
                    if (cancelVisibility.get() == View.GONE) {
                        csParams.weight = 14F;
                    } else {
                        csParams.weight = 7F;
                    }
                } else {
                    payVisibility.set(View.VISIBLE);
                    csVisibility.set(View.GONE);
                    LinearLayout.LayoutParams payParams = (LinearLayout.LayoutParams) payBtn.getLayoutParams();
                    payParams.weight = 7F;
                    payBtn.setLayoutParams(payParams);
                }
            } else {
                layoutVisibility.set(View.GONE);
            }
        } else if (entity.get().getOrderStatus().equals("PAY_SUCCESS")) {
            // 已支付
            layoutVisibility.set(View.VISIBLE);
            // Paid orders only offer customer service, at weight 14, with the PDF, after-sale,
            // cancel and pay buttons hidden.
            pdfVisibility.set(View.GONE);
            afterSaleVisibility.set(View.GONE);
            cancelVisibility.set(View.GONE);
            payVisibility.set(View.GONE);
            csVisibility.set(View.VISIBLE);
            csParams.weight = 14F;
        } else if (entity.get().getOrderStatus().equals("CANCEL")) {
            // 取消
            layoutVisibility.set(View.GONE);
            // Cancelled orders hide the bar; any other status falls through to the final else and
            // hides it too.
            payVisibility.set(View.GONE);
        } else {
            layoutVisibility.set(View.GONE);
        }
        // Applies the weight chosen by whichever branch ran; for CANCEL and unknown statuses
        // csParams goes back unchanged.
        csBtn.setLayoutParams(csParams);
        uc.orderDetailsLoadingFinish.call();
    }

    /**
     * Every visibility field starts as GONE, so no button shows before setBottomButton runs.
     */
    public ObservableField<Integer> layoutVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> pdfVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> afterSaleVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> cancelVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> payVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> csVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> checkTheAccountNumberVisibility = new ObservableField<>(View.GONE);
    /**
     * Account data from workOrderBacklog, read by the screen after
     * uc.gameAccountEntityObservableFieldLoading fires.
     */
    public ObservableField<GameAccountEntity> gameAccountEntityObservableField = new ObservableField<>();


    /**
     * Group id from queryGroupId, delivered with postValue; an empty string stands for a null
     * server result.
     */
    public MutableLiveData<String> mutableGroup = new MutableLiveData<>();


    /**
     * Fetches the game account for the loaded order. Nothing happens without a context, and a
     * missing order or orderId gives an "order number not obtained" toast instead of a request.
     */
    public BindingCommand lookNumber = new BindingCommand<>(() -> {
        if (getContext() == null) {
            return;
        }

        if (entity.get() == null || entity.get().getOrderId() == null) {
            Toaster.showShort("未获取到订单编号");
            return;
        }

        workOrderBacklog(entity.get().getOrderId());

    });


    public BindingCommand cancelOrder = new BindingCommand<>(() -> {
    });
    /**
     * Opens the web route with the card's faq id as the URL. The card must already be loaded by
     * getConfigCards, and an empty id does nothing.
     */
    public BindingCommand lookFaq = new BindingCommand<>(() -> {

        if (!TextUtils.isEmpty(orderCardDetailEntity.get().getFaq_id())) {
            ARouter.getInstance().build("/other/Web")
                    .withString("title", "查看FAQ")
                    .withString("url", orderCardDetailEntity.get().getFaq_id())
                    .navigation();
        }
    });

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    private int pageFrom = 0;

    /**
     * Logs the after-sale tap, then loads the question types through questionList, which opens the
     * dialog.
     */
    public BindingCommand afterSale = new BindingCommand<>(() -> {
        ClickEventTracker.trackClickEvent("申请售后", "TextView", "BuyerOrderDetailsActivity",null);
        questionList();
    });

    /**
     * Replaced with a new dialog on each non-null questionList response.
     */
    ApplyforAfterDialog dialog;
    /**
     * Replaced on each "MERCHANT" payment attempt from onlineOrderDetails or from the cashier desk
     * callback.
     */
    NumPasswordDialog numPasswordDialog;

    //下载补偿条款
    public BindingCommand pdf = new BindingCommand<>(() -> {
        // Opens the compensation PDF from local storage, or downloads it first; see downLoadFile.
        downLoadFile();
    });

    /**
     * Single cashier dialog. showPayDialog closes any open one before making another, and the
     * payment callbacks close it when they move on.
     */
    private PayCashierDeskDialog cashierDeskDialog;


    /**
     * Remaining goods count from bargainInfoNewPub; 0 until that request returns a body.
     */
    public int goodsRemainderCount;

    //客服
    public BindingCommand csClick = new BindingCommand<>(() -> {
        // Opens a private chat with the duty customer service for this order.
        csByOrderNo();
    });


    /**
     * Asks the server for the customer-service user of the loaded order and refreshes that user in
     * the IM cache so the chat shows a name and avatar. Then it opens a private conversation
     * prefilled with the consult type and goods number. A null user gives a "no duty customer
     * service" toast. Requires entity to be loaded.
     */
    public void csByOrderNo() {
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(OrderApiService.class)
                .csByOrderNo(entity.get().getOrderNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserEntity>() {
                    @Override
                    public void onResult(UserEntity entity) {
                        Loading.stopLoading();

                        if (entity != null) {
                            // IM user ids are strings, so the numeric id is concatenated with an
                            // empty string. A null head image gives a null portrait rather than
                            // parsing null.
                            UserInfo userInfo = new UserInfo(entity.getId() + "", entity.getNickname(), entity.getHeadImage() == null ? null : Uri.parse(entity.getHeadImage()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

                            // Consult text is a "consult type: my order" line followed by the
                            // goods number, passed to the conversation under "consultContent".
                            StringBuffer buffer = new StringBuffer();
                            buffer.append("咨询类型：我的订单");
                            buffer.append("\n商品编号：");
                            // Outer class qualifier needed because the UserEntity parameter
                            // shadows the entity field.
                            buffer.append(BuyerOrderDetailsViewModel.this.entity.get().getGoodsNo());

                            Bundle bundle = new Bundle();
                            bundle.putString("consultContent", buffer.toString());
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, entity.getId() + "", bundle);

                        } else {
                            Toaster.showShort("暂无值班客服");
                        }

                    }

                });
    }


    /**
     * First step of paying from this screen. Asks the server to check the order and moves on to
     * onlineOrderDetails only on success; the response body is ignored.
     */
    public void checkOrderStatus() {
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(OrderApiService.class)
                .checkOrderStatus(entity.get().getOrderNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        onlineOrderDetails();
                    }

                });
    }

    /**
     * Reloads the order, then starts payment with the channel in payType. It finds that channel's
     * financeAccountId in payTypeList, or leaves it empty when none matches. "MERCHANT" opens the
     * numeric password dialog; other channels call onLinePay directly. The response only confirms
     * the order is reachable; none of its fields are stored.
     */
    public void onlineOrderDetails() {
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap();
        map.put("orderNo", orderNo);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .onlineOrderDetails(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderDetailsEntity>() {
                    @Override
                    public void onResult(OrderDetailsEntity entity) {
                        Loading.stopLoading();
                        entity.getNowTime();
                        // Needs both a chosen channel and a loaded channel list. E.g. payType
                        // "ALIPAY" with an empty payTypeList stops here, after the spinner is
                        // closed.
                        if (TextUtils.isEmpty(payType.get()) || !CollectionUtil.isNotEmpty(payTypeList))
                            return;
                        String financeAccountId = "";
                        // The loop has no break, so with duplicate channel entries the later
                        // entry's financeAccountId wins.
                        for (int i = 0; i < payTypeList.size(); i++) {
                            if (payTypeList.get(i).getPayChannel().equals(payType.get())) {
                                financeAccountId = payTypeList.get(i).getFinanceAccountId();
                            }
                        }
                        if (payType.get().equals("MERCHANT")) {
                            numPasswordDialog = new NumPasswordDialog(getContext());
                            numPasswordDialog.setTitle("输入数字支付密码");
                            // Copied into an effectively final local so the anonymous listener can
                            // capture it.
                            String finalFinanceAccountId = financeAccountId;
                            numPasswordDialog.setListener(new NumPasswordDialog.OnClickListener() {
                                @Override
                                public void click(String psd) {
                                    // An empty entry sends nothing. The forget-password link opens
                                    // the pay password screen in setting mode.
                                    if (StringUtils.isNotEmpty(psd)) {
                                        onLinePay(payType.get(), finalFinanceAccountId, huaBeiTimeLimit.get(), psd);
                                    }
                                }

                                @Override
                                public void forgetPassword() {
                                    ARouter.getInstance()
                                            .build("/other/PayPassword")
                                            .withBoolean("isSettingPassword", true)
                                            .navigation();

                                }
                            });
                            numPasswordDialog.show();
                            return;
                        }
                        onLinePay(payType.get(), financeAccountId, huaBeiTimeLimit.get(), "");

                    }

                });
    }

    /**
     * Requests the payment channels for this game in the ORDER scene. The list is cleared first
     * and appended on success. uc.payResult fires even when no channels come back, so observers
     * must check payTypeList themselves.
     */
    public void getPayType(long gameId) {
        if (payTypeList != null) {
            payTypeList.clear();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("businessScene", "ORDER");
        map.put("gameId", gameId);
        // The price is sent only when known; e.g. a blank transactionPrice sends just
        // businessScene and gameId.
        if (entity.get() != null && StringUtils.isNotEmpty(entity.get().getTransactionPrice())) {
            map.put("transactionGoodsPrice", entity.get().getTransactionPrice());
        }
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getPayType(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PayTypeEntity>>() {
                    @Override
                    public void onResult(List<PayTypeEntity> list) {
                        if (CollectionUtil.isNotEmpty(list)) {
                            payTypeList.addAll(list);
                        }
                        uc.payResult.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Shows the cashier desk with the order total, a countdown in seconds and the channel list.
     * The countdown is the gap between nowTime and payTimeLimit, e.g. a limit 60500 ms after now
     * gives 60. A passed limit gives a timeout toast and returns, and a missing limit passes -1.
     */
    private void showPayDialog(List<PayTypeEntity> payTypeEntities, String nowTime, String payTimeLimit) {
        // 获取支付时长
        final int time;

        long nowStamp = DateUtils.dateToStamp(nowTime);
        if (!StringUtils.isEmpty(payTimeLimit)) {
            long limitStamp = DateUtils.dateToStamp(payTimeLimit);
            if (nowStamp > limitStamp) {
                Toaster.showShort("订单支付超时，请重新下单");
                return;
            }
            time = (int) (limitStamp - nowStamp) / 1000;
        } else {
            time = -1;
        }

        // 关闭额外弹窗
        if (getContext() == null || getActivity().isFinishing()) return;
        if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
            cashierDeskDialog.dismiss();
        }
        // totalFee is turned into a string by concatenation before it is handed to the dialog.
        cashierDeskDialog = new PayCashierDeskDialog(getContext(), entity.get().getTotalFee() + "", time, payTypeEntities, new PayCashierDeskDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickPay(final String payType, final int periodNum) {
                if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                    cashierDeskDialog.dismiss();
                }
                cashierDeskDialog = null;
                Messenger.getDefault().send(true, "main_buyer_order_list_switch");

                String financeAccountId = "";
                for (int i = 0; i < payTypeEntities.size(); i++) {
                    if (payTypeEntities.get(i).getPayChannel().equals(payType)) {
                        financeAccountId = payTypeEntities.get(i).getFinanceAccountId();
                    }
                }

                if (payType.equals("MERCHANT")) {
                    numPasswordDialog = new NumPasswordDialog(getContext());
                    numPasswordDialog.setTitle("输入数字支付密码");
                    String finalFinanceAccountId = financeAccountId;
                    numPasswordDialog.setListener(new NumPasswordDialog.OnClickListener() {
                        @Override
                        public void click(String psd) {
                            if (StringUtils.isNotEmpty(psd)) {
                                onLinePay(payType, finalFinanceAccountId, periodNum, psd);
                            }
                        }

                        @Override
                        public void forgetPassword() {
                            ARouter.getInstance()
                                    .build("/other/PayPassword")
                                    .withBoolean("isSettingPassword", true)
                                    .navigation();

                        }
                    });
                    numPasswordDialog.show();
                    return;
                }

                onLinePay(payType, financeAccountId, periodNum, "");
            }

            @Override
            public void clickClose(String payType, int periodNum) {
                if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                    cashierDeskDialog.dismiss();
                }
                cashierDeskDialog = null;
            }

            @Override
            public void timeOut() {
                if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                    cashierDeskDialog.dismiss();
                }
                Toaster.showShort("支付超时，请发起订单！");
            }
        });
        cashierDeskDialog.show();
    }


    //余额支付
    private void earnestPay(String type) {
        // Pays by epayTypeEnum for the stored orderNo, then hands the result on by its payType.
        // "LIANLIANPAY" closes the cashier and opens the web pay page through lianLianPay; any
        // other value passes the returned pay string to doAliPay.
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("epayTypeEnum", type);
        map.put("orderNo", orderNo);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .earnestPay(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderDetailsEntity>() {
                    @Override
                    public void onResult(OrderDetailsEntity entity) {
                        Loading.stopLoading();
                        switch (entity.getPayType()) {
                            case "LIANLIANPAY":
                                if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                                    cashierDeskDialog.dismiss();
                                }
                                lianLianPay(entity);
                                break;
                            default:
                                doAliPay(entity.getPayString());
                                break;
                        }
                    }
                });
    }


    /**
     * Creates the payment for the order with the chosen channel and account, then branches on
     * payUrlType. "ALIPAY" leads to a web page, the Alipay SDK, the QR-code page, an external link
     * or an error toast. "WECHAT" leads to the QR-code page, a mini-program jump, an external link
     * or a web page. "MERCHANT" opens the success page only for "MERCHANT_SUCCESS".
     */
    private void onLinePay(String payType, String financeAccountId, int periodNum, String merchantPassword) {
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("businessScene", "ORDER");
        map.put("orderNo", orderNo);
        map.put("payChannel", payType);
        map.put("financeAccountId", financeAccountId);
        map.put("payClient", "APP");
        if ("MERCHANT".equals(payType)) {
            // Only "MERCHANT" payments carry the password, passed through PanZhiUtils.getMD5
            // rather than sent as typed.
            map.put("merchantPassword", PanZhiUtils.getMD5(merchantPassword));
        }
        // periodNum is sent only when positive; e.g. 0 from huaBeiTimeLimit's default is left out.
        if (periodNum > 0) {
            map.put("periodNum", periodNum);
        }
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .paymentPay(request)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {
                        Loading.stopLoading();
                        // An empty payUrlType ends the flow silently after the spinner is closed.
                        if (StringUtils.isEmpty(payEntity.getPayUrlType())) return;
                        if ("ALIPAY".equals(payType)) {
                            if ("H5_WEBSITE".equals(payEntity.getPayUrlType())) {
                                if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                                    cashierDeskDialog.dismiss();
                                }
                                // Lets the screen react before the web payment page opens; the
                                // page is opened with close set to true.
                                uc.showPayDialog.call();
                                // web
                                ARouter.getInstance().build("/other/Web")
                                        .withString("title", "支付")
                                        .withString("url", payEntity.getPayUrl())
                                        .withBoolean("close", true)
                                        .navigation();
                            } else if ("APP_STR".equals(payEntity.getPayUrlType())) {
                                //拉起支付宝
                                doAliPay(payEntity.getPayUrl());
                            } else if ("QRCODE".equals(payEntity.getPayUrlType())) {
                                if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                                    cashierDeskDialog.dismiss();
                                }
                                // Both QR-code routes pass the order number and payType, with
                                // isPropTrading falling back to false when the order has no value.
                                ARouter.getInstance().
                                        build("/order/QrCodePay")
                                        .withSerializable("payEntity", payEntity)
                                        .withString("payType", payType)
                                        .withString("orderNo", orderNo)
                                        .withBoolean("isPropTrading", entity.get().getPropTrading() == null ? false : entity.get().getPropTrading())
                                        .navigation();
                            } else if ("ALI_APPLET".equals(payEntity.getPayUrlType())) {
                                //跳转支付宝小程序
                                OutLinkUtils.jumpToOuterBrowser(getContext(), payEntity.getPayUrl());
                            } else {
                                Toaster.showShort("App支付异常，请联系客服");
                            }
                        } else if ("WECHAT".equals(payType)) {

                            if ("QRCODE".equals(payEntity.getPayUrlType())) {
                                if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                                    cashierDeskDialog.dismiss();
                                }
                                ARouter.getInstance()
                                        .build("/order/QrCodePay")
                                        .withSerializable("payEntity", payEntity)
                                        .withString("payType", payType)
                                        .withString("orderNo", orderNo)
                                        .withBoolean("isPropTrading", entity.get().getPropTrading() == null ? false : entity.get().getPropTrading())
                                        .navigation();

                            } else if ("APP_STR".equals(payEntity.getPayUrlType())) {
                                //小程序支付
                                if (getActivity() == null || StringUtils.isEmpty(payEntity.getMiniProgramOrgId()) || StringUtils.isEmpty(payEntity.getMiniProgramPath())) {
                                    // The mini-program jump needs a live activity plus both the
                                    // program id and the path; otherwise it shows a "payment
                                    // error" toast and stops.
                                    Toaster.show("支付异常");
                                    return;
                                }
                                PanZhiUtils.JumpWxPayProgram(getActivity(), payEntity.getMiniProgramOrgId(),
                                        payEntity.getMiniProgramPath());
                            } else if ("WECHAT_APPLET".equals(payEntity.getPayUrlType())) {
                                OutLinkUtils.jumpGhToBrowser(getContext(), payEntity.getPayUrl());
                            } else {

                                // For any other payUrlType, the web page opens only when
                                // WXAuthorizationUtils.haveWx() returns true; otherwise nothing
                                // more happens.
                                if (!WXAuthorizationUtils.getInstance(getActivity()).haveWx()) return;
                                if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                                    cashierDeskDialog.dismiss();
                                }
                                uc.showPayDialog.call();
                                // web
                                ARouter.getInstance().build("/other/Web")
                                        .withString("title", "支付")
                                        .withString("url", payEntity.getPayUrl())
                                        .withBoolean("close", true)
                                        .navigation();
                            }
                        } else if ("MERCHANT".equals(payType)) {
                            // Merchant payments navigate only on "MERCHANT_SUCCESS", passing type
                            // 2 and isOrderDetail to the success page.
                            if ("MERCHANT_SUCCESS".equals(payEntity.getPayUrlType())) {
                                ARouter.getInstance()
                                        .build("/goods/OrderPaySuccess")
                                        .withInt("type", 2)
                                        .withBoolean("isOrderDetail", true)
                                        .withString("orderNo", orderNo)
                                        .navigation();
                            }
                        }
                    }
                });
    }

    //连连支付
    private void lianLianPay(OrderDetailsEntity entity) {
        // Opens the web pay page with the returned pay string and recharge order number. The type
        // extra is 3 when the loaded order's orderType is "BARGAIN", otherwise its waitPayStatus.
        // The parameter supplies the pay result and this.entity supplies the order.
        boolean isBargain = this.entity.get().getOrderType().equals("BARGAIN");
        ARouter.getInstance().build("/other/WebPay")
                .withString("url", entity.getPayString())
                .withString("payOrderNo", entity.getRechargeOrderNo())
                .withString("orderNo", orderNo)
                .withInt("type", isBargain ? 3 : this.entity.get().getWaitPayStatus())
                .withBoolean("isJumpDetails", false)
                .navigation();
    }

    /**
     * Runs the Alipay SDK with the given pay string. Each callback closes the cashier dialog if it
     * is showing. Success opens the pay-success page with the same type rule as lianLianPay, and a
     * pending result shows a "processing, check the order later" toast.
     */
    private void doAliPay(String url) {
        new Alipay(getContext(), url,
                new Alipay.AlipayResultCallBack() {
                    @Override
                    public void onSuccess() {
                        if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                            cashierDeskDialog.dismiss();
                        }
                        //跳转支付成功界面
                        boolean isBargain = entity.get().getOrderType().equals("BARGAIN");
                        ARouter.getInstance()
                                .build("/goods/OrderPaySuccess")
                                .withInt("type", isBargain ? 3 : entity.get().getWaitPayStatus())
                                .withString("orderNo", orderNo)
                                .withBoolean("isOrderDetail", true)
                                .withBoolean("isPropTrading", entity.get().getPropTrading() == null ? false : entity.get().getPropTrading())
                                .navigation();

                    }

                    @Override
                    public void onDealing() {
                        if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                            cashierDeskDialog.dismiss();
                        }
                        Toaster.showShort("支付处理中,请稍后再订单中查看结果!");

                    }

                    @Override
                    public void onError(int error_code) {
                        if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                            cashierDeskDialog.dismiss();
                        }
                        // Codes 1, 2 and 3 show the parse, pay-code and network failure messages;
                        // any other code falls back to a generic payment error.
                        switch (error_code) {
                            case 1:
                                Toaster.showShort("支付失败:支付结果解析错误");
                                break;
                            case 2:
                                Toaster.showShort("支付失败:支付码支付失败");
                                break;
                            case 3:
                                Toaster.showShort("支付失败:网络连接错误");
                                break;
                            default:
                                Toaster.showShort("支付错误");
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (cashierDeskDialog != null && cashierDeskDialog.isShowing()) {
                            cashierDeskDialog.dismiss();
                        }
                    }
                }).doPay();
    }


    /**
     * Confirms payment for the given order. "PAY_SUCCESS" fires uc.payResult and opens the success
     * page with type 6. Any other status, or a request error, reloads the order through
     * orderDetails. An empty order number only shows a toast and sends no request.
     */
    public void queryPay(final String orderNo) {

        if (StringUtils.isEmpty(orderNo)) {
            Toaster.show("订单号为空 无法查询支付状态");
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("businessScene", "ORDER");
        map.put("orderNo", orderNo);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .queryPayStatus(request)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {
                        String payStatus = payEntity.getPayStatus();
                        if (!StringUtils.isEmpty(payStatus) && payStatus.equals("PAY_SUCCESS")) {
                            //跳转支付成功界面
                            uc.payResult.call();
                            ARouter.getInstance()
                                    .build("/goods/OrderPaySuccess")
                                    .withString("orderNo", orderNo)
                                    .withBoolean("isOrderDetail", true)
                                    .withInt("type", 6)
                                    .withBoolean("isPropTrading", entity.get() != null && entity.get().getPropTrading() != null ? entity.get().getPropTrading() : false)
                                    .navigation();
                        } else {
                            orderDetails(orderNo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        orderDetails(orderNo);
                    }
                });
    }

    /**
     * Queries the game account for the order id. A non-null result is stored and announced through
     * uc.gameAccountEntityObservableFieldLoading; null shows a toast that no account and password
     * were obtained.
     */
    public void workOrderBacklog(String orderId) {
        RetrofitClient.getInstance().create(OrderApiService.class)
                .queryGameAccount(orderId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GameAccountEntity>() {
                    @Override
                    public void onResult(GameAccountEntity gameAccountEntity) {
                        if (gameAccountEntity != null) {
                            gameAccountEntityObservableField.set(gameAccountEntity);
                            uc.gameAccountEntityObservableFieldLoading.call();
                        } else {
                            Toaster.show("未获取到帐密");
                        }

                    }

                });
    }

    /**
     * Logs the cancel tap with the goods and order numbers when known, then asks for confirmation.
     * "BARGAIN" orders get a warning whose text depends on PanZhiUtils.getBargainConfig(): false
     * warns that the bargain deposit is kept as a penalty. Other orders get a confirm/think-again
     * dialog, and both of its buttons log their own tap. Confirming shows the spinner and calls
     * cancelOnlineOrder.
     */
    public void cancelOrder() {
        Map<String, Object> data = new HashMap<>();
        if (entity.get() != null && StringUtils.isNotEmpty(entity.get().getGoodsNo())) {
            data.put("goodsNo", entity.get().getGoodsNo());
        }
        if (StringUtils.isNotEmpty(orderNo)) {
            data.put("order_id", orderNo);
        }
        ClickEventTracker.trackClickEvent( "取消订单", "TextView" , "BuyerOrderDetailsActivity", data);
        // Needs a loaded order whose orderType is non-null, since the comparison is made on that
        // value.
        if (entity.get().getOrderType().equals("BARGAIN")) {

            if (!PanZhiUtils.getBargainConfig()) {
                new DoubleButtonDialogBuilder(getContext())
                        .title("您/卖家已同意砍价金额，取消订单将会扣除砍价定金作为违约费用，是否仍要取消订单？")
                        .sureText("确定")
                        .cancelText("取消")
                        .setSureOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Loading.showLoading(getContext());
                                cancelOnlineOrder(entity.get().getOrderNo());
                            }
                        })
                        .build().show();
            } else {
                new DoubleButtonDialogBuilder(getContext())
                        .title("您/卖家已同意砍价金额，是否仍要取消订单？")
                        .sureText("确定")
                        .cancelText("取消")
                        .setSureOnClickListener(view -> {
                            Loading.showLoading(getContext());
                            cancelOnlineOrder(orderNo);

                        })
                        .setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The cancel button builds the same goods/order data again at
                                // click time and logs the tapped view with it.
                                Map<String, Object> data = new HashMap<>();
                                if (entity.get() != null && StringUtils.isNotEmpty(entity.get().getGoodsNo())) {
                                    data.put("goodsNo", entity.get().getGoodsNo());
                                }
                                if (StringUtils.isNotEmpty(orderNo)) {
                                    data.put("order_id", orderNo);
                                }
                                ClickEventTracker.trackClickEvent( view, "BuyerOrderDetailsActivity", data);
                            }
                        })
                        .build().show();
            }

        } else {
            new DoubleButtonDialogBuilder(getContext())
                    .title("确定要取消订单吗？")
                    .message("订单取消后无法恢复，是否确认取消订单？")
                    .sureText("确定取消")
                    .cancelText("我再想想")
                    .setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tracking data is rebuilt inside the click so it reflects the
                            // order at confirmation time, and is logged before the cancel request
                            // is sent.
                            Map<String, Object> data = new HashMap<>();
                            if (entity.get() != null && StringUtils.isNotEmpty(entity.get().getGoodsNo())) {
                                data.put("goodsNo", entity.get().getGoodsNo());
                            }
                            if (StringUtils.isNotEmpty(orderNo)) {
                                data.put("order_id", orderNo);
                            }
                            ClickEventTracker.trackClickEvent(view,  "BuyerOrderDetailsActivity", data);
                            Loading.showLoading(getContext());
                            cancelOnlineOrder(entity.get().getOrderNo());
                        }
                    }).setCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> data = new HashMap<>();
                    if (entity.get() != null && StringUtils.isNotEmpty(entity.get().getGoodsNo())) {
                        data.put("goodsNo", entity.get().getGoodsNo());
                    }
                    if (StringUtils.isNotEmpty(orderNo)) {
                        data.put("order_id", orderNo);
                    }
                    ClickEventTracker.trackClickEvent(view, "BuyerOrderDetailsActivity", data);

                }
            }).build().show();
        }
    }

    /**
     * Cancels the order on the server. On success it shows a "cancelled" toast, sends true on
     * "main_buyer_order_list_switch" for that token's subscribers, and finishes the screen. Errors
     * take the base observer's handling.
     */
    private void cancelOnlineOrder(String orderNo) {
        RetrofitClient.getInstance().create(OrderApiService.class)
                .cancelOnlineOrder(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Toaster.showShort("已取消");
                        Messenger.getDefault().send(true, "main_buyer_order_list_switch");
                        finish();
                    }
                });
    }

    /**
     * Reads the bargain state for the goods and keeps only goodsRemainderCount. A blank goods
     * number skips the request, and errors are ignored.
     */
    public void bargainInfoNewPub() {
        if (TextUtils.isEmpty(entity.get().getGoodsNo())) return;
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", entity.get().getGoodsNo());
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .bargainInfoNewPub(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity entity) {
                        if (entity != null) {
                            goodsRemainderCount = entity.getGoodsRemainderCount();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Keeps compensation PDFs in the app's external "prove" folder, under a name from
     * PanZhiUtils.extractFileName. An existing file opens at once; otherwise it is downloaded
     * there and opened on success. A failed download opens the PDF URL in the browser instead, and
     * progress updates are ignored.
     */
    private void downLoadFile() {
        String storageDir = getContext().getExternalFilesDir("prove").getAbsolutePath();
        String fileName = PanZhiUtils.extractFileName(entity.get().getOrderNo(), entity.get().getCompensationPdfUrl());
        final File file = new File(storageDir + "/" + fileName);
        // The existence check makes a second tap reuse the saved file instead of downloading
        // again.
        if (file.exists()) {
            OpenFileUtil.openFile(getContext(), fileName, Uri.parse(file.getPath()), entity.get().getCompensationPdfUrl());
        } else {
            Toaster.showShort("开始下载，请稍后");
            DownLoadManager.getInstance().load(entity.get().getCompensationPdfUrl(), new ProgressCallBack<ResponseBody>(storageDir, fileName) {
                @Override
                public void progress(long progress, long total) {
                }

                @Override
                public void onSuccess(ResponseBody responseBody) {
                    // Opens the same path that the callback was told to write, so the downloaded
                    // file is found under the expected name.
                    OpenFileUtil.openFile(getContext(), fileName, Uri.parse(file.getPath()), entity.get().getCompensationPdfUrl());
                }

                @Override
                public void onError(Throwable e) {
                    OutLinkUtils.jumpToBrowser(getContext(), entity.get().getCompensationPdfUrl());
                }
            });
        }
    }

    /**
     * Loads the after-sale question types for the goods catalogue and shows ApplyforAfterDialog.
     * The dialog is filled with the order's image, price, title (or "goods number: …" when blank),
     * short message (or the game name), catalogue id and quantity.
     */
    public void questionList() {
        if (getContext() != null) {
            Loading.showLoading(getContext());
        }
        RetrofitClient.getInstance().create(BaseApiService.class)
                .questionList(entity.get().getGoodsCatalogueId() + "")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ApplyForAfterQuestionEntity>() {
                    @Override
                    public void onResult(ApplyForAfterQuestionEntity entity) {
                        Loading.stopLoading();
                        if (entity != null) {
                            dialog = new ApplyforAfterDialog(getContext(), entity);
                            dialog.bindGoodsInfo(BuyerOrderDetailsViewModel.this.entity.get().getGoodsImage(),
                                    BuyerOrderDetailsViewModel.this.entity.get().getTransactionPrice(),
                                    StringUtils.isNotEmpty(BuyerOrderDetailsViewModel.this.entity.get().getGoodsTitle()) ? BuyerOrderDetailsViewModel.this.entity.get().getGoodsTitle() : "商品编号：" + BuyerOrderDetailsViewModel.this.entity.get().getGoodsNo(),
                                    StringUtils.isNotEmpty(BuyerOrderDetailsViewModel.this.entity.get().getGoodsSimpleMessage()) ? BuyerOrderDetailsViewModel.this.entity.get().getGoodsSimpleMessage() : BuyerOrderDetailsViewModel.this.entity.get().getGameName(),
                                    BuyerOrderDetailsViewModel.this.entity.get().getGoodsCatalogueId(),
                                    BuyerOrderDetailsViewModel.this.entity.get().getGoodsNum(), "");
                            dialog.setTitle("申请售后");
                            // A non-null pick logs the confirm tap and submits its question type
                            // through v2Apply; a null pick does nothing.
                            dialog.setOnPickerListener(options -> {
                                if (options != null) {
                                    ClickEventTracker.trackClickEvent("确定售后", "TextView", "BuyerOrderDetailsActivity", null);
                                    v2Apply(options.getQuestionTypeId());
                                }
                            });
                            dialog.show();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Submits an after-sale application for the loaded order and chosen question type. When the
     * response names a buyer after-sale group, that IM group chat opens; otherwise a "submitted"
     * toast shows.
     */
    public void v2Apply(int questionTypeId) {
        if (getContext() != null) {
            Loading.showLoading(getContext());
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("orderNo", entity.get().getOrderNo());
        dataMap.put("questionTypeId", questionTypeId);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .v2Apply(dataMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ApplyV2Entity>() {
                    @Override
                    public void onResult(ApplyV2Entity applyV2Entity) {
                        Loading.stopLoading();
                        if (applyV2Entity != null && StringUtils.isNotEmpty(applyV2Entity.getBuyerAfterSalesGroupId())) {
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, applyV2Entity.getBuyerAfterSalesGroupId(), null);
                        } else {
                            Toaster.show("提交成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });

    }

    /**
     * 再次选购
     */
    public void getGoodsInfo() {
        // Buy-again needs the order number, which is also the key passed to goodsGoodsDetails. A
        // null result shows a "failed to get goods order info" toast; otherwise getGameInfo
        // continues the flow.
        if (StringUtils.isEmpty(entity.get().getOrderNo())) {
            Toaster.show("未查询到商品订单信息");
            return;
        }
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class)
                .goodsGoodsDetails(entity.get().getOrderNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        Loading.stopLoading();
                        if (entity == null) {
                            Toaster.show("获取商品订单信息失败,请稍后再试");
                            return;
                        }
                        getGameInfo(entity);
                    }

                });
    }

    /**
     * Looks up the game of the goods and opens the server/region picker. It passes the first game
     * returned, jumpType 5, the goods details, the goods' transfer flag and resell=true. An empty
     * or null list shows a "data error" toast.
     */
    public void getGameInfo(GoodsDetailsEntity goodsDetailsEntity) {
        Map<String, Object> map = new HashMap<>();
        //游戏id
        map.put("gameId", goodsDetailsEntity.getGameId());
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .allGame(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> list) {
                        if (list != null && list.size() > 0) {
                            ARouter.getInstance()
                                    .build("/goods/ServerRegionPicker")

                                    .withSerializable("gameEntity", list.get(0))   //游戏信息
                                    .withSerializable("jumpType", 5)               //跳转类型
                                    .withSerializable("goodsDetailsEntity", goodsDetailsEntity)  //商品详情
                                    .withBoolean("isXiaomi", goodsDetailsEntity.isXiaomiTransfer())
                                    .withBoolean("resell", true)
                                    .navigation();
                        } else {
                            Toaster.showShort("数据异常");
                        }

                    }
                });
    }

    /**
     * Fetches the IM group id for the loaded order and posts it to mutableGroup. A null result
     * becomes an empty string, so observers receive a string rather than null; an empty order
     * number gives a toast and no request.
     */
    public void queryGroupId() {

        if (StringUtils.isEmpty(entity.get().getOrderNo())) {
            Toaster.show("未获取到订单编号");
            return;
        }
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(OrderApiService.class)
                .queryGroupId(entity.get().getOrderNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String groupId) {
                        Loading.stopLoading();
                        if (groupId == null) {
                            mutableGroup.postValue("");
                            return;
                        }
                        mutableGroup.postValue(groupId);
                    }
                });

    }

    /**
     * 买家上传打款账号
     */
    public void refundAccount(String name, String account, int type) {
        //上传后台接口

        if (StringUtils.isEmpty(entity.get().getOrderId())) {
            Toaster.show("未获取到订单信息");
            return;
        }

        // Sends the buyer's payee account, real name, order id and payment type, with the type
        // integer passed through as given. Success fires uc.commitMes whatever Boolean comes back.
        Map<String, Object> map = new HashMap<>();
        map.put("paymentAccount", account);
        map.put("realName", name);
        map.put("orderId", entity.get().getOrderId());
        map.put("paymentType", type);

        RetrofitClient.getInstance().create(OrderApiService.class)
                .refundAccount(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        uc.commitMes.call();
                    }

                });
    }


    /**
     * 获取订单详情节点信息列表
     */
    private void getSellOrderDetailNodes(String imGroupId) {
        // Builds the node list. Entries from nodeInfo come first in their own order, then entries
        // from nodes whose names are not among them; e.g. nodeInfo [A,B] and nodes [B,C,A,D] gives
        // [A,B,C,D]. Missing parts count as empty, and errors publish nothing.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .getSellOrderDetailNodes(imGroupId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<SellerOrderDetailNodeEntity>() {
                    @Override
                    public void onResult(SellerOrderDetailNodeEntity sellerOrderDetailNodeEntity) {
                        if (sellerOrderDetailNodeEntity != null) {
                            BuyerOrderDetailsViewModel.this.sellerOrderDetailNodeEntity = sellerOrderDetailNodeEntity;
                        }

                        List<SellerOrderDetailNodeItemInfo> fixedList = sellerOrderDetailNodeEntity != null && sellerOrderDetailNodeEntity.getNodeInfo() != null ? sellerOrderDetailNodeEntity.getNodeInfo() :
                                Collections.emptyList();

                        Set<String> fixedNameSet = new HashSet<>();
                        for (SellerOrderDetailNodeItemInfo item : fixedList) {
                            fixedNameSet.add(item.getName());
                        }
                        // Copied so appending nodes does not alter the entity's own nodeInfo list.
                        List<SellerOrderDetailNodeItemInfo> list = new ArrayList(fixedList);
                        List<SellerOrderDetailNodeItemInfo> nodes = sellerOrderDetailNodeEntity != null && sellerOrderDetailNodeEntity.getNodes() != null ? sellerOrderDetailNodeEntity.getNodes() :
                                Collections.emptyList();
                        List<SellerOrderDetailNodeItemInfo> nodeItemInfos = new ArrayList<>();
                        for (SellerOrderDetailNodeItemInfo item : nodes) {
                            // Only names already in nodeInfo are filtered; repeated names within
                            // nodes itself are all kept.
                            if (!fixedNameSet.contains(item.getName())) {
                                nodeItemInfos.add(item);
                            }
                        }
                        list.addAll(nodeItemInfos);

                        _mSellOrderDetailNodesLiveData.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

}
