/*
 * Drives the buy-order screen: it fetches the compensation options, game rules, payment channels,
 * coupons, invite codes and notice texts that the view shows. It then checks the user's
 * compensation choice, creates the order and starts payment. Results reach the view through
 * ObservableFields and the SingleLiveEvents in uc, which the view observes. The main path runs
 * payClick → showAccountBlockedDialog → limitCheck → uc.pay, after which the view calls
 * createdOrder (or checkOrderId). From there it runs fullPayMentcreatedOrder → finaOrderCreation →
 * onLinePay or doAliPay, or findUserInfo when the server hands the order to customer service. The
 * setters and earlier fetches fill shared state that later request maps read, so they must run
 * first: the auction, label, recycle and price flags, goodsDetailsEntity, compensationEntities,
 * checkSucceedCode, payTypeList and payType.
 */
package com.evsatro.goods.ui.activity.online;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.base.common.CompensationEntity;
import com.evsatro.base.common.CouponCountEntity;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.InviteCodeEntity;
import com.evsatro.base.common.NewCompensationEntity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.CharSequenceUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.dialog.BuyNoticeDialog;
import com.evsatro.goods.entity.TradeFlowEntity;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.NumPasswordDialog;
import com.evsatro.res.dialog.ServiceExplainDialog;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.sign.base.SignApiService;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买号订单的Viewmodel
 * 统一处理数据，所有逻辑操作
 *
 */
public class CreateOrderViewModel3 extends BaseViewModel {
    //商品详情
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();
    //游戏服务器
    public ObservableField<String> gameServer = new ObservableField<>();
    //选择的包赔
    public ObservableField<Boolean> compensation = new ObservableField<>();
    //基础包赔信息
    public List<CompensationEntity> compensationEntities;
    //增值包赔信息
    public List<CompensationEntity> addValueEntities;
    //游戏信息
    public ObservableField<GameEntity> gameEntity = new ObservableField<>();
    //可用优惠券数量
    public ObservableField<Integer> availableCount = new ObservableField<>(0);
    //商品想要数量
    public MutableLiveData<Integer> goodsWantCount = new MutableLiveData<>(0);
    //生成订单返回
    public TradeFlowEntity tradeFlowEntity;
    //支付金额
    public ObservableField<String> totalFee = new ObservableField<>();
    //所有支持的支付方式
    public List<PayTypeEntity> payTypeList = new ArrayList<>();
    //当前选中支付方式
    public ObservableField<String> payType = new ObservableField<>();

    //花呗分期数
    public ObservableField<Integer> huaBeiTimeLimit = new ObservableField<>(0);
    //可用卡券集合
    public ObservableList<CouponEntity> couponListBeans = new ObservableArrayList<>();
    /**
     * Holds the typeName of the VALUE_ADD_COMPENSATION group, written in compensationList whenever
     * that group appears in the response.
     */
    public ObservableField<String> addTypeName = new ObservableField<>();
    //商品编号
    public ObservableField<String> goodsNo = new ObservableField<>();
    /**
     * Read only by monitorHit: with collection set, the recommendation submit report is sent only
     * when this holds a non-empty value.
     */
    public ObservableField<String> moduleId = new ObservableField<>();

    /**
     * Filled from the invite-code response in getInviteCode and left unset until that request
     * succeeds.
     */
    public ObservableField<Boolean> canBenefit = new ObservableField<>();
    /**
     * Starts as "" and getInviteCode resets it to "" when the server returns no code, so bindings
     * never see null after a successful fetch.
     */
    public ObservableField<String> inviteCodeStr = new ObservableField<>("");

    //UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    //是否是拍卖
    private boolean isAuction = false;
    //拍卖信息id
    private String auctionId = "";

    /**
     * When non-empty, compensationList and createdOrder both send it with orderType LABEL; it
     * stays "" if the setter only ever receives empty values.
     */
    private String labelId = "";

    /**
     * Picks the tracking path in monitorHit: true sends the recommend_order_submit report, false
     * records a click event on createTextView.
     */
    private boolean collection = false;

    /**
     * Adds recycle data to requests: compensationList sends reclaimPriceId, and createdOrder also
     * sends isRecycle=true.
     */
    private boolean isRecycle = false;
    /**
     * Gates reclaimPriceId only in createdOrder; compensationList sends a non-empty reclaimPriceId
     * whenever isRecycle is set, whatever this flag holds.
     */
    private boolean isReclaimPriceId = false;
    /**
     * Defaults to ""; request builders test it with TextUtils.isEmpty, so null or "" both mean no
     * reclaim price.
     */
    private String reclaimPriceId = "";

    //埋点使用的提交按钮
    private TextView createTextView;

    /**
     * Stores the flag that monitorHit reads when an order is created, so it must be set before
     * payment starts to pick the right tracking path.
     */
    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    /**
     * The view passed in must be a TextView, because it is cast here; monitorHit later attaches
     * click tracking to it.
     */
    public void setTextView(View textView) {
        createTextView = (TextView) textView;
    }

    /**
     * Switches both compensationList and createdOrder to orderType AUCTION, and checkGoodsStatus
     * to the auction status endpoint.
     */
    public void setAuction(boolean auction) {
        isAuction = auction;
    }

    /**
     * Ignores null or empty input, so an earlier value (or the initial "") is kept; createdOrder
     * sends it as auctionId whenever isAuction is true.
     */
    public void setAuctionId(String auctionId) {
        if (!TextUtils.isEmpty(auctionId)) {
            this.auctionId = auctionId;
        }
    }

    /**
     * Like setAuctionId, empty input leaves the current value unchanged, so a label once set
     * cannot be cleared through this setter.
     */
    public void setLabelId(String labelId) {
        if (!TextUtils.isEmpty(labelId)) {
            this.labelId = labelId;
        }
    }

    /**
     * Must be called before compensationList and createdOrder, which read the flag when they build
     * their request maps.
     */
    public void setIsRecycle(boolean isRecycle) {
        this.isRecycle = isRecycle;
    }

    /**
     * Accepts any value, including null or ""; both readers treat those as "no reclaim price"
     * through TextUtils checks.
     */
    public void setReclaimPriceId(String reclaimPriceId) {
        this.reclaimPriceId = reclaimPriceId;
    }

    /**
     * Only createdOrder reads this flag, together with a non-empty reclaimPriceId.
     */
    public void setIsReclaimPriceId(boolean isReclaimPriceId) {
        this.isReclaimPriceId = isReclaimPriceId;
    }

    /**
     * Sent as coalitionPriceId: by compensationList whenever it is non-empty, by createdOrder only
     * when isCoalitionPriceId is also true.
     */
    private String priceId = "";

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    /**
     * Second gate for priceId, read only in createdOrder.
     */
    private boolean isCoalitionPriceId = false;

    public void setCoalitionPriceId(boolean coalitionPriceId) {
        isCoalitionPriceId = coalitionPriceId;
    }

    public CreateOrderViewModel3(Application application) {
        super(application);
    }

