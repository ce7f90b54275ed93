/*
 * Full-width, centred notice dialog that can show a remote image and closes from its acknowledge
 * button. The image URL is fixed at construction and loaded only after layout, so Glide can size
 * it to the view's measured width.
 */
package com.evsatro.recharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;

public class RechargeTipDialog extends Dialog {

    private String backgroundImage;

    public RechargeTipDialog(Context context, String backgroundImage) {
        super(context, R.style.DialogStyle);
        this.backgroundImage = backgroundImage;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evsatro.recharge.R.layout.dialog_recharge_tip);
        Window window = this.getWindow();
        // Layout, image loading and the close button are all set up only when the dialog has a
        // window; without one, the acknowledge button is not wired.
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps the style's other window settings, and
            // only width, height and gravity are overridden.
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            // An empty or null URL skips loading, and the image view keeps its layout content.
            if (StringUtils.isNotEmpty(backgroundImage)) {
                ImageView dialog_recharge_tip_img = findViewById(com.evsatro.recharge.R.id.iv_content);
                // 等布局完成拿到宽度后再按宽度加载图片
                dialog_recharge_tip_img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself before loading, so the image is requested
                        // once even though later layouts fire again.
                        dialog_recharge_tip_img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The width is pinned to the view's measured width, and SIZE_ORIGINAL
                        // leaves the height unconstrained.
                        Glide.with(getContext())
                                .load(backgroundImage)
                                .override(dialog_recharge_tip_img.getWidth(), Target.SIZE_ORIGINAL)
                                .into(dialog_recharge_tip_img);
                    }
                });
            }
            findViewById(com.evsatro.recharge.R.id.tv_i_know).setOnClickListener(view -> {
                dismiss();
            });
        }

    }

}
