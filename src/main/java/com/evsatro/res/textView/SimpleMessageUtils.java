/*
 * Builds styled text in which separators are drawn as a small divider drawable rather than as
 * characters. joinWithDivider puts a divider between non-empty entries, and buildWithDivider first
 * splits each entry on hyphens and puts a divider at each one. Each divider is a one-character
 * placeholder covered by a replacement span that reserves margin, width and margin, and paints the
 * drawable vertically centred.
 */
package com.evsatro.res.textView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;

public final class SimpleMessageUtils {

    private static final String DIVIDER_PLACEHOLDER = "|";
    private static final int DIVIDER_WIDTH_DP = 1;
    private static final int DIVIDER_HEIGHT_DP = 10;
    private static final int DIVIDER_MARGIN_DP = 4;

    private SimpleMessageUtils() {
    }

    public static CharSequence joinWithDivider(Context context, String... contents) {
        if (contents == null || contents.length == 0) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean append = false;
        for (String content : contents) {
            if (StringUtils.isEmpty(content)) {
                continue;
            }
            CharSequence item = buildWithDivider(context, content);
            if (item == null || item.length() == 0) {
                continue;
            }
            if (append) {
                // appendDividerSpan adds nothing when the drawable cannot be loaded, so entries
                // are then joined with no separator.
                appendDividerSpan(context, builder);
            }
            builder.append(item);
            append = true;
        }
        return append ? builder : "";
    }

    public static CharSequence buildWithDivider(Context context, String content) {
        if (StringUtils.isEmpty(content)) {
            return content;
        }
        // split drops trailing empty strings, so a trailing hyphen as in A- gives one part and the
        // text is returned unchanged; A - B gives A and B joined by one divider.
        String[] parts = content.split("-");
        if (parts.length <= 1) {
            return content;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                boolean span = appendDividerSpan(context, builder);
                if (!span) {
                    // Without the drawable the whole string falls back to plain text with
                    // untrimmed parts, for example A-B becomes A | B.
                    return content.replace("-", " " + DIVIDER_PLACEHOLDER + " ");
                }
            }
            builder.append(parts[i].trim());
        }
        return builder;
    }

    private static boolean appendDividerSpan(Context context, SpannableStringBuilder builder) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_simple_message_divider);
        if (drawable == null) {
            return false;
        }
        // mutate detaches this drawable's state from other drawables loaded from the same
        // resource.
        Drawable divider = drawable.mutate();
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are truncated to whole pixels; at density 3.0 this gives width 3, height 30 and
        // margin 12.
        int width = (int) (DIVIDER_WIDTH_DP * density);
        int height = (int) (DIVIDER_HEIGHT_DP * density);
        int margin = (int) (DIVIDER_MARGIN_DP * density);
        int start = builder.length();
        builder.append(DIVIDER_PLACEHOLDER);
        builder.setSpan(new SimpleMessageDividerSpan(divider, width, height, margin), start, builder.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    private static final class SimpleMessageDividerSpan extends ReplacementSpan {

        private final Drawable drawable;
        private final int dividerWidth;
        private final int dividerHeight;
        private final int marginPx;

        private SimpleMessageDividerSpan(Drawable drawable, int dividerWidth, int dividerHeight, int marginPx) {
            this.drawable = drawable;
            this.dividerWidth = dividerWidth;
            this.dividerHeight = dividerHeight;
            this.marginPx = marginPx;
        }

        @Override
        public int getSize(android.graphics.Paint paint, CharSequence text, int start, int end,
                           android.graphics.Paint.FontMetricsInt fm) {
            // The reserved width is the margin on both sides plus the divider, for example 12 + 3
            // + 12 = 27 px. Font metrics are left untouched, so the line height follows the text.
            return marginPx + dividerWidth + marginPx;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, android.graphics.Paint paint) {
            float left = x + marginPx;
            int height = dividerHeight;
            // The divider is centred in the line box, for example top 0, bottom 50 and height 30
            // give a top of 10; save and restore undo the translation.
            float drawableTop = top + (bottom - top - height) / 2f;
            drawable.setBounds(0, 0, dividerWidth, height);
            canvas.save();
            canvas.translate(left, drawableTop);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
