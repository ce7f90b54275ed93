package com.evsatro.base.notification

import com.evsatro.core.entity.ImNotificationBean

/**
 * description: 通知任务，记录开始展示时间及各事件的上报状态
 */
data class NotificationTaskEntity(
    var imNotificationBean: ImNotificationBean?,
    var startedTime: Long = 0L,
    var isReportedIgnoreEvent: Boolean = false,
    var isReportedExposureEvent: Boolean = false,
    var isReportedClickEvent: Boolean = false
)
