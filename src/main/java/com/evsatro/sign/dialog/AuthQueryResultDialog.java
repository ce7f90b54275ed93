/*
 * A full-width dialog anchored to the bottom of the screen that shows an icon and a message with
 * either a row of two buttons or one button, chosen by DialogType. Setters may run before or after
 * the dialog is shown. Each stores its value in a field and also writes it to the view once
 * onCreate has looked the views up. onCreate then replays the stored values through
 * applyCachedValues and updateButtonVisibility. Every button reports to the one listener, if set,
 * and then dismisses the dialog; setters return this so calls can be chained.
 */
package com.evsatro.sign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.evsatro.sign.R;

public class AuthQueryResultDialog extends Dialog {

    public enum DialogType {
        DOUBLE_BUTTON,   // 双按钮
        SINGLE_BUTTON    // 单按钮
    }

    /**
     * Defaults to two buttons when no mode is chosen.
     */
    private DialogType mDialogType = DialogType.DOUBLE_BUTTON;

    private ImageView ivIcon;
    private TextView tvMessage;
    private TextView tvQueryResult;
    private TextView tvReAuthorize;
    private TextView tvSingleButton;
    private ImageView ivClose;

    private OnDialogButtonClickListener mListener;

    private String mMessage;
    private String mQueryResultButtonText;
    private String mReAuthorizeButtonText;
    /**
     * Boxed so that null can mean no icon was set, which leaves the layout's own image.
     */
    private Integer mIconResId;

    public AuthQueryResultDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth_query_result);

        // Width is forced to MATCH_PARENT after the content is set, so the sheet spans the bottom
        // edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);

        ivIcon = findViewById(R.id.iv_icon);
        tvMessage = findViewById(R.id.tv_message);
        tvQueryResult = findViewById(R.id.tv_query_result);
        tvReAuthorize = findViewById(R.id.tv_re_authorize);
        tvSingleButton = findViewById(R.id.tv_single_button);
        ivClose = findViewById(R.id.iv_close);

        // Must come after the findViewById calls, since both methods skip their work while the
        // view fields are null.
        applyCachedValues();
        updateButtonVisibility();

        tvQueryResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onQueryResultClick();
                }
                dismiss();
            }
        });

        tvReAuthorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReAuthorizeClick();
                }
                dismiss();
            }
        });

        // The single button reports onReAuthorizeClick, the same callback as the re-authorize
        // button in the two-button row.
        tvSingleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReAuthorizeClick();
                }
                dismiss();
            }
        });

        // Close goes to onCloseClick, which is empty by default, so a listener that does not
        // override it only sees the dialog dismissed.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCloseClick();
                }
                dismiss();
            }
        });
    }

    public AuthQueryResultDialog setDialogType(DialogType type) {
        this.mDialogType = type;
        // Before onCreate tvSingleButton is still null, so this call does nothing and onCreate
        // applies the stored type later.
        updateButtonVisibility();
        return this;
    }

    private void applyCachedValues() {
        // A null field means nothing was set, so the layout's default stays. For that reason
        // setMessage(null) made before onCreate cannot clear text that the layout provides.
        if (mIconResId != null && ivIcon != null) {
            ivIcon.setImageResource(mIconResId);
        }
        if (mMessage != null && tvMessage != null) {
            tvMessage.setText(mMessage);
        }
        if (mQueryResultButtonText != null && tvQueryResult != null) {
            tvQueryResult.setText(mQueryResultButtonText);
        }
        if (mReAuthorizeButtonText != null && tvReAuthorize != null) {
            tvReAuthorize.setText(mReAuthorizeButtonText);
        }
    }

    private void updateButtonVisibility() {
        // The two-button row is looked up on each call rather than kept in a field.
        View layoutButtons = findViewById(R.id.layout_buttons);
        if (layoutButtons != null && tvSingleButton != null) {
            // Exactly one of the row and the single button is visible: DOUBLE_BUTTON shows the
            // row, and any other type shows the single button.
            if (mDialogType == DialogType.DOUBLE_BUTTON) {
                layoutButtons.setVisibility(View.VISIBLE);
                tvSingleButton.setVisibility(View.GONE);
            } else {
                layoutButtons.setVisibility(View.GONE);
                tvSingleButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置图标
     */
    public AuthQueryResultDialog setIcon(@DrawableRes int resId) {
        this.mIconResId = resId;
        // ivIcon is null until onCreate, which then applies the stored id.
        if (ivIcon != null) {
            ivIcon.setImageResource(resId);
        }
        return this;
    }

    /**
     * 设置提示文字
     */
    public AuthQueryResultDialog setMessage(String message) {
        this.mMessage = message;
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        return this;
    }

    /**
     * 设置查看结果按钮文字
     */
    public AuthQueryResultDialog setQueryResultButtonText(String text) {
        this.mQueryResultButtonText = text;
        if (tvQueryResult != null) {
            tvQueryResult.setText(text);
        }
        return this;
    }

    /**
     * 设置重新授权按钮文字
     */
    public AuthQueryResultDialog setReAuthorizeButtonText(String text) {
        this.mReAuthorizeButtonText = text;
        if (tvReAuthorize != null) {
            tvReAuthorize.setText(text);
        }
        return this;
    }

    /**
     * 设置按钮点击监听
     */
    public AuthQueryResultDialog setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
        // Only one listener is kept, and a later call replaces it. It is read at click time, so
        // setting it after show still takes effect.
        this.mListener = listener;
        return this;
    }

    /**
     * 设置为单按钮模式
     */
    public AuthQueryResultDialog showSingleButtonMode() {
        setDialogType(DialogType.SINGLE_BUTTON);
        return this;
    }

    /**
     * 设置为双按钮模式
     */
    public AuthQueryResultDialog showDoubleButtonMode() {
        setDialogType(DialogType.DOUBLE_BUTTON);
        return this;
    }

    /**
     * 按钮点击监听接口
     */
    public interface OnDialogButtonClickListener {
        /**
         * 查看结果按钮点击
         */
        void onQueryResultClick();

        /**
         * 重新授权按钮点击
         */
        void onReAuthorizeClick();

        /**
         *  关闭按钮点击
         */
        default void onCloseClick() {}

    }
}
