/*
 * Builds a two-button confirm dialog with an optional check-box row, filling an inflated layout in
 * build() from values the fluent setters stored. The message comes from a SpannableStringBuilder
 * with link taps enabled when one is set, otherwise from the plain message, and the view is hidden
 * when both are null. Taps on the check row or its image flip the field isSelectConfidence. The
 * confirm button passes that flag to an OnSureBtnListener before calling the View listener. Both
 * buttons dismiss the dialog after their callbacks, and the window is sized to 85% of the screen
 * width.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;

public class BottomButtonDialogConfidenceBuilder {
    private Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence sureText, cancelText;
    private int themeResId;
    /**
     * Set on the message view first, but the pre-draw listeners added in build() then set gravity
     * from the line count on every draw.
     */
    private int gravity = Gravity.CENTER;
    private View layout;//布局
    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;
    private RelativeLayout rela_select;
    private TextView tv_select_confidence;
    private Button confidence_select_img;
    /**
     * Holds a color resource id, not a color value; build() resolves it with
     * getResources().getColor, so setSureTextColor must receive an R.color id.
     */
    private int sureTextColor = R.color.colorFFFFFF;
    /**
     * Also a color resource id, resolved the same way for the cancel button.
     */
    private int cancelTextColor = R.color.colorE60F0F;
    /**
     * Drawable resource id, applied as the cancel button's background with setBackgroundResource.
     */
    private int cancelTextDrawable = R.drawable.style_ffffff_e60f0f_round8;
    private boolean cancelable = false;
    /**
     * Shared by the row and image click handlers and read by the confirm handler; it starts false,
     * so a row that is never tapped reports false.
     */
    private boolean isSelectConfidence = false;
    private boolean confidenceViewVisibility = false;
    /**
     * When non-null, it is used instead of message as the dialog text.
     */
    private SpannableStringBuilder ssb;

    public BottomButtonDialogConfidenceBuilder setSsb(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }

    /**
     * Set by both setSureOnClickListener(OnSureBtnListener) and setListener; whichever runs last
     * wins.
     */
    private OnSureBtnListener listener;

    public BottomButtonDialogConfidenceBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BottomButtonDialogConfidenceBuilder(Context context) {
        this(context, R.style.DialogStyle);
    }

    public BottomButtonDialogConfidenceBuilder(Context context, int themeResId) {
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_button_confidence_layout, null));
    }

    public BottomButtonDialogConfidenceBuilder(Context context, int themeResId, View layout) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }


    public BottomButtonDialogConfidenceBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BottomButtonDialogConfidenceBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public BottomButtonDialogConfidenceBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public BottomButtonDialogConfidenceBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public BottomButtonDialogConfidenceBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public BottomButtonDialogConfidenceBuilder setSureOnClickListener(View.OnClickListener listener) {
        this.sureClickListener = listener;
        return this;
    }

    /**
     * Overload chosen by parameter type. This one receives the check state and is stored apart
     * from the View listener, so both can be set.
     */
    public BottomButtonDialogConfidenceBuilder setSureOnClickListener(OnSureBtnListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomButtonDialogConfidenceBuilder setCancelOnClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    public BottomButtonDialogConfidenceBuilder setCancelTextColor(int color) {
        this.cancelTextColor = color;
        return this;
    }

    public BottomButtonDialogConfidenceBuilder setSureTextColor(int color) {
        this.sureTextColor = color;
        return this;
    }

    /**
     * Takes a drawable resource id, used as the cancel button background.
     */
    public BottomButtonDialogConfidenceBuilder setcancelTextDrawable(int color) {
        this.cancelTextDrawable = color;
        return this;
    }

    /**
     * True shows the check row; false hides it with GONE, while its click handlers are still
     * attached.
     */
    public BottomButtonDialogConfidenceBuilder setConfidenceViewVisibility(boolean visibility) {
        this.confidenceViewVisibility = visibility;
        return this;
    }

    /**
     * 创建自定义样式的Dialog
     */
    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);
        // 设置是否可取消
        dialog.setCancelable(cancelable);
        //添加布局
        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        // 实例化相关控件
        rela_select = layout.findViewById(R.id.rela_select);
        tv_select_confidence = layout.findViewById(R.id.tv_select_confidence);
        confidence_select_img = layout.findViewById(R.id.confidence_select_img);
        TextView two_title = layout.findViewById(R.id.custom_two_button_dialog_title);
        TextView two_btn_message = layout.findViewById(R.id.custom_two_button_dialog_message);
        two_btn_message.setGravity(gravity);
        // The helper's pre-draw listener resets gravity on every draw, so the value set on the
        // line above lasts only until the first draw.
        setTextViewGravity(two_btn_message);
        TextView custom_two_right_button = layout.findViewById(R.id.custom_two_right_button);
        TextView custom_two_left_button = layout.findViewById(R.id.custom_two_left_button);
        TextView bargain_count = layout.findViewById(R.id.bargain_count);
        LinearLayout bargain_count_linear = layout.findViewById(R.id.bargain_count_linear);


        // Resource ids are resolved here, at build time, so later color setters affect only later
        // builds.
        custom_two_right_button.setTextColor(context.getResources().getColor(sureTextColor));
        custom_two_left_button.setTextColor(context.getResources().getColor(cancelTextColor));
        //判断标题
        if (this.title != null && !StringUtils.isEmpty(this.title.toString())) {
            // 设置提示标题：如：提示信息
            two_title.setText(this.title);
        } else {
            two_title.setVisibility(View.GONE);
        }
        // Unlike the title check, an empty message string still shows the view; only a null ssb
        // together with a null message hides it.
        if (ssb == null && message == null) {
            two_btn_message.setVisibility(View.GONE);
        } else {
            if (ssb != null) {
                // LinkMovementMethod makes ClickableSpans in the builder respond to taps.
                two_btn_message.setMovementMethod(LinkMovementMethod.getInstance());
                two_btn_message.setText(ssb, TextView.BufferType.SPANNABLE);
            } else {
                two_btn_message.setText(message.toString());
            }
        }
        custom_two_right_button.setText(sureText);
        custom_two_left_button.setText(cancelText);
        custom_two_left_button.setBackgroundResource(cancelTextDrawable);
        // Runs after the listener from setTextViewGravity. For one line both set CENTER; for more
        // lines only the other one acts, leaving the text left-aligned.
        two_btn_message.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // 回调该方法，获取TextView行数
            public boolean onPreDraw() {
                if (two_btn_message.getLineCount() == 1) {
                    two_btn_message.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });
        // 确定按钮被点击后回调是否勾选并关闭对话框
        layout.findViewById(R.id.custom_two_right_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The order is check state, then View listener, then dismiss. For example, tapping
                // the row once and then confirm sends clickItem(true).
                if (listener != null) {
                    listener.clickItem(isSelectConfidence);
                }
                if (sureClickListener != null) {
                    sureClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });


        layout.findViewById(R.id.custom_two_left_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // The image starts with the unchecked icon to match the flag's initial false.
        if (confidenceViewVisibility) {
            rela_select.setVisibility(View.VISIBLE);
            confidence_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
        } else {
            rela_select.setVisibility(View.GONE);
        }
        // Flips the shared flag and restyles the row, label and image; the image handler below
        // repeats the same steps, so the two must stay in step.
        rela_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectConfidence = !isSelectConfidence;
                if (isSelectConfidence) {
                    rela_select.setBackgroundResource(R.drawable.style_ffeeee_round8);
                    tv_select_confidence.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                    confidence_select_img.setBackgroundResource(R.mipmap.icon_checked);

                } else {
                    rela_select.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
                    tv_select_confidence.setTextColor(context.getResources().getColor(R.color.color333333));
                    confidence_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
                }
            }
        });

        // Same toggle as the row handler: one tap applies the checked styling, and a second tap
        // brings back the unchecked one.
        confidence_select_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectConfidence = !isSelectConfidence;
                if (isSelectConfidence) {
                    rela_select.setBackgroundResource(R.drawable.style_ffeeee_round8);
                    tv_select_confidence.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                    confidence_select_img.setBackgroundResource(R.mipmap.icon_checked);

                } else {
                    rela_select.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
                    tv_select_confidence.setTextColor(context.getResources().getColor(R.color.color333333));
                    confidence_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
                }
            }
        });
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Static helper that adjusts gravity before every draw: one line is centered, and two or more
     * lines are left-aligned and vertically centered. Returning true lets each draw go ahead.
     */
    public static void setTextViewGravity(TextView mTextView) {
        //监听TextView的行数
        mTextView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    // 回调该方法，获取TextView行数
                    public boolean onPreDraw() {
                        if (mTextView.getLineCount() == 1) {
                            mTextView.setGravity(Gravity.CENTER);
                        } else {
                            mTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        }
                        return true;
                    }
                });
    }

    /**
     * Not chainable. The confirm handler reads the field when tapped, so setting it after build()
     * still takes effect.
     */
    public void setListener(OnSureBtnListener listener) {
        this.listener = listener;
    }

    /**
     * Receives whether the check row was ticked when confirm was pressed.
     */
    public interface OnSureBtnListener {
        void clickItem(boolean isSelect);
    }
}
