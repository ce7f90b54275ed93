/*
 * Splits a React route path into a module and a page, and reads its query string into a Map or a
 * Bundle. parseReactRoute cuts off the query, trims leading slashes and splits at the last slash;
 * it returns null for empty input or on any exception. Both extract functions share the same
 * rules: pairs are split on '&', pairs with no key before '=' are skipped, and keys and values are
 * URL-decoded as UTF-8. Later duplicate keys replace earlier ones.
 */
package com.evsatro.react.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evsatro.core.utils.PLog
import com.evsatro.react.entity.ReactRoute
import java.io.UnsupportedEncodingException

/**
 * 路由解析工具类
 */
object RouteParser {

    private const val TAG = "RouteParser"

    // 路由前缀常量
    const val PREFIX_RN = "rn"
    const val PREFIX_NATIVE = "native"
    const val PREFIX_H5 = "h5"

    /**
     * 解析React路由，返回模块名称和页面路由
     *
     * @param path 路由路径，可以包含查询参数，如 "/market/cart?productId=123&skuId=456"
     * @return 解析结果，包含module和page信息，解析失败返回null
     */
    fun parseReactRoute(path: String?): ReactRoute? {
        if (path.isNullOrEmpty()) {
            PLog.w(TAG, "parseReactRoute, path is null or empty")
            return null
        }

        // Any exception is logged and turned into null, so callers only need a null check.
        return try {
            // 移除查询参数和开头的斜杠
            val cleanPathname = extractPathFromRoute(path)

            // 解析模块名和页面路由
            val (module, page) = parseModuleAndPage(cleanPathname)

            ReactRoute(module, page)
        } catch (e: Exception) {
            PLog.e(TAG, "Failed to parse route: $path")
            e.printStackTrace()
            null
        }
    }

    /**
     * 从路由路径中提取纯路径部分
     * 例如: "/market/cart?productId=123" -> "market/cart"
     */
    private fun extractPathFromRoute(routeString: String): String {
        // If '?' is at index 0 or missing, the whole string is kept. For example,
        // '/market/cart?x=1' becomes '/market/cart' and then 'market/cart'.
        val cleanRoute = routeString.take(routeString.indexOf("?").takeIf { it > 0 } ?: routeString.length)
        return cleanRoute.trimStart('/')
    }

    /**
     * 解析模块名和页面路径
     * 例如: "market/cart" -> Pair("market", "cart")
     * 例如: "market/product/detail" -> Pair("market/product", "detail")
     */
    private fun parseModuleAndPage(path: String): Pair<String, String> {
        val lastSlashIndex = path.lastIndexOf("/")
        // Leading slashes are already trimmed, so this test only asks whether a slash exists. For
        // example, 'market' gives ('market', ''), and 'market/' gives ('market', '').
        return if (lastSlashIndex > 0) {
            // 包含斜杠，分割为模块和页面路由
            val module = path.substring(0, lastSlashIndex)
            val pageRoute = path.substring(lastSlashIndex + 1)
            Pair(module, pageRoute)
        } else {
            // 不包含斜杠，整个path作为模块名，页面路由为空
            Pair(path, "")
        }
    }

    /**
     * 从URL中提取查询参数
     *
     * 将URL中的查询参数部分解析为Map对象
     * 支持0和多个参数的情况
     *
     * 示例:
     * - "rn://market/home?key1=value1&key2=value2" -> {"key1": "value1", "key2": "value2"}
     * - "/market/cart?params=territory_zone:id:1&spm=home" -> {"params": "territory_zone:id:1", "spm": "home"}
     * - "/market/home" -> {} (空Map)
     *
     * @param url 包含查询参数的URL字符串
     * @return 包含所有查询参数的Map，无参数时返回空Map
     */
    @Throws(UnsupportedEncodingException::class)
    fun extractParamsAsMap(url: String): Map<String, String> {
        val queryIndex = url.indexOf("?")
        // For example, '/a?' returns empty because nothing follows the '?'.
        if (queryIndex == -1 || queryIndex == url.length - 1) {
            // 没有查询参数或?在最后一位
            return emptyMap()
        }

        // 提取?后面的查询参数部分
        val queryString = url.substring(queryIndex + 1)
        if (queryString.isEmpty()) {
            return emptyMap()
        }

        // 解析查询参数
        val params = queryString.split("&")
            .mapNotNull { param ->
                val equalIndex = param.indexOf("=")
                // '=v' (index 0) and 'flag' (-1) are skipped, while 'a=' keeps key a with a
                // zero-length value.
                if (equalIndex <= 0) {
                    // 跳过无效参数（如单独的key或空字符串）
                    null
                } else {
                    // Only the first '=' splits, so 'params=a=b' yields the value 'a=b'. Decoding
                    // turns '+' into a space and throws on malformed percent escapes.
                    val key = java.net.URLDecoder.decode(param.substring(0, equalIndex), "UTF-8")
                    val value = java.net.URLDecoder.decode(param.substring(equalIndex + 1), "UTF-8")
                    key to value
                }
            }
            .toMap()

        return params
    }

    /**
     * 从URL中提取查询参数，存入Bundle
     */
    fun extractParamsAsBundle(url: String): Bundle {
        val queryIndex = url.indexOf("?")
        if (queryIndex == -1 || queryIndex == url.length - 1) {
            return bundleOf()
        }

        // 提取?后面的查询参数部分
        val queryString = url.substring(queryIndex + 1)
        if (queryString.isEmpty()) {
            return bundleOf()
        }

        // 解析查询参数
        return Bundle().apply {
            queryString.split("&")
                .forEach { param ->
                    val equalIndex = param.indexOf("=")
                    // Same rules as extractParamsAsMap, and putString makes later duplicate keys
                    // overwrite earlier ones.
                    if (equalIndex > 0) {
                        val key = java.net.URLDecoder.decode(param.substring(0, equalIndex), "UTF-8")
                        val value = java.net.URLDecoder.decode(param.substring(equalIndex + 1), "UTF-8")
                        putString(key, value)
                    }
                }
        }
    }
}
