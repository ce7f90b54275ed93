/*
 * Holds the state and actions of the compensation submit screen: the list of picked image paths,
 * the bound commands for picking, previewing and removing images, and the network calls. Picking
 * goes through a permission check and then a single-image picker, which appends one path and fires
 * imageCallback so the activity redraws. Commit only fires an event. The activity validates and
 * then calls auth, which uploads the paths through the OSS helper, collects the returned URLs and
 * hands them with the remark to submit, which posts the claim and opens the details page.
 * uploadAddress posts location fixes from the activity until one is accepted, and richTextDetails
 * fetches the text shown on the screen.
 */
package com.evsatro.user.ui.activity.auth.compensation;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OSSUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.evsatro.sign.entity.OSSEntity;
import com.evsatro.sign.utils.AliOssEnumeration;
import com.evsatro.sign.utils.AliOssUtils;
import com.evsatro.user.base.UserApiService;
import com.evsatro.user.databinding.ActivityCompensationUpdateBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateCompensationViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    private ActivityCompensationUpdateBinding binding;
    /**
     * Set to true only after the server accepts an address, so later fixes are ignored; a failed
     * upload leaves it false and the next fix tries again.
     */
    private boolean isUploading = false;

    /**
     * The image views in the binding serve as preview anchors; the activity sets the binding in
     * initUi.
     */
    public void setBinding(ActivityCompensationUpdateBinding binding) {
        this.binding = binding;
    }

    public UpdateCompensationViewModel(Application application) {
        super(application);
    }

    public void uploadAddress(String address, String coordinate) {
        if (isUploading) {
            return;
        }

        // Address and coordinate travel together as the action of a CommonRequest; the activity
        // passes the coordinate as "longitude,latitude".
        Map<String, Object> map = new HashMap<>();
        map.put("address", address);
        map.put("coordinate", coordinate);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(UserApiService.class).uploadAddress(request)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        isUploading = true;
                    }
                });
    }

    public BindingCommand previewImage = new BindingCommand<>(() -> {
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://images.example/goods/cover/20230310/8PKKjs_1678372769493.png");
        PreviewImageUtils.previewImage(getContext(), 0, imageUrls);
    });

    //图片路径
    public ArrayList<String> paths = new ArrayList<>();
    //选择图片
    public BindingCommand selectImage = new BindingCommand(() -> {
        // Slot one picks an image when the list is empty and otherwise opens the full-size preview
        // at index 0. As in the activity, checkPermission returning true means storage or camera
        // permission is still missing, so an explanation dialog comes before the request.
        if (paths.size() == 0) {
            //权限判断
            if (PermissionUtils.checkPermission(getContext(), PermissionHelper.getStorageAndCameraPermissions(getContext()))) {
                new DoubleButtonDialogBuilder(getContext())
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(view -> {
                            //请求权限
                            permissions();
                        }).build().show();
            } else {
                permissions();
            }
            return;
        }
        //查看大图
        PreviewImageUtils.previewImage(getActivity(), binding.compensateUpdateImg1, 0, paths);
    });
    public BindingCommand selectImage2 = new BindingCommand(() -> {
        // Slot two picks only when exactly one image exists, and with two images it previews from
        // index 1. With none, the activity hides this slot, so it cannot be tapped.
        if (paths.size() == 1) {
            //权限判断
            if (PermissionUtils.checkPermission(getContext(), PermissionHelper.getStorageAndCameraPermissions(getContext()))) {
                new DoubleButtonDialogBuilder(getContext())
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(view -> {
                            //请求权限
                            permissions();
                        }).build().show();
            } else {
                permissions();
            }
            return;
        }
        //查看大图
        PreviewImageUtils.previewImage(getActivity(), binding.compensateUpdateImg2, 1, paths);
    });
    //删除图片
    public BindingCommand removeImage = new BindingCommand(() -> {
        // Removes the first image. With two images the second shifts to index 0, so after the
        // redraw it appears in slot one and slot two turns back into a picker. The activity shows
        // this remove button only when a first image exists.
        paths.remove(0);
        uc.imageCallback.call();
    });

    public BindingCommand removeImage2 = new BindingCommand(() -> {
        // Index 1 exists only with two images, the only state in which the activity shows this
        // remove button.
        paths.remove(1);
        uc.imageCallback.call();
    });

    //提交
    public BindingCommand commit = new BindingCommand(() -> {
        // Validation needs activity state, the location flag and the remark text, so this command
        // hands off to the activity through an event.
        uc.commit.call();
    });

    //处理权限
    private void permissions() {
        // The activity is cast to FragmentActivity for RxPermissions. On grant the picker opens at
        // once; on denial a dialog offers the system settings page.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getActivity());
        RxPermissionsHelper.request(rxPermissions, PermissionHelper.getStorageAndCameraPermissions(getActivity()))
                .subscribe(granted -> {
                    if (granted) {
                        //图片
                        openAlbum();
                    } else {
                        new DoubleButtonDialogBuilder(getContext())
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(view -> {
                                    OutLinkUtils.jumpPermissionSetting(getActivity());
                                }).build().show();
                    }
                });
    }

    // 打开相册
    public void openAlbum() {
        // Opens the gallery for one image in portrait, with compression, returning on the first
        // tap; the result appends at most one path.
        PictureSelector.create(getContext())
                //图片
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                //最大选择数量
                .setMaxSelectNum(1)
                //选择模式
                .setSelectionMode(SelectModeConfig.SINGLE)
                //压缩图片
                .setCompressEngine(new PanziCompressFileEngine())
                //点击一个就返回（单选）
                .isDirectReturnSingle(true)
                //竖屏
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        if (result == null || result.size() == 0) {
                            Toaster.showShort("出错了，请重新选择");
                            return;
                        }

                        String realPath = "";
                        // The compressed file is preferred, and the original path is used when
                        // compression produced none; either way exactly one path is appended.
                        if (StringUtils.isEmpty(result.get(0).getCompressPath())) {
                            //原图
                            realPath = result.get(0).getRealPath();
                            paths.add(realPath);
                        } else {
                            //压缩图
                            realPath = result.get(0).getCompressPath();
                            paths.add(realPath);
                        }

                        uc.imageCallback.call();
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                        Toaster.showShort("已取消");
                    }
                });
    }

    //上传多张图片 ---start


    private OSS oss;
    private ClientConfiguration conf;
    private OSSCredentialProvider credentialProvider;
    private OSSEntity ossEntity;
    /**
     * Filled by auth with the uploaded URLs and sent by submit.
     */
    private List<String> ossUrls = new ArrayList<>();

    public void auth(Map<String, Object> bean) {
        // The local variable refers to the same list object as the field, not a copy.
        ArrayList<String> paths = this.paths;
        // Reset on each submit, so URLs from an earlier attempt are not sent again.
        ossUrls = new ArrayList<>();

        // The OSS helper uploads the paths under the user compensation code and emits one list of
        // URLs; the subscription is bound to the view's lifecycle.
        AliOssUtils.getInstance()
                .getAliOss(AliOssEnumeration.PRIVATE_USER_COMPENSATION.getCode(), paths)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new SingleObserver<List<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<String> list) {
                        //添加路径
                        if (CollectionUtil.isNotEmpty(list)) {
                            ossUrls.addAll(list);
                            submit(bean);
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

    // 初始化OSS
    private OSS initOss() {
        //oss
        credentialProvider = new OSSStsTokenCredentialProvider(ossEntity.getAccessKeyId(), ossEntity.getAccessKeySecret(), ossEntity.getSecurityToken());
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2);
        return new OSSClient(Utils.getContext(), ossEntity.getEndpoint(), credentialProvider, conf);
    }


    // 上传多张图片
    private void uploadImage(int index, Map<String, Object> bean) {
        if (index >= paths.size()) {
            submit(bean);
            return;
        }

        String path = OSSUtils.ossPath("p/2/user/compensation", new File(paths.get(index)).getName());
        if (oss == null) {
            oss = initOss();
        }

        PutObjectRequest put = new PutObjectRequest(ossEntity.getBucketName(),
                path, paths.get(index));


        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setHeader("x-oss-forbid-overwrite", "true");
        put.setMetadata(metadata);

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request,
                                  PutObjectResult result) {
                String imageUrl = ossEntity.getDomain() + "/" + path;
                ossUrls.add(imageUrl);
                uploadImage(index + 1, bean);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                uploadError(clientException.getMessage());
            }
        });
    }

    private void uploadError(String error) {
        getActivity().runOnUiThread(() -> {
            Loading.stopLoading();
            Toaster.showShort("图片上传异常，请稍后重试");
        });
    }

    /**
     * Adds the collected URLs to the same map that already holds the remark from the activity.
     */
    private void submit(Map<String, Object> bean) {
        //集合传入
        bean.put("orderImgList", ossUrls);

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(bean);


        // Bound to the lifecycle so a closed screen gets no result. On success loading stops, the
        // details page opens by route, and this screen finishes so back does not return to the
        // form.
        RetrofitClient.getInstance().create(UserApiService.class).compensationUpdate(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();

                        Toaster.showShort("已提交");
                        //跳转详情页
                        ARouter.getInstance()
                                .build("/user/CompensationDetails")
                                .navigation();
                        finish();
                    }
                });
    }


    /**
     * A missing entity or empty content is posted as an empty string, so the activity always gets
     * a String to render.
     */
    public void richTextDetails(int id) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        HashMap<String, Object> bean = new HashMap<>();
        bean.put("id", id);
        request.setAction(bean);

        RetrofitClient.getInstance().create(UserApiService.class).bargainRule(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        String content = "";
                        if (richTextEntity != null && !StringUtils.isEmpty(richTextEntity.getContent())) {
                            content = richTextEntity.getContent();
                        }
                        uc.richText.setValue(content);
                    }
                });
    }

    /**
     * One-shot events from the view model to the activity: imageCallback asks for a redraw of the
     * slots, commit asks for validation and submit, and richText carries the content to render.
     */
    public class UIChangeObservable {
        public SingleLiveEvent imageCallback = new SingleLiveEvent();
        public SingleLiveEvent commit = new SingleLiveEvent();
        public SingleLiveEvent richText = new SingleLiveEvent();
    }
    //上传多张图片 -------end
}
