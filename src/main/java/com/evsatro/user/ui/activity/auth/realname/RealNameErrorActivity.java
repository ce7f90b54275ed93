/*
 * Shows why real-name verification failed and offers three ways on. The user can leave the flow
 * entirely, return to the form to type again, or open a private chat with an on-duty customer
 * service agent. The failure text arrives as an intent extra, and ARouter injects it into
 * errorMsg. The agent is looked up with a network request, and the agent's profile is placed in
 * the RongCloud user cache before the conversation screen opens.
 */
package com.evsatro.user.ui.activity.auth.realname;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.base.UserApiService;
import com.evsatro.user.databinding.ActivityRealNameErrorBinding;
import com.evsatro.user.entity.CustomerServiceEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RealNameErrorActivity extends BaseActivity<ActivityRealNameErrorBinding, BaseViewModel> {

    // filled in from the intent extras by the generated ARouter syringe
    public String errorMsg;

    @Override
    public void initParam() {
        // This injection is the only place errorMsg gets a value, and initUi later writes that
        // value into the message text view.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_real_name_error;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.realNameErrorBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.realNameErrorMsg.setText(errorMsg);
        binding.realNameErrorBack.setOnClickListener(v->{
            // Closing the activity registered in AppManager as "RealNameActivity" and then this
            // one takes the user out of the form as well. The re-input button below only finishes
            // this screen, which returns the user to the form.
            AppManager.getAppManager().finishActivity("RealNameActivity");
            finish();
        });
        binding.realNameErrorInput.setOnClickListener(v->finish());
        binding.realNameErrorCs.setOnClickListener(v->getRealNameCs());
    }

    private void getRealNameCs() {
        // The loading indicator shown here is dismissed inside onResult.
        Loading.showLoading(mContext);
        RetrofitClient.getInstance().create(UserApiService.class)
                .getRealNameCs()
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CustomerServiceEntity>() {
                    @Override
                    public void onResult(CustomerServiceEntity entity) {
                        Loading.stopLoading();
                        if(entity!=null) {
                            // Appending "" turns the username into a String whatever its type. A
                            // null head image becomes a null portrait Uri instead of being passed
                            // to Uri.parse.
                            UserInfo userInfo = new UserInfo(entity.getUsername()+"",entity.getNickname(), entity.getHeadImage() == null ? null : Uri.parse(entity.getHeadImage()));
                            // The cache is refreshed before routing, so the conversation screen
                            // can show the agent's nickname and avatar for that user id.
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE,
                                    entity.getUsername()+"", null);
                        }else {
                            // A null entity from the service means no agent was returned, so no
                            // conversation is opened.
                            Toaster.showShort("暂无值班客服");
                        }
                    }
                });

    }
}
