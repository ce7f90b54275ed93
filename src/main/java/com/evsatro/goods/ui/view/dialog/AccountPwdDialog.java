/*
 * A bottom dialog that collects a game account and password for a goods number and submits them to
 * the server. setData must supply the activity and goodsNo before the user confirms, because the
 * request and the loading indicator use them. On a successful reply the dialog closes and the
 * listener receives the submitted account and password.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;

import java.util.HashMap;
import java.util.Map;

public class AccountPwdDialog extends Dialog {

    /**
     * The Activity from setData; it is passed to the loading indicator and to the request's
     * lifecycle binding.
     */
    private Activity context;
    private String goodsNo;

    private EditText dialog_account_pwd_account;
    private EditText dialog_account_pwd_pwd;

    /**
     * Only applies the dialog style; the data arrives later through setData.
     */
    public AccountPwdDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public void setData(Activity context, String goodsNo) {
        this.context = context;
        this.goodsNo = goodsNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_pwd_dialog);

        // Neither back nor an outside touch closes the dialog; the cancel button or a successful
        // submit does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // Anchored to the bottom edge at full screen width, using the PickerAnim window
        // animations.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);

        dialog_account_pwd_account = findViewById(R.id.dialog_account_pwd_account);
        dialog_account_pwd_pwd = findViewById(R.id.dialog_account_pwd_pwd);

        findViewById(R.id.dialog_account_pwd_cancel).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.dialog_account_pwd_sure).setOnClickListener(view -> {
            String account = dialog_account_pwd_account.getText().toString();
            String pwd = dialog_account_pwd_pwd.getText().toString();
            // Both fields must be non-empty; otherwise a toast is shown and nothing is sent.
            if (StringUtils.isEmpty(account) || StringUtils.isEmpty(pwd)) {
                Toaster.showShort("请输入正确的游戏账号和密码");
                return;
            }
            updateGoodsPassword(account, pwd);
        });

    }


    /**
     * 提交游戏账号密码
     */
    private void updateGoodsPassword(String account, String pwd) {
        Loading.showLoading(context);
        Map<String, Object> params = new HashMap<>();
        // The map is sent as the action of a CommonRequest, under the keys goodsNo, gameAccount
        // and gameSecret.
        params.put("goodsNo", goodsNo);
        params.put("gameAccount", account);
        params.put("gameSecret", pwd);
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .updateGoodsPassword(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        // A reply that arrives after the dialog has closed is ignored, so the
                        // listener is not called once the user has cancelled.
                        if (isShowing()) {
                            Loading.stopLoading();
                            dismiss();
                            if (listener != null) {
                                // Passes back the values the user typed, not anything read from
                                // the reply.
                                listener.onCommitSuccess(account, pwd);
                            }
                        }

                    }
                });
    }

    private OnAccountPwdDialogListener listener;

    public void setListener(OnAccountPwdDialogListener listener) {
        this.listener = listener;
    }

    public interface OnAccountPwdDialogListener {
        void onCommitSuccess(String account, String pwd);
    }

}
