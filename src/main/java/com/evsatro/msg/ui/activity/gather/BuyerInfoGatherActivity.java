/*
 * Collects a buyer's contact details for an order. It calls the view model's information() on
 * start. The layout's submit command raises an event that this screen observes. Submit checks that
 * every field is filled, then passes orderId, idToken and jumpStatus to the view model. Back on
 * the title bar closes the screen.
 */
package com.evsatro.msg.ui.activity.gather;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityBuyerInfoGatherBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class BuyerInfoGatherActivity extends BaseActivity<ActivityBuyerInfoGatherBinding, BuyerInfoGatherViewModedl> {

    public String orderId;

    public String idToken;

    /**
     * Read from the "jumpStatus" extra and forwarded unchanged to the view model's submit; false
     * when the extra is absent.
     */
    public boolean jumpStatus;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buyer_info_gather;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        binding.buyerInfoGatherBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        viewModel.information();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.submit.observe(this, o -> {
            submit();
        });
    }

    private void submit() {
        // All four fields are required. A single toast covers any empty one, and no loading
        // indicator or request starts until all are filled.
        if (StringUtils.isEmpty(viewModel.mobile.get()) ||
                StringUtils.isEmpty(viewModel.qq.get()) ||
                StringUtils.isEmpty(viewModel.weChat.get()) ||
                StringUtils.isEmpty(viewModel.bindAccount.get())) {
            Toaster.showShort("请填写完整");
            return;
        }
        Loading.showLoading(mContext);
        viewModel.submit(orderId, idToken, jumpStatus);
    }
}
