/*
 * Backs the seller's receiving-account screen. It loads the stored profile, keeps the Alipay and
 * bank fields, and manages the account-source picker. information() stores the fetched entity and
 * then raises informationLoading so the view can read it. The picker dialog reports its choice to
 * onPickerClickItem, which updates selectedItemPosition and the label and raises clickItem.
 * submitAccountInfo turns the position into an account type code and posts the matching fields,
 * together with the real name from the loaded entity.
 */
package com.evsatro.msg.ui.activity.gather;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.AccountFromEntity;
import com.evsatro.msg.entity.InformationEntity;

import java.util.HashMap;
import java.util.Map;

public class CancelAccountGatherViewModel extends BaseViewModel implements AccountFromPickerDialog.OnPickerListener {

	/**
	 * Created lazily on the first picker tap and set back to null after a pick, so the next tap
	 * builds a new dialog.
	 */
	private AccountFromPickerDialog dialog;

	public ObservableField<String> aliAccount = new ObservableField<>("");//支付宝账号
	public ObservableField<String> bankName = new ObservableField<>("");//银行名称
	public ObservableField<String> bankAccount = new ObservableField<>("");//银行卡号

	public UIChangeObservable uc = new UIChangeObservable();
	public ObservableField<InformationEntity> informationEntity = new ObservableField<>();
	public ObservableList<AccountFromEntity> accountFromEntities = new ObservableArrayList<>();
	public ObservableField<String> accountTypeText = new ObservableField<>("请选择");

	/**
	 * Index into accountFromEntities, where 0 means Alipay and any other value means bank card. It
	 * is package-private so the activity can read it and set it from the loaded entity.
	 */
	int selectedItemPosition = 0;

	public class UIChangeObservable {
		//加载基本信息
		public SingleLiveEvent informationLoading = new SingleLiveEvent();
		//提交信息
		public SingleLiveEvent submit = new SingleLiveEvent();
		// 重置基本信息
		public SingleLiveEvent reSet = new SingleLiveEvent();
		//选中了item
		public SingleLiveEvent clickItem = new SingleLiveEvent();
	}

	/**
	 * If the list is empty, a toast is shown instead of a dialog, because there is nothing to
	 * pick.
	 */
	public BindingCommand picker = new BindingCommand(() -> {
		if (accountFromEntities != null && accountFromEntities.size() != 0) {
			if (dialog == null) {
				dialog = new AccountFromPickerDialog(getContext(), accountFromEntities);
				dialog.setOnPickerListener(this);
				dialog.setTitle("选择账号来源");
			}
			dialog.show();
		} else {
			Toaster.showShort("暂未获取到账号来源，请稍后重试");
		}
	});

	/**
	 * Only raises the event. The view restores the fields from informationEntity itself.
	 */
	public BindingCommand reSet = new BindingCommand(() -> {
		uc.reSet.call();
	});

	public BindingCommand submit = new BindingCommand(() -> {
		uc.submit.call();
	});

	public CancelAccountGatherViewModel(Application application) {
		super(application);
	}

	/**
	 * 获取卖家的信息
	 */
	public void information() {
		RetrofitClient.getInstance().create(MsgApiService.class)
				.information()
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.subscribe(new ApiDisposableObserver<InformationEntity>() {
					@Override
					public void onResult(InformationEntity informationEntity) {
						CancelAccountGatherViewModel.this.informationEntity.set(informationEntity);
						// The event is raised after the entity is set, so observers that read
						// informationEntity see the new value.
						uc.informationLoading.call();
					}
				});
	}

	/**
	 * 卖家填写账号信息
	 */
	public void submitAccountInfo(String idToken, String orderId, int type) {
		Map<String, Object> map = new HashMap<>();
		map.put("idToken", idToken);
		map.put("orderId", orderId);
		map.put("userId", PanZhiUtils.getUserId());
		
		// This requires information() to have delivered an entity first. Its real name is sent
		// both as realName and as the collect account name.
		map.put("realName", informationEntity.get().getRealName());
		map.put("sellerCollectAccountName", informationEntity.get().getRealName());
		if(type == 0){
			map.put("sellerCollectAccountType", 1);
			map.put("sellerCollectAccount", aliAccount.get());
		}else{
			map.put("sellerCollectAccountType", 3);
			map.put("sellerCollectAccount", bankAccount.get());
			map.put("bankName", bankName.get());
		}

		CommonRequest commonRequest = new CommonRequest();
		commonRequest.setAction(map);

		RetrofitClient.getInstance().create(MsgApiService.class)
				.cancelInfoGather(commonRequest)
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.subscribe(new ApiDisposableObserver<Object>() {
					@Override
					public void onResult(Object o) {
						Loading.stopLoading();
						Toaster.showShort("已提交");
						finish();
					}
				});
	}

	@Override
	public void onPickerClickItem(int selectedItemPosition) {
		dialog.dismiss();
		dialog = null;
		for (int i = 0; i < accountFromEntities.size(); i++) {
			accountFromEntities.get(i).setSelect(false);
		}
		accountFromEntities.get(selectedItemPosition).setSelect(true);
		this.selectedItemPosition = selectedItemPosition;
		accountTypeText.set(accountFromEntities.get(selectedItemPosition).getAccountSourceName());
		uc.clickItem.call();
	}
}
