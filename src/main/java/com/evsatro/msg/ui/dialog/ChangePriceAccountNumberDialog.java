/*
 * Shows a bottom-anchored, full-width form where the user picks one of two account kinds, types an
 * account twice and a real name, and submits them for a price-change order. The isAliPay flag is
 * the only selection state: the two tab listeners set it and call setSelect to redraw icons and
 * hints, and confirm reads it for the payment type. Views exist only after onCreate inflates the
 * layout, so initView runs after that. On submit, the fields are checked, the order ids and token
 * are read from the PriceChangeBean, and a server reply of true closes the dialog.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.PriceChangeBean;

import java.util.HashMap;
import java.util.Map;

public class ChangePriceAccountNumberDialog extends Dialog {

    /**
     * Supplies modifyOrderNo, orderId and idToken for the request; if it is null, confirm shows a
     * toast before any request is built.
     */
    private PriceChangeBean priceChangeBean;
    /**
     * Starts true, so the first setSelect call from initView marks the isAliPay tab as chosen;
     * confirm maps true to paymentType "1" and false to "3".
     */
    private boolean isAliPay = true;

    private TextView tv_alipay;
    private TextView tv_bank_cards;
    private AppCompatEditText et_receiving_account;
    private AppCompatEditText et_confirm_the_account;
    private AppCompatEditText et_real_name;

    public ChangePriceAccountNumberDialog(Context context,PriceChangeBean priceChangeBean) {
        super(context, R.style.DialogStyle);
        this.priceChangeBean = priceChangeBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_price_account_number);

        //获取对话框所在的窗体
        Window dialogWindow = this.getWindow();
        // The width change takes effect only when the params are passed back through
        // setAttributes.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取窗口布局参数
        WindowManager.LayoutParams params= dialogWindow.getAttributes();
        //设置dialog宽度充满全屏
        params.width= WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(params);
        //设置弹出弹入效果
        dialogWindow.setWindowAnimations(R.style.PickerAnim);

        // Must follow setContentView, because the lookups in initView find nothing before a layout
        // is set.
        initView();
    }

    private void initView(){
        tv_alipay = findViewById(R.id.tv_alipay);
        tv_bank_cards = findViewById(R.id.tv_bank_cards);
        et_receiving_account = findViewById( R.id.et_receiving_account);
        et_confirm_the_account = findViewById( R.id.et_confirm_the_account);
        et_real_name = findViewById( R.id.et_real_name);
        TextView btnConfirm = findViewById(R.id.tv_confirm);

        tv_alipay.setOnClickListener(v -> {
            isAliPay =true;
            setSelect();
        });

        tv_bank_cards.setOnClickListener(v -> {
            isAliPay =false;
            setSelect();
        });

        findViewById( R.id.dialog_close).setOnClickListener(v -> {
            dismiss();
        });

        btnConfirm.setOnClickListener(v -> {
            confirm();
        });

        setSelect();
    }

    /**
     * Checks run in this order: empty account, empty confirmation, mismatch, empty name, then a
     * missing bean. The first one that fails shows a toast and returns. Example: "123" and "124"
     * pass both emptiness checks and stop at the mismatch toast.
     */
    private void confirm(){
        if(StringUtils.isEmpty(et_receiving_account.getText().toString())){
            Toaster.show("请输入收款账户");
            return;
        }

        if(StringUtils.isEmpty(et_confirm_the_account.getText().toString())){
            Toaster.show("请输入确认账户");
            return;
        }

        if(!et_receiving_account.getText().toString().equals(et_confirm_the_account.getText().toString())){
            Toaster.show("账户不一致");
            return;
        }

        if(StringUtils.isEmpty(et_real_name.getText().toString())){
            Toaster.show("请输入真实姓名");
            return;
        }

        if (priceChangeBean == null) {
            Toaster.show("数据错误...");
            return;
        }

        Map<String,String> map = new HashMap<>();
        // Both account keys take the confirmation field's text, which the equality check above has
        // already matched to the first field.
        map.put("confirmPaymentAccount",et_confirm_the_account.getText().toString());
        map.put("modifyOrderNo",priceChangeBean.getModifyOrderNo());
        map.put("orderId",priceChangeBean.getOrderId());
        map.put("paymentAccount",et_confirm_the_account.getText().toString());
        map.put("paymentType",isAliPay?"1":"3");
        map.put("realName",et_real_name.getText().toString());
        map.put("idToken",priceChangeBean.getIdToken());

        // Only a non-null true result shows the success toast and dismisses; false or null leaves
        // the dialog open with the typed input kept.
        RetrofitClient.getInstance().create(MsgApiService.class).buyerAccountMsg(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean b) {
                        if (b != null && b) {
                            Toaster.showShort("操作成功");
                            ChangePriceAccountNumberDialog.this.dismiss();
                        }
                    }
                });
    }

    /**
     * Each call replaces both left drawables: the chosen tab gets icon_single_select and the other
     * icon_single, and both hints switch wording. setBounds is needed because
     * setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses the drawable's current
     * bounds.
     */
    private void setSelect(){
        Drawable left_business;
        Drawable right_individual;
        if(isAliPay){
            left_business = getContext().getResources().getDrawable(R.mipmap.icon_single_select);
            right_individual = getContext().getResources().getDrawable(R.mipmap.icon_single);
            et_receiving_account.setHint("请填写支付宝账户");
            et_confirm_the_account.setHint("请再次填写支付宝账户");
        }else{
            left_business = getContext().getResources().getDrawable(R.mipmap.icon_single);
            right_individual = getContext().getResources().getDrawable(R.mipmap.icon_single_select);
            et_receiving_account.setHint("请填写银行卡账户");
            et_confirm_the_account.setHint("请再次填写银行卡账户");
        }

        left_business.setBounds(0, 0, left_business.getMinimumWidth(), left_business.getMinimumHeight());
        right_individual.setBounds(0, 0, right_individual.getMinimumWidth(), right_individual.getMinimumHeight());
        tv_alipay.setCompoundDrawables(left_business, null, null, null);
        tv_bank_cards.setCompoundDrawables(right_individual, null, null, null);
    }

}
