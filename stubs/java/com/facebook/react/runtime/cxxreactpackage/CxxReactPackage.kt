// Stand-in for React Native's CxxReactPackage: a package of C++ native modules.
package com.facebook.react.runtime.cxxreactpackage

abstract class CxxReactPackage
