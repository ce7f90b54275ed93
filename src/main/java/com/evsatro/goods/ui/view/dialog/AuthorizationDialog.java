/*
 * A bottom dialog offering two choices: authorize now or later. Both choice images get a height
 * derived from the screen width. Choosing authorize closes the dialog and calls onAuthorization at
 * once. Choosing later first asks for confirmation in a second dialog, and only that dialog's sure
 * button closes this one and calls onLaterOn. The close button dismisses without calling the
 * listener.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.goods.R;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

public class AuthorizationDialog extends Dialog {

    private Context context;

    private ImageView dialog_authorization_auth;
    private ImageView dialog_authorization_later_on;

    /**
     * The listener given here can be replaced later through setListener.
     */
    public AuthorizationDialog(Context context, OnAuthorizationDialogListener listener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        setListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authorization);

        // Back and outside touches are ignored; only the buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);

        findViewById(R.id.dialog_authorization_close).setOnClickListener(view -> {
            dismiss();
        });

        dialog_authorization_auth = findViewById(R.id.dialog_authorization_auth);
        ViewGroup.LayoutParams layoutParams = dialog_authorization_auth.getLayoutParams();
        // Height = (screen width − 30dp in px) / 2.3793. On a 1080px screen where 30dp is 90px,
        // this gives 990 / 2.3793 ≈ 416. Only the height is set; the width stays as the layout
        // defines it.
        int height = (int) ((ScreenUtils.getPhoneWidthPixels() - ConvertUtils.dp2px(30)) / 2.3793);
        layoutParams.height = height;
        dialog_authorization_auth.setLayoutParams(layoutParams);

        dialog_authorization_auth.setOnClickListener(view -> {
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closed.
            dismiss();
            if (listener != null) {
                listener.onAuthorization();
            }
        });


        dialog_authorization_later_on = findViewById(R.id.dialog_authorization_later_on);
        ViewGroup.LayoutParams laterOnLayoutParams = dialog_authorization_later_on.getLayoutParams();
        // Reuses the same height so both images match.
        laterOnLayoutParams.height = height;
        dialog_authorization_later_on.setLayoutParams(laterOnLayoutParams);

        dialog_authorization_later_on.setOnClickListener(view -> {
            // A confirmation dialog opens on top, and this dialog stays open until its sure button
            // is pressed.
            DoubleButtonDialogBuilder builder = new DoubleButtonDialogBuilder(context)
                    .title("稍后上号")
                    .message("您的发布信息将保存在个人中心-待发布中")
                    .sureText("确认")
                    .setSureOnClickListener(sureView -> {
                        // Only this confirm path closes the dialog and reports onLaterOn.
                        dismiss();
                        if (listener != null) {
                            listener.onLaterOn();
                        }
                    })
                    .cancelText("取消");
            builder.build().show();
        });

    }


    private OnAuthorizationDialogListener listener;

    public void setListener(OnAuthorizationDialogListener listener) {
        this.listener = listener;
    }

    public interface OnAuthorizationDialogListener {
        void onAuthorization();

        void onLaterOn();
    }

}
