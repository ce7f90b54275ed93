// Stand-in for React Native's DefaultNewArchitectureEntryPoint: accepts load(); there are no native libraries to load here.
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {

    @JvmStatic
    fun load() {
    }
}
