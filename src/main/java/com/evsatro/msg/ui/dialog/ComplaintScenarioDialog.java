/*
 * Bottom sheet with two complaint-scenario rows, buying or selling. The selectText from the
 * constructor picks which row starts highlighted; text matching neither label leaves the layout's
 * default look. Tapping a row passes that row's fixed label to OnPickerListener and dismisses, but
 * only when a listener is set. Without one, taps do nothing. mContext supplies colours and falls
 * back to getContext() when null.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.evsatro.msg.R;

public class ComplaintScenarioDialog extends Dialog {

    /**
     * Null with the two constructors that do not take a context, which onCreate covers by taking
     * getContext().
     */
    private Context mContext;
    /**
     * Matched with contains rather than equals, so a label inside longer text still selects its
     * row.
     */
    private String selectText;

    public ComplaintScenarioDialog(Context mContext,String selectText) {
        super(mContext,R.style.DialogStyle);
        this.mContext = mContext;
        this.selectText = selectText;
    }

    /**
     * 定义一个监听接口
     */
    public interface OnPickerListener{
        /**
         * @param type 对应类型
         */
        void onPickerClickItem(String type);
    }

    private OnPickerListener onPickerListener;

    public ComplaintScenarioDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ComplaintScenarioDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complaint_scenario);
        if (mContext == null) {
            mContext = getContext();
        }

        //获取对话框所在的窗体
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取窗口布局参数
        WindowManager.LayoutParams params= dialogWindow.getAttributes();
        //设置dialog宽度充满全屏
        params.width= WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(params);
        //设置弹出弹入效果
        dialogWindow.setWindowAnimations(R.style.PickerAnim);

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        LinearLayoutCompat llBuyingANumber = findViewById(R.id.ll_buying_a_number);
        TextView tvBuyingANumber = findViewById(R.id.tv_buying_a_number);
        ImageView ivBuyingANumber = findViewById(R.id.iv_buying_a_number);
        LinearLayoutCompat llSellingAccounts = findViewById(R.id.ll_selling_accounts);
        TextView tvSellingAccounts = findViewById(R.id.tv_selling_accounts);
        ImageView ivSellingAccounts = findViewById(R.id.iv_selling_accounts);

        // The buying check comes first, so text that contains both labels highlights only the
        // buying row.
        if(selectText.contains("我在买号")){
            llBuyingANumber.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorF4F4F4));
            tvBuyingANumber.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            ivBuyingANumber.setImageResource(R.drawable.icon_checked);
            llSellingAccounts.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
            tvSellingAccounts.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            ivSellingAccounts.setImageResource(R.drawable.icon_checked_normal);
        }else if(selectText.contains("我在卖号")){
            llBuyingANumber.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
            tvBuyingANumber.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            ivBuyingANumber.setImageResource(R.drawable.icon_checked_normal);
            llSellingAccounts.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorF4F4F4));
            tvSellingAccounts.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            ivSellingAccounts.setImageResource(R.drawable.icon_checked);
        }

        // Dismissal happens after the listener call and inside the null check, so with no listener
        // the sheet stays open.
        llBuyingANumber.setOnClickListener(v -> {
            if (onPickerListener != null) {
                onPickerListener.onPickerClickItem("我在买号");
                dismiss();
            }
        });

        llSellingAccounts.setOnClickListener(v -> {
            if (onPickerListener != null) {
                onPickerListener.onPickerClickItem("我在卖号");
                dismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // Setting a dismiss listener clears mContext. onCreate reads mContext for colours and takes
        // the dialog's own context when it has been cleared.
        mContext = null;
        super.setOnDismissListener(listener);
    }

    /**
     * The click handlers read this field at tap time, so it can be set before or after show().
     */
    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }
}
