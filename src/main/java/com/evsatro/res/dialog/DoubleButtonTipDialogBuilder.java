/*
 * Builds a two-button tip dialog from chained setters: each setter stores a value on the builder
 * and returns the builder, and build() creates a Dialog, attaches the layout inflated in the
 * constructor and copies every stored value into its views. An empty title, message or sub-message
 * hides its view. The message comes from a caller-made spannable, plain text, or text with one
 * part colored red. Each button runs the caller's listener, if set, and then dismisses, while the
 * close icon only dismisses. Values set after build() do not reach the dialog it returned.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;

/**
 * 类描述：自定义两个按钮对话框的构造器
 */
public class DoubleButtonTipDialogBuilder {

    /**
     * Taken from the caller; build() uses it to create the Dialog and to resolve color resources.
     */
    private final Context context;
    /**
     * Inflated once per builder, so build() should be called only once: each call adds this same
     * view tree to a new Dialog.
     */
    private final View layout;

    // 标题
    private CharSequence title;
    // 是否显示右上角关闭按钮
    private boolean showCloseButton = true;
    // 主要消息内容
    private CharSequence message;
    // 高亮文字，要求message中必须包含highlightText，message的前半部分及后半部分都是普通文字，而highlightText是要高亮的文字
    private CharSequence highlightText;
    // 整串文本，特殊变色需要自己处理
    private SpannableStringBuilder messageSpannable;
    // 辅助消息内容
    private CharSequence subMessage;
    // 左侧按钮文字
    private CharSequence leftText;
    // 右侧按钮文字
    private CharSequence rightText;
    // 点击外部是否可以取消
    private boolean cancelable = true;
    // 左侧按钮点击事件
    private View.OnClickListener leftClickListener;
    // 右侧按钮点击事件
    private View.OnClickListener rightClickListener;
    // 左侧按钮文字颜色
    private int leftTextColor = R.color.color333333;
    // 右侧按钮文字颜色
    private int rightTextColor = R.color.colorFFFFFF;

    /**
     * Drawable resource ids for the two buttons' backgrounds, applied with setBackgroundResource
     * in build().
     */
    private int leftTextDrawable = R.drawable.style_ffffff_ebebeb_round8;
    private int rightTextDrawable = R.drawable.style_e01b28_round8;

    /**
     * Passed unchanged to the Dialog constructor in build().
     */
    private final int themeResId;

