/*
 * Loads the data behind a message list as RxJava Singles: pages of IM conversations with their
 * group and user details, pages of bargaining messages folded into list items, a system message
 * summary, and the newest system message and notice. Conversation loading runs fetchConversations,
 * then enrichAndAssemble. That step fetches group and user details in parallel and writes them
 * into MemoryManagerUtils, MsgModuleInit and RongUserInfoManager through doOnSuccess side effects,
 * then zips a ListResult. Bargain loading runs fetchBargainRaw, then fetchBargainUsers (which
 * caches as a side effect), then assembleBargainBeans. Most request failures become empty results,
 * and concurrent identical group lookups share one request through inflightFindGroups.
 */
package com.evsatro.msg.ui.fragment.msgv2

import android.net.Uri
import androidx.collection.ArrayMap
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.NewSummaryEntity
import com.evsatro.base.common.UserEntity
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.http.PageRequest
import com.evsatro.base.http.PageResponse
import com.evsatro.core.entity.GroupEntity
import com.evsatro.core.entity.UserBaseEntity
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.CollectionUtil
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.base.MsgModuleInit
import com.evsatro.msg.entity.AListOfBargainingMessagesBean
import com.evsatro.msg.entity.BargainUserInfo
import com.evsatro.msg.entity.BargainUserItemInfoEntity
import com.evsatro.msg.entity.NewsBulletionEntity
import com.evsatro.msg.entity.SystemMessageNewEntity
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap

/**
 * 消息列表 Repository。
 *
 * 职责：会话列表拉取与群 / 用户信息补全、议价消息、系统通知等数据获取。
 */
class MsgListRepository {

    /**
     * 聚合结果：会话列表 + 群信息映射 + 下一页锚点
     *
     * @param nextSyncTime 本页中最后一条会话的 sentTime，作为下次拉取的锚点；0 表示本页为空
     */
    data class ListResult(
        val list: List<NewMsgListThreeBean>,
        val groupMap: ArrayMap<String, GroupEntity>,
        val nextSyncTime: Long = 0L
    )

    /**
     * 拉取消息列表：分页查会话 + 群 / 单聊信息补全，组装为 [ListResult]。
     *
     * @param lastSyncTime 上一页最后一条的 sentTime；0 表示首页
     * @param pageSize 每页条数
     * @param types 拉取的会话类型
     * @param forceRefreshGroups true 强制重新拉群（不走 groupMap 缓存）；
     *                           false 走缓存过滤只拉 miss
     */
    fun loadList(
        lastSyncTime: Long,
        pageSize: Int,
        types: Array<io.rong.imlib.model.Conversation.ConversationType>,
        forceRefreshGroups: Boolean = false
    ): Single<ListResult> {
        /**
         * subscribeOn(io) moves the callback registration and all enrichment work off the caller's
         * thread. Callers page by passing the returned nextSyncTime back as lastSyncTime.
         */
        return fetchConversations(lastSyncTime, pageSize, types)
            .flatMap { conversations ->
                enrichAndAssemble(conversations, forceRefreshGroups)
            }
            .subscribeOn(Schedulers.io())
    }

    /** 阶段 1：分页拉核心 Conversation 列表（失败静默返回空列表） */
    private fun fetchConversations(
        lastSyncTime: Long,
        pageSize: Int,
        types: Array<io.rong.imlib.model.Conversation.ConversationType>
    ): Single<List<io.rong.imlib.model.Conversation>> {
        // Single.create adapts the callback API. A null success list becomes an empty list, so
        // downstream code never sees null.
        return Single.create { emitter ->
            RongIMClient.getInstance().getConversationListByPage(
                object : RongIMClient.ResultCallback<List<io.rong.imlib.model.Conversation>>() {
                    override fun onSuccess(conversations: List<io.rong.imlib.model.Conversation>?) {
                        // Once the subscriber has disposed, the callback result is dropped instead
                        // of being emitted.
                        if (emitter.isDisposed) return
                        emitter.onSuccess(conversations ?: emptyList())
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        if (emitter.isDisposed) return
                        // An error is emitted as an empty page, not as an error, so the caller
                        // sees the same result as for the end of the list.
                        emitter.onSuccess(emptyList())
                    }
                },
                lastSyncTime, pageSize, *types
            )
        }
    }

