/*
 * Renders the progress header of a rebind order. It shows a rotating status ring, three step
 * nodes, an SMS shortcut panel, a code/phone/password input form and, at the final node, a
 * countdown. Data arrives through setRebindDetailData, which sets the title, subtitle and icon,
 * then calls initStepNodeStatusData. That method stores the entity, restyles the nodes, toggles
 * the panels, reconfigures the input field and hands the binding to a node strategy. Taps read the
 * stored entity and forward to the listener; the strategy only receives the listener present at
 * bind time. Window attach and detach start and cancel the animators and the countdown.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.Utils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity
import com.evsatro.msg.entity.RebindProcessVODataItem
import com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy.NodeStrategyFactory
import com.evsatro.msg.utils.currentParentNodeSubTitle
import com.evsatro.msg.utils.currentParentNodeTitle
import com.evsatro.msg.utils.rotationAnimator
import com.evsatro.res.countdowntimer.PZCountDownTimer
import com.evsatro.res.dialog.DoubleButtonDialogBuilder

class RebindProcessHeaderProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IRebindDataProvider {

    /**
     * Created once in init. Every other member reads the views through it, so it must be assigned
     * before initView runs.
     */
    private val mViewBinding: MsgViewRebindProcessHeaderProgressBinding
    /**
     * Rotation of the outer status ring, created once in initView. onAttachedToWindow starts it
     * whenever it is not already started.
     */
    private var mAnimator: Animator? = null
    /**
     * Rotation of whichever step node is current. Each bind cancels the previous one before
     * replacing it, so at most one node spins.
     */
    private var mCurrentStepNodeAnimator: Animator? = null
    /**
     * Holds at most one timer, because showCountdown cancels the existing one before creating the
     * next.
     */
    private var mPZCountDownTimer: PZCountDownTimer? = null
    private var mRebindCallbackListener: IRebindCallbackListener? = null
    /**
     * Last bound entity. Click handlers read orderNo and currentNodeStatus from it; before any
     * bind, orderNo falls back to "".
     */
    private var mRebindDetailEntity: RebindDetailEntity? = null

    init {
        // Inflating with this view as root attaches the layout's children here; bind then resolves
        // the child views from that root.
        mViewBinding = MsgViewRebindProcessHeaderProgressBinding.bind(
            inflate(
                context,
                R.layout.msg_view_rebind_process_header_progress,
                this
            )
        )
        // Runs after mViewBinding is assigned, since every listener set up in initView
        // dereferences it.
        initView()
    }

    private fun initView() {
        mAnimator = mViewBinding.ivProgressStatusOuterBg.rotationAnimator(duration = 4000)
        //点击发送消息
        mViewBinding.tvSendMsg.setOnClickListener {
            // Only the first entry of a comma-separated phone list is used, e.g. "a,b" gives "a".
            // Empty or null text becomes "", which sendSMS rejects with its failure toast.
            sendSMS(mViewBinding.tvMsgPhone.text?.split(",")?.firstOrNull() ?: "", mViewBinding.tvMsgContent.text)
        }
        //点击我已发送
        mViewBinding.tvSentMsg.setOnClickListener {
            // Sends an empty order number if no entity has been bound yet.
            mRebindCallbackListener?.sentRebindSms(mRebindDetailEntity?.orderNo ?: "")
        }
        //点击验证码提交
        mViewBinding.tvSubmitForm.setOnClickListener {
            val orderNo = mRebindDetailEntity?.orderNo ?: ""
            val code = mViewBinding.etCode.text.toString()
            // Branches on the same status that initCodeInputView used to configure etCode, so each
            // check matches the field's input type and length filter.
            when {
                // 处理卖家绑定买家手机号
                mRebindDetailEntity?.currentNodeStatus == "SELLER_BINDING_BUYER_REGISTERED" -> {
                    // With the 11-character filter applied for this status, length >= 11 means
                    // exactly 11. A non-empty string is implied by that length.
                    if (!(code.isNotEmpty() && code.length >= 11)) {
                        Toaster.showShort("请输入正确的手机号")
                        return@setOnClickListener
                    }
                    mRebindCallbackListener?.submitRebindPhone(orderNo, code)
                }

                // 处理登录密码错误
                mRebindDetailEntity?.currentNodeStatus == "LOGIN_PASSWORD_ERROR" -> {
                    // A password only needs to be non-empty; the field allows up to 50 characters.
                    if (!(code.isNotEmpty())) {
                        Toaster.showShort("请输入密码")
                        return@setOnClickListener
                    }
                    mRebindCallbackListener?.submitPassword(orderNo, code)
                }

                // 默认情况：处理验证码校验
                else -> {
                    // The default filter caps input at 6 characters, so this accepts exactly 6.
                    if (!(code.isNotEmpty() && code.length >= 6)) {
                        Toaster.showShort("请输入正确的验证码")
                        return@setOnClickListener
                    }
                    mRebindCallbackListener?.submitVerifyCode(orderNo, code)
                }
            }
        }
        //点击收不到验证码
        mViewBinding.tvReceiveCodeError.setOnClickListener {
            // Only the confirm button triggers manualRebind; cancelling just closes the dialog.
            DoubleButtonDialogBuilder(context)
                .title("温馨提示")
                .message("未收到验证码，将会给您切换到手动换绑")
                .cancelText("取消")
                .sureText("切换手动换绑")
                .setSureOnClickListener {
                    val orderNo = mRebindDetailEntity?.orderNo ?: ""
                    // Reads orderNo when the button is tapped, not when the dialog is built, so it
                    // uses the latest bound entity.
                    mRebindCallbackListener?.manualRebind(orderNo, 5)
                }.build().show()
        }
    }

    /**
     * A missing phone number or body shows the same toast as a failed launch, so the user gets one
     * message either way.
     */
    private fun sendSMS(smsPhone: CharSequence?, smsBody: CharSequence?) {
        if (smsPhone.isNullOrEmpty() || smsBody.isNullOrEmpty()) {
            Toaster.showShort("一键快捷发送失败，请手动发送")
            return
        }
        try {
            // 构建短信 URI，指定发送给谁
            val uri = Uri.parse("smsto:$smsPhone")
            // 使用 Action SENDTO，它不需要权限，能直接打开系统短信App
            val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
                // 附上短信正文
                putExtra("sms_body", smsBody)
            }
            // ACTION_SENDTO with an smsto: URI only opens an SMS app with the recipient and body
            // prefilled. If no app can handle it, the exception is caught below.
            context.startActivity(intent)
        } catch (e: Exception) {
            // Catches any exception from parsing or launching, so a failure here only produces the
            // toast.
            e.printStackTrace()
            Toaster.showShort("一键快捷发送失败，请手动发送")
        }
    }

    /**
     * 显示倒计时
     * @param countdownEndTimeMillis 倒计时的结束时间戳（毫秒）
     */
    private fun showCountdown(countdownEndTimeMillis: Long) {
        // 1. 获取并计算当前客户端与服务器的时间差
        val storedTimeDifference = Utils.getTempData("timeDifference", 0).toString().toLongOrNull() ?: 0L  // 保存的时间差
        // A missing or non-numeric stored value counts as 0. The adjusted value is end − now +
        // stored difference. Example: end 100000, now 40000, stored 2000 gives clientOffset 38000
        // and adjusted 62000.
        val clientOffset = System.currentTimeMillis() - storedTimeDifference

        // 2. 校准结束时间戳，获取准确的倒计时剩余时间
        val adjustedEndTimeMillis = countdownEndTimeMillis - clientOffset

        // Cancels the old timer so rebinding or reattaching never leaves two timers writing the
        // same three text views.
        mPZCountDownTimer?.cancel()

        mPZCountDownTimer = PZCountDownTimer(adjustedEndTimeMillis).apply {
            addOnTimerListener { millisUntilFinished ->
                // 处理倒计时显示
                val formattedTime = formatUnderReviewCountdownText(millisUntilFinished).split(":", limit = 3)
                val hours = formattedTime[0]
                val minutes = formattedTime[1]
                val seconds = formattedTime[2]
                mViewBinding.apply {
                    tvCountdownHours.text = hours
                    tvCountdownMinutes.text = minutes
                    tvCountdownSeconds.text = seconds
                }
            }
            // The timer starts immediately; onDetachedFromWindow and release are the only places
            // it is cancelled, apart from the next showCountdown.
            start()
        }
    }

    /**
     * 格式化倒计时显示
     * @param millisUntilFinished 剩余时间（毫秒）
     * @return 格式化后的倒计时字符串（HH:mm:ss）
     */
    private fun formatUnderReviewCountdownText(millisUntilFinished: Long): String {
        // 如果剩余时间小于等于 0，直接返回 "00:00:00"
        if (millisUntilFinished <= 0) {
            // Covers an end time that has already passed, so an expired countdown displays zeros
            // instead of negative numbers.
            return "00:00:00"
        }
        // 正常时间计算
        val totalSeconds = (millisUntilFinished / 1000).toInt()
        // Hours are not wrapped at 24. Example: 3725000 ms gives 3725 s, which is 1 h, 2 min, 5 s,
        // shown as "01:02:05". 90000 s gives "25:00:00".
        val hours = totalSeconds / 3600                // 总小时数
        val minutes = (totalSeconds % 3600) / 60       // 剩余分钟数
        val seconds = totalSeconds % 60                // 剩余秒数
        // String.format uses the default locale for the digits.
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * 根据节点状态展示节点的数据
     */
    private fun initStepNodeStatusData(rebindDetailEntity: RebindDetailEntity) {
        // 停止并清除之前的动画
        mCurrentStepNodeAnimator?.cancel()
        // Stored first so the click handlers immediately see the new status and order number.
        mRebindDetailEntity = rebindDetailEntity

        val defaultTextColor: Int = ContextCompat.getColor(context, R.color.color333333)
        val waitingTextColor: Int = ContextCompat.getColor(context, R.color.color999999)
        val errorTextColor: Int = ContextCompat.getColor(context, R.color.colorFF4754_alpha90)

        // errorIcon holds the in-progress icon and marks the current node in every branch.
        val errorIcon: Int = R.mipmap.msg_icon_rebind_progress_node_ing         //进行中状态图标
        val waitingIcon: Int = R.mipmap.msg_icon_rebind_progress_node_waiting   //未开始状态图标
        val completeIcon: Int = R.mipmap.msg_icon_rebind_progress_node_completed //已完成状态图标

        // Connecting lines that are not the current one share the error text colour.
        val horizontalLineColor: Int = errorTextColor                            //连接线色值
        // This is a drawable resource, not a colour, so it is applied with setBackgroundResource,
        // unlike the plain colours.
        val defaultVerticalLineColor: Int = R.drawable.style_bg_rebind_process_vertical_line

        // 根据不同的节点状态配置UI
        when (rebindDetailEntity.currentNode) {
            "LOGIN", "RESOURCE" -> {
                // 第一节点：进行中，后续节点均为未开始
                mViewBinding.apply {
                    // 第一个节点 - 进行中状态
                    ivStepLoginStatus.setImageResource(errorIcon)
                    // "LOGIN" and "RESOURCE" both treat the first node as current, with both lines
                    // in the plain colour.
                    tvStepLoginStatus.setTextColor(defaultTextColor)

                    // 第二个节点 - 未开始状态
                    ivStepRebindStatus.setImageResource(waitingIcon)
                    tvStepRebindStatus.setTextColor(waitingTextColor)

                    // 第三个节点 - 未开始状态
                    ivStepFinalStatus.setImageResource(waitingIcon)
                    tvStepFinalStatus.setTextColor(waitingTextColor)

                    // 设置连接线颜色
                    viewLineOne.setBackgroundColor(horizontalLineColor)
                    viewLineTwo.setBackgroundColor(horizontalLineColor)

                    // Only the current node rotates, and the new animator replaces the one
                    // cancelled at the top.
                    mCurrentStepNodeAnimator = ivStepLoginStatus.rotationAnimator(duration = 2000)
                }
            }

            "COMPLETE" -> {
                // 第一和第二节点：已完成，第三节点：进行中
                mViewBinding.apply {
                    // 第一个节点 - 已完成状态
                    ivStepLoginStatus.setImageResource(completeIcon)
                    // In COMPLETE the first two nodes are done and the final node carries the
                    // in-progress icon.
                    tvStepLoginStatus.setTextColor(defaultTextColor)

                    // 第二个节点 - 已完成状态
                    ivStepRebindStatus.setImageResource(completeIcon)
                    tvStepRebindStatus.setTextColor(defaultTextColor)

                    // 第三个节点 - 正在进行
                    ivStepFinalStatus.setImageResource(errorIcon)
                    tvStepFinalStatus.setTextColor(waitingTextColor)

                    // 设置连接线颜色
                    viewLineOne.setBackgroundColor(horizontalLineColor)
                    // The line leading into the current node gets the drawable. Here that is line
                    // two; in the default branch it is line one.
                    viewLineTwo.setBackgroundResource(defaultVerticalLineColor)

                    // 执行动画
                    mCurrentStepNodeAnimator = ivStepFinalStatus.rotationAnimator(duration = 2000)
                    // 显示倒计时
                    val timeMillis = DateUtils.dateToStamp(rebindDetailEntity.processVOData?.complete?.countdownLocalDateTime)
                    // onAttachedToWindow starts it again from the same end time.
                    showCountdown(timeMillis)
                }
            }

            else -> {
                // 第一个节点：已完成，第二个节点：进行中，第三个节点：未开始
                mViewBinding.apply {
                    // 第一个节点 - 已完成状态
                    ivStepLoginStatus.setImageResource(completeIcon)
                    // Any node other than LOGIN, RESOURCE or COMPLETE falls here, with the second
                    // node current.
                    tvStepLoginStatus.setTextColor(defaultTextColor)

                    // 第二个节点 - 正在进行
                    ivStepRebindStatus.setImageResource(errorIcon)
                    tvStepRebindStatus.setTextColor(defaultTextColor)

                    // 第三个节点 - 未开始状态
                    ivStepFinalStatus.setImageResource(waitingIcon)
                    tvStepFinalStatus.setTextColor(waitingTextColor)

                    // 设置连接线颜色
                    viewLineOne.setBackgroundResource(defaultVerticalLineColor)
                    // The drawable marks line one because the second node is the current one.
                    viewLineTwo.setBackgroundColor(horizontalLineColor)

                    // 执行动画
                    mCurrentStepNodeAnimator = ivStepRebindStatus.rotationAnimator(duration = 2000)
                }
            }
        }
        // Visibility depends on role plus status. Any status outside the listed ones hides the SMS
        // panel.
        mViewBinding.clSendMsg.visibility = if (rebindDetailEntity.isBuyer()) {
            when (rebindDetailEntity.currentNodeStatus) {
                "BUYER_BINDING_SMS_SENT",
                "BUYER_BINDING_SMS_INVALID" -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }
        } else {
            when (rebindDetailEntity.currentNodeStatus) {
                "LOGIN_SMS_SENT",
                "LOGIN_SMS_ERROR",
                "SELLER_BINDING_SMS_SENT",
                "SELLER_BINDING_SMS_INVALID" -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }
        }

        // The phone-number status appears only in the buyer list. For a seller in that status the
        // form stays hidden, although the input field is still configured for it.
        mViewBinding.llFormInfo.visibility = if (rebindDetailEntity.isBuyer()) {
            when (rebindDetailEntity.currentNodeStatus) {
                "SELLER_BINDING_BUYER_REGISTERED",
                "BUYER_BINDING_SENT",
                "BUYER_BINDING_INVALID" -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }
        } else {
            when (rebindDetailEntity.currentNodeStatus) {
                "LOGIN_VERIFY_CODE_ERROR",
                "LOGIN_VERIFY_CODE_SENT",
                "LOGIN_PASSWORD_ERROR",
                "LOGIN_ERROR",
                "SELLER_BINDING_SENT",
                "SELLER_BINDING_INVALID" -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }
        }

        //是否显示收不到验证码的布局
        mViewBinding.tvReceiveCodeError.visibility = if (mViewBinding.llFormInfo.visibility == View.VISIBLE
            && rebindDetailEntity.currentNodeStatus !in listOf(
                "SELLER_BINDING_BUYER_REGISTERED",
                "LOGIN_PASSWORD_ERROR",
            )
        ) {
            // The "code not received" link shows only when the form is visible and a verification
            // code, not a phone number or password, is expected.
            View.VISIBLE
        } else {
            View.GONE
        }
        //如果显示了发送短信的布局，则设置短信的内容
        if (mViewBinding.clSendMsg.visibility == View.VISIBLE) {
            // "LOGIN" and "BUYER_BINDING" pick their own data. Every other node, including
            // RESOURCE and COMPLETE, uses the seller-binding data.
            val dataItem: RebindProcessVODataItem? = when {
                rebindDetailEntity.currentNode == "LOGIN" -> rebindDetailEntity.processVOData?.login
                rebindDetailEntity.currentNode == "BUYER_BINDING" -> rebindDetailEntity.processVOData?.buyerBinding
                else -> rebindDetailEntity.processVOData?.sellerBinding
            }
            // If the chosen data is null, the previous phone and content text stay on screen.
            dataItem?.let {
                mViewBinding.tvMsgPhone.text = it.smsPhone
                mViewBinding.tvMsgContent.text = it.smsContent
            }
        }
        // Runs after the visibility checks, on every bind, so the field always matches the current
        // status even while hidden.
        initCodeInputView(rebindDetailEntity.currentNodeStatus)

        // 使用策略管理器处理不同节点的特殊逻辑
        val strategy = NodeStrategyFactory.create(mViewBinding, rebindDetailEntity)
        // The strategy gets the listener current at this moment; a listener set after binding does
        // not reach it until the next bind.
        strategy.setRebindCallbackListener(mRebindCallbackListener)

        // 执行策略
        strategy.bindData(rebindDetailEntity)
    }

    /**
     * 初始化验证码输入框
     */
    private fun initCodeInputView(currentNodeStatus: String?) {
        // 根据当前节点状态设置不同的输入逻辑
        val tip: String
        // Each branch replaces the whole filters array, so the previous status's length limit does
        // not carry over.
        when (currentNodeStatus) {
            "SELLER_BINDING_BUYER_REGISTERED" -> {
                // 限制只能输入手机号
                mViewBinding.etCode.inputType = InputType.TYPE_CLASS_PHONE
                mViewBinding.etCode.filters = arrayOf(InputFilter.LengthFilter(11)) // 手机号长度
                tip = "请输入其他手机号"
            }
            //登录密码错误
            "LOGIN_PASSWORD_ERROR" -> {
                // 登录密码错误：允许输入密码
                mViewBinding.etCode.inputType = InputType.TYPE_CLASS_TEXT
                mViewBinding.etCode.filters = arrayOf(InputFilter.LengthFilter(50)) // 密码长度
                tip = "请重新输入密码"
            }
            // 其他情况：默认限制为验证码输入
            else -> {
                mViewBinding.etCode.inputType = InputType.TYPE_CLASS_NUMBER
                mViewBinding.etCode.filters = arrayOf(InputFilter.LengthFilter(6)) // 默认验证码长度
                tip = "请输入验证码"
            }
        }
        // The hint is set last, after the branch has chosen the input type.
        mViewBinding.etCode.hint = tip
    }

    /**
     * Cancels all animation and timing and drops the listener, but keeps the entity. A later
     * reattach restarts the animators and countdown, while taps then reach no listener.
     */
    fun release() {
        mPZCountDownTimer?.cancel()
        mAnimator?.cancel()
        mCurrentStepNodeAnimator?.cancel()
        mRebindCallbackListener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check keeps a running animator from restarting. After a detach cancels it,
        // isStarted is false, so it starts again.
        mAnimator?.takeIf { !it.isStarted }?.start()
        mCurrentStepNodeAnimator?.takeIf { !it.isStarted }?.start()
        // Only the COMPLETE node has a countdown; it is made again from the bound end time.
        mRebindDetailEntity?.takeIf { it.currentNode == "COMPLETE" }?.let {
            // Rebuilt from the bound end time, so time spent detached is reflected in the
            // remaining value.
            showCountdown(DateUtils.dateToStamp(it.processVOData?.complete?.countdownLocalDateTime))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer and both animators while off-screen; onAttachedToWindow restarts them.
        mPZCountDownTimer?.cancel()
        mAnimator?.cancel()
        mCurrentStepNodeAnimator?.cancel()
    }

    override fun setRebindCallbackListener(rebindCallbackListener: IRebindCallbackListener?) {
        // Click handlers read this field at tap time, but the node strategy only receives it
        // during the next bind.
        mRebindCallbackListener = rebindCallbackListener
    }

    override fun setRebindDetailData(rebindDetailEntity: RebindDetailEntity?) {
        // A null entity is ignored, so the previous display and the stored entity remain
        // unchanged.
        if (rebindDetailEntity != null) {
            mViewBinding.apply {
                //进度条状态的title信息
                tvProgressStatusTitle.text = rebindDetailEntity.currentParentNodeTitle()
                //进度条状态的subTitle信息
                tvProgressStatusSubtitle.text = rebindDetailEntity.currentParentNodeSubTitle()
                //进度条状态图标
                RebindUtils.setCurrentNodeStatusIcon(
                    rebindDetailEntity,
                    ivProgressStatusOuterBg,
                    ivProgressStatusInnerBg,
                    ivProgressStatusIcon
                )
            }
            //初始化节点状态的具体展示数据
            initStepNodeStatusData(rebindDetailEntity)
        }
    }
}
