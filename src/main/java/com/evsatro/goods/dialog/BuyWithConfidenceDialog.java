/*
 * Displays the buy-with-confidence layout as a bottom-gravity, full-width sheet using the picker
 * animation; tapping the close view dismisses it.
 */
package com.evsatro.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evsatro.res.R;

/**
 * Bottom sheet explaining the buy-with-confidence guarantee of a goods item.
 */
public class BuyWithConfidenceDialog extends Dialog {

    public BuyWithConfidenceDialog(Context context) {
        // DialogStyle and PickerAnim come from the res module's R; the layout and close id come
        // from the goods module's R.
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evsatro.goods.R.layout.dialog_buy_with_confidence);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Modifying the window's attribute object alone does not take effect until setAttributes
        // passes it back.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PickerAnim);

        // The layout must contain dialog_close, or findViewById yields null and this line throws.
        findViewById(com.evsatro.goods.R.id.dialog_close).setOnClickListener((view) -> dismiss());
    }
}
