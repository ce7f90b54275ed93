/*
 * Restricts Int values annotated with @FooterLoadStatus to the three load-more footer constants at
 * compile time; nothing is retained at runtime.
 */
package com.evsatro.main.util

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 加载更多的状态
 */
@IntDef(
        FooterLoadStatus.STATUS_LOADING,
        FooterLoadStatus.STATUS_LOAD_FAILED,
        FooterLoadStatus.STATUS_LOAD_NO_MORE
)
@Retention(AnnotationRetention.SOURCE)
annotation class FooterLoadStatus{
    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_LOAD_FAILED = 1
        const val STATUS_LOAD_NO_MORE = 2
    }
}
