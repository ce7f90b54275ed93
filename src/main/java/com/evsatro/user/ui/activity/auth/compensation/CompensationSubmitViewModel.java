/*
 * Drives the compensation submission screen. It collects up to two images through permission
 * prompts and a single-pick gallery, sends an SMS code, lets the user pick a phone contact, loads
 * rich-text help, and finally uploads the images and posts the form. Image paths live in the
 * public paths list: selection appends to it, removal shrinks it, and auth reads it. The hosting
 * screen learns of changes through the one-shot events in uc. Submission takes two steps: auth
 * uploads paths and collects their URLs into ossUrls, then submit adds those URLs to the caller's
 * map, posts it and closes the screen on success.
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
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.OSSEntity;
import com.evsatro.sign.utils.AliOssEnumeration;
import com.evsatro.sign.utils.AliOssUtils;
import com.evsatro.user.base.UserApiService;
import com.evsatro.user.databinding.ActivityCompensationSubmitBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompensationSubmitViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Used by selectImage and selectImage2 as the source view for the image preview, so setBinding
     * must be called before either command can run.
     */
    private ActivityCompensationSubmitBinding binding;

    public void setBinding(ActivityCompensationSubmitBinding binding) {
        this.binding = binding;
    }

    public CompensationSubmitViewModel(Application application) {
        super(application);
    }

    /**
     * Set only in the success callback of uploadAddress. After one report has succeeded, later
     * calls return without sending anything. A failed call leaves it false, so the next call tries
     * again.
     */
    private boolean isCommit = false;

    /**
     * 上报地址
     * @param add 地址
     * @param pos 坐标
     */
    public void uploadAddress(String add, String pos) {
        if (isCommit) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("address", add);
        map.put("coordinate", pos);

        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);

        RetrofitClient.getInstance().create(UserApiService.class).uploadAddress(commonRequest)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object object) {
                        isCommit = true;
                    }
                });

    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode() {
        // The request map holds only the fixed template key AUTH; no other field is sent with it.
        Map<String, Object> map = new HashMap<>();
        map.put("smsTemplate", "AUTH");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class)
                .commonSmsCode(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String response) {
                        // Stops the spinner that the sendSmsCode command started, then fires
                        // uc.sendSmsCode so the observing screen can react to the sent code.
                        Loading.stopLoading();
                        Toaster.showShort("验证码已发送");
                        uc.sendSmsCode.call();
                    }
                });
    }

    /**
     * 发送验证码
     */
    public BindingCommand sendSmsCode = new BindingCommand<>(() -> {
        // The spinner shown here is stopped in the success callback of sendSmsCode().
        Loading.showLoading(getContext());
        sendSmsCode();
    });

    /**
     * 选择联系人
     */
    public BindingCommand selectContact = new BindingCommand<>(() -> {
        // When checkPermission returns true, an explanation dialog comes first and the system
        // request follows only from its confirm button; otherwise the request is made at once.
        if (PermissionUtils.checkPermission(getContext(), PermissionUtils.CONTACTS)) {
            new DoubleButtonDialogBuilder(getContext())
                    .title("权限说明")
                    .setGravity(Gravity.START)
                    .message(PermissionUtils.CONTACTS_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝")
                    .setSureOnClickListener(v -> {
                        requestLinkmanPermission();//请求权限
                    })
                    .build()
                    .show();
        } else {
            requestLinkmanPermission();//请求权限

        }

    });

    /**
     * 查看图片1
     */
    public BindingCommand previewImage1 = new BindingCommand<>(() -> {
        // Opens one fixed remote sample image in the previewer, starting at position 0.
        ArrayList<String> paths = new ArrayList<>();
        paths.add("https://assets.example/goods/cover/20241217/%E7%BD%91%E8%B4%AD.png");
        PreviewImageUtils.previewImage(getContext(), 0, paths);
    });

    /**
     * 查看图片2
     */
    public BindingCommand previewImage2 = new BindingCommand<>(() -> {
        ArrayList<String> paths = new ArrayList<>();
        paths.add("https://assets.example/goods/cover/20241217/%E5%A4%96%E5%8D%96.png");
        PreviewImageUtils.previewImage(getContext(), 0, paths);
    });

    /**
     * 选择的照片地址
     */
    public ArrayList<String> paths = new ArrayList<>();
    /**
     * 选择图片
     */
    public BindingCommand selectImage = new BindingCommand<>(() -> {
        // With no image held yet, tapping the first slot starts the permission-then-gallery flow,
        // and the pick is appended as paths[0]. Once an image exists, the tap previews it from the
        // first slot's view instead.
        if (paths.size() == 0) {
            if (PermissionUtils.checkPermission(getContext(), PermissionHelper.getStorageAndCameraPermissions(getContext()))) {
                new DoubleButtonDialogBuilder(getContext())
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(v -> {
                            permissions();//请求权限
                        })
                        .build()
                        .show();
            } else {
                permissions();//请求权限

            }

        } else {
            PreviewImageUtils.previewImage(getActivity(), binding.compensateAuthImg1, 0, paths);
        }

    });

    /**
     * 选择图片
     */
    public BindingCommand selectImage2 = new BindingCommand<>(() -> {
        // The second slot starts a pick only when exactly one image is held, so the new pick lands
        // at index 1; in every other case the tap previews index 1 from the second slot's view.
        if (paths.size() == 1) {
            if (PermissionUtils.checkPermission(getContext(), PermissionHelper.getStorageAndCameraPermissions(getContext()))) {
                new DoubleButtonDialogBuilder(getContext())
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(v -> {
                            permissions();//请求权限
                        })
                        .build()
                        .show();
            } else {
                permissions();//请求权限

            }

        } else {
            PreviewImageUtils.previewImage(getActivity(), binding.compensateAuthImg2, 1, paths);
        }

    });

    /**
     * 移除图片1
     */
    public BindingCommand removeImage = new BindingCommand<>(() -> {
        // Removing index 0 shifts any second image down, e.g. [a, b] becomes [b]. imageCallback
        // then lets the screen redraw both slots from the new list.
        paths.remove(0);
        uc.imageCallback.call();
    });

    /**
     * 移除图片2
     */
    public BindingCommand removeImage2 = new BindingCommand<>(() -> {
        // Drops the image at index 1 and fires imageCallback so the screen redraws.
        paths.remove(1);
        uc.imageCallback.call();
    });

    public BindingCommand commit = new BindingCommand<>(() -> {
        // Does no validation or upload itself; it only fires uc.commit for the observing screen.
        uc.commit.call();
    });

    private void requestLinkmanPermission() {
        // RxPermissions needs the hosting FragmentActivity, so getActivity() has to return one for
        // this cast to succeed.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getActivity());
        rxPermissions.request(PermissionUtils.CONTACTS)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The contact list opens with request code 10000; ContactListActivity
                        // answers with result code 20000 and the chosen contact under the extra
                        // key entity.
                        ARouter.getInstance().build("/user/ContactList").navigation(getActivity(), 10000);
                    } else {
                        // On denial, this dialog's confirm button opens the app's permission
                        // settings page instead of asking again.
                        new DoubleButtonDialogBuilder(getContext())
                                .title("提示")
                                .message(PermissionUtils.CONTACTS_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(v -> {
                                    //跳转权限设置
                                    OutLinkUtils.jumpPermissionSetting(getActivity());
                                })
                                .build()
                                .show();
                    }
                });
    }

    /**
     * 权限
     */
    private void permissions() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getActivity());
        // PermissionHelper picks the storage and camera permissions from the activity, and only a
        // true result leads on to openAlbum.
        RxPermissionsHelper.request(rxPermissions, PermissionHelper.getStorageAndCameraPermissions(getActivity()))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        openAlbum();
                    } else {
                        new DoubleButtonDialogBuilder(getContext())
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(v -> {
                                    //跳转权限设置
                                    OutLinkUtils.jumpPermissionSetting(getActivity());
                                })
                                .build()
                                .show();
                    }
                });
    }

    /**
     * 拍照和选择照片
     */
    public void openAlbum() {
        // Opens a single-choice image picker that returns as soon as one image is tapped and
        // compresses it with PanziCompressFileEngine; each completed pick appends exactly one path
        // to paths.
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)//单选
                .setCompressEngine(new PanziCompressFileEngine())//自定义图片压缩
                .isDirectReturnSingle(true)  //单选后立即给出回调
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏显示
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result counts as a failure: a toast is shown and paths
                        // stays unchanged.
                        if (result == null || result.size() == 0) {
                            Toaster.showShort("出错了，请重新选择");
                            return;
                        }
                        // The compressed file is preferred; the original real path is used only
                        // when compression left no path.
                        if (StringUtils.isEmpty(result.get(0).getCompressPath())) {
                            paths.add(result.get(0).getRealPath());
                        } else {
                            paths.add(result.get(0).getCompressPath());
                        }
                        uc.imageCallback.call();
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });
    }

    /***************************************** OSS *************************************/
    private OSS oss;//阿里云oss上传
    /**
     * AccessKeyId和AccessKeySecret以及STS临时授权Token
     */
    private OSSCredentialProvider credentialProvider;
    private ClientConfiguration conf;
    private OSSEntity ossEntity;//oss对象
    /**
     * Public URLs of the uploaded images in the order they are returned. auth replaces this list
     * before each upload, and submit sends it as orderImgList.
     */
    private List<String> ossUrls = new ArrayList<>();

    /**
     * 阿里云上传验证
     */
    public void auth(Map<String, Object> mapParams) {
        ArrayList<String> list = this.paths;
        // A fresh list for each attempt keeps URLs from an earlier failed or repeated submission
        // out of this one.
        ossUrls = new ArrayList<>();
        // The whole paths list is uploaded under the PRIVATE_USER_COMPENSATION code, and the
        // Single, bound to the view's lifecycle, emits the resulting URLs.
        AliOssUtils.getInstance().getAliOss(AliOssEnumeration.PRIVATE_USER_COMPENSATION.getCode(), list)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<String> strings) {
                        // An empty URL list is handled like an error, so submit runs only when at
                        // least one URL came back.
                        if (CollectionUtil.isNotEmpty(strings)) {
                            ossUrls.addAll(strings);
                            submit(mapParams);
                        } else {
                            uploadError("图片上传异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        uploadError("图片上传异常，请稍后重试");
                    }
                });
    }

    /**
     * 初始化OSS上传对象
     */
    private OSS initOss() {
        //通过sign服务拿到的AccessKeyId，AccessKeySecret和SecurityToken
        credentialProvider = new OSSStsTokenCredentialProvider(ossEntity.getAccessKeyId(), ossEntity.getAccessKeySecret(), ossEntity.getSecurityToken());
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时时间15秒
        conf.setSocketTimeout(15000); // Socket超时时间15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        return new OSSClient(Utils.getContext(), ossEntity.getEndpoint(), credentialProvider, conf);
    }

    /**
     * 阿里云上传
     */
    private void uploadImage(int index, Map<String, Object> mapParams) {
        if (index >= paths.size()) {
            submit(mapParams);
            return;
        }
        String ossPath = "p/2/user/compensation";
        String paths = this.paths.get(index);
        String filename = new File(paths).getName();
        String path = OSSUtils.ossPath(ossPath, filename);
        /**
         * 使用前先自行初始化
         */
        if (oss==null){
            oss = initOss();
        }
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(ossEntity.getBucketName(), path, this.paths.get(index));

        ObjectMetadata meta = new ObjectMetadata();
        // 如果已经存在文件，则不覆盖
        meta.setHeader("x-oss-forbid-overwrite", "true");
        put.setMetadata(meta);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String aliOssUrl = ossEntity.getDomain() + "/" + path;
                ossUrls.add(aliOssUrl);
                uploadImage(index + 1, mapParams);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 服务端错误时clientExcepion为null
                uploadError(clientExcepion != null ? clientExcepion.getMessage()
                        : serviceException != null ? serviceException.getMessage() : null);
            }
        });
    }

    /**
     * 阿里云上传失败回到主线程执行
     *
     * @param e 错误原因
     */
    private void uploadError(String e) {
        // Callbacks can arrive off the main thread, so stopping the spinner and showing the toast
        // are both posted to the UI thread.
        getActivity().runOnUiThread(() -> {
            Loading.stopLoading();
            Toaster.showShort("图片上传异常，请稍后重试");
        });
    }

    /**
     * 提交动作
     *
     * @param action 提交
     */
    private void submit(Map<String, Object> action) {
        //上传阿里云地址
        action.put("orderImgList", ossUrls);
        // The caller's own map, now changed in place to carry orderImgList, is sent as the
        // request's action.
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(UserApiService.class).compensationSubmit(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        // On success it stops the spinner, opens the compensation details route
                        // and finishes this screen.
                        Loading.stopLoading();
                        Toaster.showShort("已提交");
                        ARouter.getInstance().build("/user/CompensationDetails").navigation();
                        finish();
                    }
                });
    }

    /**
     * One-shot events for the observing screen. sendSmsCode fires after a code is sent,
     * imageCallback after paths changes, linkman and order carry rich-text content, and commit
     * fires when the submit button is pressed.
     */
    public class UIChangeObservable {
        //发送短信验证码
        public SingleLiveEvent sendSmsCode = new SingleLiveEvent();
        //图片变化
        public SingleLiveEvent imageCallback = new SingleLiveEvent();
        //联系人
        public SingleLiveEvent linkman = new SingleLiveEvent();
        //订单号
        public SingleLiveEvent order = new SingleLiveEvent();
        //提交
        public SingleLiveEvent commit = new SingleLiveEvent();
    }

    /**************************富文本弹窗***********************/
    /**
     * 富文本数据
     */
    public void richTextDetails(int id) {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(UserApiService.class).bargainRule(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity result) {
                        // Falls back to an empty string when the response or its content is empty,
                        // so observers always receive a non-null String.
                        String content = "";
                        if (result != null && !StringUtils.isEmpty(result.getContent())) {
                            content = result.getContent();
                        }
                        // Id 42 sends the content to uc.linkman and every other id sends it to
                        // uc.order; for example, richTextDetails(7) sets order.
                        if (id == 42) {
                            //联系人
                            uc.linkman.setValue(content);
                        } else {
                            //订单号
                            uc.order.setValue(content);
                        }

                    }
                });
    }
}
