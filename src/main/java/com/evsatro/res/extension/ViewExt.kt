package com.evsatro.res.extension

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.core.utils.RecyclerViewListenerUtils

fun View?.expendTouchArea(expendSize: Int) {
    if (this != null) {
        val parentView = parent as View
        // Posted so the hit rect is read after layout, in the parent's coordinates.
        parentView.post {
            val rect = Rect()
            getHitRect(rect)
            // Grows each side by expendSize px: a 40×40 view with 10 gets a 60×60 touch area.
            rect.left -= expendSize
            rect.top -= expendSize
            rect.right += expendSize
            rect.bottom += expendSize
            // A parent holds one TouchDelegate, so calling this on a sibling replaces this one.
            parentView.touchDelegate = TouchDelegate(rect, this)
        }
    }
}

/**
 * The same for the view given, as Kotlin callers name it with the view first.
 */
@JvmName("expendTouchAreaOf")
fun expendTouchArea(view: View?, expendSize: Int) = view.expendTouchArea(expendSize)

fun RecyclerView.attachOnItemClickListener(
    ids: IntArray,
    listener: RecyclerViewListenerUtils.ItemClickListener?
): RecyclerView.OnItemTouchListener? {
    // Returns the attached listener; keep it to pass to detachOnItemClickListener.
    return RecyclerViewListenerUtils.attach(this, ids, listener)
}

/**
 * The forms Kotlin callers use: the ids as they come (none, one or more), or the view given first.
 */
@JvmName("attachOnItemClickListenerOfIds")
fun RecyclerView.attachOnItemClickListener(
    vararg ids: Int,
    listener: RecyclerViewListenerUtils.ItemClickListener?
): RecyclerView.OnItemTouchListener? = attachOnItemClickListener(ids, listener)

@JvmName("attachOnItemClickListenerOf")
fun attachOnItemClickListener(
    view: RecyclerView,
    vararg ids: Int,
    listener: RecyclerViewListenerUtils.ItemClickListener?
): RecyclerView.OnItemTouchListener? = view.attachOnItemClickListener(ids, listener)

fun RecyclerView.detachOnItemClickListener(listener: RecyclerView.OnItemTouchListener?) {
    return RecyclerViewListenerUtils.detach(this, listener)
}

fun RecyclerView.attachOnItemLongClickListener(
    ids: IntArray,
    listener: RecyclerViewListenerUtils.ItemLongClickListener?
): RecyclerView.OnItemTouchListener? {
    return RecyclerViewListenerUtils.attachLongClick(this, ids, listener)
}

/**
 * The form Kotlin callers use with the ids as they come (none, one or more).
 */
@JvmName("attachOnItemLongClickListenerOfIds")
fun RecyclerView.attachOnItemLongClickListener(
    vararg ids: Int,
    listener: RecyclerViewListenerUtils.ItemLongClickListener?
): RecyclerView.OnItemTouchListener? = attachOnItemLongClickListener(ids, listener)
