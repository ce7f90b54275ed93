/*
 * Reports a send-message tracking event through TDHelper at most once per day for each group
 * conversation and user, and only for groups whose groupType is 2. The day of the last report is
 * stored in SPUtils under a key built from the conversation type, the target id and the current
 * user id. needReport compares that stored day with today, and the event is sent before the new
 * day is saved. Any exception is logged and then swallowed.
 */
package com.evsatro.msg.utils

import com.evsatro.base.common.UserEntity
import com.evsatro.base.track.TDHelper
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.SPUtils
import com.evsatro.msg.entity.GroupInfoEntity
import io.rong.imlib.model.Conversation
import org.json.JSONObject

object SendMessageEventUtils {
    private const val KEY_SEND_MESSAGE = "td.sendMessage_"

    /**
     * @param targetId 会话目标id
     */
    private fun getSendMessageKey(
        conversationType: Conversation.ConversationType,
        targetId: String
    ): String {
        val userId = PanZhiUtils.getUserId()
        // Including the user id keeps the daily limit separate for each account signed in on the
        // device.
        return KEY_SEND_MESSAGE + conversationType +"_"+targetId + "_" + userId
    }

    private fun getSendMessageDate(
        conversationType: Conversation.ConversationType,
        targetId: String
    ): String {
        val key = getSendMessageKey(conversationType, targetId)
        return SPUtils.getInstance().getString(key)
    }

    private fun saveSendMessageDate(
        conversationType: Conversation.ConversationType,
        targetId: String) {
        val date: String = DateUtils.currentDateToYearMonthDay()
        val key = getSendMessageKey(conversationType, targetId)
        SPUtils.getInstance().put(key, date)
    }

    /**
     * 每天每个会话只上报一次
     * */
    private fun needReport(conversationType: Conversation.ConversationType,targetId: String): Boolean {
        // A stored day that differs from today means the event is due.
        return DateUtils.currentDateToYearMonthDay() != getSendMessageDate(conversationType,targetId)
    }

    @JvmStatic
    fun sendMessageEvent(
        conversationType: Conversation.ConversationType,
        targetId: String,
        groupInfoEntity: GroupInfoEntity?
    ) {
        try {
            // Conversations that are not groups are never reported.
            if (conversationType == Conversation.ConversationType.GROUP) {
                if (groupInfoEntity == null || groupInfoEntity.groupType != 2) {
                    return
                }
                val need = needReport(conversationType, targetId)
                if (need) {
                    //当前登录用户在群内的身份
                    val currentUser: UserEntity? = groupInfoEntity.users.firstOrNull {
                        it.id.toString() == PanZhiUtils.getUserId()
                    }
                    // Identity "1" maps to the buyer role; any other identity, or a current user
                    // missing from the member list, maps to the seller role.
                    val roleName = if (currentUser?.identity == "1") {
                        "买家"
                    } else {
                        "卖家"
                    }

                    val obj = JSONObject()
                    obj.put("user_role", roleName)
                    obj.put("group_id", targetId)
                    obj.put("group_type", "回收群")
                    //是否自动，此处固定为0
                    obj.put("is_auto", 0)
                    TDHelper.onSendMessageEvent(obj)
                    // The day is saved only after the event call returns, so if that call throws,
                    // the next send tries again.
                    saveSendMessageDate(conversationType,targetId)
                }
            }
        } catch (e: Exception) {
            PLog.e("TDHelper", "sendMessageEvent", e)
        }
    }
}
