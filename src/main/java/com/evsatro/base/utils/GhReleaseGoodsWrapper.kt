/*
 * Resells a valuation record by chaining Retrofit/Rx requests, where each callback starts the next
 * step. The usual path is getValuationRecordDetail, then getTreeGameProperTies, then getGameInfo,
 * then performPublishFlow, which opens the region picker, the release-goods page or the
 * ghTransition H5 page. mItemData and mReleaseGoodsParams carry data between these asynchronous
 * steps, so two chains running on one instance would overwrite each other's state. setLiveDatas
 * should be called first so that login failure and next-step signals reach the caller. The loading
 * dialog opened at the start stays up across the chain and is stopped in whichever branch ends it.
 */
package com.evsatro.base.utils

import android.app.Activity

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.EstimateDetailsBean
import com.evsatro.base.common.EstimateDetailsItemEntity
import com.evsatro.base.common.GameEntity
import com.evsatro.base.common.GameServiceTreeEntity
import com.evsatro.base.common.PublishFlowEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.core.base.AppManager
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toUrlParams
import com.evsatro.core.utils.toast.Toaster

import java.io.Serializable

/**
 * 估价记录转售发布辅助类，封装鬼画代售的完整发布流程。
 * 估价详情～服务器匹配～拉取游戏信息，逐步协调各步骤。
 */
class GhReleaseGoodsWrapper {

    //  发布页跳转参数，跳转发布页后清空
    val mReleaseGoodsParams = ArrayMap<String, String>()

    //  估价详情数据
    var mItemData: EstimateDetailsBean? = null

    //  登录结果回调，登录失败时传false给调用方
    private var mLoginResultLiveData: MutableLiveData<Boolean>? = null

    //  下一步动作通知，拉到游戏信息后置为true
    var mNextActionLiveData: MutableLiveData<Boolean>? = null

    /** 获取当前Activity，用于Loading显示 */
    private val mContext: Activity? get() = AppManager.getAppManager().currentActivity()

    /** 设置登录结果和下一步动作的响应数据 */
    fun setLiveDatas(
        loginResultLiveData: MutableLiveData<Boolean>?,
        nextActionLiveData: MutableLiveData<Boolean>?
    ) {
        // Call before getValuationRecordDetail. Passing null for either argument turns off that
        // notification.
        mLoginResultLiveData = loginResultLiveData
        mNextActionLiveData = nextActionLiveData
    }

