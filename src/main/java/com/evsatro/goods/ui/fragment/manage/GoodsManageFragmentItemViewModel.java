/*
 * Backs one row of a seller's goods-management list. It turns a GoodsDetailsEntity into bindable
 * text and VISIBLE/GONE flags, and it handles the row's buttons. The constructor runs once and
 * decides from the goods status which action buttons appear. Each BindingCommand either navigates
 * with ARouter or posts a CommonRequest action map through Retrofit, usually after a confirmation
 * dialog. On success it shows a toast, broadcasts the goods number over Messenger under a token
 * such as "down_my_goods", or opens another screen. Two flows keep state in fields across
 * asynchronous calls: share stores the fetched details for getShareCode, and the price flows set
 * modifyType and modifyPriceDialog before updatePrice reads them in its callbacks.
 */
package com.evsatro.goods.ui.fragment.manage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.ShareCodeEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.dialog.ExposurEquityPricingDialog;
import com.evsatro.goods.dialog.ModifyPriceDialog;
import com.evsatro.goods.dialog.ShareGoodsView;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.res.R;
import com.evsatro.res.dialog.BottomButtonDialogConfidenceBuilder;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.textView.SimpleMessageUtils;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The generic parameter is the parent list view model. Every method here uses it for the context,
 * the activity, the lifecycle provider and the shared refresh event, so one row never works
 * without its parent.
 */
public class GoodsManageFragmentItemViewModel extends ItemViewModel<GoodsManageFragmentViewModel> {

    /**
     * Holds the row's goods and is filled only in the constructor. Every request and route reads
     * goodsNo, gameId, goodsCatalogueId and status from it, so a later set() would change what all
     * commands act on without recomputing the visibility flags.
     */
    public ObservableField<GoodsDetailsEntity> entity = new ObservableField<>();
    /**
     * This and the following Integer fields hold View.VISIBLE or View.GONE. The constructor's
     * status switch sets every one of them except changePriceExposureVisibility, which is decided
     * afterwards from the depreciate-exposure flag.
     */
    public ObservableField<Integer> onStandVisibility = new ObservableField<>();//上架
    public ObservableField<Integer> downStandVisibility = new ObservableField<>();//下架
    public ObservableField<Integer> modPriceVisibility = new ObservableField<>();//改价
    public ObservableField<Integer> delGoodsVisibility = new ObservableField<>();//删除
    public ObservableField<Integer> editGoodsVisibility = new ObservableField<>();//编辑
    public ObservableField<Integer> exposureVisibility = new ObservableField<>();//曝光
    public ObservableField<Integer> csVisibility = new ObservableField<>();//客服
    public ObservableField<Integer> sharePlusExposeVisibility = new ObservableField<>();//加曝分享
    public ObservableField<Integer> siameseNumVisibility = new ObservableField<>();//连体号
    public ObservableField<Integer> changePriceExposureVisibility = new ObservableField<>();//调价曝光icon
    /**
     * remarkText and remarkTextColor are only filled for VERIFY_FAIL, FORCE_DOWN_STAND and
     * WAIT_PUBLISH. Every other status also hides the remark row, so the unset values are never
     * shown.
     */
    public ObservableField<Integer> remarkVisibility = new ObservableField<>();//备注
    public ObservableField<String> remarkText = new ObservableField<>();//备注
    public ObservableField<Integer> remarkTextColor = new ObservableField<>();//备注颜色

    public ObservableField<String> goodsImage = new ObservableField<>();
    /**
     * Default label for the customer-service button. Only the WAIT_PUBLISH case replaces it with
     * the publish label, and csClick routes that status to the publish screen instead of a chat.
     */
    public ObservableField<String> csButtonText = new ObservableField<>("联系客服");
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<CharSequence> simpleMessage = new ObservableField<>();

    /**
     * Rebuilt on every recommendModifyPriceDialog call, so it always refers to the dialog opened
     * most recently.
     */
    private ExposurEquityPricingDialog exposurEquityPricingDialog;//谁的权益定价弹窗

    /**
     * Per-row one-shot events, kept apart from the parent's uc. The page refresh after a refund
     * goes through viewModel.uc rather than through this object.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Set from isConfidenceBuy in the constructor: VISIBLE when the goods are a confidence
     * purchase, GONE otherwise.
     */
    public ObservableField<Integer> showRestAssuredEnough = new ObservableField<>();    //是否展示安心块
    /**
     * Starts as GONE and becomes VISIBLE only when shotType equals one of the two values checked
     * in the constructor.
     */
    public ObservableField<Integer> showOfficial = new ObservableField<>();    //是否展示官方标识

    public class UIChangeObservable {
        public SingleLiveEvent loading = new SingleLiveEvent();
        public SingleLiveEvent serviceFeeLoading = new SingleLiveEvent();
    }

