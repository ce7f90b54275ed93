/*
 * Starts customer-service chats from goods pages on RongIM and reports chat messages back to the
 * server. There are two entry paths. createIntelligentGroup fetches a group id, and
 * getIntelligentGroupInfo then caches the group info and uses groupStatus to pick the next step:
 * status 0 or 1 opens the group conversation, status 2 first goes through
 * createIntelligentReentryGroup. The create overloads instead build params, ask for a private-chat
 * agent, cache that agent's user info, and open a private conversation. goodsNo,
 * intelligentGroupInfoEntity, isAICustomerService and the reentry callback are shared state that
 * these asynchronous callbacks read and overwrite. processCustomerIntent and postMessageForBot
 * turn UiMessage lists into maps and post them, ignoring the responses.
 */
package com.evsatro.base.im

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.collection.ArrayMap

import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.CommonEntity
import com.evsatro.base.common.IntelligentGroupEntity
import com.evsatro.base.common.IntelligentGroupInfoEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.PageViewEventTracker
import com.evsatro.core.base.AppManager
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster

import io.rong.imkit.RongIM
import io.rong.imkit.model.UiMessage
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage

import kotlin.jvm.JvmStatic

object IMCustomerServiceUtils {

    /**
     * Invoked by getIntelligentGroupInfo while in a conversation when status is not 2, and by
     * createIntelligentReentryGroup after an in-conversation reentry succeeds; pass null to clear
     * it.
     */
    private var mReentryGroupCallback: (() -> Unit)? = null

    /**
     * Written only by createIntelligentGroup and later copied into the conversation bundle by the
     * reentry and group-conversation paths; the create overloads never set it, so the group paths
     * use the goods number from the last createIntelligentGroup call.
     */
    private var goodsNo: String? = null

    /**
     * Bundle keys read on the conversation screen; they are handed over through startChatting's
     * bundleParams.
     */
    const val CONSULTATION_GOODS_NO = "consultation_goods_no"

    const val FROM_CREATED_ENTRY = "from_created_entry"

    const val INTELLIGENT_GROUP = "intelligent_group"

    @JvmStatic
    fun setReentryGroupCallback(action: (() -> Unit)?) {
        mReentryGroupCallback = action
    }

    /**
     * Reset to null at the start of createIntelligentGroup and replaced by every
     * getIntelligentGroupInfo result, including a null result.
     */
    @JvmStatic
    var intelligentGroupInfoEntity: IntelligentGroupInfoEntity? = null
        private set

    /**
     * True exactly when the cached groupStatus is 0; getCsId uses it to choose between the AI and
     * human agent ids.
     */
    @JvmStatic
    var isAICustomerService = true
        private set

    @JvmStatic
    fun updateGroupStatus(groupStatus: Int) {
        isAICustomerService = 0 == groupStatus
        intelligentGroupInfoEntity?.groupStatus = groupStatus
    }

    @JvmStatic
    fun getCsId() =
        if (isAICustomerService) {
            intelligentGroupInfoEntity?.aiCsId ?: intelligentGroupInfoEntity?.csId
        } else {
            intelligentGroupInfoEntity?.csId ?: intelligentGroupInfoEntity?.aiCsId
        }

    @JvmStatic
    fun onTrackClickEvent(
        eventName: String,
        pageName: String,
        trackParams: Map<String, Any?>?
    ) {
        ClickEventTracker.trackClickEventNew(
            eventName,
            "Button",
            pageName,
            trackParams
        )
    }

    @JvmStatic
    fun onTrackPageViewEvent(
        eventName: String,
        pageName: String,
        trackParams: Map<String, Any?>?
    ) {
        PageViewEventTracker.trackPageViewEventNew(
            eventName,
            "View",
            pageName,
            trackParams
        )
    }

