/*
 * Tracks item ids marked grey for a limited time by keeping an id-to-date map as Gson JSON under
 * one key in the default SPUtils store. Every public read goes through getAndCleanGrayedMap, which
 * drops entries whose date is three or more days before today. It writes the pruned map back, so
 * expired ids disappear lazily.
 */
package com.evsatro.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evsatro.core.utils.SPUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SimpleGrayManager {

    private const val KEY = "grayed_items"

    /**
     * 保存点击记录
     */
    fun saveClick(itemId: String, grayTime: String) {
        val map = getAndCleanGrayedMap()
        // grayTime is stored as given. It must be in yyyy-MM-dd form, otherwise isWithinThreeDays
        // rejects it and the entry is dropped on the next read.
        map[itemId] = grayTime
        saveGrayedMap(map)
    }

    /**
     * 判断是否应该灰色显示
     */
    fun shouldGray(itemId: String): Boolean {
        val map = getAndCleanGrayedMap()
        val clickDate = map[itemId] ?: return false
        return isWithinThreeDays(clickDate)
    }

    /**
     * 获取用于H5的数据
     */
    fun getDataForH5(): String {
        val map = getAndCleanGrayedMap()
        return Gson().toJson(map)
    }

    /**
     * 清理过期数据（超过3天的记录）
     */
    fun clearExpiredData() {
        val map = getGrayedMap()
        val validMap = map.filterValues { isWithinThreeDays(it) }
        saveGrayedMap(HashMap(validMap))
    }

    // ==================== 私有方法 ====================

    /**
     * 获取灰色记录，并自动删除过期数据
     */
    private fun getAndCleanGrayedMap(): HashMap<String, String> {
        val map = getGrayedMap()
        val validMap = map.filterValues { isWithinThreeDays(it) }
        // The map is written back only when something was dropped, so plain reads usually do not
        // touch storage.
        if (validMap.size < map.size) {
            saveGrayedMap(HashMap(validMap))
        }
        return HashMap(validMap)
    }

    /**
     * 获取原始记录
     */
    private fun getGrayedMap(): HashMap<String, String> {
        val json = SPUtils.getInstance().getString(KEY, "{}")
        return try {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            HashMap()
        }
    }

    /**
     * 保存记录
     */
    private fun saveGrayedMap(map: HashMap<String, String>) {
        SPUtils.getInstance().put(KEY, Gson().toJson(map))
    }

    /**
     * 获取今天日期字符串
     */
    private fun getTodayDate(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    }

    /**
     * 判断日期是否在三天内
     */
    private fun isWithinThreeDays(dateStr: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val clickDate = sdf.parse(dateStr) ?: return false
            val todayDate = sdf.parse(getTodayDate()) ?: return false

            // Both dates parse to midnight, so diff is a count of whole days. A click 2 days ago
            // gives 2 and stays grey, while 3 days ago gives 3 and does not. A future date gives a
            // negative count and also counts as grey.
            val diff = todayDate.time - clickDate.time
            val diffDays = diff / (24 * 60 * 60 * 1000)
            diffDays < 3  // 小于3天才显示灰色
        } catch (e: Exception) {
            false
        }
    }
}
