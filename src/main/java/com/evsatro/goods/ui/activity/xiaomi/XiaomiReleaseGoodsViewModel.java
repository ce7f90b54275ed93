/*
 * Drives a goods-release screen: it fetches property configs, option lists, contact details, fees,
 * game settings, confidence-buy settings and an exposure count from the goods API. Each result is
 * stored in a field or LiveData, and the activity is signalled through the single-fire events in
 * uc, where uc.loading carries an empty string on success and an error message on failure. The
 * activity passes the filled-in field groups, sale type and local images in through setters.
 * aliOss then runs a fixed chain: cover upload to OSS (retried once from the original image), then
 * the detail images, then submit. A successful release closes the screen and opens the result
 * page.
 */
package com.evsatro.goods.ui.activity.xiaomi;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.common.ListGoodsPropertyConfigOptionsBean;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.HideUtil;
import com.evsatro.base.utils.OSSUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.view.TradingTimeDialog;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.ConfidenceConfigEntity;
import com.evsatro.goods.entity.ContactEntity;
import com.evsatro.goods.entity.ExposureEntity;
import com.evsatro.goods.entity.feeRatio.FeeRatioEntity;
import com.evsatro.goods.entity.feeRatio.FeeRatioItemEntity;
import com.evsatro.goods.util.ReleaseGoodsUtils;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AliOssEntity;
import com.evsatro.sign.utils.AliOssEnumeration;
import com.evsatro.sign.utils.AliOssTowUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A ViewModel whose public ObservableFields and BindingCommands are bound from the layout, while
 * the plain fields are filled by network callbacks or by the activity through setters and read
 * back when the release body is built.
 */
public class XiaomiReleaseGoodsViewModel extends BaseViewModel {

    // 页面数据变化
    public ObservableField<GameEntity> gameEntity = new ObservableField<>();
    //一键畅玩服务器信息
    public ObservableField<String> selectServerRegion = new ObservableField<>("小米渠道服一键转移");
    /**
     * Empty until the trading-time dialog confirms; it then holds the start and end times read
     * from PanZhiUtils, joined as start~end.
     */
    public ObservableField<String> tradingTime = new ObservableField<>("");
    /**
     * These are Android view visibility codes: 8 is View.GONE and 0 is View.VISIBLE, so the view
     * bound to refundVisibility starts hidden and the one bound to oldRefundVisibility starts
     * shown.
     */
    public ObservableField<Integer> refundVisibility = new ObservableField<>(8);
    public ObservableField<Integer> oldRefundVisibility = new ObservableField<>(0);
    /**
     * Replaced only by a non-null confidenceConfig response; a null response keeps the previous
     * entity.
     */
    public ObservableField<ConfidenceConfigEntity> confidenceConfigEntity = new ObservableField<>();
    //封装UI变化监听
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Property config list as returned by ReleaseGoodsUtils.removeSellMessageItem; null until
     * listGoodsPropertyConfig succeeds.
     */
    public JSONArray allConfigs;
    /**
     * Option list from listGoodsPropertyConfigOptions as a fastjson array; a null response is
     * stored as an empty array.
     */
    public JSONArray options;
    /**
     * Contact data as JSON; a null response is stored as a serialized empty ContactEntity, so a
     * successful call never leaves it null.
     */
    public JSONObject contact;
    /**
     * Raw fee list from serviceFee, kept as returned alongside the summed serviceFee.
     */
    public List<FeeRatioEntity> feeRatioEntities;
    /**
     * Sum of every fee tier whose range covers a price of 1, truncated to two decimals; 0 until
     * serviceFee succeeds.
     */
    public double serviceFee = 0;
    /**
     * Seller's confidence-buy choice, starting true and flipped by relievedClick. It is only an
     * input: whether it reaches the server also depends on the loaded game config.
     */
    public boolean isCheck = true;
    /**
     * Game config from gameConfig; null until that request succeeds, and a failed request leaves
     * it unchanged.
     */
    public MutableLiveData<CommonEntity> commonEntityMutableLiveData = new MutableLiveData<>();
    /**
     * The four field groups below come from the activity and are read only by submitBody. account,
     * safeguard and base are iterated without null checks, so they must be set first, while
     * saleType may be null or empty.
     */
    private JSONArray account;
    private JSONArray safeguard;
    private JSONArray base;
    private JSONArray saleType;
    /**
     * True skips the tracking event after a successful release; navigation to the result page
     * still happens.
     */
    private boolean isFromSellNow;
    /**
     * Local cover description read by key: realPath is the original image and compressPath an
     * optional compressed copy. A cover upload starts only when realPath is present.
     */
    private JSONObject localCover;
    /**
     * Local detail images; read through getLocalDetailsImages, which replaces null with an empty
     * array.
     */
    private JSONArray localDetailsImages;
    /**
     * URLs of uploaded detail images, copied into every IMAGE field other than goodsImg by
     * submitBody; null means an empty array is sent.
     */
    private List<String> detailUrls;
    /**
     * Public URL of the uploaded cover, built as domain + "/" + object key and sent as goodsImg;
     * stays null when no cover was uploaded.
     */
    private String coverUrl;
    /**
     * OSS client rebuilt on each cover upload attempt that gets credentials, using the temporary
     * credentials returned by getAliOss.
     */
    private OSS oss;
    /**
     * Exposure count posted by getExposureNumber; a failed request leaves it unchanged.
     */
    MutableLiveData<ExposureEntity> exposureNumber= new MutableLiveData<>();

