/*
 * Backs the account binding screen with observable labels, colors and flags for WeChat binding and
 * for official-account following. The bind command either confirms and then calls unbindWechat, or
 * starts WeChat authorization, whose onSuccess callback passes the returned code to bindWechat.
 * Both paths end in getWechatStatus(true), which updates the binding fields and toasts the
 * outcome. userInfo separately sets the following fields, and both requests write the shared
 * userId. setContext and setActivity must be called before the commands run, because the commands
 * build dialogs and the authorizer from getContext() and getActivity().
 */
package com.evsatro.user.ui.activity.otherAccountBind;

import android.app.Application;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.AuthTokenHelper;
import com.evsatro.base.utils.OfficialAccountFollowWrapper;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.NewDoubleButtonDialogBuilder;
import com.evsatro.user.R;
import com.evsatro.user.base.UserApiService;
import com.evsatro.user.entity.UserWechatStatusEntity;

import java.util.Map;

public class AccountBindViewModel extends BaseViewModel implements WXAuthorizationUtils.WXLoginResultCallBack {
    /**
     * Overwritten by whichever of userInfo or getWechatStatus returns last. A status response with
     * no entity leaves it unchanged.
     */
    private Long userId;
    public ObservableField<String> wxBindStr = new ObservableField<>("未绑定");
    public ObservableField<String> wxFollowStr = new ObservableField<>("未关注");
    public ObservableField<Integer> wxBindColor = new ObservableField<>();
    public ObservableField<Integer> wxFollowColor = new ObservableField<>();
    /**
     * Decides what the bind command does: true routes a tap to the unbind confirmation instead of
     * authorization.
     */
    public ObservableField<Boolean> isBandWx = new ObservableField<>(false);
    public ObservableField<Boolean> isFollowWx = new ObservableField<>(false);
    private OfficialAccountFollowWrapper accountFollowWrapper;

    public AccountBindViewModel(Application application) {
        super(application);
        accountFollowWrapper = new OfficialAccountFollowWrapper();
        // Assigned here rather than at its declaration. The declaration further down has no
        // initializer, so this value survives, and the bind lambda reads it only when tapped.
        wxLoginResultCallBack = this;
        wxBindColor.set(ContextCompat.getColor(application, R.color.colorCCCCCC));
        wxFollowColor.set(ContextCompat.getColor(application, R.color.colorCCCCCC));

        // Records one exposure event each time this ViewModel is created, whether or not the user
        // ever taps follow.
        accountFollowWrapper.onExposureEventTracker("引导关注微信公众号曝光", "AccountBindActivity", "设置页");
    }

    public BindingCommand bind = new BindingCommand(() -> {
        // Boolean.TRUE.equals treats a null flag as not bound.
        if (Boolean.TRUE.equals(isBandWx.get())) {
            new NewDoubleButtonDialogBuilder(getContext())
                    .title("确定取消微信绑定？")
                    .sureText("解除绑定")
                    .cancelText("取消")
                    .setSureOnClickListener(view -> unbindWechat())
                    .build()
                    .show();
            return;
        }

        // The callback is set before doAuthorizing so that the resulting code reaches onSuccess
        // and then bindWechat(code, false).
        WXAuthorizationUtils.getInstance(getActivity()).setWXResultCallBack(this.wxLoginResultCallBack);
        WXAuthorizationUtils.getInstance(getActivity()).doAuthorizing();
    });

    public BindingCommand follow = new BindingCommand(() -> {
        // Tapping while already following does nothing. Otherwise the click is tracked before
        // getPzWxUrl is called.
        if (!Boolean.TRUE.equals(isFollowWx.get())) {
            accountFollowWrapper.onClickTrackEvent("点击引导关注微信公众号", "AccountBindActivity", "设置页");
            accountFollowWrapper.getPzWxUrl();
        }
    });

