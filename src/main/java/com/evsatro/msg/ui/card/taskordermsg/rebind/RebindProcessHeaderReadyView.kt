/*
 * Renders the rebind header for the PREPARING node, showing buyer and seller avatars, readiness
 * texts, a rotating hint subtitle and a countdown. setRebindDetailData picks the layout from
 * currentNodeStatus and then calls showCountdown. When the timer runs out, onCountdownFinish takes
 * one of two paths. It either shows the paused state and asks the listener to dismiss the dialog 3
 * seconds later, or it reports success with the stored order number. The listener, order number
 * and role are kept in fields that the timer callbacks read later, and release cancels the timer
 * and the pending callback and clears the listener.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.Utils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderReadyBinding
import com.evsatro.msg.entity.RebindDetailEntity
import com.evsatro.msg.utils.currentParentNodeTitle
import com.evsatro.res.countdowntimer.PZCountDownTimer

/**
 * 流程顶部 - 准备 View
 *
 * 1、展示用户头像（买家、卖家，若对方没有就位则用默认图）、在线状态文案
 * 2、自动换绑需要买卖双方同时在线并配合验证，若超过时长将先暂停本次换绑
 * 3、预准备阶段节点状态倒计时
 * 4、当前节点为 PREPARING 预准备节点状态
 *
 */
class RebindProcessHeaderReadyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IRebindDataProvider {

    private val mViewBinding: MsgViewRebindProcessHeaderReadyBinding
    private var mRebindCallbackListener: IRebindCallbackListener? = null
    /**
     * Set in setRebindDetailData before the countdown starts, so onCountdownFinish reports the
     * order of the data set most recently; it is empty when the entity has no orderNo.
     */
    private var mOrderNo: String = ""
    /**
     * Marks the local user's side: that side is shown as ready with its avatar, and the pause
     * texts name the other side.
     */
    private var mIsBuyer: Boolean = false
    // 预准备阶段切换成功后快速提示时长
    private val mPreparingStageSuccessHintDuration = 3 * 1000L
    // 暂停换绑提示时长
    private val mPausedStageHintDuration = 3 * 1000L
    private var mPZCountDownTimer: PZCountDownTimer? = null
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread; it is created only
     * on first use.
     */
    private val mPauseHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
    /**
     * Runs 3 seconds after a preparing timeout; it does nothing if release has already cleared the
     * listener.
     */
    private val mPauseRunnable = Runnable {
        mRebindCallbackListener?.dismissDialog()
    }

    init {
        val view = inflate(context, R.layout.msg_view_rebind_process_header_ready, this)
        mViewBinding = MsgViewRebindProcessHeaderReadyBinding.bind(view)
        initView()
    }

    private fun initView() {
        // Empty URLs make each avatar show its role's offline image, label and border until real
        // data arrives.
        mViewBinding.buyerAvatar.setAvatarUrl(false, "")
        mViewBinding.sellerAvatar.setAvatarUrl(true, "")
    }

    /**
     * Loads the three hint lines into the switcher and starts it; it runs again each time
     * PREPARING_ING data is set.
     */
    private fun initSwitcherReadyStatusSubtitle() {
        val switcherData = mutableListOf<String>()
        switcherData.add("自动换绑需要买卖双方同时在线并配合验证")
        switcherData.add("系统仅在授权的步骤进行操作，验证信息始终由买卖双方提供")
        switcherData.add("若超时双方未准备，将先暂停本次换绑")
        mViewBinding.switcherReadyStatusSubtitle.run {
            setTexts(switcherData)
            create()
        }
    }

    /**
     * 展示节点倒计时
     */
    private fun showCountdown(currentNodeStatus: String?, endTimeMillis: Long) {
        var newEndTimeMillis = endTimeMillis
        // In PREPARING_ING the argument is an absolute end time and becomes remaining time as end
        // minus (local now minus the stored difference). For example, end 100000, now 40000 and
        // difference 0 leave 60000. Other statuses pass a duration directly, such as the 3000 ms
        // success hint.
        if (currentNodeStatus == "PREPARING_ING") {
            // 按本地与服务端的时间差校正倒计时时间
            val timeDifference = Utils.getTempData("timeDifference", 0).toString().toLongOrNull() ?: 0L
            newEndTimeMillis -= System.currentTimeMillis() - timeDifference
        }
        // An end time that has already passed skips the timer and finishes at once, so late data
        // still pauses or advances the flow.
        if (newEndTimeMillis <= 0) {
            mPZCountDownTimer?.cancel()
            onCountdownFinish(currentNodeStatus)
            return
        }
        // The tick value is divided by 1000 for display, so it is treated as milliseconds; for
        // example, 5999 shows as 5s.
        mPZCountDownTimer = PZCountDownTimer(newEndTimeMillis).apply {
            addOnTimerListener { time ->
                when {
                    time <= 0L -> {
                        onCountdownFinish(currentNodeStatus)
                    }
                    else -> {
                        mViewBinding.tvReadyStatusCountdown.text = "${time / 1000}s"
                    }
                }
            }
            start()
        }
    }

