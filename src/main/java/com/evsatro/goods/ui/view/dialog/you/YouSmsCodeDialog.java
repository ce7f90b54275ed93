/*
 * Shows a bottom-anchored, non-cancelable sheet that collects an SMS verification code and submits
 * it for a listing identified by goodsNo. setData must run first, since onCreate uses the stored
 * Activity and masked mobile. Submitting shows a loading indicator, waits 3000 ms, then posts
 * goodsNo and the code to youCodeCommit. Success, failure and user deferral all dismiss the dialog
 * and call the single listener method youSmsCodeCommit with goodsNo, so callers cannot tell the
 * outcomes apart.
 */
package com.evsatro.goods.ui.view.dialog.you;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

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
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import java.util.HashMap;
import java.util.Map;

public class YouSmsCodeDialog extends Dialog {


    private OnSmsCodeDialogListener listener;
    private String                  mobile;
    private TextView                dialog_sms_code_mobile;
    private EditText dialog_sms_code_et;
    private Activity context;
    private String   goodsNo;

    public YouSmsCodeDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Null or empty mobile becomes ""; an 11-character one keeps its first 3 and last 4
     * characters, e.g. "13812345678" becomes "138****5678".
     */
    public void setData(Activity context, String goodsNo, String mobile) {
        this.context = context;
        this.goodsNo = goodsNo;
        if (StringUtils.isNotEmpty(mobile)) {
            if (mobile.length() == 11) {
                this.mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
            } else {
                this.mobile = mobile;
            }
        } else {
            this.mobile = "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sms_code);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        dialog_sms_code_mobile = findViewById(R.id.dialog_sms_code_mobile);
        setMobileText();

        dialog_sms_code_et = findViewById(R.id.dialog_sms_code_et);

        // Deferring needs confirmation, then dismisses and reports through the same callback used
        // after a submit.
        findViewById(R.id.dialog_sms_code_next).setOnClickListener(v ->
                new DoubleButtonDialogBuilder(context)
                        .title("稍后上号")
                        .message("您的发布信息将保存在个人中心-待发布中")
                        .sureText("确认")
                        .setSureOnClickListener(view -> {
                            dismiss();
                            if (listener != null)
                                listener.youSmsCodeCommit(goodsNo);
                        })
                        .cancelText("取消")
                        .build()
                        .show());

        findViewById(R.id.dialog_sms_code_auth).setOnClickListener(v -> {
            String smsCode = dialog_sms_code_et.getText().toString();
            // An empty input only toasts; nothing is sent.
            if (StringUtils.isEmpty(smsCode)) {
                Toaster.show("请输入验证码");
            } else {
                Loading.showLoading(context);
                // The request starts 3000 ms after the tap, with the loading indicator already
                // showing.
                new Handler().postDelayed(() -> youSmsCodeCommit(smsCode), 3000);

            }
        });
    }

    private void youSmsCodeCommit(String smsCode) {
        // Called again here even though the click handler already showed the indicator before the
        // delay.
        Loading.showLoading(context);
        Map<String, Object> dataMap = new HashMap<>();
        // The server receives goodsNo and smsCode wrapped as the CommonRequest action.
        dataMap.put("goodsNo", goodsNo);
        dataMap.put("smsCode", smsCode);
        CommonRequest<Map<String,Object>> request = new CommonRequest<>();
        request.setAction(dataMap);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .youCodeCommit(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        // If the dialog was dismissed meanwhile, the result is ignored and the
                        // listener is not called.
                        if (isShowing()) {
                            Loading.stopLoading();
                            dismiss();
                            if (listener != null)
                                listener.youSmsCodeCommit(goodsNo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure still dismisses and notifies the listener, then super.onError
                        // applies the base observer's error handling.
                        if (!isShowing()) return;
                        dismiss();
                        if (listener != null)
                            listener.youSmsCodeCommit(goodsNo);
                        super.onError(e);
                    }
                });
    }

    private void setMobileText() {
        try {
            // With an empty mobile the text view keeps whatever text the layout defines.
            if (StringUtils.isNotEmpty(mobile)) {
                String title =
                        "监测到异地登录，需要提供短信验证码。已发送至绑定手机号" +
                                mobile +
                                "，请注意查收。";
                // The span covers exactly the mobile's characters inside the sentence.
                int start = title.indexOf(mobile);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(title);
                if (!StringUtils.isEmpty(mobile)) {
                    ClickableSpan mobileStr = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.colorE60F0F));
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableStringBuilder.setSpan(mobileStr, start, mobile.length() + start, 0);
                }
                dialog_sms_code_mobile.setMovementMethod(LinkMovementMethod.getInstance());
                dialog_sms_code_mobile.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            }
        } catch (Exception ignored) {
        }
    }

    public void setListener(OnSmsCodeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * One method covers submit success, submit failure and deferral alike.
     */
    public interface OnSmsCodeDialogListener {
        void youSmsCodeCommit(String goodsNo);
    }
}
