/*
 * String helpers for building URLs, comparing masked identity numbers and parsing numbers with a
 * zero fallback.
 */
package com.evsatro.core.utils

fun String.ensureSuffix(suffix: String): String {
    return if (this.endsWith(suffix)) {
        this
    } else {
        this + suffix
    }
}

fun String.ensurePrefix(prefix: String): String {
    return if (this.startsWith(prefix)) {
        this
    } else {
        prefix + this
    }
}

fun String?.convertToWebp(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    // Only URLs on the listed media hosts are converted; gifs, webp files and URLs that already
    // carry x-oss-process stay unchanged.
    if ((contains("media1.shopfront.example") ||
                contains("media2.shopfront.example") ||
                contains("media3.shopfront.example") ||
                contains("media1.tableware.example") ||
                contains("media2.tableware.example")
                ) &&
        contains(".gif", ignoreCase = true).not() &&
        contains(".webp", ignoreCase = true).not() &&
        contains("x-oss-process").not()
    ) {
        // Joins with & when a query already exists, otherwise starts one with ?.
        return this + (if (contains("?")) "&" else "?") + "x-oss-process=image/format,webp"
    }
    return this
}

/**
 * 判断身份证号是否相同
 */
fun String?.isSameIdNumber(other: String?): Boolean {
    if (this == null || other == null) {
        return false
    }
    if (this.length != other.length) {
        // 长度不相等
        return false
    }
    if (this.isEmpty()) {
        // 是同一个空字符串
        return false
    }
    // An asterisk in either string matches any character, and letters compare without regard to
    // case, so 1234** matches 123456 and 12x matches 12X.
    for (i in 0 until this.length) {
        if (this[i] == '*' || other[i] == '*') {
            continue
        }
        if (this[i].equals(other[i], true).not()) {
            return false
        }
    }
    return true
}

fun String.appendParams(params: Map<String, Any?>?): String {
    // Values are encoded by toUrlParams, so a map value becomes one nested, encoded parameter.
    if (this.isBlank() || params.isNullOrEmpty()) {
        return this
    }
    return this + (if (this.contains("?")) "&" else "?") + params.toUrlParams()
}

/**
 * String 转 Double
 */
fun String?.toDouble(): Double {
    // Null or unparseable text gives 0.0 instead of throwing, and the converters below follow the
    // same rule.
    return this?.toDoubleOrNull() ?: 0.0
}

/**
 * String 转 Float
 */
fun String?.toFloat(): Float {
    return this?.toFloatOrNull() ?: 0f
}

/**
 * String 转 Long , 防止Int溢出
 */
fun String?.toLong(): Long {
    return this?.toLongOrNull() ?: 0L
}

/**
 * String 转 Int
 */
fun String?.toInt(): Int {
    return this?.toIntOrNull() ?: 0
}
