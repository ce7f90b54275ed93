/*
 * Draws the header in the gap after the seller step and before buyer binding begins. Resource and
 * login are shown completed and the completion step as not arrived. No seller strategy is called,
 * so the current-node method writes the seller node itself as well as the buyer node. For the
 * buyer, the seller node reads as a successful verification with no time, and the buyer node as
 * not arrived. For the other side, the seller node is completed with icon and time, and the buyer
 * node says it is waiting for the buyer. The arrived and not-arrived methods are empty.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity

class BuyerBindingPrecedingNodeStrategy(
    private val mViewBinding: MsgViewRebindProcessHeaderProgressBinding,
) : AbstractNodeStrategy() {


    override fun bindData(rebindDetailEntity: RebindDetailEntity) {

        // 资源确认
        ResourceNodeStrategy(mViewBinding = mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)

        // 统一登录
        LoginNodeStrategy(mViewBinding = mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)

        // 完成
        CompleteNodeStrategy(mViewBinding = mViewBinding).initRebindNotArrivedNodeView(rebindDetailEntity)

        // 设置当前进度节点
        initRebindCurrentNodeView(rebindDetailEntity)
    }


    /**
     * 初始化【当前变色】状态
     */
    override fun initRebindCurrentNodeView(rebindDetailEntity: RebindDetailEntity) {
        // Both nodes lose any icon first; only the non-buyer branch puts the success icon back on
        // the seller node.
        setStepDescCompoundDrawables(mViewBinding.tvStepRebindSellerNode)
        setStepDescCompoundDrawables(mViewBinding.tvStepRebindBuyerNode)
        if (rebindDetailEntity.isBuyer()) {
            // 买家一方看到【验证成功】
            mViewBinding.tvStepRebindSellerNode.text = "验证成功"
            mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
            // Blanked so that a time from an earlier draw does not stay beside the buyer's success
            // text.
            mViewBinding.tvStepRebindSellerNodeTime.text = ""
            mViewBinding.tvStepRebindBuyerNode.text = "·买家换绑验证"
            mViewBinding.tvStepRebindBuyerNode.setTextColor(color999999)
        } else {
            mViewBinding.tvStepRebindSellerNode.text = "卖家换绑已完成"
            mViewBinding.tvStepRebindSellerNode.setTextColor(color999999)
            setStepDescCompoundDrawables(mViewBinding.tvStepRebindSellerNode, R.mipmap.msg_icon_rebind_progress_child_succeed)
            // Empty when processVOData or sellerBinding is missing.
            mViewBinding.tvStepRebindSellerNodeTime.text = rebindDetailEntity.processVOData?.sellerBinding?.updateTime ?: ""
            mViewBinding.tvStepRebindBuyerNode.text = "正在等待买家操作"
            mViewBinding.tvStepRebindBuyerNode.setTextColor(color333333)
        }

    }


    /**
     * 初始化 【已完成】 状态
     */
    override fun initRebindArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
    }


    /**
     * 初始化 【未到达】 状态
     */
    override fun initRebindNotArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
    }


}
