/*
 * Holds a finished request's code and returned Intent. CANCELLED is a shared instance with
 * RESULT_CANCELED and no data.
 */
package com.evsatro.base.activityresult

import android.app.Activity
import android.content.Intent

/**
 * ActivityResult 回传结果模型。
 *
 * cancelled=true 表示页面被显式取消、宿主不可用或系统返回被规范化为取消语义。
 */
data class ActivityResultOutcome(
    val cancelled: Boolean,
    val resultCode: Int = Activity.RESULT_CANCELED,
    val data: Intent? = null
) {
    companion object {
        @JvmField
        val CANCELLED = ActivityResultOutcome(cancelled = true)
    }
}
