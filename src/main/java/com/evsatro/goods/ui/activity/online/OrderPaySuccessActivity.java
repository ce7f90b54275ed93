/*
 * Shows the screen after an order is paid: Intent extras are injected into fields, copied into
 * OrderPaySuccessViewModel, and used to pick the prompt text. The activity observes the view
 * model's mutableGroup and commonGroup and opens the group conversation through the Rong IM kit
 * once a group id arrives. An empty answer starts a five-second CountDownTimer that asks once
 * more; a second empty answer ends in a toast pointing to the message list.
 */
package com.evsatro.goods.ui.activity.online;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityOrderPaySuccessBinding;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * @description 支付完成页
 */
public class OrderPaySuccessActivity extends BaseActivity<ActivityOrderPaySuccessBinding, OrderPaySuccessViewModel> {


    //群聊查询失败后延时 5 秒重试一次
    private CountDownTimer countDownTimer;
    private CountDownTimer csCountDownTimer;
    /**
     * Each flag turns true in its timer's onFinish and is never reset, so each lookup gets at most
     * one delayed retry on this screen.
     */
    private boolean timeFinish = false;
    private boolean csTimeFinish = false;



    @Autowired
    public String orderNo;
    @Autowired
    public int type;
    @Autowired
    public boolean isPropTrading;
    @Autowired
    public boolean isOrderDetail;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending onFinish from sending a new request after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (csCountDownTimer != null) {
            csCountDownTimer.cancel();
            csCountDownTimer = null;
        }
    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_pay_success;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // -1 is MATCH_PARENT, so the window fills the screen both ways.
        getWindow().setLayout(-1, -1);
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.orderNo.set(orderNo);
        viewModel.type.set(type);
        viewModel.isPropTrading.set(isPropTrading);
        viewModel.isOrderDetail.set(isOrderDetail);
        // type 1 asks the buyer to contact the exclusive service to pay the balance, type 3 to
        // contact service and check the bargain deposit refund in the bargaining center, and any
        // other value, 0 included, to enter the group chat.
        if (type==1){
            viewModel.message.set("请尽快联系专属客服，进入后续流程支付\n尾款，完成交易。");
        }else if (type==3){
            viewModel.message.set("请尽快联系专属客服，完成后续交易。\n砍价定金退款请前往砍价中心查看。");
        }else {
            viewModel.message.set("请尽快进入群聊，完成后续交易");
        }
        binding.goToChat.setText("进入交易群聊");

        ConfigUtils.getInstance().attributionReport("2");
    }

    @Override
    public void initViewObservable() {
        viewModel.mutableGroup.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String chatId) {
                if (!TextUtils.isEmpty(chatId)) {
                    Loading.stopLoading();
                    RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.GROUP, chatId, null);
                } else {
                    // Empty id after the one retry: stop the spinner and point to the message
                    // list; before that, the spinner shown by queryGroupId stays up during the
                    // five-second wait.
                    if (timeFinish) {
                        Loading.stopLoading();
                        Toaster.show("请您前往消息列表进入群聊进行交易流程!");
                        return;
                    }
                    initCountTimer();

                }
            }
        });

        viewModel.commonGroup.observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity entity) {
                if (entity != null) {
                    // The Rong user cache is refreshed from the entity, id as text and head image
                    // as a Uri or null, whether or not a group id came back.
                    UserInfo userInfo = new UserInfo("" + entity.getId(), entity.getNickname(), entity.getHeadImage() == null ? null : Uri.parse(entity.getHeadImage()));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                    if (!TextUtils.isEmpty(entity.getGroupId()) ) {
                        Loading.stopLoading();
                        RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.GROUP, entity.getGroupId(), null);
                    }else {
                        if (csTimeFinish) {
                            Loading.stopLoading();
                            Toaster.show("请您前往消息列表进入群聊进行交易流程!");
                        }else {
                            initCsCountTimer();
                        }
                    }
                }else {
                    // A null entity takes the same one-retry path as an empty group id.
                    if (csTimeFinish) {
                        Loading.stopLoading();
                        Toaster.show("请您前往消息列表进入群聊进行交易流程!");
                    }else {
                        initCsCountTimer();
                    }
                }

            }
        });
    }

    private void initCountTimer() {
        // Cancelling first leaves one pending retry; after 5000 ms onFinish marks the retry used
        // and calls queryGroupId, whose answer returns through mutableGroup. Ticks are ignored.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                timeFinish = true;
                viewModel.queryGroupId();
            }
        }.start();
    }

    private void initCsCountTimer() {
        // Same as initCountTimer, but the retry calls csByOrderNo and its answer returns through
        // commonGroup.
        if (csCountDownTimer != null) {
            csCountDownTimer.cancel();
        }
        csCountDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                csTimeFinish = true;
                viewModel.csByOrderNo();
            }
        }.start();
    }
}
