/*
 * Launches a WeChat Open SDK payment and passes its result back to a callback supplied by the
 * caller. One shared instance is created by init and fetched with getInstance. doPay checks the
 * WeChat app, parses the JSON payment parameters into a PayReq and sends it. onResp, which is
 * given the SDK response by other code, maps the response code to a callback method. The callback
 * is held from doPay until onResp, so a second doPay before the response replaces the first
 * caller's callback.
 */
package com.evsatro.core.pay.wx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 *
 */
public class WXPay {

    /**
     * 微信支付结果回调
     */
    public interface WXPayResultCallBack {
        void onSuccess();
        void onError(int errorCode);
        void onCancel();
    }

    /** 未安装微信或微信版本过低 */
    public static final int NO_OR_LOW_WX = 1;

    /** 支付参数异常 */
    public static final int ERROR_PAY_PARAM = 2;

    /** 支付失败 */
    public static final int ERROR_PAY = 3;

    @SuppressLint("StaticFieldLeak")
    private static WXPay mWXPay;
    private IWXAPI mWXApi;

    private WXPayResultCallBack mCallback;
    private String mPayParam;

    /**
     * Only the first call creates the instance, and later calls with another context or appId are
     * ignored. getInstance returns null until this has run.
     */
    public static void init(Context context, String appId) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, appId);
        }
    }

    /**
     * 初始化微信支付
     *
     * @param appId     微信开发平台应用ID
     */
    public WXPay(Context context, String appId) {
        mWXApi = WXAPIFactory.createWXAPI(context, appId, false);
        mWXApi.registerApp(appId);
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * 开始支付
     *
     * @param payParam 具体参见微信支付文档
     * @param callback 每次请求重新传入
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        // 初始化支付参数
        mPayParam = payParam;
        // 初始化回调函数，在支付完成后触发
        mCallback = callback;

        // When the check fails, the callback gets NO_OR_LOW_WX and the parameters are never
        // parsed.
        if (check()) {
            JSONObject json;
            try {
                json = new JSONObject(mPayParam);
            } catch (JSONException e) {
                e.printStackTrace();
                if (mCallback != null) {
                    mCallback.onError(ERROR_PAY_PARAM);
                }
                return;
            }

            // optString returns an empty string for a missing key, so an absent field and an empty
            // one both lead to ERROR_PAY_PARAM, and nothing is sent.
            if (TextUtils.isEmpty(json.optString("appid"))
                    || TextUtils.isEmpty(json.optString("mch_id"))
                    || TextUtils.isEmpty(json.optString("prepay_id"))
                    || TextUtils.isEmpty(json.optString("package"))
                    || TextUtils.isEmpty(json.optString("nonce_str"))
                    || TextUtils.isEmpty(json.optString("timestamp"))
                    || TextUtils.isEmpty(json.optString("sign"))) {
                if (mCallback != null) {
                    mCallback.onError(ERROR_PAY_PARAM);
                }
                return;
            }

            PayReq payReq = new PayReq();
            payReq.appId = json.optString("appid");
            payReq.partnerId = json.optString("mch_id");
            payReq.prepayId = json.optString("prepay_id");
            payReq.packageValue = json.optString("package");
            payReq.nonceStr = json.optString("nonce_str");
            payReq.timeStamp = json.optString("timestamp");
            payReq.sign = json.optString("sign");
            // sendReq does not report the payment result here; it arrives later through onResp.
            mWXApi.sendReq(payReq);
        } else {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
        }
    }

    /**
     * 支付回调
     */
    public void onResp(BaseResp baseResp) {
        // With no pending callback (none was given, or it has already been answered), the response
        // is dropped.
        if (mCallback == null) {
            return;
        }

        // Code 0 means success, -1 means error and -2 means cancel. Any other code invokes
        // nothing, but the callback is still cleared below.
        if (baseResp.errCode == 0) {
            mCallback.onSuccess();
        } else if (baseResp.errCode == -1) {
            mCallback.onError(ERROR_PAY);
        } else if (baseResp.errCode == -2) {
            mCallback.onCancel();
        }

        // Clearing the callback means each doPay callback is answered at most once.
        mCallback = null;
    }

    // 已安装微信且支持的 API 版本足够支付
    private boolean check() {
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= 570425345;
    }

}
