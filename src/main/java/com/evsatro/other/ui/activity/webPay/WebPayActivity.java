/*
 * Shows a payment web page and checks whether the payment succeeded each time the user comes back
 * to it. ARouter fills url, orderNo, payOrderNo, type and isJumpDetails, and initUi loads url into
 * an AgentWeb view placed inside webPayContent. onStart skips its first call through isInit; every
 * later start runs queryPay, which opens the pay success page and closes this one on PAY_SUCCESS.
 * The title bar's left button and the back key share one exit: open the buyer order details when
 * isJumpDetails is set, then finish.
 */
package com.evsatro.other.ui.activity.webPay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityWebPayBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

/**
 * 网页支付界面
 */
public class WebPayActivity extends BaseActivity<ActivityWebPayBinding, BaseViewModel> {
    public String url;
    public String orderNo;
    public String payOrderNo;
    public int type;
    public boolean isJumpDetails; //是否跳转订单详情
    /**
     * Stays true only until the first onStart, so the status query runs on later starts and never
     * on the first.
     */
    private boolean isInit = true;

    private AgentWeb mAgentWeb;

    @Override
    public void initParam() {
        // Fills the public fields from the intent through the generated injector. The injector
        // assigns the fields directly, so they must stay non-private.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_pay;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.webPayBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                if (isJumpDetails) {
                    ARouter.getInstance().build("/order/OrderDetailsBuyer").withString("orderNo", orderNo).navigation();
                }
                finish();
            }
        });

        // Loads url at once, so url has to be injected before this runs. The web view fills the
        // whole webPayContent container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webPayContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb().ready().go(url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 首次启动不查询，从支付页返回时再查询支付状态
        if (isInit) {
            isInit = false;
            return;
        }
        queryPay();
    }

    private void queryPay() {
        // Without payOrderNo the server cannot be asked, so the user only sees a toast and the
        // page stays open.
        if (StringUtils.isEmpty(payOrderNo)) {
            Toaster.show("订单号为空 无法查询支付状态");
            return;
        }
        RetrofitClient.getInstance().create(BaseApiService.class).queryPay(payOrderNo)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity entity) {
                        String payStatus = entity.getPayStatus();
                        // Any other status, or none, leaves the page open so the user can keep
                        // paying; the next onStart asks again.
                        if (!StringUtils.isEmpty(payStatus) && payStatus.equals("PAY_SUCCESS")) {
                            ARouter.getInstance().build("/goods/OrderPaySuccess")
                                    .withString("orderNo", orderNo)
                                    .withInt("type", type)
                                    .navigation();
                            finish();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true after finishing so the default back handling does not run as well. Only the
        // press (ACTION_DOWN) of the back key is taken; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isJumpDetails) {
                ARouter.getInstance().build("/order/OrderDetailsBuyer").withString("orderNo", orderNo).navigation();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
