/*
 * Shows a result screen whose public fields are filled from the launch intent, then passes the
 * context and the goods number to the view model. Both the title-bar back button and the hardware
 * back key go through the view model's backSellTypeActivity instead of the default finish.
 */
package com.evsatro.goods.ui.activity.recycle;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityRecycleGoodsResultBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import me.tatarka.bindingcollectionadapter2.BR;

public class RecycleGoodsResultActivity extends BaseActivity<ActivityRecycleGoodsResultBinding, RecycleGoodsResultViewModel> {

    public long gameId;
    public long goodsCatalogueId;
    public String goodsNo;

    @Override
    public void initParam() {
        // Fills gameId, goodsCatalogueId and goodsNo from the intent extras. Until this runs they
        // hold 0, 0 and null.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recycle_goods_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setGoodsNo(goodsNo);
        binding.recycleGoodsResultBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                viewModel.backSellTypeActivity();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default single-screen finish does not
        // also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            viewModel.backSellTypeActivity();
            return true;

        }
        return super.onKeyDown(keyCode, event);

    }
}
