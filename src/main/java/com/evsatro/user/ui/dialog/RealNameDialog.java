/*
 * Builds a tip dialog from dialog_real_name_tip or from a layout the caller supplies. build
 * highlights part of two text lines in red, wires the button to dismiss the dialog and then call
 * the optional click listener, and sets the window to 85% of the screen width. The layout is
 * inflated once in the constructor and attached in build.
 */
package com.evsatro.user.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.user.R;

public class RealNameDialog {

    private View.OnClickListener onClickListener;
    private Context context;
    private int themeResId;
    private View layout;

    public RealNameDialog(Context context) {
        this(context, R.style.DialogStyle);
    }

    public RealNameDialog(Context context, int themeResId) {
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_real_name_tip, null));
    }

    /**
     * A caller-supplied layout must contain the three view IDs that build looks up, or
     * findViewById returns null there.
     */
    public RealNameDialog(Context context, int themeResId, View layout) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    public RealNameDialog set(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public Dialog build() {
        // The same layout instance is attached on every call, so one RealNameDialog should build
        // only one Dialog, because Android rejects adding a view that already has a parent.
        final Dialog dialog = new Dialog(context, themeResId);
        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

        TextView realNameLineFour = layout.findViewById(R.id.dialog_real_name_line1);
        String realNameLFTextFour = realNameLineFour.getText().toString();
        SpannableStringBuilder sp = new SpannableStringBuilder(realNameLFTextFour);
        // Colours characters 9 to 12, since end index 13 is exclusive; line1's text must have at
        // least 13 characters or setSpan throws.
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorE60F0F)), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
        realNameLineFour.setText(sp);

        TextView realNameLineFive = layout.findViewById(R.id.dialog_real_name_line2);
        String realNameLineFiveText = realNameLineFive.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(realNameLineFiveText);
        // Colours the last seven characters except the final one, e.g. a 20-character text gets
        // indices 13 to 18 coloured, and index 19 stays plain.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorE60F0F)),
                realNameLineFiveText.length() - 7, realNameLineFiveText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        realNameLineFive.setText(spannableString);

        layout.findViewById(R.id.dialog_real_name_btn).setOnClickListener(v -> {
            // Dismisses first, so the listener runs with the dialog already closed.
            dialog.dismiss();
            if (onClickListener != null) onClickListener.onClick(v);
        });

        WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        // Scales the screen width, e.g. a 1080 px wide display gives a 918 px dialog.
        params.width=(int)((float) context.getResources().getDisplayMetrics().widthPixels*0.85);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }
}
