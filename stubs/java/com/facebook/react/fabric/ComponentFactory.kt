// Stand-in for React Native's ComponentFactory: the native components a host can render; the stand-in renders none.
package com.facebook.react.fabric

class ComponentFactory
