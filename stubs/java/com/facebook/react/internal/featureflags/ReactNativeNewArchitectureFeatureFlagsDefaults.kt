// Stand-in for React Native's ReactNativeNewArchitectureFeatureFlagsDefaults: default values of the flags, open to override.
package com.facebook.react.internal.featureflags

open class ReactNativeNewArchitectureFeatureFlagsDefaults : ReactNativeFeatureFlagsProvider {

    override fun skipActivityIdentityAssertionOnHostPause(): Boolean = false
}
