/*
 * Keeps process-wide tracking state for a customer-service consultation.
 * reportConsultServiceGameEvent builds a click event from goods and game data, reports it through
 * TDHelper and saves its JSON. Later, actuallyConsultEvent adds the chat ids to that same object,
 * reports it as the actual-consultation event and clears it. If nothing was saved before that
 * call, nothing is reported. The saved event is also cleared by deleteEvent, or by ON_DESTROY once
 * bindEventToLifecycle has been called.
 */
package com.evsatro.base.track

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evsatro.base.common.GameEntity
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.utils.JsonUtils
import com.evsatro.core.utils.PLog
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

/**
 * 咨询客服游戏相关事件埋点工具类
 */
object ConsultServiceEventUtils {
    /**
     * Set to 2 when the H5 JSON has serviceId; otherwise it takes the goods' consultLabel, which
     * may be null.
     */
    private var actuallyConsultLabel : Int? = null

    /**
     * Callers outside can read this, but only this object replaces it. The saved object is later
     * changed in place by actuallyConsultEvent.
     */
    var actuallyConsultParams: JSONObject? = null
        private set

    @JvmStatic
    fun deleteEvent() {
        actuallyConsultParams = null
    }

    fun onJsJumpToService(h5Json: String?) {
        try {
            // Null or empty input returns without touching the label. Invalid JSON throws into the
            // catch, which also leaves the label unchanged.
            if (h5Json.isNullOrEmpty()) return
            val h5 = JSONObject(h5Json!!)
            if (h5.has("serviceId")) {
                actuallyConsultLabel = 2
            }else{
                // Parses the same string again as a GoodsDetailsEntity, using
                // GoodsDetailsTypeToken to supply the target type.
                val goodsDetailsEntity =
                    JsonUtils.fromJson<GoodsDetailsEntity>(h5Json, GoodsDetailsTypeToken().type)
                actuallyConsultLabel = goodsDetailsEntity?.consultLabel
            }
        } catch (e: Exception) {
            PLog.e("TDHelper", "onJsJumpToService", e)
        }
    }

    /**
     * 咨询客服
     */
    @JvmStatic
    fun reportConsultServiceGameEvent(
        goodsDetailsEntity: GoodsDetailsEntity?,
        gameEntity: GameEntity?,
        clickLocation: String,
    ) {
        try {
            val event = ConsultServiceGameEvent(clickLocation)
            // consultLabel 3 selects the seller text; any other value, null included, selects the
            // customer-service text.
            event.serviceType = if (goodsDetailsEntity?.consultLabel == 3) "卖家咨询" else "客服咨询"
            event.consultType = "代售咨询"
            event.goodsCatalogueId = goodsDetailsEntity?.goodsCatalogueId
            event.goodsCatalogueName = goodsDetailsEntity?.goodsCatalogueIdName
            event.subGoodsCatalogueName = goodsDetailsEntity?.goodsSubCatalogueName
            event.tagList = goodsDetailsEntity.tagList()
            event.isBargainPrice = goodsDetailsEntity?.isBargain
            // let runs even when the entity is null, because it is not called with ?. so a missing
            // entity or an id of "0" gives false, while an id such as "12" gives true.
            event.isTrueGoods = goodsDetailsEntity?.publishFlowId.let { it != null && it != "0" }
            event.isRealName = goodsDetailsEntity?.single4Name
            event.compensationType = goodsDetailsEntity?.detailsSingle5Name
            // Values from gameEntity take precedence over the goods entity's own game fields.
            event.gameId =
                gameEntity?.id ?: goodsDetailsEntity?.gameId
            event.gameName = gameEntity?.name ?: goodsDetailsEntity?.gameName
            ?: goodsDetailsEntity?.gameIdName
            event.goodsNo = goodsDetailsEntity?.goodsNo
            event.goodsPrice = goodsDetailsEntity?.price
            actuallyConsultLabel = goodsDetailsEntity?.consultLabel

            // 保存点击咨询客服事件，待用于事件-实际咨询
            val eventJson = event.toTrackJSONObject()
            // The event is saved before it is reported, so it stays available even if the TDHelper
            // call throws.
            saveActuallyConsultEvent(eventJson)

            // 上报点击咨询客服事件
            TDHelper.consultServiceGameEvent(eventJson)
        } catch (e: Exception) {
            PLog.e("TDHelper", "reportConsultServiceGameEvent", e)
        }
    }

    /**
     * 保存点击咨询客服事件
     *
     * 用于事件-实际咨询，打点需要依赖点击咨询客服事件相关字段
     */
    fun saveActuallyConsultEvent(property: JSONObject) {
        try {
            PLog.debugLog("TDHelper", "saveActuallyConsultEvent, property: $property")
            actuallyConsultParams = property
        } catch (e: Exception) {
            PLog.e("TDHelper", "saveActuallyConsultEvent", e)
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun actuallyConsultEvent(groupId: String?, talkId: String?, staffId: String?) {
        // put changes the saved object in place, and null ids become empty strings. If a put
        // throws, the exception leaves the method before the clear below runs.
        actuallyConsultParams?.let { params ->
            // 用户分配的群聊id
            params.put("group_id", groupId ?: "")
            // 用户id
            params.put("talk_uid", talkId ?: "")
            // 用户分配的客服id
            params.put("staff_id", staffId ?: "")
            TDHelper.actuallyConsultEvent(params)
        }
        // This clears the params whether or not anything was reported, so a second call does
        // nothing until the next click event is saved.
        actuallyConsultParams = null
    }

    /**
     * 绑定客服页面生命周期
     */
    @JvmStatic
    fun bindEventToLifecycle(lifecycleOwner: LifecycleOwner?) {
        // A null owner adds no observer. Every call adds a new observer, and the code never
        // removes it.
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    deleteEvent()
                }
            }
        })
    }
}
