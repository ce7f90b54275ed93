/*
 * Binds a sent bargain card: BargainMsgRightVHWrapper fills the shared fields, and this class then
 * decides whether the modify button shows. The button has two visible cases, each of which returns
 * early, and every other case falls through to hide it.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.msg.databinding.MsgItemBargainMsgCardRightBinding
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity

/**
 * 砍价消息 卡片右侧卡片（自己发送的）
 */
class BargainMsgCardRightVH(private val viewBinding: MsgItemBargainMsgCardRightBinding) :
    RecyclerView.ViewHolder(viewBinding.root), IBargainMsgVHMode {

    override fun setData(basicInfo: BargainCenterBasicInfoEntity?, data: BargainCenterMsgEntity, eventsEntity: BargainCenterEventsEntity?) {

        val wrapper = BargainMsgRightVHWrapper(basicInfo, data)
        wrapper.bindData(
            viewBinding.ivItemAvatar,
            viewBinding.tvItemReadStatus,
            viewBinding.tvItemContent,
            viewBinding.ivItemStatus,
            viewBinding.tvItemTitle,
            viewBinding.tvItemAmount
        )


        //发出的卡片状态
        val cardStatus = data.exEntity?.status
        // Null basic info counts as buyer, and a missing isUpdatePrice counts as allowed.
        val cardType = data.exEntity?.type
        //是否允许修改价格，默认true
        val reviseBidInvalid = data.exEntity?.isUpdatePrice ?: true
        //是否买方，默认true
        val isRole = basicInfo?.isBuyer ?: true
        //买方发出的出价卡片
        if (isRole && cardType == "PRICE_CARD") {
            //无状态且允许修改时显示修改出价
            if (cardStatus.isNullOrEmpty() && reviseBidInvalid) {
                // A buyer's price card shows "修改出价" only while it has no status and price updates
                // are allowed.
                viewBinding.tvItemModifyBid.visibility = View.VISIBLE
                viewBinding.tvItemModifyBid.text = "修改出价"
                return
            }
        }
        //卖方发出的还价卡片
        if (!isRole && cardType == "COUNTER_OFFER_CARD") {
            //状态为空或NO_EXPIRY，且卖方事件包含SELLER_UPDATE_PRICE时显示修改还价
            if ((cardStatus == "NO_EXPIRY" || cardStatus == null) && eventsEntity != null
                && eventsEntity.sellerEvents?.contains("SELLER_UPDATE_PRICE") == true) {
                // A seller's counter-offer shows "修改还价" only when its status is null or NO_EXPIRY,
                // which unlike the buyer case excludes an empty string, and the seller events
                // contain SELLER_UPDATE_PRICE.
                viewBinding.tvItemModifyBid.visibility = View.VISIBLE
                viewBinding.tvItemModifyBid.text = "修改还价"
                return
            }
        }
        // Hiding is explicit because a recycled holder may still show the button from an earlier
        // row.
        viewBinding.tvItemModifyBid.visibility = View.GONE
    }

}
