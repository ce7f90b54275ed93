/*
 * Text view for one rebind step whose text color and trailing icon follow a status code passed
 * with the text, so callers use the two-argument setText to keep them in step.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.evsatro.msg.R

import unnamed.dp

/**
 * 有指定格式的文本视图，必须使用[setText]
 */
class ProgressStepStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /**
     * Plain marker annotation holding the four codes; it does not limit which Int a caller passes.
     */
    annotation class ProgressStepStatus {
        companion object {
            const val ING = 1
            const val SUCCEED = 2
            const val FAILED = 3
            const val WAITING = 4
        }
    }

    @SuppressLint("SetTextI18n")
    fun setText(@ProgressStepStatus status: Int, text: CharSequence) {
        setText(text)
        // SUCCEED and ING get the darker color; FAILED, WAITING and any other value fall to the
        // lighter one.
        val color = when (status) {
            ProgressStepStatus.SUCCEED -> R.color.color333333
            ProgressStepStatus.ING -> R.color.color333333
            else -> R.color.color999999
        }
        // Only SUCCEED and FAILED carry an icon, so ING and WAITING show plain text.
        val icon = when (status) {
            ProgressStepStatus.SUCCEED -> R.mipmap.msg_icon_rebind_progress_child_succeed
            ProgressStepStatus.FAILED -> R.mipmap.msg_icon_rebind_progress_child_failed
            else -> null
        }
        setTextColor(ContextCompat.getColor(context, color))
        if (icon != null) {
            val drawable = ContextCompat.getDrawable(context, icon)
            drawable?.let {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first; without them the icon would not show.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                compoundDrawablePadding = 4.dp
                setCompoundDrawables(null, null, it, null)
            }
        } else {
            // Clears an icon left from an earlier SUCCEED or FAILED call on the same view.
            setCompoundDrawables(null, null, null, null)
        }
    }
}
