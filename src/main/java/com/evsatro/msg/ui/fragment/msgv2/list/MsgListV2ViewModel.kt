/*
 * Backs the message list screen. It republishes a skeleton-or-empty state as LiveData and splits
 * the full conversation list into the all, private and group tabs using a snapshot of group
 * records. It also keeps deprecated pin, hide and delete actions that call the Rong IM SDK and
 * only log the outcome, without touching the list or the LiveData.
 */
package com.evsatro.msg.ui.fragment.msgv2.list

import android.app.Application

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evsatro.base.utils.EnumerationUtils
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.entity.GroupEntity
import com.evsatro.core.utils.MLog
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean

import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 消息列表 ViewModel：列表过滤、骨架态与会话操作。
 */
class MsgListV2ViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Holds an Int state whose values are defined by callers; only the read-only view is exposed.
     */
    private val _showSkeletonOrNoData = MutableLiveData<Int>()
    val showSkeletonOrNoData: LiveData<Int> get() = _showSkeletonOrNoData

    fun postSkeletonOrNoData(state: Int) {
        // postValue lets this be called from a background thread; several posts before the main
        // thread runs deliver only the last value.
        _showSkeletonOrNoData.postValue(state)
    }

    /**
     * 按会话子类型过滤完整列表。
     */
    fun filterByConversationType(
        msgListType: String?,
        allList: List<NewMsgListThreeBean>?,
        groupSnapshot: ArrayMap<String, GroupEntity>?
    ): List<NewMsgListThreeBean> {
        // Null or empty input yields an empty list for every tab type.
        if (allList.isNullOrEmpty()) return emptyList()
        val isAll     = EnumerationUtils.MSG_LIST.ALL_CHATS.value == msgListType
        val isPrivate = EnumerationUtils.MSG_LIST.PRIVATE_CHAT.value == msgListType
        val isGroup   = EnumerationUtils.MSG_LIST.GROUP_CHATS.value == msgListType

        // The all tab returns the caller's list instance unfiltered, so notice rows and rows
        // without a conversation stay in it.
        if (isAll) return allList

        // A msgListType matching none of the three tabs falls through the when below and yields an
        // empty list.
        val out = ArrayList<NewMsgListThreeBean>(allList.size)
        for (bean in allList) {
            // 带 noticeType 的系统通知项不进入子类型列表
            if (bean.noticeType != null) continue
            // Rows without a conversation cannot be typed and are left out of both sub-tabs.
            val conv = bean.conversation ?: continue
            val type = conv.conversationType
            when {
                isPrivate -> if (type == Conversation.ConversationType.PRIVATE) {
                    out.add(bean)
                } else if (type == Conversation.ConversationType.GROUP) {
                    // 群类型 "5" / "0" / "2" 归入私聊列表
                    val groupType = groupSnapshot?.get(bean.targetId)?.groupType
                    // A group missing from the snapshot, or a null snapshot, gives a null
                    // groupType and keeps the conversation out of the private tab.
                    if (groupType == "5"
                        || groupType == "0"
                        || groupType == "2"
                    ) out.add(bean)
                }
                isGroup   -> if (type == Conversation.ConversationType.GROUP) {
                    val roomType = groupSnapshot?.get(bean.targetId)?.groupType
                    // This is the exact complement of the private rule: a group with no snapshot
                    // entry or any other groupType lands here, so each group conversation appears
                    // in exactly one of the two sub-tabs.
                    if (roomType == null
                        || (roomType != "0"
                        && roomType != "2"
                        && roomType != "5")
                    ) out.add(bean)
                }
            }
        }
        return out
    }

    @Deprecated(
        message = "请通过 MsgV2ViewModel.pinConversation 统一入口",
        level = DeprecationLevel.WARNING
    )
    /**
     * Does nothing when the row has no conversation; the SDK result is only logged, so callers get
     * no success or failure signal.
     */
    fun pinConversation(item: NewMsgListThreeBean, pin: Boolean) {
        val conv = item.conversation ?: return
        IMCenter.getInstance().setConversationToTop(
            conv.conversationType, conv.targetId, pin, false,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(value: Boolean?) {
                    MLog.d(TAG, "[fallback] pin 成功 pin=$pin")
                }
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    MLog.d(TAG, "[fallback] pin 失败: ${errorCode?.message}")
                }
            }
        )
    }

    @Deprecated(
        message = "请通过 MsgV2ViewModel.hideConversation 统一入口",
        level = DeprecationLevel.WARNING
    )
    /**
     * Goes through IMCenter, while deleteConversation calls RongIMClient directly; both return
     * silently when the row has no conversation.
     */
    fun hideConversation(item: NewMsgListThreeBean) {
        val conv = item.conversation ?: return
        IMCenter.getInstance().removeConversation(
            conv.conversationType, conv.targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(value: Boolean?) { MLog.d(TAG, "[fallback] hide 成功") }
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    MLog.d(TAG, "[fallback] hide 失败: ${errorCode?.message}")
                }
            }
        )
    }

    @Deprecated(
        message = "请通过 MsgV2ViewModel.deleteConversation 统一入口",
        level = DeprecationLevel.WARNING
    )
    fun deleteConversation(item: NewMsgListThreeBean) {
        val conv = item.conversation ?: return
        RongIMClient.getInstance().removeConversation(
            conv.conversationType, conv.targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(value: Boolean?) { MLog.d(TAG, "[fallback] delete 成功") }
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    MLog.d(TAG, "[fallback] delete 失败: ${errorCode?.message}")
                }
            }
        )
    }

    companion object {
        private const val TAG = "MsgListV2ViewModel"
    }
}
