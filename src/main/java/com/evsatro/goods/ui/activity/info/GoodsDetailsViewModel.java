/*
 * Backs the goods detail screen: it fetches the goods details, the buyer's bill status, bargain
 * and collection state, property labels and coupons, and exposes the results as observable fields,
 * LiveData and one-shot events. The screen watches those and calls back into the ViewModel. The
 * goodsDetails and getUserStatus callbacks share two completion flags, and uc.huaBei fires only
 * after both have succeeded. Most follow-up actions (bargain routes, checkout, copy, customer
 * service, label building) read goodsDetailsEntity, so they assume goodsDetails has already
 * delivered a non-null entity. Each request goes through the same RxUtils compose chain and is
 * handled by an ApiDisposableObserver subclass.
 */
package com.evsatro.goods.ui.activity.info;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.base.common.BindQrCodeUrlEntity;
import com.evsatro.base.common.ConsultTheSellerBean;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.utils.AbUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.dialog.BargainNewDialog;
import com.evsatro.goods.dialog.BuyFlowDialog;
import com.evsatro.goods.dialog.BuyWithConfidenceDialog;
import com.evsatro.goods.dialog.GoodsLockDialog;
import com.evsatro.goods.dialog.HuaBeiConfidenceDialog;
import com.evsatro.goods.dialog.IndemnityDialog;
import com.evsatro.goods.entity.BargainingFrontEndBean;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.SiameseNumEntity;
import com.evsatro.goods.entity.TradeFlowEntity;
import com.evsatro.goods.entity.UserBillStatus;
import com.evsatro.goods.ui.view.dialog.GuaranteeIntroduceDialog;
import com.evsatro.res.dialog.CollectedSuccessfullyDialogBuilder;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Relies on getContext, getActivity and getLifecycleProvider from BaseViewModel to build dialogs,
 * route screens and bind requests, so those must be ready before any request or command runs.
 */
public class GoodsDetailsViewModel extends BaseViewModel {
    /**
     * Single holder for the one-shot events the screen observes. Methods here trigger them with
     * call() or setValue() instead of touching views directly.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Starts with a placeholder range. No method in this class writes it, so it keeps that value
     * unless it is set from outside.
     */
    public ObservableField<String> tradingTime = new ObservableField<>("00:00~00:00");
    /**
     * Set to VISIBLE by goodsDetails when the entity has compensation or confidence-buy set,
     * otherwise GONE. For example, compensation false and confidence-buy true still shows the
     * card.
     */
    public ObservableField<Integer> cardShow = new ObservableField<>(View.GONE);
    /**
     * Visible only when the goods have both compensation and confidence-buy. goodsDetails keeps it
     * and seizeSeatSafeCoverCard from both being VISIBLE at once.
     */
    public ObservableField<Integer> safeCoverCard = new ObservableField<>(View.GONE);
    /**
     * Visible only when compensation is set and confidence-buy is not. For example, compensation
     * true with confidence-buy false gives VISIBLE here and GONE for safeCoverCard.
     */
    public ObservableField<Integer> seizeSeatSafeCoverCard = new ObservableField<>(View.GONE);
    /**
     * Set from outside through setCollection and forwarded unchanged as the "collection" extra
     * when checkGoodsStatus routes to order creation.
     */
    private boolean collection = false;
    /**
     * Set by a successful goodsDetails result and never reset in this class. Because of that, a
     * later successful getUserStatus call fires uc.huaBei again.
     */
    private boolean goodsDetailFinish = false;
    /**
     * The counterpart flag for getUserStatus. Either callback checks both flags, so uc.huaBei
     * fires from whichever request finishes second.
     */
    private boolean userBillStatusFinish = false;

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public GoodsDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * Filled only when goodsDetails gets a non-null entity. getService, newBargainInfo,
     * bargainInfo, checkGoodsStatus, handleConfigLabel and copy dereference get() without a null
     * check, so they must run after details have loaded.
     */
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();
    /**
     * Posted by loadBargainStatus with postValue, so observers receive it asynchronously on the
     * main thread.
     */
    public MutableLiveData<BargainStateEntity> bargainStateEntity = new MutableLiveData<>();
    /**
     * Package-private and posted by getUserStatus before userBillStatusFinish is set. An observer
     * of uc.huaBei can therefore expect this value to have been posted already.
     */
    MutableLiveData<UserBillStatus> billStatusMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the consultTheSeller response as is, including null.
     */
    public MutableLiveData<ConsultTheSellerBean> consultTheSellerBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Null until loadCollectStatus succeeds. updateCollectState unboxes it with
     * collectStatus.get(), so the collection state must be loaded before a toggle is sent.
     */
    public ObservableField<Boolean> collectStatus = new ObservableField<>();

