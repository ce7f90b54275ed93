/*
 * Stores a UserInfoEntity result in SPUtils under USER_INFO as fastjson text. Null or any other
 * type is ignored.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.alibaba.fastjson.JSON
import com.evsatro.base.common.UserInfoEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.utils.SPUtils

class PZH5ViewModelRefreshUserInformationObserver internal constructor() : ApiDisposableObserver<Any?>() {
    override fun onResult(t: Any?) {
        if (t == null || t !is UserInfoEntity) return
        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(t))
    }
}
