/*
 * Notification service whose only working method hands a notification's link data to
 * LinkTypeUtils.performClickLink. The init, showNotification and clearAllNotification methods do
 * nothing.
 */
package com.evsatro.main.router

import android.app.Activity
import android.content.Context

import com.evsatro.core.base.v2.INotificationService
import com.evsatro.core.entity.ImNotificationBean
import com.evsatro.main.util.LinkTypeUtils

class INotificationServiceImp : INotificationService {
    override fun init(context: Context?) {

    }
    override fun showNotification(activity: Activity, imNotificationBean: ImNotificationBean) {
    }

    override fun performNotificationAction(
        context: Context,
        linkType: String,
        url: String,
        params: String,
    ) {
        // Only the link type, url and params are passed on, and the final argument is always null.
        LinkTypeUtils.performClickLink(context, linkType, url, params, null)
    }

    override fun clearAllNotification() {

    }

}
