/*
 * Builds a two-button confirmation Dialog from an inflated layout. Callers chain setters that only
 * store values, then build() attaches the layout to a new Dialog, finds the title, message, count
 * row and both buttons by id, and applies the stored text, colors, backgrounds and visibility. The
 * message comes from one of three sources in priority order: a caller-made SpannableStringBuilder,
 * the plain message with every occurrence of a bold fragment highlighted, or the plain message as
 * is. The click handlers run the caller's listeners and then dismiss the dialog. Message alignment
 * is decided just before drawing, once the line count is known.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;

/**
 * Each setter returns this, so calls can be chained before a single build().
 */
public class DoubleButtonDialogBuilder {

    private Context context;
    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;
    private CharSequence title;
    private CharSequence message;
    /**
     * Fragment to emphasise inside message; build() uses it only when ssb is null.
     */
    private CharSequence boldMsg;
    /**
     * Ready-made spannable message; when set it takes precedence over message and boldMsg, and
     * taps on its link spans are handled.
     */
    private SpannableStringBuilder ssb;
    private CharSequence sureText;
    private CharSequence cancelText;
    /**
     * The color fields hold resource IDs, which build() resolves through Resources.getColor, not
     * packed ARGB values.
     */
    private int messageTextColor = R.color.color666666;
    private int sureTextColor = R.color.colorFFFFFF;
    private int cancelTextColor = R.color.colorE01B28;
    private int sureTextDrawable = R.drawable.style_e01b28_round_6;
    private int cancelTextDrawable = R.drawable.style_ffffff_e01b28_round6;
    private boolean sureBtnEnabled = true;
    /**
     * Boxed value that setAlpha unboxes in build(), so it must not be null.
     */
    private Float sureTextAlpha = 1.0f;
    private int gravity = Gravity.CENTER;
    /**
     * Set only by setGravity; when true the fixed gravity is used and the line-count alignment
     * listeners are not registered.
     */
    private boolean hasCustomGravity = false;
    private int themeResId;
    private boolean cancelable = false;
    private boolean hideCancelableBtn = false;
    /**
     * Content view that build() attaches; a view can have only one parent, so it must not already
     * be attached when build() runs.
     */
    private View layout;
    /**
     * When false the sure button runs its listener but leaves the dialog open; the cancel button
     * dismisses either way.
     */
    private boolean dismissDialog = true;
    /**
     * Shown in the count row, and only while viewShow is true.
     */
    private int goodsRemainderCount = 0;
    private boolean viewShow = false;

    /**
     * Lets callers supply their own layout, which must contain every view id that build() looks
     * up.
     */
    public DoubleButtonDialogBuilder(Context context, int themeResId, View layout){
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    public DoubleButtonDialogBuilder setSsb(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }


    public DoubleButtonDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        this.hasCustomGravity = true;
        return this;
    }

    public DoubleButtonDialogBuilder(Context context) {
        this(context,R.style.DialogStyle);
    }