    /**
     * Asks the server for the compensation groups of this goods and splits them into basic
     * (compensationEntities) and value-add (addValueEntities) lists that createdOrder later
     * checks. It reads goodsDetailsEntity, so that field should already hold the goods details
     * when this runs.
     */
    public void compensationList(String goodsNo, long gameId, String fictitiousOrderId) {
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        map.put("gameId", gameId);
        // Always false here: this request is never sent as a bargain.
        map.put("bargain", false);
        if (!TextUtils.isEmpty(fictitiousOrderId)) {
            map.put("fictitiousOrderId", fictitiousOrderId);
        }
        // The LABEL branch below runs after this one, so when both an auction and a label are set,
        // orderType ends up LABEL in this request.
        if (isAuction) {
            map.put("orderType", "AUCTION");
        }
        // Example: isAuction true and labelId "7" send orderType LABEL plus labelId "7", because
        // this put replaces AUCTION.
        if (StringUtils.isNotEmpty(labelId)) {
            map.put("labelId", labelId);
            map.put("orderType", "LABEL");
        }
        // businessSource is copied only when the opened goods details carry a non-empty value.
        if (goodsDetailsEntity != null&&StringUtils.isNotEmpty(goodsDetailsEntity.get().getBusinessSource())) {
            map.put("businessSource", goodsDetailsEntity.get().getBusinessSource());

        }
        if (isRecycle) {
            if (goodsDetailsEntity != null&&StringUtils.isNotEmpty(goodsDetailsEntity.get().getBusinessSource())) {
                map.put("businessSource", goodsDetailsEntity.get().getBusinessSource());
            }
            // Here reclaimPriceId depends only on isRecycle and a non-empty value;
            // isReclaimPriceId is not consulted, unlike in createdOrder.
            if (!TextUtils.isEmpty(reclaimPriceId)) {
                map.put("reclaimPriceId", reclaimPriceId);
            }
        }
        // Any non-empty priceId is sent; isCoalitionPriceId does not gate it in this request.
        if (StringUtils.isNotEmpty(priceId)) {
            map.put("coalitionPriceId", priceId);
        }
        request.setAction(map);
        // Every request in this class composes the same three RxUtils transformers, lifecycle
        // binding, schedulers and exception handling, before subscribing with an
        // ApiDisposableObserver.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .compensationList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<NewCompensationEntity>>() {
                    @Override
                    public void onResult(List<NewCompensationEntity> newCompensationEntities) {
                        // A null or empty response leaves both lists and addValueLayoutShow as
                        // they were; the refresh events below still fire.
                        if (newCompensationEntities != null && newCompensationEntities.size() > 0) {
                            // Groups of any other type are skipped; if the same type appears
                            // twice, the later group's list replaces the earlier one.
                            for (int i = 0; i < newCompensationEntities.size(); i++) {
                                // Only the basic group's list is kept here; its typeName is not
                                // stored.
                                if (newCompensationEntities.get(i).getType().equals("BASIC_COMPENSATION")) {
                                    compensationEntities = newCompensationEntities.get(i).getCompensationServiceApiVOList();
                                } else if (newCompensationEntities.get(i).getType().equals("VALUE_ADD_COMPENSATION")) {
                                    // The value-add group also supplies the section title through
                                    // addTypeName.
                                    addValueEntities = newCompensationEntities.get(i).getCompensationServiceApiVOList();
                                    addTypeName.set(newCompensationEntities.get(i).getTypeName());
                                }

                            }
                            // The value-add section is shown only when both lists are non-empty;
                            // for example, two basic options and zero value-add options give
                            // false.
                            if (compensationEntities != null && compensationEntities.size() > 0
                                    && addValueEntities != null && addValueEntities.size() > 0) {
                                uc.addValueLayoutShow.setValue(true);
                            } else {
                                uc.addValueLayoutShow.setValue(false);
                            }
                        }

                        // Both refresh events fire on every successful response, even an empty
                        // one, so the view always re-renders from the current lists.
                        uc.compensationList.call();
                        uc.addValueList.call();
                    }

                });

    }

    /**
     * Cached purchase-notice text; buyNotice fetches it only while this is still null.
     */
    public ObservableField<RichTextEntity> richTextEntity = new ObservableField<>();
    /**
     * Cached payment-notice text, loaded on demand by payBuyNotice.
     */
    public ObservableField<RichTextEntity> payRichTextEntity = new ObservableField<>();
    /**
     * Cached underwriting-notice text, loaded on demand by promiseNotice.
     */
    public ObservableField<RichTextEntity> promiseRichTextEntity = new ObservableField<>();
    /**
     * Set by payBuyNotice right before the fetch, so the response knows to open the dialog;
     * cleared once it has been shown.
     */
    private boolean showPayNotice = false;
    /**
     * Same role as showPayNotice, for the promise notice.
     */
    private boolean showPromiseNotice = false;

    /**
     * Loads the purchase notice and, when isShow is true, opens it as soon as it arrives. It stops
     * the loading indicator that buyNotice started.
     */
    public void richTextDetails(boolean isShow) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", 41);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class).richTextDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity1) {
                        Loading.stopLoading();
                        // A null response keeps any text already cached rather than clearing it.
                        if (richTextEntity1 != null) {
                            richTextEntity.set(richTextEntity1);
                        }
                        // The dialog opens only if some text is cached, so a null first response
                        // ends quietly after the loading indicator stops.
                        if (isShow && richTextEntity.get() != null) {
                            showNoticeDialog();
                        }
                    }
                });
    }

    /**
     * Uses the bargainRule endpoint rather than richTextDetails, with its own id, and stores the
     * result in payRichTextEntity.
     */
    public void payRichTextDetails() {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", 46);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class).bargainRule(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity1) {
                        Loading.stopLoading();
                        if (richTextEntity1 != null) {
                            payRichTextEntity.set(richTextEntity1);
                        }
                        // The flag is cleared before the dialog opens, so a later background load
                        // of this text does not pop the dialog again.
                        if (showPayNotice) {
                            showPayNotice = false;
                            showPayNoticeDialog();
                        }
                    }
                });
    }

    /**
     * Mirrors payRichTextDetails for the underwriting notice, with its own id and cache field.
     */
    public void promiseRichTextDetails() {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", 47);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class).bargainRule(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity1) {
                        Loading.stopLoading();
                        if (richTextEntity1 != null) {
                            promiseRichTextEntity.set(richTextEntity1);
                        }
                        // Shows the dialog only when the promiseNotice click asked for it;
                        // otherwise it just fills the cache.
                        if (showPromiseNotice) {
                            showPromiseNotice = false;
                            showPromiseNoticeDialog();
                        }
                    }
                });
    }

    /**
     * Only forwards to the view through uc.readAgreement, which opens the compensation agreement.
     */
    public BindingCommand readClick = new BindingCommand(() -> {
        uc.readAgreement.call();
    });
    /**
     * Lazy load: the first tap shows a loading indicator and fetches with isShow=true, and later
     * taps reuse the cached text without a request.
     */
    public BindingCommand buyNotice = new BindingCommand(() -> {
        if (richTextEntity.get() == null) {
            Loading.showLoading(getContext());
            richTextDetails(true);
        } else {
            showNoticeDialog();
        }
    });
    /**
     * The flag must be set before the fetch starts, because the response handler reads it to
     * decide whether to show the dialog.
     */
    public BindingCommand payBuyNotice = new BindingCommand(() -> {
        if (payRichTextEntity.get() == null) {
            Loading.showLoading(getContext());
            showPayNotice = true;
            payRichTextDetails();
        } else {
            showPayNoticeDialog();
        }
    });
    /**
     * Same lazy-load pattern as payBuyNotice, for the underwriting notice.
     */
    public BindingCommand promiseNotice = new BindingCommand(() -> {
        if (promiseRichTextEntity.get() == null) {
            Loading.showLoading(getContext());
            showPromiseNotice = true;
            promiseRichTextDetails();
        } else {
            showPromiseNoticeDialog();
        }
    });

    /**
     * Each show method creates a new dialog and replaces the stored reference; the earlier
     * instance is not reused.
     */
    private ServiceExplainDialog orderDetailDialog;
    private BuyNoticeDialog noticeDialog;
    private BuyNoticeDialog payNoticeDialog;
    private BuyNoticeDialog promiseNoticeDialog;

    /**
     * A dialog is built on every call, but it is shown only when cached content exists, so an
     * empty or null response shows nothing.
     */
    public void showPromiseNoticeDialog() {
        //有内容时才显示弹窗
        promiseNoticeDialog = new BuyNoticeDialog(getContext());
        if (promiseRichTextEntity != null && promiseRichTextEntity.get() != null
                && promiseRichTextEntity.get().getContent() != null) {
            promiseNoticeDialog.initData("承保告知书", promiseRichTextEntity.get().getContent());
            promiseNoticeDialog.show();
        }
    }

    /**
     * Same content guard as showPromiseNoticeDialog, titled as the payment notice.
     */
    public void showPayNoticeDialog() {
        //有内容时才显示弹窗
        payNoticeDialog = new BuyNoticeDialog(getContext());
        if (payRichTextEntity != null && payRichTextEntity.get() != null
                && payRichTextEntity.get().getContent() != null) {
            payNoticeDialog.initData("支付须知", payRichTextEntity.get().getContent());
            payNoticeDialog.show();
        }
    }

    /**
     * Has no content guard of its own; within this class it is called only after richTextEntity
     * holds a value (buyNotice's else branch, or richTextDetails after its null check).
     */
    public void showNoticeDialog() {
        noticeDialog = new BuyNoticeDialog(getContext());
        noticeDialog.initData("购买须知", richTextEntity.get().getContent());
        noticeDialog.show();
    }

    /**
     * A logged-in account that MemoryManagerUtils marks as purchase-limited is stopped here with a
     * toast; every other case goes on to the account-status warning.
     */
    public BindingCommand payClick = new BindingCommand(() -> {
        if(PanZhiUtils.isLogin()&&MemoryManagerUtils.getInstance().isLimitPurchases()) {
            Toaster.show("很抱歉，您的账户暂不支持交易");
            return;
        }
        showAccountBlockedDialog();
    });

    /**
     * Warns the buyer when the goods account is flagged before the trade-limit check. The freshly
     * fetched details in goodsDetailsMutableLiveData take priority, and the details the screen
     * opened with are the fallback.
     */
    private void showAccountBlockedDialog() {
        String banAccountTitle = "";
        GoodsDetailsEntity fetchedDetails = goodsDetailsMutableLiveData.getValue();
        // Only a banAccountCheck of 2 triggers the warning; with fetched details present but a
        // different value, the opened details are checked instead.
        if (fetchedDetails != null && fetchedDetails.getBanAccountCheck() == 2) {//查看商品状态
            banAccountTitle = fetchedDetails.getBanAccountTitle();//商品的展现文案
        } else {
            GoodsDetailsEntity openedDetails = goodsDetailsEntity.get();
            if (openedDetails != null && openedDetails.getBanAccountCheck() == 2) {
                banAccountTitle = openedDetails.getBanAccountTitle();//商品的展现文案
            }
        }

        // No title, whether because neither source is flagged or the flagged title is empty, skips
        // the dialog and goes straight to limitCheck.
        if (TextUtils.isEmpty(banAccountTitle)) {
            limitCheck();
            return;
        }
        String string = "当前账号状态为“" + banAccountTitle + "”，建议您谨慎购买";
        // Only the first occurrence of the title inside the message is coloured, so the status
        // text stands out in the warning.
        CharSequence spanString = CharSequenceUtils.tintFirstTarget(string, banAccountTitle, ContextCompat.getColor(getContext(), R.color.colorEB7A18));

        // Only the confirm button continues to limitCheck; "我再想想" sets no listener, so the flow
        // stops there.
        new DoubleButtonDialogBuilder(getActivity())
                .title("温馨提示").message(spanString)
                .cancelText("我再想想").sureText("确定")
                .setCancelTextColor(R.color.color333333).setcancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
                .setSureOnClickListener(view -> {
                    limitCheck();
                }).build().show();
    }

    /**
     * Asks the server whether the user may create an order under the PROXY_AGENCY_CREATE_ORDER
     * business limit. Only a true answer fires uc.pay, which makes the view continue with the
     * purchase; false or an error ends the flow silently here.
     */
    public void limitCheck() {
        Map map = new HashMap<>();
        map.put("userBizLimited", "PROXY_AGENCY_CREATE_ORDER");
        CommonRequest mCommonRequest = new CommonRequest<>();
        mCommonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .limitCheck(mCommonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            uc.pay.call();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Defers entirely to ApiDisposableObserver's error handling; uc.pay is not
                        // fired.
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 获取商品状态
     */
    public MutableLiveData<GoodsDetailsEntity> goodsDetailsMutableLiveData = new MutableLiveData();

    /**
     * Refreshes the goods state for the account-status check; postValue delivers it to observers
     * on the main thread, and a null result leaves the previous value.
     */
    public void getGoodsDetails(String goodsNo, long gameId) {
        CommonRequest request = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        map.put("gameId", gameId);
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        if (entity != null) {
                            goodsDetailsMutableLiveData.postValue(entity);
                        }
                    }
                });
    }

    /**
     * 校验包赔选择后创建订单
     */
    public void createdOrder(String goodsNo, List<Long> addCompensationIdList, String fictitiousOrderId, CouponEntity couponSelector, boolean useConpon) {
        // Builds the order request, then checks the compensation choice against the game's rules.
        // Every path either reaches fullPayMentcreatedOrder or stops loading and tells the user
        // why. The caller is expected to have shown the loading indicator, which each rejecting
        // path stops.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        // checkSucceedCode is non-empty only after checkCode got a true answer from the server, so
        // an unchecked or rejected invite code is never sent.
        if (StringUtils.isNotEmpty(checkSucceedCode)) {
            map.put("inviteCode", checkSucceedCode);
        }
        // Unlike compensationList, the AUCTION branch runs later here, so with both a label and an
        // auction the order is sent with orderType AUCTION and both labelId and auctionId.
        if (StringUtils.isNotEmpty(labelId)) {
            map.put("labelId", labelId);
            map.put("orderType", "LABEL");
        }

        // A coupon is sent only when a selector exists and has a non-empty code.
        if (couponSelector != null && !TextUtils.isEmpty(couponSelector.getCouponsCode())) {
            //优惠券
            map.put("couponsCode", couponSelector.getCouponsCode());
        }
        if (isAuction) {
            map.put("orderType", "AUCTION");
            map.put("auctionId", auctionId);
        }
        if (!TextUtils.isEmpty(fictitiousOrderId)) {
            map.put("fictitiousOrderId", fictitiousOrderId);
        }
        if (goodsDetailsEntity != null&&StringUtils.isNotEmpty(goodsDetailsEntity.get().getBusinessSource())) {
            map.put("businessSource", goodsDetailsEntity.get().getBusinessSource());
        }

        // isRecycle=true is always sent in this branch, while reclaimPriceId also needs
        // isReclaimPriceId.
        if (isRecycle) {
            if (goodsDetailsEntity != null&&StringUtils.isNotEmpty(goodsDetailsEntity.get().getBusinessSource())) {
                map.put("businessSource", goodsDetailsEntity.get().getBusinessSource());
            }
            map.put("isRecycle", true);
            if (!TextUtils.isEmpty(reclaimPriceId) && isReclaimPriceId) {
                map.put("reclaimPriceId", reclaimPriceId);
            }
        }
        // Both the flag and a non-empty priceId are needed here, stricter than in
        // compensationList.
        if (isCoalitionPriceId && !TextUtils.isEmpty(priceId)) {
            map.put("coalitionPriceId", priceId);
        }

        // The request is filled with the map only inside each branch, after all compensation
        // fields have been added.
        CommonRequest request = new CommonRequest();

        //选择的第三方包赔
        if (compensation.get()) {
            // This branch runs when the user has opted into compensation; the basic and value-add
            // selections are gathered first and then checked against the game's rules.
            boolean isAddCompensation = false;
            // Value-add ids are sent as the whole list, and only when at least one was chosen.
            if (addCompensationIdList != null && addCompensationIdList.size() > 0) {//选择了的增值包赔
                map.put("valueAddCompensationIds", addCompensationIdList);
                isAddCompensation = true;
            }
            //基础包赔
            boolean isCompensation = false;
            // The selection lives on the CompensationEntity objects that compensationList stored.
            // If several are selected, the last one wins, because each put replaces the earlier
            // compensationId: selections at index 0 and 2 send the id at index 2.
            if (compensationEntities != null && compensationEntities.size() > 0) {
                for (int i = 0; i < compensationEntities.size(); i++) {
                    CompensationEntity compensationEntity = compensationEntities.get(i);
                    if (compensationEntity.isSelect()) {
                        isCompensation = true;
                        map.put("compensationId", compensationEntity.getId());
                    }
                }
            }
            // The map is now complete; the validation below only decides whether this request is
            // sent.
            request.setAction(map);
            // With no game config loaded, no rule is checked and the order is created directly
            // (see the else below).
            if (gameEntity != null && gameEntity.get() != null) {
                // Compensation is mandatory for this game: if the server offered no basic options,
                // or value-add is also required but none was offered, the order cannot meet the
                // rule, so it stops with a support message.
                if (gameEntity.get().isCompensationBasicNeed()) {//必须包赔
                    if (compensationEntities == null || compensationEntities.size() == 0) {
                        Loading.stopLoading();
                        Toaster.show("包赔服务错误,请联系客服");
                        return;
                    }
                    if (gameEntity.get().isCompensationAddNeed()) {
                        if (addValueEntities == null || addValueEntities.size() == 0) {
                            Loading.stopLoading();
                            Toaster.show("包赔服务错误,请联系客服");
                            return;
                        }
                    }
                    // Decision table when basic is mandatory: basic chosen + value-add required +
                    // value-add chosen → create; basic chosen + value-add not required → create;
                    // basic chosen + value-add required but none chosen → value-add toast.
                    if (isCompensation) {
                        if (gameEntity.get().isCompensationAddNeed()) {
                            if (isAddCompensation) {
                                fullPayMentcreatedOrder(request, useConpon);
                            } else {
                                Loading.stopLoading();
                                Toaster.show("该商品需要至少加购一个【增值包赔】服务");
                            }
                        } else {
                            fullPayMentcreatedOrder(request, useConpon);
                        }
                    } else {
                        // No basic chosen: the toast names what is missing, either basic only, or
                        // both when value-add is also required and absent.
                        Loading.stopLoading();
                        if (gameEntity.get().isCompensationAddNeed()) {
                            if (isAddCompensation) {
                                Toaster.show("该商品需要至少加购一个【基础包赔】服务");
                            } else {
                                Toaster.show("该商品需要至少加购一个【增值包赔+基础包赔】服务");
                            }
                        } else {
                            Toaster.show("该商品需要至少加购一个【基础包赔】服务");
                        }

                    }

                } else {
                    // Compensation is optional: with no basic options offered, the order proceeds
                    // at once.
                    if (compensationEntities == null || compensationEntities.size() <= 0) {
                        fullPayMentcreatedOrder(request, useConpon);
                    } else {
                        // Options exist but none was chosen: a risk dialog warns before
                        // continuing.
                        if (!isCompensation) {
                            // The buttons are swapped in meaning: "我已知晓" (cancel) goes on to
                            // create the order, while "返回加购" (sure) only stops loading so the user
                            // can go back and add compensation.
                            new DoubleButtonDialogBuilder(getContext())
                                    .title("风险提示")
                                    .message("账号交易有发生找回的风险，若发生找回，平台将全力助您追回账号，若无法追回，平台将赔付30%号款。")
                                    .cancelText("我已知晓").sureText("返回加购")
                                    .setCancelTextColor(com.evsatro.res.R.color.color333333).setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                                    .setSureOnClickListener(view -> {
                                        Loading.stopLoading();
                                    })
                                    .setCancelOnClickListener(view -> {
                                        fullPayMentcreatedOrder(request, useConpon);
                                    }).build().show();
                        } else {
                            fullPayMentcreatedOrder(request, useConpon);
                        }
                    }
                }
            } else {
                // No game config: creation proceeds without rule checks.
                fullPayMentcreatedOrder(request, useConpon);
            }
        } else {
            // The compensation toggle is off, so no compensation fields are sent and no rules are
            // checked.
            request.setAction(map);
            fullPayMentcreatedOrder(request, useConpon);
        }
    }

    /**
     * Loads the game's trade configuration, which createdOrder uses for the compensation rules. A
     * categoriesId of 0 is sent as 6 in goodsCatalogueId; only the first entry of the response is
     * kept, and uc.gameInfo fires only when one exists.
     */
    public void getGameInfo(long gameId, String goodsNo, long categoriesId) {
        Map map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("goodsNo", goodsNo);
        map.put("goodsCatalogueId", categoriesId == 0 ? 6 : categoriesId);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).allGameConfig(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntities) {
                        if (gameEntities != null && gameEntities.size() > 0) {
                            gameEntity.set(gameEntities.get(0));
                            uc.gameInfo.call();
                        } else {
                            Toaster.show("获取游戏信息失败,请稍后再试");
                        }
                    }
                });
    }

    /**
     * Fetches how many users want this goods; errors are swallowed, so goodsWantCount keeps its
     * last value (initially 0).
     */
    public void goodsWantNum(String goodsNo) {
        RetrofitClient.getInstance().create(GoodsApiService.class).goodsWantNum(goodsNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Integer>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onResult(Integer integer) {
                        if (integer != null) {
                            goodsWantCount.postValue(integer);
                        }
                    }
                });
    }

    /**
     * Reference to the payment-password dialog, replaced each time a MERCHANT payment starts.
     */
    NumPasswordDialog numPasswordDialog;

    /**
     * Invite code that the server has confirmed; checkCode empties it before each check, and
     * createdOrder sends it only when non-empty.
     */
    String checkSucceedCode = "";

    /**
     * When the view says usable coupons exist, the user is asked once more before the order is
     * created. "暂不使用" (cancel) proceeds without a coupon; "返回用券" (sure) only stops loading so the
     * user can pick one.
     */
    private void fullPayMentcreatedOrder(CommonRequest<Map<String, Object>> request, boolean useConpon) {
        if (useConpon) {
            new DoubleButtonDialogBuilder(getContext())
                    .title("用券提示")
                    .message("您有可使用的优惠券哦，快去使用吧！")
                    .cancelText("暂不使用").sureText("返回用券")
                    .setCancelTextColor(com.evsatro.res.R.color.color333333).setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                    .setSureOnClickListener(view -> {
                        Loading.stopLoading();
                    })
                    .setCancelOnClickListener(view -> {
                        finaOrderCreation(request);
                    }).build().show();
        } else {
            finaOrderCreation(request);
        }
    }

    /**
     * Creates the order on the server and keeps the result in tradeFlowEntity. If the result names
     * a customer-service account, the chat opens instead of payment; otherwise payment starts with
     * the selected channel.
     */
    private void finaOrderCreation(CommonRequest<Map<String, Object>> request) {
        RetrofitClient.getInstance().create(GoodsApiService.class).fullPayMentcreatedOrder(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<TradeFlowEntity>() {
                    @Override
                    public void onResult(TradeFlowEntity tradeFlowEntity0) {
                        Loading.stopLoading();
                        tradeFlowEntity = tradeFlowEntity0;
                        if (StringUtils.isNotEmpty(tradeFlowEntity0.getImCustomerService())) {
                            String kefuId = tradeFlowEntity0.getImCustomerService();
                            //判空
                            if (StringUtils.isEmpty(kefuId)) {
                                Toaster.showShort("暂无客服");
                                return;
                            }
                            findUserInfo(kefuId);
                        } else {
                            // Payment starts only when payType is selected and getPayType has
                            // filled payTypeList; otherwise the order exists but nothing further
                            // happens after loading stops.
                            if (!TextUtils.isEmpty(payType.get()) && CollectionUtil.isNotEmpty(payTypeList)) {
                                String financeAccountId = "";
                                // financeAccountId comes from the last channel whose payChannel
                                // equals payType; if none matches, "" is sent.
                                for (int i = 0; i < payTypeList.size(); i++) {
                                    if (payTypeList.get(i).getPayChannel().equals(payType.get())) {
                                        financeAccountId = payTypeList.get(i).getFinanceAccountId();
                                    }
                                }
                                // The tracking event is recorded after the order number exists and
                                // before payment begins, so it includes the new order id.
                                monitorHit(CreateOrderViewModel3.this.goodsNo.get(),tradeFlowEntity0.getOrderNo());
                                // MERCHANT payments first collect a numeric password; every other
                                // channel pays at once with an empty password.
                                if (payType.get().equals("MERCHANT")) {
                                    numPasswordDialog = new NumPasswordDialog(getContext());
                                    numPasswordDialog.setTitle("输入数字支付密码");
                                    // Copied into an effectively final local so the anonymous
                                    // listener below can capture it.
                                    String finalFinanceAccountId = financeAccountId;
                                    numPasswordDialog.setListener(new NumPasswordDialog.OnClickListener() {
                                        @Override
                                        public void click(String content) {
                                            // An empty entry is ignored, and the dialog stays up
                                            // for another try.
                                            if (StringUtils.isNotEmpty(content)) {
                                                onLinePay(payType.get(), finalFinanceAccountId, tradeFlowEntity0.getOrderNo(), huaBeiTimeLimit.get(), content);
                                            }
                                        }

                                        @Override
                                        public void forgetPassword() {
                                            // Opens the payment-password screen with
                                            // isSettingPassword=true; the order itself remains
                                            // unpaid.
                                            ARouter.getInstance().build("/other/PayPassword")
                                                    .withBoolean("isSettingPassword", true)
                                                    .navigation();
                                        }
                                    });
                                    numPasswordDialog.show();
                                } else {
                                    onLinePay(payType.get(), financeAccountId, tradeFlowEntity0.getOrderNo(), huaBeiTimeLimit.get(), "");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 打开客服聊天
     */
    private void findUserInfo(String kefuId) {
        // Looks up the customer-service user so the IM kit can show their name and avatar, then
        // opens a private conversation with them. The lookup sends the id after
        // StringUtils.convertToIntOrZero and CollectionUtil.deleteZero.
        Loading.showLoading(getContext());
        List<Integer> userIds = new ArrayList<>();
        userIds.add(StringUtils.convertToIntOrZero(kefuId));
        Map map = new HashMap();
        map.put("userIds", CollectionUtil.deleteZero(userIds));
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).findUsers(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> entities) {
                        Loading.stopLoading();
                        // With no user found, the chat does not open and a toast reports it.
                        if (null == entities || entities.size() == 0) {
                            Toaster.show("暂未查询到客服信息");
                            return;
                        }
                        for (UserEntity userEntity : entities) {
                            // A missing head image becomes a null Uri instead of being parsed.
                            UserInfo userInfo = new UserInfo(userEntity.getId() + "", userEntity.getNickname(), userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage()));
                            // The IM user cache is refreshed before routing, so the conversation
                            // screen already has the nickname and avatar.
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        }
                        finish();
                        // The conversation is keyed by the original kefuId string, not by the
                        // converted integer.
                        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, kefuId, null);
                    }
                });
    }

    /**
     * Calls checkGoodsCardStatus for orderId, and any successful response goes on to createdOrder
     * with orderId as the fictitiousOrderId. The lifecycle binding uses the passed context instead
     * of the lifecycle provider.
     */
    public void checkOrderId(Context context, String goodsNo, String orderId, String gameId, List<Long> addCompensationIdList, CouponEntity couponSelector, boolean useConpon, String projectionId) {
        RetrofitClient.getInstance().create(BaseApiService.class).checkGoodsCardStatus(orderId)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object obj) {
                        Loading.stopLoading();
                        createdOrder(goodsNo, addCompensationIdList, orderId, couponSelector, useConpon);
                    }
                });
    }

    /**
     * 获取支持的所有支付通道
     */
    public void getPayType(long gameId) {
        // The list is cleared before the request, so repeated calls do not pile up duplicate
        // channels; until the response arrives, finaOrderCreation sees an empty list.
        if (payTypeList != null) {
            payTypeList.clear();
        }
        Map map = new HashMap();
        map.put("businessScene", "ORDER");
        map.put("gameId", gameId);
        // The goods price is sent only when the details are loaded and carry a price.
        if (goodsDetailsEntity.get() != null && StringUtils.isNotEmpty(goodsDetailsEntity.get().getPrice())) {
            map.put("transactionGoodsPrice", goodsDetailsEntity.get().getPrice());
        }
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class).getPayType(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PayTypeEntity>>() {
                    @Override
                    public void onResult(List<PayTypeEntity> payTypeEntities) {
                        // uc.payResult fires only when channels arrive; an empty answer shows a
                        // toast and leaves payTypeList empty.
                        if (CollectionUtil.isNotEmpty(payTypeEntities)) {
                            payTypeList.addAll(payTypeEntities);
                            uc.payResult.call();
                        } else {
                            Toaster.show("未获取到支付方式");
                        }
                    }
                });
    }

    /**
     * 取定金支付信息
     */
    private void earnestPay(String epayType, TradeFlowEntity payTradeFlowEntity) {
        // Requests deposit payment data for an existing order and routes on the payType the server
        // returns. LIANLIANPAY opens the web payment page; any other value is treated as an Alipay
        // payment string.
        Loading.showLoading(getContext());
        Map map = new HashMap<>();
        map.put("epayTypeEnum", epayType);
        map.put("orderNo", payTradeFlowEntity.getOrderNo());
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).earnestPay(commonRequest).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity bargainStateEntity) {
                        Loading.stopLoading();
                        switch (bargainStateEntity.getPayType()) {
                            case "LIANLIANPAY":
                                lianLianPay(bargainStateEntity.getPayString(), bargainStateEntity.getRechargeOrderNo(), payTradeFlowEntity.getOrderNo());
                                break;
                            default:
                                doAliPay(bargainStateEntity.getPayString(), payTradeFlowEntity.getOrderNo());
                        }
                    }
                });
    }

    /**
     * 连连支付
     */
    private void lianLianPay(String url, String outPayOrderCode, String orderCode) {
        // Opens the in-app web payment page with type 2 and isJumpDetails, passing both the
        // channel's order number and the app's order number, then finishes.
        ARouter.getInstance().build("/other/WebPay")
                .withString("url", url)
                .withString("payOrderNo", outPayOrderCode)
                .withString("orderNo", orderCode)
                .withInt("type", 2)
                .withBoolean("isJumpDetails", true)
                .navigation();
        finish();
    }

    /**
     * 在线支付
     */
    private void onLinePay(String payType, String financeAccountId, String orderNo, int huaBeiTimeLimit, String payPassword) {
        // Sends the payment request for an order on the chosen channel. The response's payUrlType
        // decides whether payment goes through an SDK, a QR page, an external browser or the
        // order-details screen.
        Loading.showLoading(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("businessScene", "ORDER");
        map.put("orderNo", orderNo);
        map.put("payChannel", payType);
        map.put("financeAccountId", financeAccountId);
        map.put("payClient", "APP");
        // The password goes into the map only for MERCHANT, after PanZhiUtils.getMD5; other
        // channels never carry one.
        if ("MERCHANT".equals(payType)) {
            map.put("merchantPassword", PanZhiUtils.getMD5(payPassword));
        }
        // periodNum is sent only for a positive instalment count; 0, the initial value, means no
        // instalments.
        if (huaBeiTimeLimit > 0) {
            map.put("periodNum", huaBeiTimeLimit);
        }

        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        // Bound through getContext() rather than the lifecycle provider used by most requests
        // here.
        RetrofitClient.getInstance().create(BaseApiService.class).paymentPay(commonRequest)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity0) {
                        Loading.stopLoading();
                        // An empty payUrlType does nothing beyond stopping the loading indicator;
                        // the dispatch below keys on payType, then payUrlType.
                        if (!StringUtils.isEmpty(payEntity0.getPayUrlType())) {
                            if ("ALIPAY".equals(payType)) {
                                // ALIPAY + H5_WEBSITE: the order-details screen receives the URL
                                // and handles the payment there.
                                if ("H5_WEBSITE".equals(payEntity0.getPayUrlType())) {//H5支付网站链接
                                    ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                            .withString("orderNo", orderNo)
                                            .withString("payUrl", payEntity0.getPayUrl())
                                            .navigation();
                                } else if ("APP_STR".equals(payEntity0.getPayUrlType())) {//支付宝app唤起支付字符串
                                    // ALIPAY + APP_STR: the string goes to the Alipay SDK through
                                    // doAliPay.
                                    doAliPay(payEntity0.getPayUrl(), orderNo);
                                } else if ("QRCODE".equals(payEntity0.getPayUrlType())) {//二维码支付宝
                                    // QR payment page; isPropTrading falls back to false when the
                                    // details carry null.
                                    ARouter.getInstance().build("/order/QrCodePay").withSerializable("payEntity", payEntity0)
                                            .withString("payType", payType)
                                            .withString("orderNo", orderNo)
                                            .withBoolean("orderPage", true)
                                            .withBoolean("isPropTrading", goodsDetailsEntity.get().getPropTrading() == null ? false : goodsDetailsEntity.get().getPropTrading())
                                            .navigation();
                                } else if ("ALI_APPLET".equals(payEntity0.getPayUrlType())) {//支付宝小程序
                                    // ALIPAY + ALI_APPLET: the URL opens in an external browser.
                                    OutLinkUtils.jumpToOuterBrowser(getContext(), payEntity0.getPayUrl());
                                } else {
                                    // Any other ALIPAY type is reported as an app payment failure.
                                    Toaster.showShort("App支付异常，请联系客服");
                                }
                            } else if ("WECHAT".equals(payType)) {
                                if ("QRCODE".equals(payEntity0.getPayUrlType())) {//二维码微信
                                    ARouter.getInstance().build("/order/QrCodePay").withSerializable("payEntity", payEntity0)
                                            .withString("payType", payType)
                                            .withString("orderNo", orderNo)
                                            .withBoolean("orderPage", true)
                                            .withBoolean("isPropTrading", goodsDetailsEntity.get().getPropTrading() == null ? false : goodsDetailsEntity.get().getPropTrading())
                                            .navigation();
                                } else if ("APP_STR".equals(payEntity0.getPayUrlType())) {//微信app唤起支付字符串
                                    // WECHAT + APP_STR needs a live activity plus both
                                    // mini-program fields; without them only a toast is shown.
                                    if (getActivity() != null&&
                                            !StringUtils.isEmpty(payEntity0.getMiniProgramOrgId())&&
                                            !StringUtils.isEmpty(payEntity0.getMiniProgramPath())) {
                                        // jumpType tells the order-details screen how to continue:
                                        // 2 here with the mini-program data, 1 for WECHAT_APPLET,
                                        // 3 for the fallback below.
                                        ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                                .withString("orderNo", orderNo)
                                                .withString("payUrl", payEntity0.getPayUrl())
                                                .withInt("jumpType", 2)
                                                .withString("miniProgramOrgId", payEntity0.getMiniProgramOrgId())
                                                .withString("miniProgramPath", payEntity0.getMiniProgramPath())
                                                .navigation();
                                    } else {
                                        Toaster.show("支付异常");
                                    }
                                } else if ("WECHAT_APPLET".equals(payEntity0.getPayUrlType())) {//微信小程序appid与path
                                    ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                            .withString("orderNo", orderNo)
                                            .withString("payUrl", payEntity0.getPayUrl())
                                            .withInt("jumpType", 1)
                                            .navigation();
                                } else {
                                    // For any other WeChat type, the order-details screen opens
                                    // only when haveWx reports WeChat; otherwise nothing happens.
                                    if (WXAuthorizationUtils.getInstance(getActivity()).haveWx()) {
                                        ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                                .withString("orderNo", orderNo)
                                                .withString("payUrl", payEntity0.getPayUrl())
                                                .withInt("jumpType", 3)
                                                .navigation();
                                    }
                                }
                            } else if ("MERCHANT".equals(payType)) {
                                // MERCHANT payment is complete on the server; only
                                // MERCHANT_SUCCESS leads to the success page, and any other type
                                // does nothing here.
                                if ("MERCHANT_SUCCESS".equals(payEntity0.getPayUrlType())) {
                                    ARouter.getInstance().build("/goods/OrderPaySuccess")
                                            .withString("orderNo", orderNo)
                                            .withInt("type", 2)
                                            .withBoolean("isPropTrading", goodsDetailsEntity.get().getPropTrading() == null ? false : goodsDetailsEntity.get().getPropTrading())
                                            .navigation();
                                }
                            }

                        }

                    }
                });
    }

    /**
     * Runs the Alipay SDK with the payment string. Success opens the pay-success page; error and
     * cancel open the order details; every outcome except "dealing" navigates and finishes at
     * once.
     */
    private void doAliPay(String payString, String orderNo) {
        new Alipay(getContext(), payString, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                ARouter.getInstance().build("/goods/OrderPaySuccess")
                        .withString("orderNo", orderNo)
                        .withInt("type", 2)
                        .withBoolean("isPropTrading", goodsDetailsEntity.get().getPropTrading() == null ? false : goodsDetailsEntity.get().getPropTrading())
                        .navigation();
                finish();
            }

            @Override
            public void onDealing() {
                // While the result is still pending, the user is sent to the order only on tapping
                // "查看订单", and the screen finishes then.
                new SingleButtonDialogBuilder(getContext())
                        .title("提示")
                        .message("支付处理中,请稍后再订单中查看结果！")
                        .sureText("查看订单").setSureOnClickListener(v -> {
                    ARouter.getInstance().build("/order/OrderDetailsBuyer")
                            .withString("orderNo", orderNo)
                            .navigation();
                    finish();
                }).build().show();
            }

            @Override
            public void onError(int error) {
                // Codes 1, 2 and 3 map to result-parse, payment-code and network messages; any
                // other code gets the generic "支付错误".
                switch (error) {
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
                // After any error the user lands on the order details, where the unpaid order can
                // be paid again.
                ARouter.getInstance().build("/order/OrderDetailsBuyer")
                        .withString("orderNo", orderNo)
                        .navigation();
                finish();
            }

            @Override
            public void onCancel() {
                // A cancelled payment also leads to the order details, so the created order is not
                // lost from view.
                ARouter.getInstance().build("/order/OrderDetailsBuyer")
                        .withString("orderNo", orderNo)
                        .navigation();
                finish();
            }
        }).doPay();
    }


    /**
     * Asks how many coupons fit this goods and compensation mix; couponsStatus is fixed at 0. The
     * result goes to availableCount, and uc.availableCount fires on both success and error so the
     * view can go on either way.
     */
    public void queryCouponCount(String compensationId, String gameId, String baseCompensationFee, String addCompensationFee, String goodsPrice) {
        Map map = new HashMap();
        map.put("couponsStatus", 0);//优惠券状态
        map.put("compensationId", compensationId);//基础包赔服务商ID
        map.put("gameId", gameId);//游戏ID
        map.put("baseCompensationFee", baseCompensationFee);//基础包赔手续费
        map.put("addCompensationFee", addCompensationFee);//增值包赔总手续费
        // A leading currency sign is stripped, so "￥128.00" is sent as "128.00"; null, empty or
        // sign-free prices pass through unchanged.
        map.put("price", !TextUtils.isEmpty(goodsPrice) && goodsPrice.contains("￥") ? goodsPrice.replace("￥", "") : goodsPrice);//商品总价
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        // The map itself is passed to queryCouponCount, not wrapped in the CommonRequest.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .queryCouponCount(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CouponCountEntity>() {
                    @Override
                    public void onResult(CouponCountEntity couponCountEntities) {
                        if (couponCountEntities != null) {
                            availableCount.set(couponCountEntities.getAvailableCount());
                            uc.availableCount.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the count keeps its previous value (initially 0) but the event
                        // still fires.
                        uc.availableCount.call();
                    }
                });
    }

    /**
     * Checks whether the user already has an unpaid order for this goods. It picks one of three
     * endpoints: auction, plain goods, or goods with a business source. Each response posts
     * uc.isOrder, and a non-empty order number also shows a dialog that can jump to that order.
     */
    public void checkGoodsStatus(String goodsNo) {
        //判断是否有订单,有订单提示
        if (isAuction) {
            RetrofitClient.getInstance().create(GoodsApiService.class).checkGoodsStatus(goodsNo, "AUCTION")
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<String>() {
                        @Override
                        public void onResult(String orderNo) {
                            //为空没有未支付订单  可以下单
                            if (StringUtils.isEmpty(orderNo)) {
                                // An empty order number means no unpaid order exists, so the view
                                // may let the user place one.
                                uc.isOrder.postValue(false);
                            } else {
                                uc.isOrder.postValue(true);
                                // The dialog offers to continue the existing order; cancelling
                                // only closes it, with isOrder already posted as true.
                                new DoubleButtonDialogBuilder(getContext())
                                        .title("温馨提示")
                                        .message("已存在待支付订单，可前往待支付页面继续支付")
                                        .cancelText("取消").sureText("继续支付")
                                        .setSureOnClickListener(view -> {
                                            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                                    .withString("orderNo", orderNo)
                                                    .navigation();
                                        }).build().show();
                            }
                        }
                    });
        } else {
            // Outside auctions, this branch reads goodsDetailsEntity, so the details must be set
            // before the call.
            if (StringUtils.isEmpty(goodsDetailsEntity.get().getBusinessSource())) {
                RetrofitClient.getInstance().create(GoodsApiService.class).checkGoodsStatus(goodsNo)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new ApiDisposableObserver<String>() {
                            @Override
                            public void onResult(String orderNo) {
                                //为空没有未支付订单  可以下单
                                if (StringUtils.isEmpty(orderNo)) {
                                    uc.isOrder.postValue(false);
                                } else {
                                    uc.isOrder.postValue(true);
                                    new DoubleButtonDialogBuilder(getContext())
                                            .title("温馨提示")
                                            .message("已存在待支付订单，可前往待支付页面继续支付")
                                            .cancelText("取消").sureText("继续支付")
                                            .setSureOnClickListener(view -> {
                                                ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                                        .withString("orderNo", orderNo)
                                                        .navigation();
                                            }).build().show();
                                }
                            }
                        });
            } else {
                // With a business source, the V1 endpoint also receives that source; the response
                // handling is the same as the other two branches.
                RetrofitClient.getInstance().create(GoodsApiService.class).checkGoodsStatusV1(goodsNo,
                        goodsDetailsEntity.get().getBusinessSource())
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new ApiDisposableObserver<String>() {
                            @Override
                            public void onResult(String orderNo) {
                                //为空没有未支付订单  可以下单
                                if (StringUtils.isEmpty(orderNo)) {
                                    uc.isOrder.postValue(false);
                                } else {
                                    uc.isOrder.postValue(true);
                                    new DoubleButtonDialogBuilder(getContext())
                                            .title("温馨提示")
                                            .message("已存在待支付订单，可前往待支付页面继续支付")
                                            .cancelText("取消").sureText("继续支付")
                                            .setSureOnClickListener(view -> {
                                                ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                                        .withString("orderNo", orderNo)
                                                        .navigation();
                                            }).build().show();
                                }
                            }
                        });
            }

        }
    }

    /**
     * Reloads the coupons that can be used on this order. The list is cleared first, so a failed
     * request leaves it empty, and uc.couponListBeansEvent fires on success and on error so the
     * view can close its picker or loading.
     */
    public void queryCouponCountList(String compensationId, String gameId, String baseCompensationFee, String addCompensationFee, String goodsPrice) {
        couponListBeans.clear();
        Map map = new HashMap();
        map.put("compensationId", compensationId);//基础包赔服务商ID
        map.put("gameId", gameId);//游戏ID
        map.put("baseCompensationFee", baseCompensationFee);//基础包赔手续费
        map.put("addCompensationFee", addCompensationFee);//增值包赔总手续费
        // Same currency-sign stripping as queryCouponCount.
        map.put("price", !TextUtils.isEmpty(goodsPrice) && goodsPrice.contains("￥") ? goodsPrice.replace("￥", "") : goodsPrice);//商品总价
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(GoodsApiService.class).selectCouponList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<CouponEntity>>() {
                    @Override
                    public void onResult(List<CouponEntity> couponEntities) {
                        Loading.stopLoading();
                        if (couponEntities != null && couponEntities != null && couponEntities.size() > 0) {
                            for (int i = 0; i < couponEntities.size(); i++) {
                                // Only coupons marked usable are kept; the others are dropped from
                                // the bound list.
                                if (couponEntities.get(i).isCanUse()) {
                                    couponListBeans.add(couponEntities.get(i));
                                }
                            }
                        }
                        uc.couponListBeansEvent.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        uc.couponListBeansEvent.call();
                    }
                });
    }

    /**
     * Loads the invite-code state for this game; errors are ignored, so canBenefit and
     * inviteCodeStr keep their current values.
     */
    public void getInviteCode(long gameId) {
        RetrofitClient.getInstance().create(BaseApiService.class).getInviteCode(gameId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<InviteCodeEntity>() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onResult(InviteCodeEntity inviteCodeEntity) {
                        if (inviteCodeEntity != null) {
                            canBenefit.set(inviteCodeEntity.isCanBenefit());
                            if (StringUtils.isNotEmpty(inviteCodeEntity.getInviteCode())) {
                                inviteCodeStr.set(inviteCodeEntity.getInviteCode());
                            } else {
                                inviteCodeStr.set("");
                            }
                        }
                    }
                });
    }

    public void checkCode(String code) {
        // Cleared before the request, so while the check is pending or after a false answer,
        // createdOrder sends no invite code.
        checkSucceedCode = "";
        RetrofitClient.getInstance().create(BaseApiService.class).checkCode(code)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // Only a true answer stores the code that createdOrder will send.
                        if (aBoolean) {
                            checkSucceedCode = code;
                        } else {
                            Toaster.show("推广码不存在或已失效");
                        }
                    }

                    // A failed request leaves checkSucceedCode empty, so the order is created
                    // without an invite code; a message tells the user the check failed.
                    @Override
                    public void onError(Throwable throwable) {
                        Toaster.show("推广码校验失败，请稍后重试");
                    }
                });
    }

    //UI事件
    public class UIChangeObservable {
        //刷新基础包赔列表数据
        public SingleLiveEvent compensationList = new SingleLiveEvent();
        //刷新增值包赔列表数据
        public SingleLiveEvent addValueList = new SingleLiveEvent();
        //刷新预付款
        public SingleLiveEvent earnestFee = new SingleLiveEvent();
        //查看包赔弹窗协议
        public SingleLiveEvent readAgreement = new SingleLiveEvent();
        //立即购买弹窗
        public SingleLiveEvent pay = new SingleLiveEvent();
        //增值包赔布局显示
        public SingleLiveEvent addValueLayoutShow = new SingleLiveEvent();
        //优惠券数量显示
        public SingleLiveEvent availableCount = new SingleLiveEvent();
        /**
         * Posted by checkGoodsStatus with true when an unpaid order already exists and false
         * otherwise.
         */
        public SingleLiveEvent isOrder = new SingleLiveEvent();
        /**
         * Fired by getPayType once payTypeList holds at least one channel.
         */
        public SingleLiveEvent payResult = new SingleLiveEvent();
        /**
         * Fired by queryCouponCountList after couponListBeans is refilled, on success and on
         * error.
         */
        public SingleLiveEvent couponListBeansEvent = new SingleLiveEvent();
        /**
         * Fired by getGameInfo after gameEntity holds the first returned config.
         */
        public SingleLiveEvent gameInfo = new SingleLiveEvent();
    }


    /**
     * Records the order submission through one of two trackers, chosen by collection. With
     * collection set, a recommend_order_submit report goes out only when moduleId is non-empty.
     * Otherwise a click event on createTextView carries the pay type and the instalment text.
     */
    private void monitorHit(String goodsNo,String orderId) {
        if (collection) {
            if (StringUtils.isNotEmpty(moduleId.get())){
                CommonRequest request = new CommonRequest<>();
                HashMap<String, Object> map = new HashMap<>();
                map.put("eventId", "recommend_order_submit");
                map.put("global_id", MemoryManagerUtils.getInstance().getGlobalId());
                map.put("goodsNo", goodsNo);
                map.put("order_id", orderId);
                map.put("module_id", moduleId.get());
                // The report is stamped with the device clock in milliseconds at submit time.
                map.put("timestamp", System.currentTimeMillis());
                request.setAction(map);
                MonitorHitUtils.monitorHit(request);
            }
        } else {
            Map map = new HashMap<>();
            // A null payType is sent as "" so the tracked map never holds null.
            map.put("payType", payType.get()==null?"":payType.get());
            // The instalment count is sent with the "期" suffix: a count of 3 gives "3期", and the
            // initial 0 gives "0期"; only null gives "".
            map.put("huaBeiTimeLimit", huaBeiTimeLimit.get()!=null?String.valueOf(huaBeiTimeLimit.get())+"期":"");
            map.put("goodsNo", goodsNo);
            map.put("order_id", orderId);
            ClickEventTracker.trackClickEvent(createTextView, "CreateOrderActivity3", map);
        }
    }
}
