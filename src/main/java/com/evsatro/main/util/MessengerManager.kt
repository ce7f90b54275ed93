/*
 * Broadcasts a home fragment switch as the tab index on the default messenger.
 */
package com.evsatro.main.util

import com.evsatro.core.bus.Messenger

object MessengerManager {
    @JvmStatic
    fun switchHomeFragment(index: Int, showBuyGamePickerView: Boolean = true) {
        Messenger.getDefault().send(index, "main_home_fragment_switch_messenger")
    }
}
