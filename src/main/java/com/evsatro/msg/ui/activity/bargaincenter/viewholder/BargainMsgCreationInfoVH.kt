/*
 * Binds the room-creation row of the bargain chat list, showing the message's creation time and
 * the creation text carried by the room's basic info.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.msg.databinding.MsgItemBargainMsgCreationInfoBinding
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity

internal class BargainMsgCreationInfoVH(viewBinding: MsgItemBargainMsgCreationInfoBinding) :
    RecyclerView.ViewHolder(viewBinding.root),
    IBargainMsgVHMode {

    private val viewBinding = viewBinding

    override fun setData(basicInfo: BargainCenterBasicInfoEntity?,
                         data: BargainCenterMsgEntity, eventsEntity: BargainCenterEventsEntity?) {
        // Null values fall back to empty text, so a reused row never keeps the previous item's
        // date or creator line.
        viewBinding.apply {
            tvItemDate.text = data.createTime ?: ""
            tvItemCreator.text = basicInfo?.creatRoomMessage ?: ""
        }
    }
}
