/*
 * Turns the first group entry of the result into an IM Group, refreshes the IM group-info cache
 * with it, and opens the group chat for groupId, optionally carrying a work order number. When
 * backHome is set, it first returns the app to its home screen and sends 3 on the home-fragment
 * switch channel. Exceptions inside the handler and request errors are both swallowed, so failures
 * produce no visible feedback.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import android.net.Uri
import android.os.Bundle

import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.base.AppManager
import com.evsatro.core.bus.Messenger
import com.evsatro.core.entity.GroupEntity

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group

class GetGroupInfoObserver(
    private val backHome: Boolean,
    private val workOrderNo: String?,
    private val viewModel: PZH5ViewModel,
    private val groupId: String
) : ApiDisposableObserver<Any?>() {
    override fun onResult(result: Any?) {
        try {
            val list = (result as? List<*>)
            if (!list.isNullOrEmpty()) {
                val group = list.first() as GroupEntity
                // A null portrait becomes an empty Uri, so the Group can still be built.
                val uri = if (group.portrait != null) Uri.parse(group.portrait) else Uri.parse("")
                val groupInfo = Group(group.id, group.name, uri)
                if (backHome) {
                    AppManager.getAppManager().backHome()
                    Messenger.getDefault().send(3, "main_home_fragment_switch_messenger")
                }
                // Cache refreshed before routing; the chat itself opens by groupId, not group.id.
                RongUserInfoManager.getInstance().refreshGroupInfoCache(groupInfo)
                // The bundle stays null unless a work order number is supplied.
                var bundle: Bundle? = null
                if (workOrderNo != null) {
                    bundle = Bundle()
                    bundle.putString("workOrderNo", workOrderNo)
                }
                /**
                 * 进入聊天界面*/
                RouteUtils.routeToConversationActivity(
                    viewModel.context,
                    Conversation.ConversationType.GROUP,
                    groupId,
                    bundle
                )
            }
        } catch (e: Exception) {
        }
    }

    override fun onError(e: Throwable) {
    }
}
