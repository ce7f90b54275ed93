/*
 * Shows a bottom-anchored, non-cancelable sheet that asks the user for the SMS verification code
 * sent after a remote-login check. setData must run before the dialog is shown, because onCreate
 * reads the masked mobile and the Activity that setData stores. onCreate builds the highlighted
 * mobile sentence and wires two buttons. One button defers listing after a confirmation and
 * reports onSDKSmsCodeNext. The other forwards the typed code and the stored CaptchaController
 * through onSDKSmsCodeCommit.
 */
package com.evsatro.goods.ui.view.dialog.mihoyo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.galtator.vasdk.listeners.CaptchaController;

public class XiaoSuanSDKSmsCodeDialog extends Dialog {

    /**
     * Optional; both button paths check for null, so without a listener the buttons do nothing
     * beyond dismissing or toasting.
     */
    private XiaoSuanSDKSmsCodeDialogListener listener;
    private String                           mobile;
    private TextView                         dialog_sms_code_mobile;
    private EditText dialog_sms_code_et;
    /**
     * Set only by setData and used both for the confirmation dialog and for the span colour, so
     * onCreate before setData would fail here.
     */
    private Activity     context;
    private String       goodsNo;
    private CaptchaController captchaController;

    public XiaoSuanSDKSmsCodeDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public void setData(Activity context, String mobile, String goodsNo, CaptchaController captchaController) {
        this.context = context;
        // An 11-character number keeps its first 3 and last 4 characters, e.g. "13812345678"
        // becomes "138****5678"; any other length is shown unmasked.
        if (mobile.length() == 11) {
            this.mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        } else {
            this.mobile = mobile;
        }
        this.goodsNo = goodsNo;
        this.captchaController = captchaController;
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

        // Deferring needs a second confirmation; only its confirm button dismisses this dialog and
        // notifies the listener.
        findViewById(R.id.dialog_sms_code_next).setOnClickListener(v ->
                new DoubleButtonDialogBuilder(context)
                        .title("稍后上号")
                        .message("您的发布信息将保存在个人中心-待发布中")
                        .sureText("确认")
                        .setSureOnClickListener(view -> {
                            dismiss();
                            if (listener != null)
                                listener.onSDKSmsCodeNext(goodsNo);
                        })
                        .cancelText("取消")
                        .build()
                        .show());

        // The dialog is not dismissed on submit; the code and captcha controller are handed to the
        // listener as typed.
        findViewById(R.id.dialog_sms_code_auth).setOnClickListener(v -> {
            String smsCode = dialog_sms_code_et.getText().toString();
            if (StringUtils.isEmpty(smsCode)) {
                Toaster.show("输入验证码后，再授权上号");
            } else if (listener != null)
                listener.onSDKSmsCodeCommit(goodsNo, smsCode,captchaController);
        });
    }


    private void setMobileText() {
        String title =
                "监测到异地登录，需要提供短信验证码。已发送至绑定手机号" +
                        mobile +
                        "，请注意查收。";
        // Locates the mobile inside the sentence so the span covers exactly those characters; for
        // the masked example the span covers the 11 characters of "138****5678".
        int start = title.indexOf(mobile);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(title);
        // An empty mobile would give a zero-length span, so the highlight is skipped and the plain
        // sentence is shown.
        if (!StringUtils.isEmpty(mobile)) {
            ClickableSpan mobileStr = new ClickableSpan() {
                // Click does nothing; the ClickableSpan is used only so updateDrawState can
                // recolour the number without an underline.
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
        // LinkMovementMethod is what lets a TextView route touches to clickable spans.
        dialog_sms_code_mobile.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_sms_code_mobile.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }


    public void setListener(XiaoSuanSDKSmsCodeDialogListener listener) {
        this.listener = listener;
    }

    public interface XiaoSuanSDKSmsCodeDialogListener {

        void onSDKSmsCodeNext(String goodsNo);

        void onSDKSmsCodeCommit(String goodsNo, String smsCode, CaptchaController captchaController);
    }
}
