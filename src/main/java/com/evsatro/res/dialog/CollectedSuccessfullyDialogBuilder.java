/*
 * Builds a fixed-width confirmation dialog from the custom_dialog_collected_succeed layout, with
 * two buttons that each close it and a toggleable row. Callers chain the setters and then call
 * build, which finds the child views in the layout, attaches the stored listeners and sizes the
 * window. The toggle row also saves its state under the DETAILS_NOTICE_PERMISSION_DIALOG_TAG
 * preference key. It writes the current time in milliseconds when checked and 0 when unchecked,
 * and build resets the key to 0.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.core.utils.SPUtils;
import com.evsatro.res.R;

public class CollectedSuccessfullyDialogBuilder {

    //上下文
    private Context context;
    //样式
    private int themeResId;
    //竖直方向对齐方式
    private int gravuty = Gravity.CENTER;
    //点击外部是否可取消
    private boolean cancelable = false;
    /**
     * Root of the dialog content. The two-argument constructor inflates it, the three-argument one
     * takes the caller's view, and build looks up every child by id inside it.
     */
    private View layout;
    private View.OnClickListener cancelClickListener,remindersTodayListener;
    private View.OnClickListener sureClickListener;
    /**
     * Checked state of the toggle row. It flips on each tap and is read only inside the row's
     * click handler.
     */
    boolean isSelect;

    public CollectedSuccessfullyDialogBuilder(Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * 自定义样式对话框
     */
    public CollectedSuccessfullyDialogBuilder(Context context, int themeResId) {
        // Delegates field setup first, then replaces the null layout with the inflated default
        // one.
        this(context, themeResId, null);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.custom_dialog_collected_succeed, null);

    }

    public CollectedSuccessfullyDialogBuilder(Context context, int themeResId, View view) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = view;
    }


    /**
     * 设置对齐方式
     */
    public CollectedSuccessfullyDialogBuilder gravuty(int gravuty) {
        this.gravuty = gravuty;
        return this;
    }


    /**
     * 点击外部是否可取消
     */
    public CollectedSuccessfullyDialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CollectedSuccessfullyDialogBuilder setCancelOnClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public CollectedSuccessfullyDialogBuilder setSureOnClickListener(View.OnClickListener listener) {
        sureClickListener = listener;
        return this;
    }

    public CollectedSuccessfullyDialogBuilder setRemindersTodayListener(View.OnClickListener listener) {
        remindersTodayListener = listener;
        return this;
    }

    /**
     * 创建对话框
     */
    public Dialog build() {
        Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(cancelable);
        // The content fills the window's width and wraps its height; the window itself is narrowed
        // further down.
        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        TextView cancel = layout.findViewById(R.id.watch_for_later);
        TextView sure = layout.findViewById(R.id.follow_now);
        LinearLayout notRemindedLin = layout.findViewById(R.id.not_reminded_linear);
        ImageView selectImg = layout.findViewById(R.id.select_img);
        selectImg.setBackgroundResource(R.mipmap.icon_checked_normal);
        // Each build starts with the stored flag cleared, matching the unchecked icon set just
        // above.
        SPUtils.getInstance().put("DETAILS_NOTICE_PERMISSION_DIALOG_TAG", 0L);

        // The external listener runs before the state flips, so anything reading isSelect inside
        // it sees the state from before this tap.
        notRemindedLin.setOnClickListener(v -> {
            if (remindersTodayListener != null) {
                remindersTodayListener.onClick(v);
            }
            isSelect = !isSelect;
            if (isSelect) {
                selectImg.setBackgroundResource(R.mipmap.icon_checked);
                // A nonzero timestamp records when the user checked the row; unchecking writes 0
                // back.
                SPUtils.getInstance().put("DETAILS_NOTICE_PERMISSION_DIALOG_TAG", System.currentTimeMillis());
            }else {
                selectImg.setBackgroundResource(R.mipmap.icon_checked_normal);
                SPUtils.getInstance().put("DETAILS_NOTICE_PERMISSION_DIALOG_TAG", 0L);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureClickListener != null) {
                    sureClickListener.onClick(v);
                }
                // Dismisses after the callback even when no listener is set, so both buttons
                // always close the dialog.
                dialog.dismiss();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The window is 85% of the screen width, truncated to whole pixels: a 1080 px wide display
        // gives 918 px.
        attributes.width = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.85);
        // Applies the chosen gravity, which is center unless gravuty was called.
        attributes.gravity = gravuty;
        dialog.getWindow().setAttributes(attributes);

        return dialog;
    }

}
