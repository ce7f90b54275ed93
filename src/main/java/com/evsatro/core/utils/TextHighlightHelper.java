/*
 * Colours each case-insensitive match of the keyword and sets the result on the TextView. A null
 * text shows empty, and an empty keyword shows the text plain.
 */
package com.evsatro.core.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a text with every occurrence of a keyword in the search highlight colour, ignoring case.
 */
public final class TextHighlightHelper {

    private static final int HIGHLIGHT_COLOR = Color.parseColor("#E60F0F");

    private TextHighlightHelper() {
    }

    public static void highlight(TextView textView, String text, String keyword) {
        if (text == null) {
            textView.setText("");
            return;
        }
        if (StringUtils.isEmpty(keyword)) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKeyword = keyword.toLowerCase(Locale.ROOT);
        int from = lowerText.indexOf(lowerKeyword);
        while (from >= 0) {
            // A fresh span per match is needed, since one span object can be attached only once.
            spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), from, from + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching from past the last match keeps matches apart: keyword "aa" in "aaa"
            // colours only the first two letters.
            from = lowerText.indexOf(lowerKeyword, from + keyword.length());
        }
        textView.setText(spannable);
    }
}