    /**
     * 执行发布流程入口：创建交易流程并跳转。
     * 调用 publishFlow 接口创建交易流程，publishFlowId==0 时走已有商品（服区选择/发布页），
     * 否则构造 ghParams 跳转鬼画过渡页。
     * @param gameId 游戏ID，用于创建交易流程
     * @param gameEntity 游戏实体，透传给跳转页面
     * @param markPropertyList 估价详情列表项，透传给跳转页面
     * @param clickLocation 点击来源
     */
    internal fun performPublishFlow(
        isReleased: Boolean,
        gameId: Long,
        gameEntity: GameEntity?,
        markPropertyList: List<EstimateDetailsItemEntity>,
        clickLocation: String?
    ) {
        // Only gameId is sent to create the flow.
        val params = ArrayMap<String, Any>().apply {
            put("gameId", gameId)
        }
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .publishFlow(params)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // Stops the dialog that has stayed up since getValuationRecordDetail, before
                // branching.
                override fun onResult(result: Any?) {
                    Loading.stopLoading()
                    // A result that is not a PublishFlowEntity becomes null and therefore takes
                    // the ghTransition branch below.
                    val publishFlow = result as? PublishFlowEntity
                    //  publishFlowId为0走原发布流程，否则跳转鬼画过渡页
                    if (publishFlow != null && publishFlow.publishFlowId == 0) {
                        // isReleased is false on the non-screenshot and fallback paths, which lead
                        // to the picker. It is true only after all region levels matched for a
                        // screenshot type, which leads to the release page.
                        if (!isReleased) {
                            openServerRegionPicker(gameEntity, markPropertyList)
                        } else {
                            openReleaseGoodsPage(gameEntity, markPropertyList)
                        }
                        return
                    } else {
                        //  ghParams用于传递给鬼画，这里定义key，鬼画接收
                        val ghParams = JSONObject().apply {
                            put("gameId", gameId)
                            // A missing catalogue falls back to 6, the same default that
                            // openReleaseGoodsPage uses.
                            put("goodsCatalogueId", mItemData?.goodsCatalogueId ?: 6L)
                            put("gameName", mItemData?.gameName ?: "")
                            put("shotType", mItemData?.shotType ?: "")
                            put("ghGoods", 2)
                            put("gameServerFullName", mItemData?.gameServerFullName ?: "")
                            put("markPropertyListVOList", mItemData?.markPropertyListVOList ?: emptyList<Any>())
                            put("evaluateAmount", mItemData?.evaluateAmount ?: "")
                            put("publishFlowId", publishFlow?.publishFlowId)
                            put("click_location", clickLocation ?: "")
                        }.toJSONString()
                        // The JSON is handed over through MemoryManagerUtils rather than the URL,
                        // so the URL below carries only click_location.
                        MemoryManagerUtils.getInstance().setGhReleaseParams(ghParams)

                        val params = mapOf(
                            "click_location" to (clickLocation ?: "")
                        )
                        RouterActivityNavigation.navigatePZH5Page(
                            UrlConstantConfig.getAppH5Url() + "ghTransition?" + params.toUrlParams()
                        )
                    }
                }
            })
    }

    /**
     * 查询估价详情，获取商品信息。收到新估价V2（newEvaluate=true）则跳转鬼画 H5，否则继续发布流程
     * @param id 估价记录ID
     * @param token 鬼画token
     * @param clickLocation 点击来源
     * @param showLoading 是否显示loading弹窗，内部重调时传false避免重复弹窗
     */
    fun getValuationRecordDetail(
        id: Any?,
        token: String,
        clickLocation: String?,
        showLoading: Boolean = true
    ) {
        // Internal re-calls from getGameInfo pass false because the dialog is already showing.
        if (showLoading) Loading.showLoading(mContext)
        val request = CommonRequest<Map<String, Any?>>().apply {
            setAction(ArrayMap<String, Any?>().apply {
                put("id", id)
                put("token", token)
            })
        }
        // The request carries id and token inside the CommonRequest action map.
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .getValuationRecordDetail(
                request
            )
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // This override sees the raw reply before the base observer handles it, so
                // NOT_LOGGED_IN can be caught here.
                override fun onNext(result: Any) {
                    // Clears the stored token so the next call does not reuse it, reports false to
                    // the caller and ends the chain.
                    if (!checkAccountDrLoginStatus(result) && mLoginResultLiveData != null) {
                        PanZhiUtils.setAccountDrToken("")
                        mLoginResultLiveData?.setValue(false)
                        Loading.stopLoading()
                    } else {
                        // Any other reply goes through the base handling.
                        super.onNext(result)
                    }
                }

                override fun onResult(result: Any?) {
                    val itemData = result as? EstimateDetailsBean
                    // When newEvaluate is true, the rest of the local chain is skipped and the
                    // flow goes to H5 with the token and the record id.
                    if (itemData?.newEvaluate == true) {
                        Loading.stopLoading()
                        // Only two click locations map to a bizSource; for example "号博士" gives
                        // "7". Any other value, including null, sends an empty string.
                        val bizSource = when (clickLocation) {
                            "快速转卖" -> "6"
                            "号博士" -> "7"
                            else -> ""
                        }
                        val params = mapOf(
                            "click_location" to (clickLocation ?: ""),
                            "ghToken" to token,
                            "ghRecordId" to (itemData.id ?: 0L),
                            "bizSource" to bizSource,
                        )
                        RouterActivityNavigation.navigatePZH5Page(
                            UrlConstantConfig.getAppH5Url() + "ghTransition?" + params.toUrlParams()
                        )
                        return
                    }

                    // Stored before the tree lookup so that performPublishFlow can read it later
                    // in the chain.
                    mItemData = itemData
                    if (itemData != null) {
                        getTreeGameProperTies(itemData, clickLocation)
                    } else {
                        // A reply that is not an EstimateDetailsBean ends the chain with the
                        // dialog dismissed.
                        Loading.stopLoading()
                    }
                }
            })
    }

    /** 鬼画代售登录态校验：info为NOT_LOGGED_IN时视为未登录 */
    private fun checkAccountDrLoginStatus(result: Any?): Boolean {
        // Returns false only for a BaseResponse whose info is exactly NOT_LOGGED_IN. Any other
        // object, including one that is not a BaseResponse, counts as logged in.
        return (result as? BaseResponse<*>)?.info != "NOT_LOGGED_IN"
    }

    /**
     * 查询游戏服务器树结构，通过以「-」分隔的服区名称链
     * 逐级匹配树中的节点ID，基于服务器树结果组装 gameServerId、
     * gameServerName、submitServer 等商品参数，存入 mReleaseGoodsParams。
     */
    private fun getTreeGameProperTies(
        itemData: EstimateDetailsBean,
        clickLocation: String?
    ) {
        // A missing pzGameId becomes 0 and is still sent.
        val gameId = itemData.pzGameId ?: 0L
        val amount = itemData.evaluateAmount ?: ""
        // An empty full name makes the first split segment empty, which leads straight to the
        // fallback below.
        val gameServerFullName = itemData.gameServerFullName ?: ""
        val shotType = itemData.shotType ?: ""

        val request = CommonRequest<Any>().apply {
            setAction(ArrayMap<String, Any?>().apply {
                put("gameId", gameId)
                put("goodsCatalogueId", itemData.goodsCatalogueId)
            })
        }
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .treeGameProperTiesV2(
                request
            )
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    val markPropertyList = itemData.markPropertyListVOList ?: arrayListOf()
                    // A non-empty evaluateAmount is appended as a "价格" entry of type STRING to the
                    // list taken from itemData. That is the detail's own list, not a copy, unless
                    // the list was null.
                    val maxPriceSet = if (amount.isNotEmpty()) {
                        (markPropertyList as ArrayList).apply {
                            add(EstimateDetailsItemEntity("价格", amount, "STRING"))
                        }
                    } else {
                        markPropertyList
                    }

                    val serverArrays = result as? List<GameServiceTreeEntity>
                    // With limit 3, "A-B-C-D" gives ["A","B","C-D"], so the third-level name keeps
                    // any further hyphens.
                    val serverNames = gameServerFullName.split("-", limit = 3)

                    val serverName1 = serverNames.getOrNull(0)
                    // With no first-level name, no region params are built and the flow continues
                    // without them.
                    if (serverName1.isNullOrEmpty()) {
                        onServerNameMatchFailed(gameId, maxPriceSet, clickLocation)
                        return
                    }

                    val gameServerIds = arrayListOf<Long>()
                    val gameServerNames = arrayListOf<String>()
                    val gameServerSubmit = JSONObject()
                    // matchServerName already runs the fallback on a miss, so returning here only
                    // stops this callback.
                    val matched = matchServerName(serverArrays, serverName1, gameId, maxPriceSet, clickLocation) ?: return
                    gameServerIds.add(matched.id)
                    gameServerNames.add(matched.name)
                    // submitServer maps each matched node's gamePropertyConfigName to its id. If
                    // two levels share a config name, the later id is kept.
                    gameServerSubmit[matched.gamePropertyConfigName] = matched.id

                    val serverName2 = serverNames.getOrNull(1)
                    // Second and third levels are optional. "A" alone yields a one-level match,
                    // and the third level is tried only when a second exists.
                    if (!serverName2.isNullOrEmpty()) {
                        val matched2 = matchServerName(matched.children, serverName2, gameId, maxPriceSet, clickLocation) ?: return
                        gameServerIds.add(matched2.id)
                        gameServerNames.add(matched2.name)
                        gameServerSubmit[matched2.gamePropertyConfigName] = matched2.id

                        val serverName3 = serverNames.getOrNull(2)
                        if (!serverName3.isNullOrEmpty()) {
                            val matched3 = matchServerName(matched2.children, serverName3, gameId, maxPriceSet, clickLocation) ?: return
                            gameServerIds.add(matched3.id)
                            gameServerNames.add(matched3.name)
                            gameServerSubmit[matched3.gamePropertyConfigName] = matched3.id
                        }
                    }

                    // Only these two shot types lead to the release page. Every other value,
                    // including an empty one, leads to the picker.
                    if (setOf("PZDS_OFFICIAL", "THIRD_SHOT").contains(shotType)) {
                        //  官方/第三方截图，带服区参数进入发布页
                        mReleaseGoodsParams["goodsCatalogueId"] = (itemData.goodsCatalogueId ?: 6L).toString()
                        // Ids [12, 34] give "12_34_"; names are joined the same way with a
                        // trailing underscore.
                        mReleaseGoodsParams["gameServerId"] = "${gameServerIds.joinToString("_")}_"
                        mReleaseGoodsParams["gameServerName"] = "${gameServerNames.joinToString("_")}_"
                        mReleaseGoodsParams["submitServer"] = gameServerSubmit.toJSONString()
                        mReleaseGoodsParams["screenshotsKey"] = shotType
                        // Passes isReleased true with loading off, since the dialog is still up
                        // from the first request.
                        getGameInfo(gameId, true, false, maxPriceSet, null, clickLocation, false)
                    } else {
                        //  非截图类型，跳服区选择页
                        mReleaseGoodsParams["submitServer"] = gameServerSubmit.toJSONString()
                        getGameInfo(gameId, false, false, maxPriceSet, null, clickLocation, false)
                    }
                }
            })
    }

    /** 服区逐级匹配：在当前层查找目标服区名称，未找到则走降级分支。 */
    internal fun matchServerName(
        treeArray: List<GameServiceTreeEntity>?,
        targetName: String?,
        gameId: Long,
        markPropertyList: List<EstimateDetailsItemEntity>,
        clickLocation: String?
    ): GameServiceTreeEntity? {
        // Names must be exactly equal and the first match wins. A null tree yields null.
        val matched = treeArray?.firstOrNull { it.name == targetName }
        // The fallback fires here, so callers only return on null and must not call it again.
        if (matched == null) {
            onServerNameMatchFailed(gameId, markPropertyList, clickLocation)
        }
        return matched
    }

    /** 服区名称匹配失败时的降级：不带服区参数直接拉取游戏信息 */
    internal fun onServerNameMatchFailed(
        gameId: Long,
        markPropertyList: List<EstimateDetailsItemEntity>,
        clickLocation: String?,
    ) {
        // Drops values stored for earlier levels or earlier runs. Because isReleased is false, a
        // publishFlowId of 0 then leads to the region picker.
        mReleaseGoodsParams.clear()
        getGameInfo(gameId, false, false, markPropertyList, null, clickLocation, false)
    }


    /**
     * gameId 游戏ID
     * isReleased 是否直接进入发布页
     * checkGameEnable true:只验证游戏是否支持，通过后重新查询估价详情
     * markPropertyList  评估信息列表 (list)
     * id 估价记录ID，checkGameEnable为true时使用
     * clickLocation 点击来源
     */
    fun getGameInfo(
        gameId: Long,
        isReleased: Boolean = false,
        checkGameEnable: Boolean = false,// 只判断游戏是否支持
        markPropertyList: List<EstimateDetailsItemEntity>,
        id: Long? = null,
        clickLocation: String?,
        showLoading: Boolean = true,
    ) {
        // Internal calls pass false because the dialog opened by getValuationRecordDetail is still
        // showing.
        if (showLoading) Loading.showLoading(mContext)
        val params = ArrayMap<String, Any>().apply {
            put("gameId", gameId)
        }
        val request = CommonRequest<Any>().apply {
            setAction(params)
        }
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .allGame(
                request
            )
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    val gameList = result as? List<GameEntity>
                    // In checkGameEnable mode the call only checks that the game is supported,
                    // then restarts at getValuationRecordDetail with the token from PanZhiUtils.
                    // markPropertyList is ignored in this mode.
                    if (checkGameEnable) {
                        if (gameList.isNullOrEmpty()) {
                            Loading.stopLoading()
                            Toaster.showShort("当前游戏暂不支持发布")
                        } else {
                            getValuationRecordDetail(id, PanZhiUtils.getAccountDrToken(), clickLocation, false)
                        }
                        return
                    }
                    if (!gameList.isNullOrEmpty()) {
                        // Only the first returned game is used.
                        val gameEntity = gameList[0]
                        performPublishFlow(isReleased, gameId, gameEntity, markPropertyList, clickLocation)
                        //  通知调用方进入下一步
                        mNextActionLiveData?.value = true
                    } else {
                        // An empty or non-list result ends the chain with the dialog dismissed.
                        Loading.stopLoading()
                    }
                }
            })
    }

    /** 将估价详情列表转换为 key-value Map，作为跳转参数 */
    private fun getMarkPropertyMap(markPropertyList: List<EstimateDetailsItemEntity>): Map<String,Any?> {
        //  campId 转为展示名「营地号」
        return markPropertyList.associate {
            // A null name becomes the key "". associate keeps the last value for duplicate keys,
            // so two entries with the same name leave only the later value.
            val name = it.name ?: ""
            if (name == "campId") "营地号" to it.value else name to it.value
        }
    }

    /**
     * 跳转服区选择页（ServerRegionPicker），用户在此页面手动
     * 选择服务区后进入后续发布流程。
     */
    internal fun openServerRegionPicker(
        gameEntity: GameEntity?,
        markPropertyList: List<EstimateDetailsItemEntity>,
    ) {
        // Passes only submitServer from mReleaseGoodsParams, with fixed jumpType 2 and pushSource
        // MARK_DOCTOR. The params are not cleared here.
        ARouter.getInstance()
            .build("/goods/ServerRegionPicker")
            .withSerializable("gameEntity", gameEntity)
            .withSerializable("markPropertyMap", getMarkPropertyMap(markPropertyList) as Serializable)
            .withString("submitServer", mReleaseGoodsParams["submitServer"] ?: "")
            .withInt("jumpType", 2)
            .withBoolean("isValuationResale", true)
            .withString("pushSource", "MARK_DOCTOR")
            .navigation()
    }

    /**
     * 直接跳转到商品发布页面（ReleaseGoods），并在跳转后清空参数
     * 避免重复使用。
     */
    internal fun openReleaseGoodsPage(
        gameEntity: GameEntity?,
        markPropertyList: List<EstimateDetailsItemEntity>,
    ) {
        // goodsCatalogueId is stored as a string and parsed back here; a missing or non-numeric
        // value becomes 6, and missing strings become "".
        ARouter.getInstance()
            .build("/goods/ReleaseGoods")
            .withSerializable("gameEntity", gameEntity)
            .withSerializable("markPropertyMap", getMarkPropertyMap(markPropertyList) as Serializable)
            .withInt("goodsCatalogueId", mReleaseGoodsParams["goodsCatalogueId"]?.toIntOrNull() ?: 6)
            .withString("gameServerId", mReleaseGoodsParams["gameServerId"] ?: "")
            .withString("gameServerName", mReleaseGoodsParams["gameServerName"] ?: "")
            .withString("submitServer", mReleaseGoodsParams["submitServer"] ?: "")
            .withString("screenshotsKey", mReleaseGoodsParams["screenshotsKey"] ?: "")
            .withBoolean("isValuation", true)
            .withString("pushSource", "MARK_DOCTOR")
            .navigation()
        // Cleared only after navigation(), so every value above is read before it is removed.
        mReleaseGoodsParams.clear()
    }

}
