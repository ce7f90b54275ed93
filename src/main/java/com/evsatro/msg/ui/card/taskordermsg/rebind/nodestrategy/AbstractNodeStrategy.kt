/*
 * Base for the rebind progress-header step strategies. It keeps an optional callback listener, two
 * text colours, and a helper that puts an icon left of a step description or removes it;
 * subclasses clear icons through this helper before picking one, because each TextView is redrawn
 * for every status.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.evsatro.core.utils.Utils
import com.evsatro.msg.R
import com.evsatro.msg.ui.card.taskordermsg.rebind.IRebindCallbackListener

import unnamed.dp

abstract class AbstractNodeStrategy : INodeStrategy {
    var mRebindCallbackListener: IRebindCallbackListener? = null
    /**
     * Both colours are resolved when each instance is built, through Utils.getContext(), so that
     * context must exist before any strategy is created.
     */
    val color333333 = ContextCompat.getColor(Utils.getContext(), R.color.color333333)
    val color999999 = ContextCompat.getColor(Utils.getContext(), R.color.color999999)


    /**
     * 设置 TextView 左侧图标，iconResId 为 0 时清除图标
     */
    fun setStepDescCompoundDrawables(tvStepDesc: TextView, @DrawableRes iconResId: Int = 0) {
        // Calling with only the view uses the default 0, which is how subclasses wipe a stale
        // icon.
        if (iconResId == 0) {
            tvStepDesc.setCompoundDrawables(null, null, null, null)
            return
        }

        // If the drawable cannot be resolved, the view is left as it was, including any earlier
        // icon.
        ContextCompat.getDrawable(tvStepDesc.context, iconResId)?.let {
            // setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic size
            // is applied first.
            it.setBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ it.intrinsicWidth,
                /* bottom = */ it.intrinsicHeight
            )
            tvStepDesc.compoundDrawablePadding = 4.dp
            tvStepDesc.setCompoundDrawables(/* left = */   it, /* top = */ null, /* right = */ null, /* bottom = */ null)
        }
    }


    override fun setRebindCallbackListener(rebindCallbackListener: IRebindCallbackListener?) {
        this.mRebindCallbackListener = rebindCallbackListener
    }
}
