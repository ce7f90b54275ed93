/*
 * Shows the page after goods are published. It announces the goods number, loads support contacts
 * through the view model and routes back and feedback actions. initParam must fill the injected
 * fields before initUi and initData read them. While the activity lives, it listens for the
 * official-account switch message, and onDestroy removes that listener.
 */
package com.evsatro.goods.ui.activity.release;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ConfigUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityReleaseGoodsResultBinding;

import me.tatarka.bindingcollectionadapter2.BR;

/**
 * 商品上架页
 */
public class ReleaseGoodsResultActivity extends BaseActivity<ActivityReleaseGoodsResultBinding, ReleaseGoodsResultViewModel> {

    /**
     * The generated injector assigns these fields directly from intent extras.
     */
    public long goodsCatalogueId;
    public long gameId;
    public String goodsNo;
    public String serviceType;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_release_goods_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        // Without the extra, the view model's own service type is kept.
        if (serviceType != null) {
            viewModel.serviceType.set(serviceType);

        }


        //     配置详情
        ConfigUtils.getInstance().config(mContext);
        //订阅主页公众号状态
        Messenger.getDefault().register(this, "main_official_account_switch", Boolean.class, aBoolean -> {
            // Only ever shows the follow banner; a false message does not hide it again.
            if (aBoolean) {
                binding.baseOfficialAccountFollow.setVisibility(View.VISIBLE);
            }
        });

        if (StringUtils.isNotEmpty(goodsNo)) {
            // Broadcasts the new goods number under "release_success" for other subscribers. This
            // is skipped when the number is null or empty.
            Messenger.getDefault().send(goodsNo, "release_success");
        }

        //     返回按钮
        binding.ivBack.setOnClickListener(v -> viewModel.backSellTypeActivity());
        //      问题反馈
        binding.tvProblemFeedback.setOnClickListener(v -> {
            //未登录
            if (!PanZhiUtils.isLogin()) {
                Toaster.showShort("请先登录");
                // Feedback needs a signed-in user, so guests get a toast and are sent to login.
                ARouter.getInstance().build("/sign/Login").navigation();
            } else {
                ARouter.getInstance().build("/other/ProblemFeedback").withString("scene", "GOODS_PUBLISH").withLong("gameId", gameId).navigation();
            }
        });

        //     创建客服账号
        if (!TextUtils.isEmpty(serviceType)) {

            // A non-empty service type means a support order is created for this goods number.
            viewModel.createdServiceOrder(goodsNo);

        }

    }

    @Override
    public void initData() {
        // Passes the injected ids to the view model before requesting the support list.
        viewModel.initParam(gameId, goodsCatalogueId, goodsNo);
        //客服列表
        viewModel.releaseGoodsCs();
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is taken over, sending it to the view model's back navigation;
        // returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            viewModel.backSellTypeActivity();
            return true;
        } else {
            //不处理,交给父类
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must use the same key as the register call so the listener does not outlive the
        // activity.
        Messenger.getDefault().unregister(this, "main_official_account_switch");
    }
}
