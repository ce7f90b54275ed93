/*
 * Shows a password entry sheet at the bottom of the screen, spanning its full width; the title,
 * code field, close control and forget-password link come from a layout set in onCreate. setTitle
 * and setListener only store values. onCreate runs on first show and copies the title into the
 * view, then hooks the field and the link to the listener. A completed entry or a tap on the link
 * calls the listener, then dismisses.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.res.R;
import com.evsatro.res.password.MNPasswordEditText;

public class NumPasswordDialog extends Dialog {

    /**
     * Assigned in onCreate, so it stays null until the dialog is first shown.
     */
    public MNPasswordEditText mPswEditText;
    private TextView forget_password;
    private OnClickListener listener;
    private String mTitle = "";
    private TextView textViewTitle;

    public NumPasswordDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Overloads Dialog's setTitle with a String parameter; the value is read once in onCreate, so
     * set it before the first show.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.num_password);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        findViewById(R.id.close).setOnClickListener(it -> dismiss());

        mPswEditText = findViewById(R.id.mPswEditText);
        textViewTitle = findViewById(R.id.title);
        forget_password = findViewById(R.id.forget_password);
        textViewTitle.setText(mTitle);

        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                // Without a listener a completed entry is ignored and the dialog stays open.
                if (isComplete && listener != null) {
                    listener.click(text);
                    dismiss();
                }
            }
        });
        forget_password.setOnClickListener(v -> {
            // The dismiss sits inside the null check, so with no listener the link does nothing.
            if (listener != null) {
                listener.forgetPassword();
                dismiss();
            }
        });
    }

    public interface OnClickListener {
        void click(String password);

        void forgetPassword();
    }
}
