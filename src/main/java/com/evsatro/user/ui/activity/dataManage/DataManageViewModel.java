/*
 * Backs the profile data management screen: it loads the profile, formats it for display and
 * drives the avatar change. userInfo fetches the profile, stores it as JSON under USER_INFO and
 * pushes the id, nickname and head image to RongUserInfoManager. It then calls setUser to fill the
 * display fields. The avatar change runs through headImgClick, permissions, openAlbum and the crop
 * screen. The activity then calls auth with the cropped file; auth uploads it, modInfo saves the
 * returned address, and modInfo's success calls userInfo again, which stops the loading. The
 * activity must set the context and the activity before any command runs.
 */
package com.evsatro.user.ui.activity.dataManage;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.glide.GlideEngine;
import com.evsatro.res.glide.PanziCompressFileEngine;
import com.evsatro.res.uitls.CropImage;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.evsatro.sign.utils.AliOssEnumeration;
import com.evsatro.sign.utils.AliOssUtils;
import com.evsatro.user.base.UserApiService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataManageViewModel extends BaseViewModel {


    //用户信息
    public ObservableField<UserInfoEntity> userInfoEntity = new ObservableField<>();
    //昵称
    public ObservableField<String> nickname = new ObservableField<>();
    //联系手机号
    public ObservableField<String> linkPhone = new ObservableField<>();
    //qq
    public ObservableField<String> qq = new ObservableField<>();
    //微信
    public ObservableField<String> weChat = new ObservableField<>();
    //绑定手机
    public ObservableField<String> phone = new ObservableField<>();

    public DataManageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * When checkPermission returns true, an explanation dialog is shown first and permissions()
     * runs only after the user taps 允许; tapping 拒绝 does nothing further. Otherwise the permission
     * request runs directly.
     */
    public BindingCommand headImgClick = new BindingCommand(()->{
        if (PermissionUtils.checkPermission(getContext(), PermissionHelper.getStorageAndCameraPermissions(getContext()))) {
            new DoubleButtonDialogBuilder(getContext())
                    .title("权限说明")
                    .setGravity(Gravity.START)
                    .message(PermissionUtils.PERMISSION_HEAD_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝")
                    .setSureOnClickListener(view -> permissions())
                    .build()
                    .show();
        } else {
            permissions();
        }


    });

    public BindingCommand nickNameClick = new BindingCommand(()->{
        ARouter.getInstance().build("/user/SetNickName").navigation();
    });

    public BindingCommand contactInformationClick = new BindingCommand(()->{
        ARouter.getInstance().build("/user/ContactInfo").navigation();
    });

    /**
     * Rebinding the phone first asks the server whether the number is blacklisted, and only then
     * may navigate; see checkBlackNumber.
     */
    public BindingCommand bindPhoneClick = new BindingCommand(()->{
        checkBlackNumber();
    });

    /**
     * 用户信息
     */
    public void userInfo(){
        // This is called from the activity's onStart and again after a successful avatar change.
        // In both cases onResult stops the loading dialog, which ends the upload chain that the
        // activity started.
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .userInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {

                    @Override
                    public void onResult(@NonNull UserInfoEntity data) {
                        Loading.stopLoading();
                        // The fresh profile is stored first. The next line reads the stored user
                        // info back as JSON to get headImage, nickname and id for the IM user
                        // cache.
                        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(data));
                        JSONObject jsonInfo = JSONObject.parseObject(PanZhiUtils.getUserInfo());
                        String headImage = jsonInfo.getString("headImage");
                        String nickname = jsonInfo.getString("nickname");
                        String id = jsonInfo.getString("id");

                        // A null headImage becomes a null portrait URI rather than being passed to
                        // Uri.parse, which does not accept null.
                        UserInfo userInfo = new UserInfo(id,nickname, headImage == null ? null : Uri.parse(headImage));
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        // 设置用户信息到 SDK 中，供界面展示使用。
                        RongUserInfoManager.getInstance().setCurrentUserInfo(userInfo);
                        // The display fields are updated last, after the stored info and the IM
                        // user cache have been refreshed.
                        setUser(data);

                    }
                });
    }

    /**
     * Each empty value is replaced by a prompt. An empty nickname, for example, shows 请输入昵称
     * instead of a blank. The same pattern applies to the contact phone, QQ, WeChat and bound
     * phone, and each field is checked on its own.
     */
    public void setUser(UserInfoEntity data){
        userInfoEntity.set(data);

        if(StringUtils.isEmpty(data.getNickname())){
            nickname.set("请输入昵称");
        }else{
            nickname.set(data.getNickname());
        }

        if(StringUtils.isEmpty(data.getLinkPhone())){
            linkPhone.set("请输入联系手机");
        }else{
            linkPhone.set(data.getLinkPhone());
        }

        if(StringUtils.isEmpty(data.getQq())){
            qq.set("请输入联系QQ");
        }else{
            qq.set(data.getQq());
        }

        if(StringUtils.isEmpty(data.getWx())){
            weChat.set("请输入联系微信");
        }else{
            weChat.set(data.getWx());
        }

        if(StringUtils.isEmpty(data.getPhone())){
            phone.set("请绑定手机");
        }else{
            phone.set(data.getPhone());
        }

    }

    /**
     * 权限获取
     */
    private void permissions() {
        // getActivity() is cast to FragmentActivity for the RxPermissions constructor, so the
        // activity passed in through setActivity must be a FragmentActivity. The storage and
        // camera permission list is the same one that headImgClick checks.
        RxPermissionsHelper.request(new RxPermissions((FragmentActivity) getActivity()),
                        PermissionHelper.getStorageAndCameraPermissions(getActivity()))
                .subscribe(aBoolean -> {
                    if (aBoolean) {   //同意权限
                        openAlbum();
                    } else {  //拒绝权限
                        // On denial, this dialog's 去授权 button hands off to
                        // OutLinkUtils.jumpPermissionSetting. Nothing retries the request, so the
                        // user has to tap the avatar again afterwards.
                        new DoubleButtonDialogBuilder(getContext())
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_HEAD_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(view -> OutLinkUtils.jumpPermissionSetting(getActivity()))
                                .build()
                                .show();
                    }
                });
    }

    /**
     * 打开相册
     */
    public void openAlbum(){
        // The gallery is set up for one image only, returned right after a single pick, passed
        // through PanziCompressFileEngine and locked to portrait.
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(new PanziCompressFileEngine())
                .isDirectReturnSingle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result shows a toast and starts no crop, so no loading
                        // dialog is shown on this path.
                        if (result == null || result.size() == 0) {
                            Toaster.showShort("出错了，请重新选择");
                            return;
                        }
                        // The first item's real path is wrapped in a File and passed to CropImage
                        // with the arguments 500, 500, 1, 1 and true. The crop result goes to the
                        // activity's onActivityResult, not to this callback.
                        String realPath = result.get(0).getRealPath();
                        File imageFile = new File(realPath);
                        //裁剪，上传
                        new CropImage(getActivity(), imageFile, 500, 500, 1, 1, true).onUCrop();
                    }

                    @Override
                    public void onCancel() {
                        Toaster.showShort("已取消");
                    }
                });

    }

    /**
     * 阿里云oss上传
     * @param path
     */
    public void auth(String path){
        // auth takes a single path, but getAliOss works on a list, so the path is wrapped in a
        // one-element list. The first entry returned is taken as the uploaded avatar address.
        List<String > paths = new ArrayList<>();
        paths.add(path);
        AliOssUtils.getInstance()
                .getAliOss(AliOssEnumeration.PUBLIC_USER_AVATAR.getCode(),paths)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<String> objectList) {
                        // Only a non-empty result continues to modInfo, which keeps the loading
                        // dialog running until userInfo's onResult. An empty list and an upload
                        // error both stop the loading here and show the same toast.
                        if(CollectionUtil.isNotEmpty(objectList)){
                            modInfo(objectList.get(0));
                        }else{
                            Loading.stopLoading();
                            Toaster.showShort("图片上传异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Loading.stopLoading();
                        Toaster.showShort("图片上传异常，请稍后重试");
                    }
                });
    }

    /**
     * 修改头像
     * @param headImage
     */
    private void modInfo(String headImage){
        // The request carries only the headImage key, whereas the contact screen's save sends qq,
        // wx and linkPhone.
        Map<String,String> param = new HashMap<>();
        param.put("headImage",headImage);
        CommonRequest<Map<String,String>> request = new CommonRequest<>();
        request.setAction(param);
        RetrofitClient.getInstance().create(UserApiService.class).modInfo(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onResult(@NonNull Object data) {
                        // On success, the profile is fetched again rather than the fields being
                        // updated locally. That one call refreshes the stored user info, the IM
                        // user cache and the display fields, and it stops the loading dialog.
                        userInfo();
                    }
                });
    }

    /**
     * This runs each time bindPhoneClick fires. A true isBlacklist shows a toast and does not
     * navigate; false opens /user/BindPhone. The result is not cached, so every tap asks the
     * server again.
     */
    private void checkBlackNumber() {
        RetrofitClient.getInstance()
                .create(UserApiService.class)
                .checkBlackNumber()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(@NonNull Boolean isBlacklist) {
                        if (isBlacklist) {
                            Toaster.showShort("该手机号存在异常行为,暂不支持换绑");
                        } else {
                            ARouter.getInstance().build("/user/BindPhone").navigation();
                        }
                    }
                });
    }


}
