/*
 * Backs the settings screen with bindable fields and click commands. Most commands navigate
 * through ARouter or open an auth H5 page. The document entries fetch rich text by id and open the
 * rich-text route; the update check compares the server's version code with the installed one and
 * raises uc.showUpdate for the activity. Logout asks for confirmation before posting signOut,
 * which the activity turns into account cleanup. Every network call uses the same chain: bound to
 * the lifecycle, switched by the schedulers transformer, errors mapped by the exception
 * transformer, and results delivered to ApiDisposableObserver.onResult. Because dialogs and
 * loading use getContext(), the activity must call setContext first.
 */
package com.evsatro.user.ui.activity.setting;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.AppVersionEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.view.TradingTimeDialog;
import com.evsatro.base.webview.WebViewUtil;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.VersionUtils;
import com.evsatro.core.utils.thread.PZCommonThreadPools;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.NewDoubleButtonDialogBuilder;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.user.R;
import com.evsatro.user.base.UserApiService;
import com.evsatro.user.entity.CheckPhoneEntity;

import java.util.HashMap;

public class SettingViewModel extends BaseViewModel{

    /**
     * Set once in the constructor from VersionUtils and not updated afterwards.
     */
    public ObservableField<String> versionName = new ObservableField<>();
    /**
     * 当前易交易时间
     */
    public ObservableField<String> tradingTime = new ObservableField<>("");

    //数据管理
    public BindingCommand dataManageClick = new BindingCommand(()-> ARouter.getInstance().build("/user/DataManage")
                .navigation());

    //修改密码
    public BindingCommand passwordManageClick = new BindingCommand(()-> RouterActivityNavigation.navigateAuthH5Page(UrlConstantConfig.getAuthH5Url() + "modify-password"));

    //授权管理
    public BindingCommand accreditManageClick = new BindingCommand(()-> ARouter.getInstance().build("/user/Accredit").navigation());

    //绑定其他账号
    public BindingCommand otherAccountClick = new BindingCommand(()-> ARouter.getInstance().build("/user/BindOtherAccount").navigation());
    //具体的交易时间
    public BindingCommand tradingTimeClick = new BindingCommand(()->{
        // On confirm, the dialog's callback re-reads the start and end times and rewrites
        // tradingTime in the same start~end form that the activity writes in onStart.
        new TradingTimeDialog(getContext(),()->{
            //点击确定刷新界面
            String startTime = PanZhiUtils.getEasyTradeStartTime();
            String endTime = PanZhiUtils.getEasyTradeEndTime();
            tradingTime.set(startTime+"~"+endTime);
        }).show();
    });

    //检查更新
    public BindingCommand checkUpdateClick = new BindingCommand(()-> appVersion());