    /** 阶段 2：按会话类型分别拉群 / 单聊信息，写入缓存后组装列表结果 */
    private fun enrichAndAssemble(
        conversations: List<io.rong.imlib.model.Conversation>,
        forceRefreshGroups: Boolean
    ): Single<ListResult> {
        // With no conversations, both lookups are skipped and the groupMap is empty, even when
        // MemoryManagerUtils holds cached groups.
        if (CollectionUtil.isEmpty(conversations)) {
            return Single.just(ListResult(emptyList<NewMsgListThreeBean>(), ArrayMap(), 0L))
        }

        // 分拣：群 / 单聊
        val groupIds = linkedSetOf<String>()
        // Linked sets remove duplicate targetIds but keep first-seen order; three conversations
        // with group "g1" produce one entry.
        val privateUserIds = linkedSetOf<String>()
        for (conv in conversations) {
            when (conv.conversationType) {
                io.rong.imlib.model.Conversation.ConversationType.GROUP -> {
                    // Conversations with a null targetId are not looked up, but they still become
                    // list items later.
                    conv.targetId?.let { groupIds.add(it) }
                }
                io.rong.imlib.model.Conversation.ConversationType.PRIVATE -> {
                    conv.targetId?.let { privateUserIds.add(it) }
                }
                else -> {}
            }
        }

        // forceRefreshGroups=true 强制重拉（不走 groupMap 缓存）；false 走缓存过滤
        // doOnSuccess 把结果写入 groupMap + RongUserInfoManager 缓存
        val groupsSingle: Single<List<GroupEntity>> = if (groupIds.isNotEmpty()) {
            // The doOnSuccess sits outside any shared in-flight Single, so every caller runs
            // cacheGroups on the result it receives.
            fetchGroups(groupIds.toList(), forceRefreshGroups).doOnSuccess { cacheGroups(it) }
        } else Single.just(emptyList())

        val usersSingle: Single<List<UserEntity>> = if (privateUserIds.isNotEmpty()) {
            // Users are always requested in full; there is no cache filter like the one
            // fetchGroups applies to groups.
            fetchUsers(privateUserIds.toList()).doOnSuccess { cacheUsers(it) }
        } else Single.just(emptyList())

        // Both inner Singles already map failures to empty lists, so zip does not fail on network
        // errors. The user list is ignored here and reaches the UI only through the caches written
        // by cacheUsers.
        return Single.zip(
            groupsSingle,
            usersSingle,
            BiFunction<List<GroupEntity>, List<UserEntity>, ListResult> { groups, _ ->
                val groupMap = buildGroupMap(groups)
                // 副作用（缓存写入）已在上面 doOnSuccess 完成，这里只做数据轻量映射
                val rawList = conversations.asSequence()
                    .map { conversation ->
                        NewMsgListThreeBean(
                            conversation,
                            conversation.getTargetId(),
                            conversation.sentTime,
                            conversation.isTop
                        )
                    }
                    .toList()
                // The last conversation's sentTime becomes the anchor for the next page.
                val nextSyncTime = if (conversations.isNotEmpty()) {
                    conversations.last().sentTime
                } else {
                    0L
                }
                ListResult(rawList, groupMap, nextSyncTime)
            }
        )
    }

    // ===== enrichAndAssemble 内部使用的数据层异步方法 =====
    //
    // 约定：网络错误本地消化（onErrorReturnItem(empty)），下游 map/flatMap 不需要再 try/catch；
    // 缓存写入走 doOnSuccess 副作用，与数据返回解耦。

    /**
     * 飞行中请求缓存（single-flight）：相同群集合的并发 fetchGroups 复用同一个 Single，
     * 避免同一窗口期重复请求。
     */
    private val inflightFindGroups = ConcurrentHashMap<String, Single<List<GroupEntity>>>()

