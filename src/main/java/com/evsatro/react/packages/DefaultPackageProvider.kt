/*
 * Returns the autolinked packages by building a new PackageList from the application context each
 * time it is called.
 */
package com.evsatro.react.packages

import android.app.Application
import com.evsatro.core.utils.Utils
import com.facebook.react.PackageList
import com.facebook.react.ReactPackage

/**
 * 默认 ReactPackage 提供者：只有自动链接的 PackageList
 */
object DefaultPackageProvider : ReactPackageProvider {

    override fun provideReactPackage(): List<ReactPackage> {
        // The cast expects the application context to be an Application instance.
        return PackageList(Utils.getContext().applicationContext as Application).packages
    }
}
