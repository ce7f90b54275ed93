/*
 * Bridges two face-verification SDKs to React Native: it fetches device meta info for the Alipay
 * face flow, runs an Alipay face check from a certifyId, and runs a ByteDance liveness check from
 * signed credentials. At most one verification is tracked at a time through the shared fields
 * inFlight, cancelled and inFlightPromise. The two verify methods resolve their promise with a map
 * holding cancelled, sdkDone or failReason; getAliMetaInfos is the only method that rejects. SDK
 * callbacks post through postIfCurrent onto the main thread, where a synchronized resolveInFlight*
 * helper clears the state and then resolves the promise. Callbacks whose promise is no longer
 * current are dropped.
 */
package com.evsatro.pzds.react.modules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;
import com.bytedance.labcv.bytedcertsdk.model.CertConfigV2;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.pzds.react.NativeFaceVerifySpec;
import com.evsatro.user.entity.HsOCREntity;
import com.evsatro.user.entity.OCREntity;

import org.json.JSONObject;

@ReactModule(name = "NativeFaceVerify")
public class NativeFaceVerifyModule extends NativeFaceVerifySpec {

	public NativeFaceVerifyModule(ReactApplicationContext context) {
		super(context);
	}

	/**
	 * Alipay response code treated the same as the cancelled flag, so the caller receives
	 * cancelled rather than sdkDone.
	 */
	private static final int ZIM_USER_CANCEL_CODE = 1003;

	/**
	 * Every SDK outcome is posted to this main-looper handler, so the identity checks and
	 * resolutions run one after another on the UI thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** 当前是否在进行一次人脸验证。 */
	private volatile boolean inFlight;
	/**
	 * 用户取消标志：RN 层调用 cancelFaceVerify 时置 true。
	 * 在每一个回调里先查此标志 → 一旦为 true 直接以"取消"语义 resolve。
	 */
	private volatile boolean cancelled;
	/** 等待本次 SDK 完成的 promise。仅 inFlight 时有效，完成后立即置空。 */
	private volatile Promise inFlightPromise;

	/**
	 * Installs the Alipay SDK before reading meta info. Unlike the verify methods, failures reject
	 * with NO_CONTEXT, META_EMPTY or META_ERROR. The exception message is used when there is one,
	 * otherwise the default text.
	 */
	@Override
	public void getAliMetaInfos(Promise promise) {
		String errorMsg = "获取设备信息失败";
		try {
			Context context = resolveContext();
			if (context == null) {
				promise.reject("NO_CONTEXT", "页面不可用");
				return;
			}
			ZIMFacade.install(context);
			String metainfos = ZIMFacade.getMetaInfos(context);
			if (StringUtils.isEmpty(metainfos)) {
				promise.reject("META_EMPTY", errorMsg);
				return;
			}
			promise.resolve(metainfos);
		} catch (Exception e) {
			String msg = e.getMessage();
			promise.reject("META_ERROR", msg != null ? msg : errorMsg, e);
		}
	}

	@Override
	public void openAliFace(String paramsJson, Promise promise) {
		// A second call made while a run is active is answered at once with cancelled, and the
		// active run and its promise are left untouched.
		if (inFlight) {
			resolveCancelled(promise);
			return;
		}
		Context context = resolveContext();
		if (context == null) {
			resolveFailure(promise, "页面不可用");
			return;
		}
		OCREntity entity;
		try {
			// A null parameter string is parsed as an empty string. A parse exception and a null
			// entity both end in the same 参数错误 failure.
			entity = JSON.parseObject(paramsJson == null ? "" : paramsJson, OCREntity.class);
		} catch (Exception e) {
			resolveFailure(promise, "参数错误");
			return;
		}
		if (entity == null || StringUtils.isEmpty(entity.getCertifyId())) {
			resolveFailure(promise, "参数错误");
			return;
		}
		String certifyId = entity.getCertifyId();

		// State is set only after every check has passed, so an early return never disturbs a run.
		// cancelled is reset so that a cancel from an earlier run does not leak into this one.
		inFlight = true;
		cancelled = false;
		inFlightPromise = promise;

		try {
			ZIMFacade.install(context);
			// 回调返回 true 拦截其默认处理；实际 resolve 在 mainHandler 里走，与 promise/取消分支统一。
			ZIMFacadeBuilder.create(context).verify(
				certifyId,
				true,
				null,
				new ZIMFacade.ZIMFacadeCallback<ZIMResponse>() {
					@Override
					public boolean response(ZIMResponse response) {
						// The cancelled flag is checked before the response code. Returning true
						// in every branch keeps the SDK's own handling out, as the comment above
						// notes.
						if (cancelled) {
							postIfCurrent(promise, () -> resolveInFlightCancelled());
							return true;
						}
						if (response != null && response.code == ZIM_USER_CANCEL_CODE) {
							postIfCurrent(promise, () -> resolveInFlightCancelled());
							return true;
						}
						postIfCurrent(promise, () -> resolveInFlightSdkDone());
						return true;
					}
				}
			);
		} catch (Exception e) {
			String msg = e.getMessage();
			// A startup exception resolves the just-registered promise straight away on the
			// calling thread, through the synchronized helper.
			resolveInFlightFailure(msg != null ? msg : "人脸认证启动失败");
		}
	}

