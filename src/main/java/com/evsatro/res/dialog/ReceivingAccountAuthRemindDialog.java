/*
 * Shows a bottom-anchored, full-width notice with a primary action button and an optional close
 * icon. The setters store the button text and close-icon visibility in fields, and also push them
 * to the views once those exist, so they work before or after the dialog is created. onCreate
 * replays the stored values once its views are found. Back presses and outside touches are turned
 * off, so users leave through the two buttons. The primary button calls its listener and then
 * dismisses, while the close icon dismisses first and then calls its listener.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.res.R;

/**
 * 收款账号变动管控说明弹窗
 */
public class ReceivingAccountAuthRemindDialog extends Dialog {

    private TextView tvPrimaryAction;
    private ImageView ivClose;
    private OnPrimaryActionListener mListener;
    private OnCloseListener mCloseListener;
    private CharSequence mPrimaryText;
    /**
     * Defaults to false, so the close icon is GONE unless showCloseButton(true) is called.
     */
    private boolean mShowClose = false;

    public ReceivingAccountAuthRemindDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receiving_account_auth_remind);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);

        tvPrimaryAction = findViewById(R.id.tv_primary_action);
        ivClose = findViewById(R.id.iv_close);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Must run after the findViewById calls above, because values set before show() are held
        // only in fields until this point.
        applyCachedValues();

        tvPrimaryAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPrimaryClick();
                }
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCloseListener != null) {
                    mCloseListener.onClose();
                }
            }
        });
    }

    /**
     * A null cached text leaves the layout's own button text in place, and the null checks let
     * this run even if a view lookup failed.
     */
    private void applyCachedValues() {
        if (mPrimaryText != null && tvPrimaryAction != null) {
            tvPrimaryAction.setText(mPrimaryText);
        }
        if (ivClose != null) {
            ivClose.setVisibility(mShowClose ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置主要按钮文字
     */
    public ReceivingAccountAuthRemindDialog setPrimaryActionText(CharSequence text) {
        mPrimaryText = text;
        // Before onCreate the view is still null, so the text is only cached and applied later by
        // applyCachedValues.
        if (tvPrimaryAction != null) {
            tvPrimaryAction.setText(text);
        }
        return this;
    }

    public ReceivingAccountAuthRemindDialog setPrimaryActionText(int resId) {
        // Resolves the string through the dialog's context and delegates, so the same caching
        // rules apply.
        return setPrimaryActionText(getContext().getString(resId));
    }

    /**
     * 设置主要按钮点击监听
     */
    public ReceivingAccountAuthRemindDialog setOnPrimaryActionListener(OnPrimaryActionListener listener) {
        mListener = listener;
        return this;
    }

    public ReceivingAccountAuthRemindDialog showCloseButton(boolean show) {
        mShowClose = show;
        // Same caching pattern as the button text: the flag survives until onCreate if the icon
        // does not exist yet.
        if (ivClose != null) {
            ivClose.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public ReceivingAccountAuthRemindDialog setOnCloseListener(OnCloseListener listener) {
        mCloseListener = listener;
        return this;
    }

    public interface OnPrimaryActionListener {
        void onPrimaryClick();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