    /**
     * Carries one-shot events to the activity; showUpdate is observed in
     * SettingActivity.initViewObservable.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Declared with a raw type, so observers receive Object and must cast it to
         * AppVersionEntity.
         */
        public SingleLiveEvent showUpdate = new SingleLiveEvent<AppVersionEntity>();
    }

    //关于我们隐私协议
    public BindingCommand privacyClick = new BindingCommand(()->{
        // The loading indicator started here is stopped only in richTextDetails' onResult.
        Loading.showLoading(getContext());
        richTextDetails(ConstantsTagUtils.getPrivacyId());
    });

    //第三方共享清单
    public BindingCommand agreementListClick = new BindingCommand(()->{
        Loading.showLoading(getContext());
        // Fixed ids 61 and 60 are passed as given; the privacy and user-agreement ids come from
        // ConstantsTagUtils instead.
        richTextDetails(61);
    });
    //第三方个人信息共享清单
    public BindingCommand agreementThirdClick = new BindingCommand(()->{
        Loading.showLoading(getContext());
        richTextDetails(60);
    });
    //用户协议
    public BindingCommand agreementClick = new BindingCommand(()->{
        Loading.showLoading(getContext());
        richTextDetails(ConstantsTagUtils.getUserAgreementId());
    });

    //账号注销
    public BindingCommand accoutCancellMClick = new BindingCommand(()->{
        // Unlike the document commands, no loading indicator is shown for this request.
        checkPhone();
    });

    //退出
    public BindingCommand logoutClick = new BindingCommand(()->{
        // The cancel-side button performs sign-out, and the sure-side button has an empty handler.
        // The weights of 0.6 and 1.0 make the sure button the wider of the two.
        Dialog builder = new NewDoubleButtonDialogBuilder(getContext())
                .title("确定要退出吗?")
                .cancelText("退出")
                .setCancelTextColor(R.color.color333333)
                .setCancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
                .setCancelTextWeight(0.6f)
                .sureText("再想想")
                .setSureTextColor(R.color.colorFFFFFF)
                .setSureTextDrawable(R.drawable.style_e60f0f_round8)
                .setSureTextWeight(1.0f)
                .setSureOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // postValue delivers the value on the main thread later, where the
                        // activity's observer starts AccountCleanup.
                        signOut.postValue(true);
                    }
                }).build();
        builder.show();
    });

    /**
     * Observed by SettingActivity; only the value true leads to logout cleanup.
     */
    public MutableLiveData<Boolean> signOut = new MutableLiveData<>();

    /**
     * This command has an empty action.
     */
    public BindingCommand jumpToTdTest = new BindingCommand(()->{
    });

    /**
     * Starts at false and is exposed as read-only LiveData, so nothing in this class changes it.
     */
    public final LiveData<Boolean> isTdTestVisible = new MutableLiveData<>(false);

    //跳转RN测试页面
    public BindingCommand jumpToRnDev = new BindingCommand(()->{
    });

    /**
     * Starts at false and, like isTdTestVisible, is only readable from outside.
     */
    public final LiveData<Boolean> isRnDevVisible = new MutableLiveData<>(false);



    public SettingViewModel(Application application) {
        super(application);
        // Filled once here, so the shown version name is the one from when the view model was
        // created.
        versionName.set(VersionUtils.getVersionName());
    }

    /***版本更新***********************************************************************/

    public void appVersion() {
        // Stopped in onResult, once the server has answered.
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest<>();
        HashMap<String, String> map = new HashMap<>();
        // The request action tells the server which platform to report the version for.
        map.put("system", "ANDROID");
        request.setAction(map);
        RetrofitClient.getInstance().create(UserApiService.class)
                .appVersion(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AppVersionEntity>() {
                    @Override
                    public void onResult(AppVersionEntity entity) {
                        Loading.stopLoading();
                        // The server sends the version code as a string, and an empty value counts
                        // as 0, so it never triggers an update. For example, installed 12 with
                        // server "15" raises showUpdate, while server "12" or "" shows the
                        // up-to-date toast.
                        if (VersionUtils.getVersionCode() < (StringUtils.isEmpty(entity.getVersionCode()) ? 0 : Integer.parseInt(entity.getVersionCode()))) {
                            //更新
                            uc.showUpdate.setValue(entity);
                        }else {
                            Toaster.showShort("已是最新版本");
                        }
                    }
                });
    }

    /**
     * grades is the rich-text id sent as "id". Callers show the loading indicator first, because
     * onResult is where it gets stopped.
     */
    public void richTextDetails(int grades) {
        CommonRequest request = new CommonRequest<>();
        HashMap<String, Integer> map = new HashMap<>();
        map.put("id", grades);
        request.setAction(map);

        RetrofitClient.getInstance().create(SignApiService.class)
                .richTextDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity result) {
                        Loading.stopLoading();
                        // When the result is null, loading stops but no page opens.
                        if (result != null) {
                            // The entity is passed as a Serializable extra together with isHide
                            // set to true for the rich-text route.
                            ARouter.getInstance().build("/other/RichText")
                                    .withSerializable("entity", result)
                                    .withBoolean("isHide",true)
                                    .navigation();
                        }
                    }
                });
    }

    private void checkPhone(){
        // When isChangePhone is true, cancellation is refused with a toast; otherwise the
        // cancellation route opens. A null result does nothing.
        RetrofitClient.getInstance().create(UserApiService.class).checkPhone()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CheckPhoneEntity>() {
                    @Override
                    public void onResult(CheckPhoneEntity cancellationEntity) {
                        if (cancellationEntity!=null){
                            if (cancellationEntity.isChangePhone()){
                                Toaster.showShort("账号不安全,暂时无法注销");
                            }else {
                                ARouter.getInstance().build("/user/Cancellation")
                                        .navigation();
                            }
                        }
                    }
                });
    }

    /**
     * Clears WebView storage on a pooled thread instead of the caller's thread.
     */
    public void clearCache(){
        PZCommonThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                //清除WebView存储数据
                WebViewUtil.clearWebStorageData();
            }
        });
    }
}
