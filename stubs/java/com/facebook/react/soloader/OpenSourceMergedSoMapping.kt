// Stand-in for React Native's OpenSourceMergedSoMapping: the mapping object that the app hands to SoLoader.init.
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

object OpenSourceMergedSoMapping : ExternalSoMapping