    /**
     * Inflates the default layout with no parent; it gets match-parent width and wrap-content
     * height only when build() adds it.
     */
    public DoubleButtonDialogBuilder(Context context,int themeResId) {
        this(context, themeResId,
                ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.custom_double_button_layout, null));
    }

    public DoubleButtonDialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DoubleButtonDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public DoubleButtonDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * boldMsg is highlighted in build() only when no ssb has been set.
     */
    public DoubleButtonDialogBuilder message(CharSequence message,CharSequence boldMsg) {
        this.message = message;
        this.boldMsg = boldMsg;
        return this;
    }

    public DoubleButtonDialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public DoubleButtonDialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DoubleButtonDialogBuilder hideCancelableBtn(boolean hideCancelableBtn){
        this.hideCancelableBtn = hideCancelableBtn;
        return this;
    }

    public DoubleButtonDialogBuilder clickSureBtnDismissDialog(boolean dismissDialog){
        this.dismissDialog = dismissDialog;
        return this;
    }

    public DoubleButtonDialogBuilder setSureOnClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
        return this;
    }

    public DoubleButtonDialogBuilder setCancelOnClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public DoubleButtonDialogBuilder setMessageTextColor(int messageTextColor) {
        this.messageTextColor = messageTextColor;
        return this;
    }

    public DoubleButtonDialogBuilder setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public DoubleButtonDialogBuilder setSureTextColor(int sureTextColor) {
        this.sureTextColor = sureTextColor;
        return this;
    }

    public DoubleButtonDialogBuilder setSureTextDrawable(int sureTextDrawable) {
        this.sureTextDrawable = sureTextDrawable;
        return this;
    }

    public DoubleButtonDialogBuilder setcancelTextDrawable(int cancelTextDrawable) {
        this.cancelTextDrawable = cancelTextDrawable;
        return this;
    }

    public DoubleButtonDialogBuilder setSureTextsEnabled(boolean sureBtnEnabled) {
        this.sureBtnEnabled = sureBtnEnabled;
        return this;
    }

    public DoubleButtonDialogBuilder setSureTextAlpha(Float sureTextAlpha) {
        this.sureTextAlpha = sureTextAlpha;
        return this;
    }

    public DoubleButtonDialogBuilder setGoodsRemainderCount(int goodsRemainderCount, boolean viewShow) {
        this.goodsRemainderCount = goodsRemainderCount;
        this.viewShow = viewShow;
        return this;
    }

    public Dialog build() {
        // Declared final so the click handlers below can dismiss it.
        final Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(cancelable);
        dialog.addContentView(layout,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        final TextView titleText = layout.findViewById(R.id.custom_two_button_dialog_title);
        final TextView messageText = layout.findViewById(R.id.custom_two_button_dialog_message);
        // Without a custom gravity, alignment is left to setTextViewGravity's pre-draw listener,
        // which needs the rendered line count.
        if (hasCustomGravity) {
            messageText.setGravity(gravity);
        } else {
            setTextViewGravity(messageText);
        }
        final TextView sureButton = layout.findViewById(R.id.custom_two_right_button);
        final TextView cancelButton = layout.findViewById(R.id.custom_two_left_button);
        TextView bargainCountText = layout.findViewById(R.id.bargain_count);
        LinearLayout barLayout = layout.findViewById(R.id.bargain_count_linear);
        if (viewShow) {
            barLayout.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the int into its decimal text, for example
            // 5 becomes "5".
            bargainCountText.setText(goodsRemainderCount+"");
        }else {
            barLayout.setVisibility(View.GONE);
        }
        sureButton.setTextColor(context.getResources().getColor(sureTextColor));
        cancelButton.setTextColor(context.getResources().getColor(cancelTextColor));

        // A missing or empty title hides the title view and replaces the stored message color
        // resource, so this build colors the message with that resource instead.
        if (title == null || StringUtils.isEmpty(title.toString())) {
            titleText.setVisibility(View.GONE);
            messageTextColor = R.color.color0A0A0A;
        } else {
            titleText.setText(title);
        }
        messageText.setTextColor(context.getResources().getColor(messageTextColor));
        // The message view is hidden only when both sources are null; an empty, non-null message
        // still leaves it visible.
        if (ssb==null && message==null) {
            messageText.setVisibility(View.GONE);
        } else {
            if (ssb != null) {
                // LinkMovementMethod makes clickable spans inside ssb respond to taps.
                messageText.setMovementMethod(LinkMovementMethod.getInstance());
                messageText.setText(ssb, TextView.BufferType.SPANNABLE);
            }else if (!StringUtils.isEmpty(boldMsg)){
                // Converted to String so indexOf can search it; a null message or boldMsg becomes
                // empty text.
                String messageStr = message!=null?message.toString():"";
                String boldStr = boldMsg!=null?boldMsg.toString():"";
                SpannableStringBuilder textSpannable = new SpannableStringBuilder(messageStr);
                if (boldStr.length()>0) {
                    // highlight every occurrence of boldMsg inside the message
                    for (int i=0;i<messageStr.length();) {
                        int index = messageStr.indexOf(boldStr,i);
                        if (index<0) {
                            break;
                        }
                        // Moving i past the match keeps matches from overlapping: in "aaa" with
                        // "aa" only [0,2) is styled, because the next search starts at 2 and finds
                        // nothing.
                        i = index+boldStr.length();
                        textSpannable.setSpan(new StyleSpan(Typeface.BOLD), index, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textSpannable.setSpan(new ForegroundColorSpan(
                                Color.parseColor("#333333")),index , i,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                messageText.setText(textSpannable);
            }else {
                messageText.setText(message);
            }
        }

        sureButton.setEnabled(sureBtnEnabled);
        sureButton.setAlpha(sureTextAlpha);
        sureButton.setText(sureText);
        sureButton.setBackgroundResource(sureTextDrawable);
        sureButton.setContentDescription(sureText);
        // A hidden cancel button takes no space (GONE), so only the sure button remains in the
        // row.
        cancelButton.setVisibility(hideCancelableBtn?View.GONE:View.VISIBLE);
        cancelButton.setText(cancelText);
        cancelButton.setContentDescription(cancelText);
        cancelButton.setBackgroundResource(cancelTextDrawable);

        if (!hasCustomGravity) {
            // Registered only on the default path. On every pre-draw a one-line message is set to
            // CENTER. The listener is never removed, and returning true lets the frame draw.
            messageText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    if (messageText.getLineCount() == 1) {
                        messageText.setGravity(Gravity.CENTER);
                    }
                    return true;
                }
            });
        }
        // The caller's listener runs first; the dialog is dismissed afterwards only if
        // dismissDialog is true.
        layout.findViewById(R.id.custom_two_right_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (sureClickListener!=null){
                    sureClickListener.onClick(v);
                }
                if (dismissDialog) {
                    dialog.dismiss();
                }
            }
        });
        // The cancel handler always dismisses after calling the optional listener.
        layout.findViewById(R.id.custom_two_left_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cancelClickListener!=null){
                    cancelClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // The window width is 78% of the screen width, truncated to int: a 1080-pixel-wide screen
        // gives 842.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.78);
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    /**
     * The line count is known only after layout, so gravity is set in a pre-draw listener: one
     * line is centered both ways, several lines are left-aligned and vertically centered.
     * Returning true lets drawing proceed, and the listener stays for every later frame.
     */
    public static void setTextViewGravity(final TextView tv) {
        tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                if (tv.getLineCount() == 1) {
                    tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                } else {
                    tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                return true;
            }
        });
    }
}
