/*
 * A dialog at the bottom of the screen that explains a payout account's binding status, taken from
 * an ApplyC2cResultBean given at construction. onCreate picks the icon, headline, secondary tip
 * and button label from the status, and FAIL and RETRY share one branch. A null bean, an empty
 * status or any other value leaves the layout's defaults. The confirm button routes to
 * OnConfirmListener by comparing its current label text, then dismisses the dialog.
 */
package com.evsatro.sign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsatro.base.common.ApplyC2cResultBean;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.sign.R;

/**
 * 收款账号绑定状态弹窗
 * 处理授权未完成/失败/重试/审核中几种情况
 */
public class CollectionBindingStatusDialog extends Dialog {

    private TextView tvTip;
    private TextView tvLocalTip;
    private TextView tvConfirm;
    private ImageView ivState;
    private ApplyC2cResultBean applyC2cResultBean;
    private static final String PATH_PLACEHOLDER = "【个人中心 - 设置 - 交易收款账户】";

    private boolean authFailAllowPublish;

    private OnConfirmListener onConfirmListener;

    public CollectionBindingStatusDialog(@NonNull Context context, ApplyC2cResultBean applyC2cResultBean, boolean authFailAllowPublish) {
        super(context, R.style.DialogStyle);
        this.applyC2cResultBean = applyC2cResultBean;
        this.authFailAllowPublish = authFailAllowPublish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collection_binding_status);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);

        tvTip = findViewById(R.id.tv_tip);
        tvLocalTip = findViewById(R.id.tv_local_tip);
        tvConfirm = findViewById(R.id.tv_confirm);
        ivState = findViewById(R.id.iv_state);


        // The bean is only read here, so changes made to it after onCreate are not shown.
        if (applyC2cResultBean != null && StringUtils.isNotEmpty(applyC2cResultBean.getStatus())) {
            String status = applyC2cResultBean.getStatus();
            switch (status) {
                case "INIT":
                    // INIT 状态看作失败并提示重试
                    ivState.setImageResource(R.mipmap.icon_piece_fail);
                    // INIT hides the secondary tip and is shown like a failure, with the
                    // re-authorize label.
                    tvLocalTip.setVisibility(View.GONE);
                    tvConfirm.setText("重新授权");
                    tvTip.setText("您的支付宝授权未完成，请重试");
                    break;
                case "PROCESSING":
                    // 审核中
                    ivState.setImageResource(R.mipmap.icon_piece_under_review);
                    tvTip.setText("您的收款账号正在支付宝审核中");
                    tvLocalTip.setVisibility(View.VISIBLE);
                    tvLocalTip.setText(buildTipWithBoldPath("审核通常需要1-3个工作日，您可以在 【个人中心 - 设置 - 交易收款账户】 中查看审核进度或重新授权"));
                    tvConfirm.setText("查看账户审核状态");
                    break;
                case "FAIL":
                case "RETRY":
                    // 支付宝收款账号授权失败
                    ivState.setImageResource(R.mipmap.icon_piece_fail);
                    tvLocalTip.setVisibility(View.VISIBLE);
                    tvLocalTip.setText(buildTipWithBoldPath("您可以在 【个人中心 - 设置 - 交易收款账户】 中重新授权"));
                    tvConfirm.setText("重新授权");
                    if (StringUtils.isNotEmpty(applyC2cResultBean.getErrMsg())) {
                        // The error message is appended right after the failure-reason text, with
                        // no separator.
                        tvTip.setText("支付宝收款账号授权失败，失败原因" + applyC2cResultBean.getErrMsg());
                    } else {
                        tvTip.setText("支付宝收款账号授权失败，失败原因未知");
                    }
                    break;
            }
        }

        tvConfirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                // Dispatch depends on the label text, so it must match the strings set in the
                // switch exactly. For a status outside the switch, neither callback runs unless
                // the layout's own label equals one of these strings, and the dialog is still
                // dismissed.
                if ("重新授权".equals(tvConfirm.getText().toString())) {
                    onConfirmListener.resubmit();
                } else if ("查看账户审核状态".equals(tvConfirm.getText().toString())) {
                    onConfirmListener.checkTheStatus();
                }
            }
            dismiss();
        });

        // Closing dismisses the dialog without calling the listener.
        findViewById(R.id.dialog_auth_submit_close).setOnClickListener(v -> dismiss());
    }

    // 确认按钮回调
    public interface OnConfirmListener {

        void resubmit();

        void checkTheStatus();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Bolds the first occurrence of PATH_PLACEHOLDER, and returns the text unstyled if it is not
     * found. In the FAIL tip the 20-character placeholder starts at index 5, after four characters
     * and a space, so indices 5 to 25 become bold. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge from picking up the bold style.
     */
    private static CharSequence buildTipWithBoldPath(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(PATH_PLACEHOLDER);
        if (start >= 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + PATH_PLACEHOLDER.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
