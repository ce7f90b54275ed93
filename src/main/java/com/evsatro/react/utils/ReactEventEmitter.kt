/*
 * Sends named device events to the JavaScript side of one module's React host. Each method follows
 * the same path: it finds the cached host for the module, reads its current React context, emits
 * the event with a payload, and logs the result. Payloads come from fixed page-visibility fields,
 * from JSON conversion of any object, or from a map. If there is no context, the event is dropped
 * with a warning. Exceptions are caught and only their message is logged, so callers never see the
 * failure.
 */
package com.evsatro.react.utils

import com.facebook.react.bridge.Arguments
import com.evsatro.core.utils.JsonUtils
import com.evsatro.core.utils.PLog

/**
 * 事件发射器
 *
 * 负责向 React Native 发送事件通知。
 * 封装了事件发送的通用逻辑，支持 Map 和 JSON 两种数据格式。
 *
 * 使用场景：
 * - 页面生命周期事件（可见性变化等）
 * - 自定义事件通知
 */
object ReactEventEmitter {
    private const val TAG = "ReactEventEmitter"

    // 事件名称常量
    const val EVENT_PAGE_VISIBILITY_CHANGED = "onPageVisibilityChanged"

    // 事件数据字段名常量
    private const val KEY_PAGE_NAME = "pageName"
    private const val KEY_VISIBLE = "visible"

    /**
     * 发送页面可见性变化事件
     *
     * 页面可见性变化时，通知 React Native 层。
     *
     * @param moduleName 模块名称
     * @param pageName 页面名称
     * @param visible 是否可见
     */
    fun emitPageVisibilityChanged(moduleName: String, pageName: String, visible: Boolean) {
        try {
            val reactHostWrapper = ReactHostManager.getCachedReactHost(moduleName)
            // The safe call means a missing cached host and a host without a current context both
            // fall into the else branch, so the event is dropped, not queued.
            val reactContext = reactHostWrapper?.currentReactContext
            if (reactContext != null) {
                // For example, pageName "home" with visible true gives the payload {pageName:
                // "home", visible: true} under the fixed key constants.
                val data = Arguments.createMap().apply {
                    putString(KEY_PAGE_NAME, pageName)
                    putBoolean(KEY_VISIBLE, visible)
                }
                reactContext.emitDeviceEvent(EVENT_PAGE_VISIBILITY_CHANGED, data)
                PLog.debugLog(TAG) { "emitTabVisibilityChanged, pageName: $pageName, visible: $visible" }
            } else {
                PLog.w(TAG, "emitPageVisibilityChanged, reactContext is null")
            }
        } catch (e: Exception) {
            PLog.e(TAG, "emitTabVisibilityChanged, error: ${e.message}")
        }
    }

    /**
     * 通用事件发送方法（支持 JSON 数据）
     *
     * @param moduleName 模块名称
     * @param eventName 事件名称
     * @param data 事件数据，发送前转换为 JSON
     */
    fun emitEventJson(moduleName: String, eventName: String, data: Any) {
        try {
            val reactHostWrapper = ReactHostManager.getCachedReactHost(moduleName)
            val reactContext = reactHostWrapper?.currentReactContext
            if (reactContext != null) {
                // The data goes through JsonUtils.toJson before it is emitted, unlike emitEvent,
                // which emits the result of toWritableMap.
                reactContext.emitDeviceEvent(eventName, JsonUtils.toJson(data))
                PLog.debugLog(TAG) { "emitEventJson, eventName: $eventName, data: $data" }
            } else {
                PLog.w(TAG, "emitEventJson, reactContext is null")
            }
        } catch (e: Exception) {
            PLog.e(TAG, "emitEventJson, error: ${e.message}")
        }
    }

    /**
     * 通用事件发送方法（支持 Map 数据）
     *
     * @param moduleName 模块名称
     * @param eventName 事件名称
     * @param data 事件数据
     */
    fun emitEvent(moduleName: String, eventName: String, data: Map<String, Any?>) {
        try {
            val reactHostWrapper = ReactHostManager.getCachedReactHost(moduleName)
            val reactContext = reactHostWrapper?.currentReactContext
            if (reactContext != null) {
                // If toWritableMap throws, the catch below logs it and the event is not sent.
                reactContext.emitDeviceEvent(eventName, data.toWritableMap())
                PLog.debugLog(TAG) { "emitEvent, eventName: $eventName, data: $data" }
            } else {
                PLog.w(TAG, "emitEvent, reactContext is null")
            }
        } catch (e: Exception) {
            PLog.e(TAG, "emitEvent, error: ${e.message}")
        }
    }
}