    /**
     * @param forceRefresh true 跳过 groupMap cache，所有 ids 都打 API；
     *                     false 走缓存过滤只拉 miss
     */
    private fun fetchGroups(groupIds: List<String>, forceRefresh: Boolean): Single<List<GroupEntity>> {
        // Example: ids [a, b, a] with "a" already in groupMap give toFetch [b] when not forced,
        // and [a, b] when forced.
        val toFetch = if (forceRefresh) {
            groupIds.distinct()
        } else {
            val cached = MemoryManagerUtils.getInstance().groupMap
            // If groupMap is null, every id counts as a miss.
            groupIds.filter { cached?.get(it) == null }.distinct()
        }
        // When every id is cached, no request is made; buildGroupMap still supplies the cached
        // entries.
        if (toFetch.isEmpty()) return Single.just(emptyList())

        // The key records both the force flag and the id set, so forced and cached lookups never
        // share a request.
        val key = buildFindGroupsKey(forceRefresh, toFetch)

        // 复用飞行中请求（single-flight）
        inflightFindGroups[key]?.let { return it }

        // doFinally 按 value 移除，只清掉本次注册的条目
        lateinit var shared: Single<List<GroupEntity>>
        // lateinit lets the doFinally lambda refer to the Single it belongs to. remove(key, value)
        // deletes the entry only if it still maps to this instance. cache() subscribes upstream
        // once and replays the result to every subscriber.
        shared = createFindGroupsRequest(toFetch)
            .doFinally { inflightFindGroups.remove(key, shared) }
            .cache()
        // putIfAbsent covers another thread registering the same key after the lookup above. In
        // that case, that thread's Single is returned and this one is never subscribed.
        return inflightFindGroups.putIfAbsent(key, shared) ?: shared
    }

    private fun buildFindGroupsKey(forceRefresh: Boolean, toFetch: List<String>): String {
        // Sorting makes the key independent of order: ["b", "a"] unforced gives "c:a,b".
        val prefix = if (forceRefresh) "f:" else "c:"
        return prefix + toFetch.sorted().joinToString(",")
    }

    private fun createFindGroupsRequest(toFetch: List<String>): Single<List<GroupEntity>> {
        // The request wraps the ids under action["groupIds"].
        val req = CommonRequest<Any>()
        val action = ArrayMap<String, Any>()
        action["groupIds"] = toFetch
        req.action = action
        // firstOrError takes the first emission; an empty stream or a failed call, like a result
        // that is not a List, ends up as an empty list.
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .findGroups(req)
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .map { resp -> (resp.result as? List<GroupEntity>) ?: emptyList() }
            .onErrorReturnItem(emptyList())
    }

    /**
     * Example: ["12", "x", "12"] becomes [12]. If no id parses, the request is still sent with an
     * empty list.
     */
    private fun fetchUsers(userIds: List<String>): Single<List<UserEntity>> {
        // findUsers 接受 Int 类型的 userId，无法解析的 id 丢弃
        val numericIds = userIds.mapNotNull { it.toIntOrNull() }.distinct()
        val action = ArrayMap<String, Any>()
        action["userIds"] = numericIds
        val req = CommonRequest<Any>()
        req.action = action
        // The result is read and failures are handled the same way as in createFindGroupsRequest.
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .findUsers(req)
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .map { resp -> (resp.result as? List<UserEntity>) ?: emptyList() }
            .onErrorReturnItem(emptyList())
    }

    /**
     * 写入群信息缓存：
     *  1. 记录 groupId 并写入 MemoryManagerUtils
     *  2. RongUserInfoManager 中 name/portrait 一致 → 跳过
     *  3. 否则 refreshGroupInfoCache
     */
    internal fun cacheGroups(groups: List<GroupEntity>) {
        if (CollectionUtil.isEmpty(groups)) return
        for (group in groups) {
            // The group id and the memory map entry are written for every group, before the
            // RongUserInfoManager comparison decides whether to skip.
            MsgModuleInit.setGroupIds(group.id)
            MemoryManagerUtils.getInstance().addGroupMap(group)
            val cacheGroupInfo = io.rong.imkit.userinfo.RongUserInfoManager.getInstance().getGroupInfo(group.id)
            // The portrait is compared as a Uri string, so a null group.portrait never matches a
            // cached non-null portrait, and a refresh follows.
            if (cacheGroupInfo != null && cacheGroupInfo.name == group.name && cacheGroupInfo.portraitUri?.toString() == group.portrait) {
                continue
            }
            // name / portrait 为空时用空串
            val info = Group(group.id, group.name ?: "", Uri.parse(group.portrait ?: ""))
            // This updates the IM kit's group cache, which the conversation UI reads for names and
            // avatars.
            io.rong.imkit.userinfo.RongUserInfoManager.getInstance().refreshGroupInfoCache(info)
        }
    }

