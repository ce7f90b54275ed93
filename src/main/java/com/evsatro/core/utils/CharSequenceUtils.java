/*
 * Builds SpannableString copies of a CharSequence, with spans on the whole text or on occurrences
 * of a target substring. Matching uses the plain toString() text. The first and last variants
 * attach the span objects they are given. The all-occurrences variant takes Suppliers so that each
 * match gets a new span, because setting one span object again on a Spannable moves it instead of
 * copying it. The Context overloads resolve a color resource with ContextCompat and delegate. Null
 * or empty inputs return the source as it is, and when there is no match an unspanned copy is
 * returned.
 */
package com.evsatro.core.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.core.util.Supplier;

public class CharSequenceUtils {

    /**
     * 将整个 CharSequence 设置为 color颜色
     */
    @SuppressWarnings("unchecked")
    public static CharSequence tint(CharSequence source, int color) {
        // TextUtils.isEmpty also counts null as empty, so null is returned without wrapping.
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        SpannableString spannableString = new SpannableString(source);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // With INCLUSIVE_EXCLUSIVE, text inserted later at the start takes the color, but text
        // appended at the end does not.
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 将整个 CharSequence 设置为颜色资源对应的颜色
     */
    @SuppressWarnings("unchecked")
    public static CharSequence tint(Context context, CharSequence source, int color) {
        return tint(source, ContextCompat.getColor(context, color));
    }

    /**
     * 将 source中第一个匹配到target的位置 设置上一个或多个 span
     */
    @SuppressWarnings("unchecked")
    public static CharSequence setSpansToFirstTarget(CharSequence source, CharSequence target, Object... what) {
        if (source == null || source.length() == 0 || target == null || target.length() == 0 || what == null || what.length == 0) {
            return source;
        }
        SpannableString spannableString = new SpannableString(source);
        // 查找 目标 所在位置
        int startIndex = source.toString().indexOf(target.toString());
        int endIndex = startIndex + target.length();
        // For example, source "Total 5" with target "5" gives start 6 and end 7.
        if (startIndex >= 0 && startIndex < endIndex && endIndex <= source.toString().length()) {
            for (Object o : what) {
                // Every span object goes on the same range. Passing one object twice would only
                // keep its last placement.
                spannableString.setSpan(o, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 将 source中最后一个匹配到target的位置 设置上一个或多个 span
     */
    @SuppressWarnings("unchecked")
    public static CharSequence setSpansToLastTarget(CharSequence source, CharSequence target, Object... what) {
        if (source == null || source.length() == 0 || target == null || target.length() == 0 || what == null || what.length == 0) {
            return source;
        }
        SpannableString spannableString = new SpannableString(source);
        // 查找 目标 所在位置
        int startIndex = source.toString().lastIndexOf(target.toString());
        int endIndex = startIndex + target.length();
        if (startIndex >= 0 && startIndex < endIndex && endIndex <= source.toString().length()) {
            for (Object o : what) {
                spannableString.setSpan(o, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 将 source中所有的target位置 设置上一个或多个 span
     */
    @SuppressWarnings("unchecked")
    public static CharSequence setSpansToAllTarget(CharSequence source, CharSequence target, Supplier<?>... what) {
        if (source == null || source.length() == 0 || target == null || target.length() == 0 || what == null || what.length == 0) {
            return source;
        }
        SpannableString spannableString = new SpannableString(source);
        // 查找 目标 所在位置
        int startIndex = source.toString().indexOf(target.toString());
        int endIndex;
        // endIndex is recomputed by the assignment inside the condition for each match found.
        while (startIndex >= 0 && startIndex < (endIndex = startIndex + target.length()) && endIndex <= source.toString().length()) {
            for (Supplier<?> supplier : what) {
                if (supplier != null) {
                    // get() is called once per match, so each range gets its own span. Null
                    // suppliers are skipped.
                    spannableString.setSpan(supplier.get(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The next search starts one position after the current match start, so overlapping
            // matches are found. For example, "aa" in "aaa" matches at 0 and at 1.
            startIndex = source.toString().indexOf(target.toString(), startIndex + 1);
        }
        return spannableString;
    }

    /**
     * 将 source中第一个匹配到target的位置 设置颜色
     */
    @SuppressWarnings("unchecked")
    public static CharSequence tintFirstTarget(CharSequence source, CharSequence target, int color) {
        // The explicit array makes the single span the whole varargs list.
        return setSpansToFirstTarget(source, target, new Object[]{new ForegroundColorSpan(color)});
    }

    /**
     * 将 source中最后一个匹配到target的位置 设置颜色
     */
    @SuppressWarnings("unchecked")
    public static CharSequence tintLastTarget(CharSequence source, CharSequence target, int color) {
        return setSpansToLastTarget(source, target, new Object[]{new ForegroundColorSpan(color)});
    }

    /**
     * 将 source中第一个匹配到target的位置 设置颜色
     */
    @SuppressWarnings("unchecked")
    public static CharSequence tintFirstTarget(Context context, CharSequence source, CharSequence target, int colorRes) {
        return tintFirstTarget(source, target, ContextCompat.getColor(context, colorRes));
    }

    /**
     * 将 source中最后一个匹配到target的位置 设置颜色
     */
    @SuppressWarnings("unchecked")
    public static CharSequence tintLastTarget(Context context, CharSequence source, CharSequence target, int colorRes) {
        return tintLastTarget(source, target, ContextCompat.getColor(context, colorRes));
    }

    /**
     * 将 source中所有的target位置 设置颜色
     */
    @SuppressWarnings("unchecked")
    public static CharSequence tintAllTarget(CharSequence source, CharSequence target, int color) {
        // The lambda builds a new ForegroundColorSpan for each match.
        return setSpansToAllTarget(source, target, new Supplier[]{
                () -> new ForegroundColorSpan(color)
        });
    }

    /**
     * 将 source中所有的target位置 设置颜色
     */
    @SuppressWarnings("unchecked")
    public static CharSequence tintAllTarget(Context context, CharSequence source, CharSequence target, int colorRes) {
        return tintAllTarget(source, target, ContextCompat.getColor(context, colorRes));
    }
}
