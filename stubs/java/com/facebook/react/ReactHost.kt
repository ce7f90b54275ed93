// Stand-in for React Native's ReactHost: a React instance for one bundle, its pages (surfaces) and its activity lifecycle.
package com.facebook.react

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.facebook.react.bridge.ReactContext
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

interface ReactHost {

    /** Null until start() has loaded the bundle, and again after destroy(). */
    val currentReactContext: ReactContext?

    fun start()

    fun destroy(reason: String, ex: Exception?, onDestroyFinished: (instanceDestroyedSuccessfully: Boolean) -> Unit = {})

    fun createSurface(context: Context, moduleName: String, initialProps: Bundle?): ReactSurface

    fun addReactInstanceEventListener(listener: ReactInstanceEventListener)

    fun onHostResume(activity: Activity?, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?)

    fun onHostPause(activity: Activity?)

    fun onHostDestroy(activity: Activity?)

    /** False when no page of this host can take the back press, so that the activity acts itself. */
    fun onBackPressed(): Boolean
}
