/*
 * Shows an exit confirmation with a title, a message and two buttons, exit and rethink. Each text
 * starts with a built-in default. A setter stores its value and, once onCreate has found the
 * views, also writes it straight to the view, so setters work both before and after showing.
 * onCreate sizes the window, makes the dialog non-cancelable so that only the buttons close it,
 * and wires each button to call its listener, if set, and then dismiss.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.res.R;

/**
 * 退出确认对话框
 */
public class ExitConfirmDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnExit;
    private TextView btnRethink;
    
    /**
     * Default texts, applied by updateViews in onCreate unless a setter replaced them first.
     */
    private String title = "确定退出吗?";
    private String message = "只有登录后才能参与活动，获得奖励";
    private String exitText = "退出";
    private String rethinkText = "再想想";
    
    /**
     * Public, and also settable through the constructor or the setters; the click handlers read
     * them at click time, so they can change after the dialog is shown.
     */
    public OnExitClickListener onExitClickListener;
    public OnRethinkClickListener onRethinkClickListener;

    public ExitConfirmDialog(Context context) {
        super(context, R.style.DialogStyle);
    }
    
    public ExitConfirmDialog(Context context, 
                           OnExitClickListener onExitClickListener,
                           OnRethinkClickListener onRethinkClickListener) {
        super(context, R.style.DialogStyle);
        this.onExitClickListener = onExitClickListener;
        this.onRethinkClickListener = onRethinkClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this call, so every view field stays null until onCreate
        // runs.
        setContentView(R.layout.dialog_exit_confirm);
        
        // 设置对话框样式
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full-width, content-height window centered by the gravity set above.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        
        // Together with the next line, this ignores the back key and outside touches, so only the
        // two buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        
        // 初始化视图
        tvTitle = findViewById(R.id.tv_exit_title);
        tvMessage = findViewById(R.id.tv_exit_message);
        btnExit = findViewById(R.id.btn_exit);
        btnRethink = findViewById(R.id.btn_rethink);
        
        // 更新界面
        updateViews();
        
        // 设置退出按钮点击事件
        if (btnExit != null) {
            // The null check lets a layout without this id still show without failing.
            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called before dismiss, and the dialog closes whether or not
                    // a listener is set.
                    if (onExitClickListener != null) {
                        onExitClickListener.onExitClick();
                    }
                    dismiss();
                }
            });
        }
        
        // 设置再想想按钮点击事件
        if (btnRethink != null) {
            btnRethink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRethinkClickListener != null) {
                        onRethinkClickListener.onRethinkClick();
                    }
                    dismiss();
                }
            });
        }
    }
    
    /**
     * 更新界面显示
     */
    private void updateViews() {
        // Writes the stored fields into any views that were found. It is called once from
        // onCreate, so values set earlier take effect there.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        if (btnExit != null) {
            btnExit.setText(exitText);
        }
        if (btnRethink != null) {
            btnRethink.setText(rethinkText);
        }
    }
    
    /**
     * 设置标题
     */
    public ExitConfirmDialog setTitle(String title) {
        // Before onCreate, tvTitle is null and only the field changes; updateViews applies it
        // later. This overload takes a String and does not call Dialog's own setTitle.
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }
    
    /**
     * 设置消息内容
     */
    public ExitConfirmDialog setMessage(String message) {
        this.message = message;
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        return this;
    }
    
    /**
     * 设置退出按钮文字
     */
    public ExitConfirmDialog setExitText(String exitText) {
        this.exitText = exitText;
        if (btnExit != null) {
            btnExit.setText(exitText);
        }
        return this;
    }
    
    /**
     * 设置再想想按钮文字
     */
    public ExitConfirmDialog setRethinkText(String rethinkText) {
        this.rethinkText = rethinkText;
        if (btnRethink != null) {
            btnRethink.setText(rethinkText);
        }
        return this;
    }
    
    /**
     * 设置退出点击监听
     */
    public ExitConfirmDialog setOnExitClickListener(OnExitClickListener listener) {
        this.onExitClickListener = listener;
        return this;
    }
    
    /**
     * 设置再想想点击监听
     */
    public ExitConfirmDialog setOnRethinkClickListener(OnRethinkClickListener listener) {
        this.onRethinkClickListener = listener;
        return this;
    }
    
    /**
     * 退出点击监听接口
     */
    public interface OnExitClickListener {
        /**
         * Called when exit is tapped, just before the dialog dismisses.
         */
        void onExitClick();
    }
    
    /**
     * 再想想点击监听接口
     */
    public interface OnRethinkClickListener {
        /**
         * Called when rethink is tapped, just before the dialog dismisses.
         */
        void onRethinkClick();
    }
}
