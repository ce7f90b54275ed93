// Stand-in for React Native's BindingsInstaller: native bindings a host installs into its JavaScript runtime.
package com.facebook.react.runtime

abstract class BindingsInstaller
