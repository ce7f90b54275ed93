/*
 * Fills ModifyThePriceActivity's priceChangeBean from the serializable intent extra keyed
 * "PriceChangeBean" when ARouter injects the activity. A missing extra leaves the field null, and
 * an extra of another type makes the cast throw.
 */
package com.evsatro.msg.ui.activity.modifyThePrice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.msg.entity.PriceChangeBean

class `ModifyThePriceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ModifyThePriceActivity
        substitute.priceChangeBean = substitute.intent.getSerializableExtra("PriceChangeBean") as PriceChangeBean?
    }
}