    /**
     * item must be non-null and its status must be non-null. A switch on a null String throws
     * NullPointerException before any case runs, so a goods entry without a status cannot build a
     * row.
     */
    public GoodsManageFragmentItemViewModel(GoodsManageFragmentViewModel model, GoodsDetailsEntity item) {
        super(model);
        entity.set(item);
        // A null or empty title becomes "" so the bound text view never receives null.
        if (TextUtils.isEmpty(entity.get().getTitle())) {
            title.set("");
        } else {
            title.set(entity.get().getTitle());
        }
        if (item.isConfidenceBuy()) {
            showRestAssuredEnough.set(View.VISIBLE);
        } else {
            showRestAssuredEnough.set(View.GONE);
        }
        // Reset to GONE first so that only the two matching shot types can turn it on. An empty or
        // unknown shotType leaves it hidden.
        showOfficial.set(View.GONE);
        if (StringUtils.isNotEmpty(item.getShotType())) {
            String shotType = item.getShotType();
            if ("PZDS_OFFICIAL".equals(shotType) || "THIRD_SHOT".equals(shotType)) {
                showOfficial.set(View.VISIBLE);
            }
        }

        // Drops any query string before the OSS style is appended. For "a.jpg?w=1" indexOf gives
        // 5, so the result is "a.jpg" and then "a.jpg?x-oss-process=style/square", with no second
        // "?". A "?" at index 0 is not treated as a query, because the test is greater than zero.
        String image = item.getGoodsImg();
        if (!StringUtils.isEmpty(image)) {
            int position_sign = image.indexOf("?");
            if (position_sign > 0) {
                image = image.substring(0, position_sign);
            }
        }
        // The square-crop suffix is added only to URLs that PanZhiUtils recognises as its own OSS
        // host. Other image URLs are passed on without their query string.
        if (PanZhiUtils.isPZOssUrl(image)) {
            image = image + "?x-oss-process=style/square";
        }
        goodsImage.set(image);

        // Builds the summary line from the goods' simple message with a divider, using the
        // application context so the text does not depend on the hosting activity.
        simpleMessage.set(SimpleMessageUtils.buildWithDivider(model.getApplication(), item.getSimpleMessage()));
        //开始判断是否展示上架，下，改价，删除，编辑
        switch (entity.get().getStatus()) {
            // Each branch below sets the full set of button flags for one status. A status that is
            // not listed, such as WAIT_VERIFY, falls to default, which leaves only the
            // customer-service button, and getCs then tags that request as an audit case. On sale,
            // the row offers take-down, price change, exposure and share.
            case "ON_STAND":
                //在售状态：下架、改价、曝光
                onStandVisibility.set(View.GONE);
                downStandVisibility.set(View.VISIBLE);
                modPriceVisibility.set(View.VISIBLE);
                delGoodsVisibility.set(View.GONE);
                editGoodsVisibility.set(View.GONE);
                exposureVisibility.set(View.VISIBLE);
                csVisibility.set(View.GONE);
                remarkVisibility.set(View.GONE);
                sharePlusExposeVisibility.set(View.VISIBLE);
                // getUnionConfig returns a Boolean. Checking for null before unboxing avoids a
                // NullPointerException and treats null as false, which hides the linked-account
                // button.
                if (item.getUnionConfig() != null && item.getUnionConfig()) {
                    //是连体号管理用户，展示连体号
                    siameseNumVisibility.set(View.VISIBLE);
                } else {
                    siameseNumVisibility.set(View.GONE);
                }
                break;
            // Taken down by the seller: put back on sale, change price, delete and edit are
            // offered, and exposure and share are hidden.
            case "ONESELF_DOWN_STAND":
                //自己下架状态：上架、改价、删除、编辑
                onStandVisibility.set(View.VISIBLE);
                downStandVisibility.set(View.GONE);
                modPriceVisibility.set(View.VISIBLE);
                delGoodsVisibility.set(View.VISIBLE);
                editGoodsVisibility.set(View.VISIBLE);
                exposureVisibility.set(View.GONE);
                csVisibility.set(View.GONE);
                remarkVisibility.set(View.GONE);
                sharePlusExposeVisibility.set(View.GONE);
                siameseNumVisibility.set(View.GONE);
                break;
            // Failed verification offers delete, edit and customer service. The remark row shows
            // the server's reason in red under a failure label.
            case "VERIFY_FAIL":
                //验证失败状态：删除、编辑、联系客服（原因）
                onStandVisibility.set(View.GONE);
                downStandVisibility.set(View.GONE);
                modPriceVisibility.set(View.GONE);
                delGoodsVisibility.set(View.VISIBLE);
                editGoodsVisibility.set(View.VISIBLE);
                exposureVisibility.set(View.GONE);
                csVisibility.set(View.VISIBLE);
                remarkVisibility.set(View.VISIBLE);
                sharePlusExposeVisibility.set(View.GONE);
                remarkText.set("失败原因：" + entity.get().getRemark());
                // The red colour comes from the goods module's own R, not the shared res R
                // imported at the top, so both resource sets must keep their names.
                remarkTextColor.set(model.getContext().getResources().getColor(com.evsatro.goods.R.color.colorE60F0F));
                siameseNumVisibility.set(View.GONE);
                break;
            // Forced down by the platform: only delete and customer service remain, and editing is
            // hidden. The reason is shown in red like the verification failure.
            case "FORCE_DOWN_STAND":
                //平台强制下架：删除、联系客服（原因）
                onStandVisibility.set(View.GONE);
                downStandVisibility.set(View.GONE);
                modPriceVisibility.set(View.GONE);
                delGoodsVisibility.set(View.VISIBLE);
                editGoodsVisibility.set(View.GONE);
                exposureVisibility.set(View.GONE);
                csVisibility.set(View.VISIBLE);
                remarkVisibility.set(View.VISIBLE);
                remarkText.set("下架原因：" + entity.get().getRemark());
                remarkTextColor.set(model.getContext().getResources().getColor(com.evsatro.goods.R.color.colorE60F0F));
                sharePlusExposeVisibility.set(View.GONE);
                siameseNumVisibility.set(View.GONE);
                break;
            // A draft that is waiting to be published reuses the customer-service button as a
            // publish button and shows the publish-state name in the default dark text colour.
            case "WAIT_PUBLISH":
                //待发布：删除、客服按钮（前往发布）
                onStandVisibility.set(View.GONE);
                downStandVisibility.set(View.GONE);
                modPriceVisibility.set(View.GONE);
                delGoodsVisibility.set(View.VISIBLE);
                editGoodsVisibility.set(View.GONE);
                exposureVisibility.set(View.GONE);
                csVisibility.set(View.VISIBLE);
                sharePlusExposeVisibility.set(View.GONE);
                csButtonText.set("  去发布  ");
                remarkVisibility.set(View.VISIBLE);
                remarkText.set("发布状态：" + entity.get().getWaitPublishStatusName());
                remarkTextColor.set(model.getContext().getResources().getColor(com.evsatro.goods.R.color.color333333));
                siameseNumVisibility.set(View.GONE);
                break;
            // Fallback for any other status: every action except customer service is hidden and
            // the remark row stays hidden.
            default:
                //兜底
                onStandVisibility.set(View.GONE);
                downStandVisibility.set(View.GONE);
                modPriceVisibility.set(View.GONE);
                delGoodsVisibility.set(View.GONE);
                editGoodsVisibility.set(View.GONE);
                exposureVisibility.set(View.GONE);
                csVisibility.set(View.VISIBLE);
                remarkVisibility.set(View.GONE);
                sharePlusExposeVisibility.set(View.GONE);
                siameseNumVisibility.set(View.GONE);
                break;
        }

        //调价曝光icon
        if(item.getDepreciateExposure() != null && item.getDepreciateExposure()){
            // Decided apart from the status switch, with the same null-safe Boolean test.
            // modPriceClick uses the same test to choose between the recommended-price dialog and
            // plain price entry.
            changePriceExposureVisibility.set(View.VISIBLE);
        }else{
            changePriceExposureVisibility.set(View.GONE);
        }
    }

