/*
 * Builds a two-button dialog with a toggle row. Setters store values, and build() attaches the
 * layout to a new Dialog, fills the title, message, count row and buttons, and wires the toggle.
 * Tapping the toggle row flips isSelect and swaps the check icon. The sure button passes the
 * current isSelect to an OnSureClickListener and always dismisses. The message is either a
 * caller-made SpannableStringBuilder with link handling or plain text, and pre-draw listeners
 * align it by line count.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;

public class DoubleButtonSelectDialogBuilder {

    private Context context;
    /**
     * Receives the toggle state instead of the clicked View.
     */
    private DoubleButtonSelectDialogBuilder.OnSureClickListener onSureClickListener;
    private View.OnClickListener cancelClickListener;
    private CharSequence title;
    private CharSequence message;
    /**
     * Takes precedence over message when both are set.
     */
    private SpannableStringBuilder ssb;
    private CharSequence sureText;
    private CharSequence cancelText;
    /**
     * Color fields are resource IDs resolved with Resources.getColor in build().
     */
    private int sureTextColor = R.color.colorFFFFFF;
    private int cancelTextColor = R.color.color333333;
    private int sureTextDrawable = R.drawable.style_e60f0f_round8;
    private int cancelTextDrawable = R.drawable.style_ffffff_ebebeb_round8;
    private boolean sureBtnEnabled = true;
    /**
     * Boxed value that setAlpha unboxes in build(), so it must not be null.
     */
    private Float sureTextAlpha = 1.0f;
    private int gravity = Gravity.CENTER;
    private int themeResId;
    private boolean cancelable = false;
    private View layout;
    private int goodsRemainderCount = 0;
    private boolean viewShow = false;

    /**
     * Toggle state shared by the row's click handler and the sure handler.
     */
    private boolean isSelect = false;
    /**
     * Replaces the toggle row's label only when non-empty; otherwise the layout's own text stays.
     */
    private String selectThePrompt = "";

    /**
     * A custom layout must provide every id build() looks up, including the toggle row, its icon
     * and its label.
     */
    public DoubleButtonSelectDialogBuilder(Context context, int themeResId, View layout){
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    public DoubleButtonSelectDialogBuilder setSsb(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }


    public DoubleButtonSelectDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DoubleButtonSelectDialogBuilder(Context context) {
        this(context,R.style.DialogStyle);
    }

    /**
     * Inflates the default layout without a parent, so build() can attach it.
     */
    public DoubleButtonSelectDialogBuilder(Context context,int themeResId) {
        this(context, themeResId,
                ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.custom_tow_btn_select_dialog, null));
    }

    public DoubleButtonSelectDialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DoubleButtonSelectDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public DoubleButtonSelectDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public DoubleButtonSelectDialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public DoubleButtonSelectDialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }


    /**
     * The listener gets a boolean rather than a View, so it learns the toggle state at the moment
     * of the click.
     */
    public DoubleButtonSelectDialogBuilder setSureOnClickListener(OnSureClickListener sureClickListener) {
        this.onSureClickListener = sureClickListener;
        return this;
    }

    public DoubleButtonSelectDialogBuilder setCancelOnClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }


    public DoubleButtonSelectDialogBuilder setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public DoubleButtonSelectDialogBuilder setSureTextColor(int sureTextColor) {
        this.sureTextColor = sureTextColor;
        return this;
    }

    public DoubleButtonSelectDialogBuilder setSureTextDrawable(int sureTextDrawable) {
        this.sureTextDrawable = sureTextDrawable;
        return this;
    }

    public DoubleButtonSelectDialogBuilder setcancelTextDrawable(int cancelTextDrawable) {
        this.cancelTextDrawable = cancelTextDrawable;
        return this;
    }

    public DoubleButtonSelectDialogBuilder setSureTextsEnabled(boolean sureBtnEnabled) {
        this.sureBtnEnabled = sureBtnEnabled;
        return this;
    }

    public DoubleButtonSelectDialogBuilder setSureTextAlpha(Float sureTextAlpha) {
        this.sureTextAlpha = sureTextAlpha;
        return this;
    }

    public DoubleButtonSelectDialogBuilder setSelectThePrompt(String selectThePrompt) {
        this.selectThePrompt = selectThePrompt;
        return this;
    }

    public DoubleButtonSelectDialogBuilder setGoodsRemainderCount(int goodsRemainderCount, boolean viewShow) {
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
        messageText.setGravity(gravity);
        // Registers the line-count listener, which on each pre-draw sets gravity by the number of
        // lines.
        setTextViewGravity(messageText);
        final TextView sureButton = layout.findViewById(R.id.custom_two_right_button);
        final TextView cancelButton = layout.findViewById(R.id.custom_two_left_button);
        TextView bargainCountText = layout.findViewById(R.id.bargain_count);
        LinearLayout barLayout = layout.findViewById(R.id.bargain_count_linear);
        if (viewShow) {
            barLayout.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the count into decimal text, for example 12
            // becomes "12".
            bargainCountText.setText(goodsRemainderCount+"");
        }else {
            barLayout.setVisibility(View.GONE);
        }
        sureButton.setTextColor(context.getResources().getColor(sureTextColor));
        cancelButton.setTextColor(context.getResources().getColor(cancelTextColor));

        // A missing or empty title hides the title view.
        if (title == null || StringUtils.isEmpty(title.toString())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        // The message view is hidden only when both sources are null.
        if (ssb==null && message==null) {
            messageText.setVisibility(View.GONE);
        } else {
            if (ssb != null) {
                // LinkMovementMethod makes clickable spans in ssb respond to taps.
                messageText.setMovementMethod(LinkMovementMethod.getInstance());
                messageText.setText(ssb, TextView.BufferType.SPANNABLE);
            }else {
                messageText.setText(message);
            }
        }

        sureButton.setEnabled(sureBtnEnabled);
        sureButton.setAlpha(sureTextAlpha);
        sureButton.setText(sureText);
        sureButton.setBackgroundResource(sureTextDrawable);
        sureButton.setContentDescription(sureText);
        cancelButton.setText(cancelText);
        cancelButton.setContentDescription(cancelText);
        cancelButton.setBackgroundResource(cancelTextDrawable);

        if (StringUtils.isNotEmpty(selectThePrompt)) {
            ((TextView)layout.findViewById(R.id.tv_item_tip)).setText(selectThePrompt);
        }
        ImageView selectImage = layout.findViewById(R.id.iv_select);
        // Reset so every build starts with isSelect false.
        isSelect = false;
        // Each tap flips the state and shows the matching icon: off to on sets ic_check_on, on to
        // off sets ic_check_off.
        layout.findViewById(R.id.ll_select).setOnClickListener(view -> {
            if (isSelect) {
                selectImage.setImageResource(R.drawable.ic_check_off);
                isSelect = false;
            }else {
                selectImage.setImageResource(R.drawable.ic_check_on);
                isSelect = true;
            }
        });

        // On every pre-draw a one-line message is set to CENTER; returning true lets the frame
        // draw, and the listener is never removed.
        messageText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                if (messageText.getLineCount() == 1) {
                    messageText.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });
        // isSelect is read at click time, so the callback reports the toggle state when the button
        // is tapped; the dialog then always dismisses.
        layout.findViewById(R.id.custom_two_right_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onSureClickListener!=null){
                    onSureClickListener.onSureClick(isSelect);
                }
                dialog.dismiss();
            }
        });
        // The cancel handler calls the optional listener, then always dismisses.
        layout.findViewById(R.id.custom_two_left_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cancelClickListener!=null){
                    cancelClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // The window width is 85% of the screen width, truncated to int: 1080 pixels gives 918.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    /**
     * Alignment waits for pre-draw because the line count is known only after layout: one line is
     * centered, several lines are left-aligned and vertically centered.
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

    /**
     * Callback for the sure button, given whether the toggle was on when it was tapped.
     */
    public interface OnSureClickListener{
        void onSureClick(boolean isSelect);
    }
}
