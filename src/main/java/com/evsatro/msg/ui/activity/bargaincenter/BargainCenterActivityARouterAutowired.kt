/*
 * Copies route parameters from the launching Intent into BargainCenterActivity's fields, keeping a
 * field's current value when its key is missing.
 */
package com.evsatro.msg.ui.activity.bargaincenter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name: <Activity>$$ARouter$$Autowired
class `BargainCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws ClassCastException if inject is given anything other than a
        // BargainCenterActivity.
        val substitute = target as BargainCenterActivity
        // With null extras the if branch only reads the field and discards it, so nothing changes;
        // otherwise getString falls back to the field's current value, and also writes the result
        // back unless it is null.
        if (substitute.intent.extras == null) substitute.mSessionId else substitute.intent.extras?.getString(
            "sessionId", substitute.mSessionId
        )?.also {
            substitute.mSessionId = it
        }
        if (substitute.intent.extras == null) substitute.mGoodsNo else substitute.intent.extras?.getString(
            "goodsNo", substitute.mGoodsNo
        )?.also {
            substitute.mGoodsNo = it
        }
        // getBooleanExtra copes with missing extras by returning the given default, so this field
        // needs no null check.
        substitute.mCreateBargain =
            substitute.intent.getBooleanExtra("createBargain", substitute.mCreateBargain)
        if (substitute.intent.extras == null) substitute.mBuyerPrice else substitute.intent.extras?.getString(
            "buyerPrice", substitute.mBuyerPrice
        )?.also {
            substitute.mBuyerPrice = it
        }
        if (substitute.intent.extras == null) substitute.mBargainSourceName else substitute.intent.extras?.getString(
            "bargainSourceName", substitute.mBargainSourceName
        )?.also {
            substitute.mBargainSourceName = it
        }
    }
}
