/*
 * Shows a bottom-anchored, full-width confirmation sheet that echoes the entered name and ID
 * number back to the user before real-name submission. The caller supplies both strings and an
 * optional listener. Only the confirm button invokes that listener; the close icon and the re-edit
 * button just dismiss. Views are filled in onCreate, so the constructor's values are what appear.
 */
package com.evsatro.sign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.res.extension.ViewExtKt;
import com.evsatro.sign.R;

/**
 * Description: 实名认证二次确认弹框
 */
public class RealNameConfirmDialog extends Dialog {

    /**
     * May be null; the confirm handler checks before calling it.
     */
    private final OnConfirmListener onConfirmListener;
    private final String name;
    private final String idNum;

    public RealNameConfirmDialog(Context context,String name,String idNum,OnConfirmListener onConfirmListener) {
        super(context, R.style.DialogStyle);
        this.name= name;
        this.idNum= idNum;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_real_name_confirm);
        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width make the dialog a full-width bottom sheet, and
        // the attributes must be written back with setAttributes to take effect.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);
        ((TextView)findViewById(R.id.tv_confirm_name)).setText(name);
        ((TextView)findViewById(R.id.tv_confirm_id_num)).setText(idNum);
        TextView textView=findViewById(R.id.tv_real_name_confirm_tip_second);
        SpannableStringBuilder style=new SpannableStringBuilder("实名涉及后续实人认证、包赔认证、交易收款账户等身份验证，实名认证后不可更改！");
        // Indices 6 to 22 (end exclusive) cover 实人认证、包赔认证、交易收款账户 in the literal above, so changing
        // the sentence means recomputing these offsets.
        style.setSpan(new ForegroundColorSpan(Color.rgb(61,165,255)),6,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
        
        ViewExtKt.expendTouchArea(findViewById(R.id.dialog_real_name_confirm_close), 100);
        //关闭
        findViewById(R.id.dialog_real_name_confirm_close).setOnClickListener(v -> dismiss());
        //重新编辑
        findViewById(R.id.btn_re_edit).setOnClickListener((view)-> dismiss());
        //确认提交
        findViewById(R.id.btn_confirm_submit).setOnClickListener((view)->{
            if(onConfirmListener!=null){
                onConfirmListener.onConfirm();
            }
            // Dismiss runs after the listener returns, so the listener still sees the dialog
            // showing.
            dismiss();
        });
    }
    public interface OnConfirmListener {
        void onConfirm();
    }
}
