/*
 * Holds the report form and runs submission as a chain of asynchronous steps: the commit command
 * checks login and the phone number, then aliOss uploads any images, then blackNumberCheck asks
 * whether the number is already blocked, and only a false answer leads to submit. uploadImage
 * handles one image at a time. For each image it first asks the server for OSS credentials and an
 * object name, then puts the file, and then calls itself for the next index. URLs are appended to
 * ossUrls in image order. Any failure along the chain stops it with a toast or prompt.
 */
package com.evsatro.main.ui.activity.reportblacknumber;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OSSUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.base.MainApiService;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AliOssEntity;
import com.evsatro.sign.utils.AliOssEnumeration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportBlackNumberModel extends BaseViewModel {

    /**
     * Checked for emptiness by commit and sent both to blackNumberCheck and as "account" in
     * submit.
     */
    public ObservableField<String> phone = new ObservableField<>("");
    /**
     * The hint or error text shown to the user. It is written by the activity's text watcher and
     * by the commit, check and submit steps.
     */
    public ObservableField<String> inputPrompt = new ObservableField<>("");
    /**
     * Sent as "detailedDescription"; it has no initial value, so it is null until the view sets
     * it.
     */
    public ObservableField<String> inputText = new ObservableField<>();
    /**
     * Each entry maps "compressPath" (possibly empty) and "realPath" to file paths; the activity
     * fills and trims the list.
     */
    public ObservableList<Map<String, String>> selectImages = new ObservableArrayList<>();
    /**
     * A user who is not logged in is sent to the login route, and nothing else runs.
     */
    public BindingCommand commit = new BindingCommand<>(() -> {
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
            return;
        }
        if (TextUtils.isEmpty(phone.get())) {
            inputPrompt.set("请填写举报号码");
            return;
        } else {
            inputPrompt.set("");
            aliOss();
        }
    });

    public ReportBlackNumberModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds a new list of real paths on each call, so the adapter gets a snapshot that later
     * changes to selectImages do not affect.
     */
    public ArrayList<String> getImages() {
        ArrayList<String> res = new ArrayList<>();
        for (int i = 0; i < selectImages.size(); i++) {
            res.add(selectImages.get(i).get("realPath"));
        }
        return res;
    }

    /**
     * Stays null when there are no images, so submit then sends a null evidencesFileUrl. Otherwise
     * each commit starts a fresh list.
     */
    private List<String> ossUrls;

    public void aliOss() {
        if (selectImages.size() > 0) {
            ossUrls = new ArrayList<>();
            uploadImage(true, 0);
        } else {
            ossUrls = null;
            blackNumberCheck();
        }
    }


    /**
     * Calls itself once per image, through the OSS callbacks. Reaching an index equal to
     * selectImages.size() ends the uploads and moves on to the blacklist check; with 2 images that
     * happens at index 2.
     */
    private void uploadImage(boolean compress, int index) {
        if (index >= selectImages.size()) {
            blackNumberCheck();
            return;
        }
        String filePath;
        // The compressed file is preferred only while compress is true and a compressed path
        // exists.
        if (compress && StringUtils.isNotEmpty(selectImages.get(index).get("compressPath"))) {
            filePath = selectImages.get(index).get("compressPath");
        } else {
            filePath = selectImages.get(index).get("realPath");
        }
        File file = new File(filePath);
        // For a missing file only a toast is shown. objectNames is then sent empty, and the
        // request still goes out.
        List<String> list = new ArrayList<>();
        if (!file.exists()) {
            Toaster.showShort("文件不存在");
        } else {
            list.add(file.getName());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("bizType", AliOssEnumeration.PUBLIC_SERVICE_FILES.getCode());
        params.put("objectNames", list);
        RetrofitClient.getInstance().create(SignApiService.class).getAliOss(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                    @Override
                    public void onResult(@NonNull AliOssEntity bean) {
                        // With no object name returned, the chain stops here, and neither the
                        // check nor the submit runs.
                        if (CollectionUtil.isEmpty(bean.getObjectList())) {
                            Toaster.showShort("图片上传地址获取失败请联系客服");
                            return;
                        }
                        String ossPath = bean.getObjectList().get(0);
                        OSS oss = OSSUtils.initOss(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getEndpoint());
                        PutObjectRequest put = new PutObjectRequest(bean.getBucketName(), ossPath, filePath);
                        ObjectMetadata metadata = new ObjectMetadata();
                        // Asks OSS to reject the put if an object with this key already exists.
                        metadata.setHeader("x-oss-forbid-overwrite", "true");
                        put.setMetadata(metadata);
                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // A domain D and key K give the URL "D/K".
                                String ossUrl = bean.getDomain() + "/" + ossPath;
                                ossUrls.add(ossUrl);
                                // Moves to the next image and resets compress to true, so each
                                // image again tries its compressed file first.
                                uploadImage(true, index + 1);
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // The first failure retries the same image from its real path. A
                                // second failure, with compress false, stops loading and shows a
                                // toast through the activity's UI thread, and the chain ends.
                                if (compress) {
                                    uploadImage(false, index);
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
                    public void onError(@NonNull Throwable e) {
                        // A failure to fetch upload details ends the chain with a toast.
                        Toaster.showShort("图片地址获取异常，请稍后重试");
                    }
                });

    }

    /**
     * A true response means the number is already blocked; only the prompt is set, and submit is
     * skipped.
     */
    private void blackNumberCheck() {
        RetrofitClient.getInstance().create(MainApiService.class).blackNumberCheck(phone.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(@NonNull Boolean bean) {
                        if (bean) {
                            inputPrompt.set("该号码已经被拉黑");
                        } else {
                            submit();
                        }
                    }
                });
    }

    /**
     * Wraps the description, number and uploaded URLs in a CommonRequest action map.
     */
    private void submit() {
        Map<String, Object> action = new HashMap<>();
        action.put("detailedDescription", inputText.get());
        action.put("account", phone.get());
        action.put("evidencesFileUrl", ossUrls);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        RetrofitClient.getInstance().create(MainApiService.class).blackNumberCommit(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(@NonNull String bean) {
                        // On success it stops loading, shows a toast and closes the screen.
                        Loading.stopLoading();
                        Toaster.show("提交成功,请等待审");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The prompt shows the server's message when the error is a
                        // ResponseThrowable, and a generic network message otherwise.
                        super.onError(e);
                        String errorMsg;
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            errorMsg = responseThrowable.message;
                        } else {
                            errorMsg = "网络异常，请检查网络连接后重试！";
                        }
                        inputPrompt.set(errorMsg);
                    }
                });
    }
}
