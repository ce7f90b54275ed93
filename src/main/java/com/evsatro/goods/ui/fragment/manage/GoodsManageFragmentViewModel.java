/*
 * Backs the seller's goods-management list: it pages through the seller's goods using the status,
 * search text, catalogue and onlyMe fields, then fills in view counts for each page, and runs
 * per-item actions such as listing, delisting, deleting, sharing, repricing, editing,
 * republishing, support chat and paying for a service order. Every request goes through a Retrofit
 * service and the same three RxUtils transformers, and its result arrives in an
 * ApiDisposableObserver. Results reach the view through the LiveData fields and uc, through
 * navigation, dialogs and toasts, or through Messenger broadcasts that carry a goods number.
 * Republishing is a chain of calls: game lookup, confirmation dialog, detail fetch and, for
 * self-delisted goods, a delete.
 */
package com.evsatro.goods.ui.fragment.manage;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.ApplyC2cOpenedListBean;
import com.evsatro.base.common.ComplianceCheckEntity;
import com.evsatro.base.common.CreateServiceOrderBean;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GoodsPageLabel;
import com.evsatro.base.common.GoodsPageLabelRequest;
import com.evsatro.base.common.MerchantC2cIsOpenV2Bean;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.PriceDepreciateBean;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.dialog.CommodityPriceChangeDialog;
import com.evsatro.base.dialog.ShareGoodsViews;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.track.ConsultServiceEventUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.ShareCodeEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.GoodsEditCheckEntity;
import com.evsatro.goods.entity.GoodsPackageEntity;
import com.evsatro.res.bean.ExposureBean;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.sign.base.SignApiService;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public method returns at once and reports only through LiveData, uc, toasts, dialogs,
 * navigation or Messenger, so callers observe fields rather than return values; context, activity
 * and lifecycle come from BaseViewModel.
 */
public class GoodsManageFragmentViewModel extends BaseViewModel {
    /**
     * Goods status filter read by goodsList; null or empty is sent as an empty goodsStatus rather
     * than leaving the key out.
     */
    public ObservableField<String> status = new ObservableField<>();
    /**
     * Reused by goodsList, which clears it on every call and then adds at most the current search
     * text, so after a call it holds zero or one entry.
     */
    public List<String> keywords = new ArrayList<>();
    /**
     * Raw search text; when it is empty, goodsList leaves the keywords key out of the request
     * entirely instead of sending an empty list.
     */
    public ObservableField<String> searchTextCount = new ObservableField<>("");
    /**
     * Catalogue filter for goodsList; a null or empty value is sent as an empty goodsCatalogueId.
     */
    public ObservableField<String> goodsCatalogueId = new ObservableField<>("");
    /**
     * Sent unchanged as the onlyMe flag of every goodsList request.
     */
    public boolean onlyMe = false;
    public MutableLiveData<List<GoodsPackageEntity>> listGoodsPackageEntity = new MutableLiveData<>();
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    //曝光次数
    public MutableLiveData<ExposureBean> exposureNumber = new MutableLiveData<>();

    //跳转游戏需要的数据
    public MutableLiveData<GoodsDetailsEntity> goodsDetailsBean = new MutableLiveData<>();
    //是否是号商
    public MutableLiveData<Boolean> isProxyMutableLiveData = new MutableLiveData<>();

    //商品列表
    public MutableLiveData<List<GoodsDetailsEntity>> goodsDetailsEntityMutableLiveData = new MutableLiveData<>();

    /**
     * Page that goodsList requests next, set by the caller first; 1 replaces the shown list and
     * any other value appends to it. The page == 1 test unboxes this Integer, so it must not be
     * null when goodsList runs.
     */
    public Integer page = 1;
    /**
     * Overwritten from each non-null list response; a null response leaves the previous total in
     * place.
     */
    public Integer total = 0;

    /**
     * Receives each page of goods right after getGoodsPageLabel has set their seeNum; these are
     * the same entity objects held in goodsDetailsEntityMutableLiveData, so that list is changed
     * in place as well.
     */
    public MutableLiveData<List<GoodsDetailsEntity>> seeNumberUpdate = new MutableLiveData<>();

    //当前用户
    public MutableLiveData<List<ApplyC2cOpenedListBean>> currentUserMutableLiveData = new MutableLiveData<>();

    //风险检测
    public MutableLiveData<ComplianceCheckEntity> complianceCheckEntityMutableLiveData = new MutableLiveData<>();


    public GoodsManageFragmentViewModel(Application application) {
        super(application);
    }

