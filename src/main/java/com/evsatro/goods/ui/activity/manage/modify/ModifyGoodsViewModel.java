/*
 * Drives the screen that edits an existing goods listing. It loads form configuration, option
 * lists and a service fee from the goods API, collects the filled-in form sections through
 * setters, uploads a cover and detail images to Alibaba OSS, then sends the assembled listing to
 * either the update or the release endpoint. Image upload is a chain of callbacks: aliOss leads to
 * uploadCoverImage, then to uploadDetailImage for each index in turn, and the chain ends in
 * submit(0), with each hop storing URLs in coverUrl and detailUrls for submitBody to read. After a
 * submit of type 2 a sign-up dialog takes over, and its listener callbacks branch into QR, SMS or
 * VASDK verification flows that share the dialog fields, the SDK* fields and isCommit. Nearly
 * every flow ends in jumpWaitDetails or onNone, which close dialogs and navigate away.
 */
package com.evsatro.goods.ui.activity.manage.modify;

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
import com.evsatro.goods.util.ReleaseGoodsUtils;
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
import java.util.Objects;

/**
 * Implements several dialog listener interfaces so each verification dialog can call back into
 * this view model; the dialog fields below hold whichever dialog is currently open, so the close
 * helpers can dismiss it and drop the reference.
 */
