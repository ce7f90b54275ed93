package com.evsatro.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only what an email address or a number is made of into a text field: letters, digits and
 * {@code @ . _ -}; everything else typed or pasted is dropped.
 */
public class EmailOrNumberInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '@' || c == '.' || c == '_' || c == '-') {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept;
    }
}
