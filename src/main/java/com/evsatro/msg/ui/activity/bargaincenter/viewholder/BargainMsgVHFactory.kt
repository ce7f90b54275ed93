/*
 * Maps a row view type to a view-binding inflation and wraps the binding in the matching holder
 * class. It keeps no state, so the single object can serve any number of lists.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.msg.databinding.MsgItemBargainMsgActionBinding
import com.evsatro.msg.databinding.MsgItemBargainMsgCardLeftBinding
import com.evsatro.msg.databinding.MsgItemBargainMsgCardRightBinding
import com.evsatro.msg.databinding.MsgItemBargainMsgCreationInfoBinding
import com.evsatro.msg.databinding.MsgItemBargainMsgOtherBinding
import com.evsatro.msg.databinding.MsgItemBargainMsgSystemBinding
import com.evsatro.msg.databinding.MsgItemBargainMsgTextLeftBinding
import com.evsatro.msg.databinding.MsgItemBargainMsgTextRightBinding
import com.evsatro.msg.ui.activity.bargaincenter.adapter.BargainCenterMsgViewTypeUtils

/**
 * Makes the holder of each bargain-centre row type (BargainCenterMsgViewTypeUtils); an unknown
 * type gets the fallback row.
 */
object BargainMsgVHFactory {

    /**
     * The binding each branch inflates must be the one its holder class takes. Adding a row type
     * therefore means adding a layout binding, a holder and a branch here; without the branch, the
     * type falls to the fallback row.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so rows get that context's theme.
        val inflater = LayoutInflater.from(parent.context)
        // Branches are checked in order, so if two constants ever shared a value, only the first
        // matching branch would run.
        return when (viewType) {
            // Each layout is inflated against the parent with attachToParent false: the parent
            // supplies the layout params, and RecyclerView attaches the row itself.
            BargainCenterMsgViewTypeUtils.VIEW_TYPE_MSG_CREATION_INFO ->
                BargainMsgCreationInfoVH(MsgItemBargainMsgCreationInfoBinding.inflate(inflater, parent, false))
            BargainCenterMsgViewTypeUtils.VIEW_TYPE_MSG_CARD_LEFT ->
                BargainMsgCardLeftVH(MsgItemBargainMsgCardLeftBinding.inflate(inflater, parent, false))
            BargainCenterMsgViewTypeUtils.VIEW_TYPE_MSG_CARD_RIGHT ->
                BargainMsgCardRightVH(MsgItemBargainMsgCardRightBinding.inflate(inflater, parent, false))
            BargainCenterMsgViewTypeUtils.VIEW_TYPE_MSG_TEXT_LEFT ->
                BargainMsgTextLeftVH(MsgItemBargainMsgTextLeftBinding.inflate(inflater, parent, false))
            BargainCenterMsgViewTypeUtils.VIEW_TYPE_MSG_TEXT_RIGHT ->
                BargainMsgTextRightVH(MsgItemBargainMsgTextRightBinding.inflate(inflater, parent, false))
            BargainCenterMsgViewTypeUtils.VIEW_TYPE_MSG_SYSTEM ->
                BargainMsgSystemVH(MsgItemBargainMsgSystemBinding.inflate(inflater, parent, false))
            // Action messages use a constant without the VIEW_TYPE_MSG prefix, but they are mapped
            // the same way.
            BargainCenterMsgViewTypeUtils.ACTION_MSG ->
                BargainMsgActionVH(MsgItemBargainMsgActionBinding.inflate(inflater, parent, false))
            else -> BargainMsgOtherVH(MsgItemBargainMsgOtherBinding.inflate(inflater, parent, false))
        }
    }
}
