/*
 * Contract for a task-order card body: it names its type, says whether to center content and which
 * shared sections to hide, then receives the content and expansion data.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import com.alibaba.fastjson.JSONObject

interface ITaskOrderItemView {
    fun itemViewType(): String

    fun hideTitleView(): Boolean = false

    fun hideSubTitleView(): Boolean = false

    fun isGravityCenter(): Boolean

    fun hideDisplayDataView(): Boolean = false

    fun hideBottomBtnsView(): Boolean = false

    fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?)

    fun setMessageSentTime(sentTime: Long) {}
}
