/*
 * Binds a received bargain card: BargainMsgLeftVHWrapper fills the shared avatar, text, status and
 * amount views, and this class then picks which action row shows. A card that already has a status
 * shows no actions. Otherwise the card type and the viewer's role choose between the buyer and
 * seller rows.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.msg.databinding.MsgItemBargainMsgCardLeftBinding
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity

/**
 * 砍价消息 卡片左侧卡片（自己收到的）
 */
class BargainMsgCardLeftVH(private val viewBinding: MsgItemBargainMsgCardLeftBinding) :
    RecyclerView.ViewHolder(viewBinding.root), IBargainMsgVHMode {

    override fun setData(basicInfo: BargainCenterBasicInfoEntity?, data: BargainCenterMsgEntity, eventsEntity: BargainCenterEventsEntity?) {

        // The wrapper handles the common card fields; only action-row visibility is decided here.
        val wrapper = BargainMsgLeftVHWrapper(basicInfo, data)
        wrapper.bindData(
            viewBinding.ivItemAvatar,
            viewBinding.tvItemNickname,
            viewBinding.tvItemContent,
            viewBinding.ivItemStatus,
            viewBinding.tvItemTitle,
            viewBinding.tvItemAmount
        )



        //收到的卡片状态
        val cardStatus = data.exEntity?.status
        //卡片类型
        val type = data.exEntity?.type
        //是否最后一轮
        val isLock = data.exEntity?.isLastRound ?: false
        // 是否买方，默认true
        val isRole =  basicInfo?.isBuyer ?: true
        // 卡片已有状态时隐藏所有按钮
        if (cardStatus?.isNotEmpty() == true) {
            // Any non-empty status, such as an answered or expired card, hides both rows before
            // the type is looked at.
            viewBinding.llItemBuyerActions.visibility = View.GONE
            viewBinding.llItemSellerActions.visibility = View.GONE
            return
        }
        // Agree cards show the buyer row without the bid button; price and counter-offer cards
        // show only the row for the viewer's role, and null basic info counts as buyer.
        when (type) {
            "AUTO_AGREE_CARD", "AGREE_CARD" -> {
                // 显示买方操作，隐藏出价按钮
                viewBinding.llItemBuyerActions.visibility = View.VISIBLE
                viewBinding.tvItemBid.visibility = View.GONE
                // 卖方隐藏
                viewBinding.llItemSellerActions.visibility = View.GONE
            }
            "PRICE_CARD", "COUNTER_OFFER_CARD", "AUTO_COUNTER_OFFER_CARD" -> {
                // 买方显示买方操作，卖方显示卖方操作；最后一轮隐藏出价按钮
                viewBinding.llItemBuyerActions.visibility = if (isRole) View.VISIBLE else View.GONE
                // The last-round flag is stored on the buy button's tag, and in the last round the
                // bid button is hidden.
                viewBinding.tvItemBuy.tag = isLock
                viewBinding.tvItemBid.visibility = if (isLock) View.GONE else View.VISIBLE
                viewBinding.llItemSellerActions.visibility = if (isRole) View.GONE else View.VISIBLE
            }
            // 其他类型隐藏所有按钮
            else -> {
                viewBinding.llItemBuyerActions.visibility = View.GONE
                viewBinding.llItemSellerActions.visibility = View.GONE
            }

        }

    }
}
