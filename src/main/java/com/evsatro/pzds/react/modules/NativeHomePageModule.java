/*
 * Lets the React Native home page drive native behaviour. It forwards app bar expand and collapse
 * changes as a FlowBus event, asks the foreground main page to show the fixed one-key-login entry,
 * and reports synchronously whether the HOME_FIXED_ENTRY login-coupon scene is enabled.
 */
package com.evsatro.pzds.react.modules;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.base.coupon.LoginCouponManager;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.bus.FlowBus;
import com.evsatro.core.utils.UiExtKt;
import com.evsatro.main.entity.HomeAppBarExpandedEvent;
import com.evsatro.main.ui.activity.main.IMainPageProvider;
import com.evsatro.pzds.react.NativeHomePageSpec;

@ReactModule(name = "NativeHomePage")
public class NativeHomePageModule extends NativeHomePageSpec {

	public NativeHomePageModule(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@Override
	public void notifyAppBarExpanded(boolean isExpanded) {
		// 把 RN 端传回来的展开 / 收起状态转成 FlowBus 事件
		FlowBus.post(new HomeAppBarExpandedEvent(isExpanded));
	}

	@Override
	public void showHomeFixedEntryOneKeyLogin() {
		// RN 按钮点击回调可能在 React 线程上，这里统一切到 UI 线程再运行
		UiExtKt.runOnUiThread(() -> {
			// Only an activity that implements IMainPageProvider is asked to show the entry; with
			// any other foreground activity, or none, the call does nothing.
			Activity currentActivity = AppManager.getAppManager().peekCurrentActivity();
			if (currentActivity instanceof IMainPageProvider) {
				((IMainPageProvider) currentActivity).showHomeFixedEntryOneKeyLogin();
			}
		});
	}

	@Override
	public boolean isHomeFixedEntryEnabled() {
		// The flag is returned synchronously to JS, so the check runs on the bridge's calling
		// thread.
		return LoginCouponManager.isSceneEnabled("HOME_FIXED_ENTRY");
	}
}
