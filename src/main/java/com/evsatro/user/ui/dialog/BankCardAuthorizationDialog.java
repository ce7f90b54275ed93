/*
 * Shows a full-width sheet at the bottom of the screen that collects a bank card number, checks
 * its length locally and posts it to the server with huifuWxCreate. onCreate binds the views and
 * wires a text watcher that clears the error state and recolours the submit button on every edit.
 * submitBankCard strips spaces, validates, shows a loading overlay and sends the request. On
 * success it notifies the optional listener and dismisses; on failure it only stops the loading
 * overlay, so the user can edit and retry. The title can be set before or after the dialog is
 * shown.
 */
package com.evsatro.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.extension.ViewExtKt;
import com.evsatro.user.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡支付授权对话框
 */
public class BankCardAuthorizationDialog extends Dialog {

    /**
     * Kept alongside getContext() because the loading overlay and the lifecycle binding of the
     * request both use this exact context.
     */
    private final Context activityContext;
    /**
     * Kept so that a title set before onCreate is still applied once the views exist.
     */
    private String dialogTitle;

    private TextView tvDialogTitle;
    private EditText etBankCardNo;
    private TextView tvSubmitBtn;
    private View vBankCardDivider;
    private View vBankCardErrorLine;
    private TextView tvBankCardError;

    private OnBindSuccessListener onBindSuccessListener;

    public BankCardAuthorizationDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.activityContext = context;
    }

    public void setOnBindSuccessListener(OnBindSuccessListener listener) {
        this.onBindSuccessListener = listener;
    }

    /**
     * Before onCreate, tvDialogTitle is still null, so the title is only stored and onCreate
     * applies it later. An empty title leaves the layout's own text in place.
     */
    public void setDialogTitle(String title) {
        this.dialogTitle = title;
        if (tvDialogTitle != null && StringUtils.isNotEmpty(title)) {
            tvDialogTitle.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank_card_authorization);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);

        // 标题
        tvDialogTitle = findViewById(R.id.tv_bank_card_dialog_title);
        if (StringUtils.isNotEmpty(dialogTitle)) {
            tvDialogTitle.setText(dialogTitle);
        }

        // 提示文字：将"储蓄卡"高亮
        TextView tvBankCardTip = findViewById(R.id.tv_bank_card_tip);
        String tipText = "仅支持中国（含港澳台）储蓄卡，信用卡无法绑定";
        SpannableString spannableString = new SpannableString(tipText);
        // The offsets count characters in tipText. The prefix before "储蓄卡" is 11 characters and
        // the end offset is exclusive, so characters 11 to 13 are coloured. Both numbers must
        // change if tipText changes.
        int highlightStart = 11; // "仅支持中国（含港澳台）"的结束位置
        int highlightEnd = 14; // "储蓄卡"的结束位置
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color3DA5FF)),
                highlightStart, highlightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBankCardTip.setText(spannableString);

        // 收款人姓名
        TextView tvPayeeName = findViewById(R.id.tv_bank_card_payee_name);
        tvPayeeName.setText(PanZhiUtils.getRealName());

        // 银行卡号输入框
        etBankCardNo = findViewById(R.id.et_bank_card_no);

        // 提交按钮
        tvSubmitBtn = findViewById(R.id.dialog_bank_card_submit_btn);

        // 分割线和错误提示
        vBankCardDivider = findViewById(R.id.v_bank_card_divider);
        vBankCardErrorLine = findViewById(R.id.v_bank_card_error_line);
        tvBankCardError = findViewById(R.id.tv_bank_card_error);

        // 输入框监听
        etBankCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Whitespace-only input trims to length 0, so the button gets the pale background.
            @Override
            public void afterTextChanged(Editable s) {
                // 输入时清除错误提示
                clearError();
                // 更新提交按钮状态
                updateSubmitButtonState(s != null && s.toString().trim().length() > 0);
            }
        });

        // 初始化提交按钮状态
        updateSubmitButtonState(false);

        // 添加触摸区域扩展
        ViewExtKt.expendTouchArea(findViewById(R.id.dialog_bank_card_close), 100);

        // 关闭按钮
        findViewById(R.id.dialog_bank_card_close).setOnClickListener(v -> dismiss());

        // 提交按钮
        tvSubmitBtn.setOnClickListener(v -> submitBankCard());
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitButtonState(boolean enabled) {
        // Only the background is swapped and setEnabled is never called, so clicks still reach
        // submitBankCard, whose own length check rejects empty input.
        if (enabled) {
            tvSubmitBtn.setBackgroundResource(R.drawable.style_e01b28_round8);
        } else {
            tvSubmitBtn.setBackgroundResource(R.drawable.style_ff99a0_round8);
        }
    }

    /**
     * 显示错误提示
     */
    private void showError() {
        // showError and clearError toggle the same three views in opposite directions: the normal
        // divider, or the red line together with the error text.
        vBankCardDivider.setVisibility(View.GONE);
        vBankCardErrorLine.setVisibility(View.VISIBLE);
        tvBankCardError.setVisibility(View.VISIBLE);
    }

    /**
     * 清除错误提示
     */
    private void clearError() {
        vBankCardDivider.setVisibility(View.VISIBLE);
        vBankCardErrorLine.setVisibility(View.GONE);
        tvBankCardError.setVisibility(View.GONE);
    }

    /**
     * 提交银行卡
     */
    private void submitBankCard() {
        // Spaces are removed, so a number typed in groups such as "6222 0000 1111 2222" is checked
        // and sent as 16 characters.
        String bankCardNo = etBankCardNo.getText().toString().replace(" ", "");

        // 简单校验
        if (StringUtils.isEmpty(bankCardNo) || bankCardNo.length() < 13 || bankCardNo.length() > 25) {
            showError();
            return;
        }

        // 显示加载中
        Loading.showLoadingText(activityContext, "提交中...");

        // The card number is the only field, wrapped as the action of a CommonRequest.
        Map<String, Object> map = new HashMap<>();
        map.put("bankCardNo", bankCardNo);

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);

        // The request is bound to the lifecycle of activityContext, switched through the shared
        // schedulers, and its errors are mapped by exceptionTransformer before they reach the
        // observer.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .huifuWxCreate(request)
                .compose(RxUtils.bindToLifecycle(activityContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object result) {
                        // The listener runs before dismiss, while the dialog is still showing.
                        Loading.stopLoading();
                        Toaster.show("银行卡绑定成功");
                        if (onBindSuccessListener != null) {
                            onBindSuccessListener.onBindSuccess();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog stays open with the typed number intact; only the loading
                        // overlay is removed after the base observer's handling.
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 绑定成功监听接口
     */
    public interface OnBindSuccessListener {
        void onBindSuccess();
    }
}
