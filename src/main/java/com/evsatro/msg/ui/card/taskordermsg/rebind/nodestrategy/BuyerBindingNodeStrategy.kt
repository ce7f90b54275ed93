/*
 * Draws the progress header while the rebind is at the buyer-binding step of the verification-code
 * flow. bindData first marks the resource, login and seller-binding steps as completed by calling
 * their strategies' arrived methods on the same binding. It then sets the completion step to not
 * arrived and finally styles the buyer node from currentNodeStatus. Wording depends on isBuyer(),
 * so the buyer and the other side see different prompts for the same status.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity

/**
 * The other strategies are created here only to paint their own nodes on the shared binding and
 * are then dropped.
 */
class BuyerBindingNodeStrategy(
    private val mViewBinding: MsgViewRebindProcessHeaderProgressBinding,
) : AbstractNodeStrategy() {


    override fun bindData(rebindDetailEntity: RebindDetailEntity) {

        // 资源确认
        ResourceNodeStrategy(mViewBinding = mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)

        // 统一登录
        LoginNodeStrategy(mViewBinding = mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)

        // 卖家换绑
        SellerBindingNodeStrategy(mViewBinding = mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)

        // 完成
        CompleteNodeStrategy(mViewBinding = mViewBinding).initRebindNotArrivedNodeView(rebindDetailEntity)

        // 设置当前进度节点
        initRebindCurrentNodeView(rebindDetailEntity)
    }


    /**
     * 初始化【当前变色】状态
     */
    override fun initRebindCurrentNodeView(rebindDetailEntity: RebindDetailEntity) {
        // Clears the failed icon an earlier BUYER_BINDING_INVALID pass may have left before the
        // new status is drawn.
        setStepDescCompoundDrawables(mViewBinding.tvStepRebindBuyerNode)
        // An unlisted status leaves the buyer node's text and colour from whatever was drawn
        // before.
        when (rebindDetailEntity.currentNodeStatus) {
            "BUYER_BINDING_SENT" -> {
                // 买家换绑 已发送换绑验证码
                mViewBinding.tvStepRebindBuyerNode.text =
                    if (rebindDetailEntity.isBuyer()) "已发送换绑验证码到您的手机" else "已发送换绑验证码到买家手机"
                mViewBinding.tvStepRebindBuyerNode.setTextColor(color333333)
            }

            "BUYER_BINDING_VERIFYING" -> {
                // 买家换绑 买家已发送验证码，正在验证
                mViewBinding.tvStepRebindBuyerNode.text =
                    if (rebindDetailEntity.isBuyer()) "正在等待验证码结果..." else "买家已发送验证码，正在验证..."
                mViewBinding.tvStepRebindBuyerNode.setTextColor(color333333)
            }

            "BUYER_BINDING_INVALID" -> {
                // 买家换绑 验证码错误/已失效，买家一方显示失败图标
                mViewBinding.tvStepRebindBuyerNode.text = if (rebindDetailEntity.isBuyer()) {
                    // Only the buyer gets the failed icon; the other side sees the same text as
                    // the verifying state and no icon.
                    setStepDescCompoundDrawables(mViewBinding.tvStepRebindBuyerNode, R.mipmap.msg_icon_rebind_progress_child_failed)
                    "验证码错误/已失效，请检查并发送"
                } else "买家已发送验证码，正在验证..."
                mViewBinding.tvStepRebindBuyerNode.setTextColor(color333333)
            }

            "BUYER_BINDING_SUCCESS" -> {
                // Success is drawn exactly like a finished step: grey text, success icon and the
                // buyer-binding time.
                initRebindArrivedNodeView(rebindDetailEntity)
            }

            else -> {
                // 其它状态不处理
            }
        }
    }


    /**
     * 初始化 【已完成】 状态
     */
    override fun initRebindArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        mViewBinding.tvStepRebindBuyerNode.text = "买家换绑已完成"
        mViewBinding.tvStepRebindBuyerNode.setTextColor(color999999)
        setStepDescCompoundDrawables(mViewBinding.tvStepRebindBuyerNode, R.mipmap.msg_icon_rebind_progress_child_succeed)
        // Shows an empty time when processVOData or buyerBinding is missing.
        mViewBinding.tvStepRebindBuyerNodeTime.text = rebindDetailEntity.processVOData?.buyerBinding?.updateTime ?: ""
    }


    /**
     * 初始化 【未到达】 状态
     */
    override fun initRebindNotArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        // Only text and colour change here; any icon or time text already on the node stays.
        mViewBinding.tvStepRebindBuyerNode.text = "·买家换绑验证"
        mViewBinding.tvStepRebindBuyerNode.setTextColor(color999999)
    }


}
