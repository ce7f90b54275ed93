/*
 * Shows a right-hand arrow icon that follows a folded or unfolded flag. Assigning foldStatus
 * stores the flag and swaps the icon.
 */
package com.evsatro.res.textView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evsatro.res.R
import unnamed.getDp

class FoldStatusIconTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // This body runs after the field initializers, so assigning through the setter loads the
        // icon from the start.
        foldStatus = true
    }

    private var isFoldStatus: Boolean = true
    var foldStatus: Boolean
        get() = isFoldStatus
        set(isFold) {
            isFoldStatus = isFold
            // The folded state (true) shows the unfold icon, and false shows the fold icon.
            val source = if (isFold) R.mipmap.icon_unfold_grey_good_more_pop else R.mipmap.icon_fold_grey_good_more_pop
            val drawable = ContextCompat.getDrawable(context, source)
            // If the drawable cannot be loaded, the flag still changes but the old icon stays.
            drawable?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                // Leaves a 4dp gap between the text and the icon.
                compoundDrawablePadding = 4.getDp()
                setCompoundDrawables(null, null, it, null)
            }
        }
}
