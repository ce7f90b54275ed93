/*
 * Drives the detail screen for a goods listing that is waiting to be published: it loads the
 * listing by goods number, copies or deletes it, and lets the seller retry account sign-in so the
 * listing can be released. Sign-in starts in signUp, which opens a CsSignUpDialog whose callbacks
 * hand control to follow-up dialogs (QR code, SMS code, script-driven QR or SMS) or to an
 * in-WebView VASDK verification; the captcha and result listeners of that verification open more
 * dialogs and report the outcome to the server. Every dialog is held in a field so closeAllDialog
 * can dismiss them together, and most exit paths end by reloading the listing through
 * getGoodsInfo. The isCommit flag decides whether a verifier result is reported or discarded, and
 * onDestroy cancels any running verifier. A second flow pays for the confidence-buy service: doPay
 * either creates a service order and shows a cashier dialog or pays an existing order, then hands
 * the payment URL to Alipay.
 */
package com.evsatro.goods.ui.activity.manage.waitRelease;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BindQrCodeUrlEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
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
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.CreateServiceOrderEntity;
import com.evsatro.goods.entity.ExposureEntity;
import com.evsatro.goods.entity.ScriptTaskEntity;
import com.evsatro.goods.ui.view.dialog.AccountPwdDialog;
import com.evsatro.goods.ui.view.dialog.CsSignUpDialog;
import com.evsatro.goods.ui.view.dialog.PanZhiQrCodeDialog;
import com.evsatro.goods.ui.view.dialog.ReleaseLoading;
import com.evsatro.goods.ui.view.dialog.ShutdownDialog;
import com.evsatro.goods.ui.view.dialog.XiaoSuanSmsCodeDialog;
import com.evsatro.goods.ui.view.dialog.mihoyo.XiaoSuanSDKSmsCodeDialog;
import com.evsatro.goods.ui.view.dialog.you.YouQrCodeDialog;
import com.evsatro.goods.ui.view.dialog.you.YouSmsCodeDialog;
import com.evsatro.launch.base.LaunchApiService;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.ServicePayDialog;
import com.galtator.vasdk.VASDK;
import com.galtator.vasdk.listeners.CaptchaController;
import com.galtator.vasdk.listeners.OnCaptchaResultListener;
import com.galtator.vasdk.listeners.OnVAResultListener;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the listener interface of each sign-in dialog it opens and passes itself to them, so
 * every dialog outcome comes back to the callbacks below. gameId and goodsCatalogueId must be set
 * through initParam before getCs or getGameInfo run, because those requests send the fields
 * directly.
 */
