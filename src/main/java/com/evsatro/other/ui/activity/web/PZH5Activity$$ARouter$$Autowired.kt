/*
 * Fills PZH5Activity's mH5Url and mIsAuth from the intent's h5Url and isAuth extras when ARouter
 * injects it.
 */
package com.evsatro.other.ui.activity.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 描述：自动装配类
 */
class `PZH5Activity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PZH5Activity

        // mH5Url stays null when neither the extras nor the field hold a value.
        substitute.mH5Url = substitute.intent.extras?.getString("h5Url", substitute.mH5Url)?:substitute.mH5Url
        // getBooleanExtra falls back to the field's current value, false by default, when isAuth
        // is absent.
        substitute.mIsAuth = substitute.intent.getBooleanExtra("isAuth", substitute.mIsAuth)
    }
}
