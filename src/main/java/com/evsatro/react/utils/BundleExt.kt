/*
 * Reads a numeric Bundle value whose stored type may differ from the one wanted. It converts Long,
 * Int, Double or numeric String values and returns defaultValue for a missing key, any other type
 * or an unparsable string.
 */
package com.evsatro.react.utils

import android.os.Bundle

fun Bundle.getSafelyLong(key: String, defaultValue: Long = 0L): Long {
    return if (containsKey(key)) {
        // The boxed value's runtime type picks the typed getter, and a key holding null matches no
        // type, giving defaultValue; a Double is truncated, so 3.9 gives 3.
        when (get(key)) {
            is Long -> return getLong(key, defaultValue)
            is Int -> return getInt(key).toLong()
            is Double -> return getDouble(key).toLong()
            is String -> getString(key)?.toLongOrNull()?.let {
                return it
            } ?: defaultValue
            else -> return defaultValue
        }
    } else {
        defaultValue
    }
}

fun Bundle.getSafelyInt(key: String, defaultValue: Int = 0): Int {
    return if (containsKey(key)) {
        when (get(key)) {
            is Int -> return getInt(key, defaultValue)
            is Long -> return getLong(key).toInt()
            is Double -> return getDouble(key).toInt()
            is String -> getString(key)?.toIntOrNull()?.let {
                return it
            } ?: defaultValue
            else -> return defaultValue
        }
    } else {
        defaultValue
    }
}