    public XiaomiReleaseGoodsViewModel(Application application) {
        super(application);
    }

    /**
     * Set by the caller before submit, so the success path knows whether to send the tracking
     * event.
     */
    public void setIsFromSellNow(boolean isFromSellNow) {
        this.isFromSellNow = isFromSellNow;
    }

    //获取小米商品配置列表
    public void listGoodsPropertyConfig(long gameId, long goodsCatalogueId, String mappingFieldStr) {
        // The action map is the request body. gameId and goodsCatalogueId select the config set,
        // and needWrite and inSell are sent as true on every call.
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        action.put("goodsCatalogueId", goodsCatalogueId);
        action.put("needWrite", true);
        action.put("inSell", true);
        request.setAction(action);

        RetrofitClient.getInstance().create(GoodsApiService.class)
                .releaseGoodsConfig(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //请求在新的线程中执行，完成在主线程中执行
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigBean>>() {

                    @Override
                    public void onResult(List<ListGoodsPropertyConfigBean> result) {
                        // A null list becomes empty before conversion, so the filter always
                        // receives an array.
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        // Round-trips the typed beans through JSON text to get a fastjson array
                        // whose items can be read by field name, the same way submitBody reads the
                        // field groups.
                        JSONArray json = JSONArray.parseArray(JSON.toJSONString(result));
                        XiaomiReleaseGoodsViewModel.this.allConfigs = ReleaseGoodsUtils.removeSellMessageItem(mappingFieldStr, json);
                        // An empty message marks success for the uc.loading observer; onError
                        // sends an error message instead.
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback network-error text for throwables that are not
                        // ResponseThrowable; a ResponseThrowable supplies its own message.
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(message);
                    }
                });
    }

    /**
     * Loads option lists for the values already chosen in data; passing null sends only gameId,
     * goodsCatalogueId and inSell.
     */
    public void listGoodsPropertyConfigOptions(long gameId, long goodsCatalogueId, JSONObject data) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        action.put("goodsCatalogueId", goodsCatalogueId);
        action.put("inSell", true);

        if (data != null) {
            try {
                // Each value in data becomes single1, single2 and so on, numbered in key-set
                // iteration order: for keys a then b with values x and y, the request gets
                // single1=x and single2=y. Any exception in the loop is caught and ignored, so the
                // request still goes out with the keys put so far.
                Set<String> set = data.keySet();
                for (int i = 0; i < set.size(); i++) {
                    action.put("single" + (i + 1), data.getString(set.toArray()[i].toString()));
                }
            } catch (Exception e) {
            }
        }
        request.setAction(action);

