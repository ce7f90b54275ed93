/*
 * Runs the CDKey redemption screen and binds its layout to RightsExchangeViewModel through
 * BR.viewModel. The back action on the title bar closes the screen, and the code field takes focus
 * and raises the soft keyboard once it is laid out. Each time the view model's exchangeResult
 * delivers a result whose coupon list is non-null, a success dialog opens with that list, and its
 * second button opens a routed page.
 */
package com.evsatro.other.ui.activity.cdkey;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityRightsExchangeBinding;
import com.evsatro.other.enity.ExchangeResultEntity;
import com.evsatro.other.enity.RightsExchangeEntityDetail;
import com.evsatro.other.ui.dialog.ExchangeSuccessDialog;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import io.rong.common.RLog;

import java.util.List;

/**
 * 权益兑换页面
 */
public class RightsExchangeActivity extends BaseActivity<ActivityRightsExchangeBinding, RightsExchangeViewModel> {

    private static final String TAG = "RightsExchangeActivity";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rights_exchange;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model gets this activity as its context before any tap can start an exchange,
        // because it passes getContext() to Loading.showLoading.
        super.initUi();
        // 设置上下文
        viewModel.setContext(this);

        // 初始化标题栏
        binding.rightsExchangeBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // 自动调起键盘
        binding.cdkeyInput.post(new Runnable() {
            @Override
            public void run() {
                // Posting to the view's queue waits until the field is attached and laid out, and
                // focus is requested first because showSoftInput acts on the view that has focus.
                binding.cdkeyInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // If the service lookup returns null, the keyboard is just not raised and the
                // screen still works.
                if (imm != null) {
                    imm.showSoftInput(binding.cdkeyInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 观察兑换结果
        viewModel.exchangeResult.observe(this, new Observer<ExchangeResultEntity>() {
            @Override
            public void onChanged(ExchangeResultEntity result) {
                // The view model sets a non-null list on every successful detail call, even an
                // empty one, so this check passes for each success and an empty list still opens
                // the dialog.
                if (result != null && result.getData() != null) {
                    showExchangeSuccessDialog(result);
                }
            }
        });
    }

    /**
     * 显示兑换成功弹窗
     */
    private void showExchangeSuccessDialog(ExchangeResultEntity result) {
        // The list may be empty when the detail call returned no coupons, and it goes to the
        // dialog unchanged.
        List<RightsExchangeEntityDetail> couponList;
        
        // 总是使用返回的优惠券数据，无论是否为空
        couponList = result.getData();
        
        // 创建并显示弹窗
        ExchangeSuccessDialog dialog = new ExchangeSuccessDialog(this, couponList);
        dialog.setOnDialogClickListener(new ExchangeSuccessDialog.OnDialogClickListener() {
            @Override
            public void onGotItClick() {
                // 知道了按钮点击，什么都不需要做
                RLog.d(TAG, "doNothing");
            }

            @Override
            public void onGoViewClick() {
                // 立即查看按钮点击，跳转到优惠券列表
                ARouter.getInstance()
                        .build("/other/coupon")
                        .navigation();
            }
        });
        // A new dialog is built for each result and no reference to it is kept.
        dialog.show();
    }
}
