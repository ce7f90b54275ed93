/*
 * View model for a post-payment screen with three bound actions: contact customer service for the
 * order, open the buyer's order details, or go back home. The customer-service action asks the
 * server which agent serves orderNo, stores that agent's name and avatar in the RongCloud IM user
 * cache, then opens a private conversation with them. orderNo must be set before the order or
 * service action is clicked, since both read it at click time rather than when the model is
 * created.
 */
package com.evsatro.goods.ui.activity.bargain;

import android.app.Application;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class BargainSuccessModel extends BaseViewModel {

    /**
     * Read by orderClick and csByOrderNo when they run, not copied earlier, so the latest value
     * set is the one sent.
     */
    public ObservableField<String> orderNo = new ObservableField<>();
    public ObservableField<String> message = new ObservableField<>();

    public BargainSuccessModel(Application application) {
        super(application);
    }

    public BindingCommand csClick = new BindingCommand(() -> {
        Loading.showLoading(getContext());
        csByOrderNo();
    });

    public BindingCommand orderClick = new BindingCommand(() -> {
        // The current page is closed first, then the buyer's order details route is opened with
        // the current orderNo.
        finish();
        ARouter.getInstance().build("/order/OrderDetailsBuyer") .withString("orderNo", orderNo.get()).navigation();
    });

    public BindingCommand homeClick = new BindingCommand(() -> {
        AppManager.getAppManager().backHome();
        // After returning home, the value 1 is sent on Messenger under the main home fragment
        // switch token for whatever is registered on it.
        Messenger.getDefault().send(1, "main_home_fragment_switch_messenger");
    });

    public void csByOrderNo() {
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(GoodsApiService.class).csByOrderNo(orderNo.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //请求与View周期同步
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<UserEntity>() {
                    @Override
                    public void onResult(UserEntity userEntity) {
                        Loading.stopLoading();
                        // A null entity means no agent is on duty, so a short toast says so and no
                        // chat is opened.
                        if(userEntity != null) {
                            // The numeric id becomes the IM user id string; a missing head image
                            // gives a null portrait Uri instead of parsing null. The cache is
                            // refreshed before the conversation opens so the chat has the agent's
                            // name and avatar.
                            UserInfo userInfo = new UserInfo(userEntity.getId() + "", userEntity.getNickname(),
                                    userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE,
                                    userEntity.getId() +"", null);
                        } else {
                            Toaster.showShort("暂无值班客服");
                        }
                    }

                });
    }
}
