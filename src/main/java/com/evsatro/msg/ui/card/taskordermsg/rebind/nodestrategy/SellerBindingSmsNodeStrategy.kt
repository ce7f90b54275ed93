/*
 * Handles the seller step when verification goes through an SMS that the seller sends by hand.
 * bindData matches the code-based seller stage, except that BuyerBindingSmsNodeStrategy lays out
 * the buyer step. The seller step is then styled from currentNodeStatus and the viewer's role.
 * Every branch sets colour as well as text, because the shared binding may still hold values from
 * an earlier state.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity

class SellerBindingSmsNodeStrategy(private val mViewBinding: MsgViewRebindProcessHeaderProgressBinding) :
    AbstractNodeStrategy() {

    /**
     * The current-node call must stay last. At SELLER_BINDING_SMS_SUCCESS a seller's view writes
     * the buyer node, which the buyer strategy above has just set to its not-reached form.
     */
    override fun bindData(rebindDetailEntity: RebindDetailEntity) {
        ResourceNodeStrategy(mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)
        LoginNodeStrategy(mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)
        BuyerBindingSmsNodeStrategy(mViewBinding).initRebindNotArrivedNodeView(rebindDetailEntity)
        CompleteNodeStrategy(mViewBinding).initRebindNotArrivedNodeView(rebindDetailEntity)
        initRebindCurrentNodeView(rebindDetailEntity)
    }

    override fun initRebindNotArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        mViewBinding.tvStepLoginServerNode.text = "·卖家换绑验证"
        mViewBinding.tvStepLoginServerNode.setTextColor(color999999)
    }

    override fun initRebindArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        mViewBinding.tvStepRebindSellerNode.text = "卖家换绑已完成"
        mViewBinding.tvStepRebindSellerNode.setTextColor(color999999)
        setStepDescCompoundDrawables(mViewBinding.tvStepRebindSellerNode, R.mipmap.msg_icon_rebind_progress_child_succeed)
        // Missing time data anywhere in the chain shows an empty string instead of keeping an
        // earlier value.
        mViewBinding.tvStepRebindSellerNodeTime.text = rebindDetailEntity.processVOData?.sellerBinding?.updateTime  ?: ""
    }

    override fun initRebindCurrentNodeView(rebindDetailEntity: RebindDetailEntity) {
        setStepDescCompoundDrawables(mViewBinding.tvStepRebindSellerNode)
        // Only the four SMS statuses are handled. Any other value leaves the seller node as the
        // one-argument drawable call above left it.
        when(rebindDetailEntity.currentNodeStatus ){
            "SELLER_BINDING_SMS_SENT" -> {//短信已发送
                // In SMS_SENT the buyer already sees a verifying message, while the seller is
                // asked to send the SMS manually.
                if (rebindDetailEntity.isBuyer()){
                    mViewBinding.tvStepRebindSellerNode.text = "卖家已发送短信，正在验证..."
                }else {
                    mViewBinding.tvStepRebindSellerNode.text = "请手动发送短信"
                }
                mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
            }
            "SELLER_BINDING_SMS_VERIFYING" -> {//短信验证中
                if (rebindDetailEntity.isBuyer()){
                    mViewBinding.tvStepRebindSellerNode.text = "卖家已发送短信，正在验证..."
                }else {
                    mViewBinding.tvStepRebindSellerNode.text = "正在等待短信发送结果..."
                }
                mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
            }
            "SELLER_BINDING_SMS_SUCCESS" -> {//短信校验成功
                // On success a seller's step switches to the completed look with its time, and the
                // buyer node shows waiting for the buyer. A buyer sees only a plain success text.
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
            "SELLER_BINDING_SMS_INVALID" -> {//短信校验失败
                // On failure the buyer is still shown the verifying message. Only the seller gets
                // the failed icon and a prompt that the SMS was not received and should be resent.
                if (rebindDetailEntity.isBuyer()){//买家
                    mViewBinding.tvStepRebindSellerNode.text = "卖家已发送短信，正在验证..."
                    mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
                }else {//卖家
                    setStepDescCompoundDrawables(mViewBinding.tvStepRebindSellerNode, R.mipmap.msg_icon_rebind_progress_child_failed)
                    mViewBinding.tvStepRebindSellerNode.text = "网易平台未收到短信，请重新发送"
                    mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
                }
            }
        }
    }
}
