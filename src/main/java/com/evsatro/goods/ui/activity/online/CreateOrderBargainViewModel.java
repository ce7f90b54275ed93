/*
 * Runs the fixed-price order screen. It loads goods details, game configuration, compensation
 * packages, the earnest fee, pay channels, coupons and invite codes from the backend, and exposes
 * them through observable fields and one-shot events in uc. Paying is a chain: payClick may warn
 * about the account's ban state, then limitCheck asks the server whether ordering is allowed and
 * fires uc.pay. createdOrder, called with the user's choices, checks the compensation selection
 * against gameEntity, may remind about unused coupons, then creates the order through one of three
 * endpoints. The chosen endpoint passes the new order number to onLinePay, which routes on
 * payChannel and the returned URL type. gameEntity, the two compensation lists, payTypeList,
 * payType and checkSucceedCode must be filled by the loaders before createdOrder runs, or its
 * checks and the payment step are skipped.
 */
package com.evsatro.goods.ui.activity.online;

import android.app.Application;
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
import com.evsatro.base.common.CompensationEntity;
import com.evsatro.base.common.CouponCountEntity;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.InviteCodeEntity;
import com.evsatro.base.common.NewCompensationEntity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.CharSequenceUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.dialog.BuyNoticeDialog;
import com.evsatro.goods.entity.BargainIMOrderEntity;
import com.evsatro.goods.entity.TradeFlowEntity;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.NumPasswordDialog;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.res.dialog.SingleButtonDialogBuilderTow;
import com.evsatro.sign.base.SignApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：一口价创建订单
 */

public class CreateOrderBargainViewModel extends BaseViewModel {
    //当前商品信息
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();
    //区服
    public ObservableField<String> gameServer = new ObservableField<>();
    //保证金
    public ObservableField<String> earnestFee = new ObservableField<>();
    //包赔服务增值包赔
    public ObservableField<String> addTypeName = new ObservableField<>();
    //基础包赔
    public List<CompensationEntity> compensationEntities;
    //增值
    public List<CompensationEntity> addValueEntities;
    //是否是包赔 是否选择
    public ObservableField<Boolean> compensation = new ObservableField<>();

    /**
     * Set by getGameInfo to the first game in the response. createdOrder reads its basic and
     * value-add "need" flags, and skips every compensation rule while this is still null.
     */
    public ObservableField<GameEntity> gameEntity = new ObservableField<>();
    /**
     * Number of usable coupons written by queryCouponCount. It starts at 0 and keeps its last
     * value when the request fails or returns null.
     */
    public ObservableField<Integer> availableCount = new ObservableField<>(0);
    /**
     * Filled by goodsWantNum through postValue, so the write is safe from any thread. A failed
     * request leaves the previous count in place.
     */
    public MutableLiveData<Integer> goodsWantCount = new MutableLiveData<>(0);

    public ObservableField<String> totalFee = new ObservableField<>();
    /**
     * Pay channels from the latest getPayType response, which clears the list first. The
     * order-created callbacks search it by payChannel to find the financeAccountId to send with
     * the payment.
     */
    public List<PayTypeEntity> payTypeList = new ArrayList<>();
    /**
     * The selected payChannel, set from outside this class. An empty value after order creation
     * means the order is made but no payment starts. "MERCHANT", "ALIPAY" and "WECHAT" pick the
     * different payment paths.
     */
    public ObservableField<String> payType = new ObservableField<>();
    /**
     * Instalment count passed to onLinePay as periodNum. Only values above 0 are sent, so the
     * default 0 leaves periodNum out of the request.
     */
    public ObservableField<Integer> huaBeiTimeLimit = new ObservableField<>(0);

    /**
     * When true, createdOrder adds commonCreate=true to the order request. When false, the key is
     * left out.
     */
    public void setFromGoodsDetails(boolean fromGoodsDetails) {
        isFromGoodsDetails = fromGoodsDetails;
    }

    private boolean isFromGoodsDetails;
    /**
     * Holds only the coupons marked isCanUse from the most recent queryCouponCountList call. It is
     * cleared before each request.
     */
    public ObservableList<CouponEntity> couponListBeans = new ObservableArrayList<>();
    /**
     * Set from the invite-code response and used to decide whether the rebate-code entry shows.
     * Stays false if the request fails.
     */
    public ObservableField<Boolean> canBenefit = new ObservableField<>(false);
    /**
     * The user's invite code from getInviteCode. It is reset to "" when the server returns none,
     * so it is never null after a successful load.
     */
    public ObservableField<String> inviteCodeStr = new ObservableField<>("");
    /**
     * View handed to ClickEventTracker by monitorHit as the source of the tracked event.
     */
    private TextView createTextView;

    /**
     * The cast means the caller must pass a TextView. Any other View type throws
     * ClassCastException here.
     */
    public void setTextView(View textView) {
        this.createTextView = (TextView) textView;
    }


    /**
     * One shared holder of single-fire events that the view observes. Each event is delivered
     * once, so a configuration change does not replay it.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Most events are fired with call() and carry no value. earnestFee carries an error message
     * string, while addValueLayoutShow and isOrder carry a Boolean.
     */
    public class UIChangeObservable {
        //包赔服务
        public SingleLiveEvent compensationList = new SingleLiveEvent<>();
        //增值包赔服务
        public SingleLiveEvent addValueList = new SingleLiveEvent<>();
        //保证金
        public SingleLiveEvent earnestFee = new SingleLiveEvent<>();
        //阅读并同意协议
        public SingleLiveEvent readAgreement = new SingleLiveEvent<>();
        //支付
        public SingleLiveEvent pay = new SingleLiveEvent<>();
        //增值包赔服务是否显示
        public SingleLiveEvent addValueLayoutShow = new SingleLiveEvent<>();
        //优惠卷数量
        public SingleLiveEvent availableCount = new SingleLiveEvent<>();
        //是否存在待支付订单
        public SingleLiveEvent isOrder = new SingleLiveEvent<>();
        //支付方式返回
        public SingleLiveEvent payResult = new SingleLiveEvent<>();
        //优惠卷数据
        public SingleLiveEvent couponListBeansEvent = new SingleLiveEvent<>();
        //获取游戏详情
        public SingleLiveEvent gameInfo = new SingleLiveEvent<>();


    }

