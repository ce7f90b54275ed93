/*
 * Shows a customer-service contact's QQ and WeChat details for the targetId the screen is opened
 * with. initParam injects targetId through ARouter, initUi hands the context to the view model,
 * wires the back button and shows loading, and initData asks the view model to fetch. The view
 * model's loading event then switches the progress view: an empty message shows the content, and
 * any other text shows that error with a retry that repeats initData.
 */
package com.evsatro.msg.ui.activity.info;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityCustomerServiceInfoBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class CustomerServiceInfoActivity extends BaseActivity<ActivityCustomerServiceInfoBinding, CustomerServiceInfoViewModel> {

    public String targetId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customer_service_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Fills targetId from the intent extra; initData passes that value to the fetch.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        // The view model's copy commands reach the clipboard service through this context.
        viewModel.setContext(mContext);
        binding.customerServiceInfoBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.customerServiceInfoProgress.showLoading();
    }

    @Override
    public void initData() {
        viewModel.customerServiceInfo(targetId);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.loading.observe(this, o -> contentUIChange((String) o));
    }

    /**
     * A null or empty message means the fetch ended without error; any other text is shown as the
     * error.
     */
    private void contentUIChange(String message) {
        if (StringUtils.isEmpty(message)) {
            binding.customerServiceInfoProgress.showContent();
        } else {
            binding.customerServiceInfoProgress.showError(message, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }
}
