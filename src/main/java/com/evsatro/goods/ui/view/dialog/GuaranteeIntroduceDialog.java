/*
 * Shows a cancelable, full-width bottom dialog with a fixed explanatory text. Its closing phrase
 * is a link that opens the in-app H5Web route through ARouter with a title and page address, then
 * dismisses the dialog. A separate close button also dismisses it.
 */
package com.evsatro.goods.ui.view.dialog;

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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.goods.R;

public class GuaranteeIntroduceDialog extends Dialog {
    private Context context;
    private TextView agreement_tv;

    public GuaranteeIntroduceDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guarantee);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);
        setCancelable(true);
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        agreement_tv = findViewById(R.id.agreement_tv);
        setAgreement();
    }



    private void setAgreement() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // The offsets used for the link below count characters in this exact text, so changing the
        // wording means recomputing them.
        spannable.append("若您在下单时选择相应的包赔服务，订单成交后享受对应包赔服务的包赔权益，您可以查看详情包赔服务介绍");
        // The span covers characters 42 up to but not including 48, which are the last six
        // characters of the 48-character text, 包赔服务介绍.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/other/H5Web")
                        .withString("title", "安全保障")
                        .withString("url", "https://m7.shop.example/home/single/safeguard")
                        .navigation();
                // The dialog closes after navigation starts, so it is not left open behind the web
                // page.
                dismiss();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link takes its colour from the sign module's resources, and
                // setUnderlineText(false) removes the default underline.
                ds.setColor(context.getResources().getColor(com.evsatro.sign.R.color.color0082FF));
                ds.setUnderlineText(false);
            }
        }, 42, 48, 0);
        // Without LinkMovementMethod, taps on the TextView would never reach the span's onClick.
        agreement_tv.setMovementMethod(LinkMovementMethod.getInstance());
        agreement_tv.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
