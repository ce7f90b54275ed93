// Stand-in for React Native's HermesInstance: names the Hermes JavaScript engine for a host; no JavaScript runs here.
package com.facebook.react.runtime.hermes

class HermesInstance
