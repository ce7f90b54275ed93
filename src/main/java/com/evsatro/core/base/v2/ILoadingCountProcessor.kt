/*
 * Receives a notification when a loading operation begins and another when it ends.
 */
package com.evsatro.core.base.v2

interface ILoadingCountProcessor {
    fun onLoadingStart()
    fun onLoadingFinish()
}