public class WaitReleaseDetailsViewModel extends BaseViewModel implements CsSignUpDialog.OnCsSignUpDialogListener,
        PanZhiQrCodeDialog.OnPanZhiQrCodeDialogListener,
        XiaoSuanSmsCodeDialog.OnSmsCodeDialogListener,
        ReleaseLoading.ReleaseLoadingListener,
        XiaoSuanSDKSmsCodeDialog.XiaoSuanSDKSmsCodeDialogListener,
        YouQrCodeDialog.OnYouQrCodeDialogListener,
        YouSmsCodeDialog.OnSmsCodeDialogListener {
    /**
     * Goods number of the listing on screen; it keys the detail, delete and customer-service
     * requests, is copied to the clipboard, and is the payload of the Messenger broadcasts sent
     * from this class.
     */
    public ObservableField<String> goodsNo = new ObservableField<>();
    public ObservableField<String> operationText = new ObservableField<>();
    /**
     * Fired with call() after a successful Alipay payment and when the user confirms leaving the
     * cashier dialog, so the observing page can reload.
     */
    public SingleLiveEvent refreshPage = new SingleLiveEvent();
    /**
     * Read by doPay: true creates a new service order and shows the cashier dialog, false pays the
     * order number already stored on the listing's confidence-buy module.
     */
    public ObservableField<Boolean> confidenceBuyStatus = new ObservableField<>();

    //UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Latest listing loaded by getGoodsInfo. operationClick, signUp, getCs, doPay and the SMS
     * dialogs read it through get() and expect it to be set, so a successful getGoodsInfo must
     * come before those actions.
     */
    public ObservableField<GoodsDetailsEntity> goodsDetails = new ObservableField<>();
    /**
     * Set only by initParam; sent by getGameInfo and getCs and passed to ShutdownDialog. signUp
     * does not use it and takes the game id from goodsDetails instead.
     */
    private long gameId;
    private long goodsCatalogueId;

    public WaitReleaseDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * Stores the ids and the goods number that the later requests send; the view calls this before
     * getGoodsInfo so the detail request has a goods number.
     */
    public void initParam(long gameId, long goodsCatalogueId, String goodsNo) {
        this.gameId = gameId;
        this.goodsCatalogueId = goodsCatalogueId;
        this.goodsNo.set(goodsNo);
    }

    /**
     * loading carries the outcome of getGoodsInfo to the view: an empty string on success,
     * otherwise the message to show.
     */
    public class UIChangeObservable {
        public SingleLiveEvent loading = new SingleLiveEvent();

    }

    /**
     * 获取商品详情信息
     */
    public void getGoodsInfo() {
        // Sends the goods number as the action map of a CommonRequest. The call is composed with
        // the lifecycle binding and the shared scheduler and exception transformers before
        // subscribing; every request in this class repeats that chain.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo.get());
        CommonRequest entity = new CommonRequest();
        entity.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .goodsGoodsDetails(entity)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity response) {
                        // Callers that showed Loading before requesting, such as onNone and the
                        // SMS and QR callbacks, rely on these two callbacks to stop it.
                        Loading.stopLoading();
                        if (response != null) {
                            goodsDetails.set(response);
                            // An empty string tells the view the load succeeded; any non-empty
                            // value is shown as the failure message.
                            uc.loading.setValue("");
                        } else {
                            uc.loading.setValue("获取商品信息失败，请稍后再试！");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Loading.stopLoading();
                        String tip = "网络异常，请检查网络连接后重试！";
                        // A ResponseThrowable carries the server's own message, which replaces the
                        // generic network text; any other throwable keeps the generic text.
                        if (throwable instanceof ResponseThrowable) {
                            tip = ((ResponseThrowable) throwable).message;
                        }
                        uc.loading.setValue(tip);
                    }
                });
    }

    //跳转到指定小程序
    public BindingCommand JumpWeChatBind = new BindingCommand(() -> {
        getBindingQrCodeUrl();
    });


    /**
     * Fetches a ticket and opens the WeChat mini program with it; a null response does nothing, so
     * the user gets no feedback in that case.
     */
    public void getBindingQrCodeUrl() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getBindingQrCodeUrl()
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BindQrCodeUrlEntity>() {
                    @Override
                    public void onResult(BindQrCodeUrlEntity response) {
                        if (response != null) {
                            PanZhiUtils.JumpWeChatProgram(getActivity(), response.getTicket());
                        }
                    }
                });
    }

    /**
     * 复制编号
     */
    public BindingCommand copy = new BindingCommand<>(() -> {
        // Puts the goods number on the system clipboard as a plain-text clip with no label, then
        // confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, goodsNo.get());
        clipboard.setPrimaryClip(clip);
        Toaster.showShort("已复制");
    });

    /**
     * 删除商品
     */
    public BindingCommand delClick = new BindingCommand<>(() -> {
        // Deleting always goes through this confirmation; deleteGoods runs only from its sure
        // button.
        new DoubleButtonDialogBuilder(getContext())
                .title("删除商品")
                .message("确定要删除当前商品吗？")
                .cancelText("取消")
                .sureText("确定")
                .setSureOnClickListener(view -> deleteGoods())
                .build().show();
    });

    /*
     * 删除商品
     * */
    private void deleteGoods() {
        // Shows Loading, asks the server to delete this goods number, then broadcasts the number
        // on the delete_my_goods token so other screens can drop it, and closes this screen. Only
        // the success callback is handled here.
        Loading.showLoading(getContext());
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo.get());
        commonRequest.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .deleteGoods(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity response) {
                        Loading.stopLoading();
                        Messenger.getDefault().send(goodsNo.get(), "delete_my_goods");
                        Toaster.showShort("已删除");
                        finish();
                    }
                });
    }

    /**
     * 打开保障权益
     */
    public BindingCommand openBuyWithConfidence = new BindingCommand<>(() -> {
        // The local goodsNo shadows the field and is read from the loaded listing, not from
        // initParam. Both values fall back to empty strings when the listing is not loaded or the
        // field is empty, so the route always receives both extras.
        String title = "";
        String goodsNo = "";
        if (goodsDetails != null && goodsDetails.get() != null) {
            if (StringUtils.isNotEmpty(goodsDetails.get().getTitle())) {
                title = goodsDetails.get().getTitle();
            }
            if (StringUtils.isNotEmpty(goodsDetails.get().getGoodsNo())) {
                goodsNo = goodsDetails.get().getGoodsNo();
            }
        }
        // 当前商品标题  编号
        ARouter.getInstance().build("/other/confidence_rights")
                .withString("title", title)
                .withString("goodsNo", goodsNo)
                .navigation();

    });


    /**
     * 操作按钮
     */
    public BindingCommand operationClick = new BindingCommand<>(() -> {
        // Picks the sign-in path from two status values. waitPublishStatus -1 branches on
        // thirdShotFailStatus: 2 opens the account/password dialog, 3 reloads the game so a new
        // server region can be chosen, and 1 or any unlisted value calls signUp with the stored
        // credentials. waitPublishStatus 1 only shows a toast, and any other value also retries
        // signUp with the stored credentials.
        int waitPublishStatus = goodsDetails.get().getWaitPublishStatus();
        int thirdShotFailStatus = goodsDetails.get().getThirdShotFailStatus();
        if (waitPublishStatus == -1) {
            switch (thirdShotFailStatus) {
                default:
                    signUp(goodsDetails.get().getGameAccount(), goodsDetails.get().getGameSecret());
                    break;
                case 1:
                    signUp(goodsDetails.get().getGameAccount(), goodsDetails.get().getGameSecret());
                    break;
                case 2:
                    showAccountPwdDialog();
                    break;
                case 3:
                    //修改区服
                    getGameInfo();
                    break;
            }
        } else if (waitPublishStatus == 1) {
            Toaster.showShort("客服正在上号中");
        } else {
            signUp(goodsDetails.get().getGameAccount(), goodsDetails.get().getGameSecret());
        }
    });


    /*
     * 获取游戏信息
     * */
    public void getGameInfo() {
        // Loads the game for gameId. If at least one entry comes back it asks for confirmation,
        // then routes to the server-region picker with the first entry, jump type 5, the current
        // listing and the listing's transfer flag; a null or empty list only shows a toast.
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .allGame(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntities) {
                        Loading.stopLoading();
                        if (gameEntities != null && gameEntities.size() > 0) {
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
                                                    .withSerializable("gameEntity", (Serializable) gameEntities.get(0))
                                                    .withSerializable("jumpType", 5)
                                                    .withSerializable("goodsDetailsEntity", goodsDetails.get())
                                                    .withBoolean("isXiaomi", goodsDetails.get().isXiaomiTransfer())
                                                    .navigation();
                                        }
                                    })
                                    .build().show();
                        } else {
                            Toaster.show("获取游戏信息失败,请稍后再试");
                        }
                    }
                });
    }


    /**
     * Not included in closeAllDialog, so it is not dismissed when the other sign-in dialogs are
     * closed together.
     */
    private AccountPwdDialog accountPwdDialog;

    /**
     * 展示 密码框
     */
    private void showAccountPwdDialog() {
        // Collects a fresh account and secret from the user and starts signUp with them instead of
        // the credentials stored on the listing.
        accountPwdDialog = new AccountPwdDialog(getContext());
        accountPwdDialog.setData(getActivity(), goodsNo.get());
        accountPwdDialog.setListener((gameAccount, gameSecret) -> {
            signUp(gameAccount, gameSecret);
        });
        accountPwdDialog.show();
    }

    /**
     * Sign-in dialog opened by signUp. Its listener callbacks below decide which dialog replaces
     * it, and the verifier listeners pause and resume it around captchas.
     */
    private CsSignUpDialog csSignUpDialog;

    private void signUp(String gameAccount, String gameSecret) {
        // Builds the sign-in parameters from the loaded listing plus the given credentials.
        // single1 to single3 are added only when non-empty, so for example an empty single2 leaves
        // that key out while single1 and single3 are still sent.
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", goodsDetails.get().getGameId());
        params.put("goodsCatalogueId", goodsDetails.get().getGoodsCatalogueId());
        params.put("gameAccount", gameAccount);
        params.put("gameSecret", gameSecret);
        if (!StringUtils.isEmpty(goodsDetails.get().getSingle1())) {
            params.put("single1", goodsDetails.get().getSingle1());
        }
        if (!StringUtils.isEmpty(goodsDetails.get().getSingle2())) {
            params.put("single2", goodsDetails.get().getSingle2());
        }
        if (!StringUtils.isEmpty(goodsDetails.get().getSingle3())) {
            params.put("single3", goodsDetails.get().getSingle3());
        }
        csSignUpDialog = new CsSignUpDialog(getContext());
        csSignUpDialog.setListener(this);
        // The parameters travel to the dialog with the goods number; the outcome returns through
        // the OnCsSignUpDialogListener methods implemented below.
        csSignUpDialog.setData(getActivity(), goodsNo.get(), params);
        csSignUpDialog.show();
        // release_success is broadcast as soon as the dialog is shown, before any sign-in outcome
        // has arrived.
        Messenger.getDefault().send(goodsNo.get(), "release_success");
    }

    /**
     * Nulls the field after dismissing, so later calls, for example from closeAllDialog, find
     * nothing and do nothing; the other close helpers follow the same pattern.
     */
    private void closeCsSignUpDialog() {
        if (csSignUpDialog != null) {
            csSignUpDialog.dismiss();
            csSignUpDialog = null;
        }
    }

    @Override
    public void onCsSignUpShutdown(String goodsNo) {
        closeCsSignUpDialog();
        new ShutdownDialog(getContext())
                .setJump(false)
                .setGoodsNo(goodsNo, gameId, 6)
                .show();
    }

    @Override
    public void onCsSignUpTimeOut(String goodsNo) {
        if (vasdk != null) {
            isCommit = false;
            cancelSDK();
        } else {
            closeCsSignUpDialog();
            Toaster.showShort("授权超时，请稍后重试");
        }
    }

    private PanZhiQrCodeDialog panZhiQrCodeDialog;

    @Override
    public void onCsSignUpPanZhiQrCode(String goodsNo) {
        closeCsSignUpDialog();
        panZhiQrCodeDialog = new PanZhiQrCodeDialog(getContext());
        panZhiQrCodeDialog.setData(getActivity(), goodsNo);
        panZhiQrCodeDialog.setListener(this);
        panZhiQrCodeDialog.show();
    }

    private XiaoSuanSmsCodeDialog xiaoSuanSmsCodeDialog;

    @Override
    public void onCsSignUpSmsCode(String goodsNo, String smsKey) {
        closeCsSignUpDialog();
        xiaoSuanSmsCodeDialog = new XiaoSuanSmsCodeDialog(getContext());
        xiaoSuanSmsCodeDialog.setData(getActivity(), goodsDetails.get().getGameAccount(), goodsNo, smsKey);
        xiaoSuanSmsCodeDialog.setListener(this);
        xiaoSuanSmsCodeDialog.show();
    }

    @Override
    public void onCsSignUpNext(String goodsNo) {
        if (vasdk != null) {
            isCommit = false;
            cancelSDK();
        } else {
            closeCsSignUpDialog();
            Loading.showLoading(getContext());
            getGoodsInfo();
        }
    }

    @Override
    public void onSDKStartVerify(String goodsNo, WebView webView, CommonEntity response, String gameAccount, String gameSecret) {
        SDKStartVerify(goodsNo, webView, response, gameAccount, gameSecret);
    }

    @Override
    public void onNone(String goodsNo) {
        closeCsSignUpDialog();
        Loading.showLoading(getContext());
        getGoodsInfo();
    }

    @Override
    public void onScriptShot(String goodsNo, ScriptTaskEntity entity) {
        closeCsSignUpDialog();
        if ("QR_CODE".equals(entity.getAuthType())) {
            youQrCodeDialog = new YouQrCodeDialog(getContext());
            youQrCodeDialog.setData(getActivity(), goodsNo, entity);
            youQrCodeDialog.setOnYouQrCodeDialogListener(this);
            youQrCodeDialog.show();
        } else if ("SMS".equals(entity.getAuthType())) {
            youSmsCodeDialog = new YouSmsCodeDialog(getContext());
            if (goodsDetails != null && goodsDetails.get() != null && StringUtils.isNotEmpty(goodsDetails.get().getGameAccount())) {
                youSmsCodeDialog.setData(getActivity(), goodsNo,
                        !StringUtils.isEmpty(goodsDetails.get().getGameAccount()) ? goodsDetails.get().getGameAccount() : "");
            } else {
                youSmsCodeDialog.setData(getActivity(), goodsNo, "");
            }
            youSmsCodeDialog.setListener(this);
            youSmsCodeDialog.show();
        } else {
            onNone(goodsNo);
        }
    }

    private YouSmsCodeDialog youSmsCodeDialog;

    private void closeYouSmsCodeDialog() {
        if (youSmsCodeDialog != null) {
            youSmsCodeDialog.dismiss();
            youSmsCodeDialog = null;
        }
    }

    @Override
    public void youSmsCodeCommit(String goodsNo) {
        closeAllDialog();
        Loading.showLoading(getContext());
        getGoodsInfo();
    }

    /**
     * Non-null only while a verification started by SDKStartVerify is active; cancelSDK clears it,
     * and the sign-up callbacks test it to tell the verifier path from the plain path.
     */
    private VASDK vasdk;


    /**
     * Cancels the verifier and drops the reference, so repeated calls after the first do nothing.
     */
    private void cancelSDK() {
        if (vasdk != null) {
            vasdk.cancel();
            vasdk = null;
        }
    }

    /**
     * Saved by SDKStartVerify because the captcha and result listeners run later without these
     * arguments: SDKGoodsNo keys the result report and SDKUser is shown in the verifier SMS
     * dialog.
     */
    private String SDKGoodsNo;
    private String SDKUser;
    private String SDKPwd;

    /**
     * SDK认证
     */
    private void SDKStartVerify(String goodsNo, WebView webview, CommonEntity response, String gameAccount, String gameSecret) {
        // Builds the verifier configuration from the credentials and from the channel, platform
        // and game code in the server response, with the game code wrapped in a one-element array,
        // giving the keys user, pwd, origin, platform and gameCode.
        this.SDKGoodsNo = goodsNo;
        this.SDKUser = gameAccount;
        this.SDKPwd = gameSecret;
        JSONObject json = new JSONObject();
        json.put("user", this.SDKUser);
        json.put("pwd", this.SDKPwd);
        json.put("origin", response.getThirdChannel());
        json.put("platform", response.getThirdGamePlatform());
        JSONArray gameCode = new JSONArray();
        gameCode.add(response.getThirdGameCode());
        json.put("gameCode", gameCode);
        // 日志中不输出密码
        JSONObject logJson = new JSONObject(json);
        logJson.remove("pwd");
        MLog.e(logJson.toJSONString());
        // isCommit is reset to true for each new verification; the cancel paths set it to false
        // before cancelling so the result listener reloads instead of reporting.
        isCommit = true;
        vasdk = new VASDK();
        vasdk.setDebug(true);
        vasdk.setTimeout(1000000);
        // captcha_show reveals the WebView and pauses the sign-in dialog, captcha_hidden hides it
        // and resumes the dialog; every other event is only logged.
        vasdk.setOnVAEventListener((source, event, eventData) -> {
            if (eventData != null) {
                MLog.e(" jsonObject =" + eventData.toString());
            }
            if ("captcha_show".equals(event)) {
                webview.setVisibility(View.VISIBLE);
                csSignUpDialog.setPaused(true);
            } else if ("captcha_hidden".equals(event)) {
                webview.setVisibility(View.GONE);
                csSignUpDialog.setPaused(false);
            }
        });
        // Both listeners are attached before startVerify so no callback from the run can be
        // missed.
        vasdk.setOnCaptchaResultListener(onCaptchaResultListener);
        vasdk.setOnVAResultListener(onVAResultListener);
        vasdk.startVerify(webview, json.toJSONString());
    }

    private XiaoSuanSDKSmsCodeDialog xiaoSuanSDKSmsCodeDialog;

    private void closeSDKSmsCodeDialog() {
        if (xiaoSuanSDKSmsCodeDialog != null) {
            xiaoSuanSDKSmsCodeDialog.dismiss();
            xiaoSuanSDKSmsCodeDialog = null;
        }
    }

    /**
     * Acts only while the activity is alive. If the verifier SMS dialog is already showing, a
     * further captcha result cancels verification without reporting; otherwise it pauses the
     * sign-in dialog and opens the SMS dialog with the saved user, goods number and the
     * CaptchaController that later sends the code.
     */
    private OnCaptchaResultListener onCaptchaResultListener = new OnCaptchaResultListener() {
        @Override
        public void onCaptchaResult(int i, CaptchaController captchaController) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                if (xiaoSuanSDKSmsCodeDialog != null && xiaoSuanSDKSmsCodeDialog.isShowing()) {
                    isCommit = false;
                    cancelSDK();
                } else {
                    if (csSignUpDialog != null) {
                        csSignUpDialog.setPaused(true);
                    }
                    xiaoSuanSDKSmsCodeDialog = new XiaoSuanSDKSmsCodeDialog(getContext());
                    xiaoSuanSDKSmsCodeDialog.setData(getActivity(), SDKUser, SDKGoodsNo, captchaController);
                    xiaoSuanSDKSmsCodeDialog.setListener(WaitReleaseDetailsViewModel.this);
                    xiaoSuanSDKSmsCodeDialog.show();
                }
            }
        }
    };
    /**
     * Read by onVAResultListener: true reports the verifier result to the server, false discards
     * it and reloads the listing.
     */
    private boolean isCommit = true;

    /**
     * Parses the event string as JSON. With isCommit true and any code other than 3013 it reports
     * code and msg, so code 3003 is sent as the string 3003 and later triggers the
     * wrong-credentials toast; code 3013, or isCommit false, closes all dialogs and reloads
     * instead.
     */
    private OnVAResultListener onVAResultListener = (source, event, eventData) -> {
        Loading.stopLoading();
        JSONObject json = JSONObject.parseObject(event);
        if (isCommit && json.getIntValue("code") != 3013) {
            SDKVerifyResultCommit(json.getIntValue("code") + "", json.getString("msg"));
        } else {
            Loading.showLoading(getContext());
            closeAllDialog();
            getGoodsInfo();
        }
    };

    @Override
    public void onSDKSmsCodeCommit(String goodsNo, String smsCode, CaptchaController captchaController) {
        captchaController.sendSMSCode(smsCode);
        releaseLoading = new ReleaseLoading(getContext());
        releaseLoading.setActivity(getActivity());
        releaseLoading.setListener(this);
        releaseLoading.show();
    }

    @Override
    public void onSDKSmsCodeNext(String goodsNo) {
        isCommit = false;
        cancelSDK();
    }

    /*
     * SDK认证结果提交
     * */
    private void SDKVerifyResultCommit(String code, String msg) {
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", SDKGoodsNo);
        map.put("code", code);
        map.put("msg", msg);
        CommonRequest entity = new CommonRequest();
        entity.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .SDKVerifyResultCommit(entity)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity response) {
                        if ("3003".equals(code)) {
                            Toaster.showShort("登录失败，账号或密码错误");
                        }
                        closeAllDialog();
                        getGoodsInfo();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        closeAllDialog();
                        getGoodsInfo();
                    }
                });
    }

    private YouQrCodeDialog youQrCodeDialog;

    private void closeYouQrCodeDialog() {
        if (youQrCodeDialog != null) {
            youQrCodeDialog.dismiss();
            youQrCodeDialog = null;
        }
    }

    @Override
    public void onYouQrCodeNext(String goodsNo) {
        closeAllDialog();
        Loading.showLoading(getContext());
        getGoodsInfo();
    }

    /**
     * Shown while an SMS code sent through the verifier is pending; closed together with the other
     * dialogs by closeAllDialog.
     */
    private ReleaseLoading releaseLoading;

    private void closeReleaseLoading() {
        if (releaseLoading != null) {
            releaseLoading.dismiss();
            releaseLoading = null;
        }
    }

    @Override
    public void onTimeOut() {
        isCommit = false;
        closeAllDialog();
        cancelSDK();
    }

    private void closePanZhiQrCodeDialog() {
        if (panZhiQrCodeDialog != null) {
            panZhiQrCodeDialog.dismiss();
            panZhiQrCodeDialog = null;
        }
    }

    @Override
    public void onPanZhiQrCodeSuccess(String goodsNo) {
        closeAllDialog();
        Loading.showLoading(getContext());
        getGoodsInfo();
    }

    @Override
    public void onPanZhiQrCodeNext(String goodsNo) {
        closeAllDialog();
    }

    @Override
    public void onSmsCodeCommit(String goodsNo) {
        closeAllDialog();
        Loading.showLoading(getContext());
        getGoodsInfo();
    }

    @Override
    public void onSmsCodeNext(String goodsNo) {
        closeAllDialog();
    }

    /**
     * Dismisses every tracked dialog except the account/password dialog and does not touch the
     * verifier; callers that also abandon verification call cancelSDK themselves.
     */
    private void closeAllDialog() {
        closeCsSignUpDialog();
        closeSDKSmsCodeDialog();
        closePanZhiQrCodeDialog();
        closeReleaseLoading();
        closeYouQrCodeDialog();
        closeYouSmsCodeDialog();
    }

    /**
     * 获取值班客服
     */
    public void getCs() {
        // Loads the on-duty customer-service account for this listing and opens a private chat
        // with it, prefilled with the consult type and the goods number. A null response only
        // shows a toast.
        Loading.showLoading(getContext());
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo.get());
        map.put("goodsCatalogueId", goodsCatalogueId);
        map.put("gameId", gameId);
        if ("WAIT_VERIFY".equals(goodsDetails.get().getStatus()) || "VERIFY_FAIL".equals(goodsDetails.get().getStatus())) {
            //待认证或者审核失败的，联系客服传AUDITFAILED
            map.put("linkType", "AUDITFAILED");
        }
        commonRequest.setAction(map);

        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .getConsultProductCsV2(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity response) {
                        Loading.stopLoading();
                        if (response == null) {
                            Toaster.showShort("暂无值班客服");
                            return;
                        }
                        // The agent's id, nickname and optional avatar are written into the chat
                        // user-info cache so the conversation shows them; a null avatar stays null
                        // rather than being parsed as a Uri.
                        UserInfo userInfo = new UserInfo(response.getId(), response.getNickname(), response.getHeadImage() == null ? null : Uri.parse(response.getHeadImage()));
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        // For goods number G123 the prefilled text is two lines: 咨询类型：我的商品 and
                        // 商品编号：G123.
                        StringBuffer stringBuffer = new StringBuffer("咨询类型：我的商品\n商品编号：");
                        stringBuffer.append(WaitReleaseDetailsViewModel.this.goodsNo.get());
                        Bundle bundle = new Bundle();
                        bundle.putString("consultContent", stringBuffer.toString());
                        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, response.getId(), bundle);
                    }
                });
    }

    /**
     * Both branches pay through Alipay; only the true branch creates a new service order and shows
     * the cashier dialog first, while the false branch pays the serviceOrderNo already on the
     * listing.
     */
    public BindingCommand doPay = new BindingCommand(() -> {
        if (confidenceBuyStatus != null) {
            if (confidenceBuyStatus.get()) {
                createdServiceOrder(goodsNo.get());
            } else {
                paymentPay("ALIPAY", goodsDetails.get().getConfidenceBuyModule().serviceOrderNo);
            }

        }
    });

    /**
     * 创建服务订单并展示收银台
     */
    public void createdServiceOrder(
            String goodsNo
    ) {
        // serviceType is sent only when the listing has a confidence-buy module, as an empty
        // string when its type is null. onResult stops Loading, so any Loading a caller started
        // ends when the order arrives.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        if (goodsDetails != null && goodsDetails.get().getConfidenceBuyModule() != null) {
            map.put("serviceType", goodsDetails.get().getConfidenceBuyModule().getServiceType() == null ? "" : goodsDetails.get().getConfidenceBuyModule().getServiceType());
        }
        CommonRequest entity = new CommonRequest();
        entity.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .createServiceOrder(entity)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CreateServiceOrderEntity>() {
                    @Override
                    public void onResult(CreateServiceOrderEntity response) {
                        Loading.stopLoading();
                        showCashierDeskDialog(goodsNo, response);
                    }
                });
    }

    /**
     * Referenced by the Alipay callbacks, which set its state after success or processing and
     * dismiss it after an error.
     */
    private ServicePayDialog servicePayDialog;

    private void showCashierDeskDialog(
            String goodsNo,
            CreateServiceOrderEntity e
    ) {
        // Computes the payment countdown from server times: nowTime 10:00:00 and payEndTime
        // 10:15:00 differ by 900000 ms, giving 900 seconds. A deadline already passed aborts with
        // a toast, and an empty payEndTime leaves remainSeconds at -1.
        long currentTime = DateUtils.dateToStamp(e.getNowTime());
        long remainSeconds = -1;
        if (!StringUtils.isEmpty(e.getPayEndTime())) {
            long expireTime = DateUtils.dateToStamp(e.getPayEndTime());
            if (currentTime > expireTime) {
                Toaster.showShort("订单支付超时，请重新下单");
                return;
            }
            remainSeconds = (int) (expireTime - currentTime) / 1000;
        }

        // The share-new-user switch and the service type come from the confidence-buy module,
        // falling back to false and null when the listing or module is missing.
        servicePayDialog = new ServicePayDialog(getContext(),
                (int) remainSeconds,
                goodsNo,
                e.getServiceOrderNo(),
                goodsDetails != null && goodsDetails.get() != null && goodsDetails.get().getConfidenceBuyModule() != null && goodsDetails.get().getConfidenceBuyModule().isShareNewUserSwitch(),
                goodsDetails != null && goodsDetails.get() != null && goodsDetails.get().getConfidenceBuyModule() != null ? goodsDetails.get().getConfidenceBuyModule().getServiceType() : null,
                new ServicePayDialog.OnCashierDeskDialogListener() {
                    @Override
                    public void clickClose() {
                        // 弹出提示离开 是否继续支付
                        new DoubleButtonDialogBuilder(getContext())
                                .title("确定要取消支付吗？")
                                .message("退出可能导致支付失败，确认退出吗？")
                                .cancelText("确定退出")
                                .setCancelOnClickListener(view -> {
                                    servicePayDialog.dismiss();
                                    refreshPage.call();
                                })
                                .sureText("容我想想")
                                .build().show();
                    }

                    @Override
                    public void clickPay(String payChannel) {
                        // Pays the order created above with the channel the user picked in the
                        // cashier.
                        paymentPay(payChannel, e.getServiceOrderNo());
                    }

                    @Override
                    public void timeOut() {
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
                        // Opens the service order detail by its id and then closes the cashier.
                        ARouter.getInstance().build("/order/ServiceOrderDetail")
                                .withString("id", e.getId())
                                .navigation();
                        if (servicePayDialog != null) {
                            servicePayDialog.dismiss();
                        }
                    }

                    @Override
                    public void toConsultionProblem() {
                        // Records a click event before routing to the consultation page for this
                        // goods number.
                        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.CONFIDENCE_BUY_CONSULT_REPLY,"");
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

    public void paymentPay(String payChannel, String orderNo) {
        // Requests a payment for the order under the CONFIDENCE_BUY scene and APP client; the
        // returned pay URL is handed to doAliPay whatever payChannel was passed.
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("businessScene", "CONFIDENCE_BUY");
        map.put("orderNo", orderNo);
        map.put("payChannel", payChannel);
        map.put("payClient", "APP");
        map.put("returnUrl", "https://m7.shop.example/linkType");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .paymentPay(commonRequest)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity response) {
                        Loading.stopLoading();
                        doAliPay(response.getPayUrl());
                    }
                });
    }

    private void doAliPay(String payUrl) {
        // Maps the Alipay outcome onto the cashier dialog: success sets state 2, refreshes the
        // page and broadcasts pay_success with the goods number; dealing sets state 1; an error
        // dismisses the dialog; cancel only shows a toast.
        Alipay alipay = new Alipay(getContext(), payUrl, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                if (servicePayDialog != null) {
                    servicePayDialog.setState(2);
                }
                Toaster.show("支付成功");
                refreshPage.call();
                Messenger.getDefault().send(goodsNo.get(), "pay_success");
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

                // Error codes 1 to 3 get their own messages; any other code gets the generic one.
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
                Toaster.show("支付取消");
            }
        });
        alipay.doPay();
    }

    /**
     * 获取页面的富文本
     */
    public void richTextDetails(int id) {

        // Loads a rich-text page by id and opens it in the rich-text screen; id 44 gets one
        // agreement title and every other id gets the other. A null result opens nothing.
        CommonRequest entity = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        entity.setAction(map);
        RetrofitClient.getInstance().create(LaunchApiService.class)
                .bargainRule(entity)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        Loading.stopLoading();
                        if (null != richTextEntity) {
                            richTextEntity.setTitle(id == 44 ? "无货赔付卖家协议" : "极速卖卖家协议");
                            ARouter.getInstance().build("/other/RichText")
                                    .withSerializable("entity", richTextEntity)
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * Set with postValue, so observers receive it on the main thread whichever thread the result
     * arrives on.
     */
    MutableLiveData<ExposureEntity> exposureNumber = new MutableLiveData<>();

    /**
     * 获取曝光数
     */
    public void getExposureNumber() {
        // Errors are ignored, leaving the previous value in exposureNumber.
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .getExposureNumber()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ExposureEntity>() {
                    @Override
                    public void onResult(ExposureEntity response) {
                        exposureNumber.postValue(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelSDK();
    }

}
