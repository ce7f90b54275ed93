/*
 * Drives the bargain center screen by sending one-shot network requests and turning each reply
 * into something the view can react to. Every request goes through RetrofitClient with the same
 * scheduler and exception transformers. All but the seller dot-clearing call are also bound to a
 * lifecycle. Results reach the view through LiveData fields, a SingleLiveEvent or the global
 * Messenger bus, or by jumping straight to WeChat or a Rong IM chat. The pending-payment dialog is
 * gated by a process-wide tip flag and a stored "do not remind" timestamp, so it stops being
 * requested once a reply has arrived.
 */
package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BindQrCodeUrlEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.res.bean.PendingPaymentTipEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BargainCenterViewModel extends BaseViewModel {

    /**
     * 首页小红点数量
     */
    MutableLiveData<BargainDotEntity> bargainDotEntityMutableLiveData=new MutableLiveData<>();
    /**
     * 取消首页卖家小红点
     */
    SingleLiveEvent sellerDotCancelResult=new SingleLiveEvent<>();

    public BargainCenterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Bound to the WeChat follow button. It first records a click under
     * BARGAIN_WECHAT_OFFICIAL_FOLLOW, then fetches the ticket that getBindingQrCodeUrl hands to
     * the mini-program jump.
     */
    public BindingCommand JumpWeChatBind = new BindingCommand(() -> {
        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BARGAIN_WECHAT_OFFICIAL_FOLLOW, "");
        getBindingQrCodeUrl();

    });
    /**
     * Bound to the seller's clear-dot action. Success of sellerCancelDot fires
     * sellerDotCancelResult.
     */
    public BindingCommand sellerCancelDot = new BindingCommand(() -> {
        sellerCancelDot();
    });

    /**
     * 待支付提示框
     */
    MutableLiveData<PendingPaymentTipEntity> showDialogEvent = new MutableLiveData<>();

    /**
     * 获取讲价小红点
     */
    @SuppressLint("CheckResult")
    public  void bargainDot(){
        // Asks for the seller-side dot counts, because the action map carries buyer=false. A
        // non-null reply is posted to bargainDotEntityMutableLiveData for this screen and also
        // sent on the Messenger bus under the "main_bargain_seller_tot_dot" token for other
        // subscribers. A null reply changes nothing.
        CommonRequest request = new CommonRequest();
        //请求参数
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("buyer",false);
        request.setAction(hashMap);

        RetrofitClient.getInstance().create(OrderApiService.class)
                .bargainDot(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainDotEntity>() {
                    @Override
                    public void onResult(BargainDotEntity entity) {
                        if (null!=entity){
                            bargainDotEntityMutableLiveData.postValue(entity);
                            Messenger.getDefault().send(entity, "main_bargain_seller_tot_dot");
                        }
                    }
                });
    }

    /**
     * 获取讲价小程序ticket
     */
    @SuppressLint("CheckResult")
    public void getBindingQrCodeUrl() {
        // Unlike the other requests here, this one binds to getContext() rather than
        // getLifecycleProvider(). The ticket from a non-null reply is passed, with the current
        // activity, to PanZhiUtils.JumpWeChatProgram. A null reply leaves the user on this screen.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getBindingQrCodeUrl()
                .compose(RxUtils.bindToLifecycle(getContext())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<BindQrCodeUrlEntity>() {
                    @Override
                    public void onResult(BindQrCodeUrlEntity entity) {
                        if (entity != null) {
                            PanZhiUtils.JumpWeChatProgram(getActivity(), entity.getTicket());
                        }
                    }
                });
    }

    /**
     * 获取待支付待处理提示
     */
    public void getPendingPaymentTip() {
        // isRemind is true when the stored BARGAIN_NOT_REMIND time falls on the same day as now.
        // With nothing stored, the default 0 is compared. Any exception while reading or comparing
        // counts as not suppressed.
        boolean isRemind;
        try {
            long shortTime = System.currentTimeMillis();
            long notRemindTime = SPUtils.getInstance().getLong(ConstantsTagUtils.BARGAIN_NOT_REMIND, 0);
            isRemind = DateUtils.areOnSameDay(notRemindTime, shortTime);
        } catch (Exception e) {
            isRemind = false;
        }
        // Either condition skips the network call: the tip flag is already set in this process, or
        // a "do not remind" time was saved today.
        if (MemoryManagerUtils.getInstance().isTip() || isRemind) {
            return;
        }
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getPendingPaymentTip()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<PendingPaymentTipEntity>() {
                    @Override
                    public void onResult(PendingPaymentTipEntity entity) {
                        if (entity != null) {
                            showDialogEvent.postValue(entity);
                        }
                        // Set after every successful reply, even a null one, so later calls return
                        // early. Errors leave it unset, so a later call asks again.
                        MemoryManagerUtils.getInstance().setTip(true);
                    }

                    // Overridden with an empty body, so a failure shows nothing and the base
                    // observer's error handling is not run.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 通过用户id批量获取用户信息 联系客服
     *
     * @param targetId 客服用户id
     */
    @SuppressLint("CheckResult")
    public void findUserInfo(long targetId, String gameNoT) {
        // Wraps the single target id in the list the user lookup expects. It first converts the id
        // with StringUtils.convertToIntOrZero, then passes the list through
        // CollectionUtil.deleteZero.
        List<Integer> listuserId = new ArrayList<>();
        listuserId.add(StringUtils.convertToIntOrZero(targetId));
        listuserId = CollectionUtil.deleteZero(listuserId);

        Map<String, Object> userParams = new HashMap<>();
        userParams.put("userIds", listuserId);
        CommonRequest request = new CommonRequest();
        request.setAction(userParams);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .findUsers(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> entities) {
                        Loading.stopLoading();
                        // A null or empty result shows a toast and opens no chat.
                        if (entities == null || entities.size() == 0) {
                            Toaster.show("暂未查询到客服信息");
                            return;
                        }
                        // Each returned user is pushed into the Rong user-info cache so the chat
                        // screen can show names and avatars. A null head image stays a null Uri,
                        // and an id of 42 becomes the user id string "42".
                        for (UserEntity item : entities) {
                            UserInfo userInfo = new UserInfo(item.getId() + "", item.getNickname(), item.getHeadImage() == null ? null : Uri.parse(item.getHeadImage()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        }
                        // The conversation opens on the original long targetId turned into a
                        // string, not on the converted integer sent in the request.
                        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, "" + targetId, null);
                    }
                });
    }

    /**
     * 卖家取消首页小红点
     */
    @SuppressLint("CheckResult")
    public  void sellerCancelDot(){
        // Sends an empty action and, unlike the other calls here, is not bound to a lifecycle. The
        // reply body is ignored; success shows a toast and fires the single-shot
        // sellerDotCancelResult.
        CommonRequest request = new CommonRequest();
        //请求参数
        request.setAction(new HashMap<>());

        RetrofitClient.getInstance().create(OrderApiService.class)
                .sellerCancelDot(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object entity) {
                        Toaster.show("清除成功");
                        sellerDotCancelResult.call();
                    }
                });
    }
}