    @SuppressLint("CheckResult")
    fun createIntelligentGroup(goodsNo: String?, goodsCatalogueId: Any?, gameId: Any?,  price: Any?) {
        // The old group info is cleared and goodsNo is stored before the activity check, so both
        // change even when no activity is current and the method returns early.
        intelligentGroupInfoEntity = null
        this.goodsNo = goodsNo
        val activity = AppManager.getAppManager().currentActivity() ?: return
        Loading.showLoading(activity)

        val commonRequest: CommonRequest<Any> = CommonRequest()
        val params: MutableMap<String, Any?> = ArrayMap()
        params["goodsNo"] = goodsNo
        params["goodsCatalogueId"] = goodsCatalogueId
        params["gameId"] = gameId
        params["goodsPrice"] = price
        // Link type is fixed here, unlike the create overloads, where the caller may supply it or
        // leave it out.
        params["linkType"] = "OFFICIAL_GROUP_QQ"
        commonRequest.setAction(params)
        val baseApiService: BaseApiService =
            RetrofitClient.getInstance().create(BaseApiService::class.java)
        baseApiService.getIntelligentGroup(commonRequest)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    val entity = result as IntelligentGroupEntity?
                    if (entity?.groupId.isNullOrEmpty()) {
                        Loading.stopLoading()
                        Toaster.showShort("暂无值班客服")
                        return
                    }
                    getIntelligentGroupInfo(activity, entity?.groupId, false)
                }
            })
        // The tracking event is sent right away, before the request answers and whatever its
        // outcome.
        onTrackClickEvent(
            "咨询-智能客服入口", "商品详情页", ArrayMap<String, Any?>().apply {
                put("goodsNo", goodsNo)
                put("gameId", gameId)
            }
        )
    }

    @JvmStatic
    fun getIntelligentGroupInfo(context: Context, groupId: String?, isInConversation: Boolean = false, reentryRefresh: Boolean = false) {
        // Set before the request so getCsId prefers the AI id while the info is loading.
        isAICustomerService = true
        val baseApiService = RetrofitClient.getInstance().create(BaseApiService::class.java)
        baseApiService.getIntelligentGroupInfo(groupId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    intelligentGroupInfoEntity = result as IntelligentGroupInfoEntity?
                    val groupStatus = intelligentGroupInfoEntity?.groupStatus
                    // A null status counts as human mode, so the flag becomes false.
                    isAICustomerService = groupStatus != null && 0 == groupStatus
                    if (!reentryRefresh) {
                        if (isInConversation) {
                            if (groupStatus != null && 2 == groupStatus) {
                                //进入重新接入页面
                                createIntelligentReentryGroup(context, groupId, true)
                            } else {
                                //刷新页面逻辑
                                mReentryGroupCallback?.invoke()
                            }
                        } else{
                            // An empty group id in the info stops the flow before any status
                            // branch runs.
                            if (intelligentGroupInfoEntity?.groupId.isNullOrEmpty()) {
                                Toaster.showShort("暂无值班客服")
                                return
                            }
                            when (groupStatus) {
                                0, 1 -> {
                                    val bundle = Bundle()
                                    // Marks the chat as opened from the creation flow;
                                    // getIntelligentGroupConversation adds the goods number and
                                    // group flag.
                                    bundle.putBoolean(FROM_CREATED_ENTRY, true)
                                    getIntelligentGroupConversation(context, groupId, bundle)
                                }
                                2 -> {
                                    createIntelligentReentryGroup(context, groupId)
                                }
                                else -> {
                                    Toaster.showShort("暂无值班客服")
                                }
                            }
                        }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Stops the loading shown by createIntelligentGroup or
                    // createIntelligentReentryGroup, whichever started it.
                    Loading.stopLoading()
                }
            })
    }

    /**
     * In conversation mode no loading is shown and the activity-state check is skipped. Outside
     * it, the flow ends on a successful result by opening the group chat.
     */
    fun createIntelligentReentryGroup(context: Context, groupId: String?, isInConversation: Boolean = false) {
        if (!isInConversation) {
            // A finishing or destroyed activity stops the flow before loading is shown or any
            // request is sent.
            if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                return
            }
            Loading.showLoading(context)
        }
        val commonRequest: CommonRequest<Any?> = CommonRequest()
        val params: MutableMap<String, Any?> = ArrayMap()
        params["groupId"] = groupId
        commonRequest.setAction(params)
        val baseApiService: BaseApiService =
            RetrofitClient.getInstance()
                .create(BaseApiService::class.java)
        baseApiService.getIntelligentReentryGroup(commonRequest)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any) {
                    // Refreshes the cached info with reentryRefresh true, so that call only
                    // updates state and never starts another reentry or navigation.
                    getIntelligentGroupInfo(context, groupId, isInConversation, true)
                    if (isInConversation){
                        mReentryGroupCallback?.invoke()
                        return
                    }
                    val entity = result as IntelligentGroupEntity?
                    if (entity?.groupId.isNullOrEmpty()) {
                        Toaster.showShort("暂无值班客服")
                        return
                    }
                    val bundle = Bundle()
                    bundle.putBoolean(FROM_CREATED_ENTRY, true)
                    // Because the goods key is already present, getIntelligentGroupConversation
                    // takes its early branch and keeps this value.
                    bundle.putString(CONSULTATION_GOODS_NO, goodsNo)
                    getIntelligentGroupConversation(context, groupId, bundle)
                }

                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }

    /**
     * Both branches end with INTELLIGENT_GROUP set and a goods-number key present. The key check
     * only keeps a value the caller already put there; e.g. the status 0/1 path passes no key, so
     * the current goodsNo is added.
     */
    private fun getIntelligentGroupConversation(context: Context, targetId: String?, bundle: Bundle) {
        if (bundle.containsKey(CONSULTATION_GOODS_NO)) {
            bundle.putBoolean(INTELLIGENT_GROUP, true)
            startChatting(context, Conversation.ConversationType.GROUP, targetId, bundle)
            return
        }
        bundle.putString(CONSULTATION_GOODS_NO, goodsNo)
        bundle.putBoolean(INTELLIGENT_GROUP, true)
        startChatting(context, Conversation.ConversationType.GROUP, targetId, bundle)
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun create(goodsNo: String?, goodsCatalogueId: Any?, gameId: Any?, linkType: String?, addConsultProduct: Boolean = false, bundleParams: Bundle? = Bundle()) {
        // This overload passes linkType through, and getParams drops it when it is null or empty.
        getConsultProductCs(goodsNo, getParams(goodsNo, gameId, goodsCatalogueId, linkType), addConsultProduct, bundleParams)
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun create(goodsNo: String?, goodsCatalogueId: Any?, gameId: Any?, addConsultProduct: Boolean = false, bundleParams: Bundle? = Bundle()) {
        // This overload never sends a linkType.
        getConsultProductCs(goodsNo, getParams(goodsNo, gameId, goodsCatalogueId), addConsultProduct, bundleParams)
    }

    /**
     * goodsNo and linkType are left out when null or empty, but the catalogue and game ids are
     * always present, even as null; e.g. ("", 3, null) yields {goodsCatalogueId=null, gameId=3}.
     */
    private fun getParams(goodsNo: String?, gameId: Any?, goodsCatalogueId: Any?, linkType: String? = null): ArrayMap<String, Any?> {
        val params: ArrayMap<String, Any?> = ArrayMap()
        if (!goodsNo.isNullOrEmpty()) params["goodsNo"] = goodsNo
        if (!linkType.isNullOrEmpty()) params["linkType"] = linkType
        params["goodsCatalogueId"] = goodsCatalogueId
        params["gameId"] = gameId
        return params
    }

    private fun getConsultProductCs(goodsNo: String?, params: ArrayMap<String, Any?>, addConsultProduct: Boolean = false, bundleParams: Bundle? = Bundle()) {
        // Without a current activity nothing is shown or requested.
        val activity = AppManager.getAppManager().currentActivity() ?: return
        Loading.showLoading(activity)

        val commonRequest: CommonRequest<Any?> = CommonRequest()
        commonRequest.setAction(params)
        val baseApiService: BaseApiService =
            RetrofitClient.getInstance().create(BaseApiService::class.java)
        baseApiService.getConsultProductCs(commonRequest)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    val entity = result as CommonEntity?
                    entity ?: run {
                        Toaster.showShort("暂无值班客服")
                        return
                    }
                    val headImage = entity.headImage ?: ""
                    // An empty or missing avatar becomes a null Uri rather than a parsed empty
                    // string.
                    val headImageUri = if (headImage.isNotEmpty()) Uri.parse(headImage) else null
                    val userInfo = UserInfo(entity.id, entity.nickname, headImageUri)
                    // Puts the agent's name and avatar into RongIM's user cache before the private
                    // conversation opens.
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                    startChatting(activity, Conversation.ConversationType.PRIVATE, entity.id, bundleParams)
                    // The consult-product record is sent only after routing and only when asked
                    // for, using the agent id as imUserId.
                    if (addConsultProduct) consultProduct(goodsNo, entity.id)
                }

                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }

    @JvmStatic
    fun startChatting(context: Context, type: Conversation.ConversationType, targetId: String?, bundleParams: Bundle? = null) {
        AppManager.getAppManager().finishActivity("ConversationActivity")
        RouteUtils.routeToConversationActivity(context, type, targetId, bundleParams)
    }

    /**
     * Sends the request without waiting for it; results and errors are ignored.
     */
    private fun consultProduct(goodsNo: String?, userId: String) {
        val request: CommonRequest<Any?> = CommonRequest()
        val paramsConsultProduct: MutableMap<String, Any?> = ArrayMap()
        paramsConsultProduct["goodsNo"] = goodsNo
        paramsConsultProduct["imUserId"] = userId
        request.setAction(paramsConsultProduct)
        val service = RetrofitClient.getInstance().create(BaseApiService::class.java)
        service.consultProduct(request)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(o: Any?) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Each message becomes a map and is inserted at the front, so the posted list is in reverse
     * input order. Any exception ends the conversion, but the request still goes out with the maps
     * built so far, possibly none.
     */
    fun processCustomerIntent(groupId: String, uiMessages: List<UiMessage>?) {
        val messages: MutableList<MutableMap<String, Any?>?> = ArrayList()
        try {
            uiMessages?.forEach { message ->
                message ?: return@forEach
                val userId = message.userInfo?.userId.orEmpty()
                val map = ArrayMap<String, Any?>()
                map["userId"] = userId
                map["nickname"] = message.displayName
                // The sender is labelled buyer when it matches the logged-in RongIM user and
                // customer service otherwise; a missing sender id is compared as an empty string.
                map["role"] = if (RongIM.getInstance().currentUserId == userId) "买家" else "客服"
                map["extFields"] = message.message?.content?.userInfo?.extra.orEmpty()
                map["messageUId"] = message.uId
                // Unlike postMessageForBot, the time is sent as a formatted date string, not the
                // raw timestamp.
                map["msgTime"] = DateUtils.stampToDate(message.sentTime.toString())
                map["type"] = message.objectName
                var content = ""
                when (message.objectName) {
                    "RC:ImgMsg" -> {
                        val imageMessage = message.message?.content as? ImageMessage
                        content = imageMessage?.mediaUrl?.toString().orEmpty()
                    }
                    "RC:TxtMsg" -> {
                        val textMessage = message.message?.content as? TextMessage
                        content = textMessage?.content.orEmpty()
                    }
                    else -> {
                        // Other message types send their encoded JSON; when it has a "content"
                        // key, only that object is sent. A parse failure is caught by the outer
                        // try and ends the loop.
                        val data = message.message?.content?.encode()
                        if (data != null) {
                            content = String(data)
                            content = if (JSONObject.parseObject(content)
                                    .containsKey("content")
                            ) JSONObject.parseObject(content).getJSONObject("content")
                                .toJSONString() else content
                        }
                    }
                }
                map["content"] = content
                messages.add(0, map)
            }
        } catch (_: Exception) {

        }
        val params: MutableMap<String, Any?> = ArrayMap()
        params["groupId"] = groupId
        params["messages"] = messages
        val service = RetrofitClient.getInstance().create(BaseApiService::class.java)
        service.processCustomerIntent(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Works like processCustomerIntent with these differences: per-message parsing of
     * aiCustomerType, the raw sentTime, sight videos, and other types rewritten as text cards.
     * When no messages are built, no request is sent.
     */
    fun postMessageForBot(groupId: String, uiMessages: List<UiMessage>?) {
        val messages: MutableList<MutableMap<String, Any?>?> = mutableListOf()
        try {
            uiMessages?.forEach { message ->
                message ?: return@forEach
                var aiCustomerType = 0
                try {
                    val extra = message.message?.content?.userInfo?.extra
                    // A null or malformed extra leaves aiCustomerType at 0, and its own try keeps
                    // one bad extra from ending the loop.
                    if (JSONObject.isValidObject(extra)) {
                        aiCustomerType = (JSONObject.parseObject(extra)?.getIntValue("aiCustomerType") ?: 0)
                    }
                }catch (_: Exception) {
                }

                val map = ArrayMap<String, Any?>()
                map["userId"] = message.userInfo?.userId ?: ""
                map["nickname"] = message.userInfo?.name ?: ""
                map["msgTime"] = message.sentTime
                map["msgId"] = message.uId
                map["type"] = message.objectName
                map["aiCustomerType"] = aiCustomerType
                // Sent as true for every message.
                map["checkType"] = true
                var content = ""
                val messageContent = message.message?.content

                when (message.objectName) {
                    "RC:ImgMsg" -> {
                        // The type check guards against a content class that does not match the
                        // object name, leaving content empty.
                        if (messageContent is ImageMessage) {
                            content = messageContent.mediaUrl?.toString() ?: ""
                        }
                    }
                    "RC:SightMsg" -> {
                        if (messageContent is SightMessage) {
                            content = messageContent.mediaUrl?.toString() ?: ""
                        }
                    }
                    "RC:TxtMsg" -> {
                        if (messageContent is TextMessage) {
                            content = messageContent.content ?: ""
                        }
                    }
                    else -> {
                        // Other types are reported as text: a fixed system-task-card prefix plus
                        // the card's content title. When encoding, parsing or the title fails,
                        // only the prefix is sent.
                        map["type"] = "RC:TxtMsg"
                        try {
                            messageContent?.encode()?.let {
                                JSONObject.parseObject(String(it)).getJSONObject("content")?.let {
                                    content = it.getString("title") ?: ""
                                }
                            }
                        }catch (_: Exception) {
                        }
                        content = "系统任务卡片：$content"
                    }
                }
                map["content"] = content
                // Front insertion reverses the order, as in processCustomerIntent.
                messages.add(0, map)
            }
        }catch (_: Exception) {
        }
        if (messages.isEmpty()) return
        val request = ArrayMap<String, Any>().apply {
            this["groupId"] = groupId
            this["messages"] = messages
        }
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .postMessageForBot(request)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onError(e: Throwable) {}

                override fun onResult(result: Any?) {}
            })
    }
}
