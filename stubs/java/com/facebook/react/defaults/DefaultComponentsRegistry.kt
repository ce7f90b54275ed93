// Stand-in for React Native's DefaultComponentsRegistry: accepts the registration of the default components.
package com.facebook.react.defaults

import com.facebook.react.fabric.ComponentFactory

object DefaultComponentsRegistry {

    @JvmStatic
    fun register(componentFactory: ComponentFactory) {
        // The default components are native code, which the stand-in doesn't have.
    }
}