    /**
     * 写入用户信息缓存 + 用户状态缓存；头像取 UserEntity.headImage
     */
    internal fun cacheUsers(users: List<UserEntity>) {
        if (CollectionUtil.isEmpty(users)) return
        for (userInfo in users) {
            // workIdentity 非空且不为 1 / 5 时状态记为 1024；否则用后端返回的 status
            val workIdentity = userInfo.workIdentity
            // Example: workIdentity 3 gives 1024; workIdentity 1, 5 or null keeps userInfo.status.
            val status: Int = if (workIdentity != null && workIdentity != 1 && workIdentity != 5) 1024 else userInfo.status
            // The status map is keyed by the numeric id as a string, for example "42".
            MsgModuleInit.setStatusMap(userInfo.id.toString(), status)
            MemoryManagerUtils.getInstance().addUserMap(
                UserBaseEntity(
                    userInfo.id,
                    userInfo.identity,
                    userInfo.workIdentity
                )
            )
            val cacheUserInfo = io.rong.imkit.userinfo.RongUserInfoManager.getInstance().getUserInfo(userInfo.id.toString())
            val portrait = userInfo.headImage ?: ""  // headImage 可能为 null，缺失时用空串
            // The check uses the raw headImage, so a null headImage does not match a cached
            // portrait, and the refresh below writes an empty Uri.
            if (cacheUserInfo != null && cacheUserInfo.name == userInfo.nickname && cacheUserInfo.portraitUri?.toString() == userInfo.headImage) {
                continue
            }
            val info = UserInfo(userInfo.id.toString(), userInfo.nickname, Uri.parse(portrait))
            // The refresh happens only when the name or portrait differs from the cached entry or
            // none is cached.
            io.rong.imkit.userinfo.RongUserInfoManager.getInstance().refreshUserInfoCache(info)
        }
    }

    /** 合并内存中已缓存的群信息与本次拉到的群信息 */
    private fun buildGroupMap(groupsJustFetched: List<GroupEntity>): ArrayMap<String, GroupEntity> {
        // A new ArrayMap is built, so later changes to MemoryManagerUtils do not affect a
        // ListResult that has already been emitted.
        val map = ArrayMap<String, GroupEntity>()
        val cached = MemoryManagerUtils.getInstance().groupMap
        if (cached != null && cached.isNotEmpty()) {
            for ((key, value) in cached) {
                // Null keys and values in the shared cache are skipped.
                if (key != null && value != null) {
                    map[key] = value
                }
            }
        }
        // Freshly fetched groups are put last, so they win over cached entries with the same id.
        for (group in groupsJustFetched) {
            map[group.id] = group
        }
        return map
    }

    // ===== 议价列表相关 =====

    /**
     * 议价列表查询结果
     *
     * - list：本批次组装出的列表
     * - nextOffsetId：本批次最后一条消息的 offsetId，用于拉取下一页；本批为空时为 null
     */
    data class BargainResult(
        val list: List<NewMsgListThreeBean>,
        val nextOffsetId: String? = null
    )

