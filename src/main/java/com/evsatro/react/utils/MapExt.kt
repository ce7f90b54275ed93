/*
 * Converts a Kotlin map into one of two carriers: an Android Bundle, or a React Native
 * WritableMap. Both walk the entries once and pick a put call from each value's runtime type,
 * recursing into nested maps. The order of the when branches matters because the type checks
 * overlap; for example, a HashMap is also Serializable. The Bundle path skips null values. The
 * WritableMap path stores nulls explicitly and turns unknown types into strings through
 * toWritableArray.
 */
package com.evsatro.react.utils

import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import java.io.Serializable

/**
 * Narrower types come before wider ones: String before CharSequence, and Bundle before Parcelable.
 * This keeps plain strings out of putCharSequence.
 */
fun Map<String, *>.toBundle(): Bundle {
    val bundle = Bundle()
    forEach { (key, value) ->
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Boolean -> bundle.putBoolean(key, value)

            // 使用 putByte / putChar / putShort 的特定类型支持
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)

            // 更多支持的基本类型
            is CharSequence -> bundle.putCharSequence(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)

            // 原始数组类型
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)

            // 处理嵌套 Map
            is Map<*, *> -> {
                // Nested maps become child Bundles, so {"a": {"b": 1}} yields a Bundle under "a"
                // holding int b=1.
                bundle.putBundle(key, (value as Map<String, *>).toBundle())
            }

            // 处理 ArrayList
            is ArrayList<*> -> {
                // An empty list is stored as an empty String ArrayList, because there is no
                // element to infer a type from.
                if (value.isEmpty()) {
                    // 处理空列表情况
                    bundle.putStringArrayList(key, arrayListOf())
                } else {
                    // Only the first element picks the put method. For example, ["x", "y"] goes
                    // through putStringArrayList, and [1, 2] goes through putIntegerArrayList.
                    when (value[0]) {
                        is String -> bundle.putStringArrayList(key, value as ArrayList<String>)
                        is Int -> bundle.putIntegerArrayList(key, value as ArrayList<Int>)
                        is CharSequence -> bundle.putCharSequenceArrayList(key, value as ArrayList<CharSequence>)
                        is Map<*, *> -> {
                            // mapNotNull drops elements that are not maps, so the stored list can
                            // be shorter than the input.
                            val bundles = value.mapNotNull {
                                (it as? Map<String, *>)?.toBundle()
                            }
                            bundle.putParcelableArrayList(key, ArrayList(bundles))
                        }
                        is Parcelable -> bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
                        // 可序列化对象列表
                        else -> if (value is Serializable) {
                            // ArrayList is Serializable, so this branch stores a list of any other
                            // element type, including one whose first element is null.
                            bundle.putSerializable(key, value)
                        }
                    }
                }
            }

            // 处理普通数组
            is Array<*> -> {
                // As with lists, an empty array becomes an empty String array.
                if (value.isEmpty()) {
                    // 空数组处理
                    bundle.putStringArray(key, emptyArray<String>())
                } else {
                    // The first element decides the branch. Each element is then cast to that
                    // type.
                    when (value[0]) {
                        is String -> bundle.putStringArray(key, value.map { it as String? }.toTypedArray())
                        is CharSequence -> bundle.putCharSequenceArray(key, value.map { it as CharSequence? }.toTypedArray())
                        is Map<*, *> -> {
                            // Each map element becomes a child Bundle. Non-map elements are
                            // dropped by mapNotNull.
                            val bundles = value.mapNotNull {
                                (it as? Map<String, *>)?.toBundle()
                            }.toTypedArray()
                            bundle.putParcelableArray(key, bundles)
                        }
                        is Parcelable -> bundle.putParcelableArray(key, value as Array<Parcelable>)
                        // 可序列化数组
                        else -> if (value is Serializable) {
                            bundle.putSerializable(key, value)
                        }
                    }
                }
            }

            // 处理 SparseArray
            is SparseArray<*> -> {
                // A SparseArray is stored as parcelable, whatever its element type.
                @Suppress("UNCHECKED_CAST")
                bundle.putSparseParcelableArray(key, value as SparseArray<Parcelable>)
            }

            // 其他 Parcelable 对象
            is Parcelable -> bundle.putParcelable(key, value)

            // Serializable 对象作为最后手段
            is Serializable -> bundle.putSerializable(key, value)

            // Null values are skipped, so the key is simply absent from the Bundle.
            null -> {}
            // 默认处理（转为字符串）
            else -> bundle.putString(key, value.toString())
        }
    }
    return bundle
}

/**
 * Builds a React Native map by delegating every entry to putToWritableMap, which recurses back
 * here for nested maps.
 */
fun Map<String, *>.toWritableMap(): WritableMap {
    val map = Arguments.createMap()
    forEach { (key, value) ->
        putToWritableMap(map, key, value)
    }
    return map
}

/**
 * Long and Float are widened to double. Longs above 2^53 lose precision: 9007199254740993L is
 * stored as 9007199254740992.0.
 */
private fun putToWritableMap(map: WritableMap, key: String, value: Any?) {
    when (value) {
        null -> map.putNull(key)
        is String -> map.putString(key, value)
        is Int -> map.putInt(key, value)
        is Long -> map.putDouble(key, value.toDouble())
        is Double -> map.putDouble(key, value)
        is Float -> map.putDouble(key, value.toDouble())
        is Boolean -> map.putBoolean(key, value)
        is Map<*, *> -> {
            // Nested maps are converted recursively and attached as child WritableMaps.
            @Suppress("UNCHECKED_CAST")
            val m = (value as Map<String, Any?>).toWritableMap()
            map.putMap(key, m)
        }
        is ArrayList<*> -> {
            map.putArray(key, toWritableArray(value))
        }
        is List<*> -> {
            // Any List, not only ArrayList, becomes a WritableArray.
            map.putArray(key, toWritableArray(value))
        }
        is Array<*> -> {
            // Object arrays and primitive arrays are boxed with toList, then share the list
            // conversion.
            map.putArray(key, toWritableArray(value.toList()))
        }
        is BooleanArray -> map.putArray(key, toWritableArray(value.toList()))
        is IntArray -> map.putArray(key, toWritableArray(value.toList()))
        is LongArray -> map.putArray(key, toWritableArray(value.toList()))
        is DoubleArray -> map.putArray(key, toWritableArray(value.toList()))
        is FloatArray -> map.putArray(key, toWritableArray(value.toList()))
        else -> map.putString(key, value.toString())
    }
}

/**
 * Pushes items in list order with the same type mapping as putToWritableMap. A primitive array
 * nested inside a list falls to the else branch and is pushed as its toString text.
 */
private fun toWritableArray(list: List<*>): WritableArray {
    val array = Arguments.createArray()
    list.forEach { item ->
        when (item) {
            // Null items are kept as explicit nulls, so indexes match the source list.
            null -> array.pushNull()
            is String -> array.pushString(item)
            is Int -> array.pushInt(item)
            is Long -> array.pushDouble(item.toDouble())
            is Double -> array.pushDouble(item)
            is Float -> array.pushDouble(item.toDouble())
            is Boolean -> array.pushBoolean(item)
            is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                array.pushMap((item as Map<String, Any?>).toWritableMap())
            }
            is ArrayList<*> -> array.pushArray(toWritableArray(item))
            is List<*> -> array.pushArray(toWritableArray(item))
            is Array<*> -> array.pushArray(toWritableArray(item.toList()))
            else -> array.pushString(item.toString())
        }
    }
    return array
}
