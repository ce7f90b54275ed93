/*
 * Converts maps to URL query strings and parses query strings back into maps, using UTF-8
 * percent-encoding for values and decoding for both keys and values.
 */
package com.evsatro.core.utils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

fun Map<*, *>.toUrlParams(): String {
    return this.entries.joinToString("&") {
        // A nested map value such as b={c=1} is flattened first and then encoded as one value,
        // giving b=c%3D1.
        val value = if (it.value is Map<*, *>) {
            (it.value as Map<*, *>).toUrlParams()
        } else {
            it.value.toString()
        }
        "${it.key}=${URLEncoder.encode(value, "UTF-8")}"
    }
}

@Throws(UnsupportedEncodingException::class)
fun String.extractParamsAsMap(): Map<String, String> {
    val index = this.indexOf("?")
    if (index == -1 || index == this.length - 1) {
        return emptyMap()
    }
    val subContent = this.substring(index + 1)
    val result = mutableMapOf<String, String>()
    if (subContent.isNotEmpty()) {
        val pairs = subContent.split("&")
        for (pair in pairs) {
            val idx = pair.indexOf("=")
            // Pairs without '=' or with an empty key are skipped, and a repeated key keeps its
            // last value.
            if (idx > 0) {
                val key = URLDecoder.decode(pair.substring(0, idx), "UTF-8")
                val value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
                result[key] = value
            }
        }
    }
    return result
}