        RetrofitClient.getInstance().create(GoodsApiService.class)
                .releaseGoodsConfigOptions(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //请求在新的线程中执行，完成在主线程中执行
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigOptionsBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigOptionsBean> result) {

                        // Null becomes an empty list, so options is an empty array rather than
                        // null after success.
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        options = JSONArray.parseArray(JSON.toJSONString(result));
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(message);
                    }
                });
    }

    //服务器-获取用户联系方式
    public void getUserLinkMessage() {
        // Fetches the user's contact details; the result replaces contact, and an empty uc.loading
        // message reports success.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .getUserLinkMessage()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //请求在新的线程中执行，完成在主线程中执行
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<ContactEntity>() {

                    @Override
                    public void onResult(ContactEntity result) {
                        if (result == null) {
                            result = new ContactEntity();
                        }
                        contact = JSONObject.parseObject(JSON.toJSONString(result));
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(message);
                    }
                });
    }

    //查询卖号服务费
    public void serviceFee(long gameId) {
        // Catalogue 6 is the fixed value this screen uses; submitBody and the result navigation
        // send the same number.
        final int goodsCatalogueId = 6;
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        action.put("goodsCatalogueId", goodsCatalogueId);
        request.setAction(action);

        RetrofitClient.getInstance().create(GoodsApiService.class)
                .feeRatio(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //请求在新的线程中执行，完成在主线程中执行
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<List<FeeRatioEntity>>() {

                    @Override
                    public void onResult(List<FeeRatioEntity> result) {
                        feeRatioEntities = result;
                        // Starts at zero. In both the PROXY_FEE branch and the other branch, each
                        // tier with priceMin <= 1 and priceMax > 1 adds its fee. Example: tiers
                        // (0, 10, fee 0.05) and (10, 100, fee 0.08) in one entry, plus (0, 50, fee
                        // 0.016) in another, give 0.05 + 0.016 = 0.066, because only the first and
                        // third ranges contain 1.
                        BigDecimal total = new BigDecimal("0");
                        for (FeeRatioEntity feeRatioEntity : result) {
                            if ("PROXY_FEE".equals(feeRatioEntity.getFeeType())) {
                                List<FeeRatioItemEntity> destFees = feeRatioEntity.getFees();
                                if (destFees != null && destFees.size() > 0) {
                                    for (FeeRatioItemEntity item : destFees) {
                                        BigDecimal min = new BigDecimal(item.getPriceMin());
                                        BigDecimal max = new BigDecimal(item.getPriceMax());
                                        if (min.doubleValue() <= 1 && max.doubleValue() > 1) {
                                            total = total.add(new BigDecimal(item.getFee()));
                                        }
                                    }
                                }
                            } else {
                                List<FeeRatioItemEntity> destFees = feeRatioEntity.getFees();
                                if (destFees != null && destFees.size() > 0) {
                                    for (FeeRatioItemEntity item : destFees) {
                                        BigDecimal min = new BigDecimal(item.getPriceMin());
                                        BigDecimal max = new BigDecimal(item.getPriceMax());
                                        if (min.doubleValue() <= 1 && max.doubleValue() > 1) {
                                            total = total.add(new BigDecimal(item.getFee()));
                                        }
                                    }
                                }
                            }
                        }
                        // ROUND_DOWN truncates, so 0.066 from the example above becomes 0.06, not
                        // 0.07.
                        serviceFee = total.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                        uc.loading.setValue("");
                        // Fired after serviceFee is assigned, so its observer reads the new total.
                        uc.serviceFeeLoading.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(message);
                    }
                });
    }

    /**
     * Loads the game's config. On success the entity is posted and uc.gameConfig fires; a failure
     * is ignored.
     */
    public void gameConfig(long gameId) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .gameConfig(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //请求在新的线程中执行，完成在主线程中执行
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        commonEntityMutableLiveData.postValue(result);
                        uc.gameConfig.call();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Only signals uc.commit; any validation and upload that follow are driven by the observer of
     * that event.
     */
    public BindingCommand commit = new BindingCommand(() -> {
        uc.commit.call();
    });

    /**
     * Tapping an empty area hides the soft keyboard of the current activity.
     */
    public BindingCommand emptyClick = new BindingCommand(() -> HideUtil.hideSoftKeyboard(getActivity()));
    /**
     * Re-selecting closes this screen.
     */
    public BindingCommand reSelectClick = new BindingCommand(() -> {
        finish();
    });
    public void thirdShotTipClick() {
    }

    /**
     * Flips the confidence-buy choice and re-fires uc.gameConfig, so its observer can redraw with
     * the new isCheck.
     */
    public BindingCommand relievedClick = new BindingCommand(() -> {
        isCheck = !isCheck;
        uc.gameConfig.call();
    });
    //选择交易时间
    public BindingCommand tradingTimeClick = new BindingCommand(() -> {
        // The dialog callback runs on confirm and reads the chosen start and end back from
        // PanZhiUtils instead of receiving them as arguments.
        new TradingTimeDialog(getContext(), () -> {
            String easyTradeStartTime = PanZhiUtils.getEasyTradeStartTime();
            String easyTradeEndTime = PanZhiUtils.getEasyTradeEndTime();
            tradingTime.set(easyTradeStartTime + "~" + easyTradeEndTime);
        }).show();
    });

    //封装一个界面发生改变的观察者
    public class UIChangeObservable {
        /**
         * Each SingleLiveEvent delivers a call once. loading carries a message string that is
         * empty on success; the other four are plain signals with no payload.
         */
        public SingleLiveEvent loading = new SingleLiveEvent<>();
        public SingleLiveEvent serviceFeeLoading = new SingleLiveEvent<>();
        public SingleLiveEvent gameConfig = new SingleLiveEvent<>();
        public SingleLiveEvent commit = new SingleLiveEvent<>();
        public SingleLiveEvent confidenceConfig = new SingleLiveEvent<>();
    }

    /**
     * Entry point of the upload chain. With a cover it starts at uploadCoverImage, which goes on
     * to the detail images and then submit. Without a cover but with detail images it starts at
     * uploadDetailImage. With neither, it submits directly.
     */
    public void aliOss() {
        if (localCover != null && localCover.containsKey("realPath")) {
            uploadCoverImage(true);
        } else if (getLocalDetailsImages().size() > 0) {
            detailUrls = new ArrayList<>();
            uploadDetailImage(true, 0);
        } else {
            submit();
        }
    }

    /**
     * Uploads the cover. isComPress true prefers compressPath when it is not empty; false uses
     * realPath and is the retry path after a failed compressed upload.
     */
    private void uploadCoverImage(boolean isComPress) {
        String filePath;
        if (isComPress && StringUtils.isNotEmpty(localCover.getString("compressPath"))) {
            filePath = localCover.getString("compressPath");
        } else {
            //原图
            filePath = localCover.getString("realPath");
        }
        //如果压缩图和原图一样，或不使用压缩图，二次保存图片
        String compressPath = localCover.getString("compressPath");
        String realPath = localCover.getString("realPath");
        // && binds tighter than ||, so the image is re-saved when both paths are non-empty and
        // equal, or whenever isComPress is false; on a retry this means the original is decoded
        // and written out as a new JPEG.
        if (!StringUtils.isEmpty(compressPath) && !StringUtils.isEmpty(realPath) && compressPath.equals(realPath)
                || !isComPress) {
            String pathDir = Utils.getContext().getExternalCacheDir().getAbsolutePath();
            // The copy is named cacheIm plus the current milliseconds, so each save writes a new
            // file in the external cache directory.
            String name = "cacheIm" + System.currentTimeMillis() + ".JPEG";
            // decodeFile returns null for a file it cannot read; bm.compress inside saveBitmap
            // then throws, which lands in the catch below and aborts the upload.
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            // filePath now points at the copy; this directory and name match what saveBitmap
            // writes.
            filePath = pathDir + "/" + name;
            try {
                saveBitmap(bm, name);
            } catch (Exception e) {
                Toaster.showShort("封面图片格式有误，请重新选择");
                Loading.stopLoading();
                return;
            }
        }
        // names holds at most one object name. If the file is missing, a toast is shown and the
        // request is still sent with an empty list.
        List<String> names = new ArrayList<>();
        String coverPath = filePath;
        if (StringUtils.isNotEmpty(coverPath)) {
            File file = new File(coverPath);
            if (!file.exists()) {
                Toaster.showShort("文件不存在");
            } else {
                names.add(file.getName());
            }
        }
        Map<String, Object> params = new HashMap<>();
        // bizType selects the cover upload category, and objectNames lists the file names the
        // server should assign keys for.
        params.put("bizType", AliOssEnumeration.PUBLIC_GOODS_COVER.getCode());
        params.put("objectNames", names);

        RetrofitClient.getInstance().create(SignApiService.class).getAliOss(params).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity result) {
                        Loading.stopLoading();
                        // An empty key list means nothing can be uploaded; the chain stops here
                        // with a toast, and submit is never reached.
                        if (CollectionUtil.isEmpty(result.getObjectList())) {
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            return;
                        }
                        // The first returned key is used as the object path, and the same key
                        // later forms coverUrl.
                        String localUploadPath = (String) result.getObjectList().get(0);
                        oss = OSSUtils.initOss(result.getAccessKeyId(), result.getAccessKeySecret(), result.getSecurityToken(),
                                result.getEndpoint());
                        PutObjectRequest request = new PutObjectRequest(result.getBucketName(), localUploadPath, coverPath);
                        ObjectMetadata metadata = new ObjectMetadata();
                        // x-oss-forbid-overwrite=true makes OSS reject the put if an object
                        // already exists at that key.
                        metadata.setHeader("x-oss-forbid-overwrite", "true");
                        request.setMetadata(metadata);

                        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest putRequest, PutObjectResult putResult) {
                                // Set before the next step so that submitBody can read it as
                                // goodsImg.
                                coverUrl = result.getDomain() + "/" + localUploadPath;
                                //上传详情图片
                                if (getLocalDetailsImages().size() > 0) {
                                    detailUrls = new ArrayList<>();
                                    uploadDetailImage(true, 0);
                                } else {
                                    submit();//上传成功
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException) {
                                // A failed compressed upload retries once with isComPress false. A
                                // failure on that retry stops the chain, switching to the UI
                                // thread before touching loading and the toast.
                                if (isComPress) {
                                    uploadCoverImage(false);
                                } else {
                                    //提交失败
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
     * Writes bm as a quality-100 JPEG named picName into the external cache directory. The stream
     * is closed in finally even when compress throws, and the exception still reaches the caller.
     */
    public void saveBitmap(Bitmap bm, String picName) throws Exception {
        String pathDir = Utils.getContext().getExternalCacheDir().getAbsolutePath();
        File f = new File(pathDir, picName);
        FileOutputStream out = new FileOutputStream(f);
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }

    /**
     * Uploads all detail images in one call; more than 100 images stops the chain with a toast
     * before any request is made.
     */
    private void uploadDetailImage(boolean isComPress, int index) {
        // Starts from an empty list so that URLs from an earlier attempt are not sent again.
        detailUrls = new ArrayList<>();
        if (getLocalDetailsImages().size() > 100) {
            Toaster.showShort("详情图请控制在100张以内");
            Loading.stopLoading();
            return;
        }

        //获取阿里云上传地址并上传
        AliOssTowUtils.getInstance().getAliOss(AliOssEnumeration.PUBLIC_GOODS_DETAIL.getCode(), getLocalDetailsImages()).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe(new SingleObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<String> list) {
                // Submit runs only when at least one URL came back; an empty list or an error
                // stops loading and shows the upload-failure toast.
                if (CollectionUtil.isNotEmpty(list)) {
                    detailUrls.addAll(list);
                    submit();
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

    // 发布
    public void submit() {
        // Builds the body from the current field groups, coverUrl and detailUrls, so the uploads
        // must have finished before this call.
        CommonRequest<Map<String, Object>> request = submitBody();
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .releaseGoods(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        Loading.stopLoading();
                        // goodsNo from the response goes to both the tracking event and the result
                        // page.
                        String goodsNo = result.getGoodsNo();
                        // The screen closes before the result page is opened.
                        finish();
                        // Tracking is skipped when the screen was opened from the sell-now flow.
                        // The navigation below passes isConfidenceBuy under the same rule as
                        // submitBody, so the result page sees the value that was sent.
                        if (!isFromSellNow) {
                            //埋点
                            Map<String, Object> map = new HashMap<>();
                            // gameId is added to the tracking map only when gameEntity holds a
                            // value.
                            if (gameEntity != null && gameEntity.get() != null) {
                                map.put("gameId", gameEntity.get().getId());
                            }
                            map.put("goodsNo", goodsNo);
                            ClickEventTracker.trackClickEventNew("回收-确认发布商品", "View", "ReleaseGoodsActivity", map);
                        }
                        //跳转发布成功页面
                        ARouter.getInstance().build("/goods/ReleaseGoodsResult")
                                .withString("goodsNo", goodsNo)
                                .withLong("gameId", gameEntity.get().getId())
                                .withLong("goodsCatalogueId", 6)
                                .withBoolean("isConfidenceBuy",commonEntityMutableLiveData.getValue() != null && commonEntityMutableLiveData.getValue().isEnableConfidenceBuy() ?  isCheck : false)
                                .navigation();
                    }
                });
    }

    /**
     * Stores the cover description that aliOss and uploadCoverImage read; a description without
     * realPath skips the cover upload.
     */
    public void setLocalCovers(JSONObject jsonObject) {
        this.localCover = jsonObject;
    }

    /**
     * Lazily creates an empty array so callers can check its size without a null check; later
     * calls return that same array.
     */
    public JSONArray getLocalDetailsImages() {
        if (localDetailsImages == null)
            localDetailsImages = new JSONArray();
        return localDetailsImages;
    }

    /**
     * Passing null is allowed; the next getLocalDetailsImages call replaces it with an empty
     * array.
     */
    public void setLocalDetailsImages(JSONArray localDetailsImages) {
        this.localDetailsImages = localDetailsImages;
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

    /**
     * submitBody uses only the first item of saleType, and a null or empty array adds nothing.
     */
    public void setSaleType(JSONArray saleType) {
        this.saleType = saleType;
    }

    public CommonRequest<Map<String, Object>> submitBody() {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        // Base fields. TEXT and SECTION send value as it is. SINGLE and LABEL send the key of the
        // option whose value equals the chosen text, so value B with options
        // [{key:1,value:A},{key:2,value:B}] sends "2". CHECKBOX splits value on ';', so a;b
        // becomes [a, b], and an empty value leaves the field out. IMAGE sends coverUrl for
        // goodsImg and the detail URLs for any other field.
        for (int m = 0; m < base.size(); m++) {
            JSONObject json = base.getJSONObject(m);
            String fieldType = json.getString("fieldType");
            String field = json.getString("mappingField");
            if ("TEXT".equals(fieldType) || "SECTION".equals(fieldType)) {
                action.put(field, json.getString("value"));
            }
            if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
                String value = json.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray option = json.getJSONArray("option");
                    for (int index = 0; index < option.size(); index++) {
                        // If several options share the chosen value, the last match wins, because
                        // each match overwrites the same key; no match leaves the field out.
                        if (option.getJSONObject(index).getString("value").equals(value)) {
                            // The key is sent in its string form, so a numeric 2 becomes "2".
                            action.put(field, option.getJSONObject(index).get("key").toString());
                        }
                    }
                }
            }
            if ("CHECKBOX".equals(fieldType)) {
                JSONArray arr = new JSONArray();
                String value = json.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] strings = value.split(";");
                    for (int i = 0; i < strings.length; i++) {
                        arr.add(strings[i]);
                    }
                    action.put(field, arr);
                }
            }
            if ("IMAGE".equals(fieldType)) {
                if ("goodsImg".equals(field)) {
                    action.put(field, coverUrl);
                } else {
                    // A fresh array copy of detailUrls; null detailUrls gives an empty array, not
                    // a missing field.
                    JSONArray array = new JSONArray();
                    if (detailUrls != null) {
                        for (int i = 0; i < detailUrls.size(); i++) {
                            array.add(detailUrls.get(i));
                        }
                    }
                    action.put(field, array);
                }

            }
        }
        // Account fields follow the same TEXT, SECTION, SINGLE, LABEL and CHECKBOX rules as base,
        // but reGameSecret is never sent and IMAGE fields are ignored. A mappingField repeated
        // across groups keeps the value put last.
        for (int m = 0; m < account.size(); m++) {
            JSONObject json = account.getJSONObject(m);
            String fieldType = json.getString("fieldType");
            String field = json.getString("mappingField");
            if (!"reGameSecret".equals(field)) {
                if ("TEXT".equals(fieldType) || "SECTION".equals(fieldType)) {
                    action.put(field, json.getString("value"));
                }
                if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
                    String value = json.getString("value");
                    if (!StringUtils.isEmpty(value)) {
                        JSONArray option = json.getJSONArray("option");
                        for (int index = 0; index < option.size(); index++) {
                            if (option.getJSONObject(index).getString("value").equals(value)) {
                                action.put(field, option.getJSONObject(index).get("key").toString());
                            }
                        }
                    }
                }
                if ("CHECKBOX".equals(fieldType)) {
                    JSONArray arr = new JSONArray();
                    String value = json.getString("value");
                    if (!StringUtils.isEmpty(value)) {
                        String[] strings = value.split(";");
                        for (int i = 0; i < strings.length; i++) {
                            arr.add(strings[i]);
                        }
                        action.put(field, arr);
                    }
                }
            }
        }
        // Safeguard fields use the same rules as account, without the reGameSecret exclusion. They
        // are processed after account, so their values win on any shared mappingField.
        for (int m = 0; m < safeguard.size(); m++) {
            JSONObject json = safeguard.getJSONObject(m);
            String fieldType = json.getString("fieldType");
            String field = json.getString("mappingField");
            if ("TEXT".equals(fieldType) || "SECTION".equals(fieldType)) {
                action.put(field, json.getString("value"));
            }
            if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
                String value = json.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray option = json.getJSONArray("option");
                    for (int index = 0; index < option.size(); index++) {
                        if (option.getJSONObject(index).getString("value").equals(value)) {
                            action.put(field, option.getJSONObject(index).get("key").toString());
                        }
                    }
                }
            }
            if ("CHECKBOX".equals(fieldType)) {
                JSONArray arr = new JSONArray();
                String value = json.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] strings = value.split(";");
                    for (int i = 0; i < strings.length; i++) {
                        arr.add(strings[i]);
                    }
                    action.put(field, arr);
                }
            }
        }

        // Sale type adds one entry: the first item's mappingField mapped to its raw value.
        if (saleType != null && saleType.size() > 0) {
            JSONObject saleTypeJson = saleType.getJSONObject(0);
            action.put(saleTypeJson.getString("mappingField"), saleTypeJson.getString("value"));
        }
        // The fixed entries are put last, so they override any group field with the same name.
        // gameEntity must hold a value before this runs.
        action.put("shotType", "ONESELF");
        action.put("gameSecretRes", "");
        action.put("gameId", gameEntity.get().getId());
        action.put("moveIconUrl", gameEntity.get().getMoveIconUrl());
        action.put("gameName", gameEntity.get().getName());
        action.put("goodsCatalogueId", 6);
        action.put("gameCatalogueId", "");
        // The transfer flag is sent as true on every release from this screen.
        action.put("isXiaomiTransfer", true);
        // When the game enables confidence buy, the seller's choice is sent. Otherwise false is
        // sent. A game config that has not loaded counts as not enabled.
        action.put("isConfidenceBuy", commonEntityMutableLiveData.getValue() != null && commonEntityMutableLiveData.getValue().isEnableConfidenceBuy() ?  isCheck : false);
        request.setAction(action);
        return request;
    }

    /**
     * Fetches a rich-text entry by id and opens the rich-text page with it; a null result only
     * stops loading.
     */
    public void richTextDetails(int id) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("id", id);
        request.setAction(action);
        RetrofitClient.getInstance().create(SignApiService.class)
                .richTextDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //请求在新的线程中执行，完成在主线程中执行
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity result) {
                        Loading.stopLoading();
                        if (result != null) {
                            ARouter.getInstance().build("/other/RichText").withSerializable("entity", result).navigation();
                        }
                    }
                });
    }

    /**
     * Fetches the exposure count and posts it to exposureNumber; errors are ignored.
     */
    public void getExposureNumber(){
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .getExposureNumber()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //请求在新的线程中执行，完成在主线程中执行
                .compose(RxUtils.exceptionTransformer()) //异常处理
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
     * Loads the game's confidence-buy settings. uc.confidenceConfig fires on every successful
     * response, including a null one that leaves confidenceConfigEntity unchanged.
     */
    public void confidenceConfig(long gameId) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .confidenceConfig(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //请求在新的线程中执行，完成在主线程中执行
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<ConfidenceConfigEntity>() {
                    @Override
                    public void onResult(ConfidenceConfigEntity result) {
                        if(result!=null){
                            confidenceConfigEntity.set(result);
                        }
                        uc.confidenceConfig.call();


                    }
                });
    }
}
