/*
 * Copies the videoUrl and title intent extras into a VideoPlayActivity's fields when ARouter
 * injects it.
 */
package com.evsatro.other.ui.activity.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 描述：自动装配类
 */
class `VideoPlayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoPlayActivity

        // getString falls back to the field's current value when the key is absent, and the elvis
        // operator covers a null extras bundle, so a launch without extras keeps the empty-string
        // defaults.
        substitute.videoUrl = substitute.intent.extras?.getString("videoUrl", substitute.videoUrl)?:substitute.videoUrl
        substitute.videoTitle = substitute.intent.extras?.getString("title", substitute.videoTitle)?:substitute.videoTitle
    }
}
