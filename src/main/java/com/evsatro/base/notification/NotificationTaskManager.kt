/*
 * Shows queued notification banners one at a time as a TopNotificationView over an activity's
 * content view, each for at most 5000 ms in total across re-shows. addTask shows a task at once or
 * queues it behind the banner already showing. loop records the activity and re-shows the current
 * task there, or starts the next queued one. A banner's end listener reports IGNORE unless the
 * task was clicked or already ignored, then clears isRunning and chains the next queued task.
 */
package com.evsatro.base.notification

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.evsatro.base.applifecycle.AppLifecycleObserverManager
import com.evsatro.base.utils.NotificationEventTracker
import java.util.ArrayList
import java.util.LinkedList
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * description: 通知推送事件上报管理中心（单例）
 */
class NotificationTaskManager private constructor() {
    companion object {
        /**
         * This is the total display time per task; runTask subtracts the time already shown since
         * startedTime.
         */
        private const val NOTIFICATION_DURATION = 5000L

        @JvmStatic
        val instance: NotificationTaskManager by lazy(mode = LazyThreadSafetyMode.NONE) { NotificationTaskManager() }
    }

    private val taskList = LinkedList<NotificationTaskEntity>()

    private var currentTopNotificationView: TopNotificationView? = null
    private var currentTask: NotificationTaskEntity? = null
    private var currentActivity: Activity? = null
    private val containerPages: MutableList<String> = ArrayList<String>()
    private var isRunning = false
    private var isLoopingStep = false

    fun addNotificationContainerPages(pages: List<String>) {
        containerPages.clear()
        containerPages.addAll(pages)
    }

    fun loop(activity: Activity) {
        // Recorded before any early return, so later addTask calls can attach banners to this
        // activity.
        currentActivity = activity
        if (!isNotificationContainerPage(activity)) {
            return
        }
        // currentTask is not cleared when its banner ends, so after a clicked task loop does
        // nothing until addTask sets a new currentTask.
        if (currentTask?.isReportedClickEvent == true) {
            return
        }
        if (isRunning) {
            // Guards the replaced banner's end listener during the swap so it neither reports
            // IGNORE nor starts the next task.
            isLoopingStep = true
            // Re-shows the task in this activity with only its remaining time; for example, 5000
            // minus 3200 ms already shown leaves 1800 ms.
            runTask(currentTask)
            isLoopingStep = false
            return
        }
        // 如果任务列表为空，则返回
        val task = taskList.poll() ?: return
        // 任务已过期
        val now = System.currentTimeMillis()
        if (task.imNotificationBean?.time ?: 0L <= now) {
            return
        }
        // 执行任务
        runTask(task)
    }

    /**
     * 将任务加入通知队列
     * @param task NotificationTaskEntity
     */
    fun addTask(task: NotificationTaskEntity) {
        if (isRunning) {
            taskList.offerLast(task)
            return
        }
        runTask(task)
    }

    private fun runTask(task: NotificationTaskEntity?) {
        // Set before the checks, so runTask(null) clears it, and a task that ends up not shown
        // still becomes currentTask.
        currentTask = task
        if (task == null) {
            return
        }
        // Without a recorded activity, the task is neither shown nor queued.
        val activity = currentActivity ?: return
        if (!isNotificationContainerPage(activity)) {
            return
        }
        if (!isInForeground()) {
            taskList.offerLast(task)
            return
        }
        var delay = NOTIFICATION_DURATION

        val initialStartTime = task.startedTime
        if (initialStartTime == 0L) {
            // 首次展示，记录开始时间
            task.startedTime = System.currentTimeMillis()
        } else {
            // For example, a task started 6000 ms ago gets delay = 5000 - 6000 = -1000, so it is
            // dropped without a banner.
            val elapsedTime = System.currentTimeMillis() - initialStartTime
            delay -= elapsedTime
        }
        if (delay <= 0L) {
            return
        }
        try {
            // Removes the previous banner before the new one is attached, so only one is on
            // screen.
            currentTopNotificationView?.release()
            val top = TopNotificationView(activity)
            addNotificationView(activity, top)
            top.addOnEndListener {
                if (isLoopingStep) { // 正在执行新的任务
                    isLoopingStep = false
                    return@addOnEndListener
                }
                if (currentTask?.isReportedClickEvent == false && currentTask?.isReportedIgnoreEvent == false) {
                    currentTask?.isReportedIgnoreEvent = true
                    NotificationEventTracker.stationNotifyEvent("IGNORE", task.imNotificationBean?.eventId)
                }
                isRunning = false
                // 执行队列里面的任务
                val nextTask = next() ?: return@addOnEndListener
                runTask(nextTask)
            }
            top.show(task, delay)
            // Set only after show succeeds; an exception leaves isRunning unchanged and is only
            // printed.
            isRunning = true
            currentTopNotificationView = top
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun next(): NotificationTaskEntity? {
        return taskList.poll()
    }

    private fun addNotificationView(activity: Activity, view: View) {
        val rootView: ViewGroup = activity.findViewById(android.R.id.content)
        rootView.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))
    }

    private fun isInForeground(): Boolean {
        return AppLifecycleObserverManager.isAppForegrounded
    }

    private fun isNotificationContainerPage(activity: Activity): Boolean {
        // TODO: kt 暂时只返回 true
        return true
    }
}
