/*
 * Feeds the user-centre screen. Most methods fire one request through RetrofitClient's
 * BaseApiService, composed with lifecycle binding, scheduler switching and error mapping, and post
 * the answer into a LiveData for observers. Visibility is posted as View.GONE or View.VISIBLE
 * integers, so layouts can bind it directly. Two requests are gated: getMarketingCenter runs once
 * per instance, and getPendingPaymentTip runs only when no tip is recorded in MemoryManagerUtils
 * and the user has not silenced it today. findUserInfo caches customer-service profiles in the
 * Rong IM kit before opening a private chat.
 */
package com.evsatro.user.ui.fragment;

import android.app.Application;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.CheckInActivityEntity;
import com.evsatro.base.common.MarketingCenterBean;
import com.evsatro.base.common.UserCenterEntiy;
import com.evsatro.base.common.UserCenterModulesEntiy;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.common.WaitPayOrderItemVO;
import com.evsatro.base.common.WaitPayOrders;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bean.PendingPaymentTipEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeFragmentViewModel extends BaseViewModel {
    public MutableLiveData<List<UserCenterModulesEntiy>> userCenterModulesEntiyList = new MutableLiveData<>();
    public MutableLiveData<UserCenterEntiy> userCenterEntiy = new MutableLiveData<>();
    /**
     * Starts as GONE, so the coupon dot stays hidden until findCouponDot reports true.
     */
    public MutableLiveData<Integer> couponDot = new MutableLiveData<>(View.GONE);
    public MutableLiveData<List<WaitPayOrderItemVO>> waitPayGameListLiveData = new MutableLiveData<>();
    /**
     * Starts as GONE, and waitPayOrdersImg starts empty, until getWaitPayOrders finds at least one
     * pending order.
     */
    public MutableLiveData<Integer> isShowWaitPayOrders = new MutableLiveData<>(View.GONE);
    public MutableLiveData<String> waitPayOrdersImg = new MutableLiveData<>("");
    public MutableLiveData<CheckInActivityEntity> checkInActivityLiveData = new MutableLiveData<>();
    public MutableLiveData<List<MarketingCenterBean>> marketingCenterLiveData = new MutableLiveData<>();
    /**
     * Set before the request is sent and never reset, so a failed marketing request is not retried
     * by later calls on this instance.
     */
    private boolean isGetMarketingCenter = false;
    /**
     * Package-private event that carries the pending-payment tip to show; it is posted only for a
     * non-null answer.
     */
    MutableLiveData<PendingPaymentTipEntity> showDialogEvent = new MutableLiveData<>();

    public MeFragmentViewModel(@NonNull Application application) {
        super(application);
    }


    public void getUserCenterData() {
        // Sends an empty action map, so the request carries no action parameters.
        Map map = new HashMap();
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getUserCenterData(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserCenterEntiy>() {
                    @Override
                    public void onResult(UserCenterEntiy entiy) {
                        // A null answer leaves the previous value in place rather than clearing
                        // it.
                        if (entiy != null) {
                            userCenterEntiy.postValue(entiy);
                        }
                    }

                });
    }

    public void getUserCenterModules() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getUserCenterModules()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserCenterModulesEntiy>>() {
                    @Override
                    public void onResult(List<UserCenterModulesEntiy> entity) {
                        if (entity != null)
                            userCenterModulesEntiyList.postValue(entity);
                    }
                });

    }

    //是否有可用优惠券
    public void findCouponDot() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .findCouponDot()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean entity) {
                        // Null and false both hide the dot; Boolean.TRUE.equals avoids unboxing a
                        // null.
                        if (Boolean.TRUE.equals(entity)) {
                            couponDot.postValue(View.VISIBLE);
                        } else {
                            couponDot.postValue(View.GONE);
                        }
                    }
                });
    }

    public void getACheckInActivity() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getACheckInActivity()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CheckInActivityEntity>() {
                    @Override
                    public void onResult(CheckInActivityEntity answer) {
                        // Posts the answer as it is, null included.
                        checkInActivityLiveData.postValue(answer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors post null, so observers treat a failure the same as a missing
                        // activity.
                        checkInActivityLiveData.postValue(null);
                    }
                });
    }

    public void getMarketingCenter() {
        if (isGetMarketingCenter) {
            return;
        }
        isGetMarketingCenter = true;
        Map map = new HashMap();
        map.put("platform", 1);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getMarketingCenter(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<MarketingCenterBean>>() {
                    @Override
                    public void onResult(List<MarketingCenterBean> answer) {
                        // Posts the list as it is; on error null is posted instead, so observers
                        // receive a value either way.
                        marketingCenterLiveData.postValue(answer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        marketingCenterLiveData.postValue(null);
                    }

                });
    }

    public void buyerOrderList(int index) {
        // index is passed to the order-centre route with no range check here.
        ARouter.getInstance().build("/order/OrderCenter").withInt("index", index).navigation();
    }

    public void getPendingPaymentTip() {
        // Defaults to not reminded, so if the preference read or the date check throws, the tip
        // request still goes ahead.
        boolean isReminded = false;
        try {
            long nowTime = System.currentTimeMillis();
            // Reads 0 when nothing is stored. The stored time suppresses the tip only if it falls
            // on the same day as now, e.g. a value saved yesterday evening no longer does.
            long remindedLastDate = SPUtils.getInstance().getLong(ConstantsTagUtils.BARGAIN_NOT_REMIND, 0);
            isReminded = DateUtils.areOnSameDay(remindedLastDate, nowTime);
        } catch (Exception e) {

        }

        // The tip flag is shared singleton state; once set, later calls make no request until
        // something clears it.
        if (MemoryManagerUtils.getInstance().isTip() || isReminded) {
            return;
        }
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getPendingPaymentTip()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PendingPaymentTipEntity>() {
                    @Override
                    public void onResult(PendingPaymentTipEntity answer) {
                        if (answer != null) {
                            showDialogEvent.postValue(answer);
                        }
                        // Set after any successful response, even a null one, so the tip is
                        // fetched at most once while the flag holds. On error the flag stays
                        // unset, so a later call tries again.
                        MemoryManagerUtils.getInstance().setTip(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                });
    }

    /**
     * targetId is narrowed to an int by convertToIntOrZero, and the list returned by
     * CollectionUtil.deleteZero is sent as userIds. The conversation is still opened with the
     * original long id as a string.
     */
    public void findUserInfo(long targetId,String desc){
        List<Integer> userIds = new ArrayList<>();
        userIds.add(StringUtils.convertToIntOrZero(targetId));
        List<Integer> deleteZero = CollectionUtil.deleteZero(userIds);
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", deleteZero);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class).findUsers(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> entity) {
                        // Stops a loading indicator on result; this method does not start one.
                        Loading.stopLoading();
                        if (entity == null || entity.size() == 0) {
                            Toaster.show("暂未查询到客服信息");
                            return;
                        }
                        // Refreshes the IM kit's cache for each returned user, so it holds their
                        // nickname and portrait before the conversation opens.
                        for (UserEntity userEntity : entity) {
                            // A null headImage gives a null portrait Uri instead of parsing it.
                            UserInfo userInfo = new UserInfo(userEntity.getId() + "", userEntity.getNickname(), userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        }
                        // Reached only when at least one user is returned; an empty result shows a
                        // toast and opens nothing.
                        RouteUtils.routeToConversationActivity(
                                getContext(), Conversation.ConversationType.PRIVATE, targetId + "", null);
                    }
                });
    }

    public void getWaitPayOrders() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getWaitPayOrders()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<WaitPayOrders>() {
                    @Override
                    public void onResult(WaitPayOrders answer) {
                        // A null answer, a missing list and an empty list all hide the entry, and
                        // errors do the same.
                        if (answer == null) {
                            isShowWaitPayOrders.postValue(View.GONE);
                        } else {
                            if (answer.getWaitPayOrderItemVOS() == null || answer.getWaitPayOrderItemVOS().isEmpty()) {
                                isShowWaitPayOrders.postValue(View.GONE);
                            } else {
                                isShowWaitPayOrders.postValue(View.VISIBLE);
                                List<WaitPayOrderItemVO> waitPayOrderItemVOS = answer.getWaitPayOrderItemVOS();
                                // The first pending order supplies the thumbnail, e.g. with three
                                // orders only item 0's game image is shown, while the full list is
                                // still posted.
                                WaitPayOrderItemVO waitPayOrderItemVO = waitPayOrderItemVOS.get(0);
                                String gameImage = waitPayOrderItemVO.getGameImage();
                                waitPayOrdersImg.postValue(gameImage);
                                waitPayGameListLiveData.postValue(waitPayOrderItemVOS);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isShowWaitPayOrders.postValue(View.GONE);
                    }

                });
    }

}
