/*
 * Shows a full-width, centred notice with a fixed layout; its only behaviour is that the button
 * dismisses it. Nothing is passed in, so every instance shows the same content.
 */
package com.evsatro.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evsatro.user.R;

/**
 * 签到无效弹窗
 */
public class DialogClockInIsInvalid extends Dialog {

    public DialogClockInIsInvalid(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clock_in_is_invalid);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        findViewById(R.id.tv_btn).setOnClickListener(v -> dismiss());

    }
}
