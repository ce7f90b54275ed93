// Stand-in for React Native's DefaultTurboModuleManagerDelegate: its Builder takes the host's C++ packages.
package com.facebook.react.defaults

import com.facebook.react.bridge.ReactContext
import com.facebook.react.runtime.cxxreactpackage.CxxReactPackage

class DefaultTurboModuleManagerDelegate private constructor() {

    class Builder {
        private val cxxReactPackageProviders = mutableListOf<(ReactContext) -> CxxReactPackage>()

        fun addCxxReactPackage(provider: (ReactContext) -> CxxReactPackage): Builder {
            cxxReactPackageProviders.add(provider)
            return this
        }
    }
}
