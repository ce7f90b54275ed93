/*
 * Launch-screen view model that starts several independent server requests and one local read, and
 * hands their results to the screen or to shared storage. Server time, the bargain switch and the
 * IM token are written to temp data or SPUtils preferences. The cached opening ad goes to adData,
 * and the attribution outcome goes to openInstallResultLiveData, which the screen observes. Each
 * request has its own observer, so a failure in one does not affect the others.
 */
package com.evsatro.launch.ui.launch;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.utils.TextUtils;
import com.google.gson.Gson;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.AttributionReportResultEntity;
import com.evsatro.base.common.OpenScreenAdvertisingEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.im.ImUtils;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.utils.ChannelActiveJumpUtils;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.launch.base.LaunchApiService;
import com.evsatro.launch.utils.AttributionReportUtils;
import com.evsatro.launch.utils.ChannelBlacklistConfigHelper;

import java.util.Map;

public class LaunchViewModel extends BaseViewModel {
    private String TAG = LaunchViewModel.class.getSimpleName();
    /**
     * Holds the ad to show, or null for none. It is set with postValue, so getAD may run on any
     * thread.
     */
    public MutableLiveData<OpenScreenAdvertisingEntity> adData = new MutableLiveData<>();
    /**
     * True when attribution returned a non-empty channel code, false otherwise or on error.
     * Outside code gets it read-only through getOpenInstallResultLiveData.
     */
    private final MutableLiveData<Boolean> openInstallResultLiveData = new MutableLiveData<>();

    public LaunchViewModel(Application application) {
        super(application);
    }

    /**
     * Stores the local clock minus the server clock, in milliseconds, as "timeDifference". For
     * example, local 1,000,500 and server 1,000,000 store 500. A non-positive server time or a
     * failed request stores 0, so readers always find a value after the call returns.
     */
    public void getServerTime() {
        RetrofitClient.getInstance().create(LaunchApiService.class).serverTime()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Long>() {
                    @Override
                    public void onResult(Long time) {
                        long localTime = System.currentTimeMillis();
                        if (time > 0) {
                            Utils.putTempData("timeDifference", localTime - time);
                        } else {
                            Utils.putTempData("timeDifference", 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.putTempData("timeDifference", 0);
                    }
                });
    }

    /**
     * 砍价功能开关
     */
    public void bargainConfig() {
        // Caches the bargain feature switch in preferences. The error branch writes true, so a
        // failed request leaves the feature enabled.
        RetrofitClient.getInstance().create(BaseApiService.class).bargainConfig()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        SPUtils.getInstance().put("bargainConfig", aBoolean.booleanValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SPUtils.getInstance().put("bargainConfig", true);
                    }
                });
    }

    /**
     * 请求黑名单数据
     */
    public void getChannelBlacklistConfig() {
        // The helper sends its own request and stores any matching blacklist in
        // MemoryManagerUtils. Nothing comes back to this view model.
        ChannelBlacklistConfigHelper helper = new ChannelBlacklistConfigHelper();
        helper.getConfigData();
    }

    // 读取开屏广告，判断是否到开启时间
    public void getAD() {
        // Every branch ends in exactly one post. With both times present, the ad is posted only
        // when it is enabled and now is strictly between start and end. For example, 09:00–18:00
        // at 12:00 posts it, and at 18:30 posts null. If either time is missing, the entity is
        // posted regardless of its enable flag. Bad JSON or unparsable dates fall into the catch
        // and post null.
        try {
            if(SPUtils.getInstance().contains(ConstantsTagUtils.OPEN_AD_KEY)){
                String openAD = SPUtils.getInstance().getString(ConstantsTagUtils.OPEN_AD_KEY);
                if (!TextUtils.isEmpty(openAD)) {
                    Gson gson = new Gson();
                    OpenScreenAdvertisingEntity adEntity = gson.fromJson(openAD, OpenScreenAdvertisingEntity.class);
                    if (adEntity.getStartTime() != null && adEntity.getEndTime() != null) {
                        if (adEntity.isEnable() && DateUtils.dateTostamp(adEntity.getStartTime()) < System.currentTimeMillis()
                                && DateUtils.dateTostamp(adEntity.getEndTime()) > System.currentTimeMillis()) {
                            adData.postValue(adEntity);
                        } else {
                            adData.postValue(null);
                        }
                    } else {
                        adData.postValue(adEntity);
                    }
                } else {
                    adData.postValue(null);
                }
            }else{
                adData.postValue(null);
            }
        } catch (Exception e) {
            adData.postValue(null);
        }
    }

    public void getImToken() {
        // Saves the IM token before calling ImUtils.connect, so the stored token is already
        // updated when connecting starts. Errors go only to the base observer.
        RetrofitClient.getInstance().create(LaunchApiService.class)
                .imToken()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String token) {
                        SPUtils.getInstance().putCommit("USER_IM_TOKEN", token);
                        ImUtils.connect(false, LaunchViewModel.this.getContext());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public LiveData<Boolean> getOpenInstallResultLiveData() {
        return this.openInstallResultLiveData;
    }

    public void attributionReport(boolean isFirst, String remotePushType) {
        // The request body comes from ConfigUtils for the given remotePushType. Results are
        // applied with setValue, which Android allows only on the main thread, so this relies on
        // schedulersTransformer delivering them there.
        Map<String, Object> bodyMap = ConfigUtils.getInstance().getAttributionData(remotePushType);
        RetrofitClient.getInstance().create(BaseApiService.class).attributionReport(bodyMap)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AttributionReportResultEntity>() {
                    @Override
                    public void onResult(AttributionReportResultEntity result) {
                        // Defaults to empty, so preferences never hold null, and empty means no
                        // channel was attributed.
                        String customChannelCode = "";

                        if (result != null && result.getChannelCode() != null) {
                            customChannelCode = result.getChannelCode();
                        }
                        // "is_activation" is set only on non-first reports. A first report leaves
                        // it untouched.
                        if (!isFirst) {
                            SPUtils.getInstance().put("is_activation", true);
                        }
                        //回参
                        SPUtils.getInstance().put("customChannelCode", customChannelCode);
                        AttributionReportUtils.saveReportDate(remotePushType);
                        // For example, channel code "abc" posts true, and a missing code posts
                        // false.
                        openInstallResultLiveData.setValue(!TextUtils.isEmpty(customChannelCode));

                        // The install event fires only for a first report of type "0". The jump
                        // result below is saved for type "0" whether or not it is the first
                        // report.
                        if (isFirst && "0".equals(remotePushType)) {
                            TDHelper.appInstallEvent(customChannelCode);
                        }
                        // 解析渠道跳转参数并保存
                        if ("0".equals(remotePushType)) {
                            ChannelActiveJumpUtils.INSTANCE.setAttrReportResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the push hint flag is cleared, observers get false, and any
                        // saved channel jump result is reset to null.
                        ConstantsTagUtils.PUSH_HINT = false;
                        openInstallResultLiveData.setValue(false);
                        ChannelActiveJumpUtils.INSTANCE.setAttrReportResult(null);
                    }
                });
    }

}
