/*
 * Decides for DiffUtil whether two message-list rows are the same entry and whether a row must be
 * redrawn. Identity rests on targetId alone. Content is compared in stages: time and unread count
 * first, then notice rows by type and summary, then rows without a conversation by their bargain
 * history, and finally conversation rows by latest message, group status, pin state, unread count
 * and sent time.
 */
package com.evsatro.msg.ui.fragment.msgv2.list

import androidx.recyclerview.widget.DiffUtil

import com.evsatro.msg.base.MsgModuleInit
import com.evsatro.msg.entity.AListOfBargainingMessagesBean
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean

class MsgListDiffItemCallback : DiffUtil.ItemCallback<NewMsgListThreeBean>() {
    /**
     * Rows with the same targetId are treated as one item, so a changed row is updated in place
     * rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: NewMsgListThreeBean, newItem: NewMsgListThreeBean): Boolean {
        return oldItem.targetId == newItem.targetId
    }

    override fun areContentsTheSame(oldItem: NewMsgListThreeBean, newItem: NewMsgListThreeBean): Boolean {
        try {
            // These two fields are checked before any branch, so a changed time or unread count
            // marks every kind of row as changed.
            if (oldItem.time != newItem.time || oldItem.notReadCount != newItem.notReadCount) {
                return false
            }
            // If either side is a notice, only type and summary decide, and no conversation fields
            // are read; a row without noticeType against one with it compares unequal.
            if (oldItem.noticeType != null || newItem.noticeType != null) {
                return oldItem.noticeType == newItem.noticeType &&
                        oldItem.noticeSummary == newItem.noticeSummary
            }
            // Items without a conversation are compared by their bargain history
            if (oldItem.conversation == null && newItem.conversation == null) {
                // A null history and an empty list count as the same.
                val oldHistoryEmpty = oldItem.getmHistoryBargainList() == null || oldItem.getmHistoryBargainList()!!.isEmpty()
                val newHistoryEmpty = newItem.getmHistoryBargainList() == null || newItem.getmHistoryBargainList()!!.isEmpty()
                if (oldHistoryEmpty != newHistoryEmpty) {
                    return false
                }
                // Both histories empty means unchanged, without looking at isTop or
                // bargainActiveCount.
                if (oldHistoryEmpty) {
                    return true
                }

                if (oldItem.isTop != newItem.isTop ||
                    oldItem.bargainActiveCount != newItem.bargainActiveCount) {
                    return false
                }

                val oldList: List<AListOfBargainingMessagesBean> = oldItem.getmHistoryBargainList()!!
                val newList: List<AListOfBargainingMessagesBean> = newItem.getmHistoryBargainList()!!
                if (oldList.size != newList.size) return false
                // Children are compared pairwise by index, so the same entries in a new order
                // count as a change.
                for (i in oldList.indices) {
                    val oldChild = oldList[i]
                    val newChild = newList[i]
                    if (oldChild.sessionId != newChild.sessionId ||
                        oldChild.unreadMessageCount != newChild.unreadMessageCount ||
                        oldChild.beanSoldPrice != newChild.beanSoldPrice ||
                        oldChild.priceInfo != newChild.priceInfo ||
                        oldChild.isHigLight != newChild.isHigLight ||
                        oldChild.sentTime != newChild.sentTime ||
                        oldChild.displayStatus != newChild.displayStatus ||
                        oldChild.goodsStatusName != newChild.goodsStatusName) {
                        return false
                    }
                }

                return true
            }
            // Only one side has a conversation here, so the row has switched kind.
            if (oldItem.conversation == null || newItem.conversation == null) {
                return false
            }
            if (oldItem.conversation!!.targetId != newItem.conversation!!.targetId) {
                return false
            }

            // Group status is looked up in the shared map at comparison time rather than taken
            // from the row.
            val oldGroupStatus = MsgModuleInit.getStatusMap()?.get(oldItem.targetId)
            val newGroupStatus = MsgModuleInit.getStatusMap()?.get(newItem.targetId)

            if (oldItem.conversation!!.latestMessageId != newItem.conversation!!.latestMessageId ||
                oldGroupStatus != newGroupStatus ||
                oldItem.isTop != newItem.isTop ||
                oldItem.conversation!!.unreadMessageCount != newItem.conversation!!.unreadMessageCount ||
                oldItem.conversation!!.sentTime != newItem.conversation!!.sentTime) {
                return false
            }

            return true
        } catch (e: Exception) {
            // Returning false on failure makes DiffUtil redraw the row instead of letting the
            // exception escape the diff.
            return false
        }
    }
}
