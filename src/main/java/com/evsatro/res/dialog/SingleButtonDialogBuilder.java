/*
 * Builds a one-button alert dialog from a layout that holds a title, a message and a button. The
 * setters record values and return the builder for chaining. build then fills the views, hides an
 * empty title or message, can restyle the button white, sizes the dialog to 85% of the screen
 * width and makes the button run the caller's listener before dismissing.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;
import com.evsatro.res.richtext.RichText;

public class SingleButtonDialogBuilder {

    private Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence buttonText;
    /**
     * Applied to the message only when set through gravuty, which also sets hasCustomGravity.
     * Otherwise the gravity from the layout stays.
     */
    private int gravuty = Gravity.CENTER;
    private boolean hasCustomGravity = false;
    /**
     * Defaults to false, so back and outside taps keep the dialog open unless this is changed.
     */
    private boolean cancelable = false;
    private int themeResId;
    /**
     * A single View instance used by build. It gains a parent once added, so each builder is meant
     * to build one dialog.
     */
    private View contentLayout;
    private boolean isRichText = false;

    private View.OnClickListener sureClickListener;

    public SingleButtonDialogBuilder isRichText(boolean richText) {
        this.isRichText = richText;
        return this;
    }

    /**
     * 设置为true 按钮的背景色为白色，文字颜色为#333333，同时边框为#EBEBEB
     */
    private boolean isWhiteButton = false;

    /**
     * The given layout must contain the title, message and button ids that build looks up in it.
     */
    public SingleButtonDialogBuilder(Context context, int themeResId, View contentLayout) {
        this.context = context;
        this.themeResId = themeResId;
        this.contentLayout = contentLayout;
    }

    public SingleButtonDialogBuilder(Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * Inflates the default single-button layout with no parent, so that build can attach it to the
     * dialog.
     */
    public SingleButtonDialogBuilder(Context context, int themeResId) {
        this(context, themeResId, ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_single_button_layout, null));
    }

    public SingleButtonDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public SingleButtonDialogBuilder gravuty(int gravuty) {
        this.gravuty = gravuty;
        this.hasCustomGravity = true;
        return this;
    }

    public SingleButtonDialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public SingleButtonDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public SingleButtonDialogBuilder sureText(CharSequence sureText) {
        this.buttonText = sureText;
        return this;
    }

    public SingleButtonDialogBuilder setSureOnClickListener(View.OnClickListener sureListener) {
        this.sureClickListener = sureListener;
        return this;
    }

    public SingleButtonDialogBuilder setButtonWhiteColor(boolean whiteButton) {
        isWhiteButton = whiteButton;
        return this;
    }

    public Dialog build() {
        Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(cancelable);
        // The content view matches the window width and wraps its height.
        dialog.addContentView(contentLayout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

        TextView titleTv = contentLayout.findViewById(R.id.custom_single_button_dialog_title);
        TextView messageTv = contentLayout.findViewById(R.id.custom_single_button_dialog_message);
        TextView sureTv = contentLayout.findViewById(R.id.custom_single_button_dialog_btn);

        // A null or empty title hides the title view rather than leaving a blank line. The message
        // below follows the same rule.
        if (title != null && !StringUtils.isEmpty(title.toString())) {
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (message != null && !StringUtils.isEmpty(message.toString())) {
            if (hasCustomGravity) {
                messageTv.setGravity(gravuty);
            }
            // With isRichText set, the message string is rendered into the TextView by RichText,
            // with the rounded f4f4f4 drawable supplied as its placeholder.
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
        // The button text is set even when it is null, unlike the title and message, which are
        // hidden when empty.
        sureTv.setText(buttonText);

        // Replaces the button background from the layout with a white rounded rectangle and a 1 px
        // border, using rc_margin_size_8 as the corner radius.
        if (isWhiteButton) {
            sureTv.setTextColor(context.getResources().getColor(R.color.color333333));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(context.getResources().getColor(R.color.colorFFFFFF));
            gradientDrawable.setStroke(1, context.getResources().getColor(R.color.colorEBEBEB));
            gradientDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.rc_margin_size_8));
            sureTv.setBackground(gradientDrawable);
        }

        // Checked before every draw for the life of the view. A one-line message is centered, and
        // longer ones keep the gravity set through gravuty, else the layout's. Returning true lets
        // each draw go ahead.
        messageTv.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (messageTv.getLineCount() == 1){
                messageTv.setGravity(Gravity.CENTER);
            }
            return true;
        });

        contentLayout.findViewById(R.id.custom_single_button_dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs first and the dialog is then always dismissed, so the
                // listener cannot keep it open.
                if (sureClickListener != null) {
                    sureClickListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 85% of the screen width, truncated to an int, e.g. 1080 px gives 918 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

}
