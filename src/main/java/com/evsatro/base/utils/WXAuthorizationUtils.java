/*
 * Wraps the WeChat open SDK to request a login authorization and hand the returned code to a
 * listener. getInstance lazily builds one shared instance whose IWXAPI is bound to the configured
 * app id. Callers register a listener with setWXResultCallBack, call doAuthorizing, and must route
 * the SDK's response into onResp, which forwards the code on success. Instance and listener stay
 * in static fields until removeLoginResultCallback clears both.
 */
package com.evsatro.base.utils;

import android.app.Activity;
import android.content.Context;

import com.evsatro.core.utils.toast.Toaster;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * <p>微信工具类</p>
 */
public class WXAuthorizationUtils {
    // 微信WXAuthorizationUtils实例
    private static WXAuthorizationUtils wxAuthorization;
    /**
     * Static, so setting it on any instance replaces the one listener seen by every onResp call.
     */
    private static WXLoginResultCallBack wxLoginResultCallBack;
    // appId
    private static final String APP_ID = ConstantsTagUtils.WX_APP_ID;
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    public WXAuthorizationUtils(Activity context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
    }

    public WXAuthorizationUtils(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
    }

    // 获取WXAuthorizationUtils实例
    public static WXAuthorizationUtils getInstance(Activity context) {
        // Only the first call uses its context; later calls get the existing instance even when
        // they pass a different activity.
        if (wxAuthorization == null) {
            wxAuthorization = new WXAuthorizationUtils(context);
        }
        return wxAuthorization;
    }

    // 获取WXAuthorizationUtils实例
    public static WXAuthorizationUtils getInstance(Context context) {
        if (wxAuthorization == null) {
            wxAuthorization = new WXAuthorizationUtils(context);
        }
        return wxAuthorization;
    }

    public void setWXResultCallBack(WXLoginResultCallBack wxLoginResultCallBack) {
        WXAuthorizationUtils.wxLoginResultCallBack = wxLoginResultCallBack;
    }

    /**
     * 移除登录结果回调
     **/
    public static void removeLoginResultCallback() {
        // Clearing the instance as well means the next getInstance creates a fresh IWXAPI from its
        // own context.
        if (wxLoginResultCallBack != null) {
            wxLoginResultCallBack = null;
        }
        if (wxAuthorization != null) {
            wxAuthorization = null;
        }
    }

    /**
     * 授权微信
     */
    public void doAuthorizing() {
        if (api != null) {
            if (api.isWXAppInstalled()) {
                // SendAuth 是一个用于获取用户登录凭证的结构
                SendAuth.Req req = new SendAuth.Req();
                // 应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                req.scope = "snsapi_userinfo";
                // 用于保持请求和回调的状态，授权请求后原样带回给第三方。
                req.state = "wx_getAuthorization";
                // No result is returned here; the response arrives later and reaches the listener
                // only if it is passed to onResp.
                api.sendReq(req);
            } else {
                Toaster.show("检测到手机未安装微信，请先下载微信");
            }
        }
    }

    /**
     * 检测手机是否安装微信
     *
     * @return true 为已经安装微信 false 为未安装微信
     */
    public boolean haveWx() {
        if (api != null) {
            if (api.isWXAppInstalled()) {
                return true;
            } else {
                Toaster.show("检测到手机未安装微信，请先下载微信");
                return false;
            }
        }
        // With no API object this reports true and shows no toast.
        return true;
    }

    /**
     * 授权结果回调
     */
    public void onResp(BaseResp resp) {
        // Codes other than the three below are ignored, and the listener hears only about success.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                String code = ((SendAuth.Resp) resp).code;
                if (WXAuthorizationUtils.wxLoginResultCallBack != null) {
                    WXAuthorizationUtils.wxLoginResultCallBack.onSuccess(code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toaster.show("已取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toaster.show("拒绝微信授权");
                break;
        }
    }

    public interface WXLoginResultCallBack {
        void onSuccess(String code);
    }
}
