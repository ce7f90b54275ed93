/*
 * Backs ClockInActivity with three requests: fetching the check-in activity, setting the
 * notification subscription, and checking in. The two write requests both call openTheAction and
 * differ only in the single parameter they send. Results reach the activity only through the two
 * LiveData fields. A subscription change refetches the activity whether it succeeds or fails, and
 * a successful check-in refetches it too, so the page redraws from fresh server data.
 */
package com.evsatro.user.ui.activity.clock;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.CheckInActivityEntity;
import com.evsatro.base.common.OpenTheActionEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;

import java.util.HashMap;
import java.util.Map;

public class ClockInViewModel extends BaseViewModel {
    /**
     * Holds the latest activity entity, or null after a failed fetch, which the activity treats as
     * "no activity".
     */
    public MutableLiveData<CheckInActivityEntity> checkInActivityLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> punchInSuccessfully = new MutableLiveData<>(); // 用来 检测页面是否打卡成功了
    public ClockInViewModel(Application application) {
        super(application);
    }

    /**
     * The request is bound to the lifecycle provider and passes through the shared scheduler and
     * exception transformers before it reaches the observer.
     */
    public void getACheckInActivity() {
        RetrofitClient.getInstance().create(BaseApiService.class).getACheckInActivity()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CheckInActivityEntity>() {
                    @Override
                    public void onResult(CheckInActivityEntity checkInActivityEntity) {
                        checkInActivityLiveData.postValue(checkInActivityEntity);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Posting null here means a network or server failure leads to the
                        // empty-activity page instead of leaving the old content on screen.
                        checkInActivityLiveData.postValue(null);
                    }
                });
    }

    /**
     * 是否打开订阅
     * 打开或者关闭通知
     *
     * @param notifyStatus true 设置通知 false 取消设置
     */
    public void whetherToTurnOnSubscriptions(boolean notifyStatus) {
        // The only key sent is notifyStatus; clock sends checkIn to the same endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("notifyStatus", notifyStatus);
        RetrofitClient.getInstance().create(BaseApiService.class).openTheAction(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OpenTheActionEntity>() {
                    @Override
                    public void onResult(OpenTheActionEntity openTheActionEntity) {
                        // The setting counts as successful only when the returned status equals
                        // the status that was requested; a null response counts as failure.
                        if (openTheActionEntity != null && openTheActionEntity.isNotifyStatus() == notifyStatus) {
                            // 发送请求之后的返回值是一样的
                            Toaster.showShort("设置成功");
                        } else {
                            Toaster.showShort("设置失败");
                        }
                        // Refetching on every result lets the observer reset the switch to the
                        // server's real status, even after a failure.
                        getACheckInActivity();// 重新获取活动信息
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error path refetches as well, so a switch the user flipped is put
                        // back in line with the server.
                        getACheckInActivity();
                    }
                });
    }


    /**
     * Checks in for today. The result arrives through punchInSuccessfully, which drives the
     * success dialog or the failure toast.
     */
    public void clock(){
        Map<String, Object> params = new HashMap<>();
        params.put("checkIn", true);
        RetrofitClient.getInstance().create(BaseApiService.class).openTheAction(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OpenTheActionEntity>() {
                    @Override
                    public void onResult(OpenTheActionEntity openTheActionEntity) {
                        // A null response is reported as a failed check-in.
                        if (openTheActionEntity == null) {
                            punchInSuccessfully.postValue(false);
                            return;
                        }
                        if (openTheActionEntity.isIsCheckIn()) {
                            punchInSuccessfully.postValue(true);
                            // Success posts true before the refetch, so the dialog appears while
                            // the page refreshes with the new streak.
                            getACheckInActivity();
                        }else {
                            punchInSuccessfully.postValue(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is posted on error, so the activity shows neither the dialog nor
                        // the failure toast.
                        super.onError(e);
                    }
                });
    }
}
