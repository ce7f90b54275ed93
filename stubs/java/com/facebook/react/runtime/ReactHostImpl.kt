// Stand-in for React Native's ReactHostImpl: opens the host's bundle, keeps its ReactContext and activity; runs no JavaScript.
package com.facebook.react.runtime

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultReactHostDelegate
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * componentFactory, allowPackagerServerAccess and useDevSupport are taken as given: the stand-in
 * renders no native components and has no packager or dev tools.
 */
class ReactHostImpl(
    private val context: Context,
    private val delegate: DefaultReactHostDelegate,
    componentFactory: ComponentFactory,
    allowPackagerServerAccess: Boolean,
    useDevSupport: Boolean,
) : ReactHost {

    private val reactInstanceEventListeners = CopyOnWriteArrayList<ReactInstanceEventListener>()
    private var currentActivity: WeakReference<Activity>? = null
    private var defaultBackButtonImpl: DefaultHardwareBackBtnHandler? = null

    @Volatile
    override var currentReactContext: ReactContext? = null
        private set

    /** The source URL of the bundle that start() opened, which the host's pages name. */
    @Volatile
    var bundleSource: String? = null
        private set

    /**
     * Opens the bundle; if that fails, the delegate's exception handler is told (on this thread)
     * and the host stays without a context. Otherwise a new ReactContext is made and the listeners
     * are told. Does nothing while a context is there.
     */
    @Synchronized
    override fun start() {
        if (currentReactContext != null) {
            return
        }
        val source = try {
            delegate.jsBundleLoader.loadScript()
        } catch (e: RuntimeException) {
            delegate.exceptionHandler(e)
            return
        }
        bundleSource = source
        val reactContext = ReactApplicationContext(context)
        currentReactContext = reactContext
        reactInstanceEventListeners.forEach { it.onReactContextInitialized(reactContext) }
        currentActivity?.get()?.let { reactContext.onHostResume(it) }
    }

    /** The context is told onHostDestroy and dropped; start() may make a new one. */
    override fun destroy(reason: String, ex: Exception?, onDestroyFinished: (instanceDestroyedSuccessfully: Boolean) -> Unit) {
        val reactContext = currentReactContext
        currentReactContext = null
        reactContext?.onHostDestroy()
        onDestroyFinished(true)
    }

    override fun createSurface(context: Context, moduleName: String, initialProps: Bundle?): ReactSurface {
        return ReactSurfaceImpl(this, context, moduleName, initialProps)
    }

    override fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {
        reactInstanceEventListeners.add(listener)
    }

    override fun onHostResume(activity: Activity?, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?) {
        currentActivity = activity?.let { WeakReference(it) }
        this.defaultBackButtonImpl = defaultBackButtonImpl
        currentReactContext?.onHostResume(activity)
    }

    override fun onHostPause(activity: Activity?) {
        check(ReactNativeFeatureFlags.skipActivityIdentityAssertionOnHostPause() || activity === currentActivity?.get()) {
            "Pausing an activity that is not the current activity: $activity"
        }
        currentReactContext?.onHostPause()
    }

    /** Only the activity that the host resumed with ends its lifecycle. */
    override fun onHostDestroy(activity: Activity?) {
        if (activity === currentActivity?.get()) {
            currentActivity = null
            defaultBackButtonImpl = null
            currentReactContext?.onHostDestroy()
        }
    }

    /**
     * JavaScript is told "hardwareBackPress"; as no JavaScript handles it here, the activity's own
     * back action runs, as JavaScript leaves it to do.
     */
    override fun onBackPressed(): Boolean {
        val reactContext = currentReactContext ?: return false
        val backButtonImpl = defaultBackButtonImpl ?: return false
        reactContext.emitDeviceEvent("hardwareBackPress", null)
        backButtonImpl.invokeDefaultOnBackPressed()
        return true
    }
}
