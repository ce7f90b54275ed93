/*
 * Draws the final, complete stage of the rebind progress header on the shared view binding. When
 * this stage is current, bindData asks the resource, login, seller and buyer strategies to draw
 * themselves as reached. It then swaps the final placeholder group for the under-review group.
 * Other stages' strategies call initRebindNotArrivedNodeView here to show the placeholder instead.
 * Each helper strategy is created for one call, and the strategies share only the binding.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import android.view.View
import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity

/**
 * 节点完成才显示的节点策略类
 */
class CompleteNodeStrategy(private val mViewBinding: MsgViewRebindProcessHeaderProgressBinding) :
    AbstractNodeStrategy() {
    /**
     * The earlier stages are drawn first and the current stage last. Each helper writes only its
     * own views, so the order matters only for views that two calls both touch.
     */
    override fun bindData(rebindDetailEntity: RebindDetailEntity) {
        ResourceNodeStrategy(mViewBinding).also {
            it.initRebindArrivedNodeView(rebindDetailEntity)
        }
        LoginNodeStrategy(mViewBinding).also {
            it.initRebindArrivedNodeView(rebindDetailEntity)
        }
        SellerBindingNodeStrategy(mViewBinding).also {
            it.initRebindArrivedNodeView(rebindDetailEntity)
        }
        BuyerBindingNodeStrategy(mViewBinding).also {
            it.initRebindArrivedNodeView(rebindDetailEntity)
        }
        initRebindCurrentNodeView(rebindDetailEntity)
    }

    override fun initRebindCurrentNodeView(rebindDetailEntity: RebindDetailEntity) {
        // The two groups are shown as alternatives: the under-review group replaces the plain
        // final node. initRebindNotArrivedNodeView sets the reverse pair.
        mViewBinding.groupStepFinalNode.visibility = View.GONE
        mViewBinding.groupStepFinalUnderReview.visibility = View.VISIBLE
    }

    override fun initRebindNotArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
        mViewBinding.groupStepFinalNode.visibility = View.VISIBLE
        mViewBinding.groupStepFinalUnderReview.visibility = View.GONE
    }

    override fun initRebindArrivedNodeView(rebindDetailEntity: RebindDetailEntity) {
    }
}
