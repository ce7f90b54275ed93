/*
 * Renders the rebind progress header for the stage where the seller verifies with a code. bindData
 * shows the resource and login steps as reached and puts the buyer-binding and complete steps in
 * their not-reached look. It then styles the seller step from currentNodeStatus and whether the
 * viewer is the buyer. All strategies write into one shared view binding, so whichever call writes
 * a view last decides what it shows.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity

class SellerBindingNodeStrategy(private val mViewBinding: MsgViewRebindProcessHeaderProgressBinding) :
    AbstractNodeStrategy() {

    /**
     * The current-node call must stay last. For a seller at SELLER_BINDING_SUCCESS it writes
     * "waiting for buyer" onto the buyer node, replacing the not-reached text that the buyer
     * strategy set just before.
     */
    override fun bindData(rebindDetailEntity: RebindDetailEntity) {
        ResourceNodeStrategy(mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)
        LoginNodeStrategy(mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)
        BuyerBindingNodeStrategy(mViewBinding).initRebindNotArrivedNodeView(rebindDetailEntity)
        CompleteNodeStrategy(mViewBinding).initRebindNotArrivedNodeView(rebindDetailEntity)
        initRebindCurrentNodeView(rebindDetailEntity)
    }

    override fun initRebindNotArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        mViewBinding.tvStepRebindSellerNode.text = "·卖家换绑验证"
        mViewBinding.tvStepRebindSellerNode.setTextColor(color999999)
    }

    override fun initRebindArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        mViewBinding.tvStepRebindSellerNode.text = "卖家换绑已完成"
        mViewBinding.tvStepRebindSellerNode.setTextColor(color999999)
        setStepDescCompoundDrawables(mViewBinding.tvStepRebindSellerNode, R.mipmap.msg_icon_rebind_progress_child_succeed)
        // If processVOData, sellerBinding or updateTime is null, the time view gets an empty
        // string, so an earlier value is cleared rather than left showing.
        mViewBinding.tvStepRebindSellerNodeTime.text = rebindDetailEntity.processVOData?.sellerBinding?.updateTime  ?: ""
    }

    override fun initRebindCurrentNodeView(rebindDetailEntity: RebindDetailEntity) {
        // This is called with only the view before the status switch, so the branches that need
        // the failed icon set it afterwards.
        setStepDescCompoundDrawables(mViewBinding.tvStepRebindSellerNode)
        // Statuses not listed here change nothing, so the seller node keeps whatever text and
        // colour it already had.
        when(rebindDetailEntity.currentNodeStatus ){
            "SELLER_BINDING_SENT" -> {//已发送
                if (rebindDetailEntity.isBuyer()){
                    mViewBinding.tvStepRebindSellerNode.text = "已发送换绑验证码到卖家手机"
                }else {
                    mViewBinding.tvStepRebindSellerNode.text = "已发送换绑验证码到您的手机"
                }
                mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
            }
            "SELLER_BINDING_VERIFYING" -> {//验证中
                if (rebindDetailEntity.isBuyer()){
                    mViewBinding.tvStepRebindSellerNode.text = "卖家已发送验证码，正在验证..."
                }else {
                    mViewBinding.tvStepRebindSellerNode.text = "正在等待验证码结果..."
                }
                mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
            }
            "SELLER_BINDING_SUCCESS" -> {//验证成功
                // For a seller, the else branch reuses initRebindArrivedNodeView, so the step
                // shows as completed with its update time. It then writes the buyer node as well.
                if (rebindDetailEntity.isBuyer()){//买家
                    mViewBinding.tvStepRebindSellerNode.text = "验证成功"
                    mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
                }else {//卖家
                    //卖家换绑已完成
                    initRebindArrivedNodeView(rebindDetailEntity)
                    //正在等待买家操作
                    mViewBinding.tvStepRebindBuyerNode.text = "正在等待买家操作"
                    mViewBinding.tvStepRebindBuyerNode.setTextColor(color333333)
                }
            }
            "SELLER_BINDING_INVALID" -> {//验证码错误/已失效
                if (rebindDetailEntity.isBuyer()){//买家
                    mViewBinding.tvStepRebindSellerNode.text = "卖家已发送短信，正在验证..."
                    mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
                }else {//卖家
                    // Only the seller gets the failed icon and the error prompt. The buyer is
                    // still shown a verifying message.
                    setStepDescCompoundDrawables(mViewBinding.tvStepRebindSellerNode, R.mipmap.msg_icon_rebind_progress_child_failed)
                    mViewBinding.tvStepRebindSellerNode.text = "验证码错误/已失效，请检查并发送"
                    mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
                }
            }
        }
    }
}
