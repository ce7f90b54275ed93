/*
 * ARouter provider contract that checks text for sensitive content and reports the outcome through
 * a SensitiveCheckCallback.
 */
package com.evsatro.core.base.v2

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IMessageService : IProvider {
    fun verifySensitive(
        context: Context,
        text: String,
        sessionType: Int,
        mTargetId: String,
        callback: SensitiveCheckCallback
    )
}
