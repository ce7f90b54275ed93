package com.evsatro.res.textView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.evsatro.res.labels.CenteredImageSpan;

/**
 * A text that starts with an icon (a tag such as 置顶), sized to the text and centred on its line.
 */
public class StartIconTextView extends AppCompatTextView {

    public StartIconTextView(Context context) {
        super(context);
    }

    public StartIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No icon for 0 or null (ShareGoodsViews passes null for a goods that is not on top). */
    public void setIconText(CharSequence text, Integer iconRes) {
        Drawable icon = iconRes == null || iconRes == 0 ? null : ContextCompat.getDrawable(getContext(), iconRes);
        if (icon == null) {
            setText(text);
            return;
        }
        int height = (int) getTextSize();
        int width = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicWidth() * height / icon.getIntrinsicHeight() : height;
        icon.setBounds(0, 0, width, height);
        SpannableStringBuilder builder = new SpannableStringBuilder("  ");
        builder.setSpan(new CenteredImageSpan(icon, 0), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text == null ? "" : text);
        setText(builder);
    }
}
