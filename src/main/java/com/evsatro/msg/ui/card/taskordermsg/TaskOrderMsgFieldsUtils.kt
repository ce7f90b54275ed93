/*
 * Reads fields out of a task-order message's fastjson content object and turns them into Kotlin
 * values that are never null. The single-value getters return the string, or "" when the object or
 * key is missing. The list getters write the JSON array back out as text and parse it with Gson
 * into typed entity lists, giving an empty list when the array is absent or parsing throws.
 * extractGoodsFields builds on getDisplayDataList to split display items into five goods fields
 * and everything else.
 */
package com.evsatro.msg.ui.card.taskordermsg

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.entity.TaskOrderMsgButtonEntity
import com.evsatro.msg.entity.TaskOrderMsgDisplayDataEntity

/**
 * 任务订单消息内容字段提取工具类
 * 从消息内容 JSON 中获取各个字段
 */
object TaskOrderMsgFieldsUtils {

    /**
     * 商品相关字段名称
     */
    private val GOODS_FIELD_NAMES = setOf("商品封面", "商品副标题", "商品标题", "商品名称", "交易类目")

    /**
     * 获取卡片ID
     */
    fun getCardId(contentJSONObject: JSONObject?): String {
        // The ?: "" covers both a null content object and a missing key, so callers always get a
        // non-null string.
        return contentJSONObject?.getString("cardId") ?: ""
    }

    /**
     * 获取订单ID
     */
    fun getOrderId(contentJSONObject: JSONObject?): String {
        return contentJSONObject?.getString("orderId") ?: ""
    }

    /**
     * 获取订单编号
     */
    fun getOrderNo(contentJSONObject: JSONObject?): String {
        return contentJSONObject?.getString("orderNo") ?: ""
    }

    /**
     * 获取商品编号
     */
    fun getGoodsNo(contentJSONObject: JSONObject?): String {
        return contentJSONObject?.getString("goodsNo") ?: ""
    }

    /**
     * 获取节点ID
     */
    fun getNodeId(contentJSONObject: JSONObject?): String {
        return contentJSONObject?.getString("nodeId") ?: ""
    }

    /**
     * 获取分组ID
     */
    fun getGroupId(contentJSONObject: JSONObject?): String {
        return contentJSONObject?.getString("groupId") ?: ""
    }

    /**
     * 获取标题
     */
    fun getTitle(contentJSONObject: JSONObject?): String {
        return contentJSONObject?.getString("title") ?: ""
    }

    /**
     * 获取富文本内容
     */
    fun getRichText(contentJSONObject: JSONObject?): String {
        return contentJSONObject?.getString("richText") ?: ""
    }

    /**
     * 获取类型
     */
    fun getType(contentJSONObject: JSONObject?): String {
        return contentJSONObject?.getString("type") ?: ""
    }

    /**
     * 获取权限列表
     */
    fun getPermissions(contentJSONObject: JSONObject?): List<String> {
        // Gson parses the array text against a TypeToken, so the generic element type is kept. A
        // missing array and a malformed one both end up as emptyList(), so callers cannot tell
        // them apart.
        return try {
            val json = contentJSONObject?.getJSONArray("permissions")?.toJSONString()
            // An empty array serializes to "[]", which is not empty, so it still goes through Gson
            // and yields an empty list; this check only catches the absent or null case.
            if (!json.isNullOrEmpty()) {
                Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 获取是否折叠
     */
    fun isFold(contentJSONObject: JSONObject?): Boolean {
        // A missing key gives a null Boolean, which maps to false.
        return contentJSONObject?.getBoolean("isFold") ?: false
    }

    /**
     * 获取显示数据列表
     */
    fun getDisplayDataList(contentJSONObject: JSONObject?): List<TaskOrderMsgDisplayDataEntity> {
        // Same parse-or-empty pattern as getPermissions; extractGoodsFields relies on this list.
        return try {
            val json = contentJSONObject?.getJSONArray("displayData")?.toJSONString()
            if (!json.isNullOrEmpty()) {
                Gson().fromJson(json, object : TypeToken<List<TaskOrderMsgDisplayDataEntity>>() {}.type)
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 获取按钮列表
     */
    fun getButtons(contentJSONObject: JSONObject?): List<TaskOrderMsgButtonEntity> {
        return try {
            val json = contentJSONObject?.getJSONArray("buttons")?.toJSONString()
            if (!json.isNullOrEmpty()) {
                Gson().fromJson(json, object : TypeToken<List<TaskOrderMsgButtonEntity>>() {}.type)
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 获取表单字段列表
     */
    fun getFormFields(contentJSONObject: JSONObject?): List<FromEntity> {
        return try {
            // The key read here is "formField", and each element is parsed as FromEntity.
            val json = contentJSONObject?.getJSONArray("formField")?.toJSONString()
            if (!json.isNullOrEmpty()) {
                Gson().fromJson(json, object : TypeToken<List<FromEntity>>() {}.type)
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 商品相关字段的提取结果
     */
    data class GoodsFieldsResult(
        val coverUrl: String? = null,
        val subtitle: String? = null,
        val title: String? = null,
        val goodsName: String? = null,
        val tradeCategory: String? = null,
        val remainingList: List<TaskOrderMsgDisplayDataEntity> = emptyList()
    )

    /**
     * When displayData is absent or unparsable, the result has all five fields null and an empty
     * remainingList.
     */
    fun extractGoodsFields(contentJSONObject: JSONObject?): GoodsFieldsResult {
        val dataList = getDisplayDataList(contentJSONObject)
        return extractGoodsFieldsFromList(dataList)
    }

    /**
     * 从 displayData 列表中提取商品相关字段
     */
    private fun extractGoodsFieldsFromList(dataList: List<TaskOrderMsgDisplayDataEntity>): GoodsFieldsResult {
        // Each slot starts as null, so a goods entry missing from the list stays null in the
        // result.
        var coverUrl: String? = null
        var subtitle: String? = null
        var title: String? = null
        var goodsName: String? = null
        var tradeCategory: String? = null

        // A repeated name overwrites the earlier one, so the last item wins. For example, two
        // "商品标题" items with values "A" then "B" give title "B". Names that match no branch are
        // skipped.
        for (item in dataList) {
            // The cover is read from item.data, while the other four goods fields are read from
            // item.value.
            when (item.name) {
                "商品封面" -> coverUrl = item.data  // 存储在 data 字段中
                "商品副标题" -> subtitle = item.value
                "商品标题" -> title = item.value
                "商品名称" -> goodsName = item.value
                "交易类目" -> tradeCategory = item.value
            }
        }

        // 提取剩余字段（排除商品相关字段）
        val remainingList = dataList.filter { it.name !in GOODS_FIELD_NAMES }

        // remainingList keeps the original order and drops every item whose name is in
        // GOODS_FIELD_NAMES, duplicates included. For example, names [商品标题, X, 商品封面] leave only
        // [X]. That set must name the same five labels the when branches match.
        return GoodsFieldsResult(
            coverUrl = coverUrl,
            subtitle = subtitle,
            title = title,
            goodsName = goodsName,
            tradeCategory = tradeCategory,
            remainingList = remainingList
        )
    }
}
