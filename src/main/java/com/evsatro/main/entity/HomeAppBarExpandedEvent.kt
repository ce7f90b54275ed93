package com.evsatro.main.entity

/**
 * Home AppBar 展开状态改变时通知
 */
data class HomeAppBarExpandedEvent(val expanded: Boolean)
