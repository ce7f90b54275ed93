/*
 * Shows a slide-down banner for one notification task and handles its dismissal and tap. show()
 * fills the title, content and icon from the task's bean, reports exposure and plays a sound only
 * once per task, and places the banner below the status bar. It then runs an AnimatorSet that
 * slides in, stays for the given duration, and slides out. When the exit animation ends, the view
 * removes itself from its parent and fires the end listener once. An upward swipe dismisses early;
 * a near-still tap reports a click once, dismisses, and opens the target page through
 * TopNotificationViewUtils.
 */
package com.evsatro.base.notification

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.collection.ArrayMap

import com.bumptech.glide.Glide
import com.evsatro.base.R
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.ExposureEventTracker
import com.evsatro.base.utils.NotificationEventTracker
import com.evsatro.core.entity.ImNotificationBean
import com.evsatro.core.utils.statusbar.StatusBarUtil

import kotlin.math.abs

/**
 * 顶部通知视图
 */
class TopNotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * A swipe must move upward by more than this many pixels and also by more than touchSlop to
     * count.
     */
    private companion object {
        /** 点击上滑的阈值 */
        const val SWIPE_THRESHOLD = 10f
    }

    /** 进入动效时间 */
    private var enterDuration: Long = 200

    /** 退出动效时间 */
    private var exitDuration: Long = 200

    /** 通知展示的时间 */
    private var notificationDuration: Long = 5000

    /**
     * Holds the enter-then-exit set started by startEnterAnimator, so the exit handler and
     * release() can cancel it.
     */
    private var notificationAnimator: Animator? = null

    /**
     * Kept so touch handling can read the bean and update the click flag; cleared in release().
     */
    private var taskEntity: NotificationTaskEntity? = null

    /** 消失动效结束回调监听 */
    private var onEndListener: (() -> Unit)? = null

    /** 记录按下时的Y轴位置 */
    private var touchStartY: Float = 0f

    /**
     * Device-scaled drag distance, used together with SWIPE_THRESHOLD so small jitters are not
     * taken as swipes.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        // show() looks up iv_icon, tv_title and tv_content, so the layout must be inflated here
        // first.
        inflate(context, R.layout.base_view_top_notification, this)

        // 确保View可以接收触摸事件
        isClickable = true
    }

    /**
     * 加载数据 & 展示
     */
    fun show(taskEntity: NotificationTaskEntity, showDuration: Long = 5000) {

        // 判断是否有上报过曝光埋点，若没有则上报
        if (!taskEntity.isReportedExposureEvent) {
            // 播放声音
            playNotificationSound()

            // 上报曝光埋点
            NotificationEventTracker.stationNotifyEvent(
                "EXPOSURE", taskEntity.imNotificationBean?.eventId
            )
            val params = ArrayMap<String, Any?>()
            params["sceneId"] = taskEntity.imNotificationBean?.sceneId
            ExposureEventTracker.ExposureEvent(
                "站内通知曝光",
                "TopNotificationView",
                System.currentTimeMillis(),
                params
            )

            // The flag lives on the task entity, so showing the same task again plays no sound and
            // sends no second exposure event.
            taskEntity.isReportedExposureEvent = true
        }
        this.taskEntity = taskEntity
        // This becomes the exit animator's start delay, meaning the time the banner stays fully
        // visible after it slides in.
        notificationDuration = showDuration
        val ivIcon: ImageView = findViewById(R.id.iv_icon)
        val tvTitle: TextView = findViewById(R.id.tv_title)
        val tvContent: TextView = findViewById(R.id.tv_content)
        tvTitle.text = taskEntity.imNotificationBean?.title
        tvContent.text = taskEntity.imNotificationBean?.content

        taskEntity.imNotificationBean?.icon?.let {
            Glide.with(context).load(it).into(ivIcon)
        }
        // Pushes the banner down by the status bar height when the current layout params are
        // margin params.
        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = StatusBarUtil.getStatusBarHeight(context)
        }
        startEnterAnimator()
    }

    /**
     * 初始化 & 执行进入动画
     */
    private fun startEnterAnimator() {
        // Measures with UNSPECIFIED specs so measuredHeight is known before layout; a banner 120
        // px tall slides from -120 to 0 on entry and back to -120 on exit.
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val enterAnimator = ObjectAnimator.ofFloat(
            this, "translationY", -measuredHeight.toFloat(), 0f
        ).apply {
            duration = enterDuration
        }

        val animatorSet = AnimatorSet().apply {
            // The exit animator runs after the enter animator ends and then waits its start delay,
            // so with the defaults the banner lives about 200 + 5000 + 200 ms.
            play(enterAnimator).before(initExitAnimator(notificationDuration))
            start()
        }
        notificationAnimator = animatorSet
    }

    /**
     * 初始化消失的动画
     * @param startDelay 动画开始的延时
     */
    private fun initExitAnimator(startDelay: Long) = ObjectAnimator.ofFloat(
        this, "translationY", 0f, -measuredHeight.toFloat()
    ).apply {
        duration = exitDuration
        this.startDelay = startDelay
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            // Runs for both the scheduled exit and the undelayed exit started by remove().
            override fun onAnimationEnd(animation: Animator) {
                // 从窗口移除
                (parent as? ViewGroup)?.removeView(this@TopNotificationView)
                // Cancels the set so the scheduled exit cannot still run after an early dismissal
                // by remove().
                notificationAnimator?.cancel()
                onEndListener?.invoke()
                // The end listener is cleared after one call, so it fires at most once per
                // registration.
                onEndListener = null
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    /**
     * Tears the banner down at once without running the exit animation, and drops the end listener
     * and task data.
     */
    fun release() {
        notificationAnimator?.removeAllListeners()
        notificationAnimator?.cancel()
        notificationAnimator = null
        onEndListener = null
        (parent as? ViewGroup)?.removeView(this)
        taskEntity = null
    }

    /**
     * There is one listener slot, so a later call replaces the earlier listener.
     */
    fun addOnEndListener(onEndListener: (() -> Unit)?) {
        this.onEndListener = onEndListener
    }

    /**
     * 移除窗口
     */
    private fun remove() {
        try {
            // Starts a fresh exit animation with no delay; its end handler removes the view and
            // cancels the pending set.
            initExitAnimator(0L).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true claims the gesture, so this view also gets the MOVE and UP
                // events.
                touchStartY = event.y
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                return true
            }

            MotionEvent.ACTION_UP -> {
                // A negative delta means the finger moved up; for example, down at y=80 and up at
                // y=40 gives -40, which passes both the threshold and a typical slop, so the
                // banner is dismissed.
                val deltaY = event.y - touchStartY
                if (deltaY < -SWIPE_THRESHOLD && abs(deltaY) > touchSlop) {
                    remove()
                    return true
                }

                // 点击上报埋点
                if (abs(event.y - touchStartY) < 10) {
                    // The comparison with false also skips tracking when taskEntity is null.
                    if (taskEntity?.isReportedClickEvent == false) {
                        NotificationEventTracker.stationNotifyEvent(
                            "TOUCH", taskEntity?.imNotificationBean?.eventId
                        )
                        val params = ArrayMap<String, Any?>()
                        params["sceneId"] = taskEntity?.imNotificationBean?.sceneId
                        ClickEventTracker.trackClickEventNew(
                            "站内通知点击",
                            "View",
                            "TopNotificationView",
                            params
                        )

                        taskEntity?.isReportedClickEvent = true
                    }
                    // The exit animation starts first, and the target page opens while the banner
                    // is still sliding out.
                    remove()
                    // 点击跳转页面
                    taskEntity?.imNotificationBean?.let { data ->
                        openTargetPage(data)
                    }
                    return true
                }

                return super.onTouchEvent(event)
            }

            else -> {
                return super.onTouchEvent(event)
            }
        }
    }

    /**
     * 打开通知的目标页面
     */
    private fun openTargetPage(data: ImNotificationBean) {
        TopNotificationViewUtils.openTargetPage(context, data.links)
    }

    /**
     * 播放通知声音
     */
    private fun playNotificationSound() {
        // Declared outside the try so the catch block can release a player that was created before
        // a failure.
        var mediaPlayer: MediaPlayer? = null
        try {
            // 首先尝试使用MediaPlayer播放自定义声音
            mediaPlayer = MediaPlayer.create(context, R.raw.notification_sound)
            // MediaPlayer.create returns null when it cannot create the player, and that case
            // falls back to the system sound.
            mediaPlayer?.apply {
                // 设置播放完成监听器，播放完成后释放资源
                setOnCompletionListener { mp ->
                    try {
                        mp?.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // 开始播放
                start()
            } ?: run {
                // 如果MediaPlayer创建失败，使用系统默认通知声音
                playSystemNotification()
            }

        } catch (e: Exception) {
            // 资源不存在或播放失败时，回退到系统默认通知声音
            try {
                mediaPlayer?.release()
            } catch (releaseException: Exception) {
                releaseException.printStackTrace()
            }
            playSystemNotification()
        }
    }


    /**
     * 播放系统默认通知声音
     */
    private fun playSystemNotification() {
        try {
            // Uses the device's default notification ringtone and plays it only when it is not
            // already playing; a null ringtone is skipped.
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val ringtone = RingtoneManager.getRingtone(context, notification)
            // 检查铃声是否正在播放
            if (ringtone?.isPlaying == false) {
                ringtone.play()
            }
        } catch (e: Exception) {
            // 播放系统声音失败
            e.printStackTrace()
        }
    }
}
