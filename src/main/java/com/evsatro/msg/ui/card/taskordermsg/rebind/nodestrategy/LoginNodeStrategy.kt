/*
 * Draws the login stage of the rebind progress header. When login is current, bindData marks
 * resource as reached and marks seller, buyer and complete as not reached. It then styles the
 * login text as current. Other stages' strategies call initRebindArrivedNodeView and
 * initRebindNotArrivedNodeView to show login as done or pending. All views belong to the binding
 * passed in.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity
import com.evsatro.msg.utils.currentParentNodeTitle

class LoginNodeStrategy(private val mViewBinding: MsgViewRebindProcessHeaderProgressBinding) :
    AbstractNodeStrategy() {
    /**
     * Other stages are drawn before the current one, which mirrors the order in the other
     * strategies.
     */
    override fun bindData(rebindDetailEntity: RebindDetailEntity) {
        ResourceNodeStrategy(mViewBinding).also {
            it.initRebindArrivedNodeView(rebindDetailEntity)
        }
        SellerBindingNodeStrategy(mViewBinding).also {
            it.initRebindNotArrivedNodeView(rebindDetailEntity)
        }
        BuyerBindingNodeStrategy(mViewBinding).also {
            it.initRebindNotArrivedNodeView(rebindDetailEntity)
        }
        CompleteNodeStrategy(mViewBinding).also {
            it.initRebindNotArrivedNodeView(rebindDetailEntity)
        }
        initRebindCurrentNodeView(rebindDetailEntity)
    }

    override fun initRebindCurrentNodeView(rebindDetailEntity: RebindDetailEntity) {
        // The one-argument call runs first, so the failure icon, when it is set below, is the last
        // drawable applied to this text.
        setStepDescCompoundDrawables(mViewBinding.tvStepLoginNode)
        // The four login error statuses keep the same title and dark color as every other status.
        // Their only difference is the failed icon.
        if (rebindDetailEntity.currentNodeStatus in setOf( "LOGIN_VERIFY_CODE_ERROR", "LOGIN_SMS_ERROR", "LOGIN_PASSWORD_ERROR", "LOGIN_ERROR" )) {
            mViewBinding.tvStepLoginNode.text = rebindDetailEntity.currentParentNodeTitle()
            mViewBinding.tvStepLoginNode.setTextColor(color333333)

            // Buyers get no failed icon even on a login error.
            if (!rebindDetailEntity.isBuyer()) {
                setStepDescCompoundDrawables(mViewBinding.tvStepLoginNode,
                    R.mipmap.msg_icon_rebind_progress_child_failed
                )
            }
        } else {
            mViewBinding.tvStepLoginNode.text = rebindDetailEntity.currentParentNodeTitle()
            mViewBinding.tvStepLoginNode.setTextColor(color333333)
        }
    }

    override fun initRebindNotArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        mViewBinding.tvStepLoginNode.text = "·账号登录"
        mViewBinding.tvStepLoginNode.setTextColor(color999999)
    }

    /**
     * Shows login as done with a succeeded icon, grey text and its update time.
     */
    override fun initRebindArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        mViewBinding.tvStepLoginNode.text = "账号已登录"
        mViewBinding.tvStepLoginNode.setTextColor(color999999)
        setStepDescCompoundDrawables(mViewBinding.tvStepLoginNode, R.mipmap.msg_icon_rebind_progress_child_succeed)
        // The time is blank when processVOData, login or updateTime is null.
        mViewBinding.tvStepLoginNodeTime.text =  rebindDetailEntity.processVOData?.login?.updateTime ?: ""
    }
}
