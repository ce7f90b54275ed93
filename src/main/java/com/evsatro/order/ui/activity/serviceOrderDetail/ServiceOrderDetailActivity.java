/*
 * Shows one service order's details. ARouter fills id from the launch intent in initParam,
 * initData asks the view model to load that order, and each refreshPage event from the view model
 * loads the same id again. initUi hands the view model this screen's context and lets the title
 * bar's left button close the screen.
 */
package com.evsatro.order.ui.activity.serviceOrderDetail;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityServiceOrderDetailsBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

/**
 * Desc 服务单信息详情
 */
public class ServiceOrderDetailActivity extends BaseActivity<ActivityServiceOrderDetailsBinding, ServiceOrderDetailViewModel> {
    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }
    public String id;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_service_order_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A successful cancel, refund or payment in the view model fires refreshPage, so the page
        // fetches again by the id injected at start.
        viewModel.refreshPage.observe(this, o -> viewModel.serviceDetail(id));

    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.serviceOrderDetailsBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }});
    }

    @Override
    public void initData() {
        super.initData();
        // id must already be injected here; a null id is passed to the request as is.
        viewModel.serviceDetail(id);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
