/*
 * Shows a non-cancelable bottom sheet with a fixed notice, part of it coloured, and a single
 * button. The setters return the dialog so they can be chained before show. Pressing the button
 * dismisses the dialog. When isJump is true it then rearranges activities through AppManager and
 * uses ARouter to open the waiting-release details route, passing the values given to setGoodsNo.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.base.AppManager;
import com.evsatro.goods.R;

public class ShutdownDialog extends Dialog  {
    private TextView dialog_shutdown_msg;
    /**
     * Defaults to true, so the button navigates unless setJump(false) is called.
     */
    private boolean isJump = true;
    private boolean isEdit = false;
    private String goodsNo;
    private long gameId;
    private long goodsCatalogueId;

    public ShutdownDialog setJump(boolean jump) {
        isJump = jump;
        return this;
    }

    public ShutdownDialog setEdit(boolean edit) {
        return this;
    }

    /**
     * These values are only read when the button is pressed; if they were never set, the route
     * receives null and 0.
     */
    public ShutdownDialog setGoodsNo(String goodsNo, long gameId, long goodsCatalogueId) {
        this.goodsNo = goodsNo;
        this.gameId = gameId;
        this.goodsCatalogueId = goodsCatalogueId;
        return this;
    }

    public ShutdownDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shutdown);
        // With back and outside touches ignored, the button is the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        dialog_shutdown_msg = findViewById(R.id.dialog_shutdown_msg);

        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append("游戏所选区服截图系统正在更新维护，客服\u2f46法继续上号，请稍后再前往个人中心-商品管理-待发布中继续授权客服上号");
        // The span only colours text with colorE60F0F and removes the underline; its click handler
        // is empty. Its start and end offsets are lengths of leading substrings of the message, so
        // a change to the message must be matched in those substrings.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, "游戏所选区服截图系统正在更新维护，客服\u2f46法继续上号，请稍后再前往".length(), "游戏所选区服截图系统正在更新维护，客服\u2f46法继续上号，请稍后再前往个人中心-商品管理-待发布中".length() - 1, 0);
        // LinkMovementMethod makes the TextView pass touches to the ClickableSpan.
        dialog_shutdown_msg.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_shutdown_msg.setText(ss, TextView.BufferType.SPANNABLE);
        findViewById(R.id.dialog_shutdown_btn).setOnClickListener(v -> {
            dismiss();
            if (isJump) {
                // With isEdit true, the current activity and WaitReleaseDetailsActivity are
                // finished; otherwise AppManager returns to the home screen before routing.
                if (isEdit) {
                    AppManager.getAppManager().finishActivity();
                    AppManager.getAppManager().finishActivity("WaitReleaseDetailsActivity");
                } else {
                    AppManager.getAppManager().backHome();
                }
                ARouter.getInstance().build("/goods/WaitReleaseDetails")
                        .withString("goodsNo", goodsNo)
                        .withLong("gameId", gameId)
                        .withLong("goodsCatalogueId", goodsCatalogueId)
                        .navigation();
            }
        });
    }
}
