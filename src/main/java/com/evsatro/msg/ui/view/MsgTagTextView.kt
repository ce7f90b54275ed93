/*
 * Shows a small tag label whose text, colours, background and optional leading icon all come from
 * the assigned TagType.
 */
package com.evsatro.msg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

class MsgTagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var tagType: TagType? = null
        set(value) {
            // Visibility is updated on every assignment, even a repeated one. Assigning null hides
            // the view without clearing its previous text.
            visibility = if (value != null) View.VISIBLE else View.GONE
            if (field != value) {
                field = value
                value?.let {
                    text = it.text
                    setTextColor(ContextCompat.getColor(context, it.colorRes))
                    setBackgroundResource(it.bgRes)

                    // Clearing first removes an earlier icon when switching to a type without one.
                    // Explicit bounds are needed because setCompoundDrawables uses the drawable's
                    // bounds as given.
                    setCompoundDrawables(null, null, null, null)
                    if (it.iconRes != null) {
                        val drawable = ContextCompat.getDrawable(context, it.iconRes)
                        drawable?.let {
                            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                            setCompoundDrawables(drawable, null, null, null)
                        }
                    }
                }
            }
        }
}
