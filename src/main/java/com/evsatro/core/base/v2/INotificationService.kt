package com.evsatro.core.base.v2

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.evsatro.core.entity.ImNotificationBean

/**
 * ARouter provider for push notifications. It opens the target of a tapped push, shows
 * notifications and clears them.
 */
interface INotificationService : IProvider {
    /**
     * 执行推送跳转
     * @param context 上下文
     * @param linkType 跳转链接类型
     * @param url 跳转链接地址
     * @param params 配置参数
     */
    fun performNotificationAction(
        context: Context,
        linkType: String,
        url: String,
        params: String
    )

    /**
     * 展示推送通知栏消息
     */
    fun showNotification(activity: Activity, imNotificationBean: ImNotificationBean)

    /**
     * 清除所有的通知栏消息
     */
    fun clearAllNotification()
}
