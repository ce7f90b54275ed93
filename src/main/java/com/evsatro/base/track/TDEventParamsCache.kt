/*
 * Shares a process-wide map of cached event parameters by key. Clearing stores null, so the key
 * stays in the map.
 */
package com.evsatro.base.track

import androidx.collection.ArrayMap
import org.json.JSONObject

object TDEventParamsCache {
    const val KEY_BARGAIN_PRICE_CREATE = "bargain_price_create"
    const val KEY_CONSULT_RECYCLE = "consult_recycle"

    @JvmStatic
    val paramsCacheMap: ArrayMap<String, JSONObject?> = ArrayMap()

    @JvmStatic
    fun clearKeyCache(key: String) {
        paramsCacheMap[key] = null
    }
}
