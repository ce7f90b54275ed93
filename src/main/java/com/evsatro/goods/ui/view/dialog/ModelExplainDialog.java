/*
 * Shows a full-width bottom dialog holding one explanatory image whose height is set from the
 * screen width, with a button that closes it.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.goods.R;

public class ModelExplainDialog extends Dialog {
    private ImageView model_explain_img;

    public ModelExplainDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_model_explain);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);

        model_explain_img = findViewById(R.id.model_explain_img);
        ViewGroup.LayoutParams imageLayoutParams = model_explain_img.getLayoutParams();
        // The height is a fixed multiple of the phone's width in pixels, truncated to an int: a
        // 1080 px wide screen gives 1080 × 1.29866 = 1402.55, so 1402 px.
        imageLayoutParams.height = (int) (ScreenUtils.getPhoneWidthPixels() * 1.29866);
        model_explain_img.setLayoutParams(imageLayoutParams);
        findViewById(R.id.model_explain_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
