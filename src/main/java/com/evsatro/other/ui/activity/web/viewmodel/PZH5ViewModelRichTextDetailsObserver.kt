/*
 * Opens the rich-text screen with the returned entity, after setting its title from the id.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.common.RichTextEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.loading.Loading

class PZH5ViewModelRichTextDetailsObserver internal constructor(private val id:Int) : ApiDisposableObserver<Any?>() {
    override fun onResult(t: Any?) {
        Loading.stopLoading()
        // Loading is already stopped when a null result returns here.
        val entity = t as RichTextEntity? ?: return
        // Id 44 selects the first title, and every other id selects the second.
        entity.title = if (id==44) "无货赔付卖家协议" else "极速卖卖家协议"
        ARouter.getInstance().build("/other/RichText")
            .withSerializable("entity", entity).navigation()
    }
}