public class ModifyGoodsViewModel extends BaseViewModel implements CsSignUpDialog.OnCsSignUpDialogListener,
        PanZhiQrCodeDialog.OnPanZhiQrCodeDialogListener, XiaoSuanSmsCodeDialog.OnSmsCodeDialogListener,
        ReleaseLoading.ReleaseLoadingListener, YouQrCodeDialog.OnYouQrCodeDialogListener,
        YouSmsCodeDialog.OnSmsCodeDialogListener {


    public ObservableField<GameEntity> gameEntity = new ObservableField<>();//游戏信息
    public ObservableField<String> selectServerRegion = new ObservableField<>("");//选择选区
    public ObservableField<Boolean> resell = new ObservableField<>();//是否转售
    public ObservableField<Boolean> down = new ObservableField<>();//是否下架

    /**
     * Form sections set by the host through the setters below; each is an array of field objects
     * carrying at least mappingField and value, and submitBody walks them to fill productInfo.
     * Apart from saleType and shotRange, they must all be set before submitBody runs, because it
     * iterates them without null checks.
     */
    private JSONArray base;
    private JSONArray account;
    private JSONArray safeguard;
    private JSONArray screenshot;
    private JSONArray saleType;
    private JSONArray shotRange;
    private JSONArray config;
    //商品数据
    private JSONObject productInfo;

    /**
     * When true, submitBody blanks every config field, forces shotType to ONESELF and sends this
     * value as isXiaomiTransfer.
     */
    private boolean isXiaomi = false;

    /**
     * Filtered property configuration from listGoodsPropertyConfig; options holds the result of
     * listGoodsPropertyConfigOptions. Both are replaced wholesale on each successful response.
     */
    public JSONArray allConfigs;
    public JSONArray options;

    //服务费
    public double serviceFee = 0;
    /**
     * Raw fee ratio list from the last serviceFee response; serviceFee above holds the single
     * figure derived from it.
     */
    public List<FeeRatioEntity> feeRatioEntities;


    /**
     * Shows the third-party screenshot tip dialog on tap.
     */
    public BindingCommand thirdShotTipClick = new BindingCommand<>(() -> {
        ThirdShotTipDialog thirdShotTipDialog = new ThirdShotTipDialog(getContext());
        thirdShotTipDialog.show();
    });

    /**
     * Each dialog is created when its flow starts and set back to null by its close helper, so a
     * non-null field means that dialog is the one currently in use.
     */
    private CsSignUpDialog csSignUpDialog;
    private PanZhiQrCodeDialog panZhiQrCodeDialog;
    private ReleaseLoading releaseLoading;
    private YouQrCodeDialog youQrCodeDialog;
    private YouSmsCodeDialog youSmsCodeDialog;
    private XiaoSuanSmsCodeDialog xiaoSuanSmsCodeDialog;
    private XiaoSuanSDKSmsCodeDialog xiaoSuanSDKSmsCodeDialog;

    //商品封面图
    private JSONObject localCover;
    /**
     * Creates the array lazily so the upload chain can call size() without a null check; even
     * after setLocalDetailsImages stores null, the next read creates a fresh empty array.
     */
    public JSONArray getLocalDetailsImages() {
        if (localDetailsImages == null){
            localDetailsImages = new JSONArray();
        }
        return localDetailsImages;
    }

    public void setLocalDetailsImages(JSONArray localDetailsImages) {
        this.localDetailsImages = localDetailsImages;
    }

    private JSONArray localDetailsImages;
    /**
     * Opens the server region picker for the current game with jumpType 4, navigating from
     * getActivity() with request code 10000 so that the result returns to the host activity.
     */
    public BindingCommand reSelectClick = new BindingCommand<>(() -> ARouter.getInstance()
            .build("/goods/ServerRegionPicker")
            .withSerializable("gameEntity", gameEntity.get())
            .withInt("jumpType", 4)
            .navigation(getActivity(),10000));

    /**
     * Only relays the tap to uc.commit; the host observes that event and decides when to start the
     * upload and submit.
     */
    public BindingCommand commit = new BindingCommand<>(() -> this.uc.commit.call());
    public UIChangeObservable uc = new UIChangeObservable();

    public ModifyGoodsViewModel(Application application) {
        super(application);
    }
    /**
     * Events the host activity observes. loading carries an empty string after a successful
     * config, options or fee load and the error text otherwise. serviceFeeLoading fires once the
     * fee has been computed, and commit relays the commit button.
     */
    public class UIChangeObservable {
        public SingleLiveEvent loading = new SingleLiveEvent();

        public SingleLiveEvent serviceFeeLoading = new SingleLiveEvent();

        public SingleLiveEvent commit = new SingleLiveEvent();

    }

    /**
     * Requests the writable, in-sell property configuration for a game and catalogue. The result
     * is converted to a fastjson array by serialising and reparsing the beans, then filtered by
     * ReleaseGoodsUtils.removeSellMessageItem with the given type before being stored in
     * allConfigs.
     */
    public void listGoodsPropertyConfig(long gameId, long goodsCatalogueId, String type) {
        CommonRequest<Map<String, Object>> common = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        action.put("goodsCatalogueId", goodsCatalogueId);
        action.put("needWrite", true);
        action.put("inSell", true);
        common.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).releaseGoodsConfig(common)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigBean> result) {
                        // A null result is treated as an empty list, so allConfigs is still
                        // replaced and the success signal still fires.
                        if (result == null){
                            result = new ArrayList<>();
                        }
                        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(result));
                        allConfigs = ReleaseGoodsUtils.removeSellMessageItem(type, jsonArray);
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Default text for failures that are not API errors; a ResponseThrowable
                        // produced by exceptionTransformer replaces it with its own message.
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message =  ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(message);
                    }
                });
    }

    /**
     * Loads option lists for the selected properties; ids are sent as numbered keys starting at 1,
     * so ["a","b"] becomes single1=a and single2=b.
     */
    public void listGoodsPropertyConfigOptions(long gameId, long goodsCatalogueId, List<String> ids) {
        CommonRequest<Map<String, Object>> common = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        action.put("goodsCatalogueId", goodsCatalogueId);
        action.put("inSell", true);
        // A null ids list throws inside the loop and is swallowed here, so the request is still
        // sent with only the game, catalogue and inSell keys.
        try {
            for (int i = 0; i < ids.size(); i++) {
                action.put("single" + (i + 1), ids.get(i));
            }
        }catch (Exception e){

        }
        common.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).releaseGoodsConfigOptions(common)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigOptionsBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigOptionsBean> result) {
                        if (result == null){
                            result = new ArrayList<>();
                        }
                        options = JSONArray.parseArray(JSON.toJSONString(result));
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message =  ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(message);
                    }
                });
    }

    /**
     * Fetches fee ratios for the game, always with goodsCatalogueId 6 and with the goods number
     * only when one is given, and reduces them to one fee figure stored in serviceFee.
     */
    public void serviceFee(long gameId, String goodsNo) {
        CommonRequest<Map<String, Object>> common = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        action.put("goodsCatalogueId", 6);
        if (StringUtils.isNotEmpty(goodsNo)) {
            action.put("goodsNo", goodsNo);
        }
        common.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).feeRatio(common)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<FeeRatioEntity>>() {
                    @Override
                    public void onResult(List<FeeRatioEntity> result) {
                        if (result == null){
                            result = new ArrayList<>();
                        }
                        // Stored before the sum is computed, so the raw list is kept even though
                        // serviceFee only changes at the end.
                        feeRatioEntities = result;

                        BigDecimal money = new BigDecimal("0");
                        // Every fee type adds the fee of each tier whose range holds the price 1,
                        // that is priceMin <= 1 < priceMax; PROXY_FEE runs the same test in its
                        // own branch and then skips the shared block. For example, tiers [0,10)
                        // fee 0.5 and [10,100) fee 2 in one type, plus [0,5) fee 0.3 in another,
                        // give 0.8.
                        for (FeeRatioEntity feeRatioEntity : result) {

                            if ("PROXY_FEE".equals(feeRatioEntity.getFeeType())){
                                List<FeeRatioItemEntity> fees = feeRatioEntity.getFees();
                                if (fees != null && fees.size() > 0) {
                                    for (FeeRatioItemEntity feeRatioItemEntity : fees) {
                                        BigDecimal begin = new BigDecimal(feeRatioItemEntity.getPriceMin());
                                        BigDecimal end = new BigDecimal(feeRatioItemEntity.getPriceMax());
                                        if (begin.doubleValue() <= 1 && end.doubleValue() > 1){
                                            money = money.add(new BigDecimal(feeRatioItemEntity.getFee()));
                                        }
                                    }
                                }
                                continue;
                            }

                            // A type whose tier list is null or empty adds nothing.
                            List<FeeRatioItemEntity> fees = feeRatioEntity.getFees();
                            if (fees != null && fees.size() > 0) {
                                for (FeeRatioItemEntity feeRatioItemEntity : fees) {
                                    BigDecimal begin = new BigDecimal(feeRatioItemEntity.getPriceMin());
                                    BigDecimal end = new BigDecimal(feeRatioItemEntity.getPriceMax());
                                    if (begin.doubleValue() <= 1 && end.doubleValue() > 1){
                                        money = money.add(new BigDecimal(feeRatioItemEntity.getFee()));
                                    }
                                }
                            }

                        }
                        // Truncates to two decimals instead of rounding, so a sum of 0.555 becomes
                        // 0.55; the figure is then announced through both the loading and
                        // serviceFeeLoading events.
                        serviceFee = money.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                        uc.loading.setValue("");
                        uc.serviceFeeLoading.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message =  ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(message);
                    }
                });
    }

    /**
     * The cover entry chosen by the host; aliOss uploads it only when it has a realPath key.
     */
    public void setLocalCover(JSONObject jsonObject) {
        localCover = jsonObject;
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

    public void setXiaomi(boolean xiaomi) {
        isXiaomi = xiaomi;
    }

    public void setShotRange(JSONArray shotRange) {
        this.shotRange = shotRange;
    }

    public void setSaleType(JSONArray saleType) {
        this.saleType = saleType;
    }

    //商品详情图片列表
    private List<String> detailUrls;
    /**
     * Rebuilt from the temporary credentials in every signature response, so each put uses the
     * latest credentials.
     */
    private OSS oss;
    /**
     * Final cover URL: either the https path already in localCover or the OSS domain plus the
     * object name after upload; submitBody writes it to goodsImg. detailUrls above collects detail
     * image URLs in index order.
     */
    private String coverUrl;
    //发布商品
    public void aliOss() {
        if (localCover != null && localCover.containsKey("realPath")) {
            uploadCoverImage(true);
        } else {
            if (getLocalDetailsImages().size() > 0) {
                // detailUrls is reset before each detail pass, so URLs from an earlier attempt are
                // not sent twice.
                detailUrls = new ArrayList<>();
                uploadDetailImage(true, 0);
            }else {
                submit(0);
            }
        }
    }


    /**
     * Uploads the cover, taking compressPath when isCompress is true and that path is set,
     * otherwise realPath. An OSS failure on the compressed attempt retries once with isCompress
     * false. Success continues to the detail images or to submit(0).
     */
    private void uploadCoverImage(boolean isCompress) {
        String imagePath = "";
        if (isCompress && StringUtils.isNotEmpty(localCover.getString("compressPath"))) {
            imagePath = localCover.getString("compressPath");
        } else {
            imagePath = localCover.getString("realPath");
        }
        // With neither path present, a toast is shown and the chain ends here without submitting.
        if (StringUtils.isEmpty(imagePath)) {
            Toaster.showShort("未获取到图片，请重新选择");
            Loading.stopLoading();
            return;
        }

        if (imagePath.contains("https://")){
            coverUrl = imagePath;
            if (getLocalDetailsImages().size() > 0) {
                detailUrls = new ArrayList<>();
                uploadDetailImage(true, 0);
            } else {
                submit(0);
            }
        }else {
            String compressPath = localCover.getString("compressPath");
            String realPath = localCover.getString("realPath");
            // Re-encoding is skipped when compressing and the two paths are both present and
            // different, or when one is missing. It happens on the uncompressed retry, or when
            // compressPath equals realPath. For example, a first attempt with distinct paths
            // uploads the compressed file as it is, while the retry decodes realPath and writes a
            // fresh JPEG.
            if ((StringUtils.isEmpty(compressPath) || StringUtils.isEmpty(realPath) || !compressPath.equals(realPath)) && isCompress) {

            } else {
                // The bitmap is re-saved under a timestamped name in the external cache directory,
                // and imagePath is pointed at that copy; saveBitmap writes to the same directory,
                // so the two paths agree.
                String rootPath = Utils.getContext().getExternalCacheDir().getAbsolutePath();
                String fileName = "cacheIm" + System.currentTimeMillis() + ".JPEG";
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                imagePath = rootPath + "/" + fileName;
                try {
                    // BitmapFactory.decodeFile returns null for a file it cannot decode, so
                    // compress then throws and this catch reports a bad cover format and stops the
                    // chain.
                    saveBitmap(bitmap, fileName);
                } catch (Exception e) {
                    Toaster.showShort("封面图片格式有误，请重新选择");
                    Loading.stopLoading();
                    return;
                }
            }
            // The signature request asks for one object name, the file's own name; when the file
            // is missing a toast is shown, but the request still goes out with an empty list.
            List<String> objectNames = new ArrayList<>();
            if (StringUtils.isNotEmpty(imagePath)) {
                File file = new File(imagePath);
                if (!file.exists()) {
                    Toaster.showShort("文件不存在");
                } else {
                    objectNames.add(file.getName());
                }
            }

            Map<String, Object> map = new HashMap<>();
            map.put("bizType", AliOssEnumeration.PUBLIC_GOODS_COVER.getCode());
            map.put("objectNames", objectNames);
            // Effectively final copy needed by the anonymous callbacks below, because imagePath is
            // reassigned above.
            String finalImagePath = imagePath;
            RetrofitClient.getInstance().create(SignApiService.class).getAliOss(map)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                        @Override
                        public void onResult(AliOssEntity ossEntity) {
                            // Without an object name there is nowhere to upload, so the chain
                            // stops here.
                            if (CollectionUtil.isEmpty(ossEntity.getObjectList())) {
                                Loading.stopLoading();
                                Toaster.showShort("图片上传地址获取失败请联系客服");
                                return;
                            }
                            // Only the first returned object name is used, matching the single
                            // name requested.
                            String objectName = ossEntity.getObjectList().get(0);
                            oss = OSSUtils.initOss(ossEntity.getAccessKeyId(), ossEntity.getAccessKeySecret(),
                                    ossEntity.getSecurityToken(), ossEntity.getEndpoint());
                            PutObjectRequest put = new PutObjectRequest(ossEntity.getBucketName(), objectName, finalImagePath);
                            ObjectMetadata objectMetadata = new ObjectMetadata();
                            // Standard OSS header that makes the put fail rather than replace an
                            // object already stored under this name.
                            objectMetadata.setHeader("x-oss-forbid-overwrite", "true");
                            put.setMetadata(objectMetadata);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // The public URL is the returned domain, a slash and the
                                    // object name, so domain D and name N give D/N.
                                    coverUrl = ossEntity.getDomain() + "/" + objectName;

                                    if (getLocalDetailsImages().size() > 0) {
                                        detailUrls = new ArrayList<>();
                                        uploadDetailImage(true, 0);
                                    } else {
                                        submit(0);
                                    }

                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                                      ServiceException serviceException) {

                                    // The compressed attempt gets one retry from the original
                                    // file; the retry passes false, so a second failure ends the
                                    // chain.
                                    if (isCompress) {
                                        uploadCoverImage(false);
                                        return;
                                    }

                                    // The OSS completion callback runs off the main thread, so the
                                    // loading and toast calls are posted to it.
                                    getActivity().runOnUiThread(() -> {
                                        Loading.stopLoading();
                                        Toaster.showShort("图片上传异常，请稍后重试");
                                    });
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
    }


    /**
     * Writes the bitmap as JPEG at quality 100 into the external cache directory under fileName.
     * The stream is closed in finally even when compress throws, and any exception is passed to
     * the caller.
     */
    public void saveBitmap(Bitmap bitmap, String fileName) throws Exception{
        String savePath = Utils.getContext().getExternalCacheDir().getAbsolutePath();
        File filePic = new File(savePath, fileName);
        OutputStream os = new FileOutputStream(filePic);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } finally {
            os.close();
        }
    }

    /**
     * Uploads detail image number current and recurses with current + 1 from each success, so
     * images upload one at a time in list order and detailUrls keeps that order. An index past the
     * end submits with type 0. With three images the calls run 0, 1, 2, then submit(0).
     */
    private void uploadDetailImage(boolean isCompress, int current) {

        if (current >= getLocalDetailsImages().size()) {
            submit(0);
            return;
        }

        JSONObject detailImage = getLocalDetailsImages().getJSONObject(current);
        String imagePath = "";
        if (isCompress && StringUtils.isNotEmpty(detailImage.getString("compressPath"))) {
            imagePath = detailImage.getString("compressPath");
        } else {
            imagePath = detailImage.getString("realPath");
        }

        // An already hosted image is added as it is, and the next index starts again with
        // compression enabled.
        if(imagePath.contains("https://")){
            detailUrls.add(imagePath);
            uploadDetailImage(true, current + 1);
        }else {
            String compressPath = detailImage.getString("compressPath");
            String realPath = detailImage.getString("realPath");
            // Same rule as for the cover: re-encode only on the uncompressed retry or when the two
            // paths are equal.
            if ((StringUtils.isEmpty(compressPath) || StringUtils.isEmpty(realPath) || !compressPath.equals(realPath)) && isCompress) {

            } else {
                String rootPath = Utils.getContext().getExternalCacheDir().getAbsolutePath();
                String fileName = "cacheIm" + System.currentTimeMillis() + ".JPEG";
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                imagePath = rootPath + "/" + fileName;
                try {
                    saveBitmap(bitmap, fileName);
                } catch (Exception e) {
                    // The message counts images from 1, so a failure at index 2 reports the third
                    // image.
                    Toaster.showShort("详情图片第" + (current + 1) + "张格式有误，请重新选择");
                    Loading.stopLoading();
                    return;
                }
            }

            List<String> objectNames = new ArrayList<>();
            if (StringUtils.isNotEmpty(imagePath)) {
                File file = new File(imagePath);


                if (!file.exists()) {
                    Toaster.showShort("文件不存在");
                } else {
                    objectNames.add(file.getName());
                }
            }

            Map<String, Object> map = new HashMap<>();
            map.put("bizType", AliOssEnumeration.PUBLIC_GOODS_DETAIL.getCode());
            map.put("objectNames", objectNames);

            String finalImagePath = imagePath;
            RetrofitClient.getInstance().create(SignApiService.class).getAliOss(map)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                        @Override
                        public void onResult(AliOssEntity ossEntity) {
                            //上图片（成功回调返回）
                            if (CollectionUtil.isEmpty(ossEntity.getObjectList())) {
                                Loading.stopLoading();
                                Toaster.showShort("图片上传地址获取失败请联系客服");
                                return;
                            }
                            String objectName = ossEntity.getObjectList().get(0);

                            oss = OSSUtils.initOss(ossEntity.getAccessKeyId(), ossEntity.getAccessKeySecret(),
                                    ossEntity.getSecurityToken(), ossEntity.getEndpoint());
                            PutObjectRequest put = new PutObjectRequest(ossEntity.getBucketName(), objectName, finalImagePath);
                            ObjectMetadata objectMetadata = new ObjectMetadata();
                            objectMetadata.setHeader("x-oss-forbid-overwrite", "true");
                            put.setMetadata(objectMetadata);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                                    String imageUrl = ossEntity.getDomain() + "/" + objectName;
                                    detailUrls.add(imageUrl);
                                    // Each success starts the next image with isCompress true, so
                                    // the retry flag covers one image only.
                                    uploadDetailImage(true, current + 1);
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                                      ServiceException serviceException) {
                                    if (isCompress) {
                                        // Retries this same index from its original file; a second
                                        // failure stops the whole chain, leaving detailUrls partly
                                        // filled.
                                        uploadDetailImage(false, current);
                                        return;
                                    }
                                    getActivity().runOnUiThread(() -> {
                                        Loading.stopLoading();
                                        Toaster.showShort("图片上传异常，请稍后重试");
                                    });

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
    }

    /**
     * Sends the listing and routes by type: 0 opens the result page through onNone, 1 returns home
     * and opens the wait-details page, and 2 opens the sign-up dialog with the request body. Any
     * other value only stops the loading. The upload chain always passes 0.
     */
    public void submit(int type) {

        // When resell or down is true, the body goes through submitSave and the releaseGoods
        // endpoint instead of updateGoods.
        if (resell != null && resell.get()) {
            submitSave(type);
            return;
        }

        if (down != null && down.get()) {
            submitSave(type);
            return;
        }

        CommonRequest<Map<String, Object>> common = submitBody();
        RetrofitClient.getInstance().create(GoodsApiService.class).updateGoods(common)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        Loading.stopLoading();
                        String goodsNo = entity.getGoodsNo();
                        switch (type) {
                            case 0:
                                onNone(goodsNo);
                                break;
                            case 1:
                                AppManager.getAppManager().backHome();
                                jumpWaitDetails(goodsNo);
                                break;
                            case 2:
                                csSignUpDialog = new CsSignUpDialog(getContext());
                                csSignUpDialog.setListener(ModifyGoodsViewModel.this);
                                // The dialog receives the same action map that was sent, so it can
                                // use the submitted fields.
                                csSignUpDialog.setData(getActivity(), goodsNo, common.getAction());
                                csSignUpDialog.show();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Same body and type routing as submit, but posts to releaseGoods; submit delegates here when
     * resell or down is set.
     */
    public void submitSave(int type) {
        CommonRequest<Map<String, Object>> common = submitBody();
        RetrofitClient.getInstance().create(GoodsApiService.class).releaseGoods(common)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        Loading.stopLoading();
                        String goodsNo = entity.getGoodsNo();
                        switch (type) {
                            case 0:
                                onNone(goodsNo);
                                break;
                            case 1:
                                AppManager.getAppManager().backHome();
                                jumpWaitDetails(goodsNo);
                                break;
                            case 2:
                                csSignUpDialog = new CsSignUpDialog(getContext());
                                csSignUpDialog.setListener(ModifyGoodsViewModel.this);
                                csSignUpDialog.setData(getActivity(), goodsNo, common.getAction());
                                csSignUpDialog.show();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Dismisses and drops the sign-up dialog, and does nothing when none is open.
     */
    private void closeCsSignUpDialog() {
        if (csSignUpDialog != null) {
            csSignUpDialog.dismiss();
            csSignUpDialog = null;
        }
    }

    /**
     * The sign-up dialog reported a shutdown, so it is replaced by a ShutdownDialog for the same
     * goods, the current game and catalogue 6.
     */
    @Override
    public void onCsSignUpShutdown(String goodsNo) {
        closeCsSignUpDialog();
        ShutdownDialog shutdownDialog = new ShutdownDialog(getContext());
        shutdownDialog.setGoodsNo(goodsNo, gameEntity.get().getId(), 6);
        shutdownDialog.show();
    }

    /**
     * While an SDK verification is running, isCommit is cleared so that any later VA result skips
     * reporting and goes to the wait-details page, and the SDK is cancelled; without one, it goes
     * there directly.
     */
    @Override
    public void onCsSignUpTimeOut(String goodsNo) {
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
        panZhiQrCodeDialog.setListener(ModifyGoodsViewModel.this);
        panZhiQrCodeDialog.show();
    }

    /**
     * Rebuilds the whole request body only to read gameAccount for the SMS dialog, and the rebuild
     * also reapplies every section to productInfo.
     */
    @Override
    public void onCsSignUpSmsCode(String goodsNo, String phone) {
        closeCsSignUpDialog();
        xiaoSuanSmsCodeDialog = new XiaoSuanSmsCodeDialog(getContext());
        xiaoSuanSmsCodeDialog.setData(getActivity(), submitBody().getAction().get("gameAccount").toString(), goodsNo, phone);
        xiaoSuanSmsCodeDialog.setListener(ModifyGoodsViewModel.this);
        xiaoSuanSmsCodeDialog.show();
    }

    /**
     * Same handling as onCsSignUpTimeOut: cancel a running SDK with reporting disabled, or else go
     * straight to wait-details.
     */
    @Override
    public void onCsSignUpNext(String goodsNo) {
        if (vasdk != null) {
            isCommit = false;
            cancelSDK();
        } else {
            jumpWaitDetails(goodsNo);
        }

    }

    /**
     * Forwards to SDKStartVerify, which starts the VASDK flow inside the dialog's WebView.
     */
    @Override
    public void onSDKStartVerify(String goodsNo, WebView webView, CommonEntity commonEntity, String user, String pwd) {
        SDKStartVerify(goodsNo, webView, commonEntity, user, pwd);
    }

    /**
     * Decides whether a VA result is reported to the server. Every cancellation path clears it and
     * nothing here sets it back to true, so after one cancel, later results only navigate.
     */
    private boolean isCommit = true;

    /**
     * Closes the sign-up dialog, finishes this screen and opens the release result page for the
     * goods with catalogue 6.
     */
    @Override
    public void onNone(String goodsNo) {
        closeCsSignUpDialog();
        finish();
        ARouter.getInstance().build("/goods/ReleaseGoodsResult")
                .withString("goodsNo", goodsNo)
                .withLong("gameId", gameEntity.get().getId())
                .withLong("goodsCatalogueId", 6)
                .navigation();
    }

    /**
     * Picks the follow-up dialog from the script's authType: QR_CODE shows a QR dialog, SMS shows
     * an SMS dialog, and anything else, including null, finishes through onNone.
     */
    @Override
    public void onScriptShot(String goodsNo, ScriptTaskEntity script) {
        closeCsSignUpDialog();
        if ("QR_CODE".equals(script.getAuthType())) {
            youQrCodeDialog = new YouQrCodeDialog(getContext());
            youQrCodeDialog.setData(getActivity(), goodsNo, script);
            youQrCodeDialog.setOnYouQrCodeDialogListener(ModifyGoodsViewModel.this);
            youQrCodeDialog.show();
        } else if ("SMS".equals(script.getAuthType())) {
            youSmsCodeDialog = new YouSmsCodeDialog(getContext());
            try {
                // When gameAccount is absent or the body cannot be built, the dialog is given an
                // empty account instead.
                youSmsCodeDialog.setData(getActivity(), goodsNo, submitBody().getAction().get("gameAccount").toString());
            }catch (Exception e){
                youSmsCodeDialog.setData(getActivity(), goodsNo, "");
            }
            youSmsCodeDialog.setListener(ModifyGoodsViewModel.this);
            youSmsCodeDialog.show();
        } else {
            onNone(goodsNo);
        }

    }

    //关闭短信验证码弹窗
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
     * SDK session state. vasdk is non-null only while verification runs, and the SDK* fields keep
     * the goods number and credentials from SDKStartVerify for the listeners below, which receive
     * no such arguments.
     */
    private VASDK vasdk;
    private String SDKGoodsNo;
    private String SDKUser;
    private String SDKPwd;

    /**
     * Cancels and drops the running SDK, if any; the null check lets every exit path call it,
     * onDestroy included.
     */
    private void cancelSDK() {
        if (vasdk != null) {
            vasdk.cancel();
            vasdk = null;
        }
    }

    /**
     * Called when the SDK needs a captcha answer. The first call opens the SDK SMS dialog, and a
     * call that arrives while that dialog is still showing cancels the whole verification.
     */
    private OnCaptchaResultListener onCaptchaResultListener = new OnCaptchaResultListener() {
        @Override
        public void onCaptchaResult(int code, CaptchaController captchaController) {
            // Results that arrive after the activity is destroyed or finishing are dropped,
            // because new dialogs need a live window.
            if (getActivity() == null
                    || getActivity().isDestroyed()
                    || getActivity().isFinishing()) {
                return;
            }
            if (xiaoSuanSDKSmsCodeDialog != null && xiaoSuanSDKSmsCodeDialog.isShowing()) {
                MLog.e("vasdk ----------> onCaptchaResult 2次");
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
                    public void onSDKSmsCodeCommit(String user, String smsCode, CaptchaController controller) {
                        // The code is sent through the controller captured when the dialog was
                        // created. A ReleaseLoading dialog then waits, and its onTimeOut callback
                        // cancels the SDK.
                        captchaController.sendSMSCode(smsCode);

                        releaseLoading = new ReleaseLoading(getContext());
                        releaseLoading.setActivity(getActivity());
                        releaseLoading.setListener(ModifyGoodsViewModel.this);
                        releaseLoading.show();
                    }

                    @Override
                    public void onSDKSmsCodeNext(String user) {
                        isCommit = false;
                        cancelSDK();
                    }
                });
                xiaoSuanSDKSmsCodeDialog.show();
            }
        }
    };

    /**
     * Receives the final SDK result as a JSON string in its second argument. While isCommit holds,
     * a code other than 3013 is reported to the server; otherwise the user goes straight to the
     * wait-details page.
     */
    private OnVAResultListener onVAResultListener = (s, s1, s2) -> {
        Loading.stopLoading();
        if (csSignUpDialog != null) {
            csSignUpDialog.setPaused(true);
        }
        MLog.e(" result = " + s1);
        JSONObject jsonObject = JSONObject.parseObject(s1);
        int code = jsonObject.getIntValue("code");
        if (isCommit && code != 3013) {
            String msg = jsonObject.getString("msg");
            SDKVerifyResultCommit(code + "", msg);
        } else {
            jumpWaitDetails(SDKGoodsNo);
        }
    };

    /**
     * Stores the goods number and credentials for later callbacks and builds the platform JSON
     * from the credentials plus the entity's third-party channel, platform and game code. It then
     * starts a fresh VASDK on the WebView, and vasdk stays set until cancelSDK.
     */
    private void SDKStartVerify(String goodsNo, WebView webView, CommonEntity commonEntity, String user, String pwd) {
        SDKGoodsNo = goodsNo;
        SDKUser = user;
        SDKPwd = pwd;

        JSONObject platInfo = new JSONObject();

        platInfo.put("user", user);
        platInfo.put("pwd", pwd);
        platInfo.put("origin", commonEntity.getThirdChannel());
        platInfo.put("platform", commonEntity.getThirdGamePlatform());
        // gameCode is sent as a one-element array.
        JSONArray gameCode = new JSONArray();
        gameCode.add(commonEntity.getThirdGameCode());
        platInfo.put("gameCode", gameCode);

        vasdk = new VASDK();
        vasdk.setDebug(true);
        vasdk.setTimeout(1000000);
        // Shows the WebView and pauses the sign-up dialog while the SDK displays a captcha, and
        // reverses both when it hides; other event names are only logged.
        vasdk.setOnVAEventListener((s1, s2, jsonObject) -> {
            MLog.e(" s1 =" + s2);
            if (jsonObject != null) {
                MLog.e(" jsonObject =" + jsonObject.toString());
            }
            if ("captcha_show".equals(s2)) {
                webView.setVisibility(View.VISIBLE);
                csSignUpDialog.setPaused(true);
            } else if ("captcha_hidden".equals(s2)) {
                webView.setVisibility(View.GONE);
                csSignUpDialog.setPaused(false);
            }
        });

        vasdk.setOnCaptchaResultListener(onCaptchaResultListener);
        vasdk.setOnVAResultListener(onVAResultListener);

        vasdk.startVerify(webView, platInfo.toJSONString());
    }


    //关闭SDK短信验证码弹窗
    private void closeSDKSmsCodeDialog() {
        if (xiaoSuanSDKSmsCodeDialog != null) {
            xiaoSuanSDKSmsCodeDialog.dismiss();
            xiaoSuanSDKSmsCodeDialog = null;
        }
    }

    /**
     * Reports the SDK result code and message for SDKGoodsNo. Both success and failure of this
     * report end on the wait-details page, with an extra login-failure toast for code 3003 on
     * success.
     */
    private void SDKVerifyResultCommit(final String code, final String msg) {
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", SDKGoodsNo);
        map.put("code", code);
        map.put("msg", msg);
        CommonRequest common = new CommonRequest<>();
        common.setAction(map);
        RetrofitClient.getInstance()
                .create(GoodsApiService.class).SDKVerifyResultCommit(common)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        Loading.stopLoading();
                        if ("3003".equals(code)) {
                            Toaster.showShort("登录失败，账号或密码错误");
                        }
                        jumpWaitDetails(SDKGoodsNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        jumpWaitDetails(SDKGoodsNo);
                    }
                });
    }

    //关闭扫码弹窗
    private void closeYouQrCodeDialog() {
        if (youQrCodeDialog != null) {
            youQrCodeDialog.dismiss();
            youQrCodeDialog = null;
        }
    }

    /**
     * Next on the QR dialog closes it and ends on the wait-details page.
     */
    @Override
    public void onYouQrCodeNext(String goodsNo) {
        closeYouQrCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    /**
     * Dismisses the ReleaseLoading dialog shown after an SDK SMS code is committed.
     */
    private void closeReleaseLoading() {
        if (releaseLoading != null) {
            releaseLoading.dismiss();
            releaseLoading = null;
        }
    }

    @Override
    public void onTimeOut() {
        isCommit = false;
        cancelSDK();
    }

    //关闭盘之扫码弹窗
    private void closePanZhiQrCodeDialog() {
        if (panZhiQrCodeDialog != null) {
            panZhiQrCodeDialog.dismiss();
            panZhiQrCodeDialog = null;
        }
    }

    /**
     * Success and Next on the PanZhi dialog both close it and lead to the wait-details page.
     */
    @Override
    public void onPanZhiQrCodeSuccess(String goodsNo) {
        closePanZhiQrCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    @Override
    public void onPanZhiQrCodeNext(String goodsNo) {
        closePanZhiQrCodeDialog();
        jumpWaitDetails(goodsNo);
    }

    /**
     * Both outcomes of the SMS dialog close it and open the wait-details page.
     */
    @Override
    public void onSmsCodeCommit(String goodsNo) {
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
     * Used by jumpWaitDetails so the tracked verification dialogs are dismissed before this screen
     * finishes.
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
     * Common exit of the verification flows. It dismisses the dialogs, finishes the current
     * activity and any open wait-details and server picker activities, then opens wait-details for
     * the goods with catalogue 6, so only one such page remains.
     */
    private void jumpWaitDetails(String goodsNo) {

        closeAllDialog();

        AppManager.getAppManager().finishActivity();
		
        AppManager.getAppManager().finishActivity("WaitReleaseDetailsActivity");
		
        AppManager.getAppManager().finishActivity("ServerRegionPickerActivity");
		
        ARouter.getInstance().build("/goods/WaitReleaseDetails")
                .withString("goodsNo", goodsNo)
                .withLong("gameId", gameEntity.get().getId())
                .withLong("goodsCatalogueId", 6)
                .navigation();
    }

    /**
     * Base listing object that submitBody fills in place; it must be set before the first
     * submitBody call.
     */
    public void setProductInfo(JSONObject productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * Builds the request by writing every section into productInfo, then returns a copy made by a
     * JSON round trip, so later edits to productInfo do not reach a body already sent. Because
     * productInfo is changed in place, a second call reapplies the same fields on top of the last
     * result.
     */
    public CommonRequest<Map<String, Object>> submitBody() {

        // For a resell, productInfo is replaced by a minimal object that keeps only goodsNo and
        // goodsCatalogueId plus resell true, so the edited fields come solely from the sections
        // below.
        if (Objects.equals(resell.get(),true)) {
            String goodsNo = productInfo.getString("goodsNo");
            String goodsCatalogueId = productInfo.getString("goodsCatalogueId");
            productInfo = new JSONObject();
            productInfo.put("resell", true);
            productInfo.put("goodsNo", goodsNo);
            productInfo.put("goodsCatalogueId", goodsCatalogueId);
        }

        // shotType ends up holding the value of the last screenshot entry, whatever its mapping
        // field, and later decides whether shotRange is written.
        String shotType = "";
        for (int i = 0; i < screenshot.size(); i++) {
            JSONObject json = screenshot.getJSONObject(i);
            String mappingField = json.getString("mappingField");
            String value = json.getString("value");
            shotType = value;

            if ("shotType".equals(mappingField)) {
                productInfo.put(mappingField, value);
                // The official and third-party screenshot modes also set a fixed title.
                if ("PZDS_OFFICIAL".equals(value) || "THIRD_SHOT".equals(value)){
                    productInfo.put("title", "pzds upload img");
                }
            }
        }

        for (int i = 0; i < config.size(); i++) {
            JSONObject json = config.getJSONObject(i);
            String mappingField = json.getString("mappingField");

            // With isXiaomi, every config field is sent as an empty string; otherwise it is sent
            // as the value's string form, with null becoming empty.
            if (isXiaomi){
                productInfo.put(mappingField, "");
            }else {
                Object value = json.get("value");
                productInfo.put(mappingField, value != null ? value.toString() : "");
            }
        }

        for (int i = 0; i < base.size(); i++) {
            JSONObject json = base.getJSONObject(i);
            //基础信息
            String fieldType = json.getString("fieldType");
            String mappingField = json.getString("mappingField");

            if ("TEXT".equals(fieldType) || "SECTION".equals(fieldType)){
                productInfo.put(mappingField, json.getString("value"));
            }
            // Maps the displayed value to its option key. For an option with value "A" and key
            // "1", value "A" writes "1". If no option matches, the field keeps whatever
            // productInfo already held, and if several match, the last one wins.
            if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)){
                String value = json.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray jsonArray = json.getJSONArray("option");
                    for (int j = 0; j < jsonArray.size(); j++) {
                        if (jsonArray.getJSONObject(j).getString("value").equals(value)) {
                            productInfo.put(mappingField, jsonArray.getJSONObject(j).get("key").toString());
                        }
                    }
                }
            }
            // A semicolon list becomes a JSON array, so "a;b" gives ["a","b"] and an empty value
            // gives [].
            if ("CHECKBOX".equals(fieldType)){
                JSONArray jsonArray = new JSONArray();
                String value = json.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] split = value.split(";");
                    for (int j = 0; j < split.length; j++) {
                        jsonArray.add(split[j]);
                    }
                }
                productInfo.put(mappingField, jsonArray);
            }
            // goodsImg takes the cover URL; every other image field receives all detail URLs, or
            // an empty array when no detail pass ran.
            if ("IMAGE".equals(fieldType)){
                if ("goodsImg".equals(mappingField)) {
                    productInfo.put(mappingField, coverUrl);
                } else {
                    JSONArray jsonArray = new JSONArray();
                    if (detailUrls != null) {
                        for (int j = 0; j < detailUrls.size(); j++) {
                            jsonArray.add(detailUrls.get(j));
                        }
                    }
                    productInfo.put(mappingField, jsonArray);
                }
            }
        }

        for (int i = 0; i < account.size(); i++) {
            JSONObject json = account.getJSONObject(i);
            String fieldType = json.getString("fieldType");
            String mappingField = json.getString("mappingField");
            // This field is never copied into the request.
            if ("reGameSecret".equals(mappingField)){
                continue;
            }

            if ("TEXT".equals(fieldType) || "SECTION".equals(fieldType)){
                productInfo.put(mappingField, json.getString("value"));
            }
            if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)){
                String value = json.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray jsonArray = json.getJSONArray("option");
                    for (int j = 0; j < jsonArray.size(); j++) {
                        if (jsonArray.getJSONObject(j).getString("value").equals(value)) {
                            productInfo.put(mappingField, jsonArray.getJSONObject(j).get("key").toString());
                        }
                    }
                }
            }
            if ("CHECKBOX".equals(fieldType)){
                JSONArray jsonArray = new JSONArray();
                String value = json.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] split = value.split(";");
                    for (int j = 0; j < split.length; j++) {
                        jsonArray.add(split[j]);
                    }
                }
                productInfo.put(mappingField, jsonArray);
            }
        }

        for (int i = 0; i < safeguard.size(); i++) {
            JSONObject json = safeguard.getJSONObject(i);
            String fieldType = json.getString("fieldType");
            String mappingField = json.getString("mappingField");

            if ("TEXT".equals(fieldType) || "SECTION".equals(fieldType)){
                productInfo.put(mappingField, json.getString("value"));
            }
            if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)){
                String value = json.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray jsonArray = json.getJSONArray("option");
                    for (int j = 0; j < jsonArray.size(); j++) {
                        if (jsonArray.getJSONObject(j).getString("value").equals(value)) {
                            productInfo.put(mappingField, jsonArray.getJSONObject(j).get("key").toString());
                        }
                    }
                }
            }
            if ("CHECKBOX".equals(fieldType)){
                JSONArray jsonArray = new JSONArray();
                String value = json.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] split = value.split(";");
                    for (int j = 0; j < split.length; j++) {
                        jsonArray.add(split[j]);
                    }
                }
                productInfo.put(mappingField, jsonArray);
            }
        }

        //商品截图范围
        {
            // The first shotRange entry is written only when shotType is not ONESELF.
            if (!"ONESELF".equals(shotType) && shotRange != null && shotRange.size() > 0){
                JSONObject json = shotRange.getJSONObject(0);

                String mappingField = json.getString("mappingField");
                String value = json.getString("value");

                productInfo.put(mappingField, value);
            }
        }

        //销售类型
        if (saleType != null && saleType.size() > 0) {
            JSONObject json = saleType.getJSONObject(0);
            String mappingField = json.getString("mappingField");
            String value = json.getString("value");

            productInfo.put(mappingField, value);
        }

        // Placed after the screenshot loop so that it overrides any shotType chosen there.
        if (isXiaomi){
            productInfo.put("shotType", "ONESELF");
        }
        productInfo.put("isXiaomiTransfer", isXiaomi);

        // The game identity comes from gameEntity, which must be set before this runs.
        productInfo.put("gameId", gameEntity.get().getId());
        productInfo.put("moveIconUrl", gameEntity.get().getMoveIconUrl());
        productInfo.put("gameName", gameEntity.get().getName());

        CommonRequest<Map<String, Object>> common = new CommonRequest<>();
        common.setAction(JSON.parseObject(productInfo.toJSONString()));
        return common;
    }

    /**
     * Stops any running SDK verification when the view model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelSDK();
    }

    /**
     * Hides the soft keyboard of the current activity on tap.
     */
    public BindingCommand emptyClick = new BindingCommand<>(() -> HideUtil.hideSoftKeyboard(getActivity()));
}
