/*
 * Runs the goods re-listing screen: it loads the property configuration and linked option lists,
 * works out a service fee, uploads the cover and then each detail image to object storage, and
 * posts the assembled listing. The view must hand over the field arrays (base, screenshot,
 * account, safeguard, config, shotRange, saleType), the local images and productInfo through the
 * setters before aliOss starts. The upload chain fills coverUrl and detailUrls, and submitBody
 * reads them, so submit must run only after that chain ends. After a successful release, jumpType
 * picks the result page, the wait-details page or the verification dialog. The dialog and SDK
 * callbacks then lead to either the result page or jumpWaitDetails, which closes the open dialogs
 * and opens the wait-details page.
 */
package com.evsatro.goods.ui.activity.manage.reRelease;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ObservableField;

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
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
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
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AliOssEntity;
import com.evsatro.sign.utils.AliOssEnumeration;
import com.galtator.vasdk.VASDK;
import com.galtator.vasdk.listeners.CaptchaController;
import com.galtator.vasdk.listeners.OnCaptchaResultListener;
import com.galtator.vasdk.listeners.OnVAResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe : 重新上架
 */
public class ReReleaseGoodsViewModel extends BaseViewModel implements CsSignUpDialog.OnCsSignUpDialogListener,
        PanZhiQrCodeDialog.OnPanZhiQrCodeDialogListener, XiaoSuanSmsCodeDialog.OnSmsCodeDialogListener,
        ReleaseLoading.ReleaseLoadingListener, YouQrCodeDialog.OnYouQrCodeDialogListener,
        YouSmsCodeDialog.OnSmsCodeDialogListener {
    /**
     * 所选游戏
     */
    public ObservableField<GameEntity> gameEntity = new ObservableField<>();
    /**
     * 服务器
     */
    public ObservableField<String> selectServerRegion = new ObservableField<>("");
    /**
     * 交易时间
     */
    public ObservableField<String> tradingTime = new ObservableField<>("");
    /**
     * 所有发布基础信息配置列表
     */
    public JSONArray allConfigs;
    /**
     * 发布基础信息配置选项配置列表
     */
    public JSONArray options;
    /**
     * 保证金、手续费
     */
    public List<FeeRatioEntity> feeRatioEntities;
    /**
     * Events the view observes. loading carries an empty string after a request succeeds or the
     * error text after it fails. serviceFeeLoading fires only after serviceFee has been
     * recomputed. commit fires when the submit button is tapped.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Written only by serviceFee(), as the summed fee cut down to two decimal places; it stays 0
     * until a fee request succeeds.
     */
    public double serviceFee = 0;
    /** 基础信息 */
    private JSONArray base;
    /**
     * These field arrays are read by submitBody without a null check (screenshot, config, account
     * and safeguard here, base above), so each must be set through its setter before the first
     * submit or the first dialog that rebuilds the body.
     */
    private JSONArray screenshot;
    private JSONArray account;
    private JSONArray safeguard;
    private JSONArray config;
    /** 真实截图范围 */
    private JSONArray shotRange;
    /** 是否是小米分摊活动 */
    private boolean isXiaomi = false;
    /** 上架时售货方式 */
    private JSONArray saleType;
    /** 上架商品准备好的提交数据 */
    private JSONObject productInfo;

    /**
     * 第三方登录截图提示
     */
    public BindingCommand thirdShotTipClick = new BindingCommand(() -> {
        new ThirdShotTipDialog(getContext()).show();
    });
    /**
     * 重新选择
     */
    public BindingCommand reSelectClick = new BindingCommand(() -> {
        // Sends the current game and jumpType 4 to the region picker; request code 10000 lets the
        // host match the returned choice.
        ARouter.getInstance().build("/goods/ServerRegionPicker")
                .withSerializable("gameEntity", gameEntity.get())
                .withInt("jumpType", 4)
                .navigation(getActivity(), 10000);
    });
    /**
     * 提交
     */
    public BindingCommand commit = new BindingCommand(() -> {
        // The button does not upload or submit by itself; it only signals uc.commit, and the
        // observer decides when to start aliOss.
        uc.commit.call();
    });
    /**
     * 点击空白处隐藏键盘
     */
    public BindingCommand emptyClick = new BindingCommand(() -> {
        HideUtil.hideSoftKeyboard(getActivity());
    });
    /**
     * 交易时间选择
     */
    public BindingCommand tradingTimeClick = new BindingCommand(() -> {
        new TradingTimeDialog(getContext(), () -> {
            // The dialog callback reads the start and end times from PanZhiUtils after the user
            // confirms, then joins them as "start~end" for display.
            String startTime = PanZhiUtils.getEasyTradeStartTime();
            String endTime = PanZhiUtils.getEasyTradeEndTime();
            tradingTime.set(startTime + "~" + endTime);
        }).show();
    });

    public ReReleaseGoodsViewModel(Application application) {
        super(application);
    }

    /**
     * Inner class, so each instance belongs to this ViewModel; the view subscribes to these events
     * instead of being called directly.
     */
    public class UIChangeObservable {
        public SingleLiveEvent loading = new SingleLiveEvent<String>();
        public SingleLiveEvent serviceFeeLoading = new SingleLiveEvent<>();
        public SingleLiveEvent commit = new SingleLiveEvent<>();
    }

    /**
     * 根据游戏获取商品全部的配置
     */
    public void listGoodsPropertyConfig(long gameId, long goodsCatalogueId) {
        // Fetches every property config for the game and catalogue; needWrite and inSell are fixed
        // flags for this re-listing screen.
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        action.put("goodsCatalogueId", goodsCatalogueId);
        action.put("needWrite", true);
        //是否在售商品的属性配置查询
        action.put("inSell", true);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .releaseGoodsConfig(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigBean> results) {
                        if (results == null) results = new ArrayList<>();
                        // The typed beans are serialised and parsed back into an untyped
                        // JSONArray, so callers can read fields by key; a null result becomes an
                        // empty array, so allConfigs is never null after a success.
                        allConfigs = JSONArray.parseArray(JSON.toJSONString(results));
                        // The empty string tells the loading observer that the data is ready
                        // rather than that an error happened.
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server errors arrive as ResponseThrowable with a message; any other
                        // failure shows the fixed network-error text.
                        String error =
                                e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！";
                        uc.loading.setValue(error);
                    }
                });
    }

    /**
     * 联动的选项配置项
     */
    public void listGoodsPropertyConfigOptions(long gameId, long goodsCatalogueId, List<String> chooseOptions) {
        // Asks for the options that depend on choices already made; each earlier choice is sent in
        // order under its own numbered key.
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        action.put("goodsCatalogueId", goodsCatalogueId);
        //是否在售商品的属性配置查询
        action.put("inSell", true);
        //第几个框
        try {
            // Keys are 1-based: chooseOptions ["A","B"] gives single1=A and single2=B. If
            // chooseOptions is null the exception is swallowed and the request goes out without
            // any single keys.
            for (int i = 0; i < chooseOptions.size(); i++) {
                action.put("single" + (i + 1), chooseOptions.get(i));
            }
        } catch (Exception e) {
            //ignore
        }
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .releaseGoodsConfigOptions(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigOptionsBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigOptionsBean> results) {
                        if (results == null) results = new ArrayList<>();
                        // Like allConfigs, options is replaced as a whole on each success and
                        // becomes an empty array when the server returns null.
                        options = JSONArray.parseArray(JSON.toJSONString(results));
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error =
                                e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！";
                        uc.loading.setValue(error);
                    }
                });
    }

    /**
     * Requests fee rules for a fixed catalogue id 6; goodsNo is added only when it is non-empty,
     * so an empty string and null behave the same.
     */
    public void serviceFee(long gameId, String goodsNo) {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        action.put("goodsCatalogueId", 6);
        if (StringUtils.isNotEmpty(goodsNo))
            action.put("goodsNo", goodsNo);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .feeRatio(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<FeeRatioEntity>>() {
                    @Override
                    public void onResult(List<FeeRatioEntity> results) {
                        if (results == null) results = new ArrayList<>();
                        // The raw fee list is kept for the view, and the total below is derived
                        // from it.
                        feeRatioEntities = results;
                        BigDecimal fee = new BigDecimal("0");
                        // Each fee type, PROXY_FEE or any other, is summed by the same rule: an
                        // item counts when priceMin ≤ 1 < priceMax. For example, items {min "0",
                        // max "100", fee "0.5"} and {min "0", max "50", fee "0.2"} give 0.7, and
                        // {min "1", max "1"} is skipped. Price and fee strings must parse as
                        // BigDecimal or onResult throws.
                        for (FeeRatioEntity entity : results) {
                            if ("PROXY_FEE".equals(entity.getFeeType())) {
                                List<FeeRatioItemEntity> fees = entity.getFees();
                                if (fees != null && fees.size() > 0) {
                                    for (FeeRatioItemEntity itemEntity : fees) {
                                        if (new BigDecimal(itemEntity.getPriceMin()).doubleValue() <= 1
                                                && new BigDecimal(itemEntity.getPriceMax()).doubleValue() > 1) {
                                            fee = fee.add(new BigDecimal(itemEntity.getFee()));
                                        }
                                    }
                                }
                            } else {
                                List<FeeRatioItemEntity> fees = entity.getFees();
                                if (fees != null && fees.size() > 0) {
                                    for (FeeRatioItemEntity itemEntity : fees) {
                                        if (new BigDecimal(itemEntity.getPriceMin()).doubleValue() <= 1
                                                && new BigDecimal(itemEntity.getPriceMax()).doubleValue() > 1) {
                                            fee = fee.add(new BigDecimal(itemEntity.getFee()));
                                        }
                                    }
                                }
                            }
                        }
                        // ROUND_DOWN truncates rather than rounds, so 0.129 becomes 0.12 and never
                        // 0.13.
                        serviceFee = fee.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                        // loading is cleared before serviceFeeLoading fires, so the fee observer
                        // runs after the spinner state has been updated.
                        uc.loading.setValue("");
                        uc.serviceFeeLoading.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error =
                                e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！";
                        uc.loading.setValue(error);
                    }
                });
    }

    /**
     * The cover and the detail images are JSON entries with realPath and optional compressPath;
     * either path may already be an https URL of an image that was uploaded before.
     */
    private JSONObject localCover;
    private JSONArray localDetailsImages;

    /**
     * Created lazily, so every caller in the upload chain can read size() without a null check.
     */
    public JSONArray getLocalDetailsImages() {
        if (localDetailsImages == null) localDetailsImages = new JSONArray();
        return localDetailsImages;
    }

    public void setLocalDetailsImages(JSONArray localDetailsImages) {
        this.localDetailsImages = localDetailsImages;
    }

    public void setLocalCover(JSONObject localCover) {
        this.localCover = localCover;
    }

    public void setScreenshot(JSONArray screenshot) {
        this.screenshot = screenshot;
    }

    public void setBase(JSONArray base) {
        this.base = base;
    }

    public void setAccount(JSONArray account) {
        this.account = account;
    }

    public void setSafeguard(JSONArray safeguard) {
        this.safeguard = safeguard;
    }

    public void setConfig(JSONArray config) {
        this.config = config;
    }

    public void setShotRange(JSONArray shotRange) {
        this.shotRange = shotRange;
    }

    public void setXiaomi(boolean xiaomi) {
        isXiaomi = xiaomi;
    }

    public void setSaleType(JSONArray saleType) {
        this.saleType = saleType;
    }

    /**
     * 阿里云上传图片
     */
    public void aliOss() {
        //先上传封面，再上传详情
        if (localCover == null || !localCover.containsKey("realPath")) {
            // With no cover to upload, coverUrl keeps its current value and the flow goes straight
            // to the details, or to submit when there are none. detailUrls is reset first so a
            // second attempt does not keep URLs from the first.
            if (getLocalDetailsImages().size() > 0) {
                detailUrls = new ArrayList<>();
                uploadDetailImage(true, 0);
            } else {
                submit(0);
            }
        } else {
            // Cover first: its success callback is what starts the detail chain, so the steps stay
            // strictly one after another.
            uploadCoverImage(true);
        }
    }

    private String coverUrl;

    /**
     * Uploads the cover once and retries once without compression. needCompress=true prefers
     * compressPath; the retry passes false, which forces a fresh JPEG written from realPath.
     */
    private void uploadCoverImage(boolean needCompress) {
        String finalUrl;
        if (needCompress && StringUtils.isNotEmpty(localCover.getString("compressPath"))) {
            finalUrl = localCover.getString("compressPath");
        } else {
            finalUrl = localCover.getString("realPath");
        }
        // A path that is already an https URL is reused as coverUrl with no upload, and the chain
        // moves on as if the upload had succeeded.
        if (finalUrl.contains("https://")) {
            coverUrl = finalUrl;
            if (getLocalDetailsImages().size() > 0) {
                detailUrls = new ArrayList<>();
                uploadDetailImage(true, 0);
            } else {
                submit(0);
            }
            return;
        }
        //压缩以后图片路径对应的真实图片路径是一样的，所以直接压缩失败。
        String compressPath = localCover.getString("compressPath");
        String realPath = localCover.getString("realPath");
        // The image is re-encoded when compressPath equals realPath, or on the uncompressed retry.
        // It is decoded and written as a new JPEG with a timestamped name into the external cache,
        // and finalUrl then points at that copy. If decoding fails, decodeFile returns null and
        // saveBitmap throws, which ends up in the catch below.
        if ((!StringUtils.isEmpty(compressPath) && !StringUtils.isEmpty(realPath) && compressPath.equals(realPath)) || !needCompress) {
            String path =
                    Utils.getContext().getExternalCacheDir().getAbsolutePath();
            String imName = "cacheIm" + System.currentTimeMillis() + ".JPEG";
            Bitmap myBitmap = BitmapFactory.decodeFile(finalUrl);
            finalUrl = path + "/" + imName;
            try {
                saveBitmap(myBitmap, imName);
            } catch (Exception e) {
                Toaster.showShort("封面图片格式有误，请重新选择");
                Loading.stopLoading();
                return;
            }
        }
        // Only the bare file name is sent to ask for a storage object name. If the file is
        // missing, a toast is shown but the request still goes out with an empty name list.
        List<String> newList = new ArrayList<>();
        if (StringUtils.isNotEmpty(finalUrl)) {
            File file = new File(finalUrl);
            if (!file.exists()) {
                Toaster.showShort("文件不存在");
            } else {
                newList.add(file.getName());
            }
        }
        Map<String, Object> action = new HashMap<>();
        action.put("bizType", AliOssEnumeration.PUBLIC_GOODS_COVER.getCode());
        action.put("objectNames", newList);
        String finalFinalUrl = finalUrl;
        RetrofitClient.getInstance().create(SignApiService.class)
                .getAliOss(action)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity results) {
                        // With no object name returned there is nowhere to upload, so the whole
                        // release stops here and submit is never reached.
                        if (CollectionUtil.isEmpty(results.getObjectList())) {
                            Loading.stopLoading();
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            return;
                        } else {
                            String objectName = results.getObjectList().get(0);
                            // A new client is built from the temporary credentials in each
                            // response and stored in oss, replacing the one from the previous
                            // upload.
                            oss = OSSUtils.initOss(results.getAccessKeyId(), results.getAccessKeySecret(), results.getSecurityToken(), results.getEndpoint());
                            PutObjectRequest put = new PutObjectRequest(results.getBucketName(), objectName, finalFinalUrl);
                            ObjectMetadata objectMetadata = new ObjectMetadata();
                            // x-oss-forbid-overwrite=true makes storage reject the put if an
                            // object with that name already exists, instead of replacing it.
                            objectMetadata.setHeader("x-oss-forbid-overwrite", "true");
                            put.setMetadata(objectMetadata);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // The public URL is the returned domain joined to the object
                                    // name; submitBody later writes it into goodsImg.
                                    coverUrl = results.getDomain() + "/" + objectName;
                                    if (getLocalDetailsImages().size() > 0) {
                                        detailUrls = new ArrayList<>();
                                        uploadDetailImage(true, 0);
                                    } else {
                                        submit(0);
                                    }
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    // The first failure retries the whole cover step uncompressed,
                                    // including a new credential request. A second failure shows
                                    // the error on the UI thread, because the storage callback is
                                    // not tied to the main thread.
                                    if (needCompress) {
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
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                    }
                });
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the external cache under picName, replacing
     * any file with that name. The stream is closed in finally even when compress throws, for
     * example on a null bitmap. Callers build the same cache path by hand, so picName must match
     * it.
     */
    public void saveBitmap(Bitmap bm, String picName) throws Exception {
        String path =
                Utils.getContext().getExternalCacheDir().getAbsolutePath();
        File f = new File(path, picName);
        OutputStream out = new FileOutputStream(f);
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }

    /**
     * Holds the last client built from temporary credentials; it is replaced on every upload and
     * not used outside the upload callbacks.
     */
    private OSS oss;
    /**
     * Remote URLs of the detail images in the same order as localDetailsImages, filled one at a
     * time by uploadDetailImage and read by submitBody.
     */
    private List<String> detailUrls;

    /**
     * Steps through the detail images by index, one at a time: each success calls this method
     * again with index+1, and reaching the end calls submit(0). With three images, for example,
     * index 0 may be an https URL added as is, index 1 uploads, index 2 fails once and retries
     * uncompressed, and then index 3 equals the size and submits.
     */
    private void uploadDetailImage(boolean needCompress, int index) {
        if (index >= getLocalDetailsImages().size()) {
            //所有的图片都上传好了
            submit(0);
            return;
        }
        String finalUrl;
        if (needCompress && StringUtils.isNotEmpty(getLocalDetailsImages().getJSONObject(index).getString("compressPath"))) {
            finalUrl = getLocalDetailsImages().getJSONObject(index).getString("compressPath");
        } else {
            finalUrl = getLocalDetailsImages().getJSONObject(index).getString("realPath");
        }
        // An image that was uploaded before keeps its URL and is skipped, with compression
        // re-enabled for the next index.
        if (finalUrl.contains("https://")) {
            detailUrls.add(finalUrl);
            uploadDetailImage(true, index + 1);
            return;
        }
        //压缩以后图片路径对应的真实图片路径是一样的，所以直接压缩失败。
        JSONObject detailImage = getLocalDetailsImages().getJSONObject(index);
        String compressPath = detailImage.getString("compressPath");
        String realPath = detailImage.getString("realPath");
        // Same re-encode rule as the cover: the JPEG is written again from the source when both
        // paths are equal or on the uncompressed retry.
        if ((!StringUtils.isEmpty(compressPath) && !StringUtils.isEmpty(realPath) && compressPath.equals(realPath)) || !needCompress) {
            String path =
                    Utils.getContext().getExternalCacheDir().getAbsolutePath();
            String imName = "cacheIm" + System.currentTimeMillis() + ".JPEG";
            Bitmap myBitmap = BitmapFactory.decodeFile(finalUrl);
            finalUrl = path + "/" + imName;
            try {
                saveBitmap(myBitmap, imName);
            } catch (Exception e) {
                // The toast counts from 1 for the user, so index 0 is reported as image 1, and the
                // chain stops with no submit.
                Toaster.showShort("详情图片第" + (index + 1) + "张格式有误，请重新选择");
                Loading.stopLoading();
                return;
            }
        }
        List<String> newList = new ArrayList<>();
        if (StringUtils.isNotEmpty(finalUrl)) {
            File file = new File(finalUrl);
            if (!file.exists()) {
                Toaster.showShort("文件不存在");
            } else {
                newList.add(file.getName());
            }
        }
        Map<String, Object> action = new HashMap<>();
        action.put("bizType", AliOssEnumeration.PUBLIC_GOODS_DETAIL.getCode());
        action.put("objectNames", newList);
        String finalFinalUrl = finalUrl;
        RetrofitClient.getInstance().create(SignApiService.class)
                .getAliOss(action)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity results) {
                        if (CollectionUtil.isEmpty(results.getObjectList())) {
                            Loading.stopLoading();
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            return;
                        } else {
                            String objectName = results.getObjectList().get(0);
                            oss = OSSUtils.initOss(results.getAccessKeyId(), results.getAccessKeySecret(), results.getSecurityToken(), results.getEndpoint());
                            PutObjectRequest put = new PutObjectRequest(results.getBucketName(), objectName, finalFinalUrl);
                            ObjectMetadata objectMetadata = new ObjectMetadata();
                            objectMetadata.setHeader("x-oss-forbid-overwrite", "true");
                            put.setMetadata(objectMetadata);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    String url = results.getDomain() + "/" + objectName;
                                    detailUrls.add(url);
                                    // The next index starts from inside the storage callback, so
                                    // URLs are added strictly in order and there are never two
                                    // uploads running at once.
                                    uploadDetailImage(true, index + 1);
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    if (needCompress) {
                                        // Retries the same index once without compression; a
                                        // second failure stops the chain and leaves detailUrls
                                        // partly filled.
                                        uploadDetailImage(false, index);
                                    } else {
                                        getActivity().runOnUiThread(() -> {
                                            Loading.stopLoading();
                                            Toaster.showShort("图片上传异常，请稍后重试");
                                        });
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                    }
                });
    }

    /**
     * 提交
     */
    public void submit(int jumpType) {
        // guideSellGoods is sent without waiting for its result. The body is built only now, after
        // the upload chain has filled coverUrl and detailUrls.
        guideSellGoods();
        CommonRequest commonRequest = submitBody();
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .releaseGoods(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        // jumpType 0 opens the result page, 1 goes home and then to the
                        // wait-details page, and 2 opens the verification dialog. The upload chain
                        // always passes 0, and any other value only stops the loading.
                        Loading.stopLoading();
                        String goodsNo = entity.getGoodsNo();
                        switch (jumpType) {
                            case 0:
                                onNone(goodsNo);
                                break;
                            case 1://查看详情
                                AppManager.getAppManager().backHome();
                                jumpWaitDetails(goodsNo);
                                break;
                            case 2://尝试认证
                                csSignUpDialog = new CsSignUpDialog(getContext());
                                csSignUpDialog.setListener(ReReleaseGoodsViewModel.this);
                                // The dialog gets the same action map that was posted, so it can
                                // read the submitted fields without building the body again.
                                csSignUpDialog.setData(getActivity(), goodsNo, (Map) commonRequest.getAction());
                                csSignUpDialog.show();
                                break;
                        }
                    }
                });
    }

    /**
     * Posts del=true and ignores the reply; it has no exception transformer, so its result never
     * reaches the loading events.
     */
    private void guideSellGoods() {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("del", true);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .guideSellGoods(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        //do nothing
                    }
                });
    }

    /**
     * 提交认证 - 对话框
     */
    private CsSignUpDialog csSignUpDialog;

    /**
     * Each close helper dismisses and clears its field, so calling it again, or through
     * closeAllDialog, does nothing.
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
        // Opens the delist dialog for this goods item, using the current game id and catalogue 6.
        new ShutdownDialog(getContext())
                //下柜
                .setGoodsNo(goodsNo, gameEntity.get().getId(), 6L)
                .show();
    }

    @Override
    public void onCsSignUpTimeOut(String goodsNo) {
        // While an SDK session is running, the timeout marks the outcome as not to be committed
        // and cancels the session; with no session it goes straight to the wait-details page.
        if (vasdk != null) {
            isCommit = false;
            cancelSDK();
        } else {
            jumpWaitDetails(goodsNo);
        }
    }

    @Override
    public void onCsSignUpPanZhiQrCode(String goodsNo) {
        closeCsSignUpDialog();
        panZhiQrCodeDialog = new PanZhiQrCodeDialog(getContext());
        panZhiQrCodeDialog.setData(getActivity(), goodsNo);
        panZhiQrCodeDialog.setListener(this);
        panZhiQrCodeDialog.show();
    }

    private PanZhiQrCodeDialog panZhiQrCodeDialog;

    @Override
    public void onCsSignUpSmsCode(String goodsNo, String tip) {
        closeCsSignUpDialog();
        xiaoSuanSmsCodeDialog = new XiaoSuanSmsCodeDialog(getContext());
        // The body is built again only to read gameAccount, which writes the current arrays into
        // productInfo once more. A missing gameAccount throws here, while onScriptShot catches the
        // same case.
        xiaoSuanSmsCodeDialog.setData(getActivity(), ((Map) submitBody().getAction()).get("gameAccount").toString(),
                goodsNo, tip);
        xiaoSuanSmsCodeDialog.setListener(this);
        xiaoSuanSmsCodeDialog.show();
    }

    private XiaoSuanSmsCodeDialog xiaoSuanSmsCodeDialog;

    @Override
    public void onCsSignUpNext(String goodsNo) {
        // Same branch as the timeout: skipping during an SDK session cancels it with isCommit off,
        // so a late VA result also leads to the wait-details page.
        if (vasdk != null) {
            isCommit = false;
            cancelSDK();
        } else {
            jumpWaitDetails(goodsNo);
        }

    }

    @Override
    public void onSDKStartVerify(String goodsNo, WebView webView, CommonEntity entity, String thirdPartyCode,
                                 String thirdPartyPwd) {
        SDKStartVerify(goodsNo, webView, entity, thirdPartyCode, thirdPartyPwd);
    }

    @Override
    public void onNone(String goodsNo) {
        // Closes the sign-up dialog and this screen, then opens the release result page with
        // catalogue 6.
        closeCsSignUpDialog();
        finish();
        ARouter.getInstance().build("/goods/ReleaseGoodsResult")
                .withString("goodsNo", goodsNo)
                .withLong("gameId", gameEntity.get().getId())
                .withLong("goodsCatalogueId", 6L)
                .navigation();
    }

    @Override
    public void onScriptShot(String goodsNo, ScriptTaskEntity entity) {
        closeCsSignUpDialog();
        // The task's authType picks the follow-up: QR_CODE opens the QR dialog, SMS opens the SMS
        // dialog, and any other value, including null, ends like onNone.
        if ("QR_CODE".equals(entity.getAuthType())) {
            youQrCodeDialog = new YouQrCodeDialog(getContext());
            youQrCodeDialog.setData(getActivity(), goodsNo, entity);
            youQrCodeDialog.setOnYouQrCodeDialogListener(this);
            youQrCodeDialog.show();
        } else if ("SMS".equals(entity.getAuthType())) {
            youSmsCodeDialog = new YouSmsCodeDialog(getContext());
            try {
                // gameAccount is read from a freshly built body; if the key is absent, toString on
                // null throws and the dialog gets an empty account instead.
                youSmsCodeDialog.setData(getActivity(), goodsNo, ((Map) submitBody().getAction()).get("gameAccount").toString());
            } catch (Exception e) {
                youSmsCodeDialog.setData(getActivity(), goodsNo, "");
            }
            youSmsCodeDialog.setListener(ReReleaseGoodsViewModel.this);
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
        closeYouSmsCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    /**
     * 小算收号
     */
    private VASDK vasdk;

    /**
     * Does nothing when no session exists; clearing vasdk makes the vasdk != null checks in the
     * skip and timeout callbacks see that the session has ended.
     */
    private void cancelSDK() {
        if (vasdk == null) return;
        vasdk.cancel();
        vasdk = null;
    }

    /**
     * The goods number and credentials are kept in fields because the captcha and result listeners
     * fire later and read them there. The payload holds user, pwd, origin, platform and a
     * one-element gameCode array.
     */
    private void SDKStartVerify(String goodsNo, WebView webView, CommonEntity entity, String thirdPartyCode,
                                String thirdPartyPwd) {
        SDKGoodsNo = goodsNo;
        SDKUser = thirdPartyCode;
        SDKPwd = thirdPartyPwd;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", thirdPartyCode);
        jsonObject.put("pwd", thirdPartyPwd);
        jsonObject.put("origin", entity.getThirdChannel());//渠道号
        jsonObject.put("platform", entity.getThirdGamePlatform());//平台名称
        JSONArray gameCodeArray = new JSONArray();
        gameCodeArray.add(entity.getThirdGameCode());
        jsonObject.put("gameCode", gameCodeArray);

        vasdk = new VASDK();
        vasdk.setDebug(true);//开启测试模式
        vasdk.setTimeout(1000000L);
        // When the SDK shows a captcha, the WebView is made visible and the sign-up dialog is
        // paused; when it hides the captcha, both are reversed. Both branches dereference
        // csSignUpDialog, so the session must start while that dialog is open.
        vasdk.setOnVAEventListener((type, msg, jsonCallBack) -> {
            MLog.e(" s1 =" + msg);
            if (jsonCallBack != null) {
                MLog.e(" jsonObject =" + jsonCallBack.toString());
            }
            if ("captcha_show".equals(msg)) {
                webView.setVisibility(View.VISIBLE);
                csSignUpDialog.setPaused(true);
            } else if ("captcha_hidden".equals(msg)) {
                webView.setVisibility(View.GONE);
                csSignUpDialog.setPaused(false);
            }
        });
        vasdk.setOnCaptchaResultListener(onCaptchaResultListener);
        vasdk.setOnVAResultListener(onVAResultListener);
        vasdk.startVerify(webView, jsonObject.toJSONString());
    }

    private XiaoSuanSDKSmsCodeDialog xiaoSuanSDKSmsCodeDialog;

    /**
     * A captcha result while the SDK SMS dialog is already showing is taken as a second round, and
     * the session is cancelled without committing. Otherwise, and only while the activity is
     * alive, the sign-up dialog is paused and an SMS dialog is opened with the controller so the
     * code can be passed back.
     */
    private OnCaptchaResultListener onCaptchaResultListener = new OnCaptchaResultListener() {
        @Override
        public void onCaptchaResult(int code, CaptchaController captchaController) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing() &&
                    xiaoSuanSDKSmsCodeDialog != null && xiaoSuanSDKSmsCodeDialog.isShowing()) {
                MLog.e("vasdk ----------> onCaptchaResult 2次");
                isCommit = false;
                cancelSDK();
            } else if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                if (csSignUpDialog != null)
                    csSignUpDialog.setPaused(true);
                xiaoSuanSDKSmsCodeDialog = new XiaoSuanSDKSmsCodeDialog(getContext());
                xiaoSuanSDKSmsCodeDialog.setData(getActivity(), SDKUser, SDKGoodsNo, captchaController);
                xiaoSuanSDKSmsCodeDialog.setListener(new XiaoSuanSDKSmsCodeDialog.XiaoSuanSDKSmsCodeDialogListener() {
                    @Override
                    public void onSDKSmsCodeCommit(String goodsNo, String smsCode,
                                                   CaptchaController controller) {
                        // The entered code goes back through the controller from the captcha
                        // callback; ReleaseLoading then waits, and its onTimeOut cancels the
                        // session without committing.
                        captchaController.sendSMSCode(smsCode);
                        releaseLoading = new ReleaseLoading(getContext());
                        releaseLoading.setActivity(getActivity());
                        releaseLoading.setListener(ReReleaseGoodsViewModel.this);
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

    private void closeSDKSmsCodeDialog() {
        if (xiaoSuanSDKSmsCodeDialog != null) {
            xiaoSuanSDKSmsCodeDialog.dismiss();
            xiaoSuanSDKSmsCodeDialog = null;
        }
    }

    /**
     * Starts true and is only ever set to false: by skip, by timeout, by a second captcha round or
     * by the SMS dialog's next button. Once false, the VA result goes straight to the wait-details
     * page instead of being reported.
     */
    private boolean isCommit = true;
    private String SDKGoodsNo;
    private String SDKUser;
    private String SDKPwd;
    /**
     * Parses code and msg from the SDK's JSON result; getIntValue gives 0 when code is absent. The
     * result is reported to the server unless commits are off or the code is 3013; in those cases
     * the wait-details page opens directly.
     */
    private OnVAResultListener onVAResultListener = (action, result, extra) -> {
        Loading.stopLoading();
        if (csSignUpDialog != null)
            csSignUpDialog.setPaused(true);
        MLog.e(" result = " + result);
        JSONObject json = JSONObject.parseObject(result);
        int code = json.getIntValue("code");
        String msg = json.getString("msg");
        if (isCommit && code != 3013)
            SDKVerifyResultCommit(code + "", msg);
        else
            jumpWaitDetails(SDKGoodsNo);
    };

    /**
     * Reports the SDK code, as a string, and its message for SDKGoodsNo. Success and error both
     * end at the wait-details page, and code 3003 also shows a login-failure toast first.
     */
    private void SDKVerifyResultCommit(String code, String msg) {
        Loading.showLoading(getContext());
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", SDKGoodsNo);
        action.put("code", code);
        action.put("msg", msg);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .SDKVerifyResultCommit(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        Loading.stopLoading();
                        if ("3003".equals(code))
                            Toaster.showShort("登录失败，账号或密码错误");
                        jumpWaitDetails(SDKGoodsNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        jumpWaitDetails(SDKGoodsNo);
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
        // Skipping the QR step closes that dialog and then goes to the wait-details page like the
        // other flows.
        closeYouQrCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    private ReleaseLoading releaseLoading;

    /**
     * The spinner opened after an SMS code was sent; closeAllDialog also clears it on every jump
     * to wait-details.
     */
    private void closeReleaseLoading() {
        if (releaseLoading != null) {
            releaseLoading.dismiss();
            releaseLoading = null;
        }
    }

    @Override
    public void onTimeOut() {
        // Called by ReleaseLoading when it times out; it ends the SDK session without committing
        // the result.
        isCommit = false;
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
        // Success and skip on the QR dialog both lead to the same wait-details page; the two
        // methods differ only by which event called them.
        closePanZhiQrCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    @Override
    public void onPanZhiQrCodeNext(String goodsNo) {
        closePanZhiQrCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    @Override
    public void onSmsCodeCommit(String goodsNo) {
        // The SMS code dialog has no close helper, so both of its callbacks dismiss and clear it
        // here before jumping.
        if (xiaoSuanSmsCodeDialog != null) {
            xiaoSuanSmsCodeDialog.dismiss();
            xiaoSuanSmsCodeDialog = null;
        }
        jumpWaitDetails(goodsNo);
    }

    @Override
    public void onSmsCodeNext(String goodsNo) {
        if (xiaoSuanSmsCodeDialog != null) {
            xiaoSuanSmsCodeDialog.dismiss();
            xiaoSuanSmsCodeDialog = null;
        }
        jumpWaitDetails(goodsNo);
    }

    /**
     * Dismisses each dialog that has a close helper, so nothing stays attached to the activity
     * that jumpWaitDetails finishes.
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
     * Closes the dialogs and finishes the screens through AppManager, first with no name and then
     * by name for WaitReleaseDetailsActivity and ServerRegionPickerActivity, so that earlier
     * copies do not stay behind the new page. It then opens the wait-details route with catalogue
     * 6.
     */
    private void jumpWaitDetails(String goodsNo) {
        closeAllDialog();
        AppManager.getAppManager().finishActivity();
        AppManager.getAppManager().finishActivity("WaitReleaseDetailsActivity");
        AppManager.getAppManager().finishActivity("ServerRegionPickerActivity");
        ARouter.getInstance().build("/goods/WaitReleaseDetails")
                .withString("goodsNo", goodsNo)
                .withLong("gameId", gameEntity.get().getId())
                .withLong("goodsCatalogueId", 6L)
                .navigation();
    }

    public void setProductInfo(JSONObject productInfo) {
        // submitBody writes into this object in place, so values from earlier builds stay in it
        // unless a later build overwrites the same key.
        this.productInfo = productInfo;
    }

    /**
     * Writes the field arrays into productInfo in a fixed order: screenshot, config, base,
     * account, safeguard, shot range, sale type, the isXiaomi flag and the game fields. Because a
     * later put wins on the same key, isXiaomi=true replaces any shotType chosen in the screenshot
     * array with ONESELF. The returned action is parsed from productInfo's JSON text, so it is a
     * separate copy that later edits to productInfo do not touch.
     */
    public CommonRequest<Map<String, Object>> submitBody() {
        String shotType = "";
        // shotType is assigned on every entry, so after the loop it holds the value of the last
        // screenshot entry, and that is the value the shot-range check below reads.
        for (int i = 0; i < screenshot.size(); i++) {
            JSONObject object = screenshot.getJSONObject(i);
            String mappingField = object.getString("mappingField");
            shotType = object.getString("value");
            if ("shotType".equals(mappingField)) {
                productInfo.put(mappingField, shotType);
                //官方截图或第三方截图时填入默认标题
                if ("PZDS_OFFICIAL".equals(shotType) || "THIRD_SHOT".equals(shotType)) {
                    productInfo.put("title", "pzds upload img");
                }
            }
        }
        for (int i = 0; i < config.size(); i++) {
            JSONObject object = config.getJSONObject(i);
            String mappingField = object.getString("mappingField");
            // With isXiaomi set, every config field is sent as an empty string; otherwise its
            // value is sent as text, and a null value would throw here.
            if (isXiaomi) {
                productInfo.put(mappingField, "");
            } else {
                productInfo.put(mappingField, object.get("value").toString());
            }
        }

        for (int i = 0; i < base.size(); i++) {
            JSONObject object = base.getJSONObject(i);
            String type = object.getString("fieldType");
            String mappingField = object.getString("mappingField");
            // TEXT and SECTION values are copied as they are, including null, so a blank field
            // clears the key.
            if ("TEXT".equals(type) || "SECTION".equals(type)) {
                productInfo.put(mappingField, object.getString("value"));
            }
            // SINGLE and LABEL fields store the option key whose display value matches. For
            // example, value "A" with options [{key:1,value:"A"}] puts "1". With no match or an
            // empty value the key is left as it was.
            if ("SINGLE".equals(type) || "LABEL".equals(type)) {
                String value = object.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray option = object.getJSONArray("option");
                    for (int j = 0; j < option.size(); j++) {
                        if (option.getJSONObject(j).getString("value").equals(value)) {
                            productInfo.put(mappingField, option.getJSONObject(j).get("key").toString());
                        }
                    }
                }
            }
            // CHECKBOX values are split on ';', so "a;b" becomes ["a","b"]; an empty value leaves
            // the key as it was instead of sending an empty list.
            if ("CHECKBOX".equals(type)) {
                JSONArray values = new JSONArray();
                String value = object.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] split = value.split(";");
                    for (int j = 0; j < split.length; j++) {
                        values.add(split[j]);
                    }
                    productInfo.put(mappingField, values);
                }
            }
            // The goodsImg field takes the uploaded coverUrl, which may still be null when there
            // was no cover to upload. Any other IMAGE field takes a copy of detailUrls, or an
            // empty list when no detail upload ran.
            if ("IMAGE".equals(type)) {
                if ("goodsImg".equals(mappingField)) {
                    productInfo.put(mappingField, coverUrl);
                } else {
                    JSONArray values = new JSONArray();
                    if (detailUrls != null) {
                        for (int j = 0; j < detailUrls.size(); j++) {
                            values.add(detailUrls.get(j));
                        }
                    }
                    productInfo.put(mappingField, values);
                }
            }
        }
        for (int i = 0; i < account.size(); i++) {
            JSONObject object = account.getJSONObject(i);
            String type = object.getString("fieldType");
            String mappingField = object.getString("mappingField");
            // reGameSecret is skipped, so this loop never copies it into productInfo.
            if ("reGameSecret".equals(mappingField)) continue;
            if ("TEXT".equals(type) || "SECTION".equals(type)) {
                productInfo.put(mappingField, object.getString("value"));
            }
            if ("SINGLE".equals(type) || "LABEL".equals(type)) {
                String value = object.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray option = object.getJSONArray("option");
                    for (int j = 0; j < option.size(); j++) {
                        if (option.getJSONObject(j).getString("value").equals(value)) {
                            productInfo.put(mappingField, option.getJSONObject(j).get("key").toString());
                        }
                    }
                }
            }
            if ("CHECKBOX".equals(type)) {
                JSONArray values = new JSONArray();
                String value = object.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] split = value.split(";");
                    for (int j = 0; j < split.length; j++) {
                        values.add(split[j]);
                    }
                    productInfo.put(mappingField, values);
                }
            }
        }
        // Safeguard fields follow the same type rules as base and account.
        for (int i = 0; i < safeguard.size(); i++) {
            JSONObject object = safeguard.getJSONObject(i);
            String type = object.getString("fieldType");
            String mappingField = object.getString("mappingField");
            if ("TEXT".equals(type) || "SECTION".equals(type)) {
                productInfo.put(mappingField, object.getString("value"));
            }
            if ("SINGLE".equals(type) || "LABEL".equals(type)) {
                String value = object.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray option = object.getJSONArray("option");
                    for (int j = 0; j < option.size(); j++) {
                        if (option.getJSONObject(j).getString("value").equals(value)) {
                            productInfo.put(mappingField, option.getJSONObject(j).get("key").toString());
                        }
                    }
                }
            }
            if ("CHECKBOX".equals(type)) {
                JSONArray values = new JSONArray();
                String value = object.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] split = value.split(";");
                    for (int j = 0; j < split.length; j++) {
                        values.add(split[j]);
                    }
                    productInfo.put(mappingField, values);
                }
            }
        }
        //填入真实截图范围
        if (!"ONESELF".equals(shotType)) {
            if (shotRange != null && shotRange.size() > 0) {
                JSONObject object = shotRange.getJSONObject(0);
                String mappingField = object.getString("mappingField");
                String value = object.getString("value");
                productInfo.put(mappingField, value);
            }
        }
        //填入售货方式
        if (saleType != null && saleType.size() > 0) {
            JSONObject object = saleType.getJSONObject(0);
            String mappingField = object.getString("mappingField");
            String value = object.getString("value");
            productInfo.put(mappingField, value);
        }
        //填入是否是小米分摊
        if (isXiaomi) {
            productInfo.put("shotType", "ONESELF");
        }
        // The flag is always sent, false included, unlike the shotType override just above, which
        // applies only when it is set.
        productInfo.put("isXiaomiTransfer", isXiaomi);
        productInfo.put("gameId", gameEntity.get().getId());
        productInfo.put("moveIconUrl", gameEntity.get().getMoveIconUrl());
        productInfo.put("gameName", gameEntity.get().getName());
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(JSON.parseObject(productInfo.toJSONString()));
        return commonRequest;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running verification session is cancelled so that its listeners do not fire after the
        // ViewModel is destroyed.
        cancelSDK();
    }
}
