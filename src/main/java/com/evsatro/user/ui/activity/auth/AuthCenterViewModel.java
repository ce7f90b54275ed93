/*
 * Backs the certification screen: it fetches the user's profile and compensation record, and
 * exposes click commands that route to the matching certification pages. On each refresh,
 * getUserInfo stores the profile as JSON under USER_INFO and records whether the name may still be
 * updated. It then calls getCompensate(true), which keeps any returned record in
 * compensationInfoEntity and fires uc.infoLoading so the activity redraws. The compensation button
 * calls getCompensate(false) instead, which refetches the record and navigates by its status. The
 * other commands decide from PanZhiUtils flags whether to open a page.
 */
package com.evsatro.user.ui.activity.auth;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.CompensationInfoEntity;

public class AuthCenterViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Defaults to true until the first profile response arrives, so toUpdateBtn lets an update
     * through before any data has loaded.
     */
    private boolean canUpdateName = true; //是否可以修改姓名
    /**
     * Only ever overwritten with a non-null record, so a value from an earlier response stays in
     * place if a later response returns nothing.
     */
    public ObservableField<CompensationInfoEntity> compensationInfoEntity = new ObservableField<>();

    public AuthCenterViewModel(Application application) {
        super(application);
    }

    public void getUserInfo() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .userInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity userInfoEntity) {
                        // Saved as a JSON string under USER_INFO. The compensation request is
                        // chained after this point, so infoLoading fires only once both requests
                        // have answered.
                        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(userInfoEntity));
                        canUpdateName = userInfoEntity.isCanUpdateName();
                        getCompensate(true);
                    }
                });
    }

    public BindingCommand realName = new BindingCommand<>(() -> {
        if (PanZhiUtils.isRealName()) {
            ARouter.getInstance().build("/user/RealNameSuccess").navigation();
        } else {
            ARouter.getInstance().build("/user/RealName").navigation();
        }
    });

    public BindingCommand faceBtn = new BindingCommand<>(() -> {
        // An already face-certified user gets no action. Otherwise the OCR page opens in
        // first-time mode, with isUpdate set to false.
        if (PanZhiUtils.isFaceCertified()) return;
        ARouter.getInstance().build("/user/Ocr").withBoolean("isUpdate", false).navigation();
    });
    public BindingCommand compensateBtn = new BindingCommand<>(() -> {
        if (!PanZhiUtils.isFaceCertified()) {
            Toaster.showShort("请先完成实人认证");
            return;
        }
        // Shows a loading dialog, which getCompensate stops when its response arrives.
        Loading.showLoading(getContext());
        getCompensate(false);
    });
    public BindingCommand gameBtn = new BindingCommand<>(() -> {
        if (!PanZhiUtils.gamePublishCertified())
            ARouter.getInstance().build("/user/RealGame").navigation();
    });
    public BindingCommand toUpdateBtn = new BindingCommand<>(() -> {
        // The update limit is checked before the certification state, so a user at the limit sees
        // the toast even when nothing is certified yet.
        if (!canUpdateName) {
            Toaster.showShort("信息更新次数已超过限制，请联系客服处理");
            return;
        }
        if (!PanZhiUtils.isRealName() && !PanZhiUtils.isFaceCertified()) return;
        ARouter.getInstance().build("/user/Ocr").withBoolean("isUpdate", true).navigation();
    });

    private void getCompensate(boolean init) {
        RetrofitClient.getInstance().create(SignApiService.class)
                .compensationInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CompensationInfoEntity>() {
                    @Override
                    public void onResult(CompensationInfoEntity compensationInfo) {
                        // Stopped on both paths, although only the button path shows a loading
                        // dialog.
                        Loading.stopLoading();
                        if (compensationInfo != null)
                            compensationInfoEntity.set(compensationInfo);
                        if (init) {
                            uc.infoLoading.call();
                        } else {
                            // Routes by the record. No record goes to the submit page, UPDATE goes
                            // to the update page, and SUCC only shows a toast. Every other status,
                            // such as WAIT or FAIL, opens the details page with the record passed
                            // as entity.
                            if (compensationInfo == null) {
                                ARouter.getInstance().build("/user/CompensationSubmit").navigation();
                            } else {
                                if (compensationInfo.getStatus().equals("UPDATE")) {
                                    ARouter.getInstance().build("/user/CompensationUpdate").navigation();
                                } else if (compensationInfo.getStatus().equals("SUCC")) {
                                    Toaster.show("已认证");
                                } else
                                    ARouter.getInstance().build("/user/CompensationDetails").withSerializable("entity", compensationInfo).navigation();
                            }
                        }
                    }
                });
    }

    /**
     * Holds one-shot events that the activity observes. infoLoading carries no value and only
     * signals that a refresh has finished.
     */
    public class UIChangeObservable {
        public SingleLiveEvent infoLoading = new SingleLiveEvent<>();
    }
}
