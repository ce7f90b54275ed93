/*
 * Converts React Native bridge maps and arrays into plain Kotlin collections and Android Bundles.
 * It walks each entry by its ReadableType and recurses into nested maps and arrays. Every bridge
 * number arrives as a Double, and toOptimalNumber narrows it to an Int or Long or keeps it as a
 * Double. toSafelyBundleWithType can instead force int, long, float or double per key, using a
 * second map of type names. Arrays are first turned into lists by toSafelyList, and then
 * putToBundle picks one Bundle array type from the first element.
 */
package com.evsatro.react.utils

import android.os.Bundle
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import java.io.Serializable

/**
 * Double 转为最合适的 Number
 */
private fun Double.toOptimalNumber(): Number {
    // Whole-number check: 3.0 truncates to 3 and compares equal, so it narrows, while 3.5
    // truncates to 3, compares unequal and stays a Double.
    val longValue = toLong()
    return if (this == longValue.toDouble()) {
        when {
            // For example, 42.0 becomes Int 42 and 3e9 becomes Long 3000000000.
            longValue in Int.MIN_VALUE..Int.MAX_VALUE -> longValue.toInt()
            else -> longValue
        }
    } else {
        this
    }
}

/**
 * ReadableMap转HashMap
 */
fun ReadableMap?.toSafelyMap(): HashMap<String, Any?> {
    // A null receiver gives a new empty map rather than null.
    this ?: return hashMapOf()
    return hashMapOf<String, Any?>().apply {
        // Each value is read back from the receiver by key, and the when covers every
        // ReadableType, so every key gets exactly one entry.
        this@toSafelyMap.entryIterator.forEach {
            val key = it.key
            when (getType(key)) {
                ReadableType.Number -> {
                    this[key] = getDouble(key).toOptimalNumber()
                }

                ReadableType.String -> {
                    this[key] = getString(key) ?: ""
                }

                ReadableType.Boolean -> {
                    this[key] = getBoolean(key)
                }

                ReadableType.Map -> {
                    // Nested maps convert recursively, and a null nested map becomes a read-only
                    // empty map instead of a HashMap.
                    this[key] = getMap(key)?.toSafelyMap() ?: emptyMap<String, Any>()
                }

                ReadableType.Array -> {
                    this[key] = getArray(key)?.toSafelyList() ?: emptyList<Any>()
                }

                // Null entries keep their key with a null value, so containsKey still reports
                // them.
                ReadableType.Null -> {
                    this[key] = null
                }
            }
        }
    }
}

/**
 * ReadableArray转ArrayList
 */
fun ReadableArray.toSafelyList(): ArrayList<Any?> {
    // Mirrors toSafelyMap index by index, so element order and null elements are kept.
    val resultList = arrayListOf<Any?>()
    for (index in 0 until size()) {
        when (getType(index)) {
            ReadableType.Number -> {
                resultList.add(getDouble(index).toOptimalNumber())
            }

            ReadableType.String -> {
                resultList.add(getString(index) ?: "")
            }

            ReadableType.Boolean -> {
                resultList.add(getBoolean(index))
            }

            ReadableType.Map -> {
                resultList.add(getMap(index)?.toSafelyMap() ?: emptyMap<String, Any>())
            }

            ReadableType.Array -> {
                resultList.add(getArray(index)?.toSafelyList() ?: emptyList<Any>())
            }

            ReadableType.Null -> {
                resultList.add(null)
            }
        }
    }
    return resultList
}

/**
 * 安全地将整数列表放入 Bundle
 */
private fun ArrayList<*>.toIntegerBundle(bundle: Bundle, key: String) {
    // 检查是否存在超出 Int 范围的值
    val needsLongArray = any { number ->
        val longValue = (number as? Number)?.toLong() ?: 0L
        // Elements that are not numbers count as 0L here, so they never force the Long path.
        longValue !in Int.MIN_VALUE..Int.MAX_VALUE
    }
    // For example, [1, 2] stays an Integer list, while [1, 3000000000] becomes a LongArray.
    if (!needsLongArray) {
        // 都在 Int 范围内，存为 Integer 列表
        val intList = arrayListOf<Int>()
        // Elements that are not numbers are written as 0.
        forEach { number ->
            intList.add((number as? Number)?.toInt()?:0)
        }
        bundle.putIntegerArrayList(key, intList)
    } else {
        // 存在超出 Int 范围的值，存为 Long 数组
        val longArray = LongArray(size) { index ->
            (get(index) as? Number)?.toLong()?:0
        }
        bundle.putLongArray(key, longArray)
    }
}

/**
 * 将数组添加到 Bundle 中
 */
