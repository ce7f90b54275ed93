/*
 * Signals privacy-policy agreement to any collector. onPrivacyAgreed launches an emit on the
 * object's MainScope, and subscribers that arrive later still receive the last signal.
 */
package com.evsatro.base.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.jvm.JvmStatic

object PrivacyAgreedEvent : CoroutineScope by MainScope() {
    /**
     * Replay of one keeps the latest Unit. With DROP_OLDEST, emit never suspends, so repeated
     * calls just replace the stored value.
     */
    private val _privacyAgreedFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val privacyAgreedFlow: SharedFlow<Unit> = _privacyAgreedFlow.asSharedFlow()

     @JvmStatic
     fun onPrivacyAgreed() {
        launch {
            _privacyAgreedFlow.emit(Unit)
        }
    }
}
