/*
 * Lets a view receive the rebind callback listener and the detail to show; both accept null.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

import com.evsatro.msg.entity.RebindDetailEntity

interface IRebindDataProvider {
    fun setRebindCallbackListener(rebindCallbackListener: IRebindCallbackListener?)
    fun setRebindDetailData(rebindDetailEntity: RebindDetailEntity?)
}
