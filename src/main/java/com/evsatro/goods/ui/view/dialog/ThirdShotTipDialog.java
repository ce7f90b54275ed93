/*
 * Shows a centred, full-width tip dialog whose only button dismisses it.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evsatro.goods.R;

public class ThirdShotTipDialog extends Dialog {
    public ThirdShotTipDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_third_shot_tip);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // setCancelable is never called, so it keeps Dialog's default and the back key also closes
        // the dialog.
        findViewById(R.id.dialog_third_shot_tip_btn).setOnClickListener(v -> dismiss());
    }
}
