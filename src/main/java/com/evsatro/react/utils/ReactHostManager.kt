/*
 * Keeps one ReactHost per host name in process-wide maps, building it on first request from a
 * bundle file and a Hermes runtime. It also tracks the ReactSurfaces started on each host and the
 * bundle file each host was built from, and all three maps are keyed by the host name. Callers get
 * a host through getOrCreateReactHost or preloadReactHost, then start page surfaces on it with
 * preloadReactSurface, which only works once the host is cached. destroyReactHost stops the host's
 * surfaces, drops its bundle mark and destroys the host, while removeReactHost only clears the
 * maps. When a created host's React context receives onHostDestroy, ReactPreloadManager is told
 * the host name.
 */
package com.evsatro.react.utils

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.defaults.DefaultReactHostDelegate
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.runtime.BindingsInstaller
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.cxxreactpackage.CxxReactPackage
import com.facebook.react.runtime.hermes.HermesInstance
import com.evsatro.base.webview.utils.LogReporter
import com.evsatro.core.utils.PLog
import com.evsatro.react.entity.JsBundleFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ReactHostManager {

    const val TAG = "ReactHostManager"

    // 非线程安全，使用ConcurrentHashMap
    private val reactHostCache = ConcurrentHashMap<String, ReactHost>()
    /**
     * Started surfaces per host name, held in a CopyOnWriteArrayList so that lookups can iterate
     * while another caller adds or removes a surface.
     */
    private val reactViewCache = ConcurrentHashMap<String, CopyOnWriteArrayList<ReactSurface>>()


    /**
     * 创建 ReactHost 时所使用的 bundle 文件
     */
    private val markedJsBundleFileMap =
        ConcurrentHashMap<String, JsBundleFile>()


    /**
     * Turns the JsBundleFile into a JSBundleLoader through ReactHelper and builds the host on the
     * application context; the packages, C++ packages and bindings installer stay at the defaults
     * of the overload below.
     */
    private fun createReactHost(
        context: Context,
        reactHostName: String,
        jsBundleFile: JsBundleFile,
        jsMainModulePath: String = "index",
        useDevSupport: Boolean = false
    ): ReactHost {
        assertMainThread("getOrCreateReactHost")
        val jsBundleLoader = ReactHelper.createJSBundleLoader(context, jsBundleFile)
        return createReactHost(
            context.applicationContext,
            reactHostName,
            jsBundleLoader,
            jsMainModulePath,
            useDevSupport = useDevSupport
        )
    }

    /**
     * Builds a ReactHostImpl whose delegate runs JS on Hermes, loads from jsBundleLoader and
     * starts at jsMainModulePath. The host is returned unstarted, and preloadReactHost is what
     * calls start().
     */
    private fun createReactHost(
        context: Context,
        reactHostName: String,
        jsBundleLoader: JSBundleLoader,
        jsMainModulePath: String = "index",
        packageList: List<ReactPackage> = ReactHelper.getPackages(),
        useDevSupport: Boolean = false,
        cxxReactPackageProviders: List<(ReactContext) -> CxxReactPackage> = emptyList(),
        bindingsInstaller: BindingsInstaller? = null,
    ): ReactHost {
        val hostname = reactHostName
        // Captures the host name so that each host's JS exceptions reach ReactHelper under that
        // host's own name.
        val exceptionHandler: (Exception) -> Unit =
            { error -> ReactHelper.handleReactException(hostname, error) }
        val delegate = DefaultReactHostDelegate(
            jsMainModulePath = jsMainModulePath,
            jsBundleLoader = jsBundleLoader,
            reactPackages = packageList,
            jsRuntimeFactory = HermesInstance(),
            bindingsInstaller = bindingsInstaller,
            exceptionHandler = exceptionHandler,
            turboModuleManagerDelegateBuilder = DefaultTurboModuleManagerDelegate.Builder().apply {
                // Each provider is added to the TurboModule builder in list order; with the
                // default empty list none are added.
                cxxReactPackageProviders.forEach {
                    addCxxReactPackage(it)
                }
            },
        )
        val componentFactory = ComponentFactory()
        // A fresh factory gets the default components for every host, so no two hosts share a
        // component factory.
        DefaultComponentsRegistry.register(componentFactory)
        val reactHost = ReactHostImpl(
            context,
            delegate,
            componentFactory,
            true,
            useDevSupport
        )
        // This listener only logs; the lifecycle hookup is added separately by
        // registerReactContextDestroyedListener.
        reactHost.addReactInstanceEventListener(object : ReactInstanceEventListener {
            override fun onReactContextInitialized(context: ReactContext) {
                PLog.debugLog(TAG) { "onReactContextInitialized: $context" }
            }
        })
        return reactHost
    }

    /**
     * jsBundleFilePath 为空时使用assets目录下的bundle文件
     */
    fun getOrCreateReactHost(
        context: Context,
        reactHostName: String,
        jsMainModulePath: String = "index",
        jsBundleFilePath: String? = null,
        useDevSupport: Boolean = false
    ): ReactHost {
        assertMainThread("getOrCreateReactHost")

        // A non-null path becomes a LocalFile, and null selects an AssetFile whose name
        // ReactHelper derives from the host name.
        return getOrCreateReactHost(
            context,
            reactHostName,
            jsBundleFilePath?.let { JsBundleFile.LocalFile(it) }
                ?: JsBundleFile.AssetFile(ReactHelper.getJsBundleFileName(reactHostName)),
            jsMainModulePath,
            useDevSupport
        )
    }

    /**
     * 使用指定的jsBundleFile
     */
    fun getOrCreateReactHost(
        context: Context,
        reactHostName: String,
        jsBundleFile: JsBundleFile,
        jsMainModulePath: String = "index",
        useDevSupport: Boolean = false
    ): ReactHost {
        assertMainThread("getOrCreateReactHost")

        // Lock-free fast path: an already cached host is returned without entering the
        // synchronized block.
        var reactHost = getCachedReactHost(reactHostName)

        if (reactHost != null) {
            return reactHost
        } else {
            return synchronized(this) {

                // Second check under the lock keeps two callers from both creating a host for the
                // same name; this return exits getOrCreateReactHost directly because synchronized
                // is inline.
                var reactHost = getCachedReactHost(reactHostName)
                if (reactHost != null) {
                    return reactHost
                }

                val appContext = context.applicationContext
                reactHost =
                    createReactHost(
                        appContext,
                        reactHostName,
                        jsBundleFile,
                        jsMainModulePath,
                        useDevSupport
                    )
                // Cache, mark and listener are all set under the lock, so a caller waiting on it
                // finds the host fully registered. A cached host is returned as-is even when a
                // different jsBundleFile is passed; getMarkedJsBundleFile tells which bundle it
                // was built from.
                putCache(reactHostName, reactHost)

                // mark the jsBundleFile used to create this reactHost
                markJsBundleFile(reactHostName, jsBundleFile)
                registerReactContextDestroyedListener(
                    reactHost,
                    reactHostName,
                    jsBundleFile,
                )
                reactHost
            }
        }
    }

    /**
     * On each React context initialization of this host, logs the bundle and attaches a lifecycle
     * listener whose onHostDestroy passes the host name to ReactPreloadManager; resume and pause
     * do nothing.
     */
    private fun registerReactContextDestroyedListener(
        reactHost: ReactHost,
        reactHostName: String,
        jsBundleFile: JsBundleFile,
    ) {
        reactHost.addReactInstanceEventListener(object : ReactInstanceEventListener {
            override fun onReactContextInitialized(context: ReactContext) {
                PLog.debugLog(TAG) { "onReactContextInitialized with jsBundleFile: $jsBundleFile" }
                LogReporter.sendLog(
                    TAG,
                    "onReactContextInitialized with jsBundleFile: $jsBundleFile"
                )
                context.addLifecycleEventListener(object : LifecycleEventListener {
                    override fun onHostResume() {}
                    override fun onHostPause() {}
                    override fun onHostDestroy() {
                        ReactPreloadManager.onReactContextDestroyed(reactHostName)
                    }
                })
            }
        })
    }

    fun getCachedReactHost(reactHostName: String): ReactHost? {
        return reactHostCache[reactHostName]
    }

    /**
     * Replaces any host already stored under the name without destroying it.
     */
    fun putCache(reactHostName: String, reactHost: ReactHost) {
        reactHostCache[reactHostName] = reactHost
    }

    /**
     * Clears all three maps for the name but neither stops surfaces nor destroys the host; the
     * removed host, or null, is returned for the caller to handle.
     */
    fun removeReactHost(reactHostName: String): ReactHost? {
        reactViewCache.remove(reactHostName)
        markedJsBundleFileMap.remove(reactHostName)
        return reactHostCache.remove(reactHostName)
    }

    /**
     * 销毁 ReactHost 及其相关资源
     *
     * @param reactHostName ReactHost 名称
     * @param reason 销毁原因
     */
    fun destroyReactHost(reactHostName: String, reason: String = "ReactHostManager destroyed") {
        // 先停止所有 ReactSurface
        reactViewCache.remove(reactHostName)?.forEach {
            // Surfaces leave the cache before they are stopped, so later lookups no longer return
            // them; a name with no surfaces skips this step.
            it.stop()
        }
        // 移除标记
        markedJsBundleFileMap.remove(reactHostName)
        // 销毁 ReactHost
        reactHostCache.remove(reactHostName)?.destroy(reason, null)
    }

    /**
     * 预加载 ReactHost
     */
    fun preloadReactHost(
        context: Context,
        reactHostName: String,
        jsBundleFile: JsBundleFile,
    ): ReactHost {
        // Creates or reuses the host, then starts it so the bundle loads before any surface is
        // requested; start() is called on a reused host too.
        assertMainThread("getOrCreateReactHost")

        val reactHost = getOrCreateReactHost(
            context,
            reactHostName,
            jsBundleFile
        )
        reactHost.start()
        return reactHost
    }

    fun preloadReactSurface(
        context: Context,
        reactHostName: String,
        pageName: String
    ): ReactSurface? {
        // Only looks up an existing host and never creates one, so preloadReactHost or
        // getOrCreateReactHost must run first.
        val reactHost = getCachedReactHost(reactHostName)
        if (reactHost == null) {
            PLog.e(TAG, "preloadReactSurface, can`t find reactHost for $reactHostName")
            return null
        }
        val reactSurfaceList =
            reactViewCache.getOrPut(reactHostName) {
                CopyOnWriteArrayList()
            }

        // Surfaces are matched by moduleName, so a host keeps one surface per page name; a repeat
        // call returns the existing surface without starting it again.
        val surface = reactSurfaceList.find { it.moduleName == pageName }
        if (surface != null) {
            return surface
        }

        // The new surface gets no initial props and is started before it is added to the cache.
        return reactHost.createSurface(context, pageName, null).also {
            it.start()
            reactSurfaceList.add(it)
        }
    }

    fun getAllCachedReactSurface(reactHostName: String): List<ReactSurface>? {
        return reactViewCache[reactHostName]
    }

    fun getCachedReactSurface(reactHostName: String, pageName: String): ReactSurface? {
        val cachedReactSurfaceList = reactViewCache[reactHostName]
            ?: return null

        return cachedReactSurfaceList.find { it.moduleName == pageName }
    }

    /**
     * Drops matching surfaces from the cache without stopping them; destroyCachedReactSurface
     * stops them first.
     */
    fun removeCachedReactSurface(reactHostName: String, pageName: String) {
        val reactSurfaceList = reactViewCache[reactHostName]
        reactSurfaceList?.removeAll { it.moduleName == pageName }
    }

    fun destroyCachedReactSurface(reactHostName: String, pageName: String) {
        val reactSurfaceList = reactViewCache[reactHostName]
        reactSurfaceList?.apply {
            // Stops every surface with this page name, then removes them all; an unknown host name
            // does nothing.
            this.forEach {
                if (it.moduleName == pageName) {
                    it.stop()
                }
            }
            removeAll { it.moduleName == pageName }
        }
    }


    /**
     * Replaces any earlier mark for the name.
     */
    fun markJsBundleFile(reactHostName: String, jsBundleFile: JsBundleFile) {
        markedJsBundleFileMap[reactHostName] = jsBundleFile
    }

    fun removeMarkedJsBundleFile(reactHostName: String) {
        markedJsBundleFileMap.remove(reactHostName)
    }

    fun getMarkedJsBundleFile(reactHostName: String): JsBundleFile? {
        return markedJsBundleFileMap[reactHostName]
    }

}
