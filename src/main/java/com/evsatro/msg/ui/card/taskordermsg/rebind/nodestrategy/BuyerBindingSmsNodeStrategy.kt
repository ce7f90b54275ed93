/*
 * Same layout as the code-based buyer-binding strategy, but for the SMS flow. bindData marks
 * resource, login and the SMS seller step completed through SellerBindingSmsNodeStrategy and sets
 * completion to not arrived. It then styles the buyer node from the SMS statuses. Drawing the
 * current node last means its text overrides anything the earlier calls wrote to the buyer node.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity

class BuyerBindingSmsNodeStrategy(
    private val mViewBinding: MsgViewRebindProcessHeaderProgressBinding,
) : AbstractNodeStrategy() {


    override fun bindData(rebindDetailEntity: RebindDetailEntity) {

        // 资源确认
        ResourceNodeStrategy(mViewBinding = mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)

        // 统一登录
        LoginNodeStrategy(mViewBinding = mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)

        // 卖家换绑
        SellerBindingSmsNodeStrategy(mViewBinding = mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)

        // 完成
        CompleteNodeStrategy(mViewBinding = mViewBinding).initRebindNotArrivedNodeView(rebindDetailEntity)

        // 设置当前进度节点
        initRebindCurrentNodeView(rebindDetailEntity)
    }


    /**
     * 初始化【当前变色】状态
     */
    override fun initRebindCurrentNodeView(rebindDetailEntity: RebindDetailEntity) {
        // Clears the failed icon a previous BUYER_BINDING_SMS_INVALID draw may have left.
        setStepDescCompoundDrawables(mViewBinding.tvStepRebindBuyerNode)
        // Statuses outside these four change nothing, so the node keeps its previous look.
        when (rebindDetailEntity.currentNodeStatus) {
            "BUYER_BINDING_SMS_SENT" -> {
                // 买家换绑 等待买家发送短信验证
                mViewBinding.tvStepRebindBuyerNode.text = if (rebindDetailEntity.isBuyer()) "请手动发送短信" else "等待买家发送短信验证"
                mViewBinding.tvStepRebindBuyerNode.setTextColor(color333333)
            }

            "BUYER_BINDING_SMS_VERIFYING" -> {
                // 买家换绑 买家已发送短信，正在验证
                mViewBinding.tvStepRebindBuyerNode.text = if (rebindDetailEntity.isBuyer()) "正在等待短信发送结果..." else "买家已发送短信，正在验证..."
                mViewBinding.tvStepRebindBuyerNode.setTextColor(color333333)
            }

            "BUYER_BINDING_SMS_INVALID" -> {
                // 买家换绑 网易平台未收到短信，请重新发送
                mViewBinding.tvStepRebindBuyerNode.text = if (rebindDetailEntity.isBuyer()) {
                    // The failed icon and retry prompt appear only for the buyer; the other side
                    // keeps the verifying wording without an icon.
                    setStepDescCompoundDrawables(mViewBinding.tvStepRebindBuyerNode, R.mipmap.msg_icon_rebind_progress_child_failed)
                    "网易平台未收到短信，请重新发送"
                } else "买家已发送短信，正在验证..."
                mViewBinding.tvStepRebindBuyerNode.setTextColor(color333333)
            }

            "BUYER_BINDING_SMS_SUCCESS" -> {
                // 短信验证成功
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
        // Empty when processVOData or buyerBinding is missing, so no stale time text is left
        // behind.
        mViewBinding.tvStepRebindBuyerNodeTime.text = rebindDetailEntity.processVOData?.buyerBinding?.updateTime ?: ""
    }


    /**
     * 初始化 【未到达】 状态
     */
    override fun initRebindNotArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        // Does not touch the icon or time text, which stay as they were.
        mViewBinding.tvStepRebindBuyerNode.text = "·买家换绑验证"
        mViewBinding.tvStepRebindBuyerNode.setTextColor(color999999)
    }


}
