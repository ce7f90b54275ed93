/*
 * Reports a consult event for a private or group conversation at most once per day for each
 * conversation and signed-in user. actuallyConsultEvent first checks that consult parameters exist
 * and asks needReport whether today's date differs from the stored one. It then sends the event
 * and saves today's date under a key built from the conversation type, target id and current user
 * id. Group reports also work out a customer-service id from the group info.
 */
package com.evsatro.msg.utils

import com.evsatro.base.im.IMCustomerServiceUtils
import com.evsatro.base.track.ConsultServiceEventUtils
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.SPUtils
import com.evsatro.msg.entity.GroupInfoEntity
import io.rong.imlib.model.Conversation
import kotlin.jvm.JvmStatic

object ConversationTrackUtils {

    /**
     * Prefix of the SPUtils key. The full key adds the type, target id and user id, so a different
     * account keeps its own daily record.
     */
    private const val KEY_ACTUALLY_CONSULT = "td.actuallyConsult_"

    private fun getActuallyConsultKey(
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ): String {
        return "$KEY_ACTUALLY_CONSULT${conversationType}_${targetId}_${PanZhiUtils.getUserId()}"
    }

    /**
     * 读取上次上报时间
     */
    private fun getActuallyConsultDate(
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ): String {
        return SPUtils.getInstance()
            .getString(
                getActuallyConsultKey(
                    conversationType,
                    targetId
                )
            )
    }

    /**
     * 保存上报时间
     */
    private fun saveActuallyConsultDate(
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ) {
        val currentDate = DateUtils.currentDateToYearMonthDay()
        SPUtils.getInstance()
            .put(
                getActuallyConsultKey(
                    conversationType,
                    targetId
                ),
                currentDate
            )
    }

    /**
     * 是否需要上报,每天仅上报一次
     */
    private fun needReport(
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ): Boolean {
        // 当前时间
        val currentDate = DateUtils.currentDateToYearMonthDay()
        // 读取上次上报时间
        val actuallyConsultDate =
            getActuallyConsultDate(
                conversationType,
                targetId
            )
        // Any stored value other than today's date, such as an earlier day's, means the event is
        // reported again.
        return currentDate != actuallyConsultDate
    }

    /**
     * Callable from Java as a static method. The date is saved only after the event call returns,
     * so an exception is logged by the catch and the next call tries again. Conversation types
     * other than PRIVATE and GROUP send nothing and store nothing.
     */
    @JvmStatic
    fun actuallyConsultEvent(
        conversationType: Conversation.ConversationType?,
        targetId: String?,
        groupInfoEntity: GroupInfoEntity?
    ) {
        try {
            // Without consult parameters, nothing is reported and no date is stored.
            if (ConsultServiceEventUtils.actuallyConsultParams == null) return
            if (needReport(conversationType, targetId)) {
                if (conversationType === Conversation.ConversationType.PRIVATE) {
                    ConsultServiceEventUtils.actuallyConsultEvent(
                        null,
                        targetId,
                        null
                    )
                    saveActuallyConsultDate(conversationType, targetId)
                } else if (conversationType === Conversation.ConversationType.GROUP) {
                    var csId : Long? = null
                    // groupType is compared with the INTELLIGENT code converted to an Int. A null
                    // entity never matches and falls to the else branch.
                    if ((groupInfoEntity?.groupType == GroupType.INTELLIGENT.toInt())) {
                        csId = IMCustomerServiceUtils.getCsId()
                    } else {
                        // A csUserId of zero or below counts as missing.
                        csId = groupInfoEntity?.csUserId.takeIf { it != null && it > 0 }
                        if (csId == null){
                            // 排除当前用户后,仅剩一人则取该用户,否则取其中的客服
                            val others = groupInfoEntity?.users?.filter { it.id.toString() != PanZhiUtils.getUserId() }
                            // For users [me, A] this picks A. For [me, A, B], with only B marked
                            // isKeFu, it picks B. If nobody else is left, csId stays null and the
                            // event is sent without it.
                            csId = if (others != null && others.size == 1) {
                                others.firstOrNull()?.id
                            } else {
                                others?.firstOrNull { it.isKeFu }?.id
                            }
                        }
                    }
                    ConsultServiceEventUtils.actuallyConsultEvent(
                        targetId,
                        null,
                        csId?.toString()
                    )
                    saveActuallyConsultDate(conversationType, targetId)
                }
            }
        } catch (e: Exception) {
            PLog.e("TDHelper", "actuallyConsultEvent", e)
        }
    }
}