    public CreateOrderBargainViewModel(Application application) {
        super(application);
    }

    //保证金
    public void earnestFee(String goodsNo) {
        // Fetches the earnest fee for one goods number. Success stores the fee string in the
        // earnestFee field. Failure leaves that field unchanged and sends a message through
        // uc.earnestFee instead.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .earnestFee(goodsNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String fee) {
                        earnestFee.set(fee);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overriding onError replaces the default handling. The view only learns
                        // of the failure through the event emitted below.
                        String message = "";
                        // Server-side failures arrive as ResponseThrowable and carry the backend's
                        // own text. Any other throwable gets the fixed network-error text.
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        } else {
                            message = "网络异常，请检查网络连接后重试！";
                        }
                        uc.earnestFee.setValue(message);
                    }
                });
    }

    //包赔问题列表
    public void compensationList(String goodsNo, long gameId) {
        // The request names the goods and game and flags it as a bargain order. The backend
        // answers with groups of compensation services, each labelled by type.
        CommonRequest<Map<String, Object>> request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsNo);
        action.put("gameId", gameId);
        action.put("bargain", true);
        request.setAction(action);

        RetrofitClient.getInstance().create(GoodsApiService.class)
                .compensationList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<NewCompensationEntity>>() {
                    @Override
                    public void onResult(List<NewCompensationEntity> compensationsEntities) {
                        // A null or empty response leaves both lists and the layout flag as they
                        // were. The two events below still fire, so the view refreshes with
                        // whatever was loaded before.
                        if (compensationsEntities != null && compensationsEntities.size() > 0) {
                            for (int i = 0; i < compensationsEntities.size(); i++) {
                                // Each group's list replaces the matching field, so if two groups
                                // share a type the later one wins. Groups of any other type are
                                // ignored.
                                if (compensationsEntities.get(i).getType().equals("BASIC_COMPENSATION")) {
                                    //基础包赔
                                    compensationEntities = compensationsEntities.get(i).getCompensationServiceApiVOList();
                                } else if (compensationsEntities.get(i).getType().equals("VALUE_ADD_COMPENSATION")) {
                                    //增值包赔
                                    addValueEntities = compensationsEntities.get(i).getCompensationServiceApiVOList();
                                    // Only the value-add group supplies the section title shown in
                                    // addTypeName.
                                    addTypeName.set(compensationsEntities.get(i).getTypeName());
                                }
                            }
                            // The value-add section is shown only when both lists are non-empty.
                            // For example, two basic entries and zero value-add entries emit
                            // false.
                            if (compensationEntities != null && compensationEntities.size() > 0 && addValueEntities != null && addValueEntities.size() > 0) {
                                uc.addValueLayoutShow.setValue(true);
                            } else {
                                uc.addValueLayoutShow.setValue(false);
                            }
                        }
                        //页面包赔基础服务列表显示 显示布局
                        uc.compensationList.call();
                        //处理增值包赔数据刷新
                        uc.addValueList.call();
                    }
                });
    }

    //购买须知
    public ObservableField<RichTextEntity> richTextEntity = new ObservableField<>();
    //承保 购买须知
    public ObservableField<RichTextEntity> promiseRichTextEntity = new ObservableField<>();

    public BindingCommand readClick = new BindingCommand(() -> {
        uc.readAgreement.call();
    });

    /**
     * The first tap has no cached notice, so it shows the spinner and loads with showData=true;
     * the dialog opens when the response arrives. Later taps reuse the cached content and open the
     * dialog at once.
     */
    public BindingCommand buyNotice = new BindingCommand(() -> {
        if (richTextEntity == null || richTextEntity.get() == null) {
            Loading.showLoading(getContext());
            richTextDetails(true);
        } else {
            showNoticeDialog();
        }
    });

    /**
     * A new dialog is built on every show; this field only keeps the most recent one.
     */
    private BuyNoticeDialog noticeDialog;

    /**
     * Loads the rich-text notice with the fixed id 41. showData tells the callback whether to open
     * the dialog after storing the result. The spinner is stopped only in onResult.
     */
    public void richTextDetails(boolean showData) {
        CommonRequest<Map<String, Object>> request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("id", 41);
        request.setAction(action);
        RetrofitClient.getInstance().create(SignApiService.class)
                .richTextDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity result) {
                        Loading.stopLoading();
                        // A null response keeps any entity cached earlier. The dialog can then
                        // still open with that older content.
                        if (result != null) {
                            richTextEntity.set(result);
                        }
                        if (showData && richTextEntity.get() != null) {
                            showNoticeDialog();
                        }

                    }
                });
    }

    /**
     * Calls getContent on richTextEntity without a null check. Callers must make sure a notice is
     * cached, as buyNotice and richTextDetails do.
     */
    public void showNoticeDialog() {
        noticeDialog = new BuyNoticeDialog(getContext());
        noticeDialog.initData("购买须知", richTextEntity.get().getContent());
        noticeDialog.show();
    }

    /**
     * Cached payment notice, loaded on demand by payRichTextDetails.
     */
    public ObservableField<RichTextEntity> payRichTextEntity = new ObservableField<>();
    /**
     * Set just before an on-demand load and cleared once the response has been handled. This way
     * the dialog opens after a load the user asked for, and not after any other call to
     * payRichTextDetails.
     */
    private boolean showPayNotice = false;
    /**
     * Same one-shot flag for the underwriting notice loaded by promiseRichTextDetails.
     */
    private boolean showPromiseNotice = false;

    /**
     * Opens the payment notice at once if it is cached. Otherwise it shows the spinner, marks
     * showPayNotice and starts the load.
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

    private BuyNoticeDialog payNoticeDialog;

    /**
     * The dialog is always constructed but is shown only when cached content exists. If the load
     * returned nothing, the tap ends with the spinner stopped and no dialog.
     */
    public void showPayNoticeDialog() {
        payNoticeDialog = new BuyNoticeDialog(getContext());

        if (payRichTextEntity != null && payRichTextEntity.get() != null && payRichTextEntity.get().getContent() != null) {
            payNoticeDialog.initData("支付须知", payRichTextEntity.get().getContent());
            payNoticeDialog.show();
        }

    }

    //承保告知书
    private BuyNoticeDialog promiseNoticeDialog;
    /**
     * Same lazy load-then-show flow as payBuyNotice, for the underwriting notice.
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
     * Shows the dialog only when the cached entity and its content are both present.
     */
    public void showPromiseNoticeDialog() {
        promiseNoticeDialog = new BuyNoticeDialog(getContext());
        if (promiseRichTextEntity != null && promiseRichTextEntity.get() != null && promiseRichTextEntity.get().getContent() != null) {
            promiseNoticeDialog.initData("承保告知书", promiseRichTextEntity.get().getContent());
            promiseNoticeDialog.show();
        }

    }

    /**
     * Loads the underwriting notice through the bargainRule endpoint with the fixed id 47.
     */
    public void promiseRichTextDetails() {
        CommonRequest<Map<String, Object>> request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("id", 47);
        request.setAction(action);
        RetrofitClient.getInstance().create(SignApiService.class)
                .bargainRule(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity result) {
                        Loading.stopLoading();
                        if (result != null) {
                            promiseRichTextEntity.set(result);
                        }
                        // The flag is cleared before the dialog is shown, so a later background
                        // refresh does not pop it up again.
                        if (showPromiseNotice) {
                            showPromiseNotice = false;
                            showPromiseNoticeDialog();
                        }
                    }
                });
    }

    /**
     * Loads the payment notice through the bargainRule endpoint with the fixed id 46. It uses the
     * same one-shot showPayNotice handling.
     */
    public void payRichTextDetails() {
        CommonRequest<Map<String, Object>> request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("id", 46);
        request.setAction(action);
        RetrofitClient.getInstance().create(SignApiService.class)
                .bargainRule(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity result) {
                        Loading.stopLoading();
                        if (result != null) {
                            payRichTextEntity.set(result);
                        }
                        if (showPayNotice) {
                            showPayNotice = false;
                            showPayNoticeDialog();
                        }
                    }
                });
    }

    //支付
    public BindingCommand payClick = new BindingCommand(() -> {
        // The pay button does not create the order itself. It starts the ban-warning and
        // limit-check chain, which ends in uc.pay.
        showAccountBlockedDialog();
    });

    /**
     * Looks for a ban title whose banAccountCheck equals 2. The freshly fetched
     * goodsDetailsMutableLiveData is checked first, then goodsDetailsEntity. If neither matches,
     * the title stays empty.
     */
    private void showAccountBlockedDialog() {
        String banAccountTitle = "";
        //是否显示提示框
        GoodsDetailsEntity bannedEntity = goodsDetailsMutableLiveData.getValue();
        if (bannedEntity != null && bannedEntity.getBanAccountCheck() == 2) {
            banAccountTitle = bannedEntity.getBanAccountTitle();
        } else {
            GoodsDetailsEntity entity = goodsDetailsEntity.get();
            if (entity != null && entity.getBanAccountCheck() == 2) {
                banAccountTitle = entity.getBanAccountTitle();
            }
        }

        // No title means limitCheck runs at once. With a title, the user must confirm the warning;
        // cancelling ends the flow with no request sent.
        if (TextUtils.isEmpty(banAccountTitle)) {
            //其他情况直接去支付
            limitCheck();
        } else {
            // tintFirstTarget colours only the first occurrence of the title inside the sentence.
            CharSequence content = CharSequenceUtils.tintFirstTarget("当前账号状态为“" + banAccountTitle + "”，建议您谨慎购买", banAccountTitle, ContextCompat.getColor(getContext(), R.color.colorEB7A18));
            new DoubleButtonDialogBuilder(getActivity())
                    .title("温馨提示")
                    .message(content)
                    .cancelText("我再想想")
                    .sureText("确定")
                    .setCancelTextColor(R.color.color333333)
                    .setcancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
                    .setSureOnClickListener(v -> {
                        limitCheck();
                    })
                    .build().show();
        }
    }

    /**
     * Asks the server whether this user may create orders of the kind named by the userBizLimited
     * value. Only a true result fires uc.pay. A false result does nothing here, and errors go to
     * the default handler.
     */
    public void limitCheck() {
        Map<String, Object> map = new HashMap<>();
        map.put("userBizLimited", "PROXY_AGENCY_CREATE_ORDER");
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .limitCheck(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            uc.pay.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //商品详情
    public MutableLiveData<GoodsDetailsEntity> goodsDetailsMutableLiveData = new MutableLiveData<>();

    //商品详情数据
    public void getGoodsDetails(String goodsNo, long gameId) {
        // Fetches goods details and posts them to goodsDetailsMutableLiveData, where
        // showAccountBlockedDialog prefers them. A null result is dropped, so older data stays.
        CommonRequest<Map<String, Object>> request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsNo);
        action.put("gameId", gameId);
        request.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity result) {
                        if (result != null) {
                            goodsDetailsMutableLiveData.postValue(result);
                        }

                    }

                });
    }

    /**
     * Invite code that checkCode last confirmed as valid. createdOrder sends it as inviteCode only
     * when non-empty. checkCode resets it before each check, so a pending or failed check leaves
     * no code.
     */
    String checkSucceedCode = "";

    //完全体创建订单
    public void createdOrder(String goodsNo, List<Long> selectMap, CouponEntity mselectedCoupones, boolean isUnderpaymentStatus, boolean isImOrder) {
        // The goodsNo parameter is sent to the backend as bargainOrderNo.
        Map<String, Object> action = new HashMap<>();
        action.put("bargainOrderNo", goodsNo);

        if (StringUtils.isNotEmpty(checkSucceedCode)) {
            action.put("inviteCode", checkSucceedCode);
        }

        // A coupon is attached only when one is selected and it has a non-empty code.
        if (mselectedCoupones != null && !TextUtils.isEmpty(mselectedCoupones.getCouponsCode())) {
            action.put("couponsCode", mselectedCoupones.getCouponsCode());
        }

        //基础必选一个  是否选择
        boolean isBasic = false;
        //增值必选一个  是否选择
        boolean isAdd = false;


        // selectMap holds the chosen value-add compensation ids. Any entry marks isAdd and sends
        // the whole list.
        if (null != selectMap && selectMap.size() > 0) {
            isAdd = true;
            action.put("valueAddCompensationIds", selectMap);
        }
        if (isFromGoodsDetails) {
            action.put("commonCreate", true);
        }
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        // When compensation is unset or false, every rule below is skipped and the order goes
        // straight to fullPayMentcreatedOrder.
        if (null != compensation && null != compensation.get() && compensation.get()) {
            //选择了服务
            if (compensationEntities != null && compensationEntities.size() > 0) {
                // Each selected basic entry writes compensationId, so with several selected only
                // the last one's id is sent. isBasic turns true if any entry is selected.
                for (int i = 0; i < compensationEntities.size(); i++) {
                    CompensationEntity entity = compensationEntities.get(i);
                    if (entity.isSelect()) {
                        action.put("compensationId", entity.getId());
                        isBasic = true;
                    }
                }
            }
            // The action map is attached before the rules run, so every later call to
            // fullPayMentcreatedOrder in this branch sends the same request.
            request.setAction(action);
            // Without loaded game configuration there are no rules to apply, and the order
            // proceeds directly.
            if (null != gameEntity && null != gameEntity.get()) {
                if (gameEntity.get().isCompensationBasicNeed()) {
                    //基础包赔必选
                    if (compensationEntities == null || compensationEntities.size() == 0) {
                        // Basic compensation is required but none is offered, so the order cannot
                        // satisfy the rule and stops with a contact-support toast.
                        Loading.stopLoading();
                        Toaster.show("包赔服务错误,请联系客服");
                        return;
                    }
                    // The same applies to value-add compensation when the game also requires it
                    // and the list is empty.
                    if (gameEntity.get().isCompensationAddNeed()) {
                        if (addValueEntities == null || addValueEntities.size() == 0) {
                            Loading.stopLoading();
                            Toaster.show("包赔服务错误,请联系客服");
                            return;
                        }
                    }

                    // Required-basic case. With basic chosen and value-add required, a non-empty
                    // selectMap proceeds, while an empty one stops with a value-add toast. With
                    // basic chosen and value-add optional, the order proceeds.
                    if (isBasic) {
                        if (gameEntity.get().isCompensationAddNeed()) {
                            //需要增值包赔 增值是否选择
                            if (!isAdd) {
                                Loading.stopLoading();
                                Toaster.show("该商品需要至少加购一个【增值包赔】服务");
                                return;
                            }
                            fullPayMentcreatedOrder(request, isUnderpaymentStatus, isImOrder);
                        } else {
                            fullPayMentcreatedOrder(request, isUnderpaymentStatus, isImOrder);
                        }
                    } else {
                        //未选择基础包赔
                        Loading.stopLoading();
                        // Basic is missing. If value-add is required and nothing was picked, the
                        // toast asks for both kinds; otherwise it asks for basic only. The spinner
                        // is stopped before either toast.
                        if (gameEntity.get().isCompensationAddNeed()) {
                            if (!isAdd) {
                                Toaster.show("该商品需要至少加购一个【增值包赔+基础包赔】服务");
                            }else {
                                Toaster.show("该商品需要至少加购一个【基础包赔】服务");
                            }
                        } else {
                            Toaster.show("该商品需要至少加购一个【基础包赔】服务");
                        }
                    }
                } else {
                    //基础包赔
                    if (compensationEntities != null && compensationEntities.size() > 0) {
                        // Basic compensation is optional here. If entries are offered and one is
                        // chosen, the order goes ahead. If none is chosen, a risk dialog appears
                        // first.
                        if (isBasic) {
                            //选择了服务 确认直接购买
                            fullPayMentcreatedOrder(request, isUnderpaymentStatus, isImOrder);
                        } else {
                            // In this risk dialog the "sure" button means go back and add a
                            // service, so it only stops the spinner. The "cancel" button accepts
                            // the risk and places the order.
                            new DoubleButtonDialogBuilder(getContext())
                                    .title("风险提示")
                                    .message("账号交易有发生找回的风险，若发生找回，平台将全力助您追回账号，若无法追回，平台将赔付30%号款。")
                                    .cancelText("我已知晓")
                                    .sureText("返回加购")
                                    .setCancelTextColor(com.evsatro.res.R.color.color333333)
                                    .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                                    .setSureOnClickListener(v -> {
                                        Loading.stopLoading();
                                    })
                                    .setCancelOnClickListener(v -> {
                                        //已知晓风险 继续下单
                                        fullPayMentcreatedOrder(request, isUnderpaymentStatus, isImOrder);
                                    })
                                    .build().show();
                        }
                    } else {
                        // No basic entries are offered, so there is nothing to choose and the
                        // order proceeds.
                        fullPayMentcreatedOrder(request, isUnderpaymentStatus, isImOrder);
                    }
                }
            } else {
                fullPayMentcreatedOrder(request, isUnderpaymentStatus, isImOrder);
            }

        } else {
            request.setAction(action);
            fullPayMentcreatedOrder(request, isUnderpaymentStatus, isImOrder);

        }

    }

    /**
     * Last step before the backend call. When isUnderpaymentStatus is true, a coupon reminder
     * comes first: its "sure" button returns to pick a coupon, and its "cancel" button goes on
     * without one. Both paths then choose the same endpoint.
     */
    private void fullPayMentcreatedOrder(CommonRequest<Map<String, Object>> request, boolean isUnderpaymentStatus, boolean isImOrder) {
        if (isUnderpaymentStatus) {
            //有可用优惠券未使用
            new DoubleButtonDialogBuilder(getContext())
                    .title("用券提示")
                    .message("您有可使用的优惠券哦，快去使用吧！")
                    .cancelText("暂不使用")
                    .sureText("返回用券")
                    .setCancelTextColor(com.evsatro.res.R.color.color333333)
                    .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                    .setSureOnClickListener(v -> {
                        Loading.stopLoading();
                    })
                    .setCancelOnClickListener(v -> {
                        //暂不使用
                        if(isImOrder){
                            // Orders opened from IM use their own endpoint, whatever the bargain
                            // configuration flag says.
                            createBargainIMOrder(request);
                        }else {
                            // PanZhiUtils.getBargainConfig decides between forBargain when false
                            // and forBargainNew when true.
                            if(!PanZhiUtils.getBargainConfig()){
                                finaOrderCreation(request);
                            }else {
                                finaOrderCreationNew(request);
                            }
                        }
                    })
                    .build().show();

        } else {
            //没有直接调下单接口
            if(isImOrder){
                //im一口价
                createBargainIMOrder(request);
            }else {
                //一口价 按配置选择接口
                if(!PanZhiUtils.getBargainConfig()){
                    finaOrderCreation(request);
                }else {
                    finaOrderCreationNew(request);

                }
            }
        }
    }
    /**
     * Creates the order through forBargain. On success it starts payment only when a payType is
     * chosen and channels have been loaded; otherwise the order exists and the screen just stops
     * loading.
     */
    private void finaOrderCreation(CommonRequest<Map<String, Object>> request) {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .forBargain(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<TradeFlowEntity>() {
                    @Override
                    public void onResult(TradeFlowEntity result) {
                        Loading.stopLoading();
                        if (!TextUtils.isEmpty(payType.get()) && CollectionUtil.isNotEmpty(payTypeList)) {
                            //调用支付接口

                            String financeAccountId = "";

                            // No break in the loop, so the last channel whose payChannel matches
                            // wins. With no match, financeAccountId stays "" and is sent that way.
                            for (int i = 0; i < payTypeList.size(); i++) {
                                if (payTypeList.get(i).getPayChannel().equals(payType.get())) {
                                    financeAccountId = payTypeList.get(i).getFinanceAccountId();
                                }
                            }

                            // This endpoint sends the tracking event only when the goods carries
                            // an old order number. The other two endpoints check the returned
                            // order number instead.
                            if (goodsDetailsEntity.get() != null && StringUtils.isNotEmpty(goodsDetailsEntity.get().getOldOrderNo())) {
                                monitorHit(goodsDetailsEntity.get().getGoodsNo(), result.getOrderNo());
                            }

                            // Balance payment needs the numeric password first. An empty entry is
                            // ignored, and the password is hashed later in onLinePay. Forgetting
                            // it opens the password-setting route.
                            if (payType.get().equals("MERCHANT")) {
                                //余额支付 弹出数字秘钥框
                                numPasswordDialog = new NumPasswordDialog(getContext());
                                numPasswordDialog.setTitle("输入数字支付密码");
                                // Copied into an effectively final local so the anonymous listener
                                // can capture it.
                                String finalFinanceAccountId = financeAccountId;
                                numPasswordDialog.setListener(new NumPasswordDialog.OnClickListener() {
                                    @Override
                                    public void click(String password) {
                                        if (StringUtils.isNotEmpty(password)) {
                                            onLinePay(payType.get(), finalFinanceAccountId, result.getOrderNo(), huaBeiTimeLimit.get(), password);
                                        }
                                    }

                                    @Override
                                    public void forgetPassword() {
                                        ARouter.getInstance().build("/other/PayPassword")
                                                .withBoolean("isSettingPassword", true)
                                                .navigation();
                                    }
                                });
                                numPasswordDialog.show();
                            } else {
                                // Non-balance channels pay right away with an empty password,
                                // which onLinePay does not send.
                                onLinePay(payType.get(), financeAccountId, result.getOrderNo(), huaBeiTimeLimit.get(), "");
                            }
                        }
                    }

                });
    }

    /**
     * Most recent password dialog, replaced each time a balance payment starts.
     */
    NumPasswordDialog numPasswordDialog;

    //检查该房间商品是否已存在待支付订单
    public void checkGoodsStatus(String goodsNo) {
        // An empty order number from the server means no unpaid order exists and the goods can be
        // bought. Otherwise isOrder is true and a dialog offers to open that order's buyer detail
        // page.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .checkGoodsStatus(goodsNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String orderNo) {
                        //为空表示可以购买
                        if (StringUtils.isEmpty(orderNo)) {
                            uc.isOrder.postValue(false);
                        } else {
                            uc.isOrder.postValue(true);
                            //跳订单详情
                            new DoubleButtonDialogBuilder(getContext())
                                    .title("温馨提示")
                                    .message("已存在待支付订单，可前往待支付页面继续支付")
                                    .cancelText("取消")
                                    .sureText("继续支付")
                                    .setSureOnClickListener(v -> {
                                        ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                                .withString("orderNo", orderNo)
                                                .navigation();
                                    })
                                    .build().show();
                        }
                    }
                });
    }

    //完全体创建订单
    private void finaOrderCreationNew(CommonRequest<Map<String, Object>> request) {
        // Same payment hand-off as finaOrderCreation, but it calls forBargainNew. Tracking fires
        // whenever the goods is known and the returned order number is non-empty.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .forBargainNew(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<TradeFlowEntity>() {
                    @Override
                    public void onResult(TradeFlowEntity result) {
                        Loading.stopLoading();
                        if (!TextUtils.isEmpty(payType.get()) && CollectionUtil.isNotEmpty(payTypeList)) {
                            //调用支付接口

                            String financeAccountId = "";

                            for (int i = 0; i < payTypeList.size(); i++) {
                                if (payTypeList.get(i).getPayChannel().equals(payType.get())) {
                                    financeAccountId = payTypeList.get(i).getFinanceAccountId();
                                }
                            }

                            if (goodsDetailsEntity.get() != null && StringUtils.isNotEmpty(result.getOrderNo())) {
                                monitorHit(goodsDetailsEntity.get().getGoodsNo(), result.getOrderNo());
                            }

                            if (payType.get().equals("MERCHANT")) {
                                //余额支付 弹出数字秘钥框
                                numPasswordDialog = new NumPasswordDialog(getContext());
                                numPasswordDialog.setTitle("输入数字支付密码");
                                String finalFinanceAccountId = financeAccountId;
                                numPasswordDialog.setListener(new NumPasswordDialog.OnClickListener() {
                                    @Override
                                    public void click(String password) {
                                        if (StringUtils.isNotEmpty(password)) {
                                            onLinePay(payType.get(), finalFinanceAccountId, result.getOrderNo(), huaBeiTimeLimit.get(), password);
                                        }
                                    }

                                    @Override
                                    public void forgetPassword() {
                                        ARouter.getInstance().build("/other/PayPassword")
                                                .withBoolean("isSettingPassword", true)
                                                .navigation();
                                    }
                                });
                                numPasswordDialog.show();
                            } else {
                                onLinePay(payType.get(), financeAccountId, result.getOrderNo(), huaBeiTimeLimit.get(), "");
                            }
                        }
                    }

                });
    }

    //im一口价 完全体 创建订单
    private void createBargainIMOrder(CommonRequest<Map<String, Object>> request) {
        // Creates an IM-originated fixed-price order. The payment step is the same as in the other
        // two endpoints, keyed on the order number in BargainIMOrderEntity.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .createBargainIMOrder(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<BargainIMOrderEntity>() {
                    @Override
                    public void onResult(BargainIMOrderEntity result) {
                        Loading.stopLoading();
                        if (!TextUtils.isEmpty(payType.get()) && CollectionUtil.isNotEmpty(payTypeList)) {
                            //调用支付接口

                            String financeAccountId = "";

                            for (int i = 0; i < payTypeList.size(); i++) {
                                if (payTypeList.get(i).getPayChannel().equals(payType.get())) {
                                    financeAccountId = payTypeList.get(i).getFinanceAccountId();
                                }
                            }

                            if (goodsDetailsEntity.get() != null && StringUtils.isNotEmpty(result.getOrderNo())) {
                                monitorHit(goodsDetailsEntity.get().getGoodsNo(), result.getOrderNo());
                            }

                            if (payType.get().equals("MERCHANT")) {
                                //余额支付 弹出数字秘钥框
                                numPasswordDialog = new NumPasswordDialog(getContext());
                                numPasswordDialog.setTitle("输入数字支付密码");
                                String finalFinanceAccountId = financeAccountId;
                                numPasswordDialog.setListener(new NumPasswordDialog.OnClickListener() {
                                    @Override
                                    public void click(String password) {
                                        if (StringUtils.isNotEmpty(password)) {
                                            onLinePay(payType.get(), finalFinanceAccountId, result.getOrderNo(), huaBeiTimeLimit.get(), password);
                                        }
                                    }

                                    @Override
                                    public void forgetPassword() {
                                        ARouter.getInstance().build("/other/PayPassword")
                                                .withBoolean("isSettingPassword", true)
                                                .navigation();
                                    }
                                });
                                numPasswordDialog.show();
                            } else {
                                onLinePay(payType.get(), financeAccountId, result.getOrderNo(), huaBeiTimeLimit.get(), "");
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A ResponseThrowable whose message exactly equals the expired-bargain
                        // text opens showPayDialog and skips default error handling. Every other
                        // error still reaches super.onError. The catch keeps that true even if
                        // inspecting the error throws.
                        try {
                            if (e instanceof ResponseThrowable){
                                String message = ((ResponseThrowable) e).message;
                                if ("砍价单已失效".equals(message)) {
                                    showPayDialog();
                                    return;
                                }
                            }
                            super.onError(e);
                        }catch (Exception exception){
                            super.onError(e);
                        }

                    }
                });
    }


    /**
     * The only button reloads the goods through getGoodDetails, which closes this screen.
     */
    private void showPayDialog() {
        new SingleButtonDialogBuilderTow(getActivity())
                .title("温馨提示")
                .message("砍价已失效")
                .sureText("我知道了")
                .setSureOnClickListener(v -> {
                    getGoodDetails();
                })
                .build().show();
    }

    /**
     * Reads goodsNo and gameId from goodsDetailsEntity, which must already be set. This screen is
     * finished on success, on a null result and on error.
     */
    private void getGoodDetails() {
        CommonRequest<Map<String, Object>> request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsDetailsEntity.get().getGoodsNo());
        action.put("gameId", goodsDetailsEntity.get().getGameId());
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity result) {
                        if (result!=null){
                            // The screen is finished before the normal create-order page opens
                            // with the fresh goods details, so the expired bargain page is not
                            // kept in the back stack.
                            finish();
                            ARouter.getInstance().build("/goods/CreateOrder3")
                                    .withString("goodsNo", result.getGoodsNo())
                                    .withSerializable("goodsInfo", result)
                                    .navigation();

                        }else {
                            finish();
                            // A null result is routed through this observer's own onError, which
                            // again calls finish.
                            onError(new Throwable("数据异常，请联系管理员。"));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }
                });
    }


    //支付方式数据
    public void getPayType(long gameId) {
        // Clears previous channels so repeated calls don't duplicate entries. The price is sent
        // only when goodsDetailsEntity already has one, so this should run after the goods is set.
        if (payTypeList != null) {
            payTypeList.clear();
        }
        Map<String, Object> action = new HashMap<>();
        action.put("businessScene", "ORDER");
        action.put("gameId", gameId);
        if (goodsDetailsEntity.get() != null && StringUtils.isNotEmpty(goodsDetailsEntity.get().getPrice())) {
            action.put("transactionGoodsPrice", goodsDetailsEntity.get().getPrice());
        }
        CommonRequest<Map<String, Object>> request = new CommonRequest();
        request.setAction(action);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .getPayType(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PayTypeEntity>>() {
                    @Override
                    public void onResult(List<PayTypeEntity> mPayTypeList) {
                        // Channels are added only when the list is non-empty. Otherwise a toast
                        // appears and payTypeList stays empty, which makes the order callbacks
                        // skip payment.
                        if (CollectionUtil.isNotEmpty(mPayTypeList)) {
                            payTypeList.addAll(mPayTypeList);
                            uc.payResult.call();
                        } else {
                            Toaster.show("未获取到支付方式");
                        }
                    }
                });
    }

    /**
     * Requests game configuration for one goods; only the first returned game is kept. An empty
     * result shows a toast and leaves gameEntity unchanged.
     */
    public void getGameInfo(long gameId, String goodsNo, long goodsCatalogueId) {
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        action.put("goodsNo", goodsNo);
        // A catalogue id of 0 is sent as 6 instead.
        if (goodsCatalogueId == 0) {
            goodsCatalogueId = 6;
        }
        action.put("goodsCatalogueId", goodsCatalogueId);

        CommonRequest<Map<String, Object>> request = new CommonRequest();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .allGameConfig(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {

                    @Override
                    public void onResult(List<GameEntity> result) {
                        if (result != null && result.size() > 0) {
                            gameEntity.set(result.get(0));
                            uc.gameInfo.call();
                        } else {
                            Toaster.show("获取游戏信息失败,请稍后再试");
                        }
                    }

                });
    }

    //获取想买 商品的人数
    public void goodsWantNum(String goodsNo) {
        // Loads how many users want this goods. Errors are swallowed on purpose by the empty
        // onError, so the count keeps its previous value.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .goodsWantNum(goodsNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Integer>() {
                    @Override
                    public void onResult(Integer result) {
                        if (result != null) {
                            goodsWantCount.postValue(result);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    //线上支付
    private void onLinePay(String payType, String financeAccountId, String orderNo, int periodNum, String password) {
        // Builds the pay request for an existing order. It binds to the context's lifecycle, not
        // getLifecycleProvider like the other calls. The spinner shown here is stopped in
        // onResult.
        Loading.showLoading(getContext());
        Map<String, Object> action = new HashMap<>();
        action.put("businessScene", "ORDER");
        action.put("orderNo", orderNo);
        action.put("payChannel", payType);
        action.put("financeAccountId", financeAccountId);
        action.put("payClient", "APP");
        // Only balance payments carry a password, and it is sent as the hash from
        // PanZhiUtils.getMD5, not as plain text.
        if ("MERCHANT".equals(payType)) {
            action.put("merchantPassword", PanZhiUtils.getMD5(password));
        }
        // Example: huaBeiTimeLimit 0 sends no periodNum, while 3 sends periodNum 3.
        if (periodNum > 0) {
            action.put("periodNum", periodNum);
        }

        CommonRequest<Map<String, Object>> request = new CommonRequest();
        request.setAction(action);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .paymentPay(request)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity result) {
                        // If payUrlType is empty, nothing else happens; the spinner is already
                        // stopped, so the user stays on this screen.
                        Loading.stopLoading();
                        //按支付链接类型跳转
                        if (!StringUtils.isEmpty(result.getPayUrlType())) {
                            // Alipay route by URL type: H5_WEBSITE opens the buyer order page with
                            // payUrl, APP_STR calls the native SDK, QRCODE opens the QR page and
                            // ALI_APPLET opens the external browser. Any other type shows an error
                            // toast.
                            if ("ALIPAY".equals(payType)) {
                                if ("H5_WEBSITE".equals(result.getPayUrlType())) {
                                    ARouter.getInstance().build("/order/OrderDetailsBuyer").
                                            withString("payUrl", result.getPayUrl())
                                            .withString("orderNo", orderNo).navigation();
                                    return;
                                }
                                if ("APP_STR".equals(result.getPayUrlType())) {
                                    doAliPay(result.getPayUrl(), orderNo);
                                    return;
                                }
                                if ("QRCODE".equals(result.getPayUrlType())) {
                                    ARouter.getInstance().build("/order/QrCodePay")
                                            .withSerializable("payEntity", result)
                                            .withString("payType", payType)
                                            .withString("orderNo", orderNo)
                                            .withBoolean("orderPage", true)
                                            .navigation();
                                    return;
                                }
                                if ("ALI_APPLET".equals(result.getPayUrlType())) {
                                    // 支付宝 外部链接支付
                                    OutLinkUtils.jumpToOuterBrowser(getContext(), result.getPayUrl());
                                    return;
                                }
                                Toaster.showShort("App支付异常，请联系客服");
                                return;
                            }
                            // WeChat route: QRCODE opens the QR page. APP_STR needs an activity
                            // and both mini-program fields, then opens the order page with
                            // jumpType 2. WECHAT_APPLET uses jumpType 1. Otherwise, if WeChat is
                            // installed, jumpType 3 is used; if not, nothing happens.
                            if ("WECHAT".equals(payType)) {
                                if ("QRCODE".equals(result.getPayUrlType())) {
                                    ARouter.getInstance().build("/order/QrCodePay")
                                            .withSerializable("payEntity", result)
                                            .withString("payType", payType)
                                            .withString("orderNo", orderNo)
                                            .withBoolean("orderPage", true)
                                            .navigation();
                                    return;
                                }
                                if ("APP_STR".equals(result.getPayUrlType())) {
                                    if ((getActivity() != null) && !StringUtils.isEmpty(result.getMiniProgramOrgId())
                                            && !StringUtils.isEmpty(result.getMiniProgramPath())) {
                                        //小程序支付
                                        ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                                .withString("orderNo", orderNo)
                                                .withString("payUrl", result.getPayUrl())
                                                .withInt("jumpType", 2)
                                                .withString("miniProgramOrgId", result.getMiniProgramOrgId())
                                                .withString("miniProgramPath", result.getMiniProgramPath())
                                                .navigation();
                                    } else {
                                        Toaster.show("支付异常");
                                    }
                                    return;
                                }
                                // Goes to the buyer order page with jumpType 1, passing only the
                                // order number and payUrl.
                                if ("WECHAT_APPLET".equals(result.getPayUrlType())) {
                                    //小程序支付
                                    ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                            .withString("orderNo", orderNo)
                                            .withString("payUrl", result.getPayUrl())
                                            .withInt("jumpType", 1)
                                            .navigation();
                                    return;
                                }

                                // This is the fallback for any other WeChat URL type. It navigates
                                // only when WeChat is installed.
                                if (WXAuthorizationUtils.getInstance(getActivity()).haveWx()) {
                                    //微信跳微信支付
                                    ARouter.getInstance().build("/order/OrderDetailsBuyer").
                                            withString("payUrl", result.getPayUrl())
                                            .withString("orderNo", orderNo)
                                            .withInt("jumpType", 3)
                                            .navigation();
                                    return;
                                }
                                return;
                            }
                            // For balance payments only MERCHANT_SUCCESS navigates, to the success
                            // page with type 2. isPropTrading defaults to false when the goods
                            // flag is null, and the call reads goodsDetailsEntity, so it must be
                            // set.
                            if ("MERCHANT".equals(payType)) {
                                if ("MERCHANT_SUCCESS".equals(result.getPayUrlType())) {
                                    //余额支付成功
                                    ARouter.getInstance().build("/goods/OrderPaySuccess").
                                            withString("orderNo", orderNo)
                                            .withInt("type", 2)
                                            .withBoolean("isPropTrading", goodsDetailsEntity.get().getPropTrading() == null ? false : goodsDetailsEntity.get().getPropTrading())
                                            .navigation();

                                    return;
                                }
                            }

                        }

                    }
                });

    }

    /**
     * Opens the web payment route with both order numbers and type 3, then closes this screen.
     */
    private void lianLianPay(String url, String payOrderNo, String orderNo) {
        ARouter.getInstance()
                .build("/other/WebPay")
                .withString("url", url)
                .withString("payOrderNo", payOrderNo)
                .withString("orderNo", orderNo)
                .withInt("type", 3)
                .withBoolean("isJumpDetails", true)
                .navigation();
        finish();

    }

    //唤起支付宝支付
    private void doAliPay(String url, String orderNo) {
        // Wraps the native Alipay call. Success opens the success page with type 3. A
        // still-processing result offers a dialog to view the order. Errors and cancel open the
        // buyer order page. Every path that navigates also finishes this screen.
        Alipay alipay = new Alipay(getContext(), url, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                //跳支付成功界面
                ARouter.getInstance().build("/goods/OrderPaySuccess").
                        withString("orderNo", orderNo)
                        .withInt("type", 3
                        ).navigation();
                finish();
            }

            @Override
            public void onDealing() {
                new SingleButtonDialogBuilder(getContext())
                        .title("提示")
                        .message("支付处理中,请稍后再订单中查看结果！")
                        .sureText("查看订单")
                        .setSureOnClickListener(v -> {
                            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", orderNo)
                                    .navigation();
                            finish();
                        }).build().show();
            }

            @Override
            public void onError(int error) {
                // Error codes 1 to 3 get their own failure toasts and any other code gets a
                // generic one. All of them then continue to the order page.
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
                ARouter.getInstance().build("/order/OrderDetailsBuyer")
                        .withString("orderNo", orderNo)
                        .navigation();
                finish();
            }

            @Override
            public void onCancel() {
                ARouter.getInstance().build("/order/OrderDetailsBuyer")
                        .withString("orderNo", orderNo)
                        .navigation();
                finish();
            }

        });
        // Callbacks above fire only after doPay starts the payment.
        alipay.doPay();
    }

    //代金券

    //查询该物品可用优惠券数量
    public void queryCouponCount(String goodsNo, String gameId, String typeId, String uniqueId, String price) {
        // Counts usable coupons. The arguments are stored under the backend's key names: goodsNo
        // as compensationId, typeId as the basic fee and uniqueId as the value-add fee.
        // couponsStatus is fixed at 0.
        Map action = new HashMap<>();
        action.put("couponsStatus", 0);

        action.put("compensationId", goodsNo);
        action.put("gameId", gameId);
        action.put("baseCompensationFee", typeId);
        action.put("addCompensationFee", uniqueId);
        if (!TextUtils.isEmpty(price)) {
            // Strips the currency sign so only the number is sent. For example, "￥128.00" becomes
            // "128.00", and a null or empty price is sent as is.
            if (price.contains("￥")) {
                price = price.replace("￥", "");
            }
        }
        action.put("price", price);

        CommonRequest request = new CommonRequest<Map>();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .queryCouponCount(action)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<CouponCountEntity>() {
                    @Override
                    public void onResult(CouponCountEntity result) {
                        // A null result fires no event. A failure still fires uc.availableCount,
                        // so the view continues with the count it already had.
                        if (result != null) {
                            availableCount.set(result.getAvailableCount());
                            uc.availableCount.call();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uc.availableCount.call();
                    }
                });
    }

    //查询该商品可用优惠券列表
    public void queryCouponCountList(String goodsNo, String gameId, String typeId, String uniqueId, String price) {
        // Same parameters as queryCouponCount but without couponsStatus. The list is cleared first
        // so an error leaves it empty instead of stale.
        couponListBeans.clear();
        Map<String, Object> action = new HashMap<>();
        action.put("compensationId", goodsNo);
        action.put("gameId", gameId);
        action.put("baseCompensationFee", typeId);
        action.put("addCompensationFee", uniqueId);
        if (!TextUtils.isEmpty(price)) {
            if (price.contains("￥")) {
                price = price.replace("￥", "");
            }
        }
        action.put("price", price);

        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .selectCouponList(action)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<CouponEntity>>() {
                    @Override
                    public void onResult(List<CouponEntity> result) {
                        Loading.stopLoading();
                        // Only coupons marked isCanUse are kept. For example, five returned with
                        // two usable leaves two in couponListBeans.
                        if (result != null && result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                if (result.get(i).isCanUse()) {
                                    couponListBeans.add(result.get(i));
                                }
                            }
                        }
                        // The event fires on success and on error alike, so the view always gets a
                        // chance to close its picker or refresh.
                        uc.couponListBeansEvent.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        uc.couponListBeansEvent.call();
                    }

                });

    }

    //获取邀请码
    public void getInviteCode(long gameId) {
        // Loads the user's invite code and rebate-entry flag for a game. A null result or an error
        // leaves the current values untouched.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getInviteCode(gameId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<InviteCodeEntity>() {

                    @Override
                    public void onResult(InviteCodeEntity result) {
                        if (null != result) {
                            //是否展示返利码入口
                            canBenefit.set(result.isCanBenefit());
                            if (StringUtils.isNotEmpty(result.getInviteCode())) {
                                inviteCodeStr.set(result.getInviteCode());
                            } else {
                                inviteCodeStr.set("");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    //检验邀请码
    public void checkCode(String inviteCode) {
        // Cleared before the request so that, until a true answer arrives, createdOrder sends no
        // invite code.
        checkSucceedCode = "";
        RetrofitClient.getInstance().create(BaseApiService.class)
                .checkCode(inviteCode)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {

                    @Override
                    public void onResult(Boolean result) {
                        // Only a confirmed code is stored. A false answer shows an invalid-code
                        // toast and leaves checkSucceedCode empty.
                        if (result) {
                            checkSucceedCode = inviteCode;
                        } else {
                            Toaster.show("推广码不存在或已失效");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * Reports the order with the selected channel, the instalment count with a "期" suffix, the
     * goods number and the order number. For example, huaBeiTimeLimit 3 is reported as "3期" and 0
     * as "0期". A null payType is reported as "".
     */
    private void monitorHit(String goodsNo, String orderNo) {
        Map<String, Object> extend = new HashMap<>();
        extend.put("payType", payType.get() == null ? "" : payType.get());
        extend.put("huaBeiTimeLimit", huaBeiTimeLimit.get() != null ? String.valueOf(huaBeiTimeLimit.get()) + "期" : "");
        extend.put("goodsNo", goodsNo);
        extend.put("order_id", orderNo);
        // The page name passed here labels the event, and createTextView from setTextView is the
        // source view.
        ClickEventTracker.trackClickEvent(createTextView, "CreateOrderBargainActivity", extend);
    }

}
