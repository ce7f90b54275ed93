package com.evsatro.react.packages

import com.facebook.react.ReactPackage

/**
 * 提供 ReactHost 使用的 ReactPackage 列表
 */
interface ReactPackageProvider {

    fun provideReactPackage(): List<ReactPackage>
}
