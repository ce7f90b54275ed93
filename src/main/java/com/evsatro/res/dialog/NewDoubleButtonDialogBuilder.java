/*
 * Collects text, colours, drawables, weights, flags and listeners through chained setters, then
 * build() applies them to an inflated two-button layout and returns a Dialog. build() looks up the
 * title, message, the two buttons and an extra row by id, then pushes each stored setting onto
 * those views. It then wires the button clicks and sets the window to a share of the screen width.
 * Most settings are read once inside build(), but the click handlers read the two listeners and
 * the dismiss flag from the builder when a click happens. The static setTextViewGravity helper
 * works on its own, aligning any TextView by its line count.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;

/**
 * 自定义带两个按钮的对话框
 */
public class NewDoubleButtonDialogBuilder {
    private Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence boldMsg;
    private CharSequence sureText;
    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;
    private CharSequence cancelText;
    /**
     * Colour fields hold colour resource ids, not ARGB values; build() resolves them through the
     * context's resources.
     */
    private int messageTextColor = R.color.color666666;
    private int sureTextColor = R.color.colorFFFFFF;
    private int cancelTextColor = R.color.colorE01B28;
    /**
     * Background fields are drawable resource ids, passed to setBackgroundResource.
     */
    private int sureTextDrawable = R.drawable.style_e01b28_round_6;
    private int cancelTextDrawable = R.drawable.style_stroke_e01b28_round6;
    private boolean sureBtnEnabled = true;

    /**
     * bargain_count_linear 是否显示，写死为不显示
     */
    private final boolean viewShow = false;
    /**
     * Attached to the dialog and searched by id in build(); a layout given to the three-argument
     * constructor needs every id that build() looks up.
     */
    private View dialogLayout;
    private final int themeResId;
    private float cancelTextWeight = 1f;
    private float sureTextWeight = 1f;
    private SpannableStringBuilder ssb;
    /**
     * Boxed, so null is accepted here but makes build() throw when it unboxes the value for
     * setAlpha.
     */
    private Float sureTextAlpha = 1f;
    private int gravity = Gravity.CENTER;
    /**
     * Set only by setGravity, so by default the message keeps the gravity its layout defines.
     */
    private boolean hasCustomGravity = false;
    /**
     * False by default, so the back key does not close the dialog unless this is enabled.
     */
    private boolean cancelable = false;

    /**
     * 是否隐藏左侧取消按钮
     */
    private boolean hideCancelableBtn = false;

    /**
     * Read when the right button is clicked, not at build time; false keeps the dialog open after
     * the sure listener runs.
     */
    private boolean dismissDialog = true;

    /**
     * When non-null, build() shows this text in place of message(), dropping its bold spans.
     */
    public NewDoubleButtonDialogBuilder setSsb(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }

