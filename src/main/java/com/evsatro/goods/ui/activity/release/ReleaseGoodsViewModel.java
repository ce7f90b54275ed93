/*
 * Drives a goods-release form screen: it fetches the form configuration, fee ratios, game settings
 * and invite-code state from the server, and hands results to the view through observable fields,
 * LiveData and single-fire events. The screen pushes its filled-in form sections in through
 * setters. On commit, aliOss uploads the cover image, then the detail images, then calls submit,
 * which flattens every section into one request map and posts the release. After the release is
 * accepted, the code either opens the result page, opens the pending-details page, or opens a
 * sign-up dialog. That dialog can lead to QR-code, SMS or VASDK captcha verification, and the
 * listener callbacks here end every such branch on one of those two pages. The dialog fields, the
 * SDK fields and the isCommit flag are shared across these callbacks, so each dialog is dismissed
 * and nulled before the next one is shown.
 */
package com.evsatro.goods.ui.activity.release;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.InviteCodeEntity;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.HideUtil;
import com.evsatro.base.utils.OSSUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.view.TradingTimeDialog;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.ConfidenceConfigEntity;
import com.evsatro.goods.entity.ContactEntity;
import com.evsatro.goods.entity.ExposureEntity;
import com.evsatro.goods.entity.ScriptTaskEntity;
import com.evsatro.goods.entity.feeRatio.FeeRatioEntity;
import com.evsatro.goods.entity.feeRatio.FeeRatioItemEntity;
import com.evsatro.goods.ui.view.dialog.CsSignUpDialog;
import com.evsatro.goods.ui.view.dialog.PanZhiQrCodeDialog;
import com.evsatro.goods.ui.view.dialog.ReleaseLoading;
import com.evsatro.goods.ui.view.dialog.ShutdownDialog;
import com.evsatro.goods.ui.view.dialog.ThirdShotTipDialog;
import com.evsatro.goods.ui.view.dialog.XiaoSuanSmsCodeDialog;
import com.evsatro.goods.ui.view.dialog.mihoyo.XiaoSuanSDKSmsCodeDialog;
import com.evsatro.goods.ui.view.dialog.you.YouQrCodeDialog;
import com.evsatro.goods.ui.view.dialog.you.YouSmsCodeDialog;
import com.evsatro.goods.util.ReleaseGoodsUtils;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AliOssEntity;
import com.evsatro.sign.utils.AliOssEnumeration;
import com.evsatro.sign.utils.AliOssTowUtils;
import com.galtator.vasdk.VASDK;
import com.galtator.vasdk.listeners.CaptchaController;
import com.galtator.vasdk.listeners.OnCaptchaResultListener;
import com.galtator.vasdk.listeners.OnVAResultListener;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the listener interfaces of each verification dialog, so those dialogs call back into
 * this instance and it decides the next step.
 */
public class ReleaseGoodsViewModel extends BaseViewModel implements CsSignUpDialog.OnCsSignUpDialogListener, PanZhiQrCodeDialog.OnPanZhiQrCodeDialogListener, XiaoSuanSmsCodeDialog.OnSmsCodeDialogListener, ReleaseLoading.ReleaseLoadingListener, YouQrCodeDialog.OnYouQrCodeDialogListener, YouSmsCodeDialog.OnSmsCodeDialogListener {

    /**
     * Public URL of the uploaded cover (domain + "/" + object name), set only after a successful
     * upload; submitBody writes it into the goodsImg field.
     */
    private String coverUrl;
    /**
     * URLs of the uploaded detail images; submitBody turns them into a JSON array for every IMAGE
     * field other than goodsImg.
     */
    private List<String> detailUrls;
    /**
     * The next three fields keep the goods number and account details from SDKStartVerify, because
     * the SDK listeners that fire later receive none of them.
     */
    private String SDKGoodsNo;
    private String SDKUser;
    private String SDKPwd;
    /**
     * The sign-up dialog opened by submit(2); the SDK and captcha callbacks pause and resume it,
     * and they null-check it first because it is cleared on close.
     */
    private CsSignUpDialog csSignUpDialog;
    private PanZhiQrCodeDialog panZhiQrCodeDialog;
    private XiaoSuanSmsCodeDialog xiaoSuanSmsCodeDialog;
    private XiaoSuanSDKSmsCodeDialog xiaoSuanSDKSmsCodeDialog;
    private YouQrCodeDialog youQrCodeDialog;
    private YouSmsCodeDialog youSmsCodeDialog;
    /**
     * Non-null only while a VASDK verification is running; onCsSignUpTimeOut and onCsSignUpNext
     * use this to choose between cancelling the SDK and navigating directly.
     */
    private VASDK vasdk;

    //游戏
    public ObservableField<GameEntity> gameEntity = new ObservableField<>();
    public ObservableField<String> selectServerRegion = new ObservableField<>("");
    //保存可交易时间字段
    public ObservableField<String> tradingTime = new ObservableField<>("");
    //置信购配置
    public ObservableField<ConfidenceConfigEntity> confidenceConfigEntity = new ObservableField<>();
    public ObservableField<Integer> refundVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> oldRefundVisibility = new ObservableField<>(View.VISIBLE);
    /**
     * Cover picked on the device, read through its "realPath" and "compressPath" keys; aliOss
     * uploads it only when "realPath" is present.
     */
    private JSONObject localCover;
    private JSONArray localDetailsImages;
    /**
     * Form sections set by the screen before submit. submitBody reads the size of screenshot,
     * config, base, account and safeguard without a null check, so each of them must be set first.
     */
    private JSONArray screenshot;
    private JSONArray config;
    private JSONArray safeguard;
    private JSONArray account;
    private JSONArray base;
    private JSONArray saleType;
    //截图范围
    private JSONArray shotRange;
    private Long startReleaseTime = System.currentTimeMillis();

    /**
     * One shared holder of single-fire events; the view observes these to learn when each request
     * or action has finished.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    public ObservableField<Boolean> canBenefit = new ObservableField<>(false);
    public ObservableField<String> inviteCodeStr = new ObservableField<>("");
    /**
     * When true, submit skips the "confirm release" click-tracking event; the goods-send report is
     * still made.
     */
    private boolean isFromSellNow;
    //手续费
    public double serviceFee = 0.00;
    //商品属性配置
    public JSONArray allConfigs;
    //商品属性选项
    public JSONArray options;
    /**
     * Toggled by relievedClick; onNone reads it to decide whether to pass a confidence-buy or
     * fast-sell service type on to the result page.
     */
    public boolean isCheck = true;
    //联系方式配置
    public JSONObject contact;
    //费率
    public List<FeeRatioEntity> feeRatioEntities;

