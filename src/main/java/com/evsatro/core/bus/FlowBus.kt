/*
 * A process-wide event bus built on one hot shared flow. Posting launches a coroutine on a
 * background scope that emits into the flow, and subscribers filter the flow by class and collect
 * it in a scope they pass in. Sticky posting also caches the latest event under its exact runtime
 * class, so sticky registrations send that cached event before forwarding live ones. With no
 * replay, a plain subscriber sees only events emitted after it starts collecting.
 */
package com.evsatro.core.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object FlowBus {

    // 事件总线（保持单一实例）
    private val _globalEventFlow = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 128,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val globalEventFlow: SharedFlow<Any> = _globalEventFlow.asSharedFlow()

    // 粘性事件缓存（按事件类存最新一个）
    private val stickyEvents = ConcurrentHashMap<Class<*>, Any>()

    // 公共协程作用域
    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /* ---------------- Post 区 ---------------- */
    @JvmStatic
    fun post(event: Any) {
        // Emitting inside a launched coroutine keeps post from blocking the caller. When the 128
        // extra slots fill, SUSPEND makes that coroutine wait instead of dropping the event, and
        // separate launches may emit in a different order than they were posted.
        defaultScope.launch { _globalEventFlow.emit(event) }
    }

    fun postSticky(event: Any) {
        // The event is cached before it is posted, so a sticky subscriber that starts later still
        // finds it; a later event of the same class replaces it.
        stickyEvents[event::class.java] = event
        post(event)
    }

    /* ---------------- Subscribe 区 ---------------- */
    inline fun <reified T : Any> subscribe(
        coroutineScope: CoroutineScope,
        noinline onEvent: suspend (T) -> Unit
    ): Job = coroutineScope.launch {
        register<T>().collect(onEvent)
    }

    inline fun <reified T : Any> subscribeSticky(
        coroutineScope: CoroutineScope,
        noinline onEvent: suspend (T) -> Unit
    ): Job = coroutineScope.launch {
        registerSticky<T>().collect(onEvent)
    }

    /* ---------------- Java Compat 区 ---------------- */
    fun <T : Any> subscribe(
        coroutineScope: CoroutineScope,
        eventClass: Class<T>,
        listener: EventListener<T>
    ): Job = coroutineScope.launch {
        register(eventClass).collect { listener.onEvent(it) }
    }

    fun <T : Any> subscribeSticky(
        coroutineScope: CoroutineScope,
        eventClass: Class<T>,
        listener: EventListener<T>
    ): Job = coroutineScope.launch {
        registerSticky(eventClass).collect { listener.onEvent(it) }
    }

    /* ---------------- 底层注册 ---------------- */
    inline fun <reified T : Any> register(): Flow<T> =
        globalEventFlow.filterIsInstance<T>()

    /** 只保留 eventClass 的实例（含子类） */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(eventClass: Class<T>): Flow<T> {
        // The unchecked cast holds because the filter lets through only instances of eventClass,
        // subclasses included.
        return globalEventFlow.filter { eventClass.isInstance(it) } as Flow<T>
    }

    inline fun <reified T : Any> registerSticky(): Flow<T> = channelFlow {
        getSticky<T>()?.let { send(it) }
        register<T>().collect(::send)
    }

    /** 先发送已缓存的粘性事件，再转发后续事件 */
    fun <T : Any> registerSticky(eventClass: Class<T>): Flow<T> = channelFlow {
        // The cached event, if any, goes out first, then every matching live event.
        getSticky(eventClass)?.let { send(it) }
        register(eventClass).collect(::send)
    }

    /* ---------------- Sticky 维护区 ---------------- */
    fun clearAllSticky() {
        stickyEvents.clear()
    }

    inline fun <reified T : Any> getSticky(): T? = getSticky(T::class.java)
    inline fun <reified T : Any> removeSticky(): T? = removeSticky(T::class.java)

    fun <T : Any> getSticky(eventClass: Class<T>): T? {
        // The lookup uses the exact class key, so an event cached under a subclass is not returned
        // here; isInstance also yields null when nothing is cached.
        val event = stickyEvents[eventClass]
        return if (eventClass.isInstance(event)) eventClass.cast(event) else null
    }

    fun <T : Any> removeSticky(eventClass: Class<T>): T? {
        // The entry is removed and returned, with null when none was cached.
        val event = stickyEvents.remove(eventClass)
        return if (eventClass.isInstance(event)) eventClass.cast(event) else null
    }
}