    public NewDoubleButtonDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        this.hasCustomGravity = true;
        return this;
    }

    public NewDoubleButtonDialogBuilder(Context context) {
        this(context, R.style.DialogStyle);
    }

    public NewDoubleButtonDialogBuilder(Context context, int themeResId) {
        // Inflated with a null parent, so the root's own layout params are dropped; addContentView
        // in build() supplies full width and wrapped height instead.
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.custom_double_button_layout_new, null));
    }

    public NewDoubleButtonDialogBuilder(Context context, int themeResId, View dialogLayout) {
        this.context = context;
        this.themeResId = themeResId;
        this.dialogLayout = dialogLayout;
    }

    public NewDoubleButtonDialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public NewDoubleButtonDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public NewDoubleButtonDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * Every occurrence of boldMsg inside message is drawn bold; if it does not occur, the message
     * shows plainly.
     */
    public NewDoubleButtonDialogBuilder message(CharSequence message, CharSequence boldMsg) {
        this.message = message;
        this.boldMsg = boldMsg;
        return this;
    }

    public NewDoubleButtonDialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public NewDoubleButtonDialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public NewDoubleButtonDialogBuilder hideCancelableBtn(boolean hideCancelableBtn) {
        this.hideCancelableBtn = hideCancelableBtn;
        return this;
    }

    public NewDoubleButtonDialogBuilder clickSureBtnDismissDialog(boolean dismissDialog) {
        this.dismissDialog = dismissDialog;
        return this;
    }

    public NewDoubleButtonDialogBuilder setSureOnClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
        return this;
    }

    public NewDoubleButtonDialogBuilder setCancelOnClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public NewDoubleButtonDialogBuilder setMessageTextColor(int messageTextColor) {
        this.messageTextColor = messageTextColor;
        return this;
    }

    public NewDoubleButtonDialogBuilder setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public NewDoubleButtonDialogBuilder setSureTextColor(int sureTextColor) {
        this.sureTextColor = sureTextColor;
        return this;
    }

    public NewDoubleButtonDialogBuilder setSureTextDrawable(int sureTextDrawable) {
        this.sureTextDrawable = sureTextDrawable;
        return this;
    }

    public NewDoubleButtonDialogBuilder setCancelTextDrawable(int cancelTextDrawable) {
        this.cancelTextDrawable = cancelTextDrawable;
        return this;
    }

    /**
     * Only the enabled state changes; how a disabled button looks is left to the drawable and
     * alpha settings.
     */
    public NewDoubleButtonDialogBuilder setSureTextsEnabled(boolean btnEnabled) {
        this.sureBtnEnabled = btnEnabled;
        return this;
    }

    public NewDoubleButtonDialogBuilder setSureTextAlpha(Float sureTextAlpha) {
        this.sureTextAlpha = sureTextAlpha;
        return this;
    }

    /**
     * Weights apply only when the button's layout params are LinearLayout ones; with sure at 2 and
     * cancel at 1 the buttons share the row's free space two to one.
     */
    public NewDoubleButtonDialogBuilder setCancelTextWeight(float cancelTextWeight) {
        this.cancelTextWeight = cancelTextWeight;
        return this;
    }

    public NewDoubleButtonDialogBuilder setSureTextWeight(float sureTextWeight) {
        this.sureTextWeight = sureTextWeight;
        return this;
    }

    /**
     * Applies visibility and colours first, then title and message text, then the two buttons,
     * click wiring and window width.
     */
    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(cancelable);
        // Content fills the dialog's width and wraps its height; the window width is narrowed at
        // the end.
        dialog.addContentView(dialogLayout, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        /* 设置对话框标题、内容*/
        TextView textViewTitle = dialogLayout.findViewById(R.id.custom_two_button_dialog_title);
        TextView textViewMessage = dialogLayout.findViewById(R.id.custom_two_button_dialog_msg);
        TextView sureTextView = dialogLayout.findViewById(R.id.custom_two_right_button);
        TextView cancelTextView = dialogLayout.findViewById(R.id.custom_two_left_button);

        LinearLayout bargain_count_linear = dialogLayout.findViewById(R.id.bargain_count_linear);

        bargain_count_linear.setVisibility(viewShow ? View.VISIBLE : View.GONE);
        sureTextView.setTextColor(context.getResources().getColor(sureTextColor));
        cancelTextView.setTextColor(context.getResources().getColor(cancelTextColor));
        // A null or empty title hides the title view and overwrites the message colour field with
        // another resource, replacing any setMessageTextColor value.
        if (title == null || StringUtils.isEmpty(title.toString())) {
            textViewTitle.setVisibility(View.GONE);
            messageTextColor = R.color.color0A0A0A;
        } else {
            textViewTitle.setText(title);
        }
        // Runs after the title check so the colour chosen there takes effect.
        textViewMessage.setTextColor(context.getResources().getColor(messageTextColor));
        if (hasCustomGravity) {
            textViewMessage.setGravity(gravity);
        }

        // An empty message leaves the message view's visibility as the layout defines it.
        if (!TextUtils.isEmpty(message)) {
            textViewMessage.setVisibility(View.VISIBLE);
            textViewMessage.setText(message);
            if (!TextUtils.isEmpty(boldMsg)) {
                // Each occurrence of boldMsg inside the message is set in bold.
                SpannableStringBuilder text = new SpannableStringBuilder(message);
                // Each search resumes at the end of the last match, so matches never overlap: in
                // "pay 5 now, 5 later" with "5", spans cover 4 to 5 and 11 to 12, then indexOf
                // returns -1.
                for (int i = TextUtils.indexOf(message, boldMsg); i >= 0; i = TextUtils.indexOf(message, boldMsg, i + boldMsg.length())) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), i, i + boldMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textViewMessage.setText(text);
            }
        }
        // Checked after message, so this text wins when both are set.
        if (ssb != null) {
            textViewMessage.setVisibility(View.VISIBLE);
            textViewMessage.setText(ssb);
        }

        sureTextView.setEnabled(sureBtnEnabled);
        sureTextView.setAlpha(sureTextAlpha);
        sureTextView.setText(sureText);
        sureTextView.setBackgroundResource(sureTextDrawable);
        // The label is repeated as content description so accessibility services read the same
        // text.
        sureTextView.setContentDescription(sureText);
        ViewGroup.LayoutParams sureTextParams = sureTextView.getLayoutParams();
        if (sureTextParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams sureTextLayoutParams = (LinearLayout.LayoutParams) sureTextParams;
            sureTextLayoutParams.weight = sureTextWeight;
            sureTextView.setLayoutParams(sureTextLayoutParams);
        }
        // GONE removes the cancel button from layout instead of leaving an empty slot.
        cancelTextView.setVisibility(hideCancelableBtn ? View.GONE : View.VISIBLE);
        cancelTextView.setText(cancelText);
        cancelTextView.setContentDescription(cancelText);
        cancelTextView.setBackgroundResource(cancelTextDrawable);
        ViewGroup.LayoutParams cancelTextParams = cancelTextView.getLayoutParams();
        if (cancelTextParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams cancelTextLayoutParams = (LinearLayout.LayoutParams) cancelTextParams;
            cancelTextLayoutParams.weight = cancelTextWeight;
            cancelTextView.setLayoutParams(cancelTextLayoutParams);
        }

        /* 设置对话框右侧按钮 */
        dialogLayout.findViewById(R.id.custom_two_right_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener and the dismiss flag are read at click time, so values set on the
                // builder after build() still apply.
                if (sureClickListener != null) {
                    sureClickListener.onClick(v);
                }
                if (dismissDialog) {
                    dialog.dismiss();
                }

            }
        });

        /* 设置对话框左侧按钮 */
        dialogLayout.findViewById(R.id.custom_two_left_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the right button, the left one always dismisses after its listener.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
                dialog.dismiss();

            }
        });

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is 78% of the screen width, truncated: a 1080-pixel-wide screen gives 842 pixels.
        param.width = (int) (dm.widthPixels * (0.78));
        dialog.getWindow().setAttributes(param);


        return dialog;
    }

    /**
     * Text on one line is centred, and text on more lines is left-aligned and vertically centred;
     * the check waits for a pre-draw pass because line count is known only after layout.
     */
    public static void setTextViewGravity(final TextView tv) {
        tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (tv.getLineCount() == 1) {
                    tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                } else {
                    tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                // Returning true lets the draw go ahead; the listener is never removed, so the
                // check repeats on every pre-draw pass.
                return true;
            }
        });
    }
}
