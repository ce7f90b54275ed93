/*
 * Shows one goods item's consultation details for the goodsNo injected from the launch extras.
 * Building the view sets the back action and links the item row to the goods detail route. It also
 * starts two independent requests, one for goods details and one for consultation detail. The view
 * model's event then reveals the "more problems" section.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityMyConsultDetailBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class MyConsultationDetailActivity extends BaseActivity<ActivityMyConsultDetailBinding, MyConsultationDetailViewModel> {

    public String goodsNo;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_consult_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        initView();
    }


    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //咨询 视图刷新
        viewModel.singleLiveEventConsulList.observe(this, aBoolean -> {
            binding.moreProblemLinear.setVisibility(View.VISIBLE);
            binding.moreProblemRecyc.setVisibility(View.VISIBLE);
        });
    }

    private void initView(){

        //标题
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        //点击跳转详情
        binding.itemLinear.setOnClickListener((v) ->{

            // Passes the same goodsNo on, so a goodsNo that was absent at launch reaches the goods
            // details screen as null.
            ARouter.getInstance().build("/goods/GoodsDetails")
                    .withString("goodsNo", goodsNo)
            .navigation();
        });

        //商品详情
        viewModel.goodsDetails(goodsNo);

        //详情
        viewModel.myConsultationDetail(goodsNo);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
