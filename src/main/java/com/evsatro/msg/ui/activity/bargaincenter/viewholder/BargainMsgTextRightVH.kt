/*
 * Binds a right-aligned text message by handing its views to BargainMsgRightVHWrapper, which is
 * built fresh on each bind from the room info and the message.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.msg.databinding.MsgItemBargainMsgTextRightBinding
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity

internal class BargainMsgTextRightVH(viewBinding: MsgItemBargainMsgTextRightBinding) :
    RecyclerView.ViewHolder(viewBinding.root),
    IBargainMsgVHMode {

    private val viewBinding = viewBinding

    override fun setData(
        basicInfo: BargainCenterBasicInfoEntity?,
        data: BargainCenterMsgEntity,
        eventsEntity: BargainCenterEventsEntity?
    ) {
        val wrapper = BargainMsgRightVHWrapper(basicInfo, data)
        // Only the avatar, read-status and content views are passed, so the wrapper skips title,
        // amount and status.
        wrapper.bindData(
            viewBinding.ivItemAvatar,
            viewBinding.tvItemReadStatus,
            viewBinding.tvItemContent
        )
    }
}
