/*
 * Remembers which screen led the user to the goods list tab and reports a goods_list tracking
 * event with that location and the bound game. onMainTabClick arms a shared flag and sets the
 * location. reportGoodsListEvent disarms the flag and sends at most one event per arming.
 * consumeGoodListClickLocation hands the location to a caller once.
 */
package com.evsatro.base.track

import com.google.gson.reflect.TypeToken
import com.evsatro.base.common.GameEntity
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.JsonUtils
import com.evsatro.core.utils.PLog

object GoodsListEventUtils {
    const val FROM_HOME_TAB = "首页tab"
    const val FROM_MSG_TAB = "消息"
    const val FROM_MINE_TAB = "我的tab"
    const val FROM_HOME_GAME_ICON = "首页游戏icon"
    const val FROM_CHOOSE_GAME_PAGE = "选择游戏页"
    const val FROM_GAME_DECORATION_PAGE = "游戏装修页"
    const val FROM_HOME_ACTIVITY = "首页活动"
    const val FROM_HOME_ACTIVITY_DIALOG = "首页活动弹窗"
    const val FROM_HOME_BANNER = "首页banner"
    const val FROM_HOME_SEARCH = "首页搜索页"
    const val FROM_HOME_SEARCH_BUTTON = "首页搜索按钮"
    const val FROM_TRADE_DETAIL_GAME_PAGE = "成交数据游戏页"

    private var needReport = false

    @JvmStatic
    var goodListClickLocation: String? = null

    @JvmStatic
    fun consumeGoodListClickLocation(consumer: (String) -> Unit) {
        goodListClickLocation?.let(consumer)
        goodListClickLocation = null
    }

    @JvmStatic
    fun onMainTabClick(index: Int, old: Int, fromUser: Boolean) {
        // Only a user-initiated switch to tab index 1 arms reporting. An old index of 3 maps to
        // the message tab, 4 to the mine tab and any other value to home.
        if (index == 1 && fromUser) {
            needReport = true
            goodListClickLocation = when (old) {
                3 -> FROM_MSG_TAB
                4 -> FROM_MINE_TAB
                else -> FROM_HOME_TAB
            }
        } else {
            needReport = false
        }
    }

    @JvmStatic
    fun reportGoodsListEvent() {
        // apply runs on the value read before the reset, so this yields the old flag and leaves it
        // false. A flag armed once is reported once.
        if (!needReport.apply { needReport = false }) {
            return
        }
        try {
            val json = PanZhiUtils.getBindingGame()
            PLog.debugLog("TDHelper") { "reportGoodsListEvent, bindingGame: $json" }
            if (json == null) {
                return
            }

            val parsedGame = JsonUtils.fromJson<GameEntity>(
                json.toJSONString(),
                object : TypeToken<GameEntity>() {}.type,
            ) ?: return

            TDHelper.track("goods_list") {
                it.put("click_location", goodListClickLocation)
                it.put("goods_catalogue_id", "6")
                it.put("game_id", parsedGame.id)
                it.put("game_name", parsedGame.name)
            }
        } catch (e: Throwable) {
            PLog.e("ExceptionHandler", "runSafely", e)
        }
    }
}
