/*
 * Shows the outcome of a failed real-person or game identity check and offers three next steps: go
 * back, upload again, or chat with the on-duty customer service agent. The error text and
 * gameError flag arrive through ARouter injection and choose the texts in initUi. Going back sets
 * result code 20000 so the calling screen closes too, while re-uploading just finishes. The agent
 * is fetched with a Retrofit request and opened as a private Rong IM conversation.
 */
package com.evsatro.user.ui.activity.auth.ocr;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.http.ApiDisposableObserver;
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

/**
 * @desc 实人认证结果页面
 */
public class OcrResultActivity extends BaseActivity<ActivityRealNameErrorBinding, BaseViewModel> {

    /**
     * Shown unchanged in the message view. It stays null unless the errorMsg extra is present.
     */
    public String errorMsg;
    /**
     * True switches the back label and the titles to the game-verification wording. False keeps
     * the real-person wording and leaves tvErrorTitle as the layout defines it.
     */
    public boolean gameError;

    @Override
    public void initParam() {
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
        if (gameError) {
            binding.realNameErrorBack.setText("返回发布游戏认证");
            binding.realNameErrorBar.setTitle("本人信息确认失败");
            binding.tvErrorTitle.setText("本人信息确认失败");
        } else {
            binding.realNameErrorBack.setText("返回实人认证");
            binding.realNameErrorBar.setTitle("实人信息认证");
        }


        binding.realNameErrorBack.setOnClickListener(v -> {
            // Returns result code 20000 together with the original intent, which is the value
            // OcrActivity checks before finishing itself.
            setResult(20000, getIntent());
            finish();
        });
        binding.realNameErrorInput.setText("重新上传");
        // Finishes without setResult, so the caller receives a canceled result and stays open for
        // a new upload.
        binding.realNameErrorInput.setOnClickListener(v -> {
            finish();
        });

        binding.realNameErrorCs.setOnClickListener(v -> getRealNameCs());

    }

    /**
     * 获取值班客服
     */
    private void getRealNameCs() {
        // The request is tied to this activity's lifecycle and passes through the scheduler and
        // exception transforms before data reaches onResult.
        Loading.showLoading(mContext);
        RetrofitClient.getInstance().create(UserApiService.class).getRealNameCs()
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CustomerServiceEntity>() {
                    @Override
                    public void onResult(CustomerServiceEntity data) {
                        Loading.stopLoading();
                        if (data != null) {
                            // The username, turned into a string, serves as the user id for both
                            // the cache entry and the conversation target. A null head image gives
                            // a null portrait Uri rather than being parsed. Refreshing the cache
                            // first lets the chat screen show the agent's name and avatar.
                            UserInfo userInfo = new UserInfo("" + data.getUsername(), data.getNickname(), data.getHeadImage() == null ? null : Uri.parse(data.getHeadImage()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE,
                                    "" + data.getUsername(), null);
                        } else {
                            // A null payload is treated as no agent on duty and reported with a
                            // short toast.
                            Toaster.showShort("暂无值班客服");
                        }
                    }
                });

    }

}