    /**
     * Before a take-down, asks the server whether the forced-down-stand business limit allows it.
     * Only a true result opens a confirmation dialog, and a false result ends silently here. Both
     * dialog variants end in updateStatus("ONESELF_DOWN_STAND", needReturn), so no take-down
     * request is sent without a positive check.
     */
    public void limitCheck() {
        Map<String, String> map = new HashMap<>();
        map.put("userBizLimited", "GOODS_FORCE_DOWN_STAND");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class).limitCheck(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean response) {
                        if (response) {
                            // An empty goodsUnionNo means standalone goods. A non-empty one means
                            // linked goods, and the second dialog warns that the linked goods go
                            // down too; the server request is the same in both cases.
                            if (TextUtils.isEmpty(entity.get().getGoodsUnionNo())) {
                                BottomButtonDialogConfidenceBuilder confidenceBuilder = new BottomButtonDialogConfidenceBuilder(viewModel.getContext());
                                confidenceBuilder.title("下架商品");
                                confidenceBuilder.message("确认后，当前商品将会下架");
                                confidenceBuilder.sureText("下架商品");
                                confidenceBuilder.cancelText("取消");
                                // The confidence option is shown only for confidence-buy goods.
                                // Its choice reaches the listener as needReturn, and updateStatus
                                // forwards it to the server only for such goods.
                                if(entity.get().isConfidenceBuy()){
                                    confidenceBuilder.setConfidenceViewVisibility(true);
                                }
                                confidenceBuilder.setSureOnClickListener((BottomButtonDialogConfidenceBuilder.OnSureBtnListener) needReturn -> {
                                    updateStatus("ONESELF_DOWN_STAND", needReturn);
                                });
                                confidenceBuilder.build().show();
                            } else {
                                BottomButtonDialogConfidenceBuilder confidenceBuilder = new BottomButtonDialogConfidenceBuilder(viewModel.getContext());
                                confidenceBuilder.title("温馨提示");
                                confidenceBuilder.message("当前商品为连体号，将会同步下架关联商品");
                                confidenceBuilder.sureText("确认");
                                confidenceBuilder.cancelText("取消");
                                if(entity.get().isConfidenceBuy()){
                                    confidenceBuilder.setConfidenceViewVisibility(true);
                                }
                                confidenceBuilder.setSureOnClickListener((BottomButtonDialogConfidenceBuilder.OnSureBtnListener) needReturn -> {
                                    updateStatus("ONESELF_DOWN_STAND", needReturn);
                                });
                                confidenceBuilder.build().show();
                            }
                        }
                    }

