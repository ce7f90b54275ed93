/*
 * Builds a one-button alert dialog in the same way as SingleButtonDialogBuilder, but inflates the
 * _tow layout by default and has no white-button option. Chained setters store the title, message,
 * gravity, rich-text flag and listener. build fills the views, hides empty text, sets the width to
 * 85% of the screen and wires the button to call the listener and then dismiss.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;
import com.evsatro.res.richtext.RichText;

public class SingleButtonDialogBuilderTow {

    private Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence buttonText;
    /**
     * Used for the message only after gravuty() sets hasCustomGravity. Until then the gravity from
     * the layout is kept.
     */
    private int gravuty = Gravity.CENTER;
    private boolean hasCustomGravity = false;
    /**
     * False by default, so back and outside taps do not close the built dialog.
     */
    private boolean cancelable = false;
    private int themeResId;
    /**
     * One inflated view that is added to the dialog in build, so a builder should produce only one
     * dialog.
     */
    private View contentLayout;
    private boolean isRichText = false;

    private View.OnClickListener sureClickListener;

    public SingleButtonDialogBuilderTow isRichText(boolean richText) {
        this.isRichText = richText;
        return this;
    }

    /**
     * The supplied layout needs the same title, message and button ids that build looks up.
     */
    public SingleButtonDialogBuilderTow(Context context, int themeResId, View contentLayout) {
        this.context = context;
        this.themeResId = themeResId;
        this.contentLayout = contentLayout;
    }

    public SingleButtonDialogBuilderTow(Context context) {
        this(context, R.style.DialogStyle);
    }

    public SingleButtonDialogBuilderTow(Context context, int themeResId) {
        // Inflates custom_single_button_layout_tow without a parent, so that build can attach it.
        this(context, themeResId, ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_single_button_layout_tow, null));
    }

    public SingleButtonDialogBuilderTow title(CharSequence title) {
        this.title = title;
        return this;
    }

    public SingleButtonDialogBuilderTow gravuty(int gravuty) {
        this.gravuty = gravuty;
        this.hasCustomGravity = true;
        return this;
    }

    public SingleButtonDialogBuilderTow cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public SingleButtonDialogBuilderTow message(CharSequence message) {
        this.message = message;
        return this;
    }

    public SingleButtonDialogBuilderTow sureText(CharSequence sureText) {
        this.buttonText = sureText;
        return this;
    }

    public SingleButtonDialogBuilderTow setSureOnClickListener(View.OnClickListener sureListener) {
        this.sureClickListener = sureListener;
        return this;
    }

    public Dialog build() {
        Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(cancelable);
        // The content is as wide as the dialog window and only as tall as it needs.
        dialog.addContentView(contentLayout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

        TextView titleTv = contentLayout.findViewById(R.id.custom_single_button_dialog_title);
        TextView messageTv = contentLayout.findViewById(R.id.custom_single_button_dialog_message);
        TextView sureTv = contentLayout.findViewById(R.id.custom_single_button_dialog_btn);

        // Empty or null title and message views are set to GONE, so the layout collapses around
        // the text that is present.
        if (title != null && !StringUtils.isEmpty(title.toString())) {
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (message != null && !StringUtils.isEmpty(message.toString())) {
            if (hasCustomGravity) {
                messageTv.setGravity(gravuty);
            }
            // The rich-text path parses the message string into the TextView, with a rounded
            // placeholder drawable.
            if (isRichText) {
                RichText
                        .from(message.toString())
                        .bind(context)
                        .showBorder(false)
                        .placeHolder((holder, config, target) -> context.getResources().getDrawable(R.drawable.style_f4f4f4_round10))
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        .into(messageTv);
            } else {
                messageTv.setText(message);
            }
        } else {
            messageTv.setVisibility(View.GONE);
        }
        // Called even for a null buttonText, while title and message get an emptiness check.
        sureTv.setText(buttonText);

        // Runs before every draw. One-line messages are centered, and longer ones keep the
        // gravity set through gravuty, else the layout's. Returning true lets the draw proceed.
        messageTv.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (messageTv.getLineCount() == 1){
                messageTv.setGravity(Gravity.CENTER);
            }
            return true;
        });

        contentLayout.findViewById(R.id.custom_single_button_dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with or without it the click ends by dismissing the
                // dialog.
                if (sureClickListener != null) {
                    sureClickListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is the screen width times 0.85, truncated, e.g. 720 px gives 612 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

}
