/*
 * Draws the first, resource-allocation stage of the rebind progress header. When this stage is
 * current, bindData marks the login, seller, buyer and complete stages as not reached. It then
 * shows the server line with the current parent-node title. Later stages call
 * initRebindArrivedNodeView to show the server as connected, with its update time. All strategies
 * share only the view binding passed in.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity
import com.evsatro.msg.utils.currentParentNodeTitle

/**
 * Description: 资源节点策略类
 */
class ResourceNodeStrategy(private val mViewBinding: MsgViewRebindProcessHeaderProgressBinding) :
    AbstractNodeStrategy() {

    /**
     * No earlier stage exists, so every other stage is drawn as not reached before this one is
     * styled as current.
     */
    override fun bindData(rebindDetailEntity: RebindDetailEntity) {
        LoginNodeStrategy(mViewBinding).also {
            it.initRebindNotArrivedNodeView(rebindDetailEntity)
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
        // The one-argument call runs before the title and color are set for the current stage.
        setStepDescCompoundDrawables(mViewBinding.tvStepLoginServerNode)
        mViewBinding.tvStepLoginServerNode.text = rebindDetailEntity.currentParentNodeTitle()
        mViewBinding.tvStepLoginServerNode.setTextColor(color333333)
        // Only RESOURCE_FAILED triggers the callback, which passes a message about switching to
        // manual rebinding. The listener is nullable, so the callback is skipped when no listener
        // is set.
        if (rebindDetailEntity.currentNodeStatus in setOf("RESOURCE_FAILED")) {
            mRebindCallbackListener?.processCustomerService("设备占用失败，已切换为手动换绑！")
        }
    }

    override fun initRebindArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        mViewBinding.tvStepLoginServerNode.text = "服务器已连接"
        mViewBinding.tvStepLoginServerNode.setTextColor(color999999)
        setStepDescCompoundDrawables(mViewBinding.tvStepLoginServerNode, R.mipmap.msg_icon_rebind_progress_child_succeed)
        // The time is blank when processVOData, resource or updateTime is null.
        mViewBinding.tvStepLoginServerNodeTime.text = rebindDetailEntity.processVOData?.resource?.updateTime ?: ""
    }

    override fun initRebindNotArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
    }
}
