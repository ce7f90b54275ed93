/*
 * Acts as the single entry point to the React Native integration. init stores the package
 * provider, loads the native libraries and the new-architecture entry point once, and reports
 * BasicReactActivity creation and destruction to ReactPageManager. It then loads cached bundle
 * info and preloads every React host each time privacyAgreedFlow emits. openReactPage and
 * createReactFragment both run ReactPreloadManager.ensureReactHost before showing anything. Most
 * other methods pass straight through to the bundle, preload or host managers. If init has not run
 * yet, getPackages falls back to DefaultPackageProvider.
 */
package com.evsatro.react.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.os.Trace
import androidx.fragment.app.Fragment
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags
import com.facebook.react.internal.featureflags.ReactNativeNewArchitectureFeatureFlagsDefaults
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.evsatro.base.base.PrivacyAgreedEvent
import com.evsatro.base.webview.utils.LogReporter
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.launchSafely
import com.evsatro.react.R
import com.evsatro.react.entity.JsBundleFile
import com.evsatro.react.entity.isLocalFileMatch
import com.evsatro.react.packages.DefaultPackageProvider
import com.evsatro.react.packages.ReactPackageProvider
import com.evsatro.react.ui.BasicReactActivity
import com.evsatro.react.ui.EmptyReactFragment
import com.evsatro.react.ui.ReactRouterActivity
import com.evsatro.react.ui.ReactRouterFragment
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ReactHelper {
    const val TAG = "ReactHelper"
    const val REACT_EXCEPTION = "ReactException"

    /**
     * Guards loadReactNative so SoLoader init and the feature flag override run at most once per
     * process. compareAndSet sets the flag before the work starts, so a load that throws is never
     * retried.
     */
    private val reactNativeLoaded = AtomicBoolean(false)
    /**
     * Stays null until init runs. A later init call replaces it even though native loading is
     * skipped.
     */
    private var packageProvider: ReactPackageProvider? = null
    /**
     * SupervisorJob keeps one failed child, such as an openReactPage launch, from cancelling the
     * scope and all later launches. Work runs on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Substring checked against exception.toString() in handleReactException to detect that a
     * bundle file could not be opened.
     */
    private const val ERROR_COULD_NOT_OPEN_FILE = "JSBigFileString::fromPath - Could not open file"

    @JvmStatic
    @JvmOverloads
    fun init(application: Application, packageProvider: ReactPackageProvider = DefaultPackageProvider) {
        this.packageProvider = packageProvider

        loadReactNative(application)

        application.registerActivityLifecycleCallbacks(object :
            SimpleActivityLifecycleCallback() {
            // Only BasicReactActivity instances are counted, and the same getReactHostName value
            // is reported on create and on destroy, so the calls pair up per module.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is BasicReactActivity) {
                    val moduleName = activity.getReactHostName()
                    ReactPageManager.onReactPageCreate(moduleName)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is BasicReactActivity) {
                    val moduleName = activity.getReactHostName()
                    ReactPageManager.onReactPageDestroy(moduleName)
                }
            }
        })

        JsModuleManager.loadCachedBundleInfo()

        // The collect block runs once for every emission, so each privacy agreement event triggers
        // a fresh preload of all hosts.
        scope.launchSafely {
            PrivacyAgreedEvent.privacyAgreedFlow.collect {
                ReactPreloadManager.preloadAllReactHosts(application)
            }
        }
    }

    private fun loadReactNative(context: Context) {
        if (!reactNativeLoaded.compareAndSet(false, true)) {
            return
        }

        try {
            // IOException is wrapped in an unchecked exception so that init callers need not catch
            // it.
            SoLoader.init(context, OpenSourceMergedSoMapping)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

        DefaultNewArchitectureEntryPoint.load()

        // Replaces the feature flags with the new-architecture defaults, changing only
        // skipActivityIdentityAssertionOnHostPause to true.
        ReactNativeFeatureFlags.dangerouslyForceOverride(object : ReactNativeNewArchitectureFeatureFlagsDefaults() {
            override fun skipActivityIdentityAssertionOnHostPause(): Boolean {
                return true
            }
        })
    }

    fun getPackages(): List<ReactPackage> {
        return (packageProvider ?: DefaultPackageProvider).provideReactPackage()
    }

    /**
     * 获取 JS Bundle 文件名
     * @param moduleName 模块名
     */
    fun getJsBundleFileName(moduleName: String): String {
        return ReactBundleManager.getJsBundleFileName(moduleName)
    }

    /**
     * Every exception is logged and reported. Only a RuntimeException whose text contains
     * ERROR_COULD_NOT_OPEN_FILE goes on to the rollback path. Any other exception returns
     * normally, so the caller's flow continues.
     */
    fun handleReactException(reactHostName: String, exception: Exception) {
        val exceptionMessage = exception.toString()
        PLog.e(TAG, "handleReactException: $exceptionMessage")

        LogReporter.sendLog(REACT_EXCEPTION, exception.stackTraceToString())

        if (exception is RuntimeException) {
            // fromPath函数打开文件失败时，回退到asset中的js bundle
            if (exceptionMessage.contains(ERROR_COULD_NOT_OPEN_FILE)) {
                PLog.w(TAG, "handleReactException, open file failure for $reactHostName, enable rollback to asset")
                LogReporter.sendLog(TAG, "handleReactException, open file failure for $reactHostName, enable rollback to asset")
                // Marks the host for asset rollback before the host is destroyed.
                ReactModuleConfig.enableRollbackToAsset(reactHostName)

                // 移除当前React实例，等待后重新抛出异常
                ReactHostManager.destroyReactHost(reactHostName)

                Thread.sleep(1 * 1000L)
                throw exception
            }
        }
    }

    /**
     * 创建JSBundleLoader，用于加载JS Bundle
     */
    fun createJSBundleLoader(context: Context, jsBundleAssetPath: String = "index", jsBundleFilePath: String? = null): JSBundleLoader {
        return ReactBundleManager.createJSBundleLoader(context, jsBundleAssetPath, jsBundleFilePath)
    }

    /**
     * 根据JsBundleFile创建JSBundleLoader
     */
    fun createJSBundleLoader(context: Context, jsBundleFile: JsBundleFile): JSBundleLoader {
        return ReactBundleManager.createJSBundleLoader(context, jsBundleFile)
    }

    @JvmOverloads
    @JvmStatic
    fun openReactPage(context: Context, reactHostName: String, pageName: String, params: Bundle? = null, useDevSupport : Boolean? = null) {
        // The caller returns immediately. When ensureReactHost returns false, no page opens and
        // nothing is reported back.
        scope.launch {
            // An explicit useDevSupport wins. Null falls back to the per-host setting in
            // ReactModuleConfig.
            val devSupport = useDevSupport ?: ReactModuleConfig.useDevSupport(reactHostName)
            PLog.debugLog(TAG) {
                "openReactPage, module: $reactHostName, pageName: $pageName, useDevSupport: $devSupport"
            }

            val ensureResult = ReactPreloadManager.ensureReactHost(context, reactHostName, devSupport)
            if (!ensureResult) {
                return@launch
            }

            // The page is marked started only after the host is ensured, and before the activity
            // is launched.
            ReactPageManager.markReactPageStarted(reactHostName)

            ReactRouterActivity.start(context, reactHostName, pageName, params, devSupport)
        }
    }

    /**
     * Suspends while the host is ensured. On failure it returns a placeholder fragment whose
     * message is the string resource followed by the host name in brackets, for example "…[home]".
     */
    suspend fun createReactFragment(context: Context, reactHostName: String, pageName: String, params: Bundle? = null, useDevSupport : Boolean? = null): Fragment {
        val startTime = SystemClock.elapsedRealtime()
        Trace.beginSection("createReactFragment")
        try {

            PLog.debugLog(TAG) {
                "createReactFragment, module: $reactHostName, pageName: $pageName"
            }

            val devSupport = useDevSupport ?: ReactModuleConfig.useDevSupport(reactHostName)
            val ensureResult = ReactPreloadManager.ensureReactHost(context, reactHostName, devSupport)
            if (!ensureResult) {
                return EmptyReactFragment.newInstance(context.getString(R.string.cant_find_js_bundle_file) + "[$reactHostName]")
            }

            val reactFragment = ReactRouterFragment.newInstance(reactHostName, pageName, reactHostName, launchOption = params, useDevSupport = devSupport)
            // Registers the lifecycle observer before the fragment is handed out, so the page
            // manager sees all of its lifecycle events.
            ReactPageManager.registerFragmentLifecycleObserver(reactFragment)

            return reactFragment
        } finally {
            Trace.endSection()
            MLog.d("TraceExt", "createReactFragment cost: ${SystemClock.elapsedRealtime() - startTime}")
        }
    }

    fun checkShouldPreloadReactHost(context: Context, reactHostName: String) {
        ReactPreloadManager.checkShouldPreloadReactHost(context, reactHostName)
    }

    fun isDirtyReactModule(moduleName: String): Boolean {
        return ReactPreloadManager.isDirtyReactModule(moduleName)
    }

    /**
     * Returns true only when a marked bundle exists for the module and it matches filePath. With
     * no marked bundle, the result is false.
     */
    fun isBundleFileUsing(moduleName: String, filePath: String?): Boolean {
        val bundleFile =
            ReactHostManager.getMarkedJsBundleFile(moduleName)
        return bundleFile?.isLocalFileMatch(filePath) == true
    }


    @JvmStatic
    fun forceReloadReactModule(moduleName: String) {
    }
}
