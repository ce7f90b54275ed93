/*
 * Uploads a batch of local files, given as JSON entries with compressPath or realPath, to Alibaba
 * Cloud OSS and returns their public URLs as an RxJava Single. getAliOss drops missing files and
 * asks the server for upload credentials, naming each remaining file. It then hands the reply to a
 * fresh instance, whose uploadNextImage pairs entry i with object path i and uploads one file at a
 * time. The Single succeeds once the entries or the object paths run out.
 */
package com.evsatro.sign.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AliOssEntity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each upload batch keeps its client, server entity and result list in fields of its own
 * instance, so batches do not replace each other's state.
 */
public class AliOssTowUtils {

    /**
     * The shared instance is only used to call getAliOss. Its own upload fields stay unset,
     * because each batch runs on a new instance.
     */
    private static volatile AliOssTowUtils instance;
    private OSS oss;
    private ClientConfiguration conf;
    private OSSCredentialProvider credentialProvider;
    private AliOssEntity aliOssEntity;
    /**
     * Success callbacks fill this list in upload order, and it becomes the Single's value. A
     * failed or skipped file adds nothing, so the list can be shorter than the input and its
     * positions need not match the entries.
     */
    private List<String> uploadedUrls = new ArrayList<>(); // 保存已上传成功的 URL 列表

    private AliOssTowUtils() {
    }

    public static AliOssTowUtils getInstance() {
        /**
         * 双重检查锁单例，确保多线程下单例的唯一性
         */
        if (instance == null) {
            synchronized (AliOssTowUtils.class) {
                if (instance == null) {
                    instance = new AliOssTowUtils();
                }
            }
        }
        return instance;
    }

