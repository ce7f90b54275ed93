/*
 * Chooses which strategy draws the rebind header. The choice uses currentNode, and also
 * currentNodeStatus for the seller and buyer binding nodes. Each call builds a new strategy on the
 * given binding, and the caller then drives it through INodeStrategy.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import com.evsatro.msg.databinding.MsgViewRebindProcessHeaderProgressBinding
import com.evsatro.msg.entity.RebindDetailEntity

/**
 * Description: 换绑进度节点信息确定除了节点步骤信息显示
 *
 * 00 资源分配：[ResourceNodeStrategy]
 * 01 登录：[LoginNodeStrategy]
 * 02 卖家换绑：[SellerBindingNodeStrategy]
 *  02.1 前期加载
 *  02.2 短信验证
 * 03 买家换绑：[BuyerBindingNodeStrategy]
 *  03.1 前期加载
 *  03.2 短信验证
 * 04 完成：[CompleteNodeStrategy]
 */
object NodeStrategyFactory {

    /**
     * Any currentNode other than the four listed values falls to CompleteNodeStrategy. For seller
     * binding, three early statuses select the preceding strategy, four statuses select the main
     * strategy, and any other status selects the SMS one. For example, status
     * SELLER_BINDING_SUCCESS gives SellerBindingNodeStrategy. For buyer binding, only
     * BUYER_BINDING_INIT selects the preceding strategy.
     */
    fun create(
        viewBinding: MsgViewRebindProcessHeaderProgressBinding,
        rebindDetailEntity: RebindDetailEntity
    ): INodeStrategy = when (rebindDetailEntity.currentNode) {
        "RESOURCE" -> ResourceNodeStrategy(viewBinding)
        "LOGIN" -> LoginNodeStrategy(viewBinding)
        "SELLER_BINDING" -> when (rebindDetailEntity.currentNodeStatus) {
            in setOf(
                "SELLER_BINDING_INIT",
                "SELLER_BINDING_BUYER_VALIDATING",
                "SELLER_BINDING_BUYER_REGISTERED"
            ) -> SellerBindingPrecedingNodeStrategy(viewBinding)
            in setOf(
                "SELLER_BINDING_SENT",
                "SELLER_BINDING_VERIFYING",
                "SELLER_BINDING_SUCCESS",
                "SELLER_BINDING_INVALID"
            ) -> SellerBindingNodeStrategy(viewBinding)
            else -> SellerBindingSmsNodeStrategy(viewBinding)
        }
        "BUYER_BINDING" -> when (rebindDetailEntity.currentNodeStatus) {
            "BUYER_BINDING_INIT" -> BuyerBindingPrecedingNodeStrategy(viewBinding)
            in setOf(
                "BUYER_BINDING_SENT",
                "BUYER_BINDING_VERIFYING",
                "BUYER_BINDING_SUCCESS",
                "BUYER_BINDING_INVALID"
            ) -> BuyerBindingNodeStrategy(viewBinding)
            else -> BuyerBindingSmsNodeStrategy(viewBinding)
        }
        else -> CompleteNodeStrategy(viewBinding)
    }
}
