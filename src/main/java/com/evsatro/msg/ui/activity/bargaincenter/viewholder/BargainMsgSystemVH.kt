/*
 * Binds system notice rows in the bargain chat, showing the extended entity's content as plain
 * text.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.msg.databinding.MsgItemBargainMsgSystemBinding
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity

internal class BargainMsgSystemVH(viewBinding: MsgItemBargainMsgSystemBinding) :
    RecyclerView.ViewHolder(viewBinding.root),
    IBargainMsgVHMode {

    private val viewBinding = viewBinding

    override fun setData(
        basicInfo: BargainCenterBasicInfoEntity?,
        data: BargainCenterMsgEntity,
        eventsEntity: BargainCenterEventsEntity?
    ) {
        viewBinding.tvItemSystemContent.text = data.exEntity?.content ?: ""
        // Missing or empty content hides the text view with GONE, so it takes no space in the row
        // rather than showing a blank line.
        viewBinding.tvItemSystemContent.visibility = if (data.exEntity?.content.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
