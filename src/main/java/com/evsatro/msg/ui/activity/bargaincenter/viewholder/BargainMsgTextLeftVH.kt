/*
 * Binds a left-aligned text message by handing its views to BargainMsgLeftVHWrapper, which is
 * built fresh on each bind from the room info and the message.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.msg.databinding.MsgItemBargainMsgTextLeftBinding
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity

internal class BargainMsgTextLeftVH(viewBinding: MsgItemBargainMsgTextLeftBinding) :
    RecyclerView.ViewHolder(viewBinding.root),
    IBargainMsgVHMode {

    private val viewBinding = viewBinding

    override fun setData(
        basicInfo: BargainCenterBasicInfoEntity?,
        data: BargainCenterMsgEntity,
        eventsEntity: BargainCenterEventsEntity?
    ) {
        val wrapper = BargainMsgLeftVHWrapper(basicInfo, data)
        // Only the avatar, nickname and content views are passed, so the wrapper's title, amount
        // and status steps do nothing for this row.
        wrapper.bindData(
            viewBinding.ivItemAvatar,
            viewBinding.tvItemNickname,
            viewBinding.tvItemContent
        )
    }
}
