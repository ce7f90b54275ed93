/*
 * Shows a bottom sheet that asks the seller for an SMS verification code and submits it to the
 * server. setData must run first, because it stores the activity, a masked phone number, the goods
 * number and an optional tip, all of which onCreate uses. The auth button shows the global loading
 * indicator and waits 3 seconds before xiaoSuanSmsCodeCommit sends goodsNo and the code. The next
 * button asks for confirmation and then defers. The listener receives onSmsCodeCommit after a
 * server reply, and onSmsCodeNext when the user defers or the request fails.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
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

public class XiaoSuanSmsCodeDialog extends Dialog {
    private TextView dialog_sms_code_mobile;
    private String mobile;
    private EditText dialog_sms_code_et;
    private Activity context;
    private String goodsNo;
    private String verifyCodeTip;

    public void setData(Activity context, String mobile, String goodsNo, String verifyCodeTip) {
        this.context = context;
        // An 11-character number keeps its first 3 and last 4 characters, so 12345678901 becomes
        // 123****8901; any other length is shown unchanged. mobile must not be null.
        if (mobile.length() == 11) {
            this.mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        } else {
            this.mobile = mobile;
        }
        this.goodsNo = goodsNo;
        this.verifyCodeTip = verifyCodeTip;
    }

    public XiaoSuanSmsCodeDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sms_code);
        // Back and outside touches are ignored, so the user can leave only through the next or
        // auth flows.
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

        // The next button does not close this dialog itself; only confirming in the second dialog
        // dismisses it and reports onSmsCodeNext.
        findViewById(R.id.dialog_sms_code_next).setOnClickListener(v ->
                new DoubleButtonDialogBuilder(context)
                .title("稍后上号")
                .message("您的发布信息将保存在个人中心-待发布中")
                .sureText("确认")
                .setSureOnClickListener(v1 -> {
                    dismiss();
                    if (listener != null) {
                        listener.onSmsCodeNext(goodsNo);
                    }
                })
                .cancelText("取消")
                .build().show()
        );

        findViewById(R.id.dialog_sms_code_auth).setOnClickListener(v -> {
            String smsCode = dialog_sms_code_et.getText().toString();
            // An empty code stops here with a toast and sends no request.
            if (StringUtils.isEmpty(smsCode)) {
                Toaster.show("请输入验证码");
                return;
            }
            Loading.showLoading(context);
            // The code text is read before the 3-second delay, so edits made during the delay are
            // not sent.
            new Handler().postDelayed(() -> {
                xiaoSuanSmsCodeCommit(smsCode);
            }, 3000);
        });
    }

    /**
     * Puts goodsNo and verifyCode into a map, wraps it as a CommonRequest action and sends it with
     * the same lifecycle, scheduler and error transformers as the other requests.
     */
    private void xiaoSuanSmsCodeCommit(String smsCode) {
        Loading.showLoading(context);
        Map<String, String> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        map.put("verifyCode", smsCode);
        CommonRequest<Map<String, String>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).xiaoSuanCodeCommitV2(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        // Any reply counts as committed, whatever its code: the loading indicator
                        // is stopped, the dialog dismissed and onSmsCodeCommit called. Replies
                        // that arrive after dismissal are ignored.
                        if (isShowing()) {
                            Loading.stopLoading();
                            dismiss();
                            if (listener != null) {
                                listener.onSmsCodeCommit(goodsNo);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog closes and reports onSmsCodeNext, the same outcome
                        // as deferring, and then the base observer's error handling runs.
                        if (!isShowing()) {
                            return;
                        }
                        dismiss();
                        if (listener != null) {
                            listener.onSmsCodeNext(goodsNo);
                        }
                        super.onError(e);
                    }
                });
    }

    private void setMobileText() {
        // A non-empty verifyCodeTip from setData replaces the built-in message entirely, with no
        // highlighting.
        if (TextUtils.isEmpty(verifyCodeTip)) {
            String content = "监测到异地登录，需要提供短信验证码。已发送至绑定手机号" + mobile + "，请注意查收。";
            // indexOf finds where the masked number sits in the message, so the span covers
            // exactly that number; if the number is empty, no span is added.
            int start = content.indexOf(mobile);
            SpannableStringBuilder ss = new SpannableStringBuilder();
            ss.append(content);
            if (!StringUtils.isEmpty(mobile)) {
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.colorE60F0F));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {

                    }
                }, start, start + mobile.length(), 0);
            }
            // LinkMovementMethod lets the ClickableSpan receive touches; the span's click handler
            // is empty, so only its colour has an effect.
            dialog_sms_code_mobile.setMovementMethod(LinkMovementMethod.getInstance());
            dialog_sms_code_mobile.setText(ss, TextView.BufferType.SPANNABLE);
        } else {
            dialog_sms_code_mobile.setText(verifyCodeTip, TextView.BufferType.SPANNABLE);
        }
    }

    private OnSmsCodeDialogListener listener;

    public interface OnSmsCodeDialogListener {
        void onSmsCodeCommit(String goodsNo);

        void onSmsCodeNext(String goodsNo);
    }

    public void setListener(OnSmsCodeDialogListener listener) {
        this.listener = listener;
    }
}