private fun putToBundle(list: ArrayList<Any?>, bundle: Bundle, key: String) {
    // 如果列表为空，直接存入空的 ArrayList<String>
    if (list.isEmpty()) {
        // An empty array is still stored, as an empty String list, so the key exists in the
        // Bundle.
        bundle.putStringArrayList(key, arrayListOf<String>())
        return
    }
    // 根据第一个元素的类型来决定数组类型
    when (list.firstOrNull()) {
        is String -> bundle.putStringArrayList(key, list as ArrayList<String>)
        is Int, is Long -> if (list.any { it is Double || it is Float }) {
            // Ints mixed with Doubles, such as [1, 2.5] from toSafelyList, are all widened to a
            // DoubleArray.
            bundle.putDoubleArray(key, DoubleArray(list.size) { (list[it] as? Number)?.toDouble() ?: 0.0 })
        } else {
            // Pure whole-number lists go to the Int-or-Long range check.
            list.toIntegerBundle(bundle, key)
        }
        is Double, is Float -> {
            // A FloatArray is used only when every element is a Float; otherwise all elements are
            // widened to Double.
            if (list.firstOrNull() is Float && list.all { it is Float }) {
                val floatArray = FloatArray(list.size) { (list[it] as? Number)?.toFloat() ?: 0f }
                bundle.putFloatArray(key, floatArray)
            } else {
                val doubleArray = DoubleArray(list.size) { (list[it] as? Number)?.toDouble() ?: 0.0 }
                bundle.putDoubleArray(key, doubleArray)
            }
        }

        is Boolean -> {
            // Elements that are not Boolean become false.
            val booleanArray = BooleanArray(list.size) { (list[it] as? Boolean) ?: false }
            bundle.putBooleanArray(key, booleanArray)
        }

        is Byte -> {
            val byteArray = ByteArray(list.size) { (list[it] as? Number)?.toByte() ?: 0 }
            bundle.putByteArray(key, byteArray)
        }

        is Char -> {
            val charArray = CharArray(list.size) { (list[it] as? Char) ?: '\u0000' }
            bundle.putCharArray(key, charArray)
        }

        is Short -> {
            val shortArray = ShortArray(list.size) { (list[it] as? Number)?.toShort() ?: 0 }
            bundle.putShortArray(key, shortArray)
        }

        is CharSequence -> {
            val charSequenceList = arrayListOf<CharSequence>()
            list.forEach {
                if (it is CharSequence) {
                    charSequenceList.add(it)
                }
            }
            bundle.putCharSequenceArrayList(key, charSequenceList)
        }

        is HashMap<*, *> -> {
            // An element that fails the HashMap cast gives null and is skipped, so the Bundle
            // array can be shorter than the list.
            val array = arrayListOf<Bundle>()
            list.forEach {
                val bundle = (it as? HashMap<String, Any>)?.toBundle()
                if (bundle != null) {
                    array.add(bundle)
                }
            }
            bundle.putParcelableArray(key, array.toTypedArray())
        }

        else -> {
            // When the first element is null or a nested list, the whole list is stored as a
            // Serializable.
            if (list is Serializable) {
                bundle.putSerializable(key, list)
            }
        }
    }
}

/**
 * 根据类型声明将数字值存入 Bundle
 */
private fun putNumberToBundle(bundle: Bundle, key: String, doubleValue: Double, declaredType: String?) {
    // A declared type truncates toward zero, so 2.9 declared as int stores 2. A missing or unknown
    // type name falls back to inference, which yields only Int, Long or Double, so every number is
    // stored.
    when (declaredType) {
        "int" -> bundle.putInt(key, doubleValue.toInt())
        "long" -> bundle.putLong(key, doubleValue.toLong())
        "float" -> bundle.putFloat(key, doubleValue.toFloat())
        "double" -> bundle.putDouble(key, doubleValue)
        else -> {
            // 没有类型声明，使用智能推断
            when (val number = doubleValue.toOptimalNumber()) {
                is Int -> bundle.putInt(key, number)
                is Long -> bundle.putLong(key, number)
                is Double -> bundle.putDouble(key, number)
            }
        }
    }
}

/**
 * ReadableMap 转 bundle
 */
fun ReadableMap?.toSafelyBundle(): Bundle {
    // Same as the typed version with no declarations, so every number is inferred.
    return this.toSafelyBundleWithType(null)
}

/**
 * ReadableMap 转 bundle（支持类型声明）
 */
fun ReadableMap?.toSafelyBundleWithType(paramTypes: ReadableMap?): Bundle {
    val bundle = Bundle()
    this ?: return bundle

    // Type names are looked up by top-level key only, and a declaration that is not a string
    // counts as none.
    val typeMap = paramTypes?.toSafelyMap() ?: emptyMap<String, Any>()

    this.entryIterator.forEach { entry ->
        val key = entry.key
        val declaredType = typeMap[key] as? String

        when (getType(key)) {
            ReadableType.Number -> {
                val doubleValue = getDouble(key)
                putNumberToBundle(bundle, key, doubleValue, declaredType)
            }

            ReadableType.String -> {
                bundle.putString(key, getString(key) ?: "")
            }

            ReadableType.Boolean -> {
                bundle.putBoolean(key, getBoolean(key))
            }

            ReadableType.Map -> {
                getMap(key)?.let {
                    bundle.putBundle(key, it.toSafelyBundleWithType(null))  // 递归处理嵌套Map时不传递类型信息
                }
            }

            ReadableType.Array -> {
                getArray(key)?.let {
                    // Arrays go through the list form first, so putToBundle can inspect the
                    // converted element types.
                    putToBundle(it.toSafelyList(), bundle, key)
                }
            }

            // Null values leave the key absent, so Bundle getters return their own defaults.
            ReadableType.Null -> {
                // 不设置null值
            }
        }
    }

    return bundle
}
