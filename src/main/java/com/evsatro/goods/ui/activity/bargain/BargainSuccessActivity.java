/*
 * Screen shown after a bargain payment succeeds: its fields are filled from the launching route,
 * then it shows a success message chosen by v2Orv3, a button that opens the bargain center route,
 * and a title bar whose left button closes the page.
 */
package com.evsatro.goods.ui.activity.bargain;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityBargainSuccessBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class BargainSuccessActivity extends BaseActivity<ActivityBargainSuccessBinding, BaseViewModel> {

    public String orderNo;
    public boolean v2Orv3;

    @Override
    public void initParam() {
        // Fills orderNo and v2Orv3 from the intent extras; without this call v2Orv3 stays false
        // and the intention-money message is shown.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bargain_success;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.bargainSuccessBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // v2Orv3 is true when BargainViewModel found a valid templateId, giving the deposit-paid
        // text; false gives the intention-money text.
        if(v2Orv3)  binding.paySucceedContent.setText("砍价定金支付成功");
        else binding.paySucceedContent.setText("砍价意向金支付成功");
        binding.bargainPaySuccessBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/order/BargainCenter").navigation();
            }
        });
    }
}