    /**
     * detailsLoading carries "" on success or an error message on failure, and
     * bargainStatusLoading and collectStatusLoading carry true or false. The other events are
     * fired with call() and carry no value, so the screen decides what to do.
     */
    public class UIChangeObservable {
        public SingleLiveEvent detailsLoading = new SingleLiveEvent();
        public SingleLiveEvent bargainStatusLoading = new SingleLiveEvent();
        public SingleLiveEvent collectStatusLoading = new SingleLiveEvent();
        public SingleLiveEvent bargain = new SingleLiveEvent();
        public SingleLiveEvent collect = new SingleLiveEvent();
        public SingleLiveEvent consult = new SingleLiveEvent();
        public SingleLiveEvent buy = new SingleLiveEvent();
        public SingleLiveEvent huaBei = new SingleLiveEvent();
        public SingleLiveEvent coupons = new SingleLiveEvent();
    }


    /**
     * Only forwards the tap. The screen's observer of uc.collect chooses between login handling
     * and updateCollectState.
     */
    public BindingCommand collectClick = new BindingCommand(() -> {
        uc.collect.call();
    });

    /**
     * Forwards the tap to the screen without any checks. The bargain flows themselves are started
     * from bargainCheck, bargainInfo or newBargainInfo.
     */
    public BindingCommand bargainClick = new BindingCommand(() -> {
        uc.bargain.call();
    });

    /**
     * Ignores taps until goods details are present, because the consult paths serialize or read
     * goodsDetailsEntity.
     */
    public BindingCommand consultClick = new BindingCommand(() -> {
        if (goodsDetailsEntity.get() != null)
            uc.consult.call();
    });
    /**
     * Passed to the new bargain page as the "tipText" extra in newBargainInfo.
     */
    public String tipText="\u780d\u4ef7\u5b9a\u91d1\u6ce8\u610f\u4e8b\u9879";
    /**
     * Holds the rule content loaded by loadBargainRule. It stays empty until that call returns
     * non-null content, and newBargainInfo sends whatever value it holds at the time.
     */
    private String richTextEntity = "";

