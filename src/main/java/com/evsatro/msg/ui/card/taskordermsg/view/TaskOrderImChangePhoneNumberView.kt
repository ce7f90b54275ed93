/*
 * Implements ITaskOrderItemView with no content: setContentJSONObject ignores its arguments, and
 * the overrides leave the host's display data shown, keep it uncentered and report an empty item
 * view type.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject

class TaskOrderImChangePhoneNumberView : ConstraintLayout, ITaskOrderItemView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs
    )

    override fun setContentJSONObject(
        contentJSONObject: JSONObject?,
        expansionMap: Map<String, String>?
    ) {
    }

    override fun isGravityCenter(): Boolean = false

    override fun hideDisplayDataView(): Boolean = false

    override fun itemViewType(): String = ""
}
