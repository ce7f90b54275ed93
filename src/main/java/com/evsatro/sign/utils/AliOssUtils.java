/*
 * Uploads a batch of local files, given as plain path strings, to Alibaba Cloud OSS and returns
 * their public URLs as an RxJava Single. getAliOss keeps only non-empty paths to existing files
 * and requests credentials and object paths from the server. A new instance then uploads path i to
 * object path i, one at a time, each upload starting from the previous one's callback. The Single
 * succeeds once the paths or the object paths run out.
 */
package com.evsatro.sign.utils;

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
 * Same batch flow as AliOssTowUtils but takes plain file paths. Each batch keeps its state in its
 * own holder instance.
 */
public class AliOssUtils {

    /**
     * The shared instance only serves getAliOss; each batch gets a new instance with its own
     * client and entity.
     */
    private static volatile AliOssUtils instance;
    private OSS oss;
    private ClientConfiguration conf;
    private OSSCredentialProvider credentialProvider;
    private AliOssEntity aliOssEntity;
    /**
     * Only successful uploads are appended, in order, so a skipped or failed file shortens the
     * list rather than leaving a gap.
     */
    private List<String> uploadedUrls = new ArrayList<>(); // 保存已上传成功的 URL 列表

    private AliOssUtils() {
    }

    public static AliOssUtils getInstance() {
        /**
         * 双重检查锁单例，确保多线程下单例的唯一性
         */
        if (instance == null) {
            synchronized (AliOssUtils.class) {
                if (instance == null) {
                    instance = new AliOssUtils();
                }
            }
        }
        return instance;
    }

    public Single<List<String>> getAliOss(String bizType, List<String> imgUrls) {

        return Single.create(emitter -> {
            List<String> objectNames = new ArrayList<>();
            List<String> uploadPaths = new ArrayList<>();
            // Every subscription to the returned Single repeats this filtering and the credential
            // request.
            for (String realPath:imgUrls) {
                // Empty paths and missing files are left out of the names sent to the server. The
                // upload loop pairs uploadPaths and the object list by the same position.
                if (StringUtils.isNotEmpty(realPath)){
                    File file = new File(realPath);
                    if (!file.exists()) {
                        Toaster.showShort("文件不存在");
                        continue;
                    }
                    objectNames.add(file.getName());
                    // The full path is kept for the upload, while objectNames carries only the
                    // file name.
                    uploadPaths.add(realPath);
                }
            }

            // 申请上传凭证
            Map<String, Object> ossParams = new HashMap();
            ossParams.put("bizType", bizType);
            ossParams.put("objectNames", objectNames);
            RetrofitClient.getInstance().create(SignApiService.class)
                    .getAliOss(ossParams)
                    .compose(RxUtils.schedulersTransformer()) //  线程调度
                    .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                    .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                        @Override
                        public void onResult(AliOssEntity entity) {
                            // A fresh holder per batch gives initOss this response's STS
                            // credentials and keeps the client and results apart from other batches.
                            AliOssUtils batch = new AliOssUtils();
                            batch.aliOssEntity = entity;
                            // The entity is set first, because uploadNextImage stops at once when
                            // it is null.
                            batch.uploadImage(uploadPaths,emitter);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed credential request fails the Single before any upload.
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
    private void uploadImage(List<String> imgUrls, SingleEmitter<List<String>> emitter) {
        // 清空已上传的 URL 列表
        uploadedUrls.clear();

        // 启动第一个图片的上传
        uploadNextImage(imgUrls, 0, emitter);
    }

    /**
     * Skipped entries recurse directly, and uploaded entries continue from the OSS callback.
     * Either way index + 1 comes next, and the emitter is reached at the end of the chain.
     */
    private void uploadNextImage(List<String> imgUrls, int index, SingleEmitter<List<String>> emitter) {
        // For example, with two paths but one object path, index 1 emits the list after at most
        // one upload. A null entity or an empty objectList emits the empty list.
        if (aliOssEntity == null || CollectionUtil.isEmpty(aliOssEntity.getObjectList()) || aliOssEntity.getObjectList().size() <= index) { // 如果 阿里云返回的集合为null 或者集合长度 不大于当前下标，直接跳出
            // This emits the batch's own list, which no other batch clears or fills.
            emitter.onSuccess(uploadedUrls); // 返回 成功的 list
            return;
        }

        // Reached when the server returns more object paths than there are files.
        if (index >= imgUrls.size()) {
            emitter.onSuccess(uploadedUrls); // 所有图片都上传完毕，返回已上传的 URL 列表
            return;
        }

        String imgUrl = imgUrls.get(index);
        // An empty path yields null instead of a File, and both cases below skip the entry.
        File file = StringUtils.isEmpty(imgUrl) ? null : new File(imgUrl);
        if (file == null || !file.exists()) {
            uploadNextImage(imgUrls, index + 1, emitter);
            return;
        }
        // 服务端返回的上传路径
        String path = aliOssEntity.getObjectList().get(index);
        //  初始化oss
        if (oss == null) {
            // The client is created once per batch, on its first real upload, with this batch's
            // token credentials.
            oss = initOss();
        }
        PutObjectRequest put = new PutObjectRequest(aliOssEntity.getBucketName(), path, imgUrl);
        ObjectMetadata headers = new ObjectMetadata();
        // The put fails if an object already exists at this path; that failure goes to onFailure
        // and the file gets no URL.
        headers.setHeader("x-oss-forbid-overwrite", "true");
        put.setMetadata(headers);
        // 异步上传   返回时任务 后面可以去进行其他的操作
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 上传成功
                String uploadUrl = aliOssEntity.getDomain() + "/" + path; // 上传成功后的访问 URL
                // The URL is the reply's domain joined to the object path with one slash.
                uploadedUrls.add(uploadUrl); // 保存上传成功的 URL
                // 上传下一张图片
                uploadNextImage(imgUrls, index + 1, emitter);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The failure is only logged; the remaining files still upload and the Single
                // still succeeds.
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

        // 15 * 1000 ms gives 15 s for the connect and socket timeouts. Up to 5 requests may run at
        // once, and each is retried at most 2 times.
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
