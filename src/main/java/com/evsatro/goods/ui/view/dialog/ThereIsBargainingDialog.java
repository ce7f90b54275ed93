/*
 * Shows a centred dialog at 85% of the screen width with two buttons: one only dismisses it, and
 * the other calls the listener given to setOnClickListener and then dismisses.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evsatro.goods.R;

/**
 * 卖家出售中的商品存在议价信息弹窗
 */
public class ThereIsBargainingDialog extends Dialog {

    private Context mContext;

    public ThereIsBargainingDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_there_is_bargaining);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080-pixel-wide display gives 918 pixels; the cast drops any fraction.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialogWindow.setAttributes(lp);

        findViewById(R.id.tv_will_check_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener this button does nothing and the dialog stays open.
                if (onClickListener != null){
                    onClickListener.onClick();
                    dismiss();
                }
            }
        });
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * This nested name hides the OnClickListener that Dialog inherits from DialogInterface, so the
     * view listeners above are written out as View.OnClickListener.
     */
    public interface OnClickListener{
        public void onClick();
    }
}
