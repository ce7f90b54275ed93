/*
 * Shows the confirmation screen registered at /order/AfterSaleApplySuccess, which is reached after
 * an after-sale request is submitted. initParam injects the route extras into commitEntity and
 * aftermarketValue. initUi then passes the entity to the view model, makes the title bar's left
 * button close the screen, and rewrites the message to name the request type when one was passed.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityApplyAfterSaleSuccessBinding;
import com.evsatro.order.entity.AfterSaleCommitEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

@Route(path = "/order/AfterSaleApplySuccess")
public class AfterSaleApplySuccessActivity extends BaseActivity<ActivityApplyAfterSaleSuccessBinding, AfterSaleApplySuccessViewModel> {

    @Autowired
    public AfterSaleCommitEntity commitEntity;

    @Autowired
    public String aftermarketValue;


    @Override
    public int initContentView(final Bundle savedInstanceState) {
        return R.layout.activity_apply_after_sale_success;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Fills commitEntity and aftermarketValue from the launching Intent's extras. initUi reads
        // both fields, so this injection has to happen first.
        ARouter.getInstance().inject(this);

    }

    @Override
    public void initUi() {
        // The view model's details command reads the work order number from this entity.
        viewModel.setCommitEntity(commitEntity);
        binding.applySuccessBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // If the type name is empty or missing, the layout's own message stays in place.
        if (!TextUtils.isEmpty(aftermarketValue))
            binding.applyAfterSaleSuccessMsg.setText("您关于“" + aftermarketValue + "”的申请，我们会在9:30-21:00于2个小时内与您取得联系");
    }
}
