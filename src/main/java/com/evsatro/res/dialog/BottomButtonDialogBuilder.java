/*
 * Builds a one-button Android Dialog around a layout view. The fluent setters only store the
 * title, message, button text, gravity, cancelability and a click callback, and build() reads them
 * all at once to fill the layout's title, message and button TextViews. A null or empty title or
 * message hides its view, and the message goes through RichText when the rich-text flag is set.
 * The button runs the stored callback and then dismisses the dialog, and the window is sized to
 * 85% of the screen width.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;
import com.evsatro.res.richtext.RichText;

public class BottomButtonDialogBuilder {
    private Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence buttonText;
    private int themeResId;
    private View layout;//布局
    /**
     * Applied only when hasCustomGravity is true; otherwise build() leaves the window's existing
     * gravity alone.
     */
    private int gravuty = Gravity.BOTTOM;
    private boolean hasCustomGravity = false;
    private View.OnClickListener sureClickListener;
    private boolean cancelable = false;
    private boolean isRichText = false;

    public BottomButtonDialogBuilder isRichText(boolean isRichText) {
        this.isRichText = isRichText;
        return this;
    }

    public BottomButtonDialogBuilder(Context context) {
        this(context, R.style.DialogStyle);
    }

    public BottomButtonDialogBuilder(Context context, int themeResId) {
        // Inflates the default single-button layout with no parent, so its size comes from the
        // layout params given to addContentView in build().
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_single_button_layout, null));
    }

    /**
     * build() adds this view to the dialog it creates and looks up three TextView ids in it, so a
     * custom layout must contain those ids.
     */
    public BottomButtonDialogBuilder(Context context, int themeResId, View layout) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    public BottomButtonDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public BottomButtonDialogBuilder gravuty(int gravuty) {
        this.gravuty = gravuty;
        // Marks the gravity as explicit so build() writes it to the window; passing Gravity.BOTTOM
        // here still counts as a custom choice.
        this.hasCustomGravity = true;
        return this;
    }


    public BottomButtonDialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BottomButtonDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public BottomButtonDialogBuilder sureText(CharSequence buttonText) {
        this.buttonText = buttonText;
        return this;
    }


    public BottomButtonDialogBuilder setSureOnClickListener(View.OnClickListener listener) {
        this.sureClickListener = listener;
        return this;
    }

    /**
     * 创建自定义样式的Dialog
     */
    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);
        // 设置是否可取消
        dialog.setCancelable(cancelable);
        //添加布局
        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        // 实例化相关控件
        TextView single_button_dialog_title = layout.findViewById(R.id.custom_single_button_dialog_title);
        TextView single_button_dialog_message = layout.findViewById(R.id.custom_single_button_dialog_message);
        TextView single_button_dialog_btn = layout.findViewById(R.id.custom_single_button_dialog_btn);
        //如果标题为空则隐藏标题控件
        if (this.title != null && !StringUtils.isEmpty(this.title.toString())) {
            // 设置提示标题：如：提示信息
            single_button_dialog_title.setText(this.title);
        } else {
            single_button_dialog_title.setVisibility(View.GONE);
        }
        // A message whose toString() is empty is treated like null and hides the view.
        if (this.message != null && !StringUtils.isEmpty(this.message.toString())) {
            if (isRichText) {
                // Rich-text mode parses the message's plain toString(), so spans on a CharSequence
                // message are not carried over; images get a rounded placeholder drawable.
                RichText.from(this.message.toString())
                        .bind(context)
                        .showBorder(false)
                        .placeHolder((holder, config, textView) ->
                                context.getResources().getDrawable(R.drawable.style_f4f4f4_round10))
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        .into(single_button_dialog_message);
            } else {
                single_button_dialog_message.setText(this.message);
            }
        } else {
            single_button_dialog_message.setVisibility(View.GONE);
        }

        // There is no default label, so a null buttonText leaves the button blank.
        single_button_dialog_btn.setText(buttonText);
        //监听TextView的行数
        single_button_dialog_message.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    // 回调该方法，获取TextView行数
                    public boolean onPreDraw() {
                        // Runs before every draw. A one-line message is centered, and longer text
                        // keeps the layout's gravity. Nothing resets the gravity, so once it is
                        // centered it stays centered. Returning true lets the draw go ahead.
                        if (single_button_dialog_message.getLineCount() == 1) {
                            single_button_dialog_message.setGravity(Gravity.CENTER);
                        }
                        return true;
                    }
                });
        // 确定按钮被点击后回调并关闭对话框
        layout.findViewById(R.id.custom_single_button_dialog_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The user callback runs before dismiss, so it still sees the dialog showing.
                if (sureClickListener != null) {
                    sureClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives 918 pixels; the int cast truncates any
        // fraction.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        if (hasCustomGravity) {
            layoutParams.gravity = gravuty;
        }

        // Writing the attributes back is what applies the width and gravity to the window.
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }
}
