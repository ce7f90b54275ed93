/*
 * A dialog at the bottom of the screen for entering a new Alipay account, showing the real name
 * and an optional failure reason. Setters store values in fields and also push them to the views
 * once onCreate has found them. onCreate replays the stored values, then installs a text watcher
 * that hides the failure reason and recolors the submit button on each edit. Submit hands the
 * trimmed input to OnSubmitListener and leaves the dialog open, while close dismisses without any
 * callback.
 */
package com.evsatro.sign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsatro.sign.R;

/**
 * 更换支付宝账号对话框
 */
public class ChangeAlipayDialog extends Dialog {

    private TextView tvTip;
    private TextView tvRealName;
    private TextView tvFailReason;
    private TextView tvSubmit;
    private EditText etAlipayAccount;
    private ImageView ivClose;

    private String realName;
    private String alipayAccount;
    private String failReason;
    /**
     * Set by setFailReason and cleared by hideFailReason. onCreate shows the reason only when this
     * is true and the reason text is non-null.
     */
    private boolean showFailReason;

    private OnSubmitListener onSubmitListener;

    public ChangeAlipayDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_alipay);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);

        tvTip = findViewById(R.id.tv_tip);
        tvRealName = findViewById(R.id.tv_real_name);
        tvFailReason = findViewById(R.id.tv_fail_reason);
        tvSubmit = findViewById(R.id.tv_submit);
        etAlipayAccount = findViewById(R.id.et_alipay_account);
        ivClose = findViewById(R.id.iv_close);

        // 设置初始数据
        if (realName != null) {
            tvRealName.setText(realName);
        }
        if (alipayAccount != null) {
            // This is filled before the watcher is attached, so the initial text does not hide a
            // failure reason that is waiting to be shown.
            etAlipayAccount.setText(alipayAccount);
        }
        if (showFailReason && failReason != null) {
            tvFailReason.setVisibility(View.VISIBLE);
            tvFailReason.setText(failReason);
        } else {
            tvFailReason.setVisibility(View.GONE);
        }

        // 输入框监听（检测到变化后隐藏失败原因）
        etAlipayAccount.addTextChangedListener(new TextWatcher() {
            // The watcher also fires for setAlipayAccount after onCreate, so filling the account
            // from code hides the failure reason too.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入变化先把失败提示隐藏（无论是否有内容）
                hideFailReason();

                // 更新提交按钮背景状态（有文字变红，无文字保持浅红）
                boolean hasText = s != null && s.toString().trim().length() > 0;
                // Trimming makes input of only spaces count as empty. For example, "  " keeps the
                // light background.
                updateSubmitButtonState(hasText);
            }
        });

        // 初始化时同步一次按钮状态
        boolean initHasText = etAlipayAccount.getText() != null
                && etAlipayAccount.getText().toString().trim().length() > 0;
        // Needed because the watcher only reacts to later edits. Without this call, a prefilled
        // account would not get the red background until the user typed.
        updateSubmitButtonState(initHasText);

        // 关闭按钮
        ivClose.setOnClickListener(v -> dismiss());

        // 提交按钮
        tvSubmit.setOnClickListener(v -> {
            // This may be an empty string. Nothing validates it here and the dialog stays open, so
            // the listener decides whether to dismiss.
            String account = etAlipayAccount.getText().toString().trim();
            if (onSubmitListener != null) {
                onSubmitListener.onSubmit(account);
            }
        });
    }

    /**
     * 更新提交按钮背景：有输入为红色，无输入为浅红色
     */
    private void updateSubmitButtonState(boolean hasText) {
        // Called from setAlipayAccount and from the watcher. Before onCreate there is no button,
        // and onCreate then sets the state itself.
        if (tvSubmit == null) return;
        if (hasText) {
            tvSubmit.setBackgroundResource(R.drawable.style_e01b28_round8);
        } else {
            tvSubmit.setBackgroundResource(R.drawable.style_ff99a0_round8);
        }
    }

    // 设置失败原因
    public void setFailReason(String failReason) {
        this.failReason = failReason;
        // The flag is set even before the views exist, so onCreate still shows the reason later.
        this.showFailReason = true;
        if (tvFailReason != null) {
            tvFailReason.setVisibility(View.VISIBLE);
            tvFailReason.setText(failReason);
        }
    }

    // 隐藏失败原因
    public void hideFailReason() {
        // This also runs on every text change, so any edit clears the reason until setFailReason
        // runs again.
        this.showFailReason = false;
        if (tvFailReason != null) {
            tvFailReason.setVisibility(View.GONE);
        }
    }

    // 设置实名
    public void setRealName(String realName) {
        this.realName = realName;
        if (tvRealName != null) {
            tvRealName.setText(realName);
        }
    }

    // 设置支付宝账号（外部通过此方法赋值 -> 显示在输入框）
    public void setAlipayAccount(String account) {
        this.alipayAccount = account;
        if (etAlipayAccount != null) {
            etAlipayAccount.setText(account);
            // 手动赋值后更新按钮背景
            boolean hasText = account != null && account.trim().length() > 0;
            updateSubmitButtonState(hasText);
        }
    }

    // 获取当前输入的支付宝账号
    public String getAlipayAccount() {
        if (etAlipayAccount != null) {
            // Returns the live, trimmed input. Before onCreate it returns null rather than the
            // stored account.
            return etAlipayAccount.getText().toString().trim();
        }
        return null;
    }

    // 提交回调
    public interface OnSubmitListener {
        void onSubmit(String newAlipayAccount);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.onSubmitListener = listener;
    }
}
