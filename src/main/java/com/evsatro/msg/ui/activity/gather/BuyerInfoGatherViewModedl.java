/*
 * Holds a buyer's contact details (phone, QQ, WeChat and the game account bound to the phone) as
 * observable fields for the layout. information() loads the stored profile, keeps it in
 * informationEntity and copies its contact values into the fields, which the reSet command can
 * later restore. The submit command only raises uc.submit. The separate submit(orderId, idToken,
 * jumpStatus) method reads the current field values at call time and posts them in one
 * CommonRequest.
 */
package com.evsatro.msg.ui.activity.gather;

import android.app.Application;

import androidx.databinding.ObservableField;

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
import com.evsatro.msg.entity.InformationEntity;

import java.util.HashMap;
import java.util.Map;

public class BuyerInfoGatherViewModedl extends BaseViewModel {

	public ObservableField<String> mobile = new ObservableField<>("");//手机号
	public ObservableField<String> qq = new ObservableField<>("");//qq
	public ObservableField<String> weChat = new ObservableField<>("");//微信
	public ObservableField<String> bindAccount = new ObservableField<>("");//手机号绑定的游戏账号

	/**
	 * Events the view observes. Each SingleLiveEvent is raised by one of the binding commands
	 * below.
	 */
	public UIChangeObservable uc = new UIChangeObservable();
	public ObservableField<InformationEntity> informationEntity = new ObservableField<>();

	public BuyerInfoGatherViewModedl(Application application) {
		super(application);
	}

	public class UIChangeObservable {
		// 提交信息
		public SingleLiveEvent submit = new SingleLiveEvent();
		// 重置基本信息
		public SingleLiveEvent reSet = new SingleLiveEvent();
	}

	/**
	 * Restores the contact fields from the last loaded entity, and does nothing until information()
	 * has delivered one. The game account bound to the phone has no stored value and is simply
	 * cleared.
	 */
	public BindingCommand reSet = new BindingCommand(() -> {
		InformationEntity entity = informationEntity.get();
		if (entity == null) {
			return;
		}
		mobile.set(entity.getLinkPhone());
		qq.set(entity.getLinkQq());
		weChat.set(entity.getLinkWx());
		bindAccount.set("");
	});

	/**
	 * No validation happens here. Checking the input and calling the network submit is left to
	 * whoever observes uc.submit.
	 */
	public BindingCommand submit = new BindingCommand<>(() -> {
		uc.submit.call();
	});


	/**
	 * On success, stores the entity and overwrites phone, QQ and WeChat with the stored values.
	 * bindAccount is not touched because the entity provides no value for it.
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
						// The qualified name is needed because the callback parameter shadows the
						// field of the same name.
						BuyerInfoGatherViewModedl.this.informationEntity.set(informationEntity);
						mobile.set(informationEntity.getLinkPhone());
						qq.set(informationEntity.getLinkQq());
						weChat.set(informationEntity.getLinkWx());
					}
				});
	}


	/**
	 * Each key's value is taken from the fields as they are at call time, so anything typed after
	 * the last reSet is sent. jumpStatus is boxed as a Boolean inside the map, and setAction wraps
	 * the whole map as the request body.
	 */
	public void submit(String orderId, String idToken, boolean jumpStatus) {
		Map<String, Object> map = new HashMap<>();
		map.put("idToken", idToken);
		map.put("orderId", orderId);
		map.put("jumpStatus", jumpStatus);
		map.put("userId", PanZhiUtils.getUserId());
		map.put("buyerPhone", mobile.get());
		map.put("buyerQq", qq.get());
		map.put("buyerWx", weChat.get());
		map.put("gameAccountBindPhone", bindAccount.get());
		CommonRequest commonRequest = new CommonRequest();
		commonRequest.setAction(map);

		RetrofitClient.getInstance().create(MsgApiService.class)
				.buyerInfoGather(commonRequest)
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.subscribe(new ApiDisposableObserver<Object>() {
					@Override
					public void onResult(Object o) {
						// On success, the loading indicator is dismissed, the submitted toast is
						// shown and the screen closes through finish().
						Loading.stopLoading();
						Toaster.showShort("已提交");
						finish();
					}
				});
	}
}
