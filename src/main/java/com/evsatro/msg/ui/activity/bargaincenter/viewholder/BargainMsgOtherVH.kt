/*
 * Binds rows of a message kind this list does not render, showing a fixed notice that asks the
 * user to update to the latest version in place of the message.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evsatro.msg.databinding.MsgItemBargainMsgOtherBinding
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity

internal class BargainMsgOtherVH(viewBinding: MsgItemBargainMsgOtherBinding) :
    RecyclerView.ViewHolder(viewBinding.root),
    IBargainMsgVHMode {

    private val viewBinding = viewBinding

    override fun setData(
        basicInfo: BargainCenterBasicInfoEntity?,
        data: BargainCenterMsgEntity,
        eventsEntity: BargainCenterEventsEntity?
    ) {
        viewBinding.tvItemSystemContent.text = "此消息无法展示请更新到最新版本"
        // The notice is shown only when the message has non-empty extended content. Otherwise the
        // text view is hidden.
        viewBinding.tvItemSystemContent.visibility = if (data.exEntity?.content.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