    public Single<List<String>> getAliOss(String bizType, JSONArray imgUrls) {

        return Single.create(emitter -> {
            List<String> objectNames = new ArrayList<>();
            JSONArray uploadItems = new JSONArray();
            // Null entries are dropped as well, so uploadItems and objectNames grow together and
            // entry i matches name i sent to the server.
            for (int i = 0; i < imgUrls.size(); i++) {
                JSONObject jsonObject = imgUrls.getJSONObject(i);
                if (jsonObject!=null){
                    // A non-empty compressPath is used first, otherwise realPath; uploadNextImage
                    // repeats the same choice.
                    String realPath = StringUtils.isNotEmpty(jsonObject.getString("compressPath")) ? jsonObject.getString("compressPath"): jsonObject.getString("realPath");
                    File file = new File(realPath);
                    if (!file.exists()) {
                        Toaster.showShort("文件不存在");
                        continue;
                    }
                    // Missing files are left out of the names sent to the server and of the
                    // entries the upload loop walks, so both keep the same positions.
                    objectNames.add(file.getName());
                    uploadItems.add(jsonObject);
                }
            }

            // 申请上传凭证
            Map<String, Object> ossParams = new HashMap();
            ossParams.put("bizType", bizType);
            // Only bare file names are sent. uploadNextImage reads the reply's objectList by the
            // same index as these names.
            ossParams.put("objectNames", objectNames);
            RetrofitClient.getInstance().create(SignApiService.class)
                    .getAliOss(ossParams)
                    .compose(RxUtils.schedulersTransformer()) //  线程调度
                    .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                    .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                        @Override
                        public void onResult(AliOssEntity entity) {
                            // A fresh instance per batch makes initOss build its own client with
                            // this response's STS credentials and keeps its own result list.
                            AliOssTowUtils batch = new AliOssTowUtils();
                            // aliOssEntity must be set before uploadImage, because uploadNextImage
                            // and initOss read the bucket, object paths, domain and credentials
                            // from it.
                            batch.aliOssEntity = entity;
                            batch.uploadImage(uploadItems,emitter);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If the credential request fails, the Single ends with that error and
                            // no upload starts.
                            emitter.onError(e); // 抛出错误
                        }
                    });
        });
    }

    /**
     * 上传图片
     *
     * @param imgUrls 图片集合
     */
    private void uploadImage(JSONArray imgUrls, SingleEmitter<List<String>> emitter) {
        // 清空已上传的 URL 列表
        uploadedUrls.clear();

        // 启动第一个图片的上传
        uploadNextImage(imgUrls, 0, emitter);
    }

    /**
     * Handles one index and moves on to index + 1, either directly for a skipped entry or from the
     * OSS callback. Uploads therefore run one after another, and the emitter is called at the end
     * of the chain.
     */
    private void uploadNextImage(JSONArray imgUrls, int index, SingleEmitter<List<String>> emitter) {
        // Stops when the reply has no object path for this index. Example: with three entries but
        // two object paths, index 2 emits at most two URLs and the third file is never uploaded. A
        // null entity or an empty objectList emits the empty list.
        if (aliOssEntity == null || CollectionUtil.isEmpty(aliOssEntity.getObjectList()) || aliOssEntity.getObjectList().size() <= index) { // 如果 阿里云返回的集合为null 或者集合长度 不大于当前下标，直接跳出
            // This batch's own list is emitted; later batches use their own instances.
            emitter.onSuccess(uploadedUrls); // 返回 成功的 list
            return;
        }

        if (index >= imgUrls.size()) {
            emitter.onSuccess(uploadedUrls); // 所有图片都上传完毕，返回已上传的 URL 列表
            return;
        }
        String imgUrl = "";
        // Any exception while reading the entry leaves imgUrl empty, and the check below then
        // skips it.
        try {
            if (StringUtils.isNotEmpty(imgUrls.getJSONObject(index).getString("compressPath"))){
                imgUrl = imgUrls.getJSONObject(index).getString("compressPath");
            }else {
                imgUrl = imgUrls.getJSONObject(index).getString("realPath");
            }
        }catch (Exception e){

        }
        File file = new File(imgUrl);
        // A file removed after filtering is skipped; its object path goes unused and the next
        // entry keeps its own index.
        if (StringUtils.isEmpty(imgUrl) || !file.exists()) {
            uploadNextImage(imgUrls, index + 1, emitter);
            return;
        }
        // 服务端返回的上传路径
        String path = aliOssEntity.getObjectList().get(index);
        //  初始化oss
        if (oss == null) {
            // The client is built on the first real upload, so a batch whose files are all skipped
            // never creates one.
            oss = initOss();
        }
        PutObjectRequest put = new PutObjectRequest(aliOssEntity.getBucketName(), path, imgUrl);
        ObjectMetadata headers = new ObjectMetadata();
        // With this header OSS rejects the put if an object already exists at this path. The
        // rejection reaches onFailure, and the file is left out of the results.
        headers.setHeader("x-oss-forbid-overwrite", "true");
        put.setMetadata(headers);
        // 异步上传   返回时任务 后面可以去进行其他的操作
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 上传成功
                String uploadUrl = aliOssEntity.getDomain() + "/" + path; // 上传成功后的访问 URL
                // The stored URL is the server-given domain, a slash and the object path; for
                // example, domain d and path p give "d/p".
                uploadedUrls.add(uploadUrl); // 保存上传成功的 URL
                // 上传下一张图片
                uploadNextImage(imgUrls, index + 1, emitter);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The error is only logged; the chain goes on and the Single still succeeds.
                MLog.e("clientException.getMessage()" + (clientException != null ? clientException.getMessage() : String.valueOf(serviceException)));
                // 上传失败，继续上传下一张图片
                uploadNextImage(imgUrls, index + 1, emitter);
            }
        });
    }

    /**
     * OSS初始化
     *
     * @return OSS
     */
    private OSS initOss() {
        // 使用STS临时凭证
        credentialProvider = new OSSStsTokenCredentialProvider(
                aliOssEntity.getAccessKeyId(),
                aliOssEntity.getAccessKeySecret(),
                aliOssEntity.getSecurityToken());

        // Timeouts are in milliseconds, so 15 * 1000 is 15 seconds. A failed request is retried up
        // to 2 times before onFailure runs.
        conf = new ClientConfiguration();
        // 连接超时15秒
        conf.setConnectionTimeout(15 * 1000);
        // socket超时15秒
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数5个
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数2次
        conf.setMaxErrorRetry(2);

        // endpoint 由服务端返回
        return new OSSClient(Utils.getContext(), aliOssEntity.getEndpoint(), credentialProvider, conf);
    }


}
