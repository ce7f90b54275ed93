/*
 * Shows a centred, full-width dialog whose cancel button closes it and whose copy button puts a
 * fixed contact string on the clipboard, confirms with a toast and closes the dialog.
 */
package com.evsatro.user.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.user.R;

public class SignOutNumberDialog extends Dialog {

    public SignOutNumberDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_out_number);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.btn_copy).setOnClickListener(v ->  {
            // Copies the fixed string through copyText, which also dismisses the dialog.
            copyText("account@service.example");
        });
    }

   /**
    * Writes the text as a plain-text ClipData labelled "text" to the primary clip, replacing
    * whatever the clipboard held. It then toasts and dismisses. Nothing happens if getContext
    * returns null.
    */
   public void copyText(String text) {
        if (getContext() != null) {
            // 获取剪贴板管理器
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建一个剪贴数据，并设置剪贴数据类型和内容
            ClipData clip = ClipData.newPlainText("text", text);
            // 将剪贴数据设置到剪贴板管理器中
            clipboard.setPrimaryClip(clip);
            Toaster.show("复制成功");
            dismiss();
        }
    }
}