                    // Defers entirely to ApiDisposableObserver's own error handling. This override
                    // adds nothing of its own.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    //上架、下架
    private void updateStatus(String status, boolean need) {
        // Sends the new status for this goods number: ON_STAND puts it back on sale and
        // ONESELF_DOWN_STAND takes it down. The loading indicator shown here is stopped in
        // onResult.
        Loading.showLoading(viewModel.getContext());
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", entity.get().getGoodsNo());
        action.put("status", status);
        // refundFeelRelieved is added only when taking down confidence-buy goods. On-stand calls
        // always pass false, and that value is never sent because of this test.
        if("ONESELF_DOWN_STAND".equals(status) && entity.get().isConfidenceBuy()){
            action.put("refundFeelRelieved", need);
        }
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).updateStatus(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object response) {
                        Loading.stopLoading();
                        // On success the row does not change its own flags. It broadcasts the
                        // goods number under "down_my_goods" or "up_my_goods" so Messenger
                        // subscribers can react; any status other than these two gets no toast and
                        // no broadcast.
                        if ("ONESELF_DOWN_STAND".equals(status)) {
                            Toaster.showShort("下架成功");
                            Messenger.getDefault().send(entity.get().getGoodsNo(), "down_my_goods");
                        }
                        if ("ON_STAND".equals(status)) {
                            Toaster.showShort("上架成功");
                            Messenger.getDefault().send(entity.get().getGoodsNo(), "up_my_goods");
                        }
                    }

                });
    }

    /**
     * Written by share's detail fetch and read by getShareCode. It carries the fresh details
     * between the two chained requests, so getShareCode must only run after share has set it.
     */
    private GoodsDetailsEntity goodsDetailsEntity;

    //点击分享/曝光
    public BindingCommand share = new BindingCommand(() -> {
        // Sharing is two chained requests: the goods details, keyed by goodsNo and gameId, and
        // then the share code. Only then is the share view built. A null details response is
        // handed to this observer's own onError, so it ends in the same toast as a network
        // failure.
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", entity.get().getGoodsNo());
        action.put("gameId", entity.get().getGameId());
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).goodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetails) {
                        if (goodsDetails != null) {
                            goodsDetailsEntity = goodsDetails;
                            getShareCode();
                        } else {
                            onError(new Throwable("数据异常，请联系管理员。"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A ResponseThrowable carries the server's message in its message field.
                        // Any other Throwable, including the one built above for null data, shows
                        // getMessage().
                        Toaster.showShort(t instanceof ResponseThrowable ? ((ResponseThrowable) t).message : t.getMessage());
                    }
                });
    });

    /**
     * Called only from share's onResult, after goodsDetailsEntity has been stored. It asks for a
     * share code for the same goods number and passes both to ShareGoodsView.
     */
    private void getShareCode() {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", entity.get().getGoodsNo());
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).getShareCode(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ShareCodeEntity>() {
                    @Override
                    public void onResult(ShareCodeEntity shareCodeEntity) {
                        // The share view needs a non-empty code. A null response or an empty code
                        // goes to onError and shows the data-error toast instead of an empty share
                        // sheet.
                        if (shareCodeEntity != null && !StringUtils.isEmpty(shareCodeEntity.getShareCode())) {
                            //新的弹窗
                            ShareGoodsView shareGoods = new ShareGoodsView(viewModel.getContext(), viewModel.getActivity(), false, shareCodeEntity.getShareCode());
                            // The details fetched by share are attached here, not the list entity,
                            // so the share view works from the fuller details response.
                            shareGoods.setGoodsDetailsEntity(goodsDetailsEntity).show();
                        } else {
                            onError(new Throwable("数据异常，请联系管理员。"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toaster.showShort(t instanceof ResponseThrowable ? ((ResponseThrowable) t).message : t.getMessage());
                    }
                });
    }

    //前往商品详情
    public BindingCommand itemClick = new BindingCommand(() -> {
        // Chooses the detail screen by status: a draft waiting to be published opens the draft
        // detail route, and every other status opens the seller detail screen. All of them receive
        // goodsNo, gameId, goodsCatalogueId and status.
        String type = entity.get().getStatus();
        String routePath = "/goods/SellerGoodsDetails";
        if ("WAIT_PUBLISH".equals(type)) {
            routePath = "/goods/" + "WaitReleaseDetails";
        }
        ARouter.getInstance().build(routePath)
                .withString("goodsNo", entity.get().getGoodsNo())
                .withLong("gameId", entity.get().getGameId())
                .withLong("goodsCatalogueId", entity.get().getGoodsCatalogueId())
                .withString("status", type)
                .navigation();
    });
    //复制编号
    public BindingCommand copy = new BindingCommand(() -> {
        // Copies the goods number as plain text with a null label and confirms with a toast. The
        // clipboard is taken from the parent's context.
        ClipboardManager clipboardManager = (ClipboardManager) viewModel.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, entity.get().getGoodsNo());
        clipboardManager.setPrimaryClip(clipData);
        Toaster.showShort("已复制");
    });
    //上架
    public BindingCommand onStandClick = new BindingCommand(() -> {
        // Standalone goods go back on sale at once. Linked goods (non-empty goodsUnionNo) first
        // need confirmation that the linked goods go up too. Both paths pass false, so no refund
        // flag is sent.
        if (TextUtils.isEmpty(entity.get().getGoodsUnionNo())) {
            updateStatus("ON_STAND", false);
        } else {
            new DoubleButtonDialogBuilder(viewModel.getContext())
                    .title("温馨提示")
                    .message("当前商品为连体号，将会同步上架关联商品")
                    .sureText("确认")
                    .cancelText("取消")
                    .setSureOnClickListener(v -> {
                        updateStatus("ON_STAND", false);
                    })
                    .build().show();
        }

    });
    //退款
    public BindingCommand refund = new BindingCommand(() -> {
        // Confirms the out-of-stock compensation refund before calling the private refund(), which
        // has the same name and takes no arguments.
        new DoubleButtonDialogBuilder(viewModel.getContext())
                .title("无货赔付退款")
                .message("请您确认是否进行无货赔付退款")
                .sureText("确认")
                .cancelText("取消")
                .setSureOnClickListener(v -> {
                    refund();
                })
                .build().show();
    });

    /**
     * Sends only goodsNo to the refund endpoint. Unlike the status calls, it broadcasts nothing
     * and relies on the parent refreshing the whole page.
     */
    private void refund() {
        Loading.showLoading(viewModel.getContext());
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", entity.get().getGoodsNo());
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).refund(commonRequest)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object response) {
                        Loading.stopLoading();
                        // After the success toast, the parent's refreshPage event is posted 800 ms
                        // later on the main looper, so the reload happens after a short delay
                        // rather than immediately.
                        Toaster.showShort("退款成功");
                        //退款成功，延迟刷新页面
                        new Handler(Looper.getMainLooper()).postDelayed(() -> viewModel.uc.refreshPage.call(), 800);
                    }

                });
    }

    //连体号
    public BindingCommand siameseNumber = new BindingCommand(() -> {
        // Opens the linked-account setup screen with the goods number and its current union
        // number. The union number may be empty for standalone goods.
        ARouter.getInstance().build("/goods/siamese_number_config")
                .withString("goodsNo", entity.get().getGoodsNo())//商品编号
                .withString("goodsUnionNo", entity.get().getGoodsUnionNo())//连体号
                .navigation();
    });

    //下架
    public BindingCommand downStandClick = new BindingCommand(() -> {
        // Taking goods down always goes through limitCheck, which decides whether a confirmation
        // dialog appears at all.
        limitCheck();
    });
    //改价
    public BindingCommand modPriceClick = new BindingCommand(() -> {
        // With depreciate exposure on, the seller first picks between a recommended price and
        // their own. Otherwise the flow goes straight to manual entry as modifyType 1, behind a
        // linked-goods warning when goodsUnionNo is set.
        if (entity.get().getDepreciateExposure() != null && entity.get().getDepreciateExposure()) {
            recommendModifyPriceDialog();
        } else {
            if (TextUtils.isEmpty(entity.get().getGoodsUnionNo())) {
                modifyType = 1;
                modifyPriceDialog();
            } else {
                new DoubleButtonDialogBuilder(viewModel.getContext())
                        .title("温馨提示")
                        .message("当前商品为连体号，价格将会同步至关联账号")
                        .sureText("确认")
                        .cancelText("取消")
                        .setSureOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                modifyType = 1;
                                modifyPriceDialog();
                            }
                        })
                        .build().show();
            }
        }
    });

    /**
     * 1 means a price typed into ModifyPriceDialog and 2 means the recommended price from the
     * equity dialog. It must be set before updatePrice runs, because updatePrice reads it both
     * when building the request and again in its success and error callbacks.
     */
    private int modifyType;
    /**
     * Holds the manual price dialog most recently opened. updatePrice dismisses it on success and
     * writes errors into it on the manual path, and nothing resets it to null.
     */
    private ModifyPriceDialog modifyPriceDialog;

    //改价谁的权益更高弹窗
    private void recommendModifyPriceDialog() {
        // A new equity-pricing dialog is built for each click from the current entity. Its
        // listener reports which option was chosen and, for the recommended option, the price.
        exposurEquityPricingDialog = new ExposurEquityPricingDialog(viewModel.getContext(), viewModel.getActivity(), entity.get());
        exposurEquityPricingDialog.setListener((type, price) -> {
            // Type 1 hands over to manual entry, exactly like modPriceClick's plain path. Type 2
            // submits the supplied price straight away, and any other type does nothing.
            if (type == 1) {//自己设置的
                if (TextUtils.isEmpty(entity.get().getGoodsUnionNo())) {
                    modifyType = 1;
                    modifyPriceDialog();
                } else {
                    new DoubleButtonDialogBuilder(viewModel.getContext())
                            .title("温馨提示")
                            .message("当前商品为连体号，价格将会同步至关联账号")
                            .sureText("确认")
                            .cancelText("取消")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    modifyType = 1;
                                    modifyPriceDialog();
                                }
                            })
                            .build().show();
                }
            } else if (type == 2) {//推荐的
                // The recommended price skips ModifyPriceDialog. modifyType 2 makes updatePrice
                // add the depreciate-exposure flag and show toast errors instead of writing them
                // into a dialog.
                if (TextUtils.isEmpty(entity.get().getGoodsUnionNo())) {
                    modifyType = 2;
                    updatePrice(price);
                } else {
                    new DoubleButtonDialogBuilder(viewModel.getContext())
                            .title("温馨提示")
                            .message("当前商品为连体号，价格将会同步至关联账号")
                            .sureText("确认")
                            .cancelText("取消")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    modifyType = 2;
                                    updatePrice(price);
                                }
                            })
                            .build().show();
                }
            }
        });
        exposurEquityPricingDialog.show();
    }

    //改价弹窗
    private void modifyPriceDialog() {
        // Each call creates a new dialog and replaces the field. The dialog stays open after
        // submitting so that an error can be shown inside it; only a successful updatePrice
        // dismisses it.
        modifyPriceDialog = new ModifyPriceDialog(viewModel.getContext(), viewModel.getActivity());
        modifyPriceDialog.setListener(price -> {
            updatePrice(price);
        });
        modifyPriceDialog.setGoodsDetailsEntity(entity.get());
        modifyPriceDialog.show();
    }

    //改价接口
    private void updatePrice(String price) {
        // The price string is sent as received from either dialog. depreciateExposure is added
        // only for modifyType 2 with the flag true. For example, flag true with type 1 sends
        // gameId, goodsCatalogueId, goodsNo and price only.
        Loading.showLoading(viewModel.getContext());
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", entity.get().getGameId());
        action.put("goodsCatalogueId", entity.get().getGoodsCatalogueId());
        action.put("goodsNo", entity.get().getGoodsNo());
        action.put("price", price);
        if ((modifyType == 2 && entity.get().getDepreciateExposure() != null && entity.get().getDepreciateExposure())) {//调价曝光
            action.put("depreciateExposure", entity.get().getDepreciateExposure());
        }
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).updatePrice(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object response) {
                        Loading.stopLoading();
                        // The null check matters for the recommended path, where no manual dialog
                        // may ever have been created.
                        if (modifyPriceDialog != null) {
                            modifyPriceDialog.dismiss();
                        }
                        if (modifyType == 1) {
                            Toaster.showShort("改价成功");
                        } else if (modifyType == 2) {
                            Toaster.showShort("改价成功,已增加曝光");
                        }
                        //发送通知
                        try {
                            // Broadcasts a JSON text such as {"price":"100","goodsNo":"..."} under
                            // "change_price". The try is needed because JSONObject.put declares
                            // the checked JSONException, and a failure only skips the broadcast.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("price", price);
                            jsonObject.put("goodsNo", entity.get().getGoodsNo());
                            Messenger.getDefault().send(jsonObject.toString(), "change_price");
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Loading.stopLoading();
                        // Only a ResponseThrowable is trusted for its message. Anything else, such
                        // as a timeout, is replaced with the fixed network-error text.
                        String errorMsg = t instanceof ResponseThrowable ? ((ResponseThrowable) t).message : "网络异常，请检查网络连接后重试！";
                        // The daily price-change limit message is shown as a toast. Any other
                        // error on the typed-price path is written into the open price dialog so
                        // the seller can correct the price and retry; otherwise it is shown as a
                        // toast. Errors that are not a ResponseThrowable get the
                        // generic network message.
                        if ("今日改价次数已用完".equals(errorMsg)) {
                            Toaster.show(errorMsg);
                        } else {
                            if (modifyType != 2 && modifyPriceDialog != null) {
                                modifyPriceDialog.seterrorMsg(errorMsg);
                            } else {
                                Toaster.show(errorMsg);
                            }
                        }
                    }
                });
    }

    //删除
    public BindingCommand delClick = new BindingCommand(() -> {
        // The dialog opens only when the status is non-null. The cancel button gets the shared res
        // module's dark text colour and a rounded white background.
        if (entity.get().getStatus() != null) {
            new DoubleButtonDialogBuilder(viewModel.getContext())
                    .title("删除商品")
                    .message("确认后，当前商品将会删除")
                    .sureText("删除商品")
                    .cancelText("取消")
                    .setCancelTextColor(R.color.color333333)
                    .setcancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
                    .setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteGoods();
                        }
                    })
                    .build().show();
        }
    });

    /**
     * Deletes by goods number and broadcasts the number under "delete_my_goods". Subscribers
     * handle removing the row, since this item has no list access itself.
     */
    private void deleteGoods() {
        Loading.showLoading(viewModel.getContext());
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", entity.get().getGoodsNo());
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).deleteGoods(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity response) {
                        Loading.stopLoading();
                        Toaster.showShort("删除成功");
                        Messenger.getDefault().send(entity.get().getGoodsNo(), "delete_my_goods");
                    }

                });
    }

    //编辑：先查询游戏信息，确认后重新发布
    public BindingCommand editClick = new BindingCommand(() -> {
        // Editing starts with the game lookup. The actual republish confirmation depends on the
        // status and is decided in getGameInfo().
        getGameInfo();
    });

    //获取游戏信息，按商品状态弹出重新发布确认框
    public void getGameInfo() {
        // Looks up the game by gameId and uses the first entry of the returned list. VERIFY_FAIL
        // and WAIT_PUBLISH ask to republish with a new region choice, and ONESELF_DOWN_STAND warns
        // that the goods will be deleted. Any other status, or an empty status, shows nothing, and
        // an empty list shows the failure toast.
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", entity.get().getGameId());

        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).allGame(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntities) {
                        if (gameEntities != null && gameEntities.size() > 0) {
                            if (!TextUtils.isEmpty(entity.get().getStatus())) {
                                String status = entity.get().getStatus();
                                switch (status) {
                                    case "VERIFY_FAIL":
                                        new DoubleButtonDialogBuilder(viewModel.getContext())
                                                .title("确定要重新发布")
                                                .message("重新发布需要您重新选择区服信息")
                                                .sureText("重新发布")
                                                .cancelText("取消")
                                                .setSureOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (gameEntities != null && gameEntities.size() > 0) {
                                                            getGoodsInfo(gameEntities.get(0));
                                                        }
                                                    }
                                                })
                                                .build().show();
                                        break;
                                    // Seller-removed goods are deleted before republishing.
                                    // getGoodsInfo sees this status and sends them through
                                    // deleteGoodsRelease instead of routing directly.
                                    case "ONESELF_DOWN_STAND":
                                        new DoubleButtonDialogBuilder(viewModel.getContext())
                                                .title("确定要重新发布")
                                                .message("确认后，当前商品将会自动删除")
                                                .sureText("重新发布")
                                                .cancelText("取消")
                                                .setSureOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        getGoodsInfo(gameEntities.get(0));
                                                    }
                                                })
                                                .build().show();
                                        break;
                                    case "WAIT_PUBLISH":
                                        new DoubleButtonDialogBuilder(viewModel.getContext())
                                                .title("确定要重新发布")
                                                .message("重新发布需要您重新选择区服信息")
                                                .sureText("重新发布")
                                                .cancelText("取消")
                                                .setSureOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (gameEntities != null && gameEntities.size() > 0) {
                                                            getGoodsInfo(gameEntities.get(0));
                                                        }
                                                    }
                                                })
                                                .build().show();
                                        break;
                                }
                            }
                        } else {
                            // The failure toast is reached only when the game list is null or
                            // empty. Stopping the loading indicator here closes any indicator
                            // still showing.
                            Loading.stopLoading();
                            Toaster.show("获取游戏信息失败,请稍后再试");
                        }
                    }
                });
    }

    /**
     * Fetches the full goods details to prefill the republish flow. The callback parameter named
     * entity hides the field, so the outer row entity is reached through the qualified
     * GoodsManageFragmentItemViewModel.this.entity.
     */
    public void getGoodsInfo(GameEntity gameEntity) {
        Loading.showLoading(viewModel.getContext());
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", entity.get().getGoodsNo());

        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).goodsGoodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        Loading.stopLoading();
                        if (gameEntity != null && entity != null) {
                            // The status is known to be non-null here, because getGameInfo only
                            // reaches this path after checking that it is not empty.
                            if (GoodsManageFragmentItemViewModel.this.entity.get().getStatus().equals("ONESELF_DOWN_STAND")) {
                                deleteGoodsRelease(gameEntity, entity);
                            } else {
                                // jumpType 5 and the fetched details are passed to the region
                                // picker, together with the row's isXiaomiTransfer flag.
                                ARouter.getInstance().build("/goods/ServerRegionPicker")
                                        .withSerializable("gameEntity", gameEntity)
                                        .withSerializable("jumpType", 5)
                                        .withSerializable("goodsDetailsEntity", entity)
                                        .withBoolean("isXiaomi", GoodsManageFragmentItemViewModel.this.entity.get().isXiaomiTransfer())
                                        .navigation();
                            }
                        } else {
                            // Either the game passed in or the fetched details were null, and both
                            // are required to prefill the republish screen.
                            Toaster.show("获取游戏信息失败,请稍后再试");
                        }
                    }

                });
    }

    /**
     * Deletes the old goods first, then opens the region picker with the same extras as
     * getGoodsInfo plus down=true. The navigation waits for the delete to succeed, so a failed
     * delete never starts a duplicate listing.
     */
    private void deleteGoodsRelease(GameEntity gameEntity, GoodsDetailsEntity entity) {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", GoodsManageFragmentItemViewModel.this.entity.get().getGoodsNo());
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).deleteGoods(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity response) {
                        // The indicator was already stopped in getGoodsInfo's callback. Calling
                        // stop again here is harmless for the shown flow.
                        Loading.stopLoading();
                        ARouter.getInstance().build("/goods/ServerRegionPicker")
                                .withSerializable("gameEntity", gameEntity)
                                .withSerializable("jumpType", 5)
                                .withSerializable("goodsDetailsEntity", entity)
                                .withBoolean("isXiaomi", GoodsManageFragmentItemViewModel.this.entity.get().isXiaomiTransfer())
                                .withBoolean("down", true)
                                .navigation();
                        //发送通知
                        Messenger.getDefault().send(GoodsManageFragmentItemViewModel.this.entity.get().getGoodsNo(), "delete_my_goods");
                    }

                });
    }

    //点击曝光
    public BindingCommand exposureClick = new BindingCommand(() -> {
        //曝光
        if (entity.get() != null) {
            // Logs one of two tracking tags chosen by isConfidenceBuy. The exposure request below
            // is sent either way.
            if (entity.get().isConfidenceBuy()) {
                MonitorHitUtils.clickBurialPoint(viewModel.getContext(), ConstantsTagUtils.GOODS_EXPOSURE_CONFIDENCE_BUY, " APP-Android");
            } else {
                MonitorHitUtils.clickBurialPoint(viewModel.getContext(), ConstantsTagUtils.GOODS_EXPOSURE_NORMAL, " APP-Android");
            }
        }
        addExposure();
    });

    /**
     * Requests extra exposure for the goods. The toast shows the server's message when one is
     * returned, otherwise a default success text.
     */
    private void addExposure() {
        Loading.showLoading(viewModel.getContext());
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", entity.get().getGoodsNo());
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).addExposure(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity response) {
                        Loading.stopLoading();
                        if (!StringUtils.isEmpty(response.getMessage())) {
                            Toaster.showShort(response.getMessage());
                        } else {
                            Toaster.showShort("修改成功");
                        }
                    }

                });
    }

    //点击回收
    public BindingCommand recoveryClick = new BindingCommand(() -> {
        // Logs the recovery tag and then calls the two-argument getGameInfo overload, passing the
        // current entity, not the parameterless edit flow.
        MonitorHitUtils.clickBurialPoint(viewModel.getContext(), ConstantsTagUtils.GO_TO_RECOVERY, "");
        getGameInfo(entity.get().getGameId(), entity.get());
    });

    /**
     * Routes to the merchant game customer-service list with the first matching game, the goods,
     * the goods list visible, and page source 3 with its page name. A null or empty game list
     * returns silently.
     */
    public void getGameInfo(long gameId, GoodsDetailsEntity goodsDetailsEntity) {
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);

        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).allGame(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntities) {
                        if (gameEntities != null && gameEntities.size() > 0) {
                            GameEntity gameEntity = gameEntities.get(0);
                            ARouter.getInstance().build("/msg/MerchantGameCsList")
                                    .withSerializable("gameEntity", gameEntity)
                                    .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
                                    .withBoolean("showGoodList", true)//显示商品列表
                                    .withInt("pageAccessSource", 3)//页面来源
                                    .withString("pageSourceName", "商品管理页")//页面来源名称
                                    .navigation();
                        }
                    }
                });
    }

    //点击联系客服/发布
    public BindingCommand csClick = new BindingCommand(() -> {
        // For drafts waiting to be published, the relabelled button opens the draft detail screen
        // without a status extra. All other statuses open a customer-service chat through getCs.
        if ("WAIT_PUBLISH".equals(entity.get().getStatus())) {
            ARouter.getInstance().build("/goods/" + "WaitReleaseDetails")
                    .withString("goodsNo", entity.get().getGoodsNo())
                    .withLong("gameId", entity.get().getGameId())
                    .withLong("goodsCatalogueId", entity.get().getGoodsCatalogueId())
                    .navigation();
        } else {
            getCs();
        }
    });

    /**
     * Asks the server for a customer-service contact for this goods. WAIT_VERIFY and VERIFY_FAIL
     * add linkType AUDITFAILED so the contact matches an audit problem; other statuses omit
     * linkType.
     */
    public void getCs() {
        Loading.showLoading(viewModel.getContext());
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();

        action.put("goodsNo", entity.get().getGoodsNo());
        action.put("goodsCatalogueId", entity.get().getGoodsCatalogueId());
        action.put("gameId", entity.get().getGameId());
        if ("WAIT_VERIFY".equals(entity.get().getStatus()) || "VERIFY_FAIL".equals(entity.get().getStatus())) {
            action.put("linkType", "AUDITFAILED");
        }
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).getConsultProductCsV2(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        Loading.stopLoading();
                        // A null response means no agent is on duty, so a toast is shown and no
                        // chat is opened.
                        if (entity == null) {
                            Toaster.showShort("暂无值班客服");
                            return;
                        }
                        // A non-empty group id opens a group chat. Otherwise a private chat opens
                        // with the returned user id, and the row's goods number is passed as
                        // preset consult text.
                        if (StringUtils.isNotEmpty(entity.getGroupId())) {
                            //跳转群聊
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.GROUP, entity.getGroupId());
                        } else {
                            //跳转单聊
                            final UserInfo userInfo = new UserInfo(entity.getId(), entity.getNickname(), entity.getHeadImage() == null ? null : Uri.parse(entity.getHeadImage()));
                            // The user's name and avatar are cached before routing so the chat
                            // header can show them at once. The avatar Uri stays null when no head
                            // image is returned.
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            // Builds two lines of consult text, the consult type and then the
                            // goods number, and passes them to the chat in a Bundle under
                            // "consultContent".
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("咨询类型：我的商品").append("\n");
                            stringBuffer.append("商品编号：").append(GoodsManageFragmentItemViewModel.this.entity.get().getGoodsNo());
                            Bundle bundle = new Bundle();
                            bundle.putString("consultContent", stringBuffer.toString());
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.PRIVATE, entity.getId(), bundle);
                        }
                    }

                });

    }
}
