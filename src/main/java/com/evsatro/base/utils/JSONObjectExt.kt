/*
 * Null-tolerant org.json helpers; merge copies this and then other into a new object, so other
 * wins on shared keys.
 */
package com.evsatro.base.utils

import org.json.JSONException
import org.json.JSONObject

/**
 * Example: {a:1,b:2} merged with {b:3} gives {a:1,b:3}; two nulls give {}.
 */
fun JSONObject?.merge(other: JSONObject?): JSONObject {
    val result = JSONObject()
    // 完整拷贝 this
    this?.copyTo(result)
    // 再拷贝 other（覆盖同名字段）
    other?.copyTo(result)
    return result
}

fun JSONObject?.copyTo(dest: JSONObject) {
    this?.keys()?.forEach { key ->
        try {
            // A failing key is skipped and the rest are still copied.
            dest.put(key, this.opt(key))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
