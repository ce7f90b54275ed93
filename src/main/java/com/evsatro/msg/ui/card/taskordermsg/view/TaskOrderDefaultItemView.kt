/*
 * Fallback item view that reports an empty type key and ignores any content given to it, so it
 * shows nothing.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject

class TaskOrderDefaultItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {

    override fun itemViewType(): String {
        return ""
    }

    override fun isGravityCenter(): Boolean = false

    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {

    }
}
