/*
 * Shows the after-sale application form for one order. The order number comes from the launch
 * extras through ARouter injection, and initData asks the view model to load the order details and
 * the after-sale type entries. Each load signals through a live event: order details fill the
 * product header, and type entries build the RecyclerView form. Selections in the form are written
 * back into the entry list. An address chosen on a separate screen comes back through
 * onActivityResult and is passed to the adapter.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityAfterSaleApplyBinding;
import com.evsatro.order.entity.AfterSaleTypeChildEntity;
import com.evsatro.order.entity.OrderDetailsEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleApplyActivity extends BaseActivity<ActivityAfterSaleApplyBinding, AfterSaleApplyViewModel> implements AfterSaleApplyAdapter.OnAfterSaleCommentAdapterListener, AfterSaleApplyAdapter.OnItemClickListener {

    private AfterSaleApplyAdapter afterSaleApplyAdapter;
    /**
     * Shared with the adapter, which is why onNormalSelect can write into the same entries by
     * position.
     */
    List<AfterSaleTypeChildEntity> afterSaleTypeChildEntityList;

    /**
     * Public because the generated injector assigns this field directly.
     */
    public String orderNo;                  //订单编号

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale_apply;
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
        binding.afterSaleApplyBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.orderDetails(orderNo);
        viewModel.afterSaleType();

    }

    @Override
    public void initViewObservable() {
        viewModel.uc.orderDetailsLoading.observe(this, o -> {
            initView();
        });

        viewModel.uc.afterSaleLoading.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                afterSaleChild();
            }
        });
    }

    private void initView() {
        OrderDetailsEntity orderDetailsEntity = viewModel.orderDetailsEntity.get();
        String imgUrl = orderDetailsEntity.getGoodsImage();
        String orderType = orderDetailsEntity.getOrderType();
        if (!StringUtils.isEmpty(imgUrl)) {
            // Drops any existing query string, so "a.jpg?w=1" becomes "a.jpg". A "?" at position 0
            // is left in place.
            int index = imgUrl.indexOf("?");
            if (index > 0) {
                imgUrl = imgUrl.substring(0, index);
            }
        }
        // URLs that pass the PanZhiUtils check get a square OSS processing style appended once the
        // old query has been removed.
        if (PanZhiUtils.isPZOssUrl(imgUrl)) {
            imgUrl = imgUrl + "?x-oss-process=style/square";
        }
        Glide.with(mContext).load(imgUrl).error(R.drawable.img_load_error).into(binding.afterSaleApplyImg);
        // AGENCY orders show the goods number and the game name; all other orders show the goods
        // title and summary.
        if (orderType.equals("AGENCY")) {
            viewModel.title.set("商品编号：" + orderDetailsEntity.getGoodsNo());
            viewModel.goodsSimpleMessage.set(orderDetailsEntity.getGameName());
        } else {
            viewModel.title.set(orderDetailsEntity.getGoodsTitle());
            viewModel.goodsSimpleMessage.set(orderDetailsEntity.getGoodsSimpleMessage());
        }


    }

    private void afterSaleChild() {
        afterSaleTypeChildEntityList = viewModel.afterSaleTypeChildEntities.get();
        // A missing list becomes an empty one, which hides the form below.
        if (afterSaleTypeChildEntityList == null) {
            afterSaleTypeChildEntityList = new ArrayList<>();
        }
        for (int i = 0; i < afterSaleTypeChildEntityList.size(); i++) {
            // Every entry's value is cleared so the form starts blank.
            afterSaleTypeChildEntityList.get(i).setValue("");
        }
        binding.afterSaleChildRv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built each time the type event fires, replacing any earlier one.
        afterSaleApplyAdapter = new AfterSaleApplyAdapter(afterSaleTypeChildEntityList, mContext);
        afterSaleApplyAdapter.setOnAfterSaleCommentAdapterListener(this);
        afterSaleApplyAdapter.setOnItemClickListener(this);
        binding.afterSaleChildRv.setAdapter(afterSaleApplyAdapter);
        if (CollectionUtil.isEmpty(afterSaleTypeChildEntityList)) {
            binding.afterSaleChildRv.setVisibility(View.GONE);
        } else {
            binding.afterSaleChildRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNormalSelect(int pos, String value) {
        afterSaleTypeChildEntityList.get(pos).setValue(value);
        viewModel.afterSaleTypeChildEntities.set(afterSaleTypeChildEntityList);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the address screen opened in onItemClickListener, and only
        // result code 1 carries an address back.
        if (requestCode == 1000 && resultCode == 1) {             //请求码一致，回调成功
            if (data.getStringExtra("addressReslut") != null) {
                String result = data.getStringExtra("addressReslut");
                afterSaleApplyAdapter.setAddress(result);
            }
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // The address screen slides in from the bottom.
        ARouter.getInstance().build("/order/AfterSaleAddress").navigation(mActivity, 1000);
        mActivity.overridePendingTransition(R.anim.push_bottom_in, 0);
    }
}
