/*
 * Builds a copy-to-clipboard dialog from custom_dialog_copy_layout, with two title/message pairs
 * and a single button. Callers set the texts and the listener through chained setters, then call
 * build. build fills the views, hides the first title when it is blank and sizes the window.
 * Pressing the button copies both message texts, joined, to the clipboard, shows a short toast,
 * calls the listener and dismisses the dialog; with no listener set, the button does nothing.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.R;

public class CopyDialog {

    //上下文
    private Context context;
    //样式
    private int themeResId;
    //竖直方向对齐方式
    private int gravuty = Gravity.CENTER;
    //点击外部是否可取消
    private boolean cancelable = false;
    private View layout;
    private View.OnClickListener sureClickListener;
    /**
     * Two title/message pairs. Only the first title is hidden when empty; the second pair is
     * always shown as given.
     */
    private CharSequence message, title, message1, title1;
    private CharSequence buttonText;


    public CopyDialog(Context context, int themeResId, View view) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = view;
    }

    public CopyDialog(Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * 自定义样式对话框
     */
    public CopyDialog(Context context, int themeResId) {
        // Delegates field setup first, then replaces the null layout with the inflated default
        // one.
        this(context, themeResId, null);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.custom_dialog_copy_layout, null);
    }

    public CopyDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    public CopyDialog title1(CharSequence title) {
        this.title1 = title;
        return this;
    }

    /**
     * 设置对齐方式
     */
    public CopyDialog gravuty(int gravuty) {
        this.gravuty = gravuty;
        return this;
    }


    /**
     * 点击外部是否可取消
     */
    public CopyDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CopyDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    public CopyDialog message1(CharSequence message1) {
        this.message1 = message1;
        return this;
    }

    public CopyDialog sureText(CharSequence text) {
        this.buttonText = text;
        return this;
    }


    public CopyDialog setSureOnClickListener(View.OnClickListener listener) {
        sureClickListener = listener;
        return this;
    }


    /**
     * 创建对话框
     */
    public Dialog build() {
        Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(cancelable);
        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        TextView titleTv = layout.findViewById(R.id.custom_copy_button_dialog_title);
        TextView messageText = layout.findViewById(R.id.custom_copy_button_dialog_message);
        TextView buttonTv = layout.findViewById(R.id.custom_copy_button_dialog_btn);

        TextView titleTv1 = layout.findViewById(R.id.custom_copy_button_dialog_title_1);
        TextView messageText1 = layout.findViewById(R.id.custom_copy_button_dialog_message_1);


        // The first title is set to GONE when it is null or when StringUtils reports its text
        // empty, so the layout closes the gap.
        if (title != null && !StringUtils.isEmpty(title.toString()))
            titleTv.setText(title);
        else
            titleTv.setVisibility(View.GONE);
        // Values that were never set reach setText as null, which leaves those views blank instead
        // of hiding them.
        messageText.setText(message);
        buttonTv.setText(buttonText);
        titleTv1.setText(title1);
        messageText1.setText(message1);

        layout.findViewById(R.id.custom_copy_button_dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying, the toast and dismissal all sit inside this check. Without a sure
                // listener, a tap leaves the dialog open and the clipboard unchanged.
                if (sureClickListener != null) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the texts currently on screen with no separator, so messages "ab" and
                    // "cd" give "abcd". The clip label is null.
                    ClipData clipData = ClipData.newPlainText(null, messageText.getText().toString() + messageText1.getText().toString());
                    cmb.setPrimaryClip(clipData);
                    Toaster.showShort("已复制");
                    sureClickListener.onClick(v);
                    dialog.dismiss();
                }
            }
        });

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // 85% of the screen width, truncated to whole pixels. The gravuty setting is not applied
        // here.
        attributes.width = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(attributes);

        return dialog;
    }
}
