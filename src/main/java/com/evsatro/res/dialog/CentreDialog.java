/*
 * Non-cancelable dialog with a title, a message and one button, filled in onCreate from the
 * strings passed to the constructor. The last occurrence of the phrase "不可更改" in the message is
 * drawn in bold red. The button calls the optional callback and then dismisses the dialog.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;

public class CentreDialog extends Dialog {

    private String title, content, btn;

    public CentreDialog(Context context, String title, String content, String btn) {
        super(context, R.style.DialogStyle);
        this.title = title;
        this.content = content;
        this.btn = btn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_centre_one_btn, null);
        setContentView(inflate);
        setCancelable(false);
        tvTitle = inflate.findViewById(R.id.tv_title);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvDetermine = inflate.findViewById(R.id.btn_determine);
        // A null or empty title or button text becomes an empty string, so those views stay
        // visible but blank.
        tvTitle.setText(StringUtils.isNotEmpty(title) ? title : "");
        // An empty or null content skips setText, leaving whatever text the layout gives the view.
        if (StringUtils.isNotEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            String highlightText = "不可更改";
            // lastIndexOf marks only the final match. For example, with the phrase at index 10,
            // both spans cover 10 to 14, the phrase's four characters.
            int startIndex = content.lastIndexOf(highlightText);
            if (startIndex != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                int endIndex = startIndex + highlightText.length();
                spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //加粗
                StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvContent.setText(spannableString);
        }
        tvDetermine.setText(StringUtils.isNotEmpty(btn) ? btn : "");
        // The callback runs before dismiss. With setCancelable(false), this button is the only
        // control in the dialog that closes it.
        tvDetermine.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick();
            }
            this.dismiss();
        });
    }

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvDetermine;

    /**
     * Public and also set through the setter; the interface type shares the setter's name,
     * setOnClickListener.
     */
    public setOnClickListener onClickListener;

    public void setOnClickListener(setOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface setOnClickListener {
        void onClick();
    }
}
