/*
 * Turns each response of an RxJava stream into either a call to the subclass's onResult or one
 * shared error path. onNext reads the response's string code: success hands the result to
 * onResult, not-logged-in calls unLogin, and any other code, or a null one, is wrapped in a
 * ResponseThrowable and passed to onError. onError stops the loading indicator, sends 401 to
 * unLogin, reports unknown and parse errors, stays silent for 4000 and otherwise toasts the
 * message. unLogin wipes stored preferences, the token and the IM session, then starts over at the
 * launch route.
 */
package com.evsatro.base.http;

import android.util.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.im.ImUtils;
import com.evsatro.base.logservice.LogServiceProxy;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.utils.AuthTokenHelper;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.core.http.ExceptionHandle;
import com.evsatro.core.http.NetworkUtil;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

public abstract class ApiDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Runs before any branch, so the indicator closes even on the 401 and 4000 early returns.
        Loading.stopLoading();
        //处理异常逻辑
        if (e instanceof ResponseThrowable) {
            ResponseThrowable text = ((ResponseThrowable) e);
            // A 401 skips the report and the toast below; unLogin shows its own message.
            if (text.code == 401) {
                unLogin();
                return;
            }
            // UNKNOWN and PARSE_ERROR are reported to the log service and then still reach the
            // toast below.
            if (text.code == ExceptionHandle.ERROR.UNKNOWN || text.code == ExceptionHandle.ERROR.PARSE_ERROR) {
                reportParseExceptionLog(text.code, this + "\n" + e);
            }

            // onNext turns BARGAIN_IM_REPETITION into 4000, so returning here means that server
            // message is never shown.
            if (text.code == 4000) {
                return;
            }

            Toaster.showShort(((ResponseThrowable) e).message);
        } else {
            Toaster.showShort("网络异常，请检查网络连接后重试！");
        }
    }

    public abstract void onResult(T t);

    @Override
    public void onComplete() {

    }

    /**
     * Codes matched against BaseResponse.getCode() in onNext; any string not listed here falls to
     * the default branch and ends as a toast.
     */
    public static final class CodeRule {
        /**
         * 通用
         */
        static final String CODE_SUCCESS = "SUCCESS"; //成功

        /*
         * 通用错误码
         *
         * */
        static final String CODE_NOT_LOGGED_IN = "NOT_LOGGED_IN"; //没有登录

        /*
         * 业务错误码
         * */
        static final String BARGAIN_IM_REPETITION = "BARGAIN_IM_REPETITION";
    }


    @Override
    public void onStart() {
        super.onStart();
        // Without a network only onComplete is called, which is empty here; the observer is not
        // disposed, so the request still proceeds.
        if (!NetworkUtil.isNetworkAvailable(Utils.getContext())) {
            MLog.d("无网络，读取缓存数据");
            onComplete();
        }
    }


    public static void unLogin() {
        unLogin(true);
    }

    public static void unLogin(boolean toast) {
        Loading.stopLoading();
        if (toast) {
            Toaster.showShort("登录失效，请重新登录");
        }
        TDHelper.logout();
        SPUtils.getInstance().clear();
        AuthTokenHelper.removeToken();
        // Must follow clear() above, which would otherwise leave these two keys unset.
        SPUtils.getInstance().put("PRIVACY_POLICY", true);
        SPUtils.getInstance().put("SHOW_GUIDE", false);
        ImUtils.logout();
        AppManager.getAppManager().finishAllActivity();
        ARouter.getInstance().build("/launch/Launch").navigation();
    }


    @Override
    public void onNext(Object object) {
        // Every item must be a BaseResponse; the cast fails otherwise.
        BaseResponse baseResponse = (BaseResponse) object;
        if (baseResponse.getCode() == null) {
            // A missing code becomes error 5000, which has no special case in onError and so ends
            // in the generic network toast.
            ResponseThrowable responseThrowable = new ResponseThrowable(new Throwable(), 5000);
            responseThrowable.message = "网络异常，请检查网络连接后重试！";
            onError(responseThrowable);
            return;
        }
        switch (baseResponse.getCode()) {
            case CodeRule.CODE_SUCCESS:
                onResult((T) baseResponse.getResult());
                break;
            case CodeRule.CODE_NOT_LOGGED_IN:
                unLogin();
                break;

            case CodeRule.BARGAIN_IM_REPETITION: // code 4000 is handled silently in onError
                ResponseThrowable responseThrowable = new ResponseThrowable(new Throwable(), 4000);
                responseThrowable.message = baseResponse.getInfo();
                onError(responseThrowable);
                break;
            default:
                // Unlisted codes carry the server's info text into onError as 5000, which then
                // toasts that text.
                ResponseThrowable unhandledCodeThrowable = new ResponseThrowable(new Throwable(), 5000);
                unhandledCodeThrowable.message = baseResponse.getInfo();
                onError(unhandledCodeThrowable);
        }

    }


    public static void reportParseExceptionLog(int eventCode, String errorInfo) {
        // The code is sent as a string; since this method is public and static, other callers can
        // send the same report.
        Map eventValue = new ArrayMap();
        eventValue.put("event", "httpError");
        eventValue.put("eventCode", eventCode + "");
        eventValue.put("errorInfo", errorInfo);
        LogServiceProxy.getInstance().send(eventValue);
    }

}