    /**
     * 预准备阶段倒计时结束
     */
    private fun onCountdownFinish(currentNodeStatus: String?) {
        // 预准备中：预准备超时，流程暂停
        if (currentNodeStatus == "PREPARING_ING") {
            mViewBinding.run {
                // The buyer sees the seller named as unresponsive, and the seller sees the buyer.
                tvReadyStatusTitle.text = if (mIsBuyer) "卖家未回应，换绑暂停" else "买家未回应，换绑暂停"
                tvReadyStatusCountdown.text = "暂停"
                switcherReadyStatusSubtitle.stop()
                switcherReadyStatusSubtitle.visibility = View.GONE
                tvReadyStatusSubtitle.visibility = View.VISIBLE
                tvReadyStatusSubtitle.text = if (mIsBuyer) "请联系卖家/客服，沟通约定换绑时间再次尝试" else "请联系买家/客服，沟通约定换绑时间再次尝试"
            }
            // The paused message stays visible for 3 seconds before the listener is asked to
            // dismiss the dialog.
            mPauseHandler.postDelayed(mPauseRunnable, mPausedStageHintDuration)
        } else {
            // 预准备阶段结束（PREPARING_SUCCESS）：流转下一阶段
            mRebindCallbackListener?.onRebindNodePreparingSucceed(mOrderNo)
        }
    }

    /**
     * Stops the switcher, drops any pending dismiss, clears the listener and cancels the timer, so
     * nothing reaches the listener afterwards; it is called on detach.
     */
    fun release() {
        mViewBinding.switcherReadyStatusSubtitle.stop()
        mPauseHandler.removeCallbacks(mPauseRunnable)
        mRebindCallbackListener = null
        mPZCountDownTimer?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun setRebindCallbackListener(rebindCallbackListener: IRebindCallbackListener?) {
        mRebindCallbackListener = rebindCallbackListener
    }

    override fun setRebindDetailData(rebindDetailEntity: RebindDetailEntity?) {
        // Null data leaves the current display unchanged.
        if (rebindDetailEntity == null) {
            return
        }
        mIsBuyer = rebindDetailEntity.isBuyer()
        mOrderNo = rebindDetailEntity.orderNo ?: ""
        // Only URLs assigned below are loaded; a side left null keeps its offline image.
        var buyerAvatarUrl: String? = null
        var sellerAvatarUrl: String? = null
        if (rebindDetailEntity.currentNodeStatus == "PREPARING_ING") {
            // PREPARING_ING - 预准备中
            mViewBinding.run {
                tvReadyStatusTitle.text = rebindDetailEntity.currentParentNodeTitle()
                switcherReadyStatusSubtitle.visibility = View.VISIBLE
                tvReadyStatusSubtitle.visibility = View.GONE
                initSwitcherReadyStatusSubtitle()
                tvBuyerStatus.text = if (mIsBuyer) {
                    buyerAvatarUrl = rebindDetailEntity.buyerHeadImage
                    "买家已就位"
                } else {
                    "正在等待买家"
                }
                tvSellerStatus.text = if (mIsBuyer) {
                    "正在等待卖家"
                } else {
                    sellerAvatarUrl = rebindDetailEntity.sellerHeadImage
                    "卖家已就位"
                }
            }
            // The server end time for preparation is converted to a stamp and corrected against
            // local time inside showCountdown.
            val countDownDateTime = DateUtils.dateToStamp(rebindDetailEntity.processVOData?.preparing?.countdownLocalDateTime)
            showCountdown(rebindDetailEntity.currentNodeStatus, countDownDateTime)
        } else if (rebindDetailEntity.currentNodeStatus == "PREPARING_SUCCESS") {
            // PREPARING_SUCCESS - 预准备完成
            mViewBinding.run {
                tvReadyStatusTitle.text = rebindDetailEntity.currentParentNodeTitle()
                switcherReadyStatusSubtitle.stop()
                switcherReadyStatusSubtitle.visibility = View.GONE
                tvReadyStatusSubtitle.visibility = View.VISIBLE
                tvReadyStatusSubtitle.text = "自动动换绑需要买卖双方同时在线并配合验证"
                tvBuyerStatus.text = "买家已就位"
                tvSellerStatus.text = "卖家已就位"
            }
            buyerAvatarUrl = rebindDetailEntity.buyerHeadImage
            sellerAvatarUrl = rebindDetailEntity.sellerHeadImage
            // Passes the 3000 ms hint as a plain duration, so after 3 seconds onCountdownFinish
            // reports success for mOrderNo.
            showCountdown(rebindDetailEntity.currentNodeStatus, mPreparingStageSuccessHintDuration)
        }
        // Statuses other than the two above change no texts and start no timer, and both avatars
        // receive null URLs.
        mViewBinding.buyerAvatar.setAvatarUrl(false, buyerAvatarUrl)
        mViewBinding.sellerAvatar.setAvatarUrl(true, sellerAvatarUrl)
    }

}
