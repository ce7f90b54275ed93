/*
 * Screen where a seller fills in contact details (phone, QQ, WeChat) and a receiving account,
 * either Alipay or a bank card, for an order identified by the routed orderId and idToken. After
 * the view model's informationLoading or reSet event, initView fills the fields from the loaded
 * entity and shows the content. Picker choices raise clickItem, and clickSpinnerItem swaps the
 * visible account rows. submit checks the inputs and hands the order, token and selected position
 * to the view model.
 */
package com.evsatro.msg.ui.activity.gather;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivitySellerInfoGatherBinding;
import com.evsatro.msg.entity.AccountFromEntity;
import com.evsatro.msg.entity.InformationEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class SellerInfoGatherActivity extends BaseActivity<ActivitySellerInfoGatherBinding, SellerInfoGatherViewModel> {

	@Autowired
	public String orderId;

	@Autowired
	public String idToken;

	@Override
	public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_seller_info_gather;
	}

	@Override
	public int initVariableId() {
		return BR.viewModel;
	}


	@Override
	public void initParam() {
		// Fills orderId and idToken from the intent extras. Both are needed later when submit is
		// called.
		ARouter.getInstance().inject(this);
	}

	@Override
	public void initUi() {

		binding.sellerInfoGatherBar.setOnTitleBarListener(new OnTitleBarListener() {
			@Override
			public void onLeftClick(TitleBar titleBar) {
				finish();
			}
		});

		// The picker order is fixed: index 0 is Alipay and index 1 is bank card. initView and
		// clickSpinnerItem depend on this.
		AccountFromEntity alipayEntity = new AccountFromEntity();
		alipayEntity.setAccountSourceName("支付宝");
		alipayEntity.setSelect(false);
		viewModel.accountFromEntities.add(alipayEntity);

		AccountFromEntity bankCardEntity = new AccountFromEntity();
		bankCardEntity.setAccountSourceName("银行卡");
		bankCardEntity.setSelect(false);
		viewModel.accountFromEntities.add(bankCardEntity);
	}

	@Override
	public void initData() {
		viewModel.setActivity(mActivity);
		viewModel.setContext(mContext);
		viewModel.information();
	}

	@Override
	public void initViewObservable() {
		// Both the first load and a reset run initView, so resetting brings back the stored
		// values.
		viewModel.uc.informationLoading.observe(this, v -> initView());
		viewModel.uc.reSet.observe(this, v -> initView());
		viewModel.uc.submit.observe(this, v -> submit());
		viewModel.uc.clickItem.observe(this, s -> clickSpinnerItem());
	}

	/**
	 * All three contact fields must be non-empty, and so must the account fields of the selected
	 * type. The first empty field shows the same toast and stops the submit. The loading indicator
	 * is shown only after every check passes.
	 */
	private void submit() {
		if (StringUtils.isEmpty(viewModel.mobile.get()) || StringUtils.isEmpty(viewModel.qq.get()) || StringUtils.isEmpty(viewModel.weChat.get())) {
			Toaster.showShort("请输入完整");
			return;
		}
		if(viewModel.selectedItemPosition == 0){
			if(StringUtils.isEmpty(viewModel.aliAccount.get())){
				Toaster.showShort("请输入完整");
				return;
			}
		}else{
			if(StringUtils.isEmpty(viewModel.bankAccount.get()) || StringUtils.isEmpty(viewModel.bankName.get())){
				Toaster.showShort("请输入完整");
				return;
			}
		}
		Loading.showLoading(mContext);
		viewModel.submit(orderId, idToken, viewModel.selectedItemPosition);
	}

	/**
	 * Does nothing until an entity has been loaded. An empty collect type or "1" selects Alipay
	 * (position 0), and any other value selects bank card (position 1). Unlike a picker change,
	 * the fields of the type that was not chosen keep their current values.
	 */
	private void initView() {
		InformationEntity informationEntity = viewModel.informationEntity.get();
		if (informationEntity == null) {
			return;
		}
		viewModel.mobile.set(informationEntity.getLinkPhone());
		viewModel.qq.set(informationEntity.getLinkQq());
		viewModel.weChat.set(informationEntity.getLinkWx());
		binding.sellerInfoNameText.setText(informationEntity.getRealName());
		String type = informationEntity.getCollectAccountType();
		if(StringUtils.isEmpty(type) || type.equals("1")){
			viewModel.selectedItemPosition = 0;
			viewModel.accountTypeText.set("支付宝");
			viewModel.accountFromEntities.get(0).setSelect(true);
			viewModel.accountFromEntities.get(1).setSelect(false);
			viewModel.aliAccount.set(informationEntity.getCollectAccount());
		}else{
			viewModel.selectedItemPosition = 1;
			viewModel.accountTypeText.set("银行卡");
			viewModel.accountFromEntities.get(1).setSelect(true);
			viewModel.accountFromEntities.get(0).setSelect(false);
			viewModel.bankAccount.set(informationEntity.getCollectAccount());
			viewModel.bankName.set(informationEntity.getBankName());
		}
		clickSpinnerItem();
		// The content layout is only revealed after the first successful fill.
		binding.sellerInfoGatherContentLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Position 0 shows only the Alipay row. Any other position shows the bank card number and bank
	 * name rows instead.
	 */
	private void clickSpinnerItem() {
		binding.sellerInfoZfbLayout.setVisibility(viewModel.selectedItemPosition == 0 ? View.VISIBLE : View.GONE);
		binding.sellerInfoBankNoLayout.setVisibility(viewModel.selectedItemPosition == 0 ? View.GONE : View.VISIBLE);
		binding.sellerInfoBankNameLayout.setVisibility(viewModel.selectedItemPosition == 0 ? View.GONE : View.VISIBLE);
	}
}
