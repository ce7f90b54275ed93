// Stand-in for React Native's ReactNativeFeatureFlags: holds the provider that the app forces and answers the host's reads.
package com.facebook.react.internal.featureflags

object ReactNativeFeatureFlags {

    private var provider: ReactNativeFeatureFlagsProvider = ReactNativeNewArchitectureFeatureFlagsDefaults()

    @JvmStatic
    fun dangerouslyForceOverride(provider: ReactNativeFeatureFlagsProvider) {
        this.provider = provider
    }

    /** When false, the host refuses onHostPause for an activity other than the one it resumed with. */
    @JvmStatic
    fun skipActivityIdentityAssertionOnHostPause(): Boolean = provider.skipActivityIdentityAssertionOnHostPause()
}