    public void unbindWechat() {
        Map<String, Object> headMap = new ArrayMap<>();
        // Each request in this class sends the bearer token from AuthTokenHelper under the
        // AUTHORIZATION header.
        headMap.put("AUTHORIZATION", AuthTokenHelper.getBearerAuthorization());
        RetrofitClient.getInstance()
                .create(UserApiService.class)
                .unbindWechat(headMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean entity) {
                        // Re-reads the status instead of using the Boolean result, so the toast
                        // reflects the server's state after the unbind.
                        getWechatStatus(true);
                    }
                });
    }

    /**
     * force=false is the first attempt. force=true is sent only after the user confirms taking
     * over a WeChat account that is already bound to another phone number.
     */
    public void bindWechat(String code, boolean force) {
        Map<String, Object> headMap = new ArrayMap<>();
        headMap.put("AUTHORIZATION", AuthTokenHelper.getBearerAuthorization());
        Map<String, Object> requestBody = new ArrayMap<>();
        requestBody.put("code", code);
        requestBody.put("force", force);
        RetrofitClient.getInstance()
                .create(UserApiService.class)
                .bindWechat(headMap, requestBody)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Intercepted before the default handling. A WECHAT_ALREADY_BOUND response
                        // code shows the takeover dialog and returns without calling super.onNext,
                        // so neither onResult nor its status refresh runs for this response.
                        if (o instanceof BaseResponse && TextUtils.equals(((BaseResponse) o).getCode(), "WECHAT_ALREADY_BOUND")) {
                            new NewDoubleButtonDialogBuilder(getContext())
                                    .title("微信已绑定其他手机号")
                                    .message("当前微信已绑定其他手机，是否解绑后重新绑定至当前手机号")
                                    .cancelText("取消")
                                    .sureText("绑定至当前账号")
                                    .setSureOnClickListener(view -> {
                                        // Retries with the same authorization code and force=true.
                                        // Its response passes through this same onNext check.
                                        bindWechat(code, true);
                                    })
                                    .build()
                                    .show();
                            return;
                        }
                        super.onNext(o);
                    }

                    @Override
                    public void onResult(Object entity) {
                        getWechatStatus(true);
                    }
                });
    }

    public void getWechatStatus(boolean isClick) {
        Map<String, Object> headMap = new ArrayMap<>();
        headMap.put("AUTHORIZATION", AuthTokenHelper.getBearerAuthorization());
        RetrofitClient.getInstance()
                .create(UserApiService.class)
                .getWechatStatus(headMap)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserWechatStatusEntity>() {
                    @Override
                    public void onResult(UserWechatStatusEntity entity) {
                        // A null entity is read as not bound, and userId keeps the value from the
                        // earlier response.
                        if (entity != null) {
                            userId = entity.getUserId();
                        }

                        boolean isBind = entity != null;
                        isBandWx.set(isBind);
                        wxBindStr.set(isBind ? "已绑定" : "未绑定");
                        wxBindColor.set(ContextCompat.getColor(getApplication(), isBind ? R.color.color666666 : R.color.colorCCCCCC));
                        // The toast is chosen from the fetched state, not from which action ran: a
                        // bound result shows the bind message and an unbound result shows the
                        // unbind message.
                        if (isClick) {
                            if (isBind) {
                                Toaster.show("绑定成功");
                            } else {
                                Toaster.show("解绑成功");
                            }
                        }
                    }
                });
    }

    public void userInfo() {
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .userInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity userInfoEntity) {
                        userId = userInfoEntity.getId();
                        // isOfficialAccount drives only the follow fields, despite the local name;
                        // binding state comes from getWechatStatus.
                        boolean isBindWx = userInfoEntity.isOfficialAccount();
                        isFollowWx.set(isBindWx);
                        wxFollowStr.set(isBindWx ? "已关注" : "未关注");
                        wxFollowColor.set(ContextCompat.getColor(getApplication(), isBindWx ? R.color.color666666 : R.color.colorCCCCCC));
                    }

                    // Overridden with an empty body, so a failed lookup leaves the follow label,
                    // color and flag as they were.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private WXAuthorizationUtils.WXLoginResultCallBack wxLoginResultCallBack;

    /**
     * Called by WXAuthorizationUtils with the authorization code once the user approves.
     */
    @Override
    public void onSuccess(String code) {
        bindWechat(code, false);
    }
}