    /**
     * The AB point is recorded before the null check, so it counts taps even while details are
     * still loading. The game-specific hit and the buy event need the loaded entity for its
     * gameId.
     */
    public BindingCommand buyClick = new BindingCommand<>(() -> {
        AbUtils.AbBuriedPoint("buy_now_click");
        if (goodsDetailsEntity.get() == null) return;
        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BUY_GAME, "" + goodsDetailsEntity.get().getGameId());
        uc.buy.call();
    });
    /**
     * Kept in step with the latest listGoodsPropertyConfig result: cleared and refilled there,
     * then read by handleConfigLabel.
     */
    public List<ListGoodsPropertyConfigBean> configEntities = new ArrayList<>();

    /**
     * Rebuilt in full by handleConfigLabel. Each entry is one label/value row for a property
     * config marked to be shown.
     */
    public ObservableList<GoodsDetailsItemViewModel> itemViewModels = new ObservableArrayList<>();
    /**
     * Binds each row model to the BR.viewModel variable of the item layout used by the list.
     */
    public ItemBinding<GoodsDetailsItemViewModel> itemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_dedtails_show_security);
    public MutableLiveData<List<ListGoodsPropertyConfigBean>> configEntityMutableLiveData = new MutableLiveData<>();

    /**
     * A bound command whose action is empty.
     */
    public BindingCommand siameseNumberClick = new BindingCommand<>(() -> {
    });


    /**
     * Builds the action map with goodsNo and gameId. searchWords is wrapped in a one-element list
     * and sent only when non-empty, so a null or "" search omits the key entirely. The result
     * updates the card visibilities, stores the entity, signals uc.detailsLoading, may fire
     * uc.huaBei and, for logged-in users, loads coupons.
     */
    public void goodsDetails(String goodsNo, String searchWords, long gameId) {
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        if (!TextUtils.isEmpty(searchWords)) {
            List<String> searchWordList = new ArrayList<>();
            searchWordList.add(searchWords);
            map.put("searchWords", searchWordList);
        }
        map.put("gameId", gameId);
        request.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class).goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        // A null body goes through onError with its own message, so the screen
                        // only sees a non-empty detailsLoading value.
                        if (goodsDetailsEntity != null) {
                            // Chooses between the two cover cards. Without compensation both are
                            // hidden, whatever the confidence-buy flag says.
                            if (goodsDetailsEntity.isCompensation()) {
                                if (goodsDetailsEntity.isConfidenceBuy()) {
                                    seizeSeatSafeCoverCard.set(View.GONE);
                                    safeCoverCard.set(View.VISIBLE);
                                } else {
                                    seizeSeatSafeCoverCard.set(View.VISIBLE);
                                    safeCoverCard.set(View.GONE);
                                }
                            } else {
                                seizeSeatSafeCoverCard.set(View.GONE);
                                safeCoverCard.set(View.GONE);
                            }
                            // The entity is stored before the flag is set and before the events
                            // fire, so observers of detailsLoading and huaBei can read it.
                            GoodsDetailsViewModel.this.goodsDetailsEntity.set(goodsDetailsEntity);
                            goodsDetailFinish = true;
                            // An empty string means success to the observer. onError always sends
                            // a non-empty message.
                            uc.detailsLoading.setValue("");
                            // The Huabei event needs both the details and the bill status
                            if (userBillStatusFinish && goodsDetailFinish) {
                                uc.huaBei.call();
                            }
                            // Reads the stored entity back. Compensation true or confidence-buy
                            // true is enough to show the card.
                            if (GoodsDetailsViewModel.this.goodsDetailsEntity.get().isCompensation()
                                    || GoodsDetailsViewModel.this.goodsDetailsEntity.get().isConfidenceBuy()) {
                                cardShow.set(View.VISIBLE);
                            } else {
                                cardShow.set(View.GONE);
                            }
                            // Coupon lookup needs a logged-in user. couponList also shows a
                            // loading indicator that only its own callbacks stop.
                            if (PanZhiUtils.isLogin()) {
                                couponList();
                            }
                        } else {
                            onError(new Throwable("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\u3002"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Used when the throwable is not a ResponseThrowable. That includes the
                        // plain Throwable created for a null body, so in that case this default
                        // message is what the screen gets.
                        String message = "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u540e\u91cd\u8bd5\uff01";
                        if (t instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) t).message;
                        }
                        uc.detailsLoading.setValue(message);
                    }
                });
    }

    /**
     * Shows loading, then asks the server for the bargain front-end state of this goods and user.
     * The loading is stopped in both callbacks. A result with a session id opens the bargain
     * center for that session. A result without one moves on to the fee lookup and the bargain
     * dialog. A null result stops loading and does nothing else.
     */
    public void bargainCheck(String goodsNo, long gameId) {
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        map.put("userId", PanZhiUtils.getUserId());
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .bargainingFrontEnd(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainingFrontEndBean>() {
                    @Override
                    public void onResult(BargainingFrontEndBean bargainingBean) {
                        Loading.stopLoading();
                        if (null != bargainingBean) {
                            // A non-empty session id means a bargain session already exists, so
                            // that session opens instead of a new offer dialog.
                            if (StringUtils.isNotEmpty(bargainingBean.getSessionId())) {
                                RouterActivityNavigation.navigateBargainCenterPage(bargainingBean.getSessionId(), goodsNo);
                            } else {
                                getTheLowestPrices(bargainingBean, goodsNo, gameId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Requests the service fee for an offer price derived from the listing. goodsCatalogueId is
     * sent as the fixed value 6, and goodsNo and goodsPrice are added only when non-empty. On
     * success the bargain dialog opens with the bargain bean and the fee entity.
     */
    private void getTheLowestPrices(BargainingFrontEndBean bargainingBean,
                                    String goodsNo, long gameId) {
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", 6);
        if (StringUtils.isNotEmpty(goodsNo))
            map.put("goodsNo", goodsNo);
        // The price is scaled by the rate as a percentage. For example, "200" with a rate of 80
        // gives 200 * 0.8 = 160.0, which goes as "160.0" through AmountUtils.floor and then
        // getAmount. Dividing by 100.0 keeps the math in floating point, and a non-numeric price
        // makes Double.parseDouble throw NumberFormatException.
        if (StringUtils.isNotEmpty(bargainingBean.getGoodsPrice()))
            map.put("goodsPrice", AmountUtils.getAmount(AmountUtils.floor(
                    String.valueOf(Double.parseDouble(bargainingBean.getGoodsPrice())
                            * (bargainingBean.getGoodsPriceRate() / 100.0)))));
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).newServiceFee(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity positiveRateTagsEntity) {
                        showTheBargainingPopUp(bargainingBean, goodsNo, positiveRateTagsEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Opens the offer dialog built from the bargain bean and fee entity. The soft input mode is
     * set so the keyboard appears with the dialog for price entry.
     */
    private void showTheBargainingPopUp(BargainingFrontEndBean bargainingBean, String goodsNo,
                                        CommonEntity entity) {
        BargainNewDialog bargainNewDialog = new BargainNewDialog(getContext(), bargainingBean, entity);
        bargainNewDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        bargainNewDialog.setOnClickListener(new BargainNewDialog.OnClickListener() {
            @Override
            public void onClick(String price, View view) {
                Loading.showLoading(getContext());
                CommonRequest request = new CommonRequest();
                Map map = new HashMap();
                map.put("goodsNo", goodsNo);
                map.put("buyerId", PanZhiUtils.getUserId());
                map.put("price", price);
                request.setAction(map);
            }
        });
        bargainNewDialog.show();
    }

    /**
     * Loads the buyer's bill status for this goods. The value is posted first, then the flag is
     * set and both flags are checked, so uc.huaBei fires once details and bill status have both
     * arrived, in either order.
     */
    public void getUserStatus(String goodsNo) {
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).getUserStatus(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserBillStatus>() {
                    @Override
                    public void onResult(UserBillStatus userBillStatus) {
                        billStatusMutableLiveData.postValue(userBillStatus);
                        userBillStatusFinish = true;
                        if (userBillStatusFinish && goodsDetailFinish) {
                            uc.huaBei.call();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Unlike the other calls, the raw map is passed directly instead of being wrapped in a
     * CommonRequest.
     */
    public void consultTheSeller(String goodsNo) {
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        RetrofitClient.getInstance().create(GoodsApiService.class).consultTheSeller(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ConsultTheSellerBean>() {
                    @Override
                    public void onResult(ConsultTheSellerBean consultTheSellerBean) {
                        consultTheSellerBeanMutableLiveData.postValue(consultTheSellerBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Fetches the id of the on-duty service account. The loading indicator is stopped only in
     * onResult. An empty id shows a toast and stops there. Otherwise the goods details are
     * attached as JSON with "hideEditState" set, any open ConversationActivity is closed through
     * AppManager, a private conversation with that id opens, and the consultation is reported
     * through consultProduct.
     */
    public void getService() {
        RetrofitClient.getInstance().create(GoodsApiService.class).getConsultService()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String targetId) {
                        Loading.stopLoading();
                        if (StringUtils.isEmpty(targetId)) {
                            Toaster.showShort("\u6682\u65e0\u503c\u73ed\u5ba2\u670d");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The whole entity is serialized to a JSON string. The goods entity must
                        // be loaded, because getGoodsNo is read from it two steps later.
                        bundle.putString("goodsInfo", JSON.toJSONString(goodsDetailsEntity.get()));
                        bundle.putBoolean("hideEditState", true);
                        AppManager.getAppManager().finishActivity("ConversationActivity");
                        RouteUtils.routeToConversationActivity(getContext(),
                                Conversation.ConversationType.PRIVATE, targetId, bundle);
                        consultProduct(goodsDetailsEntity.get().getGoodsNo(), targetId);
                    }
                });
    }

    /**
     * Loads the bargain state and posts it. clickIntoBargain picks how failures are handled: a
     * user-initiated load hands the error to the base observer, and a background load only signals
     * false on bargainStatusLoading.
     */
    public void loadBargainStatus(String goodsNo, boolean clickIntoBargain) {
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).bargainStatus(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity bargainStateEntity) {
                        // bargainStatusLoading is set to true only after the state has been
                        // posted. A null body is routed through onError so it follows the same
                        // clickIntoBargain choice as a network failure.
                        if (bargainStateEntity != null) {
                            GoodsDetailsViewModel.this.bargainStateEntity.postValue(bargainStateEntity);
                            uc.bargainStatusLoading.setValue(true);
                        } else {
                            onError(new Throwable("\u83b7\u53d6\u780d\u4ef7\u72b6\u6001\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002"));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (clickIntoBargain) {
                            super.onError(throwable);
                        } else {
                            uc.bargainStatusLoading.setValue(false);
                        }
                    }
                });
    }

    /**
     * Uses the base API service rather than the goods one. Loading is stopped only on a result. A
     * non-null state opens the new bargain page with the goods number, gameId as a string, the
     * goods entity, the bargain entity, tipText and the current rich-text rules.
     */
    public void newBargainInfo(String goodsNo) {
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class).bargainInfoNew(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity bargainStateEntity) {
                        Loading.stopLoading();
                        if (bargainStateEntity != null) {
                            ARouter.getInstance().build("/goods/BargainNew")
                                    .withString("goodsNo", goodsNo)
                                    .withString("gameId", "" + goodsDetailsEntity.get().getGameId())
                                    .withSerializable("goodsDetailsEntity", goodsDetailsEntity.get())
                                    .withSerializable("bargainEntity", bargainStateEntity)
                                    .withString("tipText", tipText)
                                    .withString("richTextEntity", richTextEntity)
                                    .navigation();
                        }
                    }
                });

    }

    /**
     * Loads the bargain info. A locked goods shows a countdown dialog instead of navigating.
     * Otherwise the bargain page opens with both prices as strings plus goodsNo and gameId.
     */
    public void bargainInfo(String goodsNo) {
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).bargainInfo(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity bargainEntity) {
                        Loading.stopLoading();
                        // A null response opens nothing.
                        if (bargainEntity == null) return;
                        boolean bargainLock = bargainEntity != null && bargainEntity.isBargainLock();
                        if (bargainLock) {
                            // The unlock time is multiplied by 1000 before being handed to count,
                            // so 90 becomes 90000. The method returns right after the dialog, and
                            // the bargain page is not opened.
                            new GoodsLockDialog(getContext())
                                    .title("\u6e29\u99a8\u63d0\u793a")
                                    .message("\u8be5\u5546\u54c1\u76ee\u524d\u4e3a\u9501\u5b9a\u72b6\u6001\uff0c\u89e3\u9501\u540e\u65b9\u53ef\u780d\u4ef7\n\u8ddd\u79bb\u5546\u54c1\u89e3\u9501\u65f6\u95f4\u5269\u4f59\uff1a")
                                    .count(bargainEntity.getUnlockTime() * 1000)
                                    .sureText("\u6211\u77e5\u9053\u4e86")
                                    .build()
                                    .show();
                            return;
                        }
                        // An empty price becomes the sentinel -1. Values are parsed with
                        // BigDecimal and then turned into doubles, so "12.50" becomes 12.5 and is
                        // sent as "12.5", while an empty value is sent as "-1.0".
                        double bargainPrice = !StringUtils.isEmpty(bargainEntity.getBargainPrice()) ? new BigDecimal(bargainEntity.getBargainPrice()).doubleValue() : -1;
                        double minBargainPrice = !StringUtils.isEmpty(bargainEntity.getMinBargainPrice()) ? new BigDecimal(bargainEntity.getMinBargainPrice()).doubleValue() : -1;
                        ARouter.getInstance().build("/goods/Bargain")
                                .withString("bargainPrice", "" + bargainPrice)
                                .withString("minBargainPrice", "" + minBargainPrice)
                                .withString("goodsNo", goodsNo)
                                .withString("gameId", "" + goodsDetailsEntity.get().getGameId())
                                .navigation();
                    }
                });
    }

    /**
     * Loads whether the goods are in the user's collection. A non-null answer updates
     * collectStatus and signals true. A null answer is routed to onError, which signals false and
     * leaves collectStatus as it was.
     */
    public void loadCollectStatus(String goodsNo) {
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        request.setAction(map);

        RetrofitClient.getInstance().create(GoodsApiService.class).collectStatus(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean isCollection) {
                        if (isCollection != null) {
                            collectStatus.set(isCollection);
                            uc.collectStatusLoading.setValue(true);
                        } else {
                            onError(new Throwable("\u83b7\u53d6\u6536\u85cf\u72b6\u6001\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002"));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        uc.collectStatusLoading.setValue(false);
                    }
                });
    }

    /**
     * Sends the toggle and then reports using the state read before the reload. If collectStatus
     * was true the goods have just been removed, otherwise they were added and openPush runs. The
     * response value itself is not checked.
     */
    public void updateCollectState(String goodsNo) {
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).updateCollectState(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (collectStatus.get()) {
                            Toaster.showShort("\u5df2\u53d6\u6d88\u6536\u85cf");
                        } else {
                            openPush();
                        }
                        // Broadcasts true under this token so other screens can refresh collection
                        // state. The status is then reloaded so collectStatus reflects the server.
                        Messenger.getDefault().send(true, "main_good_detail_click_collection");
                        loadCollectStatus(goodsNo);
                    }
                });
    }

    /**
     * Shows the added-to-collection toast and, if notifications are not enabled, may offer the
     * notification prompt. The stored timestamp under the key decides: 0 shows the prompt at once,
     * otherwise it shows only when the day interval to now is above zero.
     */
    private void openPush() {
        Toaster.showShort("\u5df2\u6dfb\u52a0\u5230\u6536\u85cf");
        PermissionStatus status = RongPushPremissionsCheckHelper.checkPermisson(getContext(), PermissionType.PERM_NOTIFICATION);
        // Without notification permission, prompt at most once per day
        if (status != PermissionStatus.OPENED) {
            long commLong = SPUtils.getInstance().getLong("DETAILS_NOTICE_PERMISSION_DIALOG_TAG", 0);
            if (commLong == 0) {
                showPushDialog(commLong);
            } else {
                String dateString = DateUtils.stampToDate(commLong + "");
                String makeStartTime = DateUtils.stampToDate(String.valueOf(System.currentTimeMillis()));
                // The interval is measured between the formatted stored time and now. A stored
                // time from yesterday gives 1, which is above zero, so the prompt shows. One from
                // earlier today gives 0, so it does not.
                long count = DateUtils.calcIntervalDays(dateString, makeStartTime);
                if (count > 0) {
                    showPushDialog(commLong);
                }
            }
        }
    }

    /**
     * lastTime is 0 on the first prompt. Both buttons report isCheck true when an earlier time
     * exists and false otherwise, along with the user id. Only the confirm button opens the
     * notification settings.
     */
    private void showPushDialog(final long lastTime) {
        new CollectedSuccessfullyDialogBuilder(getContext())
                .cancelable(true)
                .setSureOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongPushPremissionsCheckHelper.goToSetting(getContext(), PermissionType.PERM_NOTIFICATION);
                        if (lastTime != 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("isCheck", true);
                            map.put("userId", PanZhiUtils.getUserId());
                            ClickEventTracker.trackClickEvent(v, "GoodsDetailsActivity", map);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("isCheck", false);
                            map.put("userId", PanZhiUtils.getUserId());
                            ClickEventTracker.trackClickEvent(v, "GoodsDetailsActivity", map);
                        }
                    }
                })
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lastTime != 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("isCheck", true);
                            map.put("userId", PanZhiUtils.getUserId());
                            ClickEventTracker.trackClickEvent(v, "GoodsDetailsActivity", map);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("isCheck", false);
                            map.put("userId", PanZhiUtils.getUserId());
                            ClickEventTracker.trackClickEvent(v, "GoodsDetailsActivity", map);
                        }
                    }
                })
                .setRemindersTodayListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", PanZhiUtils.getUserId());
                        ClickEventTracker.trackClickEvent(v, "GoodsDetailsActivity", map);
                    }
                })
                .build()
                .show();
    }

    /**
     * Reads one global config switch. Only the exact string "TRUE" is accepted, so "true" or an
     * empty value skip the user info lookup.
     */
    public void config() {
        RetrofitClient.getInstance().create(BaseApiService.class).config(ConstantsTagUtils.WECHAT_OFFICIAL_GLOBAL_CONFIG)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String switchValue) {
                        if (!TextUtils.isEmpty(switchValue)) {
                            if ("TRUE".equals(switchValue)) {
                                getUserInfo();
                            }
                        }
                    }
                });
    }

    /**
     * Reached only when the config switch is on. An official-account user gets the
     * added-to-collection toast.
     */
    private void getUserInfo() {
        RetrofitClient.getInstance().create(BaseApiService.class).userInfo()
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity userInfo) {
                        if (userInfo != null) {
                            if (userInfo.isOfficialAccount()) {
                                Toaster.showShort("\u5df2\u6dfb\u52a0\u5230\u6536\u85cf");
                            } else {
                                DateUtils.isToday(SPUtils.getInstance().getLong("SYSTEM_TIME", 0L));
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the binding ticket and opens the mini-program jump with it. A null response does
     * nothing.
     */
    public void getBindingQrCodeUrl() {
        RetrofitClient.getInstance().create(BaseApiService.class).getBindingQrCodeUrl()
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BindQrCodeUrlEntity>() {
                    @Override
                    public void onResult(BindQrCodeUrlEntity bindQrCodeUrlEntity) {
                        if (bindQrCodeUrlEntity != null) {
                            PanZhiUtils.JumpWeChatProgram(getActivity(), bindQrCodeUrlEntity.getTicket());
                        }
                    }
                });
    }

    /**
     * Records that the user consulted this goods with the given service account. It is not bound
     * to the screen lifecycle, and both callbacks are empty, so success and failure go unnoticed
     * here.
     */
    public void consultProduct(String goodsNo, String userImIdCs) {
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        map.put("imUserId", userImIdCs);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).consultProduct(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * Sends the id as "id". Only non-null content replaces richTextEntity, so a failed or empty
     * response keeps the previous rules text.
     */
    public void loadBargainRule(int coupondId) {
        Map map = new HashMap();
        map.put("id", coupondId);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class).bargainRule(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        if (richTextEntity != null && richTextEntity.getContent() != null) {
                            GoodsDetailsViewModel.this.richTextEntity = richTextEntity.getContent();
                        }
                    }
                });
    }

    /**
     * Opens customer service for the loaded goods, passing its number, catalogue id, game id and a
     * JSON copy in the bundle. Without loaded details it only stops the loading indicator.
     */
    public void getCs() {
        if (goodsDetailsEntity != null && goodsDetailsEntity.get() != null
                && !StringUtils.isEmpty(goodsDetailsEntity.get().getGoodsNo())) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsInfo", JSON.toJSONString(goodsDetailsEntity.get()));
            IMCustomerServiceUtils.create(goodsDetailsEntity.get().getGoodsNo(),
                    Long.valueOf(goodsDetailsEntity.get().getGoodsCatalogueId()),
                    Long.valueOf(goodsDetailsEntity.get().getGameId()), true, bundle);
        } else {
            Loading.stopLoading();
        }
    }

    /**
     * Finds out how this goods trades. A null result, a type other than "ONLINE" (for example
     * "OFFLINE"), or a failed request all go to getCs. An "ONLINE" trade does nothing here.
     */
    public void tradeType(String goodsNo) {
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .tradeType(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<TradeFlowEntity>() {
                    @Override
                    public void onResult(TradeFlowEntity baseEntity) {
                        if (baseEntity == null || !"ONLINE".equals(baseEntity.getTradeType())) {
                            getCs();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getCs();
                    }
                });
    }

    /**
     * Checks for an order the user already has on this goods. Loading is stopped only on a result.
     */
    public void checkGoodsStatus(String goodsNo, String moduleId) {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .checkGoodsStatus(goodsNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String orderNo) {
                        Loading.stopLoading();
                        // An existing order number means the goods were already ordered
                        if (StringUtils.isEmpty(orderNo)) {
                            ARouter.getInstance().build("/goods/CreateOrder3")
                                    .withString("goodsNo", goodsNo)
                                    .withSerializable("goodsInfo", goodsDetailsEntity.get())
                                    .withSerializable("moduleId", StringUtils.isEmpty(moduleId) ? "" : moduleId)
                                    .withBoolean("collection", collection)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", orderNo)
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * Records a view of the goods for logged-in users only. The response and any error are
     * ignored.
     */
    public void browseRecords(String goodsNo) {
        if (!PanZhiUtils.isLogin()) return;
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        request.setAction(map);

        RetrofitClient.getInstance().create(GoodsApiService.class)
                .browseRecords(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean test) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Requests the property configs for the game and catalogue with inSell set to true. The raw
     * list is posted first, then copied into configEntities, and then handleConfigLabel rebuilds
     * the rows from the loaded goods entity.
     */
    public void listGoodsPropertyConfig(long gameId, long goodsCatalogueId) {
        CommonRequest request = new CommonRequest();
        Map map = new HashMap();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", goodsCatalogueId);
        map.put("inSell", true);
        request.setAction(map);

        RetrofitClient.getInstance().create(GoodsApiService.class)
                .listGoodsPropertyConfig(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigBean> config) {
                        configEntityMutableLiveData.postValue(config);
                        configEntities.clear();
                        for (ListGoodsPropertyConfigBean configEntity : config) {
                            configEntities.add(configEntity);
                        }
                        handleConfigLabel();
                    }
                });
    }

    /**
     * Serializes the goods entity to a JSON object so each config's mapping field can be looked up
     * by name. Only configs marked to show produce a row, in config order, with the property name
     * as "key".
     */
    private void handleConfigLabel() {
        itemViewModels.clear();
        JSONObject map = JSONObject.parseObject(JSON.toJSONString(goodsDetailsEntity.get()));
        for (int i = 0; i < configEntities.size(); i++) {
            ListGoodsPropertyConfigBean bean = configEntities.get(i);
            String key = bean.getMappingField();
            if (bean.isShowSecurity()) {
                Map<String, String> itemMap = new HashMap<>();
                itemMap.put("key", bean.getPropertyName());
                // Prefer the "<field>Name" display value, fall back to the raw field
                boolean emptyName = StringUtils.isEmpty(map.getString(key + "Name"));
                String value = "";
                if (emptyName) {
                    if (!StringUtils.isEmpty(map.getString(key)))
                        value = map.getString(key);
                    itemMap.put("value", value);
                } else {
                    if (!StringUtils.isEmpty(map.getString(key + "Name")))
                        value = map.getString(key + "Name");
                    itemMap.put("value", value);
                }
                GoodsDetailsItemViewModel itemViewModel = new GoodsDetailsItemViewModel(this, itemMap);
                itemViewModels.add(itemViewModel);
            }
        }
    }

    /**
     * The IM user id is converted with StringUtils.convertToIntOrZero and filtered with
     * CollectionUtil.deleteZero before being sent as the userIds list. Each returned user
     * refreshes the IM user cache with id, nickname and head image, and then a private
     * conversation opens with the original long id.
     */
    public void findUserInfo(long toImUserId, String gameCustomerId) {
        List<Integer> userIdList = new ArrayList<>();
        userIdList.add(StringUtils.convertToIntOrZero(Long.valueOf(toImUserId)));
        List<Integer> userIds = CollectionUtil.deleteZero(userIdList);
        Map params = new HashMap();
        params.put("userIds", userIds);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(params);

        RetrofitClient.getInstance().create(GoodsApiService.class)
                .findUsers(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> userEntities) {
                        Loading.stopLoading();
                        if (userEntities != null && userEntities.size() != 0) {
                            for (UserEntity user : userEntities) {
                                // A null head image gives a null portrait Uri instead of parsing
                                // null.
                                UserInfo rongUserInfo = new UserInfo("" + user.getId(), user.getNickname(), user.getHeadImage() == null ? null : Uri.parse(user.getHeadImage()));
                                RongUserInfoManager.getInstance().refreshUserInfoCache(rongUserInfo);
                            }
                            RouteUtils.routeToConversationActivity(getContext(),
                                    Conversation.ConversationType.PRIVATE, "" + toImUserId, null);
                        } else {
                            // An empty or null list shows a toast and opens no conversation.
                            // Loading has already been stopped above.
                            Toaster.show("\u6682\u672a\u67e5\u8be2\u5230\u5ba2\u670d\u4fe1\u606f");
                        }
                    }
                });
    }

    /**
     * Only posted when the query returns a non-empty list, so an empty result leaves any earlier
     * value in place.
     */
    public MutableLiveData<List<SiameseNumEntity>> siameseNumEntityList = new MutableLiveData<>();

    public void querySiameseNum(String roleAccount, String roleName) {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .querySiameseNumList(roleAccount, roleName)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<SiameseNumEntity>>() {
                    @Override
                    public void onResult(List<SiameseNumEntity> list) {
                        if (CollectionUtil.isNotEmpty(list)) {
                            siameseNumEntityList.postValue(list);
                        }
                    }
                });
    }

    /**
     * Loads the first page of coupons, ascending, with couponsStatus "0". The loading shown here
     * is stopped in both callbacks. uc.coupons fires only when the page has at least one record.
     */
    public void couponList() {
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("couponsStatus", "0");
        PageRequest request = new PageRequest();
        request.setPage(1);
        request.setOrder("ASC");
        request.setSort(null);
        request.setAction(mapParam);
        Loading.showLoading(getContext());
        RetrofitClient.getInstance()
                .create(BaseApiService.class).couponList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<CouponEntity>>() {
                    @Override
                    public void onResult(PageResponse<CouponEntity> couponEntityPageResponse) {
                        Loading.stopLoading();
                        if (couponEntityPageResponse != null && CollectionUtil.isNotEmpty(couponEntityPageResponse.getRecords())) {
                            uc.coupons.call();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Loading.stopLoading();
                    }
                });

    }

    /**
     * Each of these commands opens an informational dialog built on the current context.
     */
    public BindingCommand buyFlow = new BindingCommand(() -> {
        BuyFlowDialog buyFlowDialog = new BuyFlowDialog(getContext());
        buyFlowDialog.show();
    });
    public BindingCommand safeguard = new BindingCommand(() -> {
        IndemnityDialog indemnityDialog = new IndemnityDialog(getContext());
        indemnityDialog.show();
    });
    public BindingCommand buyWithConfidence = new BindingCommand(() -> {
        BuyWithConfidenceDialog buyWithConfidenceDialog = new BuyWithConfidenceDialog(getContext());
        buyWithConfidenceDialog.show();
    });
    public BindingCommand huaBeiConfidence = new BindingCommand(() -> {
        HuaBeiConfidenceDialog huaBeiConfidenceDialog = new HuaBeiConfidenceDialog(getContext());
        huaBeiConfidenceDialog.show();
    });
    /**
     * Opens the safeguard web page with its title through the H5 route.
     */
    public BindingCommand securityGuarantee = new BindingCommand(() -> {
        ARouter.getInstance().build("/other/H5Web")
                .withString("title", "\u5b89\u5168\u4fdd\u969c")
                .withString("url", "https://m7.market.example/home/single/safeguard")
                .navigation();
    });
    /**
     * Opens the same route, title and address as securityGuarantee.
     */
    public BindingCommand btnSafeguard = new BindingCommand(() -> {
        ARouter.getInstance().build("/other/H5Web")
                .withString("title", "\u5b89\u5168\u4fdd\u969c")
                .withString("url", "https://m7.market.example/home/single/safeguard")
                .navigation();
    });
    public BindingCommand confidence = new BindingCommand(() -> {
        GuaranteeIntroduceDialog guaranteeIntroduceDialog = new GuaranteeIntroduceDialog(getContext());
        guaranteeIntroduceDialog.show();
    });

    /**
     * Copies the goods number as plain text with no label and confirms with a toast. The goods
     * entity must be loaded, because get() is dereferenced without a check.
     */
    public BindingCommand copy = new BindingCommand(() -> {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, goodsDetailsEntity.get().getGoodsNo());
        cmb.setPrimaryClip(clipData);
        Toaster.showShort("\u5df2\u590d\u5236");
    });
}