    /**
     * Loads an agreement text by id and opens it in /other/RichText. The title depends only on the
     * id: 44 gets the first title, any other id gets the second. A null result opens nothing. It
     * stops a loading indicator but does not start one.
     */
    public void richTextDetails(int id) {
        CommonRequest request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("id", id);
        request.setAction(action);
        RetrofitClient.getInstance().create(SignApiService.class).bargainRule(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        Loading.stopLoading();
                        if (richTextEntity != null) {
                            // The title is written onto the returned entity before it is attached
                            // as a Serializable extra, so the chosen title goes to the screen
                            // together with the text.
                            richTextEntity.setTitle(id == 44 ? "无货赔付卖家协议" : "极速卖卖家协议");
                            ARouter.getInstance().build("/other/RichText")
                                    .withSerializable("entity", richTextEntity).navigation();
                        }
                    }
                });
    }

    //获取曝光次数
    public void getExposureNumber(GoodsDetailsEntity goodsDetailsEntity) {
        // The request takes no arguments; the result is posted unchanged to exposureNumber.
        RetrofitClient.getInstance().create(BaseApiService.class).getExposureNumberTow()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ExposureBean>() {
                    @Override
                    public void onResult(ExposureBean o) {
                        exposureNumber.postValue(o);
                    }

                    // This empty override replaces the base observer's error handling, so a
                    // failure shows nothing and exposureNumber keeps its previous value.
                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    //跳转游戏需要我的数据
    public void setGoodsDetailsBean(GoodsDetailsEntity goodsDetailsBean) {
        // postValue hands the entity to the main thread later, so observers receive it after
        // current main-thread work, and two quick posts may be merged into only the last one.
        this.goodsDetailsBean.postValue(goodsDetailsBean);
    }

    //获取商品详情信息
    public void getGoodsDetails(GoodsDetailsEntity item) {
        // Fetches full details by gameId and goodsNo and posts them to goodsDetailsBean, the same
        // LiveData that setGoodsDetailsBean feeds. The indicator shown here is stopped on both
        // success and error.
        Loading.showLoading(getContext());
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", item.getGameId());
        action.put("goodsNo", item.getGoodsNo());
        CommonRequest request = new CommonRequest();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).goodsGoodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        Loading.stopLoading();
                        goodsDetailsBean.postValue(goodsDetailsEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    //获取在线客服
    public void getCs(GoodsDetailsEntity item) {
        // Finds the support contact for this goods, reports a consult event from this page and
        // opens a chat. A group id opens a group chat; otherwise a private chat opens with a
        // pre-filled message.
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", item.getGoodsNo());
        action.put("goodsCatalogueId", item.getGoodsCatalogueId());
        action.put("gameId", item.getGameId());
        // Only goods in WAIT_VERIFY or VERIFY_FAIL send linkType AUDITFAILED; every other status
        // leaves the key out.
        if ("WAIT_VERIFY".equals(item.getStatus()) || "VERIFY_FAIL".equals(item.getStatus())) {
            action.put("linkType", "AUDITFAILED");
        }
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).getConsultProductCsV2(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        Loading.stopLoading();
                        // With no contact returned, a toast is shown and no consult event is
                        // reported, because of the early return.
                        if (commonEntity == null) {
                            Toaster.showShort("暂无值班客服");
                            return;
                        }
                        ConsultServiceEventUtils.reportConsultServiceGameEvent(item,null,"商品管理页");
                        // A non-empty group id takes priority: the group conversation opens and
                        // the private branch, with its cached user info and pre-filled text, is
                        // skipped.
                        if (StringUtils.isNotEmpty(commonEntity.getGroupId())) {
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, commonEntity.getGroupId());
                        } else {
                            // The contact's id, nickname and avatar go into the IM user-info cache
                            // before routing, so the private chat can show them. The avatar Uri is
                            // built only when a head image exists, because Uri.parse rejects null.
                            UserInfo info = new UserInfo(commonEntity.getId(), commonEntity.getNickname(), commonEntity.getHeadImage() == null ? null : Uri.parse(commonEntity.getHeadImage()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(info);
                            // The consult text passed under consultContent has two lines: a fixed
                            // consult-type line, then a goods-number line ending with this item's
                            // goodsNo.
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("咨询类型：我的商品").append("\n").append("商品编号：").append(item.getGoodsNo());
                            Bundle bundle = new Bundle();
                            bundle.putString("consultContent", stringBuffer.toString());
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, commonEntity.getId(), bundle);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    //获取增加曝光
    public void addExposure(GoodsDetailsEntity item) {
        // Asks the server to boost exposure for one goods number and reports the outcome in a
        // toast.
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", item.getGoodsNo());
        request.setAction(action);

        RetrofitClient.getInstance().create(GoodsApiService.class).addExposure(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        Loading.stopLoading();
                        // A null result or an empty message falls back to the fixed success toast;
                        // otherwise the server's message is shown as it is.
                        if (commonEntity == null || StringUtils.isEmpty(commonEntity.getMessage())) {
                            Toaster.showShort("曝光成功");
                        } else {
                            Toaster.showShort(commonEntity.getMessage());
                        }
                    }
                });
    }

    //改变商品状态
    public void updateStatus(String onStand, GoodsDetailsEntity item, boolean refundFeelRelieved) {
        // Moves one goods between listed and delisted. onStand is sent as the new status, and on
        // success a toast plus a Messenger broadcast of the goods number tell listeners which
        // goods changed.
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", item.getGoodsNo());
        action.put("status", onStand);
        // refundFeelRelieved is added only when delisting (ONESELF_DOWN_STAND) a goods whose
        // isConfidenceBuy() is true; in every other case the key is left out.
        if ("ONESELF_DOWN_STAND".equals(onStand) && item.isConfidenceBuy()) {
            action.put("refundFeelRelieved", refundFeelRelieved);
        }
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).updateStatus(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object commonEntity) {
                        Loading.stopLoading();
                        // The two checks are separate, but onStand can equal only one value. So at
                        // most one toast and one broadcast (down_my_goods or up_my_goods) fire,
                        // and any other status succeeds with no message.
                        if ("ONESELF_DOWN_STAND".equals(onStand)){
                            Toaster.showShort("下架成功");
                            Messenger.getDefault().send(item.getGoodsNo(), "down_my_goods");
                        }if ("ON_STAND".equals(onStand)){
                            Toaster.showShort("上架成功");
                            Messenger.getDefault().send(item.getGoodsNo(), "up_my_goods");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        // Only a failed listing (ON_STAND) whose server message contains the
                        // duplicate-account phrase is tracked. The event records game, goods
                        // number, seller role and the message. It is logged before super.onError,
                        // so tracking happens whatever the base handler does.
                        if ((e instanceof ResponseThrowable) && "ON_STAND".equals(onStand)) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            if (!TextUtils.isEmpty(responseThrowable.message) && responseThrowable.message.contains("相同账号")) {
                                Map<String, String> paramObject = new HashMap<>();
                                paramObject.put("gameId", String.valueOf(item.getGameId()));
                                paramObject.put("goodsNo", item.getGoodsNo());
                                // The seller role is read from PanZhiUtils.isProxy() when the
                                // failure happens, not from isProxyMutableLiveData.
                                paramObject.put("sellerRole", PanZhiUtils.isProxy() ? "号商" : "个人");
                                paramObject.put("duplicateMsg",responseThrowable.message);
                                //上架时，遇到重复品用户的点击埋点
                                ExposureEventTracker.ExposureEvent("商品管理-商品列表页-点击上架时-重复品校验toast", "GoodsManageActivity", System.currentTimeMillis(), paramObject);
                            }
                        }
                        super.onError(e);
                    }
                });
    }


    //改变商品状态SKU
    public void updateStatusSku(String onStand, GoodsDetailsEntity item, boolean refundFeelRelieved) {
        // SKU variant of updateStatus: the map holds only goodsNo and status and goes to
        // updateStatusSku directly, with no CommonRequest wrapper. Success toasts, the Messenger
        // tokens and duplicate tracking match updateStatus.
        Loading.showLoading(getContext());
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", item.getGoodsNo());
        action.put("status", onStand);
        RetrofitClient.getInstance().create(GoodsApiService.class).updateStatusSku(action)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object commonEntity) {
                        Loading.stopLoading();
                        if ("ONESELF_DOWN_STAND".equals(onStand)){
                            Toaster.showShort("下架成功");
                            Messenger.getDefault().send(item.getGoodsNo(), "down_my_goods");
                        }if ("ON_STAND".equals(onStand)){
                            Toaster.showShort("上架成功");
                            Messenger.getDefault().send(item.getGoodsNo(), "up_my_goods");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        if ((e instanceof ResponseThrowable) && "ON_STAND".equals(onStand)) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            if (!TextUtils.isEmpty(responseThrowable.message) && responseThrowable.message.contains("相同账号")) {
                                Map<String, String> paramObject = new HashMap<>();
                                paramObject.put("gameId", String.valueOf(item.getGameId()));
                                paramObject.put("goodsNo", item.getGoodsNo());
                                paramObject.put("sellerRole", PanZhiUtils.isProxy() ? "号商" : "个人");
                                paramObject.put("duplicateMsg",responseThrowable.message);
                                //上架时，遇到重复品用户的点击埋点
                                ExposureEventTracker.ExposureEvent("商品管理-商品列表页-点击上架时-重复品校验toast", "GoodsManageActivity", System.currentTimeMillis(), paramObject);
                            }
                        }
                        super.onError(e);
                    }
                });
    }


    /**
     * Looks up this goods' game and, if at least one game comes back, opens the merchant game
     * support list with the first game and this goods. It passes fixed source extras (access
     * source 3 and this page's name). A null or empty list opens nothing. It binds to getContext()
     * instead of getLifecycleProvider().
     */
    public void getRecycle(GoodsDetailsEntity goodsDetailsEntity) {
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", goodsDetailsEntity.getGameId());
        CommonRequest request = new CommonRequest();
        request.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class).allGame(request)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntities) {
                        if (gameEntities != null && gameEntities.size() > 0) {
                            GameEntity gameEntity = gameEntities.get(0);
                            ARouter.getInstance()
                                    .build("/msg/MerchantGameCsList")
                                    .withSerializable("gameEntity", gameEntity)
                                    .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
                                    .withBoolean("showGoodList",true)
                                    .withInt("pageAccessSource", 3)
                                    .withString("pageSourceName", "商品管理页")
                                    .navigation();
                        }

                    }
                });
    }

    //获取分享码
    public void getShareCode(GoodsDetailsEntity goodsDetailsEntity) {
        // Requests a share code for the goods and opens the share view with it, marked as a seller
        // share.
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).getShareCode(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ShareCodeEntity>() {
                    @Override
                    public void onResult(ShareCodeEntity shareCodeEntity) {
                        Loading.stopLoading();
                        // A null entity or empty code calls this observer's own onError, which
                        // here only stops the indicator, so no share view and no message appear.
                        if (shareCodeEntity != null && !StringUtils.isEmpty(shareCodeEntity.getShareCode())) {
                            new ShareGoodsViews(getContext(), getActivity(), false,
                                    shareCodeEntity.getShareCode(), "卖家分享")
                                    .setGoodsDetailsEntity(goodsDetailsEntity).show();
                        } else {
                            onError(new Throwable("数据异常，请联系管理员。"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    //删除商品
    public void deleteGoods(GoodsDetailsEntity item) {
        // Deletes one goods. On success it broadcasts the goods number under delete_my_goods so
        // listeners can remove it; the response body itself is not read.
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", item.getGoodsNo());
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).deleteGoods(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity shareCodeEntity) {
                        Loading.stopLoading();
                        Toaster.showShort("删除成功");

                        Messenger.getDefault().send(item.getGoodsNo(), "delete_my_goods");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    //删除商品.SKU
    public void deleteGoodsSku(GoodsDetailsEntity item) {
        // SKU variant of deleteGoods: it sends the bare map to deleteGoodsSku and broadcasts the
        // same delete_my_goods token, so listeners react the same way whichever variant ran.
        Loading.showLoading(getContext());
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", item.getGoodsNo());
        RetrofitClient.getInstance().create(GoodsApiService.class).deleteGoodsSku(action)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity shareCodeEntity) {
                        Loading.stopLoading();
                        Toaster.showShort("删除成功");
                        Messenger.getDefault().send(item.getGoodsNo(), "delete_my_goods");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    //获取游戏信息
    public void getGameInfo(GoodsDetailsEntity item) {

        // First step of republishing: fetches this goods' game, shows a confirmation dialog that
        // depends on the item's status, and on confirm passes the first game to getGoodsInfo.
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", item.getGameId());
        CommonRequest request = new CommonRequest();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).allGame(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntities) {
                        Loading.stopLoading();
                        if (gameEntities != null && gameEntities.size() > 0) {
                            // Only ONESELF_DOWN_STAND, VERIFY_FAIL and WAIT_PUBLISH show a dialog;
                            // an empty or any other status ends here with no dialog and no toast.
                            if (!TextUtils.isEmpty(item.getStatus())) {
                                switch (item.getStatus()) {
                                    case "ONESELF_DOWN_STAND":
                                        // Self-delisted goods get a warning that the current goods
                                        // will be deleted, which matches getGoodsInfo sending this
                                        // status through deleteGoodsRelease.
                                        new DoubleButtonDialogBuilder(getContext())
                                                .title("确定重新发布？")
                                                .message("重新发布后，当前商品将会删除且不可恢复，" +
                                                        "若您已购买无货赔付权益，款项也会退还。")
                                                .sureText("确定")
                                                .cancelText("取消")
                                                .setSureOnClickListener(view -> {
                                                    getGoodsInfo(gameEntities.get(0), item);
                                                })
                                                .build().show();
                                        break;
                                    // Rejected goods ask the seller to choose region and server
                                    // again; no delete happens on this path, because getGoodsInfo
                                    // sends this status straight to the picker.
                                    case "VERIFY_FAIL":
                                        new DoubleButtonDialogBuilder(getContext())
                                                .title("确定要重新发布")
                                                .message("重新发布需要您重新选择区服信息")
                                                .sureText("重新发布")
                                                .cancelText("取消")
                                                .setSureOnClickListener(view -> {
                                                    if (gameEntities != null && gameEntities.size() > 0) {
                                                        getGoodsInfo(gameEntities.get(0), item);
                                                    }

                                                })
                                                .build().show();
                                        break;
                                    // Waiting-to-publish goods get the same dialog and the same
                                    // confirm action as rejected goods.
                                    case "WAIT_PUBLISH":
                                        new DoubleButtonDialogBuilder(getContext())
                                                .title("确定要重新发布")
                                                .message("重新发布需要您重新选择区服信息")
                                                .sureText("重新发布")
                                                .cancelText("取消")
                                                .setSureOnClickListener(view -> {
                                                    if (gameEntities != null && gameEntities.size() > 0) {
                                                        getGoodsInfo(gameEntities.get(0), item);
                                                    }

                                                })
                                                .build().show();
                                        break;
                                }
                            }


                        } else {
                            // A null or empty game list ends the republish flow here with a toast.
                            Toaster.show("获取游戏信息失败,请稍后再试");
                        }
                    }
                });
    }




    //获取游戏信息
    public void getGeneraGoodsGameInfo(GoodsDetailsEntity item) {

        // Republish entry for general goods: there is no status switch, and any call that finds a
        // game shows one dialog whose confirm calls generalGoodsSellerSpu.
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", item.getGameId());
        CommonRequest request = new CommonRequest();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).allGame(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntities) {
                        Loading.stopLoading();
                        if (gameEntities != null && gameEntities.size() > 0) {
                            new DoubleButtonDialogBuilder(getContext())
                                    .title("确认重新发布?")
                                    .message("重新发布后,当前商品会删除，且商品历史销售等数据将同步删除")
                                    .sureText("重新发布")
                                    .cancelText("取消")
                                    .setSureOnClickListener(view -> {
                                        generalGoodsSellerSpu(gameEntities.get(0), item);
                                    })
                                    .build().show();

                        } else {
                            Toaster.show("获取游戏信息失败,请稍后再试");
                        }
                    }
                });
    }

    //重新发布
    public void generalGoodsSellerSpu(GameEntity gameEntity, GoodsDetailsEntity item) {
        // Sends only the goods number. On a non-null result it opens the region picker with the
        // returned entity as goodsDetailsEntity, while the transfer flag still comes from item. A
        // null result opens nothing.
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", item.getGoodsNo());
        RetrofitClient.getInstance().create(BaseApiService.class).generalGoodsSellerSpu(action)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        if (goodsDetailsEntity != null) {

                            // jumpType 5 with rePublish true is the same set of extras
                            // getGoodsInfo uses for goods that were not self-delisted.
                            ARouter.getInstance()
                                    .build("/goods/ServerRegionPicker")
                                    .withSerializable("gameEntity", gameEntity)
                                    .withSerializable("jumpType", 5)
                                    .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
                                    .withBoolean("isXiaomi", item.isXiaomiTransfer())
                                    .withBoolean("rePublish", true)
                                    .navigation();
                        }
                    }
                });
    }

    //获取商品信息
    public void getGoodsInfo(GameEntity gameEntity, GoodsDetailsEntity item) {
        // Second step of republishing: fetches fresh details by goods number alone, then branches
        // on the status of the original item, not of the fetched details.
        Loading.showLoading(getContext());
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", item.getGoodsNo());
        CommonRequest request = new CommonRequest();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).goodsGoodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        Loading.stopLoading();
                        // The game and the fetched details must both be present; otherwise a toast
                        // is shown and nothing is deleted or opened.
                        if (gameEntity != null && goodsDetailsEntity != null) {
                            // From getGameInfo's dialogs the status is one of three known values.
                            // Self-delisted goods are deleted first through deleteGoodsRelease;
                            // the other two open the picker at once with rePublish true.
                            if (item.getStatus().equals("ONESELF_DOWN_STAND")) {
                                //重新发布
                                deleteGoodsRelease(gameEntity, goodsDetailsEntity, item);
                            } else {
                                //重新发布
                                ARouter.getInstance()
                                        .build("/goods/ServerRegionPicker")
                                        .withSerializable("gameEntity", gameEntity)
                                        .withSerializable("jumpType", 5)
                                        .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
                                        .withBoolean("isXiaomi", item.isXiaomiTransfer())
                                        .withBoolean("rePublish", true)
                                        .navigation();
                            }
                        } else {
                            Toaster.show("获取游戏信息失败,请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 重新发布
     */
    private void deleteGoodsRelease(GameEntity gameEntity, GoodsDetailsEntity goodsDetailsBean, GoodsDetailsEntity item) {
        // Deletes the old goods before republishing, so the picker opens only after the delete
        // succeeds. The picker gets the freshly fetched details, down true and rePublish false,
        // and the goods number is then broadcast as deleted.
        CommonRequest request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", item.getGoodsNo());
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).deleteGoods(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity shareCodeEntity) {
                        Loading.stopLoading();
                        ARouter.getInstance()
                                .build("/goods/ServerRegionPicker")
                                .withSerializable("gameEntity", gameEntity)
                                .withSerializable("jumpType", 5)
                                .withSerializable("goodsDetailsEntity", goodsDetailsBean)
                                .withBoolean("isXiaomi", item.isXiaomiTransfer())
                                .withBoolean("down", true)
                                .withBoolean("rePublish", false)
                                .navigation();
                        // The broadcast follows navigation, and both happen only on a successful
                        // delete; a failed delete neither opens the picker nor tells listeners.
                        Messenger.getDefault().send(item.getGoodsNo(), "delete_my_goods");
                    }

                });

    }

    /**
     * Fetches price-reduction info for the goods and opens the price-change dialog with it. The
     * new price is not sent to the server here; it is broadcast for a listener to apply.
     */
    public void getPriceDepreciate(GoodsDetailsEntity goodsDetailsEntity) {
        RetrofitClient.getInstance().create(GoodsApiService.class).getPriceDepreciate(goodsDetailsEntity.getGoodsNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PriceDepreciateBean>() {
                    @Override
                    public void onResult(PriceDepreciateBean depreciateBean) {
                        CommodityPriceChangeDialog priceChangeDialog = new CommodityPriceChangeDialog(getContext(), goodsDetailsEntity, depreciateBean);
                        priceChangeDialog.setCommodityPriceChangeDialogListener(price -> {
                            if (priceChangeDialog != null) {
                                priceChangeDialog.dismiss();
                            }
                            try {
                                // The payload is a JSON string with price and goodsNo, so a
                                // change_price listener must parse it; for example price 99 on one
                                // goods gives an object holding 99 and that goods number. A
                                // JSONException only prints a stack trace, and nothing is sent.
                                JSONObject object = new JSONObject();
                                object.put("price", price);
                                object.put("goodsNo", goodsDetailsEntity.getGoodsNo());
                                Messenger.getDefault().send(object.toString(), "change_price");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                        priceChangeDialog.show();
                    }
                });
    }

    //创建服务订单
    public void createdServiceOrder(GoodsDetailsEntity goodsDetails) {
        // Starts the paid-service flow: creates a service order, pays it through paymentPay and
        // doAliPay, and ends in a pay_success broadcast of the goods number if payment succeeds.
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsDetails.getGoodsNo());
        // serviceType is sent only when the goods has a confidence module; a null type inside the
        // module becomes an empty string, while a missing module leaves the key out.
        if (goodsDetails.getConfidenceBuyModule() != null) {
            action.put("serviceType", goodsDetails.getConfidenceBuyModule().getServiceType() == null ? "" : goodsDetails.getConfidenceBuyModule().getServiceType());
        }

        CommonRequest request = new CommonRequest();
        request.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class).createServiceOrder(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CreateServiceOrderBean>() {
                    @Override
                    public void onResult(CreateServiceOrderBean o) {
                        Loading.stopLoading();
                        // The service order number, not the goods number, becomes the payment
                        // orderNo; the goods number is carried along only so it can be broadcast
                        // after payment.
                        paymentPay("ALIPAY", o.getServiceOrderNo(), goodsDetails.getGoodsNo());
                    }
                });
    }

    //支付宝支付
    public void paymentPay(String aliPay, String outTradeNo, String goodNo) {


        // Asks the payment endpoint for a pay URL for an in-app CONFIDENCE_BUY payment on the
        // given channel, then hands that URL to doAliPay. The aliPay parameter is the channel
        // name; createdServiceOrder passes ALIPAY.
        Map<String, Object> action = new HashMap<>();
        action.put("businessScene", "CONFIDENCE_BUY");
        action.put("orderNo", outTradeNo);
        action.put("payChannel", aliPay);
        action.put("payClient", "APP");
        action.put("returnUrl", "https://m7.market.example/linkType");
        CommonRequest request = new CommonRequest();
        request.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class).paymentPay(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {
                        doAliPay(payEntity.getPayUrl(), goodNo);
                    }
                });
    }

    /**
     * Runs the Alipay wrapper on the pay URL from the server. Only onSuccess broadcasts
     * pay_success; pending, failed and cancelled payments show a toast and nothing else.
     */
    private void doAliPay(String payUrl, String goodsNo) {
        Alipay alipay = new Alipay(getContext(), payUrl, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toaster.show("支付成功");
                Messenger.getDefault().send(goodsNo, "pay_success");
            }

            @Override
            public void onDealing() {
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each get their own failure toast; any other code gets the
                // generic error toast.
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
                Toaster.show("支付取消");

            }
        });
        // The payment starts only here, after all four callbacks are in place.
        alipay.doPay();
    }

    //判断是不是号商
    public void applyC2cOpened() {
        // Posts true only when the response exists and its c2cOpen equals Boolean.TRUE; a null
        // bean, a null flag or false all post false. Boolean.TRUE.equals avoids unboxing a null
        // flag.
        RetrofitClient.getInstance().create(BaseApiService.class).theNumberMerchantInputV2()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<MerchantC2cIsOpenV2Bean>() {
                    @Override
                    public void onResult(MerchantC2cIsOpenV2Bean merchantC2cIsOpenV2Bean) {
                        isProxyMutableLiveData.postValue(merchantC2cIsOpenV2Bean != null && Boolean.TRUE.equals(merchantC2cIsOpenV2Bean.getC2cOpen()));
                    }
                });
    }

    //获取商品列表
    public void goodsList() {

        // Loads one page of the seller's goods using page and the filter fields. It replaces or
        // extends goodsDetailsEntityMutableLiveData, then asks getGoodsPageLabel for view counts
        // of the new records.
        Map<String, Object> action = new HashMap<>();
        // goodsStatus and goodsCatalogueId are always in the request, as empty strings when unset,
        // while keywords appears only when there is search text.
        if (!StringUtils.isEmpty(status.get())) {
            action.put("goodsStatus", status.get());
        } else {
            action.put("goodsStatus", "");
        }
        keywords.clear();
        if (!TextUtils.isEmpty(searchTextCount.get())){
            keywords.add(searchTextCount.get());
            action.put("keywords", keywords);
        }
        if (goodsCatalogueId != null && StringUtils.isNotEmpty(goodsCatalogueId.get())) {
            action.put("goodsCatalogueId", goodsCatalogueId.get());
        } else {
            action.put("goodsCatalogueId", "");
        }
        action.put("onlyMe", onlyMe);
        // The page request asks for ASC order with no sort field.
        PageRequest request = new PageRequest();
        request.setPage(page);
        request.setOrder("ASC");
        request.setSort(null);
        request.setAction(action);

        RetrofitClient.getInstance().create(GoodsApiService.class).sellerGoodsList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<GoodsDetailsEntity>>() {
                    @Override
                    public void onResult(PageResponse<GoodsDetailsEntity> goodsDetailsEntitys) {
                        if (goodsDetailsEntitys != null) {
                            total = goodsDetailsEntitys.getTotal();
                        }


                        // Page 1 replaces the list, or sets an empty list when records are
                        // missing, so a refresh with no results clears the screen. Later pages
                        // append to the current list object in place: a page of 10 after 20 rows
                        // gives 30 rows in the same list.
                        if (page == 1) {
                            if (goodsDetailsEntitys != null && goodsDetailsEntitys.getRecords() != null) {
                                goodsDetailsEntityMutableLiveData.setValue(goodsDetailsEntitys.getRecords());
                                getGoodsPageLabel(goodsDetailsEntitys.getRecords());
                            } else {
                                goodsDetailsEntityMutableLiveData.setValue(new ArrayList<>());
                            }

                        } else {
                            // A null current value starts a new list, so a later page that arrives
                            // before any first page still shows its records.
                            List<GoodsDetailsEntity> value = goodsDetailsEntityMutableLiveData.getValue();
                            if (null == value) {
                                value = new ArrayList<>();
                            }

                            if (goodsDetailsEntitys != null && goodsDetailsEntitys.getRecords() != null) {
                                value.addAll(goodsDetailsEntitys.getRecords());
                                getGoodsPageLabel(goodsDetailsEntitys.getRecords());


                            }
                            // setValue runs even when nothing was appended, so observers are
                            // notified for every later page. setValue needs the main thread, so
                            // these results must be delivered there.
                            goodsDetailsEntityMutableLiveData.setValue(value);

                        }
                        // Success signals finishLoadingData without a message and failure signals
                        // it with one, so observers can tell the two apart. No view counts are
                        // requested on failure.
                        uc.finishLoadingData.call();

                    }
                    @Override
                    public void onError(Throwable e) {
                        // A ResponseThrowable supplies the server's message; any other failure
                        // uses the fixed network-error text.
                        String msg = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            msg = ((ResponseThrowable) e).message;
                        }
                        uc.finishLoadingData.setValue(msg);
                    }
                });
    }


    //搜索界面发生改变的订阅
    public class UIChangeObservable {
        //列表数据回调操作
        public SingleLiveEvent finishLoadingData = new SingleLiveEvent<>();
        //刷新列表
        public SingleLiveEvent refreshPage = new SingleLiveEvent<>();
    }

    //获取商品页标签
    public void getGoodsPageLabel(List<GoodsDetailsEntity> goodsEntityList) {
        // Requests labels for a page of goods with one goods-number and on-stand-time pair per
        // entity, sending nulls as empty strings. It then copies each label's seen count onto the
        // matching entity.
        CommonRequest commonRequest = new CommonRequest();
        List<GoodsPageLabelRequest> goodsLabelRequests = new ArrayList<GoodsPageLabelRequest>();
        for (GoodsDetailsEntity goodsEntity : goodsEntityList) {
            String onStandTime = "";
            String goodsNo = goodsEntity.getGoodsNo() != null ? goodsEntity.getGoodsNo() : "";
            if (goodsEntity.getOnStandTime() != null) {
                onStandTime = goodsEntity.getOnStandTime();
            }
            goodsLabelRequests.add(new GoodsPageLabelRequest(goodsNo, onStandTime));
        }
        commonRequest.setAction(goodsLabelRequests);

        RetrofitClient.getInstance().create(GoodsApiService.class).goodsPageLabel(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsPageLabel>>() {
                    @Override
                    public void onResult(List<GoodsPageLabel> goodsPageLabels) {
                        // Each label updates the first entity with the same goods number, and a
                        // null count sets 0. Unmatched labels are skipped, and entities without a
                        // label keep their old seeNum. The nested loops compare labels times
                        // entities, e.g. 20 by 20 is up to 400 checks.
                        for (GoodsPageLabel goodsPageLabel : goodsPageLabels) {
                            for (GoodsDetailsEntity goodsEntity : goodsEntityList) {
                                if (goodsPageLabel.getGoodsNo().equals(goodsEntity.getGoodsNo())) {
                                    if (goodsPageLabel.getSeenNum() != null) {
                                        goodsEntity.setSeeNum(goodsPageLabel.getSeenNum());
                                    } else {
                                        goodsEntity.setSeeNum(0L);
                                    }
                                    break;
                                }
                            }
                        }
                        // setValue passes the same list that was given in; its entities are shared
                        // with goodsDetailsEntityMutableLiveData.
                        seeNumberUpdate.setValue(goodsEntityList);
                    }

                    // This empty override keeps failures silent, so the list stays on screen with
                    // its previous counts.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    //获取当前号商有两个账号的数据
    public void openedList() {
        // Fetches the merchant's opened accounts and posts the list unchanged, including a null
        // result.
        RetrofitClient.getInstance().create(BaseApiService.class).usedList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ApplyC2cOpenedListBean>>() {
                    @Override
                    public void onResult(List<ApplyC2cOpenedListBean> applyC2cOpenedListBeans) {
                        currentUserMutableLiveData.postValue(applyC2cOpenedListBeans);
                    }
                });

    }


    //风险检测
    public void complianceCheck() {

        // The body has one key, goodPrice, mapped explicitly to null; the check result is posted
        // unchanged.
        Map<String, Object> paramObject = new HashMap<>();
        paramObject.put("goodPrice",null);

        RetrofitClient.getInstance().create(BaseApiService.class).complianceCheck(paramObject)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ComplianceCheckEntity>() {
                    @Override
                    public void onResult(ComplianceCheckEntity complianceCheckEntity) {
                        complianceCheckEntityMutableLiveData.postValue(complianceCheckEntity);
                    }
                });

    }


    /**
     * Checks whether the goods may be edited. If no extra verification is needed, it opens the H5
     * edit page; otherwise it shows the server's tip when there is one. A null result does nothing
     * beyond stopping the indicator.
     */
    public void goodsEditCheck(GoodsDetailsEntity item) {
        Loading.showLoading(getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("goodsNo", item.getGoodsNo());
        RetrofitClient.getInstance().create(GoodsApiService.class).goodsEditCheck(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsEditCheckEntity>() {
                    @Override
                    public void onResult(GoodsEditCheckEntity entity) {
                        Loading.stopLoading();
                        if (entity != null) {
                            if (!entity.isAddVerify()) {
                                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();

                                // The URL is the H5 base plus sell/releaseV2/editSomeFields, with
                                // gameId and goodsNo as plain query values; gameId 12 and goodsNo
                                // G1 end the URL with ?gameId=12&goodsNo=G1.
                                String url = UrlConstantConfig.getAppH5UrlWeb() + "sell/releaseV2";
                                url += "/editSomeFields?gameId=" + item.getGameId() + "&goodsNo=" + item.getGoodsNo();
                                RouterActivityNavigation.navigatePZH5Page(url);
                            } else {
                                if (StringUtils.isNotEmpty(entity.getAddVerifyTip())) {
                                    Toaster.show(entity.getAddVerifyTip());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });

    }


    /**
     * SPU edit path: the same check and tip handling as goodsEditCheck, but the H5 page is
     * sell/releaseV3 and gets all its inputs as one URL-encoded JSON object.
     */
    public void spuGoodsEditCheck(GoodsDetailsEntity item) {
        Loading.showLoading(getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("goodsNo", item.getGoodsNo());
        RetrofitClient.getInstance().create(GoodsApiService.class).spuGoodsEditCheck(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsEditCheckEntity>() {
                    @Override
                    public void onResult(GoodsEditCheckEntity entity) {
                        Loading.stopLoading();
                        if (entity != null) {
                            try {
                                if (!entity.isAddVerify()) {
                                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();

                                    String url = UrlConstantConfig.getAppH5UrlWeb() + "sell/releaseV3";
                                    //拼接入参
                                    object.put("gameName", item.getGameName());
                                    object.put("icon", item.getGoodsImg());
                                    // The three catalogue and game ids go through Long.valueOf so
                                    // they become JSON numbers in the parameter object.
                                    object.put("gameId", Long.valueOf(item.getGameId()));
                                    object.put("goodsCatalogueId", Long.valueOf(item.getGoodsCatalogueId()));
                                    object.put("goodsCategoryName", item.getGoodsCatalogueName());
                                    object.put("goodsSubCatalogueId", Long.valueOf(item.getGoodsSubCatalogueId()));
                                    object.put("goodsNo", item.getGoodsNo());
                                    // type is fixed to edit; the other fields describe the game,
                                    // category and goods being edited.
                                    object.put("type", "edit");
                                    // The whole JSON text is UTF-8 URL-encoded into a single
                                    // parameter value, so braces, quotes and non-ASCII game names
                                    // can go into the query string.
                                    url+= "?parameter="+ URLEncoder.encode(String.valueOf(object),"UTF-8");
                                    RouterActivityNavigation.navigatePZH5Page(url);
                                } else {
                                    if (StringUtils.isNotEmpty(entity.getAddVerifyTip())) {
                                        Toaster.show(entity.getAddVerifyTip());
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                // The catch is needed because URLEncoder.encode with a charset
                                // name declares UnsupportedEncodingException; Java always supports
                                // UTF-8.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });

    }

}
