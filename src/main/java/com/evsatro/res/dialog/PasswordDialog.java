/*
 * Shows a centred password entry dialog that spans the full width. onCreate sets the layout, puts
 * the stored title into its view and makes the close control dismiss. It also forwards a completed
 * entry to the listener before dismissing. setTitle and setListener only store values for onCreate
 * and the entry callback.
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

public class PasswordDialog extends Dialog {

    /**
     * Assigned in onCreate, so it stays null until the dialog is first shown.
     */
    public MNPasswordEditText mPswEditText;
    private OnClickListener listener;
    private String mTitle = "";
    private TextView textViewTitle;

    public PasswordDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read once in onCreate; calls after the first show leave the displayed title unchanged.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        findViewById(R.id.close).setOnClickListener(it -> dismiss());

        mPswEditText = findViewById(R.id.mPswEditText);
        textViewTitle = findViewById(R.id.title);
        textViewTitle.setText(mTitle);

        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                // Needs both a complete entry and a listener; otherwise the dialog stays open.
                if (isComplete && listener != null) {
                    listener.click(text);
                    dismiss();
                }
            }
        });
    }

    /**
     * Receives the full entered text once the field reports it complete.
     */
    public interface OnClickListener {
        void click(String password);
    }
}
