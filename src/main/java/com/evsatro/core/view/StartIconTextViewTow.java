package com.evsatro.core.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A text view that can show an icon at the start of its first line, in the flow of the text.
 */
public class StartIconTextViewTow extends AppCompatTextView {

    public StartIconTextViewTow(Context context) {
        super(context);
    }

    public StartIconTextViewTow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * iconRes 0 shows the text alone. The icon is scaled to the text's line height.
     */
    public void setIconText(int iconRes, CharSequence text) {
        CharSequence content = text == null ? "" : text;
        Drawable icon = iconRes == 0 ? null : ContextCompat.getDrawable(getContext(), iconRes);
        if (icon == null) {
            setText(content);
            return;
        }
        int height = getLineHeight();
        int width = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicWidth() * height / icon.getIntrinsicHeight() : height;
        icon.setBounds(0, 0, width, height);
        SpannableStringBuilder builder = new SpannableStringBuilder("  ").append(content);
        builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }
}
