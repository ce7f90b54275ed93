/*
 * Holds two lazily built Gson instances. A plain one serves fromJson and toJson, and uriGson, set
 * up with a date format, null serialization and the Uri adapters, serves the WithUri pair. Parsing
 * swallows exceptions and returns null, while serialization lets them propagate.
 */
package com.evsatro.core.utils

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtils {

    private val gson by lazy {
        Gson()
    }

    /** uri 序列化/反序列化 */
    val uriGson: Gson by lazy {
        GsonBuilder()
            // 设置日期时间格式，另有2个重载方法
            // 在序列化和反序化时均生效
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            // 序列化值为空的属性
            .serializeNulls()
            // 为某特定对象设置固定的序列化或反序列化方式，自定义序列化和反序列化TypeAdapter只对当前设置的类型有效(例子为UriSerializer和UriDeserializer)
            .registerTypeAdapter(Uri::class.java, UriSerializer())
            .registerTypeAdapter(Uri::class.java, UriDeserializer())
            .create()
    }


    inline fun <reified T> fromJson(json: String?): T? {
        // The anonymous TypeToken captures the full reified type, generic arguments included, at
        // each call site.
        return fromJson(json, object : TypeToken<T>() {}.type)
    }

    fun <T> fromJson(json: String?, type: Type): T? {
        try {
            return gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun toJson(json: Any?): String {
        // Unlike GsonUtils.toJson, a null argument yields the text null rather than an empty
        // string.
        return gson.toJson(json)
    }

    @JvmStatic
    fun toJsonWithUri(obj: Any?): String {
        return uriGson.toJson(obj)
    }

    @JvmStatic
    inline fun <reified T> fromJsonWithUri(json: String?): T? {
        // Null input returns null before the parse, so it is handled apart from parse errors.
        if (json == null) {
            return null
        }
        return try {
            uriGson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
