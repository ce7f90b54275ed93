/*
 * Inserts each agentOrderEntity entry into the given conversation as a local incoming
 * AgentOrderMsgContent message, with its JSON as content and the current user as sender. While the
 * list is empty, nothing is inserted.
 */
package com.evsatro.msg.utils

import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.GsonUtils
import com.evsatro.msg.entity.Agency35MsgEntity
import com.evsatro.msg.ui.card.AgentOrderMsgContent
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

object MessageMock {
    // 测试json, 换成需要的json就行.
    private val agentOrderEntity  = listOf<Agency35MsgEntity>()

    fun fakeMessageList(type : Conversation.ConversationType,  targetId : String) {
        agentOrderEntity.forEach {
            val content = GsonUtils.toJson(it)
            RongIM.getInstance().insertIncomingMessage(
                type, targetId, PanZhiUtils.getUserId(),
                Message.ReceivedStatus(1), AgentOrderMsgContent(content.toByteArray()).apply {
                    this.content = content
                }, null)
        }
    }
}
