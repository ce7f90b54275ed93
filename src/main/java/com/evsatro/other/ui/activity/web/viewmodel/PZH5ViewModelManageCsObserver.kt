/*
 * Turns a customer-service lookup result into a private chat. The CommonEntity's id, nickname and
 * avatar are put in the Rong user-info cache. A private conversation with that id then opens,
 * carrying the goods number as consult content.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import android.net.Uri
import android.os.Bundle

import com.evsatro.base.common.CommonEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.toast.Toaster

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

class PZH5ViewModelManageCsObserver internal constructor(private val item:GoodsDetailsEntity,private val model:PZH5ViewModel) : ApiDisposableObserver<Any?>() {
    override fun onResult(t: Any?) {
        Loading.stopLoading()
        // Any result that is not a CommonEntity, including null, ends here with a toast and no
        // chat.
        val entity = t as? CommonEntity ?: run {
            Toaster.showShort("暂无值班客服");
            return
        }
        val headImage = entity.headImage ?: ""
        // An empty or missing avatar gives a null Uri instead of a parsed one.
        val imageUri = if (headImage.isNotEmpty()) Uri.parse(headImage) else null
        val userInfo = UserInfo(entity.id,entity.nickname,imageUri)
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
        var extra = StringBuffer().append("咨询类型：我的商品\n")
        extra.append("商品编号：").append(item.goodsNo)
        val bundle = Bundle()
        bundle.putString("consultContent",extra.toString())
        RouteUtils.routeToConversationActivity(model.context,Conversation.ConversationType.PRIVATE, entity.id, bundle)
    }
}
