/*
 * Shows, updates and removes a single ongoing download notification under one fixed id, so each
 * post replaces the previous one. initNotification must run first: it stores the application
 * context behind a weak reference, plus the small icon. Every other call reads that context and
 * posts or cancels nothing if it is missing or collected. showNotification cancels any old entry,
 * creates the silent low-importance channel on Android 8.0+, and posts. showProgressNotification
 * reposts with a progress bar but does not create the channel itself. showDoneNotification only
 * cancels.
 */
package com.evsatro.main.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.lang.ref.WeakReference

class AppDownloadNotificationUtils {

    companion object {
        private const val DEFAULT_CHANNEL_ID = "pzdsAppDownload"
        private const val DEFAULT_CHANNEL_NAME = "pzdsAppDownload"
        private const val DEFAULT_NOTIFY_ID = 1011

        /**
         * Set only by initNotification. While it is null or its referent has been collected,
         * builderNotification returns null and getNotificationManager returns null, so nothing is
         * shown.
         */
        private var mWeakRefContext: WeakReference<Context>? = null
        /**
         * Stays 0 until initNotification supplies a drawable resource, and is used as the small
         * icon of every notification built here.
         */
        @DrawableRes
        private var mIcon: Int = 0

        /**
         * 判断是否打开了通知开关
         */
        fun notificationEnable(context: Context): Boolean {
            // Reports the app-level notification switch only; it does not look at the state of the
            // download channel.
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        @JvmStatic
        fun initNotification(context: Context, @DrawableRes icon: Int) {
            // Keeps the application context rather than the caller's, so no Activity is held by
            // this static field.
            mWeakRefContext = WeakReference(context.applicationContext)
            mIcon = icon
        }

        private fun getNotificationChannelId(): String {
            return DEFAULT_CHANNEL_ID
        }

        private fun builderNotification(title: String, content: String): NotificationCompat.Builder? {
            // Below Android 8.0 NotificationCompat ignores the channel id, so the value passed
            // there does not matter.
            val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getNotificationChannelId()
            } else {
                ""
            }
            // Returns null when the context is gone; callers check the result and skip notify.
            val context = mWeakRefContext?.get() ?: return null
            // Ongoing with auto-cancel off, the notification cannot be swiped or tapped away and
            // stays until cancelNotification removes DEFAULT_NOTIFY_ID.
            return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(mIcon)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(content)
                .setAutoCancel(false)
                .setOngoing(true)
        }

        /**
         * 下载开始的通知
         */
        @JvmStatic
        fun showNotification(title: String, content: String) {
            // Removes any notification already posted with the same id before posting the new one.
            cancelNotification(mWeakRefContext?.get())
            // 获取系统通知管理器
            val manager = getNotificationManager(mWeakRefContext?.get())
            // Only this method registers the channel. Registering again with the same id reuses
            // the existing channel, so repeated calls are harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0及以上需要创建渠道
                afterO(manager)
            }
            // setDefaults(0) turns off default sound, vibration and lights for this notification.
            val notification = builderNotification(title, content)
                ?.setDefaults(0)
                //设置仅提示一次声音（多次发送Notification时不发出提示声）
                //。如果是true那么只有该Notification第一次被发送时才会有提示声
                ?.setOnlyAlertOnce(true)
                ?.build()

            if (notification != null) {
                // 更新通知
                manager?.notify(DEFAULT_NOTIFY_ID, notification)
            }
        }

        /**
         * 下载进度的通知
         */
        @JvmStatic
        fun showProgressNotification(
            title: String,
            content: String,
            max: Int,
            progress: Int
        ) {
            val notificationManager = getNotificationManager(mWeakRefContext?.get())
            // When max is -1 the bar is indeterminate. Otherwise it is determinate, for example
            // max 100 with progress 40 shows a bar 40% full. Reusing DEFAULT_NOTIFY_ID updates the
            // notification in place.
            val notification = builderNotification(title, content)
                ?.setDefaults(0)
                //设置仅提示一次声音（多次发送Notification时不发出提示声）
                //。如果是true那么只有该Notification第一次被发送时才会有提示声
                ?.setOnlyAlertOnce(true)
                ?.setProgress(max, progress, max == -1)
                ?.build()
            if (notification != null) {
                notificationManager?.notify(DEFAULT_NOTIFY_ID, notification)
            }
        }

        /**
         * 下载完成的通知
         */
        @JvmStatic
        fun showDoneNotification() {
            // Completion only removes the ongoing notification; no finished message is posted.
            cancelNotification(mWeakRefContext?.get())
        }

        private fun cancelNotification(context: Context?) {
            // Exceptions from the system service are caught and printed, so a failed cancel never
            // reaches the caller.
            try {
                // 获取系统通知管理器
                val manager = getNotificationManager(context)
                // 取消通知
                manager?.cancel(DEFAULT_NOTIFY_ID)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * IMPORTANCE_LOW together with the disabled lights, vibration, badge and sound keeps
         * progress updates silent.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        private fun afterO(manager: NotificationManager?) {
            //android 版本 >= Android8.0
            //创建一个不多声响、没震动的通知渠道
            val channel = NotificationChannel(
                DEFAULT_CHANNEL_ID,
                DEFAULT_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.enableLights(false)
            channel.setShowBadge(false)
            channel.enableVibration(false)
            channel.vibrationPattern = null
            channel.setSound(null, null)
            manager?.createNotificationChannel(channel)
        }

        private fun getNotificationManager(context: Context?): NotificationManager? {
            // Yields null when the context is null or the service is not a NotificationManager;
            // every caller uses ?. on the result.
            val systemService = context?.getSystemService(Context.NOTIFICATION_SERVICE) ?: return null
            return if (systemService is NotificationManager) {
                systemService
            } else null
        }
    }
}
