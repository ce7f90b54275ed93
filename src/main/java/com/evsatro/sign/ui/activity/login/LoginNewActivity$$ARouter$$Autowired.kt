/*
 * Copies launch-intent extras into the matching fields of the LoginNewActivity passed to inject.
 * The activity triggers this through ARouter's inject call in initParam. Each string field keeps
 * its current value when the intent has no extras bundle or no entry for its key.
 */
package com.evsatro.sign.ui.activity.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.common.PasswordInformationEntity

class `LoginNewActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as LoginNewActivity
        target.activityLink = if (target.intent.extras == null) target.activityLink else target.intent.extras!!.getString("activityLink", target.activityLink)
        target.activityLinkName = if (target.intent.extras == null) target.activityLinkName else target.intent.extras!!.getString("activityLinkName", target.activityLinkName)
        // Unlike the string fields, this field becomes null when the extra is absent, and the cast
        // throws if the extra holds another type.
        target.passwordInformationEntity = target.intent.getSerializableExtra("passwordInformationEntity") as PasswordInformationEntity?
        target.source = if (target.intent.extras == null) target.source else target.intent.extras!!.getString("source", target.source)
        target.loginData = if (target.intent.extras == null) target.loginData else target.intent.extras!!.getString("loginData", target.loginData)
    }
}
