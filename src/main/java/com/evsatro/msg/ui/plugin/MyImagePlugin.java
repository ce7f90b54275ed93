/*
 * Adds a chat-input plugin that lets the user pick images (several at once) or a single video,
 * uploads each file to Alibaba OSS, and sends it as a RongIM image or sight message. A click first
 * checks storage and camera permissions; if any are missing, a rationale dialog is shown before
 * the system request. The picker result is filtered, then each item is wrapped in a message for
 * the conversation captured at click time. RongIM hands back an uploader, and uploadImage or
 * uploadVideo does the upload in three steps: fetch an object key and temporary credentials from
 * the server, put the file, and report the public URL. When the contactSellerAndBuyer preference
 * is on, each image URL must also pass a server violation check before the message completes.
 */
package com.evsatro.msg.ui.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ViolationEntity;
import com.evsatro.msg.entity.WhetherViolationEntity;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AliOssEntity;
import com.evsatro.sign.utils.AliOssEnumeration;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Each instance serves one mode, fixed at construction: images when selectImage is true, videos
 * otherwise. The icon, title, picker filter, selection count and camera entry all follow that
 * flag. It also implements the permission callback so the picker can open after the extension's
 * permission request returns.
 */
public class MyImagePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    // 视频限制大小 49M
    private long videoMaxSize = 49 * 1024 * 1024;
    /**
     * Media kept from the latest picker result after filtering; it is replaced on each selection
     * and iterated by auth().
     */
    private List<LocalMedia> selectList;
    private Context context;
    private OSS oss;
    /**
     * credentialProvider and conf are overwritten by each initOss call, so they hold the settings
     * of the most recent upload.
     */
    private OSSCredentialProvider credentialProvider;
    private ClientConfiguration conf;
    /**
     * 当前正在进行的会话类型
     */
    Conversation.ConversationType conversationType;
    /**
     * 当前正在进行的会话id
     */
    String targetId;

    private static final String TAG = "MyImagePlugin";
    /**
     * Defaults to image mode, but the constructor always sets it.
     */
    private boolean selectImage = true;

    public MyImagePlugin(boolean selectImage) {
        this.selectImage = selectImage;
    }

    public boolean isSelectImage() {
        return selectImage;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(selectImage ? R.mipmap.icon_plugin_image_selector : R.mipmap.icon_plugin_video_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        // Caches the caller's context as a side effect of the title lookup.
        this.context = context;
        return selectImage ? "相册" : "视频";
    }

    /**
     * Stays -1 until the first click, then is derived from the plugin's index.
     */
    private int mRequestCode = -1;
    /**
     * Image records sent to the violation check. The list is created lazily, cleared at each new
     * selection, and gains one entry per successfully uploaded image, so each check sends every
     * image uploaded so far in the batch.
     */
    private List<ViolationEntity> violationEntityList;

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Captured here because the later asynchronous steps build messages for this conversation;
        // a click in another conversation overwrites them.
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // Worked example: index 0 gives (1 << 8) + 188 = 444; index 2 gives (3 << 8) + 188 = 956.
        mRequestCode = (((index + 1) << 8) + 188);
        final String[] permissions = PermissionHelper.getStorageAndCameraPermissions(currentFragment.getContext());
        // With all permissions granted, the picker opens at once. Otherwise a rationale dialog
        // comes first, and only its confirm button starts the system request, whose result arrives
        // in onRequestPermissionResult with request code 0xFF.
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            openPictureSelector(currentFragment);
        } else {
            new DoubleButtonDialogBuilder(currentFragment.getContext())
                    .title("权限说明")
                    .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝")
                    .setSureOnClickListener(view -> extension.requestPermissionForPluginResult(permissions, 0xFF, MyImagePlugin.this))
                    .build().show();
        }
    }

    private void openPictureSelector(Fragment currentFragment) {
        // Single pick when the contactSellerAndBuyer preference is on or in video mode; otherwise
        // up to 9 images. For example, image mode with the preference false gives 9.
        int maxSelectNum = SPUtils.getInstance().getBoolean("contactSellerAndBuyer", false) || !selectImage ? 1 : 9;
        // The result is delivered to the anonymous listener below; cancelling the picker does
        // nothing.
        PictureSelector.create(currentFragment)
                .openGallery(selectImage ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .setSelectionMode(selectImage ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setCompressEngine(new PanziCompressFileEngine())
                .isDisplayCamera(selectImage)
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result is treated as an error, and nothing is sent.
                        if (result == null || result.size() == 0) {
                            Toaster.showShort("出错了，请重新选择");
                        } else {

                            // A fresh list per selection, so media from an earlier pick is never
                            // resent.
                            selectList = new ArrayList<>();
                            for (LocalMedia localMedia : result) {
                                String mimeType = localMedia.getMimeType();
                                // Media whose MIME type is neither image nor video is dropped
                                // without notice.
                                if (mimeType.startsWith("image")) {
                                    selectList.add(localMedia);
                                } else if (mimeType.startsWith("video")) {
                                    long size = localMedia.getSize();
                                    Log.e(TAG, "" + size);
                                    // videoMaxSize is 49 × 1024 × 1024 = 51,380,224 bytes. A
                                    // larger video returns from the whole callback, so nothing
                                    // from this result is sent.
                                    if (size > videoMaxSize) {
                                        Toaster.showShort("视频大小超过49M，请重新选择！");
                                        return;
                                    } else {
                                        selectList.add(localMedia);
                                    }
                                }
                            }
                            // Sends only when at least one item survived the filter. The violation
                            // list is reset first so checks for this batch do not include earlier
                            // batches.
                            if (selectList != null && selectList.size() > 0) {
                                if (violationEntityList == null) {
                                    violationEntityList = new ArrayList<>();
                                }
                                if (violationEntityList != null) {
                                    violationEntityList.clear();
                                }
                                auth();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Hands each selected item to sendMessage in list order; each item gets its own message and
     * its own upload callbacks.
     */
    private void auth() {
        for (LocalMedia media : selectList) {
            sendMessage(media);
        }
    }

    /**
     * Builds a new OSS client from the temporary STS key, secret and token in one server response,
     * pointed at that response's endpoint. It is called once per upload, so each file uses the
     * credentials issued for it.
     */
    private OSS initOss(AliOssEntity authData) {
        credentialProvider = new OSSStsTokenCredentialProvider(authData.getAccessKeyId(), authData.getAccessKeySecret(), authData.getSecurityToken());
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        //设置oss地址
        return new OSSClient(Utils.getContext(), authData.getEndpoint(), credentialProvider, conf);
    }

    /**
     * Wraps one picked item in a RongIM message for the captured conversation: images become
     * ImageMessage and videos become SightMessage. Any other type only shows a toast.
     */
    private void sendMessage(LocalMedia localMedia) {

        String localPath = localMedia.getPath();
        Uri uri = Uri.parse(localPath);
        String mimeType = localMedia.getMimeType();
        PLog.debugLog(TAG, () -> "sendMessage, path: " + localMedia.getPath() + ", mimeType: " + mimeType);

        Message message = null;
        if (mimeType.startsWith("image")) {
            if (localPath.startsWith("content://") || localPath.startsWith("file://")) {
                uri = Uri.parse(localPath);
            } else {
                uri = Uri.parse("file://" + localPath);
            }
            // The same local URI serves as both thumbnail and full image until the upload supplies
            // the remote one.
            ImageMessage imgMsg = ImageMessage.obtain(uri, uri);
            message = Message.obtain(targetId, conversationType, imgMsg);
        } else if (mimeType.startsWith("video")) {
            if (localPath.startsWith("content://") || localPath.startsWith("file://")) {
                uri = Uri.parse(localPath);
            } else {
                uri = Uri.parse("file://" + localPath);
            }
            // The picker duration is treated as milliseconds and divided into whole seconds, e.g.
            // 15,700 → 15.
            SightMessage sightMessage = SightMessage.obtain(IMCenter.getInstance().getContext(), uri, (int) (localMedia.getDuration()) / 1000);
            message = Message.obtain(targetId, conversationType, sightMessage);
        } else {
            Toaster.showShort("未知类型");
            return;
        }

        sendMediaMessage(message, localMedia);
    }

    /**
     * Sends through RongIM with a custom uploader. The IM library calls onAttached instead of
     * uploading the file itself, and the message finishes only when the uploader is told success
     * with a remote URI, or error.
     */
    private void sendMediaMessage(Message message, LocalMedia localMedia) {
        PLog.debugLog(TAG, () -> "sendMediaMessage, localMedia: " + localMedia);
        RongIM.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallbackWithUploader() {
            @Override
            public void onAttached(final Message message, final IRongCallback.MediaMessageUploader uploader) {
                final String mimeType = localMedia.getMimeType();
                PLog.debugLog(TAG, () -> "sendMediaMessage, onAttached, mimeType: " + mimeType);

                // The upload path is chosen by MIME type again, from the LocalMedia captured by
                // this closure.
                if (mimeType.startsWith("image")) {
                    uploadImage(uploader, localMedia);
                } else if (mimeType.startsWith("video")) {
                    uploadVideo(uploader, localMedia);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                PLog.debugLog(TAG, () -> "sendMediaMessage, onError: " + code);
                // A send failure only shows a toast; no retry is made here.
                Toaster.showShort("发送消息失败，请稍后重试");
            }

            @Override
            public void onProgress(Message message, int progress) {
                PLog.debugLog(TAG, () -> "sendMediaMessage, onProgress: " + progress);
            }

            @Override
            public void onSuccess(Message message) {
                PLog.debugLog(TAG, () -> "sendMediaMessage, onSuccess");
            }

            @Override
            public void onCanceled(Message message) {
                PLog.debugLog(TAG, () -> "sendMediaMessage, onCanceled");
            }

        });
    }

    /**
     * Uploads one image. It prefers the compressed file and falls back to the real path, asks the
     * server for an OSS object key and credentials, re-encodes the file as JPEG in the cache dir,
     * puts that copy, and reports the public URL.
     */
    private void uploadImage(final IRongCallback.MediaMessageUploader uploader, LocalMedia localMedia) {
        String localPath = localMedia.getCompressPath();
        if (StringUtils.isEmpty(localPath)) {
            localPath = localMedia.getRealPath();
        }

        // Holds the file name sent as objectNames. It stays empty when the path is empty or the
        // file is missing, yet the key request is still made.
        List<String> imagePaths = new ArrayList<>();
        final String finalLocalPath = localPath;
        if (StringUtils.isNotEmpty(finalLocalPath)) {
            File file = new File(finalLocalPath);
            if (!file.exists()) {
                Toaster.showShort("文件不存在");
            } else {
                imagePaths.add(file.getName());
            }
        }
        // The first object key in the response becomes the upload target.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bizType", AliOssEnumeration.PUBLIC_IM_MESSAGE_FILES.getCode());
        params.put("objectNames", imagePaths);
        RetrofitClient.getInstance()
                .create(SignApiService.class)
                .getAliOss(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity response) {
                        // With no object key there is nowhere to upload, so the message is failed
                        // through the uploader.
                        if (CollectionUtil.isEmpty(response.getObjectList())) {
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            if (uploader != null) {
                                uploader.error();
                            }
                            return;
                        }

                        final String objectKeys = response.getObjectList().get(0);
                        // 图片重新编码为JPEG后上传
                        String filePath = Utils.getContext().getExternalCacheDir().getAbsolutePath();
                        // A timestamped name keeps successive images from overwriting each other's
                        // cache file. sdcardPath matches the file saveBitmap writes because both
                        // are built from the external cache dir.
                        String cacheIm = "cacheIm" + System.currentTimeMillis() + ".JPEG";
                        String sdcardPath = filePath + "/" + cacheIm;
                        Bitmap bitmap = null;
                        try {
                            // If decoding fails, decodeFile yields null and saveBitmap then
                            // throws. Any such exception lands in the catch below, which fails the
                            // message.
                            bitmap = BitmapFactory.decodeFile(finalLocalPath);
                            saveBitmap(bitmap, cacheIm);
                            OSS oss = initOss(response);
                            PutObjectRequest put = new PutObjectRequest(response.getBucketName(), objectKeys, sdcardPath);

                            ObjectMetadata metadata = new ObjectMetadata();
                            // OSS rejects the put when an object already exists under this key, so
                            // an existing file is never replaced.
                            metadata.setHeader("x-oss-forbid-overwrite", "true");
                            put.setMetadata(metadata);
                            // 上传进度回调
                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    // The fraction of bytes sent is scaled to a whole percent,
                                    // e.g. 300 of 1200 bytes → 0.25 → 25.
                                    double progress = (double) currentSize / (double) totalSize;
                                    if (uploader != null) {
                                        try {
                                            int p = (int) (progress * 100);
                                            uploader.update(p);
                                        } catch (Exception err) {
                                            // If reporting the percentage throws, progress is set
                                            // to 100 instead.
                                            if (uploader != null) {
                                                uploader.update(100);
                                            }
                                        }
                                    }
                                }
                            });
                            // The put runs asynchronously, and the message completes from one of
                            // these callbacks.
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // The public URL is the response domain joined to the object
                                    // key with a slash.
                                    String imageUrl = response.getDomain() + "/" + objectKeys;
                                    // The preference is read at completion time, so its current
                                    // value decides whether the violation check runs.
                                    boolean contactSellerAndBuyer = SPUtils.getInstance().getBoolean("contactSellerAndBuyer", false);
                                    if (uploader != null) {
                                        if (contactSellerAndBuyer) {
                                            ViolationEntity violationEntity = new ViolationEntity();
                                            violationEntity.setContent(imageUrl);
                                            violationEntity.setType("RC:ImgMsg");
                                            violationEntity.setUserId(PanZhiUtils.getUserId());
                                            violationEntity.setNickname(PanZhiUtils.getNickName());
                                            // The record is added before the check so this image
                                            // is among the messages sent to it.
                                            violationEntityList.add(violationEntity);

                                            // Success is deferred to the violation check, which
                                            // passes the URL on only when the server reports no
                                            // violation.
                                            WhetherViolation(uploader, Uri.parse(imageUrl));
                                        } else {
                                            uploader.success(Uri.parse(imageUrl));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    if (uploader != null) {
                                        uploader.error();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Failures before the put is queued also fail the message, so it does
                            // not stay pending.
                            e.printStackTrace();
                            if (uploader != null) {
                                uploader.error();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                        if (uploader != null) {
                            uploader.error();
                        }
                    }
                });
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under the app's external cache dir with the given
     * file name. The stream is closed even if compress throws, and exceptions propagate to the
     * caller.
     */
    public void saveBitmap(Bitmap bitmap, String outPath) throws Exception {
        String filePath = Utils.getContext().getExternalCacheDir().getAbsolutePath();
        File file = new File(filePath, outPath);
        OutputStream outputStream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            outputStream.close();
        }
    }

    /**
     * Same flow as uploadImage, except the video file is put as it is, with no re-encoding and no
     * violation check.
     */
    private void uploadVideo(final IRongCallback.MediaMessageUploader uploader, LocalMedia localMedia) {
        String localPath = localMedia.getCompressPath();
        if (StringUtils.isEmpty(localPath)) {
            localPath = localMedia.getRealPath();
        }

        List<String> videoPaths = new ArrayList<>();
        final String finalLocalPath = localPath;
        if (StringUtils.isNotEmpty(finalLocalPath)) {
            File file = new File(finalLocalPath);
            if (!file.exists()) {
                Toaster.showShort("文件不存在");
            } else {
                videoPaths.add(file.getName());
            }
        }

        HashMap<String, Object> paramsSet = new HashMap<>();
        paramsSet.put("bizType", AliOssEnumeration.PUBLIC_IM_MESSAGE_FILES.getCode());
        paramsSet.put("objectNames", videoPaths);

        PLog.debugLog(TAG, () -> "uploadVideo, localPath: " + finalLocalPath);
        RetrofitClient.getInstance()
                .create(SignApiService.class)
                .getAliOss(paramsSet)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(AliOssEntity response) {
                        PLog.debugLog(TAG, () -> "uploadVideo, onResult: " + response);
                        if (CollectionUtil.isEmpty(response.getObjectList())) {
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            if (uploader != null) {
                                uploader.error();
                            }
                            return;
                        }

                        final String objectKeys = response.getObjectList().get(0);
                        OSS oss = initOss(response);

                        // Uploads straight from the local path, unlike images, which go through a
                        // JPEG copy.
                        PutObjectRequest put = new PutObjectRequest(response.getBucketName(), objectKeys, finalLocalPath);

                        ObjectMetadata metadata = new ObjectMetadata();
                        metadata.setHeader("x-oss-forbid-overwrite", "true");
                        put.setMetadata(metadata);
                        // 上传进度回调
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                // Same percentage mapping as for images, e.g. 50 of 200 bytes →
                                // 25.
                                double progress = (double) currentSize / (double) totalSize;
                                if (uploader != null) {
                                    try {
                                        int p = (int) (progress * 100);
                                        uploader.update(p);
                                    } catch (Exception err) {
                                        if (uploader != null) {
                                            uploader.update(100);
                                        }
                                    }
                                }
                            }
                        });

                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // The remote URL given to the sight message on success.
                                String videoUrl = response.getDomain() + "/" + objectKeys;
                                if (uploader != null) {
                                    uploader.success(Uri.parse(videoUrl));
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                if (uploader != null) {
                                    uploader.error();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        PLog.debugLog(TAG, () -> "uploadVideo, onError: " + e);
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                        if (uploader != null) {
                            uploader.error();
                        }
                    }
                });
    }

    /**
     * Receives the extension's permission result. A full grant opens the picker, and a denial
     * shows RongIM's failure alert if the fragment is still attached. Returning true reports the
     * result as handled.
     */
    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, String[] strings, int[] ints) {
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            // The dialog in onClick always passes 0xFF, so this check passes for its requests.
            if (i != -1) {
                openPictureSelector(fragment);
            }
        } else {
            if (fragment.getActivity() != null) {
                PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), strings, ints);
            }
        }
        return true;
    }

    /**
     * 调用接口是否违规，违规不允许发送
     */
    private void WhetherViolation(IRongCallback.MediaMessageUploader uploader, Uri uri) {
        // Sends every image recorded for this batch, with targetId as the group id; the verdict is
        // applied to the current image's uploader only.
        Map<String, Object> Violation_params = new HashMap<>();
        try {
            Violation_params.put("groupId", targetId);
            Violation_params.put("messages", violationEntityList);
        } catch (Exception e) {
        }
        // A 5-second timeout turns a slow reply into an error.
        RetrofitClient.getInstance().create(MsgApiService.class).whetherViolation(Violation_params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .timeout(5, TimeUnit.SECONDS)
                .subscribe(new ApiDisposableObserver<WhetherViolationEntity>() {
                    @Override
                    public void onResult(WhetherViolationEntity response) {
                        if (response != null) {
                            // A violation fails the message so it is not delivered; otherwise the
                            // uploaded URL completes it.
                            if (response.isViolation()) {
                                uploader.error();
                            } else {
                                uploader.success(uri);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, including the timeout, fails the message rather than sending
                        // it unchecked.
                        uploader.error();
                    }
                });
    }

    /**
     * Left empty; picker results arrive through the listener and permission results through
     * onRequestPermissionResult.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }

}
