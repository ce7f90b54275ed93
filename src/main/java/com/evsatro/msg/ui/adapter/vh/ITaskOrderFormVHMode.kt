/*
 * Common binding contract for task-order form rows: each row takes its form index, entry and
 * adapter listener.
 */
package com.evsatro.msg.ui.adapter.vh

import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.ui.adapter.TaskOrderMsgFormAdapter

interface ITaskOrderFormVHMode {
    fun setData(
        // form 定义集合的排序
        position: Int,
        itemData: FromEntity?,
        listener: TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener?,
    )
}
