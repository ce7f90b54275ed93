/*
 * Runs the seller's screen for one of their own goods: initParam stores the goods number, game and
 * catalogue ids, getGoodsInfo loads details into goodsDetails, and layout-bound commands start the
 * actions. Each action puts goodsNo and related ids into a CommonRequest action map and sends it
 * through RetrofitClient, handling the reply in an ApiDisposableObserver. Status, price and delete
 * actions broadcast the goods number through Messenger, and most then reload details. A
 * confidence-buy path creates a service order, shows a cashier dialog with a countdown and pays
 * through the Alipay wrapper; a share path fetches details, then a share code.
 */
package com.evsatro.goods.ui.activity.manage;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.ShareCodeEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.dialog.ModifyPriceDialog;
import com.evsatro.goods.dialog.ShareGoodsView;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.CreateServiceOrderEntity;
import com.evsatro.goods.entity.ExposureEntity;
import com.evsatro.launch.base.LaunchApiService;
import com.evsatro.res.R;
import com.evsatro.res.dialog.BottomButtonDialogConfidenceBuilder;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.ServicePayDialog;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Relies on BaseViewModel for getContext, getActivity, getLifecycleProvider and finish, which the
 * dialogs, requests and exit paths below all use.
 */
public class SellerGoodsDetailsViewModel extends BaseViewModel {
    /**
     * Key for nearly every request here; set by initParam, copied to the clipboard by copy, and
     * sent as the payload of the Messenger broadcasts.
     */
    public ObservableField<String> goodsNo = new ObservableField<>();
    public ObservableField<Integer> layoutVisibility = new ObservableField<>();//详情布局显示
    public ObservableField<Integer> onStandVisibility = new ObservableField<>();//上架显示
    public ObservableField<Integer> downStandVisibility = new ObservableField<>();//下架显示
    public ObservableField<Integer> modPriceVisibility = new ObservableField<>();//改价显示
    public ObservableField<Integer> delGoodsVisibility = new ObservableField<>();//删除显示
    public ObservableField<Integer> editGoodsVisibility = new ObservableField<>();//编辑显示
    public ObservableField<Integer> exposureVisibility = new ObservableField<>();//曝光显示
    public ObservableField<Integer> remarkVisibility = new ObservableField<>();//审核结果显示
    public ObservableField<String> remarkText = new ObservableField<>();//审核结果
    /**
     * Fired with no payload after a successful payment and when the user confirms leaving the
     * cashier dialog, so observers can reload.
     */
    public SingleLiveEvent refreshPage = new SingleLiveEvent<>();
    /**
     * Selects the doPay branch: true creates a new service order and opens the cashier, false pays
     * the order number already in the details.
     */
    public ObservableField<Boolean> confidenceBuyStatus = new ObservableField<>();//是否是安心买商品
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Holds one-shot UI events; loading receives an empty string after details load and the error
     * text when they fail.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> loading = new SingleLiveEvent<>();
    }

    /**
     * gameId and goodsCatalogueId come only from initParam and stay 0 until it runs; gameId goes
     * to updatePrice, getGameInfo, getCs and share, and the catalogue id to updatePrice and getCs.
     */
    private long gameId;
    private long goodsCatalogueId;
    /**
     * Latest details from getGoodsInfo; several commands null-check it because they can run before
     * the first load finishes.
     */
    public ObservableField<GoodsDetailsEntity> goodsDetails = new ObservableField<>();
    /**
     * Replaced on each modPriceClick; updatePrice's callbacks dismiss it or write errors into it,
     * and the price only reaches updatePrice through this dialog's listener.
     */
    private ModifyPriceDialog modifyPriceDialog;
    /**
     * Set by showCashierDeskDialog; doAliPay null-checks it because doPay's non-confidence branch
     * pays without ever opening the cashier.
     */
    private ServicePayDialog servicePayDialog;

    //复制
    public BindingCommand copy = new BindingCommand(() -> {
        // Copies goodsNo as plain text with a null label, then confirms with a short toast.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, goodsNo.get());
        cm.setPrimaryClip(mClipData);
        Toaster.showShort("已复制");
    });

    //上架
    public BindingCommand onStandClick = new BindingCommand(() -> updateStatus("ON_STAND",false));

    //下架
    public BindingCommand downStandClick = new BindingCommand(() -> limitCheck());

    //改价
    public BindingCommand modPriceClick = new BindingCommand(() -> {
        // A fresh dialog each time, fed the current details; its listener passes the entered price
        // string on to updatePrice.
        modifyPriceDialog = new ModifyPriceDialog(getContext(), getActivity());
        modifyPriceDialog.setListener(s -> updatePrice(s));
        modifyPriceDialog.setGoodsDetailsEntity(goodsDetails.get());
        modifyPriceDialog.show();
    });

    //删除
    public BindingCommand delClick = new BindingCommand(() -> new DoubleButtonDialogBuilder(getContext())
            .title("确定删除商品")
            .message("确认后，当前商品将会删除")
            .cancelText("取消").setCancelTextColor(R.color.color333333).setcancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
            .sureText("删除商品")
            .setSureOnClickListener(v -> {
                // Loading starts here and is stopped in deleteGoods' success callback just before
                // the page finishes.
                Loading.showLoading(getContext());
                deleteGoods();
            }).build().show());

    //编辑
    public BindingCommand editClick = new BindingCommand(() -> {
        // Editing depends on the game list and the item's current status, so getGameInfo decides
        // which republish dialog, if any, appears.
        getGameInfo();
    });

    //提升曝光
    public BindingCommand exposureClick = new BindingCommand(() -> {
        // The tracking tag depends on whether the item is confidence-buy; tracking is skipped when
        // details are not loaded, but addExposure runs either way.
        if(goodsDetails.get() !=null){
            if(goodsDetails.get().isConfidenceBuy()){
                MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.GOODS_EXPOSURE_CONFIDENCE_BUY, " APP-Android");
            }else {
                MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.GOODS_EXPOSURE_NORMAL, " APP-Android");
            }
        }
        addExposure();
    });

    //安全保障
    public BindingCommand safeguard = new BindingCommand(() -> ARouter.getInstance().build("/other/H5Web")
            .withString("title", "安全保障")
            .withString("url", "https://m.market.example/home/single/safeguard")
            .navigation());

    /**
     * Opens the confidence rights page with the current title and goods number, each falling back
     * to an empty string when details or the value are missing; this local goodsNo shadows the
     * field.
     */
    public BindingCommand openBuyWithConfidence = new BindingCommand(()->{
        String title = "";
        String goodsNo = "";
        if(goodsDetails != null && goodsDetails.get()!= null){
            title = StringUtils.isNotEmpty(goodsDetails.get().getTitle()) ? goodsDetails.get().getTitle() : "";
            goodsNo = StringUtils.isNotEmpty(goodsDetails.get().getGoodsNo()) ? goodsDetails.get().getGoodsNo() : "";
        }
        ARouter.getInstance().build("/other/confidence_rights")
                .withString("title", title)
                .withString("goodsNo", goodsNo)
                .navigation();
    });

    //在线客服
    public BindingCommand csClick = new BindingCommand(() -> getCs());

    //继续支付
    public BindingCommand doPay = new BindingCommand(() -> {
        // The true branch creates a fresh confidence-buy service order and shows the cashier; the
        // false branch pays the service order number already in the details on the ALIPAY channel,
        // skipping the cashier.
        if(confidenceBuyStatus != null){
            //安心买流程
            if(confidenceBuyStatus.get()){
                //创建新的安心买客服订单
                createdServiceOrder(goodsNo.get());
            }else {
                paymentPay("ALIPAY", goodsDetails.get().getConfidenceBuyModule().serviceOrderNo,goodsNo.get());
            }
        }
    });

    public SellerGoodsDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * Must run before any command or request, since each reads these ids and goodsNo; setting the
     * observable also updates views bound to the number.
     */
    public void initParam(long gameId, long goodsCatalogueId, String goodsNo) {
        this.gameId = gameId;
        this.goodsCatalogueId = goodsCatalogueId;
        this.goodsNo.set(goodsNo);
    }

    /**
     * Stops any loading overlay in both callbacks, which is why updateStatus and updatePrice can
     * start loading and then end their success path by calling this.
     */
    public void getGoodsInfo() {
        Map<String, Object> map = new HashMap<>();
        MLog.e("goodsNo====="+goodsNo.get());
        map.put("goodsNo", goodsNo.get());
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .goodsGoodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity result) {
                        Loading.stopLoading();
                        // A null body counts as failure, so observers see the same error path as a
                        // failed request.
                        if(result != null){
                            goodsDetails.set(result);
                            uc.loading.setValue("");
                        }else {
                            uc.loading.setValue("获取商品信息失败，请稍后再试！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        String errorMsg;
                        // Server errors carry their own message; any other throwable is reported
                        // as a network problem.
                        if (e instanceof ResponseThrowable) {
                            errorMsg = ((ResponseThrowable) e).message;
                        } else {
                            errorMsg = "网络异常，请检查网络连接后重试！";
                        }
                        uc.loading.setValue(errorMsg);
                    }
                });
    }

    //限制性检查
    public void limitCheck(){
        Map<String, Object> map = new HashMap<>();
        // The limit key asks whether this user may take goods down; a false result leaves the page
        // unchanged with no message.
        map.put("userBizLimited", "GOODS_FORCE_DOWN_STAND");
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .limitCheck(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean b) {
                        if(b){
                            BottomButtonDialogConfidenceBuilder bottomButtonDialogConfidenceBuilder = new BottomButtonDialogConfidenceBuilder(getContext());
                            bottomButtonDialogConfidenceBuilder.title("下架商品");
                            bottomButtonDialogConfidenceBuilder.message("确认后，当前商品将会下架");
                            bottomButtonDialogConfidenceBuilder.sureText("下架商品");
                            bottomButtonDialogConfidenceBuilder.cancelText("取消");
                            // Only confidence-buy goods show the extra confidence option; the
                            // dialog's callback hands its refund boolean to updateStatus.
                            if(goodsDetails.get()!= null && goodsDetails.get().isConfidenceBuy()){
                                bottomButtonDialogConfidenceBuilder.setConfidenceViewVisibility(true);
                            }
                            bottomButtonDialogConfidenceBuilder.setSureOnClickListener((BottomButtonDialogConfidenceBuilder.OnSureBtnListener) refund -> updateStatus("ONESELF_DOWN_STAND",refund));
                            bottomButtonDialogConfidenceBuilder.build().show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Leaves error handling to the base observer, so a failed check shows no
                        // dialog.
                        super.onError(e);
                    }
                });
    }

    /**
     * Called with ON_STAND or ONESELF_DOWN_STAND; the loading shown here is stopped by the
     * getGoodsInfo call at the end of the success path.
     */
    private void updateStatus(String status, boolean refund) {
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo.get());
        map.put("status", status);
        // refundFeelRelieved is sent only when delisting a confidence-buy item; for example,
        // refund=true from the limitCheck dialog on such an item gives a map of goodsNo, status
        // and refundFeelRelieved=true, while relisting omits the key.
        if("ONESELF_DOWN_STAND".equals(status) && goodsDetails.get() != null && goodsDetails.get().isConfidenceBuy()){
            map.put("refundFeelRelieved",refund);
        }
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .updateStatus(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        // Each status broadcasts the goods number on its own Messenger token so
                        // list screens elsewhere can move or refresh the item.
                        if("ONESELF_DOWN_STAND".equals(status)){
                            Toaster.showShort("下架成功");
                            Messenger.getDefault().send(goodsNo.get(), "down_my_goods");
                        }
                        if("ON_STAND".equals(status)){
                            Toaster.showShort("上架成功");
                            Messenger.getDefault().send(goodsNo.get(), "up_my_goods");

                        }
                        // Reloads details so the page reflects the new status, and stops the
                        // loading started above.
                        getGoodsInfo();
                    }
                });
    }

    /**
     * The price goes to the server exactly as the string typed into the dialog, together with both
     * ids and goodsNo.
     */
    private void updatePrice(final String price) {
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", goodsCatalogueId);
        map.put("goodsNo", goodsNo.get());
        map.put("price", price);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .updatePrice(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        Loading.stopLoading();
                        // Both this dismiss and the error path below need modifyPriceDialog, which
                        // modPriceClick creates before its listener can call updatePrice.
                        modifyPriceDialog.dismiss();
                        Toaster.showShort("修改成功");
                        // Broadcasts a JSON string such as {"price":"99","goodsNo":"A1"} on the
                        // change_price token; a JSON failure is swallowed so the toast and refresh
                        // still happen.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("price",price);
                            jsonObject.put("goodsNo",goodsNo.get());
                            Messenger.getDefault().send(jsonObject.toString(), "change_price");
                        } catch (Exception e) {
                        }
                        getGoodsInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        String errorMsg;
                        if (e instanceof ResponseThrowable) {
                            errorMsg = ((ResponseThrowable) e).message;
                        } else {
                            errorMsg = "网络异常，请检查网络连接后重试！";
                        }
                        // The error is written into the still-open dialog so the seller can change
                        // the price and submit again.
                        modifyPriceDialog.seterrorMsg(errorMsg);
                    }
                });
    }

    //删除
    private void deleteGoods() {
        // Deletes by the field goodsNo; the delete_my_goods broadcast lets list screens drop the
        // item before this page finishes.
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo.get());
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .deleteGoods(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        Loading.stopLoading();
                        Messenger.getDefault().send(goodsNo.get(), "delete_my_goods");
                        Toaster.showShort("删除成功");
                        finish();

                    }
                });
    }

    /**
     * Expects goodsDetails to be loaded, because the result handler reads its status; only the
     * first game in the returned list is used.
     */
    public void getGameInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .allGame(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> result) {
                        if (result != null && result.size() > 0) {
                            // An empty status ends here silently; statuses other than the three
                            // cases below also fall through with no dialog.
                            if (TextUtils.isEmpty(goodsDetails.get().getStatus())){
                                return;
                            }
                            switch (goodsDetails.get().getStatus()){

                                //下架
                                case "ONESELF_DOWN_STAND":
                                     // A self-delisted item must be deleted before republishing,
                                     // so confirming hands the first game to deleteGoodsRelease.
                                     new DoubleButtonDialogBuilder( getContext())
                                            .title("确定要重新发布")
                                            .message("确认后，当前商品将会自动删除")
                                            .sureText("重新发布")
                                            .cancelText("取消")
                                            .setSureOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    deleteGoodsRelease(result.get(0));
                                                }
                                            }).build()
                                            .show();
                                    break;
                                //审核失败
                                case "VERIFY_FAIL":
                                    // A failed-review item goes straight to the region picker with
                                    // the existing details, jumpType 5 and the transfer flag;
                                    // nothing is deleted.
                                    new DoubleButtonDialogBuilder(getContext())
                                            .title("确定要重新发布")
                                            .message("重新发布需要您重新选择区服信息")
                                            .sureText("重新发布")
                                            .cancelText("取消")
                                            .setSureOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ARouter.getInstance()
                                                            .build("/goods/ServerRegionPicker")
                                                            .withSerializable("gameEntity", result.get(0))
                                                            .withSerializable("jumpType", 5)
                                                            .withSerializable("goodsDetailsEntity", goodsDetails.get())
                                                            .withBoolean("isXiaomi",goodsDetails.get().isXiaomiTransfer())
                                                            .navigation();
                                                }
                                            }).build().show();
                                    break;
                                //待发布
                                case "WAIT_PUBLISH":
                                    // Same route and extras as the review-failure case; the item
                                    // is kept.
                                    new DoubleButtonDialogBuilder(getContext())
                                            .title("确定要重新发布")
                                            .message("重新发布需要您重新选择区服信息")
                                            .sureText("重新发布")
                                            .cancelText("取消")
                                            .setSureOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ARouter.getInstance().build("/goods/ServerRegionPicker")
                                                            .withSerializable("gameEntity", result.get(0))
                                                            .withSerializable("jumpType", 5)
                                                            .withSerializable("goodsDetailsEntity", goodsDetails.get())
                                                            .withBoolean("isXiaomi",goodsDetails.get().isXiaomiTransfer())
                                                            .navigation();
                                                }
                                            }).build().show();
                                    break;
                            }
                        } else {
                            // A null or empty game list ends with a toast and stops any loading
                            // overlay.
                            Loading.stopLoading();
                            Toaster.show("获取游戏信息失败,请稍后再试");
                        }
                    }
                });
    }

    /**
     * Reads the goods number from the details rather than the field; only this route adds
     * down=true to the region picker extras.
     */
    private void deleteGoodsRelease(GameEntity gameEntity){
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsDetails.get().getGoodsNo());
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .deleteGoods(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        Loading.stopLoading();
                        ARouter.getInstance()
                                .build("/goods/ServerRegionPicker")
                                .withSerializable("gameEntity", gameEntity)
                                .withSerializable("jumpType", 5)
                                .withSerializable("goodsDetailsEntity", goodsDetails.get())
                                .withBoolean("isXiaomi",goodsDetails.get().isXiaomiTransfer())
                                .withBoolean("down",true)
                                .navigation();
                        // Broadcasts the deleted number so list screens drop it, then closes this
                        // page after the picker has been launched.
                        Messenger.getDefault().send(goodsDetails.get().getGoodsNo(), "delete_my_goods");
                        finish();
                    }
                });
    }

    //提升曝光
    private void addExposure() {
        // Shows loading; the callback stops it and shows the server message, or a default success
        // toast when that message is empty.
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo.get());
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .addExposure(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        Loading.stopLoading();
                        if(StringUtils.isEmpty(result.getMessage())){
                            Toaster.showShort("修改成功");
                        }else {
                            Toaster.showShort(result.getMessage());
                        }
                    }
                });
    }

    //在线客服
    public void getCs() {
        // Looks up a customer-service agent for this item with the AUDITFAILED link type; a null
        // result means none is on duty.
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo.get());
        map.put("goodsCatalogueId", goodsCatalogueId);
        map.put("gameId", gameId);
        map.put("linkType", "AUDITFAILED");
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .getConsultProductCsV2(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        Loading.stopLoading();
                        if (result == null) {
                            Toaster.showShort("暂无值班客服");
                        } else {
                            // The avatar URI stays null when no head image is given; refreshing
                            // the user cache first lets the conversation show the agent's name and
                            // avatar.
                            Uri uri = result.getHeadImage() == null ? null : Uri.parse(result.getHeadImage());
                            UserInfo userInfo = new UserInfo(result.getId(), result.getNickname(), uri);
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            // Prefills the chat with the consult type and goods number, passed
                            // through the bundle when opening the private conversation.
                            StringBuffer buffer = new StringBuffer("咨询类型：我的商品\n商品编号：")
                                    .append(goodsNo.get());
                            Bundle bundle = new Bundle();
                            bundle.putString("consultContent", buffer.toString());
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, result.getId(), bundle);
                        }
                    }
                });
    }

    /**
     * 安心买创建订单
     * @param goodsNo
     */
    public void createdServiceOrder(String goodsNo){
        // serviceType is added, as an empty string when null, only when the details carry a
        // confidence-buy module; the returned order then feeds the cashier dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo",goodsNo);
        if(goodsDetails != null && goodsDetails.get().getConfidenceBuyModule() != null){
            map.put("serviceType",goodsDetails.get().getConfidenceBuyModule().getServiceType() == null ? "" : goodsDetails.get().getConfidenceBuyModule().getServiceType());
        }
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .createServiceOrder(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CreateServiceOrderEntity>() {
                    @Override
                    public void onResult(CreateServiceOrderEntity result) {
                        Loading.stopLoading();
                        showCashierDeskDialog(goodsNo, result);
                    }
                });
    }

    /**显示收银台*/
    private void showCashierDeskDialog(String goodsNo, CreateServiceOrderEntity result) {
        // Stays -1 when the order has no payment deadline, and that value goes to the dialog as
        // its countdown.
        int countDownTime = -1;
        //交易时间
        long currentTime =  DateUtils.dateToStamp(result.getNowTime());
        // An order whose deadline is already past shows a timeout toast and no dialog.
        if (!StringUtils.isEmpty(result.getPayEndTime())){
            // The countdown is the remaining time in seconds: now 10:00:00 and deadline 10:15:00
            // give 900000 ms, which after the int cast and division by 1000 becomes 900.
            long endTime = DateUtils.dateToStamp(result.getPayEndTime());
            if (currentTime > endTime){
                Toaster.showShort("订单支付超时，请重新下单");
                return;
            }
            //将毫秒转为秒
            countDownTime= (int)(endTime - currentTime) / 1000;
        }
        // The last two settings come from the confidence-buy module: the share-new-user switch
        // falls back to false and serviceType to null when details or module are missing.
        servicePayDialog = new ServicePayDialog(getContext(), countDownTime, goodsNo,result.getServiceOrderNo(),goodsDetails !=null && goodsDetails.get() !=null && goodsDetails.get().getConfidenceBuyModule() != null && goodsDetails.get().getConfidenceBuyModule().isShareNewUserSwitch(),goodsDetails !=null && goodsDetails.get() !=null && goodsDetails.get().getConfidenceBuyModule() != null ? goodsDetails.get().getConfidenceBuyModule().getServiceType() : null, new ServicePayDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickClose() {
                // Closing asks for confirmation; only the cancel button has a listener here, and
                // it dismisses the cashier and fires refreshPage.
                new DoubleButtonDialogBuilder(getContext())
                        .title("确定要取消支付吗？")
                        .message("退出可能导致支付失败，确认退出吗？")
                        .cancelText("确定退出")
                        .setCancelOnClickListener(v -> {
                            servicePayDialog.dismiss();
                            refreshPage.call();
                        })
                        .sureText("容我想想").build().show();
            }

            @Override
            public void clickPay(String payType) {
                // Pays the order just created on the channel chosen in the dialog.
                paymentPay(payType,result.getServiceOrderNo(),goodsNo);
            }

            @Override
            public void timeOut() {
                // The dialog's countdown reaching zero closes it with a timeout toast.
                servicePayDialog.dismiss();
                Toaster.showShort("支付超时，请发起订单！");
            }

            @Override
            public void payFinsh() {
                if (servicePayDialog != null) {
                    servicePayDialog.dismiss();
                }
            }

            @Override
            public void toDetail() {
                // Opens the service order detail by the order's id, then closes the cashier.
                ARouter.getInstance().build("/order/ServiceOrderDetail").withString("id", result.getId()).navigation();
                if (servicePayDialog != null) {
                    servicePayDialog.dismiss();
                }
            }

            @Override
            public void toConsultionProblem() {
                // Records a tracking hit, opens the consultation page for this goods number, and
                // closes the cashier.
                MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.CONFIDENCE_BUY_CONSULT_REPLY, "");
                ARouter.getInstance().build("/other/consultation_me_detail")
                        .withString("goodsNo", goodsNo)
                        .navigation();
                if (servicePayDialog != null) {
                    servicePayDialog.dismiss();
                }
            }
        });
        servicePayDialog.show();
    }

    /**支付*/
    public void paymentPay(String payType,String orderNo,String goodsNo){
        // Asks the server for a pay URL for the confidence-buy scene on the given channel; the URL
        // always goes to doAliPay, whatever payType was.
        Loading.showLoading(getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("businessScene","CONFIDENCE_BUY");
        params.put("orderNo",orderNo);
        params.put("payChannel",payType);
        params.put("payClient","APP");
        params.put("returnUrl","https://m.market.example/linkType");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(params);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .paymentPay(commonRequest)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity result) {
                        Loading.stopLoading();
                        doAliPay(result.getPayUrl(),goodsNo);
                    }
                });
    }

    private void doAliPay(String payUrl,String goodsNo){
            // On success the cashier moves to state 2, refreshPage fires and pay_success
            // broadcasts the goods number; while processing it moves to state 1 and a toast tells
            // the user to check the order later.
            new Alipay(getContext(), payUrl, new Alipay.AlipayResultCallBack() {

                @Override
                public void onSuccess() {
                    if (servicePayDialog != null) {
                        servicePayDialog.setState(2);
                    }
                    Toaster.show("支付成功");
                    refreshPage.call();
                    Messenger.getDefault().send(goodsNo, "pay_success");

                }

                @Override
                public void onDealing() {
                    if (servicePayDialog != null) {
                        servicePayDialog.setState(1);
                    }
                    Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
                }

                @Override
                public void onError(int error) {
                    if (servicePayDialog != null) {
                        servicePayDialog.dismiss();
                    }
                    // The cashier is dismissed first; codes 1, 2 and 3 map to parse, payment and
                    // network failure toasts, and any other code shows a generic error.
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
                }

                @Override
                public void onCancel() {
                    // Cancelling only shows a toast and does not dismiss the cashier.
                    Toaster.show("支付取消");
                }
            }).doPay();
    }

    /**富文本详情*/
    public void richTextDetails(int type) {
        // type is sent as the id; on a non-null result 44 gives the no-stock compensation
        // agreement title and any other value the fast-sell agreement title before opening the
        // rich text page.
        CommonRequest request = new CommonRequest();
        Map<String, Object> params = new HashMap<>();
        params.put("id", type);
        request.setAction(params);
        RetrofitClient.getInstance().create(LaunchApiService.class)
                .bargainRule(request)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity result) {
                        Loading.stopLoading();
                        if (result != null) {
                            result.setTitle(type == 44 ? "无货赔付卖家协议" : "极速卖卖家协议");
                            ARouter.getInstance().build("/other/RichText").withSerializable("entity", result).navigation();
                        }
                    }
                });
    }

    /**
     * Failures are ignored; postValue lets the result arrive off the main thread for observers of
     * exposureNumber.
     */
    public void getExposureNumber(){
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .getExposureNumber()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ExposureEntity>() {
                    @Override
                    public void onResult(ExposureEntity result) {
                        exposureNumber.postValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Package-visible holder for the latest exposure count, filled only by getExposureNumber.
     */
    MutableLiveData<ExposureEntity> exposureNumber = new MutableLiveData<>();

    boolean shotTypeChange = false;

    /**
     * Fetches details through a different endpoint than getGoodsInfo and stores them in
     * goodsDetailsEntity before requesting the share code, so the two calls must run in this
     * order; a null body goes to the empty onError and sharing stops silently.
     */
    public void share(){
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo.get());
        map.put("gameId", gameId);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        if (entity == null) {
                            onError(new Throwable("数据异常，请联系管理员。"));
                            return;
                        }
                        goodsDetailsEntity = entity;
                        getShareCode();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Written only by share and read only by getShareCode's success path.
     */
    private GoodsDetailsEntity goodsDetailsEntity;

    private void getShareCode() {
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo.get());
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .getShareCode(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ShareCodeEntity>() {
                    @Override
                    public void onResult(ShareCodeEntity shareCodeEntity) {
                        // A missing or empty code ends silently through the empty onError;
                        // otherwise the share view gets the code and the details saved by share.
                        if(shareCodeEntity==null|| StringUtils.isEmpty(shareCodeEntity.getShareCode())){
                            onError(new Throwable("数据异常，请联系管理员。"));
                            return;
                        }
                        ShareGoodsView shareGoodsView = new ShareGoodsView(getContext(), getActivity(), false,shareCodeEntity.getShareCode());
                        shareGoodsView.setGoodsDetailsEntity(goodsDetailsEntity);
                        shareGoodsView.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

}
