/*
 * Scans the text once, giving each unbroken run of digits its own colour span, then sets the
 * result on the view.
 */
package com.evsatro.res.textView;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Colours parts of a text.
 */
public class TextColorUtils {

    /** Shows text in textView with each run of digits in color. */
    public static void setNumbersColor(TextView textView, String text, int color) {
        SpannableString spannable = new SpannableString(text);
        int i = 0;
        // Example: "共12件3元" gets spans over "12" and "3". The inner loop leaves i on the first
        // non-digit, so the outer loop still checks it. Character.isDigit also accepts non-ASCII
        // digits.
        while (i < text.length()) {
            if (Character.isDigit(text.charAt(i))) {
                int start = i;
                while (i < text.length() && Character.isDigit(text.charAt(i))) {
                    i++;
                }
                spannable.setSpan(new ForegroundColorSpan(color), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                i++;
            }
        }
        textView.setText(spannable);
    }
}
