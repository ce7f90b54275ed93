/*
 * Builds a non-cancelable dialog with an optional title, a message whose price section is
 * coloured, and a confirm and a cancel button, sized to 85% of the screen width. Setters store
 * their values and return the builder for chaining. build reads those values once, wires the views
 * found in the layout, and returns the dialog without showing it. A SpannableStringBuilder given
 * through setSsb replaces the message text entirely, with link taps enabled.
 */
package com.evsatro.order.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;

/**
 * 自定义两个按钮的Dialog
 */
public class PriceInstructionsDialogBuilder {
    private Context context;

    private CharSequence title;
    private CharSequence message;
    private CharSequence price;
    private SpannableStringBuilder ssb;


    private CharSequence sureText;
    private CharSequence cancelText;

    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;
    private int themeResId;
    /**
     * Attached to the dialog by build, so each builder should build only one dialog; a supplied
     * layout must contain the title, message and both button ids.
     */
    private View layout_2;
    /**
     * Colour resource ids, not colour values: build resolves both through getResources().getColor.
     */
    private int sureTextColor = R.color.colorFFFFFF;
    private int cancelTextColor = R.color.colorE60F0F;

    public PriceInstructionsDialogBuilder setSsb(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }

    public PriceInstructionsDialogBuilder(Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * Inflates the default layout with no parent, so its size comes from the LayoutParams that
     * build passes to addContentView.
     */
    public PriceInstructionsDialogBuilder(Context context, int resId) {
        this(context, resId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.custom_price_instructions_layout, null));
    }


    public PriceInstructionsDialogBuilder(Context context, int resId, View layout) {
        this.context = context;
        this.themeResId = resId;
        this.layout_2 = layout;
    }


    public PriceInstructionsDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public PriceInstructionsDialogBuilder price(CharSequence price) {
        this.price = price;
        return this;
    }

    public PriceInstructionsDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }


    public PriceInstructionsDialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public PriceInstructionsDialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public PriceInstructionsDialogBuilder setSureOnClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
        return this;
    }

    public PriceInstructionsDialogBuilder setCancelOnClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public PriceInstructionsDialogBuilder setCancelTextColor(int cancelText) {
        this.cancelTextColor = cancelText;
        return this;
    }

    public PriceInstructionsDialogBuilder setSureTextColor(int sureText) {
        this.sureTextColor = sureText;
        return this;
    }

    public Dialog build() {
        Dialog dialog = new Dialog(context, themeResId);
        // Back presses and outside touches do not close the dialog; only the buttons wired below
        // can.
        dialog.setCancelable(false);
        dialog.addContentView(layout_2, new ActionBar.LayoutParams(ActionBar.LayoutParams
                .MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        TextView tv_title = layout_2.findViewById(R.id.custom_two_button_dialog_title);
        TextView tv_message = layout_2.findViewById(R.id.custom_two_button_dialog_message);
        TextView tv_sure = layout_2.findViewById(R.id.custom_sure_right_button);
        TextView tv_cancel = layout_2.findViewById(R.id.custom_cancle_left_button);
        tv_sure.setTextColor(context.getResources().getColor(sureTextColor));
        tv_cancel.setTextColor(context.getResources().getColor(cancelTextColor));
        // 标题
        if (title == null || StringUtils.isEmpty(title.toString())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        //设置文字颜色，价格部分高亮
        SpannableStringBuilder spannableString = null;
        // Requires both a message and a price. Characters 0 to 6 are coloured grey, 6 to 8 plus
        // the price length red, and the rest grey, each end clamped to the message length. For
        // example, with a 20-character message and price "12.50", red covers 6 to 13.
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(price)) {
            spannableString = new SpannableStringBuilder(message);
            int priceStart = Math.min(6, message.length());
            int priceEnd = Math.min(8 + price.length(), message.length());
            ForegroundColorSpan leadingGreyFore = new ForegroundColorSpan(context.getResources().getColor(com.evsatro.res.R.color.color333333));//灰色
            spannableString.setSpan(leadingGreyFore, 0, priceStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan priceFore = new ForegroundColorSpan(context.getResources().getColor(com.evsatro.res.R.color.colorE60F0F));//价格
            spannableString.setSpan(priceFore, priceStart, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan trailingGreyFore = new ForegroundColorSpan(context.getResources().getColor(com.evsatro.res.R.color.color333333));//灰色
            spannableString.setSpan(trailingGreyFore, priceEnd, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // ssb takes precedence over message; the message view is hidden only when neither is
        // given.
        if (ssb == null && TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);
        } else if (ssb != null) {
            // LinkMovementMethod lets clickable spans inside ssb receive taps.
            tv_message.setMovementMethod(LinkMovementMethod.getInstance());
            tv_message.setText(ssb, TextView.BufferType.SPANNABLE);
        } else {
            tv_message.setText(spannableString != null ? spannableString : message);
        }


        // 确定//取消按钮
        tv_sure.setText(sureText);
        tv_cancel.setText(cancelText);

        // Runs before each draw of the message view and centres the text once it fits on a single
        // line; returning true lets the draw go ahead.
        tv_message.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (tv_message.getLineCount() == 1) {
                    tv_message.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });


        layout_2.findViewById(R.id.custom_sure_right_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a confirm listener the confirm button neither acts nor closes the
                // dialog, which then closes only through cancel.
                if (sureClickListener != null) {
                    sureClickListener.onClick(v);
                    dialog.dismiss();
                }
            }
        });
        layout_2.findViewById(R.id.custom_cancle_left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
                // Cancel always dismisses, with or without a listener, after any listener has run.
                dialog.dismiss();
            }
        });
        //修改宽度
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // 85% of the screen width in pixels; for example, 918 px on a 1080 px wide screen.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(p);
        return dialog;
    }


}