	@Override
	public void openVolcanoFace(String paramsJson, Promise promise) {
		if (inFlight) {
			resolveCancelled(promise);
			return;
		}
		Context context = resolveContext();
		if (context == null) {
			resolveFailure(promise, "页面不可用");
			return;
		}
		HsOCREntity entity;
		try {
			entity = JSON.parseObject(paramsJson == null ? "" : paramsJson, HsOCREntity.class);
		} catch (Exception e) {
			resolveFailure(promise, "参数错误");
			return;
		}
		if (entity == null
			|| StringUtils.isEmpty(entity.getAccessKeyId())
			|| StringUtils.isEmpty(entity.getSecretAccessKey())
			|| StringUtils.isEmpty(entity.getSessionToken())
			|| StringUtils.isEmpty(entity.getBytedToken())) {
			resolveFailure(promise, "参数错误");
			return;
		}

		inFlight = true;
		cancelled = false;
		inFlightPromise = promise;

		try {
			// The flow has two steps: the credentials are signed first, and only a non-empty
			// result moves on to startVolcanoCert.
			BytedFaceLiveManager.getInstance().setSignAccessKeySecretAccessKey(
				context,
				entity.getSessionToken(),
				entity.getAccessKeyId(),
				entity.getSecretAccessKey(),
				new SDKCallBack.StringResultCallback() {
					@Override
					public void onResultFinish(String s) {
						// inFlightPromise != promise means this run was already resolved, for
						// example by cancelFaceVerify, or was replaced by a newer run. Either way
						// the posted action is discarded by postIfCurrent.
						if (cancelled || inFlightPromise != promise) {
							postIfCurrent(promise, () -> resolveInFlightCancelled());
							return;
						}
						if (StringUtils.isEmpty(s)) {
							postIfCurrent(promise, () -> resolveInFlightFailure("人脸认证初始化失败"));
							return;
						}
						startVolcanoCert(context, entity);
					}
				}
			);
		} catch (Exception e) {
			resolveInFlightFailure("人脸认证初始化失败");
		}
	}

	private void startVolcanoCert(Context context, HsOCREntity entity) {
		// Captures the promise of this run, so each later callback can only resolve this run; if
		// the field is already null, postIfCurrent ignores everything.
		final Promise run = inFlightPromise;
		try {
			CertConfigV2 certConfigV2 = new CertConfigV2(true, 1, false);
			BytedFaceLiveManager.getInstance().startFaceCert(context, certConfigV2, entity.getBytedToken(), entity.getClientConfig(), new SDKCallBack.ResultCallback() {
				@Override
				public void onResultFinish(int result, String msg, JSONObject obj) {
					if (cancelled) {
						postIfCurrent(run, () -> resolveInFlightCancelled());
						return;
					}
					// Outcome mapping: result 0 gives sdkDone. Result 1, or a message containing
					// 取消, gives cancelled. Any other result gives failReason, using msg or the
					// default text. For example, result 2 with an empty msg resolves failReason
					// 人脸验证失败。.
					if (result == 0) {
						postIfCurrent(run, () -> resolveInFlightSdkDone());
					} else {
						postIfCurrent(run, () ->{
							if (result == 1 || (msg != null && msg.contains("取消"))){
								resolveInFlightCancelled();
							}else {
								resolveInFlightFailure( StringUtils.isEmpty(msg)?"人脸验证失败。":msg);
							}
						});
					}
				}
			});
		} catch (Exception e) {
			postIfCurrent(run, () -> resolveInFlightFailure("人脸认证启动失败"));
		}
	}

	@Override
	public void cancelFaceVerify() {
		// resolveInFlightCancelled clears all state, cancelled included, and does nothing when no
		// run is active. An SDK callback that arrives later is then dropped by postIfCurrent,
		// because its promise is no longer current.
		cancelled = true;
		// 不等 SDK 回调，立刻以"取消"语义 resolve 给 RN。
		resolveInFlightCancelled();
	}

	// -------- internal helpers --------

	private Context resolveContext() {
		return getReactApplicationContext();
	}

	/**
	 * Runs before each in-flight resolution, so a new open call made from the resolved promise's
	 * handler is accepted.
	 */
	private void resetState() {
		inFlight = false;
		cancelled = false;
		inFlightPromise = null;
	}

	/**
	 * Synchronizes on the module, the same monitor the resolveInFlight* methods use, so the
	 * identity check and the resolution cannot interleave with a cancel. A null run is never
	 * executed.
	 */
	private void postIfCurrent(Promise run, Runnable action) {
		mainHandler.post(() -> {
			synchronized (this) {
				if (run != null && inFlightPromise == run) action.run();
			}
		});
	}

	/**
	 * Resolves the caller's own promise without touching in-flight state; used for calls that
	 * never became the current run.
	 */
	private void resolveCancelled(Promise promise) {
		WritableMap map = Arguments.createMap();
		map.putBoolean("cancelled", true);
		promise.resolve(map);
	}

	private void resolveFailure(Promise promise, String reason) {
		WritableMap map = Arguments.createMap();
		map.putString("failReason", reason != null ? reason : "人脸验证失败。");
		promise.resolve(map);
	}

	/**
	 * Reads and clears the promise under the lock. A null promise means the run was already
	 * settled, so a second resolution is a no-op and each in-flight promise resolves at most once
	 * through these helpers.
	 */
	private synchronized void resolveInFlightCancelled() {
		Promise p = inFlightPromise;
		resetState();
		if (p == null) return;
		WritableMap map = Arguments.createMap();
		map.putBoolean("cancelled", true);
		p.resolve(map);
	}

	private synchronized void resolveInFlightSdkDone() {
		Promise p = inFlightPromise;
		resetState();
		if (p == null) return;
		WritableMap map = Arguments.createMap();
		map.putBoolean("sdkDone", true);
		p.resolve(map);
	}

	private synchronized void resolveInFlightFailure(String reason) {
		Promise p = inFlightPromise;
		resetState();
		if (p == null) return;
		WritableMap map = Arguments.createMap();
		map.putString("failReason", reason != null ? reason : "人脸验证失败。");
		p.resolve(map);
	}
}
