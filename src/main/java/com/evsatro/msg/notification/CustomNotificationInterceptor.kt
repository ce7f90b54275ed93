/*
 * Suppresses notification alerts for messages whose objectName is "RC:CmdMsg" and leaves every
 * other case to DefaultInterceptor.
 */
package com.evsatro.msg.notification

import io.rong.imkit.notification.DefaultInterceptor
import io.rong.imlib.model.Message

class CustomNotificationInterceptor : DefaultInterceptor() {

    /**
     * 判断是否屏蔽消息提醒
     */
    override fun isNotificationIntercepted(message: Message?): Boolean {
        // 判断消息是否为透传消息？
        if (message?.objectName == "RC:CmdMsg") {
            return true
        }

        // A null message also reaches this call, because the safe call above yields null and null
        // never equals the string.
        return super.isNotificationIntercepted(message)
    }
}
