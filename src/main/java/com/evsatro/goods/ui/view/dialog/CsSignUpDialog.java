/*
 * Shows a bottom, non-cancelable progress dialog while it finds out how an item's account should
 * be signed in, then hands the outcome to OnCsSignUpDialogListener. A timer ticking every 100 ms
 * advances a fake progress bar that slows over time, and fires onCsSignUpTimeOut after about 130
 * s. Three seconds after creation, getThirdShotType is called. Depending on the returned type, the
 * dialog either passes control straight to the listener or starts a task and polls
 * xiaoSuanAuthResultV2 or queryScriptTaskStatus until a final state. Network callbacks return
 * early once the dialog is no longer showing, and the tick cancels the timer itself in that case.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.ScriptTaskEntity;
import com.evsatro.res.progress.PZProgressBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class CsSignUpDialog extends Dialog implements ITimerListener {
    private TextView cs_sign_up_progress_text;
    private PZProgressBar cs_sign_up_progress;
    private Activity context;
    private OnCsSignUpDialogListener listener;
    private String goodsNo;
    /**
     * Hint text taken from the shot-type response, passed on with onCsSignUpSmsCode; it is empty
     * when the response has none.
     */
    private String verifyCodeTip = "";
    /**
     * Caller-supplied request fields. The shot-type request copies gameId, goodsCatalogueId and
     * single1 to single3 from it, and the SDK branch reads gameAccount and gameSecret from it.
     */
    private Map<String, Object> action;
    /**
     * While true, ticks leave mCount and the bar alone, so pausing pushes the timeout back.
     */
    private boolean isPaused = false;
    /**
     * Both the number of ticks before timing out and the progress bar maximum.
     */
    private int max = 1300;
    private Timer mTimer = null;
    private int mCount;
    /**
     * Hosted in the layout and handed to the listener in the XIAOSUAN_SDK case.
     */
    private WebView cs_sign_up_web;

    public CsSignUpDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Must be called before the dialog is shown: onTimer posts through this activity, and the
     * delayed shot-type request reads goodsNo and action.
     */
    public void setData(Activity context, String goodsNo, Map<String, Object> action) {
        this.context = context;
        this.goodsNo = goodsNo;
        this.action = action;
    }

    private void initTimer() {
        mCount = max;
        mTimer = new Timer();
        BaseTimerTask mTimerTask = new BaseTimerTask(this);
        // Ticks start at once and repeat every 100 ms, so the 1301 ticks before mCount goes below
        // zero span about 130 s.
        mTimer.schedule(mTimerTask, 0, 100);
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    @Override
    public void onTimer() {
        context.runOnUiThread(() -> {
            // Checked on the UI thread. Once the dialog is gone the timer cancels itself, which
            // also ends ticking after the "8" and "-1" results that dismiss without cancelling.
            if (!isShowing()) {
                close();
                return;
            }
            // A paused tick still passes the showing check above, but changes nothing else.
            if (!isPaused) {
                mCount--;
                // temp is the number of ticks so far, 1 to 1301. The curve rises fast and then
                // slows: temp 200 gives 360, temp 600 gives 720 + 180 = 900, temp 1300 gives 1080
                // + 150 = 1230. The bar therefore never reaches max.
                int temp = max - mCount;
                double value;
                if (temp <= 400) {
                    value = 1.8 * temp;
                } else if (temp > 400 && temp <= 800) {
                    value = 720 + (temp - 400) * 0.9;
                } else {
                    value = 1080 + (temp - 800) * 0.3;
                }
                int progress = (int) value;
                // The percentage is taken from the truncated progress: 900 / 1300 gives 69%, and
                // the final 1230 gives 94%.
                int percent = (int) (progress / (double) max * 100);
                cs_sign_up_progress_text.setText(percent + "%");
                cs_sign_up_progress.setProgress(progress <= 0 ? 0 : progress);
                // Timeout: the listener is told first, then the timer is stopped and the dialog
                // dismissed.
                if (mCount < 0) {
                    if (listener != null) {
                        listener.onCsSignUpTimeOut(goodsNo);
                    }
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = null;
                    this.dismiss();
                }
            }
        });
    }

    private void close() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cs_sign_up);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);

        cs_sign_up_progress_text = findViewById(R.id.cs_sign_up_progress_text);
        cs_sign_up_progress = findViewById(R.id.cs_sign_up_progress);
        cs_sign_up_progress.setMax(max);
        cs_sign_up_web = findViewById(R.id.cs_sign_up_web);
        initTimer();
        // The Handler is made on the thread running onCreate, the UI thread, so the request starts
        // there three seconds after the dialog is created.
        new Handler().postDelayed(this::checkShotType, 3000);
    }

    /**
     * 获取上号方式
     */
    private void checkShotType() {
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsNo);
        action.put("gameId", this.action.get("gameId"));
        action.put("goodsCatalogueId", this.action.get("goodsCatalogueId"));
        // The single fields are copied only when the caller supplied them.
        if (this.action.containsKey("single1")) {
            action.put("single1", this.action.get("single1"));
        }
        if (this.action.containsKey("single2")) {
            action.put("single2", this.action.get("single2"));
        }
        if (this.action.containsKey("single3")) {
            action.put("single3", this.action.get("single3"));
        }
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .getThirdShotType(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity response) {
                        // Results that arrive after a dismissal or timeout are dropped.
                        if (!isShowing()) return;
                        // A shutdown flag takes priority over the shot type.
                        if (response.isShutdown()) {
                            if (listener != null)
                                listener.onCsSignUpShutdown(goodsNo);
                        } else {
                            switch (response.getThirdShotType()) {
                                case "PANZHI_QR_CODE":
                                    if (listener != null)
                                        listener.onCsSignUpPanZhiQrCode(goodsNo);
                                    break;
                                case "XIAOSUAN_SMS_CODE":
                                // Both types store the hint and start the task. taskStart then
                                // picks the polling method by type.
                                case "SCRIPT_SHOT":
                                    verifyCodeTip = StringUtils.isEmpty(response.getVerifyCodeTip()) ? "" : response.getVerifyCodeTip();
                                    taskStart(response.getThirdShotType());
                                    break;
                                case "XIAOSUAN_SDK":
                                    // The account and secret come from the caller's action map and
                                    // are converted with toString.
                                    listener.onSDKStartVerify(goodsNo,cs_sign_up_web,response,CsSignUpDialog.this.action.get("gameAccount").toString(),CsSignUpDialog.this.action.get("gameSecret").toString());
                                    break;
                                case "PANZHI_SMS_CODE":
                                // These types start nothing, so the dialog stays up until the
                                // timer times it out.
                                case "XIAOSUAN_QR_CODE":
                                    break;
                                default:
                                    // Unlisted types go to onNone without dismissing the dialog.
                                    if (listener != null) {
                                        listener.onNone(goodsNo);
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the listener moves on to the next step; the dialog is not
                        // dismissed here.
                        if (!isShowing()) return;
                        if (listener != null) {
                            listener.onCsSignUpNext(goodsNo);
                        }
                    }
                });
    }

    private void taskStart(String shotType) {
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsNo);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .taskStart(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity response) {
                        if (!isShowing()) return;
                        // The task has been started. The shot type decides which status endpoint
                        // is polled next.
                        switch (shotType) {
                            case "SCRIPT_SHOT":
                                queryScriptTaskStatus();
                                break;
                            case "XIAOSUAN_SMS_CODE":
                                xiaosuanAuthResult();
                                break;
                            default:
                                dismiss();
                                if (listener != null) {
                                    listener.onCsSignUpNext(goodsNo);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isShowing()) return;
                        // Dismissal comes before the listener call, as on the success path, and
                        // the error then goes on to the base observer's own handling.
                        dismiss();
                        if (listener != null) {
                            listener.onCsSignUpNext(goodsNo);
                        }
                        super.onError(e);
                    }
                });
    }


    /**
     * 轮询上号结果
     */
    private void xiaosuanAuthResult() {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .xiaoSuanAuthResultV2(goodsNo)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity responseEntity) {
                        if (!isShowing()) return;
                        // 6, 8, 2 and -1 are final codes that dismiss the dialog. Paths that do
                        // not cancel the timer rely on onTimer cancelling it once the dialog is no
                        // longer showing.
                        switch (responseEntity.getCode()) {
                            case "6":
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                mTimer = null;
                                dismiss();
                                if (listener != null) {
                                    listener.onCsSignUpNext(goodsNo);
                                }
                                break;
                            case "8": //失败
                                Loading.stopLoading();
                                Toaster.show("上号失败");
                                dismiss();
                                break;
                            case "2": //短信码
                                dismiss();
                                if (listener != null) {
                                    listener.onCsSignUpSmsCode(goodsNo, verifyCodeTip);
                                }
                                break;
                            case "-1": //密码错误
                                Loading.stopLoading();
                                Toaster.show("密码错误");
                                dismiss();
                                break;
                            default:
                                // Any other code polls again after 5 s. Polling only ends on a
                                // final code, a dismissal or the timeout.
                                new Handler().postDelayed(() -> xiaosuanAuthResult(), 5000);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isShowing()) return;
                        // Errors are retried on the same 5 s schedule as unfinished codes.
                        new Handler().postDelayed(() -> xiaosuanAuthResult(), 5000);
                    }
                });
    }


    /**
     * 剧本轮询
     */
    private void queryScriptTaskStatus() {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .queryScriptTaskStatus(goodsNo)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ScriptTaskEntity>() {
                    @Override
                    public void onResult(ScriptTaskEntity responseEntity) {
                        if (!isShowing()) return;
                        switch (responseEntity.getStatus()) {
                            // Polls again every 2 s, but only while the dialog is still showing.
                            case "LOADING":
                                new Handler().postDelayed(() -> {
                                    if (isShowing())
                                        queryScriptTaskStatus();
                                }, 2000);
                                break;
                            case "AUTH_WAIT":
                            case "AUTH_REFRESH":
                                // A status the listener must handle: the timer is stopped and the
                                // status entity is passed on with onScriptShot.
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                mTimer = null;
                                dismiss();
                                if (listener != null) {
                                    listener.onScriptShot(goodsNo, responseEntity);
                                }
                                break;
                            default:
                                // Any other status dismisses the dialog and moves on, but only
                                // when a listener is set.
                                if (listener != null) {
                                    dismiss();
                                    listener.onCsSignUpNext(goodsNo);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other callbacks, this one does not check isShowing or dismiss
                        // before calling the listener.
                        if (listener != null) {
                            listener.onCsSignUpNext(goodsNo);
                        }
                    }
                });
    }


    public void setListener(OnCsSignUpDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback gets the goodsNo passed to setData. onCsSignUpNext is reached from several
     * paths: request errors, code 6, unhandled script statuses and task-start outcomes.
     */
    public interface OnCsSignUpDialogListener {
        void onCsSignUpTimeOut(String goodsNo);

        void onCsSignUpNext(String goodsNo);

        void onCsSignUpShutdown(String goodsNo);

        void onCsSignUpSmsCode(String goodsNo, String verifyCodeTip);

        void onCsSignUpPanZhiQrCode(String goodsNo);

        void onSDKStartVerify(String goodsNo,WebView webView,CommonEntity entity,String username,String password);

        void onScriptShot(String goodsNo, ScriptTaskEntity scriptTaskEntity);

        void onNone(String goodsNo);
    }
}
