/*
 * Shows the login agreement prompt: a text whose agreement title is tappable, plus agree and
 * disagree buttons, all reported through one AgreeClickListener. The content is built in the
 * constructor, so it is ready before show. The click handlers read the listener field at click
 * time, so setAgreeClickListener only has to be called before the first tap. isNewUserTips picks a
 * longer text that adds a note for unregistered users.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.CharSequenceUtils;
import com.evsatro.res.R;
import com.evsatro.res.magicindicator.buildins.UIUtil;

public class LoginAgreementDialog extends Dialog {

    public AgreeClickListener agreeClickListener;
    private TextView tv_agreement_content;
    private TextView tv_agree;
    private TextView tv_disagree;
    private final boolean isNewUserTips;

    public LoginAgreementDialog(Context context, boolean isNewUserTips) {
        // Theme id 0 makes the Android Dialog use the default dialog theme of the given context.
        this(context, 0, isNewUserTips);
        this.context = context;
    }

    private Context context;

    public LoginAgreementDialog(Context context, int themeResId, boolean isNewUserTips) {
        super(context, themeResId);
        // Must be assigned before initView, because the spans' updateDrawState reads it to resolve
        // the link color.
        this.context = context;
        this.isNewUserTips = isNewUserTips;
        initView();
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only what the layout itself draws visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // Screen width minus 64dp, converted to pixels by UIUtil. If dip2px returns 192 on
                // a 1080-pixel screen, the width is 888.
                lp.width = UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 64);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
    }

    private void initView() {
        setContentView(R.layout.dialog_login_agreement);
        tv_agreement_content = findViewById(R.id.tv_agreement_content);
        tv_disagree = findViewById(R.id.tv_disagree);
        tv_agree = findViewById(R.id.tv_agree);

        setAgreement();
        // Dismiss sits inside the null check, so with no listener set, neither button reports or
        // closes the dialog.
        tv_agree.setOnClickListener(v -> {
            if (agreeClickListener != null) {
                agreeClickListener.onTvClick(true);
                dismiss();
            }
        });
        tv_disagree.setOnClickListener(v -> {
            if (agreeClickListener != null) {
                agreeClickListener.onTvClick(false);
                dismiss();
            }
        });

    }

    private void setAgreement() {
        CharSequence agreement;
        // Both branches use the same tappable target and link styling; only the full sentence
        // differs.
        if (isNewUserTips) {
            agreement = CharSequenceUtils.setSpansToFirstTarget("登录即视为您已阅读并同意《示例账号用户协议》未注册用户在登录成功后自动创建示例账号",
                    "《示例账号用户协议》", new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Taps on the agreement title report the value 10 to the listener and leave
                    // the dialog open.
                    if (agreeClickListener != null)
                        agreeClickListener.onAgreementClick(10);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Colors the link with color0082FF and removes the default underline that
                    // ClickableSpan draws.
                    ds.setColor(context.getResources().getColor(R.color.color0082FF));
                    ds.setUnderlineText(false);
                }
            });

        } else {
            agreement = CharSequenceUtils.setSpansToFirstTarget("登录即视为您已阅读并同意《示例账号用户协议》",
                    "《示例账号用户协议》", new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (agreeClickListener != null)
                        agreeClickListener.onAgreementClick(10);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color0082FF));
                    ds.setUnderlineText(false);
                }
            });
        }
        // LinkMovementMethod is what passes taps on the TextView to the ClickableSpan; without it,
        // onClick would not fire.
        tv_agreement_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement_content.setText(agreement);
    }

    public void setAgreeClickListener(AgreeClickListener agreeClickListener) {
        this.agreeClickListener = agreeClickListener;
    }

    /**
     * onAgreementClick reports taps on the agreement link, and onTvClick reports the button
     * choice, with true for agree.
     */
    public interface AgreeClickListener {
        void onAgreementClick(int type);

        void onTvClick(boolean isAgreed);
    }
}
