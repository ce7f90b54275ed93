// Stand-in for React Native's DefaultReactHostDelegate: what a ReactHostImpl is made from (bundle, packages, error handler).
package com.facebook.react.defaults

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.runtime.BindingsInstaller
import com.facebook.react.runtime.hermes.HermesInstance

class DefaultReactHostDelegate(
    val jsMainModulePath: String,
    val jsBundleLoader: JSBundleLoader,
    val reactPackages: List<ReactPackage>,
    val jsRuntimeFactory: HermesInstance,
    val bindingsInstaller: BindingsInstaller?,
    /** Told of an error of the React instance, such as a bundle that can't be opened. */
    val exceptionHandler: (Exception) -> Unit,
    val turboModuleManagerDelegateBuilder: DefaultTurboModuleManagerDelegate.Builder,
)
