/*
 * Shows a redeemed card's number and decrypted password in a centred, full-width dialog, with one
 * copy button for each value. The caller passes the order through setOrderDetail before the dialog
 * is first shown, because onCreate reads it only once when the views are built. If no order is
 * set, only the close button is wired.
 */
package com.evsatro.recharge.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsatro.base.utils.AES256CBCTool;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.recharge.entity.OrderDetailEntity;
import com.evsatro.res.R;

/**
 * 兑换卡信息弹窗
 */
public class RechargeCardInforDialog extends Dialog {

    private DialogOnClickListener listener;
    private Context context;
    private OrderDetailEntity orderDetail;
    /**
     * The text views and the card-number row are assigned in onCreate, so they are null until the
     * dialog has been created.
     */
    private TextView tv_card_num,tv_card_num_psw,tv_card_copy,tv_card_pws_copy;
    private RelativeLayout rela_card_num;


    public RechargeCardInforDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setOrderDetail(OrderDetailEntity orderDetail) {
        this.orderDetail = orderDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evsatro.recharge.R.layout.dialog_recharge_card);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is forced to fill the screen; the height keeps whatever the dialog style
        // and layout give it.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tv_card_num = findViewById(com.evsatro.recharge.R.id.tv_card_num);
        tv_card_num_psw = (TextView) findViewById(com.evsatro.recharge.R.id.tv_card_num_psw);

        tv_card_copy = (TextView) findViewById(com.evsatro.recharge.R.id.tv_card_copy);
        tv_card_pws_copy = (TextView) findViewById(com.evsatro.recharge.R.id.tv_card_pws_copy);
        rela_card_num = findViewById(com.evsatro.recharge.R.id.rela_card_num);

        // Without an order the card fields keep their layout defaults and the copy buttons do
        // nothing.
        if (orderDetail != null){
            // The card-number row's visibility is set only when a password exists; with an empty
            // password the row stays as the layout declares it.
            if (StringUtils.isNotEmpty(orderDetail.getSnCardPwd())){
                if (StringUtils.isEmpty(orderDetail.getSnCardNo())){
                    rela_card_num.setVisibility(View.GONE);
                }else {
                    tv_card_num.setText(orderDetail.getSnCardNo());
                    rela_card_num.setVisibility(View.VISIBLE);
                }
            }
            // The stored password is encrypted; it is decrypted with the shared key and IV before
            // display. On any exception the trace is printed and the password view keeps its
            // layout text.
            try {
                String result = AES256CBCTool.decrypt(orderDetail.getSnCardPwd(), ConstantsTagUtils.DECRYPT_KEY, ConstantsTagUtils.DECRYPT_IV);
                tv_card_num_psw.setText(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each copy button copies the view's current text, so whatever is displayed, even
            // unchanged layout text after a failed decryption, is what reaches the clipboard.
            tv_card_copy.setOnClickListener(view -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, tv_card_num.getText());
                clipboard.setPrimaryClip(clip);
                Toaster.showShort("已复制");
            });
            tv_card_pws_copy.setOnClickListener(view -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, tv_card_num_psw.getText());
                clipboard.setPrimaryClip(clip);
                Toaster.showShort("已复制");
            });

        }

        findViewById(com.evsatro.recharge.R.id.dialog_close).setOnClickListener(view -> {
            dismiss();
        });


    }

    public void setOnDialogOnClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        /**
         * Receives a pay type string.
         */
        void clickPay(String payType);
    }
}
