/*
 * Chooses the tag badge and the extra labels shown for a conversation, using the group and user
 * entries cached in MemoryManagerUtils. Group tags and group labels look up the group by target
 * id, and private tags look up the user. Each bind method writes its result straight into the view
 * it is given.
 */
package com.evsatro.msg.utils

import android.view.View
import com.evsatro.core.entity.GroupEntity
import com.evsatro.core.entity.UserBaseEntity
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.msg.ui.view.MsgTagTextView
import com.evsatro.msg.ui.view.TagType
import com.evsatro.res.labels.LabelsView
import io.rong.imkit.model.CustomerServiceType

class MsgConversationTagWrapper {
    fun bindGroupTag(tvTag: MsgTagTextView, targetId: String) {
        // With no group cache the tag is left as it was, whereas bindPrivateTag clears it in the
        // same case.
        val groupInfo = MemoryManagerUtils.getInstance().groupMap ?: return
        val entity: GroupEntity? = groupInfo[targetId]
        val tagType = entity?.groupWrapperType

        // Intelligent groups take priority, then the AGENCY order type, and only then the wrapper
        // type.
        if (entity != null && entity.isIntelligentGroup) {
            tvTag.tagType = TagType.OFFICIAL
            return
        }

        if (entity?.orderType == "AGENCY") {
            tvTag.tagType = TagType.AGENCY
            return
        }

        when {
            tagType == "1" -> {
                tvTag.tagType = TagType.AFTER_SALE
            }
            tagType == "8" -> {
                tvTag.tagType = TagType.GOODS_RELEASE
            }
            else -> {
                // Any wrapper type other than "1", "8", "0", "2", null or empty falls to TRADE;
                // for example, "5" gives TRADE.
                if (tagType.isNullOrEmpty() || tagType == "0" || tagType == "2") {
                    when (tagType) {
                        "0" -> {
                            tvTag.tagType = TagType.PERSONAL
                        }
                        "2" -> {
                            // This is reached only when tagType is "2", which needs a non-null
                            // entity.
                            tvTag.tagType = if (entity!!.isToUserIsProxy) {
                                TagType.MERCHANT
                            } else {
                                TagType.PERSONAL
                            }
                        }
                        else -> {
                            // A null or empty wrapper type, including an unknown target id, clears
                            // the tag.
                            tvTag.tagType = null
                        }
                    }
                } else {
                    tvTag.tagType = TagType.TRADE
                }
            }
        }
    }

    fun bindPrivateTag(tvTag: MsgTagTextView, targetId: String) {
        // A missing user or work identity still shows PERSONAL; only a missing user cache clears
        // the tag.
        val userInfo = MemoryManagerUtils.getInstance().userMap
        if (userInfo != null) {
            val entity: UserBaseEntity? = userInfo[targetId]
            val workIdentity = entity?.workIdentity
            if (workIdentity != null) {
                tvTag.tagType = if (CustomerServiceType.contains(workIdentity)) {
                    TagType.OFFICIAL
                } else {
                    TagType.PERSONAL
                }
            } else {
                tvTag.tagType = TagType.PERSONAL
            }
        } else {
            tvTag.tagType = null
        }
    }

    fun bindGroupChildLabels(labelsView: LabelsView, targetId: String) {
        val groupInfo = MemoryManagerUtils.getInstance().groupMap ?: return
        // If the group is absent, this returns and leaves the labels view unchanged.
        val entity: GroupEntity? = groupInfo[targetId] ?: return

        val labels: MutableList<String> = ArrayList()
        val goodsPrice = entity!!.goodsPrice
        //显示金额
        if (!goodsPrice.isNullOrEmpty()) {
            labels.add("售价¥" + AmountUtils.getAmount(goodsPrice))
        }
        val workType = entity.groupWrapperType
        //显示sku
        val skuName = entity.skuSnapshotName
        // The SKU snapshot is comma separated, and each part becomes one label; a 20-character
        // part keeps 16 characters plus "...".
        val skuList = skuName?.split(",")
        when {
            !skuList.isNullOrEmpty() -> {
                labels.addAll(skuList.map { sku ->
                    if (sku.length > 16) {
                        return@map sku.take(16) + "..."
                    } else {
                        return@map sku
                    }
                })
            }
        }

        labelsView.setLabels(labels)
        // The view is hidden when there is neither a price label nor any SKU label.
        labelsView.visibility = if (labels.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
