package com.evsatro.msg.ui.view

/**
 * Modes of a counter-offer setting row (attribute msgItemMode of MsgCounterOfferSettingItemView).
 */
object CounterOfferSettingConsist {
    const val ITEM_MODE_AUTO_AGREE = 0
    const val ITEM_MODE_AUTO_REJECT = 1
    const val ITEM_MODE_NO_BARGAIN = 2
    const val ITEM_MODE_CURRENT_FLASH_SALE = 3
    const val ITEM_MODE_ALL_FLASH_SALE = 4
}
