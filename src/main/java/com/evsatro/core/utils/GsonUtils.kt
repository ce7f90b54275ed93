/*
 * Wraps the two Gson instances held by GsonManager in static helpers that Java callers can also
 * use. Serialization goes through the default or the pretty instance, while every parsing helper
 * uses the default one. The parsers share one pattern: for null or blank input, or for any
 * exception (after printing its stack trace), they return null or an empty collection, so parse
 * errors never reach callers. deepCopy is built on toJson and fromJson, and getGson and
 * getPrettyGson expose the instances for cases the helpers do not cover.
 */
package com.evsatro.core.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson工具类
 * 提供统一的Gson实例化和JSON操作方法
 */
object GsonUtils {

    /**
     * 将对象转换为JSON字符串
     */
    @JvmStatic
    fun toJson(obj: Any?): String {
        // A null object yields an empty string, not the JSON literal null, so passing this output
        // back to fromJson gives null again through the blank check.
        return if (obj == null) "" else GsonManager.defaultGson.toJson(obj)
    }

    /**
     * 将对象转换为格式化的JSON字符串（美化格式）
     */
    @JvmStatic
    fun toPrettyJson(obj: Any?): String {
        return if (obj == null) "" else GsonManager.prettyGson.toJson(obj)
    }

    /**
     * 将JSON字符串转换为指定类型的对象
     */
    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
        return try {
            if (json.isNullOrBlank()) null
            else GsonManager.defaultGson.fromJson(json, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将JSON字符串转换为指定类型的对象（使用Type）
     */
    @JvmStatic
    fun <T> fromJson(json: String?, typeOfT: Type): T? {
        return try {
            if (json.isNullOrBlank()) null
            else GsonManager.defaultGson.fromJson(json, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将JSON字符串转换为List
     */
    @JvmStatic
    fun <T> fromJsonList(json: String?, classOfT: Class<T>): List<T> {
        return try {
            if (json.isNullOrBlank()) emptyList()
            else {
                // Class<T> alone loses the element type to erasure, so the List<T> type is built
                // at run time; without it, elements would not be built as classOfT.
                val type = TypeToken.getParameterized(List::class.java, classOfT).type
                // The elvis covers input that is the JSON literal null, for which Gson returns
                // null instead of a list.
                GsonManager.defaultGson.fromJson<List<T>>(json, type) ?: emptyList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * 将JSON字符串转换为Map
     */
    @JvmStatic
    fun fromJsonMap(json: String?): Map<String, Any> {
        return try {
            if (json.isNullOrBlank()) emptyMap()
            else {
                val type = object : TypeToken<Map<String, Any>>() {}.type
                GsonManager.defaultGson.fromJson<Map<String, Any>>(json, type) ?: emptyMap()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap()
        }
    }

    /**
     * 检查JSON字符串是否有效
     */
    @JvmStatic
    fun isValidJson(json: String?): Boolean {
        return try {
            if (json.isNullOrBlank()) false
            else {
                // The parsed tree is discarded; the result depends only on whether parsing throws.
                JsonParser.parseString(json)
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 深拷贝对象
     */
    @JvmStatic
    fun <T> deepCopy(obj: T?, classOfT: Class<T>): T? {
        return if (obj == null) null
        else {
            try {
                // fromJson already catches its own errors and returns null, so this catch only
                // sees failures thrown while serializing obj.
                fromJson(toJson(obj), classOfT)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 获取默认的Gson实例（用于特殊需求）
     */
    @JvmStatic
    fun getGson(): Gson = GsonManager.defaultGson

    /**
     * 获取美化格式的Gson实例（用于特殊需求）
     */
    @JvmStatic
    fun getPrettyGson(): Gson = GsonManager.prettyGson
}
