/*
 * Runs the real-person verification flow behind the Activity. commit checks name, ID number and
 * agreement consent, then realName sends an identity check; on success the flow branches on
 * certificationType, which faceVerifyPrio may replace from the server. The ali branch gets a
 * certify id, runs the ZIMFacade face scan and, two seconds after success, asks the server for the
 * result; the volcano branch gets temporary credentials, configures BytedFaceLiveManager, runs its
 * face scan and queries its result the same way. A passed result reloads and stores the user info,
 * closes the screen and opens the success page; failures go to err or nextError, which the
 * Activity observes.
 */
package com.evsatro.user.ui.activity.auth.game;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;
import com.bytedance.labcv.bytedcertsdk.model.CertConfigV2;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.launch.base.LaunchApiService;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.user.base.UserApiService;
import com.evsatro.user.entity.HsOCREntity;
import com.evsatro.user.entity.OCREntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthGameViewModel extends BaseViewModel {


    /**
     * Bound input fields; commit checks them and realName sends their current text.
     */
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> idNum = new ObservableField<>("");
    /**
     * Starts as an empty string; only realName's error path posts to it, with the server's
     * message.
     */
    public MutableLiveData<String> err = new MutableLiveData<>("");
    /**
     * Consent flag toggled by the Activity's checkbox; commit stops while it is false.
     */
    public ObservableField<Boolean> isRead = new ObservableField<>(false);
    /**
     * Read in realName's success: only the exact value volcano takes the volcano path, and
     * anything else, including this default, takes the ali path. Only a non-empty faceVerifyPrio
     * answer changes it.
     */
    public ObservableField<String> certificationType = new ObservableField<>("ali");

    public AuthGameViewModel(Application application) {
        super(application);
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows; for example an
     * empty name with an unticked box gives only the name prompt.
     */
    public BindingCommand commit = new BindingCommand(() -> {
        if (StringUtils.isEmpty(name.get())) {
            Toaster.showShort("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(idNum.get())) {
            Toaster.showShort("请输入身份证号");
            return;
        }
        if (!isRead.get()) {
            Toaster.show("请先阅读并勾选实人认证服务授权协议");
            return;
        }
        realName();
    });


    private void realName() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name.get());
        map.put("num", idNum.get());
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        // This loading is not stopped on success; it stays up until a later step of the chosen
        // branch stops it.
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(SignApiService.class).onlyElementSmartVerify(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onResult(Object t) {
                        // certificationType starts as ali and is only ever set to a non-empty
                        // value, so get() here has a receiver for equals.
                        if (certificationType.get().equals("volcano")) {
                            getVolcCertifyToken(name.get(), idNum.get());
                        } else {
                            getAliCertifyInfo(name.get(), idNum.get());
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        Loading.stopLoading();
                        // Expects exceptionTransformer to deliver errors as ResponseThrowable; its
                        // message becomes the inline error text.
                        err.postValue(((ResponseThrowable) th).message);
                    }
                });
    }

    /**
     * 获取用户的全部信息
     */
    private void getUserInfo() {
        // Final step of both branches once a result has passed: it caches the fresh user info and
        // moves on to the success page.
        RetrofitClient.getInstance().create(BaseApiService.class).userInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity responseDTO) {
                        Loading.stopLoading();
                        // The whole entity is stored as JSON under USER_INFO, replacing whatever
                        // was stored under that key.
                        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(responseDTO));
                        finish();
                        ARouter.getInstance().build("/user/RealGameSuccess").navigation();
                    }

                    @Override
                    public void onError(Throwable th) {
                        // On failure loading stops but no message is posted, so the screen stays
                        // as it is.
                        Loading.stopLoading();

                    }
                });
    }

    /**
     * 阿里云实人认证
     */
    private void getAliCertifyInfo(String name, String idCard) {
        // The SDK's metaInfo is sent with the name and ID number; the answer carries the certify
        // id that openFace needs.
        String metaInfo = ZIMFacade.getMetaInfos(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("num", idCard);
        map.put("realName", name);
        map.put("metaInfo", metaInfo);
        map.put("returnUrl", "https://h5.app.example/account/realFace");
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(UserApiService.class).getAlicertifyInfo(request)
                .compose(RxUtils.schedulersTransformer()) // 线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<OCREntity>() {

                    @Override
                    public void onResult(OCREntity result) {
                        // The loading shown by realName stops here, before the SDK opens its own
                        // face screen.
                        Loading.stopLoading();
                        String certifyId = result.getCertifyId();
                        openFace(certifyId);
                    }

                });
    }

    /**
     * 根据返回的认证id,开始刷脸认证
     *
     * @param certifyId 阿里云提供的认证id
     */
    private void openFace(String certifyId) {
        //开启人脸识别
        ZIMFacadeBuilder.create(getContext()).verify(certifyId,true, null, zimResponse -> {
            //入参为SDK执行完成的结果参数
            switch (zimResponse.code) {
                // Code 1000 is success: loading shows again only if the context is a live
                // Activity, and the result is queried after a 2000 ms delay; each other listed
                // code maps to its own message sent through faceError, and any unlisted code gets
                // the generic one.
                case 1000://刷脸成功
                    if (getContext() instanceof Activity) {
                        Activity activity = (Activity) getContext();
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            Loading.showLoading(activity);
                        }
                    }
                    // 回调成功后, 延迟 2秒 去查询验证结果接口
                    new Handler().postDelayed(() -> queryFaceAuthResult(certifyId), 2000);
                    break;
                case 1001://系统错误
                    faceError("系统错误,请稍后再试！");
                    break;
                case 1003://用户退出
                    faceError("您已取消人脸识别验证！");
                    break;
                case 2006://刷脸失败
                    faceError("刷脸失败,请稍后再试！");
                    break;
                case 2002:
                    faceError("网络错误,请稍后再试！");
                    break;
                case 2003:
                    faceError("设备系统时间错误,请更正后重试！");
                    break;
                default:
                    faceError("未知错误,请稍联系客服！");
                    break;
            }
            return true;
        });
    }

    /**
     * 查询H5回调的刷脸结果(阿里)
     *
     * @param certifyId certifyId
     */
    private void queryFaceAuthResult(String certifyId) {
        // Sends the certify id from openFace with isIndemnityFace set to true; the answer reports
        // passed as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("isIndemnityFace", true);
        map.put("certifyId", certifyId);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(UserApiService.class).ocrResult(request)
                .compose(RxUtils.schedulersTransformer()) // 线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<OCREntity>() {

                    @Override
                    public void onResult(OCREntity result) {
                        String passed = result.getPassed();
                        // passed must be non-empty and parse as true; Boolean.parseBoolean accepts
                        // only true in any case, so TRUE passes while 1 or yes fail.
                        if (!StringUtils.isEmpty(passed) && Boolean.parseBoolean(passed)) {
                            getUserInfo();
                        } else {
                            Loading.stopLoading();
                            String failReason = result.getFailReason();
                            // An empty reason falls back to a fixed message, so nextError always
                            // gets text from this branch.
                            String failReasonMsg = StringUtils.isEmpty(failReason) ? "人脸验证失败。" : failReason;
                            faceError(failReasonMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        Loading.stopLoading();
                        // A failed query also goes to the result page through faceError, with a
                        // retry message.
                        faceError("认证查询失败,请稍后再试！");
                    }
                });
    }

    // 跳转富文本
    public void richTextDetails() {
        // Loads the agreement text with the fixed id 64 and opens the rich text page with isHide
        // set to true; a null entity opens nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("id", 64);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(LaunchApiService.class).richTextDetails(request)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {

                    @Override
                    public void onResult(RichTextEntity entity) {
                        if (entity != null) {
                            ARouter.getInstance().build("/other/RichText")
                                    .withSerializable("entity", entity)
                                    .withSerializable("isHide", true)
                                    .navigation();
                        }
                    }

                });
    }


    /**
     * Package-visible so the Activity can observe it; it has no initial value, so its observer
     * first runs when faceError posts.
     */
    MutableLiveData<String> nextError = new MutableLiveData<>();

    /**
     * 人脸验证失败 (跳转失败页面)
     */
    private void faceError(String validateMessage) {
        // postValue can be called from any thread, and each value makes the Activity open the
        // result page.
        nextError.postValue(validateMessage);
    }


    /**
     * 获取实名认证方式 (volcano / ali)
     * <p>
     * volcano : 火山云认证
     * ali  : 阿里云认证
     */
    public void faceVerifyPrio() {
        RetrofitClient.getInstance().create(UserApiService.class).faceVerifyPrio()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String t) {
                        // A null or empty answer is ignored, keeping the current choice.
                        if (StringUtils.isNotEmpty(t)) {
                            certificationType.set(t);
                        }
                    }
                });
    }

    /**
     * 火山认证：请求临时参数
     * callbackUrl : 服务端回调地址 非必填
     *
     * @param idCardName 身份证名字
     * @param idCardNo   身份证号码
     */
    public void getVolcCertifyToken(String idCardName, String idCardNo) {
        // callbackUrl goes as an empty string, and the three values are sent as a plain map, not
        // wrapped in CommonRequest like the other requests.
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("idCardName", idCardName);
        requestMap.put("idCardNo", idCardNo);
        requestMap.put("callbackUrl", "");

        RetrofitClient.getInstance().create(UserApiService.class).faceVerifyTempParam(requestMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<HsOCREntity>() {
                    @Override
                    public void onResult(HsOCREntity hsFaceVerifyOCR) {
                        // A null body stops the flow here without a message.
                        if (hsFaceVerifyOCR == null) return;
                        openAuthZ(hsFaceVerifyOCR);
                    }

                });
    }

    /**
     * 火山认证：初始化 SDK (初始化成功后 才能跳回去访问摄像头)
     *
     * @param hsFaceVerifyOCR 火山实体类
     */
    private void openAuthZ(HsOCREntity hsFaceVerifyOCR) {
        // Server-issued credentials configure the BytedFaceLiveManager singleton; the face scan
        // starts only from its callback.
        try {
            BytedFaceLiveManager.getInstance().setSignAccessKeySecretAccessKey(getContext(),
                    hsFaceVerifyOCR.getSessionToken(),
                    hsFaceVerifyOCR.getAccessKeyId(),
                    hsFaceVerifyOCR.getSecretAccessKey(),
                    new SDKCallBack.StringResultCallback() {
                        @Override
                        public void onResultFinish(String errorCode) {
                            // A non-empty callback string leads on to openVolcFace; an empty one
                            // stops loading and reports a failed verification.
                            if (StringUtils.isNotEmpty(errorCode)) {
                                openVolcFace(hsFaceVerifyOCR);
                            } else {
                                Loading.stopLoading();
                                faceError("人脸验证失败。");
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception while configuring the SDK is logged and handled like a failed
            // verification.
            MLog.d("Exception", e);
            Loading.stopLoading();
            faceError("人脸验证失败。");
        }
    }

    /**
     * 火山人脸：开启刷脸识别认证
     *
     * @param hsFaceVerifyOCR 火山实体类
     */
    private void openVolcFace(HsOCREntity hsFaceVerifyOCR) {
        CertConfigV2 config = new CertConfigV2(true, 1, false);
        // The token and client config come from the same HsOCREntity that supplied the credentials
        // in openAuthZ.
        BytedFaceLiveManager.getInstance().startFaceCert(getContext(), config, hsFaceVerifyOCR.getBytedToken(), hsFaceVerifyOCR.getClientConfig(),
                new SDKCallBack.ResultCallback() {
                    @Override
                    public void onResultFinish(int errorCode, String errorMsg, JSONObject resultData) {
                        MLog.e("errorCode=======" + errorCode + errorMsg);
                        // errorCode 0 is success: loading shows again and the result is queried
                        // 2000 ms later; any other code passes the SDK's own errorMsg to
                        // faceError.
                        if (errorCode == 0) { //刷脸成功
                            Loading.showLoading(getContext());
                            // 回调成功后, 延迟 2秒 去查询验证结果接口
                            new Handler().postDelayed(() -> queryVolcCertifyResult(), 2 * 1000);
                        } else {
                            Loading.stopLoading();
                            faceError(errorMsg);
                        }
                    }
                });
    }

    /**
     * 查询H5回调的刷脸结果(火山)
     */
    private void queryVolcCertifyResult() {
        // Unlike the ali query this call sends no id and is bound to the lifecycle; the passed
        // handling below works the same as in queryFaceAuthResult.
        RetrofitClient.getInstance().create(UserApiService.class).faceVerifyResult()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<OCREntity>() {

                    @Override
                    public void onResult(OCREntity result) {
                        String passed = result.getPassed();
                        if (!StringUtils.isEmpty(passed) && Boolean.parseBoolean(passed)) {
                            getUserInfo();
                        } else {
                            Loading.stopLoading();
                            String failReason = result.getFailReason();
                            String failReasonMsg = StringUtils.isEmpty(failReason) ? "人脸验证失败。" : failReason;
                            faceError(failReasonMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        Loading.stopLoading();
                        faceError("认证查询失败,请稍后再试！");
                    }

                });
    }


}
