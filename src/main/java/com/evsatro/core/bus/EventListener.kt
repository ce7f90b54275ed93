/*
 * Single-method callback interface for events of type T, usable as a lambda.
 */
package com.evsatro.core.bus

fun interface EventListener<T> {
    fun onEvent(event: T)
}