    //游戏配置
    public MutableLiveData<CommonEntity> commonEntityMutableLiveData = new MutableLiveData<>();
    /**
     * Posted from the getExposureNumber callback and left unset if that request fails.
     */
    MutableLiveData<ExposureEntity> exposureNumber = new MutableLiveData<>();
    private String pushSource;

    public class UIChangeObservable {
        /**
         * Carries "" after a configuration request succeeds, or an error message after one fails,
         * so a single observer handles both outcomes.
         */
        public SingleLiveEvent loading = new SingleLiveEvent<>();
        public SingleLiveEvent serviceFeeLoading = new SingleLiveEvent<>();
        public SingleLiveEvent gameConfig = new SingleLiveEvent<>();
        public SingleLiveEvent commit = new SingleLiveEvent<>();
        public SingleLiveEvent confidenceConfig = new SingleLiveEvent<>();
    }

    public ReleaseGoodsViewModel(Application application) {
        super(application);
    }

    public void setIsFromSellNow(boolean isFromSellNow) {
        this.isFromSellNow = isFromSellNow;
    }

    public void setPushSource(String pushSource) {
        this.pushSource = pushSource;
    }

    //商品属性配置
    public void listGoodsPropertyConfig(long gameId, long goodsCatalogueId, String screenshotsKey) {
        // Loads the property configuration for this game and catalogue, converts it to a fastjson
        // array, and stores it in allConfigs after the screenshots-key item is filtered out.
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> body = new HashMap<>();
        body.put("gameId", gameId);
        body.put("goodsCatalogueId", goodsCatalogueId);
        body.put("needWrite", true);
        body.put("inSell", true);
        request.setAction(body);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .releaseGoodsConfig(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigBean> listGoodsPropertyConfigBean) {
                        // A null result becomes an empty list, so allConfigs ends up as an array
                        // and not null.
                        if (listGoodsPropertyConfigBean == null) {
                            listGoodsPropertyConfigBean = new ArrayList<>();
                        }
                        //配置转换
                        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(listGoodsPropertyConfigBean));
                        // Round-tripping the beans through a JSON string turns them into generic
                        // JSONArray and JSONObject values that ReleaseGoodsUtils and the form can
                        // edit by key.
                        ReleaseGoodsViewModel.this.allConfigs = ReleaseGoodsUtils.removeSellMessageItem(screenshotsKey, jsonArray);
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server errors show their own message; any other throwable, such as a
                        // network failure, shows a fixed network-error text.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            uc.loading.setValue(throwable.message);
                        } else {
                            uc.loading.setValue("网络异常，请检查网络连接后重试！");
                        }
                    }
                });
    }

    /**
     * Fetches the option lists for one goods catalogue. The values of the already-chosen
     * attributes are sent as positional fields, and the result is stored in options.
     */
    public void listGoodsPropertyConfigOptions(long gameId, long goodsCatalogueId, JSONObject jsonObject) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> body = new HashMap<>();
        body.put("gameId", gameId);
        body.put("goodsCatalogueId", goodsCatalogueId);
        //上架条件
        body.put("inSell", true);
        if (jsonObject != null) {
            try {
                // Keys are dropped and only values are sent, numbered from 1 in the key set's
                // iteration order. For example, {"a":"x","b":"y"} iterated a then b sends
                // single1="x" and single2="y".
                Set<String> keys = jsonObject.keySet();
                for (int i = 0; i < keys.size(); i++) {
                    String next = keys.toArray()[i].toString();
                    body.put("single" + (i + 1), jsonObject.getString(next));
                }
            } catch (Exception e) {
            }
        }
        request.setAction(body);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .releaseGoodsConfigOptions(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigOptionsBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigOptionsBean> listGoodsPropertyConfigOptionsBeans) {
                        if (listGoodsPropertyConfigOptionsBeans == null) {
                            listGoodsPropertyConfigOptionsBeans = new ArrayList<>();
                        }
                        //配置转换
                        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(listGoodsPropertyConfigOptionsBeans));
                        options = jsonArray;
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            uc.loading.setValue(throwable.message);
                        } else {
                            uc.loading.setValue("网络异常，请检查网络连接后重试！");
                        }
                    }
                });
    }


    //获取用户联系方式配置
    public void getUserLinkMessage() {
        // Loads the user's contact-method settings into the contact JSON object; a null response
        // still produces an object, built from a default ContactEntity.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .getUserLinkMessage()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ContactEntity>() {
                    @Override
                    public void onResult(ContactEntity contactEntity) {
                        if (contactEntity == null) {
                            contactEntity = new ContactEntity();
                        }
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(contactEntity));
                        contact = jsonObject;
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            uc.loading.setValue(throwable.message);
                        } else {
                            uc.loading.setValue("网络异常，请检查网络连接后重试！");
                        }
                    }
                });
    }

    /*
     *   获取服务费比例
     * */
    public void serviceFee(long gameId) {
        // Loads the fee tiers for catalogue 6, keeps the raw list in feeRatioEntities, and
        // computes one display ratio in serviceFee.
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> body = new HashMap<>();
        body.put("gameId", gameId);
        body.put("goodsCatalogueId", 6);
        request.setAction(body);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .feeRatio(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<FeeRatioEntity>>() {
                    @Override
                    public void onResult(List<FeeRatioEntity> feeRatioEntity) {
                        //改变服务费
                        feeRatioEntities = feeRatioEntity;
                        // Both branches below do the same thing. Every fee entity adds the fee of
                        // each tier whose range contains a price of 1, meaning priceMin <= 1 <
                        // priceMax.
                        BigDecimal platformServiceRatio = new BigDecimal("0");
                        for (FeeRatioEntity entity : feeRatioEntity) {
                            if ("PROXY_FEE".equals(entity.getFeeType())) {
                                List<FeeRatioItemEntity> feesBean = entity.getFees();
                                if (feesBean != null && feesBean.size() > 0) {
                                    for (FeeRatioItemEntity feesBeanX : feesBean) {
                                        BigDecimal priceMin = new BigDecimal(feesBeanX.getPriceMin());
                                        BigDecimal priceMax = new BigDecimal(feesBeanX.getPriceMax());
                                        //这时展示数据，只取价格为1元适用的平台服务费给前端展示
                                        if (priceMin.doubleValue() <= 1 && priceMax.doubleValue() > 1 ) {
                                            // Example: a PROXY_FEE tier [0,100) with fee 0.05 and
                                            // another entity's tier [0,1000) with fee 0.013 both
                                            // contain 1, so the sum is 0.063.
                                            platformServiceRatio = platformServiceRatio.add(new BigDecimal(feesBeanX.getFee()));
                                        }
                                    }
                                }

                            } else {
                                List<FeeRatioItemEntity> feesBean = entity.getFees();
                                if (feesBean != null && feesBean.size() > 0) {
                                    for (FeeRatioItemEntity feesBeanX : feesBean) {
                                        BigDecimal priceMin = new BigDecimal(feesBeanX.getPriceMin());
                                        BigDecimal priceMax = new BigDecimal(feesBeanX.getPriceMax());
                                        //这时展示数据，只取价格为1元适用的平台服务费给前端展示
                                        if (priceMin.doubleValue() <= 1 && priceMax.doubleValue() > 1 ) {
                                            platformServiceRatio = platformServiceRatio.add(new BigDecimal(feesBeanX.getFee()));
                                        }
                                    }
                                }
                            }
                        }
                        // Truncates to two decimals without rounding up, so the 0.063 from the
                        // example above is shown as 0.06.
                        serviceFee = platformServiceRatio.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                        uc.loading.setValue("");
                        // Fires after serviceFee has been updated, so the observer reads the new
                        // value.
                        uc.serviceFeeLoading.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            uc.loading.setValue(throwable.message);
                        } else {
                            uc.loading.setValue("网络异常，请检查网络连接后重试！");
                        }
                    }
                });
    }

    private ReleaseLoading releaseLoading;

    /**
     * Stores the game's settings in commonEntityMutableLiveData and then fires uc.gameConfig;
     * onNone and SDKStartVerify later read these settings.
     */
    public void gameConfig(long gameId) {
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .gameConfig(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        commonEntityMutableLiveData.setValue(commonEntity);
                        uc.gameConfig.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    //获取曝光次数
    public void getExposureNumber() {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .getExposureNumber()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ExposureEntity>() {
                    @Override
                    public void onResult(ExposureEntity exposureEntity) {
                        // postValue is used here, which hands the value to the main thread instead
                        // of setting it directly.
                        exposureNumber.postValue(exposureEntity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Starts the upload chain. The cover goes first if one was picked, then the detail images, and
     * submit(0) runs once both steps are done or skipped.
     */
    public void aliOss() {
        if (localCover != null && localCover.containsKey("realPath")) {
            uploadCoverImage(true);
        } else if (getLocalDetailsImages().size() > 0) {
            detailUrls = new ArrayList<>();
            uploadDetailImage();
        } else {
            submit(0);
        }
    }

    /**
     * Client built from the temporary credentials of the latest cover-upload response, and
     * replaced on each attempt.
     */
    private OSS oss;

    /**
     * Uploads the cover to Alibaba OSS. isCompress true tries the compressed file; a failed put
     * retries once with isCompress false, which uploads the original file re-encoded as JPEG.
     */
    private void uploadCoverImage(boolean isCompress) {
        String realPath;
        // Uses compressPath when it is non-empty and compression is allowed; otherwise it uses
        // realPath.
        if (isCompress && StringUtils.isNotEmpty(localCover.getString("compressPath"))) {
            realPath = localCover.getString("compressPath");
        } else {
            realPath = localCover.getString("realPath");
        }
        String compressPath = localCover.getString("compressPath");
        String notCompressPath = localCover.getString("realPath");
        MLog.e("compressPath = " + compressPath + isCompress);
        MLog.e("realPath = " + notCompressPath + isCompress);
        //未压缩或重试上传时重新保存为JPEG
        if (!StringUtils.isEmpty(compressPath) && !StringUtils.isEmpty(notCompressPath) && compressPath.equals(notCompressPath) || !isCompress) {
            // The condition above re-encodes when compression was skipped (both paths are
            // non-empty and equal) or when this is the retry. The copy is written to the external
            // cache directory under a timestamped name.
            String path = Utils.getContext().getExternalCacheDir().getAbsolutePath();
            String filePath = "cacheIm" + System.currentTimeMillis() + ".JPEG";
            // decodeFile returns null for a file it cannot decode; saveBitmap then throws, and the
            // catch below reports a bad cover format and stops the upload.
            Bitmap bitmap = BitmapFactory.decodeFile(realPath);
            try {
                saveBitmap(bitmap, filePath);
                realPath = path + "/" + filePath;
            } catch (Exception e) {
                Toaster.showShort("封面图片格式有误，请重新选择");
                Loading.stopLoading();
                return;
            }
        }
        // The request lists only the file's name; a missing file shows a toast, but the request is
        // still sent, with an empty list.
        List<String> fileList = new ArrayList<>();
        String filePath = realPath;
        if (StringUtils.isNotEmpty(filePath)) {
            File file = new File(filePath);
            if (!file.exists()) {
                Toaster.showShort("文件不存在");
            } else {
                fileList.add(file.getName());
            }
        }
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("bizType", AliOssEnumeration.PUBLIC_GOODS_COVER.getCode());
        reqParams.put("objectNames", fileList);
        // Asks the server for an upload slot: temporary credentials, endpoint, bucket, domain and
        // object names for the cover business type.
        RetrofitClient.getInstance().create(SignApiService.class).getAliOss(reqParams)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity aliOssEntity) {
                        // An empty object list gives no key to upload to, so the flow stops here
                        // and shows the contact-support toast.
                        if (CollectionUtil.isEmpty(aliOssEntity.getObjectList())) {
                            Loading.stopLoading();
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            return;
                        }
                        String objectName = aliOssEntity.getObjectList().get(0);
                        oss = OSSUtils.initOss(aliOssEntity.getAccessKeyId(), aliOssEntity.getAccessKeySecret(), aliOssEntity.getSecurityToken(), aliOssEntity.getEndpoint());
                        // Uploads to the first object name the server returned, using the file
                        // path chosen above.
                        PutObjectRequest put = new PutObjectRequest(aliOssEntity.getBucketName(), objectName, filePath);
                        ObjectMetadata objectMetadata = new ObjectMetadata();
                        // The x-oss-forbid-overwrite header asks OSS to reject the put if an
                        // object with this name already exists.
                        objectMetadata.setHeader("x-oss-forbid-overwrite", "true");
                        put.setMetadata(objectMetadata);
                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // The public URL is built from the returned domain and object
                                // name, and submitBody then reads it.
                                coverUrl = aliOssEntity.getDomain() + "/" + objectName;
                                if (getLocalDetailsImages().size() > 0) {
                                    detailUrls = new ArrayList<>();
                                    uploadDetailImage();
                                } else {
                                    submit(0);
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // The first failure retries without compression; the second one
                                // ends the flow with a toast, posted through runOnUiThread because
                                // the failure callback is not assumed to run on the UI thread.
                                if (isCompress) {
                                    uploadCoverImage(false);
                                } else {
                                    getActivity().runOnUiThread(() -> {
                                        Loading.stopLoading();
                                        Toaster.showShort("图片上传异常，请稍后重试");
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                    }
                });
    }


    /**
     * Writes the bitmap as a quality-100 JPEG into the external cache directory under picName;
     * uploadCoverImage rebuilds the same directory path to find the file.
     */
    public void saveBitmap(Bitmap bitmap, String picName) throws Exception {
        String path = Utils.getContext().getExternalCacheDir().getAbsolutePath();
        File file = new File(path, picName);
        OutputStream outputStream = null;
        outputStream = new FileOutputStream(file);
        // The finally block closes the stream even when compress throws, for example on a null
        // bitmap.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            outputStream.close();
        }

    }

    /**
     * Uploads every local detail image in one batched call and passes the resulting URLs to
     * submit(0); more than 100 images stops the flow before anything is uploaded.
     */
    private void uploadDetailImage() {
        detailUrls = new ArrayList<>();
        if (getLocalDetailsImages().size() > 100) {
            Toaster.showShort("详情图请控制在100张以内");
            Loading.stopLoading();
            return;
        }
        // AliOssTowUtils returns one Single for the whole batch, so the images succeed or fail
        // together.
        AliOssTowUtils.getInstance().getAliOss(AliOssEnumeration.PUBLIC_GOODS_DETAIL.getCode(), getLocalDetailsImages())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<String> aliOssListEntity) {
                        // An empty URL list counts as a failure, so submit never runs with detail
                        // fields missing.
                        if (CollectionUtil.isNotEmpty(aliOssListEntity)) {
                            detailUrls.addAll(aliOssListEntity);
                            submit(0);
                        } else {
                            Loading.stopLoading();
                            Toaster.showShort("图片上传异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        Toaster.showShort("图片上传异常，请稍后重试");
                    }
                });
    }

    public void setScreenshot(JSONArray screenshot) {
        this.screenshot = screenshot;
    }

    /*
     * 0发布完成
     *
     * 1跳转待发布详情
     *
     * 2人工签约弹窗
     * */
    public void submit(int code) {
        // Sends the guide-release request first, without waiting for it or checking its result,
        // and then builds and posts the release itself.
        guideSellGoods();
        CommonRequest<Map<String, Object>> commonRequest = submitBody();
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .releaseGoods(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        // code chooses what follows a successful release: 0 opens the result page,
                        // 1 returns home and opens the pending-details page, and 2 opens the
                        // sign-up dialog.
                        Loading.stopLoading();
                        String goodsNo = commonEntity.getGoodsNo();

                        //记录埋点
                        if (!isFromSellNow) {
                            // The game id is added only when a game is set, but TDHelper below
                            // receives gameEntity.get() whether or not it is null.
                            Map<String, Object> map = new HashMap<>();
                            if (gameEntity != null && gameEntity.get() != null) {
                                map.put("gameId", gameEntity.get().getId());
                            }
                            map.put("goodsNo", goodsNo);
                            ClickEventTracker.trackClickEventNew("回收-确认发布商品", "View", "ReleaseGoodsActivity", map);
                        }

                        //记录发货埋点
                        TDHelper.reportGoodsSendEvent(gameEntity.get(), goodsNo);

                        switch (code) {
                            case 0: {
                                onNone(goodsNo);
                                break;
                            }
                            case 1: {
                                AppManager.getAppManager().backHome();
                                jumpWaitDetails(goodsNo);
                                break;
                            }
                            case 2: {
                                csSignUpDialog = new CsSignUpDialog(getContext());
                                csSignUpDialog.setListener(ReleaseGoodsViewModel.this);
                                // The dialog receives the submitted action map, so it can read the
                                // same form values that were just posted.
                                csSignUpDialog.setData(getActivity(), goodsNo, (Map<String, Object>) commonRequest.getAction());
                                csSignUpDialog.show();
                            }
                        }

                    }
                });
    }

    //引导发布商品接口
    private void guideSellGoods() {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        // The only field in this request is del = true.
        action.put("del", true);
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .guideSellGoods(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {

                    }
                });
    }

    /*
     * 签约关闭弹窗
     * */
    @Override
    public void onCsSignUpShutdown(String goodsNo) {
        closeCsSignUpDialog();
        ShutdownDialog dialog = new ShutdownDialog(getContext());
        // The shutdown dialog gets the goods number, game id and the fixed catalogue 6 that the
        // rest of this class also uses.
        dialog.setGoodsNo(goodsNo, gameEntity.get().getId(), 6);
        dialog.show();
    }

    /*
     * 签约超时
     * */
    @Override
    public void onCsSignUpTimeOut(String goodsNo) {
        // While the SDK is running, a timeout cancels it and turns off result reporting; otherwise
        // it opens the pending-details page directly.
        if (vasdk != null) {
            isCommit = false;
            cancelSDK();
        } else {
            jumpWaitDetails(goodsNo);
        }
    }

    /*
     * 签约二维码
     * */
    @Override
    public void onCsSignUpPanZhiQrCode(String goodsNo) {
        // Closes the sign-up dialog before the QR dialog is created, so only one of the two is on
        // screen.
        closeCsSignUpDialog();
        panZhiQrCodeDialog = new PanZhiQrCodeDialog(getContext());
        panZhiQrCodeDialog.setData(getActivity(), goodsNo);
        panZhiQrCodeDialog.setListener(this);
        panZhiQrCodeDialog.show();
    }

    /*
     * 签约短信验证码弹窗
     * */
    @Override
    public void onCsSignUpSmsCode(String goodsNo, String phone) {
        closeCsSignUpDialog();
        xiaoSuanSmsCodeDialog = new XiaoSuanSmsCodeDialog(getContext());
        CommonRequest<Map<String, Object>> commonRequest = submitBody();
        // submitBody is rebuilt only to read gameAccount, and toString is called on it directly,
        // so the form must have a gameAccount value.
        xiaoSuanSmsCodeDialog.setData(getActivity(), commonRequest.getAction().get("gameAccount").toString(), goodsNo, phone);
        xiaoSuanSmsCodeDialog.setListener(this);
        xiaoSuanSmsCodeDialog.show();
    }


    /*
     * 签约遇错跳转下一步
     * */
    @Override
    public void onCsSignUpNext(String goodsNo) {
        // Same rule as for the timeout: cancel a running SDK without reporting, otherwise go
        // straight to the pending-details page.
        if (vasdk != null) {
            isCommit = false;
            cancelSDK();
        } else {
            jumpWaitDetails(goodsNo);
        }
    }

    /*
     * 启动SDK验证
     * */
    @Override
    public void onSDKStartVerify(String goodsNo, WebView wvCaptcha, CommonEntity commonEntity, String user, String pwd) {
        // The captcha WebView and the account details come from the sign-up dialog; the listeners
        // set up in SDKStartVerify decide everything after this.
        SDKStartVerify(goodsNo, wvCaptcha, commonEntity, user, pwd);
    }

    /**
     * Both service types need isCheck. When both are enabled, FAST_SELL wins because it is
     * assigned last. With neither, or with no gameConfig value (its request failed), an empty type
     * is sent.
     */
    @Override
    public void onNone(String goodsNo) {
        //跳转发布结果页面
        closeCsSignUpDialog();
        // The form screen is closed before routing, so the result page replaces it.
        finish();
        String serviceType = "";
        if (commonEntityMutableLiveData.getValue() != null && commonEntityMutableLiveData.getValue().isEnableConfidenceBuy() && isCheck) {
            serviceType = "CONFIDENCE_BUY";
        }
        if (commonEntityMutableLiveData.getValue() != null && commonEntityMutableLiveData.getValue().isEnableFastSell() && isCheck) {
            serviceType = "FAST_SELL";
        }
        // The result page receives the goods number, game id, catalogue 6 and the service type
        // chosen above.
        ARouter.getInstance().build("/goods/ReleaseGoodsResult")
                .withString("goodsNo", goodsNo)
                .withLong("gameId", gameEntity.get().getId())
                .withLong("goodsCatalogueId", 6)
                .withString("serviceType", serviceType)
                .navigation();
    }

    /*
     * 脚本截图认证
     * */
    @Override
    public void onScriptShot(String goodsNo, ScriptTaskEntity scriptTaskEntity) {
        // The auth type from the script task picks the dialog; any type other than QR_CODE or SMS
        // goes straight to the result page.
        closeCsSignUpDialog();
        //扫码
        if ("QR_CODE".equals(scriptTaskEntity.getAuthType())) {
            youQrCodeDialog = new YouQrCodeDialog(getContext());
            youQrCodeDialog.setData(getActivity(), goodsNo, scriptTaskEntity);
            youQrCodeDialog.setOnYouQrCodeDialogListener(this);
            youQrCodeDialog.show();
        } else if ("SMS".equals(scriptTaskEntity.getAuthType())) {
            //短信验证码
            youSmsCodeDialog = new YouSmsCodeDialog(getContext());
            // If submitBody throws or has no gameAccount, the SMS dialog opens with an empty
            // account and is not skipped.
            try {
                youSmsCodeDialog.setData(getActivity(), goodsNo, submitBody().getAction().get("gameAccount").toString());
            } catch (Exception e) {
                youSmsCodeDialog.setData(getActivity(), goodsNo, "");
            }
            youSmsCodeDialog.setListener(this);
            youSmsCodeDialog.show();
        } else {
            onNone(goodsNo);
        }
    }

    private void closePanZhiQrCodeDialog() {
        if (panZhiQrCodeDialog != null) {
            panZhiQrCodeDialog.dismiss();
            panZhiQrCodeDialog = null;
        }
    }


    /*
     * 二维码成功跳转
     * */
    @Override
    public void onPanZhiQrCodeSuccess(String goodsNo) {
        // Success and "next" lead to the same place: close the QR dialog and open the
        // pending-details page.
        closePanZhiQrCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    /*
     * 二维码下一步
     * */
    @Override
    public void onPanZhiQrCodeNext(String goodsNo) {
        closePanZhiQrCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    /*
     * 关闭短信验证码弹窗
     * */
    private void closeYouSmsCodeDialog() {
        if (youSmsCodeDialog != null) {
            youSmsCodeDialog.dismiss();
            youSmsCodeDialog = null;
        }
    }

    /*
     * 短信验证码提交
     * */
    @Override
    public void youSmsCodeCommit(String goodsNo) {
        // Closes the SMS dialog before jumpWaitDetails, which would otherwise try to close it a
        // second time through closeAllDialog.
        closeYouSmsCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    /*
     * 短信验证码提交
     * */
    @Override
    public void onSmsCodeCommit(String goodsNo) {
        // Clears the field directly, because closeAllDialog does not handle the
        // XiaoSuanSmsCodeDialog.
        if (xiaoSuanSmsCodeDialog != null) {
            xiaoSuanSmsCodeDialog.dismiss();
            xiaoSuanSmsCodeDialog = null;
        }
        jumpWaitDetails(goodsNo);
    }

    /*
     * 短信验证码下一步
     * */
    @Override
    public void onSmsCodeNext(String goodsNo) {
        if (xiaoSuanSmsCodeDialog != null) {
            xiaoSuanSmsCodeDialog.dismiss();
            xiaoSuanSmsCodeDialog = null;
        }
        jumpWaitDetails(goodsNo);
    }

    /**
     * Starts a VASDK verification. It builds the JSON config from the account and the game's
     * third-party settings, and registers listeners that show the captcha view, collect SMS codes
     * and handle the final result.
     */
    private void SDKStartVerify(String goodsNo, WebView wvCaptcha, CommonEntity commonEntity, String user, String pwd) {
        SDKGoodsNo = goodsNo;
        SDKUser = user;
        SDKPwd = pwd;
        // gameCode is sent as a one-element array that holds the game's third-party code.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", user);
        jsonObject.put("pwd", pwd);
        jsonObject.put("origin", commonEntity.getThirdChannel());
        jsonObject.put("platform", commonEntity.getThirdGamePlatform());
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(commonEntity.getThirdGameCode());
        jsonObject.put("gameCode", jsonArray);
        vasdk = new VASDK();
        vasdk.setDebug(true);
        vasdk.setTimeout(1000 * 1000);
        // While the SDK shows its captcha in the WebView, the sign-up dialog is paused; it resumes
        // when the captcha is hidden.
        vasdk.setOnVAEventListener((sourceId, event, data) -> {
            if ("captcha_show".equals(event)) {
                wvCaptcha.setVisibility(View.VISIBLE);
                csSignUpDialog.setPaused(true);
            } else if ("captcha_hidden".equals(event)) {
                wvCaptcha.setVisibility(View.GONE);
                csSignUpDialog.setPaused(false);
            }
        });
        vasdk.setOnCaptchaResultListener(onCaptchaResultListener);
        vasdk.setOnVAResultListener(onVAResultListener);
        vasdk.startVerify(wvCaptcha, jsonObject.toJSONString());
    }

    /**
     * Runs when the SDK asks for an SMS code. The first request opens an SMS dialog tied to the
     * controller; a second request while that dialog is still showing cancels the SDK instead.
     */
    private OnCaptchaResultListener onCaptchaResultListener = new OnCaptchaResultListener() {
        @Override
        public void onCaptchaResult(int type, CaptchaController captchaController) {
            // Ignores callbacks that arrive after the activity has gone, because every dialog here
            // needs that activity.
            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            if (xiaoSuanSDKSmsCodeDialog != null && xiaoSuanSDKSmsCodeDialog.isShowing()) {
                isCommit = false;
                cancelSDK();
            } else {
                if (csSignUpDialog != null) {
                    csSignUpDialog.setPaused(true);
                }
                xiaoSuanSDKSmsCodeDialog = new XiaoSuanSDKSmsCodeDialog(getContext());
                xiaoSuanSDKSmsCodeDialog.setData(getActivity(), SDKUser, SDKGoodsNo, captchaController);
                xiaoSuanSDKSmsCodeDialog.setListener(new XiaoSuanSDKSmsCodeDialog.XiaoSuanSDKSmsCodeDialogListener() {
                    @Override
                    public void onSDKSmsCodeCommit(String goodsNo, String smsCode, CaptchaController controller) {
                        // Sends the code through the controller captured from onCaptchaResult,
                        // then shows ReleaseLoading while waiting; its onTimeOut cancels the SDK.
                        captchaController.sendSMSCode(smsCode);
                        releaseLoading = new ReleaseLoading(getContext());
                        releaseLoading.setActivity(getActivity());
                        releaseLoading.setListener(ReleaseGoodsViewModel.this);
                        releaseLoading.show();
                    }

                    @Override
                    public void onSDKSmsCodeNext(String goodsNo) {
                        isCommit = false;
                        cancelSDK();
                    }
                });
                xiaoSuanSDKSmsCodeDialog.show();
            }
        }
    };


    /**
     * Decides whether an SDK result is reported to the server. Every cancel path sets it to false
     * first, so a result that arrives after a cancel skips the report and opens the
     * pending-details page.
     */
    private boolean isCommit = true;
    /**
     * Final SDK result. It stops loading, pauses the sign-up dialog, and parses the result as JSON
     * with integer "code" and string "msg" fields.
     */
    private OnVAResultListener onVAResultListener = (id, result, data) -> {
        Loading.stopLoading();
        if (csSignUpDialog != null) {
            csSignUpDialog.setPaused(true);
        }
        MLog.e(" result = " + result);
        JSONObject jsonObject = JSONObject.parseObject(result);
        if (isCommit) {
            int code = jsonObject.getIntValue("code");
            // With reporting on, any code other than 3013 is reported first, and the report
            // callback does the navigation; 3013, or reporting off, navigates directly.
            if (code != 3013) {
                SDKVerifyResultCommit(code + "", jsonObject.getString("msg"));
                return;
            }
        }
        jumpWaitDetails(SDKGoodsNo);
    };

    /**
     * Reports the SDK outcome for SDKGoodsNo. Both success and failure end on the pending-details
     * page, so the user moves on whatever the server answers.
     */
    private void SDKVerifyResultCommit(String code, String msg) {
        Loading.showLoading(getContext());
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", SDKGoodsNo);
        action.put("code", code);
        action.put("msg", msg);
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .SDKVerifyResultCommit(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        Loading.stopLoading();
                        //提交成功
                        //3003 登录失败，账号或密码错误，提示用户
                        if ("3003".equals(code)) {
                            Toaster.showShort("登录失败，账号或密码错误");
                        }
                        // The code was turned into a string for the request, so the check is a
                        // string comparison with "3003".
                        jumpWaitDetails(SDKGoodsNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //失败直接跳转 不提示
                        Loading.stopLoading();
                        jumpWaitDetails(SDKGoodsNo);
                    }
                });
    }

    /*
     * 关闭二维码弹窗
     * */
    private void closeYouQrCodeDialog() {
        // Each close method dismisses its dialog and nulls the field, so calling it again, or
        // through closeAllDialog, does nothing.
        if (youQrCodeDialog != null) {
            youQrCodeDialog.dismiss();
            youQrCodeDialog = null;
        }
    }

    /*
     * 二维码下一步
     * */
    @Override
    public void onYouQrCodeNext(String goodsNo) {
        closeYouQrCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    /*
     * 超时取消SDK
     * */
    @Override
    public void onTimeOut() {
        // ReleaseLoading timed out waiting for the SDK, so the SDK is cancelled without a report.
        isCommit = false;
        cancelSDK();
    }

    /*
     * 取消sdk
     * */
    private void cancelSDK() {
        // Nulling vasdk after cancel is what later callbacks test to know that no verification is
        // running.
        if (vasdk != null) {
            vasdk.cancel();
            vasdk = null;
        }
    }

    /*
     * 关闭签约弹窗
     * */
    private void closeCsSignUpDialog() {
        if (csSignUpDialog != null) {
            csSignUpDialog.dismiss();
            csSignUpDialog = null;
        }
    }

    private void closeSDKSmsCodeDialog() {
        if (xiaoSuanSDKSmsCodeDialog != null) {
            xiaoSuanSDKSmsCodeDialog.dismiss();
            xiaoSuanSDKSmsCodeDialog = null;
        }
    }

    private void closeReleaseLoading() {
        if (releaseLoading != null) {
            releaseLoading.dismiss();
            releaseLoading = null;
        }
    }

    /**
     * Dismisses each dialog before the pages change, so none of them outlive the screen.
     */
    private void closeAllDialog() {
        closeCsSignUpDialog();
        closeSDKSmsCodeDialog();
        closeReleaseLoading();
        closePanZhiQrCodeDialog();
        closeYouQrCodeDialog();
        closeYouSmsCodeDialog();
    }

    private void jumpWaitDetails(String goodsNo) {
        closeAllDialog();
        // Returns to the home screen first, so the pending-details page opens on top of home
        // instead of on top of the release flow.
        AppManager.getAppManager().backHome();
        ARouter.getInstance().build("/goods/WaitReleaseDetails")
                .withString("goodsNo", goodsNo)
                .withLong("gameId", gameEntity.get().getId())
                .withLong("goodsCatalogueId", 6)
                .navigation();
    }

    /**
     * Flattens every form section into one action map keyed by each item's mappingField. Sections
     * are written in a fixed order, and HashMap keeps the last put for a repeated key, so later
     * sections and the fixed fields at the end win.
     */
    public CommonRequest<Map<String, Object>> submitBody() {
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        Map<String, Object> body = new HashMap<>();
        // After this loop, shotType holds the value of the last shotType entry read. The
        // shotRange check near the end tests that value.
        String shotType = "";
        for (int i = 0; i < screenshot.size(); i++) {
            JSONObject jsonObject = screenshot.getJSONObject(i);
            String mappingField = jsonObject.getString("mappingField");
            if ("shotType".equals(mappingField)) {
                shotType = jsonObject.getString("value");
                body.put(mappingField, shotType);
                // The two listed shot types also get a fixed title value in the body.
                if ("PZDS_OFFICIAL".equals(shotType) || "THIRD_SHOT".equals(shotType)) {
                    body.put("title", "pzds upload img");
                }
            }
        }

        for (int i = 0; i < config.size(); i++) {
            JSONObject jsonObject = config.getJSONObject(i);
            String mappingField = jsonObject.getString("mappingField");
            Object value = jsonObject.get("value");
            // Config items are copied as strings without any type handling; a missing value
            // becomes "".
            body.put(mappingField, value != null ? value.toString() : "");
        }

        for (int i = 0; i < base.size(); i++) {
            JSONObject jsonObject = base.getJSONObject(i);
            String fieldType = jsonObject.getString("fieldType");
            String mappingField = jsonObject.getString("mappingField");
            // TEXT and SECTION send the raw value. SINGLE and LABEL send the key of the matching
            // option, and CHECKBOX sends an array.
            if ("TEXT".equals(fieldType)) {
                body.put(mappingField, jsonObject.getString("value"));
            }
            if ("SECTION".equals(fieldType)) {
                body.put(mappingField, jsonObject.getString("value"));
            }
            if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
                String value = jsonObject.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray option = jsonObject.getJSONArray("option");
                    for (int j = 0; j < option.size(); j++) {
                        // Maps the displayed value to the option key. For example, value "B" with
                        // options [{key:1,value:"A"},{key:2,value:"B"}] sends "2"; with no match
                        // the field is left out.
                        if (option.getJSONObject(j).getString("value").equals(value)) {
                            body.put(mappingField, option.getJSONObject(j).get("key").toString());
                        }
                    }
                }
            }
            if ("CHECKBOX".equals(fieldType)) {
                JSONArray array = new JSONArray();
                String value = jsonObject.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    // Splits the semicolon-separated choices, so "a;b" becomes ["a","b"]; an empty
                    // value leaves the field out entirely.
                    String[] split = value.split(";");
                    for (int j = 0; j < split.length; j++) {
                        array.add(split[j]);
                    }
                    body.put(mappingField, array);
                }

            }
            if ("IMAGE".equals(fieldType)) {
                // goodsImg receives the cover URL, which is null if no cover was uploaded; every
                // other IMAGE field receives the detail URLs, or an empty array if there are none.
                if ("goodsImg".equals(mappingField)) {
                    body.put(mappingField, coverUrl);
                } else {
                    JSONArray array = new JSONArray();
                    if (detailUrls != null) {
                        for (int j = 0; j < detailUrls.size(); j++) {
                            array.add(detailUrls.get(j));
                        }
                    }
                    body.put(mappingField, array);

                }
            }
        }


        for (int i = 0; i < account.size(); i++) {
            JSONObject jsonObject = account.getJSONObject(i);
            String fieldType = jsonObject.getString("fieldType");
            String mappingField = jsonObject.getString("mappingField");
            // The reGameSecret item is skipped and never sent; gameSecretRes is always sent as ""
            // further down.
            if ("reGameSecret".equals(mappingField)) {
                continue;
            }
            if ("TEXT".equals(fieldType)) {
                body.put(mappingField, jsonObject.getString("value"));
            }
            if ("SECTION".equals(fieldType)) {
                body.put(mappingField, jsonObject.getString("value"));
            }
            if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
                String value = jsonObject.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray option = jsonObject.getJSONArray("option");
                    for (int j = 0; j < option.size(); j++) {
                        if (option.getJSONObject(j).getString("value").equals(value)) {
                            body.put(mappingField, option.getJSONObject(j).get("key").toString());
                        }
                    }
                }
            }
            if ("CHECKBOX".equals(fieldType)) {
                JSONArray array = new JSONArray();
                String value = jsonObject.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] split = value.split(";");
                    for (int j = 0; j < split.length; j++) {
                        array.add(split[j]);
                    }
                    body.put(mappingField, array);
                }

            }
        }

        // Safeguard items go through the same TEXT, SECTION, SINGLE/LABEL and CHECKBOX mapping as
        // the account items, with no skipped fields.
        for (int i = 0; i < safeguard.size(); i++) {
            JSONObject jsonObject = safeguard.getJSONObject(i);
            String fieldType = jsonObject.getString("fieldType");
            String mappingField = jsonObject.getString("mappingField");
            if ("TEXT".equals(fieldType)) {
                body.put(mappingField, jsonObject.getString("value"));
            }
            if ("SECTION".equals(fieldType)) {
                body.put(mappingField, jsonObject.getString("value"));
            }
            if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
                String value = jsonObject.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray option = jsonObject.getJSONArray("option");
                    for (int j = 0; j < option.size(); j++) {
                        if (option.getJSONObject(j).getString("value").equals(value)) {
                            body.put(mappingField, option.getJSONObject(j).get("key").toString());
                        }
                    }
                }
            }
            if ("CHECKBOX".equals(fieldType)) {
                JSONArray array = new JSONArray();
                String value = jsonObject.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] split = value.split(";");
                    for (int j = 0; j < split.length; j++) {
                        array.add(split[j]);
                    }
                    body.put(mappingField, array);
                }

            }
        }
        // The shot range is sent only for shot types other than ONESELF, and only its first
        // element is read.
        if (!"ONESELF".equals(shotType)) {
            if (shotRange != null && shotRange.size() > 0) {
                JSONObject jsonObject = shotRange.getJSONObject(0);
                body.put(jsonObject.getString("mappingField"), jsonObject.getString("value"));
            }
        }

        // Only the first saleType element is sent.
        if (saleType != null && saleType.size() > 0) {
            JSONObject jsonObject = saleType.getJSONObject(0);
            body.put(jsonObject.getString("mappingField"), jsonObject.getString("value"));
        }
        body.put("gameSecretRes", "");
        // These fixed fields are put last, so they override any section item that used the same
        // mappingField.
        body.put("gameId", gameEntity.get().getId());
        body.put("moveIconUrl", gameEntity.get().getMoveIconUrl());
        body.put("gameName", gameEntity.get().getName());
        body.put("goodsCatalogueId", 6);
        body.put("gameCatalogueId", "");

        //有填写推广码时 check 成功時 传入
        if (StringUtils.isNotEmpty(checkSucceedCode)) {
            body.put("inviteCode", checkSucceedCode);
        }

        // pushSource is added only when the screen set a non-empty value.
        if (!TextUtils.isEmpty(pushSource)) {
            body.put("pushSource", pushSource);
        }
        commonRequest.setAction(body);
        return commonRequest;
    }

    public void setLocalCovers(JSONObject localCover) {
        this.localCover = localCover;
    }

    /**
     * Lazily creates and keeps an empty array, so callers never see null and aliOss can check the
     * size directly.
     */
    public JSONArray getLocalDetailsImages() {
        if (localDetailsImages == null) {
            localDetailsImages = new JSONArray();
            return localDetailsImages;
        }
        return localDetailsImages;
    }

    public void setLocalDetailsImages(JSONArray localDetailsImages) {
        this.localDetailsImages = localDetailsImages;
    }

    public void setConfig(JSONArray config) {
        this.config = config;
    }

    public void setSafeguard(JSONArray safeguard) {
        this.safeguard = safeguard;
    }

    public void setAccount(JSONArray account) {
        this.account = account;
    }

    public void setBase(JSONArray base) {
        this.base = base;
    }

    public void setShotRange(JSONArray shotRange) {
        this.shotRange = shotRange;
    }

    public void setSaleType(JSONArray saleType) {
        this.saleType = saleType;
    }

    /**
     * Flips the service checkbox and fires uc.gameConfig, so the view redraws from the current
     * settings and the new isCheck.
     */
    public BindingCommand relievedClick = new BindingCommand<>(() -> {
        isCheck = !isCheck;
        uc.gameConfig.call();
    });

    public BindingCommand thirdShotTipClick = new BindingCommand<>(() -> {
        new ThirdShotTipDialog(getContext()).show();
    });

    public BindingCommand reSelectClick = new BindingCommand<>(() -> {
        finish();
    });

    //提交
    public BindingCommand commit = new BindingCommand<>(() -> {
        // Only fires the event; the view observing uc.commit runs its own checks and then starts
        // the upload chain.
        uc.commit.call();
    });

    public BindingCommand emptyClick = new BindingCommand<>(() -> {
        HideUtil.hideSoftKeyboard(getActivity());
    });

    //选择可交易时间
    public BindingCommand tradingTimeClick = new BindingCommand<>(() -> {
        // When the dialog confirms, the start and end times stored in PanZhiUtils are joined as
        // "start~end" into tradingTime.
        TradingTimeDialog tradingTimeDialog = new TradingTimeDialog(getContext(), () -> {
            String easyTradeStartTime = PanZhiUtils.getEasyTradeStartTime();
            String easyTradeEndTime = PanZhiUtils.getEasyTradeEndTime();
            tradingTime.set(easyTradeStartTime + "~" + easyTradeEndTime);
        });
        tradingTimeDialog.show();
    });

    public BindingCommand feedbackClick = new BindingCommand<>(() -> {
        ARouter.getInstance().build("/other/ProblemFeedback").navigation();
    });

    /**
     * Fetches a rich-text document by id and opens it on the rich-text page; id 44 gets one of two
     * fixed agreement titles and every other id gets the other.
     */
    public void richTextDetails(int id) {
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("id", id);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(SignApiService.class)
                .bargainRule(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        Loading.stopLoading();
                        if (richTextEntity != null) {
                            richTextEntity.setTitle(id == 44 ? "无货赔付卖家协议" : "极速卖卖家协议");
                            ARouter.getInstance().build("/other/RichText").withSerializable("entity", richTextEntity).navigation();
                        }
                    }
                });
    }

    public void confidenceConfig(long gameId) {
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .confidenceConfig(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ConfidenceConfigEntity>() {
                    @Override
                    public void onResult(ConfidenceConfigEntity confidenceConfigEntity) {
                        // The previous value is kept when the response is null, but the event
                        // still fires, so the view is never left waiting.
                        if (confidenceConfigEntity != null) {
                            ReleaseGoodsViewModel.this.confidenceConfigEntity.set(confidenceConfigEntity);
                        }
                        uc.confidenceConfig.call();
                    }
                });
    }

    public void getInviteCode(long gameId) {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getInviteCode(gameId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<InviteCodeEntity>() {
                    @Override
                    public void onResult(InviteCodeEntity inviteCodeEntity) {
                        if (inviteCodeEntity != null) {
                            // canBenefit is updated from the response, and an empty invite code
                            // clears inviteCodeStr instead of leaving an old one.
                            canBenefit.set(inviteCodeEntity.isCanBenefit());
                            if (StringUtils.isNotEmpty(inviteCodeEntity.getInviteCode())) {
                                inviteCodeStr.set(inviteCodeEntity.getInviteCode());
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

    //校验成功的推广码，只在提交中使用
    String checkSucceedCode = "";

    //检测用户填写的推广码
    public void checkCode(String code) {
        //每次checkCode 之前先将   代表check 成功的字段重置
        checkSucceedCode = "";
        // checkSucceedCode is reset before the request and set only when the server returns true,
        // so submitBody sends an invite code only after it has been confirmed.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .checkCode(code)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            checkSucceedCode = code;
                        } else {
                            Toaster.show("推广码不存在或已失效");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels any running VASDK verification when the ViewModel is destroyed, so its callbacks
        // stop driving dialogs.
        super.onDestroy();
        cancelSDK();
    }
}
