/*
 * Screen where a seller enters the account that should receive money, either Alipay or a bank
 * card, for a given order. The route supplies the title, order id and token. The view model loads
 * the stored profile, and once it signals informationLoading, initView prefills the fields and
 * shows the content. A picker choice raises clickItem, and clickSpinnerItem swaps the visible
 * input rows. On submit, only the fields of the selected type are checked before submitAccountInfo
 * is called.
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
import com.evsatro.msg.databinding.ActivityBuyerAccountGatherBinding;
import com.evsatro.msg.entity.AccountFromEntity;
import com.evsatro.msg.entity.InformationEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class CancelAccountGatherActivity extends BaseActivity<ActivityBuyerAccountGatherBinding, CancelAccountGatherViewModel> {

	@Autowired
	public String title;

	@Autowired
	public String orderId;

	@Autowired
	public String idToken;
	@Override
	public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_buyer_account_gather;
	}

	@Override
	public int initVariableId() {
		return BR.viewModel;
	}


	@Override
	public void initParam() {
		// Fills title, orderId and idToken from the intent extras. This must happen before initUi
		// reads title for the bar.
		ARouter.getInstance().inject(this);
	}

	@Override
	public void initUi() {
		binding.buyerAccountGatherBar.setTitle(title);
		binding.buyerAccountGatherBar.setOnTitleBarListener(new OnTitleBarListener() {
			@Override
			public void onLeftClick(TitleBar titleBar) {
				finish();
			}
		});

		// The picker list is built in a fixed order: index 0 is Alipay and index 1 is bank card.
		// selectedItemPosition, initView and submitAccountInfo all depend on this order.
		AccountFromEntity alipayEntity = new AccountFromEntity();
		alipayEntity.setAccountSourceName("支付宝");
		alipayEntity.setSelect(false);
		viewModel.accountFromEntities.add(alipayEntity);

		AccountFromEntity bankCardEntity = new AccountFromEntity();
		bankCardEntity.setAccountSourceName("银行卡");
		bankCardEntity.setSelect(false);
		viewModel.accountFromEntities.add(bankCardEntity);
	}

	/**
	 * Position 0 shows only the Alipay row. Any other position hides it and shows both the bank
	 * card number row and the bank name row.
	 */
	private void clickSpinnerItem() {
		binding.buyerAccountZfbLayout.setVisibility(viewModel.selectedItemPosition == 0 ? View.VISIBLE : View.GONE);
		binding.buyerAccountBankNoLayout.setVisibility(viewModel.selectedItemPosition == 0 ? View.GONE : View.VISIBLE);
		binding.buyerAccountBankNameLayout.setVisibility(viewModel.selectedItemPosition == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void initData() {
		viewModel.setActivity(mActivity);
		viewModel.setContext(mContext);
		viewModel.information();
	}

	@Override
	public void initViewObservable() {
		// Both the first load and a reset run initView, so resetting re-applies the values stored
		// in the loaded entity.
		viewModel.uc.informationLoading.observe(this, v -> {
			initView();
		});
		viewModel.uc.submit.observe(this, v -> submit());
		viewModel.uc.reSet.observe(this, v -> initView());
		viewModel.uc.clickItem.observe(this, v -> clickSpinnerItem());
	}

	/**
	 * An empty collect type or "1" selects Alipay (position 0), and any other value, for example
	 * "3", selects bank card (position 1). The fields of the type that was not chosen are cleared.
	 * The content view is only made visible here, after the first fill.
	 */
	private void initView() {
		InformationEntity informationEntity = viewModel.informationEntity.get();
		if(informationEntity.isRealName()){
			binding.buyerAccountName.setText(informationEntity.getRealName());
		}
		String type = informationEntity.getCollectAccountType();
		if(StringUtils.isEmpty(type) || type.equals("1")){
			viewModel.aliAccount.set(informationEntity.getCollectAccount());

			viewModel.selectedItemPosition = 0;
			viewModel.accountTypeText.set("支付宝");
			viewModel.accountFromEntities.get(0).setSelect(true);
			viewModel.accountFromEntities.get(1).setSelect(false);

			viewModel.bankAccount.set("");
			viewModel.bankName.set("");
		}else{
			viewModel.selectedItemPosition = 1;
			viewModel.accountTypeText.set("银行卡");
			viewModel.accountFromEntities.get(1).setSelect(true);
			viewModel.accountFromEntities.get(0).setSelect(false);

			viewModel.aliAccount.set("");

			viewModel.bankAccount.set(informationEntity.getCollectAccount());
			viewModel.bankName.set(informationEntity.getBankName());
		}
		clickSpinnerItem();
		binding.buyerAccountContentView.setVisibility(View.VISIBLE);
	}

	/**
	 * Only the fields of the selected type must be non-empty. Alipay needs the account, and bank
	 * card needs both the number and the bank name. The loading indicator is shown before the
	 * request and is dismissed by the view model's success callback.
	 */
	private void submit() {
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
		// The arguments are passed as idToken then orderId, which matches the parameter order of
		// submitAccountInfo.
		viewModel.submitAccountInfo(idToken, orderId, viewModel.selectedItemPosition);
	}
}
