/*
 * Shows a full-screen, cancelable coupon dialog whose body image Glide loads from a fixed remote
 * address. Tapping the image calls the listener's onIntent and tapping the close icon calls
 * onDismiss; either tap then dismisses the dialog. The listener is optional and is set through
 * setListener.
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

import com.bumptech.glide.Glide;
import com.evsatro.core.utils.Utils;
import com.evsatro.res.R;

public class CouponDialog extends Dialog implements View.OnClickListener {
    private ImageView dialog_coupon_body;
    /**
     * May stay null, in which case taps only dismiss the dialog.
     */
    CouponDialog.DialogClickListener dialogClickListener;

    public CouponDialog(Context context) {
        super(context, R.style.DialogStyle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height both match the parent, so the window covers the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCancelable(true);

        dialog_coupon_body = findViewById(R.id.dialog_coupon_body);
        dialog_coupon_body.setOnClickListener(this);
        this.findViewById(R.id.dialog_close_img).setOnClickListener(this);
        Glide.with(Utils.getContext()).load("https://cdn.example/mobileV3/202502250941936.png").into(dialog_coupon_body);

    }


    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id, because this one handler serves both the image and
        // the close icon.
        int id = v.getId();
        if (id == R.id.dialog_coupon_body) {
            if (dialogClickListener != null) {
                dialogClickListener.onIntent();
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        } else if (id == R.id.dialog_close_img) {
            if (dialogClickListener != null) {
                dialogClickListener.onDismiss();
            }
            this.dismiss();
        }
    }

    public void setListener(CouponDialog.DialogClickListener listener) {
        dialogClickListener = listener;
    }

    public interface DialogClickListener {
        void onDismiss();

        void onIntent();
    }
}
