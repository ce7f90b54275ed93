/*
 * Extension functions that let text be tinted or given spans inside call chains. Each one passes
 * the receiver as the text argument to the matching CharSequenceUtils method, which does the work.
 * Tint overloads come in pairs: one takes a color Int, the other a Context plus a @ColorRes id.
 * Both are Int, so a resource id passed to the color form still compiles, and only the Context
 * argument selects resource lookup.
 */
package com.evsatro.res.extension

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.util.Supplier

import com.evsatro.core.utils.CharSequenceUtils

/**
 * 设置文字颜色。
 * @receiver CharSequence
 * @param color Int 文字颜色。
 * @return CharSequence 返回最终的文本对象。
 */
fun CharSequence.tint(color: Int): CharSequence {
    return CharSequenceUtils.tint(this, color)
}

/**
 * 设置文字颜色。
 * @receiver CharSequence
 * @param context Context 上下文环境。
 * @param colorRes Int 颜色资源id。
 * @return CharSequence 返回最终的文本对象。
 */
fun CharSequence?.tint(context: Context, @ColorRes colorRes: Int): CharSequence {
    // Takes a nullable receiver yet declares a non-null result, unlike the target-based functions
    // below.
    return CharSequenceUtils.tint(context, this, colorRes)
}

fun CharSequence?.setSpansToFirstTarget(target: CharSequence?, vararg spans: Any): CharSequence? {
    // The spread operator passes the spans as separate arguments; without it, the whole array
    // would be passed as one span.
    return CharSequenceUtils.setSpansToFirstTarget(this, target, *spans)
}

/** The function form that callers use: `setSpansToFirstTarget(text, target, span)`. */
@JvmName("setSpansToFirstTargetOf")
fun setSpansToFirstTarget(text: CharSequence?, target: CharSequence?, vararg spans: Any): CharSequence? =
    text.setSpansToFirstTarget(target, *spans)

fun CharSequence?.setSpansToLastTarget(target: CharSequence?, vararg spans: Any): CharSequence? {
    return CharSequenceUtils.setSpansToLastTarget(this, target, *spans)
}

/**
 * Takes suppliers rather than spans, because an Android span object set on a Spannable again is
 * moved, not copied. Marking several matches therefore needs a fresh object for each.
 */
fun CharSequence?.setSpansToAllTarget(target: CharSequence?, vararg spans: Supplier<Any>): CharSequence? {
    return CharSequenceUtils.setSpansToAllTarget(this, target, *spans)
}

fun CharSequence?.tintFirstTarget(target: CharSequence?, color: Int): CharSequence? {
    return CharSequenceUtils.tintFirstTarget(this, target, color)
}

fun CharSequence?.tintLastTarget(target: CharSequence?, color: Int): CharSequence? {
    return CharSequenceUtils.tintLastTarget(this, target, color)
}

fun CharSequence?.tintFirstTarget(context: Context, target: CharSequence?, @ColorRes colorRes: Int): CharSequence? {
    return CharSequenceUtils.tintFirstTarget(context, this, target, colorRes)
}

fun CharSequence?.tintLastTarget(context: Context, target: CharSequence?, @ColorRes colorRes: Int): CharSequence? {
    return CharSequenceUtils.tintLastTarget(context, this, target, colorRes)
}

fun CharSequence?.tintAllTarget(target: CharSequence?, color: Int): CharSequence? {
    return CharSequenceUtils.tintAllTarget(this, target, color)
}

fun CharSequence?.tintAllTarget(context: Context, target: CharSequence?, @ColorRes colorRes: Int): CharSequence? {
    return CharSequenceUtils.tintAllTarget(context, this, target, colorRes)
}
