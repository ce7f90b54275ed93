/*
 * Collects an SMS verification code in a bottom-anchored dialog, submits it with the goods request
 * id, and then polls the server for the result while a ReleaseLoading overlay is shown. setData
 * must be called before show() to provide the activity and request id. After a successful submit,
 * the first result check runs 10 s later and unrecognised codes re-check every 5 s. The listener's
 * onSmsCodeCommitSuccess is called only for result "6" or when the overlay reports a timeout.
 * Codes "-1" and "8", and polling errors, close the dialog without calling the listener.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;

import java.util.HashMap;
import java.util.Map;

public class ReleaseGoodsSmsCodeDialog extends Dialog implements View.OnClickListener, ReleaseLoading.ReleaseLoadingListener {
    /**
     * This is the Activity passed to setData; it is used for the loading indicator, lifecycle
     * binding and the overlay.
     */
    private Activity context;
    private TextView dialog_release_goods_sms_code_mobile;
    private EditText dialog_release_goods_sms_code_et;
    private TextView dialog_release_goods_sms_code_btn;
    private TextView dialog_release_goods_sms_code_error;
    private String mobile;

    private String goodsRequestId;

    /**
     * It is reset to false on every successful submit, and the default polling branch schedules
     * another check only while it is false.
     */
    private boolean isOutTime = false;
    private ReleaseLoading releaseLoading;
    private OnReleaseGoodsSmsCodeDialogListener listener;

    public ReleaseGoodsSmsCodeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    public void setData(Activity activity, String mobile, String goodsRequestId) {
        this.context = activity;
        // An 11-character number keeps its first three and last four characters, so "13812345678"
        // becomes "138****5678". Any other length is stored unchanged.
        if (mobile.length() == 11) {
            this.mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        } else {
            this.mobile = mobile;
        }
        this.goodsRequestId = goodsRequestId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release_goods_sms_code);

        // Back presses and outside taps are ignored, so the close icon is the only manual exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);

        dialog_release_goods_sms_code_mobile = findViewById(R.id.dialog_release_goods_sms_code_mobile);

        dialog_release_goods_sms_code_et = findViewById(R.id.dialog_release_goods_sms_code_et);
        dialog_release_goods_sms_code_btn = findViewById(R.id.dialog_release_goods_sms_code_btn);
        dialog_release_goods_sms_code_btn.setOnClickListener(this);
        dialog_release_goods_sms_code_error = findViewById(R.id.dialog_release_goods_sms_code_error);
        findViewById(R.id.dialog_release_goods_sms_code_close).setOnClickListener(v -> {
            // Calling cancel() after dismiss() still delivers the cancel callback to any cancel
            // listener the caller registered.
            dismiss();
            cancel();
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_release_goods_sms_code_btn) {
            String smsCode = dialog_release_goods_sms_code_et.getText().toString();
            // An empty field shows a toast, and no request is sent.
            if (StringUtils.isEmpty(smsCode)) {
                Toaster.show("请输入验证码");
                return;
            }
            xiaoSuanSmsCodeCommit(smsCode);
        }
    }

    private void xiaoSuanSmsCodeCommit(String smsCode) {
        Loading.showLoading(context);
        // Disabling the button blocks duplicate submissions until the request returns.
        dialog_release_goods_sms_code_btn.setEnabled(false);

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("goodsRequestId", goodsRequestId);
        requestBody.put("verifyCode", smsCode);

        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest();
        commonRequest.setAction(requestBody);

        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .xiaoSuanCodeCommit(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        Loading.stopLoading();
                        dialog_release_goods_sms_code_btn.setEnabled(true);
                        isOutTime = false;
                        // The first result check runs 10 s after the code is accepted, and the
                        // overlay is shown on top in the meantime.
                        new Handler().postDelayed(() -> {
                            xiaosuanAuthResult();
                        }, 10000);
                        releaseLoading = new ReleaseLoading(context);
                        releaseLoading.setActivity(context);
                        // The listener is set to this dialog, so ReleaseLoading can call
                        // onTimeOut.
                        releaseLoading.setListener(ReleaseGoodsSmsCodeDialog.this);
                        releaseLoading.show();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Re-enabling the button lets the user correct the code and submit again.
                        dialog_release_goods_sms_code_btn.setEnabled(true);
                        super.onError(t);
                    }
                });
    }

    /**
     * Each check either ends the flow, reports a bad code, or schedules another check 5 s later.
     */
    private void xiaosuanAuthResult() {
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .xiaoSuanAuthResult(goodsRequestId)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        // Results that arrive after the dialog closed are ignored.
                        if (!isShowing()) {
                            return;
                        }
                        switch (result.getCode()) {
                            // For a wrong or expired code, the overlay is removed and polling
                            // stops, while the dialog stays open with the error message so the
                            // user can submit again.
                            case "2": {
                                if (releaseLoading != null) {
                                    releaseLoading.cancel();
                                }
                                releaseLoading = null;
                                Toaster.show("验证码错误或已过期，请重新填写");

                                dialog_release_goods_sms_code_error.setText("验证码错误或已过期，请重新填写");
                                dialog_release_goods_sms_code_error.setVisibility(View.VISIBLE);
                                break;
                            }
                            // On success, both dialogs close and the listener receives the request
                            // id.
                            case "6": {
                                dismissReleaseLoading();
                                dismiss();
                                if (listener != null) {
                                    listener.onSmsCodeCommitSuccess(goodsRequestId);
                                }
                                break;
                            }
                            // 密码错误
                            case "-1":
                                Loading.stopLoading();
                                dismissReleaseLoading();
                                Toaster.show("密码错误");
                                dismiss();
                                break;
                            // 上号失败
                            case "8":
                                Loading.stopLoading();
                                dismissReleaseLoading();
                                Toaster.show("上号失败");
                                dismiss();
                                break;
                            // For any other code, the same check runs again after 5 s, for as long
                            // as isOutTime is false.
                            default: {
                                if (!isOutTime) {
                                    new Handler().postDelayed(() -> {
                                        xiaosuanAuthResult();
                                    }, 5000);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // If the dialog is still open, a failed check tears down the loading
                        // indicator, the overlay and this dialog before the base observer handles
                        // the error.
                        if (!isShowing()) {
                            return;
                        }
                        Loading.stopLoading();
                        dismissReleaseLoading();
                        dismiss();
                        super.onError(t);
                    }
                });
    }

    /**
     * Clearing the reference makes repeated calls harmless and prevents later branches from acting
     * on an overlay that was already dismissed.
     */
    private void dismissReleaseLoading() {
        if (releaseLoading != null) {
            releaseLoading.dismiss();
            releaseLoading = null;
        }
    }

    /**
     * The overlay's timeout closes this dialog and reports the request to the listener in the same
     * way as result "6".
     */
    @Override
    public void onTimeOut() {
        dismiss();
        if (listener != null) {
            listener.onSmsCodeCommitSuccess(goodsRequestId);
        }
    }

    public void setListener(OnReleaseGoodsSmsCodeDialogListener listener) {
        this.listener = listener;
    }

    public interface OnReleaseGoodsSmsCodeDialogListener {
        void onSmsCodeCommitSuccess(String goodsRequestId);
    }
}
