/*
 * Shows an agency order's details inside a chat and lets the user either question or confirm them.
 * initParam injects the route extras. initData asks the view model for the order by orderNo. When
 * the view model signals that the load has finished, initView fills the layout from the stored
 * entity. The question and confirm events both send chat messages to targetId. The question closes
 * the screen at once. Confirm shows a loading dialog, and the view model sends the message after
 * the server accepts.
 */
package com.evsatro.msg.ui.activity.confirm;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityConfirmOrderInfoBinding;
import com.evsatro.msg.entity.ConfirmAgencyOrderInfoEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class ConfirmOrderInfoActivity extends BaseActivity<ActivityConfirmOrderInfoBinding, ConfirmOrderInfoViewModel> {
    /**
     * conversationType is the integer form of a Rong conversation type; the view model matches it
     * against ConversationType values when sending.
     */
    public int conversationType;
    public String targetId;
    public String orderNo;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_confirm_order_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Fills conversationType, targetId and orderNo from the Intent extras; initData and the
        // event handlers read them afterwards.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        binding.buyerConfirmOrderBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        viewModel.orderInfo(orderNo);
    }

    @Override
    public void initViewObservable() {
        // initView reads the entity that orderInfo stored just before firing this event.
        viewModel.uc.orderInfoLoading.observe(this, object -> {
            initView();
        });
        viewModel.uc.query.observe(this, object -> {
            // The message is sent without waiting for its result, and the screen closes straight
            // away.
            viewModel.sendMessage("我对订单信息有疑问", targetId, conversationType);
            finish();
        });
        viewModel.uc.confirm.observe(this, object -> {
            // The dialog shown here is stopped by the view model's confirm, either on success or
            // when the order id is empty.
            Loading.showLoading(mContext);
            viewModel.confirm(targetId, conversationType);
        });
    }

    private void initView() {
        ConfirmAgencyOrderInfoEntity entity = viewModel.confirmAgencyOrderInfoEntity.get();
        binding.confirmOrderInfoGoodNo.setText(entity.getOrderNo());
        binding.confirmOrderInfoGameName.setText(entity.getGameName());
        binding.confirmOrderInfoGoodsType.setText(entity.getGoodsCatalogueName());
        binding.confirmOrderInfoPrice.setText("￥" + AmountUtils.getAmount(entity.getTransactionPrice()));
        // Only goods catalogue 6 shows the compensation section. An empty compensation type shows
        // the no-compensation label and hides the contract and fee rows. Otherwise both rows
        // appear, showing whether a contract is signed and the compensation fee.
        if (entity.getGoodsCatalogueId() == 6) {
            binding.confirmOrderInfoCompensationLayout.setVisibility(View.VISIBLE);
            String compensationType = entity.getCompensationType();
            if (StringUtils.isEmpty(compensationType)) {
                binding.confirmOrderInfoCompensationType.setText("未包赔");
                binding.confirmOrderInfoContractLayout.setVisibility(View.GONE);
                binding.confirmOrderInfoCompensationPriceLayout.setVisibility(View.GONE);
            } else {
                binding.confirmOrderInfoCompensationType.setText(compensationType);
                if (entity.isNeedSignContract()) {
                    binding.confirmOrderInfoContract.setText("签订");
                } else {
                    binding.confirmOrderInfoContract.setText("不签订");
                }
                binding.confirmOrderInfoCompensationPrice.setText("￥" + AmountUtils.getAmount(entity.getCompensationFee()));
                binding.confirmOrderInfoContractLayout.setVisibility(View.VISIBLE);
                binding.confirmOrderInfoCompensationPriceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.confirmOrderInfoCompensationLayout.setVisibility(View.GONE);
        }
        // The order number shown here comes from the route extra, not from the loaded entity.
        binding.confirmOrderInfoOrderNo.setText(orderNo);
        binding.confirmOrderInfoSellerPrice.setText("￥" + AmountUtils.getAmount(entity.getSellerAgencyFee()));
        binding.confirmOrderInfoBuyerPrice.setText("￥" + AmountUtils.getAmount(entity.getBuyerAgencyFee()));
        String remark = entity.getRemark();
        if (StringUtils.isEmpty(remark)) {
            // An empty or null remark is replaced by a placeholder text.
            remark = "没有备注哦~";
        }
        binding.confirmOrderInfoRemark.setText(remark);
        // The confirm and question buttons appear only when the entity's isCommit is true.
        if (entity.isCommit()) {
            binding.buyerConfirmOrderBottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.buyerConfirmOrderBottomLayout.setVisibility(View.GONE);
        }
        // The content is revealed only after every field is filled, so the user never sees a
        // half-filled screen.
        binding.confirmOrderInfoContentLayout.setVisibility(View.VISIBLE);
    }

}
