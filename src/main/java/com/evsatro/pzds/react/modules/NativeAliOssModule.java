/*
 * Uploads local files for JavaScript in two stages. First it sends the business type and the file
 * names to a backend endpoint, which returns temporary storage credentials and one target object
 * path per file. Then it builds an OSS client from those credentials and uploads the files one
 * after another. Each stage runs inside the callback of the stage before it, so, apart from the
 * empty-input case, the promise is settled after uploadFiles has returned. Every outcome, errors
 * included, is reported by resolving the promise with a map of success, urls and, on failure,
 * errorMessage; nothing here rejects the promise.
 */
package com.evsatro.pzds.react.modules;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.Utils;
import com.evsatro.pzds.react.NativeAliOssSpec;
import com.evsatro.pzds.react.RnApiService;
import com.evsatro.sign.entity.AliOssEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@ReactModule(name = "NativeAliOss")
public class NativeAliOssModule extends NativeAliOssSpec {
    private static final String TAG = "NativeAliOssModule";

    public NativeAliOssModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Reports a failure as a resolved result rather than a rejection: success is false, urls is an
     * empty array and the message is included, so callers must check the success flag. A null
     * promise is ignored.
     */
    private static void uploadFileFail(Promise promise, String errorMessage) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("success", false);
        map.putArray("urls", Arguments.createArray());
        map.putString("errorMessage", errorMessage);
        if (promise != null) {
            promise.resolve(map);
        }
    }

    /**
     * Resolves with success true and the URLs in list order. The list can be shorter than the
     * number of files requested, because uploadNext skips files whose upload failed.
     */
    private static void uploadFileSuccess(Promise promise, List<String> urls) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("success", true);
        WritableArray array = Arguments.createArray();
        for (String url : urls) {
            array.pushString(url);
        }
        map.putArray("urls", array);
        if (promise != null) {
            promise.resolve(map);
        }
    }

    @Override
    public void uploadFiles(String bizType, ReadableArray paths, Promise promise) {
        // This outer try covers only the work done up to and including enqueueing the credential
        // request. Exceptions raised later inside the Retrofit or OSS callbacks are handled in
        // those callbacks.
        try {
            PLog.debugLog(TAG, () -> "uploadFiles start, bizType: " + bizType + ", fileCount: " + paths.size());

            List<String> filePaths = new ArrayList<>();
            List<String> objectNames = new ArrayList<>();
            // Blank entries and paths with no existing file are dropped, and filePaths and
            // objectNames stay index-aligned. For example, ["/a/x.jpg", "", "/a/missing.png"] with
            // only x.jpg present gives filePaths ["/a/x.jpg"] and objectNames ["x.jpg"].
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.getString(i);
                if (path == null || path.isEmpty()) {
                    continue;
                }
                File file = new File(path);
                if (file.exists()) {
                    filePaths.add(path);
                    objectNames.add(file.getName());
                }
            }

            // If no path survives the filter, the credential request is never sent and the promise
            // resolves as a failure at once.
            if (filePaths.isEmpty()) {
                PLog.debugError(TAG, () -> "No files to upload");
                uploadFileFail(promise, "No files to upload");
                return;
            }

            PLog.debugLog(TAG, () -> "object names: " + objectNames);

            HashMap<String, Object> params = new HashMap<>();
            params.put("bizType", bizType);
            params.put("objectNames", objectNames);
            RnApiService httpService = RetrofitClient.getInstance().create(RnApiService.class);
            httpService.getAliOss(params).enqueue(new Callback<BaseResponse<AliOssEntity>>() {
                @Override
                public void onResponse(Call<BaseResponse<AliOssEntity>> call, Response<BaseResponse<AliOssEntity>> response) {
                    // Any of these ends in a failure result: a non-2xx status, a missing body, a
                    // body whose success flag is false, or a body with no result.
                    if (!response.isSuccessful()) {
                        uploadFileFail(promise, "Failed to get OSS credentials: HTTP " + response.code());
                        return;
                    }
                    BaseResponse<AliOssEntity> baseResp = response.body();
                    AliOssEntity aliOssEntity = baseResp != null ? baseResp.getResult() : null;
                    if (baseResp == null || !baseResp.isSuccess() || aliOssEntity == null) {
                        String message = baseResp != null ? baseResp.getInfo() : null;
                        uploadFileFail(promise, "Failed to get OSS credentials: " + message);
                        return;
                    }

                    PLog.debugLog(TAG, () -> "got OSS credentials, endpoint: " + aliOssEntity.getEndpoint());

                    List<String> objectList = aliOssEntity.getObjectList();
                    // Object path i is used for file i, so the response needs at least one path
                    // per kept file. Extra paths are ignored because uploadNext stops at the file
                    // count.
                    if (objectList == null || objectList.size() < filePaths.size()) {
                        String msg = "Object list size (" + (objectList != null ? objectList.size() : 0) + ") is less than file count (" + filePaths.size() + ")";
                        PLog.debugError(TAG, () -> msg);
                        uploadFileFail(promise, msg);
                        return;
                    }

                    // Client construction is wrapped so that any exception becomes a resolved
                    // failure instead of escaping the callback and leaving the promise unsettled.
                    try {
                        OSS ossClient = initOssClient(aliOssEntity);
                        uploadFilesSequentially(ossClient, filePaths, aliOssEntity, promise);
                    } catch (Exception e) {
                        PLog.debugError(TAG, () -> "init OSS client failed: " + e.getMessage());
                        uploadFileFail(promise, "Failed to init OSS client: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<AliOssEntity>> call, Throwable t) {
                    PLog.debugError(TAG, () -> "Failed to get OSS credentials: " + t.getMessage());
                    uploadFileFail(promise, "Failed to get OSS credentials: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            PLog.debugError(TAG, "uploadFiles error: " + e.getMessage(), e);
            uploadFileFail(promise, "Upload failed: " + e.getMessage());
        }
    }

    /**
     * Builds the client from the key id, secret and security token returned by the server. Connect
     * and socket timeouts are 15 * 1000 = 15000 ms, with at most 5 concurrent requests and 2
     * retries per failed request.
     */
    private OSS initOssClient(AliOssEntity aliOssEntity) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                aliOssEntity.getAccessKeyId(),
                aliOssEntity.getAccessKeySecret(),
                aliOssEntity.getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        return new OSSClient(Utils.getContext(), aliOssEntity.getEndpoint(), credentialProvider, conf);
    }

    /**
     * Starts the chain at index 0. The one-element int array is a mutable counter that the
     * anonymous callbacks can update, since a captured local must be effectively final.
     */
    private void uploadFilesSequentially(OSS ossClient, List<String> filePaths, AliOssEntity aliOssEntity, Promise promise) {
        List<String> uploadedUrls = new ArrayList<>();
        int[] currentIndex = {0};

        uploadNext(ossClient, filePaths, aliOssEntity, promise, uploadedUrls, currentIndex);
    }

    private void uploadNext(
            OSS ossClient,
            List<String> filePaths,
            AliOssEntity aliOssEntity,
            Promise promise,
            List<String> uploadedUrls,
            int[] currentIndex
    ) {
        List<String> objectList = aliOssEntity.getObjectList();

        // The chain stops when the index reaches the file count or the object list length,
        // whichever comes first. Reaching the end always resolves with success true, even if some
        // uploads failed.
        if (currentIndex[0] >= filePaths.size() || (objectList != null && currentIndex[0] >= objectList.size())) {
            PLog.debugLog(TAG, () -> "all files uploaded successfully, total: " + uploadedUrls.size());
            uploadFileSuccess(promise, uploadedUrls);
            return;
        }

        String filePath = filePaths.get(currentIndex[0]);
        String objectPath = objectList != null ? objectList.get(currentIndex[0]) : null;

        PLog.debugLog(TAG, () -> "uploading file [" + currentIndex[0] + "]: " + filePath + " -> " + objectPath);

        // Each file is stored in the bucket from the response under the path the server chose, not
        // under its local name.
        PutObjectRequest putObject = new PutObjectRequest(aliOssEntity.getBucketName(), objectPath, filePath);
        ObjectMetadata metadata = new ObjectMetadata();
        // This header asks the storage service to refuse writing over an existing object at the
        // same path, so such a put fails instead of replacing the stored data.
        metadata.setHeader("x-oss-forbid-overwrite", "true");
        putObject.setMetadata(metadata);

        // Only one put is in flight at a time, because the next uploadNext call is made from this
        // callback. This keeps uploadedUrls in the same order as filePaths.
        ossClient.asyncPutObject(putObject, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is the response domain, then "/", then the object path; for example,
                // domain "d" and path "img/1.jpg" give "d/img/1.jpg".
                String url = aliOssEntity.getDomain() + "/" + objectPath;
                uploadedUrls.add(url);

                PLog.debugLog(TAG, () -> "upload success [" + currentIndex[0] + "]: " + url);

                currentIndex[0]++;
                uploadNext(ossClient, filePaths, aliOssEntity, promise, uploadedUrls, currentIndex);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The client error message takes precedence over the service error message, and
                // "Unknown error" is used when neither has one.
                String errorMsg = clientException != null && clientException.getMessage() != null ? clientException.getMessage() : serviceException != null && serviceException.getMessage() != null ? serviceException.getMessage() : "Unknown error";
                PLog.debugError(TAG, () -> "upload failed at index " + currentIndex[0] + ": " + errorMsg);

                // A failed file is skipped rather than ending the batch. With three files where
                // the second fails, urls holds two entries and success is still true.
                currentIndex[0]++;
                uploadNext(ossClient, filePaths, aliOssEntity, promise, uploadedUrls, currentIndex);
            }
        });
    }
}