    public DoubleButtonTipDialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
        // Inflated without a parent, so the view gets its final layout params only when build()
        // adds it to the dialog.
        this.layout = LayoutInflater.from(context).inflate(R.layout.custom_double_button_tip_layout, null);
    }

    public DoubleButtonTipDialogBuilder(Context context) {
        // Uses R.style.DialogStyle as the default theme.
        this(context, R.style.DialogStyle);
    }

    /**
     * 链式，设置标题
     *
     * @param title 标题
     * @return
     */
    public DoubleButtonTipDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * 链式，消息内容
     *
     * @param message 消息
     * @return
     */
    public DoubleButtonTipDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * 链式，消息内容+高亮文字
     *
     * @param message       消息
     * @param highlightText 高亮文字
     * @return
     */
    public DoubleButtonTipDialogBuilder message(CharSequence message, CharSequence highlightText) {
        // Both values are kept, and build() colors only the first place where highlightText occurs
        // inside message.
        this.message = message;
        this.highlightText = highlightText;
        return this;
    }

    /**
     * When set, this spannable takes priority in build(), and message and highlightText are then
     * ignored.
     */
    public DoubleButtonTipDialogBuilder setMessageSpannable(SpannableStringBuilder messageSpannable) {
        this.messageSpannable = messageSpannable;
        return this;
    }

    /**
     * 链式，设置辅助消息内容
     *
     * @param subMessage 辅助消息内容（比消息小，通常消息灰度作为补充消息）
     * @return
     */
    public DoubleButtonTipDialogBuilder subMessage(CharSequence subMessage) {
        this.subMessage = subMessage;
        return this;
    }

    /**
     * 链式，设置左侧按钮文字
     *
     * @param leftText 左侧按钮文字
     * @return
     */
    public DoubleButtonTipDialogBuilder leftText(CharSequence leftText) {
        this.leftText = leftText;
        return this;
    }

    /**
     * 链式，设置右侧按钮文字
     *
     * @param rightText 右侧按钮文字
     * @return
     */
    public DoubleButtonTipDialogBuilder rightText(CharSequence rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * 是否显示右上角关闭按钮
     *
     * @param showCloseButton 是否显示
     * @return
     */
    public DoubleButtonTipDialogBuilder showCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    /**
     * 链式，设置点击外部是否可以取消
     *
     * @param cancelable 是否可取消
     * @return
     */
    public DoubleButtonTipDialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
    /**
     * 链式，设置左侧按钮点击事件
     *
     * @param leftClickListener 左侧按钮点击事件
     * @return
     */
    public DoubleButtonTipDialogBuilder setLeftOnClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    /**
     * 链式，设置右侧按钮点击事件
     *
     * @param rightClickListener 右侧按钮点击事件
     * @return
     */
    public DoubleButtonTipDialogBuilder setRightOnClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    /**
     * 链式，设置左侧按钮文字颜色
     *
     * @param leftTextColor 左侧按钮文字颜色
     * @return
     */
    public DoubleButtonTipDialogBuilder setLeftTextColor(int leftTextColor) {
        // Takes a color resource id, not a color value, because build() resolves it through
        // getResources().getColor.
        this.leftTextColor = leftTextColor;
        return this;
    }

    /**
     * 链式，设置右侧按钮文字颜色
     *
     * @param rightTextColor 右侧按钮文字颜色
     * @return
     */
    public DoubleButtonTipDialogBuilder setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        return this;
    }

    /**
     * Takes a drawable resource id that replaces the default left background.
     */
    public DoubleButtonTipDialogBuilder setLeftTextDrawable(int leftTextDrawable) {
        this.leftTextDrawable = leftTextDrawable;
        return this;
    }

    public DoubleButtonTipDialogBuilder setRightTextDrawable(int rightTextDrawable) {
        this.rightTextDrawable = rightTextDrawable;
        return this;
    }

    /**
     * 创建对话框
     *
     * @return Dialog 对话框
     */
    public Dialog build() {

        final Dialog dialog = new Dialog(context, themeResId);
        // The same flag controls both the back key and touches outside the window, so they cannot
        // be set apart here.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The layout fills the window's width and wraps its height; the window's own width is set
        // at the end of build().
        dialog.addContentView(layout, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获取View对象实例
        final TextView dialogTitle = layout.findViewById(R.id.custom_tip_dialog_title);
        final TextView dialogMessage = layout.findViewById(R.id.custom_tip_dialog_message);
        final TextView dialogSubMessage = layout.findViewById(R.id.custom_tip_dialog_sub_message);
        final TextView dialogLeftButton = layout.findViewById(R.id.custom_tip_dialog_left_button);
        final TextView dialogRightButton = layout.findViewById(R.id.custom_tip_dialog_right_button);
        final ImageView dialogCloseButton = layout.findViewById(R.id.custom_tip_dialog_close);
        // 处理标题部分
        if (StringUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        }
        else
            dialogTitle.setText(title);
        // 处理消息部分
        // 优先判断是否有设置SpannableStringBuilder，有说明外界要求的是靓丽文字，否则走下方的文字+高亮文字
        if (messageSpannable != null) {
            // The caller's spans are shown as given, and no highlight color is added.
            dialogMessage.setText(messageSpannable);
        } else if (StringUtils.isEmpty(message)) {
            // The message view is hidden only when no spannable is set and StringUtils.isEmpty
            // reports the message empty.
            dialogMessage.setVisibility(View.GONE);
        }
        else {
            if (StringUtils.isEmpty(highlightText)) {
                dialogMessage.setText(message);
            }
            else {
                String text = message.toString();
                String subText = highlightText.toString();
                SpannableString span = new SpannableString(text);
                // indexOf finds only the first match. For message "abc123def" and highlightText
                // "123", start is 3 and the red span covers indexes 3 to 6.
                int start = text.indexOf(subText);
                // When the highlight text is not found, start is -1, and the message is still
                // shown uncolored.
                if (start >= 0) {
                    span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorE01B28)), start, start + subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                dialogMessage.setText(span);
            }
        }
        // 处理辅助信息部分
        if (StringUtils.isEmpty(subMessage)) {
            dialogSubMessage.setVisibility(View.GONE);
        } else {
            dialogSubMessage.setText(subMessage);
        }
        // 左右按钮
        dialogLeftButton.setText(leftText);
        // The color field holds a resource id, which is turned into a color value here.
        dialogLeftButton.setTextColor(context.getResources().getColor(leftTextColor));
        dialogLeftButton.setBackgroundResource(leftTextDrawable);
        dialogRightButton.setText(rightText);
        dialogRightButton.setTextColor(context.getResources().getColor(rightTextColor));
        dialogRightButton.setBackgroundResource(rightTextDrawable);
        //右上角关闭按钮
        dialogCloseButton.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        // The close icon only dismisses and calls neither button listener.
        dialogCloseButton.setOnClickListener((v) -> dialog.dismiss());
        // 左侧按钮点击事件
        dialogLeftButton.setOnClickListener((v) -> {
            // The caller's listener runs before dismiss, so the dialog is still showing during the
            // callback. The dialog is dismissed even when no listener is set.
            if (leftClickListener != null)
                leftClickListener.onClick(v);
            dialog.dismiss();
        });
        // 右侧按钮点击事件
        dialogRightButton.setOnClickListener((v) -> {
            if (rightClickListener != null)
                rightClickListener.onClick(v);
            dialog.dismiss();
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window is 85% of the screen width, truncated to an int. A 1080-pixel-wide display
        // gives 918 pixels.
        params.width = (int) (0.85 * context.getResources().getDisplayMetrics().widthPixels);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }
}
