/*
 * Common binding contract for bargain chat row holders: each bind receives room info, one message
 * and optional events, which default to null.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterEventsEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity

interface IBargainMsgVHMode {
    fun setData(basicInfo: BargainCenterBasicInfoEntity?,
                data: BargainCenterMsgEntity,
                eventsEntity: BargainCenterEventsEntity? = null)
}
