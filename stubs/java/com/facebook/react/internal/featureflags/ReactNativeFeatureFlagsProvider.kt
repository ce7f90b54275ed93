// Stand-in for React Native's ReactNativeFeatureFlagsProvider: the flags that the stand-in host reads.
package com.facebook.react.internal.featureflags

interface ReactNativeFeatureFlagsProvider {

    fun skipActivityIdentityAssertionOnHostPause(): Boolean
}
