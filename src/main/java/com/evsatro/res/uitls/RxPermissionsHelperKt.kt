/*
 * A Kotlin extension that routes an RxPermissions call through the helper that tolerates empty
 * permission arrays.
 */
@file:JvmName("RxPermissionsHelperKt")

package com.evsatro.res.uitls

import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

/**
 * Kotlin 扩展函数，让调用方式更自然
 */
fun RxPermissions.requestSafely(vararg permissions: String): Observable<Boolean> {
    return RxPermissionsHelper.request(this, *permissions)
}
