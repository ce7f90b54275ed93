/*
 * Covers the seller step before any code is sent, while the account switch starts and the buyer's
 * new phone number is checked. bindData lays out the other steps the same way as the code-based
 * seller stage, then fills only the seller step from currentNodeStatus. The reached and
 * not-reached hooks are empty, so calls to them leave this step untouched.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity

class SellerBindingPrecedingNodeStrategy(private val mViewBinding: MsgViewRebindProcessHeaderProgressBinding) :
    AbstractNodeStrategy() {

    override fun bindData(rebindDetailEntity: RebindDetailEntity) {
        ResourceNodeStrategy(mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)
        LoginNodeStrategy(mViewBinding).initRebindArrivedNodeView(rebindDetailEntity)
        BuyerBindingNodeStrategy(mViewBinding).initRebindNotArrivedNodeView(rebindDetailEntity)
        CompleteNodeStrategy(mViewBinding).initRebindNotArrivedNodeView(rebindDetailEntity)
        initRebindCurrentNodeView(rebindDetailEntity)
    }

    override fun initRebindNotArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {

    }

    override fun initRebindArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {

    }

    override fun initRebindCurrentNodeView(rebindDetailEntity: RebindDetailEntity) {
        setStepDescCompoundDrawables(mViewBinding.tvStepRebindSellerNode)
        // INIT and BUYER_VALIDATING share one branch with the same in-progress text. Statuses not
        // listed leave the view as it was.
        when(rebindDetailEntity.currentNodeStatus ){
            "SELLER_BINDING_INIT","SELLER_BINDING_BUYER_VALIDATING" -> {//初始化/手机号校验中
                mViewBinding.tvStepRebindSellerNode.text = "登录成功，正在进行账号换绑..."
                mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
            }
            "SELLER_BINDING_BUYER_REGISTERED" -> {//手机号已注册
                // Only the buyer sees the registered-number failure with the failed icon, asking
                // for another number. The seller keeps seeing the in-progress text.
                if (rebindDetailEntity.isBuyer()){
                    setStepDescCompoundDrawables(mViewBinding.tvStepRebindSellerNode, R.mipmap.msg_icon_rebind_progress_child_failed)
                    mViewBinding.tvStepRebindSellerNode.text = "手机号码已注册，请替换其他号码"
                    mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
                }else {
                    mViewBinding.tvStepRebindSellerNode.text = "登录成功，正在进行账号换绑..."
                    mViewBinding.tvStepRebindSellerNode.setTextColor(color333333)
                }
            }
        }
    }
}
