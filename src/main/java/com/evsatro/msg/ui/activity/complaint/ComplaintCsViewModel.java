/*
 * Backs a complaint form in which the user picks a target user, chat messages, a reason and a
 * scene, can attach images, and then commits. Commit runs check, which validates the inputs and
 * shows loading. It then uploads the images to Alibaba OSS one after another through a
 * self-calling chain, and finally posts the complaint and opens the result page. The reason list
 * is loaded by getComplaintType and must be filled before the reason dialog can open. The fields
 * typeId, complaintScenarioType and ossUrls are written by check and the upload chain, and are
 * read by submit.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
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
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.CommonEntity;
import com.evsatro.msg.ui.dialog.ComplaintTypeDialog;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AliOssEntity;
import com.evsatro.sign.utils.AliOssEnumeration;

import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintCsViewModel extends BaseViewModel implements ComplaintTypeDialog.OnPickerListener {
    /**
     * The view observes these events to open its pickers; the three commands below only fire them.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    public BindingCommand selectCs = new BindingCommand<>(() -> {
        uc.selectCs.call();
    });
    public BindingCommand selectMessage = new BindingCommand<>(() -> {
        uc.selectMessage.call();
    });
    public BindingCommand selectScene = new BindingCommand<>(() -> {
        uc.selectScene.call();
    });
    /**
     * Both fields start with a placeholder. check matches complaintScene by substring, so the
     * placeholder yields no scene and blocks commit.
     */
    public ObservableField<String> complaintScene = new ObservableField<>("请选择");
    public ObservableField<String> complaintType = new ObservableField<>("请选择");

    /**
     * Reason list filled by getComplaintType. The chosen reason is kept as a select flag on each
     * entity rather than as a separate index, and check reads that flag.
     */
    public ObservableList<CommonEntity> commonEntities = new ObservableArrayList<>();
    private ComplaintTypeDialog complaintTypeDialog;
    public BindingCommand selectComplaintType = new BindingCommand<>(() -> {
        // An empty list means the fetch has not finished or returned nothing, so the dialog is not
        // opened.
        if (commonEntities.size() == 0) {//没有获取到原因列表
            Toaster.showShort("暂未获取到投诉原因，请稍后重试");
            return;
        }
        // The dialog is built lazily and reused while it exists. onPickerClickItem sets it to
        // null, so the next tap builds a new one from the current list.
        if (complaintTypeDialog == null) {
            complaintTypeDialog = new ComplaintTypeDialog(getContext(), commonEntities);
            complaintTypeDialog.setOnPickerListener(this);
            complaintTypeDialog.setTitle("选择投诉原因");
        }
        complaintTypeDialog.show();
    });

    public ObservableField<String> inputText = new ObservableField<>();

    /**
     * Each map describes one image by its "realPath" and an optional "compressPath". uploadImage
     * prefers the compressed path first.
     */
    public ObservableList<Map<String, String>> selectImages = new ObservableArrayList<>();
    /**
     * Set from outside this class; check rejects commit while selectUser is null or messages is
     * null or empty.
     */
    public UserInfo selectUser;
    public JSONArray messages;
    public BindingCommand commit = new BindingCommand<>(() -> {
        check();
    });

    public class UIChangeObservable {
        //选择投诉对象
        public SingleLiveEvent selectCs = new SingleLiveEvent<>();
        //选择聊天记录
        public SingleLiveEvent selectMessage = new SingleLiveEvent<>();
        //选择投诉场景
        public SingleLiveEvent selectScene = new SingleLiveEvent<>();
    }

    public ComplaintCsViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches the reasons and appends them without clearing the list, so each call adds the
     * returned entries again.
     */
    public void getComplaintType() {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getComplaintType()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<CommonEntity>>() {
                    @Override
                    public void onResult(List<CommonEntity> complaintTypes) {
                        // A null or empty result leaves the list unchanged, so selectComplaintType
                        // keeps showing its toast.
                        if (complaintTypes != null && complaintTypes.size() > 0) {
                            for (CommonEntity entity : complaintTypes) {
                                // Every fetched entry starts unselected, so check finds no reason
                                // until the user picks one.
                                entity.setSelect(false);
                                commonEntities.add(entity);
                            }

                        }
                    }
                });
    }

    @Override
    public void onPickerClickItem(int position) {
        complaintTypeDialog.dismiss();
        complaintTypeDialog = null;
        // Clears every flag before setting one, so at most one reason is flagged when check scans
        // the list.
        for (int i = 0; i < commonEntities.size(); i++) {
            commonEntities.get(i).setSelect(false);
        }
        commonEntities.get(position).setSelect(true);
        complaintType.set(commonEntities.get(position).getReasonText());
    }

    /**
     * Returns only the original paths, in selection order, ignoring any compressed paths.
     */
    public ArrayList<String> getImages() {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < selectImages.size(); i++) {
            images.add(selectImages.get(i).get("realPath"));
        }
        return images;
    }

    /**
     * -1 is the "no reason chosen" marker; check overwrites it and submit sends it as reasonId.
     */
    int typeId = -1;
    String complaintScenarioType = "";

    private void check() {
        if (selectUser == null) {
            Toaster.show("请选择投诉对象");
            return;
        }
        if (messages == null || messages.size() == 0) {
            Toaster.show("请选择聊天记录");
            return;
        }
        // Reset on every commit so a value from an earlier attempt cannot pass. The loop keeps the
        // last flagged entry, which is the only one after onPickerClickItem.
        typeId = -1;
        for (int i = 0; i < commonEntities.size(); i++) {
            if (commonEntities.get(i).isSelect()) {
                typeId = commonEntities.get(i).getReasonId();
            }
        }
        if (typeId < 0) {
            Toaster.show("请选择投诉原因");
            return;
        }
        complaintScenarioType = "";
        // Maps the scene text to the code the server expects. Text containing the buying phrase
        // gives "BUY", text containing the selling phrase gives "SELL", and the placeholder gives
        // "".
        if (complaintScene.get().contains("我在买号")) {
            complaintScenarioType = "BUY";
        } else if (complaintScene.get().contains("我在卖号")) {
            complaintScenarioType = "SELL";
        }
        if (TextUtils.isEmpty(complaintScenarioType)) {
            Toaster.show("请选择投诉场景");
            return;
        }
        // Loading starts here. Every later exit stops it: submit's result handler, or the error
        // branches in uploadImage.
        Loading.showLoading(getContext());
        if (selectImages.size() > 0) {
            //上传图片
            ossUrls = new ArrayList<>();
            aliOss();
        } else {
            submit();
        }
    }

    private OSS oss;
    private List<String> ossUrls;

    public void aliOss() {
        if (CollectionUtil.isNotEmpty(selectImages)) {
            uploadImage(true, 0);
        } else {
            submit();
        }
    }

    /**
     * Uploads the image at index, then calls itself for index + 1 and calls submit once index
     * reaches the size. For example, with two images: index 0 compressed succeeds, index 1
     * compressed fails, index 1 is retried with isCompress false and succeeds, and index 2 equals
     * the size, so submit runs.
     */
    private void uploadImage(boolean isCompress, int index) {
        if (index < selectImages.size()) {
            String filePath;
            // With no compressed path the first attempt already uses realPath, so a failure there
            // triggers a second try of the same file.
            if (isCompress && StringUtils.isNotEmpty(selectImages.get(index).get("compressPath"))) {
                filePath = selectImages.get(index).get("compressPath");
            } else {
                filePath = selectImages.get(index).get("realPath");
            }
            File file = new File(filePath);
            List<String> imageList = new ArrayList<>();
            // Only the file name is sent; the server answers with the object key to upload under.
            imageList.add(file.getName());
            Map<String, Object> params = new HashMap<>();
            params.put("bizType", AliOssEnumeration.PUBLIC_SERVICE_FILES.getCode());
            params.put("objectNames", imageList);
            RetrofitClient.getInstance().create(SignApiService.class)
                    .getAliOss(params)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<AliOssEntity>() {
                        @Override
                        public void onResult(AliOssEntity aliOssEntity) {
                            // Without a returned key there is nowhere to upload, so the commit
                            // stops and loading is cleared.
                            if (CollectionUtil.isEmpty(aliOssEntity.getObjectList())) {
                                Loading.stopLoading();
                                Toaster.showShort("图片上传地址获取失败请联系客服");
                                return;
                            }
                            // Only the first key is used. It serves as the upload key and as the
                            // suffix of the public URL.
                            String ossUrl = aliOssEntity.getObjectList().get(0);
                            // The client is rebuilt for each image from the temporary credentials
                            // and endpoint in that response.
                            oss = OSSUtils.initOss(aliOssEntity.getAccessKeyId(), aliOssEntity.getAccessKeySecret(), aliOssEntity.getSecurityToken(), aliOssEntity.getEndpoint());
                            PutObjectRequest put = new PutObjectRequest(aliOssEntity.getBucketName(), ossUrl, filePath);
                            //禁止文件覆盖
                            ObjectMetadata metadata = new ObjectMetadata();
                            // With this header OSS rejects the put if the key already exists, and
                            // the rejection arrives in onFailure.
                            metadata.setHeader("x-oss-forbid-overwrite", "true");
                            put.setMetadata(metadata);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // The stored URL is domain + "/" + key, and the URLs are added
                                    // in upload order.
                                    String url = aliOssEntity.getDomain() + "/" + ossUrl;
                                    ossUrls.add(url);
                                    //上传下一张
                                    uploadImage(true, index + 1);
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    // A failed compressed upload is retried once from the original
                                    // file. A failed original upload ends the chain. The UI calls
                                    // go through runOnUiThread because this callback runs off the
                                    // main thread.
                                    if (isCompress) {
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
                        public void onError(Throwable e) {
                            // A failure to obtain the upload target also ends the chain without
                            // submitting.
                            Loading.stopLoading();
                            Toaster.showShort("图片地址获取异常，请稍后重试");
                        }
                    });

        } else {
            submit();
        }

    }

    /**
     * Reads the state prepared by check and the upload chain: selectUser, messages, typeId,
     * complaintScenarioType and ossUrls.
     */
    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("chatHistory", messages);
        map.put("description", inputText.get());
        map.put("imNickName", selectUser.getName());
        map.put("imUserId", selectUser.getUserId());
        map.put("scenes", complaintScenarioType);
        map.put("reasonId", typeId);
        map.put("userId", PanZhiUtils.getUserId());
        // Joins the URLs with commas and cuts the trailing one, so [a, b] becomes "a,b,", then
        // "a,b". The materialPic key is omitted when there are no URLs.
        if (ossUrls != null && ossUrls.size() > 0) {
            String urls = "";
            for (int i = 0; i < ossUrls.size(); i++) {
                urls = urls + ossUrls.get(i) + ",";
            }
            map.put("materialPic", urls.substring(0, urls.length() - 1));
        }
        CommonRequest request = new CommonRequest();
        // The whole field map is sent as the action of a CommonRequest.
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .complaintCommit(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        // On success the form closes and the result page opens with the returned
                        // string passed as complainId.
                        Loading.stopLoading();
                        finish();
                        ARouter.getInstance().build("/msg/ComplaintSubmitResult").withString("complainId", s).navigation();
                    }
                });
    }
}