    /** 分页查询议价消息；offsetId 为空时查首页，否则从该位置继续分页 */
    fun fetchBargainMessages(offsetId: String? = null): Single<BargainResult> {
        /**
         * Paging input is the nextOffsetId of the previous result; null or "" loads the first
         * page.
         */
        return fetchBargainRaw(offsetId)
            .flatMap { rawList ->
                if (rawList.isEmpty()) return@flatMap Single.just(BargainResult(emptyList()))
                // The anchor is taken from the raw response order, before assembly regroups and
                // reorders the items.
                val nextOffsetId: String? = rawList.last().offsetId
                // 先拉取并缓存议价用户信息，再组装列表；fetchBargainUsers 自带 onErrorReturnItem(empty)
                fetchBargainUsers(rawList)
                    .map { assembleBargainBeans(rawList) }
                    .map { BargainResult(it, nextOffsetId) }
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(BargainResult(emptyList()))
    }

    private fun fetchBargainRaw(offsetId: String? = null): Single<List<AListOfBargainingMessagesBean>> {
        val action = ArrayMap<String, Any>()
        // "up" is always true. offsetId is sent only when it is non-empty, so null and "" both ask
        // for the first page.
        action["up"] = true
        if (!offsetId.isNullOrEmpty()) {
            action["offsetId"] = offsetId
        }
        val req = CommonRequest<Any>()
        req.action = action
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getAListOfBargainingMessages(req)
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .map { resp -> (resp.result as? List<AListOfBargainingMessagesBean>) ?: emptyList() }
            .onErrorReturnItem(emptyList())
    }

    /** 按 bargainId 拉取议价双方信息并写入缓存；失败返回空列表 */
    private fun fetchBargainUsers(
        bargainList: List<AListOfBargainingMessagesBean>
    ): Single<List<BargainUserItemInfoEntity>> {
        // Null, empty and repeated bargainIds are dropped before the request.
        val bargainIds = bargainList.mapNotNull { it.bargainId }
            .filter { it.isNotEmpty() }
            .distinct()
        // Without ids, no request is made, and assembly still runs on the raw list.
        if (bargainIds.isEmpty()) return Single.just(emptyList())
        val action = ArrayMap<String, Any>()
        action["bargainIds"] = bargainIds
        // Unlike the other calls, this one sends the action map directly instead of wrapping it in
        // CommonRequest.
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getBargainUsers(action)
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .map { resp -> (resp.result as? List<BargainUserItemInfoEntity>) ?: emptyList() }
            .doOnSuccess { cacheBargainUsers(it) }
            .onErrorReturnItem(emptyList())
    }

    /**
     * 写入议价状态缓存，并在对方用户信息未缓存（昵称为空或无头像）时写入 RongUserInfoManager。
     * 对方状态缺失时记为 1024。
     */
    private fun cacheBargainUsers(entities: List<BargainUserItemInfoEntity>) {
        if (CollectionUtil.isEmpty(entities)) return
        for (entity in entities) {
            // The status starts at 1024 and is replaced only by a non-null status from the chosen
            // side's info.
            var status = 1024
            val buyerInfo = entity.buyerInfo
            val sellerInfo = entity.sellerInfo
            val counterpartInfo: BargainUserInfo?
            if (entity.buyer == true && buyerInfo != null) {
                buyerInfo.status?.let { status = it }
                counterpartInfo = buyerInfo
            } else if (entity.buyer == false && sellerInfo != null) {
                sellerInfo.status?.let { status = it }
                counterpartInfo = sellerInfo
            } else {
                counterpartInfo = null
            }
            // Status is keyed by bargainId, not by user id, and is written even when no
            // counterpart was found.
            entity.bargainId?.let { MsgModuleInit.setStatusMap(it.toString(), status) }
            val uid = "${entity.decryptUid()}"
            val cached = RongUserInfoManager.getInstance().getUserInfo(uid)
            // && binds tighter than ||. The entry is skipped when a cached user has a non-empty
            // name and a portrait, or when there is no counterpart info.
            if (cached != null && !StringUtils.isEmpty(cached.name) && cached.portraitUri != null || counterpartInfo == null) {
                continue
            }
            // Missing nickname or headImage become empty strings.
            val info = UserInfo(uid, counterpartInfo.nickname ?: "", Uri.parse(counterpartInfo.headImage ?: ""))
            RongUserInfoManager.getInstance().refreshUserInfoCache(info)
        }
    }

    /**
     * These members are shared by assembleBargainBeans and any caller that sorts buyer items the
     * same way.
     */
    companion object {
        /** 买家侧议价聚合项的 targetId */
        const val BUYER_BARGAIN_TARGET_ID = "__bargain_buyer__"

        /** 按报价优先级升序 → sentTime DESC 排序 */
        fun sortBuyerBargainItems(items: MutableList<AListOfBargainingMessagesBean>) {
            // Example: items (level 2, t3), (level 1, t1), (level 1, t2) with t2 newer than t1
            // sort as (1, t2), (1, t1), (2, t3). Timestamps come from DateUtils.dateToStamp on
            // sentTime.
            items.sortWith(
                compareBy<AListOfBargainingMessagesBean> { it.priceInfoLevel }
                    .thenByDescending { DateUtils.dateToStamp(it.sentTime) }
            )
        }
    }

    /** 按议价会话 id 查询议价消息；ids 为空或出错时返回空的 BaseResponse */
    fun fetchBargainMessagesBySessionIds(
        sessionIds: List<String>
    ): Single<BaseResponse<List<AListOfBargainingMessagesBean>>> {
        // An empty id list returns an empty BaseResponse without a request.
        if (sessionIds.isEmpty()) return Single.just(BaseResponse())
        val action = ArrayMap<String, Any>()
        action["searchType"] = 0
        action["up"] = true
        action["sessionIds"] = sessionIds
        val req = CommonRequest<Any>()
        req.action = action
        // Unlike fetchBargainRaw, this passes searchType 0 with sessionIds, returns the whole
        // response, and replaces failures with an empty BaseResponse.
        return RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getAListOfBargainingMessages(req)
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .onErrorReturnItem(BaseResponse())
    }

    /** 拉取系统消息汇总；结果为空时返回空的 NewSummaryEntity */
    fun fetchSysMsgSummary(): Single<NewSummaryEntity> {
        // There is no onErrorReturnItem here, so request failures reach the subscriber as errors.
        // A result that is not a NewSummaryEntity becomes a new empty one.
        return RetrofitClient.getInstance().create(BaseApiService::class.java)
            .getSysMsgSummary()
            .firstOrError()
            .map { resp -> (resp.result as? NewSummaryEntity) ?: NewSummaryEntity() }
            .subscribeOn(Schedulers.io())
    }

    /** 公告聚合结果 */
    data class NoticeResult(val list: List<NewMsgListThreeBean>)

    /**
     * 并发拉取最新一条系统消息与最新一条公告，合并为列表（系统消息在前）。
     * 任一请求失败或无数据时跳过该项。
     */
    fun fetchNoticeConversations(): Single<NoticeResult> {
        val msgApi = RetrofitClient.getInstance().create(MsgApiService::class.java)
        /**
         * PageRequest(1, 1) with order DESC; only the first record of the result is read.
         */
        val req = PageRequest<Any>(1, 1)
        req.order = "DESC"

        // 系统最新消息
        val systemSingle: Single<Optional<NewMsgListThreeBean>> = {
            val action = ArrayMap<String, Any>()
            action["sysMsgType"] = ""
            req.action = action
            msgApi.getNewSystemMessage(req).subscribeOn(Schedulers.io()).firstOrError()
                .map { resp ->
                    val page = resp.result as? PageResponse<*>
                    // A missing page, no records or a record of another type gives null, which
                    // becomes Optional.empty, and the item is left out.
                    val sys = page?.records?.firstOrNull() as? SystemMessageNewEntity
                    // The bean's flag is the inverse of isIsRead, and its time is the parsed
                    // createTime.
                    if (sys != null) NewMsgListThreeBean(
                        "__sys_msg__", "sys_msg", sys.title ?: "",
                        DateUtils.dateToStamp(sys.createTime),
                        !sys.isIsRead
                    ) else null
                }
                .map { bean -> Optional.ofNullable(bean) }
                .onErrorReturnItem(Optional.empty())
        }()

        // 最新一条公告（type=NORMAL）
        val bulletinSingle: Single<Optional<NewMsgListThreeBean>> = {
            val action = ArrayMap<String, Any>()
            action["type"] = "NORMAL"
            val bulletinReq = PageRequest<Any>(1, 1)
            bulletinReq.order = "DESC"
            bulletinReq.action = action
            msgApi.getNewsMessage(bulletinReq).subscribeOn(Schedulers.io()).firstOrError()
                .map { resp ->
                    val page = resp.result as? PageResponse<*>
                    // A missing or mistyped notice record is handled the same way as the system
                    // message.
                    val news = page?.records?.firstOrNull() as? NewsBulletionEntity
                    if (news != null) NewMsgListThreeBean(
                        "__news__", "news", news.title ?: "",
                        DateUtils.dateToStamp(news.createTime),
                        !news.isRead
                    ) else null
                }
                .map { bean -> Optional.ofNullable(bean) }
                .onErrorReturnItem(Optional.empty())
        }()

        /**
         * Both inputs already fall back to Optional.empty, so the zip emits a list of zero to two
         * items, with the system message before the notice.
         */
        return Single.zip(systemSingle, bulletinSingle) { system, bulletin ->
            val out = ArrayList<NewMsgListThreeBean>()
            system.orElse(null)?.let { out.add(it) }
            bulletin.orElse(null)?.let { out.add(it) }
            NoticeResult(out)
        }.subscribeOn(Schedulers.io())
    }

    /** 把原始议价消息聚合为列表项 */
    private fun assembleBargainBeans(
        bargainList: List<AListOfBargainingMessagesBean>
    ): List<NewMsgListThreeBean> {
        // The map is a LinkedHashMap, so seller groups keep the order in which each goodsNo first
        // appears; a null goodsNo shares the "" bucket.
        if (bargainList.isEmpty()) return emptyList()

        // 买家侧：按报价优先级 → sentTime DESC 排序，合成一个聚合项
        // 卖家侧：按 goodsNo 聚合，同 key 合并 bargainList
        val buyerItems = mutableListOf<AListOfBargainingMessagesBean>()
        val sellerGroups = mutableMapOf<String, MutableList<AListOfBargainingMessagesBean>>()
        for (item in bargainList) {
            // Each item goes to exactly one side according to isBuyer.
            if (item.isBuyer) {
                buyerItems.add(item)
            } else {
                sellerGroups.getOrPut(item.goodsNo ?: "") { mutableListOf() }.add(item)
            }
        }

        val result = mutableListOf<NewMsgListThreeBean>()

        // 买家侧：合成一个聚合项，条数为 1-3 时 isTwoMore 为 true
        sortBuyerBargainItems(buyerItems)
        if (buyerItems.isNotEmpty()) {
            // After sorting, the first item is the one with the lowest priceInfoLevel, not
            // necessarily the newest, and its time becomes the aggregate's sort timestamp.
            val latestItem = buyerItems[0]
            val sortTimestamp = DateUtils.dateToStamp(latestItem.sentTime)
            // Null unread counts count as 0; counts 2, null and 3 give 5.
            val unreadSum = buyerItems.sumOf { it.unreadMessageCount ?: 0 }
            val count = buyerItems.size
            // Example: 3 buyer items set the flag to true, and 4 or more set it to false.
            val shouldCollapse = count in 1..3
            // At most one buyer aggregate is produced, and it always comes before the seller
            // groups.
            result.add(
                NewMsgListThreeBean(
                    BUYER_BARGAIN_TARGET_ID,
                    buyerItems,
                    sortTimestamp,
                    false,
                    unreadSum,
                    count,
                    true,
                    shouldCollapse
                )
            )
        }

        // 卖家侧：按 goodsNo 聚合，同 key 合并 bargainList
        for ((goodsNo, items) in sellerGroups) {
            if (items.isEmpty()) continue
            // Each seller group takes the newest sentTime among its items; a group at t1, t5 and
            // t3 uses t5.
            val largestTimestamp = items.maxOfOrNull { DateUtils.dateToStamp(it.sentTime) } ?: 0L
            // Seller items keep response order. The result list itself is not sorted by time, so
            // ordering is left to the caller.
            result.add(
                NewMsgListThreeBean(
                    goodsNo,
                    items,
                    largestTimestamp,
                    false,
                    items.sumOf { it.unreadMessageCount ?: 0 },
                    items.size,
                    false,
                    false
                )
            )
        }

        return result
    }

    /**
     * 按类型和 targetId 查询单个会话；会话不存在时不发射，出错时发射 RuntimeException。
     */
    fun getConversation(
        type: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String
    ): Single<io.rong.imlib.model.Conversation> = Single.create { emitter ->
        RongIMClient.getInstance().getConversation(
            type, targetId,
            object : RongIMClient.ResultCallback<io.rong.imlib.model.Conversation>() {
                override fun onSuccess(conversation: io.rong.imlib.model.Conversation?) {
                    // When the conversation is null, nothing is emitted and the Single stays
                    // pending.
                    if (!emitter.isDisposed && conversation != null) emitter.onSuccess(conversation)
                }
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    // tryOnError does not signal if the Single has already terminated. The error
                    // message includes the IM error code message, or "null" when the code is
                    // missing.
                    if (!emitter.isDisposed) emitter.tryOnError(RuntimeException("getConversation error: ${errorCode?.message}"))
                }
            }
        )
    }

}
