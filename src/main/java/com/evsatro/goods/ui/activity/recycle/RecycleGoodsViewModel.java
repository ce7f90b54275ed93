/*
 * Backs a screen that publishes a game account for recycling. It loads the form's field
 * configuration, option lists, the user's contact data and a minimum price from the goods API,
 * then uploads the chosen cover and detail images to OSS and posts the filled form. The screen
 * pushes the user's edited field groups in through the setters. Each load reports on uc.loading,
 * with an empty string for success and any other text as an error to show. Submission is a chain:
 * aliOss uploads the cover if it has a local path, then the detail images, then submit builds the
 * body from the stored groups and upload URLs. A failure in the upload chain stops the loading
 * indicator and shows a toast instead of continuing.
 */
package com.evsatro.goods.ui.activity.recycle;

import android.app.Application;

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
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.HideUtil;
import com.evsatro.base.utils.OSSUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.ContactEntity;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AliOssEntity;
import com.evsatro.sign.utils.AliOssEnumeration;
import com.evsatro.sign.utils.AliOssTowUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecycleGoodsViewModel extends BaseViewModel {
    /**
     * submitBody and the result navigation in submit both read this without a null check, so it
     * must hold a game before submit runs.
     */
    public ObservableField<GameEntity> gameEntity = new ObservableField<>();
    public ObservableField<String> selectServerRegion = new ObservableField<>("");

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Set only when listGoodsPropertyConfig succeeds. The typed beans are re-serialized through
     * JSON so the screen can read entries by key.
     */
    public JSONArray allConfigs;
    /**
     * Filled by getUserLinkMessage. A null response still yields an empty object built from a
     * fresh ContactEntity, so after success this is not null.
     */
    public JSONObject contact;
    /**
     * Filled by listGoodsPropertyConfigOptions, with the same null-to-empty handling as
     * allConfigs.
     */
    public JSONArray options;
    /**
     * The four field groups base, account, config and safeguard come from the screen through
     * setters and are read only by submitBody. Each entry is a JSONObject with mappingField and
     * value; in base, account and safeguard it also has fieldType, and choice fields carry an
     * option list. All four must be set before submit, because submitBody iterates each one.
     */
    private JSONArray base;
    private JSONArray account;
    private JSONArray config;
    private JSONArray safeguard;
    /**
     * Expected to carry realPath and, optionally, compressPath. When it is null or has no
     * realPath, aliOss skips the cover upload.
     */
    private JSONObject localCover;
    private JSONArray localDetailsImages;
    /**
     * Assigned only after a cover upload succeeds, as the response domain plus "/" plus the object
     * name. If no cover was uploaded it stays null, and submitBody sends that null for goodsImg.
     */
    private String coverUrl;
    /**
     * Collects the URLs returned by the detail upload. It stays null when no detail images were
     * chosen, which submitBody handles by sending an empty array.
     */
    private List<String> detailUrls;
    /**
     * Remains 0.00 until serviceFee gets a non-empty minPrice back. A failed request leaves the
     * previous value.
     */
    public double minPrice = 0.00;

    //阿里oss
    private OSS oss;


    public RecycleGoodsViewModel(Application application) {
        super(application);
    }

    //重新选择游戏账号
    public BindingCommand reSelectClick = new BindingCommand(() -> {
        finish();
    });


    //提交确认
    public BindingCommand commit = new BindingCommand(() -> {
        // Only raises uc.commit. No upload or request starts here, so whatever observes that event
        // decides when aliOss runs.
        uc.commit.call();
    });

    //空白点击
    public BindingCommand emptyClick = new BindingCommand(() -> {
        HideUtil.hideSoftKeyboard(getActivity());
    });


    //回收商品配置列表查询
    public void listGoodsPropertyConfig(long gameId, long goodsCatalogueId) {
        // The request carries the game and catalogue ids plus needWrite and inRecovery flags, all
        // wrapped as the CommonRequest action.
        CommonRequest commonRequest = new CommonRequest();
        Map map = new HashMap();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", goodsCatalogueId);
        map.put("needWrite", true);
        map.put("inRecovery", true);
        commonRequest.setAction(map);

        RetrofitClient.getInstance().create(GoodsApiService.class).releaseGoodsConfig(commonRequest).
                compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigBean> listGoodsPropertyConfigBeans) {
                        // A null list is turned into an empty one, so a successful call always
                        // leaves allConfigs non-null and reports "" as success.
                        if (listGoodsPropertyConfigBeans == null) {
                            listGoodsPropertyConfigBeans = new ArrayList<>();
                        }
                        allConfigs = JSONArray.parseArray(JSON.toJSONString(listGoodsPropertyConfigBeans));
                        uc.loading.setValue("");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The generic network message is used for any error that is not a
                        // ResponseThrowable; a ResponseThrowable's own message replaces it. Either
                        // way the text goes to uc.loading for the screen to show.
                        String msg = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            msg = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(msg);
                    }
                });
    }

    //回收商品配置选项查询
    public void listGoodsPropertyConfigOptions(long gameId, long goodsCatalogueId, JSONObject select) {
        CommonRequest commonRequest = new CommonRequest();
        Map map = new HashMap();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", goodsCatalogueId);
        map.put("inRecovery", true);//需要回收的检索条件
        // Each value in select becomes a numbered parameter in the set's iteration order. For
        // example, two keys yielding "x" then "y" produce single1="x" and single2="y". The keys
        // themselves are not sent.
        if (select != null) {
            try {
                Set<String> keys = select.keySet();
                for (int i = 0; i < keys.size(); i++) {
                    // keySet().toArray() is rebuilt on every pass. Any exception ends the loop
                    // silently, and the request still goes out with whatever single entries were
                    // added.
                    map.put("single" + (i + 1), select.getString(keys.toArray()[i].toString()));
                }
            } catch (Exception e) {
            }
        }
        commonRequest.setAction(map);

        RetrofitClient.getInstance().create(GoodsApiService.class).releaseGoodsConfigOptions(commonRequest).
                compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigOptionsBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigOptionsBean> listGoodsPropertyConfigOptionsBeans) {
                        if (listGoodsPropertyConfigOptionsBeans == null) {
                            listGoodsPropertyConfigOptionsBeans = new ArrayList<>();
                        }
                        options = JSONArray.parseArray(JSON.toJSONString(listGoodsPropertyConfigOptionsBeans));
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            msg = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(msg);
                    }
                });
    }


    //获取用户联系方式
    public void getUserLinkMessage() {
        RetrofitClient.getInstance().create(GoodsApiService.class).getUserLinkMessage().
                compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ContactEntity>() {
                    @Override
                    public void onResult(ContactEntity contactEntity) {
                        if (contactEntity == null) {
                            contactEntity = new ContactEntity();
                        }
                        contact = JSONObject.parseObject(JSON.toJSONString(contactEntity));
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            msg = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(msg);
                    }
                });
    }

    //  查询最小价格金额-服务费
    public void serviceFee(long gameId) {
        // Asks for the fee on a fixed price of 1 in catalogue 6 and keeps only minPrice from the
        // reply. Errors are ignored and nothing is posted to uc.loading.
        CommonRequest commonRequest = new CommonRequest();
        Map map = new HashMap();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", 6);
        map.put("goodsPrice", 1);
        commonRequest.setAction(map);

        RetrofitClient.getInstance().create(GoodsApiService.class).recycleServiceFee(commonRequest).
                compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        if (entity != null && !StringUtils.isEmpty(entity.getMinPrice())) {
                            minPrice = Double.parseDouble(entity.getMinPrice());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    //提交阿里oss
    public void aliOss() {
        // The cover goes first because its success callback continues to the detail images.
        // Without a local realPath, coverUrl keeps whatever value it already had.
        if (localCover != null && localCover.containsKey("realPath")) {
            uploadCoverImage(true);
        } else {
            // With no cover, the chain starts at the detail images, or goes straight to submit
            // when there are none.
            if (getLocalDetailsImages().size() > 0) {
                detailUrls = new ArrayList<>();
                uploadDetailImage(true, 0);
            } else {
                submit();
            }
        }
    }

    //上传封面图片
    private void uploadCoverImage(boolean isCompress) {
        // The first attempt uses compressPath when isCompress is true and that path is non-empty;
        // otherwise it uses realPath. A failed put with isCompress true retries once with false,
        // so the sequence is compressed file, then original file, then the error toast.
        String filePath;
        if (isCompress && StringUtils.isNotEmpty(localCover.getString("compressPath"))) {
            filePath = localCover.getString("compressPath");
        } else {
            filePath = localCover.getString("realPath");
        }
        List<String> fileName = new ArrayList<>();
        // The file name is added only when the file exists. If it is missing, a toast is shown but
        // the signing request still goes out, with an empty objectNames list.
        if (StringUtils.isNotEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                fileName.add(file.getName());
            } else {
                Toaster.showShort("文件不存在");
            }
        }
        Map params = new HashMap();
        params.put("bizType", AliOssEnumeration.PUBLIC_GOODS_COVER.getCode());
        params.put("objectNames", fileName);
        // Unlike the other requests here, this one is not bound to the lifecycle provider.
        RetrofitClient.getInstance().create(SignApiService.class).getAliOss(params).
                compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity aliOssEntity) {
                        // An empty object list ends the chain here, because there is no key to
                        // upload under.
                        if (CollectionUtil.isEmpty(aliOssEntity.getObjectList())) {
                            Loading.stopLoading();
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            return;
                        }
                        // Only the first returned name is used. It becomes both the OSS object key
                        // and the tail of coverUrl.
                        String objectName = aliOssEntity.getObjectList().get(0);
                        oss = OSSUtils.initOss(aliOssEntity.getAccessKeyId(), aliOssEntity.getAccessKeySecret(), aliOssEntity.getSecurityToken(), aliOssEntity.getEndpoint());
                        PutObjectRequest put = new PutObjectRequest(aliOssEntity.getBucketName(), objectName, filePath);
                        ObjectMetadata objectMetadata = new ObjectMetadata();
                        // This header makes OSS refuse the put when an object with the same key
                        // already exists, which lands in onFailure.
                        objectMetadata.setHeader("x-oss-forbid-overwrite", "true");
                        put.setMetadata(objectMetadata);
                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // For example, domain D and object name N give coverUrl "D/N". The
                                // chain then continues exactly as aliOss does when no cover is
                                // present.
                                coverUrl = aliOssEntity.getDomain() + "/" + objectName;
                                if (getLocalDetailsImages().size() > 0) {
                                    detailUrls = new ArrayList<>();
                                    uploadDetailImage(true, 0);
                                } else {
                                    submit();
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                if (isCompress) {
                                    uploadCoverImage(false);
                                } else {
                                    // The failure branch posts the loading stop and the toast
                                    // through runOnUiThread.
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

    //上传详情图片
    private void uploadDetailImage(boolean isCompress, int delayTime) {
        // Reset on every call, so URLs from an earlier attempt never carry into a new submission.
        detailUrls = new ArrayList<>();
        // The limit is inclusive: 100 images proceed, while 101 stop with a toast and nothing is
        // uploaded.
        if (getLocalDetailsImages().size() > 100) {
            Toaster.showShort("详情图请控制在100张以内");
            Loading.stopLoading();
        } else {
            // The helper takes the whole local image array and emits a list of URLs for it.
            AliOssTowUtils.getInstance().getAliOss(AliOssEnumeration.PUBLIC_GOODS_DETAIL.getCode(), getLocalDetailsImages())
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new SingleObserver<List<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(List<String> list) {
                            // An empty result is treated like an error, so submit runs only when
                            // at least one URL came back.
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
    }


    //发布-回收商品
    public void submit() {
        RetrofitClient.getInstance().create(GoodsApiService.class).recycleGoods(submitBody()).
                compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        // The loading stop happens here, at the end of the chain started by
                        // aliOss.
                        Loading.stopLoading();
                        String goodsNo = entity.getGoodsNo();
                        Map params = new HashMap();
                        // gameId is added to the tracking parameters only when a game is set. The
                        // route below reads the game id without that check.
                        if (gameEntity != null && gameEntity.get() != null) {
                            params.put("gameId", gameEntity.get().getId());
                        }
                        params.put("goodsNo", goodsNo);
                        ClickEventTracker.trackClickEventNew("回收-确认发布商品", "Button", "RecycleGoodsActivity", params);
                        // The screen is finished before the result route opens, so going back from
                        // the result page does not return to this form.
                        finish();
                        ARouter.getInstance().build("/goods/RecycleGoodsResult")
                                .withString("goodsNo", goodsNo)
                                .withLong("gameId", gameEntity.get().getId())
                                .withLong("goodsCatalogueId", 6L)
                                .navigation();
                    }
                });
    }

    //发布-回收商品请求body
    private CommonRequest<Map<String, Object>> submitBody() {
        // Flattens the groups into a single map keyed by mappingField, in the order config, base,
        // account, safeguard, then the fixed fields. A later entry with the same key replaces an
        // earlier one, so the fixed fields at the end win over any group value.
        CommonRequest commonRequest = new CommonRequest();
        Map map = new HashMap();
        // Config values are sent as strings, and a null value becomes "".
        for (int i = 0; i < config.size(); i++) {
            JSONObject jsonObject = config.getJSONObject(i);
            String mappingField = jsonObject.getString("mappingField");
            Object obj = jsonObject.get("value");
            String value = "";
            if (obj != null) {
                value = obj.toString();
            }
            map.put(mappingField, value);
        }
        for (int i = 0; i < base.size(); i++) {
            JSONObject jsonObject = base.getJSONObject(i);
            String fieldType = jsonObject.getString("fieldType");
            String mappingField = jsonObject.getString("mappingField");
            // TEXT and SECTION send the raw value, null included.
            if ("TEXT".equals(fieldType) || "SECTION".equals(fieldType)) {
                map.put(mappingField, jsonObject.getString("value"));
            }
            // For SINGLE and LABEL, the displayed value is swapped for the matching option's key.
            // For example, value "B" with options {key 2, value "B"} sends "2". With no match the
            // field is left out, and with several matches the last one wins.
            if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
                String value = jsonObject.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray array = jsonObject.getJSONArray("option");
                    for (int k = 0; k < array.size(); k++) {
                        if (array.getJSONObject(k).getString("value").equals(value)) {
                            map.put(mappingField, array.getJSONObject(k).get("key").toString());
                        }
                    }
                }
            }
            // For CHECKBOX, the value is split on ";" into an array, so "a;b" sends ["a","b"]. An
            // empty value leaves the field out.
            if ("CHECKBOX".equals(fieldType)) {
                JSONArray jsonArray = new JSONArray();
                String value = jsonObject.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] strings = value.split(";");
                    for (int k = 0; k < strings.length; k++) {
                        jsonArray.add(strings[k]);
                    }
                    map.put(mappingField, jsonArray);
                }
            }
            // goodsImg takes the single cover URL. Any other IMAGE field receives every detail
            // URL.
            if ("IMAGE".equals(fieldType)) {
                if ("goodsImg".equals(mappingField)) {
                    map.put(mappingField, coverUrl);
                } else {
                    JSONArray jsonArray = new JSONArray();
                    // detailUrls is only assigned once detail images are being uploaded. When it
                    // was never assigned, an empty array is sent.
                    for (int k = 0; detailUrls != null && k < detailUrls.size(); k++) {
                        jsonArray.add(detailUrls.get(k));
                    }
                    map.put(mappingField, jsonArray);
                }
            }
        }
        for (int i = 0; i < account.size(); i++) {
            JSONObject jsonObject = account.getJSONObject(i);
            String fieldType = jsonObject.getString("fieldType");
            String mappingField = jsonObject.getString("mappingField");
            // Entries mapped to reGameSecret are skipped entirely. The last step then sets
            // gameSecretRes to "".
            if (!"reGameSecret".equals(mappingField)) { //过滤  游戏密码-敏感字段-不能显示
                if ("TEXT".equals(fieldType) || "SECTION".equals(fieldType)) {
                    map.put(mappingField, jsonObject.getString("value"));
                }
                if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
                    String value = jsonObject.getString("value");
                    if (!StringUtils.isEmpty(value)) {
                        JSONArray array = jsonObject.getJSONArray("option");
                        for (int k = 0; k < array.size(); k++) {
                            if (array.getJSONObject(k).getString("value").equals(value)) {
                                map.put(mappingField, array.getJSONObject(k).get("key").toString());
                            }
                        }
                    }
                }
                if ("CHECKBOX".equals(fieldType)) {
                    JSONArray jsonArray = new JSONArray();
                    String value = jsonObject.getString("value");
                    if (!StringUtils.isEmpty(value)) {
                        String[] strings = value.split(";");
                        for (int k = 0; k < strings.length; k++) {
                            jsonArray.add(strings[k]);
                        }
                        map.put(mappingField, jsonArray);
                    }
                }
            }
        }
        // Safeguard entries follow the base rules except that IMAGE fields are not handled.
        for (int i = 0; i < safeguard.size(); i++) {
            JSONObject jsonObject = safeguard.getJSONObject(i);
            String fieldType = jsonObject.getString("fieldType");
            String mappingField = jsonObject.getString("mappingField");
            if ("TEXT".equals(fieldType) || "SECTION".equals(fieldType)) {
                map.put(mappingField, jsonObject.getString("value"));
            }
            if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
                String value = jsonObject.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    JSONArray array = jsonObject.getJSONArray("option");
                    for (int k = 0; k < array.size(); k++) {
                        if (array.getJSONObject(k).getString("value").equals(value)) {
                            map.put(mappingField, array.getJSONObject(k).get("key").toString());
                        }
                    }
                }
            }
            if ("CHECKBOX".equals(fieldType)) {
                JSONArray jsonArray = new JSONArray();
                String value = jsonObject.getString("value");
                if (!StringUtils.isEmpty(value)) {
                    String[] strings = value.split(";");
                    for (int k = 0; k < strings.length; k++) {
                        jsonArray.add(strings[k]);
                    }
                    map.put(mappingField, jsonArray);
                }
            }
        }
        // These fixed values come last so they override any group field with the same name. The
        // catalogue id matches the 6 used by serviceFee and the result route.
        map.put("shotRemark", null);
        map.put("shotType", "ONESELF");
        map.put("gameSecretRes", "");//游戏密码
        map.put("gameId", gameEntity.get().getId());
        map.put("moveIconUrl", gameEntity.get().getMoveIconUrl());
        map.put("gameName", gameEntity.get().getName());
        map.put("goodsCatalogueId", 6);
        map.put("gameCatalogueId", "");
        commonRequest.setAction(map);
        return commonRequest;
    }


    /**
     * Pass null to skip the cover upload on the next aliOss call.
     */
    public void setLocalCovers(JSONObject jsonObject) {
        localCover = jsonObject;
    }

    /**
     * Lazily creates an empty array so the size checks in the upload chain never meet null.
     * Passing null to the setter restores this lazy behaviour.
     */
    public JSONArray getLocalDetailsImages() {
        if (localDetailsImages == null) {
            localDetailsImages = new JSONArray();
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


    /**
     * loading carries "" for a successful load or an error text to show. commit carries no payload
     * and only signals the confirm tap.
     */
    public class UIChangeObservable {
        //提示弹窗
        public SingleLiveEvent loading = new SingleLiveEvent<String>();
        //确认
        public SingleLiveEvent commit = new SingleLiveEvent();
    }


}
