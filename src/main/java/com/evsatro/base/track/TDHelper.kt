/*
 * Builds analytics events as JSON objects and writes them to the log. Every event goes through the
 * track(String, JSONObject) method, which adds the event name, the stored distinct id, the account
 * id set by login or logout, and the time. The other methods only fix an event name and fill or
 * pass on its properties. The distinct id and the account id live in the "td_helper" SPUtils
 * store, so both survive a restart.
 */
package com.evsatro.base.track

import android.content.Intent
import com.evsatro.base.common.GameEntity
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.SPUtils
import org.json.JSONObject
import java.util.UUID

/**
 * The app's analytics events: each event has a name and its properties, and carries the device's
 * distinct id and, while a user is logged in, the user's account id. The analytics SDK the events
 * were sent to is not in the app, so an event goes to the log (tag TDHelper).
 */
object TDHelper {

    private const val TAG = "TDHelper"
    private const val STORE = "td_helper"
    private const val KEY_DISTINCT_ID = "distinct_id"
    private const val KEY_ACCOUNT_ID = "account_id"

    /** The device's id for analytics, made once and kept. */
    @JvmStatic
    fun getDistinctId(): String? {
        val store = SPUtils.getInstance(STORE)
        // An empty value means no id has been made yet, so the first call creates and stores a
        // UUID and every later call returns that stored one.
        var id = store.getString(KEY_DISTINCT_ID, "")
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            store.put(KEY_DISTINCT_ID, id)
        }
        return id
    }

    /** Later events carry this account. */
    @JvmStatic
    fun login(accountId: String?) {
        // A null account is stored as an empty string, which has the same effect as logout.
        SPUtils.getInstance(STORE).put(KEY_ACCOUNT_ID, accountId ?: "")
    }

    /** Later events carry no account. */
    @JvmStatic
    fun logout() {
        SPUtils.getInstance(STORE).put(KEY_ACCOUNT_ID, "")
    }

    @JvmStatic
    fun track(eventName: String, properties: JSONObject?) {
        // A null properties object becomes an empty one, and a logged-out user gives an empty
        // account_id. The time is in milliseconds since the epoch.
        val event = JSONObject()
            .put("event", eventName)
            .put("distinct_id", getDistinctId())
            .put("account_id", SPUtils.getInstance(STORE).getString(KEY_ACCOUNT_ID, ""))
            .put("time", System.currentTimeMillis())
            .put("properties", properties ?: JSONObject())
        // The log line is the event's only output.
        MLog.i(TAG, event.toString())
    }

    /** An event whose properties [block] fills. */
    @JvmStatic
    fun track(eventName: String, block: (JSONObject) -> Unit) {
        val properties = JSONObject()
        // The block fills a fresh object before it is tracked, so the callers' puts land in the
        // event's properties.
        block(properties)
        track(eventName, properties)
    }

    /** An event a page sends: {"eventName": ..., "properties": {...}}. */
    @JvmStatic
    fun onJsThinkDataTrack(json: String?) {
        // A null or empty payload is dropped without a log line.
        if (json.isNullOrEmpty()) return
        try {
            val data = JSONObject(json)
            val eventName = data.optString("eventName")
            // optString returns "" when eventName is absent, so such a payload is dropped. If
            // properties is missing, optJSONObject gives null and track sends {}. For example,
            // {"eventName":"buy_game"} becomes a buy_game event with empty properties.
            if (eventName.isNotEmpty()) {
                track(eventName, data.optJSONObject("properties"))
            }
        } catch (e: Exception) {
            // Malformed JSON is logged with the raw payload instead of being thrown to the page.
            MLog.e(TAG, "onJsThinkDataTrack: $json")
        }
    }

    @JvmStatic
    fun handleLaunchIntent(intent: Intent?) {
        // A launch with no data URI, or a null intent, records nothing.
        val link = intent?.dataString ?: return
        track("app_launch") { it.put("deeplink", link) }
    }

    @JvmStatic
    fun appInstallEvent(channelCode: String?) = track("app_install") { it.put("channel_code", channelCode ?: "") }

    @JvmStatic
    fun enterHomeEvent() = track("enter_homepage", null)

    @JvmStatic
    fun enterChooseGameEvent(jumpFrom: String?) = track("enter_choose_game") { it.put("jump_from", jumpFrom ?: "") }

    @JvmStatic
    fun chooseGameEvent(jumpFrom: String?, gameId: Long, gameName: String?) = track("choose_game") {
        it.put("jump_from", jumpFrom ?: "")
        it.put("game_id", gameId)
        it.put("game_name", gameName ?: "")
    }

    @JvmStatic
    fun reportGoodsSendEvent(game: GameEntity?, goodsNo: String?) = track("goods_send") {
        // With no game, game_id is 0 and game_name is empty, so both keys are still sent.
        it.put("game_id", game?.id ?: 0L)
        it.put("game_name", game?.name ?: "")
        it.put("goods_no", goodsNo ?: "")
    }

    /**
     * This method and those after it pass the caller's properties on unchanged under a fixed event
     * name; a null argument becomes {}.
     */
    @JvmStatic
    fun onClickEvent(properties: JSONObject?) = track("click", properties)

    @JvmStatic
    fun onButtonClickEvent(properties: JSONObject?) = track("button_click", properties)

    @JvmStatic
    fun popShowEvent(properties: JSONObject?) = track("pop_show", properties)

    @JvmStatic
    fun onPopClickEvent(properties: JSONObject?) = track("pop_click", properties)

    @JvmStatic
    fun onBannerShow(properties: JSONObject?) = track("banner_show", properties)

    @JvmStatic
    fun onBannerClickEvent(properties: JSONObject?) = track("banner_click", properties)

    @JvmStatic
    fun onSearchGoodsClickEvent(properties: JSONObject?) = track("search_goods_click", properties)

    @JvmStatic
    fun onMessageCardEvent(properties: JSONObject?) = track("message_card", properties)

    @JvmStatic
    fun onSendMessageEvent(properties: JSONObject?) = track("send_message", properties)

    @JvmStatic
    fun onConsultRecycleEvent(properties: JSONObject?) = track("consult_recycle", properties)

    @JvmStatic
    fun consultServiceGameEvent(properties: JSONObject?) = track("consult_service_game", properties)

    @JvmStatic
    fun actuallyConsultEvent(properties: JSONObject?) = track("actually_consult", properties)

    @JvmStatic
    fun buyGameEvent(properties: JSONObject?) = track("buy_game", properties)

    @JvmStatic
    fun onBargainBackEvent(properties: JSONObject?) = track("bargain_back", properties)

    @JvmStatic
    fun onGetBargainEvent(properties: JSONObject?) = track("get_bargain", properties)

    @JvmStatic
    fun onGetBargainBackEvent(properties: JSONObject?) = track("get_bargain_back", properties)

    @JvmStatic
    fun onBargainPriceCreateEvent(properties: JSONObject?) = track("bargain_price_create", properties)

    @JvmStatic
    fun onBargainPriceEvent(properties: JSONObject?) = track("bargain_price", properties)
}
