package com.evsatro.pzds.react.modules

import com.evsatro.base.common.GamePickerResultEvent
import com.evsatro.core.bus.EventListener
import com.evsatro.core.bus.FlowBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * Hands the game picker's results (GamePickerResultEvent on FlowBus) to a Java listener on the
 * main thread, until the returned job is cancelled.
 */
object GamePickerFlowBusHelper {
    @JvmStatic
    fun subscribe(listener: EventListener<GamePickerResultEvent>): Job =
        FlowBus.subscribe(MainScope(), GamePickerResultEvent::class.java, listener)
}
