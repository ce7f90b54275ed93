package com.evsatro.res.uitls

import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import kotlin.jvm.JvmStatic

/**
 * RxPermissions 扩展工具类
 * 提供安全的权限请求方法，避免空数组问题
 */
object RxPermissionsHelper {
    
    /**
     * 安全的权限请求方法
     * 如果 permissions 为空，直接返回 true
     * 
     * @param rxPermissions RxPermissions 实例
     * @param permissions 要请求的权限数组
     * @return Observable<Boolean> 表示权限是否全部被授予
     */
    @JvmStatic
    fun request(rxPermissions: RxPermissions, vararg permissions: String): Observable<Boolean> {
        // Covers empty arrays such as getWriteStoragePermissions on Android 10+, emitting a single
        // true without calling RxPermissions.
        return if (permissions.isEmpty()) {
            Observable.just(true)
        } else {
            rxPermissions.request(*permissions)
        }
    }
}
