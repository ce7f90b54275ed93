/*
 * Loads one after-sale work order and opens a private chat with its assigned service contact.
 * afterSaleDetails posts the work order number, stores the entity in afterSaleOrderDetailsEntity,
 * then fires uc.finishLoadingData for the screen to redraw. getAfterSaleService looks up the
 * contact's chat profile, refreshes the chat SDK's user cache, and routes to a private
 * conversation. Both requests are bound to the lifecycle provider and pass through the shared
 * scheduler and exception transformers.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.app.Application;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class AfterSaleDetailsViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Holds the last loaded entity. The screen reads it after finishLoadingData fires.
     */
    public ObservableField<AfterSaleOrderDetailsEntity> afterSaleOrderDetailsEntity = new ObservableField<>();

    public AfterSaleDetailsViewModel(Application application) {
        super(application);
    }

    // 售后详情
    public void afterSaleDetails(String workOrderNO) {
        // The key "workOrderNo" is what the detail endpoint receives.
        Map<String, Object> request = new HashMap<>();
        request.put("workOrderNo", workOrderNO);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .afterSaleOrderDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AfterSaleOrderDetailsEntity>() {
                    @Override
                    public void onResult(AfterSaleOrderDetailsEntity entity) {
                        // A null result leaves the previous entity in place and fires no event, so
                        // the screen does not redraw.
                        if (entity == null) {
                            return;
                        }
                        afterSaleOrderDetailsEntity.set(entity);
                        // The entity is set before the event fires, so observers read the new
                        // value.
                        uc.finishLoadingData.call();
                    }
                });
    }

    /**
     * The uid comes from the entity's receiver id. The caller has already shown the loading
     * indicator.
     */
    public void getAfterSaleService(String uid) {
        Map<String, Object> params = new HashMap<>();
        // Integer.parseInt throws NumberFormatException when uid is not a decimal int.
        params.put("userId", Integer.parseInt(uid));
        CommonRequest request = new CommonRequest<>();
        request.setAction(params);

        RetrofitClient.getInstance().create(OrderApiService.class)
                .getAfterSalesImInfo(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserEntity>() {
                    @Override
                    public void onResult(UserEntity user) {
                        // Stops the indicator the activity started, whether or not a user was
                        // returned.
                        Loading.stopLoading();
                        if (user != null) {
                            // The profile is cached under the numeric id as text, and a null head
                            // image becomes a null Uri.
                            UserInfo userInfo = new UserInfo(user.getId() + "", user.getNickname(), user.getHeadImage() == null ? null : Uri.parse(user.getHeadImage()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            // The same id string is used as the private conversation target, so it
                            // matches the cached profile.
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, user.getId() + "", null);
                        } else {
                            Toaster.showShort("暂无值班客服");
                        }
                    }
                });
    }

    public class UIChangeObservable {
        /**
         * Fired only after a non-null entity is stored.
         */
        public SingleLiveEvent finishLoadingData = new SingleLiveEvent();
    }
}
